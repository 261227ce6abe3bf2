/*
 * A seek bar that also schedules a redraw of itself on the next animation frame whenever one of
 * its drawables reports a change.
 */
package com.cynonor.goodfm.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class PlayerSeekBar : AppCompatSeekBar {

    /**
     * The shorter constructors pass null attributes and style 0 on to the three-argument one.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun invalidateDrawable(dr: Drawable) {
        postInvalidateOnAnimation()
        super.invalidateDrawable(dr)
    }

}
