/*
 * Routes navigation requests from store slots, shelf banners, push notifications and splash
 * screens to the matching activity, fragment, web page, player or deep link, and starts background
 * services. Most launchers first return when CheckDoubleClick.isFastDoubleClick() reports a fast
 * repeat, then null-check the activity and pass their arguments to the target screen's own launch
 * helper. The dispatchers storeCommonClick, shelfOperationJump, gsShelfOperationJump,
 * commonNotificationJump and splashJump switch on an action-type string and reuse those launchers.
 * Some branches first set static AppConst fields, and several book paths open only when
 * LanguageUtils reports the current language as "en". The push and splash dispatchers also write
 * click records through NRLog and SensorLog before or after navigating.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo;
import com.cynonor.goodfm.model.BulkOrderInfo;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.LabelsBean;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.model.NoticationBean;
import com.cynonor.goodfm.model.OrderInfo;
import com.cynonor.goodfm.model.RechargeInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.service.AdjustJobService;
import com.cynonor.goodfm.service.BootIntentService;
import com.cynonor.goodfm.service.BootJobService;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.detail.CommentsListFragment;
import com.cynonor.goodfm.ui.h5.WebActivity;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.ui.home.ExchangeActivity;
import com.cynonor.goodfm.ui.home.ExitRecommendActivity;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.shelf.GFShelfPageFragment;
import com.cynonor.goodfm.ui.home.store.SecondaryFragment;
import com.cynonor.goodfm.ui.letter.StationLetterListFragment;
import com.cynonor.goodfm.ui.login.EmailLoginActivity;
import com.cynonor.goodfm.ui.login.LoginActivity;
import com.cynonor.goodfm.ui.noise.WhiteNoiseActivity;
import com.cynonor.goodfm.ui.noise.WhiteNoisePlayerActivity;
import com.cynonor.goodfm.ui.order.BatchOrderActivity;
import com.cynonor.goodfm.ui.order.BatchRechargeActivity;
import com.cynonor.goodfm.ui.order.BatchRechargeDialogActivity;
import com.cynonor.goodfm.ui.order.BulkOrderActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.ui.order.WaitUnlockListActivity;
import com.cynonor.goodfm.ui.player.CarModePlayerActivity;
import com.cynonor.goodfm.ui.player.ChapterErrorReportActivity;
import com.cynonor.goodfm.ui.player.CommentDetailActivity;
import com.cynonor.goodfm.ui.player.EndRecommendActivity;
import com.cynonor.goodfm.ui.player.fragment.ChapterCommentsParentFragment;
import com.cynonor.goodfm.ui.recharge.RechargeSourceFrom;
import com.cynonor.goodfm.ui.search.SearchFragment;
import com.cynonor.goodfm.ui.setting.EditProfileFragment;
import com.cynonor.goodfm.ui.setting.ForceOperationActivity;
import com.cynonor.goodfm.ui.setting.LanguageFragment;
import com.cynonor.goodfm.ui.setting.PushManagerFragment;
import com.cynonor.goodfm.ui.setting.RequestNotificationPermissionActivity;
import com.cynonor.goodfm.ui.setting.SettingFragment;
import com.cynonor.goodfm.ui.setting.TermsPolicyFragment;
import com.cynonor.goodfm.ui.splash.GuideActivity;
import com.cynonor.goodfm.ui.tag.TagGatherFragment;
import com.cynonor.goodfm.ui.tag.TagSearchFragment;
import com.cynonor.goodfm.ui.wallet.ExpenseRecordContainerFragment;
import com.cynonor.goodfm.ui.wallet.PlayHistoryContainerFragment;
import com.cynonor.goodfm.ui.wallet.UnlockManagerContainerFragment;
import com.cynonor.goodfm.ui.wallet.WalletDetailFragment;
import com.cynonor.goodfm.ui.wallet.WalletHistoryFragment;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.model.TracksBean;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.cynonor.shorts.ui.home.profile.GSMyListContainerFragment;
import com.cynonor.shorts.ui.home.search.GSSearchFragment;
import com.cynonor.shorts.ui.recharge.GSRechargeFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JumpPageUtils {

    /**
     * 商城操作位点击跳转
     */
    public static void storeCommonClick(Context context, String actionType, int bookType,
                                        String url, String bookId, String columnId, String style, String scene) {
        // Delegates with a null LogInfo, so a PAGE_LIST slot opened through this overload passes
        // no log info to SecondaryFragment.
        storeCommonClick(context, actionType, bookType, url, bookId, columnId, style, scene, null);
    }

    /**
     * 商城操作位点击跳转
     */
    public static void storeCommonClick(Context context, String actionType, int bookType, String url,
                                        String bookId, String columnId, String style, String scene,LogInfo logInfo) {
        // A tap that CheckDoubleClick reports as a fast repeat is dropped before any navigation;
        // most launchers called below run the same check again.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // actionType must be non-null, since a switch on a null String throws
        // NullPointerException; a type matching no case does nothing.
        switch (actionType) {
            case "BOOK":
                // bookType 5 goes to the video player with an empty chapter id and isButtonPlay
                // false; any other type opens the book detail fragment, which itself does nothing
                // unless the language is "en".
                if (bookType == 5) {
                    launchVideoPlayerActivity((BaseActivity) context, bookId, "", Boolean.FALSE, "");
                } else {
                    openBookDetail(context, bookId);
                }
                break;
            case "URL":
                launchWeb((BaseActivity) context, url, "scbanner");
                break;
            case "DEEPLINK":
                IntentUtils.openDeepLink((BaseActivity) context, url,false);
                break;
            case "READER":
                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity((BaseActivity) context, bookId, chapterId,
                            false, "");
                } else {
                    // Non-video READER slots call PlayerLoad.openPlayer with chapter -1L and true
                    // only when the current language is "en"; in any other language the tap has no
                    // effect.
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        PlayerLoad.openPlayer((BaseActivity) context, bookId, -1L, true);
                    }
                }
                break;
            case "SIGN_TASK":
                // The from tag passed to launchSignPage differs by type: "gssc" for bookType 5 and
                // "sc" for all others.
                if (bookType == 5) {
                    launchSignPage((BaseActivity) context, "gssc");
                } else {
                    launchSignPage((BaseActivity) context, "sc");
                }
                break;

            case "PAGE_LIST":
                // PAGE_LIST opens SecondaryFragment with the caller's columnId, style, scene and
                // logInfo, and only for a non-null context under the "en" language.
                if(context != null && TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                    SecondaryFragment.lunch((BaseActivity) context, columnId, style, scene, logInfo);
                }
                break;
            case "RECHARGE_LIST":
                launchRecharge((Activity) context, "", "action_type_czlb");
                break;
            case "WHITE_NOISE_PAGE":
                launchWhiteNoise((BaseActivity) context);
                break;
        }

    }

    /**
     * Passes the activity and index directly to SobotUtils.startSobot, without the double-click
     * gate the other launchers use.
     */
    public static void launchMomentsPage(Activity activity, int index) {
        SobotUtils.startSobot(activity, index);
    }

    /**
     * Replaces the caller with MainActivity: the caller is finished right after startActivity. A
     * caller that is already finishing is skipped, so no new MainActivity is started from a page
     * that is closing.
     */
    public static void launchMain(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void launchMain(Activity activity, boolean clearTask) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        // With clearTask, NEW_TASK plus CLEAR_TASK clears the whole back stack so MainActivity
        // becomes the only activity in the new task; without it the behaviour matches
        // launchMain(Activity).
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Unlike the other launchMain overloads, the caller is not finished and a null activity is
     * tolerated. The "tabNum" extra carries the tab to show; for example launchSignPage passes 2.
     */
    public static void launchMain(Activity activity, int tabNum) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.putExtra("tabNum", tabNum);
            activity.startActivity(intent);
        }
    }

    public static void launchGuide(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Starts GuideActivity on top of the caller without finishing it.
        Intent intent = new Intent();
        intent.setClass(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    public static void launchLogin(BaseActivity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if(activity != null) {
            // The caller's own activity name is used as the login origin; the overload below lets
            // the caller supply that origin instead.
            LoginActivity.launch(activity, activity.getActivityName());
        }
    }

    public static void launchLogin (BaseActivity activity, String fromName) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if(activity != null) {
            LoginActivity.launch(activity, fromName);
        }
    }

    public static void launchEmail (Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        EmailLoginActivity.launch(activity);
    }

    public static void launchTagGather(Activity activity, String tagId) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        TagGatherFragment.lunch(activity, tagId);
    }

    public static void launchTagSearch(Activity activity, String tagId, long labelId, String labelTitle, ArrayList<LabelsBean> labels) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // A labelId of zero or below is rejected, so such a label never opens the tag search page.
        if (labelId <= 0) {
            return;
        }
        TagSearchFragment.lunch(activity, tagId, labelId, labelTitle, labels);
    }

    public static void launchTagSearch(Activity activity, String tagId, long labelId, String labelTitle,
                                       ArrayList<LabelsBean> labels, int selected) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (labelId <= 0) {
            return;
        }
        // Same rules as the overload above, with selected also forwarded to TagSearchFragment.
        TagSearchFragment.lunch(activity, tagId, labelId, labelTitle, labels, selected);
    }

    public static void launchRecharge(Activity activity, @RechargeSourceFrom String source) {
        // Recharge without a book context: bookId becomes the empty string.
        launchRecharge(activity, "", source);
    }

    public static void launchRecharge(Activity activity, final String bookId, @RechargeSourceFrom String source) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if(activity != null) {
            // Fills every remaining argument with false or null before reaching the full overload.
            launchRecharge(activity, bookId, source, false, null, null, null, null);
        }

    }

    public static void launchRecharge(Activity activity, final String bookId, @RechargeSourceFrom String source, boolean checkPropExist, SimpleChapterInfo chapterInfo) {
        launchRecharge(activity, bookId, source, false, chapterInfo, null, null, null);
    }
    public static void launchRecharge(Activity activity, final String bookId, @RechargeSourceFrom String source, boolean checkPropExist, SimpleChapterInfo chapterInfo, String propBookId, String propShelfId, String propChapter) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // All recharge overloads end here; GSRechargeFragment.launchRecharge receives every
            // argument unchanged.
            GSRechargeFragment.launchRecharge(activity, bookId, source, checkPropExist, chapterInfo, propBookId, propShelfId, propChapter);
        }
    }

    public static void launchSetting(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if(activity != null) {
            SettingFragment.lunch((BaseActivity) activity);
        }
    }

    public static void launchDMCAPage(BaseActivity baseActivity) {
        // The legal pages take their URLs from Global and open as web fragments; the
        // ...PageActivity variants open the same URLs in WebActivity instead.
        launchWeb(baseActivity, Global.getDMCAUrl(), "dmca");
    }

    public static void launchPrivacyPage(BaseActivity baseActivity) {
        launchWeb(baseActivity, Global.getPrivacyUrl(), "privacy");
    }

    public static void launchPrivacyPageActivity(BaseActivity baseActivity) {
        launchWebActivity(baseActivity, Global.getPrivacyUrl(), "privacy");
    }

    public static void launchTermPage(BaseActivity baseActivity) {
        launchWeb(baseActivity, Global.getTermUrl(), "term");
    }

    public static void launchTermPageActivity(BaseActivity baseActivity) {
        launchWebActivity(baseActivity, Global.getTermUrl(), "term");
    }

    public static void launchWeb(BaseActivity baseActivity, String url, String from) {
        // Overload with no MatchInfo; the fragment receives null for it.
        launchWeb(baseActivity, url, from, null);
    }

    public static void launchWeb(BaseActivity baseActivity, String url, String from, MatchInfo matchInfo) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (baseActivity != null) {
            // The caller's activity name is recorded as the page the web view was opened from,
            // separately from the from tag.
            String fromPage = baseActivity.getActivityName();
            // url must be non-null because contains is called on it. When the URL contains either
            // subscription URL from Global as a substring, the MemberManager key is set to ""
            // before the page opens; this check runs for every web launch, not only membership
            // pages.
            if (url.contains(Global.getSubsUrl()) || url.contains(Global.getSubsCoinsUrl())) {
                MemberManager.Companion.getKey().setKey("");
            }
            WebFragment.launch(baseActivity, url, fromPage, from, matchInfo);
        }
    }

    public static void launchWhiteNoise(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Both white-noise launchers also skip an activity that CheckUtils.activityIsDestroy
        // reports as destroyed, so no page starts from a torn-down screen.
        if (activity != null  && !CheckUtils.activityIsDestroy(activity)) {
            WhiteNoiseActivity.Companion.launch(activity);
        }
    }

    public static void launchWhiteNoisePlayer(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null && !CheckUtils.activityIsDestroy(activity)) {
            WhiteNoisePlayerActivity.Companion.launch(activity);
        }
    }

    public static void launchStationLetterPage(Activity activity, int type) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null && !CheckUtils.activityIsDestroy(activity)) {
            // type is forwarded unchanged to StationLetterListFragment.
            StationLetterListFragment.Companion.start(activity, type);
        }

    }

    public static void launchWebActivity(BaseActivity baseActivity, String url, String from) {
        launchWebActivity(baseActivity, url, from, null);
    }

    public static void launchWebActivity(BaseActivity baseActivity, String url, String from, MatchInfo matchInfo) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // Mirrors launchWeb, including the subscription key reset, but starts WebActivity instead
        // of adding WebFragment.
        if (baseActivity != null) {
            String fromPage = baseActivity.getActivityName();
            if (url.contains(Global.getSubsUrl()) || url.contains(Global.getSubsCoinsUrl())) {
                MemberManager.Companion.getKey().setKey("");
            }
            WebActivity.launch(baseActivity, url, fromPage, from, matchInfo);
        }
    }

    public static void launchTermsPoliy(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // The cast means the caller must be a BaseActivity, because FragmentHelper adds the
            // fragment to that activity; a plain Activity would throw ClassCastException.
            FragmentHelper.getInstance().addFragment((BaseActivity) activity, new TermsPolicyFragment());
        }
    }

    public static void launchPushManagement(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            FragmentHelper.getInstance().addFragment((BaseActivity) activity, new PushManagerFragment());
        }
    }

    public static void launchRequestNotifyPermActivity(Activity activity, int type) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // type is forwarded unchanged to the notification permission page.
            RequestNotificationPermissionActivity.lunch(activity, type);
        }
    }

    public static void launchExchangePage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            ExchangeActivity.Companion.start(activity);
        }
    }

    /**
     * Opens the auto-unlock (auto order) manager page.
     */
    public static void launchAutoOrderMangerPage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // Requires a BaseActivity, as with the other fragment-based pages below.
            UnlockManagerContainerFragment.lunch((BaseActivity) activity);
        }
    }

    public static void launchMyListPage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            GSMyListContainerFragment.lunch((BaseActivity) activity);
        }
    }

    public static void launchOpenSearch(Activity activity, String keyword) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // keyword is handed to GSSearchFragment.openSearch unchanged.
            GSSearchFragment.openSearch((BaseActivity) activity, keyword);
        }
    }


    public static void launchAudioShelf(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            GFShelfPageFragment.lunch((BaseActivity) activity);
        }
    }

    public static void launchBonusHistoryPage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // WalletHistoryFragment takes a numeric page type: this launcher passes 2 and
            // launchCoinsHistoryPage passes 1.
            WalletHistoryFragment.lunch((BaseActivity) activity, 2);
        }
    }

    public static void launchCoinsHistoryPage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            WalletHistoryFragment.lunch((BaseActivity) activity, 1);
        }
    }

    public static void launchWalletDetail(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            // Unlike most of the wallet pages, the detail page accepts the plain Activity without
            // a cast.
            WalletDetailFragment.Companion.open(activity);
        }
    }

    public static void launchExpensePage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            ExpenseRecordContainerFragment.lunch((BaseActivity) activity);
        }
    }

    public static void launchPlayedHistoryPage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            PlayHistoryContainerFragment.lunch((BaseActivity) activity);
        }
    }

    public static void openBookDetail(Context context, String bookId) {
        // needGh defaults to true and reaches BookDetailFragment under the bundle key "needGH".
        openBookDetail(context, bookId, true);
    }

    /**
     * 有声进入详情页
     */
    public static void openBookDetail(Context context, String bookId, boolean needGh) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // Outside the "en" language the detail page is never opened and no message is shown; with
        // "en", an empty bookId shows the not-found toast instead.
        if (!TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            return;
        }

        if (TextUtils.isEmpty(bookId)) {
            ToastAlone.showShort(R.string.str_book_find_null);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putBoolean("needGH", needGh);
        // addFragmentToHome needs a BaseActivity, so context must be one; the fragment receives
        // its arguments only through the "bookId" and "needGH" bundle keys.
        FragmentHelper.getInstance().addFragmentToHome((BaseActivity) context, new BookDetailFragment(), bundle);
    }

    public static void launchVideoPlayerActivity(BaseActivity context, String bookId, String chapterId, Boolean isButtonPlay, String from) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Short form: no record saving and chapterIndex 0L.
        launchVideoPlayerActivity(context, bookId, chapterId, isButtonPlay, false, 0L, from);
    }


    public static void launchVideoPlayerActivity(Activity context, String bookId, String chapterId, Boolean isButtonPlay,
                                                 Boolean saveRecord, long chapterIndex, String from) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // 数据库查询放在子线程，页面跳转回到主线程
        NRSchedulers.child(() -> {
            Book book = DBUtils.getGSBookInstance().findBookInfo(bookId);
            // The stored record's bookId is preferred when a record is found, otherwise the id as
            // given. For example, if findBookInfo("A") returns a record whose bookId is "B", the
            // player opens "B".
            String mainBookId = book != null ? book.bookId : bookId;

            if (book != null) {
                // unrealBookId is cleared and saved only when the record's id equals the requested
                // id exactly, its unrealBookId is non-empty, and the launch is not a button play;
                // isButtonPlay is unboxed here, so it must not be null.
                if (TextUtils.equals(bookId, book.bookId) && !TextUtils.isEmpty(book.unrealBookId) && !isButtonPlay) {
                    book.unrealBookId = "";
                    DBUtils.getGSBookInstance().updateBook(book);
                }
            }

            // Activity start is posted back to the main thread with the resolved id and every
            // other argument unchanged.
            NRSchedulers.main(() -> GSVideoPlayerActivity.launch(context, mainBookId, chapterId, isButtonPlay, saveRecord, chapterIndex, from));
        });

    }


    public static void launchCarMode(Activity activity, String bookId, long chapterId) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("bookId", bookId);
            // chapterId is sent as a long extra next to the String bookId, so the receiver must
            // read it as a long.
            intent.putExtra("chapterId", chapterId);
            intent.setClass(activity, CarModePlayerActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void launchChapterErrorReport(Activity activity, SimpleChapterInfo chapterInfo) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            Intent intent = new Intent();
            // chapterInfo is carried as an intent extra, so SimpleChapterInfo must be Parcelable
            // or Serializable for this putExtra call to compile.
            intent.putExtra("chapterInfo", chapterInfo);
            intent.setClass(activity, ChapterErrorReportActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void launchEndRecommend(Activity activity, String bookId, List<RecordsBean> books) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("bookId", bookId);
            // The cast selects the Serializable putExtra overload; at runtime the list object
            // passed in must itself be Serializable, as ArrayList is, or the cast throws
            // ClassCastException.
            intent.putExtra("books", (Serializable) books);
            intent.setClass(activity, EndRecommendActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void launchExitRecommend(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, ExitRecommendActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void launchEditProfile(Activity activity, String userId,
                                    String userName,
                                    String email,
                                    String headIcon, String jsonData) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // All profile fields and jsonData reach EditProfileFragment unchanged, with the activity
        // cast to BaseActivity.
        EditProfileFragment.lunch((BaseActivity) activity, userId, userName, email, headIcon, jsonData);
    }

    public static void launchLanguage(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            LanguageFragment.lunch((BaseActivity) activity);
        }
    }

    public static void launchChapterComments(Activity activity, int source, String bookId, long chapterId, boolean commentOpen, boolean isCmtListPush) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Every argument, including both flags, is forwarded unchanged to
        // ChapterCommentsParentFragment.
        ChapterCommentsParentFragment.Companion.startChapterComments(activity, source, bookId, chapterId, commentOpen, isCmtListPush);
    }

    public static void launchCommentDetail(Context context, CommentItemBean itemBean, String from, int source) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // A missing context or comment item shows the generic failure toast instead of opening the
        // detail page.
        if (context != null && itemBean != null) {
            CommentDetailActivity.launch(context, itemBean, from, source);
        } else {
            ToastAlone.showShort(R.string.str_fail);
        }
    }

    public static void launchComments(Activity activity, String bookId, long chapterId) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        CommentsListFragment.Companion.start(activity, bookId, chapterId);
    }

    public static void openSearch(Context context, String bookId) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (context != null) {
            // bookId is passed through to SearchFragment.lunch as given.
            SearchFragment.lunch((BaseActivity) context, bookId);
        }
    }

    public static void openSearch(Context context, String bookId, View contentView) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (context != null) {
            SearchFragment.lunch((BaseActivity) context, bookId);
        }
    }

    public static void launchForceOperationPage(Activity activity, int type) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null && !CheckUtils.activityIsDestroy(activity)) {
            Intent intent = new Intent();
            intent.putExtra("dialogType", type);
            intent.setClass(activity, ForceOperationActivity.class);
            activity.startActivity(intent);
            // overridePendingTransition(0, 0) right after startActivity removes the transition
            // animation, so the forced-operation page appears at once.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 通过系统外部浏览器打开url
     * @param context  上下文
     * @param url   要打开的地址
     */

    public static void launchSystemBrowser(Activity context, String url){
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // If no installed app can handle ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }


    public static void launchBatchOrder(Activity activity, String bookId, SimpleChapterInfo chapterInfo, String from) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (activity != null) {
            BatchOrderActivity.Companion.start(activity, bookId, chapterInfo, from);
        }
    }

    public static void launchBatchRecharge(Activity activity, String bookId, boolean popBalanceDialog, SimpleChapterInfo chapterInfo,
                                           RechargeInfo scenePrice, OrderInfo currentOrderChapterInfo, BatchPurchaseOrderInfo singleScenePrice, String from, UnlockChapterPagerLogModel logModel) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            // Both batch-recharge launchers forward every argument to BatchRechargeActivity; the
            // overload below calls launchWithReUnlock instead and also passes option.
            BatchRechargeActivity.Companion.launch(activity, bookId, popBalanceDialog, chapterInfo, scenePrice, currentOrderChapterInfo, singleScenePrice, from, logModel);
        }
    }

    public static void launchBatchRecharge(Activity activity, String bookId, boolean popBalanceDialog, SimpleChapterInfo chapterInfo,
                                           RechargeInfo scenePrice, OrderInfo currentOrderChapterInfo, BatchPurchaseOrderInfo singleScenePrice, String from, UnlockChapterPagerLogModel logModel,
                                           boolean option) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            BatchRechargeActivity.Companion.launchWithReUnlock(activity, bookId, popBalanceDialog, chapterInfo, scenePrice, currentOrderChapterInfo, singleScenePrice, from, logModel, option);
        }
    }

    public static void openBulkOrder(Activity activity, String source, String source2, String source3, BulkOrderInfo bulkOrderInfo) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // The three source strings and the order info are passed straight to
        // BulkOrderActivity.launch.
        BulkOrderActivity.launch(activity, source, source2, source3, bulkOrderInfo);
    }

    public static void launchBatchDialogRecharge(Activity activity, String bookId, boolean popBalanceDialog, SimpleChapterInfo chapterInfo,
                                                 RechargeInfo scenePrice, BatchPurchaseOrderInfo singleChapterPurchaseOrder, String from, UnlockChapterPagerLogModel logModel) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // Nothing opens when singleChapterPurchaseOrder is null. The argument order changes on the
        // way through, with scenePrice moved to the end of the call.
        if (activity != null && singleChapterPurchaseOrder != null) {
            BatchRechargeDialogActivity.Companion.start(activity, bookId, popBalanceDialog, chapterInfo, singleChapterPurchaseOrder, from,
                    logModel, scenePrice);
        }
    }

    public static void launchUnlockChapter(Activity activity, String bookId, @UnlockChapterActivity.PageFrom int pageFrom, SimpleChapterInfo chapterInfo, String from) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            // pageFrom must be one of the UnlockChapterActivity.PageFrom values, as its annotation
            // declares.
            UnlockChapterActivity.lunch(activity, bookId, pageFrom, chapterInfo, from);
        }
    }

    public static void launchWaitUnlock(BaseActivity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity != null) {
            Intent intent = new Intent(activity, WaitUnlockListActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void shelfOperationJump(BaseActivity activity, String action, String actionType, int bookType,
                                          String from, LogInfo logInfo, MatchInfo match) {
        // An empty or null actionType returns at once, which also keeps the String switch below
        // from receiving null.
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("actionType : " + actionType + ", bookType : " + bookType + ", action : " + action);
        }
        // There is no double-click gate at this level, only inside the launchers each branch
        // calls; the branches that need an action return early when it is empty.
        switch (actionType) {
            case "URL":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // For shelf entries, action holds the URL itself, and the page is tagged
                // "sjbanner" with the given match info.
                launchWeb(activity, action, "sjbanner", match);
                break;
            case "DEEPLINK":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                IntentUtils.openDeepLink(activity, action,false);
                break;
            case "RECHARGE_LIST":
                launchRecharge(activity, "", "action_type_czlb");
                break;
            case "BOOK":

                if (TextUtils.isEmpty(action)) {
                    return;
                }

                // For BOOK and READER, action is the book id; bookType 5 takes the video player
                // path with an empty chapter id.
                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity(activity, action, chapterId, false, "");
                } else {
                    openBookDetail(activity, action);
                }

                break;
            case "READER":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // readerFromPage is set before the bookType and language checks, so it changes
                // even when the video path runs or no player opens.
                AppConst.readerFromPage = "activityPage";
                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity(activity, action, chapterId, false, "");
                } else {
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        PlayerLoad.openPlayer(activity, action, -1L, true);
                    }
                }
                break;
            case "PAGE_LIST":
                if (!TextUtils.isEmpty(action)) {
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        // The action either joins two values with "_" or is a single value. "X_Y"
                        // opens SecondaryFragment with X and Y and no scene or log info, while "Z"
                        // uses the from argument first, Z second, an empty scene and logInfo. With
                        // more parts, as in "a_b_c", only "a" and "b" are used.
                        if (action.contains("_")) {
                            String[] values = action.split("_");
                            if (activity != null) {
                                SecondaryFragment.lunch(activity, values[0], values[1], null, null);
                            }
                        } else {
                            if (activity != null) {
                                SecondaryFragment.lunch(activity, from, action, "", logInfo);
                            }
                        }
                    }
                }
                break;
            case "SIGN_TASK":
                // Shelf sign tasks always use the from tag "sj", whatever bookType is.
                launchSignPage(activity, "sj");
                break;
            default:
                break;
        }

    }

    public static void gsShelfOperationJump(BaseActivity activity, String action, String actionType, String from,
                                            LogInfo logInfo, String source, int bookType, TracksBean tracks) {
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        // READER and BOOK share one branch, and both always open the video player with action as
        // the book id.
        switch (actionType) {
            case "READER":
            case "BOOK":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                launchVideoPlayerActivity(activity, action, "", false, "");
                break;
            case "SIGN_TASK":
                launchSignPage(activity, "h5hd");
                break;
            case "RECHARGE_LIST":
                // Unlike the other dispatchers, recharge here uses the caller's source instead of
                // a fixed one.
                launchRecharge(activity, "", source);
                break;
            case "DEEPLINK":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                IntentUtils.openDeepLink(activity, action, false);
                break;
            default:
                break;
        }
    }

    public static void launchSignPage(BaseActivity activity, String from) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        if (activity instanceof MainActivity) { // 首页直接切换到相应的Fragment
            // Inside MainActivity every stacked fragment is cleared first, then a BusEvent with
            // code 10015 is posted over RxBus for its listeners. Anywhere else MainActivity is
            // started with tabNum 2 and the caller stays open.
            FragmentHelper.getInstance().clearAllFragments();
            RxBus.getDefault().post(new BusEvent(10015));
        } else {
            launchMain(activity, 2);
        }

    }


    public static void commonNotificationJump(Activity activity, NoticationBean bean, boolean isNeedReturn) {
        if (bean == null) {
            return;
        }
        // These fixed values label the click as a push in the NRLog item-click record written
        // below.
        String style = "ts";
        String styleId = "2";
        String pageCategory = "ts";
        int bookType = bean.getBookType();
        String theme = bean.getNotiTitle();
        String typeName = "PUSH";
        String actionType = bean.getActionType();
        String action = bean.getAction();
        String groupId = bean.getParentId();
        String activityId = bean.getMessageId();
        // groupId falls back to the message id when the parent id is "0".
        if (TextUtils.equals(groupId, "0")) {
            groupId = activityId;
        }
        String bookId = "";
        // For BOOK and READER pushes the push info is saved through GHUtils, and the action, which
        // is the book id, replaces groupId and fills bookId for the log. For example, type BOOK
        // with parentId "0", messageId "m1" and action "b9" logs groupId "b9" and bookId "b9".
        if (TextUtils.equals(actionType, "BOOK") || TextUtils.equals(actionType, "READER")) {
            GHUtils.saveBookPushInfo(bean.getPushTaskId(), bean.getAction(), bean.getMessageId(), bean.getPushTime());
            groupId = bean.getAction();
            bookId = groupId;
        }
        // Logging happens before navigation, so the click is recorded even when the branch below
        // opens nothing.
        NRLog.getInstance().logItemClick(style, styleId, pageCategory, typeName, "0", "tsxx", typeName, "0", groupId,
                theme, "0", actionType, TimeUtils.getFormatDate(), "", bookId, "");

        // actionType must be non-null here, because bean.getActionType() goes straight into a
        // String switch.
        switch (actionType) {
            case "URL":
                if (!TextUtils.isEmpty(action)) {
                    launchWeb((BaseActivity) activity, action, "ts");
                }
                break;
            case "DEEPLINK":
                // An empty action in DEEPLINK or READER returns from the whole method, skipping
                // both the return-to-main step and the SensorLog push click. An empty URL action
                // only breaks, so those later steps still run.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                IntentUtils.openDeepLink(activity, bean.getAction(), false);
                break;
            case "BOOK":
                // BOOK has no empty-action check: a non-video empty action reaches openBookDetail,
                // which shows the not-found toast when the language is "en".
                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity((BaseActivity) activity, bean.getAction(), chapterId, false, "");
                } else {
                    openBookDetail(activity, action);
                }
                break;
            case "SIGN_TASK":
                launchSignPage((BaseActivity) activity, "ts");
                break;
            case "RECHARGE_LIST":
                launchRecharge(activity, "", "action_type_czlb");
                break;
            case "READER":
                if (action == null || TextUtils.isEmpty(action)) {
                    return;
                }
                // readerFromScene is set to "push" before the bookType and language checks, so it
                // changes even when no player opens.
                AppConst.readerFromScene = "push";
                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity((BaseActivity) activity, bean.getAction(), chapterId, false, "");
                } else {
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        PlayerLoad.openPlayer((BaseActivity) activity, bean.getAction(), -1L, true);
                    }
                }

                break;
            case "PAGE_LIST":
                if (!TextUtils.isEmpty(action)) {
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        // Here PAGE_LIST needs exactly two parts: "a_b" opens SecondaryFragment
                        // with a and b, while "a" or "a_b_c" opens nothing.
                        String[] values = action.split("_");

                        if (values != null && values.length == 2) {
                            SecondaryFragment.lunch((BaseActivity) activity, values[0], values[1], null, null);

                        }
                    }
                }
                break;

        }

        // With isNeedReturn, MainActivity is started and the current activity finished for every
        // type except READER and SIGN_TASK, including types that matched no case; SIGN_TASK
        // already goes through MainActivity in launchSignPage.
        if (isNeedReturn) {
            if (!TextUtils.equals("READER", actionType)
                    && !TextUtils.equals("SIGN_TASK", actionType)) {
                launchMain((BaseActivity) activity);
            }
        }

        // The sensor event repeats the group-id fallback and also covers an empty parent id, in
        // which case the event code becomes "0" and the message id is used as task id. For
        // example, parentId "" with messageId "m1" reports code "0" and task "m1", while parentId
        // "p2" reports task "p2" with code "m1".
        String pushTaskId = bean.getParentId();
        String pushEventCode = bean.getMessageId();
        if (TextUtils.isEmpty(pushTaskId) || TextUtils.equals(pushTaskId, "0")) {
            pushEventCode = "0";
            pushTaskId = bean.getMessageId();
        }
        SensorLog.getInstance().pushClick(bean.getNotiTitle(), pushEventCode, pushTaskId, bean.getContent(), "应用外push", bean.getAction(), bean.getActionType());

    }

    public static void splashJump(BaseActivity context, DialogActivityModel.Info splashInfo) {
        if (splashInfo == null) {
            return;
        }

        String actionType = splashInfo.getActionType();
        String action = splashInfo.getAction();
        String layerId = splashInfo.getLayerId();
        String activityId = splashInfo.getLinkedActivityId();
        int bookType = splashInfo.getBookType();

        // context must be non-null. An empty actionType or a finishing splash activity stops the
        // jump before anything is logged or posted.
        if (TextUtils.isEmpty(actionType) || context.isFinishing()) {
            return;
        }
        // String concatenation turns a null linked activity id into the text "null" for the group
        // id.
        String groupId = "" + splashInfo.getLinkedActivityId();
        String itemId = "";
        // For BOOK and READER the action, which is the book id, becomes both item id and group id
        // in the log record.
        if (TextUtils.equals(splashInfo.getActionType(), "BOOK") ||
                TextUtils.equals(splashInfo.getActionType(), "READER")){
            itemId = splashInfo.getAction();
            groupId = splashInfo.getAction();
        }
        NRLog.getInstance().logItemClick("logo_expo", "2", "logo_expo", "SplashPage", "0", activityId,
                "SplashPage", "0", groupId, splashInfo.getName(),  "0", actionType,
                TimeUtils.getFormatDate(), layerId, itemId, "");
        // A BusEvent with code 90003 is posted after logging and before any navigation, even when
        // the branch chosen below returns for an empty action.
        RxBus.getDefault().post(new BusEvent(90003));

        switch (actionType) {
            case "URL":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // The match info comes from the splash tracks when they are present, otherwise
                // null.
                launchWeb(context, action, "kp", splashInfo.getTracks() != null ? splashInfo.getTracks().getMatch() : null);
                break;
            case "DEEPLINK":
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                IntentUtils.openDeepLink(context, action,false);
                break;
            case "RECHARGE_LIST":
                launchRecharge(context, "", "action_type_czlb");
                break;
            case "BOOK":
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity(context, action, chapterId, false, "");
                } else {
                    openBookDetail(context, action);
                }
                break;
            case "SIGN_TASK":
                launchSignPage(context, "logo_expo");
                break;
            case "READER":
                if (action == null) {
                    return;
                }
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // Both reader origin fields are set before the bookType and language checks, so
                // they change even if no player opens.
                AppConst.readerFromPage = "activityPage";
                AppConst.readerFromScene = "openScreen";
                if (bookType == 5) {
                    String chapterId = "";
                    launchVideoPlayerActivity(context, action, chapterId, false, "");
                } else {
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        PlayerLoad.openPlayer(context, action, -1L, true);
                    }
                }

                break;
            case "PAGE_LIST":
                if (!StringUtil.isEmpty(action)) {
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                        // Splash PAGE_LIST needs an underscore and uses only the first two parts;
                        // a value without "_" opens nothing, whereas shelfOperationJump treats it
                        // as a single id.
                        if(action.contains("_")) {
                            String[] values = action.split("_");
                            SecondaryFragment.lunch(context, values[0], values[1], null, null);
                        }

                    }
                }
                break;

        }

    }

    /**
     * 启动服务
     */
    public static void startBootService(Context context) {
        // Android O (API 26) and newer start the job-based boot service; older versions use the
        // intent service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BootJobService.startService(context);
        } else {
            BootIntentService.startBootService(context);
        }
    }


    /**
     * 启动服务
     */
    public static void startMediaHomeBook(Context context, PersistableBundle bundle) {
        // Starts AdjustJobService directly with the bundle each time it is called;
        // startSingleBookService below adds a once-only flag.
        AdjustJobService.startService(context, bundle);
    }

    public static void startSingleBookService(Context context, PersistableBundle bundle) {
        // The static AppConst.singleBookServiceStarted flag lets this run at most once while it
        // stays true. The attribute helper is marked book-opened and the flag set before the
        // service starts.
        if (AppConst.singleBookServiceStarted) {
            return;
        }
        AttributeHelper.getHelper().setBookOpened(true);
        AppConst.singleBookServiceStarted = true;
        AdjustJobService.startService(context, bundle);
    }


}
