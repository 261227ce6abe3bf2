/*
 * Cancels the user's account through a server call and reports the outcome through cancelSuccess.
 * Success clears local user data and posts true; failure shows the server message and posts false.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.CompositeDisposable;

public class WebViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> cancelSuccess = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public WebViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 清空用户数据
     */
    public void clearUserData() {
        // Local user info is cleared before cancelSuccess is set, so observers that receive true
        // see the cleared state.
        AppUtils.clearUserInfo();
        cancelSuccess.setValue(true);
    }

    /**
     * 注销账户
     */
    public void cancelAccount() {
        // onNext and onNetSuccess are both overridden with the same success handling: a toast
        // followed by clearUserData.
        RequestApiLib.getInstance().getStringData(new BaseObserver() {
            @Override
            public void onNext(Object o) {
                ToastAlone.showShort(R.string.str_cancellation_success);
                clearUserData();
            }

            @Override
            public void onNetError(int code, String message) {
                ToastAlone.showShort(message);
                cancelSuccess.setValue(false);
            }

            @Override
            public void onNetSuccess(Object data) {
                ToastAlone.showShort(R.string.str_cancellation_success);
                clearUserData();
            }

        });
    }

}
