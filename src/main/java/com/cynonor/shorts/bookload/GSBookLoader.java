/*
 * Singleton loader that asks for chapter orders for books, stores the returned chapters in the
 * local database and queues them for saving. loadSingleChapter and preLoadChapter both turn the
 * book's readerFrom JSON into an extended parameter and call loadChapterOrder. The single path
 * hands the response to SingleChapterLoadCallback, while preloading writes the chapters itself and
 * pushes each one into DownloadQueue. DownloadQueue is one background consumer, started lazily by
 * enqueueDownload, that drains a blocking queue through saveAndDownloadChapter. quickOpenBook
 * separately pulls a book and its chapter list, upserts both and picks a chapter to start from.
 */
package com.cynonor.shorts.bookload;

import android.text.TextUtils;

import com.cynonor.goodfm.bookload.DownLoadFileManager;
import com.cynonor.goodfm.bookload.LoadResult;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.helper.BackFollowUserHelper;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.QuickBookModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.db.manager.GSBookManager;
import com.cynonor.shorts.helper.ContinuePlayHelper;
import com.cynonor.shorts.listener.GSPreLoadListener;
import com.cynonor.shorts.model.GSChapterOrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class GSBookLoader extends GSBaseLoader {


    /**
     * Shared by every enqueueDownload call; its own monitor guards its running flag.
     */
    public DownloadQueue downloadQueue = new DownloadQueue();                          //章节下载队列

    public DownLoadFileManager fileManager = new DownLoadFileManager();                 //文件管理


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    public static volatile GSBookLoader instance;

    public static GSBookLoader getInstance() {
        if (instance == null) {
            synchronized (GSBookLoader.class) {
                if (instance == null) {
                    instance = new GSBookLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 保存章节信息到数据库
     *
     * @param book
     * @param chapter
     * @param listener
     */
    public final void saveAndDownloadChapter(final Book book, final Chapter chapter, final DownLoadListener listener) {
        // All database work runs inside NRSchedulers.child, and the listener is called from inside
        // that Runnable rather than from the caller directly.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // A missing book or chapter, or an empty cdn, reports code 17 without touching the
                // database.
                if (book == null || chapter == null || TextUtils.isEmpty(chapter.cdn)) {
                    if (listener != null) {
                        listener.onResult(new LoadResult(17));
                    }
                    return;
                }

                Chapter findChapter = DBUtils.getGSChapterInstance().findChapterInfo(book.bookId,chapter.id);
                // A chapter not yet stored is inserted with isDownload "0" and then reaches the
                // final code-17 report; an existing row is merged below and reports code 1.
                if (findChapter == null) {
                    chapter.isDownload = "0";
                    DBUtils.getGSChapterInstance().insertChapter(chapter);
                } else {

                    // Only the order fields, cdn and playTime are copied from the incoming chapter
                    // and the row is marked charged; other stored fields such as read state and
                    // subtitles keep their values.
                    findChapter.isDownload = "0";

                    findChapter.charged = true;

                    findChapter.buyWay = chapter.buyWay;
                    findChapter.payWay = chapter.payWay;
                    findChapter.consumeType = chapter.consumeType;
                    findChapter.note = chapter.note;
                    findChapter.type = chapter.type;
                    findChapter.formatType = chapter.formatType;
                    findChapter.cdn = chapter.cdn;
                    findChapter.playTime = chapter.playTime;

                    DBUtils.getGSChapterInstance().updateChapter(findChapter);
                    LoadResult loadResult = new LoadResult(1);
                    if (listener != null) {
                        listener.onResult(loadResult);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onResult(new LoadResult(17));
                }
            }
        });
    }


    /**
     * 入队
     *
     * @param book
     * @param chapter
     */
    public final void enqueueDownload(Book book, Chapter chapter) {
        // Checking and starting under the queue's monitor, which isRunning and start also lock,
        // keeps two callers from launching two consumers; the enqueue itself takes no lock because
        // the queue and key set are concurrent.
        synchronized (downloadQueue) {
            if (!downloadQueue.isRunning()) {
                downloadQueue.start();
            }
        }
        downloadQueue.enqueue(new DownloadTask(book, chapter));
    }


    public interface DownLoadListener {
        void onResult(LoadResult result);
    }

    /**
     * 预加载
     *
     * @param bookId
     */

    public void preLoadChapterAsync(final String bookId, final long chapterId, final GSPreLoadListener listener) {
        // Non-positive ids are dropped and the listener is never called.
        if (chapterId <= 0) {
            return;
        }
        NRSchedulers.child(() -> preLoadChapter(bookId, chapterId, listener));
    }

    public final void preLoadChapter(String bookId, long catalogId, GSPreLoadListener listener) {
        Book bookInfo = GSBookManager.getInstance().findBookInfo(bookId);
        if (bookInfo == null) {
            return;
        }

        Chapter chapter = DBUtils.getGSChapterInstance().findChapterInfo(bookId, catalogId);
        // No request is made when the chapter is unknown locally or already playable.
        if (chapter == null || chapter.isGSAvailable()) {
            return;
        }

        List<Long> chapterIds = new ArrayList<>();
        chapterIds.add(catalogId);

        boolean autoUnLockState = SpData.getAutoPaySwitch();
        //从播放页 扩展参数需要拼上  unreal_book_id

        String extendParam = "";
        // readerFrom must parse as a JSON object; on a parse error extendParam stays empty and the
        // order is still sent.
        if (!TextUtils.isEmpty(bookInfo.readerFrom)) {
            try {
                JSONObject extendParamJson = new JSONObject(bookInfo.readerFrom);
                extendParamJson.put("from", "PLAYER");
                extendParamJson.put("unreal_book_id", bookInfo.unrealBookId);
                extendParam = extendParamJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.d("XXXX====> preLoadWithRetry: catalogId = " + catalogId + " (HttpLog)");
        loadChapterOrder(bookInfo.bookName, bookInfo.bookId, chapterIds.size(), chapterIds, autoUnLockState, false, false, extendParam, true,
                new LoadChapterAndOrderListener() {
                    @Override
                    public void onStart() {
                    }

                    // Start and error callbacks do nothing, so a failed preload leaves the
                    // GSPreLoadListener uncalled.
                    @Override
                    public void onError(int errorCode, String message) {
                    }

                    @Override
                    public void onSuccess(GSChapterOrderInfo data) {
                        if (data != null) {
                            int preLoadCount = data.preloadCount;
                            // The stored preload count is only overwritten by a positive value,
                            // whereas SingleChapterLoadCallback stores it as received.
                            if (preLoadCount > 0) {
                                SpData.setDzPayPreloadNum(preLoadCount);
                            }

                            if (data.orderInfo != null) {
                                SpData.setUserCoins(data.orderInfo.coins + "");
                                SpData.setUserBonus(data.orderInfo.bonus + "");
                            }

                            if (data.consumptionUnLock) {
                                ContinuePlayHelper.getHelper().saveContinueBookId(bookInfo.bookId);

                                LogUtils.e("XXXX====> 解锁：unlockSuccess 预加载消费 解锁成功");
                                ContinuePlayHelper.getHelper().markRefreshIfChanged(1, bookInfo.bookId);
                            }

                            if (!ListUtils.isEmpty(data.list)) {
                                logLoadTag("PreLoad size：" + data.list.size());

                                // Chapters are written to the database before the listener sees
                                // the first one, then every returned chapter is queued; keys
                                // already pending are skipped by DownloadQueue.
                                getInstance().upsertChapters(data.list, bookInfo.bookId, false);
                                if (listener != null) {
                                    listener.onPreLoad(data.list.get(0));
                                }

                                for (Chapter preloadChapter : data.list) {
                                    enqueueDownload(bookInfo, preloadChapter);
                                }

                            }
                        }
                    }
                });
    }



    public interface LoadPlayChapterListener {
        void onRedirect(long redirectId);
    }


    //请求章节order 返回的redirectId 大于0 时进行重定向

    public void requestRedirectChapter(String bookId,String extendParam ,long chapterId, LoadPlayChapterListener listener) {
        // Without a listener no request is sent.
        if (listener == null) {
            return;
        }
        List<Long> chapterIdList = new ArrayList<>();
        chapterIdList.add(chapterId);

        try {
            RequestApiLib.getInstance().loadChapterOrder(chapterIdList, extendParam, new BaseObserver<GSChapterOrderInfo>() {
                @Override
                public void onNetSuccess(GSChapterOrderInfo data) {
                    // Only a positive redirect id triggers the callback; network errors are
                    // ignored.
                    if (data != null && data.redirectChapterId > 0) {
                        listener.onRedirect(data.redirectChapterId);
                    }
                }

                @Override
                public void onNetError(int errorCode, String message) {
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or sending the request, not failures
            // reported through the observer.
            LogUtils.e("pay Exception---------------" + e.getMessage());
        }
    }


    /**
     * SingleChapterLoadCallback calls onLoadFinished on every successful response before choosing
     * among member expired, login required, order required and, once the chapter is saved,
     * onLoadSuccess or onLoadError.
     */
    public interface LoadSingleChapterListener {
        void onStart();

        void onLoadFinished();

        void onLoadError(int errorCode, String errorMsg);

        void onLoadSuccess(GSChapterOrderInfo orderInfo);

        void onMemberExpired();

        void onLoginRequired(GSChapterOrderInfo orderInfo);

        void onOrderRequired(GSChapterOrderInfo orderInfo);
    }


    /**
     * @param book        书籍信息
     * @param chapter     章节信息
     * @param autoUnlock  是否自动解锁
     * @param listener    加载回调
     */

    public void loadSingleChapter(Book book, Chapter chapter,
                                  boolean autoUnlock, boolean showLogin,
                                  boolean showDiamond, String from,
                                  boolean isAutoPlay, LoadSingleChapterListener listener) {
        // A null listener or book returns without any callback.
        if (listener == null) {
            return;
        }

        if (book == null) {
            return;
        }


        // A single-id list, so the count passed to loadChapterOrder is 1.
        List<Long> chapterIdList = new ArrayList<>();
        chapterIdList.add(chapter.id);

        //从播放页 扩展参数需要拼上  unreal_book_id

        String extendParam = "";
        // Same readerFrom merge as preloading, but "from" comes from the caller instead of the
        // fixed "PLAYER" value.
        if (!TextUtils.isEmpty(book.readerFrom)) {
            try {
                JSONObject extendParamJson = new JSONObject(book.readerFrom);
                extendParamJson.put("from", from);
                extendParamJson.put("unreal_book_id", book.unrealBookId);
                extendParam = extendParamJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //请求章节购买
        loadChapterOrder(book.bookName, book.bookId,
                chapterIdList.size(), chapterIdList, autoUnlock,
                showLogin, showDiamond, extendParam, false,
                new SingleChapterLoadCallback(this, listener, book, chapter));
    }

    public interface QuickOpenBookListener {
        void onStart();

        void onBookReady(String bookId, Chapter startChapter);

        void onQuickOpenError(String message);
    }

    public void quickOpenBook(String bookId, long chapterId, boolean checkBookType, int utype, QuickOpenBookListener listener) {
        if (listener == null) {
            return;
        }
        // onStart fires before validation, so an empty bookId still produces a start followed by
        // an error.
        listener.onStart();
        if (TextUtils.isEmpty(bookId)) {
            listener.onQuickOpenError("BookId为空");
            return;
        }
        RequestApiLib.getInstance().getQuickBook(bookId, chapterId, new BaseObserver<QuickBookModel>() {
            @Override
            public void onNetError(int errorCode, String message) {
                listener.onQuickOpenError("Quick open fail, code =  " + errorCode);
                LogUtils.d("XXX===> hwdbs utype = " + utype + ",  bookType = x");
                // With type checking on, code 997 adds a second error call after the generic one,
                // plus a pull-failure log with book type 0.
                if (checkBookType && (errorCode == 997)) {
                    listener.onQuickOpenError("uType不匹配");
                    NRTrackLog.logPullBookFail(bookId, 0L, 0, utype);
                }
            }

            @Override
            public void onNetSuccess(QuickBookModel data) {
                BackFollowUserHelper.handleQuickOpenEvent(data);
                // handleQuickOpenEvent has already run even when the response turns out to be
                // unusable.
                if (data == null || data.book == null || ListUtils.isEmpty(data.list)) {
                    logLoadTag("Book or chapter list is null");
                    listener.onQuickOpenError("Book or chapter list is null");
                    return;
                }

                LogUtils.d("XXX===> hwdbs utype = " + utype + ",  bookType = " + data.book.bookType
                        + ", bookId = " + data.book.bookId + ", book-displayLanguage = " + data.book.languageDisplay);
                // A book whose type differs from utype is rejected before anything is stored.
                if (checkBookType && (data.book.bookType != utype)) {
                    listener.onQuickOpenError("uType不匹配");
                    NRTrackLog.logPullBookFail(bookId, 0L, data.book.bookType, utype);
                    return;
                }


                // Only the requested chapter is checked: if it is free (price <= 0) and has no
                // cdn, the open fails.
                for (Chapter chapter : data.list) {
                    if (chapter != null && chapterId == chapter.id
                            && chapter.price <= 0 && TextUtils.isEmpty(chapter.cdn)) {
                        logLoadTag("Chapter content is null");
                        listener.onQuickOpenError("First Chapter content is null");
                        return;
                    }
                }


                String loadedBookId = data.book.bookId;
                Book book = DBUtils.getGSBookInstance().findBookInfo(loadedBookId);
                // New books take the response's list and content versions; existing books only
                // change unrealBookId, and only when a different non-empty one arrives.
                if (book == null) {
                    data.book.chapterListVersion = data.chapterListVersion;
                    data.book.chapterContentVersion = data.chapterContentVersion;
                    DBUtils.getGSBookInstance().insertBook(data.book);
                } else {
                    //更新本地化书籍信息的unrealBookId
                    String newUnrealBookId = data.book.unrealBookId;
                    if (!TextUtils.isEmpty(newUnrealBookId) && !TextUtils.equals(newUnrealBookId, book.unrealBookId)) {
                        book.unrealBookId = newUnrealBookId;
                        DBUtils.getGSBookInstance().updateBook(book);
                    }
                }

                List<Chapter> chapterList = data.list;

                //更新章节信息
                long lastChapterId = 0;
                for (int i = 0; i < chapterList.size(); i++) {
                    Chapter chapter = chapterList.get(i);
                    if (chapter != null) {
                        Chapter findChapter = DBUtils.getGSChapterInstance().findChapterInfo(loadedBookId, chapter.id);
                        if (findChapter == null) {
                            DBUtils.getGSChapterInstance().insertChapter(chapter);
                        } else {
                            findChapter.id = chapter.id;
                            findChapter.nextChapterId = chapter.nextChapterId;
                            findChapter.prevChapterId = chapter.prevChapterId;
                            findChapter.chapterName = chapter.chapterName;
                            findChapter.index = chapter.index;
                            findChapter.price = chapter.price;
                            findChapter.buyWay = chapter.buyWay;
                            findChapter.payWay = chapter.payWay;
                            findChapter.consumeType = chapter.consumeType;
                            findChapter.type = chapter.type;
                            findChapter.cdn = chapter.cdn;
                            // Read state changes only when the server reports "0", and subtitles
                            // only when non-empty, so local values survive otherwise.
                            if ("0".equals(chapter.isRead)) {
                                findChapter.isRead = chapter.isRead;
                            }


                            if (!TextUtils.isEmpty(chapter.subtitles)) {
                                findChapter.subtitles = chapter.subtitles;
                            }


                            findChapter.charged = chapter.charged;
                            DBUtils.getGSChapterInstance().updateChapter(findChapter);
                        }
                        // Tracks the last chapter in list order that has a cdn; e.g. chapters 10
                        // and 11 with cdn and 12 without give 11.
                        if (!TextUtils.isEmpty(chapter.cdn)) {
                            lastChapterId = chapter.id;
                        }
                    }
                }

                // Reads back the chapter just upserted; despite its name it is the last chapter
                // with a cdn.
                Chapter firstChapter = DBUtils.getGSChapterInstance().findChapterInfo(loadedBookId, lastChapterId);
                if (firstChapter == null) {

                    //重试获取可以播放的章节
                    if (chapterId > 0) {
                        // With no playable chapter for a specific id, the open is retried with
                        // chapter id 0; the retry cannot recurse again because its chapterId is 0.
                        quickOpenBook(bookId, 0, checkBookType, utype, listener);
                        return;
                    }
                    listener.onQuickOpenError("Chapter cdn is null");
                    return;
                }

                listener.onBookReady(loadedBookId, firstChapter);


            }
        });
    }


    public static class DownloadTask {
        public Book book;
        public Chapter chapter;

        public DownloadTask(Book book, Chapter chapter) {
            this.book = book;
            this.chapter = chapter;
        }

        public String getKey() {
            // Key that joins book and chapter ids for deduplication, e.g. book "b7" with chapter
            // 42 gives "b7+42".
            return book.bookId + "+" + chapter.id;
        }
    }

    /**
     * Single consumer that turns queued tasks into saveAndDownloadChapter calls.
     */
    public class DownloadQueue implements Runnable {
        public BlockingQueue<DownloadTask> taskQueue = new LinkedBlockingQueue<>();
        public volatile boolean running = false;

        public DownloadTask currentTask;
        /**
         * Keys of tasks queued and not yet handed off; concurrent so enqueue needs no lock.
         */
        public Set<String> pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());

        public void enqueue(DownloadTask task) {
            String key = task.getKey();
            // add returns false for a key that is already pending, so the duplicate task is
            // dropped.
            if (pendingKeys.add(key)) {
                try {
                    taskQueue.put(task);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public boolean isRunning() {
            synchronized (this) {
                return running;
            }

        }

        public void start() {
            synchronized (this) {
                // Scheduling the consumer and setting running both happen under the monitor that
                // isRunning also takes.
                NRSchedulers.child(this);
                running = true;
            }
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // take blocks until a task arrives, so an empty queue makes the loop wait
                    // rather than exit.
                    currentTask = taskQueue.take();
                    if (currentTask == null) {
                        return;
                    }

                    // The result is ignored, and the key is cleared as soon as
                    // saveAndDownloadChapter returns after passing its work to NRSchedulers.child,
                    // so later enqueues of the same chapter are accepted again.
                    saveAndDownloadChapter(currentTask.book, currentTask.chapter, new DownLoadListener() {
                        @Override
                        public void onResult(LoadResult result) {

                        }
                    });
                    pendingKeys.remove(currentTask.getKey());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including interruption of take, ends the loop and clears running,
                // so the next enqueueDownload starts a new consumer.
                synchronized (this) {
                    running = false;
                }
            }
        }
    }


}
