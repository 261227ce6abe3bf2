/*
 * Draws one coin record row in one of two styles chosen by type. Type 1 is the paid style: a
 * medium coin font, the money amount and a time string with seconds. Any other type is the bonus
 * style: brand-coloured coins and unit, a description, an expiry label and an optional remaining
 * count. The layout is inflated once in each constructor, and bindData restyles those same views
 * on every call, then writes the chosen time string last.
 */
package com.cynonor.goodfm.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemRecordCoinsBinding;
import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;

public class RecordItemView extends ConstraintLayout {

    private ItemRecordCoinsBinding mBinding;

    public RecordItemView(Context context) {
        super(context);
        initView();
    }

    public RecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_record_coins, this, true);
    }


    public void bindData(RecordInfo info, int type) {
        String time = "";
        //电币
        mBinding.tvCoins.setText(info.getCoins());
        // Only the exact value 1 takes the paid branch. Every other value, including 0 and
        // negatives, falls to the bonus branch.
        if (type == 1) {
            TextViewUtils.setPopMediumStyle(mBinding.tvCoins);
            mBinding.tvMoney.setText(info.getMoney());
            mBinding.tvMoney.setVisibility(VISIBLE);
            mBinding.tvBonusDesc.setVisibility(GONE);
            mBinding.tvExpierd.setVisibility(GONE);
            // The paid branch uses TimeUtils.getRealTimeSeconds and the bonus branch uses
            // getRealTime. The string is kept in time and set once at the end.
            time = TimeUtils.getRealTimeSeconds(info.getTime());
            // The cast works because the time view's params are ConstraintLayout params. The
            // margin is changed in place on the existing params object.
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mBinding.tvRecordTime.getLayoutParams();
            layoutParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 0);
        } else {
            //bonus
            mBinding.tvCoins.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            mBinding.tvCoins.setTextColor(CompatUtils.getColor(R.color.color_brand));
            mBinding.tvUnit.setTextColor(CompatUtils.getColor(R.color.color_brand));
            mBinding.tvBonusDesc.setText(info.getDes());
            mBinding.tvMoney.setVisibility(GONE);
            mBinding.tvBonusDesc.setVisibility(VISIBLE);
            mBinding.tvExpierd.setVisibility(VISIBLE);
            // The expiry date is formatted even for expired records, although only the not-expired
            // label below uses it.
            String expierdTime = DeviceUtils.getRealTime(info.getExpriedTime());
            if (info.isExpired()) {
                // Expired records show "| " followed by the expired string. Other records show "|
                // ", the expired-on string, a space and the formatted date.
                mBinding.tvExpierd.setText(String.format("| %s", StringUtil.getStrWithResId(getContext(), R.string.str_expired)));
            } else
                mBinding.tvExpierd.setText(String.format("| %s %s", StringUtil.getStrWithResId(getContext(), R.string.str_expired_on), expierdTime));

            // The remaining count is shown only when it is above zero. Zero or a negative value
            // hides the view.
            if (info.getRemain() > 0) {
                mBinding.tvRemain.setVisibility(VISIBLE);
                // The str_remaining resource is used as a format string, with getRemain() as its
                // only argument.
                mBinding.tvRemain.setText(String.format(getResources().getString(R.string.str_remaining), info.getRemain()));
            } else {
                mBinding.tvRemain.setVisibility(GONE);
            }

            time = TimeUtils.getRealTime(info.getTime());
        }
        // Both branches assign time, so the empty default is always replaced before it is shown.
        mBinding.tvRecordTime.setText(time);
    }
}
