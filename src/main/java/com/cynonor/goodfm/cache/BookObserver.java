/*
 * Adapts an RxJava Observer of Book to two callbacks. Each emitted book is logged at error level
 * and passed to onSuccess, any stream error becomes onFailure with type 1 and the throwable's
 * message, and completion is only logged.
 */
package com.cynonor.goodfm.cache;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BookObserver implements Observer<Book> {
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Book book) {
        LogUtils.e("BookObserver  onNext:" + book.toString());
        onSuccess(book);
    }

    @Override
    public void onError(Throwable throwable) {
        onFailure(1, throwable.getMessage());
    }

    @Override
    public void onComplete() {
        LogUtils.d("BookObserver  onComplete");
    }

    public abstract void onSuccess(Book book);
    public abstract void onFailure(int type, String message);

}
