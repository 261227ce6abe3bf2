/*
 * Click listener whose default onClick plays a long-press haptic, ignoring the global haptic
 * setting.
 */
package com.cynonor.shorts.widget

import android.view.HapticFeedbackConstants
import android.view.View

interface OnClickHapticListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
}
