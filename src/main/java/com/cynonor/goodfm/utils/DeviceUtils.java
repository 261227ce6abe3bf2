/*
 * Gathers device and display helpers: navigation bar presence, screen size in pixels and dp,
 * status bar height, process and package checks, and a per-device immersive-mode blocklist.
 * Several width checks share a 560dp threshold. isPhone and isWidthMode use screenWidthDp, which
 * changes with orientation. isnNeedForbidX and fold_ use smallestScreenWidthDp, which does not.
 * getStatusBarHeight() stores its result in the static statusBarHeight, so later calls skip the
 * lookup. The remaining methods split a row width into a column count and spacing, and format
 * timestamps as dates or "N units" elapsed text.
 */
package com.cynonor.goodfm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 界面大小等适配工具类
 */
public class DeviceUtils {

    /**
     * Status bar height in pixels, stored by getStatusBarHeight(). -1 means it has not been read
     * yet.
     */
    public static int statusBarHeight = -1;

    /**
     * Matched exactly, case included, against Build.MODEL in isDisableImmersivePhone.
     */
    public final static String[] disableImmersiveModels = new String[]{
            "vivo Y85A",
            "MI 8"
    };

    /**
     * Matched exactly, case included, against Build.MANUFACTURER in isDisableImmersivePhone.
     */
    public final static String[] disableImmersiveManufacturers = new String[]{
            "vivo"
    };

    /**
     * 是否存在底部导航栏
     */
    public static boolean bottomNavigationBarExist(Activity baseActivity) {
        //虚拟按键是否存在
        boolean bottomNavigationBarState = false;

        //获取屏幕高度
        WindowManager windowManager = baseActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Real metrics cover the full panel, while getMetrics below excludes the system bar area.
        // Any shortfall in width, as with a side bar in landscape, or in height means a bar is
        // present. Example: a real height of 2400 against an app height of 2280 gives true.
        display.getRealMetrics(outMetrics);

        int heightPixels = outMetrics.heightPixels;
        int widthPixels = outMetrics.widthPixels;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        //获取内容展示高度
        int heightPixels2 = metrics.heightPixels;
        int widthPixels2 = metrics.widthPixels;

        if (widthPixels - widthPixels2 > 0) {
            bottomNavigationBarState = true;
        } else if (heightPixels - heightPixels2 > 0) {
            bottomNavigationBarState = true;
        }
        return bottomNavigationBarState;
    }

    public static int getScreenHeight(Activity activity) {
        if (activity == null) return 0;
        // Height in pixels from the resources' display metrics. A null activity or null metrics
        // gives 0.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        if (dm != null) {
            return dm.heightPixels;
        }
        return 0;
    }

    public static float getDensity(BaseActivity baseActivity) {
        DisplayMetrics metrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    public static String getPackName(Context context) {
        String pName;
        try {
            // Returns null instead of throwing if the context fails.
            pName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
            pName = null;
        }
        return pName;
    }

    /**
     * the top line screen model
     *
     * @param context
     * @return
     */
    public static boolean isPhone(Context context) {
        // A null context counts as a phone.
        if (context == null) {
            return true;
        } else {
            int dp = context.getResources().getConfiguration().screenWidthDp;
            LogUtils.e("====>screenWidthDp =" + dp);
            // Below 560dp width is a phone. isWidthMode uses the opposite test (at least 560), so
            // the two always disagree for a non-null context.
            if (dp < 560) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isWidthMode(Context context) {
        int dp = context.getResources().getConfiguration().screenWidthDp;
        boolean isWidthMode = false;
        if (dp >= 560) {
            isWidthMode = true;
        }
        return isWidthMode;
    }

    public static int getScreenWidthDP(Context context) {
        int dp = context.getResources().getConfiguration().screenWidthDp;

        return dp;
    }

    public static int getSmallestScreenWidth(Context context) {
        int dp = context.getResources().getConfiguration().smallestScreenWidthDp;

        return dp;
    }

    /**
     * if just width device but not foldable
     *
     * @param context
     * @return
     */
    public static boolean isnNeedForbidX(Context context) {
        // smallestScreenWidthDp is the shorter side, so rotating the device does not change this
        // result. fold_ applies the same rule.
        int dp = context.getResources().getConfiguration().smallestScreenWidthDp;
        LogUtils.e("====>smallestScreenWidthDp =" + dp);
        if (dp < 560) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * compute moreThan16To9
     * { 560 dp: Large screens (e.g. 7" tablets)
     * 480 dp: Small tablets, large phones
     * 360 dp: Typical phones
     */
    public static boolean moreThan16To9(Context context) {
        int width = context.getResources().getConfiguration().screenWidthDp;
        int height = context.getResources().getConfiguration().screenHeightDp;
        // Example: 360 x 780 dp gives 2.17, which exceeds 16/9 (1.78), so the result is true. A
        // width of 0 divides to Infinity, or to NaN when the height is also 0.
        float ratio = (float) height / width;
        return ratio > 16f / 9f;
    }


    public static int getHeightReturnInt() {
        // Uses the application-wide WindowManager. Returns 0 if the service is unavailable.
        WindowManager wm = (WindowManager) AppConst.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getHeight();
        }
        return 0;
    }

    public static int getWidthReturnInt() {
        WindowManager wm = (WindowManager) AppConst.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getWidth();
        }
        return 0;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        try {
            // Reads the internal dimen id by reflection and converts it to pixels for this
            // context. Any failure returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public static int getStatusBarHeight() {
        try {

            // Any stored value other than -1 is returned as is, including 0.
            if (statusBarHeight != -1) {
                return statusBarHeight;
            } else {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = AppConst.getApp().getResources().getDimensionPixelSize(x);
            }
            // A non-positive reflection result falls back to the public identifier lookup, and
            // that result is stored.
            if (statusBarHeight <= 0) {
                statusBarHeight = getStatusBarHeightByIdentifier();
            }
            return statusBarHeight;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // On an exception the fallback value is returned but not stored, so the next call tries
        // reflection again.
        return getStatusBarHeightByIdentifier();
    }

    /**
     * status bar height
     *
     * @return
     */
    public static int getStatusBarHeightByIdentifier() {
        int result = 0;

        // getIdentifier returns 0 when the resource is absent, which leaves the result at 0.
        int resourceId = AppConst.getApp().getResources().getIdentifier("status_bar_height", "dimen",
                "android");

        if (resourceId > 0) {
            result = AppConst.getApp().getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static boolean isMainProcess(Context context) {
        try {
            // True only when the current process name equals the package name. Any exception, such
            // as a null process list, gives false.
            return TextUtils.equals(getPackName(context), getCurProcessName(context));
        } catch (Exception exception) {
            return false;
        }
    }

    public static boolean hasPreferredApplication(Context context, Intent intent) { //该函数若检查出很多的可用的Activity都可以响应意图，那么resolveActivity返回的是：ResolverActivity，这个Activity询问用户：接下来用什么来执行。？
        boolean hasPreferred = false;
        try {
            final ResolveInfo resolveInfo = context.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Any exception from the lookup is swallowed and the method returns false.
            if (resolveInfo != null && resolveInfo.activityInfo != null && resolveInfo.activityInfo.packageName != null) {
                hasPreferred = true;
            }
        } catch (Exception e) {

        }
        return hasPreferred;
    }

    public static boolean fold_(Context context) {
        int dp = context.getResources().getConfiguration().smallestScreenWidthDp;
        LogUtils.e("====>smallestScreenWidthDp =" + dp);
        if (dp < 560) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据包名判断某一个app是否安装
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any failure, including NameNotFoundException for an absent package, reports the app
            // as not installed.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception exception) {
            return false;
        }
        return true;
    }

    public static boolean isLandScreen(BaseActivity baseActivity) {
        WindowManager wm = baseActivity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        boolean isLand = false;
        // A square display counts as portrait.
        if (display.getWidth() > display.getHeight()) {
            isLand = true;
        }
        return isLand;
    }

    private static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the name of the entry whose pid matches this process, or null if none does.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Android 9 及以下，名单中的机型或厂商不使用沉浸式
     *
     * @return
     */
    public static boolean isDisableImmersivePhone() {
        // Applies only up to API 28 (Android 9). Newer versions always return false. Models are
        // checked before manufacturers.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            for (String item : disableImmersiveModels) {
                if (TextUtils.equals(android.os.Build.MODEL, item)) {
                    return true;
                }
            }
            for (String item : disableImmersiveManufacturers) {
                if (TextUtils.equals(android.os.Build.MANUFACTURER, item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns {spanCount, spacing}. The input pair comes back unchanged unless width and
     * imageWidth + imgHrDp are positive and the leftover width exceeds spanCount.
     */
    public static int[] getSpanCountArray(int spanCount, int width, int imageWidth, int imgHrDp) {
        int imgWidth = imageWidth + imgHrDp;
        int intervalSpace = width % imgWidth;
        if (!(width > 0 && imgWidth > 0 && intervalSpace > spanCount)) {
            return new int[]{spanCount, imgHrDp};
        }
        int newSpanCount = spanCount;
        // Example: width 400, imageWidth 100, imgHrDp 20 and spanCount 2 give imgWidth 120 and
        // leftover 40 (> 2). Then 400 / 120 = 3, so the column count becomes 3. A quotient of 1 or
        // less keeps the given spanCount.
        int quotient = width / imgWidth;
        if (quotient > 1) {
            newSpanCount = quotient;
        }
        // With a single column there is no gap to widen, so the spacing is kept.
        int newImgHrDp = newSpanCount > 1 ? imgHrDp + (intervalSpace * (imgHrDp / imgWidth)) / (newSpanCount - 1) : imgHrDp;
        return new int[]{newSpanCount, newImgHrDp};

    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd
     *
     * @param millis unit:ms
     */
    public static String getRealTime(long millis) {
        // 0 maps to "". The date uses the default time zone.
        if (millis == 0) {
            return "";
        }
        Date date = new Date(millis);
        String chinaFormat = "yyyy-MM-dd";
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat(chinaFormat);
        return dateFormat.format(date);
    }

    /**
     * @param millis unit:ms
     * @return e.g. "Sep 02, 2012 14:05:16"
     */
    public static String getUSFormatTime(long millis) {
        if (millis == 0) {
            return "";
        }
        Date date = new Date(millis);
        // %tb is the abbreviated month, %<td the two-digit day, %<tY the year and %<tT is
        // HH:mm:ss. The "<" reuses the same date argument each time.
        String formatString = "%tb %<td, %<tY %<tT";
        String result = String.format(Locale.US, formatString, date);
        return result;
    }

    public static String getTimeBeforeAccurate(Context context, long millis) {
        // Months count as 30 days and years as 360 days. Example: a diff of 10 days has no year or
        // month, gives day = 10 >= 7 and week = 1, so the result is "1 " plus the singular week
        // string. A future timestamp gives a negative diff, which falls through to "just now".
        long diff = System.currentTimeMillis() - millis;
        long year = diff / (12 * 30 * 24 * 60 * 60 * 1000L);
        if (year > 0) {
            return year == 1 ? year + " " + StringUtil.getStrWithResId(context, R.string.str_year) : year + " " + StringUtil.getStrWithResId(context, R.string.str_years);
        }
        long month = diff / (30 * 24 * 60 * 60 * 1000L);
        if (month > 0) {
            return month == 1 ? month + " " + StringUtil.getStrWithResId(context, R.string.str_month) : month + " " + StringUtil.getStrWithResId(context, R.string.str_months);
        }
        long day = diff / (24 * 60 * 60 * 1000);
        if (day >= 7) {
            long week = day / 7;
            return week == 1 ? week + " " + StringUtil.getStrWithResId(context, R.string.str_week) : week + " " + StringUtil.getStrWithResId(context, R.string.str_weeks);
        }
        if (day > 0) {
            return day == 1 ? day + " " + StringUtil.getStrWithResId(context, R.string.str_day) : day + " " + StringUtil.getStrWithResId(context, R.string.str_days);
        }
        long hours = diff / (60 * 60 * 1000);
        if (hours > 0) {
            return hours == 1 ? hours + " " + StringUtil.getStrWithResId(context, R.string.str_hour) : hours + " " + StringUtil.getStrWithResId(context, R.string.str_hours);
        }
        long minutes = diff / (60 * 1000);
        if (minutes > 0) {
            return minutes == 1 ? minutes + " " + StringUtil.getStrWithResId(context, R.string.str_min) : minutes + " " + StringUtil.getStrWithResId(context, R.string.str_mins);
        }
        long s = diff / 1000;
        if (s > 0) {
            return s == 1 ? s + " " + StringUtil.getStrWithResId(context, R.string.str_sec) : s + " " + StringUtil.getStrWithResId(context, R.string.str_secs);
        }
        return "just now";
    }

}
