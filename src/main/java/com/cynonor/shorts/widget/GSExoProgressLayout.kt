/*
 * After each layout on API 29 and above, marks strips along the left and right edges as excluded
 * from system gestures, so touches there reach this view. The width of each strip is taken from
 * the root window's system gesture insets.
 */
package com.cynonor.shorts.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.widget.RelativeLayout

class GSExoProgressLayout : RelativeLayout {

    private val systemGestureRects: MutableList<Rect> = mutableListOf()

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        // Recomputed after every layout because the rectangles depend on the current size and
        // insets.
        updateGestureExclusionRects()
    }

    // 将左右两侧的系统手势区域排除，避免与系统手势冲突
    private fun updateGestureExclusionRects() {
        // Gesture insets and exclusion rects exist only from Android Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        systemGestureRects.clear()
        val gestureInsets = rootWindowInsets.systemGestureInsets
        // Left strip spans the full height and is as wide as the left gesture inset, for example 0
        // to 40 px for a 40 px inset.
        systemGestureRects.add(Rect(0, 0, gestureInsets.left, height))
        systemGestureRects.add(Rect(right - left - gestureInsets.right, 0, right, height))
        // Assigning the list replaces any rects set before.
        systemGestureExclusionRects = systemGestureRects
    }


}
