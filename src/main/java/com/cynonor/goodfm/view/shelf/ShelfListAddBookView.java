/*
 * List row for the add-book slot. It fills the parent's width, inflates its layout into itself and
 * applies semi-bold and medium text styles to its two texts. It swaps in the app's item background
 * while a pointer hovers and returns to transparent when the pointer leaves.
 * setOnItemClickListener attaches the caller's listener to the whole row.
 */
package com.cynonor.goodfm.view.shelf;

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
import com.cynonor.goodfm.databinding.ViewListShelfAddBookBinding;
import com.cynonor.goodfm.utils.TextViewUtils;

public class ShelfListAddBookView extends ConstraintLayout {

    public ViewListShelfAddBookBinding binding;

    public ShelfListAddBookView(Context context) {
        this(context, null);
    }

    public ShelfListAddBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfListAddBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Full parent width and content height are set on the row itself before its layout is
        // inflated.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list_shelf_add_book, this, true);
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // An id of zero or less means no item background is configured, so the
                        // current one is kept.
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()),null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // The hover event stays unconsumed, so default hover handling still runs.
                return false;
            }
        });
        // The styles are applied after inflating because binding is what holds these text views.
        TextViewUtils.setPopSemiBoldStyle(binding.tvFindStories);
        TextViewUtils.setPopMediumStyle(binding.tvViewMoreBtn);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // The whole row, not a child view, receives the listener.
        setOnClickListener(listener);
    }

}
