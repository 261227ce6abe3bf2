/*
 * Loads the user's profile for the mine screen and logs click events.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.util.HashMap;

public class HomeMineViewModel extends BaseViewModel {

    public MutableLiveData<BasicUserInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> dialogLiveData = new MutableLiveData();
    /**
     * Hides the error toast for the first request: a first failure is silent, later ones show a
     * toast, and any reply ends the first load.
     */
    public boolean firstLoad = true;

    public HomeMineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts BusEvent 10073 for members, then publishes the info even when it is null.
     */
    public void loadUserInfo() {

        RequestApiLib.getInstance().getUserInfo(new BaseObserver<BasicUserInfo>() {
            @Override
            public void onNetSuccess(BasicUserInfo info) {
                firstLoad = false;
                if (info != null && info.isMember()) {
                    RxBus.getDefault().post(new BusEvent(10073));
                }

                userInfoLiveData.setValue(info);
            }

            @Override
            public void onNetError(int code, String msg) {
                if (!firstLoad) {
                    ErrorUtils.errorToast(code, msg, "");
                }
                firstLoad = false;
            }
        });
    }


    /**
     * Logs event ckdy with the given action and fixed values: empty bid, zero cid and chapter
     * index, isBook false and source wd.
     */
    public void trackAction(String action) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("bid", "");
        map.put("cid", 0);
        map.put("chapterIndex", 0);
        map.put("isBook", false);
        map.put("source", "wd");
        NRLog.getInstance().logEvent2("ckdy", map);
    }
}
