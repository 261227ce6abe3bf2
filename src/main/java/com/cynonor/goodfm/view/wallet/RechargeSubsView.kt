/*
 * A clickable card that inflates its layout into itself through data binding, styles its two text
 * views, sizes its image and forwards a click on the whole view to a listener. All setup runs from
 * the constructor chain, which ends in initView. The listener can be set at any time afterwards,
 * because the click handler reads it only when a click happens.
 */
package com.cynonor.goodfm.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.ItemRechargeSubsViewBinding
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils

class RechargeSubsView : ConstraintLayout {

    private var listener: RechargeSubsViewListener? = null
    private var binding: ItemRechargeSubsViewBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    private fun initListener() {
        // Replaces any click listener set on this view earlier; while no listener is set, clicks
        // do nothing.
        setOnClickListener {
            listener?.onClick()
        }
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate<ItemRechargeSubsViewBinding>(
            LayoutInflater.from(context),
            R.layout.item_recharge_subs_view,
            this,
            true
        )

        // Styling is skipped in the layout editor preview.
        if(!isInEditMode){
            TextViewUtils.setPopSemiBoldStyle(binding?.tvSubsTitle)
            TextViewUtils.setPopMediumStyle(binding?.tvSubs)
        }
        //动态计算宽高比

        var params = binding?.ivSubs?.layoutParams
        // On phones, the image spans the screen width minus 32dp and keeps a 343:200 ratio; for
        // example, a 1080 px screen at 3x density gives 1080 - 96 = 984 wide and 984 * 200 / 343 =
        // 573 high after integer division.
        if(DeviceUtils.isPhone(context)){
            //343  200
            var width = DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 32)
            params?.width = width
            params?.height = width * 200 / 343
        } else{
            // On other devices, the image gets a fixed size of 343 by 200 dp.
            params?.width = DimensionPixelUtil.dip2px(Global.getApplication(), 343)
            params?.height = DimensionPixelUtil.dip2px(Global.getApplication(), 200)
        }

        initListener()
    }

    fun setRechargeTopViewListener(rechargeSubsViewListener: RechargeSubsViewListener) {
        this.listener = rechargeSubsViewListener
    }

    interface RechargeSubsViewListener {
        fun onClick()
    }

}
