/*
 * Builds filled rounded-rectangle drawables, optionally with a border. A negative radius returns a
 * bare GradientDrawable with no color, corners or stroke.
 */
package com.cynonor.goodfm.utils;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {
    public static GradientDrawable getGradientDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        if (radius < 0) {
            return drawable;
        }
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable getGradientDrawable(int bColor, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        if (radius < 0) {
            return drawable;
        }
        // The border is 1 pixel wide, drawn in bColor.
        drawable.setStroke(1, bColor);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

}
