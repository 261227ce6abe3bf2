/*
 * Adapts an RxJava Observer of Cache rows to two callbacks and splits failures by type: 1 for a
 * stream error, 2 for a row whose data is empty.
 */
package com.cynonor.goodfm.cache;

import android.text.TextUtils;

import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CacheObserver implements Observer<Cache> {
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Cache cache) {
        LogUtils.e("CacheObserver  onNext:" + cache.toString());
        // TextUtils.isEmpty treats null and an empty string alike, so a row with no data also
        // fails with type 2 instead of reaching onSuccess.
        if(TextUtils.isEmpty(cache.getData())) {
            onFailure(2, "cache content is empty");
        }else {
            onSuccess(cache);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A bare NullPointerException, as DBCache.queryCache raises, carries a null message, so
        // message may be null here.
        onFailure(1, throwable.getMessage());
    }

    @Override
    public void onComplete() {
        LogUtils.d("CacheObserver  onComplete");
    }

    public abstract void onFailure(int type, String message);
    public abstract void onSuccess(Cache cache);

}
