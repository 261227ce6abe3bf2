/*
 * A text view that always reports itself focused, so focus-driven behavior such as marquee
 * scrolling runs without real focus.
 */
package com.cynonor.goodfm.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    /**
     * A null context throws at construction because of the !! cast.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    override fun isFocused(): Boolean {
        return true
    }
}
