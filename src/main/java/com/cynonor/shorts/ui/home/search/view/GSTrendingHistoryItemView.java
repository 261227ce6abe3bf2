/*
 * A horizontal LinearLayout that shows one search keyword chip, styled either as a trending
 * keyword or as a history keyword with a delete icon. Every constructor runs initView, which reads
 * the screen width and inflates the chip layout into this view. bindTrendingData and
 * setHistoryData then restyle that one binding, and each sets the visibility, text color, padding
 * and background that the other may have changed. A tap on the delete icon goes through
 * onDeleteClick to the listener registered with setSearchHistoryViewDeleteListener. onTouchEvent
 * drops the release of a horizontal drag, so a swipe across the chip is not taken as a tap.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsViewSearchItemTrendingBinding;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSTrendingHistoryItemView extends LinearLayout {

    public GsViewSearchItemTrendingBinding binding;
    /**
     * Screen width in pixels, read once in initView; both bind methods derive the text's maximum
     * width by subtracting a fixed dp margin from it.
     */
    public int itemWidth;

    /**
     * May be null; onDeleteClick checks before calling it.
     */
    public SearchHistoryViewDeleteListener deleteListener;

    public GSTrendingHistoryItemView(Context context) {
        super(context);
        initView();
    }

    public GSTrendingHistoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GSTrendingHistoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The keyword is the one captured by the click listener in setHistoryData; the analytics click
     * is tracked even when no listener is set.
     */
    @SensorsDataInstrumented
    public final void onDeleteClick(String keyword, View view) {
        SearchHistoryViewDeleteListener listener = this.deleteListener;
        if (listener != null) {
            listener.onDelete(keyword);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void initView() {
        this.itemWidth = DeviceUtils.getWidthReturnInt();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Passing this as parent with attach set to true makes the inflated layout a child of this
        // chip.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.gs_view_search_item_trending, this, true);
    }


    /**
     * Type "2" selects the hot style: accent color, animated hot icon, hot background and no left
     * text padding. An empty or null content only hides the delete icon and keeps whatever text
     * and styling were bound before.
     */
    public void bindTrendingData(String type, String content) {
        binding.imgDelete.setVisibility(GONE);
        if (!TextUtils.isEmpty(content)) {

            // Example: if the width is 1080 px and 60 dp converts to 180 px, the text may be at
            // most 900 px wide.
            binding.textviewContent.setMaxWidth(itemWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 60));
            if (TextUtils.equals(type, "2")) {
                binding.textviewContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_EB1450));
                binding.iconHot.setVisibility(VISIBLE);
                binding.iconHot.playAnimation();
                this.setBackgroundResource(R.drawable.shape_trending_hot_item_gs_bg);

                binding.textviewContent.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 0),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 3),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 10),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 3));

            } else {
                binding.textviewContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_E7E7E7));
                binding.iconHot.setVisibility(GONE);
                // Stops an animation left running by an earlier hot binding when the chip is
                // rebound as a plain keyword.
                binding.iconHot.pauseAnimation();
                this.setBackgroundResource(R.drawable.shape_trending_item_gs_bg);

                binding.textviewContent.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 15),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 3),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 15),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 3));

            }
            TextViewUtils.setText(binding.textviewContent, content);
        }
    }

    public int downX = 0;
    public int upX = 0;
    /**
     * A fixed threshold in raw pixels, not scaled by screen density.
     */
    public int touchSlop = 30;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                // Example: down at x=100 and up at x=140 gives 40 > 30, so false is returned,
                // super is skipped and no click fires. Up at x=120 gives 20, and the normal click
                // handling runs.
                if (Math.abs(upX - downX) > touchSlop) {
                    return false;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setHistoryData(final String keyword) {
        // History chips keep 54 dp from the width, and the text has no right padding because the
        // delete icon follows it.
        binding.textviewContent.setMaxWidth(itemWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 54));

        binding.textviewContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_E7E7E7));
        binding.textviewContent.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 15),
                DimensionPixelUtil.dip2px(Global.getApplication(), 3),
                DimensionPixelUtil.dip2px(Global.getApplication(), 0),
                DimensionPixelUtil.dip2px(Global.getApplication(), 3));
        binding.imgDelete.setVisibility(VISIBLE);
        binding.iconHot.setVisibility(GONE);
        this.setBackgroundResource(R.drawable.shape_trending_item_gs_bg);

        TextViewUtils.setPopRegularStyle(binding.textviewContent, keyword);
        // Each call replaces the previous listener; the lambda captures this keyword for the
        // delete callback.
        binding.imgDelete.setOnClickListener(v -> onDeleteClick(keyword, v));
    }

    public void setSearchHistoryViewDeleteListener(SearchHistoryViewDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface SearchHistoryViewDeleteListener {
        void onDelete(String keyword);
    }
}
