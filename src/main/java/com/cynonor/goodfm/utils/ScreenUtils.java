/*
 * Sets system-bar visibility flags on an activity, dialog or view, and reads or sets screen
 * brightness and the screen-off timeout. Every applyDecorUi overload ends in the Window version.
 * That version maps a request code to one of three flag sets, each built on the shared
 * SHOW_BAR_COMMON layout flags. The Activity overload first forces the status-bar-only mode when
 * the activity is in multi-window mode. The brightness setters change only the current window's
 * layout params and leave the system setting alone.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtils {

    public static void applyDecorUi(Dialog dialog, int req) {
        Window window = dialog.getWindow();
        // A dialog that has no window yet is left unchanged.
        if (window == null) {
            return;
        }
        applyDecorUi(window, req);
    }

    public static void applyDecorUi(View target, int req) {
        Context context = target.getContext();
        // Only a context that is itself an Activity is handled; any other context, including a
        // wrapper around an activity, leaves the bars unchanged.
        if (context instanceof Activity) {
            applyDecorUi((Activity) context, req);
        }
    }

    // 0:show bar, 1:hide bar, 2:hide status bar; multi-window mode always hides the status bar
    public static void applyDecorUi(Activity activity, int req) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // isInMultiWindowMode exists from API 24. On those versions a split-screen activity always
        // gets code 2, so the navigation bar is not hidden there whatever was requested.
        if (Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode()) {
            req = 2;
        }
        applyDecorUi(window, req);
    }

    // 0:show bar, 1:hide bar, 2:hide status bar
    public static void applyDecorUi(Window window, int req) {
        View decorView = window.getDecorView();
        // Request codes other than 0, 1 and 2 change nothing.
        if (req == 0) {
            decorView.setSystemUiVisibility(getFlagForShowBar());
        } else if (req == 1) {
            decorView.setSystemUiVisibility(getFlagForHideBar());
        } else if (req == 2) {
            decorView.setSystemUiVisibility(getFlagForHideStatusBar());
        }
    }

    /**
     * Hides both the status bar and the navigation bar; the sticky immersive flag in
     * SHOW_BAR_COMMON lets a swipe reveal them for a while.
     */
    public static int getFlagForHideBar() {
        return SHOW_BAR_COMMON | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    public static int getFlagForHideStatusBar() {
        return SHOW_BAR_COMMON | View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    public static int getFlagForShowBar() {
        // In show mode the status bar is still hidden when DeviceUtils.isDisableImmersivePhone()
        // is true, which makes the result equal to getFlagForHideStatusBar().
        return DeviceUtils.isDisableImmersivePhone() ? SHOW_BAR_COMMON | View.SYSTEM_UI_FLAG_FULLSCREEN : SHOW_BAR_COMMON;
    }

    /**
     * The layout flags keep content laid out full screen behind the bars and stable as they appear
     * or disappear, so switching between the three modes does not resize the content.
     */
    private static final int SHOW_BAR_COMMON = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;


    /**
     * 获取系统的屏幕亮度
     */
    public static int getSystemScreenBrightness(Context context) {
        // 255 / 2 is integer division, so 127 is returned when the setting cannot be read.
        int screenBrightness = 255 / 2;
        try {
            screenBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception localException) {
        }
        return screenBrightness;
    }

    public static int getSystemScreenOffTimeOut(Activity activity) throws Settings.SettingNotFoundException {
        // Any exception while reading is swallowed and -1 is returned.
        int screenOffTime = -1;
        try {
            screenOffTime = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception localException) {
        }
        return screenOffTime;
    }

    public static boolean setSystemScreenOffTimeOut(Activity activity
            , int screenOffValue) {
        boolean result = false;
        // Writing a system setting can throw, for example without permission to modify settings;
        // any exception leaves the result false.
        try {
            result = Settings.System.putInt(activity.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, screenOffValue);
        } catch (Exception localException) {
        }
        return result;
    }

    /**
     * 设置屏幕亮度
     */
    public static void setAppScreenBrightnes(Activity activity, int brightness) {
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // -1 passes -1.0F, the layout-params value that turns the window override off so the
        // system brightness applies again.
        float f = -1.0F;
        if (brightness == -1) {
            localLayoutParams.screenBrightness = f;
        } else {
            // Zero and negative values are raised to 1 so the window is never fully dark. The
            // 0–255 value is then scaled to 0–1, e.g. 128 → 0.502.
            if (brightness <= 0) {
                brightness = 1;
            }
            localLayoutParams.screenBrightness = (brightness / 255.0F);
        }
        // The edited params take effect only once they are set back on the window.
        localWindow.setAttributes(localLayoutParams);
    }


    /**
     * 通过修改WindowManager.LayoutParams.screenBrightness 属性，修改当前Activity亮度
     */
    public static void changeAppScreenBrightnes(Activity activity
            , int brightness /* 0-100 */) {
        WindowManager.LayoutParams localLayoutParams = activity.getWindow()
                .getAttributes();
        // A percentage is scaled to 0–1, e.g. 40 → 0.4.
        localLayoutParams.screenBrightness = (brightness / 100.0F);
        activity.getWindow().setAttributes(localLayoutParams);
    }

    public static void updateScreenBrightnessMask(Activity activity, int screenBrightness) {
        // Clamps to 5–100: values under 10 become 5 and values over 100 become 100. For example, 7
        // → 5 → 0.05 brightness, and 150 → 100 → 1.0.
        screenBrightness = screenBrightness < 10 ? 5 : (screenBrightness > 100 ? 100 : screenBrightness);
        changeAppScreenBrightnes(activity, screenBrightness);
    }
}
