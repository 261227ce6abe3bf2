/*
 * Reads every shelf book from the database on an io thread and publishes the list to bookList on
 * the main thread. A non-empty result sets the empty-state flag to true and publishes the list; an
 * empty result or an error sets it to false and leaves bookList unchanged.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GSUnlockMangerViewModel extends BaseViewModel {

    public MutableLiveData<List<Book>> bookList = new MutableLiveData<>();

    public GSUnlockMangerViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadShelfBooks() {
        Single.create(new SingleOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(SingleEmitter<List<Book>> emitter) throws Exception {
                List<Book> books = DBUtils.getGSBookInstance().findAllShelfBooks();
                emitter.onSuccess(books);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<Book>>() {
                    @Override
                    public void onSuccess(List<Book> books) {
                        if (books != null && books.size() > 0) {
                            setEmptyState(true);
                            bookList.setValue(books);
                        } else {
                            setEmptyState(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setEmptyState(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with rxManager like the view model's other
                        // requests.
                        rxManager.add(d);
                    }
                });
    }

}
