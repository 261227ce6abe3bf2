/*
 * Gathers device, app and locale facts for request headers and analytics, and switches the stored
 * session from one user to another. Most getters cache their result in a public static field or in
 * SpData the first time they succeed. An empty string or a sentinel number means the value is not
 * known yet, so only the first call does the system lookup. getSign and getH5HeaderData combine
 * several of these values with the stored token into a signed header. storeUserInfo and
 * clearUserInfo rewrite the user id and token, push them into the HttpGlobal headers, wipe cached
 * book data on a background thread, and announce the change through RxBus events.
 */
package com.cynonor.goodfm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lib.http.HttpGlobal;
import com.lib.http.utils.SystemUtils;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.cache.MMCache;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.manager.CacheManager;
import com.cynonor.goodfm.helper.NativeResponseHelper;
import com.cynonor.goodfm.helper.UserAttributionHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.message.MobileDataLayerUtils;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.config.GSAppConst;
import com.solbeno.security.NRSecurityNative;
import com.solbeno.security.ProductLine;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class AppUtils {
    public static String language = "";
    public static String currentTimeZone = "";
    public static String localTime = "";
    /**
     * Stays 0 until getAppVersionCode or getAppVersionName reads the package info; either method
     * fills both version fields.
     */
    public static int appVersionCode;
    public static String appVersionName = "";
    /**
     * 0 means no usable network or not yet checked, 1 means mobile data and 2 means Wi-Fi.
     */
    public static int networkType = 0;
    /**
     * 0 means not yet checked, 1 means notifications are enabled and 2 means they are disabled.
     */
    public static int notifySwitch = 0;
    public static String lastPackage = "";
    public static String sensorTime = "";
    public static int showKeyboardStatus = 0;
    public static String tcStatus = "";
    /**
     * Starts as null rather than an empty string; TextUtils.isEmpty treats both as not yet loaded.
     */
    public static String installTime; // 安装时间
    public static String lastUpdateTime; // 升级时间
    /**
     * -2 means the availability check has not run yet; any status code the check returns is
     * greater than -2 and gets cached.
     */
    public static int googlePlayServicesAvailable = -2;
    /**
     * -1 means the fold check has not run yet, 1 means the device reported the fold feature and 0
     * means it did not.
     */
    public static int oppoFoldStatus = -1;
    public static String ua = "";
    public static String pkna = "";
    public static String appVersion = "";

    /**
     * Files and databases are wiped on a background thread while preferences and headers are reset
     * right here; the bus events are posted on the main thread once the deletes finish.
     */
    public static void clearUserInfo() {
        NRSchedulers.child(() -> {
            String defaultPath = FileUtils.getAppRootFilePath();
            FileUtils.delAllFile(defaultPath);
            defaultPath = FileUtils.getAppRootDirPath();
            FileUtils.delAllFile(defaultPath);
            CacheManager.getInstance().deleteAll();
            FileUtils.delete(AppConst.getApp().getApplicationContext().getCacheDir());
            FileUtils.delete(AppConst.getApp().getExternalCacheDir());
            FileUtils.delete("/data/data/" + AppConst.getApp().getPackageName() + "/app_webview");
            Glide.get(AppConst.getApp().getApplicationContext()).clearDiskCache();
            DBUtils.getBookInstance().deleteAllBook();
            DBUtils.getChapterInstance().deleteAllChapter();
            DBUtils.getBookMarkInstance().deleteAllMark();
            DBUtils.getSearchInstance().clearHistory();
            DBUtils.getBookInstance().detachBook();
            MMCache.clear();
            DBCache.getInstance().deleteAll();
            NRSchedulers.main(() -> {
                RxBus.getDefault().post(new BusEvent(10008));
                RxBus.getDefault().post(new BusEvent(10009));
                RxBus.getDefault().post(new BusEvent(10039));
            });
        });

        // The player is reset before it is released, so playback stops before its resources are
        // freed.
        PlayerManager.getInstance().reset();
        PlayerManager.getInstance().release();
        MemberManager.Companion.getInstance().reset();
        LogUtils.d("Alex-AutoPlay clear saved bookId.");
        SpData.savePlayBookTypeAndId(1, "");
        SpData.setUserId("");
        SpData.setUserToken("");
        SpData.setSignReminderTime(0);
        SpData.setFcmIsPush(false);
        SpData.setLoginStatus(false);
        SpData.setIsBookInit(false);
        SpData.setIsGSBookInit(false);
        // Both headers are read back from SpData just after the token and user id were cleared, so
        // later requests use the cleared values instead of the old credentials.
        HttpGlobal.getInstance().setHeader("Authorization", SpData.getUserToken());
        HttpGlobal.getInstance().setHeader("userId", SpData.getUserId());
    }

    /**
     * 对比版本号前部分值
     *
     * @param length 比较版本长度
     */
    public static int compareVersion(String version1, String version2, int length) {
        // Identical strings return 0 at once and skip the split and parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        int i = 0;
        int diff = 0;
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        int minLength = Math.min(version1Array.length, version2Array.length);
        // Only the first length segments are compared, and never more than the shorter version
        // has, so "1.2" against "1.2.3" returns 0.
        minLength = Math.min(minLength, length);

        // The loop stops at the first segment whose numeric difference is non-zero and returns it.
        // For example, "2.4.1" against "2.6.0" with length 3 gives 0, then -2, so the result is
        // -2. A segment that is not a number throws NumberFormatException.
        while (i < minLength && (diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i])) == 0) {
            i++;
        }
        return diff;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Global.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static String getAndroidID() {
        // The id is persisted in SpData, so once it is generated every later call and launch
        // returns the same value.
        String androidId = SpData.getAndroidID();
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        String secureId = Settings.Secure.getString(AppConst.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LogUtils.d("androidID1: " + androidId);

        // androidId为null或用该id有碰撞风险
        if (TextUtils.isEmpty(secureId) || TextUtils.equals("9774d56d682e549c", secureId)) {
            // An empty or listed ANDROID_ID is replaced by a random UUID; because the result is
            // saved, the randomness happens only once.
            androidId = UUID.randomUUID().toString();
        } else {
            // 返回长度为32位的唯一标识
            androidId = new UUID(secureId.hashCode(), ((long) secureId.hashCode() << 32)).toString();
        }

        LogUtils.d("androidID2: " + androidId);

        // Removing the four dashes from the 36-character UUID text leaves 32 hex characters.
        androidId = androidId.replace("-", "");

        SpData.setAndroidID(androidId);
        return androidId;
    }

    public static String getAndroidOsVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    public static String getAppVersion(Context context) {
        // The name is cached, and the fixed fallback below is cached too, so a failed lookup is
        // never retried.
        if (!TextUtils.isEmpty(appVersion)) return appVersion;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "2.4.1.1141";
        }
        return appVersion;
    }


    public static int getAppVersionCode() {
        // The cache is trusted only once the code is positive, so while the lookup keeps failing
        // every call retries it and returns 0.
        if (appVersionCode > 0) return appVersionCode;
        try {
            PackageInfo pkg = AppConst.getApp().getPackageManager().getPackageInfo(AppConst.getApp().getPackageName(), 0);
            if (pkg != null) {
                if (!TextUtils.isEmpty(pkg.versionName)) {
                    appVersionName = pkg.versionName;
                }
                if (pkg.versionCode > 0) {
                    appVersionCode = pkg.versionCode;
                }
            }

        } catch (Exception e) {

        }
        return appVersionCode;
    }


    public static String getAppVersionName() {
        // The lookup is the same as in getAppVersionCode, and whichever method runs first fills
        // both fields.
        if (!TextUtils.isEmpty(appVersionName)) return appVersionName;
        try {
            PackageInfo pkg = AppConst.getApp().getPackageManager().getPackageInfo(AppConst.getApp().getPackageName(), 0);
            if (pkg != null) {
                if (!TextUtils.isEmpty(pkg.versionName)) {
                    appVersionName = pkg.versionName;
                }
                if (pkg.versionCode > 0) {
                    appVersionCode = pkg.versionCode;
                }
            }

        } catch (Exception e) {

        }
        return appVersionName;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getChannelCode() {
        // The working channel code is seeded once from the original channel code and then read
        // back from SpData.
        String channelCode = SpData.getChannelCode();
        if (!TextUtils.isEmpty(channelCode)) {
            return channelCode;
        }
        String originalChannelCode = AppUtils.getOriginalChannelCode();
        SpData.setChannelCode(originalChannelCode);
        return originalChannelCode;
    }


    public static String cpuName = "";

    public static void checkCpuName() {
        try {
            LogUtils.d("XXX====> cpu start");
            // Reads the kernel CPU description line by line and stops at the first line whose key
            // before the colon is "Hardware".
            FileReader frstrat = new FileReader("/proc/cpuinfo");
            BufferedReader brstart = new BufferedReader(frstrat);

            String line;
            while ((line = brstart.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                String[] array = line.split(":");
                if (array != null && array.length > 1) {
                    String key = array[0].trim();
                    if (TextUtils.equals(key, "Hardware")) {
                        // The value is kept untrimmed, so it usually carries the leading space
                        // after the colon, and any text after a second colon is dropped.
                        cpuName = array[1];
                        break;
                    }
                }
            }
            brstart.close();
            frstrat.close();

            LogUtils.d("XXX====> cpu = " + cpuName);
        } catch (FileNotFoundException exception) {
            LogUtils.d("FileNotFoundException");
        } catch (IOException exception) {
            LogUtils.d("IOException");
        } catch (IllegalArgumentException exception) {
            LogUtils.d("IllegalArgumentException");
        } catch (Exception exception) {
            LogUtils.d("Exception");
        }
        LogUtils.d("XXX====> cpu end");
    }

    /**
     * Returns an empty string until checkCpuName has run.
     */
    public static String getCpuName() {
        return cpuName;
    }

    public static String getCurrentTimeZone() {
        if (!TextUtils.isEmpty(currentTimeZone)) return currentTimeZone;
        if (TextUtils.isEmpty(localTime)) {
            localTime = getLocalTime();
        }
        // 如: 2021-01-29 12:27:25.117 +0630
        if (localTime.length() >= 25) {
            currentTimeZone = localTime.substring(24);
        }
        LogUtils.d("timeZone: " + currentTimeZone);
        return currentTimeZone;
    }


    public static String getGAID() {
        String gaid = SpData.getGAID();
        // A stored "-1" is reported to callers as an empty string.
        if (TextUtils.equals(gaid, "-1")) {
            return "";
        }
        return gaid;
    }

    public static int getGooglePlayServicesAvailable() {
        if (googlePlayServicesAvailable > -2) {
            return googlePlayServicesAvailable;
        }
        googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppConst.getApp());
        return googlePlayServicesAvailable;
    }

    public static String getH5HeaderData(String signLinkSrc, String pageFrom) {
        // The signature is computed from the link and page first, and then wrapped into the common
        // header text by Global.
        String sign = getSign(signLinkSrc, pageFrom);
        return Global.getCommonHeader(sign);
    }

    public static String getInstallTime() {
        if (!TextUtils.isEmpty(installTime)) {
            return installTime;
        }
        Context context = AppConst.getApp();
        // Returns "" without caching when there is no application context, so a later call can
        // still try again.
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkg = pm.getPackageInfo(context.getPackageName(), 0);
            if (pkg != null) {
                // One lookup fills both timestamps, so a following getLastUpdateTime call is
                // served from the cache.
                installTime = TimeUtils.getGMT8Time(pkg.firstInstallTime);
                lastUpdateTime = TimeUtils.getGMT8Time(pkg.lastUpdateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(lastUpdateTime)) {
            // "-1" marks a failed lookup and is cached, so getLastUpdateTime never retries after
            // it; installTime itself can stay null and be returned as null.
            lastUpdateTime = "-1";
        }
        LogUtils.med("firstInstallTimeStr: " + installTime);
        LogUtils.med("lastUpdateTimeStr: " + lastUpdateTime);
        return installTime;
    }

    public static String getLanguage() {
        if (!TextUtils.isEmpty(language)) return language;
        language = Global.getApplication().getResources().getConfiguration().locale.getLanguage();
        return language;
    }


    public static String getLastPackage() {
        return lastPackage;
    }

    public static String getLastUpdateTime() {
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            return lastUpdateTime;
        }
        Context context = AppConst.getApp();
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkg = pm.getPackageInfo(context.getPackageName(), 0);
            if (pkg != null) {
                lastUpdateTime = TimeUtils.getGMT8Time(pkg.lastUpdateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(lastUpdateTime)) {
            // The "-1" fallback is cached like a real value, so the package lookup runs at most
            // once after it succeeds or fails.
            lastUpdateTime = "-1";
        }
        return lastUpdateTime;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getLocalData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String simpleDateFormatStr = simpleDateFormat.format(new Date());
        LogUtils.d("SimpleDateFormat" + simpleDateFormatStr);
        return simpleDateFormatStr;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getLocalTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
        // Every call overwrites the shared localTime, which getCurrentTimeZone parses when it has
        // no cached zone.
        localTime = simpleDateFormat.format(new Date());
        LogUtils.d("SimpleDateFormat" + localTime);
        return localTime;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getNetworkType() {
        // Only a non-zero result is cached, so while there is no usable network each call queries
        // again; after Wi-Fi or mobile has been seen, later connectivity changes are not picked
        // up.
        if (networkType != 0) return networkType;
        NetworkInfo networkInfo = getActiveNetworkInfo();
        networkType = 0;
        if (networkInfo != null && networkInfo.isAvailable()) {
            // Connection types other than Wi-Fi and mobile leave the result at 0.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // wifi网络
                networkType = 2;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 手机流量
                networkType = 1;
            }
        }
        return networkType;
    }

    public static int getNotifySwitch() {
        // Once checked, the notification permission state is not read again during this process,
        // even if the user changes it.
        if (notifySwitch > 0) {
            return notifySwitch;
        }
        boolean isEnabled = NotificationManagerCompat.from(AppConst.getApp()).areNotificationsEnabled();
        notifySwitch = isEnabled ? 1 : 2;
        return notifySwitch;
    }

    public static String getOriginalChannelCode() {
        String originalChannelCode = SpData.getOriginalChannelCode();
        if (!TextUtils.isEmpty(originalChannelCode)) {
            return originalChannelCode;
        }

        LogUtils.d("MED>>>>start OriginalChannelCode");

        try {
            Context context = AppConst.getApp();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // The channel code is read from the manifest meta-data of the package that
                    // getPkna reports.
                    ApplicationInfo appInfo = packageManager.getApplicationInfo(getPkna(), PackageManager.GET_META_DATA);
                    Bundle metaData = appInfo.metaData;
                    if (metaData != null) {
                        originalChannelCode = metaData.getString("channelCode");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(originalChannelCode)) {
            // The default is stored in SpData like a real value, so the manifest is consulted only
            // the first time.
            originalChannelCode = "GFMA00001";
        }

        SpData.setOriginalChannelCode(originalChannelCode);
        LogUtils.d("MED>>>>end OriginalChannelCode");
        return originalChannelCode;
    }


    public static String getOsVersion() {
        try {
            // For example, SDK level 33 gives "android33".
            return "android" + Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getOsVersionInt() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getOsVersionNum() {
        String osVersionNum = "";
        try {
            osVersionNum += Build.VERSION.SDK_INT;
        } catch (Exception e) {

        }
        return osVersionNum;
    }

    public static String getPkna() {
        try {
            Context context = AppConst.getApp();
            if (context != null) {
                // The package name is read again on every call, and the hard-coded name is used
                // only when it comes back empty.
                pkna = context.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(pkna)) {
            pkna = "com.cynonor.goodfm";
        }
        return pkna;
    }


    public static String getSensorTime() {
        // The cached sensorTime is always replaced by today's date, so the result always equals
        // getLocalData().
        String localData = getLocalData();
        if (!TextUtils.equals(sensorTime, localData)) {
            sensorTime = localData;
        }
        return sensorTime;
    }

    public static int getShowKeyboardStatus() {
        return showKeyboardStatus;
    }

    public static String getSign(String signLinkSrc, String pageFrom) {
        // The plain source string and the native sign call use the same ordered values: page,
        // link, GAID, android id, token, signature MD5 and package name. Any empty value becomes
        // "", so a guest without a token still signs.
        final String commonSignSource = pageFrom + signLinkSrc + AppUtils.getStringWhitDef(AppUtils.getGAID()) + AppUtils.getStringWhitDef(AppUtils.getAndroidID()) + AppUtils.getStringWhitDef(SpData.getUserToken()) + SystemUtils.getSignMd5Str(Global.getApplication()) + SystemUtils.getPkn(Global.getApplication());
        // The native encrypted sign, the plain source string and a label are all passed to
        // NativeResponseHelper.handleResponse, whose result is the returned sign.
        final String commonSignResult = NativeResponseHelper.handleResponse(NRSecurityNative.getEncryptSign(ProductLine.GN.getDescription(), "", pageFrom, signLinkSrc, AppUtils.getStringWhitDef(AppUtils.getGAID()), AppUtils.getStringWhitDef(AppUtils.getAndroidID()), AppUtils.getStringWhitDef(SpData.getUserToken()), SystemUtils.getSignMd5Str(Global.getApplication()), SystemUtils.getPkn(Global.getApplication())),commonSignSource, "getEncryptSign");
        return commonSignResult;
    }

    public static String getStringWhitDef(String data) {
        String S = "";
        if (!TextUtils.isEmpty(data)) {
            S = data;
        }
        return S;
    }

    public static String getSystemTimeZone() {
        // Once a zone name is saved, it is returned from SpData even if the device zone changes
        // later.
        String systemTimeZone = SpData.getSystemTimezone();
        if (!TextUtils.isEmpty(systemTimeZone)) {
            return systemTimeZone;
        }
        TimeZone tz = TimeZone.getDefault();
        // false asks for the standard-time name, without any daylight-saving variant.
        String timeZone = tz.getDisplayName(false, TimeZone.SHORT);

        LogUtils.d("timeZone: " + timeZone);
        SpData.setSystemTimeZone(timeZone);
        return timeZone;
    }

    public static String getTcStatus() {
        if (!TextUtils.isEmpty(tcStatus)) {
            return tcStatus;
        }
        TelephonyManager telManager = (TelephonyManager) AppConst.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        String isTCNum = telManager.getSimOperator();
        // The first three digits of the SIM operator code are kept; with no SIM or a short code
        // the result stays empty and is queried again on the next call.
        if (!TextUtils.isEmpty(isTCNum) && isTCNum.length() >= 3) {
            tcStatus = isTCNum.substring(0, 3);
        }
        LogUtils.d("isTCNum: " + tcStatus);
        return tcStatus;
    }

    public static String getTimeZoneConvertStr() {
        // This depends on getCurrentTimeZone having already filled currentTimeZone; otherwise it
        // returns "".
        if (TextUtils.isEmpty(currentTimeZone)) {
            return "";
        }
        String timeZone = currentTimeZone.substring(0, 3);
        // The sign is turned into a digit: "+0630" becomes "+06" and then "106", while "-0500"
        // becomes "-05" and then "005".
        if (timeZone.contains("+")) {
            timeZone = timeZone.replace("+", "1");
        } else if (timeZone.contains("-")) {
            timeZone = timeZone.replace("-", "0");
        }
        return timeZone;
    }

    public static String getUa() {
        if (!TextUtils.isEmpty(ua)) return ua;
        try {
            ua = System.getProperty("http.agent");
            if (TextUtils.isEmpty(ua)) {
                // "-1" marks a missing user agent and is cached, so the property is read only
                // once.
                ua = "-1";
            }
        } catch (Throwable throwable) {
            // 获取不到user-agent
            if (TextUtils.isEmpty(ua)) {
                ua = "-1";
            }
        }

        LogUtils.d("UA-"+ua);
        return ua;
    }

    public static void initLastPackage(Activity activity) {
        try {
            Class<?> aClass = Class.forName("android.app.Activity");
            // Reads the private mReferrer field of Activity by reflection; if reflection fails,
            // the value becomes "No referrer".
            Field mReferrer = aClass.getDeclaredField("mReferrer");
            mReferrer.setAccessible(true);
            lastPackage = (String) mReferrer.get(activity);
        } catch (Exception e) {
            e.printStackTrace();
            lastPackage = "No referrer";
        }
    }

    public static boolean isOPPOFold() {
        if (oppoFoldStatus >= 0) {
            return oppoFoldStatus == 1;
        }

        boolean foldStyle = false;

        try {
            // 步骤1：使用反射获取配置管理类的实例
            Class<?> classType = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Method getInstanceMethod = classType.getMethod("getInstance");
            Object obj = getInstanceMethod.invoke(null);

            // 步骤2：调用 hasFeature 方法检查设备是否有折叠屏的特性
            Method hasFeatureMethod = classType.getDeclaredMethod("hasFeature", String.class);
            Object feature = hasFeatureMethod.invoke(obj, "oplus.hardware.type.fold");

            // 步骤3：检查特性是否为折叠屏
            if (feature instanceof Boolean && (Boolean) feature) {
                foldStyle = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
                 IllegalAccessException e) {
        }

        oppoFoldStatus = foldStyle ? 1 : 0;
        return oppoFoldStatus == 1;
    }

    public static void registerTimeZoneTopic(String timeZone, String topic) {
        if (TextUtils.isEmpty(timeZone)) {
            return;
        }
        // The topic name is the topic and the zone joined by an underscore, for example
        // "topic_all" with "106" gives "topic_all_106".
        StringBuilder timeZoneTopicBuilder = new StringBuilder(topic).append("_").append(timeZone);
        FirebaseMessaging.getInstance().subscribeToTopic(timeZoneTopicBuilder.toString())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The callback runs after the subscription finishes. Only the four listed
                        // topics get a success flag in SpData; any other topic is only logged.
                        if (task.isSuccessful()) {
                            // 根据具体topic，反写SP表示已经订阅
                            switch (topic) {
                                case "topic_all":
                                    SpData.setFCMTopicAllTimeZone(true);
                                    break;
                                case "topic_android":
                                    SpData.setFCMTopicAndroidTimeZone(true);
                                    break;
                                case "topic_android_promote":
                                    SpData.setFCMTopicPromoteTimeZone(true);
                                    break;
                                case "topic_android_origin":
                                    SpData.setFCMTopicOriginTimeZone(true);
                                    break;
                            }

                            LogUtils.e(topic + " timeZone Topic订阅成功！");
                        } else {
                            LogUtils.e(topic + " timeZone Topic订阅失败！");
                        }
                    }
                });
    }

    /**
     * Unlike getOriginalChannelCode, this ignores the saved value, always rereads the manifest and
     * overwrites SpData, falling back to the same default.
     */
    public static void resetOriginalChannelCode() {
        LogUtils.d("MED>>>> resetOriginalChannelCode start");
        String originalChannelCode = "";

        try {
            Context context = AppConst.getApp();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo appInfo = packageManager.getApplicationInfo(getPkna(), PackageManager.GET_META_DATA);
                    Bundle metaData = appInfo.metaData;
                    if (metaData != null) {
                        originalChannelCode = metaData.getString("channelCode");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpData.setOriginalChannelCode(TextUtils.isEmpty(originalChannelCode) ? "GFMA00001" : originalChannelCode);
        LogUtils.d("MED>>>> resetOriginalChannelCode end");
    }

    public static void setShowKeyboardStatus(int status) {
        showKeyboardStatus = status;
    }

    public static void storeUserInfo(final BasicUserInfo userInfo, final boolean isLogin, boolean isClear) {
        boolean diffUser = false;
        boolean notify = false;
        // The old id is captured before SpData is updated below, because the background task
        // compares against it after the new id has already been written.
        final String oldUserId = SpData.getUserId();
        // A user id that differs from the stored one resets the per-user dialog, pendant and
        // bind-email prompt state.
        if (!TextUtils.equals(userInfo.getUid(), SpData.getUserId())) {
            SpData.resetDialogIds();
            SpData.setSpScreenId("");
            SpData.setLastShelfPendantId("");
            SpData.setLastStorePendantId("");
            SpData.setLastMemberStorePendantId("");
            SpData.setShowPlayerBindEmailCount(0);
            SpData.setShowPlayerBindEmailLastTime(0L);
            diffUser = true;
        }
        // The background refresh runs when the user changed or when the stored session is not a
        // login.
        if (!TextUtils.equals(userInfo.getUid(), SpData.getUserId()) || !isLogin) {
            notify = true;
            // diffUser is reassigned above, so it must be copied into an effectively final local
            // before the anonymous Runnable can capture it.
            boolean diffUserToRefresh = diffUser;
            boolean needClear = isClear;
            NRSchedulers.child(new Runnable() {
                @Override
                public void run() {
                    // Books and chapters are deleted only when the caller asks for a clear or the
                    // user changed; marks, search history and the detach step always run.
                    if (needClear || diffUserToRefresh) {
                        DBUtils.getBookInstance().deleteAllBook();
                        DBUtils.getChapterInstance().deleteAllChapter();
                    }
                    DBUtils.getBookMarkInstance().deleteAllMark();
                    DBUtils.getSearchInstance().clearHistory();
                    DBUtils.getBookInstance().detachBook();
                    SpData.resetDialogIds();
                    List<Book> books = DBUtils.getBookInstance().findAllShelfBooks();
                    if (!ListUtils.isEmpty(books)) {
                        for (Book book : books) {
                            // A null shelf entry ends the task early, so neither the delayed
                            // notification nor the ad preload flag is set.
                            if (book == null) {
                                return;
                            }
                        }
                    }
                    if (!TextUtils.equals(userInfo.getUid(), oldUserId) || !isLogin) {
                        // Event 10111 is posted 50 ms later on a background thread, after the
                        // deletes above have finished.
                        NRSchedulers.childDelay(() -> {
                            notifyUserChanged();
                        }, 50L);
                    }
                    GSAppConst.enableAdPreload = true;
                }

                private void notifyUserChanged() {
                    RxBus.getDefault().post(new BusEvent(10111));
                }
            });
        }
        if (isLogin) {
            UserAttributionHelper.updateUType(userInfo.getuType());
        }
        // The new id and token are written synchronously, before the background task has run.
        SpData.setUserId(userInfo.getUid());
        SpData.setUserToken(userInfo.getToken());
        SpData.setSignReminderTime(0);
        SpData.setLoginStatus(isLogin);
        SpData.setIsBookInit(isLogin);

        SpData.setLastRecommendPendantId("");

        // The headers are refreshed after SpData so that requests sent after this point carry the
        // new user's token and id.
        HttpGlobal.getInstance().setHeader("Authorization", SpData.getUserToken());
        HttpGlobal.getInstance().setHeader("userId", SpData.getUserId());
        RxBus.getDefault().post(new BusEvent(10008));
        RxBus.getDefault().post(new BusEvent(10009));
        // 10039 follows the same condition as the background refresh, and 10097 is posted only
        // when the user id actually changed.
        if (notify) {
            RxBus.getDefault().post(new BusEvent(10039));
        }

        RxBus.getDefault().post(new BusEvent(10080));
        if (diffUser) {
            RxBus.getDefault().post(new BusEvent(10097));
        }

        // The mobile data layer is re-authenticated only when the user id really changed.
        if (!TextUtils.equals(oldUserId, SpData.getUserId())) {
            MobileDataLayerUtils.INSTANCE.setAuth();
        }
    }
}
