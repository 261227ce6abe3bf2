/*
 * FrameLayout that inflates the view_line layout into itself during construction and lets callers
 * recolor the line from a color resource.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewLineBinding;

public class CommonLineView extends FrameLayout {
    public ViewLineBinding binding;
    public CommonLineView(Context context) {
        this(context,null);
    }

    public CommonLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }


    /**
     * All three constructors reach this call, so binding is set before any setter can run.
     */
    public final void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_line,this, true);
    }

    public void setLineColor(@ColorRes int color) {
        // color is a resource id resolved against this view's context, not an ARGB value.
        binding.viewLine.setBackgroundColor(ContextCompat.getColor(getContext(),color));
    }
}
