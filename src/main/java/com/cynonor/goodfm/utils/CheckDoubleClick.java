package com.cynonor.goodfm.utils;

import android.os.SystemClock;

public class CheckDoubleClick {

    // clicks closer together than this count as one
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    /**
     * True when called again within MIN_CLICK_DELAY_TIME of the last accepted click; the caller
     * then ignores the click. A rejected click does not restart the interval.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // A check made again within the same click (time unchanged, e.g. an overload calling the
        // next one) is the same click, not a second one.
        if (lastClickTime != 0 && time > lastClickTime && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
