/*
 * Opens books in the player and drives chapter unlocking. openPlayer looks up the book and chapter
 * on a child thread and falls back to quickOpenBook when either is missing. It then either
 * launches PlayerActivity (or posts a bus event while the app is in the background) or sends a
 * locked chapter to loadSingleChapter. The listener in loadSingleChapter uses the ChapterOrderInfo
 * to choose between opening an unlock page, posting prompt-voice events and reporting a purchased
 * chapter. Auto-unlock runs startAutoUnlock, then AutoUnlockTimer, then AutoUnlockObserver, then
 * doAutoUnlock, which calls back into loadSingleChapter or a batch purchase; the steps share
 * AppConst flags such as appInBackground, stopAutoUnlock, unlockScene and sourcePlayerSwitch.
 */
package com.cynonor.goodfm.bookload;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.listener.PromptVoiceUnlockListener;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.AutoUnlockResponse;
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.JumpOrderInfo;
import com.cynonor.goodfm.model.OrderInfo;
import com.cynonor.goodfm.model.PromptVoiceEventModel;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.model.UnlockChapterVoiceInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.BatchPurchaseUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerLoad {
    /**
     * The pattern multiplies by 100 and keeps two decimals, so getPercentStr(0.1234f) gives
     * "12.34%" and 1.5f gives "150.00%".
     */
    public static final DecimalFormat percentFormat = new DecimalFormat("##0.00%");

    /**
     * 打开播放器
     */
    public static void openPlayer(BaseActivity activity, BookMark bookMark) {
        // Resumes at the bookmark's chapter; each shorter overload passes false for isGh and then
        // for load.
        PlayerLoad.openPlayer(activity, bookMark.bookId, bookMark.chapterId);
    }

    public static void openPlayer(BaseActivity activity, String bookId, long chapterId) {
        PlayerLoad.openPlayer(activity, bookId, chapterId, false);
    }

    public static void openPlayer(BaseActivity activity, String bookId, long chapterId, boolean isGh) {
        PlayerLoad.openPlayer(activity, bookId, chapterId, isGh, false);
    }

    /**
     * isGh means GHUtils.lastGhInfo should be recorded on the book, and load forces playback even
     * when the chapter is not available.
     */
    public static void openPlayer(BaseActivity activity, String bookId, long chapterId, boolean isGh, boolean load) {
        // An empty or null bookId shows a toast and stops before any database work.
        if (TextUtils.isEmpty(bookId)) {
            ToastAlone.showShort(R.string.str_book_find_null);
            return;
        }

        // Both database lookups and all routing below run inside this child-thread runnable.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                if (book == null) {
                    quickOpenBook(activity, bookId, isGh);
                    return;
                }

                // A chapterId of 0 or less means no chapter was given, so the book's
                // currentCatalogId is used instead; openPlayer(a, id, 0) resumes the last chapter.
                final Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(book.bookId, chapterId > 0 ? chapterId : book.currentCatalogId);
                // A book or chapter missing locally falls back to quickOpenBook, which fetches the
                // book through BookLoader.
                if (chapter == null) {
                    quickOpenBook(activity, bookId, isGh);
                    return;
                }

                // A "ts" origin in the last GH info turns the marking off: with isGh true and
                // lastGhInfo {"origin":"ts"}, isGhInfo becomes false and setBookGhInfo does
                // nothing. A JSONException from getString, such as a missing origin key, leaves
                // isGhInfo true.
                boolean isGhInfo = isGh;
                if (isGhInfo) {
                    try {
                        JSONObject object = GHUtils.lastGhInfo;
                        if (object != null && TextUtils.equals(object.getString("origin"), "ts")) {
                            isGhInfo = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                setBookGhInfo(book,isGhInfo);

                // Available chapters, or any chapter when load is true, go straight to playback.
                // In the background, the chapter is posted as bus event 10102 instead of starting
                // an activity.
                if (chapter.isAvailable() || load) {
                    if (AppConst.appInBackground) {
                        // background open chapter
                        RxBus.getDefault().post(new BusEvent(10102, chapter));
                    } else {
                        PlayerActivity.launchPlayer(activity, bookId, chapter.id);
                    }
                } else {
                    // Locked chapter: an openReaderStatus of 2 labels the unlock as coming from
                    // "reader", and any other value as "listen". The load runs in non-feedback
                    // mode, so a loading dialog and unlock pages can appear.
                    int openReaderStatus = book.getOpenReaderStatus();

                    String openFrom = "listen";
                    if (openReaderStatus == 2) {
                        openFrom = "reader";
                    }

                    PlayerLoad.loadSingleChapter(activity, book, chapter, false,
                            false, book.getAutoPay(), openFrom, false, 1,
                            null);
                }
            }
        });
    }

    /**
     * A null activity returns at once, because every listener callback below uses it for dialogs
     * or navigation.
     */
    public static void quickOpenBook(BaseActivity activity, String bookId, boolean isGh) {
        if (activity == null) {
            return;
        }

        // The loading dialog shown in onStart is hidden again in both onSuccess and onError.
        BookLoader.getInstance().quickOpenBook(bookId, false, false, SpData.getUserFrom(), new BookLoader.QuickOpenBookListener() {
            @Override
            public void onStart() {
                activity.showLoadingDialog();
            }

            @Override
            public void onSuccess(String bookId, Chapter chapter) {
                activity.hideDialogSafely();
                // A null or unavailable first chapter counts as a failure: it shows a toast, logs
                // with type 1 and opens no player.
                if (null == chapter || !chapter.isAvailable()) {
                    ToastAlone.showShort(R.string.str_fail);
                    logFailEvent(bookId, "", 0, "快速打开成功，但章节不可用", 1);
                    return;
                }

                // The Book is read after the quick open has fetched it; the empty onError means a
                // failure here opens nothing and shows nothing.
                BookManager.getInstance().getBookWithNull(bookId, new SingleObserver<Book>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Book book) {
                        // isGh is passed on as given, without the ts-origin check that openPlayer
                        // applies.
                        setBookGhInfo(book,isGh);

                        if (AppConst.appInBackground) {
                            // background open chapter
                            RxBus.getDefault().post(new BusEvent(10102, chapter));
                        } else {
                            PlayerActivity.launchPlayer(activity, book.bookId, chapter.id);
                        }

                        // The chapter's index is saved for the book on a child thread, after
                        // playback was started or the event posted.
                        NRSchedulers.child(new Runnable() {
                            @Override
                            public void run() {
                                DBUtils.getBookInstance().putBookIndex(bookId, chapter.index);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }

            @Override
            public void onError(String msg) {
                activity.hideDialogSafely();
                // The loader's message becomes the failure description, logged with type 1 like
                // the unavailable-chapter case.
                logFailEvent(bookId, "", 0, msg, 1);
                ToastAlone.showShort(R.string.str_fail);
            }

        });
    }

    public static void unlockChapter(BaseActivity activity, Chapter chapter, boolean isFeedback, boolean isAutoPay) {
        // Delegates with AppConst.defaultOpenFrom and openReaderStatus 1.
        PlayerLoad.unlockChapter(activity, chapter, isFeedback, isAutoPay, AppConst.defaultOpenFrom, 1);
    }

    /**
     * 单章/批量解锁
     */
    public static void unlockChapter(BaseActivity activity, Chapter chapter, boolean isFeedback, boolean isAutoPay, String openFrom, int openReaderStatus) {
        unlockChapter(activity, chapter, isFeedback, isAutoPay, openFrom, openReaderStatus, null);
    }

    public static void unlockChapter(BaseActivity activity, Chapter chapter, boolean isFeedback, boolean isAutoPay
            , String openFrom, int openReaderStatus, PromptVoiceUnlockListener promptVoiceUnlockListener) {
        // A null chapter returns at once, because its bookId is needed to load the book.
        if (chapter == null) {
            return;
        }

        // The book is loaded asynchronously; a null book or an error drops the request without a
        // message.
        BookManager.getInstance().getBookWithNull(chapter.bookId, new SingleObserver<Book>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Book book) {
                if (book == null) {
                    return;
                }

                // The book's stored autoPay setting is used, and isAutoPay is passed to
                // loadSingleChapter as false.
                PlayerLoad.loadSingleChapter(activity, book, chapter, isFeedback,
                        false, book.getAutoPay(), openFrom, false, openReaderStatus,
                        promptVoiceUnlockListener);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * isFeedback hides the loading dialog, skips the unlock-page routing and makes a successful
     * purchase post the chapter instead of launching the player. isAutoPay is forwarded to
     * BookLoader and logged as "confirm", and callers pass book.getAutoPay() as autoPay. A
     * non-null promptVoiceUnlockListener switches onNeedOrder to the prompt-voice path.
     */
    public static void loadSingleChapter(BaseActivity activity, Book book, Chapter chapter, boolean isFeedback
            , boolean isAutoPay, boolean autoPay, String openFrom,boolean refreshChapter,int openReaderStatus,
                                         PromptVoiceUnlockListener promptVoiceUnlockListener) {
        // Every listener callback uses activity, book and chapter, so a null in any of them skips
        // the load.
        if (null == activity || null == book || null == chapter) {
            return;
        }

        // unlockScene is filled only when it is empty, so the scene from the first step of an
        // unlock flow is kept until onPurchaseInfo clears it.
        if (TextUtils.isEmpty(AppConst.unlockScene)) {
            AppConst.unlockScene=AppConst.getScene();
        }

        BookLoader.getInstance().loadSingleChapter(book, chapter, autoPay, isAutoPay, openFrom,refreshChapter,openReaderStatus, new BookLoader.LoadSingleChapterListener() {
            @Override
            public void onStart() {
                // Feedback loads run without a visible dialog; onStop and the other callbacks call
                // hideDialogSafely either way.
                if (!isFeedback) {
                    activity.showLoadingDialog();
                }
            }

            @Override
            public void onStop() {
                activity.hideDialogSafely();
            }

            @Override
            public void onNeedLogin(ChapterOrderInfo chapterOrderInfo) {
                activity.hideDialogSafely();
                JumpPageUtils.launchLogin(activity);
            }

            @Override
            public void onError(int code, String msg) {
                // 获取失败
                activity.hideDialogSafely();
                // The failure is logged with type 2 using the book's currentCatalogId, not the id
                // of the requested chapter.
                logFailEvent(book.bookId, book.bookName, book.currentCatalogId, msg, 2);

                ToastAlone.showShort(R.string.str_fail);
            }

            // Builds an event only when a voice path is present. interval and times are clamped to
            // at least 1 (an interval of 0 becomes 1), and a null chapter leaves book id, chapter
            // id and index unset. The listener travels inside the model posted as bus event 10098,
            // so passing null sends the event without one.
            private void handleVoiceMessage(Chapter chapter, UnlockChapterVoiceInfo unlockChapterVoiceInfo
                    , PromptVoiceUnlockListener promptVoiceUnlockListener) {
                if (unlockChapterVoiceInfo != null && !TextUtils.isEmpty(unlockChapterVoiceInfo.getVoicePath())) {
                    PromptVoiceEventModel promptVoiceEventModel = new PromptVoiceEventModel();
                    promptVoiceEventModel.setBalanceEnough(unlockChapterVoiceInfo.isBalanceEnough());
                    promptVoiceEventModel.setPromptVoicePath(unlockChapterVoiceInfo.getVoicePath());
                    promptVoiceEventModel.setAutoUnlock(unlockChapterVoiceInfo.isAutoUnlock());
                    promptVoiceEventModel.setInterval(Math.max(1, unlockChapterVoiceInfo.getInterval()));
                    promptVoiceEventModel.setTimes(Math.max(1, unlockChapterVoiceInfo.getTimes()));
                    if (chapter != null) {
                        promptVoiceEventModel.setBookId(!TextUtils.isEmpty(chapter.bookId) ? chapter.bookId : "");
                        promptVoiceEventModel.setChapterId(chapter.id);
                        promptVoiceEventModel.setIndex(chapter.index);
                    }
                    promptVoiceEventModel.setAutoUnlockType(unlockChapterVoiceInfo.getAutoUnlockType());
                    promptVoiceEventModel.setCountdownInterval(unlockChapterVoiceInfo.getCountdownInterval());
                    promptVoiceEventModel.setPromptVoiceUnlockListener(promptVoiceUnlockListener);
                    RxBus.getDefault().post(new BusEvent(10098, promptVoiceEventModel));
                }
            }


            // Feedback loads return before anything is posted or launched. Otherwise, on the main
            // thread, this publishes the order info to the activity and builds a
            // SimpleChapterInfo. It then either opens an unlock page or hands a JumpOrderInfo to
            // the activity.
            private void handleChapterOrderInfo(BaseActivity activity, Book book, Chapter chapter, boolean isFeedback,
                                               String openFrom, ChapterOrderInfo chapterOrderInfo) {
                // 准备打开购买页面或设置提示音解锁监听
                if (isFeedback) {
                    return;
                }
                NRSchedulers.main(new Runnable() {
                    @Override
                    public void run() {
                        // 主线程
                        activity.postChapterOrderInfo(chapterOrderInfo);
                        SimpleChapterInfo simpleChapterInfo = new SimpleChapterInfo();
                        if (chapter != null) {
                            simpleChapterInfo.setBookId(chapter.bookId);
                            simpleChapterInfo.setChapterId(chapter.id + "");
                            simpleChapterInfo.setChapterName(chapter.chapterName);
                            // The index is shown 1-based, so a chapter with index 4 is labelled 5.
                            simpleChapterInfo.setChapterIndex(chapter.index + 1);
                            if (chapterOrderInfo != null && chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.prompt != null) {
                                if (chapterOrderInfo.orderInfo.prompt.isBalanceEnough()) {
                                    UnlockChapterVoiceInfo voiceInfo = chapterOrderInfo.orderInfo.prompt;
                                    simpleChapterInfo.setPrompt(voiceInfo);
                                    // This needs a sufficient balance, the app in the background,
                                    // a countdown requested and no voice file. In that case a
                                    // plain timer of countdownInterval seconds starts the unlock
                                    // when it ends; for example, countdownInterval 5 fires after
                                    // 5000 ms.
                                    if (AppConst.appInBackground && voiceInfo.isNeedShow5sCountdown()
                                            && TextUtils.isEmpty(voiceInfo.getVoicePath())) {
                                        // 倒计时结束后直接解锁当前选中章节
                                        new CountDownTimer(voiceInfo.getCountdownInterval() * 1000L, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            @Override
                                            public void onFinish() {
                                                startAutoUnlockWithoutCountDownTimer(activity, book, chapter);
                                            }
                                        }.start();
                                    }
                                }
                            }
                        }

                        // isHomeDetail holds only in the foreground, with MainActivity on top and
                        // a BookDetailFragment as its current fragment; the instanceof test
                        // already rules out null.
                        boolean isHomeDetail = !AppConst.appInBackground && TextUtils.equals(AppConst.topActivityName,
                                MainActivity.class.getSimpleName())
                                && FragmentHelper.Companion.getInstance().getCurrentFragment() != null
                                && FragmentHelper.Companion.getInstance().getCurrentFragment() instanceof BookDetailFragment;

                        // Unlock pages open only in the foreground, with skipUnlockPage off and
                        // the player or home book detail in front, and the first matching case
                        // wins. A pay list plus a single-chapter payload opens batch recharge with
                        // the first batch option (or null), order type 3 opens the batch order
                        // page, and anything else opens the single-chapter unlock page.
                        if (!AppConst.appInBackground && !AppConst.skipUnlockPage && (isHomeDetail ||
                                TextUtils.equals(AppConst.topActivityName, PlayerActivity.class.getSimpleName()))) {
                            // 首页详情页或是播放器页面
                            // 跳转解锁页面
                            if (chapterOrderInfo != null && chapterOrderInfo.payListResponse != null &&
                                    chapterOrderInfo.orderInfo != null && !TextUtils.isEmpty(chapterOrderInfo.orderInfo.singleChapterPayload) ) {
                                simpleChapterInfo.setUnit(chapterOrderInfo.unit);
                                simpleChapterInfo.setSingleChapterPayload(chapterOrderInfo.orderInfo.singleChapterPayload);
                                BatchPurchaseOrderInfo batchPurchaseOrderInfo = ListUtils.isNotEmpty(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList) ?
                                        chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList.get(0) : null;
                                UnlockChapterPagerLogModel unlockChapterPagerLogModel = new UnlockChapterPagerLogModel();
                                unlockChapterPagerLogModel.setSingleChapterPayload(chapterOrderInfo.orderInfo.singleChapterPayload);
                                JumpPageUtils.launchBatchRecharge(activity, book.bookId,
                                        true, simpleChapterInfo, chapterOrderInfo.payListResponse, chapterOrderInfo.orderInfo,
                                        batchPurchaseOrderInfo, openFrom, unlockChapterPagerLogModel,true);
                                return ;
                            }
                            if (chapterOrderInfo != null && chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.type == 3) {
                                // 批量
                                JumpPageUtils.launchBatchOrder(activity, book.bookId, simpleChapterInfo, openFrom);
                                return;
                            }

                            // 直接跳到单章购买界面
                            JumpPageUtils.launchUnlockChapter(activity, book.bookId, 1, simpleChapterInfo, openFrom);
                            return;
                        }

                        // When no page was opened here, the order type (if known), chapter info,
                        // open source and book id go to the activity through postJumpOrderInfo.
                        JumpOrderInfo jumpOrderInfo = new JumpOrderInfo();
                        if (chapterOrderInfo != null && chapterOrderInfo.orderInfo != null) {
                            jumpOrderInfo.setOrderType(chapterOrderInfo.orderInfo.type);
                        }
                        jumpOrderInfo.setSimpleChapterInfo(simpleChapterInfo);
                        jumpOrderInfo.setReaderModel(openFrom);
                        jumpOrderInfo.setBookId(book.bookId);
                        activity.postJumpOrderInfo(jumpOrderInfo);
                    }
                });
            }

            @Override
            public void onNeedOrder(ChapterOrderInfo chapterOrderInfo) {
                activity.hideDialogSafely();
                boolean hasPromptVoice = false;

                // Only a non-empty chapter list is routed. Its first entry becomes indexChapter,
                // which doAutoUnlock later compares with the chapter it unlocks.
                if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
                    Chapter indexChapter = chapterOrderInfo.list.get(0);
                    chapterOrderInfo.indexChapter = indexChapter;
                    if (promptVoiceUnlockListener == null) {
                        // 非播放器提示音解锁
                        handleChapterOrderInfo(activity, book, chapter, isFeedback, openFrom, chapterOrderInfo);
                    } else {
                        // 播放器提示音解锁
                        OrderInfo orderInfo = chapterOrderInfo.orderInfo;
                        UnlockChapterVoiceInfo unlockChapterVoiceInfo = orderInfo != null ? orderInfo.prompt : null;

                        // A voice path resets stopAutoUnlock to false and posts the voice event.
                        // The listener is attached only when the balance is enough, and the normal
                        // routing runs afterwards in both cases.
                        if (orderInfo != null && unlockChapterVoiceInfo != null && !TextUtils.isEmpty(unlockChapterVoiceInfo.getVoicePath())) {
                            hasPromptVoice = true;
                            AppConst.stopAutoUnlock = false;
                            if (unlockChapterVoiceInfo.isBalanceEnough()) {
                                // 余额足够
                                handleVoiceMessage(chapterOrderInfo.indexChapter, unlockChapterVoiceInfo, promptVoiceUnlockListener);
                            } else {
                                // 余额不足
                                handleVoiceMessage(chapterOrderInfo.indexChapter, unlockChapterVoiceInfo, null);
                            }
                        }
                        handleChapterOrderInfo(activity, book, chapter, isFeedback, openFrom, chapterOrderInfo);
                    }
                }

                // Both events are logged even for an empty list or a null chapterOrderInfo, and
                // logUnlockChapterPagerEvent itself returns on null. hasPromptVoice is true only
                // when the listener path posted a voice event.
                logNeedOrderEvent(book.bookId, book.bookName, chapter.id, chapter.index + 1, book.getAutoPay());
                logUnlockChapterPagerEvent(1, book, chapter.id, hasPromptVoice, chapterOrderInfo);
            }


            // chapterOrderInfo is read without a null check in this callback. The pending jump
            // info and the unlock scene are cleared before any routing.
            @Override
            public void onPurchaseInfo(ChapterOrderInfo chapterOrderInfo) {
                activity.hideDialogSafely();
                activity.postJumpOrderInfo(null);
                AppConst.unlockScene="";
                // 购买成功，打开播放器
                if (isFeedback || AppConst.appInBackground) {
                    // 单次购买成功，通知已解锁的章节
                    if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
                        // Feedback or background purchases post the first unlocked chapter on the
                        // main thread instead of opening the player.
                        NRSchedulers.main(new Runnable() {
                            @Override
                            public void run() {
                                postSingleChapter(chapterOrderInfo);
                            }
                        });
                    }
                } else {
                    // Foreground purchases open the player at the requested chapter and close the
                    // unlock page if that page made the call.
                    PlayerActivity.launchPlayer(activity, book.bookId, chapter.id);
                    if (activity instanceof UnlockChapterActivity) {
                        activity.finish();
                    }
                }

                if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
                    // This local chapter shadows the requested one, so the recharge log uses the
                    // first returned chapter, with result and sourceType both 1.
                    Chapter chapter = chapterOrderInfo.list.get(0);
                    logRechargeEvent(1, 1, isAutoPay, book.bookId, chapter.id, chapterOrderInfo.unit,
                            chapter.payWay, chapter.buyWay, chapter.consumeType, chapterOrderInfo.autoUnlockResponse, chapter);
                }

            }

            private void postSingleChapter(ChapterOrderInfo chapterOrderInfo) {
                // Only the first chapter of the list is posted, as bus event 20050.
                RxBus.getDefault().post(new BusEvent(20050, chapterOrderInfo.list.get(0)));
            }


        });
    }

    /**
     * 章节埋点点
     */
    public static void logUnlockChapterPagerEvent(int model, Book book, long chapterId, boolean isSupport, ChapterOrderInfo chapterOrderInfo) {
        // In this class, model 1 comes from onNeedOrder and model 3 from doAutoUnlock; a null book
        // or order info logs nothing.
        if (book == null || chapterOrderInfo == null) {
            return;
        }

        // Model 1 with order type 3 logs nothing.
        if (model == 1 && chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.type == 3) {
            return;
        }

        UnlockChapterPagerLogModel logModel = new UnlockChapterPagerLogModel();
        // The auto-unlock type and countdown are copied only when the order carries a prompt.
        UnlockChapterVoiceInfo prompt = chapterOrderInfo.orderInfo != null ? chapterOrderInfo.orderInfo.prompt : null;
        if (prompt != null) {
            logModel.setAutoUnlockType(prompt.getAutoUnlockType());
            logModel.setCountdownInterval(chapterOrderInfo.orderInfo.prompt.getCountdownInterval());
        }

        // Model 1 with order type 2 is logged as a batch that does not cross chapters, after
        // sourcePlayerSwitch is overwritten with "SourceNotHops". The balance is coins plus bonus
        // (120 coins and 30 bonus give 150). Both the batch-purchase and the unlock-pager events
        // are sent, and the method returns early.
        if (model == 1 && chapterOrderInfo.orderInfo != null && chapterOrderInfo.orderInfo.type == 2) {
            AppConst.sourcePlayerSwitch = "SourceNotHops";
            logModel.setChapters_pos(0);
            logModel.setAuto_status(book.getAutoPay());
            logModel.setIs_show_sound(isSupport);
            logModel.setChapter_action(model);
            logModel.setDesc("单章-不支持跨章的批量解锁");
            logModel.setUnlock_model("batch_chapter");
            logModel.setUnlock_more_des("batch_chapter_uncross_chapter");

            logModel.setCurrent_balance(chapterOrderInfo.orderInfo.coins+chapterOrderInfo.orderInfo.bonus);
            logModel.setCurrent_coins(chapterOrderInfo.orderInfo.coins);
            logModel.setCurrent_bonus(chapterOrderInfo.orderInfo.bonus);
            logModel.setOrderInfo_type(chapterOrderInfo.orderInfo.type);

            logModel.setCrossChapterLimit(chapterOrderInfo.crossChapterLimit);
            logModel.setBatchChapterPurchase(chapterOrderInfo.batchChapterPurchase);

            if (ListUtils.isNotEmpty(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList)){
                BatchPurchaseOrderInfo info = chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList.get(0);
                // The whole option list is serialized to JSON, while the remaining fields come
                // from the first option only.
                logModel.setBatchPurchaseInfo(JsonUtils.toString(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList));
                logModel.setBalanceEnough(info.isBalanceEnough());
                logModel.setTitle(info.getTitle());

                logModel.setStartChapterId(info.getStartChapterId());
                logModel.setStartChapterIndex(info.getStartChapterIndex());

                logModel.setEndChapterId(info.getEndChapterId());
                logModel.setEndChapterIndex(info.getEndChapterIndex());

                logModel.setChapterCount(info.getChapterCount());

                logModel.setReductionRatio(info.getReductionRatio());

                logModel.setAmountTotal(info.getAmountTotal());
                logModel.setOriginalAmountTotal(info.getOriginalAmountTotal());
            }

            logModel.setSourceFrom(AppConst.sourcePlayerSwitch);
            NRTrackLog.INSTANCE.logBatchPurchasePager(book.bookId,chapterId,logModel);
            NRTrackLog.INSTANCE.logUnlockChapterPager(book.bookId,chapterId,logModel);
            return;
        } else {
            logModel.setChapter_action(model);
        }

        // Every other model and order type takes this general path.
        logModel.setAuto_status(book.getAutoPay());

        logModel.setIs_show_sound(isSupport);
        // Any non-zero waitModel logs is_support_wait as true.
        logModel.setIs_support_wait(chapterOrderInfo.waitModel != 0);
        logModel.setUnit(chapterOrderInfo.unit);
        // For the CHAPTER unit the count defaults to 1. Orders not of type 1 become batch_chapter
        // with the first option's chapter count, so a 10-chapter option logs unlock_num 10. The
        // price is orderInfo.amountTotal.
        if (TextUtils.equals("CHAPTER", chapterOrderInfo.unit)) {
            logModel.setUnlock_num(1);
            logModel.setUnlock_model("single_chapter");
            if (chapterOrderInfo.orderInfo != null) {
                if (chapterOrderInfo.orderInfo.type != 1) {
                    if (ListUtils.isNotEmpty(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList)) {
                        logModel.setUnlock_num(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList.get(0).getChapterCount());
                    }
                    logModel.setUnlock_model("batch_chapter");
                }

                logModel.setCurrent_balance(chapterOrderInfo.orderInfo.coins+chapterOrderInfo.orderInfo.bonus);
                logModel.setCurrent_coins(chapterOrderInfo.orderInfo.coins);
                logModel.setCurrent_bonus(chapterOrderInfo.orderInfo.bonus);

                logModel.setChapter_price(chapterOrderInfo.orderInfo.amountTotal);
                logModel.setOrderInfo_type(chapterOrderInfo.orderInfo.type);
            }
        } else if (TextUtils.equals("BOOK", chapterOrderInfo.unit)) {
            // For the BOOK unit, the book's chapterCount is the unlock count, the price is logged
            // as 0 and the balance comes from bookOrderInfo. Units other than CHAPTER and BOOK set
            // neither count nor model.
            logModel.setUnlock_num(book.chapterCount);
            logModel.setUnlock_model("batch_chapter");
            if (chapterOrderInfo.bookOrderInfo != null) {

                logModel.setCurrent_balance(chapterOrderInfo.bookOrderInfo.getCoins()+chapterOrderInfo.bookOrderInfo.getBonus());
                logModel.setCurrent_coins(chapterOrderInfo.bookOrderInfo.getCoins());
                logModel.setCurrent_bonus(chapterOrderInfo.bookOrderInfo.getBonus());

                logModel.setChapter_price(0);
            }
        }

        NRTrackLog.INSTANCE.logUnlockChapterPager(book.bookId,chapterId,logModel);
    }


    /**
     * 尝试单章 or 批量解锁
     */
    public static void startAutoUnlock(BaseActivity activity, Book book, Chapter chapter, PromptVoiceEventModel promptVoiceEventModel) {
        // A null book or chapter does nothing, and promptVoiceEventModel must be non-null.
        if (book == null || chapter == null) {
            return;
        }

        // In the background with the countdown flag set, the unlock starts at once, skipping both
        // the timer and the stopAutoUnlock check. Otherwise an AutoUnlockTimer of interval seconds
        // with 1 s ticks runs first, so an interval of 3 waits 3000 ms.
        if (AppConst.appInBackground && promptVoiceEventModel.isNeedShow5sCountdown()) {
            startAutoUnlockWithoutCountDownTimer(activity, book, chapter);
        } else {
            if (AppConst.stopAutoUnlock) {
                return;
            }
            // 倒计时够才进行解锁
            AutoUnlockTimer timer = new AutoUnlockTimer(promptVoiceEventModel.getInterval() * 1000L,
                    1000, book, chapter, activity);
            timer.start();
        }
    }

    public static void startAutoUnlockWithoutCountDownTimer(BaseActivity activity, Book book, Chapter chapter) {
        if (book == null || chapter == null) {
            return;
        }

        // The chapter is re-read so the isCharge() test uses stored state rather than the object
        // passed in; the unlock starts only when isCharge() is false.
        DBUtils.getChapterInstance().findChapterWithNull(book.bookId, chapter.id, new SingleObserver<Chapter>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Chapter chapter) {
                if (!chapter.isCharge()) {
                    // 锁章
                    doAutoUnlock(activity, book, chapter);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Package-private; AutoUnlockObserver calls it. A destroyed activity aborts before any dialog
     * is shown. If the player view model's cached order carries a prompt with a batch option, that
     * batch is bought. Otherwise a feedback, auto-pay single-chapter load runs with refreshChapter
     * true.
     */
    static void doAutoUnlock(BaseActivity activity, Book book, Chapter chapter) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        activity.showLoadingDialog();

        AppPlayerViewModel appPlayerViewModel = activity.getPlayerViewModel();
        if (appPlayerViewModel != null && appPlayerViewModel.chapterOrderInfo != null
                && appPlayerViewModel.chapterOrderInfo.getValue() != null
                && appPlayerViewModel.chapterOrderInfo.getValue().orderInfo != null
                && appPlayerViewModel.chapterOrderInfo.getValue().orderInfo.prompt != null
                && appPlayerViewModel.chapterOrderInfo.getValue().orderInfo.prompt.getBatchPurchaseOrderInfo() != null){

            BatchPurchaseOrderInfo info = appPlayerViewModel.chapterOrderInfo.getValue().orderInfo.prompt.getBatchPurchaseOrderInfo();
            BatchPurchaseUtils.Companion.batchPurchaseChapters(activity,
                    book, chapter.id, info.getBatchPurchasePayload(), book.getAutoPay(), AppConst.defaultOpenFrom,
                    true, null, false, null);
        } else{
            //染色
            AppConst.sourcePlayerSwitch = "SourcePlayerSwitch";
            loadSingleChapter(activity, book, chapter,
                    true, true, book.getAutoPay(), "listen", true, 1,
                    null);
        }
        if (appPlayerViewModel != null && appPlayerViewModel.chapterOrderInfo != null && appPlayerViewModel.chapterOrderInfo.getValue() != null){
            ChapterOrderInfo chapterOrderInfo = appPlayerViewModel.chapterOrderInfo.getValue();
            // Chapter ids are compared with equals because id is an object type here; model 3 is
            // logged only for the cached indexChapter.
            if (chapterOrderInfo.indexChapter != null && chapterOrderInfo.indexChapter.id.equals(chapter.id)){
                logUnlockChapterPagerEvent(3,book,chapter.id,true,chapterOrderInfo);
            }
        }
        // The book's autoPay is set to true after the unlock has been started, in every run that
        // gets past the activity check.
        DBUtils.getBookInstance().setAutoPay(book.bookId, true);
    }


    public static String getPercentStr(float percent) {
        return percentFormat.format(percent);
    }

    private static void logNeedOrderEvent(String bookId, String bookName, long chapterId, int pos, boolean isAuto) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", chapterId);
        // pos is the 1-based position the caller passes, chapter.index + 1.
        map.put("index", pos);
        map.put("bookName", bookName);
        map.put("autoPay", isAuto);

        NRTrackLog.INSTANCE.reportEvent("needOrder", map);
    }

    private static void logRechargeEvent(int result, int type, boolean isAuto, String bookId, long chapterId, String unit,
                                         String payWay, String buyWay, int consumeType, AutoUnlockResponse autoUnlockResponse, Chapter chapter) {
        // The map is built on a child thread because it reads the book's current autoPay from the
        // database, while "confirm" carries the isAuto argument.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", result);
                map.put("prepage", NRLog.getInstance().getCurrentPage());
                map.put("autoPay", DBUtils.getBookInstance().isAutoPayByBookId(bookId));
                map.put("confirm", isAuto);
                map.put("bid", bookId);
                map.put("cid", chapterId);
                map.put("unit", unit);
                map.put("sourceType", type);
                if (chapter != null) {
                    map.put("price", chapter.price);
                    map.put("charged", chapter.charged);
                }

                // 自动解锁响应
                if (autoUnlockResponse != null && autoUnlockResponse.getAutoUnlock() != null) {
                    map.put("autoUnlock", autoUnlockResponse.getAutoUnlock() ? "1" : "0");
                } else {
                    map.put("autoUnlock", "-1");
                }
                // 解锁方式 payWay buyWay consumeType
                HashMap<String, Object> payMap = new HashMap<>();
                payMap.put("payWay", payWay);
                payMap.put("buyWay", buyWay);
                payMap.put("consumeType", consumeType);
                map.put("singlePayExt", payMap);


                // Book push info is merged in last, so its keys override any keys of the same name
                // set above.
                if (!TextUtils.isEmpty(bookId)) {
                    //当前用户从什么页面进入书籍阅读
                    HashMap<String, Object> map2 = GHUtils.getBookPushInfo(bookId);
                    if (map2 != null) {
                        map.putAll(map2);
                    }
                }

                NRLog.getInstance().logEvent2("dzdgjg", map);
            }
        });
    }

    private static void logFailEvent(String bookId, String bookName, long chapterId, String desc, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("bookName", bookName);
        map.put("cid", chapterId);
        map.put("desc", desc);
        // In this class, type 1 marks quick-open failures and type 2 single-chapter load failures.
        map.put("type", type);

        NRLog.getInstance().logEvent2("dksjsb", map);
    }

    private static void setBookGhInfo(Book book,boolean isGh){
        // Acts only on GH opens. On a child thread it stores GHUtils.lastGhInfo as JSON text in
        // readerFrom and saves the book; the value is read when the runnable runs, not when it is
        // scheduled.
        if (book != null && isGh) {
            NRSchedulers.child(new Runnable() {
                @Override
                public void run() {
                    if (GHUtils.lastGhInfo != null){
                        book.readerFrom = GHUtils.lastGhInfo.toString();
                        DBUtils.getBookInstance().updateBook(book);
                    }
                }
            });
        }
    }
}
