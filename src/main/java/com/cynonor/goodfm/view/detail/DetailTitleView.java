package com.cynonor.goodfm.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewDetailTitleBinding;

/**
 * Section title of the book detail page (tags, reviews, recommendations), layout
 * view_detail_title: one line of text whose margins the section sets.
 */
public class DetailTitleView extends FrameLayout {

    public ViewDetailTitleBinding binding;

    public DetailTitleView(Context context) {
        this(context, null);
    }

    public DetailTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_detail_title, this, true);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Margins around the title, in px.
     */
    public void setTitleMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.tvTitle.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        binding.tvTitle.setLayoutParams(lp);
    }
}
