/*
 * Wraps one shared key–value store, reached through SpUtils.INSTANCE, in typed static getters and
 * setters, so that settings, flags, counters and identifiers kept across launches are read and
 * written under fixed string keys with fixed fallback values. Most pairs pass a value straight
 * through, but a few methods combine several keys. initInstallHour records the install hour and
 * derived install dates once and bumps the launch count, and markOpenApp compares the stored
 * version with the running one to set launchState. The per-day counters reset themselves when the
 * stored day changes, and several setters forward the new value to SensorLog or AppLovinMob after
 * writing it. The only in-memory state is launchState and appOpenMarked, which last for the
 * current process only.
 */
package com.cynonor.goodfm.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lib.ads.core.AppLovinMob;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.shorts.db.manager.GSBookManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 基础数据的封装
 */

public class SpData {

    // 1：安装后首次启动，2：更新后首次启动，3：普通启动
    public static int launchState = 3;
    /**
     * Process-local flag that lets markOpenApp do its work once per process. launchState above is
     * written only by markOpenApp; until that runs, it keeps its initial 3, the normal-start
     * value.
     */
    public static boolean appOpenMarked;

    /**
     * Single access point to the store. The typed helpers below go through it, and
     * removePlayerSleepTime uses SpUtils.INSTANCE directly, which is the same object, so every key
     * in this class lives in one namespace.
     */
    private static SpUtils getDefaultSPUtils() {
        return SpUtils.INSTANCE;
    }

    /**
     * Reads false until setSupportDrm has stored a value. The neighbouring DRM values fall back to
     * an empty security level, a version of "-1" and a switch time of 0 when nothing is stored.
     */
    public static boolean SupportDrm() {
        return getBoolean("sp.drm.support", false);
    }

    public static void setSupportDrm(boolean support) {
        putBoolean("sp.drm.support", support);
    }

    public static String getWidevineSecurityLevel() {
        return getString("sp.widevine.level", "");
    }

    public static void setWidevineSecurityLevel(String security) {
        putString("sp.widevine.level", security);
    }

    public static String getWidevineVer() {
        return getString("sp.widevine.ver", "-1");
    }

    public static void setWidevineVer(String version) {
        putString("sp.widevine.ver", version);
    }

    /**
     * A value of 0 means no switch time has been stored yet, because 0 is the fallback passed to
     * getLong.
     */
    public static long getSwitchDrmTime() {
        return getLong("sp.drm.time", 0);
    }

    public static void setSwitchDrmTime(long time) {
        putLong("sp.drm.time", time);
    }


    /**
     * Counter with a fallback of 0; the setter overwrites it with the given value rather than
     * adding to it.
     */
    public static int getWatchedVideo() {
        return getInt("sp.continue.watchedvideo", 0);
    }

    public static void setWatchedVideo(int watchedVideo) {
        putInt("sp.continue.watchedvideo", watchedVideo);
    }


    public static void setSpRateDialogStatus(boolean status) {
        putBoolean("sp.rate.dialog.status", status);
    }

    public static boolean getSpRateDialogStatus() {
        return getBoolean("sp.rate.dialog.status", false);
    }

    public static void setAndroidID(String id) {
        putString("google.android.id", id);
    }

    public static String getAndroidID() {
        return getString("google.android.id", "");
    }

    public static void setLoginStatus(boolean isLogin) {
        putBoolean("sp.login.status", isLogin);
    }


    public static boolean getLoginStatus() {
        return getBoolean("sp.login.status", false);
    }

    /**
     * Normally filled by initInstallHour from TimeUtils.getIDayTime, either at first install or as
     * a backfill when empty. A value set here directly is kept, because initInstallHour only
     * rewrites it when the stored install hour is missing or in the future.
     */
    public static void setSpAppDataIday(String iDay) {
        putString("sp.app.data.iday", iDay);
    }

    public static String  getSpAppDataIday() {
        return getString("sp.app.data.iday", "");
    }

    /**
     * Written together with the day string in initInstallHour, using TimeUtils.getIDtTime on the
     * same instant, so both describe one moment.
     */
    public static void setSpAppDataIdt(String idt) {
        putString("sp.app.data.idt", idt);
    }

    public static String getSpAppDataIdt() {
        return getString("sp.app.data.idt", "");
    }

    /**
     * 存储设备安装时间
     */
    public static void setSpAppInstallData(String iData) {
        // Filled by initInstallHour from TimeUtils.getInstallData; when this is empty but an
        // install hour exists, it is rebuilt from the start of that hour.
        putString("sp.app.install.data", iData);
    }

    public static String getSpAppInstallData() {
        return getString("sp.app.install.data", "");
    }

    //按小时存储，只保存第一次启动程序的时间
    public static void initInstallHour() {
        // Reads the clock once so the hour, the date strings and the millisecond stamp written
        // below all describe the same instant.
        long countTime = System.currentTimeMillis();
        // Whole hours since the epoch, truncated: 7,200,000 ms gives 2 and 7,199,999 ms gives 1.
        // The product 1000 * 60 * 60 is 3,600,000 and fits in an int.
        long hour = countTime / (1000 * 60 * 60);
        // -1 is returned when no hour has been stored yet, which the test below treats as a first
        // install.
        long saveHour = getLong("sp.app.install.hour", -1);
        // A stored hour later than the current one is also replaced, for example after the device
        // clock moves back from hour 500 to hour 480, so the stored install hour is never ahead of
        // now after this runs.
        if (saveHour < 0 || saveHour > hour) {
            // The hour, the day and time strings, the install date and the raw millisecond stamp
            // are rewritten together here, keeping them consistent with one another.
            putLong("sp.app.install.hour", hour);
            setSpAppDataIday(TimeUtils.getIDayTime(countTime));
            setSpAppDataIdt(TimeUtils.getIDtTime(countTime));
            setSpAppInstallData(TimeUtils.getInstallData(countTime));
            setInstallTimeStamp(countTime);
        } else {
            // Rebuilds the start of the stored hour in milliseconds, so backfilled strings point
            // at the install hour rather than the current launch; saved hour 2 gives 7,200,000.
            long hourTime = saveHour * (60 * 60 * 1000);
            // The day and time strings are filled only when the day string is empty, so values
            // already stored are left alone; the time string is not checked on its own.
            if (TextUtils.isEmpty(getSpAppDataIday())) {
                setSpAppDataIday(TimeUtils.getIDayTime(hourTime));
                setSpAppDataIdt(TimeUtils.getIDtTime(hourTime));
            }
            // The install date is backfilled independently of the day string, so either one can be
            // repaired without touching the other.
            if (TextUtils.isEmpty(getSpAppInstallData())) {
                setSpAppInstallData(TimeUtils.getInstallData(hourTime));
            }
        }
        // Runs on both branches, so every call counts as one launch; calling this more than once
        // in a single start counts each call.
        int launchNum = getLaunchNum();
        setLaunchNum(launchNum + 1);
    }

    public static void setInstallTimeStamp(long ts) {
        // Stored as a decimal string, for example 123456 becomes "123456"; getInstalledMS parses
        // it back with Long.parseLong.
        putString("sp.app.install.time.stamp", ts + "");
    }

    /**
     * Returns whole seconds since the stored stamp: a stamp of 1,000 with a current time of 61,000
     * gives 60. An empty stamp gives 0, and a stamp that does not parse as a long is caught and
     * also gives 0.
     */
    public static long getInstalledMS() {
        long result = 0;
        try {
            if (!TextUtils.isEmpty(getInstallTimeStamp())) {
                long parseLong = Long.parseLong(getInstallTimeStamp());
                long currentTimeMillis = System.currentTimeMillis();
                result = (currentTimeMillis - parseLong) / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getInstallTimeStamp() {
        return getString("sp.app.install.time.stamp", "");
    }

    /**
     * Age since install in whole hours: stored hour 10 at current hour 13 gives 3. If no hour is
     * stored, or the stored hour is ahead of now, the current hour is written and 0 is returned.
     * Unlike initInstallHour, this leaves the date strings, the timestamp and the launch count
     * untouched.
     */
    public static long getInstallHour() {
        long countTime = System.currentTimeMillis();
        long hour = countTime / (1000 * 60 * 60);
        long saveHour = getLong("sp.app.install.hour", -1);
        if (saveHour < 0 || saveHour > hour) {
            putLong("sp.app.install.hour", hour);
            return 0;
        } else {
            return hour - getLong("sp.app.install.hour", -1);
        }
    }

    public static void setChannelCode(String channelCode) {
        putString("sp.channel.code", channelCode, true);
    }


    public static void setOriginalChannelCode(String channelCode) {
        putString("sp.original.channel", channelCode);
    }

    //原始渠道
    public static String getOriginalChannelCode() {
        return getString("sp.original.channel", "");
    }

    //用来缓存渠道
    public static String getChannelCode() {
        // Uses the overload without a fallback, so a missing key yields whatever SpUtils.getString
        // gives for an absent key rather than a guaranteed empty string; the same holds for every
        // getString(key) call in this class.
        return getString("sp.channel.code");
    }

    public static void setAppOriginTag(String tag) {
        putString("sp.origin.tag", tag);
    }

    public static String getAppOriginTag() {
        return getString("sp.origin.tag", "");
    }

    public static void setGAID(String gaid) {
        putString("google.ad.id", gaid, true);
    }

    public static String getGAID() {
        return getString("google.ad.id", "");
    }

	public static void setAFID(String afid) {
        putString("sp.appsflyer.id", afid);
    }

    public static String getAFID() {
        return getString("sp.appsflyer.id", "");
    }

	public static void setGAIDLat(String lat) {
        putString("google.ad.id.lat", lat, true);
    }

    /**
     * Falls back to "0" rather than an empty string, so callers always see a value for this flag
     * even before it is stored.
     */
    public static String getGAIDLat() {
        return getString("google.ad.id.lat", "0");
    }

    public static void setShareCode(String shareCode) {
        putString("sp.track.str", shareCode, true);
    }

    public static String getShareCode() {
        return getString("sp.track.str");
    }

    public static void setEventToken(String eventToken) {
        putString("sp.event.token", eventToken, true);
    }

    public static String getEventToken() {
        return getString("sp.event.token", "");
    }

    /**
     * -1 marks that no value has been stored yet.
     */
    public static int getShowLimitDiscount() {
        return getInt("sp.showLimitDiscount", -1);
    }

    public static void setShowLimitDiscount(int q) {
        // Negative values are ignored, so once a value is stored, the setter cannot return the key
        // to the -1 state; only clear can.
        if (q >= 0) {
            putInt("sp.showLimitDiscount", q);
        }
    }


    /**
     * The current and the last continue-reading ids use separate keys; nothing here moves one into
     * the other.
     */
    public static void setContinueBookId(String bookId) {
        putString("sp.continue.book_id", bookId, true);
    }


    public static void setContinueLastTimeBookId(String bookId) {
        putString("sp.continue.last.book_id", bookId, true);
    }

    public static String getContinueBookId() {
        return getString("sp.continue.book_id", "");
    }

    public static String getContinueLastTimeBookId() {
        return getString("sp.continue.last.book_id", "");
    }

    public static void setTFBIid(String btrackId) {
        // The id is written before SensorLog.updateTrackMediaName is called.
        putString("sp.tf.bid", btrackId, true);
        SensorLog.getInstance().updateTrackMediaName();
    }

    public static String getTFBIid() {
        return getString("sp.tf.bid", "");
    }

    public static void setDzPayPreloadNum(int num) {
        // Zero and negative counts are ignored, so the stored value is always positive and the
        // getter falls back to 3 until a positive value is written.
        if (num > 0) {
            putInt("dz_pay_preload_num", num);
        }
    }

    public static int getDzPayPreloadNum() {
        return getInt("dz_pay_preload_num", 3);
    }

    public static void setNewbookRecommendIndex(int index) {
        putInt("sp.newbookrecommend.index", index);
    }

    public static int getNewbookRecommendIndex() {
        return getInt("sp.newbookrecommend.index", 0);
    }

    /**
     * The store, recommend, shelf and member-store pendant ids each keep their own last value with
     * an empty-string fallback, so an empty result means no pendant id has been saved for that
     * page.
     */
    public static void setLastStorePendantId(String pendantId) {
        putString("sp.STORE.pendant.id", pendantId);
    }

    public static String getLastStorePendantId() {
        return getString("sp.STORE.pendant.id", "");
    }

    public static void setLastRecommendPendantId(String pendantId) {
        putString("sp.recommend.pendant.id", pendantId);
    }

    public static String getLastRecommendPendantId() {
        return getString("sp.recommend.pendant.id", "");
    }

    public static void setLastShelfPendantId(String pendantId) {
        putString("sp.shelf.pendant.id", pendantId);
    }

    public static String getLastShelfPendantId() {
        return getString("sp.shelf.pendant.id", "");
    }
    public static void setRecommendPendantShow(boolean show) {
        putBoolean("recomment_pendant_show", show);
    }

    public static boolean getRecommendPendantShow() {
        return getBoolean("recomment_pendant_show", false);
    }

    /**
     * Online and backup hosts and the backup CDN are plain strings with an empty fallback; nothing
     * here checks their format.
     */
    public static String getOnlineHost() {
        return getString("sp.online.host", "");
    }

    public static void setOnlineHost(String onlineHost) {
        putString("sp.online.host", onlineHost, true);
    }

    public static String getBackUpHost() {
        return getString("sp.back.up.host", "");
    }

    public static void setBackUpHost(String host) {
        putString("sp.back.up.host", host);
    }

    public static String getBackUpCDN() {
        return getString("sp.back.up.cdn", "");
    }

    public static void setBackUpCDN(String cdn) {
        putString("sp.back.up.cdn", cdn);
    }

    /**
     * Incremented once per initInstallHour call; separate from the app.counter value that
     * markOpenApp increments.
     */
    public static int getLaunchNum() {
        return getInt("sp.launch.num", 0);
    }

    public static void setLaunchNum(int launchNum) {
        putInt("sp.launch.num", launchNum);
    }

    /**
     * The overloads without a default delegate straight to SpUtils and return whatever it gives
     * for an absent key; the overloads with a default use the matching OrDefault calls.
     */
    public static float getFloat(@NonNull String key) {
        return getDefaultSPUtils().getFloat(key);
    }

    public static long getLong(@NonNull String key) {
        return getDefaultSPUtils().getLong(key);
    }

    public static int getInt(@NonNull String key) {
        return getDefaultSPUtils().getInt(key);
    }

    public static String getString(@NonNull String key) {
        return getDefaultSPUtils().getString(key);
    }

    public static void putLong(@NonNull String key, long userId) {
        getDefaultSPUtils().putLong(key, userId);
    }

    public static void putFloat(@NonNull String key, float val) {
        getDefaultSPUtils().putFloat(key, val);
    }

    public static void putString(@NonNull String key, String val) {
        getDefaultSPUtils().putString(key, val);
    }

    public static void putString(@NonNull String key, String val, boolean commit) {
        getDefaultSPUtils().putString(key, val);
    }

    public static void putBoolean(@NonNull String key, boolean val) {
        getDefaultSPUtils().putBoolean(key, val);
    }

    public static void putBoolean(@NonNull String key, boolean val, boolean commit) {
        getDefaultSPUtils().putBoolean(key, val);
    }

    public static void putInt(@NonNull String key, int val) {
        getDefaultSPUtils().putInt(key, val);
    }

    public static boolean getBoolean(@NonNull String key) {
        return getDefaultSPUtils().getBoolean(key);
    }

    public static String getString(@NonNull String key, String defaultValue) {
        return getDefaultSPUtils().getStringOrDefault(key, defaultValue);
    }

    public static boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return getDefaultSPUtils().getBooleanOrDefault(key, defaultValue);
    }

    public static int getInt(@NonNull String key, int defaultValue) {
        return getDefaultSPUtils().getIntOrDefault(key, defaultValue);
    }

    /**
     * Takes an int default that widens to long; callers pass small literals such as 0 and -1.
     */
    public static long getLong(@NonNull String key, int defaultValue) {
        return getDefaultSPUtils().getLongOrDefault(key, defaultValue);
    }

    /**
     * Delegates to SpUtils.clear. Once the install hour, launch count and last-version keys are
     * gone, the next initInstallHour treats the device as freshly installed and markOpenApp in a
     * new process sets launchState to 1. The in-memory launchState and appOpenMarked are not
     * touched.
     */
    public static void clear() {
        getDefaultSPUtils().clear();
    }

    public static long getCacheTime() {
        // -1 means no cache time has been stored.
        return getLong("sp.cache.time", -1);
    }

    public static void setCacheTime(long time) {
        putLong("sp.cache.time", time);
    }

    public static boolean getSpViewedRefresh() {
        return getBoolean("sp.viewed.refresh", false);
    }

    public static void setSpViewedRefresh(boolean viewedRefresh) {
        putBoolean("sp.viewed.refresh", viewedRefresh);
    }

    /**
     * Takes no argument and adds one to the current count: two calls starting from 0 store 2.
     */
    public static void setLoginTipStatusNum() {
        int num = getLoginTipStatusNum();
        putInt("sp.login.tip.num", num + 1);
    }

    public static int getLoginTipStatusNum() {
        return getInt("sp.login.tip.num", 0);
    }

    /**
     * The login-tip and push-tip times and counts are plain values with a fallback of 0; nothing
     * here compares them with the clock.
     */
    public static void setLoginTipStatusTime(long time) {
        putLong("sp.login.tip.time", time);
    }

    public static long getLoginTipStatusTime() {
        return getLong("sp.login.tip.time", 0);
    }

    public static void setPushTipStatusTime(long time) {
        putLong("sp.push.tip.time", time);
    }

    public static long getPushTipStatusTime() {
        return getLong("sp.push.tip.time", 0);
    }

    public static void setPushTipStatusNum(int num) {
        putInt("sp.push.tip.num", num);
    }

    public static int getPushTipStatusNum() {
        return getInt("sp.push.tip.num", 0);
    }

    /**
     * Overwritten with the given number; callers keep the running count themselves.
     */
    public static void setSourceErrorCount(int num) {
        putInt("sp.source.error", num);
    }

    public static int getSourceErrorCount() {
        return getInt("sp.source.error", 0);
    }

    /**
     * Appends the id to a comma-separated list: an empty list plus "12" gives "12", then adding
     * "34" gives "12,34". No duplicate check is made, so adding "12" again gives "12,34,12".
     */
    public static void setCheckMoneyId(String bookId) {
        String moneyId = getCheckMoneyIds();
        if (TextUtils.isEmpty(moneyId)) {
            moneyId += bookId;
        } else {
            moneyId += "," + bookId;
        }
        putString("sp.check.ids", moneyId);
    }

    public static String getCheckMoneyIds() {
        return getString("sp.check.ids", "");
    }

    /**
     * Same append rule as setCheckMoneyId, on its own key: "" becomes "7", then "7,9".
     */
    public static void setReportMoneyId(String bookId) {
        String resultId = getReportMoneyIds();
        if (TextUtils.isEmpty(resultId)) {
            resultId += bookId;
        } else {
            resultId += "," + bookId;
        }
        putString("sp.report.ids", resultId);
    }

    public static String getReportMoneyIds() {
        return getString("sp.report.ids", "");
    }

    /**
     * Falls back to 0 until a day count is stored.
     */
    public static void setReportDayConfigs(int day) {
        putInt("sp.report.day", day);
    }

    public static int getReportDayConfigs() {
        return getInt("sp.report.day", 0);
    }


    /**
     * 更新后第一次启动
     */
    public static boolean isUpdateFirstStart() {
        // Meaningful only after markOpenApp has run in this process. Before that, launchState
        // keeps its initial 3, so this method and isFirstInstall return false and isFirstOpen
        // returns false.
        return launchState == 2;
    }

    /**
     * 安装后第一次启动
     */
    public static boolean isFirstInstall() {
        return launchState == 1;
    }

    /**
     * 安装或更新后第一次启动
     */
    public static boolean isFirstOpen() {
        // True for both launchState 1 and 2, so it covers a fresh install as well as the first
        // start after an update.
        return launchState != 3;
    }

    /**
     * Only the first call per process does any work; later calls return at once, so the counter
     * increment and the version comparison run once per process even when several places call
     * this.
     */
    public static void markOpenApp() {
        if (appOpenMarked) {
            return;
        }
        // The flag is set before the work below, so any call made while that work is running also
        // returns early.
        appOpenMarked = true;
        //重置原始渠道
        AppUtils.resetOriginalChannelCode();
        //获取上次安装的版本号
        String lastVersion = getString("sp.app.install.last.version", "");
        // The running app version is compared with the last stored one as plain strings.
        String nowVersion = AppUtils.getAppVersion(AppConst.getApp());
        //启动次数
        SpData.setAppCounter();
        // 安装后首次启动检查
        if (TextUtils.isEmpty(lastVersion)) {
            // With no version stored, this is a fresh install: state 1, and the current version is
            // saved for the next process.
            launchState = 1;
            putString("sp.app.install.last.version", nowVersion);
        } else {
            //是否跟上一次安装的版本不一致
            if (!TextUtils.equals(nowVersion, lastVersion)) {
                // A different stored version means the first start after an update: stored "1.9"
                // with running "2.0" gives state 2 and saves "2.0", so the next process sees equal
                // versions and gets state 3.
                launchState = 2;
                putString("sp.app.install.last.version", nowVersion);
            } else {
                // Set explicitly even though 3 is the initial value, so the result does not depend
                // on earlier writes to the field.
                launchState = 3;
            }
        }
    }

    public static int getAppCounter() {
        return SpData.getInt("app.counter", 0);
    }

    public static void setAppCounter() {
        // Read, add one, write: a stored 4 becomes 5.
        int counter = SpData.getAppCounter();
        ++counter;
        SpData.putInt("app.counter", counter);
    }

    public static boolean isAppInit() {
        // Reads through SpUtils.getBoolean without a default, unlike most boolean getters here,
        // which pass an explicit false or true.
        return getDefaultSPUtils().getBoolean("is.app.init");
    }

    public static void setIsAppInit(boolean isInit) {
        getDefaultSPUtils().putBoolean("is.app.init", isInit);
    }

    public static boolean isNeedUploadChid() {
        return getBoolean("sp.need.upload.chid", false);
    }

    public static void setNeedUploadChid(boolean need) {
        // Flag with a false fallback; the matching getter reports false until this writes true.
        putBoolean("sp.need.upload.chid", need, true);
    }

    public static String getClipMedia() {
        return getString("sp.clip.media");
    }

    public static void setClipMedia(String media) {
        // The media value is written before SensorLog is told about it; the campaign setters below
        // follow the same order with their own SensorLog methods.
        putString("sp.clip.media", media);
        SensorLog.getInstance().updateClipMedia(media);
    }

    public static String getClipCampaign() {
        return getString("sp.clip.cam");
    }

    public static void setClipCampaign(String campaign) {
        putString("sp.clip.cam", campaign, true);
        SensorLog.getInstance().updateClipCampaign(campaign);
    }

    public static String getMCampaign() {
        return getString("sp.clip.cam.va");
    }

    public static void setMCampaign(String campaign) {
        putString("sp.clip.cam.va", campaign, true);
        SensorLog.getInstance().updateMCampaign(campaign);

    }

    /**
     * Count and last time for the bind-email prompt fall back to 0; nothing here resets them by
     * day.
     */
    public static void setShowPlayerBindEmailCount(int count) {
        putInt("sp.email.count", count);
    }

    public static int getShowPlayerBindEmailCount() {
        return getInt("sp.email.count", 0);
    }

    public static void setShowPlayerBindEmailLastTime(long time) {
        putLong("sp.email.time", time);
    }

    public static long getShowPlayerBindEmailLastTime() {
        return getLong("sp.email.time", 0);
    }

    public static boolean isBookInit() {
        // The book-init flag and list, and the separate GS book-init flag and list, go straight
        // through SpUtils without defaults; the lists are stored as single strings.
        return getDefaultSPUtils().getBoolean("is_book_init");
    }

    public static void setIsBookInit(boolean isInit) {
        getDefaultSPUtils().putBoolean("is_book_init", isInit);
    }

    public static void setBookInitList(String t) {
        getDefaultSPUtils().putString("book_init_list", t);
    }

    public static String getBookInitList() {
        return getDefaultSPUtils().getString("book_init_list");
    }

    public static boolean isGSBookInit() {
        return getDefaultSPUtils().getBoolean("is_gs_book_init");
    }

    public static void setIsGSBookInit(boolean isInit) {
        getDefaultSPUtils().putBoolean("is_gs_book_init", isInit);
    }

    public static void saveGSBookInitList(String t) {
        getDefaultSPUtils().putString("gs_book_init_list", t);
    }

    public static String getGSBookInitList() {
        return getDefaultSPUtils().getString("gs_book_init_list");
    }

    public static void setNeedShowPlayerGuide(boolean isShow) {
        putBoolean("sp.player.guide", isShow);
    }

    public static boolean needShowPlayerGuide() {
        // Falls back to true, so the guide counts as needed until setNeedShowPlayerGuide(false) is
        // stored.
        return getBoolean("sp.player.guide", true);
    }

    public static void saveAudioBookId(String bookId) {
        putString("sp.play.audio.book", bookId);
    }

    public static String getAudioBookId() {
        return getString("sp.play.audio.book", "");
    }

    //存储当前播放的书籍类型和ID
    public static void savePlayBookTypeAndId(int type, String bookId) {
        // Type and id are written as a pair so getPlayBookIdByType can tell which kind the stored
        // id belongs to.
        putInt("sp.play.book.type", type);
        putString("sp.play.book", bookId);
        // Type 1 also copies the id to the audio-book key, which keeps it after a later call with
        // another type overwrites sp.play.book.
        if (type == 1) {
            saveAudioBookId(bookId);
        }
    }

    //根据类型获取当前播放书籍ID
    public static String getPlayBookIdByType(int type) {
        // A type mismatch returns an empty string: stored type 1 queried with type 2 gives "".
        // When no type is stored, the fallback is 1, so a query for type 1 returns the stored id
        // or "".
        if (getPlayBookType() != type) {
            return "";
        }
        return getString("sp.play.book", "");
    }

    public static int getPlayBookType() {
        return getInt("sp.play.book.type", 1);
    }


    // The skin follows the system's dark mode (Android 10+ option of the skin dialog).
    public static boolean skinFollowSystem() {
        // Both skin flags are plain booleans: following the system defaults to false, and the
        // guide dot defaults to true until it is written false.
        return getBoolean("sp.skin.follow.system", false);
    }

    // The red dot on the Mine tab's settings entry that points at the skin option.
    public static boolean showSkinGuide() {
        return getBoolean("sp.skin.guide", true);
    }

    public static boolean openRead() {
        return getBoolean("sp.open.read", false);
    }

    public static void setOpenRead(boolean open) {
        putBoolean("sp.open.read", open);
    }

    public static void resetDialogIds() {
        // Empties the list that setDialogIds builds.
        putString("sp.activity_dialog_ids", "");
    }

    public static String getDialogIds() {
        return getString("sp.activity_dialog_ids", "");
    }

    /**
     * Appends with an underscore separator: an empty list plus "7" gives "7", then adding "9"
     * gives "7_9". Repeated ids are appended again.
     */
    public static void setDialogIds(String dialogId) {
        String saveIds = getDialogIds();
        if (TextUtils.isEmpty(saveIds)) {
            saveIds += dialogId;
        } else {
            saveIds += "_" + dialogId;
        }
        putString("sp.activity_dialog_ids", saveIds);
    }

    public static void setUserFrom(int entry) {
        putInt("sp.user.from", entry);
    }

    public static int getUserFrom() {
        // Falls back to 1 when no entry value has been stored.
        return getInt("sp.user.from", 1);
    }

    public static void setAdOpened(String bookId, boolean value) {
        // The book id is appended directly to the key prefix, for example "sp.sb.open.bid" + "42",
        // so each book has its own flag; the getter builds the same key.
        putBoolean("sp.sb.open.bid" + bookId, value);
    }

    public static boolean getAdOpened(String bookId) {
        return getBoolean("sp.sb.open.bid" + bookId, false);
    }

    public static int getPremiumJumpType() {
        // Falls back to 1.
        return SpData.getInt("sp.premium.jump.type", 1);
    }

    public static void setPremiumJumpType(int type) {
        SpData.putInt("sp.premium.jump.type", type);
    }

    public static boolean isOpenPremiumBtn() {
        return getBoolean("sp.open.premium.btn", false);
    }

    public static void setOpenPremiumBtn(boolean open) {
        putBoolean("sp.open.premium.btn", open);
    }

    public static boolean openDeleteAccount() {
        // Falls back to true, so the delete-account option counts as open until false is stored.
        return getBoolean("sp.delete.account", true);
    }

    public static void setOpenDeleteAccount(boolean open) {
        putBoolean("sp.delete.account", open);
    }

    public static boolean getOpenSingleBook() {
        return getBoolean("open.single.book", false);
    }

    public static void setOpenSingleBook(boolean open) {
        putBoolean("open.single.book", open);
    }


    //上次上报的单本书籍
    public static void setReportSingleBid(String bid) {
        // The last reported single-book id, its reported flag and its parameter type are kept
        // under separate keys; nothing here writes them together.
        putString("report.single.bid", bid);
    }

    public static String getReportSingleBid() {
        return getString("report.single.bid", "");
    }

    public static boolean getReportedSingleBook() {
        return getBoolean("report.single.book", false);
    }

    public static void setReportedSingleBook(boolean isSend) {
        putBoolean("report.single.book", isSend);
    }

    public static void setReportSingleParamType(String paramType) {
        putString("report.single.param.type", paramType);
    }

    public static String getReportSingleParamType() {
        return getString("report.single.param.type", "");
    }

    public static boolean getChannelBind() {
        return getBoolean("channel.code.bind", false);
    }

    public static void setChannelBind(boolean channelBind) {
        putBoolean("channel.code.bind", channelBind);
    }

    public static boolean isOnlyFirstReport() {
        // Falls back to true until setOnlyFirstReport(false) is stored.
        return getBoolean("sp.report.first", true);
    }

    public static void setOnlyFirstReport(boolean isFirst) {
        putBoolean("sp.report.first", isFirst);
    }

    public static boolean getSpRefCheck() {
        return getBoolean("sp.ref.check", false);
    }

    public static void setSpRefCheck(boolean check) {
        putBoolean("sp.ref.check", check);
    }

    public static boolean isSupportRef() {
        return getBoolean("sp.and.ref", false);
    }

    public static void setSupportRef(boolean support) {
        putBoolean("sp.and.ref", support);
    }

    public static void setSplashJson(String json) {
        putString("sp.splash.json.data", json);
    }

    public static String getSplashJson() {
        return getString("sp.splash.json.data", "");
    }

    public static void setSplashJsonNotMatch(String jsonNotMatch) {
        putString("sp.splash.not.match", jsonNotMatch);
    }

    public static String getSplashJsonNotMatch() {
        return getString("sp.splash.not.match", "");
    }

    public static String getCheckSource() {
        // Falls back to the string "Adjust" when no source has been stored.
        return getString("sp.check.source", "Adjust");
    }

    public static void setCheckSource(String source) {
        putString("sp.check.source", source);
    }

    public static void setGlobalFirstBook(boolean first) {
        putBoolean("sp.global.first.book", first);
    }

    public static boolean isGlobalFirstBook() {
        // Falls back to true until false is written.
        return getBoolean("sp.global.first.book", true);
    }

    public static String getExtInfo() {
        return getString("sp.ext.info", "");
    }

    public static void setExtInfo(String extInfo) {
        putString("sp.ext.info", extInfo, true);
    }

    public static boolean getChangeState() {
        // The base-URL change flag and the URL are separate keys, so a caller can find the flag
        // set while the URL still reads "".
        return getBoolean("sp.needchange.baseurl", false);
    }

    public static void setChangeState(boolean state) {
        putBoolean("sp.needchange.baseurl", state, true);
    }

    public static String getChangeUrl() {
        return getString("sp.change.baseurl", "");
    }

    public static void setChangeUrl(String url) {
        putString("sp.change.baseurl", url, true);
    }

    public static int getHostChangeTime() {
        // Falls back to 30; the setter's parameter is named minute.
        return getInt("sp.host.time", 30);
    }

    public static void setHostChangeTime(int minute) {
        putInt("sp.host.time", minute);
    }

    public static void setDownloadQuality(String downloadQuality) {
        putString("sp.setting.download.quality", downloadQuality);
    }

    public static String getDownloadQuality() {
        // Download quality falls back to "quality.lossless" and play quality to
        // "quality.standard".
        return getString("sp.setting.download.quality", "quality.lossless");
    }
    public static void setPlayQuality(String quality) {
        putString("sp.setting.play.quality", quality);
    }

    public static String getPlayQuality() {
        return getString("sp.setting.play.quality", "quality.standard");
    }

    public static void setOnlyDownloadWifi(boolean state) {
        putBoolean("sp.setting.download.wifi", state);
    }

    public static boolean getOnlyDownloadWifi() {
        return getBoolean("sp.setting.download.wifi", false);
    }

    public static void setBookshelfAutoDownload(boolean state) {
        putBoolean("sp.setting.download.auto", state);
    }

    public static boolean getBookshelfAutoDownload() {
        return getBoolean("sp.setting.download.auto", false);
    }

    public static boolean getAutoPaySwitch() {
        // Falls back to true, so auto pay counts as on before any choice is stored.
        return SpData.getBoolean("sp.auto.pay.switch", true);
    }

    public static void setAutoPaySwitch(boolean state) {
        putBoolean("sp.auto.pay.switch", state, true);
    }

    public static void setDownloadAutoRemove(boolean remove) {
        putBoolean("sp.setting.download.auto_remove", remove);
    }

    public static boolean getDownloadAutoRemove() {
        return getBoolean("sp.setting.download.auto_remove", false);
    }

    public static void setCurrencyCode(String code) {
        putString("sp.user.pricecurrencycode", code);
    }

    public static String getCurrencyCode() {
        // Falls back to "-1" rather than an empty string.
        return getString("sp.user.pricecurrencycode", "-1");
    }

    //是否强制走 sound
    public static boolean forceUseSound() {
        // Falls back to false.
        return getBoolean("sp.use.sound", false);
    }

    public static void setForceUseSound(boolean state) {
        putBoolean("sp.use.sound", state);
    }

    public static boolean isShowBookDetailReadBtn() {
        return getBoolean("sp.book.detail.show.read.btn", false);
    }

    public static void setShowBookDetailReadBtn(boolean hasRead) {
        putBoolean("sp.book.detail.show.read.btn", hasRead);
    }

    /**
     * Stored as a string day value; nothing here compares it with today.
     */
    public static String getHaveReadCidDay() {
        return getString("sp.cid.day", "");
    }

    public static void setHaveReadCidDay(String currentDay) {
        putString("sp.cid.day", currentDay);
    }

    public static void setEnableIncentiveVideo(boolean enable) {
        putBoolean("sp.enable.incentive.video", enable);
    }

    public static boolean isEnableIncentiveVideo() {
        return getBoolean("sp.enable.incentive.video", false);
    }

    public static void setReadMode(int mode) {
        putInt("sp.read.mode", mode);
    }

    public static int getReadMode() {
        // Falls back to 1.
        return getInt("sp.read.mode", 1);
    }

    // 以 # 分隔保存已读章节ID，只保留最近 30 个
    public static void addReadChapter(String chapterId) {
        // When nothing is saved yet, the new id alone becomes the stored string and counts as one
        // newly read chapter.
        String result = chapterId;
        String separator = "";
        String saveIds = getString("sp.read.chapter.ids", "");
        if (TextUtils.isEmpty(saveIds)) {
            addReadChapterNum();
        } else {
            ArrayList<String> list = new ArrayList<>();
            // A single saved id has no '#', so it becomes a one-element list; otherwise the string
            // is split on '#'.
            if (saveIds.contains("#")) {
                list.addAll(Arrays.asList(saveIds.split("#")));
            } else {
                list.add(saveIds);
            }
            // Ids already in the list are neither added again nor counted, so re-reading a chapter
            // keeps its place and does not raise getReadChapterNum; an id that has dropped out of
            // the 30-entry window is counted again.
            if (!list.contains(chapterId)) {
                list.add(chapterId);
                addReadChapterNum();
            }
            // Keeps the newest 30 entries: with 31 entries start is 1, so the oldest one is
            // dropped; with 30 or fewer, start is 0.
            int start = list.size() > 30 ? list.size() - 30 : 0;
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < list.size(); i++) {
                // The separator is empty for the first element and '#' afterwards, so [a, b, c]
                // becomes "a#b#c" with no leading '#'.
                builder.append(separator);
                builder.append(list.get(i));
                separator = "#";
            }
            result = builder.toString();
        }
        putString("sp.read.chapter.ids", result);
    }

    public static void addReadChapterNum() {
        // A long counter that only grows by one per call.
        putLong("sp.read.chapter.num", getReadChapterNum() + 1L);
    }

    public static long getReadChapterNum() {
        return getLong("sp.read.chapter.num", 0);
    }

    public static void removePlayerSleepTime() {
        // Removes the key instead of writing 0; through getPlayerSleepTime's fallback of 0, both
        // this and resetPlayerSleepTime read back as 0.
        SpUtils.INSTANCE.remove("sp.player.sleep.time");
    }

    public static void setPlayerSleepTime(int min) {
        putInt("sp.player.sleep.time", min);
    }

    public static int getPlayerSleepTime() {
        return getInt("sp.player.sleep.time", 0);
    }

    public static void resetPlayerSleepTime() {
        putInt("sp.player.sleep.time", 0);
    }

    public static void setPlayerDefaultPage(int defaultPage) {
        putInt("sp.player.default.page", defaultPage);
    }

    public static int getPlayerDefaultPage() {
        // Falls back to 1.
        return getInt("sp.player.default.page", 1);
    }

    public static void setFastTime(int time) {
        putInt("sp.user.setting.speed.time", time);
    }

    public static int getFastTime() {
        // Falls back to 15.
        return getInt("sp.user.setting.speed.time", 15);
    }

    public static void setAllowAllPic(boolean allow) {
        putBoolean("sp.user.allow.all_pic", allow);
    }

    public static boolean getAllowAllPic() {
        return getBoolean("sp.user.allow.all_pic", false);
    }

    public static boolean isEnableReqNotifyPermDialog() {
        return getBoolean("sp.enable.req.notify.perm.dialog", false);
    }

    public static void setEnableReqNotifyPermDialog(boolean enable) {
        putBoolean("sp.enable.req.notify.perm.dialog", enable);
    }

    public static int getNotifyTimes() {
        return getInt("sp.notify.num", 0);
    }

    public static void setNotifyTimes() {
        // Takes no argument and adds one to the stored count.
        putInt("sp.notify.num", getNotifyTimes() + 1);
    }

    public static long getGetNotifiedTipsClickDate() {
        return getLong("sp.get.notified.tips.click.date", 0);
    }

    public static void setGetNotifiedTipsClickDate() {
        // Stores the current wall-clock time in milliseconds; 0 from the getter means no click has
        // been recorded.
        putLong("sp.get.notified.tips.click.date", System.currentTimeMillis());
    }

    public static void setExitControlHours(int num) {
        putInt("sp.exit.hours", num);
    }

    public static int getExitControlHours() {
        // Exit-control values fall back to 24 hours, 1 for the number, 0 for the remaining count
        // and 0 for the end time.
        return getInt("sp.exit.hours", 24);
    }

    public static void setExitControlNum(int num) {
        putInt("sp.exit.num", num);
    }

    public static int getExitControlNum() {
        return getInt("sp.exit.num", 1);
    }

    public static void setExitControlLeftNum(int num) {
        putInt("sp.exit.left", num);
    }

    public static int getExitControlLeftNum() {
        return getInt("sp.exit.left", 0);
    }

    public static void setExitControlEndTime(long endTime) {
        putLong("sp.exit.end", endTime);
    }

    public static long getExitControlEndTime() {
        return getLong("sp.exit.end", 0);
    }

    public static boolean getDevModStatus() {
        return getBoolean("sp.dev.mod", false);
    }

    public static void setDevModStatus(boolean status) {
        // Developer mode and the test URL are plain values with false and empty fallbacks.
        putBoolean("sp.dev.mod", status, true);
    }

    public static String getTestUrl() {
        return getString("sp.dev.url", "");
    }

    public static void setTestUrl(String url) {
        putString("sp.dev.url", url, true);
    }

    public static int isTestEnvironmentHost() {
        // Returns an int with a fallback of 0, not a boolean.
        return getInt("sp.test.environment.host", 0);
    }

    public static void setIsTestEnvironmentHost(int testEnvironmentHost) {
        putInt("sp.test.environment.host", testEnvironmentHost);
    }

    public static boolean getStorePlayerMute() {
        // Falls back to true, so the store player starts muted until false is stored.
        return getBoolean("sp.store.player.mute", true);
    }

    public static void setStorePlayerMute(boolean mute) {
        putBoolean("sp.store.player.mute", mute);
    }

    public static boolean getSpChangedChnannel() {
        return getBoolean("sp.change.channel", false);
    }

    public static void setSpChangedChnannel(boolean changed) {
        // The changed-channel flag and the variable channel code are separate keys with false and
        // empty fallbacks.
        putBoolean("sp.change.channel", changed, true);
    }

    public static String getVariableChannelCode() {
        return getString("sp.variable.channel.code", "");
    }

    public static void setVariableChannelCode(String channelCode) {
        putString("sp.variable.channel.code", channelCode, true);
    }

    public static boolean getFcmIsPush() {
        // Read without a default, unlike the topic flags below, which fall back to false.
        return getBoolean("fcm.client.is_push");
    }

    public static void setFcmIsPush(boolean isPush) {
        putBoolean("fcm.client.is_push", isPush);
    }

    public static String getFCMClientId() {
        return getString("fcm.client.id");
    }

    public static void setFCMClientId(String id) {
        putString("fcm.client.id", id);
    }

    public static boolean getFCMTopicAll() {
        // Each topic has its own boolean, with a false fallback, for recording its subscription
        // state; nothing here subscribes or unsubscribes.
        return getBoolean("sp.fcm.topic.all", false);
    }

    public static void setFCMTopicAll(boolean subscribe) {
        putBoolean("sp.fcm.topic.all", subscribe);
    }

    public static boolean getFCMTopicOrigin() {
        return getBoolean("sp.fcm.topic.origin", false);
    }

    public static void setFCMTopicOrigin(boolean subscribe) {
        putBoolean("sp.fcm.topic.origin", subscribe);
    }

    public static boolean getFCMTopicChannel() {
        return getBoolean("sp.fcm.topic.channel", false);
    }

    public static void setFCMTopicChannel(boolean subscribe) {
        putBoolean("sp.fcm.topic.channel", subscribe);
    }

    public static boolean getFCMTopicAllTimeZone() {
        return getBoolean("sp.fcm.topic.all.timezone", false);
    }

    public static void setFCMTopicAllTimeZone(boolean subscribe) {
        putBoolean("sp.fcm.topic.all.timezone", subscribe);
    }

    public static boolean getFCMTopicAndroid() {
        return getBoolean("sp.fcm.topic.android", false);
    }

    public static void setFCMTopicAndroid(boolean subscribe) {
        putBoolean("sp.fcm.topic.android", subscribe);
    }

    public static boolean getFCMTopicAndroidTimeZone() {
        return getBoolean("sp.fcm.topic.android.timezone", false);
    }

    public static void setFCMTopicAndroidTimeZone(boolean subscribe) {
        putBoolean("sp.fcm.topic.android.timezone", subscribe);
    }

    public static boolean getFCMTopicOriginTimeZone() {
        return getBoolean("sp.fcm.topic.origin.timezone", false);
    }

    public static void setFCMTopicOriginTimeZone(boolean subscribe) {
        putBoolean("sp.fcm.topic.origin.timezone", subscribe);
    }

    public static boolean getFCMTopicPromoteTimeZone() {
        return getBoolean("sp.fcm.topic.promote.timezone", false);
    }

    public static void setFCMTopicPromoteTimeZone(boolean subscribe) {
        putBoolean("sp.fcm.topic.promote.timezone", subscribe);
    }

    public static void setSystemTimeZone(String timeZone) {
        // Stored as given; the getter falls back to an empty string.
        putString("sp.system.timezone", timeZone);
    }

    public static String getSystemTimezone() {
        return getString("sp.system.timezone", "");
    }

    public static int getSystemBrightness() {
        // Falls back to 0.
        return getInt("sp.systemBrightness", 0);
    }

    public static void setSystemBrightness(int brightness) {
        putInt("sp.systemBrightness", brightness);
    }

    public static void setUserEmail(String email) {
        putString("sp.user.email", email);
    }

    public static String getUserEmail() {
        return getString("sp.user.email", "");
    }

    public static String getIP() {
        return getString("sp.ip", "");
    }

    public static void setIP(String ip) {
        putString("sp.ip", ip);
    }

    public static String getProv() {
        return getString("sp.prov", "");
    }

    public static void setProv(String prov) {
        // The province is written before SensorLog.profileSet is called.
        putString("sp.prov", prov);
        SensorLog.getInstance().profileSet();
    }

    public static void setUserPhSetting(int ph_setting) {
        // Writes through SpUtils directly and then calls SensorLog.profileSet. The getter falls
        // back to 2, which the gender helpers treat as the non-1 case.
        getDefaultSPUtils().putInt("user_ph_setting", ph_setting);
        SensorLog.getInstance().profileSet();
    }

    public static int getUserPhSetting() {
        return getInt("user_ph_setting", 2);
    }

    public static boolean getPushSwitch() {
        // All three push switches fall back to true, so pushes count as enabled until false is
        // stored.
        return getBoolean("sp.push.switch", true);
    }

    public static void setPushSwitch(boolean open) {
        putBoolean("sp.push.switch", open);
    }

    public static boolean getPushSwitchZG() {
        return getBoolean("sp.push.switch.zg", true);
    }

    public static void setPushSwitchZG(boolean open) {
        putBoolean("sp.push.switch.zg", open);
    }

    public static boolean getPushSwitchYY() {
        return getBoolean("sp.push.switch.yy", true);
    }

    public static void setPushSwitchYY(boolean open) {
        putBoolean("sp.push.switch.yy", open);
    }

    public static void setUserLanguage(String language) {
        putString("sp.user.language", language);
    }

    public static String getUserLanguage() {
        // Falls back to an empty string; getAppLanguage, in contrast, falls back to "system".
        return getString("sp.user.language", "");
    }

    public static void setBookChangeLanguage(boolean change) {
        putBoolean("sp.book.language", change);
    }

    public static boolean getBookChangeLanguage() {
        return getBoolean("sp.book.language", false);
    }

    public static void setOpenExchange(boolean open) {
        putBoolean("sp.exchange.open", open);
    }

    public static boolean isOpenExchange() {
        // Falls back to false.
        return getBoolean("sp.exchange.open", false);
    }

    public static String getLastPayType() {
        return getString("sp.last.pay.type", "");
    }

    public static void setLastPayType(String type) {
        putString("sp.last.pay.type", type);
    }

    public static void setUserLanguageStatus(boolean status) {
        // Flag with a false fallback.
        putBoolean("sp.user.language.status", status, true);
    }

    public static boolean getUserLanguageStatus() {
        return getBoolean("sp.user.language.status", false);
    }

    public static void setAppData(String data) {
        putString("sp.app.data", data);
    }

    public static String getAppData() {
        return getString("sp.app.data", "");
    }

    public static void setAutoRecommend(boolean checked) {
        putBoolean("sp.recommend.auto", checked);
    }

    public static boolean autoRecommend() {
        return getBoolean("sp.recommend.auto", false);
    }

    public static void setAppLanguage(String language) {
        putString("sp.app.language", language);
    }

    public static String getAppLanguage() {
        return getString("sp.app.language", "system");
    }

    public static void setVipStatus(boolean open) {
        // Only stores the flag; no other key is touched.
        putBoolean("sp.user.vip.status", open);
    }

    /**
     * 是否已经开通VIP
     *
     * @return true：是 false：否
     */
    public static boolean getVipStatus() {
        return getBoolean("sp.user.vip.status", false);
    }

    public static void setUserId(String uid) {
        // The id is stored before SensorLog.login and AppLovinMob.setUserId are called, so the
        // per-user coin and bonus keys built from getUserId already use the new id when those
        // calls run.
        putString("sp.user.id", uid, true);
        SensorLog.getInstance().login(uid);
        AppLovinMob.getInstance().setUserId(Global.getApplication(), uid);
    }

    public static String getUserId() {
        return getString("sp.user.id");
    }

    public static void setUserRole(String role) {
        putString("sp.user.role", role, true);
    }

    public static String getUserRole() {
        return getString("sp.user.role");
    }

    public static void setUserToken(String token) {
        // A non-empty token is stored with the "Bearer " prefix, so "abc" becomes "Bearer abc";
        // null or "" stores "", and the concatenated value is not used in that case.
        String userToken = "Bearer " + token;
        if (TextUtils.isEmpty(token)) {
            putString("sp.user.token", "", true);
        } else {
            putString("sp.user.token", userToken, true);
        }
    }

    public static String getUserToken() {
        // Returns the stored value with its "Bearer " prefix already included.
        return getString("sp.user.token");
    }

    public static void setUserName(String userName) {
        putString("sp.user.name", userName);
    }

    public static String getUserName() {
        return getString("sp.user.name", "");
    }

    public static void setUserPfp(String userPfp) {
        putString("user_profile_picture", userPfp);
    }

    public static String getUserPfp() {
        return getString("user_profile_picture", "");
    }

    public static void setUserCoins(String coins) {
        // The key is prefixed with the current user id, so user "u1" writes "u1sp.user.coins".
        // Values for a previous user stay under that user's key after the id changes. Coins and
        // bonus are stored as strings and fall back to "0".
        putString(SpData.getUserId() + "sp.user.coins", coins, true);
    }

    public static String getUserCoins() {
        return getString(SpData.getUserId() + "sp.user.coins", "0");
    }

    public static void setUserBonus(String bonus) {
        putString(SpData.getUserId() + "sp.user.bonus", bonus, true);
    }

    public static String getUserBonus() {
        // Same per-user key rule as getUserCoins.
        return getString(SpData.getUserId() + "sp.user.bonus", "0");
    }

    public static void setUserDes(String des) {
        putString("sp.user.about", des);
    }

    public static String getUserDes() {
        return getString("sp.user.about", "");
    }

    public static int getSwitchGender() {
        // A setting of 1 gives 2; any other value, including the default of 2, gives 3.
        return SpData.getUserPhSetting() == 1 ? 2 : 3;
    }

    public static String getGenderToSensor() {
        // Uses the same test as getUserGender and returns the Chinese label for male or female
        // instead of MALE or FEMALE.
        return SpData.getUserPhSetting() == 1 ? "男" : "女";
    }

    public static String getUserGender() {
        return SpData.getUserPhSetting() == 1 ? "MALE" : "FEMALE";
    }

    public static void setLastMemberStorePendantId(String pendantId) {
        putString("sp.STORE2.pendant.id", pendantId);
    }

    public static String getLastMemberStorePendantId() {
        return getString("sp.STORE2.pendant.id", "");
    }

    public static void setMemberLevel(String level) {
        putString("sp.member.level", level);
    }

    public static String getMemberLevel() {
        return getString("sp.member.level", "");
    }

    public static void setMemberDesc(String desc) {
        putString("sp.member.desc", desc);
    }

    public static String getMemberDesc() {
        return getString("sp.member.desc", "");
    }

    public static void setIsShowEpisodeHint(boolean show) {
        putBoolean("sp.show.episode.hint", show);
    }

    public static boolean getIsShowEpisodeHint() {
        // Read without a default.
        return getBoolean("sp.show.episode.hint");
    }

    public static boolean isDidNotCreatedUid() {
        // True until setCreatedUid writes false; there is no method here that sets it back to
        // true.
        return getBoolean("sp.check.uid", true);
    }

    public static void setCreatedUid() {
        putBoolean("sp.check.uid", false);
    }

    public static Boolean getPraiseShow() {
        // The primitive result is boxed into a Boolean.
        return getBoolean("sp.praise.show", false);
    }

    /**
     * The Boolean is unboxed on the way to putBoolean, so passing null throws a
     * NullPointerException.
     */
    public static void setPraiseShow(Boolean show) {
        putBoolean("sp.praise.show", show);
    }

    public static int getTodayShowFollowDialogTimes() {
        // A plain counter with a fallback of 0; nothing in these two methods resets it by day.
        return getInt("sp.show.follow.dialog.times", 0);
    }

    public static void setTodayShowFollowDialogTimes(int times) {
        putInt("sp.show.follow.dialog.times", times);
    }

    public static boolean isOpenMember() {
        return getBoolean("sp.member.open", false);
    }

    public static void setOpenMember(boolean open) {
        SpData.putBoolean("sp.member.open", open);
    }

    public static int getMemberSubsStyle() {
        // Falls back to 1.
        return SpData.getInt("sp.member.style", 1);
    }

    public static void setMemberSubsStyle(int styleId) {
        SpData.putInt("sp.member.style", styleId);
    }

    public static boolean getStoreHasBanner() {
        // Falls back to true.
        return getBoolean("sp.store.has.banner", true);
    }

    public static void setStoreHasBanner(boolean hasBanner) {
        putBoolean("sp.store.has.banner", hasBanner);
    }

    public static void setHasRead(boolean hasRead) {
        // Flag with a false fallback.
        putBoolean("sp.has.read", hasRead, true);
    }

    public static boolean getHasRead() {
        return getBoolean("sp.has.read", false);
    }

    public static void setRandomString(String randomString) {
        putString("sp.drm.random.string", randomString);
    }

    public static String getRandomString() {
        return getString("sp.drm.random.string", "");
    }

    public static boolean getAFBindUidState() {
        return getBoolean("sp.appsflyer.bind.uid", false);
    }

    public static void setAFBindUidState(boolean bindUid) {
        putBoolean("sp.appsflyer.bind.uid", bindUid);
    }

    public static int getAFConversionHash() {
        // Stores an int hash with a fallback of 0.
        return getInt("af.conversion.hash", 0);
    }

    public static void setAFConversionHash(int hashCode) {
        putInt("af.conversion.hash", hashCode);
    }

    public static void setGclid(String gclid) {
        putString("sp.gclid.id", gclid);
    }

    public static String getGclid() {
        // Falls back to an empty string.
        String gclid = getString("sp.gclid.id", "");
        return gclid;
    }

    public static long getMetaRef() {
        return getLong("sp.meta.ref", 0);
    }

    public static void setMetaRef(long ref) {
        putLong("sp.meta.ref", ref);
    }

    public static void setSpScreenId(String sc) {
        putString("sp.screen.id", sc);
    }

    public static String getSpScreenId() {
        return getString("sp.screen.id", "");
    }

    public static long getLeastScreenTime() {
        // The screen, active and dialog times fall back to 0, so 0 means none recorded yet.
        return getLong("sp.least.time", 0);
    }

    public static void setLeastScreenTime(long least) {
        putLong("sp.least.time", least);
    }

    public static long getLeastActiveTime() {
        return getLong("sp.least.active.time", 0);
    }

    public static void setLeastActiveTime(long least) {
        putLong("sp.least.active.time", least);
    }

    public static long getLeastDialogTime() {
        return getLong("sp.least.dialog.time", 0);
    }

    public static void setLeastDialogTime(long least) {
        putLong("sp.least.dialog.time", least);
    }

    public static String getAdjustAdId() {
        return getString("sp.adjust.id", "");
    }

    public static void setAdjustAdId(String id) {
        SpData.putString("sp.adjust.id", id);
    }

    public static String getAdjustInternalBookId() {
        // Read without a default.
        return getString("sp.adjust.bookid");
    }

    public static void setAdjustInternalBookId(String bookIds) {
        putString("sp.adjust.bookid", bookIds);
    }

    /**
     * Does not check the date, so callers read through getGuideTimesForCurDay first; a count
     * written without that read can keep an older date and be reset to 0 on the next read.
     */
    public static void setGuideTimesForCurDay(int guideTimes) {
        putInt("sp.guideTimes", guideTimes);
    }

    public static int getGuideTimesForCurDay() {
        // Reading has a side effect: when today's TimeUtils day value differs from the stored
        // date, the date is updated and the count is reset to 0 before it is returned, so a count
        // of 3 stored yesterday reads as 0 today.
        long today = TimeUtils.getIDayTimeLong(System.currentTimeMillis());
        if (today != getGuideTimesDate()) {
            setGuideTimesDate(today);
            setGuideTimesForCurDay(0);
        }
        return getInt("sp.guideTimes", 0);
    }

    public static void setGuideTimesDate(long today) {
        putLong("sp.guideTimes.date", today);
    }

    public static long getGuideTimesDate() {
        return getLong("sp.guideTimes.date", 0);
    }

    public static void setAutoplayTimesForCurDay(int autoplayTimes) {
        putInt("sp.autoplayTimes", autoplayTimes);
    }

    public static int getAutoplayTimesForCurDay() {
        // Same day-reset rule as getGuideTimesForCurDay, on the autoplay keys.
        long today = TimeUtils.getIDayTimeLong(System.currentTimeMillis());
        if (today != getAutoplayTimesDate()) {
            setAutoplayTimesDate(today);
            setAutoplayTimesForCurDay(0);
        }
        return getInt("sp.autoplayTimes", 0);
    }

    public static void setAutoplayTimesDate(long today) {
        putLong("sp.autoplayTimes.date", today);
    }

    public static long getAutoplayTimesDate() {
        return getLong("sp.autoplayTimes.date", 0);
    }

    public static boolean isEnableTaskCenter() {
        // Falls back to false.
        return getBoolean("sp.enable.task.center", false);
    }

    public static void setEnableTaskCenter(boolean enable) {
        putBoolean("sp.enable.task.center", enable);
    }


    public static boolean isEnableFreeLabel() {
        return false;
    }

    public static void setEnableFreeLabel(boolean enable) {
        putBoolean("sp.enable.free.label", enable);
    }

    /**
     * Returns every name appended so far by saveUploadEvent, or an empty string if none.
     */
    public static String getUploadEvent() {
        //保存埋点
        return getString("sp.upload.event", "");
    }

    public static void saveUploadEvent(String eventName) {
        // Appends without a separator: saving "a" and then "b" stores "ab".
        putString("sp.upload.event", getUploadEvent() + eventName);
    }


    public static boolean isShelfList() {
        // Falls back to false.
        return getBoolean("sp_shelf_list", false);
    }

    public static void setSpShelfList(boolean isShelfList) {
        putBoolean("sp_shelf_list", isShelfList);
    }

    public static boolean getIsHasEnterPlayer() {
        // Read without a default.
        return getBoolean("sp.enter.player");
    }

    public static void setIsHasEnterPlayer(boolean hasEnter) {
        putBoolean("sp.enter.player", hasEnter);
    }

    public static boolean isPlayerSRTShowGuide() {
        // Falls back to true, so the subtitle guide counts as needed until false is stored.
        return getBoolean("sp.player.subtitles.guide", true);
    }

    public static void setPlayerSRTShowGuide(boolean isShow) {
        putBoolean("sp.player.subtitles.guide", isShow);
    }

    public static boolean isOpenSubtitles() {
        // Falls back to false.
        return getBoolean("sp.open.subtitles", false);
    }

    public static void setOpenSubtitles(boolean open) {
        putBoolean("sp.open.subtitles", open);
    }

    public static long getSignReminderTime() {
        // Falls back to 0.
        return getLong("sp.sign.reminder", 0);
    }

    public static void setSignReminderTime(long time) {
        putLong("sp.sign.reminder", time);
    }

    public static boolean needShowPlayerClaimBonus() {
        // Returns true at most once per day value: the first call of a day stores that day and
        // returns true, and later calls return false. The check is an equality test, so a clock
        // moved back to an earlier day also returns true.
        long today = TimeUtils.getIDayTimeLong(System.currentTimeMillis());
        long lastDate = getLong("sp.player.bonus.date", 0);
        if (today != lastDate) {
            putLong("sp.player.bonus.date", today);
            return true;
        } else {
            return false;
        }
    }

    public static boolean isTopUpLinear() {
        // Falls back to false.
        return getBoolean("sp.topup.linear", false);
    }

    public static void setTopUpLinear(boolean show) {
        putBoolean("sp.topup.linear", show);
    }

    public static void setSignStatus(boolean signStatus) {
        // The sign status and sign award are plain values with false and 0 fallbacks.
        putBoolean("sp.has_sign", signStatus);
    }

    public static boolean getSignStatus() {
        return getBoolean("sp.has_sign", false);
    }

    public static void setSignAward(int signAward) {
        SpData.putInt("sp.sign.award", signAward);
    }

    public static int getSignAward() {
        return getInt("sp.sign.award", 0);
    }

    public static void setRechargeTime(Long rechargeTime) {
        // The Long is unboxed for putLong, so passing null throws a NullPointerException; the
        // getter returns the stored long boxed, with a fallback of 0.
        SpData.putLong("sp.recharge.time", rechargeTime);
    }

    public static Long getRechargeTime() {
        return getLong("sp.recharge.time", 0);
    }

    public static boolean isUserMember() {
        // Falls back to false.
        return getBoolean("sp.user.member", false);
    }

    public static void setUserMember(boolean isMember) {
        putBoolean("sp.user.member", isMember);
    }


    public static int getSignInDialogShowCountPerDay() {
        // Plain counter with a fallback of 0; nothing here resets it by day.
        return getInt("signin_dialog_show_count_per_day", 0);
    }

    public static boolean getVipEndTimeDialogShowStatus() {
        return getBoolean("sp.user.vip.end.time.dialog", false);
    }

    public static void setVipEndTimeDialogShowStatus(boolean state) {
        // Only a change from true to false also calls GSBookManager.clearAllVipStatus, and the
        // flag is already false when that runs. A false-to-false write, or any write of true, only
        // stores the flag.
        if (!state && getVipEndTimeDialogShowStatus()) {
            putBoolean("sp.user.vip.end.time.dialog", state);
            GSBookManager.getInstance().clearAllVipStatus();
        }
        putBoolean("sp.user.vip.end.time.dialog", state);
    }

    public static long getVipEndTime() {
        // Falls back to 0, meaning no end time stored.
        return getLong("sp.user.vip.end.time", 0);
    }

    public static void setVipEndTime(long endTime) {
        putLong("sp.user.vip.end.time", endTime);
    }

    public static void setSignInDialogShowCountPerDay(int times) {
        // Overwrites the count with the given value.
        putInt("signin_dialog_show_count_per_day", times);
    }
}
