// Stand-in for the Sobot customer-service SDK's ScreenUtils (com.sobot.chat.camera.util), which no registry serves here.
// Sizes in pixels, from the display metrics of the context's resources.
package com.sobot.chat.camera.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
