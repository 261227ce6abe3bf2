/*
 * Shows a store section as an auto-playing cover banner with up to two action buttons below it,
 * and logs exposures and clicks. bindData copies the section's items into the shared items list,
 * hands it to the banner, applies the section's slide interval and shows the first item's buttons.
 * After that, the banner's page-change callback keeps currentIndex, currentItem and the button
 * texts and actions in step with the visible page. Page and button clicks go through
 * handleItemClick, which logs through reportItemEvent before navigating. The second button makes
 * its own jump first, and reportItemEvent also rebuilds logInfo, which later jumps carry.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewBookCoverBannerLayoutBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.bookstore.BookCoverBannerItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BookCoverBannerComponent extends ConstraintLayout {

    public ViewBookCoverBannerLayoutBinding binding;
    /**
     * A single list instance that bindData clears and refills rather than replaces, so the
     * page-change and page-click listeners always read its current contents.
     */
    public List<StoreItemInfo> items;

    public SectionInfo sectionInfo;

    /**
     * The item on the visible page. It is set to the first item on bind, updated on page
     * selection, and used by the button clicks.
     */
    public StoreItemInfo currentItem;

    public String fromPage;
    public String fromModule;
    public String fromSource;

    public LogInfo logInfo;

    public int moduleIndex;
    public int sectionIndex;
    /**
     * Only onPageSelected updates this, and bindData does not reset it.
     */
    public int currentIndex;

    /**
     * These defaults apply until an item supplies non-empty values in setActionData. A later item
     * with empty values keeps the previous item's values, not these defaults.
     */
    public String primaryActionType = "BOOK";;
    public String primaryAction = "";
    public String secondaryActionType = "PAGE_LIST";
    public String secondaryAction = "";

    public BookCoverBannerComponent(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public BookCoverBannerComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_cover_banner_layout, this, true);
        initViews();
        initBackground();
        items = new ArrayList<>();
    }

    private void initViews() {
        initBanner();
        TextViewUtils.setPopSemiBoldStyle(binding.tvPNText);
        TextViewUtils.setPopSemiBoldStyle(binding.tvPNSingle);
        TextViewUtils.setPopSemiBoldStyle(binding.tvMIText);
        TextViewUtils.setPopSemiBoldStyle(binding.tvMISingle);
        binding.playNowContainer.setOnClickListener(this::onPlayNowContainerClick);
        binding.tvPNSingle.setOnClickListener(this::onPlayNowSingleClick);
        binding.moreInfoContainer.setOnClickListener(this::onMoreInfoContainerClick);
        binding.tvMISingle.setOnClickListener(this::onMoreInfoSingleClick);

    }


    @SensorsDataInstrumented
    private void onPlayNowContainerClick(View view) {
        // Position 1 makes handleItemClick jump with primaryActionType and primaryAction after
        // logging.
        handleItemClick(currentItem, currentIndex, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPlayNowSingleClick(View view) {
        handleItemClick(currentItem, currentIndex, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMoreInfoSingleClick(View view) {
        if (sectionInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A READER jump first sets AppConst.textM, as the other READER jumps in this class do.
        if (TextUtils.equals(secondaryActionType, "READER")){
            AppConst.textM = "storeOperatingBit";
        }
        // The jump happens here because handleItemClick logs location 2 but has no jump branch for
        // it.
        JumpPageUtils.storeCommonClick(getContext(), secondaryActionType, sectionInfo.getBookType(), secondaryAction, secondaryAction, sectionInfo.getChannelId() + "", sectionInfo.getColumnId() + "", null, logInfo);
        handleItemClick(currentItem, currentIndex, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Applies the item at position to the description, both button texts and icons, the stored
     * actions, and which button views are visible. An empty list, an out-of-range position or a
     * null item changes nothing.
     */
    private void setActionData(int position) {

        if (ListUtils.isEmpty(items) || position >= items.size()) {
            return;
        }
        // 设置按钮文字
        StoreItemInfo actionItem = items.get(position);
        if (actionItem == null) {
            return;
        }
        TextViewUtils.setText(binding.tvRecommendDesc, actionItem.getDescTxt());

        // The play icon appears only when the first text equals the localized play-now string. Any
        // other text, including empty, clears the left drawable by passing 0.
        if (TextUtils.equals(actionItem.getBtnTxt1(), getResources().getText(R.string.str_play_now))) {
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvPNText, R.drawable.ic_play_small);
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvPNSingle, R.drawable.ic_play_small);
        } else {
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvPNText, 0);
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvPNSingle, 0);
        }
        TextViewUtils.setText(binding.tvPNText, actionItem.getBtnTxt1());
        TextViewUtils.setText(binding.tvPNSingle, actionItem.getBtnTxt1());

        if (TextUtils.equals(actionItem.getBtnTxt2(),  getResources().getText(R.string.str_more_info))) {
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvMIText, R.drawable.ic_more_info_small);
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvMISingle, R.drawable.ic_more_info_small);
        } else {
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvMIText, 0);
            TextViewUtils.setViewLeftDrawable(getContext(), binding.tvMISingle, 0);
        }

        TextViewUtils.setText(binding.tvMIText, actionItem.getBtnTxt2());
        TextViewUtils.setText(binding.tvMISingle, actionItem.getBtnTxt2());
        if (!TextUtils.isEmpty(actionItem.getBtnActionType1())) {
            primaryActionType = actionItem.getBtnActionType1();
        }
        if (!TextUtils.isEmpty(actionItem.getBtnAction1())) {
            primaryAction = actionItem.getBtnAction1();
        }
        if (!TextUtils.isEmpty(actionItem.getBtnActionType2())) {
            secondaryActionType = actionItem.getBtnActionType2();
        }
        if (!TextUtils.isEmpty(actionItem.getBtnAction2())) {
            secondaryAction = actionItem.getBtnAction2();
        }
        // There are four cases. With both texts, the two containers show; with neither, everything
        // is hidden; with only the first, the single play view shows; with only the second, the
        // single more-info view shows.
        if (!TextUtils.isEmpty(actionItem.getBtnTxt1()) && !TextUtils.isEmpty(actionItem.getBtnTxt2())) {
            // 有两个按钮
            binding.moreInfoContainer.setVisibility(View.VISIBLE);
            binding.playNowContainer.setVisibility(View.VISIBLE);
            binding.tvPNSingle.setVisibility(View.GONE);
            binding.tvMISingle.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(actionItem.getBtnTxt1()) && TextUtils.isEmpty(actionItem.getBtnTxt2())){
            // 都不显示
            binding.moreInfoContainer.setVisibility(View.GONE);
            binding.playNowContainer.setVisibility(View.GONE);
            binding.tvPNSingle.setVisibility(View.GONE);
            binding.tvMISingle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(actionItem.getBtnTxt1())){
            // 显示play now按钮
            binding.moreInfoContainer.setVisibility(View.GONE);
            binding.playNowContainer.setVisibility(View.GONE);
            binding.tvPNSingle.setVisibility(View.VISIBLE);
            binding.tvMISingle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(actionItem.getBtnTxt2())){
            // 显示more info按钮
            binding.moreInfoContainer.setVisibility(View.GONE);
            binding.playNowContainer.setVisibility(View.GONE);
            binding.tvPNSingle.setVisibility(View.GONE);
            binding.tvMISingle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Logs an exposure (action "1") or a click (action "2") for item. locationIndex picks which
     * action is logged: 0 is the card's own action, 1 and 2 are the first and second button's, and
     * any other value logs empty strings. Before logging, it stores the location, section style
     * and member as the item's ext JSON, then passes item.getExtStr() to the log.
     */
    public final void reportItemEvent(StoreItemInfo item, String action, int index, int locationIndex) {
        if (sectionInfo == null || item == null) {
            return;
        }
        String experimentId = item.getLinkedActivityId();

        String actionCode = "";
        String jumpType = "";

        JsonObject extJson = new JsonObject();
        if (locationIndex == 0) {
            actionCode = item.getAction();
            jumpType = item.getActionType();
        } else if (locationIndex == 1) {
            actionCode = item.getBtnAction1();
            jumpType = item.getBtnActionType1();
        } else if (locationIndex == 2) {
            actionCode = item.getBtnAction2();
            jumpType = item.getBtnActionType2();
        }

        extJson.addProperty("location", locationIndex);
        extJson.addProperty("style", sectionInfo.getStyle());
        extJson.addProperty("member", String.valueOf(item.getMember()));

        item.setExt(extJson);

        // A fromPage of "bfq" keeps "bfq". Any other page, including null, gives "sc".
        String sourceName = "sc";
        if (TextUtils.equals("bfq", fromPage)) {
            sourceName = "bfq";
        }


        // logInfo is replaced on every exposure and click, so the next jump carries the most
        // recently reported item. For example, after page 2 is shown, both index fields hold "2".
        logInfo = new LogInfo(sourceName, fromPage, fromModule, fromSource, item.getColumnId() + "", item.getName(), index + "", index + "", null, null, null);
        NRLog.getInstance().logItemExposure(sourceName, action, fromPage, fromModule, fromSource, sectionInfo.getColumnId() + "", sectionInfo.getName(), sectionIndex +"", experimentId, item.getName(), index + "", jumpType, "", TimeUtils.getFormatDate(), sectionInfo.getLayerId(), actionCode, item.getModuleId(), item.getRecommendSource(), item.getSessionId(), item.getExperimentId(), item.getExtStr());
    }

    public void bindData(SectionInfo sectionInfo, String fromPage, String fromModule, String fromSource, int moduleIndex, int sectionIndex) {
        // A null section or item list returns early and leaves the previous pages and buttons.
        if (sectionInfo == null || sectionInfo.items == null) {
            return;
        }
        this.sectionIndex = sectionIndex;
        this.sectionInfo = sectionInfo;

        this.fromPage = fromPage;
        this.fromModule = fromModule;
        this.fromSource = fromSource;
        this.moduleIndex = moduleIndex;
        items.clear();
        items.addAll(sectionInfo.items);
        binding.banner.setPages(items);
        // The value is converted from seconds to milliseconds, so 5 becomes 5000. A value of 0 or
        // less keeps the current interval, which is 3000 ms from initBanner unless an earlier bind
        // changed it.
        if (sectionInfo.bannerSlideSeconds > 0) {
            binding.banner.setAutoTurningTime(sectionInfo.bannerSlideSeconds * 1000L);
        }
        // This runs before currentItem is set. For an empty list it returns early, so the earlier
        // button state stays.
        setActionData(0);
        if (!ListUtils.isEmpty(items)) {
            currentItem = items.get(0);
            // The first item is reported as exposed with index 0 at the card location.
            reportItemEvent(currentItem, "1", 0, 0);
            binding.indicatorView.setIndicatorCount(items.size());
        }
    }

    @SensorsDataInstrumented
    public final void onMoreInfoContainerClick(View view) {
        if (sectionInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (TextUtils.equals(secondaryActionType, "READER")){
            AppConst.textM = "storeOperatingBit";
        }
        JumpPageUtils.storeCommonClick(getContext(), secondaryActionType, sectionInfo.getBookType(), secondaryAction, secondaryAction, sectionInfo.getChannelId() + "", sectionInfo.getColumnId() + "", null, logInfo);
        handleItemClick(currentItem, currentIndex, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null item or an empty action type stops both logging and jumping. Location 0 jumps with
     * the item's own action and location 1 with the stored primary action. Location 2 only logs,
     * because the second-button handlers jump before calling this method.
     */
    public final void handleItemClick(StoreItemInfo item, int index, int locationIndex) {
        if (item == null || TextUtils.isEmpty(item.getActionType())) {
            return;
        }
        reportItemEvent(item, "2", index, locationIndex);

        // 点击区域，0为括号卡片区域，1为第一个按钮区域，2为第二个按钮区域
        if (locationIndex == 0) {
            if (TextUtils.equals(item.getActionType(), "READER")) {
                AppConst.textM = "storeOperatingBit";
            }
            // The book type comes from the section, while the channel and column come from the
            // item.
            JumpPageUtils.storeCommonClick(getContext(), item.getActionType(), sectionInfo.getBookType(), item.getAction(), item.getAction(), item.getChannelId() + "", item.getColumnId() + "", null, logInfo);
        } else if (locationIndex == 1) {
            if (TextUtils.equals(primaryActionType, "READER")) {
                AppConst.textM = "storeOperatingBit";
            }
            JumpPageUtils.storeCommonClick(getContext(), primaryActionType, sectionInfo.getBookType(), primaryAction, primaryAction, item.getChannelId() + "", item.getColumnId() + "", null, logInfo);
        }
    }

    public void initBackground() {
        setBackgroundColor(getResources().getColor(R.color.color_common_black));
        binding.viewTop.setBackgroundResource(R.drawable.shape_banner_view_top);
        binding.viewBottom.setBackgroundResource(R.drawable.shape_banner_view_bottom);
    }

    public final void initBanner() {
        binding.banner.setHolderCreator(new ImageHolderCreator());
        // A 3-second default turn, which bindData overrides when the section sets a positive
        // bannerSlideSeconds.
        binding.banner.setAutoTurningTime(3000L);
        binding.banner.setAutoPlay(true);

        binding.banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setActionData runs before currentItem is updated. If position is past the end of
                // the list, currentItem keeps the earlier item, and that item is reported with the
                // new position.
                currentIndex = position;
                setActionData(position);
                if (position < items.size()) {
                    currentItem = items.get(position);
                }
                // The indicator's count comes from bindData.
                binding.indicatorView.updateSelected(position);
                if (currentItem == null) {
                    return;
                }
                reportItemEvent(currentItem, "1", position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {
                // The banner's position is used directly as an index into items.
                StoreItemInfo item = items.get(position);
                handleItemClick(item, position, 0);

            }
        });

        binding.banner.setPages(items);
    }

    /**
     * Builds each banner page as a new BookCoverBannerItemView bound to that page's item and the
     * current source fields, with the page position used as its section index.
     */
    public class ImageHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int position, Object data) {
            BookCoverBannerItemView itemView = new BookCoverBannerItemView(context);
            itemView.bindData((StoreItemInfo) data, fromPage, fromModule, fromSource, moduleIndex, position);
            return itemView;
        }
    }
}
