// Stand-in for the Sobot customer-service SDK's ScreenUtils (com.sobot.chat.utils), which no registry serves here.
// Sizes in pixels, from the display metrics of the context's resources.
package com.sobot.chat.utils;

import android.app.Activity;
import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
