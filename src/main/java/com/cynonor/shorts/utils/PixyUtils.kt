package com.cynonor.shorts.utils

import android.content.Context

/** dp to px for the context's display, rounded to the nearest pixel. */
fun dp2px(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
