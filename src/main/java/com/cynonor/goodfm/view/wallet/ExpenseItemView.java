/*
 * Shows one book purchase record as a list row: time, book name, cover, what was bought, and then
 * either the coins and bonus spent or a note that it was unlocked by waiting. initViews inflates
 * the layout into the view and adds a click listener that only reports the click to analytics.
 * bindRecord stores the record and sets every part of the row again on each call. Before it fills
 * in the amounts, it resets the time view's constraints, and on narrow screens it moves the time
 * or the wait note.
 */
package com.cynonor.goodfm.view.wallet;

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
import com.cynonor.goodfm.databinding.ItemRecordExpenseBinding;
import com.cynonor.goodfm.model.ExpenseRecordInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * book expense item view
 */
public class ExpenseItemView extends ConstraintLayout {

    public ItemRecordExpenseBinding binding;

    /**
     * Holds the last record given to bindRecord; nothing else in this class reads it.
     */
    public ExpenseRecordInfo info;

    private void initViews() {
        inflateBinding();
        initClickListener();
    }

    private void inflateBinding() {
        // a list row spans the list
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_record_expense, this, true);
    }
    private void initClickListener() {
        // The listener does nothing beyond the analytics report.
        setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindRecord(ExpenseRecordInfo info) {
        this.info = info;
        String format = DeviceUtils.getUSFormatTime(info.getCtime());
        binding.time.setText(format);
        // book name
        binding.bookName.setText(info.getBookName());
        // book cover
        ImageLoaderUtils.with(getContext()).loadCover(info.getBookCover(), binding.bookCover);

        TextViewUtils.setPopSemiBoldStyle(binding.tvDesc);

        TextViewUtils.setEucMediumStyle(binding.tvBonus);
        TextViewUtils.setEucMediumStyle(binding.tvCoins);
        // Only a unit equal to "BOOK" gets the whole-book label; any other unit, null included,
        // shows the record's expense description.
        if (TextUtils.equals(info.getUnit(), "BOOK")) {
            binding.tvDesc.setText(R.string.str_whole_book);
        } else {
            // -: Chapter 10
            binding.tvDesc.setText(info.getExpenseDes());
        }

        // The time view is anchored to the bottom of the cover on every bind, which undoes the
        // narrow-screen placement a previous record may have set.
        LayoutParams timeLp = (LayoutParams) binding.time.getLayoutParams();
        timeLp.topToBottom = LayoutParams.UNSET;
        timeLp.topMargin = 0;
        timeLp.bottomToBottom = R.id.book_cover;
        binding.time.setLayoutParams(timeLp);

        if (!info.isWaitUnlock()) {
            binding.tvWaitDesc.setVisibility(GONE);
            // coins
            if (info.getCoins() == 0) {
                binding.coinsGroup.setVisibility(GONE);
            } else {
                binding.coinsGroup.setVisibility(VISIBLE);
                // For example, 12 coins shows as "-12"; a value of 0 hides the whole coins group
                // instead.
                binding.tvCoins.setText(String.format("-%d", info.getCoins()));
            }
            // bonus
            if (info.getBonus() == 0) {
                binding.bonusGroup.setVisibility(GONE);
            } else {
                binding.bonusGroup.setVisibility(VISIBLE);
                binding.tvBonus.setText(String.format("-%d", info.getBonus()));
            }
            // Only when both coins and bonus are above zero and the smallest screen width is under
            // 320dp is the time view's params object edited in place: it goes below the view with
            // id coins, with a 4dp top margin, and is unhooked from the cover's bottom.
            if (info.getBonus() > 0 && info.getCoins() > 0) {
                if (DeviceUtils.getSmallestScreenWidth(getContext()) < 320) {
                    LayoutParams lp = (LayoutParams) binding.time.getLayoutParams();
                    lp.topToBottom = R.id.coins;
                    lp.topMargin = DimensionPixelUtil.dip2px(getContext(), 4);
                    lp.bottomToBottom = LayoutParams.UNSET;

                }
            }
            // free
            if (info.getCoins() == 0 && info.getBonus() == 0) {
                binding.tvFreeTag.setText(R.string.str_free);
                binding.tvFreeTag.setVisibility(VISIBLE);
            } else {
                binding.tvFreeTag.setVisibility(GONE);
            }
        } else {
            binding.tvFreeTag.setVisibility(GONE);
            // wait unlock
            binding.coinsGroup.setVisibility(GONE);
            binding.bonusGroup.setVisibility(GONE);
            // wait unlock text
            binding.tvWaitDesc.setVisibility(VISIBLE);
            // wait text
            binding.tvWaitDesc.setText(R.string.str_unlocked_by_wait);
            // Under 360dp the wait note gets an 8dp start margin and is placed below the time and
            // to the right of the cover, unhooked from the bottom and end constraints.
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

    public ExpenseItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ExpenseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExpenseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
