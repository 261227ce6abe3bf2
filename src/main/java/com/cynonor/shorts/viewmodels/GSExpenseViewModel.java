/*
 * Pages through the user's expense history and publishes each fetched page through the
 * expenseRecords LiveData. loadRecords first moves the shared pageIndex with updatePage, then
 * requests that page. A non-empty result sets the list and the base class's empty and more-data
 * flags. A failed load-more steps the index back. Each request's disposable is handed to the base
 * rxManager.
 */
package com.cynonor.shorts.viewmodels;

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

public class GSExpenseViewModel extends BaseViewModel {
    public MutableLiveData<List<ExpenseRecordInfo>> expenseRecords = new MutableLiveData<>();
    /**
     * Starts at 0 so the first refresh sets it to 1; a load-more before any refresh also asks for
     * page 1.
     */
    public int pageIndex = 0;

    public GSExpenseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ExpenseRecordInfo>> getExpenseRecords() {
        return expenseRecords;
    }

    public void loadRecords(final boolean isRefresh) {
        updatePage(isRefresh);
        RequestApiLib.getInstance().getExpenseHistory(pageIndex, new BaseObserver<ExpenseModel>() {
            @Override
            public void onNetSuccess(ExpenseModel expenseModel) {
                if (expenseModel != null && expenseModel.getRecords() != null && expenseModel.getRecords().size() > 0) {
                    expenseRecords.setValue(expenseModel.getRecords());
                    setEmptyState(false);
                    // True while pages remain, e.g. pages 5 and current 3 gives true; on the last
                    // page, 5 against 5 gives false.
                    setNetworkState(expenseModel.getPages() > expenseModel.getCurrent());
                } else {
                    // An empty first page means there are no records at all; an empty later page
                    // keeps the shown list and only toasts.
                    if (pageIndex == 1) {
                        setEmptyState(true);
                    } else {
                        setEmptyState(false);
                        ToastAlone.showShort(R.string.str_load_more_fail);
                    }

                }
            }

            @Override
            public void onNetError(int code, String msg) {
                // A failure on the first page shows the empty state; later pages keep the list.
                setEmptyState(pageIndex == 1);
                // Rolls back so the next load-more asks for the same page again, e.g. page 3
                // fails, the index drops to 2, and the next call raises it back to 3.
                if (!isRefresh) {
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

    /**
     * A refresh resets to page 1; otherwise the index advances by one.
     */
    public void updatePage(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }
}
