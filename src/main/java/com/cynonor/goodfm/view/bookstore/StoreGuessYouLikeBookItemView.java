/*
 * Shows a recommended book as a row with cover, name, description, rating, play count and author,
 * and opens the book when tapped. The owner calls setLogInfo and then bind. bind copies the book
 * and tracking fields from a StoreItemInfo, fills and styles the text, loads the cover, picks one
 * cover badge and logs an exposure. Exposure and click events are sent only when sourceType is
 * "Recommend" and logInfo is non-null, so calling setLogInfo after bind misses that bind's
 * exposure. A hover listener changes the background while a pointer is over the row.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemStoreGuessYouLikeBookBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StoreGuessYouLikeBookItemView extends ConstraintLayout {

    public ItemStoreGuessYouLikeBookBinding binding;
    public String bookId;
    public String bookName;
    public int bookType;
    public LogInfo logInfo;
    /**
     * logClick compares this with "Recommend"; any other value, including null, turns logging off.
     */
    public String sourceType;
    public int position;
    public String moduleId ="";
    public String recommendSource ="";
    public String experimentId ="";
    public String sessionId ="";
    public String extStr ="";
    /**
     * Set through setLogInfo. It is logged in the argument position that StoreBookListItemView
     * fills with pageTag.
     */
    public String extraTag ="";

    public StoreGuessYouLikeBookItemView(Context context) {
        super(context);
        init();
        bindListeners();
    }

    private void logClick(String type) {
        // The literal is on the left, so a null sourceType simply fails the check.
        if (!"Recommend".equals(sourceType)) {
            return;
        }
        if (null != logInfo) {
            NRLog.getInstance().logItemExposure(logInfo.getModule(),
                    type,
                    logInfo.getChannel_id(),
                    logInfo.getChannel_name(),
                    logInfo.getChannel_pos(),
                    logInfo.getColumn_id(),
                    logInfo.getColumn_name(),
                    logInfo.getColumn_pos(),
                    bookId,
                    bookName,
                    String.valueOf(position),
                    "BOOK",
                    "",
                    TimeUtils.getFormatDate(),
                    extraTag,
                    bookId,
                    moduleId,
                    recommendSource,
                    sessionId,
                    experimentId,
                    extStr);
        }
    }

    private void bindListeners() {
        // Hover enter applies the background from AppConst.getItemBgId, and hover exit makes the
        // background transparent. Returning false leaves the event unconsumed.
        setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // getItemBgId is called twice, once to test and once to load. A result of
                        // 0 or less leaves the background as it is.
                        if(AppConst.getItemBgId(getContext()) > 0) {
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
        setOnClickListener(view -> onItemClick(view));
    }

    private void init() {
        // Width matches the parent and height wraps the content; these params are set before the
        // layout is inflated.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_store_guess_you_like_book, this, true);
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // A null or empty bookId, for instance before bind, means the click only reaches Sensors.
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logClick("2");
        // No LogInfo is passed to the jump; the click is logged separately just before it.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", bookType, null, bookId, null, null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * itemInfo is dereferenced at once, so it must not be null. The position and bookType come
     * from the caller, not from the item.
     */
    public void bind(String sourceType, StoreItemInfo itemInfo, int position, int bookType) {
        this.sourceType = sourceType;
        this.bookType = bookType;
        this.position = position;
        this.bookId = itemInfo.getBookId();
        this.bookName = itemInfo.getBookName();
        this.moduleId = itemInfo.getModuleId();
        this.recommendSource = itemInfo.getRecommendSource();
        this.sessionId = itemInfo.getSessionId();
        this.experimentId = itemInfo.getExperimentId();
        this.extStr = itemInfo.getExtStr();


        TextViewUtils.setTextWithPopSemiBold(binding.bookName, bookName);

        TextViewUtils.setPopRegularStyle(binding.tvDesc);
        binding.tvDesc.setText(itemInfo.getIntroduction());

        TextViewUtils.setPopRegularStyle(binding.tvRate);
        binding.tvRate.setText(itemInfo.getRatings());

        TextViewUtils.setPopRegularStyle(binding.playTimes);
        TextViewUtils.setPopSemiBoldStyle(binding.tvDot);
        TextViewUtils.setPopRegularStyle(binding.tvAuthor);
        // str_plays is a format string, filled with the item's display play count.
        binding.playTimes.setText(String.format(StringUtil.getStrWithResId(R.string.str_plays), itemInfo.getPlayCountDisplay()));
        binding.tvAuthor.setText(itemInfo.getPseudonym());
        ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getCover(), binding.bookCover);

        // Only one badge case applies. Promotion type 2 shows the free corner mark. Type 1 with a
        // positive reduction ratio shows a discount mark; for example, ratio 30 formats "30%" into
        // str_premium_off_short2. Anything else, including type 1 with ratio 0 or no promotion
        // info, falls to the member check.
        if (itemInfo.getPromotionInfo() != null && itemInfo.getPromotionInfo().getPromotionType() == 2) {
            // Promotion badges hide the member mark, so only the corner mark shows.
            binding.bookCover.showMemberMark(false, false);
            binding.bookCover.showCornerMark(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else if (itemInfo.getPromotionInfo() != null && itemInfo.getPromotionInfo().getPromotionType() == 1 && itemInfo.getPromotionInfo().getReductionRatio() > 0) {
            binding.bookCover.showMemberMark(false, false);
            binding.bookCover.showCornerMark(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), itemInfo.getPromotionInfo().getReductionRatio() + "%"));
        } else {
            // MemberManager decides from the item's member value whether the member mark appears.
            // In both cases the corner mark is set to style 0 with empty text.
            if (MemberManager.Companion.getInstance().isPromptAllowed(itemInfo.getMember())) {
                binding.bookCover.showMemberMark(true, true);
            } else {
                binding.bookCover.showMemberMark(false, false);
            }
            binding.bookCover.showCornerMark(true, 0, "");
        }


        // Logged last, after every field logClick reads has been copied in.
        logClick("1");
    }

    /**
     * Call this before bind, because bind's exposure log is skipped while logInfo is null.
     */
    public void setLogInfo(LogInfo logInfo,String extraTag) {
        this.logInfo = logInfo;
        this.extraTag = extraTag;
    }

    public StoreGuessYouLikeBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        bindListeners();
    }

    public StoreGuessYouLikeBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        bindListeners();
    }
}
