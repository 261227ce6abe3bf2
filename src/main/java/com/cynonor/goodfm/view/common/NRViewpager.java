package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (setCanScroll(false)), e.g. while a page is in
 * edit mode; setCurrentItem still changes the page.
 */
public class NRViewpager extends ViewPager {

    //是否允许左右滑动
    public boolean canScroll = true;

    public NRViewpager(Context context) {
        super(context);
    }

    public NRViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
