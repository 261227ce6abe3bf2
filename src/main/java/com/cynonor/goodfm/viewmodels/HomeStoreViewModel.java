/*
 * Loads store navigation for the current navId, publishes it, and caches the list through
 * AutoStoreDataManager.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.cache.AutoStoreDataManager;
import com.cynonor.goodfm.model.StoreNavModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.SpData;

import io.reactivex.disposables.Disposable;

public class HomeStoreViewModel extends BaseViewModel {

    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public MutableLiveData<StoreNavModel> navLiveData = new MutableLiveData();
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData();
    public int pageIndex = 0;
    /**
     * Chooses which navigation is requested and forms the cache key, so it must be set before
     * requestNavList.
     */
    public int navId = 0;

    public HomeStoreViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StoreNavModel> getStoreNavModel(){
        return navLiveData;
    }

    /**
     * Skipped when no user id is stored. A null or empty list, or an error, sets the empty state
     * and leaves navLiveData unchanged. Only a non-empty list is published and cached under
     * "store" plus navId, so navId 5 gives the key store5. The subscription is kept in rxManager.
     */
    public void requestNavList() {
        if (TextUtils.isEmpty(SpData.getUserId()))
            return;

        RequestApiLib.getInstance().getStoreNav(navId, new BaseObserver<StoreNavModel>() {

            @Override
            public void onNetSuccess(StoreNavModel model) {
                if (model == null || model.getNavList() == null || model.getNavList().size() <= 0) {
                    setEmptyState(true);
                }else {
                    setEmptyState(false);
                    navLiveData.setValue(model);
                    AutoStoreDataManager.Companion.getINSTANCE().putValue("store"+navId,model.getNavList());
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

}
