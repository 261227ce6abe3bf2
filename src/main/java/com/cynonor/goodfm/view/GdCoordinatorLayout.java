/*
 * Notifies an optional listener each time the CoordinatorLayout is asked whether to intercept a
 * touch event, while the answer still comes from the base class.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class GdCoordinatorLayout extends  CoordinatorLayout{

    public GdCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public GdCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GdCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnInterceptTouchListener interceptTouchListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Fires once per call, possibly several times in one gesture; the listener receives no
        // event and cannot change the result.
        if(interceptTouchListener != null){
            interceptTouchListener.onIntercept();
        }

        return super.onInterceptTouchEvent(event);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener){

        this.interceptTouchListener = listener;

    }


    public interface OnInterceptTouchListener{

        void onIntercept();

    }
}
