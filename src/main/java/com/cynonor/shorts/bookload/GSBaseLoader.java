/*
 * Wraps chapter work for a book. It requests a paid chapter order over the network and reports the
 * outcome to a listener. On a background thread it either clears downloaded chapter content or
 * merges server chapter data into the local chapter table. The two database methods can post true
 * to an optional LiveData when done, and upsertChapters is the form without a LiveData.
 */
package com.cynonor.shorts.bookload;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.db.manager.GSChapterManager;
import com.cynonor.shorts.model.GSChapterOrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GSBaseLoader {

    public void logLoadTag(String tag) {
        LogUtils.d("load_tag" + tag);
    }

    /**
     * 请求章节付费订单
     */
    public void loadChapterOrder(String eventName, final String bookId, final int readMode, final List<Long> chapterIds,
                                 final boolean tryRead, final boolean canUseRollPay, final boolean isSaveFollow, final String paySource
            , boolean autoUnlock, final LoadChapterAndOrderListener callback) {
        // Without a listener nothing is requested, since no result could be delivered.
        if (callback == null) {
            return;
        }
        // onStart runs on the calling thread before the request is sent.
        callback.onStart();
        try {
            RequestApiLib.getInstance().payChapters(bookId, chapterIds, tryRead, canUseRollPay, readMode, paySource
                    , autoUnlock, isSaveFollow, new BaseObserver<GSChapterOrderInfo>() {
                        @Override
                        public void onNetSuccess(GSChapterOrderInfo batchData) {
                            callback.onSuccess(batchData);
                        }

                        @Override
                        public void onNetError(int errCode, String errContent) {
                            callback.onError(errCode, errContent);
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while setting up the request does not propagate; the listener
            // gets error code 17 with STATUS_ERROR instead, so onError covers both network and
            // local failures.
            LogUtils.e("pay Exception---------------" + e.getMessage());
            callback.onError(17, "STATUS_ERROR");
        }
    }

    public void deleteChapterContent(List<Long> chapterIds, MutableLiveData<Boolean> liveData, String bookId) {
        // An empty or null id list returns at once, and the LiveData is then never posted.
        if (ListUtils.isEmpty(chapterIds)) {
            return;
        }
        // The database and file work runs on a child scheduler thread, which is why the LiveData
        // is updated with postValue.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Chapter> tmp = new ArrayList<>();
                for (Long id : chapterIds) {
                    Chapter record = DBUtils.getGSChapterInstance().findChapterInfo(bookId, id);
                    // Only chapters with a non-empty cdn are treated as holding downloaded
                    // content. Their file is deleted and the record is reset to isDownload "1"
                    // with empty filePath and cdn, and ids with no record are skipped.
                    if (record != null && !TextUtils.isEmpty(record.cdn)) {
                        FileUtils.delete(record.filePath);

                        record.isDownload = "1";
                        record.filePath = "";
                        record.cdn = "";
                        tmp.add(record);
                    }
                }
                if (!ListUtils.isEmpty(tmp)) {
                    // All reset records are saved in one batch update.
                    DBUtils.getGSChapterInstance().updateChapters(tmp);
                }
                if (liveData != null) {
                    // Posted even when no chapter was changed.
                    liveData.postValue(true);
                }
                LogUtils.d("删除-章节内容-结束时间 ");
            }
        });
    }


    /**
     * 插入新章节，更新已有章节
     */
    public void upsertChaptersWithCallback(List<Chapter> chapters, MutableLiveData<Boolean> liveData, String bookId
            , boolean isUpdate) {
        if (ListUtils.isEmpty(chapters)) {
            return;
        }

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Chapter> finds = new ArrayList<>();
                List<Chapter> insertList = new ArrayList<>();
                List<Chapter> updateList = new ArrayList<>();
                HashMap<Long, Chapter> findMap = new HashMap<>();
                // The book's existing chapters are indexed by id, so each incoming chapter is
                // matched with one map lookup rather than a query per chapter.
                List<Chapter> recentList = GSChapterManager.getInstance().findAllByBookId(bookId);
                for (Chapter chapter : recentList) {
                    findMap.put(chapter.id, chapter);
                }

                for (Chapter chapter : chapters) {
                    Chapter tmp = findMap.get(chapter.id);
                    // A match is updated in place on the stored record, so local fields not copied
                    // here, such as filePath and isDownload, keep their values.
                    if (tmp != null) {
                        tmp.id = chapter.id;
                        tmp.image = chapter.image;
                        tmp.nextChapterId = chapter.nextChapterId;
                        tmp.prevChapterId = chapter.prevChapterId;
                        tmp.chapterName = chapter.chapterName;
                        tmp.index = chapter.index;
                        tmp.price = chapter.price;
                        // buyWay and cdn are overwritten only by non-empty incoming values, so an
                        // empty incoming value never clears a stored one.
                        if (!StringUtil.isEmpty(chapter.buyWay)) {
                            tmp.buyWay = chapter.buyWay;
                        }
                        tmp.payWay = chapter.payWay;
                        tmp.consumeType = chapter.consumeType;
                        tmp.formatType = chapter.formatType;
                        tmp.type = chapter.type;
                        if (!TextUtils.isEmpty(chapter.cdn)) {
                            tmp.cdn = chapter.cdn;
                        }

                        // isRead is copied only when the incoming value is "0"; any other incoming
                        // value leaves the stored flag unchanged.
                        if ("0".equals(chapter.isRead)) {
                            tmp.isRead = chapter.isRead;
                        }

                        tmp.charged = chapter.charged;
                        updateList.add(tmp);
                    } else {
                        insertList.add(chapter);
                    }
                }

                LogUtils.d("删除-处理更新数据-结束时间： " + System.currentTimeMillis());
                // New chapters are inserted before existing ones are updated, each as one batch
                // and only when its list is not empty.
                if (!ListUtils.isEmpty(insertList)) {
                    DBUtils.getGSChapterInstance().insertChapters(insertList);
                }
                if (!ListUtils.isEmpty(updateList)) {
                    DBUtils.getGSChapterInstance().updateChapters(updateList);
                }
                if (liveData != null) {
                    liveData.postValue(true);
                }
                // With isUpdate set, a BusEvent with code 20004 is posted on the RxBus after the
                // writes.
                if (isUpdate) {
                    RxBus.getDefault().post(new BusEvent(20004));
                }

                LogUtils.d("删除-结束时间： " + System.currentTimeMillis());
            }
        });
    }

    /**
     * Runs the same merge with no LiveData to notify.
     */
    public void upsertChapters(List<Chapter> chapters, String bookId, boolean isUpdate) {
        upsertChaptersWithCallback(chapters, null, bookId, isUpdate);
    }


    /**
     * onStart is called before the request, then onSuccess or onError reports the result.
     */
    public interface LoadChapterAndOrderListener {
        void onStart();

        void onSuccess(GSChapterOrderInfo batchData);

        void onError(int errCode, String errContent);
    }
}
