/*
 * Opens screens outside the app: the store listing, web pages, deep links, social-app profiles and
 * the notification settings. It can also restart the app at MainActivity. Each opener builds an
 * ACTION_VIEW or settings Intent with FLAG_ACTIVITY_NEW_TASK and calls startActivity. Most openers
 * catch the failure and fall back, usually to openBrowser, so a missing target app leads to a web
 * page instead of a crash. openBrowser is the only place the common header is attached, and only
 * when asked. resetMainActivity clears caches and the player, reapplies the saved language and
 * relaunches the home screen.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.cache.MMCache;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.home.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IntentUtils {

    /**
     * Open  google play app store
     *
     * @param mContext
     */
    public static void launchGooglePlayAppDetail(Context mContext) {
        if (mContext == null) return;

        try {
            String appPackageName = mContext.getPackageName();
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }

            if (DeviceUtils.isAppInstalled(mContext, "com.android.vending")) {
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setPackage("com.android.vending");
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(goToMarket);
            } else {
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(goToMarket);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a destroyed activity or an empty url, and logs instead of throwing when no
     * app can handle the url.
     */
    public static void openBrowser(Activity activity, String url, boolean json) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // json  add json header
        if(json){
            // The common header is URL-encoded and set as the json query value, so a header
            // {"a":1} becomes json=%7B%22a%22%3A1%7D. If encoding fails, the url is used
            // unchanged.
            String jsonStr = Global.getCommonHeader();
            try {
                url = StringUtil.putUrlValue(url, "json", URLEncoder.encode(jsonStr, "UTF-8"));
            } catch (UnsupportedEncodingException ignore) {
            }
        }

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void openDeepLink(Activity activity, String link, boolean json) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        if (TextUtils.isEmpty(link)) {
            return;
        }

        // 直接判断是否是浏览器链接
        // 若是，直接走浏览器逻辑
        if (link.startsWith("http") || link.startsWith("https")) {
            // The "http" prefix test also matches https links, so every web URL takes this path
            // and gets the json header when json is true.
            openBrowser(activity, link, json);
            return;
        }

        // 否则，当做deeplink打开
        try {
            // Any other scheme is handed to the system. startActivity throws when nothing handles
            // it, which triggers the browser fallback with the same link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(link));
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            // 安装指定应用失败的话，直接open browser
            openBrowser(activity, link, json);
        }
    }

    /**
     * Empty ids and urls are replaced by defaults before the app or the browser is tried.
     */
    public static void openFBPage(Activity activity, String FBPageId, String requestUrl) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        if (TextUtils.isEmpty(FBPageId)) {
            FBPageId = "FB_PAGE_ID_PLACEHOLDER";
        }

        if (TextUtils.isEmpty(requestUrl)) {
            requestUrl = "https://www.facebook.com/example.page";
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getPackageInfo throws NameNotFoundException when the package is absent. A missing
            // app therefore lands in the catch, and requestUrl opens in the browser without the
            // json header.
            PackageInfo InstPackInfo = activity.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            if (null != InstPackInfo)
                intent.setPackage("com.facebook.katana");

            intent.setData(Uri.parse("fb://page/" + FBPageId));
            activity.startActivity(intent);
        } catch (Exception e) {
            openBrowser(activity, requestUrl, false);
        }
    }


    /**
     * The app is given requestUrl itself as data, so the same URL serves both the app and the
     * browser fallback.
     */
    public static void openInsPage(Activity activity, String appPageId, String requestUrl) {
        if (TextUtils.isEmpty(requestUrl))
            requestUrl = "https://www.instagram.com/example.page";
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        try {
            PackageManager pm = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            PackageInfo InstPackInfo = pm.getPackageInfo("com.instagram.android", 0);
            if (null != InstPackInfo)
                intent.setPackage("com.instagram.android");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(requestUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            openBrowser(activity, requestUrl, false);
        }
    }


    /**
     * 打开通知栏设置
     *
     * @param activity
     */
    public static void openNotifyPage(Activity activity) {
        // activity must be non-null. On API 26+ the package goes through
        // Settings.EXTRA_APP_PACKAGE; older releases get plain "app_package" and "app_uid" extras.
        Intent intent = new Intent();
        final String pkg = activity.getPackageName();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback reuses the same intent, so the earlier extras stay attached. This
            // second startActivity is not caught, so a failure here reaches the caller.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", pkg, null));
            activity.startActivity(intent);
        }
    }


    public static void openTTPage(Activity activity, String userProfile, String requestUrl) {
        if (TextUtils.isEmpty(userProfile))
            userProfile = "TIKTOK_USER_ID_PLACEHOLDER";

        if (TextUtils.isEmpty(requestUrl))
            requestUrl = "https://www.tiktok.com/@example.page";

        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        try {
            PackageManager pm = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            PackageInfo InstPackInfo = null;
            // The absence of the first package is swallowed here so the second package can be
            // tried. If that one is also missing, its NameNotFoundException reaches the outer
            // catch and requestUrl opens in the browser.
            try {
                InstPackInfo = pm.getPackageInfo("com.ss.android.ugc.trill", 0);
            } catch (PackageManager.NameNotFoundException ignore) {
            }
            if (null != InstPackInfo) {
                intent.setPackage("com.ss.android.ugc.trill");
            } else {
                InstPackInfo = pm.getPackageInfo("com.zhiliaoapp.musically", 0);
                if (null != InstPackInfo) intent.setPackage("com.zhiliaoapp.musically");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("snssdk1180://user/profile/" + userProfile));
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            openBrowser(activity, requestUrl, false);
        }
    }

    /**
     * google app store to download
     *
     * @param activity
     */
    public static void openVending(BaseActivity activity) {
        try {
            String packageName = activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * reset caches and player, then relaunch MainActivity
     *
     * @param mActivity
     */
    public static void resetMainActivity(BaseActivity mActivity) {
        // Cache clearing is passed to NRSchedulers.child as a Runnable. The saved playback state
        // and the player are reset directly by the following lines.
        NRSchedulers.child(
                new Runnable() {
                    @Override
                    public void run() {
                        MMCache.clear();
                        DBCache.getInstance().dealAllChannel();
                        DBCache.getInstance().deleteCache("navList");
                    }
                }
        );
        SpData.savePlayBookTypeAndId(1, "");
        SpData.savePlayBookTypeAndId(5, "");
        // The player is reset, released and stopped in that order before the new activity starts.
        PlayerManager.getInstance().reset();
        PlayerManager.getInstance().release();
        PlayerManager.getInstance().stopPlayer();
        // Reapplies the saved language to the application context so MainActivity is created with
        // that locale.
        LanguageUtils.attachBaseContext(mActivity);
        AttributeHelper.getHelper().clearPendingClip();
        mActivity.clearOtherStacks("MainActivity");
        // NEW_TASK | CLEAR_TASK finishes every activity in the existing task and starts
        // MainActivity as its root. overridePendingTransition(0, 0) then suppresses the switch
        // animation.
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(0, 0);
    }
}
