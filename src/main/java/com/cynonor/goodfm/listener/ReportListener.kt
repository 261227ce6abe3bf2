package com.cynonor.goodfm.listener

/**
 * Callbacks for a report's progress; cancel is separate from onFailure.
 */
interface ReportListener {
    fun onStart()
    fun onSuccess()
    fun onFailure()
    fun cancel()
}
