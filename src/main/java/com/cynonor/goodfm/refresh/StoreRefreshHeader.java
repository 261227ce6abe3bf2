/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation.
 * Every constructor inflates the same layout and, once the animation view is found, starts
 * playback at once; the refresh layout then drives it through its state callbacks. Reaching the
 * idle state or leaving the window cancels playback, a new pull rewinds it to frame 0, and
 * onStartAnimator plays it again when the refresh begins.
 */
package com.cynonor.goodfm.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class StoreRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Looked up from the inflated layout; every use below checks it for null before calling it.
     */
    public LottieAnimationView animationView;
    public boolean animating;

    public StoreRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public StoreRefreshHeader(Context context, boolean animating) {
        super(context);
        // Assigned before initView, because initView passes this field on to setupAnimation; the
        // other constructors leave it false.
        this.animating = animating;
        initView(context);
    }

    public StoreRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Centers the inflated content inside this LinearLayout, whose default orientation is
        // horizontal.
        setGravity(Gravity.CENTER);
        View.inflate(context, R.layout.refresh_header, this);
        animationView = findViewById(R.id.lottieAnimationView);
        setupAnimation(animating);
    }

    public void setupAnimation(boolean animating) {
        if (animationView != null) {
            // Drops any view animation still attached before the Lottie composition is set.
            animationView.clearAnimation();
            // Loads the animation from the app's assets by file name; REVERSE with INFINITE
            // repeats makes it run forward, then backward, without end, at 0.8 times its authored
            // speed.
            animationView.setAnimation("refresh_header.json");
            animationView.setRepeatMode(LottieDrawable.REVERSE);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setSpeed(0.8f);
            animationView.playAnimation();
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as the user pulls, rather
        // than staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        LogUtils.d(">>>>onStartAnimator");
        if (animationView != null) {
            // Playback may have been cancelled by the None state or by a detach, so it is started
            // again each time the layout begins the refresh animation.
            animationView.playAnimation();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        LogUtils.d(">>>>onFinish");
        return 500;//延迟500毫秒之后再弹回
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None falls into the PullDownToRefresh case on purpose, so going back to idle calls
        // cancelAnimation() and also rewinds the animation to frame 0, ready for the next pull.
        switch (newState) {
            case None:
                LogUtils.d(">>>>None");
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
                // falls through to reset the progress
            case PullDownToRefresh:
                // Only writes the progress when it is not already at the start, so repeated
                // pull-down callbacks skip a needless set.
                if (animationView != null && animationView.getProgress() != 0.0f) {
                    animationView.setProgress(0.0f);
                }
                LogUtils.d(">>>>PullDownToRefresh");
                break;
            case Refreshing:
                LogUtils.d(">>>>refresh");
                break;
            case ReleaseToRefresh:
                LogUtils.d(">>>>ReleaseToRefresh");
                break;
            default:

                break;
        }
    }

    /**
     * Leaving the window runs the same cancelAnimation() call as the None state.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d(">>>>>nDetachedFromWindow");
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }
}
