/*
 * Loads one page of a store listing and posts it to infoLiveData for an observing view.
 * loadWithParams stores the channel, sort, tag and source and then fetches. Later pages reuse
 * those stored fields, so updatePage has to move pageIndex before requestData is called again.
 * Failures either show a toast or, for a push-expired code, close the screen.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.StoreSecondaryInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreSecondaryViewModel extends BaseViewModel {
    public MutableLiveData<StoreSecondaryInfo> infoLiveData = new MutableLiveData<>();
    public MutableLiveData<List<RecordsBean>> recordsLiveData = new MutableLiveData<>();
    /**
     * This is the 1-based page number sent with each request, and only updatePage changes it.
     */
    public int pageIndex = 1;
    /**
     * This is stored by loadWithParams but is not passed to the request built in requestData.
     */
    public String tagName;
    public String channelId;
    public String sortType;
    public String sourceId;
    public StoreSecondaryViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadWithParams(String channelId, String sortType,String tagName,String sourceId){
        this.channelId = channelId;
        this.sortType = sortType;
        this.tagName = tagName;
        this.sourceId = sourceId;
        // This fetches whatever page pageIndex currently holds, so a fresh load after paging needs
        // updatePage(true) first.
        requestData();
    }

    public void requestData(){
        RequestApiLib.getInstance().getStoreSecondaryInfo(pageIndex, 10, channelId, sortType,sourceId, new BaseObserver<StoreSecondaryInfo>() {
            @Override
            public void onNetSuccess(StoreSecondaryInfo secondaryCoverInfo) {
                setEmptyState(false);
                infoLiveData.setValue(secondaryCoverInfo);
            }

            @Override
            public void onNetError(int code, String msg) {
                setEmptyState(false);
                setLoadingState(false);
                // When ErrorUtils flags the code as push-expired, a short toast appears, and 300
                // ms later the fragment is popped and BusEvent 10004 is posted.
                if (ErrorUtils.isPushExpiredWhenClicked(code)) {
                    ToastAlone.showShort(R.string.str_push_click_column_expired_toast);
                    NRSchedulers.mainDelay(new Runnable() {
                        @Override
                        public void run() {
                            FragmentHelper.Companion.getInstance().popBackStack();
                            RxBus.getDefault().post(new BusEvent(10004));
                        }
                    }, 300);
                } else {
                    // Any other failure goes to the generic error toast with an empty fallback
                    // message.
                    ErrorUtils.errorToast(code, msg, "");
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);

            }
        });
    }


    /**
     * Starting from page 1, two calls with false give page 3, and a call with true goes back to 1.
     * This only moves the page and does not fetch it.
     */
    public void updatePage(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }
}
