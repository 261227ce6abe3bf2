package com.cynonor.goodfm.listener

/**
 * Callbacks for a report's progress; cancel is separate from onFailure.
 * The report dialog's choices: report the comment, hide or show that user's comments.
 */
interface ReportListener {
    fun onStart() {}
    fun onSuccess() {}
    fun onFailure() {}
    fun cancel()
    fun onReport()
    fun onHideComments()
    fun onShowComments()
}
