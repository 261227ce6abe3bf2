/*
 * Receives the result of saving the first chapter of an ordered load. On success it first reports
 * the purchase info to the caller, then stores the rest of the order's chapters on another worker
 * thread. On failure it reports error 17 with "status_error".
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;

public class OrderedChapterDownloadListener implements BookLoader.DownLoadListener {
    public final OrderedChapterOrderListener orderListener;
    public final ChapterOrderInfo orderInfo;

    public OrderedChapterDownloadListener(OrderedChapterOrderListener orderListener, ChapterOrderInfo orderInfo) {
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
            // The remaining chapters are written in a separate task, so this callback returns
            // without waiting on the database.
            NRSchedulers.child(new OrderedChapterBatchUpdateTask(this));
        } else {
            orderListener.task.listener.onError(17, "status_error");
        }
    }
}
