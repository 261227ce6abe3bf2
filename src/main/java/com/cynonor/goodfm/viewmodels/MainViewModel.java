/*
 * Holds the main screen's logic. It moves server data into SpData, the local database and LiveData
 * that the UI observes. Most network calls add their Disposable to the inherited rxManager.
 * Database work is pushed to background threads with NRSchedulers.child or with RxJava on
 * Schedulers.io. Playback progress runs saveReadProgress, then loadBookAndRecommend, then
 * BookOpenObserver, then ReaderRecommendObserver, and comes back into updateBookInfo and
 * refreshChapterContent. Remote config and the first-install recommendation share the
 * recommendBean field: fetchFirstInstallRecommend fills it, and applyRemoteConfig later reads it
 * to choose between the recommended book and the forced book.
 */
package com.cynonor.goodfm.viewmodels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.cache.CacheObserver;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.db.manager.ChapterObserver;
import com.cynonor.goodfm.engage.GoodFMEngageBroadcastReceiver;
import com.cynonor.goodfm.engage.GoodFMPublishClusters;
import com.cynonor.goodfm.engage.GoodFMPublishClustersHelper;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.inner.InitBookManager;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.message.MobileDataLayerUtils;
import com.cynonor.goodfm.model.AppConfModel;
import com.cynonor.goodfm.model.AppGlobalModel;
import com.cynonor.goodfm.model.BookEndRecommendModel;
import com.cynonor.goodfm.model.BookRecommendModel;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.ChapterRefreshInfo;
import com.cynonor.goodfm.model.ClipInfo;
import com.cynonor.goodfm.model.ConfigInfo;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.ForceBookModel;
import com.cynonor.goodfm.model.InnerModel;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.HostManager;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NumUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.helper.ContinuePlayHelper;
import com.cynonor.shorts.inner.GSInitBookManager;
import com.cynonor.shorts.model.ContinueBook;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MainViewModel extends BaseViewModel {
    /**
     * Set only by fetchDialogActivities, and only when the response has a non-null activities
     * list.
     */
    public MutableLiveData<DialogActivityModel> dialogLiveData = new MutableLiveData<>();

    /**
     * Set to true or false by checkSubscribeState from the outcome of the subscribe-state request.
     */
    public MutableLiveData<Boolean> requestResultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tipLiveData = new MutableLiveData<>();

    /**
     * Set to true by ReaderRecommendObserver when the server status is DELETE.
     */
    public MutableLiveData<Boolean> deleteBookLiveData = new MutableLiveData<>();

    /**
     * Set to true by checkNewChapter after newer chapters have been saved.
     */
    public MutableLiveData<Boolean> chapterUpdatedLiveData = new MutableLiveData<>();

    /**
     * Handed to BookLoader.deleteChapterFiles by reloadChapterContent and refreshChapterContent;
     * this class never sets it.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> memberLiveData = new MutableLiveData<>();

    /**
     * Set to false by enqueuePublishWork once the Engage service check succeeds, just before the
     * periodic publish work is scheduled.
     */
    public MutableLiveData<Boolean> publishLiveData = new MutableLiveData<>();
    /**
     * Carries the book final-remind URL from each successful reader-recommend response, which may
     * be null.
     */
    public MutableLiveData<String> finalRemindUrlLiveData = new MutableLiveData<>();

    /**
     * Receives the direct-open book from a background thread through postValue, both after
     * attribution succeeds and after markDBSBookOpened updates it.
     */
    public MutableLiveData<Book> dbsBookLiveData = new MutableLiveData<>();

    /**
     * Takes loginTipStatus from the loginTip config; it falls back to 2 when the key is missing or
     * empty.
     */
    public MutableLiveData<Integer> loginTipLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> switchLiveData = new MutableLiveData<>();

    // Continue Playing
    public ContinueBook continueBook;
    /**
     * Continue-playing state; setContinueState writes all four fields together and the getters
     * return them unchanged.
     */
    public long continueTime;
    public int continueIndex;
    public int continueCount;

    /**
     * The first-install recommended book. fetchFirstInstallRecommend writes it, and
     * applyRemoteConfig reads it to decide between this book and the forceBook config, which only
     * works if it is set before the config response arrives.
     */
    public RecordsBean recommendBean;

    /**
     * The last source tag handled by loadBookAndRecommend; a repeated tag skips the book lookup
     * and the recommend request.
     */
    public String lastSourceTag;

    /**
     * The chapter ids from the last content refresh that ran, meaning the local content version
     * was older than the server's.
     */
    public List<Long> chapterIds;

    /**
     * Subscription of the latest splash-image download in cacheSplashImage; disposePending cancels
     * it if it is still active.
     */
    public Disposable pendingDisposable;

    /**
     * The catalog id last seen by logChapterBegin; the PlayerChapter page view is sent only when
     * the catalog id differs from this value.
     */
    public long lastLoggedChapterId;

    /**
     * Injected through setPlayerViewModel. It may be null, and every use checks for null before
     * reading its LiveData.
     */
    public AppPlayerViewModel playerViewModel;
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs on the caller's thread and does a database lookup, so logChapterEndAsync calls it from
     * a background thread; an unknown book ends it without logging.
     */
    public final void logChapterEndForBook(Chapter chapter, BaseActivity activity, long duration) {
        Book book = DBUtils.getBookInstance().findBookInfo(chapter.bookId);
        if (book == null) return;
        logPlayEndAsync(activity, book, chapter.id, duration);
    }

    /**
     * Also run through NRSchedulers.childDelay from applyRemoteConfig, three seconds after the
     * config is applied.
     */
    public final void applyRecommendBook() {
        handleRecommendBook(recommendBean);
    }

    public final void applyForceBook(ForceBookModel forceBookModel) {
        handleForceBook(forceBookModel);
    }

    /**
     * Deletes this chapter's files only when the stored chapter is flagged by getNeedResetContent;
     * chapters that are missing or not flagged are left alone.
     */
    public final void reloadChapterContent(String bookId, Long chapterId) {
        Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId);
        if (chapter != null && chapter.getNeedResetContent()) {
            List<Long> chapterIds = new ArrayList<>();
            chapterIds.add(chapter.id);
            BookLoader.getInstance().deleteChapterFiles(chapterIds, loadingLiveData, bookId);
        }
    }

    /**
     * Called when the Engage service check completes. Only a successful check schedules work, and
     * any throwable is printed instead of being thrown.
     */
    public final void enqueuePublishWork(Context activity, Task task) {
        try {
            if (task.isSuccessful()) {
                publishLiveData.setValue(false);

                // Publishes every 12 hours. With the REPLACE policy, each successful check
                // replaces the schedule stored under the same unique name instead of adding a
                // second one.
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(GoodFMPublishClusters.class, 12, TimeUnit.HOURS)
                        .addTag("Publish Clusters to Entertainment Space")
                        .build();

                WorkManager.getInstance(activity)
                        .enqueueUniquePeriodicWork("publishClustersEntertainmentSpace", ExistingPeriodicWorkPolicy.REPLACE, request);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Runs on a background thread through updateCatalogAsync. The order is: close out the old
     * chapter's log, save the book's progress, trigger the recommend chain, log the new chapter's
     * start, then mark the chapter as played.
     */
    public final void saveReadProgress(String requestBookId, long catalogId, BaseActivity activity, long playDuration, int index) {
        Book curBook = DBUtils.getBookInstance().findBookInfo(requestBookId);
        if (null == curBook) return;
        // When playback moves to a different chapter, the play-end event is logged for the
        // previous catalog id while the book still holds it. A catalog id of 0 means there was no
        // earlier chapter.
        if (curBook.currentCatalogId != 0L && curBook.currentCatalogId != catalogId) {
            logPlayEndAsync(activity, curBook, curBook.currentCatalogId, playDuration);
        }

        // 本地书架数据更新
        curBook.currentCatalogId = catalogId;
        // chapterIndex is one-based: index 4 stores 5, while index 0 or a negative index stores 1.
        if (index > 0) {
            curBook.chapterIndex = index + 1;
        } else {
            curBook.chapterIndex = 1;
        }
        // hasRead is set only after logPlayEndAsync has captured the old value, so the play-end
        // log still sees whether the book was new. logChapterBeginAsync, by contrast, receives the
        // updated book.
        curBook.hasRead = 1;
        curBook.lastReadTime = System.currentTimeMillis() + "";
        DBUtils.getBookInstance().updateBook(curBook);

        // The catalog id becomes the source tag, so the book lookup and recommend request run once
        // per chapter change, not on every save.
        loadBookAndRecommend(requestBookId, catalogId + "", activity);
        SpData.addReadChapter(requestBookId + catalogId);

        logChapterBeginAsync(activity, curBook, catalogId);

        // 章节本地数据更新
        Chapter curChapter = DBUtils.getChapterInstance().findChapterInfo(requestBookId, catalogId);
        if (null == curChapter) return;
        // Chapters marked "0" count as already played: logPlayEndAsync and logChapterBegin then
        // report chapter_is_first_read as false.
        curChapter.isPlayed = "0";

        DBUtils.getChapterInstance().updateChapter(curChapter);
    }

    /**
     * Sessions shorter than one second are dropped; the event always has isBackground set to true.
     */
    public void logActiveDuration(long startMillis, long endMillis, long durationSeconds) {
        if (durationSeconds <1) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("activeStart", startMillis);
        map.put("activeEnd", endMillis);
        map.put("useDuration", durationSeconds);
        map.put("isBackground", true);
        NRLog.getInstance().logEvent2("appsysj", map);
    }

    public void trackChapterEvent(Chapter chapter, String event) {
        NRTrackLog.INSTANCE.logChapterEvent(chapter, event);
    }

    /**
     * The server request and the local shelf update run independently. Both server callbacks
     * ignore the result, and the local update runs on a background thread.
     */
    public void addBookToShelf(String bookId, String bookName, String recommendedType) {
        // 请求添加
        RequestApiLib.getInstance().addToShelf(bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded data) {

            }

            @Override
            public void onNetError(int code, String msg) {

            }
        });
        NRSchedulers.child(() -> {
            // 本地更新
            if (DBUtils.getBookInstance().addBookShelf(bookId)) {
                RxBus.getDefault().post(new BusEvent(10006));
                RxBus.getDefault().post(new BusEvent(10109, bookId));
                AdjustLog.logAddShelf();
                AdjustLog.logAddToWishlistEvent(bookName, bookId);
                NRLog.getInstance().logAddShelf(bookId, bookName, recommendedType);
            }
        });
    }

    /**
     * enterTime must come from SystemClock.elapsedRealtime, since the same clock is subtracted
     * here. Whole seconds are kept: 4500 ms becomes 4.
     */
    public void trackChapterStay(Chapter chapter, long enterTime, int lock) {
        if (chapter == null) return;
        long time = SystemClock.elapsedRealtime() - enterTime;
        int duration = (int) (time / 1000);
        // Stays of one second or less and of 18000 seconds or more are not reported.
        if (duration <= 1 || duration >= 18000) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", chapter.bookId);
        map.put("cid", chapter.id);
        map.put("currentIndex", chapter.index);
        map.put("time", duration);
        // txt_type is 1 when the chapter has subtitles, 2 when it has only content, and 0 when it
        // has neither.
        int txtType = 0;
        if (TextUtils.isEmpty(chapter.getSubtitles())) {
            if (!TextUtils.isEmpty(chapter.getContent())) {
                txtType = 2;
            }
        } else {
            txtType = 1;
        }
        map.put("txt_type", txtType);
        map.put("item_type", lock);
        NRTrackLog.INSTANCE.logReaderStay("ydtlsc", map);
    }

    /**
     * Requires a user id. On success it stores the global model in GSAppConst and mirrors its read
     * and page settings into SpData.
     */
    public void fetchAppGlobalConfig() {
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        RequestApiLib.getInstance().getAppGlobal(new BaseObserver<AppGlobalModel>() {
            @Override
            public void onNetSuccess(AppGlobalModel globalInfo) {
                if (globalInfo == null) return;
                GSAppConst.appGlobalModel = globalInfo;
                SpData.setOpenRead(globalInfo.isOpenRead());
                // A value of 0 is treated as unset and replaced by 1, for both the default page
                // and the read mode.
                int defaultPage = globalInfo.getDefaultPage() == 0 ? 1 : globalInfo.getDefaultPage();
                SpData.setPlayerDefaultPage(defaultPage);
                int readMode = globalInfo.getReadMode() == 0 ? 1 : globalInfo.getReadMode();
                SpData.setReadMode(readMode);
                ContinuePlayHelper.getHelper().setWatchedVideo(globalInfo.getWatchedVideo());
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                ErrorUtils.errorToast(errorCode, errorMsg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Chapter fields are added only for a non-null chapter; cIndex is the zero-based index plus
     * one.
     */
    public final void trackPlayerClick(String type, String openBid, Chapter chapter) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (chapter != null) {
            map.put("bid", chapter.bookId);
            map.put("bookName", chapter.bookName);
            map.put("cid", chapter.id);
            map.put("chapterName", chapter.chapterName);
            map.put("cIndex", chapter.index + 1);
        }
        map.put("reader_model", AppConst.readerModel);
        map.put("openBid", openBid);
        NRTrackLog.INSTANCE.reportMapData("bfqtjsjyd", map);
    }

    /**
     * Binds the stored FCM token only when both a token and a user id exist. The result is saved
     * as the FcmIsPush flag: true on success, false on error.
     */
    public void registerFcmPush() {
        String token = SpData.getFCMClientId();
        if (StringUtil.isEmpty(token)) return;

        String userId = SpData.getUserId();

        if (TextUtils.isEmpty(userId)) return;

        RequestApiLib.getInstance().bindFcmToken(token, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetSuccess(BootStrpModel data) {
                SpData.setFcmIsPush(true);
            }

            @Override
            public void onNetError(int code, String msg) {
                SpData.setFcmIsPush(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Overwrites the record's ext with the member flag and recommendedType AUTO before logging, so
     * getExtStr carries both into the click event.
     */
    public final void logEndRecommendClick(RecordsBean recordsBean, int index) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("member", recordsBean.getMember() + "");
        jsonObject.addProperty("recommendedType", "AUTO");
        recordsBean.setExt(jsonObject);
        NRLog.getInstance().logItemClick("zztjauto", "2", "zztjauto"
                , "EndRecommend", "0", "zztjbfq", "EndRecommendBook", "0", recordsBean.getBookId(), recordsBean.getBookName(), index + ""
                , "BOOK", TimeUtils.getFormatDate(), "", "", recordsBean.getExtStr());
    }

    public void checkSubscribeState(String bookId) {
        RequestApiLib.getInstance().requestSubscribeState(bookId, new BaseObserver() {
            @Override
            public void onNetError(int errorCode, String errorMsg) {
                requestResultLiveData.setValue(false);
            }

            @Override
            public void onNetSuccess(Object data) {
                requestResultLiveData.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Values and flags are read before the hop to a background thread. bookFirstRead is taken now,
     * before saveReadProgress sets hasRead to 1, and a negative duration is clamped to 0.
     */
    public void logPlayEndAsync(Context ctx, Book book, long catalogId, long playDuration) {
        if (book == null) return;
        if (playDuration < 0) {
            playDuration = 0;
        }
        long duration = playDuration;
        boolean bookFirstRead = book.hasRead != 1;
        NRSchedulers.child(() -> {
            String bookId = book.bookId;
            String bookName = book.bookName;
            try {
                // A missing book id, a catalog id of 0 or an unknown chapter ends the task without
                // logging; any exception while building the event is swallowed.
                if (TextUtils.isEmpty(bookId) || catalogId == 0) return;
                Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, catalogId);
                if (chapter==null) return;
                String serial_status = "ongoing";
                if (TextUtils.equals("Completed", book.writeStatus)) {
                    serial_status = "completed";
                }
                boolean is_first_read = false;
                if (bookFirstRead) {
                    is_first_read = true;
                }
                boolean chapter_is_first_read = true;
                if (TextUtils.equals("0", chapter.isPlayed)) {
                    chapter_is_first_read = false;
                }
                // Progress ratio: playDuration is divided by 1000 and then by playTime. For
                // example, 90000 / 1000 / 120 = 0.75, formatted as "0.75". A playTime of 0 leaves
                // the ratio at 0.
                double percentage = 0.00f;
                if (chapter.playTime != 0) {
                    percentage = (double) (chapter.playDuration / 1000.0) / chapter.playTime;
                }

                // readType is 0 when there is no previous chapter, 1 when there are both a
                // previous and a next chapter, and 2 when there is only a previous chapter.
                int readType = 0;
                if (chapter.prevChapterId != 0) {
                    if (chapter.nextChapterId != 0) {
                        readType = 1;
                    } else {
                        readType = 2;
                    }
                }
                NumberFormat nf = new DecimalFormat("###,##0.00");
                SensorLog.getInstance().readChapterEnd(AppConst.readerModel, bookId, bookName, catalogId, chapter.index + 1,
                        chapter.chapterName, chapter.wordNum, serial_status, is_first_read,
                        chapter_is_first_read, chapter.buyWay, chapter.payWay, "",
                        0, duration, "", String.valueOf(readType), nf.format(percentage));
            } catch (Exception ignored) {
            }
        });

    }

    /**
     * On success the UserLanguageStatus flag is set to true; errors leave it unchanged.
     */
    public void uploadUserLanguage(String language) {
        RequestApiLib.getInstance().setUserLanguage(language, new BaseObserver() {
            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }

            @Override
            public void onNetSuccess(Object data) {
                SpData.setUserLanguageStatus(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Events shorter than 1000 ms reset AppConst.readTimeTag and send nothing. The second log
     * receives eventTime and progress divided by 1000.
     */
    public final void trackReaderTime(String bookId, long currentChapterId, int index, long eventTime, String subtitle, long progress, String type, String firstChapterType, double percentage, long preloadGt0, String preloadCid, long endTime, double preloadVoice) {
        if (eventTime < 1000L) {
            AppConst.readTimeTag = "";
            return;
        }
        String typeStr = "";
        if (!TextUtils.isEmpty(type)) {
            typeStr = type;
        }

        String firstChapterTypeStr = "";
        if (!TextUtils.isEmpty(firstChapterType)) {
            firstChapterTypeStr = firstChapterType;
        }
        NRTrackLog.INSTANCE.logReaderTime("readertime", bookId, currentChapterId + "", index, eventTime, subtitle, progress, typeStr, firstChapterTypeStr, percentage, preloadGt0, preloadCid, endTime, preloadVoice);
        NRTrackLog.INSTANCE.logReadTime(bookId, currentChapterId, index, eventTime / 1000, progress / 1000, typeStr, firstChapterTypeStr, preloadCid);
    }

    /**
     * Does nothing for a destroyed activity or null arguments. It looks up the chapter after
     * nextChapter on an io thread and handles the result on the main thread.
     */
    public void preloadChapter(BaseActivity activity, Book book, Chapter nextChapter) {
        if (CheckUtils.activityIsDestroy(activity) || book == null || nextChapter == null)
            return;
        Observable.<Chapter>create(emitter -> {
            Chapter preLoadChapter = ChapterManager.getInstance().findChapterInfo(nextChapter.bookId, nextChapter.nextChapterId);
            emitter.onNext(preLoadChapter);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void error(int errorCode, String errorMsg) {

            }

            @Override
            public void success(Chapter chapter) {
                if (chapter != null) {
                    // A free chapter that has a CDN address is played directly. Otherwise, if
                    // PlayerHelper says the book and chapter need unlocking, the unlock flow
                    // starts with the source SourcePlayerSwitch.
                    if (chapter.price == 0 && !TextUtils.isEmpty(chapter.getCdn())) {
                        activity.playChapter(chapter, false);
                    } else {
                        if (PlayerHelper.Companion.needsUnlock(book, chapter)) {
                            AppConst.unlockSource ="SourcePlayerSwitch";
                            PlayerLoad.unlockChapter(activity, chapter, true, false);
                        }
                    }
                }
            }
        });
    }



    /**
     * Registers the receiver as exported for the three Engage publish actions. The receiver is
     * returned, and unregistering it is up to the caller.
     */
    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    public GoodFMEngageBroadcastReceiver registerEngageReceiver(Activity activity) {
        GoodFMEngageBroadcastReceiver mBroadcastReceiver = new GoodFMEngageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.engage.action.PUBLISH_RECOMMENDATION");
        intentFilter.addAction("com.google.android.engage.action.PUBLISH_FEATURED");
        intentFilter.addAction("com.google.android.engage.action.PUBLISH_CONTINUATION");
        int mFlags = Context.RECEIVER_EXPORTED;
        activity.registerReceiver(mBroadcastReceiver, intentFilter, mFlags);
        return mBroadcastReceiver;
    }

    /**
     * Sends a FACEBOOK-channel event through the app server; errors are shown with
     * ErrorUtils.errorToast.
     */
    public void reportFacebookEvent(String eventName, HashMap<String, Object> map) {
        RequestApiLib.getInstance().reportEvent(eventName, "FACEBOOK", 1, map, new BaseObserver() {
            @Override
            public void onNetError(int errorCode, String errorMsg) {
                ErrorUtils.errorToast(errorCode, errorMsg, "");
            }

            @Override
            public void onNetSuccess(Object data) {

            }
        });
    }

    /**
     * The context is not used; only the book and the catalog id reach logChapterBegin, which runs
     * on a background thread.
     */
    public void logChapterBeginAsync(Context activity, Book requestBook, long requestCatalogId) {
        NRSchedulers.child(() -> logChapterBegin(requestBook, requestCatalogId));
    }

    /**
     * limitedFree is true only for a chapter that is not charged and whose price time node is
     * above 0. A charged chapter, or a node of 0 or less, sets it to false; a null chapter leaves
     * it unchanged.
     */
    public void updateChargeFlag(Chapter chapter) {
        if (chapter == null) {
            return;
        }
        boolean isCharge = false;
        if (chapter.isCharge()) {
            isCharge = false;
        } else {
            isCharge = chapter.getPriceTimeNode() > 0;
        }
        AppConst.limitedFree = isCharge;
    }

    /**
     * Serializes the whole chapter with Gson into a map and logs it with position 6.
     */
    public void logChapterPosition(Chapter chapter) {
        if (chapter == null) return;
        String s = new Gson().toJson(chapter);
        HashMap<String, Object> map = JsonUtils.getMap(s);
        map.put("position", 6);
        NRLog.getInstance().logEvent2("bzyancz", map);
    }

    /**
     * The attribution helper decides whether there is a book to open. Only onBookSelected opens
     * one, and never adds it to the shelf.
     */
    public final void handleForceBook(ForceBookModel forceBookModel) {
        AttributeHelper.getHelper().attributeForceBook(forceBookModel, new AttributeHelper.CallBack() {
            @Override
            public void onSuccess(String bookId) {

            }
            @Override
            public void onBookSelected(String bookId) {
                openBookById(bookId, false);
            }
        });
    }

    /**
     * enterTime must be from SystemClock.elapsedRealtime; a null chapter or an enterTime of 0 logs
     * nothing.
     */
    public void logChapterListed(Chapter chapter, long enterTime) {
        if (chapter == null || enterTime == 0) {
            return;
        }
        String s = new Gson().toJson(chapter);
        HashMap<String, Object> map = JsonUtils.getMap(s);
        map.put("listed_duration", SystemClock.elapsedRealtime() - enterTime);
        NRLog.getInstance().logEvent2("bzystsc", map);
    }

    /**
     * Skipped on first install. Otherwise the gclid is read from the cached ClipInfo JSON, and a
     * failure, a missing entry or unparsable JSON stores an empty gclid.
     */
    public void fetchGclid() {
        if (SpData.isFirstInstall()) {
            return;
        }
        DBCache.getInstance().loadCache("gclid", new CacheObserver() {
            @Override
            public void onFailure(int code, String msg) {
                SpData.setGclid("");
            }

            @Override
            public void onSuccess(Cache data) {
                if (data == null) {
                    SpData.setGclid("");
                    return;
                }
                String content = data.getData();
                ClipInfo clipInfo = GsonUtils.fromJson(content, ClipInfo.class);
                if (clipInfo == null) {
                    SpData.setGclid("");
                    return;
                }
                SpData.setGclid(clipInfo.getGclid());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * An empty query returns the default chapter of the first shelf book, unless lastIsEmpty is
     * set or the shelf is empty. A non-empty query matches book names and pseudonyms
     * case-insensitively.
     */
    public Chapter findChapterForSearch(String searchContent, boolean lastIsEmpty) {
        List<Book> shelfBooks = DBUtils.getBookInstance().findAllShelfBooks();

        if (TextUtils.isEmpty(searchContent)) {
            if (lastIsEmpty || shelfBooks.size() <= 0) return null;
            Book book = shelfBooks.get(0);
            return findDefaultChapter(book);
        }

        List<Book> sameBooks = new ArrayList<>();
        List<Book> samePseudonymBooks = new ArrayList<>();
        for (Book book : shelfBooks) {
            // The scan stops at the first name match. Pseudonym matches from books earlier in the
            // list are appended after it, so a name match always wins.
            if (!TextUtils.isEmpty(book.bookName) && book.bookName.toLowerCase().contains(searchContent.toLowerCase())) {
                sameBooks.add(book);
                break;
            }
            if (!TextUtils.isEmpty(book.pseudonym) && book.pseudonym.toLowerCase().contains(searchContent.toLowerCase())) {
                samePseudonymBooks.add(book);
            }
        }

        sameBooks.addAll(samePseudonymBooks);

        if (sameBooks.size() > 0) {
            Book currentBook = sameBooks.get(0);
            return findDefaultChapter(currentBook);
        }

        return null;
    }


    /**
     * Asks the server for newer chapters only when the current catalog id is the last chapter
     * stored locally. A book with no local chapters ends in onError, which does nothing.
     */
    public void checkNewChapter(String bookId, long currentCatalogId, boolean fromAutoPlay) {
        Single.<Chapter>create(emitter -> {
            Chapter localLastChapter = ChapterManager.getInstance().findLastChapter(bookId);

            if (localLastChapter == null) {
                emitter.onError(new NullPointerException());
            } else {
                emitter.onSuccess(localLastChapter);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Chapter>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxManager.add(d);
            }

            @Override
            public void onSuccess(Chapter localLastChapter) {
                if (localLastChapter!=null && localLastChapter.id == currentCatalogId) {
                    // Requests up to 50 entries starting at the current chapter.
                    RequestApiLib.getInstance().getChapterList(bookId, 50, currentCatalogId, new BaseObserver<ChapterListInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onNetSuccess(ChapterListInfo chapterListInfo) {
                            // An empty list or a single entry means nothing newer was found; an
                            // auto-play caller then gets BusEvent 10066 posted.
                            if (chapterListInfo == null || ListUtils.isEmpty(chapterListInfo.list) || chapterListInfo.list.size() == 1) {
                                if (fromAutoPlay) {
                                    RxBus.getDefault().post(new BusEvent(10066));
                                }
                                return;
                            }
                            // New chapters are saved and observers are told through
                            // chapterUpdatedLiveData.
                            BookLoader.getInstance().saveChapters(chapterListInfo.list, null, bookId, false);
                            chapterUpdatedLiveData.setValue(true);
                            SpData.setShowLimitDiscount(chapterListInfo.showLimitDiscount);

                        }

                        @Override
                        public void onNetError(int errorCode, String errorMsg) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Does nothing when the activity is destroyed or the chapter is null; the book lookup and the
     * logging run on a background thread.
     */
    public void logChapterEndAsync(BaseActivity activity, Chapter chapter, long playDuration) {
        if (CheckUtils.activityIsDestroy(activity) || chapter == null) return;
        NRSchedulers.child(() -> logChapterEndForBook(chapter, activity, playDuration));
    }

    /**
     * Attribution of the first-install recommended book; as in handleForceBook, only
     * onBookSelected opens a book.
     */
    public final void handleRecommendBook(RecordsBean recordsBean) {
        AttributeHelper.getHelper().attributeRecommendBook(recordsBean, new AttributeHelper.CallBack() {
            @Override
            public void onSuccess(String bookId) {

            }
            @Override
            public void onBookSelected(String bookId) {
                openBookById(bookId, false);
            }
        });
    }

    /**
     * Applies each config block to SpData and LiveData. A missing or empty block sets its default;
     * the JSON blocks are parsed with org.json. Any exception stops the steps that remain and
     * resets only the host-change state and the report day config.
     */
    public final void applyRemoteConfig(ConfigInfo configInfo) {
        try {
            // With no config map, the host-change flag is cleared, and the base URL goes back to
            // the default if a change URL was stored earlier.
            if (configInfo == null || configInfo.getCustomConfMap() == null) {
                SpData.setChangeState(false);
                if (!TextUtils.isEmpty(SpData.getChangeUrl())) {
                    HostManager.switchBaseUrl(Global.defaultBaseUrl);
                }
                return;
            }

            // 域名切换
            String baseUrl = configInfo.getCustomConfMap().getBaseUrl();
            if (!TextUtils.isEmpty(baseUrl)) {
                // The baseUrl block holds isChangeHost and baseUrl. Both are stored, and the host
                // switches to the given URL only when isChangeHost is true; otherwise it uses the
                // default.
                JSONObject baseUrlJson = new JSONObject(baseUrl);
                boolean isChangeHost = baseUrlJson.optBoolean("isChangeHost", false);
                String changeUrl = baseUrlJson.optString("baseUrl", "");
                SpData.setChangeState(isChangeHost);
                SpData.setChangeUrl(changeUrl);
                if (isChangeHost) {
                    HostManager.switchBaseUrl(changeUrl);
                } else {
                    HostManager.switchBaseUrl(Global.defaultBaseUrl);
                }
            } else {
                SpData.setChangeState(false);
                if (!TextUtils.isEmpty(SpData.getChangeUrl())) {
                    HostManager.switchBaseUrl(Global.defaultBaseUrl);
                }
            }

            String loginTip = configInfo.getCustomConfMap().getLoginTip();
            if (!TextUtils.isEmpty(loginTip)) {
                int loginTipStatus = new JSONObject(loginTip).optInt("loginTipStatus", 2);
                loginTipLiveData.postValue(loginTipStatus);
            } else {
                loginTipLiveData.postValue(2);
            }

            String configSwitch = configInfo.getCustomConfMap().getConfigSwitch();
            // A present configSwitch block sets only openExchange. Only an empty block also turns
            // membership off in memberLiveData, SpData and MemberManager.
            if (!TextUtils.isEmpty(configSwitch)) {
                SpData.setOpenExchange(new JSONObject(configSwitch).optBoolean("openExchange", false));
            } else {
                memberLiveData.setValue(false);
                SpData.setOpenMember(false);
                SpData.setOpenExchange(false);
                MemberManager.Companion.getInstance().setReady(false);
            }

            String confTopUp = configInfo.getCustomConfMap().getConfTopUp();
            if (!TextUtils.isEmpty(confTopUp)) {
                SpData.setTopUpLinear(new JSONObject(confTopUp).optBoolean("isSingleRow", false));
            } else {
                SpData.setTopUpLinear(false);
            }

            String configAutoRecommend = configInfo.getCustomConfMap().getConfigAutoRecommend();
            if (!TextUtils.isEmpty(configAutoRecommend)) {
                SpData.setAutoRecommend(new JSONObject(configAutoRecommend).optBoolean("autoRecommend", false));
            } else {
                SpData.setAutoRecommend(false);
            }

            String configVoice = configInfo.getCustomConfMap().getConfigVoice();
            if (!TextUtils.isEmpty(configVoice)) {
                SpData.setForceUseSound(new JSONObject(configVoice).optBoolean("forceUseSound", false));
            } else {
                SpData.setForceUseSound(false);
            }

            // 退出推荐次数控制
            String configExitRecommend = configInfo.getCustomConfMap().getConfigExitRecommend();
            int exitHours;
            int exitNum;
            // A present block defaults to 24 hours and 1 recommendation; a missing block sets both
            // to 0, which turns exit-recommend control off.
            if (!TextUtils.isEmpty(configExitRecommend)) {
                JSONObject exitJson = new JSONObject(configExitRecommend);
                exitHours = exitJson.optInt("hours", 24);
                exitNum = exitJson.optInt("num", 1);
            } else {
                exitHours = 0;
                exitNum = 0;
            }
            SpData.setExitControlHours(exitHours);
            SpData.setExitControlNum(exitNum);
            if (exitHours > 0 && exitNum > 0) {
                // The window end uses SystemClock.elapsedRealtime, the same clock
                // fetchExitRecommend compares against. For example, 24 hours gives now + 86400000
                // ms.
                long endTime = SystemClock.elapsedRealtime() + exitHours * 3600000L;
                // The window and the count reset only when the stored window has ended, or when it
                // ends at or after the new end. A window still running that ends sooner keeps its
                // remaining count.
                if (SystemClock.elapsedRealtime() - SpData.getExitControlEndTime() >= 0L
                        || SpData.getExitControlEndTime() >= endTime) {
                    SpData.setExitControlEndTime(endTime);
                    SpData.setExitControlLeftNum(exitNum);
                }
            } else {
                SpData.setExitControlEndTime(0L);
                SpData.setExitControlLeftNum(0);
            }

            String textGroup = configInfo.getCustomConfMap().getTextGroup();
            if (!TextUtils.isEmpty(textGroup)) {
                // The member description is updated only when textGroup is present; the default
                // text is the str_vip_books_free resource.
                SpData.setMemberDesc(new JSONObject(textGroup)
                        .optString("memberDesc", StringUtil.getStrWithResId(R.string.str_vip_books_free)));
            }

            String configPurchaseReport = configInfo.getCustomConfMap().getConfigPurchaseReport();
            if (!TextUtils.isEmpty(configPurchaseReport)) {
                JSONObject reportJson = new JSONObject(configPurchaseReport);
                int dayConfig = reportJson.optInt("dayConfig", 0);
                boolean isOnlyFirst = reportJson.optBoolean("isOnlyFirst", true);
                SpData.setReportDayConfigs(dayConfig);
                SpData.setOnlyFirstReport(isOnlyFirst);
            } else {
                // Without a purchase report block, only the day config is reset; the only-first
                // flag keeps its stored value.
                SpData.setReportDayConfigs(0);
            }

            // A first-install recommended book takes priority over forceBook. Either one is
            // handled three seconds later on a background thread.
            RecordsBean bean = recommendBean;
            if (bean != null && !TextUtils.isEmpty(bean.getBookId())) {
                NRSchedulers.childDelay(() -> applyRecommendBook(), 3000L);
            } else {
                String forceBook = configInfo.getCustomConfMap().getForceBook();
                if (!TextUtils.isEmpty(forceBook)) {
                    ForceBookModel forceBookModel = GsonUtils.fromJson(forceBook, ForceBookModel.class);
                    if (forceBookModel != null) {
                        NRSchedulers.childDelay(() -> applyForceBook(forceBookModel), 3000L);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpData.setChangeState(false);
            SpData.setReportDayConfigs(0);
        }
    }

    /**
     * Runs at most once per natural day, as decided by TimeUtils.isNewNaturalDay, and scans all
     * books on a background thread.
     */
    public void cleanDBBooks() {
        if (!TimeUtils.isNewNaturalDay()) return;
        NRSchedulers.child(() -> {
            // 超过14天未播放、未加入书架且不是当前播放的书籍从本地删除
            for (Book book : BookManager.getInstance().findAllBooks()) {
                // A book is deleted only if its last read time is more than 1209600000 ms old, it
                // is not on the shelf, and it is not the book stored as type 1 playback.
                if (TimeUtils.isTimeOut(book.lastReadTime, 1209600000L) && book.isAddBook != 1
                        && !SpData.getPlayBookIdByType(1).equals(book.bookId)) {
                    BookManager.getInstance().deleteBook(book);
                }
            }
        });
    }

    /**
     * Registers the time-zone variants of the promote and origin topics when not yet done. Unless
     * the channel flag is set, it also subscribes to the promote topic and unsubscribes from the
     * origin topic.
     */
    public void subscribePromoteTopic() {
        if (!SpData.getFCMTopicPromoteTimeZone()) {
            registerTimeZoneTopic("topic_android_promote");
        }

        if (!SpData.getFCMTopicOriginTimeZone()) {
            registerTimeZoneTopic("topic_android_origin");
        }

        if (SpData.getFCMTopicChannel()) return;

        FirebaseMessaging.getInstance().subscribeToTopic("topic_android_promote")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The flag is written only after a successful subscription, so a failed
                        // attempt is retried on the next call.
                        if (task.isSuccessful()) {
                            SpData.setFCMTopicChannel(true);
                        }
                    }
                });

        FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android_origin")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A successful unsubscribe clears the origin flag, which
                        // subscribeOriginTopic checks.
                        if (task.isSuccessful()) {
                            SpData.setFCMTopicOrigin(false);
                        }
                    }
                });
    }

    /**
     * Sends the shelf book ids to the end-recommend request. A null id list ends in onError, which
     * does nothing.
     */
    public void fetchEndRecommendBook(BaseActivity activity, String bookId, Chapter chapter) {
        Observable.<List<String>>create(emitter -> {
            List<String> findShelfBookIdLimit = DBUtils.getBookInstance().findShelfBookIdLimit20();
            if (findShelfBookIdLimit != null) {
                emitter.onNext(findShelfBookIdLimit);
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                rxManager.add(d);
            }

            @Override
            public void onNext(@NonNull List<String> bookIds) {
                RequestApiLib.getInstance().getBookEndRecommend(bookId, bookIds, new BaseObserver<BookEndRecommendModel>() {
                    @Override
                    public void onNetSuccess(BookEndRecommendModel bookEndRecommendModel) {
                        if (bookEndRecommendModel != null && !ListUtils.isEmpty(bookEndRecommendModel.getRecommendBooks())) {
                            // Opens one randomly chosen recommended book in the player, only while
                            // the activity is alive. The index is uniform over the list, so a list
                            // of 3 gives 0, 1 or 2.
                            if (!CheckUtils.activityIsDestroy(activity)) {
                                Random random = new Random();
                                int index = random.nextInt(bookEndRecommendModel.getRecommendBooks().size());
                                RecordsBean recordsBean = bookEndRecommendModel.getRecommendBooks().get(index);
                                logEndRecommendClick(recordsBean, index);
                                AppConst.enterWay = "readerPage";
                                trackPlayerClick("AUTO", recordsBean.getBookId(), chapter);
                                AppConst.playerSource = "codeJump";
                                PlayerLoad.openPlayer(activity, recordsBean.getBookId(), 0L, true);
                            }
                        }
                    }

                    @Override
                    public void onNetError(int errorCode, String errorMsg) {

                    }
                });
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up whether the neighbouring chapters are charged on a background thread. Missing
     * neighbours count as not charged, and the result is sent to the wearable on the main thread.
     */
    public void syncStatusToWear(Chapter chapter) {
        if (chapter == null) return;
        NRSchedulers.child(() -> {
            boolean nextCharge = false;
            boolean prevCharge = false;
            if (chapter.nextChapterId != 0) {
                Chapter nextChapter = DBUtils.getChapterInstance().findChapterInfo(chapter.bookId, chapter.nextChapterId);
                if (nextChapter != null && nextChapter.isCharge()) {
                    nextCharge = true;
                }
            }

            if (chapter.prevChapterId != 0) {
                Chapter prevChapter = DBUtils.getChapterInstance().findChapterInfo(chapter.bookId, chapter.prevChapterId);
                if (prevChapter != null && prevChapter.isCharge()) {
                    prevCharge = true;
                }
            }

            boolean finalPrevCharge = prevCharge;
            boolean finalNextCharge = nextCharge;
            NRSchedulers.main(() -> MobileDataLayerUtils.INSTANCE.sendPrevNext(finalPrevCharge, finalNextCharge));
        });
    }

    /**
     * Calls fetchExitRecommend on a background thread after a three-second delay.
     */
    public void scheduleExitRecommend() {
        // 延迟获取推荐
        NRSchedulers.childDelay(this::fetchExitRecommend, 3000);
    }


    /**
     * playDuration is in milliseconds and playTime in seconds. If playback exceeds the chapter
     * length by more than 3 s, playDuration is reset to 0 and the full length in ms is returned:
     * 130000 ms against 120 s returns 120000. A gap of more than 3 s the other way returns
     * playDuration, and a gap of 3 s or less returns 0.
     */
    public long correctPlayDuration(Chapter chapter) {
        if ((chapter.playDuration / 1000) - chapter.playTime > 3) {
            chapter.playDuration = 0;
            return chapter.playTime * 1000;
        }
        if (Math.abs(chapter.playDuration / 1000 - chapter.playTime) > 3) {
            return chapter.playDuration;
        }
        return 0;
    }

    /**
     * Same test as correctPlayDuration, but it never changes the chapter and returns 0 in the
     * overshoot case. For 100000 ms against 120 s the gap is 20 s, so it returns 100000.
     */
    public long getCorrectedPlayDuration(Chapter chapter) {
        if ((chapter.playDuration / 1000) - chapter.playTime > 3) {
            return 0;
        }
        if (Math.abs(chapter.playDuration / 1000 - chapter.playTime) > 3) {
            return chapter.playDuration;
        }
        return 0;
    }

    // sourceTag与上次一致时不处理
    public void loadBookAndRecommend(String bookId, String sourceTag, BaseActivity activity) {
        if (TextUtils.equals(sourceTag, lastSourceTag)) {
            return;
        }
        lastSourceTag = sourceTag;
        // getBookWithNull reports its result to BookOpenObserver, which starts the
        // reader-recommend request.
        BookManager.getInstance().getBookWithNull(bookId, new BookOpenObserver(this, bookId, sourceTag, activity));
    }

    public int getContinueCount() {
        return continueCount;
    }

    /**
     * Runs only on first install, when the first-install book is not skipped and a user id exists;
     * success fills recommendBean for applyRemoteConfig.
     */
    public void fetchFirstInstallRecommend() {
        if (!SpData.isFirstInstall()) return;
        if (AppConst.skipFirstInstallBook) return;
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        RequestApiLib.getInstance().getFirstInstallRecommend(new BaseObserver<BookRecommendModel>() {
            @Override
            public void onNetSuccess(BookRecommendModel bookRecommendModel) {
                if (bookRecommendModel != null && bookRecommendModel.getRecommendBook() != null) {
                    recommendBean = bookRecommendModel.getRecommendBook();
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public final void registerTimeZoneTopic(String topic) {
        String timezoneStr = AppUtils.getTimeZoneConvertStr();
        AppUtils.registerTimeZoneTopic(timezoneStr, topic);
    }

    /**
     * Empty ids and "0" are ignored. Users whose stored origin is 5 first go through attribution,
     * then the book is always quick-opened with this id.
     */
    public void openBookById(String dbsBookId, boolean addBook) {
        if (TextUtils.isEmpty(dbsBookId) || TextUtils.equals(dbsBookId, "0"))
            return;

        int from = SpData.getUserFrom();
        AppConst.dbsBookId = dbsBookId;
        if (from == 5) {
            String readerFrom = "dbnzs";
            // readerFrom is "qdtjylq" when AppConst.paramType is "8" and "dbnzs" otherwise. The
            // same choice appears in handleDbsFailAsync and markDBSBookOpened.
            if (TextUtils.equals(AppConst.paramType, "8")) {
                readerFrom = "qdtjylq";
            }
            AttributeHelper.getHelper().attributeDbsBook(dbsBookId, AppConst.attributeSource, readerFrom, AppConst.paramType, from, new AttributeHelper.CallBack() {
                @Override
                public void onSuccess(String data) {
                    // After attribution, the stored direct-open book is read on a background
                    // thread and posted to dbsBookLiveData if it exists.
                    NRSchedulers.child(() -> loadDbsBook(dbsBookId));
                }

                @Override
                public void onBookSelected(String bookId) {

                }

                private void loadDbsBook(String dbsBookId) {
                    Book dbsBook = DBUtils.getBookInstance().findDBSInfo(dbsBookId);
                    if (dbsBook != null) {
                        dbsBookLiveData.postValue(dbsBook);
                    }
                }
            });
        }
        BookLoader.getInstance().quickOpenBook(dbsBookId, true, addBook,
                SpData.getUserFrom(), new BookLoader.QuickOpenBookListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String bookId, Chapter chapter) {
                        // Both outcomes continue on background threads: success records the opened
                        // book and its chapter, failure logs the fail state.
                        saveQuickOpenAsync(bookId, chapter);
                    }

                    @Override
                    public void onError(String bookId) {
                        handleDbsFailAsync(dbsBookId);
                    }

                });
    }

    public void fetchInitBooks() {
        RequestApiLib.getInstance().getInitBooks(new BaseObserver<InnerModel>() {
            @Override
            public void onNetSuccess(InnerModel innerModel) {
                // The whole response is stored as JSON before InitBookManager.init, which runs
                // after the store.
                SpData.setBookInitList(new Gson().toJson(innerModel));
                InitBookManager.init();
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void fetchGSInitBooks() {
        RequestApiLib.getInstance().getGSInitBooks(new BaseObserver<InnerModel>() {

            @Override
            public void onNetSuccess(InnerModel innerModel) {
                // Same flow as fetchInitBooks, using the GS list and GSInitBookManager.
                SpData.saveGSBookInitList(new Gson().toJson(innerModel));
                GSInitBookManager.init();
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Moves updateBookInfo and its database reads off the calling thread.
     */
    public final void updateBookAsync(String bookId, int chapterListVersion, Book currentBook) {
        NRSchedulers.child(() -> updateBookInfo(bookId, chapterListVersion, currentBook));
    }

    /**
     * Subscribes to the origin topic unless the channel flag or the origin flag is already set;
     * only a successful subscription sets the origin flag.
     */
    public void subscribeOriginTopic() {
        if (!SpData.getFCMTopicOriginTimeZone()) {
            registerTimeZoneTopic("topic_android_origin");
        }

        if (SpData.getFCMTopicChannel()) return;

        if (SpData.getFCMTopicOrigin()) return;

        FirebaseMessaging.getInstance().subscribeToTopic("topic_android_origin")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            SpData.setFCMTopicOrigin(true);
                        }
                    }
                });
    }

    /**
     * A refresh with an empty chapter list is ignored before any thread hop.
     */
    public final void refreshChaptersAsync(String bookId, ChapterRefreshInfo chapterRefreshInfo) {

        if (ListUtils.isEmpty(chapterRefreshInfo.getChapterList())) return;

        NRSchedulers.child(() -> refreshChapterContent(bookId, chapterRefreshInfo));
    }

    /**
     * If the book exists locally, its read-from info and paramType are saved and state "4" is
     * logged; otherwise state "5" is logged. Both go to NRLog and SensorLog.
     */
    public final void handleDbsFailAsync(String dbsId) {
        NRSchedulers.child(() -> {
            String readerFrom = "dbnzs";
            if (TextUtils.equals(AppConst.paramType, "8")) {
                readerFrom = "qdtjylq";
            }
            Book book = DBUtils.getBookInstance().findBookInfo(dbsId);
            if (book != null) {
                String readerFromInfo = GHUtils.getGhInfo(readerFrom, readerFrom, "singleBook", "0",
                        "zone_nzs", "singleBook", "0", dbsId, book.bookName, "0",
                        "BOOK").toString();

                DBUtils.getBookInstance().updateDBBookReadFrom(dbsId, readerFromInfo, AppConst.paramType);
                NRLog.getInstance().logAdEventTimed(dbsId, "4", "");
                SensorLog.getInstance().hwdbs(dbsId, "4", AppConst.paramType);
            } else {
                NRLog.getInstance().logAdEventTimed(dbsId, "5", "");
                SensorLog.getInstance().hwdbs(dbsId, "5", AppConst.paramType);
            }
        });
    }

    public final void saveQuickOpenAsync(String bookId, Chapter chapter) {
        NRSchedulers.child(() -> markDBSBookOpened(bookId, chapter));

    }

    /**
     * A successful response goes straight to applyRemoteConfig on the callback's thread; errors
     * change nothing.
     */
    public final void fetchRemoteConfig(List<String> keys) {
        RequestApiLib.getInstance().getCustomConfig(keys, new BaseObserver<ConfigInfo>() {
            @Override
            public void onNetSuccess(ConfigInfo configInfo) {
                applyRemoteConfig(configInfo);
            }

            @Override
            public void onNetError(int errorCode, String msg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Dialog activities are fetched if none was ever shown, or if at least 30 minutes (1800000 ms)
     * have passed since the last one.
     */
    public void showDialogIfDue() {
        long lastShowTime = SpData.getLeastDialogTime();
        if (lastShowTime == 0 || System.currentTimeMillis() - lastShowTime >= 30 * 60 * 1000) {
            fetchDialogActivities();
        }
    }

    /**
     * Skips an empty book id or a chapter id of 0, then checks the chapter on a background thread.
     */
    public void resetChapterAsync(String bookId, Long chapterId) {
        if (TextUtils.isEmpty(bookId)) return;
        if (chapterId == 0L) return;
        NRSchedulers.child(() -> reloadChapterContent(bookId, chapterId));
    }

    public void disposePending() {
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
    }

    /**
     * Reports one background interval in whole seconds: a start of 10000 and a now of 75000 report
     * 65. backgroundStartTime is then reset to 0, which blocks another report until it is set
     * again.
     */
    public void logAppUsage() {
        if (AppContext.getInstance().pendingBackgroundReport && AppContext.getInstance().backgroundStartTime > 0) {
            long now = SystemClock.elapsedRealtime();
            logActiveDuration(AppContext.getInstance().backgroundStartTime,
                    now,
                    (now - AppContext.getInstance().backgroundStartTime) / 1000);
            AppContext.getInstance().backgroundStartTime = 0;
        }
    }


    public MutableLiveData<DialogActivityModel> getDialogLiveData() {
        return dialogLiveData;
    }

    /**
     * Keeps a JSON list of chapter ids read today in SpData, and adds an id only if the list does
     * not already contain it.
     */
    public final void saveReadChapterIdAsync(String chapterId) {
        NRSchedulers.child(() -> {
            try {
                String haveReadCids = SpData.getHaveReadCidDay();
                List<String> haveReadCidList = null;
                if (!TextUtils.isEmpty(haveReadCids)) {
                    haveReadCidList = JsonUtils.getList(haveReadCids, String.class);
                    // A list already holding the id is written back unchanged. An empty or
                    // unparsable list is replaced by a new one-element list.
                    if (!ListUtils.isEmpty(haveReadCidList) && !haveReadCidList.contains(chapterId)) {
                        haveReadCidList.add(chapterId);
                    } else if (ListUtils.isEmpty(haveReadCidList)) {
                        haveReadCidList = new ArrayList<>();
                        haveReadCidList.add(chapterId);
                    }
                } else {
                    haveReadCidList = new ArrayList<>();
                    haveReadCidList.add(chapterId);
                }

                SpData.setHaveReadCidDay(JsonUtils.toString(haveReadCidList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void fetchAppConf() {
        RequestApiLib.getInstance().getAppConf(new BaseObserver<AppConfModel>() {
            @Override
            public void onNetSuccess(AppConfModel appConfModel) {
                if (appConfModel != null) {
                    SpData.setEnableTaskCenter(appConfModel.isTaskCenter());
                    RxBus.getDefault().post(new BusEvent(10020, SpData.getSignAward()));
                    SpData.setEnableReqNotifyPermDialog(appConfModel.isPopupConfig());
                    SpData.setEnableIncentiveVideo(appConfModel.isIncentiveVideo());
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Downloads the splash image in the background and saves it under the logo path, named by the
     * last part of its URL. Expired splashes, and splashes whose timing and image file already
     * match the saved one, are skipped.
     */
    public void cacheSplashImage(DialogActivityModel.Info info, List<DialogActivityModel.Info> splashList, BaseActivity activity) {
        if (info == null || TextUtils.isEmpty(info.getImg()))
            return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // 缓存图片
                String preShowStartupStr = "";
                if (splashList != null)
                    preShowStartupStr = JsonUtils.toString(splashList);

                long startTimeData = info.getStartTime();
                int skipSeconds = info.getSkipTime();
                long endTimeData = info.getEndTime();
                long currentTime = System.currentTimeMillis();

                String activityImg = info.getImg();
                String suffix = activityImg.substring(activityImg.lastIndexOf("/") + 1);
                String pageImgPath = FileUtils.getLogoPath() + suffix;
                File pageImgPathFile = new File(pageImgPath);

                // 如果启动页配置信息不为空，且要展示的启动页的
                // 开始时间、跳过时间、结束时间和已经保存的配置信息一致，同时原来图片已存在，则不需要重新下载
                if (!TextUtils.isEmpty(SpData.getSplashJson())) {
                    DialogActivityModel.Info oldSplash = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);
                    // A match needs the same skip, start and end times, an existing file, and the
                    // same saved image path.
                    if (oldSplash.getSkipTime() == skipSeconds && startTimeData == oldSplash.getStartTime() && endTimeData == oldSplash.getEndTime()
                            && pageImgPathFile.exists() && pageImgPath.equals(oldSplash.getImgPath())) {
                        return;
                    }
                }

                // 已过结束时间不再显示
                if (endTimeData < currentTime) {
                    return;
                }

                // Any old file at the target path is deleted before the download, and the path is
                // stored in info so the saved JSON points to it.
                if (FileUtils.fileExists(pageImgPath)) {
                    FileUtils.delete(pageImgPath);
                }
                info.setImgPath(pageImgPath);
                String imgUrl = activityImg;
                DialogActivityModel.Info splash = info;
                String splashInit = preShowStartupStr;
                Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        File imgFile = ImageLoaderUtils.with(activity).getImageFile(imgUrl);
                        if (imgFile == null) {
                            // A missing image file goes to tryOnError, and onError ignores it.
                            e.tryOnError(new NullPointerException());
                        } else {
                            e.onNext(imgFile);
                        }
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so disposePending can cancel the download.
                        pendingDisposable = d;
                    }

                    @Override
                    public void onNext(File value) {
                        if (value == null) {
                            return;
                        }
                        File finalImgFile = value;
                        NRSchedulers.child(new Runnable() {
                            @Override
                            public void run() {
                                File dir = new File(FileUtils.getLogoPath());
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                File destLogoFile = new File(pageImgPath);
                                try {
                                    // If the copy fails, the partial file is removed and the
                                    // splash JSON is not updated, so the next call tries again.
                                    FileUtils.copyFileTo(finalImgFile, destLogoFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    FileUtils.delete(pageImgPath);
                                    return;
                                }

                                // The splash info and the full splash list are saved only after
                                // the image is in place.
                                SpData.setSplashJson(new Gson().toJson(splash));
                                SpData.setSplashJsonNotMatch(splashInit);
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });
    }

    /**
     * Membership is switched off before the request, and an empty configSwitch response keeps it
     * off. Without a user id nothing is requested.
     */
    public void fetchConfigList() {
        SpData.setOpenMember(false);
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        List<String> configKeys = new ArrayList<>();
        configKeys.add("baseUrl");
        configKeys.add("textGroup");
        configKeys.add("configSwitch");
        configKeys.add("configAutoRecommend");
        configKeys.add("confTopUp");
        configKeys.add("configEntrance");
        configKeys.add("configVoice");
        configKeys.add("configExitRecommend");
        configKeys.add("configPurchaseReport");
        // loginTip is requested only when not logged in. forceBook is requested only on first
        // install when neither skip flag is set.
        if (!SpData.getLoginStatus()) {
            configKeys.add("loginTip");
        }
        if (SpData.isFirstInstall()) {
            if (!AppConst.skipFirstInstallBook && !AppConst.skipForceBook) {
                configKeys.add("forceBook");
            }
        }
        fetchRemoteConfig(configKeys);
    }

    /**
     * The tracking logs get the one-based index, but the server request gets the raw index. The
     * read chapter id is also saved for the day.
     */
    public void reportReadTime(String bookId, long currentChapterId, int index, long eventTime, String subtitle, long progress, String type, String firstChapterType, double percentage, long preloadGt0, String preloadCid, long endTime, double preloadVoice) {
        trackReaderTime(bookId, currentChapterId, index + 1, eventTime, subtitle, progress, type, firstChapterType, percentage, preloadGt0, preloadCid, endTime, preloadVoice);
        saveReadChapterIdAsync(currentChapterId + "");
        RequestApiLib.getInstance().reportReadTime(bookId, currentChapterId, index, eventTime, new BaseObserver() {
            @Override
            public void onNetSuccess(Object data) {
            }

            @Override
            public void onNetError(int code, String msg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }


    public ContinueBook getContinueBook() {
        return continueBook;
    }

    public void publishClustersToEntertainment(Context activity) {
        // Scheduling runs only when the Engage service check succeeds.
        GoodFMPublishClustersHelper.Companion.getInstance().checkServiceAvailable().addOnCompleteListener(task -> enqueuePublishWork(activity, task));
    }

    public MutableLiveData<String> getFinalRemindUrlLiveData() {
        return finalRemindUrlLiveData;
    }

    public void setPlayerViewModel(AppPlayerViewModel viewModel) {
        playerViewModel = viewModel;
    }

    public long getContinueTime() {
        return continueTime;
    }

    public void setContinueState(ContinueBook book, long time, int index, int count) {
        continueBook = book;
        continueTime = time;
        continueIndex = index;
        continueCount = count;
    }

    public int getContinueIndex() {
        return continueIndex;
    }


    // 保存阅读进度
    public void updateCatalogAsync(BaseActivity activity, String bookId, long catalogId, int index, long playDuration) {
        // saveReadProgress runs on a background thread; note the different argument order of the
        // two methods.
        NRSchedulers.child(() -> saveReadProgress(bookId, catalogId, activity, playDuration, index));
    }

    public void fetchChapterList(String bookId, int version, boolean isFirst) {
        // Requests the whole chapter list, with a count of 0 and a starting id of 0. A non-empty
        // list is merged with the version and the first-load flag; showLimitDiscount is stored for
        // any non-null response.
        RequestApiLib.getInstance().getChapterList(bookId, 0, 0L, new BaseObserver<ChapterListInfo>() {
            @Override
            public void onNetSuccess(ChapterListInfo chapterListInfo) {
                if (chapterListInfo != null) {
                    if (!ListUtils.isEmpty(chapterListInfo.list)) {
                        DBUtils.getChapterInstance().dealAllChapterUpdate(bookId, chapterListInfo.list, version, isFirst);
                    }
                    SpData.setShowLimitDiscount(chapterListInfo.showLimitDiscount);
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Subscribes to topic_all and topic_android when their flags are unset. Each flag is set only
     * on success, so failures are retried on the next call. The time-zone variants are registered
     * separately.
     */
    public void subscribeAllTopics() {
        // 订阅FCM
        if (!SpData.getFCMTopicAll()) {
            // 订阅fcm
            FirebaseMessaging.getInstance().subscribeToTopic("topic_all")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                SpData.setFCMTopicAll(true);
                            }
                        }
                    });
        }

        if (!SpData.getFCMTopicAndroid()) {
            // 订阅fcm
            FirebaseMessaging.getInstance().subscribeToTopic("topic_android")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                SpData.setFCMTopicAndroid(true);
                            }
                        }
                    });
        }

        if (!SpData.getFCMTopicAllTimeZone()) {
            registerTimeZoneTopic("topic_all");
        }

        if (!SpData.getFCMTopicAndroidTimeZone()) {
            registerTimeZoneTopic("topic_android");
        }
    }

    /**
     * Returns the book's current chapter, or its first chapter when the current one is not stored;
     * it returns null if neither is found.
     */
    public final Chapter findDefaultChapter(Book book) {
        Chapter lastChapter = DBUtils.getChapterInstance().findChapterInfo(book.bookId, book.currentCatalogId);
        if (lastChapter == null) {
            lastChapter = DBUtils.getChapterInstance().findFirstChapter(book.bookId);
        }

        return lastChapter;
    }

    /**
     * Sends book and chapter names and ids to the wearable as JSON on the main thread.
     */
    public void syncChapterToWear(Chapter chapter) {
        if (chapter == null) return;
        NRSchedulers.main(() -> {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("bookName", chapter.bookName);
            dataMap.put("chapterName", chapter.chapterName);
            dataMap.put("bookId", chapter.bookId);
            dataMap.put("chapterId", chapter.id.toString());
            MobileDataLayerUtils.INSTANCE.sendPlayerInfo(JsonUtils.toString(dataMap));
        });
    }


    public void fetchDialogActivities() {

        if (TextUtils.isEmpty(SpData.getUserId())) return;
        RequestApiLib.getInstance().getDialogActivity(new BaseObserver<DialogActivityModel>() {
            @Override
            public void onNetSuccess(DialogActivityModel dialogActivityModel) {
                if (dialogActivityModel == null || dialogActivityModel.getActivities() == null)
                    return;
                dialogLiveData.setValue(dialogActivityModel);
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                ErrorUtils.errorToast(errorCode, errorMsg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * The current position comes from PlayerManager; the total is playTime converted from seconds
     * to ms, so 120 gives 120000.
     */
    public void syncPlayerDurationToWear(Chapter chapter) {
        if (chapter == null) return;
        HashMap<String, Object> streamDurationMap = new HashMap<>();
        streamDurationMap.put("currentDuration", PlayerManager.getInstance().getCurrentPosition());
        streamDurationMap.put("totalDuration", (chapter.playTime) * 1000);
        MobileDataLayerUtils.INSTANCE.sendProgress(streamDurationMap);
    }


    /**
     * Runs on a background thread. A newer server chapter-list version triggers a full reload with
     * isFirst true. When that does not happen, a change in TTS, TTS source type or member flag
     * triggers a reload with isFirst false.
     */
    public final void updateBookInfo(String bookId, int chapterVersion, Book book) {
        Book currentBook = DBUtils.getBookInstance().findBookInfo(bookId);
        boolean needInit = false;
        if (currentBook != null && currentBook.chapterListVersion < chapterVersion) {
            fetchChapterList(bookId, chapterVersion, true);
            needInit = true;
        }
        if (book == null) return;
        // The player takes the new TTS and member values only when this book is the one it is
        // playing.
        if (TextUtils.equals(book.bookId, PlayerManager.getInstance().getCurrentBookId())) {
            PlayerManager.getInstance().setTts(book.getTts());
            PlayerManager.getInstance().setTtsRecommendSourceType(book.getTtsRecommendSourceType());
            // 缓存当前会员状态
            PlayerManager.getInstance().setMember(book.getMember());
        }

        if (currentBook != null && TextUtils.equals(book.bookId, currentBook.bookId)) {
            if (!needInit) {
                if (book.getTts() != currentBook.getTts()
                        || book.getTtsRecommendSourceType() != currentBook.getTtsRecommendSourceType()
                        || currentBook.getMember() != book.getMember()) {
                    // 音色或会员状态变化，重新拉取章节列表
                    fetchChapterList(book.bookId, book.chapterListVersion, false);
                }
            }

            // Member, TTS, unit and source type from the server are copied onto the stored book,
            // which keeps its own progress fields.
            currentBook.setMember(book.getMember());
            currentBook.setTts(book.getTts());
            currentBook.setUnit(book.getUnit());
            currentBook.setTtsRecommendSourceType(book.getTtsRecommendSourceType());

            DBUtils.getBookInstance().updateBook(currentBook);
        }
    }

    /**
     * Only a server content version newer than the local one deletes the listed chapter files and
     * saves the new version, so a repeated refresh for the same version does nothing.
     */
    public final void refreshChapterContent(String bookId, ChapterRefreshInfo chapterRefreshInfo) {
        Book currentBook = DBUtils.getBookInstance().findBookInfo(bookId);
        if (currentBook != null && currentBook.chapterContentVersion < chapterRefreshInfo.getChapterContentVersion()) {
            chapterIds = chapterRefreshInfo.getChapterList();
            BookLoader.getInstance().deleteChapterFiles(chapterRefreshInfo.getChapterList(), loadingLiveData, bookId);
            DBUtils.getBookInstance().updateChapterContentVersion(bookId, chapterRefreshInfo.getChapterContentVersion());
        }
    }

    /**
     * Marks the direct-open book as on the shelf with initStatus 4, its read-from info and
     * paramType. The opened chapter is saved as progress when given, then state "3" is logged.
     */
    public final void markDBSBookOpened(String bookId, Chapter chapter) {
        String readerFrom = "dbnzs";
        if (TextUtils.equals(AppConst.paramType, "8")) {
            readerFrom = "qdtjylq";
        }

        Book book = DBUtils.getBookInstance().findDBSInfo(bookId);
        if (book != null) {
            book.readerFrom = GHUtils.getGhInfo(readerFrom, readerFrom, "singleBook", "0",
                    "zone_nzs", "singleBook", "0", bookId, book.bookName, "0",
                    "BOOK").toString();
            book.initStatus = 4;
            book.isAddBook = 1;
            book.paramType = AppConst.paramType;
            if (chapter != null) {
                book.currentCatalogId = chapter.id;
                // chapterIndex is copied as chapter.index here, while saveReadProgress stores
                // index plus one.
                book.chapterIndex = chapter.index;
            }
            DBUtils.getBookInstance().updateBook(book);
            dbsBookLiveData.postValue(book);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("bookid", bookId);
        NRLog.getInstance().logEvent2(readerFrom, map);
        NRLog.getInstance().logAdEventTimed(bookId, "3", "");
        SensorLog.getInstance().hwdbs(bookId, "3", AppConst.paramType);

    }

    /**
     * Requests exit recommendations only while the remaining count is above 0 and the window end,
     * on the SystemClock.elapsedRealtime clock, is still ahead. Results go to the player's
     * historyRecords when a player view model is set.
     */
    public final void fetchExitRecommend() {
        // 退出控制 推荐
        int exitControlLeftNum = SpData.getExitControlLeftNum();
        long exitControlEndTime = SpData.getExitControlEndTime();
        if (exitControlLeftNum > 0 && exitControlEndTime > SystemClock.elapsedRealtime()) {
            // 请求推荐书籍
            RequestApiLib.getInstance().getExitRecommendBooks(new BaseObserver<BookRecommendModel>() {
                @Override
                public void onNetSuccess(BookRecommendModel bookRecommendModel) {
                    if (bookRecommendModel != null && !ListUtils.isEmpty(bookRecommendModel.getRecommendBooks()) && playerViewModel != null) {
                        playerViewModel.historyRecords.postValue(bookRecommendModel.getRecommendBooks());
                    }
                }

                @Override
                public void onNetError(int errorCode, String errorMsg) {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    rxManager.add(d);
                }
            });
        }
    }


    /**
     * Runs on a background thread. It builds the play-begin map and sends PlayerChapter at most
     * once per chapter in a row, then the Sensor begin event, then Adjust and Facebook milestones
     * for books with initStatus 4. Any exception is swallowed.
     */
    public final void logChapterBegin(Book book, long catalogId) {
        if (book == null) return;
        String bookId = book.bookId;
        String bookName = book.bookName;
        try {
            if (TextUtils.isEmpty(book.bookId) || catalogId == 0) return;
            Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(book.bookId, catalogId);
            if (chapter==null) return;
            // An empty enterWay is logged as "other", and it is cleared after the Sensor event so
            // a later chapter does not reuse it.
            if (TextUtils.isEmpty(AppConst.enterWay)) {
                AppConst.enterWay = "other";
            }

            String serialType = "ongoing";

            if (TextUtils.equals("Completed", book.writeStatus)) {
                serialType = "completed";
            }
            boolean isReadBook = false;
            if (book.hasRead != 1) {
                isReadBook = true;
            }

            // Chapter numbers in the events are one-based: index 0 is logged as 1.
            int index = chapter.index + 1;
            boolean isFirstRead = true;
            if (TextUtils.equals("0", chapter.isPlayed)) {
                isFirstRead = false;
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("reader_model", AppConst.readerModel);
            map.put("bid", bookId);
            map.put("cid", catalogId);
            map.put("isPay", chapter.charged);
            map.put("cidNum", index);
            map.put("readNum", SpData.getReadChapterNum() + "");
            map.put("consumeType", chapter.consumeType);
            map.put("speed", MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1f) + "X");
            map.put("encryptMode", SpData.SupportDrm());
            map.put("member", book.getMember() + "");
            map.put("subtitle", TextUtils.isEmpty(chapter.getSubtitle()) ? 0 : 1);
            map.put("imgUrls", !TextUtils.isEmpty(chapter.getImgUrls()));
            map.put("subtitles", TextUtils.isEmpty(chapter.getSubtitles()) ? 0 : 1);
            map.put("subtitles2", TextUtils.isEmpty(chapter.getSubtitles2()) ? 0 : 1);
            map.put("content", TextUtils.isEmpty(chapter.getContent()) ? 0 : 1);
            map.put("openSubtitles", SpData.isOpenSubtitles());
            map.put("playerOpenRead", SpData.openRead());

            // 神策埋点
            map.put("item_name", bookName);
            map.put("chapter_name", chapter.chapterName);
            map.put("chapter_word_number", chapter.wordNum);
            map.put("enter_way", AppConst.enterWay);
            map.put("serial_status", serialType);
            map.put("item_is_first_read", isReadBook);
            map.put("chapter_is_first_read", isFirstRead);
            map.put("is_first_time_read", SpData.isGlobalFirstBook());
            map.put("buy_way", chapter.buyWay);
            map.put("pay_way", chapter.payWay);
            map.put("isInBackground", AppConst.appInBackground);
            map.put("player_source", AppConst.playerSource);

            HashMap<String, Object> readerFrom = GHUtils.addReaderFrom(map, book.readerFrom);

            // 同一章节只打点一次
            if (lastLoggedChapterId != catalogId) {
                NRLog.getInstance().logPageView("PlayerChapter", readerFrom, null);
                readerFrom.put("member", book.getMember() == 1);

                NRTrackLog.INSTANCE.reportSensorOnly("PlayerChapter", readerFrom);
            }
            // Updated after the check, so the next call for the same catalog id skips the page
            // view but still sends the Sensor event.
            lastLoggedChapterId = catalogId;

            // 神策埋点，书籍播放
            SensorLog.getInstance().readChapterBegin(AppConst.readerModel, bookId, bookName, catalogId, index, chapter.chapterName,
                    chapter.wordNum, AppConst.enterWay, serialType, isReadBook, isFirstRead, chapter.buyWay, chapter.payWay);

            // 进入方式已经被使用掉
            AppConst.enterWay = "";

            // For initStatus 4 and free chapters, Adjust gets read_chapter events for chapters 1
            // to 10, and read_last_free when this chapter comes just before the first paid
            // chapter.
            if (book.initStatus == 4 && chapter.price <= 0) {
                if (index <= 10) {
                    AdjustLog.logReadChapterEvent("read_chapter_" + NumUtils.numToEnglish(index), bookId, catalogId + "", index);
                }
                // 判断是否是试看最后一章
                Chapter firstTollChapter = DBUtils.getChapterInstance().findFirstTollChapter(bookId);
                if (firstTollChapter != null && catalogId == firstTollChapter.prevChapterId) {
                    AdjustLog.logReadChapterEvent("read_last_free", bookId, catalogId + "", -1);
                }
            }


            // Facebook milestones apply only to books with initStatus 4 and a non-empty paramType
            // other than "8". Chapters above 30, and book-plus-catalog keys already found in the
            // saved upload events, stop here.
            if (book.initStatus == 4 && !TextUtils.isEmpty(book.paramType) && !TextUtils.equals("8", book.paramType)) {
                if (index > 30) {
                    return;
                }

                String uploadEvent = bookId + catalogId;
                if (SpData.getUploadEvent().contains(uploadEvent)) {
                    return;
                }

                // Only chapters 3, 5, 7 and 10 send reader_ events. After sending, "&" plus the
                // key is passed to saveUploadEvent so the contains check can skip it later.
                if (index == 3 || index == 5 || index == 7 || index == 10) {
                    String numToEnglish = "reader_" + NumUtils.numToEnglish(index);
                    if (!TextUtils.isEmpty(numToEnglish)) {
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("bookId", bookId);
                        eventMap.put("chapterId", String.valueOf(catalogId));
                        eventMap.put("paramType", book.paramType);
                        reportFacebookEvent(numToEnglish, eventMap);

                        StringBuilder uploads = new StringBuilder();
                        uploads.append("&").append(uploadEvent);
                        SpData.saveUploadEvent(uploads.toString());
                    }
                }
                // reader_last_free uses the same key with a "free" suffix.
                Chapter firstTollChapter = DBUtils.getChapterInstance().findFirstTollChapter(bookId);
                if (firstTollChapter != null && catalogId == firstTollChapter.prevChapterId) {
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("bookId", bookId);
                    eventMap.put("chapterId", String.valueOf(catalogId));
                    eventMap.put("paramType", book.paramType);
                    reportFacebookEvent("reader_last_free", eventMap);

                    StringBuilder uploads = new StringBuilder();
                    uploads.append("&").append(uploadEvent).append("free");
                    SpData.saveUploadEvent(uploads.toString());
                }
            }


        } catch (Exception ex) {
        }
    }
}
