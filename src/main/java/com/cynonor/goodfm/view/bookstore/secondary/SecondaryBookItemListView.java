/*
 * Shows one book in a secondary store list: a cover with promotion or member marks, the title, the
 * author, and a short intro whose line limit depends on the title. It also reports exposure and
 * click events. Every constructor runs initView and then initListeners, so the binding exists
 * before any click or bind. bindData copies the book fields and pageType, fills the views and logs
 * exposure; trackEvent and onItemClick later read those same fields. setLogData supplies the
 * LogInfo that decides which logging branch runs, so it needs to be called before bindData for
 * exposure to use it.
 */
package com.cynonor.goodfm.view.bookstore.secondary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemStoreSecondaryBookListBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SecondaryBookItemListView extends ConstraintLayout {

    /**
     * Created by initView and holds the cover, title, author and intro views.
     */
    public ItemStoreSecondaryBookListBinding binding;
    public String author;
    public String bookId;
    public String bookName;
    public String cover;

    public int position;
    /**
     * These start as empty strings, so logging never receives null for them before bindData
     * replaces trackExtra.
     */
    public String trackExtra = "";
    public String trackRef = "";
    public String extraInfo;

    public LogInfo logInfo;

    /**
     * Set by bindData; selects the logging branch in trackEvent.
     */
    public String pageType;
    public int bookType;

    public SecondaryBookItemListView(Context context) {
        super(context);
        initView();
        initListeners();
    }

    /**
     * Picks the log shape from pageType. "CATEGORY" uses fixed channel values and is the only
     * branch that sends extraInfo. "Second" uses a fixed module with channel and column values
     * taken from logInfo. "Search" and "Recommend" both take the module and every channel and
     * column value from logInfo. Any other pageType, or any of these four while logInfo is still
     * null, falls to the last branch, which uses fixed channel and column values and sends
     * position as the column position.
     */
    private void trackEvent(String eventType) {
        if ("CATEGORY".equals(pageType) && logInfo != null) {
            NRLog.getInstance().logItemExposure("fl",
                    eventType,"fltab","GenresPage","0",logInfo.getColumn_id(), logInfo.getColumn_name(),
                    logInfo.getColumn_pos(), bookId, bookName,String.valueOf(position),"BOOK", extraInfo,
                    TimeUtils.getFormatDate(),trackRef,bookId,"","","","",trackExtra);
        }else if ("Second".equals(pageType) && logInfo != null) {
            NRLog.getInstance().logItemExposure("scej",
                    eventType,logInfo.getChannel_id(),logInfo.getChannel_name(),logInfo.getChannel_pos(),logInfo.getColumn_id(), logInfo.getColumn_name(),
                    logInfo.getColumn_pos(), bookId, bookName,String.valueOf(position),"BOOK", "",
                    TimeUtils.getFormatDate(),trackRef,bookId,"","","","",trackExtra);
        }else if ("Search".equals(pageType) && logInfo != null) {
            NRLog.getInstance().logItemExposure(logInfo.getModule(),
                    eventType,logInfo.getChannel_id(),logInfo.getChannel_name(),logInfo.getChannel_pos(),logInfo.getColumn_id(), logInfo.getColumn_name(),
                    logInfo.getColumn_pos(), bookId, bookName,String.valueOf(position),"BOOK", "",
                    TimeUtils.getFormatDate(),trackRef,bookId,"","","","",trackExtra);
        }else if ("Recommend".equals(pageType) && logInfo != null) {
            NRLog.getInstance().logItemExposure(logInfo.getModule(),
                    eventType,logInfo.getChannel_id(),logInfo.getChannel_name(),logInfo.getChannel_pos(),logInfo.getColumn_id(), logInfo.getColumn_name(),
                    logInfo.getColumn_pos(), bookId, bookName,String.valueOf(position),"BOOK", "",
                    TimeUtils.getFormatDate(),trackRef,bookId,"","","","",trackExtra);
        }else {
            NRLog.getInstance().logItemExposure("scej",
                    eventType,"scej","SecondPage","0","ejsj","SecondPage",
                    String.valueOf(position), bookId, bookName,String.valueOf(position),"BOOK", "",
                    TimeUtils.getFormatDate(),trackRef,bookId,"","","","",trackExtra);
        }
    }

    private void initListeners() {
        setOnClickListener(v -> {
            onItemClick(v);
        });

        // While a pointer hovers, shows the item background from AppConst, but only when its id is
        // positive; on exit the background is cleared to transparent. Returning false leaves the
        // event unconsumed, so other hover handling still runs.
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if(AppConst.getItemBgId(getContext())> 0){
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(),AppConst.getItemBgId(getContext()), null);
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
    }

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated and attached to this layout before the params and padding below are applied.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_store_secondary_book_list, this, true);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // 16 dp on the sides and a quarter more at the bottom. At density 3 that is 48 px on the
        // sides and 48 * 5 / 4 = 60 px at the bottom, with integer division dropping any
        // remainder.
        int padding = DimensionPixelUtil.dip2px(getContext(), 16);
        setPadding(padding, 0, padding, padding * 5 / 4);

    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // An empty or null bookId, as before any bind, only reports the auto-track tap and opens
        // nothing.
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        trackEvent("2");
        // Opens the book by its id and the bookType stored at bind time.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", bookType, null,
                bookId,null,null,null);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     *
     * @param bookName 书名
     * @param bookId 书id
     * @param cover  书封面
     * @param author 作者
     * @param bookIntro  简介
     */
    public void bindData(String pageType, String bookName, String bookId, String cover, String author,
                         String bookIntro, String chapterCount, int position, String extraInfo,
                         String promoteIconEnable, long readCount, int memberLevel, List<String> categoryCode, PromotionInfo promotionInfo, String trackExtra, int bookType) {
        // Each bind overwrites the stored fields first, so later clicks and logs describe the
        // latest book.
        this.pageType = pageType;
        this.bookType = bookType;
        this.position = position;
        this.bookId = bookId;
        this.bookName = bookName;
        this.cover = cover;
        this.author = author;
        this.extraInfo = extraInfo;
        this.trackExtra = trackExtra;

        TextViewUtils.setTextWithPopSemiBold(binding.bookName,  bookName);
        TextViewUtils.setText(binding.author, author);

        // The title's line count is only known after layout, so the intro's limit is set in a
        // one-shot pre-draw listener. A one-line title lets the intro use 3 lines, and a wrapped
        // title leaves it 2. The listener removes itself, and returning false skips the current
        // frame, so the next draw shows the intro with its new limit.
        binding.bookName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (binding.bookName.getLineCount() == 1) {
                    binding.tvIntro.setMaxLines(3);
                } else {
                    binding.tvIntro.setMaxLines(2);
                }
                
                TextViewUtils.setText(binding.tvIntro, bookIntro);
                binding.bookName.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        binding.image.setCornerMark(promoteIconEnable,"");
        ImageLoaderUtils.with(getContext()).loadImage(cover, binding.image);
        // Promotion type 2 shows the free label. Type 1 shows a percent-off label only when the
        // ratio is positive; for example, 30 becomes "30%" inside the short discount string. Both
        // branches hide the member icon.
        if (promotionInfo != null && promotionInfo.getPromotionType() ==2) {
            binding.image.setMemberIcon(false,false);
            binding.image.setPromotionLabel(true,2, StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else if (promotionInfo != null && promotionInfo.getPromotionType() ==1 && promotionInfo.getReductionRatio() > 0) {
            binding.image.setMemberIcon(false,false);
            binding.image.setPromotionLabel(true,1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), promotionInfo.getReductionRatio() + "%"));
        } else {
            // Without a usable promotion, the member icon appears only if the member manager
            // allows it for this memberLevel, and the label is set with type 0 and empty text.
            if (MemberManager.companion.getKey().isPromptAllowed(memberLevel)) {
                binding.image.setMemberIcon(true, true);
            } else {
                binding.image.setMemberIcon(false, false);
            }
            binding.image.setPromotionLabel(true,0,"");
        }
        // 曝光
        trackEvent("1");
    }

    /**
     * Stores the LogInfo read by trackEvent; until it is set, every event takes the fixed-value
     * fallback branch.
     */
    public void setLogData(LogInfo logInfo) {
        this.logInfo = logInfo;
    }

    public SecondaryBookItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public SecondaryBookItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }
}
