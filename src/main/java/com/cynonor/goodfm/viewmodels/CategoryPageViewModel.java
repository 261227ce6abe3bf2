/*
 * Pages through a genre listing for one tab. setRefreshing sets the page number and loadBooks
 * fetches that page, publishes its attribute block and records, and reports the outcome through
 * BaseViewModel's empty, network and complete states. A refresh calls setRefreshing(true) then
 * loadBooks, and a load-more calls setRefreshing(false) then loadBooks.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.GenresModel;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryPageViewModel extends BaseViewModel {
    public MutableLiveData<List<RecordsBean>> categoryList = new MutableLiveData<>();
    public MutableLiveData<GenresModel.AttributeBean> attribute = new MutableLiveData<>();
    public int page = 1;

    public CategoryPageViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadBooks(String tabId) {
        // No request is made without a user id, and then no state changes at all.
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        RequestApiLib.getInstance().getGenres(page, tabId, "", "", "", new BaseObserver<GenresModel>() {
            @Override
            public void onNetSuccess(GenresModel genresModel) {
                if (null != genresModel) {
                    if (genresModel.getAttribute() != null) {
                        attribute.setValue(genresModel.getAttribute());
                    }

                    // With no content block the page is marked empty and the network state is left
                    // unchanged.
                    if (genresModel.getContent() == null) {
                        setEmptyState(true);
                        return;
                    }


                    if (ListUtils.isEmpty(genresModel.getContent().getRecords())) {
                        setEmptyState(true);
                    } else {
                        // Each page replaces the LiveData value with that page's records only.
                        categoryList.setValue(genresModel.getContent().getRecords());
                        setEmptyState(false);
                    }

                    // True while the server reports more pages than the current one: pages 5 with
                    // current 2 gives true, and pages 5 with current 5 gives false.
                    setNetworkState(genresModel.getContent().getPages() > genresModel.getContent().getCurrent());
                } else {
                    // A null body on the first page means empty; on a later page the empty state
                    // is cleared and the network state set to false.
                    if (page == 1) {
                        setEmptyState(true);
                    } else {
                        setEmptyState(false);
                        setNetworkState(false);
                    }
                }
            }

            @Override
            public void onNetError(int errorCode, String message) {
                // The page number is left as it is after an error.
                if (page == 1) {
                    setCompleteState(true);
                } else {
                    setEmptyState(false);
                }

                ErrorUtils.errorToast(errorCode, message, "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // The subscription is registered with BaseViewModel's rxManager.
                rxManager.add(disposable);
            }
        });
    }

    /**
     * A refresh resets to page 1; otherwise the page number increases by one. Call this before
     * loadBooks.
     */
    public void setRefreshing(boolean isRefresh){
        if (isRefresh){
            page = 1;
        }else {
            page ++;
        }
    }
}
