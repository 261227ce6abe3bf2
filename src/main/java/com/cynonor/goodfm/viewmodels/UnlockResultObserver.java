/*
 * Receives the bulk order response started by UnlockChapterTask and writes it into the owning
 * BulkOrderViewModel through the task. Both outcomes clear the empty state, and a missing body or
 * an error shows the no-chapters toast. The subscription is registered with the owner's rxManager.
 */
package com.cynonor.goodfm.viewmodels;

import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.model.BulkOrderInfo;
import com.cynonor.goodfm.net.BaseObserver;

import io.reactivex.disposables.Disposable;

public class UnlockResultObserver extends BaseObserver<BulkOrderInfo> {
    public final UnlockChapterTask task;

    public UnlockResultObserver(UnlockChapterTask task) {
        this.task = task;
    }

    @Override
    public void onNetSuccess(BulkOrderInfo data) {
        task.owner.setEmptyState(false);
        // Assigned before the null check, so a null response also clears any earlier order.
        task.owner.orderInfo = data;
        if(data != null){
            task.owner.orderInfoLiveData.setValue(data);
            // The book's unit is updated from each non-null order.
            BookManager.getInstance().updateBookUnit(task.bookId, data.unit);
        }else{  //无数据返回
            task.owner.showNoChaptersToast(task.baseActivity);
        }
    }

    @Override
    public void onNetError(int errorCode, String message) {
        task.owner.setEmptyState(false);
        task.owner.showNoChaptersToast(task.baseActivity);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        task.owner.rxManager.add(disposable);
    }
}
