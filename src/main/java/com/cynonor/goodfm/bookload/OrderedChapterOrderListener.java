/*
 * Handles the reply to an ordered chapter request: it relays onStart and errors and stores the
 * preload count. It stops at onNeedLogin or onNeedOrder. Otherwise it saves the first chapter of
 * the reply and passes the save result to OrderedChapterDownloadListener.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;

public class OrderedChapterOrderListener implements BaseLoader.LoadChapterAndOrderListener {
    public final OrderedChapterLoadTask task;

    public OrderedChapterOrderListener(OrderedChapterLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        task.listener.onError(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(ChapterOrderInfo orderInfo) {
        // A null reply ends the flow with no further callback to the caller.
        if (orderInfo == null) {
            return;
        }
        
        task.loader.onMessage("设置自有支付预加载数量:" + orderInfo.preloadCount);
        // The preload count is stored before the login and order checks, so it is kept even when
        // the flow stops there.
        SpData.setDzPayPreloadNum(orderInfo.preloadCount);
        
        task.loader.onMessage("开始处理或下载当前章节");
        
        if (orderInfo.needLogin) {
            task.listener.onNeedLogin(orderInfo);
            return;
        }
        
        if (orderInfo.needOrder) {
            task.listener.onNeedOrder(orderInfo);
            return;
        }
        
        // An empty chapter list ends the flow silently, without onPurchaseInfo.
        if (ListUtils.isEmpty(orderInfo.list)) {
            return;
        }
        
        task.loader.saveChapterContent(task.book, orderInfo.list.get(0), task.readerModel,
                new OrderedChapterDownloadListener(this, orderInfo));
    }

    @Override
    public void onStart() {
        task.listener.onStart();
    }
}
