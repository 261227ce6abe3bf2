/*
 * Tints a view's background from an image. averageColor samples the bitmap on a grid of roughly 16
 * by 16 points and averages the red, green and blue channels, ignoring alpha.
 * setLinearGradientBitmap then fades that colour from opaque at the top to fully transparent at
 * the bottom.
 */
package com.cynonor.goodfm.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class PaletteHelper {

    // Sets on view a top-to-bottom gradient from the bitmap's average colour to transparent.
    public static void setLinearGradientBitmap(Bitmap bitmap, View view) {
        if (bitmap == null || view == null || bitmap.isRecycled()) {
            return;
        }
        int color = averageColor(bitmap);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color, Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))});
        view.setBackground(drawable);
    }

    private static int averageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return Color.BLACK;
        }
        // Step is a sixteenth of the size, at least 1; width 100 gives step 6, sampling x = 0, 6,
        // …, 96, which is 17 columns.
        int stepX = Math.max(1, width / 16);
        int stepY = Math.max(1, height / 16);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        // n is at least 1 because width and height are positive, so the division never divides by
        // zero.
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
