/*
 * Runs the player screen's MAX banner and native cover ad from a server-supplied AdConfigModel,
 * through one shared instance. applyAdConfig, reached through requestAdConfig, stores the model
 * that every show method checks first and passes the reward-video config on to
 * RewardVideoAdHelper. A cover is triggered by a chapter-count rule, an elapsed-time rule or a
 * pause rule; each ends in loadCoverAd, which replaces the native loader, shows the loaded view
 * and schedules hideCoverAd after the configured play time. The flags loading and coverShown block
 * overlapping loads, and hideCoverAd resets lastShowTime and chapterChangeCount to restart the
 * interval. release tears down views, loaders and the handler.
 */
package com.cynonor.goodfm.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.model.AdConfig;
import com.cynonor.goodfm.ad.model.AdConfigModel;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import org.jetbrains.annotations.NotNull;

public class GFAdHelper {

    /**
     * Null until applyAdConfig runs; every show path returns early while it is null.
     */
    public AdConfigModel configModel = null;
    public MaxAdView bannerAdView = null;
    public FrameLayout bannerContainer = null;

    public FrameLayout coverContainer = null;

    public MaxNativeAdLoader nativeAdLoader = null;
    public MaxNativeAdView nativeAdView = null;
    public MaxNativeAdViewBinder nativeAdViewBinder = null;
    public MaxAd coverAd = null;
    public MaxNativeAdView coverNativeAdView = null;

    /**
     * Timestamp from elapsedRealtime, reset whenever a cover is hidden. Because it starts at 0,
     * the first time-interval check measures device uptime, so it loads at once if uptime already
     * exceeds the interval.
     */
    public long lastShowTime = 0;
    /**
     * Counts distinct chapters seen since the last reset, and only while the cover config uses
     * interval type 1.
     */
    public int chapterChangeCount = 0;
    public Chapter currentChapter = null;

    /**
     * Set true when a load starts and cleared only on load failure, hideCoverAd or release, so it
     * stays true for as long as a loaded cover is on screen.
     */
    public boolean loading = false;
    public boolean coverShown = false;

    /**
     * Created lazily by showCoverAdByTimeInterval to deliver message 100 later; release removes
     * its pending messages and drops it.
     */
    public Handler handler = null;


    /**
     * Holder idiom: the JVM initializes InstanceHolder on first access, so INSTANCE is created
     * once and lazily. The public constructor still allows separate instances that share none of
     * this state.
     */
    public static class InstanceHolder {
        public static final GFAdHelper INSTANCE = new GFAdHelper();

        public static GFAdHelper getInstance() {
            return INSTANCE;
        }
    }


    public static GFAdHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public GFAdHelper() {
    }

    /**
     * The config is only null-checked; its contents are not passed on, because RewardVideoAdHelper
     * preloads with its own settings.
     */
    public final void preloadRewardVideo(Activity activity, AdConfigModel config) {
        if (config == null) {
            return;
        }

        RewardVideoAdHelper.INSTANCE.preloadChapterRewardAd(activity);
    }

    /**
     * True when any link is missing: no config, no cover config, cover disabled or an empty ad
     * unit id.
     */
    public final boolean isPlayerCoverAdUnavailable() {
        return configModel == null
                || configModel.getPlayerCoverAdVo() == null
                || !configModel.getPlayerCoverAdVo().isEnable()
                || TextUtils.isEmpty(configModel.getPlayerCoverAdVo().getAdUnitId());
    }

    private static void logBannerAd(MaxAd ad, MaxError error, String adUnitId, int eventId) {
        logPlayerAd(ad, error, adUnitId, eventId, "AD_PLAYER_BANNER", "BANNER");
    }

    private static void logCoverAd(MaxAd ad, MaxError error, String adUnitId, int eventId) {
        logPlayerAd(ad, error, adUnitId, eventId, "AD_PLAYER_COVER", "NATIVE_MANUAL");
    }

    /**
     * A missing ad or error leaves the matching fields as empty strings. The fixed false, "" and
     * "0" arguments are the same for every banner and cover event.
     */
    private static void logPlayerAd(MaxAd ad, MaxError error, String adUnitId, int eventId, String position, String adFormat) {
        String refAdId = "";
        String refAdUnitId = "";
        String errorCode = "";

        if (ad != null) {
            refAdId = ad.getNetworkName();
            refAdUnitId =  ad.getAdUnitId();
        }
        if (error != null) {
            errorCode = String.valueOf(error.getCode());
        }

        NRTrackLog.INSTANCE.logAdInfo(eventId,
                position,
                adFormat,
                adUnitId,
                refAdId,
                refAdUnitId,
                false,
                errorCode,
                "",
                "0");
    }

    public @Nullable AdConfig getMotivationVideoConfig() {
        if (configModel == null) {
            return null;
        }
        return configModel.getMotivationVideoAdVo();
    }

    /**
     * Clears both flags and restarts both interval counters so the next cover waits a full
     * interval, then destroys the shown ad. The loader itself stays alive until the next
     * loadCoverAd or release. For time-interval configs (type 2), or when the config is missing,
     * it posts BusEvent 20008, the same event the delayed handler message posts.
     */
    public final void hideCoverAd(@NotNull FrameLayout container) {
        loading = false;
        coverShown = false;
        resetShowTimer();
        resetChapterCount();

        if (nativeAdLoader != null && coverAd != null) {
            nativeAdLoader.destroy(coverAd);
            coverAd = null;
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);

        if (configModel == null
                || configModel.getPlayerCoverAdVo() == null
                || configModel.getPlayerCoverAdVo().getIntervalType() == 2) {
            RxBus.getDefault().post(new BusEvent(20008));
        }
    }

    /**
     * Skips the interval rules and the loading/coverShown guards and goes straight to loadCoverAd.
     */
    public final void showCoverAd(Activity activity, FrameLayout container, int width) {
        loadCoverAd(activity, container, width, 3);
    }

    public void requestAdConfig() {
        requestAdConfigForActivity(null);
    }

    /**
     * Errors are ignored, so the previous configModel stays in effect. The reward preload runs
     * only when an activity was supplied.
     */
    public void requestAdConfigForActivity(Activity activity) {
        RequestApiLib.getInstance().getAdConfig(new BaseObserver<AdConfigModel>() {
            @Override
            public void onNetSuccess(AdConfigModel data) {
                applyAdConfig(data);
                if (activity != null) {
                    preloadRewardVideo(activity, data);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
            }
        });
    }

    public void resetCoverAd() {
        resetShowTimer();
        resetChapterCount();
    }

    /**
     * Counts a change only when bookId or id differs from the last remembered chapter, so repeated
     * notices for one chapter count once. For example, A1, A1, A2 gives a count of 2, since the
     * first A1 meets a null currentChapter. currentChapter is not updated while the interval type
     * is not 1.
     */
    public void onChapterChanged(Chapter chapter) {
        if (chapter == null) {
            return;
        }

        if (configModel == null
                || configModel.getPlayerCoverAdVo() == null
                || configModel.getPlayerCoverAdVo().getIntervalType() != 1) {
            return;
        }

        if (currentChapter == null
                || !currentChapter.bookId.equals(chapter.bookId)
                || !currentChapter.id.equals(chapter.id)) {
            chapterChangeCount++;
        }
        currentChapter = chapter;
    }

    public final void resetShowTimer() {
        lastShowTime = SystemClock.elapsedRealtime();
    }

    /**
     * Banner and cover cleanup sit in separate try blocks, so a failure in one still lets the
     * other run, and the fields are nulled after each block either way. Removing handler messages
     * stops a pending message 100 from posting after release. lastShowTime and chapterChangeCount
     * are left as they are.
     */
    public void release() {
        loading = false;
        coverShown = false;

        try {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }

            if (bannerAdView != null) {
                bannerAdView.removeAllViews();
                bannerAdView.destroy();
            }
        } catch (Throwable t) {
        }

        bannerAdView = null;

        try {
            if (nativeAdView != null) {
                nativeAdView.recycle();
                nativeAdView.removeAllViews();
            }

            if (coverNativeAdView != null) {
                coverNativeAdView.recycle();
                coverNativeAdView.removeAllViews();
            }
            if (coverContainer != null) {
                coverContainer.removeAllViews();
            }

            if (nativeAdLoader != null) {
                if (coverAd != null) {
                    nativeAdLoader.destroy(coverAd);
                }
                nativeAdLoader.destroy();
            }
        } catch (Exception e) {
        }

        nativeAdViewBinder = null;
        nativeAdLoader = null;
        coverAd = null;

        bannerContainer = null;
        coverContainer = null;
        nativeAdView = null;
        coverNativeAdView = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        handler = null;
    }

    /**
     * Acts only while the banner view itself is visible; resumeBannerAd is its counterpart.
     */
    public void pauseBannerAd() {
        try {
            if (bannerAdView != null && bannerAdView.getVisibility() == View.VISIBLE) {
                bannerAdView.stopAutoRefresh();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void resumeBannerAd() {
        try {
            if (bannerAdView != null && bannerAdView.getVisibility() == View.VISIBLE) {
                bannerAdView.startAutoRefresh();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void resetChapterCount() {
        chapterChangeCount = 0;
    }

    /**
     * Needs an enabled banner config with a non-empty unit id. Any earlier banner view is
     * destroyed before the new one is created, and the container is made visible only by the first
     * displayed ad of height 50.
     */
    public void showBannerAd(@NotNull Activity activity, @NotNull FrameLayout container, int containerWidth) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        if (configModel == null
                || configModel.getPlayerBannerAdVo() == null
                || !configModel.getPlayerBannerAdVo().isEnable()
                || TextUtils.isEmpty(configModel.getPlayerBannerAdVo().getAdUnitId())
        ) {
            return;
        }

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        String adUnitId = configModel.getPlayerBannerAdVo().getAdUnitId();

        bannerAdView = new MaxAdView(adUnitId, activity);
        bannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Only ads reporting height 50 are logged as loaded (event 8) or, below, displayed
                // (event 9). Other sizes go unlogged and leave the container's visibility
                // unchanged.
                if (ad != null && ad.getSize() != null && ad.getSize().getHeight() == 50) {
                    logBannerAd(ad, null, adUnitId, 8);
                }
            }

            @Override
            public void onAdDisplayed(@Nullable MaxAd ad) {
                if (ad != null && ad.getSize() != null && ad.getSize().getHeight() == 50) {
                    container.setVisibility(View.VISIBLE);
                    logBannerAd(ad, null, adUnitId, 9);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                logBannerAd(null, error, adUnitId, 11);
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                logBannerAd(ad, null, adUnitId, 3);
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String failedAdUnitId, final MaxError error) {
                logBannerAd(null, error, adUnitId, 10);
            }
        });

        int widthPx = activity.getResources().getDimensionPixelSize(R.dimen.dp_320);
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.dp_50);

        // Uses the dp_320 by dp_50 size unless dp_320 is wider than containerWidth; then the
        // banner spans the full container width at dp_50 height.
        FrameLayout.LayoutParams params =
                widthPx > containerWidth ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx) :
                        new FrameLayout.LayoutParams(widthPx, heightPx);

        bannerAdView.setLayoutParams(params);
        bannerAdView.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_level1));
        container.removeAllViews();
        container.addView(bannerAdView);
        bannerContainer = container;

        // Event 1 is logged before the placement and custom data are set and the load starts.
        logBannerAd(null, null, adUnitId, 1);

        // 开启加载
        bannerAdView.setPlacement(AdPositionUtil.getMaxPlacementInfo("AD_PLAYER_BANNER"));
        // The no-argument overload sends bonus "0" together with a freshly generated e_id for each
        // banner load.
        bannerAdView.setCustomData(AdPositionUtil.getMaxCustomData());
        bannerAdView.loadAd();
    }

    /**
     * Returns early for a destroyed activity or an unavailable cover config, mutes the SDK,
     * narrows the container if needed, marks loading, replaces the loader, then loads into a new
     * template view. The binder is built once and reused across loads.
     */
    public final void loadCoverAd(@NotNull final Activity activity,
                             @NotNull final FrameLayout container, int containerWidth, int pageId) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        if (isPlayerCoverAdUnavailable()) {
            return;
        }

        //禁音
        AppLovinSdk.getInstance(activity).getSettings().setMuted(true);

        // The width is only ever narrowed: below 301 dp it is set to containerWidth. The cast
        // requires the container's parent to be a ConstraintLayout, otherwise a ClassCastException
        // is thrown.
        if (containerWidth < DimensionPixelUtil.dip2px(activity, 301)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            params.width = containerWidth;
            container.setLayoutParams(params);
        }

        loading = true;

        final String adUnitId = configModel.getPlayerCoverAdVo().getAdUnitId();

        // The previous loader and its current ad are destroyed before replacement, so only one
        // loader and listener stay alive.
        if (nativeAdLoader != null) {
            if (coverAd != null) {
                nativeAdLoader.destroy(coverAd);
                coverAd = null;
            }
            nativeAdLoader.destroy();
        }
        nativeAdLoader = new MaxNativeAdLoader(adUnitId, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                // 确保之前的广告被销毁
                if (coverAd != null) {
                    // 销毁旧的广告
                    nativeAdLoader.destroy(coverAd);
                }

                // The view handed to this callback is kept in coverNativeAdView; the nativeAdView
                // field keeps the template passed to loadAd.
                coverAd = ad;
                coverNativeAdView = nativeAdView;
                coverShown = true;

                container.removeAllViews();
                container.addView(nativeAdView);
                container.setVisibility(View.VISIBLE);
                coverContainer = container;

                // playTime is in seconds, so 5 becomes 5000 ms. The delayed hide runs only if
                // coverAd is still this ad; after an earlier hide or a newer load the timer does
                // nothing, because hideCoverAd sets coverAd to null.
                int duration = configModel.getPlayerCoverAdVo().getPlayTime() * 1000;
                NRSchedulers.mainDelay(() -> {
                    if (coverAd == ad) {
                        hideCoverAd(container);
                    }
                }, duration);

                // Loaded (8) and displayed (9) are logged together, since the view is attached
                // immediately above.
                logCoverAd(ad, null, adUnitId, 8);
                logCoverAd(ad, null, adUnitId, 9);
            }

            @Override
            public void onNativeAdLoadFailed(final String failedAdUnitId, MaxError error) {
                // Clearing loading lets the interval paths try again. The counters are not reset,
                // so the next interval check can retry at once.
                loading = false;
                coverShown = false;

                logCoverAd(null, error, adUnitId, 10);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                logCoverAd(ad, null, adUnitId, 3);
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                logCoverAd(ad, null, adUnitId, 13);
            }
        });

        // The binder maps layout ids into the cover template; each load still builds a new
        // MaxNativeAdView from it.
        if (nativeAdViewBinder == null) {
            nativeAdViewBinder = new MaxNativeAdViewBinder.Builder(R.layout.ad_native_player_cover)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();

        }
        nativeAdView = new MaxNativeAdView(nativeAdViewBinder, activity);

        logCoverAd(null, null, adUnitId, 1);

        // 开启加载
        nativeAdLoader.setPlacement(AdPositionUtil.getMaxPlacementInfo("AD_PLAYER_COVER"));
        nativeAdLoader.setCustomData(AdPositionUtil.getMaxCustomData());
        nativeAdLoader.loadAd(nativeAdView);
    }

    /**
     * Chapter rule: loads once chapterChangeCount reaches intervalNum. With intervalNum 3, the
     * third distinct chapter after a hide triggers a load, and hideCoverAd resets the count.
     */
    public void showCoverAdByChapterInterval(@NotNull final Activity activity, @NotNull final FrameLayout container, int containerWidth) {
        if (isPlayerCoverAdUnavailable()) {
            return;
        }

        if (loading || coverShown
                || configModel == null || configModel.getPlayerCoverAdVo() == null) {
            return;
        }

        if (configModel.getPlayerCoverAdVo() == null || configModel.getPlayerCoverAdVo().getIntervalType() != 1) {
            return;
        }

        int chapterLimit = configModel.getPlayerCoverAdVo().getIntervalNum();
        if (chapterChangeCount < chapterLimit) {
            return;
        }

        loadCoverAd(activity, container, containerWidth, 2);
    }

    public void showCoverAdByTimeInterval(@NotNull final Activity activity, @NotNull final FrameLayout container, int containerWidth) {
        if (isPlayerCoverAdUnavailable()) {
            return;
        }

        if (loading || coverShown
                || configModel == null || configModel.getPlayerCoverAdVo() == null) {
            return;
        }

        if (configModel.getPlayerCoverAdVo() == null || configModel.getPlayerCoverAdVo().getIntervalType() != 2) {
            return;
        }

        // intervalNum is in minutes, and 60000L makes the multiply long. For example, 5 gives
        // 300000 ms, and if 120000 ms have passed, message 100 is scheduled 180000 ms later.
        int intervalInMinutes = configModel.getPlayerCoverAdVo().getIntervalNum();
        long time = SystemClock.elapsedRealtime() - lastShowTime;
        long interval = intervalInMinutes * 60000L;

        if (time >= interval) {
            // Dropping any pending message 100 before loading stops a stale BusEvent 20008 from
            // firing during this cover.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            loadCoverAd(activity, container, containerWidth, 1);
        } else if (time > 0L) {
            if (handler == null) {
                // Message 100 only posts BusEvent 20008; this helper never reloads by itself.
                // Returning false lets the handler's own handleMessage run too.
                handler = new Handler(Looper.getMainLooper(), msg -> {
                    if (msg.what == 100) {
                        RxBus.getDefault().post(new BusEvent(20008));
                    }
                    return false;
                });
            }

            // 避免不断添加handler Message，先移除
            handler.removeMessages(100);

            long delayTime = interval - time;
            // A 50 ms floor keeps the reminder from being scheduled with a near-zero or negative
            // delay.
            if (delayTime < 50) {
                delayTime = 50L;
            }
            handler.sendMessageDelayed(handler.obtainMessage(100), delayTime);

        }
    }

    /**
     * Pause rule: when pauseDisplay is 1, waits pauseTime seconds (3 gives 3000 ms) and then shows
     * the cover. The flags are checked again on delivery because another path may have started a
     * load during the wait.
     */
    public void showCoverAdAfterPause(@NotNull final Activity activity, @NotNull final FrameLayout container, int containerWidth) {
        if (isPlayerCoverAdUnavailable()) {
            return;
        }

        if (loading || coverShown
                || configModel == null || configModel.getPlayerCoverAdVo() == null) {
            return;
        }

        if (configModel.getPlayerCoverAdVo() == null || configModel.getPlayerCoverAdVo().getPauseDisplay() != 1) {
            return;
        }

        int duration = configModel.getPlayerCoverAdVo().getPauseTime() * 1000;
        NRSchedulers.mainDelay(() -> {
            if (!loading && !coverShown) {
                showCoverAd(activity, container, containerWidth);
            }
        }, duration);
    }

    /**
     * Replaces the config outright; null data sets configModel to null, which disables every ad
     * path and skips the reward-video forwarding.
     */
    public final void applyAdConfig(AdConfigModel data) {
        configModel = data;
        AdConfig motivationVideoAdVo = getMotivationVideoConfig();
        if (motivationVideoAdVo != null) {
            RewardVideoAdHelper.INSTANCE.applyAdConfig(motivationVideoAdVo);
        }
    }
}
