/*
 * A store card that shows a cover and a title. Depending on the display style, it also shows a
 * play count, a reading progress bar, a hot tag or a play icon, plus a member or promotion tag.
 * Each constructor runs initView, which inflates the layout, sets text styles and attaches hover
 * and click listeners. bindData records the logging context, writes ext onto the item, reports an
 * exposure and then lays out the views for the requested displayStyle. A click reports again, may
 * set the global AppConst.playerSource, and jumps according to the item's action type using the
 * logInfo that the latest report built.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ViewItemBookSmallCoverBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookSmallCoverItemView extends RelativeLayout {
    /**
     * Assigned by inflateBinding during construction. bindData uses it without a null check.
     */
    public ViewItemBookSmallCoverBinding binding;
    public String pageSource;
    public String channel;
    public String column;

    public int position;
    public String extraLabel;

    public LogInfo logInfo;
    public StoreItemInfo itemInfo;
    /**
     * Empty by default. Only the six-argument constructor sets it, and the same value is used both
     * for logInfo and for the exposure log.
     */
    public String logType = "";
    public String pageId;
    public String pageName;
    public String extra;
    /**
     * Sent, as a string, in the position slot of the exposure log.
     */
    public int sourceType;

    /**
     * Called with "1" from bindData and "2" from the click handler. It does nothing while itemInfo
     * is null.
     */
    public final void reportEvent(String type) {
        if (itemInfo == null) {
            return;
        }

        // The logged id and name default to the item's action and name. For "BOOK" or "READER"
        // actions, the book id and book name are used instead.
        String stId = itemInfo.getAction();
        String stName = itemInfo.getName();
        String actionType = itemInfo.getActionType();
        if (TextUtils.equals(actionType, "BOOK") || TextUtils.equals(actionType, "READER")) {
            stId = itemInfo.getBookId();
            stName = itemInfo.getBookName();
        }

        // Rebuilt on every call. The click handler forwards the instance created by its own
        // reportEvent("2").
        logInfo = new LogInfo(logType, pageSource, channel, column,
                pageId, pageName, position + "", null, null,
                null, null);



        // sourceType fills the slot after pageName, position goes in the later rank slot, and the
        // real action type and extraLabel are logged here instead of fixed values.
        NRLog.getInstance()
                .logItemExposure(logType,type,
                        pageSource,
                        channel,
                        column,
                        pageId,
                        pageName,
                        String.valueOf(sourceType),
                        stId,
                        stName,
                        String.valueOf(position),
                        actionType,
                        extraLabel,
                        TimeUtils.getFormatDate(),
                        extra,itemInfo.getBookId(),itemInfo.getModuleId(),itemInfo.getRecommendSource(),itemInfo.getSessionId(),itemInfo.getExperimentId(),itemInfo.getExtStr());
    }

    public final void setupListeners() {
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        int id = AppConst.getItemBgId(getContext());
                        // The item background is applied only for a positive id. Hover exit always
                        // clears it to transparent, and false is returned so the event is not
                        // consumed.
                        if (id > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                return false;
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no item bound, the tap is only passed to the analytics helper.
                if (itemInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                reportEvent("2");
                // For "READER" items, this sets the static AppConst.playerSource before the jump:
                // "playerStore" when the page source is "bfq", otherwise "storeOperatingBit". The
                // value is shared app-wide.
                if (TextUtils.equals(itemInfo.getActionType(), "READER")) {
                    if (TextUtils.equals("bfq", pageSource)) {
                        AppConst.playerSource = "playerStore";
                    } else {
                        AppConst.playerSource = "storeOperatingBit";
                    }
                }

                // The action is passed in two argument slots. The channel, column and item ids go
                // through String.valueOf, so numbers become their decimal text.
                JumpPageUtils.storeCommonClick(getContext(), itemInfo.getActionType(), itemInfo.getBookType(), itemInfo.getAction(),
                        itemInfo.getAction(), String.valueOf(itemInfo.getChannelId()), String.valueOf(itemInfo.getColumnId()),
                        String.valueOf(itemInfo.getId()), logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    //初始化
    public void initView() {
        // Order matters: the binding is created first, and bindData relies on it.
        inflateBinding();
        initAttributes();
        onLayoutInit();
        setupListeners();
    }

    //加载控件
    public final void inflateBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The text styles for the title and play count are applied once here, not on each bind.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_item_book_small_cover, this, true);
        TextViewUtils.setPopMediumStyle(binding.bookName);
        TextViewUtils.setPopRegularStyle(binding.playTimes);
    }

    public final void initAttributes() {

    }

    public final void onLayoutInit() {
    }


    public BookSmallCoverItemView(@NonNull Context context) {
        super(context);
        initView();
    }



    /**
     * The logging fields are assigned after initView, since only reportEvent and the listeners
     * read them, and only later.
     */
    public BookSmallCoverItemView(@NonNull Context context, int sourceType, String logType, String pageId, String pageName, String extra) {
        super(context);
        initView();
        this.sourceType=sourceType;
        this.logType = logType;
        this.pageId = pageId;
        this.pageName = pageName;
        this.extra = extra;
    }

    public BookSmallCoverItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookSmallCoverItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * displayStyle picks the layout: 21 adds progress, 2 can add the hot tag and play icon, 4 is a
     * wide image card, 15 is a fixed-size banner, and any other value is the default cover card.
     * style only goes into ext.
     */
    public void bindData(StoreItemInfo itemInfo,
                         String source, String channelId, String columnId,
                         int position, boolean isLabel, String extraLabel,
                         int count,int displayStyle,String style) {
        this.position = position;
        this.pageSource = source;
        this.channel = channelId;
        this.column = columnId;
        this.extraLabel = extraLabel;
        // The context fields above are stored even when the item is null. A null item then returns
        // early, leaving any earlier itemInfo and its views as they were.
        if (itemInfo == null) return;

        this.itemInfo = itemInfo;

        // The new ext holds the member value and the style, replacing whatever ext the item
        // carried before the exposure below sends it.
        JsonObject ext=new JsonObject();
        ext.addProperty("member",String.valueOf(itemInfo.getMember()));
        ext.addProperty("style",style);
        itemInfo.setExt(ext);

        reportEvent("1");

        // Edited in place only by styles 4 and 15. Other styles keep whatever size the cover
        // already has, including one set by an earlier bind.
        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) binding.bookViewCover.getLayoutParams();

        if (displayStyle == 21) {
            binding.progress.setVisibility(VISIBLE);
            binding.progress.setProgress(itemInfo.getReadingProgress());
        }else {
            binding.progress.setVisibility(GONE);
        }

        // Both are hidden first, so only style 2 can show them, and only for a hot item or a
        // "READER" action respectively.
        binding.hotImageTag.setVisibility(GONE);
        binding.playIcon.setVisibility(GONE);

        if(displayStyle == 2){
            if(itemInfo.isHot()){
                binding.hotImageTag.setVisibility(VISIBLE);
            }
            if("READER".equals(itemInfo.getActionType())){
                binding.playIcon.setVisibility(VISIBLE);
            }
        }

        // Style 4 uses the item's image and name rather than the cover and book name. It casts the
        // context to BaseActivity, so that context is required. Example: with a 1080 px screen and
        // dp_59 at 177 px, a phone gets 903 px and other devices get 451 px (integer division).
        if (displayStyle==4) {
            boolean isPhone = ((BaseActivity) getContext()).isPhone;
            if (isPhone) {
                imgLp.width = DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelOffset(R.dimen.dp_59);
            } else {
                imgLp.width = (DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelOffset(R.dimen.dp_59)) / 2;
            }
            ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getImage(), binding.bookViewCover);
            TextViewUtils.setText(binding.bookName, itemInfo.getName());
            RelativeLayout.LayoutParams nameLp = (RelativeLayout.LayoutParams) binding.bookName.getLayoutParams();
            nameLp.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_16);

            // Styles 4 and 15 hide the play count. The default branch below sets its text but does
            // not change its visibility.
            binding.playTimes.setVisibility(GONE);
        } else if(displayStyle == 15){

            // Style 15 uses a fixed 332 by 200 dp cover.
            imgLp.width = getResources().getDimensionPixelSize(R.dimen.dp_332);
            imgLp.height = getResources().getDimensionPixelSize(R.dimen.dp_200);

            ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getCover(), binding.bookViewCover);

            int padding = getResources().getDimensionPixelSize(R.dimen.dp_4);
            // The title formatting for style 15 (one line, 8 dp side padding, black, 16 dp text)
            // is set only in this branch and is not reset by the others.
            binding.bookName.setMaxLines(1);
            binding.bookName.setPadding(padding*2,0,padding*2,0);
            binding.bookName.setTextColor(CompatUtils.getColor(R.color.color_common_black));
            binding.bookName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            TextViewUtils.setText(binding.bookName, itemInfo.getBookName());
            RelativeLayout.LayoutParams nameLp = (RelativeLayout.LayoutParams) binding.bookName.getLayoutParams();
            nameLp.topMargin = 0;
            binding.playTimes.setVisibility(GONE);

        }else {
            ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getCover(), binding.bookViewCover);
            TextViewUtils.setText(binding.bookName, itemInfo.getBookName());
            binding.playTimes.setText(String.format(StringUtil.getStrWithResId(R.string.str_plays), itemInfo.getPlayCountDisplay()));
        }

        // Uses the same priority order as the rank card: free promotion, then a positive-ratio
        // discount, then the member tag, which is shown only when MemberManager allows it for this
        // item.
        if (itemInfo.getPromotionInfo() != null && itemInfo.getPromotionInfo().getPromotionType() == 2) {
            binding.bookViewCover.showMemberTag(false, false);
            binding.bookViewCover.showPromotionTag(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else if (itemInfo.getPromotionInfo() != null && itemInfo.getPromotionInfo().getPromotionType() == 1 && itemInfo.getPromotionInfo().getReductionRatio() > 0) {
            binding.bookViewCover.showMemberTag(false, false);
            binding.bookViewCover.showPromotionTag(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), itemInfo.getPromotionInfo().getReductionRatio() + "%"));

        } else {
            if (MemberManager.Companion.getKey().isPromptAllowed(itemInfo.getMember())) {
                binding.bookViewCover.showMemberTag(true, true);
            } else {
                binding.bookViewCover.showMemberTag(false, false);
            }
            binding.bookViewCover.showPromotionTag(true, 0, "");
        }
    }

}
