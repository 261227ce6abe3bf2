/*
 * Loads and unlocks book chapters through a lazily created singleton that hands each request to a
 * worker thread via NRSchedulers.child and answers through the listener interfaces declared at the
 * end. Single-chapter and ordered-chapter loads are wrapped in task objects. Those tasks call back
 * into BaseLoader request methods and, on success, into saveChapterContent, which merges a server
 * chapter into the local chapter table. Play-count refresh and quick book opening first call
 * RequestApiLib, then write the results to the database on an RxJava io thread and report on the
 * main thread.
 */
package com.cynonor.goodfm.bookload;

import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.model.BatchPurchaseInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.ChapterPlayCountModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class BookLoader extends BaseLoader {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed loader.
     */
    public volatile static BookLoader instance;

    public BulkLoadWorker bulkLoadWorker = new BulkLoadWorker();

    public DownLoadFileManager downLoadFileManager = new DownLoadFileManager();

    /**
     * The unsynchronized first check keeps the common path lock-free. The second check inside the
     * lock stops two threads that both saw null from each creating a loader.
     */
    public static BookLoader getInstance() {
        if (instance == null) {
            synchronized (BookLoader.class) {
                if (instance == null) {
                    instance = new BookLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a batch purchase on a worker thread. A null listener drops the call without any
     * request. A book whose isCanShow() is false gets onStop and no request. book must be
     * non-null, because isCanShow is called on it directly.
     */
    public void batchPurchaseChapters(Book book, String lastChapterId, boolean isNeedUnlock, String readerFrom, boolean isPreView, BatchPurchaseChaptersListener listener) {
        if (listener == null) {
            return;
        }
        if (!book.isCanShow()) {
            listener.onStop();
            return;
        }
        // lastChapterId lands in batchPurchaseInternal's second parameter, which that method
        // forwards unchanged as the first argument of requestBatchPurchase.
        NRSchedulers.child(() -> batchPurchaseInternal(book, lastChapterId, isNeedUnlock, readerFrom, isPreView, listener));
    }

    /**
     * Merges one server chapter into the local chapter table on a worker thread, looking it up by
     * book.bookId and chapter.id. A null book or chapter, or an empty cdn, produces a LoadResult
     * with code 17 and writes nothing. Otherwise the row is inserted or updated and the listener
     * gets code 1. A null listener is tolerated on both paths.
     */
    public final void saveChapterContent(Book book, Chapter chapter, String readerModel, DownLoadListener listener) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                if (book == null || chapter == null || TextUtils.isEmpty(chapter.getCdn())) {
                    if (listener != null) {
                        listener.onLoaded(new LoadResult(17));
                    }
                    return;
                }

                Chapter localChapter = DBUtils.getChapterInstance().findChapterInfo(book.bookId, chapter.id);
                // A chapter not yet stored is inserted as the server object itself, marked as
                // downloaded and played, and stamped with the book's name and cover.
                if (localChapter == null) {
                    chapter.isDownload = "1";
                    chapter.isPlayed = "1";
                    chapter.bookName = book.bookName;
                    chapter.cover = book.cover;
                    DBUtils.getChapterInstance().insertChapter(chapter);
                } else {
                    localChapter.isDownload = "1";
                    localChapter.buyWay = chapter.buyWay;
                    localChapter.setPromptVoicePath(chapter.getPromptVoicePath());
                    localChapter.setClear(chapter.getClear());
                    localChapter.setContent(chapter.getContent());
                    localChapter.setSubtitles(chapter.getSubtitles());
                    localChapter.setSubtitles2(chapter.getSubtitles2());
                    localChapter.setCdn(chapter.getCdn());
                    localChapter.setCdn2(chapter.getCdn2());
                    //保存成功后，清空defaultId
                    localChapter.setDefaultId("");
                    localChapter.charged = chapter.charged;
                    localChapter.playTime = chapter.playTime;
                    // readerModel, payWay and consumeType are replaced only when the server
                    // reports a nonzero consumeType, so a zero leaves the stored payment state
                    // intact.
                    if (chapter.consumeType != 0) {
                        localChapter.setReaderModel(readerModel);
                        localChapter.payWay = chapter.payWay;
                        localChapter.consumeType = chapter.consumeType;
                    }
                    DBUtils.getChapterInstance().updateChapter(localChapter);
                }
                onMessage("章节加载内容成功");
                LoadResult loadResult = new LoadResult(1);
                if (listener != null) {
                    listener.onLoaded(loadResult);
                }
            }
        });
    }

    /**
     * Passes a null listener, so the stored chapters are updated but nobody is notified.
     */
    public void refreshPlayCount(String bookId, long lastChapterId, int latestChaptersNum) {

        refreshPlayCountWithCallback(bookId, lastChapterId, latestChaptersNum, null);
    }

    /**
     * 刷新播放次数并回调最新章节列表
     */
    public void refreshPlayCountWithCallback(String bookId, long lastChapterId, int latestChaptersNum, GetChapterListInfoListener listener) {
        // An empty bookId returns without a request. Network failures, a null model and an empty
        // list are all swallowed, so the listener is called only on success, on the main thread,
        // with a map keyed by chapter id.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        RequestApiLib.getInstance().getChapterPlayCount(bookId, lastChapterId, latestChaptersNum, new BaseObserver<ChapterPlayCountModel>() {
            @Override
            public void onNetSuccess(ChapterPlayCountModel model) {
                Single.create(new SingleOnSubscribe<HashMap<Long, Chapter>>() {
                    @Override
                    public void subscribe(SingleEmitter<HashMap<Long, Chapter>> emitter) throws Exception {
                        // This error goes to the onError below, which does nothing, so the
                        // listener is never called for an empty reply.
                        if (model == null || !ListUtils.isNotEmpty(model.getList())) {
                            emitter.onError(new NullPointerException());
                        } else {
                            HashMap<Long, Chapter> chapterMap = new HashMap<>();
                            for (int i = 0; i < model.getList().size(); i++) {
                                Chapter serviceChapter = model.getList().get(i);
                                if (serviceChapter != null) {
                                    Chapter localChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, serviceChapter.id);
                                    // Chapters the server returns but that are not stored locally
                                    // are neither inserted nor put in the map. Example: the server
                                    // returns ids 5, 6 and 7 and only 5 and 7 are stored, so the
                                    // map holds keys 5 and 7.
                                    if (localChapter != null) {
                                        localChapter.setPlayCount(serviceChapter.getPlayCount());
                                        localChapter.setPlayCountDisplay(serviceChapter.getPlayCountDisplay());
                                        localChapter.setOriginalPrice(serviceChapter.getOriginalPrice());
                                        localChapter.setReductionRatio(serviceChapter.getReductionRatio());
                                        localChapter.setPrice(serviceChapter.getPrice());
                                        chapterMap.put(serviceChapter.id, localChapter);
                                        DBUtils.getChapterInstance().updateChapter(localChapter);
                                    }
                                }
                            }
                            emitter.onSuccess(chapterMap);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<HashMap<Long, Chapter>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(HashMap<Long, Chapter> chapterMap) {
                                if (listener != null) {
                                    listener.onChapterListLoaded(chapterMap);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }

            @Override
            public void onNetError(int errorCode, String message) {

            }
        });
    }

    /**
     * Builds the JSON extras for a batch purchase and forwards the request to
     * requestBatchPurchase, relaying onStart, onError and onBatchInfo. The extras are: the reader
     * source from book.readerFrom (empty when null), the unlock scene under read_scene, and the
     * push info for book.bookId when there is any. onStop is never sent from here. listener must
     * be non-null, which batchPurchaseChapters ensures.
     */
    public final void batchPurchaseInternal(Book book, String bookId, boolean isNeedUnlock, String readerFrom,
                                            boolean isPreView, BatchPurchaseChaptersListener listener) {
        String bookReaderFrom = StringUtil.getDefaultWhitNull(book.readerFrom, "");
        HashMap<String, Object> params = GHUtils.addReaderFrom(new HashMap<>(), bookReaderFrom);
        params.put("read_scene", AppConst.getUnlockScene());

        //添加上是否为push书籍
        HashMap<String, Object> bookPushInfo = GHUtils.getBookPushInfo(book.bookId);
        if (bookPushInfo != null) {
            GHUtils.resetExtJson(params, bookPushInfo);
        }

        String jsonParams = JsonUtils.toString(params);

        requestBatchPurchase(bookId, isNeedUnlock, jsonParams, readerFrom, isPreView, new BatchChaptersAndOrderListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onSuccess(BatchPurchaseInfo batchPurchaseInfo) {
                listener.onBatchInfo(batchPurchaseInfo);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }
        });
    }

    /**
     * 章节播放下单流程
     */
    public void loadChapterWithOrder(Book book, long chapterId, int totalNum, String readerModel, LoadSingleChapterListener listener) {
        // Unlike loadSingleChapter, a null book is also answered with onStop instead of failing.
        // totalNum is handed to the task as its index.
        if (listener == null) {
            return;
        }

        if (book == null || !book.isCanShow()) {
            listener.onStop();
            return;
        }
        NRSchedulers.child(new OrderedChapterLoadTask(BookLoader.this, book, totalNum, chapterId, readerModel, listener));
    }

    /**
     * Runs the order request and first-chapter save in SingleChapterUnlockTask on a worker thread.
     * A null listener drops the call, and a book that cannot be shown gets onStop. book must be
     * non-null here.
     */
    public void loadSingleChapter(Book book, Chapter chapter, boolean isNeedLogin, boolean isNeedUnlock,
                                  String readerModel, boolean isOnlyOrder, int showTipPage, LoadSingleChapterListener listener) {
        if (listener == null) {
            return;
        }
        if (!book.isCanShow()) {
            listener.onStop();
            return;
        }

        NRSchedulers.child(new SingleChapterUnlockTask(BookLoader.this, chapter, book, isNeedLogin, isNeedUnlock, readerModel, isOnlyOrder, showTipPage, listener));
    }


    /**
     * 闪电打开书籍
     */
    public void quickOpenBook(String bookId, boolean isPreView, boolean checkType, int uType, QuickOpenBookListener listener) {

        // With a null listener nothing happens, not even onStart.
        if (listener == null) {
            return;
        }

        // onStart() is sent before the bookId is checked, so an empty id yields onStart() followed
        // by onError().
        listener.onStart();
        if (TextUtils.isEmpty(bookId)) {
            listener.onError("BookId为空");
            return;
        }

        // QuickOpenObserver validates the reply, stores the book and its chapters, and ends with
        // either listener.onSuccess or listener.onError.
        RequestApiLib.getInstance().getQuickBookTip(bookId, isPreView, new QuickOpenObserver(this, listener, uType, checkType, bookId));
    }

    /**
     * Stores the server's auto-pay flag for a book on a worker thread. The update is skipped when
     * the book is not stored locally or already holds the same flag.
     */
    public final void updateBookAutoPay(String bookId, boolean isNeedUnlock) {
        NRSchedulers.child(() -> {
            Book localBook = DBUtils.getBookInstance().findBookInfo(bookId);
            if (localBook != null && localBook.getAutoPay() != isNeedUnlock) {
                localBook.setAutoPay(isNeedUnlock);
                DBUtils.getBookInstance().updateBook(localBook);
            }
        });

    }


    public class BulkLoadWorker implements Runnable {

        /**
         * Unbounded queue of pending book and chapter pairs.
         */
        public BlockingQueue<BulkLoadInfo> bulkLoadQueue = new LinkedBlockingQueue<>();

        /**
         * Concurrent set backed by a ConcurrentHashMap, so threads may add and remove ids without
         * extra locking.
         */
        public Set<String> loadingChapterIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

        @Override
        public void run() {
        }

    }

    public static class BulkLoadInfo implements Serializable {

        private static final long serialVersionUID = 6907951991673637775L;

        Book bookInfo;

        Chapter chapter;

        public BulkLoadInfo(Book bookInfo, Chapter chapter) {
            this.bookInfo = bookInfo;
            this.chapter = chapter;
        }

        /**
         * Joins the book id and chapter id with "+", for example book "B1" and chapter 42 give
         * "B1+42". Both bookInfo and chapter must be non-null.
         */
        public String getUniqueId() {
            return bookInfo.bookId + "+" + chapter.id;
        }
    }

    /**
     * onStop comes only from batchPurchaseChapters when the book cannot be shown. The other
     * callbacks are relayed from requestBatchPurchase.
     */
    public interface BatchPurchaseChaptersListener {
        void onStart();

        void onStop();

        void onError(int code, String msg);

        void onBatchInfo(BatchPurchaseInfo batchPurchaseInfo);
    }

    /**
     * Shared by loadChapterWithOrder and loadSingleChapter. onNeedLogin and onNeedOrder end a flow
     * without saving anything. onPurchaseInfo arrives only after the first chapter of the reply
     * was saved.
     */
    public interface LoadSingleChapterListener {
        void onStop();

        void onStart();

        void onError(int code, String msg);

        void onNeedLogin(ChapterOrderInfo orderInfo);

        void onNeedOrder(ChapterOrderInfo orderInfo);

        void onPurchaseInfo(ChapterOrderInfo orderInfo);

    }

    /**
     * onSuccess receives the bookId that quickOpenBook was called with as oldBookId.
     */
    public interface QuickOpenBookListener {
        void onStart();

        void onError(String errorMessage);

        /**
         * 快速打开书籍成功,并章节缓存
         *
         * @param chapter 打开的章节
         */
        void onSuccess(String oldBookId, Chapter chapter);
    }

    public interface DownLoadListener {
        void onLoaded(LoadResult loadResult);
    }

    public interface GetChapterListInfoListener {
        void onChapterListLoaded(HashMap<Long, Chapter> chapterHashMap);
    }

}
