/*
 * Shows a store section as an inset, auto-turning banner of StoreItemInfo pages with a separate
 * dot indicator view. initView sizes the banner to a 343:142 ratio inside 16 dp side padding and
 * places the indicator near its bottom, then initBanner wires up paging and clicks. bindSection
 * refills the shared items list, sets it on the banner and logs item 0. After that, each page
 * change logs an exposure, and each page click logs and then jumps with the logInfo that logging
 * has just rebuilt. It has no title texts, play area or status-bar margin, and it reuses
 * SlideBannerComponent's listener type.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentSlideBannerNewBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.bookstore.StoreBannerItemViewNew;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SlideBannerComponentNew extends ConstraintLayout {
    public ViewComponentSlideBannerNewBinding binding;
    public SectionInfo sectionInfo;
    public String pageId;
    public String tabId;
    public String sourceId;
    public int moduleType;
    public int layoutStyle;

    public boolean autoPlay;
    public int currentIndex;

    public List<StoreItemInfo> items = new ArrayList<>();
    /**
     * Called on every page change, so it must be set before the banner turns.
     */
    public SlideBannerComponent.BannerChangedListener listener;

    public LogInfo logInfo;

    /**
     * Only this constructor sets the listener. The XML constructors leave it null until
     * setListener is called.
     */
    public SlideBannerComponentNew(Context context, SlideBannerComponent.BannerChangedListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    public SlideBannerComponentNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SlideBannerComponentNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        return false;
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_slide_banner_new
                , this, true);

        // Worked example, assuming getWidthReturnInt gives 1080 at density 3: margin is 48, width
        // is 984, and height is 984*142/343 = 407 after integer division.
        int margin = DimensionPixelUtil.dip2px(getContext(), 16);
        int width = DeviceUtils.getWidthReturnInt() - margin * 2;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
        int height = width * 142 / 343;
        layoutParams.height = height;
        // The side padding is the same margin that was subtracted twice above. Top and bottom get
        // half of it, which is 24 in the example.
        setPadding(margin, margin / 2, margin, margin / 2);
        binding.banner.setLayoutParams(layoutParams);


        ConstraintLayout.LayoutParams layoutParamsIndicator = (ConstraintLayout.LayoutParams) binding.indicatorView.getLayoutParams();
        // offset is a quarter of the margin, 12 in the example, so the indicator's top margin is
        // 407 - 36 = 371.
        int offset = margin / 4;
        layoutParamsIndicator.topMargin = height - offset * 3;
        binding.indicatorView.setLayoutParams(layoutParamsIndicator);

        initBanner();

    }

    private void initBanner() {
        binding.banner.setHolderCreator(new ImageHolderCreator());
        binding.banner.setAutoTurningTime(3000L);
        binding.banner.setAutoPlay(true);
        // Both colours are white with alpha, and the selected dot is more opaque than the rest.
        binding.indicatorView.setIndicatorColor(Color.parseColor("#73FFFFFF")).setIndicatorSelectorColor(Color.parseColor("#D9FFFFFF"))
                .setIndicatorStyle(1).setIndicatorRatio(3).setIndicatorSelectedRatio(3).setIndicatorRadius(1.5f).setIndicatorSelectedRadius(1.5f).setIndicatorSpacing(4.0f);
        // The indicator used is the one from the layout, not one built in code.
        binding.banner.setIndicator(binding.indicatorView, false);
        binding.banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex is kept in step with the selected page. The click handler below
                // uses the position it is given instead.
                currentIndex = position;
                // The listener gets the page's cover image and a null info.
                listener.onPageChanged(position, items.get(position).getImage(), null);
                StoreItemInfo currentItem = items.get(position);
                if (currentItem == null) {
                    return;
                }
                // Event code "1" is logged on every selection, repeat visits included.
                reportItemLog(currentItem, "1", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {

                // items must hold the clicked position, and only bindSection fills it.
                StoreItemInfo info = items.get(position);
                if (info == null || TextUtils.isEmpty(info.getActionType())) {
                    return;
                }
                // A READER action also writes the global AppConst.readerFrom before the jump.
                if (TextUtils.equals(info.getActionType(), "READER")) {
                    AppConst.readerFrom = "storeOperatingBit";
                }
                // 上报数据
                reportItemLog(info, "2", position);
                JumpPageUtils.storeCommonClick(getContext(), info.getActionType(), info.getBookType(), info.getAction()
                        , info.getAction(), String.valueOf(info.getChannelId()), String.valueOf(info.getColumnId())
                        , null, logInfo);
            }
        });
        // The list is still empty here. bindSection refills the same instance and sets it again.
        binding.banner.setPages(items);

    }


    /**
     * Nothing is logged, and logInfo is left as it was, while no section is bound or info is null.
     * BOOK and READER items report their action string as book id and rank name, and a member ext
     * is written onto them. Other items report their linked activity id.
     */
    public final void reportItemLog(StoreItemInfo info, String eventCode, int position) {
        if (sectionInfo == null) {
            return;
        }
        if (info == null) return;
        String sourceType = "";
        String bookId = info.getLinkedActivityId();
        String rankName = "";
        if (TextUtils.equals(info.getActionType(), "BOOK")
                || TextUtils.equals(info.getActionType(), "READER")) {
            rankName = info.getAction();
            bookId = info.getAction();

            JsonObject ext = new JsonObject();
            ext.addProperty("member", String.valueOf(info.getMember()));
            info.setExt(ext);
        }
        // A moduleType of 1 gives "hysc" and any other value gives "sc", as in
        // StoreViewHolder.getSourceType.
        if (moduleType == 1) {
            sourceType = "hysc";
        } else {
            sourceType = "sc";
        }
        // The position string fills two slots, for example "2" and "2" for the third page.
        logInfo = new LogInfo(sourceType, pageId, tabId, sourceId
                , info.getColumnId() + "", info.getName(), position + "", position + "", null, null, null);
        // 上报数据
        NRLog.getInstance().logItemExposure(sourceType, eventCode, pageId, tabId, sourceId
                , String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName()
                , String.valueOf(layoutStyle), bookId, info.getName(), String.valueOf(position)
                , info.getActionType(), "", TimeUtils.getFormatDate(), sectionInfo.getLayerId()
                , rankName, info.getModuleId()
                , info.getRecommendSource(), info.getSessionId(), info.getExperimentId(), info.getExtStr());

    }

    /**
     * A null section or null item list is ignored, and an empty list logs no first item.
     * layoutStyle is kept only for logging, and StoreViewHolder passes the adapter position for
     * it.
     */
    public void bindSection(SectionInfo sectionInfo, String pageId, String tabId
            , String sourceId, int moduleType, int layoutStyle) {
        if (sectionInfo == null || sectionInfo.items == null) {
            return;
        }
        this.layoutStyle = layoutStyle;
        this.sectionInfo = sectionInfo;
        this.pageId = pageId;
        this.tabId = tabId;
        this.sourceId = sourceId;
        this.moduleType = moduleType;
        // The list is refilled in place because the banner holds this very list.
        items.clear();
        items.addAll(sectionInfo.items);
        binding.banner.setPages(items);
        // For example, 4 seconds becomes 4000 ms. A value of 0 or less keeps the previous time,
        // which is 3000 ms at first.
        if (sectionInfo.bannerSlideSeconds > 0) {
            binding.banner.setAutoTurningTime(sectionInfo.bannerSlideSeconds * 1000L);
        }

        // Item 0 is logged at position 0 with event code "1", the same call that onPageSelected
        // makes for later pages.
        if (!items.isEmpty()) {
            StoreItemInfo currentItem = items.get(0);
            reportItemLog(currentItem, "1", 0);
        }

    }

    /**
     * Stores the flag and forwards it to the banner. Autoplay starts switched on from initBanner.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        binding.banner.setAutoPlay(autoPlay);
    }

    public void setListener(SlideBannerComponent.BannerChangedListener listener) {
        this.listener = listener;
    }


    /**
     * Builds each page as a StoreBannerItemViewNew from its StoreItemInfo and reads the ids and
     * moduleType as they stand when the page is created.
     */
    public class ImageHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int position, Object data) {
            StoreBannerItemViewNew itemView = new StoreBannerItemViewNew(context);
            StoreItemInfo info = (StoreItemInfo) data;
            itemView.bind(info, pageId, tabId, sourceId, moduleType, position);
            return itemView;
        }
    }
}
