/*
 * Callbacks for a comment row's like action and its report-or-delete action.
 */
package com.cynonor.goodfm.base.adapter

interface CommentItemListener {
    fun onCommentLike(cid: String, id: Long, position: Int)
    fun onCommentReport(isDelete: Boolean, cid: String, type: String, description: String)
}
