/*
 * Loads the white noise list in one request for page 1 with up to 200 records and publishes the
 * records through noiseList. A failure sets completeState instead, and the request's disposable is
 * kept in rxManager.
 */
package com.cynonor.goodfm.viewmodels.noise

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.model.WhiteNoiseInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib

import io.reactivex.disposables.Disposable

class WhiteNoiseViewModel(application: Application) : BaseViewModel(application) {

    val noiseList = MutableLiveData<List<RecordsBean>>()

    fun loadNoiseList() {
        RequestApiLib.getInstance().getWhiteNoise(1,200, object : BaseObserver<WhiteNoiseInfo?>() {
            override fun onNetSuccess(info: WhiteNoiseInfo?) {
                // A null response or a missing books block posts null to noiseList.
                noiseList.value = info?.books?.records
            }

            override fun onNetError(code: Int, msg: String) {
                completeState.value = true
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }
        })
    }
}
