/*
 * The "add book" row of the list shelf, which inflates its layout into itself and changes its
 * background on hover. It differs from the grid tile only in giving itself full-width,
 * content-height layout params before inflating. All constructors end in the three-argument one,
 * so init runs once. On hover enter the item background from AppConst.getItemBgId is applied when
 * that id is positive, and hover exit makes the background transparent.
 */
package com.cynonor.shorts.ui.home.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewListShelfGsAddBookBinding;

public class GSShelfListAddBookView extends ConstraintLayout {

    public ViewListShelfGsAddBookBinding binding;


    public GSShelfListAddBookView(Context context) {
        this(context, null);
    }

    public GSShelfListAddBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSShelfListAddBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // If a parent adds this view without its own params, these give the row full width and
        // content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_list_shelf_gs_add_book, this, true);

        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // An id of zero or less leaves the background unchanged on hover enter.
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()),null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so the view's default hover
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Clicks anywhere on the row go to this listener, and each call replaces the previous one.
     */
    public void setOnItemClickListener(View.OnClickListener listener){
        this.setOnClickListener(listener);
    }
}
