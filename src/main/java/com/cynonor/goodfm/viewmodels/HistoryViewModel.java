/*
 * Loads one page of records of a given type per call and publishes it with empty and more-pages
 * state. pageIndex is shared across calls: updatePageIndex moves it before each request and the
 * error path moves it back, so calls for one list should not overlap.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.model.RecordModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HistoryViewModel extends BaseViewModel {

    /**
     * Holds only the newest page, replacing the previous value, so the screen must append pages
     * itself.
     */
    public MutableLiveData<List<RecordInfo>> recordsLiveData = new MutableLiveData<>();
    public int pageIndex = 0;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<RecordInfo>> getRecordsLiveData() {
        return recordsLiveData;
    }

    /**
     * Starting from 0, a first non-refresh call asks for page 1. An empty result on page 1 shows
     * the empty state; on a later page it shows a load-more toast. Network state is true while
     * pages exceed current: pages 3 and current 2 gives true. A failed load-more steps back, so a
     * failure on page 3 leaves 2 and the next call retries 3.
     */
    public void loadHistory(int type, boolean isRefresh) {
        updatePageIndex(isRefresh);
        RequestApiLib.getInstance().getRecordList(type, pageIndex, new BaseObserver<RecordModel>() {
            @Override
            public void onNetSuccess(RecordModel recordModel) {
                if (recordModel == null || recordModel.getRecords() == null || recordModel.getRecords().size() <= 0) {
                    if (pageIndex == 1) {
                        setEmptyState(true);
                    } else {
                        setEmptyState(false);
                        ToastAlone.showShort(R.string.str_load_more_fail);
                    }
                } else {
                    recordsLiveData.setValue(recordModel.getRecords());
                    setEmptyState(false);
                    if (recordModel.getPages() > recordModel.getCurrent()) {
                        setNetworkState(true);
                    } else {
                        setNetworkState(false);
                    }
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                if (pageIndex == 1) {
                    setEmptyState(true);
                } else {
                    setEmptyState(false);
                }
                if (!isRefresh) {
                    pageIndex--;
                }
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                rxManager.add(disposable);
            }
        });
    }

    public void updatePageIndex(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }
}
