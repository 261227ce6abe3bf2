package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.utils.ListUtils;

import io.reactivex.SingleEmitter;

import java.util.List;

public class ShelfBookMarkViewModel extends BaseViewModel {
    public MutableLiveData<List<BookMark>> bookMarks;

    public ShelfBookMarkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null or empty result is reported through onError with a NullPointerException, not as
     * onSuccess with an empty list, so subscribers must treat "no bookmarks" as the error path.
     */
    private static void queryAllBookMarks(SingleEmitter emitter) throws Exception {
        List<BookMark> bookMarks = DBUtils.getBookMarkInstance().getAllBookMark();
        if (ListUtils.isEmpty(bookMarks)) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(bookMarks);
        }
    }

}
