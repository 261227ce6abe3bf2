/*
 * Shows one bonus-coin record as a list row: its description, the coins gained, whether it has
 * expired or when it expires, any remaining amount, and when it was recorded. Each constructor
 * inflates the layout into the view itself, so the row is ready for bindRecord, which overwrites
 * every field and visibility it touches and can be called again with another record.
 */
package com.cynonor.goodfm.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemRecordCoinsBinding;
import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;

public class BonusRecordItemView extends ConstraintLayout {

    /**
     * Null until initBinding runs; bindRecord reads it without a null check.
     */
    public ItemRecordCoinsBinding binding;

    private void initBinding() {
        // The layout is attached as this view's child. Every constructor calls this, so binding
        // exists before bindRecord runs.
        // a list row spans the list
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_record_coins, this, true);
    }

    public void bindRecord(RecordInfo info) {
        TextViewUtils.setPopSemiBoldStyle(binding.checkIn);
        binding.checkIn.setText(info.getDes());
        TextViewUtils.setPopSemiBoldStyle(binding.tvBonusDesc);
        binding.tvBonusDesc.setText("+" + info.getCoins());
        // The expiry line is always shown; only its text depends on the record's expired flag.
        binding.tvExpierd.setVisibility(VISIBLE);

        // The expiry date is formatted before the branch even though only the not-expired text
        // uses it.
        String time = DeviceUtils.getRealTime(info.getExpriedTime());
        if (info.isExpired()) {
            //-: | Expired
            binding.tvExpierd.setText(String.format("| %s", StringUtil.getStrWithResId(getContext(),R.string.str_expired)));
        } else {
            // -: | Expires on
            binding.tvExpierd.setText(String.format("| %s %s", StringUtil.getStrWithResId(getContext(),R.string.str_expired_on), time));
        }
        // Both branches set visibility, so a row bound again with a remain of 0 or less hides the
        // line an earlier record showed.
        if (info.getRemain() > 0) {
            // remaining text
            binding.tvRemain.setVisibility(VISIBLE);
            // The str_remaining resource is used as a format pattern that receives the remain
            // value.
            binding.tvRemain.setText(String.format(getResources().getString(R.string.str_remaining), info.getRemain()));
        } else {
            // nothing remaining
            binding.tvRemain.setVisibility(GONE);
        }
        // The record time is formatted through TimeUtils, not the DeviceUtils call used for the
        // expiry date.
        String recordTime = TimeUtils.getRealTime(info.getTime());
        // time text
        binding.tvRecordTime.setText(recordTime);
    }

    public BonusRecordItemView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public BonusRecordItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public BonusRecordItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }
}
