/*
 * Sets up the process-wide application object and runs start-up in a fixed order. Fast-storage
 * initialization and the first SpData calls run before the app config, HTTP client, analytics,
 * customer service and attribution SDK are set up. In the main process it also installs lifecycle
 * callbacks that count started activities to detect foreground and background transitions, time
 * usage sessions and relaunch the splash screen after a long absence. Those callbacks share the
 * pending-report fields on the singleton instance. Attribution results from the AppsFlyer
 * deep-link and conversion callbacks are passed to AttributeHelper and saveCampaign.
 */
package com.cynonor.goodfm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.common.C;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.http.HttpGlobal;
import com.lib.http.listener.RetryListener;
import com.lib.player.PlayerManager;
import com.lib.recharge.utils.PayLog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.UpgradeOpenHelper;
import com.cynonor.goodfm.db.dao.DaoMaster;
import com.cynonor.goodfm.db.dao.DaoSession;
import com.cynonor.goodfm.engage.GoodFMPublishClustersHelper;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.net.HostManager;
import com.cynonor.goodfm.net.NRIntercept;
import com.cynonor.goodfm.net.NetworkListener;
import com.cynonor.goodfm.refresh.NRRefreshFooter;
import com.cynonor.goodfm.refresh.NRRefreshHeader;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.EncryptedSpUtils;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.helper.GSPBRecommendHelper;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also acts as a ViewModelStoreOwner, so ViewModels stored in its viewModelStore last as long as
 * the process rather than any single activity.
 */
public class AppContext extends Application implements ViewModelStoreOwner {
    /**
     * Assigned at the start of onCreate; anything that reads it (directly or through getInstance)
     * before that sees null.
     */
    public static AppContext instance;
    /**
     * Created once in onCreate and handed out by getViewModelStore; nothing here clears it.
     */
    public ViewModelStore viewModelStore;
    /**
     * Null until setCommentPopList is called; this class only stores and returns it.
     */
    public List<CommentPopModel> commentPopList;


    /**
     * An elapsedRealtime timestamp taken when the app went to background while the player was
     * playing; 0 means there is no late session to send.
     */
    public long backgroundStartTime;
    /**
     * Set on a background transition while playing and cleared on every foreground entry, whether
     * or not the late session was actually sent.
     */
    public boolean pendingBackgroundReport = false;
    public int mainTabIndex = 1;

    static {
        // The static block runs when the class is loaded, which happens before any activity
        // inflates a SmartRefreshLayout, so every layout without its own header or footer gets the
        // NR variants.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new NRRefreshHeader(context);
            }

        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new NRRefreshFooter(context);
            }
        });
    }

    /**
     * Only returns the static field, so it yields null before onCreate has run.
     */
    public synchronized static AppContext getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext makes classes in secondary dex files loadable
        // before onCreate runs any code that needs them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is published first because later steps in this method, such as the
        // lifecycle callbacks, reach the application through getInstance.
        instance = this;
        viewModelStore = new ViewModelStore();
        Global.setApplication(this);
        AppConst.setApp(getApplicationContext());

        // MMKV is initialized before the first SpData call below.
        initMmkv();

        SpData.markOpenApp();
        // Must run after SpData is usable, because it reads install and user-id flags.
        createUidIfNeeded();

        AttributeHelper.getHelper().setGfPrefix("gf_");

        initAppConfig();
        initHttpGlobal();
        SensorLog.getInstance().initSDK(this);
        // Lifecycle tracking and the start timestamp are set up only in the main process;
        // secondary processes get no foreground and background handling.
        if (DeviceUtils.isMainProcess(this)) {
            AppConst.setStartTemp(System.currentTimeMillis());
            registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        }
        LanguageUtils.initSystemLanguage(this);
        SpData.resetPlayerSleepTime();
        // The customer-service SDK is given the stored user id, so it is initialized after
        // createUidIfNeeded and the config steps have run.
        initCustomerService();

        initAppsFlyer();

        migratePlayBookId();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Any Throwable from Glide is swallowed so that a memory callback cannot crash the
            // process.
            Glide.get(this).onLowMemory();

        } catch (Throwable e) {

        }
    }

    /**
     * Glide同步缓存
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {

            // When the UI is hidden, the whole Glide memory cache is dropped first, and then the
            // level is still passed on to Glide's own trimming.
            if (level == TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(this).clearMemory();
            }
            Glide.get(this).onTrimMemory(level);

        } catch (Throwable e) {
        }

    }

    /**
     * 初始化客服系统
     **/
    public final void initCustomerService() {
        // 直接使用指定 Host
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        // 然后初始化 SDK
        ZCSobotApi.initSobotSDK(getApplicationContext(), LanguageUtils.getSobotKey(), SpData.getUserId());
    }

    public int getMainTabIndex() {
        return mainTabIndex;
    }

    public void setMainTabIndex(int mainTabIndex) {
        this.mainTabIndex = mainTabIndex;
    }

    /**
     * The shared activityCount drives everything here: each start adds one and each stop subtracts
     * one, a start seen at 0 is a return to the foreground, and a stop that reaches 0 is a move to
     * the background.
     */
    public static class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        //Activity执行onStart回调的数量（前台）
        public int activityCount = 0;

        /**
         * Set at each foreground entry; the next background transition measures the session from
         * this value.
         */
        public long startElapsedTime = 0;
        /**
         * Passed to SensorLog.appStart as the background state at the time of the report.
         */
        public boolean inBackground = false;

        public AppLifecycleCallbacks() {
        }



        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Clearing the flag on every resume means it only stays true between a stop and the
            // next resume.
            inBackground = false;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        /**
         * The launch fields are read once by reportAppStart and then reset, so each report starts
         * from empty values.
         */
        public String launchSource = "";
        public String launchCampaign = "";
        public boolean launchReported = false;

        /**
         * Android 10 and later only let the focused app read the clipboard, so on those versions
         * the check is posted to the decor view to run once the window is up; older versions check
         * at once.
         */
        public final void runAfterDraw(Activity activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.getWindow().getDecorView().post(this::flushAttribution);
            } else {
                flushAttribution();
            }
        }

        public final void flushAttribution() {
            AttributeHelper.getHelper().checkClipboard();
        }

        /**
         * Durations are whole seconds, and anything under one second is dropped. For example, 800
         * ms becomes 0 after integer division and is not logged, and 20000 s is capped to 18000 s
         * (five hours).
         */
        public final void trackActiveSession(long activeStart, long activeEnd, long duration) {
            if (duration < 1) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("activeStart", activeStart);
            map.put("activeEnd", activeEnd);
            if (duration > 18000) {
                map.put("useDuration", 18000);
            } else {
                map.put("useDuration", duration);
            }
            // Every session sent from here is marked as foreground use, including the late one
            // sent on return.
            map.put("isBackground", false);
            NRLog.getInstance().logEvent2("appsysj", map);
        }

        /**
         * The first-open flag and the current background state are sent together with the stored
         * launch data, and then that data is reset.
         */
        public final void reportAppStart() {
            SensorLog.getInstance().appStart(SpData.isFirstOpen(), inBackground, launchReported, launchCampaign, launchSource);
            launchReported = false;
            launchSource = "";
            launchCampaign = "";
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {


        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // The background flag is cleared on every start, even when other activities were
            // already started.
            AppConst.appInBackground = false;
            // A count of 0 before incrementing means no activity was visible, so this start is a
            // return to the foreground.
            if (activityCount == 0) {
                // 返回前台
                RxBus.getDefault().post(new BusEvent(10088, 3));
                AppConst.appForegrounded = true;
                // The late session runs from the moment of the background transition to now. For
                // example, with backgroundStartTime 100000 ms and now 160000 ms, a 60-second
                // session is sent.
                if (getInstance().pendingBackgroundReport && getInstance().backgroundStartTime > 0) {
                    //上次切后台时正在 loading，session 没送达，这次切回前台补送
                    long now = SystemClock.elapsedRealtime();
                    long duration = (now - getInstance().backgroundStartTime) / 1000L;
                    trackActiveSession(getInstance().backgroundStartTime, now, duration);
                    getInstance().backgroundStartTime = 0;
                }
                // Cleared on every foreground entry, so a pending flag without a positive start
                // time is simply discarded.
                getInstance().pendingBackgroundReport = false;
                startElapsedTime = SystemClock.elapsedRealtime();
                // If more than 7200000 ms (two hours) have passed since the stored screen time,
                // the splash screen is started again with the isScreen extra and without a
                // transition animation. resetDailyStates sets that time to -1, so this check stays
                // off until something stores a positive time.
                if (SpData.getLeastScreenTime() > 0 && System.currentTimeMillis() - SpData.getLeastScreenTime() >= 7200000L) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.putExtra("isScreen", true);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);

                    reportAppStart();
                }

                // If 43200000 ms (twelve hours) have passed since the last background transition,
                // the event is posted. The stored time is set to -1 so that it fires only once
                // until the next stop stores a new time.
                if (SpData.getLeastActiveTime() > 0 && System.currentTimeMillis() - SpData.getLeastActiveTime() >= 43200000L) {
                    SpData.setLeastActiveTime(-1);
                    RxBus.getDefault().post(new BusEvent(210076));
                }

                if (PlayerManager.getInstance().isPlaying()) {
                    RxBus.getDefault().post(new BusEvent(10071));
                }

                // The splash activity is excluded here. For any other first-started activity, the
                // splash-launch flag is cleared, the clipboard check is run after drawing, and the
                // origin is recorded as "User" on a child thread after 5 seconds.
                if (!(activity instanceof SplashActivity)) {
                    AppConst.splashLaunch = false;
                    runAfterDraw(activity);
                    NRSchedulers.childDelay(new Runnable() {
                        @Override
                        public void run() {
                            AttributeHelper.getHelper().recordOrigin("User");
                        }
                    }, 5 * 1000);
                }

            }
            // Counters are incremented after the zero check, so the check above sees 0 only for
            // the first activity started.
            activityCount++;
            AppConst.activityStartCount++;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            //Activity执行onStart回调的数量-1
            activityCount--;
            // This flag is set on every stop and cleared on every resume. AppConst.appInBackground,
            // by contrast, changes only when the count reaches or leaves 0.
            inBackground = true;
            // Counts returning to 0 mark the background transition handled below.
            if (LogUtils.isDebuggable())
                LogUtils.d("activityCount : " + activityCount);
            if (activityCount == 0) {
                if (!(activity instanceof SplashActivity)) {
                    // The hasEnteredBackground flag is not set when the last visible activity was
                    // the splash screen.
                    AppConst.hasEnteredBackground = true;
                }

                GoodFMPublishClustersHelper.Companion.getInstance().updateContinuationCluster("onActivityStopped");


                if (LogUtils.isDebuggable())
                    LogUtils.d("Tiger_reader_model send CODE_RETURN_BACKGROUND.");
                // The background state and bus events are published before the session is timed,
                // so listeners are notified even when the session is too short to log.
                AppConst.appInBackground = true;
                RxBus.getDefault().post(new BusEvent(10088, 4));
                RxBus.getDefault().post(new BusEvent(10100));

                // For example, with startElapsedTime 1000000 ms and an end time of 1090500 ms, a
                // 90-second session is logged.
                long endElapsedTime = SystemClock.elapsedRealtime();
                long duration = (endElapsedTime - startElapsedTime) / 1000L;
                trackActiveSession(startElapsedTime, endElapsedTime, duration);

                // 当前正在播放时切后台，标记待补送，下次 onActivityStarted 补送
                if (PlayerManager.getInstance().isPlaying()) {
                    // This marks a session to be sent late on the next foreground entry, because
                    // it was cut short while the player was playing.
                    getInstance().pendingBackgroundReport = true;
                    getInstance().backgroundStartTime = SystemClock.elapsedRealtime();
                }

                // This wall-clock timestamp is what the twelve-hour check in onActivityStarted
                // compares against.
                SpData.setLeastActiveTime(System.currentTimeMillis());

                // Only when the activity that went to background is the video player are the
                // player event posted and the recommendation helper told.
                boolean isPlayer = activity instanceof GSVideoPlayerActivity;
                if (isPlayer) {
                    RxBus.getDefault().post(new BusEvent(210103));
                }
                if (isPlayer) {
                    GSPBRecommendHelper.getInstance().onEnterBackground(true);
                }
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        }

    }


    public final void initAppConfig() {
        // The stored developer-mode flag turns on both app logging and player debugging, while
        // payment logging is turned off in every case.
        boolean debugMode = SpData.getDevModStatus();
        LogUtils.setDebug(debugMode);
        PayLog.setAllow(false);
        PlayerManager.getInstance().enableDebug(debugMode);

        Global.initGAID();

        SpData.initInstallHour();

        // Starts work on a child thread, which then runs at the same time as the rest of this
        // method.
        initInBackground();

        //刚开启app 状态重置setSignStatus
        resetDailyStates();

        ImageLoaderUtils.init(this);

        // RxJava 2.x 全局未捕获异常处理器
        initRxErrorHandler();
        // Runs after image loading and the Rx error handler have been set up.
        Global.initIsTestEnvironmentHost();
    }

    public final void migratePlayBookId() {
        // The flag defaults to true, so this runs only on the first start that sees it. The flag
        // is cleared before the copy, so the copy is not retried on a later start.
        if (SpData.getBoolean("sp.update.to.v223", true)) {
            SpData.putBoolean("sp.update.to.v223", false);
            String playbookId = SpData.getPlayBookIdByType(1);
            // Only a non-empty type-1 id is copied into the audio book slot; an empty one leaves
            // that slot unchanged.
            if (!TextUtils.isEmpty(playbookId)) {
                SpData.saveAudioBookId(playbookId);
            }
        }
    }

    public final void logResumePlay() {
        // Getting the helper instance here sets up the database helper on the background thread,
        // and the next line logs the current call stack.
        UpgradeOpenHelper.getInstance(this);
        LogUtils.d("[Seek] resumePlay:: " + Log.getStackTraceString(new Throwable()));

    }

    public final void initHttpGlobal() {
        if (LogUtils.isDebuggable())
            LogUtils.d("MED>>>>start initHttpGlobal");
        // Headers are built after HttpGlobal.init and before they are passed to the builder below.
        HttpGlobal.init(this);
        Global.initHeaders();
        List<String> hosts = new ArrayList<>();
        try {
            String strHosts = SpData.getBackUpHost();
            // The backup hosts are stored as a JSON string list. If nothing is stored, or the list
            // is empty, Global.akmUrl becomes the only backup host. A parse exception is swallowed
            // and the list is left as it was at that point.
            if (!TextUtils.isEmpty(strHosts)) {
                hosts = new Gson().fromJson(strHosts, new TypeToken<List<String>>() {
                }.getType());
            }
            if (ListUtils.isEmpty(hosts)) {
                hosts.add(Global.akmUrl);
            }
        } catch (Exception e) {

        }
        // Each request is retried up to 3 times with an 800 ms delay. Production mode is simply
        // developer mode being off, and request logging is enabled only outside production.
        HttpGlobal.getInstance()
                .setRetryCount(3)
                .setRetryDelay(800)
                .setBaseUrl(Global.getBaseURL())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .setHeaders(Global.getHttpHeaders())
                .addInterceptor(new NRIntercept())
                .setProduction(isProductionEnv())
                .setLogEnabled(!isProductionEnv())
                .setNetworkListener(NetworkListener.get())
                .setBackupHosts(hosts).setRetryListener(new RetryListener() {
                    @Override
                    public void onRetry(String originHost, String originUrl, String retryHost, String retryUrl, String failHost) {
                        // Each switch to a backup host is passed to HostManager with the original,
                        // retry and failed host and URL.
                        HostManager.retryStep(originHost, originUrl, retryHost, retryUrl, failHost);
                    }
                });

    }

    /**
     * 后台线程初始化数据库、DRM 支持和加密 Key
     */
    public final void initInBackground() {
        // The three steps run in this order on one child thread: the database helper first, then
        // DRM probing, then storing the keys.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                logResumePlay();
                initDrmSupport();
                initEncryptionKeys();
            }
        });
    }

    public final void initMmkv() {
        try {
            // A failure is only logged, so start-up continues even if MMKV could not initialize.
            com.tencent.mmkv.MMKV.initialize(this);
        } catch (Throwable e) {
            android.util.Log.e("MMKV", e.toString());
        }
    }

    public final void initDrmSupport() {
        try {
            // Widevine 版本大于 1 才支持 DRM
            if (FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
                // The Widevine version and security level are read from a temporary MediaDrm
                // instance, which is released before the values are stored.
                MediaDrm drm = new MediaDrm(C.WIDEVINE_UUID);
                String ver = drm.getPropertyString(MediaDrm.PROPERTY_VERSION);
                String level = drm.getPropertyString("securityLevel");
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("DRM-PROPERTY_VERSION: " + ver + "level: " + level);
                }
                drm.release();

                SpData.setWidevineVer(ver);
                SpData.setWidevineSecurityLevel(level);
                boolean supportDrm = false;
                if (!TextUtils.isEmpty(ver)) {
                    // The number before the first dot is taken as the major version. For example,
                    // "16.0.0" gives 16, so DRM is supported, while "1.4" gives 1, so it is not. A
                    // version string without a dot makes substring throw, and the catch below then
                    // marks DRM unsupported and stores "-1" as the version.
                    int index = ver.indexOf(".");
                    int iVer = Integer.parseInt(ver.substring(0, index));
                    supportDrm = iVer > 1;
                }
                SpData.setSupportDrm(supportDrm);
                int errorCount = SpData.getSourceErrorCount();
                // Three or more recorded playback source errors turn DRM off whatever the version;
                // resetDailyStates clears that count after seven days.
                if (errorCount >= 3) {
                    SpData.setSupportDrm(false);
                }


            } else {
                SpData.setSupportDrm(false);
            }
        } catch (Exception e) {
            SpData.setSupportDrm(false);
            SpData.setWidevineVer("-1");
        }
    }

    /**
     * 老用户已安装 + 未生成 userId
     */
    public final void createUidIfNeeded() {
        // Existing installs that already have a user id but lack the created flag are marked as
        // created, so the flag matches the stored id.
        if (!SpData.isFirstInstall() && SpData.isDidNotCreatedUid() && !TextUtils.isEmpty(SpData.getUserId())) {
            SpData.setCreatedUid();
        }
    }

    public final boolean isProductionEnv() {
        // Production is defined only as developer mode being off.
        return !SpData.getDevModStatus();
    }

    // Deep Linking 处理
    public final void handleDeepLink(DeepLinkResult deepLinkResult) {
        // Only FOUND continues; NOT_FOUND and every error status return after logging. A found
        // result whose deep link is null is reported with failure code "2". The link value comes
        // from the deep-link value, with af_dp as the fallback. An app-link value is routed by
        // whether the link is deferred, and any other value goes to onAdjustAttribution with the
        // full deep-link text.
        try {
            DeepLinkResult.Status deepLinkStatus = deepLinkResult.getStatus();
            if (deepLinkStatus == DeepLinkResult.Status.FOUND) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  Deep link found");
            } else if (deepLinkStatus == DeepLinkResult.Status.NOT_FOUND) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  Deep link not found");
                return;
            } else {
                DeepLinkResult.Error deepLinkError = deepLinkResult.getError();
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  There was an error getting Deep Link data: " + deepLinkError);
                return;
            }

            DeepLink deepLinkObj = deepLinkResult.getDeepLink();

            if (deepLinkObj == null) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  DeepLink is null");
                NRTrackLog.INSTANCE.logAfCallback("2", "Conversion", "", "DeepLink is null");
                return;
            }



            if (LogUtils.isDebuggable())
                LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink data is: " + deepLinkObj.toString());

            NRTrackLog.INSTANCE.logAfCallback("1", "Deeplink", deepLinkObj.toString(), "");

            String dpValue = "";
            String campaign = "";
            // The campaign is read before the link value, so if reading the value throws, the
            // campaign already read is kept and the value stays empty.
            try {
                campaign = deepLinkObj.getCampaign();
                dpValue = deepLinkObj.getDeepLinkValue();
                if (TextUtils.isEmpty(dpValue)) {
                    if (LogUtils.isDebuggable())
                        LogUtils.d("AppsFlyerOneLinkSimApp  Deeplink value returned null");
                    dpValue = deepLinkObj.getStringValue("af_dp");
                }

                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink's dpValue = " + dpValue);
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink's campaign = " + campaign);

            } catch (Exception e) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  Custom param fruit_name was not found in DeepLink data");
            }

            if (!TextUtils.isEmpty(dpValue) && AttributeHelper.getHelper().isAppLinkUrl(dpValue)) {
                // isDeferred returns a Boolean object, and Boolean.TRUE.equals treats null as
                // false, so a missing flag is handled as a direct link.
                Boolean fromDeepLink = deepLinkObj.isDeferred();
                if (Boolean.TRUE.equals(fromDeepLink)) {
                    if (LogUtils.isDebuggable())
                        LogUtils.d("AppsFlyerOneLinkSimApp  This is a deferred deep link, dpValue = " + dpValue);
                    Uri uri = Uri.parse(dpValue);
                    // A deferred link is opened through AttributeHelper, which is given the
                    // campaign, while a direct link only saves the campaign.
                    AttributeHelper.getHelper().handleAdjustDeeplink(uri, campaign);
                } else {
                    if (LogUtils.isDebuggable())
                        LogUtils.d("AppsFlyerOneLinkSimApp  This is a direct deep link, dpValue = " + dpValue);
                    saveCampaign(campaign);
                }

            } else {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  This is a direct deep link, campaign = " + campaign);
                // Without a usable app-link value, the campaign and the whole deep-link text go to
                // the attribution handler.
                AttributeHelper.getHelper().onAdjustAttribution(campaign, deepLinkObj.toString());

            }

        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("Exception: onDeepLinking");
            }
        }

    }

    // 初始化 AppsFlyer SDK
    public final void initAppsFlyer() {
        // A minimum of 0 between sessions sets no minimum interval between opens. The deep-link
        // listener is subscribed before init and start, so results from the first start reach
        // handleDeepLink. After start, the AppsFlyer UID is read and passed on only when it
        // differs from the stored one.
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();

        // 设置最小 session 时间（按需配置）
        appsFlyer.setMinTimeBetweenSessions(0);

        // 关闭调试日志
        appsFlyer.setDebugLog(false);

        // 设置 Deep Link 监听器
        appsFlyer.subscribeForDeepLink(deepLinkResult -> handleDeepLink(deepLinkResult));

        // 设置转化数据监听器
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // App-open attribution is only logged and tracked; no routing happens here.
                if (attributionData == null) {
                    return;
                }

                try {
                    if (LogUtils.isDebuggable())
                        LogUtils.d("AppsFlyerOneLinkSimApp   onAppOpenAttribution data: " + GsonUtils.toJson(attributionData));

                    NRTrackLog.INSTANCE.logAfCallback("1", "OpenAttribution", GsonUtils.toJson(attributionData), "");
                } catch (Exception e) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("Exception: onAppOpenAttribution");
                    }
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  error onAttributionFailure : " + errorMessage);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("AppsFlyerOneLinkSimApp  error getting conversion data: " + errorMessage);
                // Conversion failures are tracked with failure code "2", matching the deep-link
                // path.
                NRTrackLog.INSTANCE.logAfCallback("2", "Conversion", "", errorMessage);
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
                // Only a "Non-organic" status is acted on. On the first launch, the deep link or
                // attribution is routed and a hash of the data is stored. On later launches the
                // data is tracked again only if its hash differs from the stored one.
                if (data == null) {
                    return;
                }

                try {

                    String attributionStr = GsonUtils.toJson(data);
                    if (LogUtils.isDebuggable())
                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion attribute: " + attributionStr);
                    // 检查归因状态
                    Object afStatusObj = data.get("af_status");
                    // Missing status data ends processing without tracking anything.
                    if (afStatusObj == null) {
                        if (LogUtils.isDebuggable())
                            LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: af_status is null");
                        return;
                    }

                    String afStatus = afStatusObj.toString();
                    if (LogUtils.isDebuggable())
                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: status is " + afStatus);

                    // The status is compared exactly, including case; every other value, such as
                    // "Organic", is only logged.
                    if (afStatus.equals("Non-organic")) {
                        Object isFirstObj = data.get("is_first_launch");
                        if (isFirstObj == null) {
                            if (LogUtils.isDebuggable())
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: is_first_launch is null");
                            return ;
                        }

                        String isFirstLaunch = isFirstObj.toString();
                        // Comparing toString with "true" works whether the SDK sends a Boolean or
                        // a String.
                        if (isFirstLaunch.equals("true")) {
                            Object campaignObj = data.get("campaign");
                            String campaign = "";
                            if (campaignObj != null) {
                                campaign = campaignObj.toString();
                            }

                            if (LogUtils.isDebuggable())
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: First Launch");

                            NRTrackLog.INSTANCE.logAfCallback("1", "Conversion", attributionStr, "");

                            String dpValue = "";
                            // 第一次安装：优先取 af_dp，其次取 deep_link_value 中可用的链接
                            Object afdpObj = data.get("af_dp");
                            Object deepLinkValueObj = data.get("deep_link_value");
                            // A usable af_dp wins. deep_link_value is used only when af_dp is
                            // missing or is not an app link, and if neither is an app link, the
                            // value stays empty.
                            if (afdpObj!=null && AttributeHelper.getHelper().isAppLinkUrl(afdpObj.toString())) {
                                dpValue = afdpObj.toString();
                            } else if (deepLinkValueObj!= null && AttributeHelper.getHelper().isAppLinkUrl(deepLinkValueObj.toString())) {
                                dpValue = deepLinkValueObj.toString();
                            }

                            if (!TextUtils.isEmpty(dpValue)) {

                                Uri uri = Uri.parse(dpValue);
                                // When a link is found, it is both opened through AttributeHelper
                                // and saved as the campaign.
                                AttributeHelper.getHelper().handleAdjustDeeplink(uri, campaign);
                                saveCampaign(campaign);
                            } else {
                                AttributeHelper.getHelper().onAdjustAttribution(campaign, attributionStr);
                            }

                            // 去掉 is_first_launch 后记录转化数据的 hash
                            data.remove("is_first_launch");
                            // is_first_launch is removed from the SDK's map before hashing because
                            // it is the field that differs between the first and later callbacks.
                            // That lets identical attribution produce the same hash, which is the
                            // value the later-launch branch compares against.
                            int conversionHash = data.hashCode();
                            if (LogUtils.isDebuggable())
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion hashCode: " + conversionHash);

                            SpData.setAFConversionHash(conversionHash);

                        } else {
                            if (LogUtils.isDebuggable())
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: Not First Launch");

                            data.remove("is_first_launch");
                            // For example, if the first launch stored hash H and a later callback
                            // carries the same fields apart from is_first_launch, it also hashes
                            // to H and is not tracked again.
                            int conversionHash = data.hashCode();
                            if (LogUtils.isDebuggable())
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion hashCode: " + conversionHash);

                            if (SpData.getAFConversionHash()!=conversionHash) {
                                NRTrackLog.INSTANCE.logAfCallback("1", "Conversion", attributionStr, "");
                            }
                        }
                    } else {
                        if (LogUtils.isDebuggable())
                            LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: This is an organic install.");
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("Exception: onConversionDataSuccess");
                    }
                }
            }
        }, this);

        // 启动 AppsFlyer SDK
        appsFlyer.start(this);

        // 获取 appsFlyerUID
        String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
        // The AppsFlyer UID is read after start.
        if (LogUtils.isDebuggable())
            LogUtils.d("AppsFlyerOneLinkSimApp  " + appsFlyerUID);

        // The new UID is written to SpData, SensorLog and Global only when it differs from the
        // stored one, so an unchanged id causes no updates.
        if (!TextUtils.equals(SpData.getAFID(), appsFlyerUID)) {
            SpData.setAFID(appsFlyerUID);
            SensorLog.getInstance().updateAFID(appsFlyerUID);
            Global.updateAFID(appsFlyerUID);
        }
    }

    /**
     * 初始化Key
     */
    public final void initEncryptionKeys() {
        try {

            // The embedded Base64 text is decoded as UTF-8, reversed and split on "&": the second
            // part is stored as the key and the first as the IV. If the text has no "&", index 1
            // throws before anything is stored, and the exception is swallowed.
            String keys = new String(Base64.decode("NGhHM3J3ZURxK1NMWVpjbCZ2YkE0YWNtWVVPNmlHNjNx", Base64.NO_WRAP), StandardCharsets.UTF_8);
            keys = StringUtil.reverse(keys);
            EncryptedSpUtils.Companion.getInstance().putString("dash.aes.key", keys.split("&")[1]);
            EncryptedSpUtils.Companion.getInstance().putString("dash.aes.iv", keys.split("&")[0]);
        } catch (Exception e) {

        }
    }

    public List<CommentPopModel> getCommentPopList() {
        // Returns whatever was last set, or null if nothing was.
        return commentPopList;
    }

    public void setCommentPopList(List<CommentPopModel> commentPopList) {
        this.commentPopList = commentPopList;
    }

    public DaoMaster getDaoMaster() {
        // Each call goes through the UpgradeOpenHelper singleton rather than caching the master
        // here.
        return UpgradeOpenHelper.getInstance(this).getDaoMaster(this);
    }


    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Returns the store created in onCreate; before onCreate this is still null.
        return viewModelStore;
    }

    public DaoSession getDaoSession() {
        // Like getDaoMaster, the session is looked up through the helper singleton on every call.
        return UpgradeOpenHelper.getInstance(this).getDaoSession(this);
    }

    public final void resetDailyStates() {

        // The sign status, sign award and screen time are reset on every app start. Setting the
        // screen time to -1 switches off the two-hour splash check until a positive time is stored
        // again. Dialog ids, the rate-dialog status, the dialog time and the read-chapter day are
        // reset only on a new natural day.
        SpData.setSignStatus(false);
        SpData.setSignAward(0);
        SpData.setLeastScreenTime(-1);
        if (TimeUtils.isNewNaturalDay()) {
            SpData.resetDialogIds();
            SpData.setSpRateDialogStatus(false);
            SpData.setLeastDialogTime(-1);
            SpData.setHaveReadCidDay("");
        }

        // elapsedRealtime restarts from zero at boot, so a stored switch time larger than now
        // gives a negative difference and is treated as expired. So is any gap over 604800000 ms
        // (seven days). Either case clears the source error count that initDrmSupport checks.
        if(SpData.getSwitchDrmTime()>0){
            if(SystemClock.elapsedRealtime()-SpData.getSwitchDrmTime()<0
                    ||SystemClock.elapsedRealtime()-SpData.getSwitchDrmTime()>7*24*60*60*1000){
                SpData.setSourceErrorCount(0);
                SpData.setSwitchDrmTime(0);
            }
        }

    }


    public final void initRxErrorHandler() {
        // A global handler stops RxJava 2 from passing undeliverable errors to the thread's
        // uncaught-exception handler. Here such errors are only logged in debug builds and
        // otherwise dropped.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (LogUtils.isDebuggable())
                    LogUtils.d("setRxJavaErrorHandler : " + throwable.toString());
            }
        });
    }

    // 保存渠道
    public final void saveCampaign(String campaign) {
        // The campaign is saved only when it is non-empty and the link source is "1" or "2". The
        // clip campaign is written just once, on a first install that has none yet, while the main
        // campaign is overwritten each time. After saving, ad event "100" is logged with the link
        // source.
        if (!TextUtils.isEmpty(campaign)
                && (TextUtils.equals(AppConst.linkSource, "1")
                || TextUtils.equals(AppConst.linkSource, "2"))) {

            if(SpData.isFirstInstall() && TextUtils.isEmpty(SpData.getClipCampaign())){
                SpData.setClipCampaign(campaign);
            }
            SpData.setMCampaign(campaign);
            NRLog.getInstance().logAdEventTimed("", "100", AppConst.linkSource);
            SensorLog.getInstance().hwdbs("", "100", AppConst.linkSource);
        }
    }
}
