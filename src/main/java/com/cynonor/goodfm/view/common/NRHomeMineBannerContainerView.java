package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Frame around the profile page's banner. A tap that a child (the banner) takes, down and up
 * without moving past the touch slop, is reported to the container listener; drags still reach
 * the banner, so it keeps paging. A tap no child takes goes to this view's own click listener.
 */
public class NRHomeMineBannerContainerView extends FrameLayout {

    public interface OnContainerClickListener {
        void onContainerClick();
    }

    public OnContainerClickListener containerClickListener;
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean maybeTap;
    //本次手势由自身处理（没有子 View 消费）
    public boolean selfHandled;

    public NRHomeMineBannerContainerView(Context context) {
        this(context, null);
    }

    public NRHomeMineBannerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnContainerClickListener(OnContainerClickListener listener) {
        containerClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                maybeTap = true;
                selfHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    maybeTap = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (maybeTap && !selfHandled && containerClickListener != null) {
                    containerClickListener.onContainerClick();
                }
                maybeTap = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                maybeTap = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selfHandled = true;
        }
        return super.onTouchEvent(event);
    }
}
