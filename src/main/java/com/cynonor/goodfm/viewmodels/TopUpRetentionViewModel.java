/*
 * Reports a retention reason to the server through getActivityInfo and does nothing with the
 * reply.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;

public class TopUpRetentionViewModel extends BaseViewModel {
    public TopUpRetentionViewModel(@NonNull Application application) {
        super(application);
    }


    public void reportRetention(String reason) {
        RequestApiLib.getInstance().getActivityInfo(reason, new BaseObserver() {
            @Override
            public void onNetSuccess(Object ts) {

            }

            @Override
            public void onNetError(int code, String msg) {

            }

            // All three overrides, including onNext, have empty bodies, so neither a reply nor an
            // error causes any action here.
            @Override
            public void onNext(Object response) {

            }
        });

    }

}
