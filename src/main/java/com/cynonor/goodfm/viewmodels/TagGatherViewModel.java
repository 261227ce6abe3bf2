/*
 * Fetches the tag gathering for one gatherId and posts it to gatherLiveData. Each loadGather call
 * starts a new request, and a successful reply replaces the previous value.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.TagGatherBean;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;

public class TagGatherViewModel extends BaseViewModel {
    public MutableLiveData<TagGatherBean> gatherLiveData = new MutableLiveData<>();

    public TagGatherViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGather(String gatherId) {
        RequestApiLib.getInstance().getTagGather(gatherId, new BaseObserver<TagGatherBean>() {
            @Override
            public void onNetSuccess(TagGatherBean tagGatherBean) {
                gatherLiveData.setValue(tagGatherBean);
            }

            @Override
            public void onNetError(int code, String msg) {
                // On failure only the loading state is cleared, so gatherLiveData keeps its old
                // value and observers receive nothing new.
                setLoadingState(false);
            }
        });
    }
}
