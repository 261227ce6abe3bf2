/*
 * Shared holder for the running countdown timer and a weak reference to the TextView it writes.
 */
package com.cynonor.goodfm.utils

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference

class CountDownUtils {

    companion object {
        var mCountDownTimer: CountDownTimer? = null
        var mViewReference: WeakReference<TextView>? = null
    }

}
