/*
 * Shows a description beside either a running countdown or a price, chosen on each setData call.
 * The binding is inflated once at construction, and a 4dp margin unit is derived from it. setData
 * cancels any running timer and picks the mode. It then re-anchors the description's end
 * constraint and margin to whichever view is visible.
 */
package com.cynonor.goodfm.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.TimesCardViewBinding
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.CountDownTimeTimesCardView

class TimesCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var binding: TimesCardViewBinding? = null
    /**
     * Base spacing in pixels (4dp); five units give a 20dp gap before the countdown, two units an
     * 8dp gap before the price.
     */
    private var marginUnit = 0

    init {
        initBinding(context)
    }

    private fun onBindingReady() {}

    private fun initBinding(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.times_card_view,
            this,
            true
        )
        marginUnit = DimensionPixelUtil.dip2px(context, 4)
        onBindingReady()
    }

    fun setData(
        price: String?,
        desc: String?,
        countDownTime: Long,
        listener: CountDownTimeTimesCardView.OnCountDownTimeListener?
    ) {
        // Cancelled first so a timer from an earlier call cannot keep firing its listener after
        // the card is rebound.
        binding?.countDownTime?.cancelTimer()
        binding?.tvDesc?.text = desc
        TextViewUtils.setPopSemiBoldStyle(binding?.tvDesc)
        TextViewUtils.setPopSemiBoldStyle(binding?.tvPrice)
        val desLp = binding?.tvDesc?.layoutParams as LayoutParams
        if (countDownTime > 0) {
            binding?.shadowPrice?.visibility = GONE
            binding?.countDownTime?.visibility = VISIBLE
            desLp.endToStart = R.id.countDownTime
            desLp.marginEnd = 5 * marginUnit
            binding?.countDownTime?.setHideMilsContent(true)
            // The relative duration becomes an absolute deadline, e.g. 60000 ends one minute after
            // this call.
            binding?.countDownTime?.setCountDown(
                System.currentTimeMillis() + countDownTime,
                1,
                listener
            )
        } else {
            binding?.shadowPrice?.visibility = VISIBLE
            binding?.countDownTime?.visibility = GONE
            desLp.endToStart = R.id.shadowPrice
            desLp.marginEnd = 2 * marginUnit
            if (price != null) {
                // "$$price" is a literal dollar sign then the value, so "4.99" shows as "$4.99"; a
                // null price keeps the previous text.
                binding?.tvPrice?.text = "$$price"
            }
        }
        binding?.tvDesc?.layoutParams = desLp
    }

    fun reset() {
        binding?.countDownTime?.cancelTimer()
        binding?.tvDesc?.text = ""
    }

    fun setRightOnClickListener(listener: View.OnClickListener?) {
        binding?.tvPrice?.setOnClickListener(listener)
    }
}
