/*
 * Extends RecyclerView with over-scroll effects turned off, helpers that install a linear or grid
 * layout manager, and a filter on which touch moves may start a drag. onInterceptTouchEvent
 * records where the tracked pointer went down. On each move it compares the offset from that point
 * with touchSlop and the layout manager's scroll directions. It hands the event to RecyclerView
 * only when a drag may start or is already running. touchSlop follows RecyclerView's own slop
 * through setScrollingTouchSlop.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NRHorizontalRecyclerView extends RecyclerView {
    /**
     * Id of the pointer whose offset is measured; it stays -1 until the first ACTION_DOWN, and
     * findPointerIndex finds no pointer for -1.
     */
    public int activePointerId = -1;
    /**
     * Pixels a move must exceed before a drag may start; this class assigns it only in
     * setScrollingTouchSlop.
     */
    public int touchSlop;
    /**
     * Rounded start position of the tracked pointer. It is reset on ACTION_DOWN,
     * ACTION_POINTER_DOWN and when the tracked pointer goes up.
     */
    public int downX;
    public int downY;


    public NRHorizontalRecyclerView(Context context) {
        super(context);
        initOverScrollMode(context);
    }

    public NRHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOverScrollMode(context);
    }

    public NRHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initOverScrollMode(context);
    }

    /**
     * 设置回弹去掉模式
     */
    private void initOverScrollMode(Context context) {
        // OVER_SCROLL_NEVER removes the glow or stretch effect shown when the list is pulled past
        // an end.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setVerticalGridManager(int spanCount) {
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), spanCount); // (Context context, int spanCount)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }


    public void setGridManager(int spanCount) {
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), spanCount); // (Context context, int spanCount)
        // In horizontal orientation spanCount is the number of rows, and columns of that many
        // items scroll sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // The switch copies the slop RecyclerView now uses into touchSlop, so the intercept check
        // measures with the same threshold; other constants leave touchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    /**
     * 水平滑动
     */
    public void setHorizontalLayout() {
        // 设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 设置为横向滑动
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // 设置布局管理器
        setLayoutManager(layoutManager);


    }


    /**
     * 决定当前View是拦截touch事件还是交由子View处理
     * 拦截touch事件后将事件交由 RecyclerView#onTouchEvent 来处理。
     * 否则的话交由子View处理，自身的 RecyclerView#onTouchEvent 不会被调用。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        switch (action) {
            // 按下事件
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the cast rounds a non-negative coordinate to the nearest
                // pixel, e.g. 12.6 becomes 13.
                downX = (int) (ev.getX() + 0.5F);
                downY = (int) (ev.getY() + 0.5F);
                return super.onInterceptTouchEvent(ev);

            // 新增一个触点
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The new finger becomes the tracked one and its own position the new start, so
                // offsets never mix two fingers.
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                downX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5F);
                downY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(ev);

            case MotionEventCompat.ACTION_POINTER_UP:
                // The tracked pointer lifted: track a remaining one from where it is now.
                if (MotionEventCompat.getPointerId(ev, actionIndex) == activePointerId) {
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newIndex);
                    downX = (int) (MotionEventCompat.getX(ev, newIndex) + 0.5F);
                    downY = (int) (MotionEventCompat.getY(ev, newIndex) + 0.5F);
                }
                return super.onInterceptTouchEvent(ev);

            // 移动事件
            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(ev, index) + 0.5F);
                final int y = (int) (MotionEventCompat.getY(ev, index) + 0.5F);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - downX;
                    final int dy = y - downY;
                    boolean startHorizontalScroll = false;
                    if (getLayoutManager().canScrollHorizontally()) {
                        // Sideways moves must pass the slop and be at least as large as the
                        // vertical move, unless the manager also scrolls vertically. With slop 8
                        // on a horizontal-only list, dx 20 and dy 30 pass the slop but lose to dy,
                        // so no horizontal drag starts.
                        if (Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || getLayoutManager().canScrollVertically())) {
                            startHorizontalScroll = true;
                        }
                    }

                    boolean startVerticalScroll = false;
                    if (getLayoutManager().canScrollVertically()) {
                        if (Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || getLayoutManager().canScrollHorizontally())) {
                            startVerticalScroll = true;
                        }
                    }
                    // Returning false without calling super keeps small or off-axis moves from
                    // RecyclerView, so the children keep the gesture.
                    if (startHorizontalScroll || startVerticalScroll) {
                        return super.onInterceptTouchEvent(ev);
                    } else {
                        return false;
                    }
                } else {
                    // Once RecyclerView is dragging, every move goes to it so the scroll
                    // continues.
                    return super.onInterceptTouchEvent(ev);
                }

            // 其他事件
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
