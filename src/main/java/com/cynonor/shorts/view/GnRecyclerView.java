/*
 * A RecyclerView that starts intercepting a drag only once the tracked pointer has moved past the
 * touch slop along an axis the layout manager can scroll. That way a child moving along the other
 * axis keeps the gesture. Down, pointer-down and pointer-up events record which pointer to follow
 * and where it started, and ACTION_MOVE measures against that start. touchSlop is set in
 * setScrollingTouchSlop; while it is 0, any movement counts as past the slop.
 */
package com.cynonor.shorts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GnRecyclerView extends RecyclerView {

    /**
     * −1 means no pointer has been tracked yet.
     */
    public int activePointerId = -1;

    public int downX;
    public int downY;

    public int touchSlop;

    public GnRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 rounds non-negative coordinates to the nearest pixel, e.g. 10.6
                // becomes 11.
                downX = (int)(e.getX() + 0.5f);
                downY = (int)(e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The newest pointer becomes the tracked one, and the start point resets to where
                // it touched down.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                downX = (int)(MotionEventCompat.getX(e, actionIndex) + 0.5f);
                downY = (int)(MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_UP:
                // The active pointer lifted: track a remaining one from where it is now.
                if (MotionEventCompat.getPointerId(e, actionIndex) == activePointerId) {
                    // With two pointers, if index 0 lifts the tracking moves to index 1, otherwise
                    // to index 0.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(e, newIndex);
                    downX = (int)(MotionEventCompat.getX(e, newIndex) + 0.5f);
                    downY = (int)(MotionEventCompat.getY(e, newIndex) + 0.5f);
                }
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                int index = MotionEventCompat.findPointerIndex(e, this.activePointerId);
                // The tracked pointer is not in this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once RecyclerView is already dragging, the slop check is skipped and the
                // decision is left to it.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - downX;
                    final int dy = y - downY;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;

                    // Example with only horizontal scrolling, slop 8, dx 12, dy 20: dx passes the
                    // slop, but |dx| < |dy| and vertical scrolling is off, so this gesture is not
                    // taken. If both axes can scroll, passing the slop on either axis is enough.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop &&
                            (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop &&
                            (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Even when the slop test passes, RecyclerView's own result decides whether
                    // the event is intercepted.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setScrollingTouchSlop(final int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves touchSlop as it was; super is called first, so RecyclerView
        // applies the constant too.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
        }
    }

}
