/*
 * Wraps a ViewPager2 child and, while forbidden is on, checks each vertical drag before passing
 * the event on, turning off the pager's user input when the finger moves upward. The pager is
 * found once in onFinishInflate, and it and the recorded down point are shared across touch
 * events. A drag left blocked is snapped back to the current page when the finger lifts.
 */
package com.cynonor.shorts.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import com.cynonor.goodfm.utils.LogUtils

class ViewPager2Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var viewPager: ViewPager2? = null // 需要处理的viewPager
    private var downX = 0 // 按下x
    private var downY = 0 // 按下y
    // 是否在垂直滑动时完全禁止用户输入
    var forbidDown = false

    // 是否禁止viewpager2向上滑动
    var forbidden = false
        set(value) {
            field = value
            LogUtils.e("手动切换：forbid= " + value)
            // Only clearing the flag restores input here; setting it leaves input unchanged until
            // the next move.
            if (!field) {
                viewPager?.isUserInputEnabled = true
            }
        }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //不禁止滑动viewpager,正常执行
        if (!forbidden){
            return super.dispatchTouchEvent(ev)
        }

        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                viewPager?.let {
                    if (it.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                        // Screen y grows downward, so a negative delta means an upward drag: down
                        // at y=500 and a move to 450 gives -50, and input is switched off.
                        if ((forbidden) && (endY - downY < 0)) {
                            LogUtils.e("endY =" + (endY - downY) + " ===>禁止向上滑动且向上")
                            viewPager?.isUserInputEnabled = false
                        } else {
                            viewPager?.isUserInputEnabled = true
                        }
                        // This is checked after the up/down choice, so it wins even over a
                        // downward drag; it only takes effect while forbidden is on.
                        if (forbidDown) {
                            viewPager?.isUserInputEnabled = false
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Jumping without animation to the same page drops any partial offset left by the
                // blocked drag; input itself stays off until a later move or the forbidden setter
                // turns it back on.
                if (viewPager?.isUserInputEnabled == false) {
                    val currentItem = viewPager?.currentItem
                    currentItem?.let {
                        viewPager?.setCurrentItem(currentItem, false)
                    }
                    LogUtils.e("endY = 复位！！！")
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // Only direct children are searched; with no ViewPager2 child the field stays null and
            // moves and lifts do nothing.
            if (childAt is ViewPager2) {
                viewPager = childAt
                break
            }
        }

    }
}
