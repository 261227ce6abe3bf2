package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the shorts home container whose swiping can be switched off (setCanScroll(false));
 * setCurrentItem still changes the page.
 */
public class GSScrollableViewPager extends ViewPager {

    //是否允许左右滑动
    public boolean canScroll = true;

    public GSScrollableViewPager(Context context) {
        super(context);
    }

    public GSScrollableViewPager(Context context, AttributeSet attrs) {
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
