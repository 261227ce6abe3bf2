package com.lib.player.utils;

import android.util.Log;

/** Logcat output of the player module, only while debug is on (PlayerManager sets it). */
public class PlayerLogUtils {
    private static final String TAG = "PlayerLog";
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
