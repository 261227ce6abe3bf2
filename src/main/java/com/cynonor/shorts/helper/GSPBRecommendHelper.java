package com.cynonor.shorts.helper;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.listener.GSPBRecommendHelperListener;
import com.cynonor.shorts.listener.GSPBRecommendListener;
import com.cynonor.shorts.model.GSChapterExitRecommendInfo;
import com.cynonor.shorts.model.GSPlayerBackItemInfo;
import com.cynonor.shorts.model.GSPlayerBackRecommendInfo;
import com.cynonor.shorts.ui.dialog.GSPBRecommendBottomDialog;
import com.cynonor.shorts.ui.dialog.GSPBRecommendCenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the player-back recommendation flow:
 * fetches recommendation API data, caches it, picks top-N items
 * according to the exit config, and shows a bottom or center dialog.
 */
public class GSPBRecommendHelper {

    /**
     * Lazily created shared instance, built once even under concurrent first calls thanks to
     * volatile and the double null check.
     */
    public static volatile GSPBRecommendHelper instance;

    public GSPlayerBackRecommendInfo recommendInfo;
    public GSChapterExitRecommendInfo exitRecommendInfo;
    public CountDownTimer countDownTimer;
    /**
     * Length of the next countdown; each tick subtracts 1000, so a timer restarted before
     * finishing runs only for what is left. Finishing, a book change or clearState puts it back to
     * 30000.
     */
    public long remainingMillis = 30000;

    /**
     * Book whose reply is accepted; only a non-empty id passed to requestRecommendInfo replaces
     * it.
     */
    public String recommendBookId = "";

    public GSPBRecommendBottomDialog bottomDialog;
    public GSPBRecommendCenterDialog centerDialog;
    public GSPBRecommendHelperListener listener;

    public boolean inBackground = false;
    public long backgroundTime = 0;

    /**
     * Filled by loadLocalBookInfo for the current book and sent as the source side in
     * trackRecommendEvent.
     */
    public String bookName = "";
    public String chapterName = "";
    public String chapterId = "";

    public static GSPBRecommendHelper getInstance() {
        if (instance == null) {
            synchronized (GSPBRecommendHelper.class) {
                if (instance == null) {
                    instance = new GSPBRecommendHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Fetch recommendation API in background and start countdown.
     */
    public void prepareRecommend(String currentBookId) {
        // A different book cancels the timer and drops both cached infos, so another book's data
        // is never shown. The same book keeps its data, and startCountDown then returns early if a
        // reply is already cached.
        if (!TextUtils.equals(recommendBookId, currentBookId)) {
            GSAppConst.isNeedRefreshMine = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            remainingMillis = 30000;
            recommendInfo = null;
            exitRecommendInfo = null;
        }

        // An empty id requests nothing, though state is still cleared above when it differs from
        // the previous book.
        if (!TextUtils.isEmpty(currentBookId)) {
            requestRecommendInfo(currentBookId);
            startCountDown();
            // Runs on a background thread because loadLocalBookInfo makes several database
            // lookups.
            NRSchedulers.child(() -> loadLocalBookInfo(currentBookId));
        }
    }

    /**
     * Show the recommendation dialog with data already loaded.
     *
     * @return true if dialog was shown, false otherwise
     */
    public boolean showRecommend(Activity activity, String fromSource) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return false;
        }

        // Check if we have both recommendInfo and exitRecommendInfo with data
        GSPlayerBackRecommendInfo recInfo = recommendInfo;
        GSChapterExitRecommendInfo exitInfo = exitRecommendInfo;

        // The exit config is only set through setExitRecommendInfo, so without it no dialog
        // appears even after the API replied.
        if (recInfo == null || exitInfo == null) {
            return false;
        }

        List<GSPlayerBackItemInfo> allBooks = recInfo.getRecommendBooks();
        if (ListUtils.isEmpty(allBooks)) {
            return false;
        }

        // Slice by recommendNumber
        int number = exitInfo.getRecommendNumber();
        int style = exitInfo.getStyle();
        List<GSPlayerBackItemInfo> topBooks = new ArrayList<>();
        for (int i = 0; i < number && i < allBooks.size(); i++) {
            topBooks.add(allBooks.get(i));
        }

        // Show dialog based on style
        if (style == 1) {
            // CenterDialog
            showCenterDialog(activity, topBooks);
        } else {
            // BottomDialog
            showBottomDialog(activity, topBooks);
        }

        // Set only once a dialog is shown; a book change and clearState set it back to false.
        GSAppConst.isNeedRefreshMine = true;
        RxBus.getDefault().post(new BusEvent(210077));

        return true;
    }

    public final void showBottomDialog(Activity activity, List<GSPlayerBackItemInfo> books) {
        // Each call builds a new dialog and replaces the stored reference; closing it clears all
        // recommendation state.
        bottomDialog = new GSPBRecommendBottomDialog(activity);
        bottomDialog.setData(books);
        bottomDialog.setListener(new GSPBRecommendListener() {
            @Override
            public void onClose() {
                clearState();
            }
        });
        bottomDialog.show();
        if (listener != null) {
            listener.onHelperAction();
        }
    }

    public final void showCenterDialog(Activity activity, List<GSPlayerBackItemInfo> books) {
        centerDialog = new GSPBRecommendCenterDialog(activity);
        centerDialog.bindItems(books);
        centerDialog.setListener(new GSPBRecommendListener() {
            @Override
            public void onClose() {
                clearState();
            }
        });
        centerDialog.show();
        if (listener != null) {
            listener.onHelperAction();
        }
    }

    public void setListener(GSPBRecommendHelperListener listener) {
        this.listener = listener;
    }

    public void setExitRecommendInfo(GSChapterExitRecommendInfo info) {
        this.exitRecommendInfo = info;
    }

    /**
     * Leaves recommendBookId and the dialog references alone, so a later prepareRecommend for the
     * same book reuses that id.
     */
    public final void clearState() {
        GSAppConst.isNeedRefreshMine = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        remainingMillis = 30000;
        recommendInfo = null;
        exitRecommendInfo = null;
        if (listener != null) {
            listener.onClose();
        }
    }

    public void requestRecommendInfo(String bookId) {
        // An empty id keeps the previous recommendBookId, and its reply is accepted without a book
        // check.
        if (!TextUtils.isEmpty(bookId)) {
            recommendBookId = bookId;
        }

        RequestApiLib.getInstance().getPlayerBackRecommend(bookId, new BaseObserver<GSPlayerBackRecommendInfo>() {
            @Override
            public void onNetSuccess(GSPlayerBackRecommendInfo data) {
                // Any reply for the current book, even null, replaces the cached data. An error
                // keeps the old value, and the countdown's finish retries if it is still null.
                if (TextUtils.isEmpty(bookId) || TextUtils.equals(bookId, recommendBookId)) {
                    recommendInfo = data;
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
            }
        });
    }

    public void startCountDown() {
        // No timer is needed once data is cached, because the timer only exists to retry a missing
        // reply.
        if (recommendInfo != null) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis -= 1000;
            }

            @Override
            public void onFinish() {
                // Resets the budget and drops the timer before retrying; the retry does not start
                // a new countdown.
                remainingMillis = 30000;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                if (recommendInfo == null) {
                    requestRecommendInfo(recommendBookId);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Picks the chapter at the current catalog id when that is above 0, else the nearest read
     * chapter, and falls back to the first chapter. Empty names leave the fields empty.
     */
    public final void loadLocalBookInfo(String bookId) {
        // Cleared first so a book or chapter that is not found never leaves another book's names
        // behind.
        bookName = "";
        chapterName = "";
        chapterId = "";
        Book book = DBUtils.getGSBookInstance().findBookInfo(bookId);
        if (book != null) {
            if (!TextUtils.isEmpty(book.getBookName())) {
                bookName = book.getBookName();
            }
            long catalogId = book.getCurrentCatalogId();
            Chapter chapter;
            if (catalogId > 0) {
                chapter = DBUtils.getGSChapterInstance().findChapterInfo(bookId, catalogId);
            } else {
                chapter = DBUtils.getGSChapterInstance().findNearReadedChapter(bookId, catalogId);
            }
            if (chapter == null) {
                chapter = DBUtils.getGSChapterInstance().findFirstChapter(bookId);
            }
            if (chapter != null) {
                // The numeric chapter id is kept as text for the tracking call.
                chapterId = chapter.id + "";
                if (!TextUtils.isEmpty(chapter.chapterName)) {
                    chapterName = chapter.chapterName;
                }
            }
        }
    }

    public void trackRecommendEvent(String pageId, int pageType, GSPlayerBackItemInfo itemInfo,
                                    int index, String actionMatch) {
        // Defaults stay empty when the item is null or a field is empty.
        String toBookId = "";
        String toBookName = "";
        String toChapterId = "";
        String toChapterName = "";
        if (itemInfo != null) {
            if (!TextUtils.isEmpty(itemInfo.getBookId())) {
                toBookId = itemInfo.getBookId();
            }
            if (!TextUtils.isEmpty(itemInfo.getBookName())) {
                toBookName = itemInfo.getBookName();
            }
            if (!TextUtils.isEmpty(itemInfo.getRecentChapterId())) {
                toChapterId = itemInfo.getRecentChapterId();
            }
            if (!TextUtils.isEmpty(itemInfo.getRecentChapterName())) {
                toChapterName = itemInfo.getRecentChapterName();
            }
        }
        // Pairs the source book (recommendBookId plus the names loaded locally) with the target
        // item and its position.
        NRTrackLog.INSTANCE.logRecommendBookShow(pageId, pageType, recommendBookId, bookName,
                chapterId, chapterName, toBookId, toBookName, toChapterId, toChapterName,
                index, actionMatch);
    }

    public void logRecommendEvent(String pageName, String pageType, String pageId, String actionItem,
                                  String recommendType, String accuracy, String algorithm,
                                  String toBookId, String toBookName, String toChapterId,
                                  String toChapterName, String toCatalogId, String matchContent, String toBookCover,
                                  String toBookTag) {
        // Several arguments are fixed, and the algorithm value is passed twice; concatenation
        // turns a null toBookName into the text "null".
        NRLog.getInstance().logItemExposure(pageName, pageType, pageId, actionItem,
                "0", recommendType, accuracy, "0",
                algorithm, toBookId, "" + toBookName,
                toChapterId, "", TimeUtils.getFormatDate(),
                "", algorithm,
                toChapterName, toCatalogId, matchContent,
                toBookCover, toBookTag
        );
    }

    public void closeDialogs() {
        // && binds tighter than ||, so this acts when either dialog is showing and then also
        // clears state.
        if (centerDialog != null && centerDialog.isShowing()
                || bottomDialog != null && bottomDialog.isShowing()) {
            dismissDialogs();
            clearState();
        }
    }

    /**
     * Closes both dialogs and drops their references without clearing state; closeDialogs adds
     * clearState.
     */
    public void dismissDialogs() {
        if (bottomDialog != null) {
            bottomDialog.closeDialog();
            bottomDialog = null;
        }
        if (centerDialog != null) {
            centerDialog.dismissDialog();
            centerDialog = null;
        }
    }

    public boolean isDialogShowing() {
        return (centerDialog != null && centerDialog.isShowing())
                || (bottomDialog != null && bottomDialog.isShowing());
    }

    /**
     * Only a dialog that is currently showing is told about the new configuration.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.updateDialogWidth(newConfig);
        }
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.onConfigChanged(newConfig);
        }
    }

    public void onEnterBackground(boolean inBackground) {
        LogUtils.e("切换至后台");
        // Recorded whatever flag is passed; onResumeFromBackground uses it only if inBackground is
        // true.
        backgroundTime = System.currentTimeMillis();
        this.inBackground = inBackground;
    }

    public void onResumeFromBackground(String bookId) {
        long currentTime = System.currentTimeMillis();
        //超过半个小时，就重新去获取接口
        if (inBackground && !TextUtils.isEmpty(bookId) && currentTime - backgroundTime > 30 * 60 * 1000) {
            requestRecommendInfo(bookId);
            startCountDown();
        }
        // Cleared on every resume, so a second resume without a new background entry never
        // requests again.
        inBackground = false;
    }
}
