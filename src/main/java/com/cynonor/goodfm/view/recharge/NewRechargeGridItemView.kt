/*
 * Renders one recharge option in a grid, inflating its layout, applying fonts and wiring a
 * whole-cell click at construction. Clicks go to the registered ItemListener with the current
 * moneyInfo and are also reported to the analytics helper. The cell holds a countdown timer that
 * is cancelled on detach. setListener stores the listener and registers the timer's finish
 * callback, which hides the countdown and zeroes two top margins.
 */
package com.cynonor.goodfm.view.recharge

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ItemNewrechargeGridViewBinding
import com.cynonor.goodfm.model.RechargeMoneyInfo
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewRechargeGridItemView(val mContext: Context) : RelativeLayout(mContext) {

    private var binding: ItemNewrechargeGridViewBinding? = null
    private var moneyInfo: RechargeMoneyInfo? = null
    private var listener: ItemListener? = null

    /**
     * Order matters: initBinding must run first because the other two calls read the binding.
     */
    init {
        initBinding()
        applyTextStyles()
        bindClick()
    }

    fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_newrecharge_grid_view,
            this,
            true
        )
        gravity = Gravity.BOTTOM
    }

    fun bindClick() {
        setOnClickListener { v ->
            listener?.onItemClick(v,moneyInfo)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun applyTextStyles() {
        TextViewUtils.setPopSemiBoldStyle(binding?.rechargeMoney)
        TextViewUtils.setPopMediumStyle(binding?.tvLimit)
        TextViewUtils.setPopBoldStyle(binding?.tvAllCoins)
        TextViewUtils.setPopRegularStyle(binding?.tvCoins)
        TextViewUtils.setPopRegularStyle(binding?.tvBouns)
        TextViewUtils.setPopSemiBoldStyle(binding?.rechargeTips)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("onDetachedFromWindow")
        // Stops the timer when the cell leaves the window so it no longer ticks or calls back into
        // a detached view.
        stopCountdown()
    }

    fun stopCountdown() {
        binding?.rechargeCountdownTips?.cancelTimer()
    }


    fun setListener(listener: ItemListener) {
        this.listener = listener
        // When the countdown finishes, hide it and reset the top margins
        binding?.rechargeCountdownTips?.setCountFinishListener {
            binding?.layoutCountdown?.visibility = GONE
            // Reads this.listener when the timer ends, so the most recently set listener is the
            // one notified.
            this.listener?.onCountdownFinish()

            val itemLayoutParams = binding?.relItem?.layoutParams as LayoutParams
            itemLayoutParams.topMargin = resources.getDimension(R.dimen.dp_0).toInt()
            binding?.relItem?.layoutParams = itemLayoutParams

            val rechargeLayoutParams = binding?.rechargeTips?.layoutParams as LayoutParams
            rechargeLayoutParams.topMargin = resources.getDimension(R.dimen.dp_0).toInt()
            binding?.rechargeTips?.layoutParams = rechargeLayoutParams
        }
    }

    interface ItemListener {
        fun onItemClick(view: View?, moneyInfo: RechargeMoneyInfo?)
        fun onCountdownFinish()
    }
}
