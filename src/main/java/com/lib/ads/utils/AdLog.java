package com.lib.ads.utils;

import android.util.Log;

/**
 * Debug logging for the ad library, under one tag. Nothing is written unless the tag is loggable
 * at DEBUG level (for example after "adb shell setprop log.tag.AdLog DEBUG").
 */
public class AdLog {

    private static final String TAG = "AdLog";

    public static boolean isDebuggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String msg) {
        if (isDebuggable()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (isDebuggable()) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebuggable()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
