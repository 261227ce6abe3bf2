/*
 * Builds and drives the chapter purchase panel for a locked chapter. It renders the coin balance,
 * price and discount, an optional gift bag, a times-card offer and a wait-to-unlock countdown from
 * a ChapterOrderInfo, then passes user actions to an OnOrderClickListener. setOrderData fills the
 * panel inside a book lookup callback: it picks either the batch-purchase layout or the
 * single-chapter layout with optional wait styling, and only after that the times card, whose
 * spacing can override the wait spacing. Flags set during rendering and mDiscountPrice are read
 * later by the click handlers for tracking and for the unlock request.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewUnlockChapterNewBinding;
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
import com.cynonor.goodfm.model.UnlockChapterVoiceInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpannableStringUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class UnlockChapterViewNew extends LinearLayout {
    private ViewUnlockChapterNewBinding mBinding;
    /**
     * Order data from the last non-null setOrderData call; the pricing, gift bag, times card and
     * logging helpers all read from it.
     */
    private ChapterOrderInfo mChapterOrderInfo;
    /**
     * Set when the order carries a times-load offer with a non-empty product id; it decides
     * whether the times card is shown after pricing.
     */
    private boolean isShowOpenTimesCard = false;
    private String mBookId;
    private long mChapterId;
    private OnCountFinishListener countFinishListener;
    /**
     * True once any wait-to-unlock styling is applied; it affects the times card spacing and the
     * tracked unlock type.
     */
    private boolean isWaitUnlock = false;
    /**
     * Set only for wait status 2 or 3, telling the tracked unlock type apart from the plain
     * countdown case.
     */
    private boolean isWaitUnlockLimit = false;
    /**
     * Five-second auto-unlock timer; kept so that destory can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Price actually charged after any promotion, passed to onUnlockClick; it stays 0 until a
     * pricing method runs.
     */
    private int mDiscountPrice;
    /**
     * Set only when the batch layout is really rendered, which needs a non-empty batch list and
     * not just order type 2.
     */
    private boolean isBatchPurchase = false;

    public UnlockChapterViewNew(Context context) {
        this(context, null);
    }

    public UnlockChapterViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockChapterViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The attribute set is not read here; width matches the parent, height wraps content, and the
     * binding is inflated attached to this view.
     */
    private void init(AttributeSet attributeSet) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlock_chapter_new, this, true);
        // When the wait countdown ends, the timer is dimmed and the button switches to the smaller
        // unlocking text before the listener hears countFinish(false).
        mBinding.unlockTime.setCountFinishListener(() -> {
            mBinding.unlockTime.setAlpha(0.4f);
            mBinding.tvUnlock.setText(SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_unlocking)).withAbsoluteSize(15).build());
            if (countFinishListener != null) {
                countFinishListener.countFinish(false);
            }
        });
    }

    /**
     * A null order hides the whole panel and leaves earlier state untouched. Nothing is filled in
     * until the book lookup succeeds, and the Book it returns is not read; on error the panel
     * stays empty.
     */
    public void setOrderData(String bookId, ChapterOrderInfo chapterOrderInfo) {
        if (chapterOrderInfo == null) {
            setVisibility(GONE);
            return;
        }
        TextViewUtils.setPopSemiBoldStyle(mBinding.tvUnlock);
        this.mChapterOrderInfo = chapterOrderInfo;
        OrderInfo orderInfo = chapterOrderInfo.orderInfo;

        // The times card flag is decided up front, but the card itself is drawn last in the
        // callback.
        if (mChapterOrderInfo.timesLoadOrderInfo != null && !TextUtils.isEmpty(mChapterOrderInfo.timesLoadOrderInfo.getProductId())) {
            isShowOpenTimesCard = true;
        }

        this.mBookId = bookId;
        BookManager.getInstance().getBook(bookId, new BookObserver() {
            @Override
            public void success(Book book) {
                // Balance values are turned into strings so setData can turn blanks into 0.
                setData("" + orderInfo.coins, "" + orderInfo.bonus);
                if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
                    // The first listed chapter's id is the one later sent with auto-order
                    // tracking; with an empty list mChapterId keeps its previous value.
                    mChapterId = chapterOrderInfo.list.get(0).id;
                }
                showGiftBag();
                // Type 2 routes to batch purchase and skips wait styling and single-chapter
                // pricing entirely.
                if (orderInfo.type == 2) {
                    setBatchPurchaseOrderInfo();
                } else {
                    // Wait styling runs before setPriceInfo, so the price line is drawn on top of
                    // the wait layout.
                    if (chapterOrderInfo.waitModel == 1) {
                        setWaitUnlockStyle(chapterOrderInfo.waitStatus, chapterOrderInfo.waitLimitChapterCount, orderInfo.waitTime, orderInfo.waitCountdown);
                    }
                    setPriceInfo();
                }

                // Must run after setWaitUnlockStyle, because showTimesCardView reads isWaitUnlock
                // and overrides the padding and margin set there.
                if (isShowOpenTimesCard) {
                    showTimesCardView();
                }
                // Auto-order is ticked by default each time data is bound, whatever is stored for
                // the book.
                mBinding.selectAutoOrder.setSelected(true);
            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }

    /**
     * If the batch list is empty nothing changes, and the price views keep whatever they held
     * before.
     */
    private void setBatchPurchaseOrderInfo() {
        if (mChapterOrderInfo != null && mChapterOrderInfo.orderInfo != null &&
                !ListUtils.isEmpty(mChapterOrderInfo.orderInfo.batchPurchaseOrderInfoList)) {
            isBatchPurchase = true;
            BatchPurchaseOrderInfo orderInfo = mChapterOrderInfo.orderInfo.batchPurchaseOrderInfoList.get(0);
            String title = orderInfo.getTitle();
            // Without a server title, zero-based indices are shown one-based: start 9 and end 19
            // are passed as 10 and 20.
            if (TextUtils.isEmpty(title)) {
                int startIndex = orderInfo.getStartChapterIndex() + 1;
                int endIndex = orderInfo.getEndChapterIndex() + 1;
                title = String.format(StringUtil.getStrWithResId(R.string.str_unlock_from_to_end_chapters), startIndex, endIndex);
            }
            TextViewUtils.setTextWithPopSemiBold(mBinding.tvUnlockDesc, title);
            mBinding.tvUnlockDesc.setPadding(DimensionPixelUtil.dip2px(getContext(), 36), 0, DimensionPixelUtil.dip2px(getContext(), 36), 0);
            mBinding.tvUnlockDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvUnlockDesc.setVisibility(View.VISIBLE);
            mBinding.tvUnlockTip.setVisibility(View.VISIBLE);
            mBinding.tvUnlock.setText(StringUtil.getStrWithResId(R.string.str_unlocked_now));

            // The first batch entry's total becomes the charged price; the strike-through original
            // and the discount badge appear only for a positive ratio.
            int reductionRatio = orderInfo.getReductionRatio();
            int price = orderInfo.getAmountTotal();
            mDiscountPrice = price;
            TextViewUtils.setTextWithPopSemiBold(mBinding.tvPrice, String.valueOf(price));

            if (reductionRatio > 0) {
                mBinding.tvDiscount.setText(String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short3), reductionRatio + "%"));
                mBinding.tvOriginPrice.setText(SpannableStringUtils.getBuilder(String.valueOf(orderInfo.getOriginalAmountTotal())).strikethrough().build());
                mBinding.groupDiscount.setVisibility(View.VISIBLE);
                mBinding.tvOriginPrice.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The price starts at the original total, so with no promotions no discount is shown and
     * mDiscountPrice equals the original.
     */
    private void setPriceInfo() {
        if (mChapterOrderInfo == null) return;
        int price = mChapterOrderInfo.orderInfo.originalAmountTotal;
        int originalPrice = mChapterOrderInfo.orderInfo.originalAmountTotal;
        int reductionRatio = 0;
        if (!ListUtils.isEmpty(mChapterOrderInfo.orderInfo.promotionInfos)) {
            // A single type-1 promotion applies whether or not membership is active.
            if (mChapterOrderInfo.orderInfo.promotionInfos.size() == 1 && mChapterOrderInfo.orderInfo.promotionInfos.get(0).getPromotionType() == 1) {
                price = mChapterOrderInfo.orderInfo.promotionInfos.get(0).getAmountTotal();
                reductionRatio = mChapterOrderInfo.orderInfo.promotionInfos.get(0).getReductionRatio();
            } else {
                reductionRatio = 0;
                // With several promotions each matching entry overwrites the previous one, so the
                // last match wins. Type 3 applies only to active members and type 1 only to
                // non-members. Both skip the type-4 check through continue. Type 4 also replaces
                // the original price. Example: non-member with [type 1, ratio 20, total 80] and
                // [type 3, ratio 30, total 70] gives price 80 and ratio 20.
                for (PromotionInfo promotionInfo : mChapterOrderInfo.orderInfo.promotionInfos) {
                    if (promotionInfo.getPromotionType() == 3 && promotionInfo.getReductionRatio() > 0 && MemberManager.Companion.getInstance().isActive()) {
                        price = promotionInfo.getAmountTotal();
                        reductionRatio = promotionInfo.getReductionRatio();
                        continue;
                    } else if (promotionInfo.getPromotionType() == 1 && promotionInfo.getReductionRatio() > 0 && !MemberManager.Companion.getInstance().isActive()) {
                        price = promotionInfo.getAmountTotal();
                        reductionRatio = promotionInfo.getReductionRatio();
                        continue;
                    }
                    if (promotionInfo.getPromotionType() == 4 && promotionInfo.getReductionRatio() > 0) {
                        price = promotionInfo.getAmountTotal();
                        originalPrice = promotionInfo.getOriginalAmountTotal();
                        reductionRatio = promotionInfo.getReductionRatio();
                    }
                }
            }
        }
        // The price is written even when no discount applies; the discount group is never hidden
        // here, so a visible one from earlier binding stays.
        TextViewUtils.setTextWithPopSemiBold(mBinding.tvPrice, String.valueOf(price));
        mDiscountPrice = price;
        if (reductionRatio > 0) {
            mBinding.tvDiscount.setText(String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short3), reductionRatio + "%"));
            mBinding.tvOriginPrice.setText(SpannableStringUtils.getBuilder(String.valueOf(originalPrice)).strikethrough().build());
            mBinding.groupDiscount.setVisibility(View.VISIBLE);
            mBinding.tvOriginPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The gift bag shows only when the award number is present and non-zero; each time it is
     * shown, an exposure event with action 1 is logged.
     */
    private void showGiftBag() {
        if (mChapterOrderInfo.giftBag != null && mChapterOrderInfo.giftBag.getAwardNum() != null && mChapterOrderInfo.giftBag.getAwardNum() != 0) {
            TextViewUtils.setPopMediumStyle(mBinding.tvGiftDesc);
            mBinding.llGiftBag.setVisibility(View.VISIBLE);
            mBinding.tvGiftDesc.setText(mChapterOrderInfo.giftBag.getGiftText() + ">");
            ImageLoaderUtils.with(getContext()).displayImage(mChapterOrderInfo.giftBag.getIconUrl(), mBinding.ivGiftIcon);
            logEventGiftBg("1");
        }
    }

    /**
     * Switches the button to unlock-now and raises it by 20dp. The status decides the layout: 1
     * shows the free-every period, 2 and 3 show limit text, and 0 leaves the description hidden.
     */
    private void setWaitUnlockStyle(int waitStatus, int waitLimitChapterCount, int waitTime, long waitCountdown) {
        isWaitUnlock = true;
        mBinding.tvUnlock.setText(StringUtil.getStrWithResId(R.string.str_unlocked_now));
        setUnlockViewMargin(20);

        if (waitStatus == 1) {
            mBinding.groupWait.setVisibility(View.VISIBLE);
            mBinding.ivLock.setVisibility(View.GONE);
            mBinding.tvUnlockDesc.setVisibility(View.GONE);
            TextViewUtils.setPopRegularStyle(mBinding.tvWaitTime);
            TextViewUtils.setPopSemiBoldStyle(mBinding.tvWaitDesc);
            try {
                // Periods under 60 use the minutes string, e.g. 45 gives "45"; larger values go
                // through TimeUtils.getWaitHours into the hours string.
                if (waitTime < 60) {
                    TextViewUtils.setText(mBinding.tvWaitTime, String.format(getContext().getString(R.string.str_free_every_mins), "" + waitTime));
                } else {
                    long hoursTime = TimeUtils.getWaitHours(waitTime);
                    TextViewUtils.setText(mBinding.tvWaitTime, String.format(getContext().getString(R.string.str_free_every), "" + hoursTime));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setTopViewPadding(84);
        } else {
            mBinding.tvUnlockDesc.setVisibility(View.VISIBLE);
            TextViewUtils.setPopRegularStyle(mBinding.tvUnlockDesc);
            // Statuses other than 2 or 3 leave the description visible with no new text.
            if (waitStatus == 2) {
                isWaitUnlockLimit = true;
                TextViewUtils.setText(mBinding.tvUnlockDesc, StringUtil.getStrWithResId(this.getContext(), R.string.str_free_max));
                setTopViewPadding(48);
            } else if (waitStatus == 3) {
                isWaitUnlockLimit = true;
                TextViewUtils.setText(mBinding.tvUnlockDesc, String.format(getContext().getString(R.string.str_free_coins), waitLimitChapterCount));
                setTopViewPadding(28);
            }
        }

        // A countdown is bound only for a non-zero status with a positive remaining time. Status 0
        // instead shows the dimmed, already-unlocking state that the finish listener would show.
        if (waitStatus != 0) {

            if (waitCountdown > 0) {
                mBinding.unlockTime.bindTimeData(waitCountdown);
            }
        } else {
            mBinding.unlockTime.setAlpha(0.4f);
            mBinding.tvUnlock.setText(SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_unlocking)).withAbsoluteSize(15).build());
        }
    }

    /**
     * With wait styling present, the padding and margin are tightened to 24dp and 12dp so that the
     * card fits; logs exposure action 1.
     */
    private void showTimesCardView() {
        if (mChapterOrderInfo == null || mChapterOrderInfo.timesLoadOrderInfo == null) return;
        if (isWaitUnlock) {
            setTopViewPadding(24);
            setUnlockViewMargin(12);
        }
        logEventTimesCard("1");
        mBinding.groupTimesCard.setVisibility(View.VISIBLE);
        boolean isDiscountPrice = mChapterOrderInfo.timesLoadOrderInfo.getShowPriceFlag() != null && mChapterOrderInfo.timesLoadOrderInfo.getShowPriceFlag() == 1;
        boolean showTitle = mChapterOrderInfo.timesLoadOrderInfo.getShowPriceOrderTextFlag() != null && mChapterOrderInfo.timesLoadOrderInfo.getShowPriceOrderTextFlag() == 1;
        String productName = mChapterOrderInfo.timesLoadOrderInfo.getPriceOrderText();
        String orderPageText = mChapterOrderInfo.timesLoadOrderInfo.getOrderPageText();

        // When the discount flag is 1, the text is prefixed with a dollar sign and the discount
        // price, e.g. "$0.99 " followed by the page text.
        if (isDiscountPrice) {
            orderPageText = "$" + mChapterOrderInfo.timesLoadOrderInfo.getDiscountPrice() + " " +
                    mChapterOrderInfo.timesLoadOrderInfo.getOrderPageText();
        }
        // With no title to show, the description is centred by tying it to the top and bottom of
        // timesCardLayout and may wrap to two lines.
        if (TextUtils.isEmpty(productName) || !showTitle) {
            mBinding.tvTimesCardTitle.setVisibility(GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tvTimesCardDesc.getLayoutParams();
            layoutParams.topToTop = R.id.timesCardLayout;
            layoutParams.bottomToBottom = R.id.timesCardLayout;
            mBinding.tvTimesCardDesc.setMaxLines(2);
        } else {
            TextViewUtils.setTextWithPopSemiItalic(mBinding.tvTimesCardTitle, productName);
        }
        // A null page text is drawn as an empty string.
        TextViewUtils.setTextWithPopSemiBold(mBinding.tvTimesCardDesc,
                orderPageText == null ? "" : orderPageText);
    }

    /**
     * Only bottom padding of the top area is set, converted from dp; left, top and right become 0.
     */
    private void setTopViewPadding(int padding) {
        mBinding.clTopView.setPadding(0, 0, 0, DimensionPixelUtil.dip2px(getContext(), padding));
    }

    /**
     * Changes the top margin on the existing layout params object of the unlock button shadow.
     */
    private void setUnlockViewMargin(int margin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.shadowUnlock.getLayoutParams();
        layoutParams.topMargin = DimensionPixelUtil.dip2px(getContext(), margin);
    }

    /**
     * Blank coins or bonus are shown as 0; both numbers are drawn bold at 14 in the same grey,
     * between the localized labels.
     */
    public void setData(String coins, String bonus) {
        if (TextUtils.isEmpty(coins)) {
            coins = "0";
        }

        if (TextUtils.isEmpty(bonus)) {
            bonus = "0";
        }

        mBinding.youHave.setText(SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_you_have))
                .append(" ")
                .append(coins).withAbsoluteSize(14).bold().withForegroundColor(getResources().getColor(R.color.color_100_5B5B5E)).append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_coins))
                .append(" ")
                .append(bonus).withAbsoluteSize(14).bold().withForegroundColor(getResources().getColor(R.color.color_100_5B5B5E))
                .append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_bonus))
                .build());
    }

    /**
     * Hides the gift bag but leaves the gift click handler in place.
     */
    public void hideGiftBag() {
        mBinding.llGiftBag.setVisibility(View.GONE);
    }

    public void setOnCountFinishListener(OnCountFinishListener countFinishListener) {
        this.countFinishListener = countFinishListener;
    }

    /**
     * Called with false when the wait countdown ends.
     */
    public interface OnCountFinishListener {
        void countFinish(boolean isAutoOrder);
    }

    /**
     * The timer runs only when the info asks for it. The interval is in seconds, and the label is
     * updated once right away, then every second. When the timer finishes it unlocks through
     * onBonusToggle rather than onUnlockClick.
     */
    public void setUnlockChapterVoiceInfo(UnlockChapterVoiceInfo unlockChapterVoiceInfo,
            OnOrderClickListener onOrderClickListener) {
        if (unlockChapterVoiceInfo != null && unlockChapterVoiceInfo.isNeedShow5sCountdown()) {
            mBinding.tv5sCountDown.setVisibility(View.VISIBLE);
            TextViewUtils.setPopSemiBoldStyle(mBinding.tv5sCountDown);
            updateTv5sCountDownText(unlockChapterVoiceInfo.getCountdownInterval());
            // A second call without destory creates a new timer and drops the reference to the old
            // one, which is not cancelled.
            countDownTimer = new CountDownTimer(unlockChapterVoiceInfo.getCountdownInterval() * 1000L,
                    1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Rounding avoids showing one second less because of tick delay: 4980
                            // ms shows 5.
                            int remainSeconds = Math.round((float) millisUntilFinished / 1000);
                            updateTv5sCountDownText(remainSeconds);
                        }

                        @Override
                        public void onFinish() {
                            updateTv5sCountDownText(0);
                            doUnlock(onOrderClickListener, true);
                        }
                    };
            countDownTimer.start();
        }
    }

    /**
     * Builds the label, the seconds and an "s" suffix, coloring the appended seconds with the
     * brand color.
     */
    private void updateTv5sCountDownText(int seconds) {
        SpannableStringBuilder countDownText = SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_unlock_the_next_chapter_in))
                .append(" ")
                .append(String.valueOf(seconds))
                .withForegroundColor(getContext().getResources().getColor(R.color.color_brand))
                .append("s")
                .build();
        mBinding.tv5sCountDown.setText(countDownText);
    }

    /**
     * Posts bus event 10103 and sets the global stop-tip flag before notifying, then stores the
     * current auto-order choice as the book's auto-pay setting. The countdown path passes only the
     * auto-order state; a manual tap also passes mDiscountPrice.
     */
    private void doUnlock(OnOrderClickListener listener, boolean isCountDown) {
        RxBus.getDefault().post(new BusEvent(10103));
        AppConst.needStopUnlockTip = true;
        if (isCountDown) {
            // The listener is not null-checked here; the countdown path gets it straight from
            // setUnlockChapterVoiceInfo.
            listener.onBonusToggle(mBinding.selectAutoOrder.isSelected());
        } else {
            listener.onUnlockClick(mBinding.selectAutoOrder.isSelected(), mDiscountPrice);
        }
        DBUtils.getBookInstance().setAutoPay(mBookId, mBinding.selectAutoOrder.isSelected());
    }

    public void setOnOrderClickListener(OnOrderClickListener orderClickListener) {
        // A null listener is ignored, so any handlers already installed stay active.
        if (orderClickListener == null) return;
        mBinding.tvUnlock.setOnClickListener(v -> {
            doUnlock(orderClickListener, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mBinding.selectAutoOrder.setOnClickListener(v -> {
            // Without a book id the tap is tracked but the selection does not change.
            if (TextUtils.isEmpty(mBookId)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            boolean isSelect = mBinding.selectAutoOrder.isSelected();
            mBinding.selectAutoOrder.setSelected(!isSelect);

            // Stores the new state in the database and logs it; the tracking call below gets the
            // state from before the tap.
            DBUtils.getBookInstance().setAutoPayStatus(mBookId, 1, !isSelect);
            HashMap<String, Object> map = new HashMap<>();
            map.put("bid", mBookId);
            map.put("cid", mChapterId);
            map.put("isSelect", !isSelect);
            NRLog.getInstance().logModuleEvent("dgdz", "switch_auto_order", null, map);
            // Precedence: batch purchase first, then wait with limit or countdown, otherwise
            // normal.
            String unlockType = isBatchPurchase ?
                    "chapter_purchase_bulk" :
                            isWaitUnlock ?
                                    (isWaitUnlockLimit ?
                                            "chapter_purchase_waitUnlockLimit" :
                                            "chapter_purchase_waitUnlockCountDown") :
                                    "chapter_purchase_normal";
            // The chapter index falls back to 0 when no index chapter is present.
            int chapterIndex = mChapterOrderInfo != null && mChapterOrderInfo.indexChapter != null ? mChapterOrderInfo.indexChapter.index : 0;
            NRTrackLog.INSTANCE.logAutoUnlockBtnClick(isSelect, unlockType, mBookId, mChapterId, chapterIndex);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mBinding.llGiftBag.setOnClickListener(v -> {
            // Each secondary action sets the global stop-tip flag before handing control to the
            // listener.
            AppConst.needStopUnlockTip = true;
            orderClickListener.onGiftBagClick();
            logEventGiftBg("2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A times-card tap logs action 2, matching action 1 logged on exposure.
        mBinding.timesCardLayout.setOnClickListener(v -> {
            AppConst.needStopUnlockTip = true;
            orderClickListener.onTimesCardClick();
            logEventTimesCard("2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.ivCardHelp.setOnClickListener(v -> {
            AppConst.needStopUnlockTip = true;
            orderClickListener.onCardHelpClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Skipped when there is no gift bag; the award number is added only when present.
     */
    private void logEventGiftBg(String action) {
        if (mChapterOrderInfo == null || mChapterOrderInfo.giftBag == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("unit", mChapterOrderInfo.unit);
        if (mChapterOrderInfo.giftBag.getAwardNum() != null) {
            map.put("awardNum", mChapterOrderInfo.giftBag.getAwardNum());
        }
        NRLog.getInstance().logEvent2("fbdllb", map);
    }

    /**
     * Book and chapter fields are filled only when order data exists; isBook is true when the unit
     * equals BOOK.
     */
    private void logEventTimesCard(String action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("bid", mBookId);
        if (mChapterOrderInfo != null) {
            if (mChapterOrderInfo.indexChapter != null) {
                map.put("cid", mChapterOrderInfo.indexChapter.id);
                map.put("chapterIndex", mChapterOrderInfo.indexChapter.index);
            }
            map.put("isBook", TextUtils.equals(mChapterOrderInfo.unit, "BOOK"));
        }
        map.put("source", "bfq");
        NRLog.getInstance().logEvent2("ckdy", map);
    }

    /**
     * Stops the wait countdown view and cancels the auto-unlock timer; the timer is cleared so
     * another call skips it.
     */
    public void destory() {
        mBinding.unlockTime.destoryView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
