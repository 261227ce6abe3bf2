/*
 * Receives the result of saving the first chapter of a single-chapter order. On success it reports
 * the purchase info, then stores the order's other chapters on another worker thread. On failure
 * it logs a message and reports error 17 with "status_error".
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;

public class SingleChapterDownloadListener implements BookLoader.DownLoadListener {
    public final SingleChapterOrderListener orderListener;
    public final ChapterOrderInfo orderInfo;

    public SingleChapterDownloadListener(SingleChapterOrderListener orderListener, ChapterOrderInfo orderInfo) {
        this.orderListener = orderListener;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        if (loadResult.isSuccess()) {
            orderListener.task.listener.onPurchaseInfo(orderInfo);
            
            if (ListUtils.isEmpty(orderInfo.list)) {
                return;
            }
            
            orderListener.task.loader.onMessage("异步处理 章节更新和下载,章节数量:" + orderInfo.list.size());
            // The batch update runs as its own task, so this callback does not wait on the
            // database.
            NRSchedulers.child(new ChapterBatchUpdateTask(this));
        } else {
            orderListener.task.loader.onMessage("章节下载错误");
            orderListener.task.listener.onError(17, "status_error");
        }
    }
}
