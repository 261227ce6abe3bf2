/*
 * Shows one batch chapter-purchase option: selection icon, title, discounted price, struck-through
 * original price and a discount tip. It switches between a wide layout and a compact layout based
 * on the smallest screen width. bind re-checks that mode, fills the views from a
 * BatchPurchaseOrderInfo and adjusts margins by discount. On the first bind with a log model, it
 * sends one batch-purchase exposure event. The two constraint methods rewrite the same set of
 * attributes, so switching modes leaves nothing stale behind.
 */
package com.cynonor.goodfm.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ViewBatchOrderItemBinding
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.changeBatchInfo
import com.cynonor.goodfm.utils.deepClone

class BatchOrderItemView : ConstraintLayout {
    private var binding: ViewBatchOrderItemBinding? = null

    /**
     * Holds the item from the latest bind, or null if bind was given null.
     */
    var info: BatchPurchaseOrderInfo? = null
    /**
     * 0 is the default layout and 1 is the compact layout. updateLayoutMode recomputes it on every
     * bind.
     */
    var compactMode = 0
    /**
     * 4dp in pixels, the base unit for every margin below. For example, at density 3 it is 12px.
     */
    var spacing = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    private fun initView(context: Context) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_batch_order_item, this, true)
        spacing = DimensionPixelUtil.dip2px(context, 4)
        TextViewUtils.setPopSemiBoldStyle(binding?.tvDesc)
        TextViewUtils.setPopSemiBoldStyle(binding?.tvDiscountPrice)
        TextViewUtils.setPopMediumStyle(binding?.tvDiscountTip)
        // Must follow inflation, because the constraint methods dereference the binding with !!.
        updateLayoutMode()
    }

    /**
     * With null info only the layout mode is refreshed; the views keep their previous content and
     * no event is logged.
     */
    fun bind(info: BatchPurchaseOrderInfo?, position: Int, model: UnlockChapterPagerLogModel?, bookId:String, chapterId:Long) {
        updateLayoutMode()

        this.info = info

        info?.let {
            binding?.ivSelected?.setImageResource(SkinUtils.getTargetRes2(if (info.isSelected) R.drawable.ic_batch_sel else R.drawable.ic_batch_nor))
            binding?.selectedLine?.visibility = if (info.isSelected) View.VISIBLE else View.GONE
            binding?.tvDesc?.text = info.title
            binding?.tvDiscountPrice?.text = info.amountTotal.toString()
            binding?.tvOriginPrice?.text =
                SpannableStringUtils.getBuilder(info.originalAmountTotal.toString()).strikethrough().build()
            // The original price becomes INVISIBLE rather than GONE, so it keeps its space as an
            // anchor. The tip becomes GONE and takes no space.
            binding?.tvOriginPrice?.visibility =
                if (info.reductionRatio > 0) View.VISIBLE else View.INVISIBLE
            binding?.tvDiscountTip?.visibility = if (info.reductionRatio > 0) View.VISIBLE else View.GONE
            // A reductionRatio of 20 shows "20% " followed by the localized off string. A ratio of
            // zero or less clears the text.
            binding?.tvDiscountTip?.text =
                if (info.reductionRatio > 0) "${info.reductionRatio}% ${resources.getString(R.string.str_player_small_off)}" else ""

            // These margins override what the constraint methods set. In the wide layout, with
            // spacing 12px the price top margin is 12*11/2 = 66 with a discount and 12*7/2 = 42
            // without. In compact mode the original price bottom margin is spacing*4 (48px) with a
            // discount and 0 without.
            if (compactMode == 0) {
                val params = binding?.tvDiscountPrice?.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = (if (info.reductionRatio > 0) spacing * 11 else spacing * 7) / 2


            } else {
                val params = binding?.tvOriginPrice?.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = if (info.reductionRatio > 0) spacing * 4 else 0
            }

            // Only the first bind that has a model logs. Later binds of this view, even with
            // different info, log nothing.
            if (isFirstBind && model != null) {
                isFirstBind = false
                // 多章解锁曝光
               val temp = model.deepClone() as UnlockChapterPagerLogModel
                temp.apply {
                    chapter_action = 1
                    setBalanceEnough(info.isBalanceEnough)
                    unlock_num = info.chapterCount
                    chapters_pos = position
                    changeBatchInfo(info)
                    // 批量购买曝光
                    NRTrackLog.logBatchPurchasePager(bookId, chapterId, this)
                }
            }
        }
    }

    /**
     * Stays true until a bind with a non-null model and info has logged. Nothing shown here sets
     * it back to true.
     */
    var isFirstBind = true

    /**
     * A smallest screen width below 300 selects the compact layout; 300 or more selects the
     * default layout.
     */
    fun updateLayoutMode() {
        val smallestScreenWidth = DeviceUtils.getSmallestScreenWidth(context)
        // Narrow screens stack the prices under the description
        compactMode = if (smallestScreenWidth < 300) 1 else 0

        if (compactMode == 1) {
            applyCompactConstraints()
        } else {
            applyDefaultConstraints()
        }
    }

    /**
     * -1 clears a constraint, as ConstraintLayout's UNSET. Here the description is tied to the
     * item bottom, the discount price sits top-right, the original price sits to its left, and the
     * coins label goes below the discount price.
     */
    fun applyDefaultConstraints() {
        binding!!.apply {
            val originParams = tvDesc.layoutParams as ConstraintLayout.LayoutParams
            val discountParams = tvDiscountPrice.layoutParams as ConstraintLayout.LayoutParams
            val originPriceParams = tvOriginPrice.layoutParams as ConstraintLayout.LayoutParams
            val coinsParams = tvCoinsOrBonus.layoutParams as ConstraintLayout.LayoutParams

            originParams.bottomToBottom = R.id.itemView
            originParams.topMargin = 0

            discountParams.endToEnd = R.id.itemView
            discountParams.topToTop = R.id.itemView
            discountParams.startToEnd = -1
            discountParams.topToBottom = -1
            discountParams.topMargin = spacing * 7 / 2

            originPriceParams.endToStart = R.id.tvDiscountPrice
            originPriceParams.topToTop = R.id.tvDiscountPrice
            originPriceParams.startToEnd = -1
            originPriceParams.topToBottom = -1
            originPriceParams.topMargin = 0
            originPriceParams.bottomToBottom = -1
            originPriceParams.bottomMargin = 0

            coinsParams.endToEnd = R.id.tvDiscountPrice
            coinsParams.topToBottom = R.id.tvDiscountPrice
            coinsParams.startToEnd = -1
            coinsParams.topToTop = -1
            coinsParams.bottomToBottom = -1
            coinsParams.marginStart = 0
        }
    }

    /**
     * The description is freed from the bottom and gets a top margin. The discount price then sits
     * under it, after the selection icon. The original price sits below that and is pinned to the
     * item bottom. The coins label sits to the right of the discount price, centred on it
     * vertically.
     */
    fun applyCompactConstraints() {
        binding!!.apply {
            val originParams = tvDesc.layoutParams as ConstraintLayout.LayoutParams
            val discountParams = tvDiscountPrice.layoutParams as ConstraintLayout.LayoutParams
            val priceDesc = tvOriginPrice.layoutParams as ConstraintLayout.LayoutParams
            val coinsParams = tvCoinsOrBonus.layoutParams as ConstraintLayout.LayoutParams

            originParams.bottomToBottom = -1
            originParams.topMargin = spacing * 4

            discountParams.endToEnd = -1
            discountParams.topToTop = -1
            discountParams.startToEnd = R.id.iv_selected
            discountParams.topToBottom = R.id.tvDesc
            discountParams.topMargin = spacing / 2

            priceDesc.endToStart = -1
            priceDesc.topToTop = -1
            priceDesc.startToEnd = R.id.iv_selected
            priceDesc.topToBottom = R.id.tvDiscountPrice
            priceDesc.topMargin = spacing / 2
            priceDesc.bottomToBottom = R.id.itemView
            priceDesc.bottomMargin = spacing * 4

            coinsParams.endToEnd = -1
            coinsParams.topToBottom = -1
            coinsParams.startToEnd = R.id.tvDiscountPrice
            coinsParams.topToTop = R.id.tvDiscountPrice
            coinsParams.bottomToBottom = R.id.tvDiscountPrice
            coinsParams.marginStart = spacing
        }
    }
}
