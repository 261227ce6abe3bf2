/*
 * A bottom sheet behavior whose dragging can be switched off and which makes its own interception
 * decision for moves. It records the raw position at touch down. An upward move is never
 * intercepted, and a downward move larger than the sideways one is intercepted while draggable.
 * All other events go to BottomSheetBehavior only while draggable.
 */
package com.cynonor.goodfm.view.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V>{
    private var draggable = true

    var downX = 0
    var downY = 0

    constructor() : super() {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * 是否允许上下拖动
     *
     * @param draggable
     */
    override fun setDraggable(draggable: Boolean) {
        // Stores the flag here without calling super, so it acts only through this class's
        // interception checks.
        this.draggable = draggable
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX.toInt()
                downY = ev.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // Compares against the touch-down y; for example, down at 500 and now at 420 gives
                // 80 > 0, an upward move, which is never intercepted even when draggable.
                if (downY - ev.rawY.toInt() > 0) { //上拉
                    return false
                }
                if(draggable && downY - ev.rawY.toInt() < 0){
                    // For example, 100 px down and 30 px sideways intercepts, while 120 px
                    // sideways falls through to the check below.
                    if(Math.abs(downY - ev.rawY.toInt()) > Math.abs(downX - ev.rawX.toInt())){
                        return true
                    }
                }
            }
        }
        return if (draggable) {
            super.onInterceptTouchEvent(parent, child, ev)
        } else {
            false
        }
    }

    interface ScrollListener {
        fun onScrollEnabledChanged(enabled: Boolean)
    }
}
