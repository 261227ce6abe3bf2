/*
 * Handles the reply to a single-chapter order request. Beyond the login and order checks, it
 * stores the user's coins and bonus and syncs the book's auto-pay flag. When the server unlocked a
 * range automatically, it loads that range's chapter list and may substitute the play chapter. It
 * then saves the first chapter and hands the save result to SingleChapterDownloadListener.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.model.BatchPurchaseInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;

import java.util.ArrayList;

public class SingleChapterOrderListener implements BaseLoader.LoadChapterAndOrderListener {
    public final SingleChapterUnlockTask task;

    public SingleChapterOrderListener(SingleChapterUnlockTask task) {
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
        SpData.setDzPayPreloadNum(orderInfo.preloadCount);
        
        task.loader.onMessage("开始处理或下载当前章节");

        if (orderInfo.needLogin) {
            task.listener.onNeedLogin(orderInfo);
            return;
        }
        
        // Coins and bonus are saved after the login check but before the order check, so the
        // balance is updated even when an order is still needed.
        if (orderInfo.orderInfo != null) {
            SpData.setUserCoins("" + orderInfo.orderInfo.coins);
            SpData.setUserBonus("" + orderInfo.orderInfo.bonus);
        }
        
        if (orderInfo.needOrder) {
            task.listener.onNeedOrder(orderInfo);
            return;
        } else if (orderInfo.autoUnlockResponse != null) {
            if (orderInfo.autoUnlockResponse.getAutoUnlock() != null) {
                task.loader.updateBookAutoPay(task.book.bookId, orderInfo.autoUnlockResponse.getAutoUnlock());
            }
            
            BatchPurchaseInfo batchPurchaseInfo = orderInfo.autoUnlockResponse.getBatchPurchaseInfo();
            if (batchPurchaseInfo != null) {
                // The range is inclusive: start index 10 and end index 14 give a pageSize of 5,
                // loaded from the start chapter id.
                int pageSize = (batchPurchaseInfo.getEndChapterIndex() -
                        batchPurchaseInfo.getStartChapterIndex() + 1);
                task.loader.loadChapterList(task.book.bookId, pageSize, batchPurchaseInfo.getStartChapterId());
                // The play chapter stands in only when the server sent no chapters, so there is
                // still one to save.
                if (batchPurchaseInfo.getPlayChapter() != null && ListUtils.isEmpty(orderInfo.list)) {
                    orderInfo.list = new ArrayList<>();
                    orderInfo.list.add(batchPurchaseInfo.getPlayChapter());
                }
            }
        }
        
        // An empty list ends the flow silently, without onPurchaseInfo.
        if (ListUtils.isEmpty(orderInfo.list)) {
            return;
        }
        
        task.loader.saveChapterContent(task.book, orderInfo.list.get(0), task.readerModel,
                new SingleChapterDownloadListener(this, orderInfo));
    }

    @Override
    public void onStart() {
        task.listener.onStart();
    }
}
