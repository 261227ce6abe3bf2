package com.cynonor.shorts.view.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shorts section's swipe-to-close frame: the same layout as the audio side's
 * com.cynonor.goodfm.view.swipe.SwipeBackLayout (drag the content away to close the panel).
 */
public class SwipeBackLayout extends com.cynonor.goodfm.view.swipe.SwipeBackLayout {

    /**
     * Listener of this layout; its events are those of the audio side's listener.
     */
    public interface OnSwipeBackListener extends com.cynonor.goodfm.view.swipe.SwipeBackLayout.OnSwipeBackListener {
    }

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
