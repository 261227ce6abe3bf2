/*
 * Small validation helpers for activity state, password format and a loose email check.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class CheckUtils {
    public static boolean activityIsNotDestroy(Activity activity) {
        return !activityIsDestroy(activity);
    }
    public static boolean activityIsDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;
        // 6 to 18 ASCII letters or digits, rejecting values made only of digits or only of
        // letters; e.g. abc123 passes, 123456 fails.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");
        return pattern.matcher(password).matches();
    }

    public static boolean isEmail(String strEmail) {
        if (TextUtils.isEmpty(strEmail)) {
            return false;
        } else {
            if (strEmail.length() > 6 && strEmail.contains("@")) {
                return true;
            }
            return false;
        }
    }
}
