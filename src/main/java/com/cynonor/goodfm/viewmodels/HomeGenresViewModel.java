/*
 * Loads the genre list on each call and publishes it through genresLiveData; the inherited empty
 * state is set for a null or empty list and for any error.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.BookGenresModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;

import io.reactivex.disposables.Disposable;

public class HomeGenresViewModel extends BaseViewModel {

    public MutableLiveData<BookGenresModel> genresLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyLiveData =new MutableLiveData<>();
    public HomeGenresViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * genresLiveData is written only for a non-empty list, so after a failure observers keep the
     * previous model; the subscription is kept in rxManager.
     */
    public void loadGenres() {
        RequestApiLib.getInstance().getBookGenres(new BaseObserver<BookGenresModel>() {

            @Override
            public void onNetSuccess(BookGenresModel model) {
                if (model == null || model.getBookGenresList() == null || model.getBookGenresList().size() <= 0) {
                    setEmptyState(true);
                } else {
                    setEmptyState(false);
                    genresLiveData.setValue(model);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                setEmptyState(true);
                ErrorUtils.errorToast(code, msg, R.string.str_fail);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                rxManager.add(disposable);
            }
        });
    }


    public MutableLiveData<BookGenresModel> getGenresLiveData() {
        return genresLiveData;
    }
}
