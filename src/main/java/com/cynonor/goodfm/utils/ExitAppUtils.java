/*
 * Exposes one eagerly created shared instance with a public last-exit timestamp and an empty exit
 * hook.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;

public class ExitAppUtils {

    public static ExitAppUtils instance = new ExitAppUtils();

    public long lastExitTime = 0;

    public static ExitAppUtils getInstance(){
        return instance;
    }

    public void onExitRequested(Activity activity) {
        // 不做处理
    }

}
