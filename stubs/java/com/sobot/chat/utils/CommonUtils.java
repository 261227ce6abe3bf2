// Stand-in for the Sobot customer-service SDK's CommonUtils (com.sobot.chat), which no registry serves here.
package com.sobot.chat.utils;

import android.content.Context;
import android.provider.Settings;

public class CommonUtils {

    /**
     * The device's Android id, or "" without a context.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
