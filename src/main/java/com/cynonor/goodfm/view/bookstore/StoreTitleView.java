/*
 * Builds a horizontal section header with a title and a "more" label. All constructors chain into
 * the three-argument one, which inflates the layout and wires the label's click once. The label
 * forwards each click to the listener setOnMoreClickListener last stored, so the listener can be
 * set after construction. setHasMore shows or removes the label, and setTitle and setPopTitle
 * style the title text.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewStoreTitleBinding;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StoreTitleView extends LinearLayout {

    public ViewStoreTitleBinding binding;
    public OnClickListener moreClickListener;

    public StoreTitleView(Context context) {
        this(context,null);
    }

    public StoreTitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StoreTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        bindMoreClick();
    }

    public final void init(AttributeSet attrs){
        setOrientation(HORIZONTAL);
        // The header fills the parent's width and wraps its content's height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.view_store_title,this,true);
    }

    /**
     * 设置Title文本
     * @param title
     */
    public void setTitle(String title){
        TextViewUtils.setTextWithPopSemiBold(binding.tvTitle,title);
    }

    public void setSubTitle(String subTitle){

    }

    public final void bindMoreClick(){
        // 设置常规字体样式
        TextViewUtils.setPopRegularStyle(binding.tvMore);
        binding.tvMore.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when this handler is
                // registered; the click is then reported to Sensors.
                moreClickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setHasMore(boolean has){
        if(has){
            binding.tvMore.setVisibility(VISIBLE);
        }else{
            // GONE removes the label from the layout instead of leaving an empty space.
            binding.tvMore.setVisibility(GONE);
        }
    }

    public void setOnMoreClickListener(OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setPopTitle(int sizeSp) {
        TextViewUtils.setPopSemiBoldStyle(binding.tvTitle);
        // setTextSize with one argument takes the size in sp.
        binding.tvTitle.setTextSize(sizeSp);
    }
}
