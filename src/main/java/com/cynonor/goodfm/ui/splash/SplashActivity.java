/*
 * Decides how a launch reaches the main screen and shows an optional cached image ad on the way.
 * initData runs intent handling first: deep links, push payloads and attribution. On first install
 * it then waits 1.5 s, loads bundled book data and calls proceedAfterInit; otherwise it calls
 * proceedAfterInit directly, and launches flagged "isScreen" use onSplashStart instead.
 * isJumpStarted lets only the first of these run. That one calls showSplashAd, which counts down
 * on the skip label and arms timeoutHandler as a fallback launch of main. skipSplash is the shared
 * exit for the countdown end, the skip label and an ad tap, and it cancels the fallback first.
 */
package com.cynonor.goodfm.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ActivitySplashBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.inner.InitBookManager;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.NoticationBean;
import com.cynonor.goodfm.push.BadgeUtils;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.SplashViewModel;
import com.cynonor.shorts.foru.GSForYouFragment;
import com.cynonor.shorts.inner.GSInitBookManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {


    /**
     * Read from the "isScreen" extra in initData. It picks the onSplashStart path, and in
     * skipSplash it makes the activity finish instead of going to main.
     */
    public boolean fromScreenIntent;
    /**
     * Set in showSplashAd to the ad's linked activity id, or to its action for BOOK/READER ads.
     * reportSplashEnd sends it with the end reason.
     */
    public String linkedActivityId;
    /**
     * Delay before timeoutHandler launches main. With no ad it stays 10 ms, so main opens almost
     * at once. An ad with skip time 3 sets it to (3 + 1) * 1000 = 4000 ms.
     */
    public int splashDelayMs = 10;

    /**
     * When true, showSplashAd paints the root with color_bg_level1 behind the ad image.
     */
    public boolean darkBackground;

    /**
     * Created only on first install to hold the delayed initRunnable. proceedAfterInit and
     * onSplashStart use it to cancel that runnable if they run first.
     */
    public Handler splashHandler;
    public Runnable initRunnable;

    /**
     * Holds the activity weakly so a pending delayed message does not keep a destroyed activity
     * reachable. Any message launches main while the activity is alive and not finishing; msg.what
     * is not checked.
     */
    public static class SplashHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;
        public SplashHandler(SplashActivity activity) {
            super();
            activityRef = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
           if(activityRef == null || activityRef.get() == null) return;
           SplashActivity activity = activityRef.get();
           if(activity != null && !activity.isFinishing()){
               JumpPageUtils.launchMain(activity);
           }
        }
    }

    /**
     * Fallback timer: showSplashAd replaces any pending message 1001 with a new one delayed by
     * splashDelayMs. skipSplash clears all its messages and onDestroy removes 1001.
     */
    public final SplashHandler timeoutHandler = new SplashHandler(this);
    /**
     * Guard for onSplashStart and proceedAfterInit. Bus event 10013, the delayed initRunnable and
     * the "isScreen" path can all reach them, and only the first call gets past this flag.
     */
    public boolean isJumpStarted = false;
    /**
     * Set once an ad is accepted, so repeat calls to showSplashAd do not start a second countdown.
     * Both the error-state observer and the 800 ms delay call it.
     */
    public boolean isAdShown = false;
    /**
     * Set only by checkScreenRatio and never reset. It makes showSplashAd skip the ad and go
     * straight to skipSplash.
     */
    public boolean isLowAspectScreen;
    /**
     * Subscription to the one-second countdown. It is disposed at the last tick, on skip click, on
     * error and in onDestroy.
     */
    public Disposable countdownDisposable;
    /**
     * Set when the 800 ms ad delay is scheduled. The error-state observer logs the time elapsed
     * since then.
     */
    public long startTimeMillis = 0;
    /**
     * Last countdown tick, starting at 0 one second after the ad shows. It is reported as the
     * duration in reportSplashEnd.
     */
    public long elapsedSeconds = 0;

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    @Override
    public int getBindingVariableId() {
        // data-binding variable id of the view model
        return BR.splashViewModel;
    }

    @Override
    public SplashViewModel createViewModel() {
        try {
            // A failure here is swallowed and leaves playerViewModel unset. initData and
            // proceedAfterInit check it for null.
            playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return getActivityViewModel(SplashViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void observeViewModel() {

        // When the view model's error state turns true, the ad step runs at once instead of
        // waiting, and the time since startTimeMillis is logged.
        viewModel.getErrorState().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInitialized) {
                if (isInitialized) {
                    showSplashAd();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("difTime", System.currentTimeMillis() - startTimeMillis);
                    NRLog.getInstance().logEvent2("jskpxx", hashMap);
                }
            }
        });

    }

    /**
     * Drops the exit animation for every finish of this screen, including the early exits in
     * initData.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // When the launcher only brings the existing task forward and the main activity is not
        // active, this screen closes and skips all further setup.
        if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (!AppConst.isIsMainActivityActive()) {
                finish();
                return;
            }
        }
        LanguageUtils.attachBaseContext(this);
        if (playerViewModel != null) {
            playerViewModel.checkLocalData();
        }
        // Treats a relaunch as a new app open when the stored timestamp is over 30 minutes
        // (1,800,000 ms) old. Example: a stamp set 40 minutes ago gives 2,400,000 ms, so the open
        // is marked and the startup header updated. An empty or non-positive stamp leaves
        // installTime at 0, and a parse failure is caught, so no open is marked in those cases.
        if (SpData.isFirstInstall() && AppConst.launchCount > 1) {
            try {
                long installTime = 0;
                if (!TextUtils.isEmpty (SpData.getInstallTimeStamp())) {
                    //如果现在的时间戳 - 原来的时间戳如果大于30分钟则确认为新的app open
                    long oldTimeStamp = Long.parseLong(SpData.getInstallTimeStamp());
                    installTime = System.currentTimeMillis() - oldTimeStamp;
                    if (oldTimeStamp <= 0) {
                        installTime = 0;
                    }
                }
                if (installTime > 30 * 60 * 1000L) {
                    SpData.appOpenMarked = false;
                    SpData.markOpenApp();
                    Global.updateStartupTypeHeader();
                }
            } catch (Exception e) {
                //ignore
            }
        }
        AppConst.startupFlag = false;
        // Records the "User" origin 5 s later off the main thread, on every launch that gets this
        // far. The push branch below records "Push" right away.
        NRSchedulers.childDelay(new Runnable() {
            @Override
            public void run() {
                AttributeHelper.getHelper().recordOrigin("User");
            }
        }, 5000);
        if (intent != null) {
            fromScreenIntent = intent.getBooleanExtra("isScreen", false);
            initAttribution();
            // This path starts the splash now. initData still goes on, but a later
            // proceedAfterInit returns early because isJumpStarted is already set.
            if (fromScreenIntent) {
                onSplashStart();
            } else {
                AppUtils.initLastPackage(this);
                SensorLog.getInstance().updateTrackMediaName();
                Bundle bundle = intent.getBundleExtra("FCM");
                // With no notification payload the intent is treated as a possible deep link. When
                // the main activity is already active, the splash closes right after handing it
                // over.
                if (bundle == null || bundle.getSerializable("notification") == null) {
                    viewModel.handleDeepLink(intent, this);
                    if (AppConst.isIsMainActivityActive()) {
                        finish();
                        return;
                    }
                } else {
                    // Opens the notification target at once when main is alive and finishes.
                    // Otherwise it posts the payload sticky under "sticky_notification_fcm_data"
                    // for a later receiver. There is no return, so push tracking and the rest of
                    // initData still run, but proceedAfterInit stops on isFinishing.
                    NoticationBean noticationBean = (NoticationBean) bundle.getSerializable("notification");
                    LogUtils.d("Tiger-Push 1");
                    if (AppConst.isIsMainActivityActive() || isMainActivityAlive()) {
                        LogUtils.e("Tiger-Push 2 MainActivity exist.");
                        JumpPageUtils.commonNotificationJump(SplashActivity.this, noticationBean, true);
                        finish();
                    } else {
                        LogUtils.d("Tiger-Push 3");
                        RxBus.getDefault().postSticky(noticationBean, "sticky_notification_fcm_data");
                    }
                    viewModel.trackPushOpen(noticationBean);
                    AttributeHelper.getHelper().recordOrigin("Push");
                }
            }
            // Runs for every intent that did not return early above.
            viewModel.fetchPopComments();
        }
        if (getImmersionBar() != null) {
            getImmersionBar()
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }

        // First install: waits 1500 ms before loading bundled book data. Bus event 10013 does the
        // same work earlier, and its proceedAfterInit removes this runnable so the load does not
        // run twice.
        if(SpData.isFirstInstall()){
            // 第一次做初始化书籍操作
            this.initRunnable = new Runnable() {
                @Override
                public void run() {
                    // 执行初始化操作
                    InitBookManager.innerBookData();
                    GSInitBookManager.innerGSBookData();
                    proceedAfterInit();
                }
            };
            splashHandler = new Handler();
            splashHandler.postDelayed(initRunnable, 1500);
        } else {
            // 非第一次
            proceedAfterInit();
        }
    }

    @Override
    public void initView() {
        super.initView();

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) binding.logoTurn.getLayoutParams();
        // Places the skip label 12 dp below the status bar.
        params.topMargin = ImmersionBar.getStatusBarHeight(this) +
                DimensionPixelUtil.dip2px(getApplicationContext(), 12);
        binding.logoTurn.setLayoutParams(params);


        // Checked once here and again on every configuration change.
        checkScreenRatio();
    }

    @Override
    public void setupListeners() {


        // Manual skip: stops the countdown, reports the end with the seconds elapsed so far, then
        // leaves through skipSplash.
        binding.logoTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                }
                reportSplashEnd("跳过", elapsedSeconds);
                skipSplash();
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) return;
        switch (busEvent.type) {
            // Does the same work as the first-install runnable; proceedAfterInit cancels that
            // runnable and sets the run-once flag.
            case 10013:
                InitBookManager.innerBookData();
                GSInitBookManager.innerGSBookData();
                proceedAfterInit();
                break;
            // Closes the splash without launching anything.
            case 10104:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isPhone is refreshed before the check because the device class it reports can change
        // with the configuration.
        isPhone=DeviceUtils.isPhone(this);
        checkScreenRatio();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the fallback launch and the countdown so neither acts on a destroyed activity.
        timeoutHandler.removeMessages(1001);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SpData.setLeastScreenTime(System.currentTimeMillis());
    }

    /**
     * Only http and https URIs are passed to the app-link handler, so custom schemes are ignored
     * here.
     */
    public final void handleDeepLink() {
        Intent intent = getIntent();
        if (intent == null) return;

        Uri data = intent.getData();
        // 安全检查
        if (data != null && (
                TextUtils.equals(data.getScheme(), "https") ||
                        TextUtils.equals(data.getScheme(), "http")
        )) {
            AttributeHelper.getHelper().handleAppLink(data);
        }
    }

    public final void initAttribution() {
        // From Android Q the tracking is posted to the decor view, so it runs after the current
        // main-thread work. On older versions it runs synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().getDecorView().post(this::trackAttribution);
        } else {
            trackAttribution();
        }
    }

    public final void trackAttribution() {
        handleDeepLink();
        AttributeHelper.getHelper().checkClipboard();
        AttributeHelper.getHelper().fetchInstallReferrer();
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }


    public final void checkScreenRatio() {

        // The cast to double avoids integer division. Example: a non-phone in landscape at 1920 ×
        // 1200 gives 1200 / 1920 = 0.625, which is below 1.333, so the label is hidden and the ad
        // will be skipped.
        if (!isPhone && (double) DeviceUtils.getHeightReturnInt() / DeviceUtils.getWidthReturnInt() < 4.0 / 3.0) {
            isLowAspectScreen = true;
            binding.logoTurn.setVisibility(View.GONE);
        }
    }

    public final void startBootService() {
        JumpPageUtils.startBootService(SplashActivity.this);
    }

    /**
     * Path for launches flagged "isScreen". It cancels any pending first-install runnable and runs
     * at most once. The boot service starts only when the player is idle, and the ad step follows
     * after 800 ms.
     */
    public void onSplashStart() {
        if (splashHandler != null && initRunnable != null) {
            splashHandler.removeCallbacks(initRunnable);
        }
        if (isJumpStarted || isFinishing()) {
            return;
        }
        isJumpStarted = true;
        // 热启动
        NRLog.getInstance().logSessionStart(1);
        // The boot service is not started while the player is playing.
        if(!PlayerManager.getInstance().isPlaying()){
            startBootService();
        }
        startTimeMillis = System.currentTimeMillis();
        // loading 广告 800ms后执行
        NRSchedulers.mainDelay(new Runnable() {
            @Override
            public void run() {
                onSplashDelayEnd();
            }
        }, 800);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Normal launch path, run once through isJumpStarted and also stopped if the activity is
     * destroyed. It starts the boot service, GAID fetch, SKU request and screen-activity fetch,
     * and clears badges. Launches with the app-init flag set get the ad after 800 ms; the first
     * launch plays the start animation, which opens main when it ends.
     */
    public final void proceedAfterInit() {
        if (splashHandler != null && initRunnable != null) {
            splashHandler.removeCallbacks(initRunnable);
        }
        if (isJumpStarted || isFinishing() || isDestroyed()) {
            return;
        }
        isJumpStarted = true;

        startBootService();
        AttributeHelper.getHelper().scheduleGaidFetch();

        if (playerViewModel != null) {
            playerViewModel.requestSkuList();
        }
        viewModel.fetchOpenScreenActivity();
        // 初始化完成后的逻辑
        BadgeUtils.clearBadgeCount(this);
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Deletes recommended books on a background thread so database work stays off the
                // main thread.
                DBUtils.getBookInstance().deleteRecommendBooks();
            }
        });
        NRLog.getInstance().logSessionStart(1);

        // loading 广告
        if (SpData.isAppInit()) {
            startTimeMillis = System.currentTimeMillis();
            // 冷启动
            NRSchedulers.mainDelay(new Runnable() {
                @Override
                public void run() {
                    // loading 广告 800ms后执行
                    showSplashAd();
                }
            }, 800);
        } else {
            // 第一次冷启动
            showStartAnimation();
        }
    }

    public final void onSplashDelayEnd() {
        showSplashAd();
    }

    /**
     * Posted to the main thread because it touches views. It places the animation 200 dp plus the
     * status bar height from the top, and goToMain runs when the animation ends.
     */
    public final void showStartAnimation() {
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.splashLot.getLayoutParams();
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_200) + ImmersionBar.getStatusBarHeight(SplashActivity.this);
                binding.splashLot.setLayoutParams(layoutParams);
                binding.gfStart.setVisibility(View.VISIBLE);
                binding.splashLot.setVisibility(View.VISIBLE);
                binding.splashLot.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        goToMain();
                    }
                });
                binding.splashLot.playAnimation();
            }
        });
    }

    /**
     * 显示广告
     */
    public final void showSplashAd() {

        // On low aspect screens no ad is shown; skipSplash still goes to main or plays the start
        // animation.
        if (isLowAspectScreen) {
            skipSplash();
            return;
        }

        if (isAdShown || isFinishing()) return;

        String json = SpData.getSplashJson();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            DialogActivityModel.Info info = gson.fromJson(json, DialogActivityModel.Info.class);
            long current = System.currentTimeMillis();
            // 获取当前广告的图片地址
            String imagePath = info.getImgPath();
            String targetPath = "";
            String actionType = info.getActionType();
            String action = info.getAction();
            linkedActivityId = info.getLinkedActivityId();
            // For BOOK and READER ads the action string serves as both the target path and the
            // reported id.
            if (TextUtils.equals(actionType, "BOOK") || TextUtils.equals(actionType, "READER")) {
                targetPath = info.getAction();
                linkedActivityId = action;
            }
            if (isAdShown || CheckUtils.activityIsDestroy(this))
                return;
            // The ad shows only strictly between its start and end times and only with a non-empty
            // image path. Otherwise the method falls through to arm the fallback with the current
            // splashDelayMs.
            if (current > info.getStartTime() && current < info.getEndTime() && !TextUtils.isEmpty(info.getImgPath())) {
                final int lastTime = info.getSkipTime();
                isAdShown = true;
                splashDelayMs = (info.getSkipTime() + 1) * 1000;
                // interval emits 0 after the first second, then 1, 2 and so on. With skip time 3
                // the label reads "3, 2, 1, 0" at 1 to 4 s, and the tick with value 3 at 4 s ends
                // the splash, which matches the 4000 ms fallback. With skip time 0 the first tick
                // ends it at 1 s and the label text is never set.
                Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                countdownDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // 秒钟回调
                                binding.logoTurn.setVisibility(View.VISIBLE);
                                if (lastTime > 0) {
                                    binding.logoTurn.setText(String.format("%d %s", (lastTime - aLong), getString(R.string.str_jump)));
                                }
                                elapsedSeconds = aLong;
                                // The normal end of the countdown, reported as "wait".
                                if (aLong ==  lastTime) {
                                    if (!countdownDisposable.isDisposed()) {
                                        countdownDisposable.dispose();
                                    }
                                    skipSplash();
                                    reportSplashEnd("wait", elapsedSeconds);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!countdownDisposable.isDisposed()) {
                                    countdownDisposable.dispose();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                // The countdown runs even if the image file is missing. Only the image, exposure
                // logging and click handling depend on the file existing.
                File file = new File(imagePath);
                if (file.exists()) {
                    if (darkBackground)
                        binding.rlRoot.setBackgroundColor(getResources().getColor(R.color.color_bg_level1, null));
                    Animation animation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.image_alpha);
                    binding.logoTurn.startAnimation(animation);
                    String originPath = file.getAbsolutePath();
                    String id = "" + info.getLinkedActivityId();
                    if (TextUtils.equals(info.getActionType(), "BOOK") || TextUtils.equals(info.getActionType(), "READER")) {
                        id = info.getAction();
                        targetPath = info.getAction();
                    }
                    if (!CheckUtils.activityIsDestroy(this))
                        Glide.with(SplashActivity.this).load(file).into(binding.image);
                    NRLog.getInstance().logItemClick(
                            "logo_expo",
                            "1",
                            "logo_expo",
                            "SplashPage",
                            "0",
                            "kpgg",
                            "SplashPage",
                            "0",
                            id,
                            info.getName(),
                            "0",
                            actionType,
                            TimeUtils.getFormatDate(),
                            "",
                            targetPath,
                            "");

                    SensorLog.getInstance().splash();
                    SensorLog.getInstance().tacticsHit(info.getType(), info.getTracks());

                    // Besides the shown ad, reports a tactics hit for each stored config that did
                    // not match.
                    String listJson = SpData.getSplashJsonNotMatch();
                    if (!TextUtils.isEmpty(listJson)) {
                        List<DialogActivityModel.Info> list = JsonUtils.getList(listJson, DialogActivityModel.Info.class);
                        if (!ListUtils.isEmpty(list)) {
                            for (DialogActivityModel.Info temp : list) {
                                SensorLog.getInstance().tacticsHit(temp.getType(), temp.getTracks());
                            }
                        }
                    }

                    // Saves the id of the ad that was shown.
                    SpData.setSpScreenId(info.getId());
                    // Ad tap: ignores fast repeat taps, flags the for-you fragment, posts the ad
                    // info sticky under "sticky_splash_jump" for a later receiver, then ends the
                    // splash and reports "openAd".
                    binding.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CheckDoubleClick.isFastDoubleClick()) {
                                return;
                            }
                            GSForYouFragment.Companion.setFromSplashAd(true);
                            RxBus.getDefault().postSticky(info, "sticky_splash_jump");
                            skipSplash();
                            reportSplashEnd("openAd", elapsedSeconds);
                        }
                    });
                }

            }
        }
        // Reached by every call that passes the guards, with or without an ad. Removing before
        // sending keeps only one fallback pending.
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1001);
            timeoutHandler.sendEmptyMessageDelayed(1001, splashDelayMs);
        }
    }

    /**
     * Sends the end reason, the linked activity id and the duration in seconds.
     */
    public final void reportSplashEnd(String reason, long duration) {
        SensorLog.getInstance().splashEnd(reason, linkedActivityId, duration);
    }


    /**
     * Sets the app-init flag before launching, so later launches take the ad branch in
     * proceedAfterInit and skipSplash instead of the start animation.
     */
    public final void goToMain() {
        SpData.setIsAppInit(true);
        JumpPageUtils.launchMain(this);
    }

    /**
     * Clears every pending timeoutHandler message first, so the fallback cannot launch main a
     * second time after this exit.
     */
    public final void skipSplash() {
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
        // A launch flagged "isScreen" always finishes here. It opens main only when the player is
        // not playing.
        if (fromScreenIntent) {
            if(!PlayerManager.getInstance().isPlaying()) {
                JumpPageUtils.launchMain(this,true);
            }
            finish();
        } else {
            if (SpData.isAppInit())
                goToMain();
            else showStartAnimation();
        }
    }

}
