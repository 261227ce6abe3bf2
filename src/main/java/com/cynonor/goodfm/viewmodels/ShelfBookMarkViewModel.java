/*
 * Reads bookmarks from the local database into the bookMarks LiveData, deletes selected ones, and
 * builds a bookmark's action menu. getAllBookmark queries on the io scheduler and publishes on the
 * main thread. deleteBookmark deletes on the calling thread and then calls getAllBookmark, so the
 * list is re-read after every delete call. An empty table is raised as an error inside the query
 * and turned into an empty list, so this path never publishes null.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.utils.ListUtils;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.utils.StringUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShelfBookMarkViewModel extends BaseViewModel {
    /**
     * Latest bookmark list. It is exposed both as this public field and through
     * getUpdateBookmarksLiveData.
     */
    public MutableLiveData<List<BookMark>> bookMarks = new MutableLiveData<>();

    public ShelfBookMarkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Treats a null or empty result (per ListUtils.isEmpty) as an error carrying
     * NullPointerException instead of emitting an empty list. getAllBookmark's error handler turns
     * that into an empty ArrayList.
     */
    private static void queryAllBookMarks(SingleEmitter emitter) throws Exception {
        List<BookMark> bookMarks = DBUtils.getBookMarkInstance().getAllBookMark();
        if (ListUtils.isEmpty(bookMarks)) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(bookMarks);
        }
    }

    public MutableLiveData<List<BookMark>> getUpdateBookmarksLiveData() {
        return bookMarks;
    }

    /**
     * Reads every bookmark off the main thread. No bookmarks (the error path of queryAllBookMarks)
     * is published as an empty list.
     */
    public void getAllBookmark() {
        rxManager.add(Single.<List<BookMark>>create(emitter -> queryAllBookMarks(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> bookMarks.setValue(list), e -> bookMarks.setValue(new ArrayList<>())));
    }

    public void deleteBookmark(List<BookMark> selected) {
        // A null or empty selection skips the database delete but still triggers the reload below.
        if (!ListUtils.isEmpty(selected)) {
            DBUtils.getBookMarkInstance().deleteMarks(selected);
        }
        getAllBookmark();
    }

    /**
     * Options of a bookmark's long-press menu. BookmarkFragment matches the chosen entry by these
     * same string resources.
     */
    public List<PlayerMoreBean> getManagerList() {
        List<PlayerMoreBean> list = new ArrayList<>();
        list.add(new PlayerMoreBean(R.drawable.ic_chapter_play, StringUtil.getStrWithResId(R.string.str_book_details_chapter_play)));
        list.add(new PlayerMoreBean(R.drawable.ic_book_edit, StringUtil.getStrWithResId(R.string.str_book_detail)));
        list.add(new PlayerMoreBean(R.drawable.ic_delete_select, StringUtil.getStrWithResId(R.string.str_book_details_bookmark_delete)));
        // The cancel entry has no icon (0) and passes an extra colour argument, color_brand,
        // unlike the three entries above.
        list.add(new PlayerMoreBean(0, StringUtil.getStrWithResId(R.string.str_cancel), R.color.color_brand));
        return list;
    }
}
