/*
 * Asks BookLoader to refresh play counts for a book between minOffset and maxOffset and publishes
 * the returned map of Long keys to chapters through chapterMap. chapterList and bookmarkList are
 * not set here.
 */
package com.cynonor.goodfm.viewmodels.player

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.bookload.BookLoader
import com.cynonor.goodfm.db.entity.BookMark
import com.cynonor.goodfm.db.entity.Chapter

class BookPlayListViewModel(application: Application) : BaseViewModel(application) {

    val chapterList = MutableLiveData<List<Chapter>>()
    val bookmarkList = MutableLiveData<List<BookMark>>()
    val chapterMap = MutableLiveData<Map<Long, Chapter>>()


    fun getChapterListInfo(bookId: String, minOffset: Long, maxOffset: Int) {

        BookLoader.getInstance().refreshPlayCountWithCallback(bookId, minOffset, maxOffset) { chapterMap: HashMap<Long, Chapter>? ->
            if (chapterMap != null) {
                this.chapterMap.setValue(chapterMap)
            }
        }

    }
}
