/*
 * A NestedScrollView that declines to intercept a gesture once its pointer has moved more than
 * touchSlop pixels sideways from where it went down, so children keep horizontal drags. In every
 * other case NestedScrollView's own interception decides. The down position must be recorded
 * first, because each move is measured against it.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class SearchNestedScrollView extends NestedScrollView {

    public int downX = 0;
    public int moveX = 0;
    public int downY = 0;
    public int moveY = 0;
    /**
     * Fixed threshold in raw screen pixels, not scaled by density.
     */
    public int touchSlop = 30;

    public SearchNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public SearchNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal drags are not intercepted
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                // Example: down at x=200 and move at x=240 gives 40 > 30, so false is returned.
                // Vertical distance plays no part in this test.
                if (Math.abs(moveX - downX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
