/*
 * A row for one expense record showing the date, book name and cover, a description, and either
 * the coins and bonus spent or a note that the item was unlocked by waiting. Because rows are
 * reused, initLayout records the time label's original constraints once, and bind restores them
 * before any per-record change. bind also shifts the layout on narrow screens. When both amounts
 * are present and the smallest screen width is below 320, the time label moves under the coins.
 * For wait-unlocked records below 360, the wait note is re-anchored.
 */
package com.cynonor.shorts.ui.home.wallet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemRecordExpenseGsBinding;
import com.cynonor.goodfm.model.ExpenseRecordInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GSExpenseItemView extends ConstraintLayout {
    public ItemRecordExpenseGsBinding binding;
    public ExpenseRecordInfo expenseRecord;
    /**
     * Original constraints of the time label, captured right after inflation. bind writes them
     * back so a shift made for one record does not carry over to the next.
     */
    private int timeTopToBottom;
    private int timeTopMargin;
    private int timeBottomToBottom;

    public GSExpenseItemView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        initLayout();
        initListener();
    }

    private void initLayout() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_record_expense_gs, this, true);
        LayoutParams timeLp = (LayoutParams) binding.time.getLayoutParams();
        timeTopToBottom = timeLp.topToBottom;
        timeTopMargin = timeLp.topMargin;
        timeBottomToBottom = timeLp.bottomToBottom;
    }

    private void initListener() {
        // A tap is only reported to analytics; no other action is wired here.
        setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void bind(ExpenseRecordInfo expenseRecordInfo) {
        this.expenseRecord = expenseRecordInfo;
        String time = DeviceUtils.getUSFormatTime(expenseRecordInfo.getCtime());
        binding.time.setText(time);
        binding.bookName.setText(expenseRecordInfo.getBookName());
        ImageLoaderUtils.with(getContext()).displayImage(expenseRecordInfo.getBookCover(), binding.bookCover);
        TextViewUtils.setPopSemiBoldStyle(binding.tvDesc);
        TextViewUtils.setEucMediumStyle(binding.tvBonus);
        TextViewUtils.setEucMediumStyle(binding.tvCoins);

        // Whole-book purchases, with unit "BOOK", show a fixed label instead of the record's own
        // description.
        if (TextUtils.equals(expenseRecordInfo.getUnit(), "BOOK")) {
            binding.tvDesc.setText(R.string.str_whole_book);
        } else {
            binding.tvDesc.setText(expenseRecordInfo.getExpenseDes());
        }

        // Reset before the branches below, since the small-screen case may move the time label.
        LayoutParams timeLp = (LayoutParams) binding.time.getLayoutParams();
        timeLp.topToBottom = timeTopToBottom;
        timeLp.topMargin = timeTopMargin;
        timeLp.bottomToBottom = timeBottomToBottom;
        binding.time.setLayoutParams(timeLp);

        if (!expenseRecordInfo.isWaitUnlock()) {
            binding.tvWaitDesc.setVisibility(View.GONE);
            // Coins and bonus each show as a negative amount and are hidden when zero. For
            // example, coins 30 and bonus 0 shows only "-30".
            if (expenseRecordInfo.getCoins() == 0) {
                binding.coinsGroup.setVisibility(View.GONE);
            } else {
                binding.coinsGroup.setVisibility(View.VISIBLE);
                binding.tvCoins.setText(String.format("-%d", expenseRecordInfo.getCoins()));
            }
            if (expenseRecordInfo.getBonus() == 0) {
                binding.bonusGroup.setVisibility(View.GONE);
            } else {
                binding.bonusGroup.setVisibility(View.VISIBLE);
                binding.tvBonus.setText(String.format("-%d", expenseRecordInfo.getBonus()));
            }
            // With both amounts shown and a smallest screen width below 320, the row runs short of
            // width. The time label is therefore anchored under the coins view with a 4 dp gap and
            // released from the bottom constraint.
            if ((expenseRecordInfo.getBonus() > 0 && expenseRecordInfo.getCoins() > 0) && DeviceUtils.getSmallestScreenWidth(getContext()) < 320) {
                LayoutParams lp = (LayoutParams) binding.time.getLayoutParams();
                lp.topToBottom = R.id.coins;
                lp.topMargin = DimensionPixelUtil.dip2px(getContext(),4);
                lp.bottomToBottom = LayoutParams.UNSET;
            }

            // A record that cost neither coins nor bonus gets the free tag instead, for example
            // coins 0 and bonus 0.
            if (expenseRecordInfo.getCoins() == 0 && expenseRecordInfo.getBonus() == 0) {
                binding.tvFreeTag.setText(R.string.str_free);
                binding.tvFreeTag.setVisibility(View.VISIBLE);
            } else {
                binding.tvFreeTag.setVisibility(View.GONE);
            }
        } else {
            // Wait-unlocked records hide both amounts and the free tag and show only the wait
            // note.
            binding.tvFreeTag.setVisibility(View.GONE);
            binding.coinsGroup.setVisibility(View.GONE);
            binding.bonusGroup.setVisibility(View.GONE);
            binding.tvWaitDesc.setVisibility(View.VISIBLE);
            binding.tvWaitDesc.setText(R.string.str_unlocked_by_wait);

            // Below 360 the wait note drops its end and bottom constraints and is placed under the
            // time label, beside the cover, with an 8 dp start margin.
            if (DeviceUtils.getSmallestScreenWidth(getContext()) < 360) {
                LayoutParams lp = (LayoutParams) binding.tvWaitDesc.getLayoutParams();
                lp.setMarginStart(DimensionPixelUtil.dip2px(getContext(), 8));
                lp.bottomToBottom = LayoutParams.UNSET;
                lp.endToEnd = LayoutParams.UNSET;
                lp.topToBottom = R.id.time;
                lp.startToEnd = R.id.book_cover;
            }
        }

    }

    /**
     * Constructor used when inflating from XML; it runs the same setup as the code constructor.
     */
    public GSExpenseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSExpenseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
