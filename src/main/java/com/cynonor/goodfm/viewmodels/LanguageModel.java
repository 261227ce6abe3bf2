/*
 * Sends a language change to the server through RequestApiLib and reports the outcome in
 * languageResult: true on success, false on a network or business error. The subscription goes
 * into rxManager so the request belongs to this view model's lifetime.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.disposables.Disposable;

public class LanguageModel extends BaseViewModel {

    public LanguageModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call sets this once, with setValue from the request callback; an observer sees only the
     * latest result.
     */
    public MutableLiveData<Boolean> languageResult = new MutableLiveData<>();

    public void updateLanguage(String language) {
        RequestApiLib.getInstance().setLanguage(language, new BaseObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }


            @Override
            public void onNetError(int businessCode, String msg) {
                languageResult.setValue(false);

                LogUtils.d("LanguageModel");
            }

            @Override
            public void onNetSuccess(Object data) {
                LogUtils.d("LanguageModel");
                languageResult.setValue(true);
            }
        });

    }
}
