/*
 * Builds the panel that offers to unlock a whole book. It shows the price and the user's balance,
 * and optionally a gift bag, a times-card offer or a VIP free button. bindOrderInfo stores the
 * chapter info and book id, then waits for BookManager to deliver the book before filling the
 * panel, so showGiftBag and showUnlockInfo run later and read the fields set just before.
 * setOnOrderClickListener routes taps to an OnOrderClickListener. The gift bag and times card each
 * log an impression with action "1" and a click with action "2" through NRLog.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewUnlockBookBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BookOrderInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SpannableStringUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;

import java.util.HashMap;

public class UnlockBookView extends LinearLayout {

    public ViewUnlockBookBinding binding;
    /**
     * Book id from the last bindOrderInfo call; it is sent as "bid" in unlock events.
     */
    public String bookId;
    /**
     * Chapter order info from the last bind, possibly null; it supplies the gift bag, times card,
     * unit and index chapter read by the show and log methods.
     */
    public ChapterOrderInfo orderInfo;
    public boolean hasTimesLoad = false;


    public UnlockBookView(Context context) {
        this(context, null);
    }

    public UnlockBookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Only hides the row; a later bind whose gift bag has a non-zero award shows it again.
     */
    public void hideGiftBag() {
        binding.llGiftBag.setVisibility(GONE);
    }

    public final void initView(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches view_unlock_book as children of this LinearLayout, so the binding can be used
        // as soon as the constructor returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_unlock_book, this, true);
    }

    /**
     * Builds the "ckdy" event. It carries the action and book id, the chapter id and index when an
     * index chapter is known, isBook when the unit is exactly "BOOK", and a fixed source. Without
     * order info, only action, bid and source are sent.
     */
    public final void logUnlockEvent(String action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("bid", bookId);
        if (orderInfo != null) {
            if (orderInfo.indexChapter != null) {
                map.put("cid", orderInfo.indexChapter.id);
                map.put("chapterIndex", orderInfo.indexChapter.index);
            }
            map.put("isBook", TextUtils.equals(orderInfo.unit, "BOOK"));
        }


        map.put("source", "bfq");
        NRLog.getInstance().logEvent2("ckdy", map);
    }

    public final void logGiftBagEvent(String action) {
        // No event is logged without a gift bag, and awardNum is added only when present.
        if (orderInfo == null || orderInfo.giftBag == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("unit", orderInfo.unit);
        if (orderInfo.giftBag.getAwardNum() != null) {
            map.put("awardNum", orderInfo.giftBag.getAwardNum());
        }
        NRLog.getInstance().logEvent2("fbdllb", map);
    }

    /**
     * Shows the balance line: the str_you_have text, the coin count in the brand colour, then the
     * coins label, with " & " and the bonus label appended when bonus pay is on.
     */
    public void setLeftLabel(boolean isBonusPay, String coins) {
        String str = StringUtil.getStrWithResId(R.string.str_coins);
        if (isBonusPay) {
            str += " & " + StringUtil.getStrWithResId(R.string.str_bonus);
        }
        CharSequence spanned = SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_you_have))
                .append(" ").append(coins).withForegroundColor(getContext().getResources().getColor(R.color.color_brand))
                .append(" ")
                .append(str)
                .build();
        binding.tvLeftLabel2.setText(spanned);
    }

    public void bindOrderInfo(String bookId, BookOrderInfo orderInfo, ChapterOrderInfo chapterInfo) {
        // A null book order hides the whole panel and leaves the fields from any earlier bind
        // unchanged.
        if (orderInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        this.orderInfo = chapterInfo;
        // hasTimesLoad is recomputed on every bind, so it reflects only the current chapter info.
        hasTimesLoad = chapterInfo != null && chapterInfo.timesLoadOrderInfo != null
                && !TextUtils.isEmpty(chapterInfo.timesLoadOrderInfo.getProductId());
        this.bookId = bookId;
        // The loaded Book itself is not read; success only triggers the fill, and on error the
        // panel is left as it was.
        BookManager.getInstance().getBook(bookId, new BookObserver() {
            @Override
            public void success(Book book) {
                showGiftBag();
                // Member defaults to 0 when there is no chapter info.
                showUnlockInfo(orderInfo, chapterInfo == null ? 0 : chapterInfo.member);
            }

            @Override
            public void error(int errId, String msg) {

            }
        });
    }

    /**
     * Uses the same coins label as setLeftLabel, but joined with " or " instead of " & ".
     */
    public void setPayAmount(boolean isBonusPay, String coins) {
        String str = StringUtil.getStrWithResId(R.string.str_coins);
        if (isBonusPay) {
            str += " or " + StringUtil.getStrWithResId(R.string.str_bonus);
        }
        binding.tvPayAmount.setText(coins);
        binding.tvPayAmountDesc.setText(str);
    }

    public final void showGiftBag() {
        // Requires a non-null, non-zero award number; each time this passes, an impression with
        // action "1" is logged.
        if (orderInfo != null && orderInfo.giftBag != null && orderInfo.giftBag.getAwardNum() != null && orderInfo.giftBag.getAwardNum() != 0) {
            TextViewUtils.setPopMediumStyle(binding.tvGiftDesc);
            binding.llGiftBag.setVisibility(VISIBLE);
            binding.tvGiftDesc.setText(orderInfo.giftBag.getGiftText() + ">");
            ImageLoaderUtils.with(getContext()).displayImage(orderInfo.giftBag.getIconUrl(), binding.ivGiftIcon);
            logGiftBagEvent("1");
        }
    }

    public final void showTimesCard() {
        if (orderInfo == null || orderInfo.timesLoadOrderInfo == null) return;
        logUnlockEvent("1");
        binding.groupTimesCard.setVisibility(View.VISIBLE);
        // Each flag counts only when it equals 1; null or any other value means off.
        boolean showPriceFlag = orderInfo.timesLoadOrderInfo.getShowPriceFlag() != null
                && orderInfo.timesLoadOrderInfo.getShowPriceFlag() == 1;
        boolean showPriceOrderTextFlag = orderInfo.timesLoadOrderInfo.getShowPriceOrderTextFlag() != null
                && orderInfo.timesLoadOrderInfo.getShowPriceOrderTextFlag() == 1;
        String priceOrderText = orderInfo.timesLoadOrderInfo.getPriceOrderText();
        String orderPageText = orderInfo.timesLoadOrderInfo.getOrderPageText();
        // With the price flag, the description gains a dollar prefix; for example, discount price
        // 1.99 and page text T give "$1.99 T".
        if (showPriceFlag) {
            orderPageText = "$" + orderInfo.timesLoadOrderInfo.getDiscountPrice() + " " + orderInfo.timesLoadOrderInfo.getOrderPageText();
        }
        // Without a title, the description is pinned to the top and bottom of timesCardLayout,
        // which centres it vertically, and it may use two lines.
        if (TextUtils.isEmpty(priceOrderText) || !showPriceOrderTextFlag) {
            binding.tvTimesCardTitle.setVisibility(GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvTimesCardDesc.getLayoutParams();
            params.topToTop = R.id.timesCardLayout;
            params.bottomToBottom = R.id.timesCardLayout;
            binding.tvTimesCardDesc.setMaxLines(2);
        } else {
            TextViewUtils.setTextWithPopSemiItalic(binding.tvTimesCardTitle, priceOrderText);
        }
        // A null page text is shown as empty.
        TextViewUtils.setTextWithPopSemiBold(binding.tvTimesCardDesc, orderPageText == null ? "" : orderPageText);
    }

    public final void showUnlockInfo(BookOrderInfo orderInfo, int member) {
        binding.ivLock.setVisibility(VISIBLE);
        binding.tvUnlockDesc.setVisibility(VISIBLE);
        // dp4 is 4 dp in pixels, and the margins below are multiples of it, for example 16 dp
        // above the times card and 28 dp below it.
        int dp4 = DimensionPixelUtil.dip2px(getContext(), 4);
        // The times card takes priority: when it is present, the VIP free button is not made
        // visible here even if the member would allow it.
        if (hasTimesLoad) {
            showTimesCard();
            // Chains the times card between llUnlock and llGiftBag, and ties llUnlock's bottom to
            // the card with no margin.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.shadowTimesCard.getLayoutParams();
            params.topToBottom = R.id.llUnlock;
            params.topMargin = dp4 * 4;
            params.leftMargin = dp4;
            params.rightMargin = dp4;
            params.bottomToTop = R.id.llGiftBag;
            params.bottomMargin = dp4 * 7;

            ConstraintLayout.LayoutParams unlockParams = (ConstraintLayout.LayoutParams) binding.llUnlock.getLayoutParams();
            unlockParams.bottomToTop = R.id.shadowTimesCard;
            unlockParams.bottomMargin = 0;
        } else if (MemberManager.Companion.getKey().isPromptAllowed(member)) {
            binding.tvVipFreeBook.setVisibility(VISIBLE);
            // Places llUnlock 16 dp below the VIP free button.
            ConstraintLayout.LayoutParams unlockParams = (ConstraintLayout.LayoutParams) binding.llUnlock.getLayoutParams();
            unlockParams.topToBottom = R.id.tvVipFreeBook;
            unlockParams.topMargin = dp4 * 4;

        }

        binding.tvUnlockDesc.setText(R.string.str_unlock_book);
        // Price and balance are filled in every case and come from the book order info, not the
        // chapter info.
        setPayAmount(orderInfo.isBonusPay(), String.valueOf(orderInfo.getPriceWithCoins()));
        setLeftLabel(orderInfo.isBonusPay(), String.valueOf(orderInfo.getAvailableBalance()));

        TextViewUtils.setPopBoldStyle(binding.tvUnlockDesc);
        TextViewUtils.setPopBoldStyle(binding.tvPayAmount);
        TextViewUtils.setPopBoldStyle(binding.tvVipFreeBook);
        TextViewUtils.setPopMediumStyle(binding.tvUnlockStyle2);
        TextViewUtils.setPopRegularStyle(binding.tvLeftLabel1);
        TextViewUtils.setPopRegularStyle(binding.tvLeftLabel2);
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        // A null listener is ignored, so handlers from an earlier call stay attached.
        if (listener == null) return;
        binding.tvUnlockStyle2.setOnClickListener(v -> {
            // The unlock button always reports a non-bulk unlock with amount 0.
            listener.onUnlockClick(false, 0);
        });
        binding.tvVipFreeBook.setOnClickListener(v -> {
            listener.onVipFreeClick();
        });
        binding.llGiftBag.setOnClickListener(v -> {
            listener.onGiftBagClick();
            logGiftBagEvent("2");
        });
        binding.timesCardLayout.setOnClickListener(v -> {
            listener.onTimesCardClick();
            logUnlockEvent("2");
        });
        binding.ivCardHelp.setOnClickListener(v-> {
            listener.onCardHelpClick();
        });
    }
}
