/*
 * Pages through expense records. loadRecords first moves pageNum through advancePage, then
 * requests that page. It publishes each non-empty page to expenseRecords and sets the empty and
 * more-data states on the base class. Each published value holds that single page's records only,
 * so the observer must merge pages itself. pageNum is shared mutable state between advancePage and
 * the callbacks, which read it after the request returns.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.ExpenseModel;
import com.cynonor.goodfm.model.ExpenseRecordInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ExpenseViewModel extends BaseViewModel {

    public MutableLiveData<List<ExpenseRecordInfo>> expenseRecords = new MutableLiveData<>();

    /**
     * Stays 0 until the first load. A refresh sets it to 1, and each load-more adds 1.
     */
    public int pageNum = 0;

    public ExpenseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ExpenseRecordInfo>> getExpenseRecords() {
        return expenseRecords;
    }

    public void loadRecords(final boolean isRefreshing) {
        // The page changes before the request is sent; a failed load-more steps it back.
        advancePage(isRefreshing);
        RequestApiLib.getInstance().getExpenseList(pageNum, new BaseObserver<ExpenseModel>() {
            @Override
            public void onNetSuccess(ExpenseModel response) {
                if (response != null && response.getRecords() != null && response.getRecords().size() > 0) {
                    expenseRecords.setValue(response.getRecords());
                    setEmptyState(false);
                    // For example, with 3 pages and current 2, more data is flagged; with current
                    // 3 it is not.
                    if (response.getPages() > response.getCurrent()) {
                        setNetworkState(true); // more pages available
                    } else {
                        setNetworkState(false); // no more data
                    }
                } else {
                    // An empty result on the first page shows the empty state. On a later page the
                    // loaded list stays and a toast is shown instead.
                    if (pageNum == 1) {
                        setEmptyState(true); // no data with empty page
                    } else {
                        setEmptyState(false);
                        ToastAlone.showShort(R.string.str_load_more_fail);
                    }
                }
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                // A failure on the first page shows the empty state; later pages keep the list.
                setEmptyState(pageNum == 1); // net error with empty page
                // For example, if a load-more fails at pageNum 3, it drops back to 2, so the next
                // load-more requests page 3 again. A refresh stays at 1.
                if (!isRefreshing) {
                    pageNum = pageNum - 1;
                }
                ErrorUtils.errorToast(errorCode, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * With isRefreshing true the result is always 1. Otherwise it adds one, e.g. 0 becomes 1 on
     * the first load and 4 becomes 5.
     */
    public void advancePage(boolean isRefreshing) {
        if (isRefreshing) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
    }

}
