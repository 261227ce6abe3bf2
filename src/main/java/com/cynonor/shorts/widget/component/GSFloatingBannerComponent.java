/*
 * Displays section items as an auto-turning banner that shows neighbouring pages at reduced scale,
 * logs item exposures and clicks, and sends image URLs to an outside Handler. Construction runs
 * initLayout and then setupBanner, which creates the adapter and registers a page-change callback.
 * setSectionData stores the section context and fills the shared items list. The click listener,
 * onPageSelected, preloadNextImage and handlePageScroll all read positions from that list. During
 * a swipe, handlePageScroll sends the URL of the page the offset leans toward. onPageSelected logs
 * the page and preloads the next page's image.
 */
package com.cynonor.shorts.widget.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsItemFloatingBannerLayoutBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.store.adapter.GSFloatingBannerAdapter;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class GSFloatingBannerComponent extends LinearLayout {

    /**
     * Assigned in initLayout and used for dp conversion in setupBanner.
     */
    public Context context;

    public GSSectionInfo sectionInfo;
    /**
     * Rebuilt on each setSectionData call, and every page callback reads positions from it.
     */
    public List<GSStoreItemInfo> items = new ArrayList<>();
    public GsItemFloatingBannerLayoutBinding binding;
    public GSFloatingBannerAdapter adapter;
    /**
     * Only the (Context, Handler) constructor assigns this. The constructors that take attributes
     * leave it unset.
     */
    public Handler handler;

    public String source;
    public String moduleName;
    public int sectionPosition;
    public String pageName;
    public String extra = "";

    /**
     * Replaced by each logItemEvent call. A click updates the instance left by the most recent
     * log, then navigates, then logs again.
     */
    public LogInfo logInfo;

    /**
     * The URL travels as the message object under what code 456, and whatever processes this
     * Handler's messages has to check the same code.
     */
    private void setHandlerMsg(String imageUrl) {
        Message message = Message.obtain();
        message.what = 456;
        message.obj = imageUrl;
        handler.sendMessage(message);
    }

    public GSFloatingBannerComponent(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        initLayout(context);
    }

    public GSFloatingBannerComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public GSFloatingBannerComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Does nothing before setSectionData has stored a section, or when info is null. bookId
     * defaults to the linked activity id. For the BOOK and READER action types, both bookId and
     * bookName come from the item's action.
     */
    public final void logItemEvent(GSStoreItemInfo info, String bookPosition, int positionNum) {
        if (sectionInfo == null) return;

        if (info == null) return;
        String bookId = info.getLinkedActivityId();
        String bookName = "";
        if (TextUtils.equals(info.getActionType(), "BOOK") || TextUtils.equals(info.getActionType(), "READER")) {
            bookId = info.getAction();
            bookName = info.getAction();
        }

        logInfo = new LogInfo("gssc", source, moduleName, pageName,
                sectionInfo.getColumnId() + "", sectionInfo.getName(), "" + sectionInfo.getName(), null, null, null, null);

        // The section position and the item position go out as strings, for example 0 becomes "0".
        NRLog.getInstance().logItemExposure("gssc", bookPosition, source, moduleName, pageName, String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName(), String.valueOf(sectionPosition), bookId,
                info.getName(), String.valueOf(positionNum), info.getActionType(), "", TimeUtils.getFormatDate(),
                sectionInfo.getLayerId(), bookName, info.getModuleId(), info.getRecommendSource(),
                info.getSessionId(), info.getExperimentId(), info.getExt());
    }

    public void setSectionData(GSSectionInfo sectionInfo, String source, String moduleName,
                               String pageName, int sectionPosition, String extra) {
        // A null section or an empty item list keeps the previous data and settings unchanged.
        if (sectionInfo == null || !ListUtils.isNotEmpty(sectionInfo.items))
            return;

        this.sectionPosition = sectionPosition;
        this.sectionInfo = sectionInfo;
        this.source = source;
        this.moduleName = moduleName;
        this.pageName = pageName;
        this.extra = extra;

        // 0 falls back to 3 seconds, and a value of 5 gives 5000 ms between turns.
        int time = sectionInfo.bannerSlideSeconds == 0 ? 3 : sectionInfo.bannerSlideSeconds;

        binding.bannerTop.setAutoTurningTime(time * 1000L);

        // Runs later on the UI thread, so the indicator reads the banner's page only after the
        // current work is done.
        binding.indicatorView.post(this::refreshIndicator);

        items.clear();
        items.addAll(sectionInfo.items);
        // A single item is added twice, so [A] becomes [A, A] and the banner has two pages.
        if (sectionInfo.items.size() == 1) {
            items.add(sectionInfo.items.get(0));
        }

        adapter.setItems(items, true, new ImgOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes this component's items list directly.
                GSStoreItemInfo info = items.get(position);
                if (info == null) return;
                // Items without an action type do not react to clicks.
                if (TextUtils.isEmpty(info.getActionType())) return;

                if (logInfo != null) {
                    logInfo.setIntentTypeKey(2);
                    logInfo.setToolbarTitle(info.getName());
                }

                JumpPageUtils.storeCommonClick(getContext(), info.getActionType(), info.getBookType(),
                        info.getAction(), info.getAction(), source,
                        sectionInfo.getColumnId() + "", info.getId() + "",logInfo);

                // Clicks log with "2", and exposures log with "1".
                logItemEvent(info, "2", position);
            }
        });

        // The first item's image is sent and its exposure logged as soon as the data is bound.
        setHandlerMsg(items.get(0).getImage());
        logItemEvent(items.get(0), "1", 0);
    }

    public final void initLayout(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_item_floating_banner_layout, this, true);
        setupBanner();
    }

    /**
     * Points the indicator at the banner's current page.
     */
    public final void refreshIndicator() {
        binding.indicatorView.setCurrentPosition(binding.bannerTop.getCurrentPager());
    }

    /**
     * Index of the last item whose image was preloaded.
     */
    public int preloadedIndex = 0; // 记录已经预加载的索引

    /**
     * Stops if the hosting Activity is destroyed. It also stops once preloadedIndex has reached
     * the last index or the current page is the last one. Otherwise it preloads a blurred copy
     * (radius 15) and a plain copy of the next image. With 4 items, position 1 loads item 2,
     * position 2 loads item 3, and later calls do nothing.
     */
    public final void preloadNextImage(int currentPosition) {
        if (getContext() != null && getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        // 判断是否已经预加载过当前页或超出范围
        if (preloadedIndex >= items.size() - 1 || currentPosition == items.size() - 1) {
            return;
        }

        // 预加载下一张
        ImageLoaderUtils.with(getContext()).preloadBlur(items.get(currentPosition + 1).getImage(), 15);
        ImageLoaderUtils.with(getContext()).preload(items.get(currentPosition + 1).getImage());

        // 更新已预加载的索引
        preloadedIndex = currentPosition + 1;
    }

    /**
     * The offset at which the page counts as leaning toward the next page.
     */
    public final float pageSwitchThreshold = 0.5f; // 翻页阈值

    // 当前是否偏向下一页
    public boolean isNextPage = false;

    // 处理滚动偏移逻辑
    public final void handlePageScroll(int position, float positionOffset) {
        // 偏移处于 0.3 到 0.8 之间时，判断滑动方向并发送对应图片
        if (!(positionOffset < 0.3) && !(positionOffset > 0.8)) {
            boolean newDirection = positionOffset > pageSwitchThreshold;

            // 判断滑动方向是否改变
            if (newDirection != isNextPage) {
                // The flag is updated before the destroyed-Activity check, so a skipped send still
                // records the new direction.
                isNextPage = newDirection;
                if (getContext() != null && getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext())) {
                    return;
                }
                // 根据滑动方向发送图片
                if (isNextPage) {
                    // 下一页图片
                    setHandlerMsg(items.get((position + 1) % items.size()).getImage());
                } else {
                    // 当前页图片
                    setHandlerMsg(items.get(position % items.size()).getImage());
                }
            }
        }
    }

    public final void setupBanner() {

        // The adapter is created here, so setSectionData can only be called after construction.
        adapter = new GSFloatingBannerAdapter(getContext());
        binding.bannerTop.setIndicator(binding.indicatorView, false);
        binding.bannerTop.setAdapter(adapter);
        // Sets the banner's page margins to 30dp and 12dp.
        binding.bannerTop.setPageMargin(DimensionPixelUtil.dip2px(context, 30), DimensionPixelUtil.dip2px(context, 12));
        binding.bannerTop.setPagerScrollDuration(500L);
        binding.bannerTop.setCurrentItem(0);
        // Side pages are drawn at 0.7 scale.
        binding.bannerTop.addPageTransformer(new ScaleInTransformer(0.7f));
        binding.bannerTop.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                handlePageScroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the selected page as an exposure and then preloads the image after it.
                GSStoreItemInfo info = items.get(position);
                logItemEvent(info, "1", position);
                // 预加载下一张图片
                preloadNextImage(position);
            }

        });

    }

    // 设置是否自动播放
    public void setBannerAutoPlay(boolean autoPlay) {
        // Switches the banner's automatic page turning on or off.
        binding.bannerTop.setAutoPlay(autoPlay);
    }

    /**
     * Passed to the adapter so that taps report the tapped page's position back to
     * setSectionData's listener.
     */
    public interface ImgOnClickListener {
        void onItemClick(int position);
    }


}
