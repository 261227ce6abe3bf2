/*
 * The "add book" tile of the grid shelf, which inflates its layout into itself and changes its
 * background on hover. The one- and two-argument constructors pass through to the three-argument
 * one, so init runs exactly once. On hover enter the tile takes the item background from
 * AppConst.getItemBgId, but only when that id is positive. Hover exit sets it back to transparent.
 * Clicks are forwarded through setOnItemClickListener.
 */
package com.cynonor.shorts.ui.home.shelf;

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
import com.cynonor.goodfm.databinding.ViewGridShelfGsAddBookBinding;

public class GSShelfGridAddBookView extends ConstraintLayout {

    public ViewGridShelfGsAddBookBinding binding;


    public GSShelfGridAddBookView(Context context) {
        this(context, null);
    }

    public GSShelfGridAddBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSShelfGridAddBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_grid_shelf_gs_add_book, this, true);

        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // An id of zero or less leaves the current background unchanged on hover
                        // enter.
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

    public void setOnItemClickListener(View.OnClickListener listener){
        this.setOnClickListener(listener);
    }
}
