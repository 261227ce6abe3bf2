/*
 * Loads the books stored on the local shelf and publishes them through bookListLiveData. The
 * database query runs on an IO thread and results arrive on the main thread. The subscription is
 * added to rxManager for disposal.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.utils.ListUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UnlockMangerViewModel extends BaseViewModel {

    public MutableLiveData<List<Book>> bookListLiveData = new MutableLiveData<>();

    public UnlockMangerViewModel(@NonNull Application application) {
        super(application);
    }

    // 加载书架信息
    public void loadShelfBooks() {
        Single.create(new SingleOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(SingleEmitter<List<Book>> emitter) throws Exception {
                List<Book> bookList = DBUtils.getBookInstance().findAllShelfBooks();

                // An empty result is turned into an error rather than emitted as an empty list, so
                // it reaches onError.
                if (ListUtils.isEmpty(bookList)) {
                    emitter.onError(new NullPointerException());
                } else {
                    emitter.onSuccess(bookList);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<List<Book>>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxManager.add(d);
            }

            @Override
            public void onSuccess(List<Book> books) {
                if (books != null && books.size() > 0) {
                    // A non-empty list sets the empty state to true before publishing; an empty
                    // one or an error sets it to false.
                    setEmptyState(true);
                    bookListLiveData.setValue(books);
                } else {
                    setEmptyState(false);
                }

            }

            @Override
            public void onError(Throwable e) {
                setEmptyState(false);
            }
        });
    }
}
