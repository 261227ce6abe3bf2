/*
 * Fetches the user's waiting-unlock info from the server and publishes it through
 * waitModelLiveData. Each case with nothing to show sets the empty state to true.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.WaitBookInfo;
import com.cynonor.goodfm.model.WaitModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.SpData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WaitUnlockListViewModel extends BaseViewModel {

    public MutableLiveData<WaitModel> waitModelLiveData = new MutableLiveData<>();

    public WaitUnlockListViewModel(@NonNull Application application) {
        super(application);
    }


    public void loadWaitList() {
        // Without a stored user id no request is made and the empty state is shown at once.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            setEmptyState(true);
        } else {
            RequestApiLib.getInstance().getWaitInfo(new BaseObserver<WaitModel>() {
                @Override
                public void onNetSuccess(WaitModel waitModel) {
                    if (waitModel == null) {
                        setEmptyState(true);
                    } else {
                        waitModelLiveData.setValue(waitModel);
                    }
                }

                @Override
                public void onNetError(int code, String message) {
                    // A failed request shows both the empty state and an error toast.
                    setEmptyState(true);
                    ErrorUtils.errorToast(code, message, R.string.str_fail);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Adding the disposable to rxManager lets the view model cancel the request.
                    rxManager.add(d);
                }
            });

        }
    }

    /**
     * 查找第一本已过期的书籍
     */
    public void skipExpiredBooks(List<WaitBookInfo> list) {
        // The loop stops at the first entry whose expire time, in epoch milliseconds, is earlier
        // than now; a null list throws a NullPointerException.
        for (WaitBookInfo waitBookInfo : list) {
            if (waitBookInfo.getExpireTime() < System.currentTimeMillis()) {
                break;
            }
        }
    }

}
