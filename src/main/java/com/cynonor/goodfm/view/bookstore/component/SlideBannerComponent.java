/*
 * Shows a store section as an auto-turning banner of StoreItemInfo pages, with a title, a subtitle
 * and button text, plus a play area and a search button. bindSection copies a section's items into
 * the shared items list, hands that same list to the banner and fills the texts for item 0. As
 * pages turn, onPageSelected keeps currentIndex and the texts in step. Page shows and clicks both
 * go through reportItemLog, which rebuilds logInfo, so a click logs before it jumps. The
 * BannerChangedListener must be set before the first page change, because onPageSelected calls it
 * directly.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentSlideBannerBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.bookstore.StoreBannerItemView;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SlideBannerComponent extends LinearLayout {
    public ViewComponentSlideBannerBinding binding;
    public SectionInfo sectionInfo;
    public String pageId;
    public String tabId;
    public String sourceId;
    /**
     * A value of 1 gives the log source type "hysc", and any other value gives "sc".
     */
    public int moduleType;
    /**
     * Set by bindSection. StoreViewHolder passes the adapter position here, and a value of 0 shows
     * layoutCustom.
     */
    public int layoutStyle;

    public boolean autoPlay;
    /**
     * Index of the page selected last, read by the play-area click. It starts at 0 and is set by
     * onPageSelected.
     */
    public int currentIndex;

    /**
     * One list for the life of the view. bindSection refills it in place, and the banner is given
     * this same instance.
     */
    public List<StoreItemInfo> items = new ArrayList<>();
    public BannerChangedListener listener;

    /**
     * Replaced on every reportItemLog call and passed to the jump, so it describes the item logged
     * last.
     */
    public LogInfo logInfo;

    /**
     * Only this constructor sets the listener. Views built from XML need setListener.
     */
    public SlideBannerComponent(Context context, BannerChangedListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    public SlideBannerComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SlideBannerComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        return false;
    }

    public final void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_slide_banner
                , this, true);

        // The banner height takes the int from DeviceUtils.getWidthReturnInt() unchanged, and the
        // params object is edited in place.
        int height = DeviceUtils.getWidthReturnInt();
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) binding.banner.getLayoutParams();
        bannerParams.height = height;

        initBanner();
        binding.layoutPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses currentIndex, so it opens whichever page is showing. items must hold that
                // index, which is only true after bindSection has filled a non-empty list.
                StoreItemInfo info = items.get(currentIndex);
                if (info == null || TextUtils.isEmpty(info.getActionType())) {
                    return;
                }
                // A READER action writes its tag into the global AppConst.readerFrom before the
                // jump. Other action types leave that value as it was.
                if (TextUtils.equals(info.getActionType(), "READER")) {
                    AppConst.readerFrom = "storeOperatingBit";
                }
                // 上报数据
                reportItemLog(info, "2", currentIndex);
                JumpPageUtils.storeCommonClick(getContext(), info.getActionType(), info.getBookType(), info.getAction()
                        , info.getAction(), String.valueOf(info.getChannelId()), String.valueOf(info.getColumnId())
                        , null, logInfo);
            }
        });

        binding.imgSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search with an empty keyword and passes the icon view along.
                JumpPageUtils.openSearch(getContext(), "", binding.imgSearch);
            }
        });

    }

    public final void initBanner() {
        binding.banner.setHolderCreator(new ImageHolderCreator());
        // A 3000 ms default, which bindSection replaces when the section gives a positive
        // bannerSlideSeconds.
        binding.banner.setAutoTurningTime(3000L);
        binding.banner.setAutoPlay(true);
        // Both indicator colours are 0, which is fully transparent as an ARGB int, so the dots do
        // not show.
        binding.banner.setIndicator(new IndicatorView(getContext()).setIndicatorColor(0).setIndicatorSelectorColor(0));
        binding.banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The listener gets the page's cover image and a null info, and it must be set by
                // this point.
                listener.onPageChanged(position, items.get(position).getImage(), null);
                StoreItemInfo currentItem = items.get(position);
                if (currentItem == null) {
                    return;
                }
                String bookName = currentItem.getName();
                String subtitle = "";
                // Book-like items show the book name with the pseudonym as subtitle. Other items
                // show their name with an empty subtitle; for example, a BOOK item shows
                // getBookName and getPseudonym, while any other type shows only getName.
                if (TextUtils.equals(currentItem.getActionType(), "READER") || TextUtils.equals(currentItem.getActionType(), "BOOK")) {
                    bookName = currentItem.getBookName();
                    subtitle = currentItem.getPseudonym();
                }
                // When showTitle is off, both texts are cleared, so text from the previous page
                // never stays on screen.
                if(currentItem.isShowTitle()) {
                    binding.tvName.setText(bookName);
                    binding.tvAuthor.setText(subtitle);
                }else{
                    binding.tvName.setText("");
                    binding.tvAuthor.setText("");
                }
                binding.tvGo.setText(currentItem.getButContent());

                // Event code "1" is sent each time a page becomes selected, repeat visits
                // included.
                reportItemLog(currentItem, "1", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {
                StoreItemInfo info = items.get(position);
                if (info == null || TextUtils.isEmpty(info.getActionType())) {
                    return;
                }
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
        // The list is still empty here. bindSection fills the same instance and calls setPages
        // again.
        binding.banner.setPages(items);
    }


    /**
     * Nothing is logged, and logInfo is left unchanged, while no section is bound or info is null.
     * BOOK and READER items report their action string as both book id and rank name, and a member
     * ext is written onto the item. Other items report their linked activity id and an empty rank
     * name.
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
        // Uses the same mapping as StoreViewHolder.getSourceType.
        if (moduleType == 1) {
            sourceType = "hysc";
        } else {
            sourceType = "sc";
        }
        // Both position slots get the same string, for example "3" and "3" for the fourth page.
        logInfo = new LogInfo(sourceType,pageId,tabId,sourceId
                ,info.getColumnId()+"",info.getName(),position+"",position+"",null,null,null);
        // 上报数据
        NRLog.getInstance().logItemExposure(sourceType, eventCode, pageId, tabId, sourceId
                , String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName()
                , String.valueOf(layoutStyle), bookId, info.getName(), String.valueOf(position)
                , info.getActionType(), "", TimeUtils.getFormatDate(), sectionInfo.getLayerId()
                , rankName, info.getModuleId()
                , info.getRecommendSource(),info.getSessionId(),info.getExperimentId(),info.getExtStr());

    }

    /**
     * A null section or null item list is ignored; a non-null empty list clears the pages and
     * stops there. The context must be an Activity because of the status bar cast below.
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
        // The list is replaced in place because the banner holds this very list.
        items.clear();
        items.addAll(sectionInfo.items);
        binding.banner.setPages(items);
        // For example, 5 seconds becomes 5000 ms. A value of 0 or less keeps the earlier time:
        // 3000 ms at first, or the last bound section's value. Long arithmetic keeps the product
        // from overflowing an int.
        if (sectionInfo.bannerSlideSeconds > 0) {
            binding.banner.setAutoTurningTime(sectionInfo.bannerSlideSeconds * 1000L);
        }

        // With an empty list the pages are cleared, but the texts, layoutCustom and its margin
        // keep their last values.
        if (items.isEmpty()) {
            return;
        }
        StoreItemInfo currentItem = items.get(0);
        // The first page's exposure is logged and its texts are filled here, mirroring what
        // onPageSelected does for later pages.
        reportItemLog(currentItem, "1", 0);

        String bookName = currentItem.getName();
        String subtitle = "";
        if (TextUtils.equals(currentItem.getActionType(), "READER") || TextUtils.equals(currentItem.getActionType(), "BOOK")) {
            bookName = currentItem.getBookName();
            subtitle = currentItem.getPseudonym();
        }
        binding.tvGo.setText(currentItem.getButContent());
        binding.tvName.setSelected(true);
        if(currentItem.isShowTitle()){
            binding.tvName.setText(bookName);
            binding.tvAuthor.setText(subtitle);
        }else{
            binding.tvName.setText("");
            binding.tvAuthor.setText("");
        }

        // StoreViewHolder passes the adapter position as layoutStyle, so layoutCustom is visible
        // only when this banner sits at position 0.
        if(this.layoutStyle == 0){
            binding.layoutCustom.setVisibility(VISIBLE);
        }else{
            binding.layoutCustom.setVisibility(GONE);
        }

        ((FrameLayout.LayoutParams) binding.layoutCustom.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight((Activity) getContext());
    }

    /**
     * Records the flag and forwards it to the banner. Autoplay starts switched on from initBanner.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        binding.banner.setAutoPlay(autoPlay);
    }

    public void setListener(BannerChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Builds each page from its StoreItemInfo and reads pageId, tabId, sourceId and moduleType as
     * they stand when the page is created.
     */
    public class ImageHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int position, Object data) {
            StoreBannerItemView itemView = new StoreBannerItemView(context);
            StoreItemInfo info = (StoreItemInfo) data;
            itemView.bind(info, pageId, tabId, sourceId, moduleType, position);
            return itemView;
        }
    }

    /**
     * Both banner components pass null for info, so implementers get only the index and the cover.
     */
    public interface BannerChangedListener {
        void onPageChanged(int index, String cover, StoreItemInfo info);
    }


}
