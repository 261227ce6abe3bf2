/*
 * Holds error and store-navigation LiveData for the shorts home screen; no code here writes to
 * either, so their values come from callers.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.StoreNavModel;
import com.cynonor.shorts.model.ErrorModel;

public class HomeShortsViewModel extends BaseViewModel {

    public MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<StoreNavModel> navLiveData = new MutableLiveData();

    public HomeShortsViewModel(@NonNull Application application) {
        super(application);
    }
}
