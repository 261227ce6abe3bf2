package com.cynonor.goodfm.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Linear layout that keeps a gesture for its own scrolling children: when a touch starts on a
 * child that is scrolled away from its top, the parents (e.g. a SwipeBackLayout) are asked not to
 * intercept it, so dragging down scrolls the list instead of closing the sheet.
 */
public class FocusLinearLayout extends LinearLayout {

    public FocusLinearLayout(Context context) {
        super(context);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScrollUpAt(this, ev.getX(), ev.getY()));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when a view under (x, y) of the group, or the group itself, can still scroll up.
     */
    public static boolean canScrollUpAt(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || x < child.getLeft() || x >= child.getRight()
                    || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            if (child.canScrollVertically(-1)) {
                return true;
            }
            if (child instanceof ViewGroup
                    && canScrollUpAt((ViewGroup) child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }
}
