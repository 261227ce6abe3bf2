/*
 * Shows a banner above a chapter's unlock options that tells the user how many more ads unlock the
 * chapter and how many chapters ads have unlocked today. Each constructor inflates the layout
 * once. setAdInfoData then either hides the view or fills the title and count text from the
 * AdConfResponseModel counters and shows it. The order data has to pass every null check and
 * feature flag before any text is written.
 */
package com.cynonor.shorts.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewAdUnlockTopLayoutBinding;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.AdConfResponseModel;
import com.cynonor.shorts.model.GSChapterOrderInfo;
import com.cynonor.shorts.model.GSOrderInfo;

/**
 * 看广告解锁的顶部提示模块
 */
public class GSAdUnLockTopView extends ConstraintLayout {

    /**
     * Binding for the inflated layout. Each constructor assigns it through initView, so it is
     * non-null once the view exists.
     */
    public ViewAdUnlockTopLayoutBinding binding;

    public GSAdUnLockTopView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GSAdUnLockTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GSAdUnLockTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Wrap-content margin params make the banner size to its text unless a parent supplies
        // other params when it adds the view.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // With attachToRoot set to true, the layout's views become direct children of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_ad_unlock_top_layout, this, true);
    }


    /**
     * ad unlock info 用户解锁信息设置
     *
     * @param info GSChapterOrderInfo
     */
    public void setAdInfoData(GSChapterOrderInfo info) {
        // The context is cast to Activity, so the view must be created with an Activity context.
        // When that activity is destroyed, the method returns without changing visibility.
        if (CheckUtils.activityIsDestroy((Activity) getContext()))
            return;

        // Any missing part of the order data hides the banner. This also keeps the field reads
        // below free of nulls.
        if (info == null || info.orderInfo == null  || info.orderInfo.adConfResponse == null || info.payListPopResponse == null) {
            setVisibility(GONE);
            return;
        }

        //广告坑位是否有广告单元
        if (!info.orderInfo.adUnlock || TextUtils.isEmpty(info.orderInfo.adUnitId)
                || !(info.orderInfo.adConfResponse.unlockByDay())
                //展示状态位是否支持广告位单元
                || !(info.payListPopResponse.getShowAd())) {
            // Reached when ad unlock is off, no ad unit id is set, day-based unlocking is
            // disabled, or the pay popup turns ads off.
            setVisibility(GONE);
            return;
        }

        AdConfResponseModel model = info.orderInfo.adConfResponse;
        int viewedChapter = model.getDayViewedChapter();
        int dayLimit = model.getDayLimit();
        // Ads still needed for this chapter. For example, 3 required and 2 watched gives 1, which
        // picks the singular string below.
        int remainder = model.getAdNumUnlock() - model.getViewedAdNum();
        String result = "";
        // Only exactly 1 uses the singular wording. Zero, negative and larger counts all use the
        // plural format.
        if (remainder == 1) {
            result = String.format(getContext().getString(R.string.str_watch_ad_unlock_it_per_day), remainder + "");
        } else {
            result = String.format(getContext().getString(R.string.str_watch_ads_unlock_it_per_day), remainder + "");
        }
        TextViewUtils.setTextSizeDp(binding.tvAdTitle, 12);
        // The remaining-ads message shows only while today's unlocked chapters are below the daily
        // limit. For example, a limit of 5 with 5 viewed shows the come-back-tomorrow text
        // instead.
        if (dayLimit > viewedChapter) {
            TextViewUtils.setText(binding.tvAdTitle, result);
        } else {
            TextViewUtils.setText(binding.tvAdTitle, getContext().getString(R.string.str_watch_ad_tomorrow));
        }
        // The format receives viewedChapter first and dayLimit second.
        String strCount = String.format(getContext().getString(R.string.str_watch_ad_today_count), viewedChapter, dayLimit);
        TextViewUtils.setText(binding.tvAdSubTitleCount, strCount);

        setVisibility(VISIBLE);
    }
}
