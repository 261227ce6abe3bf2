/*
 * Extends RecyclerView with three boolean flags read from XML when built, an optional
 * GnFastScroller created from skin-resolved thumb drawables, and helpers for vertical linear or
 * grid layout managers. onInterceptTouchEvent records where the tracked pointer went down. On each
 * move it lets RecyclerView see the event only when the offset passes touchSlop in a direction the
 * layout manager scrolls, or when a drag is already running. touchSlop mirrors RecyclerView's slop
 * through setScrollingTouchSlop.
 */
package com.cynonor.goodfm.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.GnFastScroller;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.SkinUtils;

public class NRRecyclerView extends RecyclerView {

    /**
     * Id of the tracked pointer; -1 until the first ACTION_DOWN, a value findPointerIndex does not
     * match.
     */
    public int activePointerId = -1;
    /**
     * Slop in pixels for the intercept check; this class assigns it only in setScrollingTouchSlop.
     */
    public int touchSlop;
    /**
     * Rounded start position of the tracked pointer. It is reset on ACTION_DOWN,
     * ACTION_POINTER_DOWN and when the tracked pointer goes up.
     */
    public int downX;
    public int downY;

    /**
     * 从AttributeSet读取的属性
     */
    public boolean fastScrollEnabled;
    public boolean fastScrollTrackVisible;
    //是否弹窗使用
    public boolean useDialogThumb;


    public NRRecyclerView(@NonNull Context context) {
        super(context);
        readAttributes(context,null);
    }

    public NRRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public NRRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }


    /**
     * 读取attrs
     */
    public final void readAttributes (Context context,@Nullable AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.NRRecyclerView,0,0);
        if(a!=null){
            // The indices are positions in R.styleable.NRRecyclerView: 0 feeds fastScrollEnabled,
            // 1 useDialogThumb and 2 fastScrollTrackVisible; any attribute left out reads as
            // false.
            fastScrollEnabled = a.getBoolean(0,false);
            fastScrollTrackVisible = a.getBoolean(2,false);
            useDialogThumb = a.getBoolean(1,false);
            // The TypedArray must not be read after recycle.
            a.recycle();
        }

        if(fastScrollEnabled){
            Resources resources = getContext().getResources();

            // The vertical thumb takes the dialog drawable only when useDialogThumb is set; either
            // id first passes through SkinUtils.Companion.getTargetRes2. The resource must inflate
            // to a StateListDrawable or the cast throws ClassCastException.
            StateListDrawable verticalThumbDrawable = (StateListDrawable) resources.getDrawable(useDialogThumb ? SkinUtils.Companion
                    .getTargetRes2(R.drawable.thumb_drawable_dialog) : SkinUtils.Companion
                    .getTargetRes2(R.drawable.thumb_drawable));
            Drawable verticalTrackDrawable = resources.getDrawable(R.drawable.line_drawable);
            // The horizontal thumb always takes the non-dialog drawable, and both tracks load the
            // same line resource.
            StateListDrawable horizontalThumbDrawable = (StateListDrawable) resources.getDrawable(SkinUtils.Companion
                    .getTargetRes2(R.drawable.thumb_drawable));
            Drawable horizontalTrackDrawable  = resources.getDrawable(R.drawable.line_drawable);

            // This runs from every constructor, so the fast scroller exists before any layout
            // manager or adapter is set.
            initFastScroller(verticalThumbDrawable,verticalTrackDrawable,horizontalThumbDrawable,horizontalTrackDrawable);
        }
    }



    /**
     * 垂直滑动
     */
    public void setVerticalLayout() {
        // 设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 设置为纵向滑动
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // 设置布局管理器
        setLayoutManager(layoutManager);

    }

    /**
     * 初始化FastScroller，使用SDK源码扩展
     */
    @SuppressLint("VisibleForTests")
    public void initFastScroller(StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable){
        Resources resources = getContext().getResources();
        // The new scroller is not stored here; it receives this view, the four drawables and three
        // pixel sizes. getDimensionPixelSize rounds and keeps a nonzero size at least one pixel,
        // while getDimensionPixelOffset truncates.
        new GnFastScroller(this, verticalThumbDrawable, verticalTrackDrawable, horizontalThumbDrawable, horizontalTrackDrawable,
                resources.getDimensionPixelSize(R.dimen.fastscroll_default_thickness),
                resources.getDimensionPixelSize(R.dimen.fastscroll_minimum_range),
                resources.getDimensionPixelOffset(R.dimen.fastscroll_margin));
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
            case MotionEvent.ACTION_DOWN:
                // 按下事件
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the cast rounds a non-negative coordinate to the nearest
                // pixel, e.g. 40.5 becomes 41.
                downX = (int) (ev.getX() + 0.5F);
                downY = (int) (ev.getY() + 0.5F);
                return super.onInterceptTouchEvent(ev);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // 新增一个触点
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                downX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5F);
                downY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(ev);

            case MotionEventCompat.ACTION_POINTER_UP:
                // The tracked pointer lifted: track a remaining one from where it is now.
                if (MotionEventCompat.getPointerId(ev, actionIndex) == activePointerId) {
                    // If index 0 lifted, index 1 remains; otherwise index 0 does.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newIndex);
                    downX = (int) (MotionEventCompat.getX(ev, newIndex) + 0.5F);
                    downY = (int) (MotionEventCompat.getY(ev, newIndex) + 0.5F);
                }
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_MOVE:
                // 移动事件
                final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // No tracked pointer in this event, so the move is not intercepted.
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
                        // A horizontal drag may start when |dx| passes the slop and is at least
                        // |dy|, or as soon as it passes the slop when the manager scrolls both
                        // ways. The vertical check mirrors it: with slop 8 on a vertical list, dy
                        // 12 and dx 30 pass the slop but lose to dx, so nothing starts.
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
                    if (startHorizontalScroll || startVerticalScroll) {
                        return super.onInterceptTouchEvent(ev);
                    } else {
                        // Returning false without calling super keeps this move from
                        // RecyclerView's own drag detection, and the children keep the gesture.
                        return false;
                    }
                } else {
                    // An active drag gets every move so it continues.
                    return super.onInterceptTouchEvent(ev);
                }

            default:
                // 其他事件
                return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * 设置网格布局
     */
    public void setGridLayout(int spanCount) {
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), spanCount); // (Context context, int spanCount)
        // Vertical orientation puts spanCount items in each row, with rows scrolling up and down.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                // The switch copies the slop RecyclerView now uses, so the intercept check shares
                // its threshold; other constants leave touchSlop unchanged.
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }


}
