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
        // the guards nested in one click (a store tap, then its launcher) run at the same instant and pass
        if (lastClickTime != 0 && time != lastClickTime && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
