/*
 * Resizes the activity's content to the part of the window left visible by the soft keyboard.
 * assistActivity builds an instance that, when the content frame has a first child, registers a
 * global-layout listener on it; the listener's method reference keeps the instance alive. On each
 * layout pass the visible frame's bottom is compared with the last value, and only on a change is
 * the child's height set to that bottom or back to MATCH_PARENT before a new layout is requested.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Full-screen activities don't resize for the soft keyboard (Android issue 5497): this shrinks the content
 * to the visible area while the keyboard shows, and restores it when it hides.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // With no child, neither the params nor the listener are set, so the resize code never
        // runs against nulls.
        frameLayoutParams = childOfContent == null ? null : (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always applies a height;
        // unchanged passes skip requestLayout, which would otherwise trigger another layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a root view 2000 px tall with the visible bottom at 1200 gives a difference
            // of 800, more than 500, so the height becomes 1200; a bottom at 1950 gives 50 and
            // restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge, not the frame's height, is used so the value is on the same scale as
        // the root view's height in the resize check.
        return r.bottom;
    }
}
