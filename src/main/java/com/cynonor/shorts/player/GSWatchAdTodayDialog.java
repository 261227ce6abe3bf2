/*
 * Shows a daily prompt that offers chapter unlocks in exchange for watching a rewarded ad, and
 * drives that ad request through AppLovinMob. bindData fills the three text views with the counts
 * highlighted and stores the placement, custom data and tracking map that later requests use. A
 * tap on the watch area logs a trigger event and calls loadAd, which posts loadRewardAd to the
 * main scheduler; the ad callbacks then log each stage, turn loading off on failure, dismiss the
 * dialog once the ad opens and tell the listener when a reward is earned. Closing takes two steps
 * tracked by clickCount: the first attempt switches the dialog to a confirm stage (new title,
 * picture and adScene), and the second dismisses it. The dismiss listener clears the AppLovinMob
 * pending flag whichever path closes the dialog.
 */
package com.cynonor.shorts.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.lib.ads.core.AppLovinMob;
import com.lib.ads.utils.MainAdsListener;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.AdPositionUtil;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.TracksBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GSWatchAdTodayDialog extends BaseDialog {
    /**
     * May be null; it gets onAdOpened when the ad opens and onLoadingChanged(true) when a reward
     * is earned.
     */
    public GSWatchAdTodayDialogListener listener;
    /**
     * Assigned at the end of bindData; while it is empty, loadAd only logs and returns, and
     * onWatchAdClick does not switch to the loading state.
     */
    public String placementId;
    public TextView titleView;
    public TextView subContentView;
    public TextView subBottomContentView;
    public ImageView closeView;
    public ProgressBar progressBar;
    public ConstraintLayout watchLayout;
    public Activity activity;
    /**
     * moreCount and rewardCount each pick the singular string when equal to 1 and the plural
     * string otherwise.
     */
    public int moreCount;
    public int rewardCount;
    public ImageView tipsPictureView;


    /**
     * Starts empty, becomes the prompt scene in initView and becomes the confirm scene on the
     * first dismiss attempt; it is both the scene passed to the ad request and the switch for
     * which trigger event a watch tap logs.
     */
    public String adScene ="";
    public String bookId ="";
    public String chapterId ="";
    public int chapterIndex;
    /**
     * watchedCount and totalCount are shown together as "watched/total", for example 2 and 5 give
     * "2/5".
     */
    public int watchedCount;
    public int totalCount;

    /**
     * Filled by bindData from the TracksBean; loadAd copies the current value before scheduling
     * the request.
     */
    public String customData = "";
    public HashMap<String, Object> tracksData;

    /**
     * Counts dismiss attempts: 1 moves to the confirm stage, and a later attempt dismisses and
     * resets it to 0.
     */
    public int clickCount = 0;

    /**
     * Created in the constructor and installed in initData, so back presses go through
     * handleKeyEvent.
     */
    public DialogInterface.OnKeyListener keyListener;

    public interface GSWatchAdTodayDialogListener {
        void onLoadingChanged(boolean isLoading);
        void onAdOpened();

    }

    public GSWatchAdTodayDialog(@NonNull Activity activity) {
        super(activity);
        keyListener = (dialog, keyCode, event) -> handleKeyEvent(dialog, keyCode, event);
        this.activity = activity;
        setContentView(R.layout.gs_dialog_watch_ad_day_layout);
    }

    @Override
    public void initView() {
        adScene = "AD_CHAPTER_UNLOCK_PROMPT_DAY";
    }

    @Override
    public void initData() {
        // The dialog is not cancelable and ignores outside touches, so the key listener and the
        // close button are the ways a user can close it.
        setOnKeyListener(keyListener);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(com.sobot.chat.R.id.tvTitle);
        subContentView = findViewById(R.id.tvSubContent);
        subBottomContentView = findViewById(R.id.tvSubBottomContent);
        closeView = findViewById(R.id.imgClose);
        progressBar = findViewById(R.id.progress);
        watchLayout = findViewById(R.id.llWatch);
        tipsPictureView = findViewById(R.id.imgTipsPicture);
    }

    @Override
    public void initListener() {
        if (watchLayout != null) {
            watchLayout.setOnClickListener(v -> onWatchAdClick(v));
        }
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClick(v));
        }
        // Runs on every dismiss, including the one triggered when the rewarded ad opens.
        setOnDismissListener(dialog -> {
            AppLovinMob.getInstance().setPendingFlag(false);
        });
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is set, to the full display width; the height keeps the window's
            // existing value.
            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(params);
        }
    }

    /**
     * Styles only the first match of each pattern, treating findText and findText2 as regular
     * expressions. For example, with "Watch 3 ads" and findText "3", indices 6 to 7 get the font
     * and, when color1 is not 0, the colour. If the same digits appear earlier in the text, that
     * earlier match is the one styled. A colour of 0 means no colour span. Exceptions are logged,
     * and any spans already set stay on the returned text.
     */
    public final SpannableString changeFontByFindText(String originText, String findText, String findText2,
                                                 @FontRes int fontId,
                                                 @ColorRes int color1,
                                                 @ColorRes int color2) {
        SpannableString styledText = new SpannableString(originText);
        Typeface fontFamily = ResourcesCompat.getFont(Global.getApplication(), fontId);
        try {
            if (!TextUtils.isEmpty(findText)) {
                Pattern pattern = Pattern.compile(findText);
                Matcher matcher = pattern.matcher(originText);
                LogUtils.e("devuser findText :" + findText + " originText:" + originText);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // The TypefaceSpan constructor that takes a Typeface needs API 28; older
                    // versions fall back to a StyleSpan, which carries only the font's bold or
                    // italic style, not its family.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        styledText.setSpan(new TypefaceSpan(fontFamily), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        styledText.setSpan(new StyleSpan(fontFamily != null ? fontFamily.getStyle() : Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (color1 != 0){
                        styledText.setSpan(new ForegroundColorSpan(getContext().getColor(color1)), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The second pattern is searched from the start of originText on its own, so its match
            // can overlap the first.
            if (!TextUtils.isEmpty(findText2)) {
                Pattern pattern2 = Pattern.compile(findText2);
                Matcher matcher2 = pattern2.matcher(originText);
                LogUtils.e("devuser findText2 :" + findText2 + " originText:" + originText);
                if (matcher2.find()) {
                    int start = matcher2.start();
                    int end = matcher2.end();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        styledText.setSpan(new TypefaceSpan(fontFamily), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        styledText.setSpan(new StyleSpan(fontFamily != null ? fontFamily.getStyle() : Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (color2 != 0){
                        styledText.setSpan(new ForegroundColorSpan(getContext().getColor(color2)), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e("devuser changeFontByFindText Exception :" + e);
        }
        return styledText;
    }

    /**
     * Only the first event of a back press (repeat count 0) is handled, and it is always consumed;
     * handleDismissAttempt runs only when CheckDoubleClick.isFastDoubleClick() returns true. Other
     * keys return false and keep their default handling.
     */
    public final boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (CheckDoubleClick.isFastDoubleClick()){
                // 拦截返回键，可以在这里处理逻辑
                handleDismissAttempt();
            }
            return true; // 拦截，不让 Activity 执行 back
        }
        return false; // 其它按键不拦截
    }

    /**
     * With no placement it logs logAdStatus(scene, 0, 0) and returns without any callbacks, so the
     * loading state is never entered. The try block covers only the setup and the scheduling step.
     */
    public void loadAd(String scene) {
        if (TextUtils.isEmpty(placementId)) {
            NRTrackLog.instance.logAdStatus(scene,0,0);
            return;
        }

        try {
            // Copied into a local so the posted request uses the value held at the time of the
            // tap.
            final String customData = this.customData;
            GSAppConst.launchCount = 1;
            NRSchedulers.main(() -> loadRewardAd(scene, customData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRewardAd(String scene, String customData) {
        // Callbacks use the activity reference held when this runs; a second dismiss attempt later
        // clears that field.
        AppLovinMob.getInstance().playRewardedVideo(activity, placementId, scene, true, AdPositionUtil.getMaxPlacementInfo(scene),customData, new MainAdsListener() {
            @Override
            public void requestAd(int status, String placementId, String adType) {
                // Status 0 is logged as type 0, and any other status as type 1.
                int type = status == 0 ? 0 : 1;
                NRTrackLog.instance.logAdInfoWithExtras(type, adType,"REWARD", placementId, "", "",false, "", bookId, tracksData);
            }

            @Override
            public void loadSuccess(boolean isHB, String placementId, String adUnitId, String adNetwork, String adType) {
                NRTrackLog.instance.logAdInfoWithExtras(8, adType, "REWARD", adNetwork, placementId, adUnitId, isHB,"", bookId, tracksData);
            }

            @Override
            public void failToShow(boolean isHB, int errorCode, String placementId, String adUnitId, String adType) {
                // Failure callbacks turn loading off so the watch area is clickable again, and
                // they show the toast only when the activity is not destroyed.
                setLoading(false);
                if (!CheckUtils.activityIsDestroy(activity))
                    ToastAlone.showShort(getContext().getString(R.string.str_unlocked_faild2));

                NRTrackLog.instance.logAdInfoWithExtras(11, scene, "REWARD", adType, placementId, adUnitId, isHB, errorCode +"", bookId, tracksData);
            }

            @Override
            public void loadErrorWithCode(boolean isHB, int errorCode, String placementId) {
                setLoading(false);
                if (!CheckUtils.activityIsDestroy(activity))
                    ToastAlone.showShort(getContext().getString(R.string.str_unlocked_faild2));

                NRTrackLog.instance.logAdInfoWithExtras(10, scene, "REWARD", placementId, "", "",isHB, errorCode +"", bookId, tracksData);
            }

            @Override
            public void onAdRevenuePaid(boolean isHB, String placementId, String adUnitId, String adNetwork, String adType) {
                NRTrackLog.instance.logAdInfoWithExtras(9, adType, "REWARD", adNetwork, placementId, adUnitId, isHB,"", bookId, tracksData);
            }

            @Override
            public void earnedReward(boolean isHB, String placementId, String adUnitId, String adType) {
                // The reward callback is moved to the main scheduler before the listener is
                // notified.
                NRSchedulers.main(()-> notifyReward(scene, adType, placementId, adUnitId, isHB));
            }

            @Override
            public void clickAd(boolean isHB, String placementId, String adUnitId, String adType) {
                NRTrackLog.instance.logAdInfoWithExtras(3, scene, "REWARD", adType, placementId, adUnitId,isHB, "", bookId, tracksData);
            }

            @Override
            public void rewardedAdOpened(boolean isHB, String placementId, String adUnitId, String adType) {
                // The dialog closes as soon as the ad opens, which also triggers the dismiss
                // listener that clears the pending flag.
                dismiss();
                if (listener != null) listener.onAdOpened();

                NRTrackLog.instance.logAdInfoWithExtras(2, scene, "REWARD", adType, placementId, adUnitId,isHB, "", bookId, tracksData);
            }

            @Override
            public void rewardedAdClosed(boolean isHB, boolean isEarnedReward, String placementId, String adUnitId, String adType) {
                // A close without a reward is logged as event 4, and one with a reward as event 5.
                if (!isEarnedReward)
                    NRTrackLog.instance.logAdInfoWithExtras(4, scene, "REWARD", adType, placementId, adUnitId,isHB, "", bookId, tracksData);
                else
                    NRTrackLog.instance.logAdInfoWithExtras(5, scene, "REWARD", adType, placementId, adUnitId,isHB,"", bookId, tracksData);
            }

            private void notifyReward(String scene, String adType, String placementId, String adUnitId, boolean isHB) {
                if (listener != null) listener.onLoadingChanged(true);
                NRTrackLog.instance.logAdInfoWithExtras(7, scene, "REWARD", adType, placementId, adUnitId,isHB, "", bookId, tracksData);
            }
        });
    }

    /**
     * Expects initData to have run first, since it writes into the views found there. For example,
     * with rewardCount 3 the plural title string is formatted with "3", and that "3" is then
     * highlighted in semibold and red. The trigger event is logged before placementId is stored.
     */
    public void bindData(int moreCount, int rewardCount, int chapterIndex, int watchedCount, int totalCount, String bookId,
                         String chapterId, String placementId, TracksBean bean) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.moreCount = moreCount;
        this.rewardCount = rewardCount;
        this.chapterIndex = chapterIndex;
        this.watchedCount = watchedCount;
        this.totalCount = totalCount;

        String title = String.format(getContext().getString(rewardCount == 1 ?
                R.string.str_watch_ad_day_title : R.string.str_watch_ads_day_title), rewardCount + "");

        if (titleView != null) {
            titleView.setText(changeFontByFindText(title,rewardCount + "","",R.font.euc_semibold , R.color.color_100_FE3355, 0));
        }

        String subContent = String.format(getContext().getString(moreCount == 1 ?
                R.string.str_watch_ad_day_more_title : R.string.str_watch_ads_day_more_title), moreCount + "");
        if (subContentView != null) {
            subContentView.setText(changeFontByFindText(subContent,moreCount + "","",R.font.euc_semibold , R.color.color_100_FE3355, 0));
        }

        String watchedCountStr = watchedCount + "/" + totalCount;

        // Comparing the strings is the same as checking totalCount == 1.
        String subBottomContent = String.format(getContext().getString(TextUtils.equals("1", totalCount+"") ?
                R.string.str_watch_ad_day_bottom_tip : R.string.str_watch_ads_day_bottom_tip), totalCount + "", watchedCountStr);

        if (subBottomContentView != null) {
            // Both colours are 0, so the total and the "watched/total" text get only the regular
            // font.
            subBottomContentView.setText(changeFontByFindText(subBottomContent,totalCount + "",watchedCountStr,R.font.euc_regular , 0, 0));
        }

        NRTrackLog.instance.logAdUnlockTrigger("ggccydtcday", "", "1", bookId, chapterId,
                chapterIndex, rewardCount, watchedCount, totalCount);

        this.placementId = placementId;
        customData = AdPositionUtil.getMaxCustomData("0", bean);
        tracksData  = AdPositionUtil.getTracksData("0", bean);
    }

    /**
     * Reads watchLayout and progressBar without null checks, so both views must have been found in
     * initData.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            watchLayout.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            watchLayout.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setListener(GSWatchAdTodayDialogListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    private void onWatchAdClick(View v) {
        // The logged event code depends on the stage: prompt before any dismiss attempt, confirm
        // after the first.
        if (adScene.equals("AD_CHAPTER_UNLOCK_PROMPT_DAY")){
            NRTrackLog.instance.logAdUnlockTrigger("ggccydtcday", "ydggdj", "2", bookId, chapterId,
                    chapterIndex, rewardCount, watchedCount, totalCount);
        } else if (adScene.equals("AD_CHAPTER_UNLOCK_CONFIRM_DAY")){
            NRTrackLog.instance.logAdUnlockTrigger("ggecydtcday", "ydggdj", "2", bookId, chapterId,
                    chapterIndex, rewardCount, watchedCount, totalCount);
        }

        // loadAd hands the request to the main scheduler, and setLoading(true) follows it when a
        // placement is set. The failure callbacks are what turn loading back off.
        loadAd(adScene);
        // The placement is checked again here because loadAd returns silently when it is empty.
        if (!TextUtils.isEmpty(placementId)) setLoading(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        handleDismissAttempt();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true only for the first attempt. On that attempt the title, picture and adScene
     * switch to the confirm stage, the pending flag is cleared, loading is turned off, and two
     * trigger events are logged. A second attempt resets the counter, logs the close and
     * dismisses; the callers shown ignore the return value.
     */
    public boolean handleDismissAttempt() {
        clickCount ++;
        if (clickCount == 1) {
            // 第一次点击，展示提示
            NRTrackLog.instance.logAdUnlockTrigger("ggecydtcday", "", "1", bookId, chapterId,
                    chapterIndex, rewardCount, watchedCount, totalCount);
            String title = getContext().getString(R.string.str_ad_tips_title_again);
            TextViewUtils.setText(titleView, title);
            tipsPictureView.setImageResource(R.drawable.gs_ic_ad_tips_two);
            adScene = "AD_CHAPTER_UNLOCK_CONFIRM_DAY";
            AppLovinMob.getInstance().setPendingFlag(false);
            //恢复loading
            setLoading(false);
            NRTrackLog.instance.logAdUnlockTrigger("ggccydtcday", "ydtcgb", "2", bookId, chapterId,
                    chapterIndex, rewardCount, watchedCount, totalCount);
            return true;
        } else if (clickCount > 1) {
            clickCount = 0;
            NRTrackLog.instance.logAdUnlockTrigger("ggecydtcday", "ydtcgb", "2", bookId, chapterId,
                    chapterIndex, rewardCount, watchedCount, totalCount);
            dismiss();
            // After this, ad callbacks that reach failToShow or loadErrorWithCode pass a null
            // activity to CheckUtils.activityIsDestroy.
            activity = null;
        }
        return false;
    }

}
