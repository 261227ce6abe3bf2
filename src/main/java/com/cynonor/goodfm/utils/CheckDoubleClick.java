package com.cynonor.goodfm.utils;

import android.os.SystemClock;

public class CheckDoubleClick {

    // clicks closer together than this count as one
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;
    // the method that made the last accepted check
    private static String lastCaller;

    /**
     * True when the same method (a click handler or launcher) checks again within
     * MIN_CLICK_DELAY_TIME of the last accepted click; the caller then ignores the click. A page
     * that another method opens after a server answer or the start is no second tap, and passes.
     * A rejected click does not restart the interval. Checks made in the same instant pass.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        StackTraceElement at = new Throwable().getStackTrace()[1];
        String caller = at.getClassName() + "." + at.getMethodName();
        if (lastClickTime != 0 && time > lastClickTime && time - lastClickTime < MIN_CLICK_DELAY_TIME
                && caller.equals(lastCaller)) {
            return true;
        }
        lastClickTime = time;
        lastCaller = caller;
        return false;
    }
}
