/*
 * Holds the episode list as LiveData; queryChapters reads every chapter stored for a book id from
 * the database and emits them as the single success value.
 */
package com.cynonor.shorts.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Chapter

import io.reactivex.SingleEmitter

class GSEpisodeListViewModel(application: Application) : BaseViewModel(application) {

    var chapterList:MutableLiveData<List<Chapter>> = MutableLiveData()


    private fun queryChapters(bookId:String , emitter: SingleEmitter<List<Chapter>?>) {
        emitter.onSuccess(DBUtils.getGSChapterInstance().findAllByBookId(bookId))
    }
    
}
