package com.cynonor.goodfm.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionPixelUtil {

    // dp to px, rounded to the nearest pixel
    public static int dip2px(Context context, float dpValue) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        float scale = resources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // Kotlin callers pass whole dp values
    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    // Without a context the system display metrics are used.
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // unit is one of TypedValue.COMPLEX_UNIT_*, e.g. COMPLEX_UNIT_SP for text sizes
    public static int getDimensionPixelSize(int unit, float value, Context context) {
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
