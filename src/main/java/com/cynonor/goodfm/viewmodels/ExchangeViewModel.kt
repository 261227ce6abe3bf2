/*
 * Redeems a code through the verifyCode request and reports only true or false on
 * exchangeSuccessLiveData. The response body and the error code and message are ignored.
 */
package com.cynonor.goodfm.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib

import io.reactivex.disposables.Disposable

class ExchangeViewModel(application: Application) : BaseViewModel(application) {

    var exchangeSuccessLiveData = MutableLiveData<Boolean>()

    fun redeemCode(code: String) {
        RequestApiLib.getInstance().verifyCode(code,object: BaseObserver<String>(){
            override fun onNetSuccess(result: String?) {
                exchangeSuccessLiveData.value = true
            }

            override fun onNetError(errorCode: Int, msg: String) {
                exchangeSuccessLiveData.value = false
            }

            // The subscription goes to rxManager, like every other request in these view models.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }
        })
    }
}
