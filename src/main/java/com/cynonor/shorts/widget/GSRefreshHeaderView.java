/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation from an inflated
 * layout. The refresh layout drives it through these callbacks: onMoving holds the animation at
 * progress zero while the user drags, onStartAnimator loops it once refreshing begins, and
 * onFinish stops it. onStartAnimator keeps the RefreshLayout it receives, so later onMoving calls
 * can tell an active refresh, where the progress is left alone, from a plain drag.
 */
package com.cynonor.shorts.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cynonor.goodfm.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class GSRefreshHeaderView extends FrameLayout implements RefreshHeader {

   public LottieAnimationView lottieView;
   public RefreshLayout refreshLayout;

    public GSRefreshHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public GSRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View headView = View.inflate(context, R.layout.gs_view_refresh_lottie_layout, this);
        // View.inflate with this as root attaches the layout and returns this, so the lookup
        // searches this view's own children.
        lottieView = (LottieAnimationView)headView.findViewById(R.id.ivRefresh_head);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint({"RestrictedApi", "Range"})
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Before the first refresh starts, refreshLayout is null, so any movement resets progress.
        // During Refreshing the looping animation is left to run while the header moves.
        if (refreshLayout == null || refreshLayout.getState() != RefreshState.Refreshing) {
            // 下拉时重置进度为 0
            lottieView.setProgress(0);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    // The refresh layout opens the component itself (library 3.x).
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        this.refreshLayout = layout;
        // INFINITE keeps the animation looping until onFinish resets the count and cancels it.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The method returns 0, so the layout starts closing the header with no extra delay after
        // the animation stops.
        lottieView.setRepeatCount(0);
        lottieView.cancelAnimation();
        return 0; // 刷新结束
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
