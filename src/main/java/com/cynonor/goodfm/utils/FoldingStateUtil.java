/*
 * Classifies a Jetpack FoldingFeature into posture checks; a null feature makes each check false.
 */
package com.cynonor.goodfm.utils;

import androidx.window.layout.FoldingFeature;

public class FoldingStateUtil {
    /**
     * A half-opened vertical hinge counts as book mode; a horizontal one counts as tabletop.
     */
    public static boolean isBookMode(FoldingFeature foldingFeature){
        return foldingFeature != null
                && foldingFeature.getState() == FoldingFeature.State.HALF_OPENED
                && foldingFeature.getOrientation() == FoldingFeature.Orientation.VERTICAL;
    }
    public static boolean isTableTopMode(FoldingFeature foldingFeature){
        return foldingFeature != null
                && foldingFeature.getState() == FoldingFeature.State.HALF_OPENED
                && foldingFeature.getOrientation() == FoldingFeature.Orientation.HORIZONTAL;
    }

    /**
     * Requires a flat state and that the feature splits the window into separate areas.
     */
    public static boolean isSeparating(FoldingFeature foldingFeature){
        return foldingFeature != null
                && foldingFeature.getState() == FoldingFeature.State.FLAT
                && foldingFeature.isSeparating();
    }
}
