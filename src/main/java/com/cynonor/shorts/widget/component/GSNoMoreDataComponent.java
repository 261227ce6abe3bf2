/*
 * Inflates a fixed "no more data" layout into a full-width RelativeLayout. Every constructor does
 * this through initView.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsStoreNoMoreDataViewBinding;

public class GSNoMoreDataComponent extends RelativeLayout {


    public GsStoreNoMoreDataViewBinding binding;

    public GSNoMoreDataComponent(Context context) {
        super(context);
        initView();
    }

    public GSNoMoreDataComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GSNoMoreDataComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The inflated views are attached to this layout, and the width matches the parent while the
     * height wraps the content.
     */
    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_store_no_more_data_view, this, true);
    }


}
