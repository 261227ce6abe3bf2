/*
 * A load-more footer for SmartRefreshLayout that loops a Lottie animation while loading and swaps
 * it for a no-more-data text once the list is exhausted. onStartAnimator stores the layout, and
 * onMoving then reads it to leave a running load animation alone. setNoMoreData toggles the two
 * inflated views. R.layout.refresh_footer must contain the ids ivRefresh and noMoreData, or the
 * lookups return null.
 */
package com.cynonor.goodfm.refresh;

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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class NRRefreshFooter extends FrameLayout implements RefreshFooter {
    /**
     * This starts false, so the two views keep the layout's initial visibility until
     * setNoMoreData(true) is first called.
     */
    public boolean noMoreData=false;
    public LottieAnimationView loadingView;
    public TextView noMoreDataView;
    /**
     * This is null until the first onStartAnimator call; onMoving treats null as not loading.
     */
    public RefreshLayout refreshLayout;
    public NRRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public NRRefreshFooter(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NRRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's views directly to the footer.
        View view=View.inflate(context, R.layout.refresh_footer,this);
        loadingView=view.findViewById(R.id.ivRefresh);
        noMoreDataView=view.findViewById(R.id.noMoreData);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        refreshLayout=layout;
        // Infinite repeats keep the animation looping for the whole load, until onFinish stops it.
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The repeat count is reset before cancelling. Returning 0 gives no extra delay before the
        // footer springs back.
        loadingView.setRepeatCount(0);
        loadingView.cancelAnimation();
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While not loading, dragging pins the animation at 70% progress as a still frame. During
        // Loading the running animation is left alone.
        if (refreshLayout == null || refreshLayout.getState() != RefreshState.Loading) {
            loadingView.setProgress(0.7f);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public boolean setNoMoreData(boolean finished) {
        // Views change only when the flag flips, so repeated calls with the same value do nothing.
        // Switching back to false shows the loader without playing it; onStartAnimator plays it on
        // the next load.
        if (this.noMoreData != finished) {
            this.noMoreData = finished;
            if (finished) {
                noMoreDataView.setVisibility(VISIBLE);
                loadingView.setRepeatCount(0);
                loadingView.cancelAnimation();
                loadingView.setVisibility(GONE);
            } else {
                loadingView.setVisibility(VISIBLE);
                noMoreDataView.setVisibility(GONE);
            }
        }
        return true;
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
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
