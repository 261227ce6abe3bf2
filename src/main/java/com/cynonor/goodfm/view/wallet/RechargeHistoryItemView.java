/*
 * Shows one recharge record as a list row: the coins bought, the price paid, an optional award
 * amount, an optional description and the record time. Each constructor inflates the layout into
 * the view, and bindRecord fills it from a RecordInfo, setting visibility in both directions so
 * the row can be bound again.
 */
package com.cynonor.goodfm.view.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemRecordRechargeBinding;
import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;

/**
 * recharge history view
 */
public class RechargeHistoryItemView extends FrameLayout {

    public ItemRecordRechargeBinding binding;

    public RechargeHistoryItemView(@NonNull Context context) {
        super(context);
        inflateBinding();
    }

    /**
     * The lint rule is suppressed because the price text is built by joining strings.
     */
    @SuppressLint("SetTextI18n")
    public void bindRecord(RecordInfo info) {

        TextViewUtils.setEucMediumStyle(binding.tvCoins);
        // Here the coins value is text, not a number, since it is also checked with
        // TextUtils.isEmpty below.
        binding.tvCoins.setText(info.getCoins());
        TextViewUtils.setEucMediumStyle(binding.tvMoney);
        // A localized price is preferred and gets a minus prefix, so "$4.99" shows as "-$4.99";
        // otherwise the raw money value is shown without a prefix.
        if (!TextUtils.isEmpty(info.getLocalizedPrice())) {
            binding.tvMoney.setText("-" + info.getLocalizedPrice());
        } else {
            binding.tvMoney.setText(info.getMoney());
        }
        // With no award text the remain line is hidden; with award text and empty coins, the award
        // replaces the coins text; with both, the award goes on the remain line.
        if (TextUtils.isEmpty(info.getAwardAmountDisplay())) {
            binding.tvRemain.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(info.getCoins())) {
                // no coins: show the award amount in the coins text
                binding.tvRemain.setVisibility(GONE);
                binding.tvCoins.setText(info.getAwardAmountDisplay());
            } else {
                binding.tvRemain.setVisibility(VISIBLE);
                binding.tvRemain.setText(info.getAwardAmountDisplay());
            }
        }
        // The sub-description line is hidden when the record has no description.
        if (TextUtils.isEmpty(info.getDes())) {
            binding.tvSubDesc.setVisibility(GONE);
        } else {
            binding.tvSubDesc.setText(info.getDes());
            binding.tvSubDesc.setVisibility(VISIBLE);
        }
        // The time is formatted with getRealTimeSeconds, a different TimeUtils call from the one
        // the bonus row uses.
        String recordTime = TimeUtils.getRealTimeSeconds(info.getTime());
        // time text
        binding.tvRecordTime.setText(recordTime);
    }

    public final void inflateBinding() {
        // a list row spans the list
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_record_recharge, this, true);
    }

    public RechargeHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public RechargeHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }
}
