package com.cynonor.goodfm.utils;

import android.util.Log;

/**
 * Debug logging; nothing is written unless debug mode is on (AppContext.initAppConfig sets it from
 * the developer-mode setting).
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    // logcat cuts a single entry at about 4 KB, so longer messages are split
    private static final int MAX_LENGTH = 3 * 1024;

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebuggable() {
        return debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    // the "med" channel: messages under their own tag, for tracing a flow
    public static void med(String msg) {
        if (debug) {
            Log.d("med", String.valueOf(msg));
        }
    }

    public static void logLongMsg(String tag, String msg) {
        if (!debug) {
            return;
        }
        String text = String.valueOf(msg);
        while (text.length() > MAX_LENGTH) {
            Log.d(tag, text.substring(0, MAX_LENGTH));
            text = text.substring(MAX_LENGTH);
        }
        Log.d(tag, text);
    }
}
