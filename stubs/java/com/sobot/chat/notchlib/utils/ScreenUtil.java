// Stand-in for the Sobot customer-service SDK's ScreenUtil (com.sobot.chat.notchlib.utils), which no registry serves here.
package com.sobot.chat.notchlib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * Width and height of the screen in pixels, from the display metrics of the context's resources.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
