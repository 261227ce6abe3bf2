/*
 * Holds LiveData slots for dialog items and lists of them, and runs a bootstrap request that is
 * throttled and limited to users with no stored user id. A caller checks shouldRefreshBootstrap
 * and then calls requestBootstrap. requestBootstrap records the time and passes a successful
 * result to BootStrapNetDataUtil. The outcome is kept in bootstrapFailed, so a caller can check
 * hasFailedRequest and resend with retryFailedRequest.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.service.BootStrapNetDataUtil;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.model.GSDialogActivityModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

public class CommonViewModel extends BaseViewModel {

    public MutableLiveData<DialogActivityModel.Info> shelfPendantInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> shelfDialogInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> storePopupInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> memberStorePopupInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> memberStorePendantInfo = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> sixthDialog = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> seventhDialog = new MutableLiveData<>();
    public MutableLiveData<DialogActivityModel.Info> storePendantInfo = new MutableLiveData<>();

    /**
     * List forms of the single-item slots above, for entries that carry several Info items.
     */
    public MutableLiveData<List<DialogActivityModel.Info>> shelfPendantInfoList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> shelfDialogInfoList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> thirdDialogList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> memberStoreRecommendList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> memberStoreDialogList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> sixthDialogList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> seventhDialogList = new MutableLiveData<>();
    public MutableLiveData<List<DialogActivityModel.Info>> eighthDialogList = new MutableLiveData<>();

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<GSDialogActivityModel.Info> gsDialog = new MutableLiveData<>();

    /**
     * Zero means no request has been made yet, and shouldRefreshBootstrap treats that as due.
     */
    public long lastRequestTime = 0L;
    /**
     * Reflects only the latest finished request; it is false before any response arrives.
     */
    private boolean bootstrapFailed;
    private static final long REFRESH_INTERVAL = 60000L;

    // Only for users without an id, and at most once per interval
    public boolean shouldRefreshBootstrap() {
        if (!TextUtils.isEmpty(SpData.getUserId())) {
            return false;
        }
        // With lastRequestTime 0 this is true; 30000 ms after a request it is false; from 60000 ms
        // on it is true again.
        return lastRequestTime <= 0 || (System.currentTimeMillis() - lastRequestTime) >= REFRESH_INTERVAL;
    }

    public void requestBootstrap() {
        // Set before sending, so a failed request also holds off the next refresh for the full
        // interval.
        lastRequestTime = System.currentTimeMillis();
        // The SensorsData distinct id is sent as the previous id, and its anonymous id as the
        // token.
        String previousId = SensorsDataAPI.sharedInstance().getDistinctId();
        String token = SensorsDataAPI.sharedInstance().getAnonymousId();

        RequestApiLib.getInstance().getBootstrap(token, previousId, false, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetSuccess(final BootStrpModel model) {
                // Both outcomes set the failure flag and reset AppConst.counterH to 0.
                bootstrapFailed = false;
                AppConst.counterH = 0;
                BootStrapNetDataUtil.onNetSuccess(model);
            }

            @Override
            public void onNetError(int code, String msg) {
                bootstrapFailed = true;
                AppConst.counterH = 0;
            }
        });
    }

    public boolean hasFailedRequest() {
        return bootstrapFailed;
    }

    // Resends the bootstrap request that failed last.
    public void retryFailedRequest() {
        // Goes through requestBootstrap, so a retry also resets lastRequestTime and skips the user
        // id check in shouldRefreshBootstrap.
        requestBootstrap();
    }

}
