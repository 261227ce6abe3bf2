/*
 * Holds five Boolean LiveData flags for loading, empty, error, network and complete states, which
 * bound views and fragments observe. An RxObManager collects subscriptions, and all of them are
 * cleared in onCleared when the owning scope ends. The setters use setValue, so they must be
 * called on the main thread. onInit and onReload are empty hooks for subclasses.
 */
package com.cynonor.goodfm.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.common.RxObManager;
import com.cynonor.goodfm.config.Global;

public class BaseViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    public MutableLiveData<Boolean> networkState = new MutableLiveData<>();
    public MutableLiveData<Boolean> completeState = new MutableLiveData<>();

    public RxObManager rxManager = new RxObManager();

    /**
     * Requires Global.getApplication() to be available before any instance is created, since it is
     * what reaches AndroidViewModel.
     */
    public BaseViewModel() {
        this(Global.getApplication());
    }

    public BaseViewModel(Application application) {
        super(Global.getApplication());
    }

    public void onInit() {
    }

    public void onReload() {
    }

    public MutableLiveData<Boolean> getNetworkState() {
        return networkState;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getCompleteState() {
        return completeState;
    }

    public MutableLiveData<Boolean> getErrorState() {
        return errorState;
    }

    public void setNetworkState(Boolean value) {
        networkState.setValue(value);
    }
    public void setLoadingState(Boolean value) {
        loadingState.setValue(value);
    }

    public void setEmptyState(Boolean value) {
        emptyState.setValue(value);
    }

    public void setCompleteState(Boolean value) {
        completeState.setValue(value);
    }

    public void setErrorState(Boolean value) {
        errorState.setValue(value);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing the manager here ends every subscription it collected during this view model's
        // lifetime.
        if (null != rxManager) {
            rxManager.clear();
        }
    }
}
