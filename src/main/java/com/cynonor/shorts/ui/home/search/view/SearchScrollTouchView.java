/*
 * A ConstraintLayout that drops the finger-up of a gesture whose horizontal travel since the down
 * exceeds touchSlop pixels. Skipping super on that release stops a sideways swipe over this layout
 * from being handled as a click.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SearchScrollTouchView extends ConstraintLayout {

    public int downX = 0;
    public int upX = 0;
    public int touchSlop = 30;

    public SearchScrollTouchView(@NonNull Context context) {
        super(context);
    }

    public SearchScrollTouchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchScrollTouchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                // Example: down at x=50 and up at x=90 gives 40 > 30, so false is returned. Up at
                // x=70 gives 20, and the event goes to the normal handling.
                if (Math.abs(upX - downX) > touchSlop) {
                    return false;
                }
                break;
        }

        return super.onTouchEvent(event);
    }
}
