/*
 * Loads the play history page by page from the server and deletes entries from it. loadHistory
 * first moves pageNum with updatePage, then requests that page; records go to historyRecords,
 * while empty and more-pages flags go through BaseViewModel's setEmptyState and setNetworkState.
 * deleteHistory sends the given ids to removeBooksFromShelf and signals deleteSuccess.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.ReadRecordsModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlayHistoryViewModel extends BaseViewModel {


    public PlayHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ReadRecordsModel.RecordsBean>> historyRecords = new MutableLiveData<>();

    /**
     * Starts at 0, so either kind of first load lands on page 1.
     */
    public int pageNum = 0;

    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();


    public MutableLiveData<List<ReadRecordsModel.RecordsBean>> getHistoryRecords() {
        return historyRecords;
    }


    /**
     * After pages 1 and 2 have loaded, a refresh resets to 1 and a load-more asks for 3.
     */
    public void updatePage(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
    }


    /**
     * Asks for 20 records per page; the page number moves forward before the call, and a failed
     * load-more steps it back.
     */
    public void loadHistory(boolean refresh) {
        updatePage(refresh);
        RequestApiLib.getInstance().getReadRecords(pageNum, 20, new BaseObserver<ReadRecordsModel>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onNetSuccess(ReadRecordsModel data) {
                // Each value holds only the records of the page just loaded, not the pages before
                // it.
                if (data != null && !ListUtils.isEmpty(data.records)) {
                    //转化时间
                    data.checkDate();
                    historyRecords.setValue(data.records);
                    setEmptyState(false);
                    // True when more pages remain: with pages 3 and current 2, another load-more
                    // is possible.
                    setNetworkState(data.pages > data.current);
                    return;
                } else {
                    // An empty later page shows no empty state and leaves historyRecords
                    // unchanged.
                    setEmptyState(pageNum==1);
                    return;
                }
            }


            @Override
            public void onNetError(int businessCode, String msg) {
                setEmptyState(pageNum==1);
                // A failed load-more from page 2 to 3 puts pageNum back at 2, so the retry asks
                // for 3 again; a failed refresh stays at 1.
                if (!refresh && pageNum > 1) {
                    pageNum--;
                }
                ErrorUtils.errorToast(businessCode,msg,"");
            }
        });

    }

    public void deleteHistory(List<String> bookIds) {
        RequestApiLib.getInstance().removeBooksFromShelf(bookIds, new BaseObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onNetError(int businessCode, String msg) {
                ErrorUtils.errorToast(businessCode,msg,R.string.str_fail);
            }

            @Override
            public void onNetSuccess(Object data) {
                // With a null or empty id list, a server success is not reported through
                // deleteSuccess.
                if(!ListUtils.isEmpty(bookIds)){
                    deleteSuccess.setValue(true);
                }
            }
        });
    }
}
