/*
 * Loads the user's watch history 20 records per page and deletes records by id, reporting both
 * through LiveData. loadHistory moves pageIndex with updatePage before each request. It runs
 * checkDate on a page before publishing it and sets the base empty and more-data flags. A failed
 * load-more steps the index back. deleteRecords only publishes true to deleteResult and does not
 * touch historyRecords. Both requests hand their disposables to rxManager.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GSPlayHistoryViewModel extends BaseViewModel {

    public int pageIndex = 0;

    public GSPlayHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<GSReadRecordsModel.RecordsBean>> historyRecords = new MutableLiveData<>();

    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    public void deleteRecords(List<String> ids) {
        RequestApiLib.getInstance().deleteBooks(ids, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {
                // Success is reported only for a non-empty id list, so an empty deletion gives
                // observers no signal.
                if (!ListUtils.isEmpty(ids)) {
                    deleteResult.setValue(true);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, R.string.str_fail);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void loadHistory(boolean isRefresh) {
        updatePage(isRefresh);
        // Always requests 20 records for the current pageIndex.
        RequestApiLib.getInstance().getShortsReadRecords(pageIndex, 20, new BaseObserver<GSReadRecordsModel>() {
            @Override
            public void onNetSuccess(GSReadRecordsModel readRecordsModel) {
                if (readRecordsModel == null || ListUtils.isEmpty(readRecordsModel.records)) {
                    // An empty or null page shows the empty state only on page 1; on later pages
                    // the list already shown stays as it is.
                    setEmptyState(pageIndex == 1);
                } else {
                    readRecordsModel.checkDate();
                    historyRecords.setValue(readRecordsModel.records);
                    setEmptyState(false);
                    // Passes true while more pages exist, e.g. pages 4 and current 2 gives true.
                    setNetworkState(readRecordsModel.pages > readRecordsModel.current);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                setEmptyState(pageIndex == 1);
                // The pageIndex > 1 guard keeps the index from dropping below 1; for example, a
                // failed load-more of page 3 returns it to 2.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public MutableLiveData<List<GSReadRecordsModel.RecordsBean>> getHistoryRecords() {
        return historyRecords;
    }

    public void updatePage(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }
}
