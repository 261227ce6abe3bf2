/*
 * Loads the recommendation feed in a background task, either replacing it on refresh or appending
 * the next batch. A loading flag blocks overlapping load-more calls, and bookIds carries the ids
 * of the last batch into the following request. Results and status are published with postValue,
 * which works from any thread.
 */
package com.cynonor.shorts.viewmodels

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.db.manager.GSBookManager
import com.cynonor.shorts.model.GSForYouModel

// 推荐页

class GSForUViewModel(application: Application) : BaseViewModel(application) {

    var loading = false
    var recommendList: MutableLiveData<List<GSForYouModel.Recomment>> = MutableLiveData()
    var newRecommendList: MutableLiveData<List<GSForYouModel.Recomment>> = MutableLiveData()
    var bookIds: MutableList<String> = mutableListOf()
    val pageIndex = MutableLiveData<Int>()
    fun requestData(isRefresh: Boolean) {
        // Without a user id nothing is requested, and loading is left as it is.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return
        }
        // A refresh always goes through, even while a load is running.
        if (loading && isRefresh.not()) {
            return
        }
        loading = true
        NRSchedulers.child {
            val shelfBookIds: MutableList<String> = GSBookManager.getInstance().findShelfBookIds()
            val enableAdPreload = GSAppConst.enableAdPreload
            // The flag is consumed here, so only the first request after it is set asks for ad
            // preloading.
            GSAppConst.enableAdPreload = false
            // loading is already set on the calling thread before this task starts, so a call
            // made before this line runs is dropped by the check above.
            loading = true

            RequestApiLib.getInstance().getForYou(shelfBookIds, bookIds, enableAdPreload, object : BaseObserver<GSForYouModel>() {
                override fun onNetSuccess(forYouModel: GSForYouModel) {
                    loading = false
                    if (ListUtils.isNotEmpty(forYouModel.recommentList)) {
                        if (isRefresh) {
                            recommendList.postValue(forYouModel.recommentList)
                        } else {
                            val newLists: MutableList<GSForYouModel.Recomment> = ArrayList()
                            // Before the first load the value is null, so the list starts from the
                            // new batch alone; for example, 10 shown items plus 5 fetched ones
                            // posts 15.
                            if (recommendList.value != null) {
                                newLists.addAll(recommendList.value!!)
                            }
                            newLists.addAll(forYouModel.recommentList)
                            recommendList.postValue(newLists)
                        }
                        // This receives just the current batch, whether refreshing or appending.
                        newRecommendList.postValue(forYouModel.recommentList)

                        // The list is replaced rather than accumulated, so the next call sends
                        // only the latest batch's ids.
                        bookIds.clear()
                        for (i in forYouModel.recommentList.indices) {
                            val book = forYouModel.recommentList[i].book
                            bookIds.add(book.bookId)
                        }
                        networkState.postValue(true)
                    } else {
                        // An empty batch leaves recommendList and bookIds untouched.
                        networkState.postValue(false)
                    }
                    // completeState is false after any successful response and true after an
                    // error.
                    completeState.postValue(false)
                }

                override fun onNetError(code: Int, msg: String?) {
                    loading = false
                    completeState.postValue(true)
                }
            })
        }

    }
}
