/*
 * Renders one recharge option in grid form. The constructors inflate the layout, apply fonts and
 * install a click handler that passes the view and the current moneyInfo to the ItemListener. The
 * countdown tip inside the layout reports its end to onCountdownFinished, which hides the tip,
 * resets the tips padding and notifies the listener. That callback is wired only in setListener,
 * so setListener must be called for the finish handling to run. The timer is cancelled when the
 * view is detached from the window.
 */
package com.cynonor.goodfm.view.recharge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentRechargeGridStyleBinding;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeItemViewGridStyle extends RelativeLayout {
    /**
     * Option passed to the listener on click; nothing in this class assigns it, so it holds
     * whatever the caller stores and is null otherwise.
     */
    public RechargeMoneyInfo moneyInfo;

    public ViewComponentRechargeGridStyleBinding binding;

    public ItemListener listener;

    public RechargeItemViewGridStyle(@NonNull Context context) {
        super(context);
        init();
    }

    public RechargeItemViewGridStyle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RechargeItemViewGridStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
        // The finish callback is registered here rather than in init, so a countdown that ends
        // before setListener is called is not routed to onCountdownFinished.
        binding.rechargeCountdownTips.setCountFinishListener(this::onCountdownFinished);
    }


    public void stopCountdown(){
        binding.rechargeCountdownTips.cancelTimer();
    }

    public void init() {
        // The binding must be inflated first because the text styles and the later calls read its
        // child views.
        initBinding();
        initTextStyles();
        initClickListener();
    }

    public void initClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                listener.onItemClick(view, moneyInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    public void initTextStyles() {
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeTips);
        TextViewUtils.setPopSemiBoldStyle(binding.rechargeMoney);
        TextViewUtils.setPopBoldStyle(binding.rechargeCoins);
        TextViewUtils.setPopRegularStyle(binding.tvCoinsBonus);
        TextViewUtils.setPopLightStyle(binding.unitCoins);
        TextViewUtils.setPopRegularStyle(binding.unitBonus);
    }

    public final void onCountdownFinished() {
        // 3dp is converted to pixels and used as the horizontal padding of the tips label once the
        // countdown is gone.
        int padding = DimensionPixelUtil.dip2px(getContext(), 3);
        binding.rechargeCountdownTips.setVisibility(View.GONE);
        binding.rechargeTips.setPadding(padding, 0, padding, 0);

        if (null != listener) {
            listener.onCountdownFinished();
        }
    }

    public final void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_component_recharge_grid_style, this, true);
        // BOTTOM gravity keeps the inflated content against the bottom edge of this
        // RelativeLayout.
        this.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("onDetachedFromWindow");
        // Cancelling on detach keeps the timer from running for a view that is no longer in a
        // window.
        stopCountdown();
    }

    public interface ItemListener {
        void onItemClick(View view, RechargeMoneyInfo moneyInfo);
        void onCountdownFinished();
    }
}
