package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading indicator: a centred spinner that runs while the view is shown. release() stops it for
 * good when the owner goes away.
 */
public class CommonLoading extends FrameLayout {

    public ProgressBar progressBar;

    public CommonLoading(Context context) {
        this(context, null);
    }

    public CommonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    /**
     * Stops the spinner and drops it; the view shows nothing afterwards.
     */
    public void release() {
        if (progressBar != null) {
            progressBar.clearAnimation();
            removeView(progressBar);
            progressBar = null;
        }
    }
}
