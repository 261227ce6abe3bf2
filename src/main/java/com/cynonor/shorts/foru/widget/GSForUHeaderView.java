/*
 * Provides a pull-to-refresh header for SmartRefreshLayout with a Lottie animation and a status
 * label, driven entirely by the layout's callbacks. onMoving resets the animation while not
 * refreshing and reports deep user drags to an optional RefreshListener. onStartAnimator shows the
 * loading text and loops the animation; onFinish stops it and restores the pull text 500 ms later.
 * onStateChanged reports a return to the idle state to the listener, and each callback writes a
 * debug log.
 */
package com.cynonor.shorts.foru.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class GSForUHeaderView extends FrameLayout implements RefreshHeader {
    public LottieAnimationView loadingView;

    /**
     * Shows the loading text during a refresh and switches back to the pull prompt after onFinish.
     */
    public TextView tvRefresh;

    /**
     * Stored at onStartAnimator; while it is null, onMoving treats the header as not refreshing.
     */
    public RefreshLayout refreshLayout;

    /**
     * Optional; every use is null-checked, so no callback is sent when it is unset.
     */
    public RefreshListener listener;

    public GSForUHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public GSForUHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSForUHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout's children to this frame.
        View headerView = View.inflate(context, R.layout.gs_view_foru_header, this);

        loadingView = headerView.findViewById(R.id.loading);
        tvRefresh = headerView.findViewById(R.id.tvHeaderRefresh);
    }

    @NonNull
    @Override
    public View getView() {
        return GSForUHeaderView.this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint({"RestrictedApi", "Range"})
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Outside the Refreshing state, every move resets the animation to its first frame.
        if (refreshLayout == null || refreshLayout.getState() != RefreshState.Refreshing) {
            loadingView.setProgress(0f);
        }
        LogUtils.d("XXXX====> onMoving offset = " + offset);
        // Fires only while the user drags and the offset exceeds 150; for example, offset 200
        // calls onPulling(200) and 150 does not. It fires again on each move past that point.
        if (listener != null && isDragging && offset > 150) {
            listener.onPulling(offset);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        LogUtils.d("XXXX====> onReleased height = " + height);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        LogUtils.d("XXXX====> onStartAnimator height = " + height);
        // The loading text comes from the ads library's resources, not from this module's R.
        tvRefresh.setText(getContext().getString(com.lib.ads.R.string.loading));

        this.refreshLayout = refreshLayout;
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingView.playAnimation();
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        LogUtils.d("XXXX====> onAnimationEnd ");
    }

    /**
     * Public so callers can also reset the label to the pull prompt.
     */
    public final void showPullText() {
        tvRefresh.setText(getContext().getString(R.string.str_down_refresh));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        LogUtils.d("XXXX====> onFinish success = " + success);
        // The label changes 500 ms after finish, while the animation stops at once.
        tvRefresh.postDelayed(() -> showPullText(), 500);
        loadingView.setRepeatCount(0);
        loadingView.cancelAnimation();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        LogUtils.d("XXXX====> onStateChanged oldState = " + oldState + ", newState = " + newState);
        // Only the transition to None is reported, and only ever with false; other states produce
        // no callback.
        if (newState == RefreshState.None) {
            if (listener != null) {
                listener.onRefreshStateChanged(false);
            }
        }
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, so onHorizontalDrag stays empty.
        return false;
    }

    // The refresh layout opens the component itself (library 3.x).
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Replaces any previous listener; passing null turns the callbacks off.
     */
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * onPulling receives the drag offset past the 150 threshold; onRefreshStateChanged is only
     * called with false when the header returns to idle.
     */
    public interface RefreshListener {
        void onRefreshStateChanged(boolean refresh);
        void onPulling(int offset);
    }
}
