/*
 * Builds the VIP membership banner for the store page. It inflates its layout, sizes itself from
 * the screen width, applies a background chosen through SkinUtils and fills in the member
 * description. All of this happens once, in initView, which the constructor chain runs.
 */
package com.cynonor.goodfm.view.bookstore

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ItemStoreMemberViewBinding
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import skin.support.widget.SkinCompatSupportable

// 书城-VIP会员
class StoreTopMemberView : ConstraintLayout, SkinCompatSupportable {

    var binding: ItemStoreMemberViewBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initExtra() {

    }

    private fun bindText() {
        TextViewUtils.setPopBoldStyle(binding?.tvSubs)
        TextViewUtils.setPopSemiBoldStyle(binding?.tvMember)
        // Uses the stored member description, or the built-in default string when none is stored;
        // TextUtils.isEmpty treats null as empty too.
        var memberDesc: String?

        // 给默认值
        if (TextUtils.isEmpty(SpData.getMemberDesc())) {
            memberDesc = StringUtil.getStrWithResId(R.string.str_vip_books_free)
        } else {
            memberDesc = SpData.getMemberDesc()
        }
        TextViewUtils.setText(binding?.tvMemberDesc, memberDesc)
    }

    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_store_member_view, this, true
        )
        // The height keeps a 56:343 ratio to the usable width, which is the screen width minus
        // 16dp of padding on each side. A 1080px screen at density 3 gives 984px of width and a
        // height of 984*56/343 = 160px with integer division.
        val w =
            DimensionPixelUtil.dip2px(context, 16).let {  // left + right padding
                DeviceUtils.getWidthReturnInt() - it * 2
            }
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w * 56 / 343)
        // The background drawable id goes through SkinUtils.getTargetRes2 before it is applied.
        setBackgroundResource(SkinUtils.getTargetRes2(R.drawable.shape_store_member_bg))
        bindText()
        initExtra()
    }

}
