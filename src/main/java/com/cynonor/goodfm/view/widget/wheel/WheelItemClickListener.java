/*
 * Reports a tap on a RecyclerView row by its adapter position. A gesture detector with long press
 * turned off returns true only when a single tap ends. onInterceptTouchEvent passes events to the
 * detector only while a row lies under the touch point. When a tap is recognized, it calls
 * onItemClick and takes over the event.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WheelItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public GestureDetectorCompat gestureDetector;

    public WheelItemClickListener(Context context) {
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The child check runs first, so touches outside every row never reach the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            onItemClick(rv.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    public abstract void onItemClick(int position);
}
