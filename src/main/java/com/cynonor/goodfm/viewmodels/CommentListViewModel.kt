/*
 * Loads, posts, hides and deletes comments for one target, and reports results through LiveData
 * fields and BaseViewModel state setters observed by the UI. initCommentList must run first: it
 * stores targetId and replyId, picks the page size and starts the first load unless offline. Later
 * loads use pageIndex, which callers reset or advance with updatePageIndex. When simple mode is
 * set, loads switch to the level-one endpoint. Every request's disposable goes to rxManager.
 */
package com.cynonor.goodfm.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.model.CommentEditModel
import com.cynonor.goodfm.model.CommentItemBean
import com.cynonor.goodfm.model.CommentsInfo
import com.cynonor.goodfm.model.HideUserCommentModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.utils.ErrorUtils
import com.cynonor.goodfm.utils.NetworkUtils

import io.reactivex.disposables.Disposable

class CommentListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by initCommentList and null until then; passed to the load and submit requests.
     */
    private var targetId: String? = null
    /**
     * When true, loadComments calls the level-one comment request and ignores replyId and
     * pageSize.
     */
    private var simpleMode = false
    /**
     * A positive value raises pageSize to 3 in initCommentList and is sent with each full comment
     * load.
     */
    private var replyId = 0L
    var commentsLiveData = MutableLiveData<CommentsInfo>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var deleteSuccessLiveData = MutableLiveData<Boolean>()
    var hideCommentLiveData = MutableLiveData<Boolean>()
    var showCommentLiveData = MutableLiveData<Boolean>()
    var commentIdLiveData = MutableLiveData<String>()
    var commentItemsLiveData = MutableLiveData<MutableList<CommentItemBean>>()
    var commentEditLiveData = MutableLiveData<CommentEditModel>()
    var replySuccessLiveData = MutableLiveData<Boolean>()
    /**
     * A 1-based page number. An empty result on page 1 is treated as having no comments at all.
     */
    private var pageIndex = 1
    /**
     * Sent as text in the full comment request. It is 1 by default and 3 when replyId is positive,
     * and it is recomputed on each initCommentList.
     */
    private var pageSize = 1

    fun setSimpleMode(boolean: Boolean) {
        simpleMode = boolean
    }

    /**
     * reset=true returns to page 1 for a refresh; false moves one page on, for example from 1 to
     * 2, before a load-more call. No upper bound is checked.
     */
    fun updatePageIndex(reset: Boolean) {
        if (reset) {
            pageIndex = 1
        } else {
            pageIndex++
        }
    }

    fun loadComments() {
        if (simpleMode) {
            loadSimpleComments()
        } else {
            // After pageIndex, the arguments are a fixed "10", pageSize as text, replyId, "0" and
            // an empty string.
            RequestApiLib.getInstance().getBookComments(
                targetId,
                pageIndex,
                "10",
                pageSize.toString(),
                replyId,
                "0",
                "",
                object : BaseObserver<CommentsInfo>() {
                    override fun onNetSuccess(commentsInfo: CommentsInfo) {
                        loadingLiveData.value = false
                        // Only a non-empty page is posted to commentsLiveData; an empty page
                        // leaves its previous value in place.
                        if ((commentsInfo.records.isNotEmpty() ?: false)) {
                            commentsLiveData.value = commentsInfo
                            setEmptyState(false)
                            // The network state flag means more pages remain: pages=5 and
                            // current=2 give true, while pages=2 and current=2 give false.
                            if (commentsInfo.pages > commentsInfo.current) {
                                setNetworkState(true)
                            } else {
                                setNetworkState(false)
                            }
                        } else {
                            // An empty first page shows the empty state. An empty later page
                            // clears it and only updates the more-pages flag.
                            if (pageIndex == 1) {
                                setEmptyState(true)
                                if (commentsInfo.pages > commentsInfo.current) {
                                    setNetworkState(true)
                                } else {
                                    setNetworkState(false)
                                }
                            } else {
                                setEmptyState(false)
                                if (commentsInfo.pages > commentsInfo.current) {
                                    setNetworkState(true)
                                } else {
                                    setNetworkState(false)
                                }
                            }
                        }
                    }

                    override fun onNetError(code: Int, message: String?) {
                        loadingLiveData.value = false
                        // On failure the loading flag is cleared and setLoadingState(true) is
                        // raised. The toast gets the server's code and message.
                        setLoadingState(true)
                        ErrorUtils.errorToast(code, message,"")
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        rxManager.add(d)
                    }
                })
        }
    }

    /**
     * Result handling matches loadComments, but only targetId, pageIndex and a fixed "10" are
     * sent.
     */
    private fun loadSimpleComments() {
        RequestApiLib.getInstance()
            .getLevel1Comments(targetId, pageIndex, "10", object : BaseObserver<CommentsInfo>() {
                override fun onNetSuccess(commentsInfo: CommentsInfo) {
                    loadingLiveData.value = false
                    if ((commentsInfo.records.isNotEmpty() ?: false)) {
                        commentsLiveData.value = commentsInfo
                        setEmptyState(false)
                        if (commentsInfo.pages > commentsInfo.current) {
                            setNetworkState(true)
                        } else {
                            setNetworkState(false)
                        }
                    } else {
                        if (pageIndex == 1) {
                            setEmptyState(true)
                            if (commentsInfo.pages > commentsInfo.current) {
                                setNetworkState(true)
                            } else {
                                setNetworkState(false)
                            }
                        } else {
                            setEmptyState(false)
                            if (commentsInfo.pages > commentsInfo.current) {
                                setNetworkState(true)
                            } else {
                                setNetworkState(false)
                            }
                        }
                    }
                }

                override fun onNetError(code: Int, message: String?) {
                    loadingLiveData.value = false
                    setLoadingState(true)
                    ErrorUtils.errorToast(code, message,"")
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }
            })
    }

    fun submitReply(parentId: Long, content: String?, commentType: Int) {
        // parentId 0 gives type 1, while parentId 5 gives type 2; any positive id makes a reply.
        val type = if (parentId > 0) 2 else 1
        RequestApiLib.getInstance().submitComment(
            targetId, parentId, content, 0, type/*评论类型。1是普通评论，2是回复评论*/,
            commentType,
            ""
        , object : BaseObserver<Any>() {
            override fun onNetError(code: Int, message: String?) {
                // The outcome travels through setErrorState, false on failure and true on success.
                // Nothing is reloaded here.
                setErrorState(false)
                ErrorUtils.errorToast(code, message, R.string.str_fail)
            }

            override fun onNetSuccess(result: Any?) {
                setErrorState(true)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }
        })
    }

    /**
     * pageSize is reset before replyId is applied, so a later call with replyId 0 drops it back
     * from 3 to 1. pageIndex is not reset here.
     */
    fun initCommentList(targetId: String?, replyId: Long) {
        pageSize = 1
        this.targetId = targetId
        this.replyId = replyId
        if (replyId > 0) {
            pageSize = 3
        }
        // When offline, setLoadingState(false) is raised and no request is made; loadingLiveData
        // is left unchanged.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            setLoadingState(false)
        } else {
            loadingLiveData.value = true
            loadComments()
        }
    }

    /**
     * type 1 reports to hideCommentLiveData and any other value to showCommentLiveData.
     * commentIdLiveData is set first, so an observer reading it when the flag changes sees the
     * matching id.
     */
    fun hideOrShowComments(type: Int, id: String?, commentId: String?){
        RequestApiLib.getInstance().hideComment(type, id, commentId,object :BaseObserver<HideUserCommentModel?>(){
            override fun onNetSuccess(model: HideUserCommentModel?) {
                if (type == 1){
                    commentIdLiveData.value = commentId
                    hideCommentLiveData.value = true
                }else{
                    commentIdLiveData.value = commentId
                    showCommentLiveData.value = true
                }
            }

            // Both error paths post false to the same LiveData that a success sets to true, and
            // they set the comment id first.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (type == 1){
                    commentIdLiveData.value = commentId
                    hideCommentLiveData.value = false
                }else{
                    commentIdLiveData.value = commentId
                    showCommentLiveData.value = false
                }
            }

            override fun onNetError(code: Int, msg: String) {
                if (type == 1){
                    commentIdLiveData.value = commentId
                    hideCommentLiveData.value = false
                }else{
                    commentIdLiveData.value = commentId
                    showCommentLiveData.value = false
                }
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }
        })
    }

    /**
     * The deletion request takes the comment id, inReply and position. Success uses postValue, so
     * it is delivered asynchronously on the main thread, unlike the direct value assignments
     * elsewhere.
     */
    fun deleteComment(commentId: String?, inReply: Long,position: Int){
        RequestApiLib.getInstance().getChapterReferral(commentId,inReply,position,object : BaseObserver<Any>() {
            override fun onNetError(code: Int, message: String?) {
                // Failure only shows a toast; deleteSuccessLiveData is never set to false.
                ErrorUtils.errorToast(code, message,"")
            }

            override fun onNetSuccess(result: Any?) {
                deleteSuccessLiveData.postValue(true)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }
        })
    }
}
