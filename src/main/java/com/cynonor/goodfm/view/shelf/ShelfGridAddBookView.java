/*
 * Grid cell for the add-book slot. It inflates its layout into itself, swaps in the app's item
 * background while a pointer hovers over it, and returns to transparent when the pointer leaves.
 * setOnItemClickListener attaches the caller's listener to the whole cell.
 */
package com.cynonor.goodfm.view.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewGridShelfAddBookBinding;

public class ShelfGridAddBookView extends ConstraintLayout {

    public ViewGridShelfAddBookBinding binding;

    public ShelfGridAddBookView(Context context) {
        this(context, null);
    }

    public ShelfGridAddBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfGridAddBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_grid_shelf_add_book, this, true);
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // An id of zero or less means no background is configured, so the current
                        // background is kept.
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()),null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so default hover handling
                // still runs.
                return false;
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // The whole cell, not a child view, receives the listener.
        setOnClickListener(listener);
    }
}
