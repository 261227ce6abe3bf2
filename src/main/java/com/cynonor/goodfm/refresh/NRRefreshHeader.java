/*
 * A pull-to-refresh header for SmartRefreshLayout that plays the Lottie animation
 * refresh_header.json. The animation starts looping as soon as the header is built and is replayed
 * in onStartAnimator. It is cancelled when the header returns to the idle state or leaves the
 * window, and rewound to its first frame before each new pull. Each constructor runs initView,
 * which inflates R.layout.refresh_header; that layout needs a lottieAnimationView id for any
 * animation to run.
 */
package com.cynonor.goodfm.refresh;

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
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class NRRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * This is null if the inflated layout lacks the id, and each method that touches it checks for
     * null first.
     */
    public LottieAnimationView animationView;
    public NRRefreshHeader(Context context) {
        super(context);
        initView(context);
    }


    public NRRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NRRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View.inflate(context, R.layout.refresh_header,this);
        animationView=findViewById(R.id.lottieAnimationView);
        setupAnimation();
        // The 60 dp minimum height applies even when the inflated content is shorter.
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    /**
     * Reverse mode with infinite repeats plays forward, then backward, without end. Speed 0.8
     * stretches each pass, so a 1000 ms composition takes 1250 ms one way. The constructors call
     * this method, so the animation runs before any refresh starts.
     */
    public void setupAnimation(){
        if(animationView==null){
            return;
        }
        animationView.clearAnimation();
        animationView.setAnimation("refresh_header.json");
        animationView.setRepeatMode(LottieDrawable.REVERSE);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setSpeed(0.8f);
        animationView.playAnimation();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        LogUtils.d(">>>>onStartAnimator");
        if(animationView!=null){
            // playAnimation() is called again here because the header may have called
            // cancelAnimation() on None or on detach since construction.
            animationView.playAnimation();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        LogUtils.d(">>>>onFinish");
        return 500; //延迟500毫秒之后再弹回
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite loop while the header is off screen;
        // onStartAnimator restarts it.
        super.onDetachedFromWindow();
        LogUtils.d(">>>>>nDetachedFromWindow");
        if(animationView!=null){
            animationView.cancelAnimation();
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }



    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate slides the header in at its fixed height.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // The idle state None calls cancelAnimation() and then runs the PullDownToRefresh branch.
        // Both states rewind progress to 0, so every new pull starts from the first frame. The
        // progress check skips a setProgress call when it is already at 0.
        switch (newState) {
            case None:
                LogUtils.d(">>>>None");
                if(animationView!=null){
                    animationView.cancelAnimation();
                }
                // falls through to reset the progress
            case PullDownToRefresh:
                if (animationView != null && animationView.getProgress() !=0) {
                    animationView.setProgress(0f);
                }
                LogUtils.d(">>>>PullDownToRefresh");
                break;
            // Refreshing and ReleaseToRefresh only log; the animation is left as it is.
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

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
