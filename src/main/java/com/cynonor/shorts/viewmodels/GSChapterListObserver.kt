/*
 * Delivers a single chapter-list result into the view model's LiveData and registers the
 * subscription with its rxManager; viewModel must be assigned before subscribing.
 */
package com.cynonor.shorts.viewmodels

import com.cynonor.goodfm.db.entity.Chapter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class GSChapterListObserver : SingleObserver<List<Chapter>> {

    lateinit var viewModel: GSEpisodeListViewModel

    override fun onSuccess(chapterList: List<Chapter>) {
        // setValue must run on the main thread, so the Single has to be observed there.
        viewModel.chapterList.value = chapterList
    }

    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {
        viewModel.rxManager.add(d)
    }
}
