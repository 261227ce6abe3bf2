/*
 * Declares observable holders for a playback-history screen: records, message, tip, error, an id
 * list, title and subtitle texts, and a loading flag, plus a page number that starts at 1. The
 * class defines no loading logic and sets none of these fields itself.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.shorts.model.ErrorModel;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.model.GSTipModel;

import java.util.List;

public class GSPlayBackHistoryModel extends BaseViewModel {
    public MutableLiveData<GSReadRecordsModel> readRecords = new MutableLiveData<>();

    public MutableLiveData<String> messageText = new MutableLiveData<>();
    public MutableLiveData<GSTipModel> tipModel = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorModel = new MutableLiveData<>();

    public MutableLiveData<List<String>> idList = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> subtitleText = new MutableLiveData<>();


    public int pageNumber = 1; // 页码

    /**
     * Holds no value until something sets it, so an observer gets no callback before the first
     * update.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();




    public GSPlayBackHistoryModel(@NonNull Application application) {
        super(application);
    }

}
