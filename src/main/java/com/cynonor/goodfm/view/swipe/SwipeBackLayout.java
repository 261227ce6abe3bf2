/*
 * Lets the first child be dragged along one axis with ViewDragHelper and decides on release
 * whether it slides out or back. Touches go through onInterceptTouchEvent and onTouchEvent to the
 * helper. Its DragCallback limits the child to the chosen direction and reports the offset as
 * fractions of the child's size. On release it starts a settle animation that computeScroll
 * advances each frame. The rest position originLeft/originTop is read from the child after each
 * layout, and all clamping and release checks are measured from it.
 */
package com.cynonor.goodfm.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Frame whose content (its first child) can be dragged away to close the page or sheet that owns
 * it. The drag direction is set with setDirectionMode: FROM_LEFT (1), FROM_RIGHT (2),
 * FROM_TOP (4: dragged down, the default) or FROM_BOTTOM (8: dragged up). Released past a third of
 * its size or with a fling, the content slides out and the listener gets
 * onViewSwipeFinished(view, true); the owner then finishes or dismisses itself. Otherwise it slides
 * back and the listener gets false.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * directionMode is matched against these constants one at a time with ==, not tested as bit
     * flags.
     */
    public static final int FROM_LEFT = 1;
    public static final int FROM_RIGHT = 2;
    public static final int FROM_TOP = 4;
    public static final int FROM_BOTTOM = 8;

    /**
     * Callers implement the two events under different names; each default hands the event on to
     * the next spelling, so whichever method an implementation overrides is called once.
     */
    public interface OnSwipeBackListener {
        /**
         * @param fractionX horizontal offset of the content, as a fraction of its width (0..1)
         * @param fractionY vertical offset of the content, as a fraction of its height (0..1)
         */
        default void onViewPositionChanged(View view, float fractionX, float fractionY) {
            onSwipePositionChanged(view, fractionX, fractionY);
        }

        default void onSwipePositionChanged(View view, float fractionX, float fractionY) {
            onSwipeProgress(view, fractionX, fractionY);
        }

        /**
         * End of the progress chain: an implementation that overrides none of the three methods
         * gets no progress events.
         */
        default void onSwipeProgress(View view, float fractionX, float fractionY) {
        }

        /**
         * @param isEnd true when the content left the screen and the page should close
         */
        default void onViewSwipeFinished(View view, boolean isEnd) {
            onSwipeFinished(view, isEnd);
        }

        /**
         * End of the finish chain; with neither finish method overridden, the result is dropped.
         */
        default void onSwipeFinished(View view, boolean isEnd) {
        }
    }

    public final ViewDragHelper dragHelper;
    public int directionMode = FROM_TOP;
    public boolean enableGesture = true;
    public OnSwipeBackListener swipeBackListener;
    public View contentView;
    /**
     * Rest position of the content, refreshed on each layout; the clamp bounds and release
     * thresholds are relative to it.
     */
    public int originLeft;
    public int originTop;
    //超过内容尺寸的这个比例松手即关闭
    public float finishFactor = 1f / 3;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1f keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        swipeBackListener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first child is draggable; with no child, both touch handlers fall back to plain
        // FrameLayout behaviour.
        contentView = getChildCount() > 0 ? getChildAt(0) : null;
        if (contentView != null) {
            originLeft = contentView.getLeft();
            originTop = contentView.getTop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || contentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // The helper returns true once a drag passes the touch slop on an axis with a drag range,
        // taking the rest of the gesture from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, which the helper needs
        // in order to track the drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the content one step of the settle animation; posting another
        // frame keeps computeScroll running until the animation ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    public final boolean isHorizontal() {
        return directionMode == FROM_LEFT || directionMode == FROM_RIGHT;
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (directionMode == FROM_LEFT) {
                // Example for FROM_LEFT with originLeft 0 and width 400: left is held within
                // 0..400, so the content can move right but never left of its rest position.
                return Math.max(originLeft, Math.min(left, originLeft + child.getWidth()));
            }
            if (directionMode == FROM_RIGHT) {
                return Math.min(originLeft, Math.max(left, originLeft - child.getWidth()));
            }
            // In any other mode the horizontal position stays pinned at the origin.
            return originLeft;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (directionMode == FROM_TOP) {
                return Math.max(originTop, Math.min(top, originTop + child.getHeight()));
            }
            if (directionMode == FROM_BOTTOM) {
                return Math.min(originTop, Math.max(top, originTop - child.getHeight()));
            }
            return originTop;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A zero range on an axis keeps ViewDragHelper from capturing a drag along it over
            // clickable children, so only the chosen axis can start a swipe.
            return isHorizontal() ? child.getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return isHorizontal() ? 0 : child.getHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (swipeBackListener != null) {
                // A zero size gives 0 instead of a division by zero. Example: a height of 1000
                // with top 250 below originTop gives fy 0.25.
                float fx = changedView.getWidth() == 0 ? 0 : Math.abs(left - originLeft) / (float) changedView.getWidth();
                float fy = changedView.getHeight() == 0 ? 0 : Math.abs(top - originTop) / (float) changedView.getHeight();
                swipeBackListener.onViewPositionChanged(changedView, fx, fy);
            }
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int finalLeft = originLeft;
            int finalTop = originTop;
            boolean close;
            switch (directionMode) {
                case FROM_LEFT:
                    // Closes on a fling in the closing direction faster than the helper's minimum
                    // velocity, or when the offset passes finishFactor of the size; either one
                    // alone is enough.
                    close = xvel > dragHelper.getMinVelocity() || child.getLeft() - originLeft > child.getWidth() * finishFactor;
                    if (close) finalLeft = originLeft + child.getWidth();
                    break;
                case FROM_RIGHT:
                    close = -xvel > dragHelper.getMinVelocity() || originLeft - child.getLeft() > child.getWidth() * finishFactor;
                    if (close) finalLeft = originLeft - child.getWidth();
                    break;
                case FROM_BOTTOM:
                    close = -yvel > dragHelper.getMinVelocity() || originTop - child.getTop() > child.getHeight() * finishFactor;
                    if (close) finalTop = originTop - child.getHeight();
                    break;
                case FROM_TOP:
                default:
                    // Example: a height of 900 and finishFactor 1/3 give a 300 px threshold, so a
                    // slow release 320 px below originTop slides the content to originTop + 900.
                    close = yvel > dragHelper.getMinVelocity() || child.getTop() - originTop > child.getHeight() * finishFactor;
                    if (close) finalTop = originTop + child.getHeight();
                    break;
            }
            final boolean isEnd = close;
            // settleCapturedViewAt only starts the animation; invalidate leads to computeScroll,
            // which drives it frame by frame.
            dragHelper.settleCapturedViewAt(finalLeft, finalTop);
            invalidate();
            post(new Runnable() {
                @Override
                public void run() {
                    // The Runnable re-posts itself while the settle animation runs, so the
                    // listener hears the result only after the content has stopped at its final
                    // position.
                    if (dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
                        post(this);
                        return;
                    }
                    if (swipeBackListener != null) {
                        swipeBackListener.onViewSwipeFinished(child, isEnd);
                    }
                }
            });
        }
    }
}
