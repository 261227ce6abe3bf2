/*
 * Shows the purchase panel for unlocking a chapter: the coin and bonus balance, the price with any
 * discount, an optional gift bag, an auto-unlock toggle and an optional countdown that confirms
 * the order on its own. bindChapterOrder stores the order and book id, then fills balance, chapter
 * id, gift bag and price only inside the BookManager success callback, choosing batch or promotion
 * pricing by order type. Both pricing paths write amountTotal, which confirmOrder later hands to
 * the listener. setOnOrderClickListener must run before any button does anything, and
 * onAutoOrderClick does nothing but track until bindChapterOrder has set bookId.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewUnlockChapterBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.OrderInfo;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.model.TimesLoadOrderInfo;
import com.cynonor.goodfm.model.UnlockChapterVoiceInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.SpannableStringUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class UnlockChapterView extends LinearLayout {

    /**
     * Inflated in initView with this view as parent and attached, so every child view is reached
     * through it.
     */
    public ViewUnlockChapterBinding binding;

    /**
     * Set only in bindChapterOrder; until then it is null, which the pricing and tracking methods
     * check before reading it.
     */
    public ChapterOrderInfo chapterOrderInfo;

    public String bookId;
    /**
     * Id of the first entry in chapterOrderInfo.list, set once the book loads; stays 0 otherwise
     * and is sent as-is in the auto-order logs.
     */
    public long chapterId;

    /**
     * Holds the timer created by startCountdown; cancelCountDown stops it and clears the field.
     */
    public CountDownTimer countDownTimer;

    /**
     * Price in coins passed to onUnlockClick; written by updateBatchPurchase or
     * updatePromotionPrice, so it is 0 on a fresh view until one of them runs.
     */
    public int amountTotal;

    public OnCountFinishListener countFinishListener;

    /**
     * Becomes true when the order carries a times-load product id, and then makes the book-load
     * callback call onReady.
     */
    public boolean hasTimesLoad = false;

    /**
     * These three flags are read here only to choose the chapterType label in onAutoOrderClick;
     * updateBatchPurchase sets bulkPurchase.
     */
    public boolean waitUnlock = false;
    public boolean waitUnlockLimit = false;
    public boolean bulkPurchase = false;

    public UnlockChapterView(Context context) {
        this(context, null);
    }

    public UnlockChapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain to this one, so initView runs once per instance.
     */
    public UnlockChapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void setUnlockViewMargin(int margin) {
    }

    private void setTopViewPadding(int padding) {

    }
    /**
     * The toggle's selected state is set to match the auto-pay switch, because onAutoOrderClick
     * flips it by reading isSelected; with the switch on, the toggle, its tip and divider are
     * hidden but still marked selected.
     */
    public final void initView(AttributeSet attrs) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlock_chapter, this, true);
        if (SpData.getAutoPaySwitch()) {
            binding.lineBottom.setVisibility(GONE);
            binding.selectAutoOrder.setVisibility(GONE);
            binding.selectAutoOrder.setSelected(true);
            binding.strAutoTip.setVisibility(GONE);
        } else {
            binding.lineBottom.setVisibility(VISIBLE);
            binding.selectAutoOrder.setVisibility(VISIBLE);
            binding.selectAutoOrder.setSelected(false);
            binding.strAutoTip.setVisibility(VISIBLE);
        }
    }

    public final void onReady() {
    }

    /**
     * Null or empty inputs are shown as "0"; e.g. amount "120" with bonus null renders 120 and 0,
     * both bold at size 14 in the same color, between the localized labels.
     */
    public void showBalance(String amount, String bonus) {
        String price = !TextUtils.isEmpty(amount) ? amount : "0";
        String bonusAmount = !TextUtils.isEmpty(bonus) ? bonus : "0";

        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_you_have))
                .append(" ")
                .append(price).withAbsoluteSize(14).bold().withForegroundColor(getResources().getColor(R.color.color_blk09_E7E7E7))
                .append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_coins)).append(" ")
                .append(bonusAmount).withAbsoluteSize(14).bold().withForegroundColor(getResources().getColor(R.color.color_blk09_E7E7E7))
                .append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_bonus))
                .build();
        binding.youHave.setText(builder);
    }

    /**
     * The seconds value is colored with the brand color and followed by "s"; the countdown calls
     * this with the start value, each tick and 0 at the end.
     */
    public final void updateCountdownText(int countSeconds) {
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_unlock_the_next_chapter_in))
                .append(" ")
                .append(String.valueOf(countSeconds)).withForegroundColor(getContext().getResources().getColor(R.color.color_brand))
                .append("s").build();
        binding.tv5sCountDown.setText(builder);
    }

    public void setOnCountFinishListener(OnCountFinishListener countFinishListener){
        this.countFinishListener = countFinishListener;
    }

    /**
     * A null listener returns before wiring anything, so none of the three click handlers is set,
     * the auto-order toggle included.
     */
    public void setOnOrderClickListener(OnOrderClickListener listener) {
        if (listener == null) {
            return;
        }

        binding.llUnlockBtn.setOnClickListener(v -> onUnlockClick(listener,v));

        binding.selectAutoOrder.setOnClickListener((v) -> onAutoOrderClick(v));

        binding.llGiftBag.setOnClickListener(v -> {
            onGiftBagClick(listener,v);
        });
    }

    @SensorsDataInstrumented
    public final void onUnlockClick(OnOrderClickListener listener, View v) {
        confirmOrder(listener,false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shared by the unlock button (isAutoOrder false) and the countdown finish (true): it first
     * posts bus event 10099 and sets the global click flag, then calls onBonusToggle or
     * onUnlockClick with the current switch, and finally writes that switch to the book record for
     * bookId.
     */
    public final void confirmOrder(OnOrderClickListener listener, boolean isAutoOrder) {
        RxBus.getDefault().post(new BusEvent(10099));
        AppConst.isOrderClicked = true;
        if(isAutoOrder){
            listener.onBonusToggle(SpData.getAutoPaySwitch());
        }else{
            listener.onUnlockClick(SpData.getAutoPaySwitch(), amountTotal);
        }
        DBUtils.getBookInstance().setAutoPay(bookId, SpData.getAutoPaySwitch());
    }

    /**
     * Toggles the auto-pay choice and persists it to SpData and the book record, so a later
     * confirmOrder reads the new value; without a bookId only the click is tracked.
     */
    @SensorsDataInstrumented
    public final void onAutoOrderClick(View v) {
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        boolean isAutoChecked = !binding.selectAutoOrder.isSelected();

        binding.selectAutoOrder.setSelected(isAutoChecked);

        SpData.setAutoPaySwitch(isAutoChecked);

        // The switch state is logged as 1 for on and 2 for off.
        NRTrackLog.INSTANCE.logAutoUnlockSwitch("gf_order", isAutoChecked ? 1 : 2);
        DBUtils.getBookInstance().setAutoPayStatus(bookId, 1, isAutoChecked);


        HashMap<String, Object> queryStringParameterMap = new HashMap<>();
        queryStringParameterMap.put("bid", bookId);
        queryStringParameterMap.put("cid", chapterId);
        queryStringParameterMap.put("isSelect", isAutoChecked);
        NRLog.getInstance().logModuleEvent("dgdz", "switch_auto_order", null, queryStringParameterMap);

        // Bulk purchase wins over wait-unlock, and wait-unlock splits on the limit flag; e.g.
        // bulkPurchase false, waitUnlock true, waitUnlockLimit false gives
        // "chapter_purchase_waitUnlockCountDown".
        String chapterType = "chapter_purchase_normal";
        if (bulkPurchase) {
            chapterType = "chapter_purchase_bulk";
        } else {
            if (waitUnlock) {
                if (waitUnlockLimit) {
                    chapterType = "chapter_purchase_waitUnlockLimit";
                } else {
                    chapterType = "chapter_purchase_waitUnlockCountDown";
                }
            }
        }
        // Falls back to index 0 when the order or its indexChapter is absent.
        int chapterIndex = chapterOrderInfo != null && chapterOrderInfo.indexChapter != null ? chapterOrderInfo.indexChapter.index : 0;
        NRTrackLog.INSTANCE.logAutoUnlockBtnClick(isAutoChecked, chapterType, bookId, chapterId, chapterIndex);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the same global click flag as confirmOrder, forwards the tap, and logs action "2",
     * while showGiftBag logs "1" when the bag appears.
     */
    @SensorsDataInstrumented
    public final void onGiftBagClick(OnOrderClickListener listener,View view) {
        AppConst.isOrderClicked = true;
        listener.onGiftBagClick();
        trackGiftBagAction("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing without a gift bag; awardNum is added to the event only when it is non-null.
     */
    public final void trackGiftBagAction(String action) {
        if (chapterOrderInfo == null || chapterOrderInfo.giftBag == null) return;
        HashMap<String, Object> actionParameterMap = new HashMap<>();
        actionParameterMap.put("action", action);
        actionParameterMap.put("unit", chapterOrderInfo.unit);
        if (chapterOrderInfo.giftBag.getAwardNum() != null) {
            actionParameterMap.put("awardNum", chapterOrderInfo.giftBag.getAwardNum());
        }
        NRLog.getInstance().logEvent2("fbdllb", actionParameterMap);
    }


    public void hideGiftBag() {
        binding.llGiftBag.setVisibility(View.GONE);
    }

    /**
     * A null order hides the whole view; otherwise fields are stored right away but balance,
     * chapter id, gift bag and price wait for the book lookup to succeed.
     */
    public void bindChapterOrder(String bookId, ChapterOrderInfo chapterOrderInfo) {
        if (chapterOrderInfo != null) {
            TextViewUtils.setPopSemiBoldStyle(binding.tvUnlock);
            final OrderInfo orderInfo = chapterOrderInfo.orderInfo;
            this.chapterOrderInfo = chapterOrderInfo;
            TimesLoadOrderInfo timesLoadOrderInfo = chapterOrderInfo.timesLoadOrderInfo;
            if (timesLoadOrderInfo != null && !TextUtils.isEmpty(timesLoadOrderInfo.getProductId())) {
                hasTimesLoad = true;
            }
            this.bookId = bookId;
            BookManager.getInstance().getBook(bookId, new BookObserver() {
                @Override
                public void error(int code, String msg) {

                }

                @Override
                public void success(Book book) {
                    // Coins and bonus are turned into strings by concatenation, so their numeric
                    // values are shown as-is.
                    showBalance("" + orderInfo.coins, "" + orderInfo.bonus);

                    if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
                        chapterId = chapterOrderInfo.list.get(0).id;
                    }

                    showGiftBag();

                    // Type 2 takes the batch-purchase price; every other type goes through
                    // promotion pricing.
                    if (orderInfo.type == 2) {
                        updateBatchPurchase();
                    } else {
                        updatePromotionPrice();
                    }
                    if (hasTimesLoad) {
                        onReady();
                    }
                }
            });

        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs only when the info asks for it; the start value is drawn at once, then e.g. an interval
     * of 5 gives a 5000 ms timer ticking every 1000 ms, and on finish shows 0 and confirms through
     * onBonusToggle.
     */
    public void startCountdown(UnlockChapterVoiceInfo unlockChapterVoiceInfo, final OnOrderClickListener listener) {
        if (unlockChapterVoiceInfo != null && unlockChapterVoiceInfo.isNeedShow5sCountdown()) {
            binding.tv5sCountDown.setVisibility(View.VISIBLE);
            TextViewUtils.setPopSemiBoldStyle(binding.tv5sCountDown);
            updateCountdownText(unlockChapterVoiceInfo.getCountdownInterval());
            countDownTimer = new CountDownTimer(1000L * unlockChapterVoiceInfo.getCountdownInterval(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounding instead of truncating keeps a slightly early tick such as 3996 ms
                    // showing 4 rather than 3.
                    int countSeconds = Math.round(millisUntilFinished / 1000f);
                    updateCountdownText(countSeconds);
                }

                @Override
                public void onFinish() {
                    updateCountdownText(0);
                    confirmOrder(listener,true);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Uses only the first batch entry and sets bulkPurchase so auto-toggle tracking reports a bulk
     * purchase; e.g. ratio 20, total 80, original 100 shows price 80, a "20%" discount label and
     * 100 struck through. The discount views are shown only when the ratio is above 0 and are not
     * hidden here.
     */
    public final void updateBatchPurchase() {
        if (chapterOrderInfo == null || chapterOrderInfo.orderInfo == null || ListUtils.isEmpty(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList)) {
            return;
        }
        bulkPurchase = true;
        int priceDiscount = 0;
        BatchPurchaseOrderInfo batchPurchaseInfo = chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList.get(0);
        binding.tvUnlock.setText(StringUtil.getStrWithResId(R.string.str_unlocked_now));
        priceDiscount = batchPurchaseInfo.getReductionRatio();
        amountTotal = batchPurchaseInfo.getAmountTotal();
        TextViewUtils.setTextWithPopSemiBold(binding.tvPrice, String.valueOf(amountTotal));

        if (priceDiscount > 0) {
            binding.tvDiscount.setText(String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short3), priceDiscount + "%"));
            binding.tvOriginPrice.setText(SpannableStringUtils.getBuilder(batchPurchaseInfo.getOriginalAmountTotal() + "").strikethrough().build());
            binding.groupDiscount.setVisibility(VISIBLE);
            binding.tvOriginPrice.setVisibility(VISIBLE);
        }
    }

    /**
     * Starts with the original total as both shown and struck price; a lone type-1 promotion
     * applies whatever the membership, otherwise each match overwrites the last, so the final one
     * wins; e.g. an active member with original 100 and [type 1 at 10% for 90, type 3 at 20% for
     * 80] ends at 80, 20%, struck 100.
     */
    public final void updatePromotionPrice() {
        if (chapterOrderInfo == null) return;
        int priceDiscount = 0;
        int priceOld = 0;
        int amount = chapterOrderInfo.orderInfo.originalAmountTotal;
        priceOld = amount;
        if (!ListUtils.isEmpty(chapterOrderInfo.orderInfo.promotionInfos)) {
            if (chapterOrderInfo.orderInfo.promotionInfos.size() == 1 && chapterOrderInfo.orderInfo.promotionInfos.get(0).getPromotionType() == 1) {
                amount = chapterOrderInfo.orderInfo.promotionInfos.get(0).getAmountTotal();
                priceDiscount = chapterOrderInfo.orderInfo.promotionInfos.get(0).getReductionRatio();
                priceOld = chapterOrderInfo.orderInfo.originalAmountTotal;
            } else {
                // Type 3 applies to members, type 1 to non-members, type 4 also replaces the original price
                for (PromotionInfo promotionInfo : chapterOrderInfo.orderInfo.promotionInfos) {
                    if (promotionInfo.getPromotionType() == 3 && promotionInfo.getReductionRatio() > 0 && MemberManager.companion.getKey().isActive()) {
                        amount = promotionInfo.getAmountTotal();
                        priceDiscount = promotionInfo.getReductionRatio();
                    } else if (promotionInfo.getPromotionType() == 1 && promotionInfo.getReductionRatio() > 0 && !MemberManager.companion.getKey().isActive()) {
                        amount = promotionInfo.getAmountTotal();
                        priceDiscount = promotionInfo.getReductionRatio();
                    } else if (promotionInfo.getPromotionType() == 4 && promotionInfo.getReductionRatio() > 0) {
                        amount = promotionInfo.getAmountTotal();
                        priceDiscount = promotionInfo.getReductionRatio();
                        priceOld = promotionInfo.getOriginalAmountTotal();
                    }
                }
            }
        }
        // Stores the same value that is displayed, so the listener receives the price the user
        // saw.
        amountTotal = amount;

        TextViewUtils.setTextWithPopSemiBold(binding.tvPrice, String.valueOf(amount));
        if (priceDiscount > 0) {
            binding.tvDiscount.setText(String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short3), priceDiscount + "%"));
            binding.tvOriginPrice.setText(SpannableStringUtils.getBuilder(priceOld + "").strikethrough().build());
            binding.groupDiscount.setVisibility(VISIBLE);
            binding.tvOriginPrice.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns when there is no bag or its award count is null or 0; otherwise shows the bag with
     * ">" appended to its text, loads the icon and logs an exposure.
     */
    public final void showGiftBag() {
        if (chapterOrderInfo.giftBag == null || chapterOrderInfo.giftBag.getAwardNum() == null || chapterOrderInfo.giftBag.getAwardNum() == 0) {
            return;
        }
        TextViewUtils.setPopMediumStyle(binding.tvGiftDesc);
        binding.llGiftBag.setVisibility(VISIBLE);
        binding.tvGiftDesc.setText(chapterOrderInfo.giftBag.getGiftText() + ">");
        ImageLoaderUtils.with(getContext())
                .loadImage(chapterOrderInfo.giftBag.getIconUrl(), binding.ivGiftIcon);
        trackGiftBagAction("1");
    }

    /**
     * Callback stored in countFinishListener by setOnCountFinishListener.
     */
    public interface OnCountFinishListener {
        void countFinish();
    }
}
