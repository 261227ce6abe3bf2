/*
 * Renders one recharge package as a full-width row: coins, bonus coins, price, original price, an
 * optional countdown and a corner label. bindData fills every part from a RechargeMoneyInfo plus a
 * bonus rate, and logs an exposure through SensorLog on each call. A tap on the row hands the
 * bound info to the ItemListener. When the countdown ends, the countdown is hidden and the
 * listener is told. setListener is expected before the first tap, since the click handler calls
 * the listener directly. Detaching from the window stops the timer and the animation.
 */
package com.cynonor.goodfm.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentRechargeLinearStyleBinding;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.RechargeCountDownView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LinearRechargeItemViewStyle extends RelativeLayout {

    /**
     * Last info passed to bindData; the click handler hands it to the listener.
     */
    private RechargeMoneyInfo info;
    private ViewComponentRechargeLinearStyleBinding mBinding;
    private ItemListener mItemListener;

    public LinearRechargeItemViewStyle(Context context) {
        super(context);
        init();
    }

    public LinearRechargeItemViewStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearRechargeItemViewStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    protected void init() {
        setContentView();
        initView();
        initData();
    }

    private void setContentView() {
        // Width matches the parent and height wraps the content, so the row fills the list width.
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_component_recharge_linear_style, this, true);
    }


    public void initView() {
        TextViewUtils.setPopMediumStyle(mBinding.rechargeTips);
        TextViewUtils.setPopBoldStyle(mBinding.rechargeMoney);
        TextViewUtils.setPopBoldStyle(mBinding.rechargeCoins);
        TextViewUtils.setPopMediumStyle(mBinding.tvCoinsBonus);
        TextViewUtils.setPopMediumStyle(mBinding.unitCoins);
        TextViewUtils.setPopMediumStyle(mBinding.unitBonus);
    }

    public void initData() {
        // The whole row is the tap target; the Sensors auto-track helper records the click after
        // the callback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemListener.seeItemClick(v, info);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindData(RechargeMoneyInfo info, int position, int type, int propertyBonusRate, String srcModelName, TrackInfo trackInfo) {
        this.info = info;

        // 1.金币数量
        mBinding.rechargeCoins.setText(info.getBuyCoins() + "");

        mBinding.unitCoins.setVisibility(VISIBLE);

        // 2.额外金币
        if (info.getFreeCoins() == 0 && propertyBonusRate == 0) {
            // The bonus row is hidden only when both sources of extra coins are zero.
            mBinding.tvCoinsBonus.setVisibility(GONE);
            mBinding.llBonus.setVisibility(GONE);
        } else {
            mBinding.llBonus.setVisibility(VISIBLE);
            mBinding.tvCoinsBonus.setVisibility(VISIBLE);
            // The bonus is freeCoins + buyCoins * rate / 100, using integer division. For example,
            // free 50, buy 1000 and rate 10 give 50 + 100, shown as "+150"; buy 999 and rate 5 add
            // 4995 / 100 = 49.
            mBinding.tvCoinsBonus.setText(String.format("+%d", (info.getFreeCoins() + info.getBuyCoins() * propertyBonusRate / 100)));
        }

        // 3.支付金额
        mBinding.rechargeMoney.setText(info.getDiscountPrice());
        // 4.原价
        if (TextUtils.isEmpty(info.getMoney())) {
            // An empty original price hides the whole layout, struck-out value included.
            mBinding.originLayout.setVisibility(GONE);
        } else {
            mBinding.rechargeOriginMoney.setText(info.getMoney());
            mBinding.originLayout.setVisibility(VISIBLE);
        }

        // 5.倒计时
        if (info.getCountdownTime() > 0 && (!TextUtils.isEmpty(info.getConner()))) {
            mBinding.lottieAnim.playAnimation();
            mBinding.layoutCountdown.setVisibility(VISIBLE);
            mBinding.rechargeCountdownTips.startCountDown(info.getCountdownTime() * 1000);
        } else {
            mBinding.layoutCountdown.setVisibility(GONE);
        }
        // 6.标签
        String realConner = getRealConner(info.getConner(), propertyBonusRate);
        if (TextUtils.isEmpty(realConner)) {
            mBinding.rechargeTips.setVisibility(GONE);
        } else {
            mBinding.rechargeTips.setVisibility(VISIBLE);
            mBinding.rechargeTips.setText(realConner);
        }

        mBinding.rechargeCountdownTips.changeStyle(1);
        // Runs on every bindData, so binding the same row again logs another exposure.
        SensorLog.getInstance().czlb(srcModelName, 0, 0d, "",
                "", info.getBuyCoins(), info.getFreeCoins(), 0d, "",
                "", "", info.getProductId(), "1", AppConst.payListType,
                "", "", 1, info.getDiscountPrice(), trackInfo);
    }


    /**
     * With an empty label and a positive rate, the label becomes the str_proportion_bonus string
     * formatted with the rate. A label with "%" and a positive rate gets the rate added to the
     * first number in it: "Save 20%" with rate 10 splits to a first non-empty part "20" and
     * becomes "Save 30%". In every other case, the label is returned unchanged.
     */
    private String getRealConner(String propertyConner, int propertyBonusRate) {
        try {
            if (TextUtils.isEmpty(propertyConner)) {
                if (propertyBonusRate > 0) {
                    return String.format(getResources().getString(R.string.str_proportion_bonus), propertyBonusRate);
                }
            } else {
                if (propertyConner.contains("%") && propertyBonusRate > 0) {
                    int result = 0;
                    String[] split = propertyConner.replaceAll("[^0-9]", ",").split(",");
                    // A label of only "%" becomes "," and splits to an empty array, so it falls
                    // through and is returned unchanged.
                    if (split.length > 0) {
                        for (String s : split) {
                            if (!TextUtils.isEmpty(s)) {
                                result = Integer.parseInt(s);
                                break;
                            }
                        }
                        // Only the first occurrence of those digits is swapped. A number too large
                        // for int throws, and the catch returns the original label.
                        return propertyConner.replaceFirst(result + "", (result + propertyBonusRate) + "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propertyConner;
    }


    public void setListener(ItemListener listener) {
        this.mItemListener = listener;
        // Each call replaces the finish callback, so only the latest listener is told when the
        // countdown ends.
        mBinding.rechargeCountdownTips.setCountFinishListener(new RechargeCountDownView.CountFinishListener() {
            @Override
            public void finish() {
                int padding = DimensionPixelUtil.dip2px(getContext(), 3);
                mBinding.layoutCountdown.setVisibility(GONE);
                // Padding drops to 3dp on each side once the countdown beside the label is gone.
                mBinding.rechargeTips.setPadding(padding, 0, padding, 0);
                if (mItemListener != null) mItemListener.finishCount();
            }
        });
    }

    public interface ItemListener {
        void seeItemClick(View view, RechargeMoneyInfo info);

        void finishCount();
    }


    public void destroy() {
        mBinding.rechargeCountdownTips.cancelTimer();
    }

    /**
     * Detaching cancels the timer and the Lottie animation. A later bindData restarts both only if
     * the countdown condition holds again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("onDetachedFromWindow");
        destroy();
        mBinding.lottieAnim.cancelAnimation();
    }
}
