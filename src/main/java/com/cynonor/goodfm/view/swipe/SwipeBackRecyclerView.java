package com.cynonor.goodfm.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a swipe-to-close container: while it is scrolled away from its top it keeps
 * the gesture for itself; at the top the parent may take a drag to close the page.
 */
public class SwipeBackRecyclerView extends RecyclerView {

    public SwipeBackRecyclerView(Context context) {
        super(context);
    }

    public SwipeBackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the list out vertically, one row under the other.
     */
    public void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1));
        }
        return super.dispatchTouchEvent(ev);
    }
}
