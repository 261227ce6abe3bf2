/*
 * Backs a paged list of station letters. The caller sets the page with updatePageIndex and then
 * calls refreshLetters or loadLetters, and each non-empty page replaces letterList while
 * BaseViewModel's empty and network states tell the view what to show. updateReadStatus marks one
 * letter or all letters and then posts bus event 10114.
 */
package com.cynonor.goodfm.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.model.MessageLetterInfo
import com.cynonor.goodfm.model.StationLetterItemInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ErrorUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.utils.rxbus.RxBus

import io.reactivex.disposables.Disposable

class StationLetterListViewModel(application: Application) : BaseViewModel(application) {
    val letterList = MutableLiveData<List<StationLetterItemInfo?>>()
    val allMarkedRead = MutableLiveData<Boolean?>()

    /**
     * The page that loadLetters requests; it starts at 1 and only updatePageIndex changes it, so
     * it must be set before each load.
     */
    private var pageIndex = 1

    fun loadLetters() {
        // Requests page pageIndex with 20 letters per page; the disposable goes into rxManager so
        // the request is cleaned up with the view model.
        RequestApiLib.getInstance().getMessageLetters(pageIndex, 20, object : BaseObserver<MessageLetterInfo?>() {
            override fun onNetSuccess(messageLetterInfo: MessageLetterInfo?) {
                if (messageLetterInfo?.letters != null) {
                    if (messageLetterInfo.letters?.records != null && !messageLetterInfo.letters!!.records!!.isEmpty()) {
                        // Holds only this page's records, not a running list, so any appending of
                        // earlier pages happens in the observer.
                        letterList.value = messageLetterInfo.letters!!.records!!
                        setEmptyState(false)
                        // more pages remain after the current one
                        if (messageLetterInfo.letters!!.pages > messageLetterInfo.letters!!.current) {
                            // With pages = 3, current 2 gives true here and current 3 takes the
                            // else branch.
                            setNetworkState(true)
                        } else {
                            setNetworkState(false)
                        }
                    } else {
                        // An empty first page shows the empty state, while an empty later page
                        // (e.g. pageIndex 3) keeps the list already shown.
                        if (pageIndex == 1) {
                            setEmptyState(true)
                        } else {
                            setEmptyState(false)
                        }
                    }
                } else {
                    setEmptyState(true)
                }
            }

            override fun onNetError(code: Int, msg: String?) {
                setLoadingState(false)
                ErrorUtils.errorToast(code, msg, "")
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }
        })
    }

    fun refreshLetters() {
        // Without a network no request is sent and only the loading state is cleared.
        if (NetworkUtils.getInstance().hasNetwork()) {
            loadLetters()
        } else {
            setLoadingState(false)
        }
    }

    fun updatePageIndex(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
    }

    // -1 means all letters
    fun updateReadStatus(id: Long) {
        val ids = ArrayList<Long?>()
        // For -1 the id list stays empty, and that empty list is what the request sends for all
        // letters.
        if (id != -1L) {
            ids.add(id)
        }
        RequestApiLib.getInstance().deleteMessages(ids, object : BaseObserver<String>() {
            override fun onNetSuccess(t: String) {
                if (id == -1L) {
                    // allMarkedRead is set only after the all-letters call succeeds.
                    allMarkedRead.value = true
                }

                // Posted after both single and all-letters success; a failed request posts
                // nothing.
                RxBus.getDefault().post(BusEvent(10114))
            }

            override fun onNetError(code: Int, msg: String?) {}
        })
    }
}
