/*
 * Base RxJava observer for the BookManager getBook calls: logs each event and forwards a book to
 * success or a failure to error, both left to subclasses.
 */
package com.cynonor.goodfm.db.manager;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BookObserver implements Observer<Book> {

    private static final String TAG = "BookObserver";

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 收到书籍后打印日志并回调 success
     *
     * @param book
     */
    @Override
    public void onNext(Book book) {
        LogUtils.e(TAG + "  onNext:" + book.toString());
        success(book);
    }

    @Override
    public void onError(Throwable throwable) {
        // Every failure is reported as type 1; the message may be null, as for a missing-book
        // NullPointerException.
        error(1, throwable.getMessage());

    }

    @Override
    public void onComplete() {
        LogUtils.d(TAG + "  onComplete");
    }

    public abstract void success(Book book);

    public abstract void error(int type, String message);
}
