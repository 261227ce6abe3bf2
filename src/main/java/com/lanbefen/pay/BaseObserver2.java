/*
 * Adapts an RxJava observer of wrapped server responses into two callbacks: successful entities
 * pass their payload to onSuccess, while failed entities and stream errors both go to onFailure,
 * with each step logged.
 */
package com.lanbefen.pay;

import com.lib.http.model.BaseEntity;
import com.lib.recharge.utils.PayLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver2<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> tBaseEntity) {
        PayLog.e("BaseObserver  onNext:"+tBaseEntity.toString());
        if (tBaseEntity.isSuccess()) {
            onSuccess(tBaseEntity.getData());
        } else {
            onFailure(tBaseEntity.getStatus(), tBaseEntity.getMsg());
            PayLog.e("BaseObserver  onError:code"+tBaseEntity.getStatus()+";msg:"+tBaseEntity.getMsg());
        }
    }



    @Override
    public void onComplete() {
        PayLog.d("BaseObserver  onComplete");
    }


    @Override
    public void onError(Throwable e) {
        PayLog.e("BaseObserver  error:"+e.toString());
        // Stream or transport errors carry no server status, so they are reported as code -1 with
        // the throwable's message, which may be null.
        onFailure(-1, e.getMessage());
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);
}
