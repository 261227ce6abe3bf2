/*
 * A ViewPager that, at the start of each touch gesture, asks its parent to allow or block
 * interception according to a flag callers set with setRequest. By default, the parent is asked
 * not to intercept.
 */
package com.cynonor.goodfm.view.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FocusViewPager : ViewPager {
    //是否拦截滑动事件  true拦截  false不拦截
    private var disallowIntercept = true

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setRequest(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
    }
}
