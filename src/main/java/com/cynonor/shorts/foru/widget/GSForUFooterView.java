/*
 * Provides a load-more footer for SmartRefreshLayout that plays a Lottie animation. The layout
 * calls onStartAnimator when loading begins, which stores the layout and starts an endless loop;
 * onFinish stops the loop. While the layout is not in the Loading state, onMoving pins the
 * animation to a fixed frame, so dragging shows a still image. Several callbacks are empty because
 * this footer has nothing to do at those points.
 */
package com.cynonor.shorts.foru.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cynonor.goodfm.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class GSForUFooterView extends FrameLayout implements RefreshFooter {
    /**
     * Found by id ivRefresh in the inflated gs_lottie_loading_view layout.
     */
    public LottieAnimationView loadingView;

    /**
     * Null until the first onStartAnimator; onMoving treats null the same as a layout that is not
     * loading.
     */
    public RefreshLayout refreshLayout;

    public GSForUFooterView(Context context) {
        this(context, null, 0);
    }

    public GSForUFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSForUFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout's children to this frame, so
        // findViewById below searches them.
        View headerView = View.inflate(context, R.layout.gs_lottie_loading_view, this);

        loadingView = headerView.findViewById(R.id.ivRefresh);
    }

    @NonNull
    @Override
    public View getView() {
        // The layout inserts this frame itself as the footer view.
        return GSForUFooterView.this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Outside loading, the animation is held at 70% on every move; during loading, the running
        // loop is left alone.
        if (refreshLayout == null || refreshLayout.getState() != RefreshState.Loading) {
            loadingView.setProgress(0.7f);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        this.refreshLayout = refreshLayout;
        // The loop keeps running until onFinish resets the repeat count and cancels it.
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingView.playAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        loadingView.setRepeatCount(0);
        loadingView.cancelAnimation();
        // Returning 0 asks the layout to close the footer without an extra delay.
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false means this footer does not handle the no-more-data state.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, so the empty onHorizontalDrag does nothing.
        return false;
    }

    // The refresh layout opens the component itself (library 3.x).
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
