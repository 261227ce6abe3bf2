/*
 * Holds process-wide mutable state as public statics, shared across screens without any instance:
 * source and tracking labels, pay and unlock flags, lifecycle flags and counters, plus a few
 * getter and setter pairs. Most values are written by one screen and read later by another, so a
 * value lasts until something overwrites it or the process ends. getScene derives a scene label
 * from appInBackground and s_AppHasAcess2, and getUnlockScene and getReadTimeScene use it as their
 * fallback when their own field is empty. getApp resolves a Context through a chain of fallbacks,
 * and getItemBgId caches a skin-resolved drawable id that resetItemBgId refreshes.
 */
package com.cynonor.goodfm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.model.NavItemInfo;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SkinUtils;

/**
 * The fields use no locking, and only app and isMainActivityActive are volatile, so a write to any
 * other field on one thread may not become visible right away on another.
 */
public class AppConst {

    public static long startTemp;

    /**
     * Starts at -1 so it differs from every non-negative position until something sets it.
     */
    public static int lastPosition = -1;

    public static int playerRetryCount;

    public static boolean timesCardAvailable;

    public static boolean extraSwitch;

    public static boolean featureSwitch;

    public static long recordTime;

    public static boolean pendingSwitch;

    /**
     * Only read here by getScene: while the app is in the foreground, true (the default) gives
     * "playerOutside" and false gives "player".
     */
    public static boolean s_AppHasAcess2 = true;

    public static boolean stateSwitch;

    public static boolean enableSwitch = true;

    public static String sourceTag = "";

    public static String sourceName = "unknown";

    /**
     * Left empty so that getUnlockScene falls back to getScene until a caller sets a scene
     * explicitly.
     */
    public static String unlockScene = "";

    // Unlock/batch pages: set once an unlock page was handled; reset to true when the batch recharge page or dialog goes away.
    public static boolean unlockPageHandled;
    public static boolean flagK = true;
    public static boolean orderDialogEnabled = true;
    public static String batchRechargeFrom = "";

    /**
     * Empty means getReadTimeScene reports getScene instead, the same fallback rule as
     * unlockScene.
     */
    public static String readTimeScene = "";

    public static String sourcePlayerSwitch = "SourcePlayerSwitch";

    public static boolean playerSwitchOn;

    public static String configLevel = "5";

    public static int playCount;

    public static int playIndex;

    public static String contentMode = "listen";

    // Time on the subtitles page: start of the running interval (elapsedRealtime, 0 = none) and the total so far, in ms.
    public static long subtitlesStartTime;

    public static long subtitlesDuration;

    public static long beginTime;

    public static long endTime;

    public static double progressValue;

    public static boolean autoPlay = true;

    public static boolean manualPlay;

    public static String defaultAppId = "YOUR_APP_ID_1";

    public static String extraInfo = "";

    public static String backupAppId = "YOUR_APP_ID_2";

    public static String testAppId = "YOUR_APP_ID_3";

    public static String extraAppId = "YOUR_APP_ID_4";

    /**
     * Keeps a Context in a static field, which the lint check would otherwise flag; volatile makes
     * a setApp call on one thread visible to getApp on another.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile Context app;

    public static String channelCode = "";

    public static int tabIndex;

    public static int tabCount;

    public static String pageSource = "";

    public static String currentBookId;

    public static String referrerUrl;

    public static int currentBookPromotionType;

    public static int currentBookReductionRatio;

    public static boolean hasUpdate;

    public static boolean hasChecked;

    public static String deviceTag;

    public static String launchSource;

    public static String statusCode = "0";

    public static int unreadCount;

    public static String lastScene = "";

    public static boolean appInBackground;

    public static int pageIndex;

    public static int itemBgId;

    public static int displayMode;

    public static long launchTime;

    public static volatile boolean isMainActivityActive;

    /**
     * Boxed and set to FALSE up front, so unboxing it does not throw unless something later
     * assigns null.
     */
    public static Boolean pendingResult = Boolean.FALSE;

    public static boolean navConfigLoaded = false;

    public static NavItemInfo navItemInfo = null;

    // Where a book was opened from, and the source labels set before opening a book or the player; each is read by the tracking of the page it leads to.
    public static String BOOK_ENTER_WAY = "";
    public static String enterWay = "";
    public static String openBookFrom = "";
    public static String openPlayerFrom = "";
    public static String playerOpenFrom = "";
    public static String playerFrom = "";
    public static String openSource = "";
    public static String playerSource = "";
    public static String unlockSource = "";
    public static String unlockFrom = "";
    public static String readerFrom = "";
    public static String readerFromPage = "";
    public static String readerFromScene = "";
    public static String readerSource = "";
    public static String readerModel = "";
    public static long readerChapterId;
    public static String defaultOpenFrom = "";
    public static String bookSource = "";
    public static String fromPage = "";
    public static String sourcePage = "";
    public static String textM = "";
    public static String textF = "";
    public static String quickOpenTip = "";
    public static String chapterLoadFrom = "";
    public static String currentPage = "";
    public static String currentModule = "";
    public static String mainModule = "";
    public static String readTimeTag = "";
    public static String attributeSource = "";

    // Attribution of the install or deep link (AdjustJobService, BookLookupObserver): the link's chapter id, index, pixel id and parameter type.
    public static String paramType = "";
    public static String pullCid = "";
    public static int pullIndex;
    public static String pullPixelId = "";
    public static String linkSource = "";
    public static String adjustBookId = "";
    public static long adjustChapterId;
    public static String dbsBookId = "";

    // Pay page state
    public static String payListType = "";
    public static int containZw;
    public static int containThird;
    public static String channel = "";
    public static boolean checkOutLocalData;
    /**
     * Boxed and starts as null, so it carries a third state besides true and false; auto-unboxing
     * it while null throws NullPointerException.
     */
    public static Boolean checkoutState;
    public static boolean hasSkuDetails;
    public static boolean cacheJumpOrderInfo;
    public static int counterS;
    public static int counterT;
    public static boolean limitedFree;

    // Unlocking and playback
    public static boolean stopAutoUnlock;
    public static boolean needStopUnlockTip;
    public static boolean isOrderClicked;
    public static boolean soundHidden = true;
    public static boolean skipUnlockPage;
    public static boolean skipDirectPlay;
    public static boolean isTimeNodeEnabled;
    public static boolean isManualSwitch;
    public static boolean promptVoiceStopped;
    public static boolean singleBookServiceStarted;
    public static boolean skipFirstInstallBook;
    public static boolean skipForceBook;
    // Set when the short-drama per-day ad countdown ends, so the next ad unlock may pass the day limit; a countdown load clears it.
    public static boolean countdownAdCrossDay;
    // set once a white-noise item has played in this process
    public static boolean isWhiteNoisePlayed;

    // App and activity lifecycle
    public static String topActivityName = "";
    public static int activityStartCount;
    public static boolean appForegrounded;
    public static boolean hasEnteredBackground;
    public static boolean returnFromBackground;
    public static boolean splashLaunch = true;
    public static boolean startupFlag = true;
    public static int launchCount;
    public static int counterH;
    public static boolean auditMode;
    public static boolean sIsPersonalCenterRevision;
    public static boolean sIsShelfShowPickGenderBanner;

    // Request counters: successful responses, and how many 998/999 statuses were handled
    public static int successNum;
    public static int status998Count;
    public static int status999Count;

    /**
     * Tries the sources in order: the Context set through setApp, then Global.getApplication(),
     * then AppContext.getInstance(). For example, before setApp is called it returns Global's
     * application if that is non-null, and otherwise the AppContext instance.
     */
    public static Context getApp() {
        return app != null ? app : Global.getApplication() != null ? Global.getApplication() : AppContext.getInstance();
    }

    /**
     * Passing null does not block later lookups; getApp just falls through to its other sources
     * again.
     */
    public static void setApp(Context app) {
        AppConst.app = app;
    }

    public static String getCurrentBookId() {
        return currentBookId;
    }

    public static void setCurrentBookId(String bookId) {
        currentBookId = bookId;
    }

    public static int getCurrentBookPromotionType() {
        return currentBookPromotionType;
    }

    public static void setCurrentBookPromotionType(int promotionType) {
        currentBookPromotionType = promotionType;
    }

    public static int getCurrentBookReductionRatio() {
        return currentBookReductionRatio;
    }

    public static void setCurrentBookReductionRatio(int reductionRatio) {
        currentBookReductionRatio = reductionRatio;
    }

    public static void setReferrerUrl(String url) {
        referrerUrl = url;
    }

    public static String getReferrerUrl() {
        return referrerUrl;
    }

    /**
     * Background takes priority over the flag. For example, appInBackground true gives
     * "background" whatever s_AppHasAcess2 holds; in the foreground, false gives "player" and true
     * gives "playerOutside".
     */
    public static String getScene() {
        if (appInBackground) {
            return "background";
        } else if (!s_AppHasAcess2) {
            return "player";
        } else {
            return "playerOutside";
        }
    }

    public static void setPlayerRetryCount(int count) {
        playerRetryCount = count;
    }

    public static int getPlayerRetryCount() {
        return playerRetryCount;
    }

    /**
     * Logs each value it stores, so every change of startTemp shows up in the debug log.
     */
    public static void setStartTemp(long time) {
        startTemp = time;
        LogUtils.d("startTemp：" + time);
    }

    public static long getStartTemp() {
        return startTemp;
    }

    public static void setTimesCardAvailable(boolean available) {
        timesCardAvailable = available;
    }

    public static boolean isTimesCardAvailable() {
        return timesCardAvailable;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so clearing unlockScene to either one reverts to
     * the derived scene; with unlockScene "" and appInBackground true, the result is "background".
     */
    public static String getUnlockScene() {
        if (!TextUtils.isEmpty(unlockScene)) {
            return unlockScene;
        } else {
            return getScene();
        }
    }

    /**
     * Follows the same null-or-empty fallback as getUnlockScene, but for readTimeScene.
     */
    public static String getReadTimeScene() {
        if (!TextUtils.isEmpty(readTimeScene)) {
            return readTimeScene;
        } else {
            return getScene();
        }
    }

    /**
     * Logs every change, and the field is volatile so readers on other threads see the new value.
     */
    public static void setIsMainActivityActive(boolean active) {
        isMainActivityActive = active;
        LogUtils.d("isMainActivityActive : " + active);
    }

    public static boolean isIsMainActivityActive() {
        return isMainActivityActive;
    }

    /**
     * A null context returns 0 and leaves the cache untouched; otherwise the context is not used.
     * Because 0 marks "not resolved yet", a lookup that returns 0 is repeated on every call.
     */
    public static int getItemBgId(Context context) {
        if (context == null) {
            return 0;
        }
        // Resolved lazily from the current skin and cached
        if (itemBgId == 0) {
            itemBgId = SkinUtils.Companion.getTargetRes2(R.drawable.selector_bottomitem_bg);
        }

        return itemBgId;
    }

    /**
     * Unlike getItemBgId, which looks up only when the cache is 0, this always overwrites the
     * cached id with a fresh lookup, unless the context is null.
     */
    public static void resetItemBgId(Context context) {
        if (context == null) {
            return;
        }
        itemBgId = SkinUtils.Companion.getTargetRes2(R.drawable.selector_bottomitem_bg);
    }

    public interface PAY_LIST_TYPE {
    }

}
