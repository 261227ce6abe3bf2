/*
 * Turns an RxJava Observer of Chapter into two abstract callbacks. Each emitted chapter is logged
 * and handed to success. Any error becomes error with code 1 and the throwable's message, which
 * may be null. Subscribing does nothing, and completion is only logged.
 */
package com.cynonor.goodfm.db.manager;

import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ChapterObserver implements Observer<Chapter> {
    private static final String TAG = "ChapterObserver";
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Chapter chapter) {
        LogUtils.e(TAG + "  onNext:" + chapter.toString());
        success(chapter);
    }

    @Override
    public void onError(Throwable e) {
        error(1, e.getMessage());
    }

    @Override
    public void onComplete() {
        LogUtils.d(TAG+"  onComplete");
    }


    public abstract void error(int code, String message);

    public abstract void success(Chapter chapter);
}
