/*
 * Wraps AppLovin MAX rewarded video ads behind one process-wide instance. preloadAd loads an ad
 * into a static per-unit cache, and playAdVideo or playRewardedVideo either show a ready cached ad
 * or load a new one that shows itself once loaded. If the SDK has not finished initializing, these
 * paths go through initAndLoad, which creates and loads the ad only inside the init callback.
 * createAd attaches listeners that forward load, show, click, revenue, reward and close events to
 * the current MainAdsListener. The listener, scene, showFromCache, rewardGranted and autoLoadNext
 * live on the singleton and are overwritten by each call, so an ad's events report the values set
 * by the latest call.
 */
package com.lib.ads.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;
import com.unity3d.ads.metadata.MetaData;

import java.util.HashMap;
import java.util.Map;

public class AppLovinMob {

    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AppLovinMob instance;

    public String logTag = "AppLovinMob__";

    /**
     * Static, so it is shared across instances; maps an ad unit id to a loaded ad that was not
     * shown on load. onAdHidden removes the entry for the unit that was just shown.
     */
    public static Map<String, MaxRewardedAd> cachedAds = new HashMap<>();


    public String scene;
    public boolean autoLoadNext;
    public boolean pendingFlag;
    public String adId;
    public String extraTag;
    public String placement;
    public String customData;
    /**
     * rewardGranted is reset on each load, set by onRewardedVideoCompleted, and reported to
     * rewardedAdClosed.
     */
    public boolean rewardGranted;
    public boolean showFromCache;
    public Activity activity;
    /**
     * sdkReady is set only in an SDK init callback; the load and play methods use it to choose
     * between initAndLoad and creating the ad directly.
     */
    public boolean sdkReady;
    public MainAdsListener listener;

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static AppLovinMob getInstance() {
        if (instance == null) {
            synchronized (AppLovinMob.class) {
                if (instance == null) {
                    instance = new AppLovinMob();
                }
            }
        }
        return instance;
    }

    /**
     * The new ad is stored only when the unit has no ready ad: if "u1" already maps to a ready ad,
     * a second load for "u1" leaves the map unchanged. A null map is recreated first.
     */
    public final void cacheAd(MaxRewardedAd rewardedAd, String unitId) {
        if (cachedAds == null) cachedAds = new HashMap<>();
        if (!isAdReady(cachedAds.get(unitId))) {
            cachedAds.put(unitId, rewardedAd);
        }
    }

    /**
     * Null-safe readiness check, so a cache miss counts as not ready.
     */
    public final boolean isAdReady(MaxRewardedAd rewardedAd) {
        return rewardedAd != null && rewardedAd.isReady();
    }

    public void release() {

    }

    /**
     * Builds the ad and its listeners but does not load it; each caller calls loadAd afterwards.
     * With autoShow true the ad is shown as soon as it loads; with false it goes into the cache.
     * Revenue and load success report !autoShow, which is true for preloads.
     */
    public final MaxRewardedAd createAd(final Activity activity, final String adId, final String scene, final String placement, final String customData, final boolean autoShow) {

        final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adId, activity);

        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                String provider = null;
                String appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }

                if (listener != null) {
                    listener.onAdRevenuePaid(!autoShow, provider, appsId, adId, scene);
                }
            }
        });

        // Inside this class, adId, placement, customData, activity, scene and autoShow are
        // createAd's own parameters, fixed for each ad. listener, showFromCache, rewardGranted,
        // extraTag and autoLoadNext are fields read when the event fires.
        class RewardedAdListener implements MaxRewardedAdListener {

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLog.d(logTag + "onAdClicked");

                String provider = null;
                String appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }

                if (listener != null) {
                    listener.clickAd(showFromCache, provider, appsId, adId);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                AdLog.d(logTag + "onAdDisplayFailed");

                String provider = null, appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }
                // Code 0 is sent when the SDK gives no error object.
                int errorCode = (error != null) ? error.getCode() : 0;
                if (listener != null) {
                    listener.failToShow(showFromCache, errorCode, provider, appsId, adId);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLog.d(logTag + "onAdDisplayed");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLog.d(logTag + "onAdLoadFailed");
                //其中MaxError对象里包含了对应的错误码与错误信息，可进行相关的日志输出，或根据错误类型采取相应的措施。
                int errorCode = (error != null) ? error.getCode() : 0;
                if (listener != null) {
                    listener.loadErrorWithCode(showFromCache, errorCode, adId);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                AdLog.d(logTag + "onAdLoaded");
                // Cleared on every load so that a completion flag from an earlier ad does not
                // carry over to this ad's close event.
                rewardGranted = false;

                if (autoShow) {
                    // If the ad is not ready, nothing is shown, but loadSuccess below is still
                    // reported.
                    if (rewardedAd.isReady()) {
                        if (AdLog.isDebuggable()) {
                            AdLog.w(logTag + "onAdLoaded placement : " + placement + ", customData : " + customData);
                        }
                        rewardedAd.showAd(placement, customData);
                    }
                } else {
                    // Passes createAd's adId, so the cache key is the unit that was requested.
                    cacheAd(rewardedAd, adId);
                }

                String provider = null, appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }
                //加载成功之后有MaxAd对象可获取，对象里面有对应的相关信息
                if (listener != null) {
                    // The first argument is true for a preload and false for a load that is shown
                    // at once; extraTag is whatever playRewardedVideo last stored.
                    listener.loadSuccess(!autoShow, provider, appsId, adId, extraTag);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLog.d(logTag + "onAdHidden");
                String provider = null, appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }
                if (listener != null) {
                    // rewardGranted is true only if onRewardedVideoCompleted ran after this ad
                    // loaded.
                    listener.rewardedAdClosed(showFromCache, rewardGranted, provider, appsId, adId);
                }

                // containsValue checks whether this exact ad object is cached; if so, the entry
                // for its unit id is removed so a later play won't reuse a shown ad.
                if (cachedAds != null && cachedAds.containsValue(rewardedAd)) {
                    cachedAds.remove(adId);
                }

                // When autoLoadNext is set, the next ad for the same unit is loaded as a cache
                // preload (autoShow false) and reported as request type 0. It uses the field scene
                // and is skipped once the activity is destroyed.
                if (autoLoadNext) {
                    if (!activity.isDestroyed()) {
                        AdLog.d(logTag + "onAdHidden, load next ad.");
                        // AppLovinMob.this.scene reads the field, which may have been changed by a
                        // later call, instead of the scene parameter that this ad was created
                        // with.
                        createAd(activity, adId, AppLovinMob.this.scene, placement, customData, false).loadAd();
                        notifyAdRequest(0, adId, AppLovinMob.this.scene);
                    }
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                AdLog.d(logTag + "onRewardedVideoCompleted");
                // This only records completion; the reward event is forwarded separately by
                // onUserRewarded.
                rewardGranted = true;
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                AdLog.d(logTag + "onRewardedVideoStarted");
                String provider = null, appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }
                // Unlike the other callbacks, this one is not forwarded when the ad object is
                // null.
                if (listener != null && ad != null) {
                    listener.rewardedAdOpened(showFromCache, provider, appsId, adId);
                }

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                String provider = null, appsId = null;
                if (ad != null) {
                    provider = ad.getNetworkName();
                    appsId = ad.getAdUnitId();
                }
                if (listener != null) {
                    listener.earnedReward(showFromCache, provider, appsId, adId);
                }
            }
        }
        rewardedAd.setListener(new RewardedAdListener());
        return rewardedAd;
    }

    public final MaxRewardedAd getAd(String adId) {
        if (cachedAds == null) return null;
        return cachedAds.get(adId);
    }

    /**
     * Sets the mediation provider and applies consent metadata before starting the SDK. sdkReady
     * becomes true and initListener runs only in the completion callback.
     */
    public void initialize(final Activity activity, final ADInitListener initListener) {
        AdLog.e(logTag + "AppLovinMob-init");

        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        applyPrivacyConsent(activity);

        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                sdkReady = true;
                AdLog.e(logTag + "AppLovinMob-init::: success");

                if (initListener != null) initListener.onInitialized();
            }
        });
    }

    /**
     * Used when a load is needed before the SDK is ready. It creates and loads the ad only after
     * initialization and reports request type 1 for a show-on-load and 0 for a preload. It does
     * not call applyPrivacyConsent.
     */
    public final void initAndLoad(final Activity activity, final String adId, final String scene, final String placement, final String customData, final boolean autoShow) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                sdkReady = true;
                MaxRewardedAd rewardedAd = createAd(activity, adId, scene, placement, customData, autoShow);
                rewardedAd.loadAd();

                notifyAdRequest(autoShow ? 1 : 0, adId, scene);
            }
        });
    }


    /**
     * 广告预加载。
     *
     * @param activity
     * @param adId
     * @param placement   服务端广告配置位置。
     * @param customData  自定义数据定向广告的参数。
     * @param mainAdsListener
     */
    public void preloadAd(final Activity activity, final String adId,
                          final String scene, final String placement,
                          final String customData, final MainAdsListener mainAdsListener) {

        // An empty or null id returns without calling any listener.
        if (TextUtils.isEmpty(adId)) {
            AdLog.e(logTag + "loadAdCache adId is null");
            return;
        }

        // scene and listener are replaced before the cache check, so they change even when the
        // method returns early below.
        this.scene = scene;
        this.listener = mainAdsListener;

        MaxRewardedAd rewardedAd = getAd(adId);
        // A ready cached ad means nothing is loaded and requestAd is not called.
        if (isAdReady(rewardedAd)) {
            AdLog.e(logTag + "loadAdCache::: has cache");
            return;
        }

        AdLog.e(logTag + "loadAdCache start");
        if (!sdkReady) {
            showFromCache = false;
            initAndLoad(activity, adId, scene, placement, customData, false);
        } else {
            showFromCache = false;
            rewardedAd = createAd(activity, adId, scene, placement, customData, false);
            rewardedAd.loadAd();
            notifyAdRequest(0, adId, scene);
        }
    }

    /**
     * type 0 marks a preload or automatic reload, and type 1 marks a load that will be shown as
     * soon as it arrives.
     */
    public final void notifyAdRequest(int type, String adId, String scene) {
        if (listener != null) {
            listener.requestAd(type, adId, scene);
        }
    }

    /**
     * Three outcomes: SDK not ready, so initialize and show on load; cached ad ready, so show it
     * now with showFromCache true; otherwise create a new ad that shows on load and report request
     * type 1.
     */
    public void playAdVideo(final Activity activity, final String adId, final String scene,
                            final String placement, final String customData,
                            final boolean autoLoadNext, final MainAdsListener mainAdsListener) {
        if (TextUtils.isEmpty(adId)) {
            AdLog.e(logTag + "loadAdCache adId空");
            return;
        }

        // These fields are set before branching, so the events of the ad that gets shown read this
        // call's scene, listener and autoLoadNext.
        this.autoLoadNext = autoLoadNext;
        this.scene = scene;
        this.listener = mainAdsListener;
        MaxRewardedAd rewardedAd = getAd(adId);

        if (!sdkReady) {
            AdLog.d(logTag + "playAdVideo-尚未初始化，执行初始化并加载视频");
            showFromCache = false;
            initAndLoad(activity, adId, scene, placement, customData, true);
        } else if (isAdReady(rewardedAd)) {
            if (AdLog.isDebuggable()) {
                AdLog.w(logTag+"playAdVideo-已缓存视频，直接打开: placement : "+placement+", customData : "+customData);
            }
            showFromCache = true;
            rewardedAd.showAd(placement, customData);
        } else {
            AdLog.d(logTag+"playAdVideo-尚未缓存完毕，直接加载视频并打开");
            showFromCache = false;
            rewardedAd = createAd(activity, adId, scene, placement, customData, true);
            rewardedAd.loadAd();

            notifyAdRequest(1, adId, scene);
        }
    }


    /**
     * Works like playAdVideo, but passes extraTag where the scene argument is expected. It also
     * stores adId, extraTag, placement, customData and activity on the instance and sets
     * pendingFlag.
     */
    public void playRewardedVideo(final Activity activity, final String adId,
                                  final String extraTag, final boolean autoLoadNext,
                                  final String placement, final String customData,
                                  final MainAdsListener mainAdsListener) {
        if (TextUtils.isEmpty(adId)) {
            AdLog.e(logTag + "loadAdCache adId空");
            return;
        }

        // The old listener is dropped before the new one is set, so events fired from here on go
        // only to mainAdsListener.
        if (listener != null) listener = null;
        setPendingFlag(true);
        this.adId = adId;
        this.autoLoadNext = autoLoadNext;
        this.extraTag = extraTag;
        this.placement = placement;
        this.customData = customData;
        this.listener = mainAdsListener;
        this.activity = activity;
        MaxRewardedAd rewardedAd = getAd(adId);

        if (!sdkReady) {
            AdLog.d(logTag + "playAdVideo-尚未初始化，执行初始化并加载视频");
            showFromCache = false;
            initAndLoad(activity, adId, extraTag, placement, customData, true);
        } else if (isAdReady(rewardedAd)) {
            AdLog.d(logTag+"playAdVideo-已缓存视频，直接打开");
            showFromCache = true;
            rewardedAd.showAd(placement, customData);
        } else {
            AdLog.d(logTag+"playAdVideo-尚未缓存完毕，直接加载视频并打开");
            showFromCache = false;
            rewardedAd = createAd(activity, adId, extraTag, placement, customData, true);
            rewardedAd.loadAd();

            notifyAdRequest(1, adId, extraTag);
        }
    }

    /**
     * Writes three Unity Ads metadata keys, each set to true, each through its own MetaData object
     * that is committed on its own.
     */
    public final void applyPrivacyConsent(final Activity activity) {
        // Consent flags passed through Unity Ads metadata
        final MetaData metaData = new MetaData(activity);
        metaData.set("pipl.consent", Boolean.TRUE);
        metaData.commit();

        final MetaData maxData = new MetaData(activity);
        maxData.set("privacy.consent", Boolean.TRUE);
        maxData.commit();

        final MetaData unityData = new MetaData(activity);
        unityData.set("gdpr.consent", Boolean.TRUE);
        unityData.commit();
    }


    public void setUserId(Context context, String userId) {
        // An empty or null id leaves the SDK's user identifier unchanged.
        if (!TextUtils.isEmpty(userId)) {
            AppLovinSdk.getInstance(context).setUserIdentifier(userId);
        }
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    /**
     * Callback passed to initialize; it runs once the SDK reports that initialization has
     * finished.
     */
    public interface ADInitListener {
        void onInitialized();
    }
}
