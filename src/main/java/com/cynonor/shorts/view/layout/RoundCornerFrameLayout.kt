/*
 * Clips the layout and its children to a rounded rectangle with a 20 dp corner radius, using an
 * outline provider together with clipToOutline.
 */
package com.cynonor.shorts.view.layout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.cynonor.goodfm.utils.DimensionPixelUtil

class RoundCornerFrameLayout @JvmOverloads constructor (
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): FrameLayout(mContext, attrs, defStyleAttr) {


    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline follows the view's current size; a null view yields an empty 0×0
                // rectangle.
                outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, DimensionPixelUtil.dip2px(mContext, 20).toFloat())
            }
        }

        clipToOutline = true
    }
}
