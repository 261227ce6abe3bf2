/*
 * Takes the chapter re-read from the database when an AutoUnlockTimer finishes, and passes it to
 * PlayerLoad.doAutoUnlock with the timer's activity and book. It does nothing if
 * AppConst.stopAutoUnlock was set in the meantime or if isCharge() reports true.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.db.entity.Chapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class AutoUnlockObserver implements SingleObserver<Chapter> {

    private final AutoUnlockTimer timer;

    public AutoUnlockObserver(AutoUnlockTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Chapter chapter) {
        if (AppConst.stopAutoUnlock){
            return;
        }
        if (!chapter.isCharge()) {
            // 锁章
            PlayerLoad.doAutoUnlock(timer.activity, timer.book, chapter);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
