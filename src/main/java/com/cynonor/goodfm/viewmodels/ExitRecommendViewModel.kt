/*
 * Holds a LiveData list of recommendation records for other code to fill and observe; it starts no
 * loading itself.
 */
package com.cynonor.goodfm.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.model.RecordsBean

class ExitRecommendViewModel(application: Application) : BaseViewModel(application) {

    var recommendListLiveData = MutableLiveData<List<RecordsBean>>()

}
