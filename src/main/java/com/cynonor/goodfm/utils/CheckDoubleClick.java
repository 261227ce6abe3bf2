package com.cynonor.goodfm.utils;

import android.os.SystemClock;

public class CheckDoubleClick {

    // clicks closer together than this count as one
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    /**
     * True when called again within MIN_CLICK_DELAY_TIME of the last accepted click; the caller
     * then ignores the click. A rejected click does not restart the interval. Checks made in the
     * same instant (a launcher called from a click handler that checked already) pass.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time > lastClickTime && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
