/*
 * Shows an image carousel at the top of an AppBarLayout, inflated by data binding and sized at
 * 343:142 from DeviceUtils.getWidthReturnInt minus a 16 dp margin per side, with an indicator just
 * above its lower edge. The list banners, currentPosition and canClick are shared state.
 * bindShelfBannerInfo fills the list, and onPageSelected moves currentPosition and logs exposure
 * code 1. A tap caught in onInterceptTouchEvent, or a click when only one banner exists, calls
 * jumpToBanner, which logs code 2 and opens the target page. canClick gates both jumping and auto
 * play.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.LayoutShelfAppbarBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.ShelfBanner;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.to.aboomy.banner.HolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NRShelfAppBarLayout extends AppBarLayout {

    public LayoutShelfAppbarBinding binding;

    public List<ShelfBanner> banners = new ArrayList<>();

    public int horizontalMargin;

    public int currentPosition;

    public NRShelfAppBarLayout(@NonNull @NotNull Context context) {
        super(context);
        initView();
    }

    public NRShelfAppBarLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NRShelfAppBarLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = (LayoutShelfAppbarBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_shelf_appbar, this, true);
        horizontalMargin = DimensionPixelUtil.dip2px(getContext(), 16);
        int width = DeviceUtils.getWidthReturnInt() - horizontalMargin * 2;
        // The cast requires the banner's parent in the layout to be a CollapsingToolbarLayout,
        // otherwise ClassCastException is thrown.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) binding.banner.getLayoutParams();
        // banner 宽高比 343:142
        int height = width * 142 / 343;
        // The height is an integer: if the margin is 48 px and the width value 1080, width 984
        // gives 984 * 142 / 343 = 407 px.
        params.height = height;
        binding.banner.setLayoutParams(params);
        CollapsingToolbarLayout.LayoutParams indicatorParams = (CollapsingToolbarLayout.LayoutParams) binding.indicatorView.getLayoutParams();
        // The margin is divided by 4 before multiplying by 3, so 48 gives 36 and the indicator
        // starts at 407 - 36 = 371.
        indicatorParams.topMargin = height - horizontalMargin / 4 * 3;
        binding.indicatorView.setLayoutParams(indicatorParams);
        setupBanner();
        // 点击跳转
        setOnClickListener(this::onBannerClick);
    }

    @SensorsDataInstrumented
    private void onBannerClick(View view) {
        // Only with exactly one banner does a click on the layout jump, always to index 0.
        if (banners != null && banners.size() == 1) {
            // 如果只有一个banner
            currentPosition = 0;
            jumpToBanner(currentPosition);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public class ImageHolderCreator implements HolderCreator {

        @Override
        public View createView(Context context, int position, Object data) {
            // One image view per page; data is the ShelfBanner at that position, and the corner
            // radius is half the side margin.
            BookImageView imageView = new BookImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBookRadius(horizontalMargin / 2);
            ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder((((ShelfBanner) data).getImage()), imageView, R.drawable.ic_default_banner_343_142);
            return imageView;
        }
    }


    private void setupBanner() {
        binding.banner.setHolderCreator(new ImageHolderCreator());
        binding.banner.setAutoTurningTime(3000L);
        binding.banner.setAutoPlay(true);
        binding.indicatorView.setIndicatorColor(Color.parseColor("#73FFFFFF")).setIndicatorSelectorColor(Color.parseColor("#D9FFFFFF")).setIndicatorStyle(1).setIndicatorRatio(3f).setIndicatorSelectedRatio(3f).
                setIndicatorRadius(1.5f).setIndicatorSelectedRadius(1.5f).setIndicatorSpacing(4f);

        binding.banner.setIndicator(binding.indicatorView, false);
        binding.banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before logging so a later tap opens the page now shown.
                currentPosition = position;
                // 曝光打点
                if (!ListUtils.isEmpty(banners) && position < banners.size()) {
                    // 运营位
                    ShelfBanner shelfBanner = banners.get(position);
                    logBannerEvent("1", shelfBanner, position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The carousel holds this same list, so bindShelfBannerInfo refreshes it after refilling.
        binding.banner.setPages(banners);
    }

    public final void jumpToBanner(int index) {
        // A jump needs canClick, CheckDoubleClick.isFastDoubleClick returning false, and a current
        // position inside the list. The banner comes from currentPosition; index only becomes the
        // logged position, and both callers here pass currentPosition.
        if (canClick && !CheckDoubleClick.isFastDoubleClick() && !ListUtils.isEmpty(banners) && currentPosition < banners.size()) {
            ShelfBanner shelfBanner = banners.get(currentPosition);
            logBannerEvent("2", shelfBanner, index);
            LogInfo logInfo = new LogInfo("sj", "sj", "\u4e66\u67b6", "0",
                    "sjyyw", "\u4e66\u67b6\u9876\u90e8\u8fd0\u8425\u4f4d", "0", null, null, null, null);
            AppConst.textM = "shelfOperatingBit";
            // getContext() must be a BaseActivity or the cast throws ClassCastException;
            // AppConst.textM is set before the jump.
            JumpPageUtils.shelfOperationJump((BaseActivity) getContext(), shelfBanner.getContentId(), shelfBanner.getType(), shelfBanner.getBookType(),shelfBanner.getChannelId(),logInfo,null);
        }
    }

    public final void logBannerEvent(String eventCode,ShelfBanner shelfBanner,int position){
        String contentType = "" + shelfBanner.getContentId();
        String contentItemID = "" + shelfBanner.getName();
        String resourceItemID = "";
        String fType;
        // For BOOK or READER banners the content id also becomes the resource id and the book name
        // replaces the banner name; TextUtils.equals treats a null type as unequal.
        if (TextUtils.equals(shelfBanner.getType(), "BOOK") || TextUtils.equals(shelfBanner.getType(), "READER")) {
            resourceItemID = shelfBanner.getContentId();
            contentType = shelfBanner.getContentId();
            contentItemID = shelfBanner.getBookName();
        }

        if (shelfBanner.getStyle() == 3) {
            fType = shelfBanner.getContentId();
        } else {
            fType = contentType;
        }

        // eventCode 1 marks an exposure from onPageSelected and 2 a jump from jumpToBanner;
        // position goes out as text along with the current formatted time.
        NRLog.getInstance().logItemClick(
                "sj",
                eventCode, "sj",
                "\u4e66\u67b6", "0",
                "sjyyw",
                "\u4e66\u67b6\u9876\u90e8\u8fd0\u8425\u4f4d", "0",
                fType,
                contentItemID,
                "" + position, shelfBanner.getType(), TimeUtils.getFormatDate(), shelfBanner.getLayerId(), resourceItemID, "");
    }


    public float downRawX;
    public float downRawY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float deltaX = Math.abs(downRawX - ev.getRawX());
            float deltaY = Math.abs(downRawY - ev.getRawY());
            // Moves under 8 raw pixels on both axes count as a tap: down at (100, 200) and up at
            // (105, 203) give 5 and 3. Returning true intercepts the up, so children receive
            // ACTION_CANCEL instead of a click.
            if (deltaX < 8 && deltaY < 8) {
                // 如果是点击，处理特殊逻辑，并直接返回true
                jumpToBanner(currentPosition);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * When false, taps do not jump and setBannerStatus will not start turning.
     */
    public boolean canClick = true;

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        // Returning false stops accessibility events from children from being passed up through
        // this view.
        return false;
    }

    /**
     * 设置banner播放状态
     * 0:暂停  1:播放
     */
    public void setBannerStatus(int status) {
        if (getVisibility() == VISIBLE && ListUtils.isNotEmpty(banners)
                && binding != null && binding.banner.getVisibility() == VISIBLE) {
            // Status 1 starts turning only while canClick holds; any other status, or status 1
            // with canClick false, stops it.
            if (status == 1 && canClick) {
                binding.banner.startTurning();
            } else {
                binding.banner.stopTurning();
            }
        }
    }

    /**
     * Replaces the shown banners with the given list and starts again from the first page.
     */
    public void bindShelfBannerInfo(List<ShelfBanner> shelfBanners) {
        banners.clear();
        // An input that ListUtils.isEmpty reports as empty leaves the carousel with no pages.
        if (!ListUtils.isEmpty(shelfBanners)) {
            banners.addAll(shelfBanners);
        }
        currentPosition = 0;
        binding.banner.setPages(banners);
    }

    public void setCanClick(boolean canClick) {
        LogUtils.d("canClick : " + canClick);
        this.canClick = canClick;
        // Blocking clicks also turns auto play off, and setBannerStatus refuses to start turning
        // while canClick is false.
        binding.banner.setAutoPlay(canClick);
    }

    public void setTopMargin(int topMargin) {
        // The cast to AppBarLayout.LayoutParams, inherited here as LayoutParams, requires ctlTitle
        // to sit directly in an AppBarLayout.
        LayoutParams layoutParams = (LayoutParams) binding.ctlTitle.getLayoutParams();
        layoutParams.topMargin = topMargin;
        binding.ctlTitle.setLayoutParams(layoutParams);
    }

}
