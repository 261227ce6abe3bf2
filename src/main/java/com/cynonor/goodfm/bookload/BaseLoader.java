/*
 * Chapter operations for a book: purchase requests sent through RequestApiLib with results
 * reported to listener interfaces, and local chapter storage through the chapter database. The
 * three order and purchase methods share one pattern: call onStart, report code 32 at once when
 * NetworkUtils finds no network, otherwise start the request and report the BaseObserver result,
 * using code 17 if starting it throws. Storage work (deleting downloaded chapter files, merging
 * online chapter lists into local rows) is handed to NRSchedulers.child and signals completion by
 * posting true to an optional MutableLiveData and by RxBus events. loadChapterList joins both
 * sides by feeding a fetched list into the silent save path.
 */
package com.cynonor.goodfm.bookload;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.model.BatchPurchaseInfo;
import com.cynonor.goodfm.model.BatchPurchaseInfoModel;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.OrderInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseLoader {

    /**
     * Computed once when the class is loaded, so it reflects the root path returned at that
     * moment.
     */
    public static final String booksPath = FileUtils.getAppRootFilePath() + "novel/books/";


    /**
     * onStart is called on the caller's thread before any request; onError may follow immediately
     * on that same thread when there is no network or the request cannot be started.
     */
    public interface LoadChapterAndOrderListener {

        void onStart();

        void onSuccess(ChapterOrderInfo info);

        void onError(int code, String msg);

    }

    public void onMessage(String message) {

    }

    // 批量购买接口
    public void requestBatchPurchase(String bookId, boolean auto, String chapterId, String fromId, boolean priceOnly, BatchChaptersAndOrderListener listener) {
        // With no listener the request is not sent at all, since its result would have nowhere to
        // go.
        if (listener == null) {
            return;
        }
        listener.onStart();
        if (!NetworkUtils.getInstance().hasNetwork()) {
            // Code 32 marks the no-network case; code 17 below marks a request that threw while
            // being started.
            listener.onError(32, "STATUS_NET_WORK_NOT_USE");
            return;
        }
        try {
            RequestApiLib.getInstance().getBatchPurchaseInfo(bookId, auto, chapterId, fromId, priceOnly, new BaseObserver<BatchPurchaseInfoModel>() {
                @Override
                public void onNetSuccess(BatchPurchaseInfoModel model) {
                    // Only the batchPurchaseInfo part of the response reaches the listener.
                    listener.onSuccess(model.batchPurchaseInfo);

                }

                @Override
                public void onNetError(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; failures reported later
            // arrive through onNetError.
            listener.onError(17, "STATUS_ERROR");
        }

    }

    public void deleteChapterFiles(List<Long> ids, MutableLiveData<Boolean> stateLive, String bookId) {
        if (ListUtils.isEmpty(ids)) {
            return;
        }

        // The database and file work runs in the NRSchedulers.child task; results leave it through
        // postValue, which LiveData accepts from any thread.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Chapter> chapters = new ArrayList<>();
                for (Long id : ids) {
                    Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, id);
                    if (chapter != null) {
                        // Read for each chapter inside the loop, so the playing chapter is checked
                        // at the time that chapter is handled.
                        long currentId = PlayerManager.getInstance().getCurrentId();
                        // 当前正在播放的章节，只更新Db
                        if (chapter.id == currentId) {
                            // The playing chapter's file and fields stay as they are; only the
                            // needResetContent flag is set.
                            chapter.setNeedResetContent(true);
                        } else {
                            // Deletes the file and clears every path, address, subtitle and
                            // duration field so the row no longer refers to the removed file.
                            FileUtils.delete(chapter.filePath);
                            chapter.isDownload = "1";
                            chapter.filePath = "";
                            chapter.setContent("");
                            chapter.setSubtitles("");
                            chapter.setSubtitles2("");
                            chapter.setCdn("");
                            chapter.setCdn2("");
                            chapter.setDefaultId("");
                            chapter.setPlayDuration(0L);
                            chapter.setNeedResetContent(false);
                        }
                        chapters.add(chapter);
                    }
                }
                // Ids with no stored chapter are skipped, so only rows that exist are updated.
                if (!ListUtils.isEmpty(chapters)) {
                    DBUtils.getChapterInstance().updateChapters(chapters);
                }
                // Posted even when no id matched a stored chapter; an empty id list returns
                // earlier and posts nothing.
                if (stateLive != null) {
                    stateLive.postValue(true);
                }
            }
        });
    }

    /**
     * 多集购买
     *
     * @param bookId  书籍ID
     * @param ids     章节ID列表
     * @param listener 回调
     */
    public void requestChapterOrder(String bookId, List<Long> ids, boolean auto, boolean batchBuy, String sourcePage, String recomId, boolean priceOnly, int batchPrice, LoadChapterAndOrderListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        if (!NetworkUtils.getInstance().hasNetwork()) {
            listener.onError(32, "STATUS_NET_WORK_NOT_USE");
            return;
        }

        try {
            RequestApiLib.getInstance().createChapterOrder(bookId, ids, auto, batchBuy, sourcePage, recomId, priceOnly, batchPrice, new BaseObserver<ChapterOrderInfo>() {
                @Override
                public void onNetSuccess(ChapterOrderInfo model) {
                    // A null model skips the local updates but is still passed to onSuccess.
                    if (model != null) {
                        OrderInfo orderInfo=model.orderInfo;
                        if (orderInfo!=null){
                            SpData.setShowLimitDiscount(orderInfo.showLimitDiscount);
                        }
                        // The book's unit is updated before the listener runs, unlike in
                        // requestSingleChapterOrder.
                        BookManager.getInstance().updateBookUnit(bookId,model.unit);
                    }
                    listener.onSuccess(model);
                }

                @Override
                public void onNetError(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
        } catch (Exception e) {
            listener.onError(17, "STATUS_ERROR");
        }
    }



    public void requestSingleChapterOrder(String bookId, int price, long chapterId, String sourcePage, String recomId, LoadChapterAndOrderListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();

        if (!NetworkUtils.getInstance().hasNetwork()) {
            listener.onError(32, "STATUS_NET_WORK_NOT_USE");
            return;
        }

        try {
            RequestApiLib.getInstance().getChapterOrderFrom(bookId, chapterId, price, sourcePage, recomId, new BaseObserver<ChapterOrderInfo>() {
                @Override
                public void onNetSuccess(ChapterOrderInfo model) {
                    // The listener runs before updateBookUnit, so whatever it reads synchronously
                    // still sees the old unit.
                    listener.onSuccess(model);
                    if (model != null) {
                        BookManager.getInstance().updateBookUnit(bookId,model.unit);
                    }
                }

                @Override
                public void onNetError(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
        } catch (Exception e) {
            listener.onError(17, "STATUS_ERROR");
        }
    }


    /**
     * Same as mergeAndSaveChapters with isMerge false, so paid or address fields of a free chapter
     * that already has a cdn are kept.
     */
    public void saveChapters(List<Chapter> datas, MutableLiveData<Boolean> stateLive, String bookId, boolean checkUpdate) {
        mergeAndSaveChapters(datas, stateLive, bookId, checkUpdate, false);
    }

    /**
     *
     * @param datas         待存储数据列表集合
     * @param stateLive   插入结果的回调
     * @param bookId    所属书籍
     * @param checkUpdate       是否发送章节更新事件
     * @param isMerge       为true时强制用在线数据覆盖价格及播放地址
     */
    public void mergeAndSaveChapters(List<Chapter> datas, MutableLiveData<Boolean> stateLive, String bookId, boolean checkUpdate, boolean isMerge) {
        // An empty or null list returns without posting to stateLive or sending any bus event.
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // 根据chapterId比较数据
                List<Chapter> isExistDatas = new ArrayList<>();
                List<Chapter> notExistDatas = new ArrayList<>();

                // Local chapters keyed by id give one lookup per online chapter; if two local rows
                // share an id, the later one wins.
                HashMap<Long, Chapter> map = new HashMap<>();

                Book chapterBook = BookManager.getInstance().findBookInfo(bookId);

                // 本地章节，按照bookId查找
                List<Chapter> localDatas = ChapterManager.getInstance().findAllByBookId(bookId);
                for (Chapter chapter : localDatas) {
                    map.put(chapter.id, chapter);
                }

                Chapter localChapter;
                for (Chapter onLineChapter : datas) {
                    localChapter = map.get(onLineChapter.id);
                    if (localChapter != null) {
                        // The stored row is updated in place and written back, so local-only
                        // fields such as filePath survive the merge.
                        isExistDatas.add(localChapter);

                        localChapter.id = onLineChapter.id;
                        localChapter.nextChapterId = onLineChapter.nextChapterId;
                        localChapter.prevChapterId = onLineChapter.prevChapterId;

                        localChapter.chapterName = onLineChapter.chapterName;
                        localChapter.index = onLineChapter.index;

                        // 只有当本地为付费章节或者play_url为空、要求强制更新时才更新play_url
                        if ((localChapter.price != 0 || TextUtils.isEmpty(localChapter.getCdn())) || isMerge) {
                            // Example: a local chapter with price 0, a non-empty cdn and isMerge
                            // false skips this block and keeps its own price and addresses; a
                            // local chapter with price 5 takes the online values.
                            localChapter.price = onLineChapter.price;
                            localChapter.buyWay = onLineChapter.buyWay;
                            // Pay way and consume type are taken only when the online consume type
                            // is non-zero.
                            if (onLineChapter.consumeType != 0) {
                                localChapter.payWay = onLineChapter.payWay;
                                localChapter.consumeType = onLineChapter.consumeType;
                            }
                            // Content, cdn, cdn2 and both subtitle fields are copied only when the
                            // online value is non-empty, so an empty online value never erases
                            // local data; a new cdn or cdn2 also clears defaultId.
                            if (!TextUtils.isEmpty(onLineChapter.getContent())) {
                                localChapter.setContent(onLineChapter.getContent());
                            }
                            if (!TextUtils.isEmpty(onLineChapter.getCdn())) {
                                localChapter.setCdn(onLineChapter.getCdn());
                                localChapter.setDefaultId("");
                            }
                            if (!TextUtils.isEmpty(onLineChapter.getCdn2())) {
                                localChapter.setCdn2(onLineChapter.getCdn2());
                                localChapter.setDefaultId("");
                            }
                            localChapter.charged = onLineChapter.charged;
                            localChapter.playTime = onLineChapter.playTime;
                            // Unlike the fields above, clear, subtitle, image URLs and prompt
                            // voice path are copied unconditionally, even when the online value is
                            // empty or null.
                            localChapter.setClear(onLineChapter.getClear());
                            localChapter.setSubtitle(onLineChapter.getSubtitle());
                            localChapter.setImgUrls(onLineChapter.getImgUrls());
                            if(!TextUtils.isEmpty(onLineChapter.getSubtitles())){
                                localChapter.setSubtitles(onLineChapter.getSubtitles());
                            }
                            if(!TextUtils.isEmpty(onLineChapter.getSubtitles2())){
                                localChapter.setSubtitles2(onLineChapter.getSubtitles2());
                            }
                            localChapter.setPromptVoicePath(onLineChapter.getPromptVoicePath());
                        }

                        // Only the online value "0" is copied; any other online value leaves the
                        // local isPlayed as it was.
                        if ("0".equals(onLineChapter.isPlayed)) {
                            localChapter.isPlayed = onLineChapter.isPlayed;
                        }

                        if (chapterBook != null) {
                            localChapter.bookName = chapterBook.bookName;
                            localChapter.cover = chapterBook.cover;
                        }
                    } else {
                        // 设置书籍名称
                        if (chapterBook != null) {
                            // New chapters get the name and cover of the stored book before
                            // insert; without a stored book they are inserted as received.
                            onLineChapter.bookName = chapterBook.bookName;
                            onLineChapter.cover = chapterBook.cover;
                        }
                        notExistDatas.add(onLineChapter);
                    }
                }

                // Inserts and updates both finish before stateLive is posted, so observers see the
                // merged rows.
                if (!ListUtils.isEmpty(notExistDatas)) {
                    DBUtils.getChapterInstance().insertChapters(notExistDatas);
                }
                if (!ListUtils.isEmpty(isExistDatas)) {
                    DBUtils.getChapterInstance().updateChapters(isExistDatas);
                }
                if (stateLive != null) {
                    stateLive.postValue(true);
                }

                if (checkUpdate) {
                    // Sent only when checkUpdate is true, for example from loadChapterList.
                    RxBus.getDefault().post(new BusEvent(10062));
                }

                if (chapterBook != null) {
                    // The book's hasNewChapter flag is cleared and saved on each merge that finds
                    // the book, followed by event 10006.
                    chapterBook.hasNewChapter = false;
                    DBUtils.getBookInstance().updateBook(chapterBook);

                    RxBus.getDefault().post(new BusEvent(10006));
                }
            }
        });
    }

    /**
     * 不需要监听数据是否插入成功
     */
    public void saveChaptersSilently(List<Chapter> datas, String bookId, boolean checkUpdate) {
        // Passes null for stateLive, so completion is signalled only by the RxBus events.
        saveChapters(datas, null, bookId, checkUpdate);
    }

    public void loadChapterList(String bookId, int start, long chapterId){
        // No listener is involved: errors are dropped and a successful list is saved with
        // checkUpdate true.
        RequestApiLib.getInstance().getChapterList(bookId, start, chapterId,new BaseObserver<ChapterListInfo>() {
            @Override
            public void onNetSuccess(ChapterListInfo model) {
                if (model != null){
                    saveChaptersSilently(model.list,bookId,true);
                    // Stored even when the list is empty, in which case the save call returns
                    // without writing anything.
                    SpData.setShowLimitDiscount(model.showLimitDiscount);
                }
            }
            @Override
            public void onNetError(int errorCode, String msg) {
            }
        });
    }


    /**
     * 批量购买接口
     *
     */
    public interface BatchChaptersAndOrderListener {

        void onStart();

        /**
         * Receives only the batchPurchaseInfo part of the response, as passed by
         * requestBatchPurchase.
         */
        void onSuccess(BatchPurchaseInfo info );

        void onError(int code, String msg);

    }
}
