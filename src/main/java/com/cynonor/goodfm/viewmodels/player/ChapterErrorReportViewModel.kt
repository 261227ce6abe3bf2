/*
 * Sends a chapter error report and puts the outcome in the error state: true after a successful
 * submission, false after a failed one.
 */
package com.cynonor.goodfm.viewmodels.player

import android.app.Application

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib

class ChapterErrorReportViewModel(application: Application) : BaseViewModel(application) {

    fun submitReport(bookId: String?, chapterId: String?, errorMessage: String?) {
        // A null or empty argument skips the request entirely and leaves the error state
        // untouched.
        if (bookId.isNullOrEmpty() || chapterId.isNullOrEmpty() || errorMessage.isNullOrEmpty()) {
            return
        }
        RequestApiLib.getInstance().reportException(bookId, chapterId, errorMessage,
                object : BaseObserver<String?>() {
                    override fun onNetSuccess(result: String?) {
                        setErrorState(true)
                    }

                    override fun onNetError(code: Int, msg: String?) {
                        setErrorState(false)
                    }
                })
    }

}
