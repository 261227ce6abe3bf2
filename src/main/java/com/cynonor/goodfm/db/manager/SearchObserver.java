/*
 * Base RxJava observer for search history lists. It logs each emitted list and passes it to
 * success, and turns any error into error(1, message); subclasses supply those two callbacks, and
 * subscription is ignored.
 */
package com.cynonor.goodfm.db.manager;

import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class SearchObserver implements Observer<List<Search>> {
    private static final String TAG = "SearchObserver";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<Search> searchList) {
        LogUtils.e("SearchObserver  onNext:" + searchList.toString());
        success(searchList);
    }

    @Override
    public void onError(Throwable e) {
        // Every failure reports code 1. For the no-argument NullPointerException that
        // SearchManager emits on empty history, getMessage() is null.
        error(1, e.getMessage());
    }

    @Override
    public void onComplete() {
        LogUtils.d("SearchObserver  onComplete");
    }

    public abstract void success(List<Search> searchList);

    public abstract void error(int code, String msg);
}
