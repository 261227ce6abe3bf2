/*
 * Loads the collected list in pages of read records and deletes records by id. `pageIndex` is
 * shared between `updatePageIndex` and the network callbacks: `loadRecords(true)` resets it to 1
 * and `loadRecords(false)` advances it. Each page that arrives replaces the value of
 * `recordsLiveData`, and a successful delete of a non-empty id list posts true to
 * `collectSuccessLiveData`. Every subscription is added to the inherited `rxManager`.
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

import java.util.List;

public class GSMLCollectedViewModel extends BaseViewModel {
    /**
     * Holds only the latest page; observers receive one page per value, not a merged list.
     */
    public MutableLiveData<List<GSReadRecordsModel.RecordsBean>> recordsLiveData = new MutableLiveData<>();

    /**
     * Stays 0 until the first load; a refresh sets it to 1.
     */
    public int pageIndex = 0;

    public MutableLiveData<Boolean> collectSuccessLiveData = new MutableLiveData<>();

    public GSMLCollectedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A success with a null or empty `ids` list posts nothing. Failures show a toast with
     * `str_fail` as the fallback text.
     */
    public void deleteRecords(final List<String> ids) {
        RequestApiLib.getInstance().deleteBooks(ids, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {
                if (!ListUtils.isEmpty(ids)) {
                    collectSuccessLiveData.setValue(true);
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

        // Requests 20 records per page for the current `pageIndex`.
        RequestApiLib.getInstance().getShortsReadRecords(pageIndex, 20, new BaseObserver<GSReadRecordsModel>() {
            @Override
            public void onNetSuccess(GSReadRecordsModel data) {
                if (data == null || ListUtils.isEmpty(data.records)) {
                    // The empty state is shown only on page 1; an empty later page posts no
                    // records and no paging state.
                    setEmptyState(pageIndex == 1);
                    return;
                }
                data.checkDate();
                setEmptyState(false);
                recordsLiveData.setValue(data.records);
                // Reports more pages while `pages > current`: for example, pages 3 and current 2
                // give true, and pages 3 and current 3 give false.
                setNetworkState(data.pages > data.current);
            }

            @Override
            public void onNetError(int code, String msg) {
                setEmptyState(pageIndex == 1);
                // Undoes the increment so a retry asks for the same page again; a refresh stays at
                // 1.
                if (!isRefresh) {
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
     * For example, refresh gives 1, then two load-mores give 2 and 3, and another refresh resets
     * to 1.
     */
    public void updatePageIndex(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            return;
        }
        pageIndex += 1;
    }
}
