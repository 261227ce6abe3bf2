/*
 * A two-tab header with a normal tab and a premium tab, plus an open-VIP button. Tapping the
 * unselected tab reports its index to the listener, then restyles both tabs through selectNormal
 * or selectPremium, which also update selectedIndex. Tapping the tab that is already selected does
 * nothing. The constructor path calls neither select method, so callers set the initial look by
 * calling one of them.
 */
package com.cynonor.goodfm.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ItemRechargeTopViewBinding
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils

class RechargeTopView : ConstraintLayout {

    private var listener: RechargeTopViewListener? = null
    private var binding: ItemRechargeTopViewBinding? = null

    /**
     * 0 means the normal tab and 1 the premium tab; only the two select methods change it.
     */
    private var selectedIndex = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    private fun initListeners() {
        binding?.run {
            tvNormal?.setOnClickListener {
                // The listener hears of the change before the view restyles, while selectedIndex
                // still holds the old value.
                if (selectedIndex != 0) {
                    listener?.onTabSelected(0)
                    selectNormal()
                }
            }

            tvPremium?.setOnClickListener {
                if (selectedIndex != 1) {
                    listener?.onTabSelected(1)
                    selectPremium()
                }
            }

            // This click is always forwarded, whatever tab is selected.
            tvOpenVip?.setOnClickListener {
                listener?.onOpenVipClick()
            }
        }
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate<ItemRechargeTopViewBinding>(
            LayoutInflater.from(context),
            R.layout.item_recharge_top_view,
            this,
            true
        )

        // Fonts are not applied in the layout editor preview.
        if(!isInEditMode){
            TextViewUtils.setPopBoldStyle(binding?.tvNormal)
            TextViewUtils.setPopBoldStyle(binding?.tvPremium)
        }
        initListeners()
    }

    fun setRechargeTopViewListener(rechargeTopViewListener: RechargeTopViewListener) {
        this.listener = rechargeTopViewListener
    }

    /**
     * Public so callers can set the tab without firing onTabSelected. dp4 is 4dp in pixels, and the
     * 8dp and 12dp paddings are multiples of it.
     */
    fun selectNormal() {
        val dp4 = DimensionPixelUtil.dip2px(context, 4)
        selectedIndex = 0
        binding?.apply {
            ivSelectedLeftBg?.visibility = View.VISIBLE
            ivSelectedRightBg?.visibility = View.INVISIBLE
            // With dp4 at 12 px (3x density), the normal tab gets 24 px of right and bottom
            // padding, and the premium tab gets 24 px of top and bottom padding.
            tvNormal?.setPadding(0, 0, dp4 * 2, dp4 * 2)
            tvPremium?.setPadding(0, dp4 * 2, 0, dp4 * 2)
            tvPremium?.setTextColor(resources.getColor(R.color.color_member))
            tvNormal?.setTextColor(resources.getColor(R.color.color_common_black))
            // The selected tab's text is 16dp and the other tab's is 14dp; selectPremium swaps
            // these sizes.
            tvPremium?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }

    fun selectPremium() {
        val dp4 = DimensionPixelUtil.dip2px(context, 4)
        selectedIndex = 1
        binding?.apply {
            ivSelectedLeftBg?.visibility = View.INVISIBLE
            ivSelectedRightBg?.visibility = View.VISIBLE
            // The premium tab gets 12dp of left padding against 8dp for the normal tab, for
            // example 36 px and 24 px at 3x density.
            tvNormal?.setPadding(dp4 * 2, 0, 0, dp4 * 2)
            tvPremium?.setPadding(dp4 * 3, 0, 0, dp4 * 2)
            tvPremium?.setTextColor(resources.getColor(R.color.color_member_store))
            tvNormal?.setTextColor(resources.getColor(R.color.color_white))
            tvPremium?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    /**
     * onTabSelected receives 0 for the normal tab and 1 for the premium tab, and only when the
     * selection actually changes.
     */
    interface RechargeTopViewListener {
        fun onTabSelected(index: Int)
        fun onOpenVipClick()
    }

}
