/*
 * Shows a centered dialog that asks the user to watch a rewarded ad to unlock chapters and shows
 * progress toward the required ad count. The ad itself runs through the AppLovinMob singleton.
 * bindInfo must be called before the watch button is tapped, since it fills the texts and sets the
 * placement, custom data and tracking map that the ad request reads. Tapping watch logs the click,
 * runs unlockChapter and then loadRewardAd on the main thread, and shows a spinner. The ad
 * callbacks log each stage, report open and reward through GSWatchAdDialogListener, and on failure
 * reset the spinner and show a toast. Every dismissal clears the pending flag.
 */
package com.cynonor.shorts.player;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.ads.core.AppLovinMob;
import com.lib.ads.utils.MainAdsListener;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.AdPositionUtil;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.TracksBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * watch ads dialog
 */
public class GSWatchAdDialog extends BaseDialog {

    public TextView titleText;
    public TextView actionButton;
    public TextView firstSubTitleText;
    public TextView secondSubTitleText;
    public ImageView closeImage;
    public ProgressBar progressBar;
    public ConstraintLayout watchLayout;
    /**
     * Starts empty, and initView sets it. onWatchAdClick passes it to unlockChapter, where it
     * becomes the ad position of the request.
     */
    public String unlockType = "";
    /**
     * Set by bindInfo from its from argument, and logged as the page id on every ad event.
     */
    public String trackPageId = "";
    public String trackExtra = "";
    /**
     * The ad placement, set by bindInfo from trackLocation. While it is null or empty, a watch tap
     * only logs a status and requests no ad.
     */
    public String placement;
    public String maxCustomData = "";
    /**
     * The tracking map built by bindInfo from the TracksBean. It is attached to each ad event log
     * and is null before bindInfo.
     */
    public HashMap<String, Object> tracksData;
    public Activity activity;
    public GSWatchAdDialogListener listener;


    public GSWatchAdDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
        setContentView(R.layout.gs_dialog_watch_ad_layout);

    }

    @Override
    public void initView() {
        TextViewUtils.setTextSizeDp(actionButton, 16);
        unlockType = "AD_CHAPTER_UNLOCK";
    }

    @Override
    public void initData() {
        setCanceledOnTouchOutside(false);
        titleText = (TextView) findViewById(com.sobot.chat.R.id.tvTitle);
        actionButton = (TextView) findViewById(R.id.tvBtn);
        firstSubTitleText = (TextView) findViewById(R.id.tvSubTitleValue1);
        secondSubTitleText = (TextView) findViewById(R.id.tvSubTitleValue2);
        closeImage = (ImageView) findViewById(R.id.imgClose);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // initListener null-checks watchLayout and closeImage, but setLoading uses watchLayout and
        // progressBar directly, so both ids must exist in the layout.
        watchLayout = (ConstraintLayout) findViewById(R.id.llWatch);
    }

    @Override
    public void initListener() {
        if (watchLayout != null) {
            watchLayout.setOnClickListener(this::onWatchAdClick);
        }

        if (closeImage != null) {
            closeImage.setOnClickListener(this::onCloseClick);
        }

        // Runs on every dismissal: the close button, rewardedAdOpened, or any other dismiss. So
        // the pending flag is cleared whenever the dialog goes away.
        setOnDismissListener(dialog -> {
            AppLovinMob.getInstance().setPendingFlag(false);
        });
    }

    @SensorsDataInstrumented
    private void onWatchAdClick(View v) {
        // The click is logged before the request, so it is recorded even when no placement is set.
        NRTrackLog.INSTANCE.logWatchAdUnlockDialog("2", "watchBtn", trackPageId, trackExtra);

        unlockChapter(unlockType);
        // The spinner shows only when a placement exists, which matches unlockChapter's rule. With
        // an empty placement the button stays clickable.
        setLoading(!TextUtils.isEmpty(placement));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the window to the full display width. The height stays as set by the
            // layout.
            lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }
    }

    public final void loadRewardAd(String adPosition, String maxCustomData) {
        // Plays a rewarded video for the placement and position given. The listener below logs
        // each stage with its own numeric event code, the page id and tracksData.
        AppLovinMob.getInstance().playRewardedVideo(activity, placement, adPosition, true, AdPositionUtil.getMaxPlacementInfo(adPosition), maxCustomData, new MainAdsListener() {


            // A helper called by earnedReward on the main thread, not a library callback. It
            // reports the reward to the listener, then logs it.
            public final void grantReward(String adPosition, String adSourceName, String adSourceId, String adType, boolean isToPreloadAd) {
                if (listener != null) listener.onRewardEarned(true);
                NRTrackLog.INSTANCE.logAdInfoWithExtras(7, adPosition, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, "", trackPageId, tracksData);
            }

            @Override
            public void requestAd(int status, String sourceId, String type) {
                // Status 0 logs event 0, and any other status, such as 2, logs event 1.
                int event = 1;
                if (status == 0) {
                    event = 0;
                }
                NRTrackLog.INSTANCE.logAdInfoWithExtras(event, type, "REWARD", sourceId, "", "", false, "", trackPageId, tracksData);
            }

            @Override
            public void loadSuccess(boolean isToPreloadAd, String adSourceId, String adType, String adSourceName, String adUnitId) {
                // The unit id, not adPosition, fills the position slot in this log.
                NRTrackLog.INSTANCE.logAdInfoWithExtras(8, adUnitId, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, "", trackPageId, tracksData);
            }

            @Override
            public void earnedReward(boolean isToPreloadAd, String adSourceId, String adType, String adSourceName) {
                // Posted through NRSchedulers.main, so the listener's onRewardEarned runs on the
                // main thread.
                NRSchedulers.main(() -> {
                    grantReward(adPosition, adSourceName, adSourceId, adType, isToPreloadAd);
                });
            }

            @Override
            public void loadErrorWithCode(boolean isToPreloadAd, int statusCode, String adSourceId) {
                // Both failure paths re-enable the watch button and hide the spinner so the user
                // can tap again. The toast is skipped if the activity is destroyed.
                setLoading(false);
                if (!CheckUtils.activityIsDestroy(activity)) {
                    ToastAlone.showShort(getContext().getString(R.string.str_unlocked_faild2));
                }
                NRTrackLog.INSTANCE.logAdInfoWithExtras(10, adPosition, "REWARD", adSourceId, "", "", isToPreloadAd, statusCode + "", trackPageId, tracksData);
            }

            @Override
            public void failToShow(boolean isToPreloadAd, int errorCode, String adSourceId, String adType, String adSourceName) {
                setLoading(false);
                if (!CheckUtils.activityIsDestroy(activity)) {
                    ToastAlone.showShort(getContext().getString(R.string.str_unlocked_faild2));
                }
                NRTrackLog.INSTANCE.logAdInfoWithExtras(11, adPosition, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, errorCode + "", trackPageId, tracksData);
            }

            @Override
            public void onAdRevenuePaid(boolean isToPreloadAd, String adSourceId, String adSourceName, String adType, String adUnitId) {
                NRTrackLog.INSTANCE.logAdInfoWithExtras(9, adUnitId, "REWARD", adType, adSourceId, adSourceName, isToPreloadAd, "", trackPageId, tracksData);
            }

            @Override
            public void rewardedAdOpened(boolean isToPreloadAd, String adSourceId, String adType, String adSourceName) {
                // The dialog closes as soon as the ad opens. That triggers the dismiss listener,
                // which clears the pending flag before any reward arrives.
                dismiss();
                if (listener != null) listener.onAdOpened();
                NRTrackLog.INSTANCE.logAdInfoWithExtras(2, adPosition, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, "", trackPageId, tracksData);
            }

            @Override
            public void rewardedAdClosed(boolean isToPreloadAd, boolean isClickAd, String adSourceId, String adType, String adSourceName) {
                // isClickAd picks between two close event codes, depending on whether the ad was
                // clicked before closing.
                if (!isClickAd)
                    NRTrackLog.INSTANCE.logAdInfoWithExtras(4, adPosition, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, "", trackPageId, tracksData);
                else
                    NRTrackLog.INSTANCE.logAdInfoWithExtras(5, adPosition, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, "", trackPageId, tracksData);
            }

            @Override
            public void clickAd(boolean isToPreloadAd, String adSourceId, String adType, String adSourceName) {
                NRTrackLog.INSTANCE.logAdInfoWithExtras(3, adPosition, "REWARD", adSourceName, adSourceId, adType, isToPreloadAd, "", trackPageId, tracksData);
            }

        });
    }

    public void unlockChapter(String adType) {
        // With a null or empty placement, only the status is logged with zeros, and no ad is
        // requested.
        if (TextUtils.isEmpty(placement)) {
            NRTrackLog.INSTANCE.logAdStatus(adType, 0, 0);
        } else {
            try {
                // Copies the values into locals before posting, so the task uses the values from
                // the time of the tap even if bindInfo changes maxCustomData later.
                final String adPosition = adType;
                final String tmpMaxCustomData = maxCustomData;
                // Resets the shared launchCount to 0 before every ad request.
                GSAppConst.launchCount = 0;
                NRSchedulers.main(() -> {
                    loadRewardAd(adPosition, tmpMaxCustomData);

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void bindInfo(int titleCount, int adType, int watchCount, String adCount, String from, String pageId, String trackLocation, TracksBean tracksBean) {
        // The from argument becomes the logged page id, and pageId becomes the extra value.
        trackPageId = from;
        trackExtra = pageId;
        String title = "";
        // A titleCount of 1 picks the singular strings and other counts the plural ones. An adType
        // of 0 picks the plain title, and any other value picks the "more" title. For example,
        // titleCount 3 with adType 1 formats str_watch_ads_more_title with "3".
        if (titleCount == 1) {
            if (adType == 0) {
                title = String.format(getContext().getString(R.string.str_watch_ad_title), titleCount + "");
            } else {
                title = String.format(getContext().getString(R.string.str_watch_ad_more_title), titleCount + "");
            }
        } else {
            if (adType == 0) {
                title = String.format(getContext().getString(R.string.str_watch_ads_title), titleCount + "");
            } else {
                title = String.format(getContext().getString(R.string.str_watch_ads_more_title), titleCount + "");
            }
        }
        TextViewUtils.setText(titleText, title);
        // Progress shows as two texts. For example, watchCount 2 with adCount "5" shows "2" and
        // "/5".
        TextViewUtils.setText(firstSubTitleText, watchCount + "");
        String subTitle = "/" + adCount;
        TextViewUtils.setText(secondSubTitleText, subTitle);
        NRTrackLog.INSTANCE.logWatchAdUnlockDialog("1", "watchBtn", from, pageId);
        // placement, custom data and tracksData are all set here, so a tap before bindInfo
        // requests no ad.
        placement = trackLocation;
        // Both values come from the same TracksBean using the key "0".
        maxCustomData = AdPositionUtil.getMaxCustomData("0", tracksBean);
        tracksData = AdPositionUtil.getTracksData("0", tracksBean);
    }


    public void setListener(GSWatchAdDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Turning off clicks while loading stops a second ad request. The failure callbacks call
     * setLoading(false) to restore the button.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            watchLayout.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            watchLayout.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * dialog监听
     */
    public interface GSWatchAdDialogListener {

        /**
         * Called when the ad opens, right after the dialog has dismissed itself.
         */
        void onAdOpened();

        /**
         * Called on the main thread with true when the rewarded ad grants its reward.
         */
        void onRewardEarned(boolean fromAdReward);

    }

}
