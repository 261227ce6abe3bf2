/*
 * Loads the watch history in pages of read records and deletes entries by id. It follows the
 * collected list's pattern: `pageIndex` is shared between `updatePageIndex` and the callbacks,
 * each page replaces the value of `recordsLiveData`, and subscriptions go to `rxManager`. It
 * differs in three ways: a delete posts the removed ids, an empty page posts an empty list, and a
 * failed load lowers the index only when it is above 1.
 */
package com.cynonor.shorts.ui.home.profile.viewmodel;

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

import java.util.ArrayList;
import java.util.List;

public class GSMLHistoryViewModel extends BaseViewModel {
    /**
     * Holds only the latest page; observers get either a page or an empty list.
     */
    public MutableLiveData<List<GSReadRecordsModel.RecordsBean>> recordsLiveData = new MutableLiveData<>();

    /**
     * Stays 0 until the first load; a refresh sets it to 1.
     */
    public int pageIndex = 0;

    /**
     * Ids from the last successful delete, so observers can remove exactly those entries.
     */
    public MutableLiveData<List<String>> deletedIdsLiveData = new MutableLiveData<>();

    public GSMLHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the ids only when the list is non-empty; failures show a toast with `str_fail` as the
     * fallback.
     */
    public void deleteRecords(final List<String> ids) {
        RequestApiLib.getInstance().deleteBooks(ids, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {
                if (!ListUtils.isEmpty(ids)) {
                    deletedIdsLiveData.setValue(ids);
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

    public void loadRecords(boolean isRefresh) {
        updatePageIndex(isRefresh);

        RequestApiLib.getInstance().getShortsReadRecords(pageIndex, 20, new BaseObserver<GSReadRecordsModel>() {
            @Override
            public void onNetSuccess(GSReadRecordsModel data) {
                if (data == null || ListUtils.isEmpty(data.records)) {
                    // Posts an empty list so observers still get a callback when a page has no
                    // records, for example to clear the list after a refresh.
                    recordsLiveData.setValue(new ArrayList<>());
                    setEmptyState(pageIndex == 1);
                    return;
                }
                data.checkDate();
                setEmptyState(false);
                recordsLiveData.setValue(data.records);
                // More pages exist while `pages > current`: for example, pages 4 and current 2
                // give true.
                setNetworkState(data.pages > data.current);
            }

            @Override
            public void onNetError(int code, String msg) {
                setEmptyState(pageIndex == 1);
                // Rolls back only above page 1: a failed page 3 sets the index to 2, while a
                // failed first page or refresh stays at 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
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

    public MutableLiveData<List<GSReadRecordsModel.RecordsBean>> getRecordsLiveData() {
        return recordsLiveData;
    }

    /**
     * Refresh sets 1; otherwise the index grows by one, so 1 becomes 2.
     */
    public void updatePageIndex(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            return;
        }
        pageIndex += 1;
    }
}
