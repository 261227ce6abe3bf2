/*
 * A fixed-width store card that shows one book in a ranked list: its title, a numbered rank badge,
 * the play count, its cover, and a member or promotion tag. Each constructor inflates the layout
 * and then installs hover and click listeners. bindData stores the item and its logging context,
 * sets the right margin, fills the views and reports an exposure. reportEvent rebuilds the shared
 * logInfo, and the click handler hands that logInfo to the page jump, so a click does something
 * only after bindData has set itemInfo.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewItemBookRankBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookRankItemView extends RelativeLayout {
    /**
     * Created by initView, which every constructor calls before anything else, so bindData can use
     * it directly.
     */
    public ViewItemBookRankBinding binding;


    public StoreItemInfo itemInfo;
    public String pageSource;
    public String channel;
    public String column;
    public int rank;
    public int storeType;

    public int itemPosition;
    public String pageId;
    public String pageName;

    /**
     * Starts as an empty string, but the five-argument constructor overwrites it with whatever it
     * is given, including null.
     */
    public String extra="";
    public LogInfo logInfo;



    /**
     * Called with "1" when data is bound and "2" on click. It returns without logging or touching
     * logInfo until an item has been bound.
     */
    public final void reportEvent(String type) {
        if (itemInfo == null) {
            return;
        }

        // A storeType of 1 gives "hysc" and any other value gives "sc". A pageSource of "bfq"
        // replaces either choice.
        String logType = storeType == 1 ? "hysc" : "sc";
        if (TextUtils.equals("bfq",pageSource)){
            logType="bfq";
        }

        // Rebuilt on every call, so the click handler always forwards the logInfo made by the
        // reportEvent("2") call just before it. The rank goes in zero-based, as a string.
        logInfo = new LogInfo(logType, pageSource, channel, column,
                pageId, pageName, rank + "", null, null,
                null, null);

        // itemPosition fills the position slot and rank is logged again separately. The item type
        // is fixed to "BOOK" and the label is empty.
        NRLog.getInstance()
                .logItemExposure(logType, type,
                        pageSource,
                        channel,
                        column,
                        pageId,
                        pageName,
                        itemPosition + "",
                        itemInfo.getBookId(),
                        itemInfo.getBookName(),
                        String.valueOf(rank),
                        "BOOK",
                        "",
                        TimeUtils.getFormatDate(),
                        extra,itemInfo.getBookId(),itemInfo.getModuleId(),itemInfo.getRecommendSource(),itemInfo.getSessionId(),itemInfo.getExperimentId(),
                        itemInfo.getExtStr());
    }

    public final void setupListeners() {
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // The background id is checked before use, and only a positive id is
                        // loaded as a drawable. Otherwise the current background stays.
                        int id = AppConst.getItemBgId(getContext());
                        if (id > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so other handling still sees
                // it.
                return false;
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With nothing bound, the tap is still passed to the analytics helper, but no
                // event is logged and no page opens.
                if (itemInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Must run before the jump, because it creates the logInfo passed below.
                reportEvent("2");
                // Always jumps as a "BOOK" action, keyed by the book id. The other optional
                // arguments are null.
                JumpPageUtils.storeCommonClick(getContext(), "BOOK", itemInfo.getBookType(), null,
                        itemInfo.getBookId(), null, null, null, logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //初始化
    public final void initView() {
        // 4 dp becomes 8 dp of right padding, inside a fixed 287 dp width with wrap_content
        // height.
        int outSideMargin = DimensionPixelUtil.dip2px(getContext(), 4);
        int width = DimensionPixelUtil.dip2px(getContext(), 287);
        setPadding(0, 0, outSideMargin * 2, 0);
        // bindData later casts getLayoutParams() to MarginLayoutParams, so it relies on these
        // params, or other margin params, still being in place.
        setLayoutParams(new MarginLayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the inflated layout directly to this view (attachToParent true).
        binding = DataBindingUtil.inflate(inflater, R.layout.view_item_book_rank, this, true);

    }

    //构造函数
    public BookRankItemView(Context context) {
        super(context);
        initView();
        setupListeners();
    }

    public BookRankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setupListeners();
    }

    public BookRankItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setupListeners();
    }

    /**
     * These logging fields are set after inflation and listener setup, since only reportEvent
     * reads them.
     */
    public BookRankItemView(@NonNull Context context, int itemPosition,
                            String pageId, String pageName, String extra) {
        super(context);
        initView();
        setupListeners();
        this.itemPosition=itemPosition;
        this.pageId=pageId;
        this.pageName=pageName;
        this.extra=extra;
    }

    /**
     * Expects a non-null itemInfo: its methods are called without a check. rank is zero-based, and
     * count is the total number of items in the list.
     */
    public void bindData(StoreItemInfo itemInfo,
                         int rank, String source, String channelId,
                         String columnId, int storeType,int count) {

        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        // Reset first, so a margin set by an earlier bind of this view does not carry over.
        lp.rightMargin = 0;
        // items in the last column get an extra right margin
        int end = count % 3 == 0 ? count / 3 - 1 : count / 3;
        if (rank >= end * 3 ) {
            lp.rightMargin = DimensionPixelUtil.dip2px(getContext(), 8);
        }

        this.itemInfo = itemInfo;
        this.rank = rank;
        this.pageSource = source;
        this.channel = channelId;
        this.column = columnId;
        this.storeType = storeType;

        TextViewUtils.setTextWithPopMedium(binding.tvBookName, itemInfo.getBookName());
        // Ranks 0 to 2, shown as 1 to 3, get the first badge background. All others get the
        // second.
        if (rank < 3)
            binding.tvRankTag.setBackgroundResource(R.drawable.ic_rank_tag_bg1);
        else binding.tvRankTag.setBackgroundResource(R.drawable.ic_rank_tag_bg2);

        TextViewUtils.setPopSemiBoldStyle(binding.tvRankTag);
        binding.tvRankTag.setText((rank + 1) + "");

        TextViewUtils.setPopRegularStyle(binding.tvPlayTimes);
        binding.tvPlayTimes.setText(String.format(StringUtil.getStrWithResId(R.string.str_plays), itemInfo.getPlayCountDisplay()));

        ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getCover(), binding.image);

        // Priority order: promotion type 2 shows the free tag; type 1 with a ratio above zero
        // shows a discount built from the ratio, for example 30 becomes "30%" inserted into the
        // string resource; anything else hides the promotion (type 0, empty text) and shows the
        // member tag only when MemberManager allows it.
        if (itemInfo.getPromotionInfo() != null && itemInfo.getPromotionInfo().getPromotionType() == 2) {
            binding.image.showMemberTag(false, false);
            binding.image.showPromotionTag(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else if (itemInfo.getPromotionInfo() != null && itemInfo.getPromotionInfo().getPromotionType() == 1 && itemInfo.getPromotionInfo().getReductionRatio() > 0) {
            binding.image.showMemberTag(false, false);
            binding.image.showPromotionTag(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), itemInfo.getPromotionInfo().getReductionRatio() + "%"));
        } else {
            if (MemberManager.Companion.getKey().isPromptAllowed(itemInfo.getMember())) {
                binding.image.showMemberTag(true, true);
            } else {
                binding.image.showMemberTag(false, false);
            }
            binding.image.showPromotionTag(true, 0, "");
        }

        // Replaces the item's ext with a new object holding only the member value as a string.
        // This happens before the exposure below, which sends itemInfo.getExtStr().
        JsonObject ext=new JsonObject();
        ext.addProperty("member",String.valueOf(itemInfo.getMember()));
        itemInfo.setExt(ext);

        reportEvent("1");
    }


}
