/*
 * Fills a book detail page with tags, comments and recommendations once showDetail is called, and
 * runs a dialog for reporting, hiding or showing one comment. A comment tap reaches
 * showReportDialog through the listener attached at the end of showDetail, and the dialog's
 * hide/show choices call viewModel.likeComment. The observers on likeSucceeded and
 * dislikeSucceeded then set isHide on every record by the stored userId and re-render the comments
 * view with the same commentsInfo object. The dialog arguments are kept in fields so that
 * onSaveInstanceState can save them and onViewStateRestored can reopen the dialog.
 */
package com.cynonor.goodfm.ui.detail

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.CommentItemListener
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.FragmentDetailChildBinding
import com.cynonor.goodfm.listener.ReportListener
import com.cynonor.goodfm.model.CommentsInfo
import com.cynonor.goodfm.model.LabelsBean
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.DetailViewModel
import com.cynonor.goodfm.ui.dialog.ReportDialog

class DetailChildFragment : BaseFragment<FragmentDetailChildBinding, DetailViewModel>() {
    /**
     * Same object passed to showDetail; the observers change its records in place instead of
     * reloading.
     */
    var commentsInfo: CommentsInfo? = null
    var reportDialog: ReportDialog? = null
    /**
     * These four fields hold the arguments of the last showReportDialog call that got past its
     * early return; the observers read userId and saved state reads all four.
     */
    var hideComments = false
    var commentId: String? = null
    var commentDes: String? = null
    var userId: String? = null
    /**
     * Set to false when a hide/show request is sent and back to true only by the dialog's dismiss
     * listener, so each dialog sends at most one request.
     */
    var canReport = true
    var bookId: String = ""
    var sourcePage = ""

    override fun createViewModel(): DetailViewModel {
        // Assigns appPlayerViewModel as a side effect before the fragment-scoped DetailViewModel
        // is returned.
        appPlayerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getFragmentViewModel(DetailViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_child
    }

    override fun initViewLayout() {
        // On true, every record whose userId equals the stored userId is marked hidden, so all
        // comments by that user change together; with no stored userId or no records, only the
        // toast appears. The dialog is dismissed on both outcomes.
        viewModel.likeSucceeded.observe(this) {
            if (it) {
                ToastAlone.showShort(resources.getString(R.string.str_revised_successfully))
                if (!TextUtils.isEmpty(userId) && commentsInfo != null) {
                    val records = commentsInfo!!.records
                    if (records != null && records.isNotEmpty()) {
                        for (i in records.indices) {
                            if (records[i].userId == userId) {
                                records[i].isHide = true
                            }
                        }

                        binding.detailCommentsView.setCommentsData(bookId, sourcePage, commentsInfo)
                    }
                }
            } else {
                ToastAlone.showShort(resources.getString(R.string.str_fail))
            }

            if (reportDialog != null) {
                reportDialog!!.dismiss()
            }
            viewModel.likeSucceeded.value = null
        }

        // Mirror of the likeSucceeded observer, clearing isHide on that user's records instead.
        viewModel.dislikeSucceeded.observe(this) {
            if (it) {
                ToastAlone.showShort(resources.getString(R.string.str_revised_successfully))
                if (!TextUtils.isEmpty(userId) && commentsInfo != null) {
                    val records = commentsInfo!!.records
                    if (records != null && records.isNotEmpty()) {
                        for (i in records.indices) {
                            if (records[i].userId == userId) {
                                records[i].isHide = false
                            }
                        }

                        binding.detailCommentsView.setCommentsData(bookId, sourcePage, commentsInfo)
                    }
                }
            } else {
                ToastAlone.showShort(resources.getString(R.string.str_fail))
            }

            if (reportDialog != null) {
                reportDialog!!.dismiss()
            }
            viewModel.dislikeSucceeded.value = null
        }
    }

    override fun initData() {
        // The loading state stays until showDetail calls hideView.
        binding.statusView.showLoading()
    }

    override fun loadData() {}
    override fun initListener() {}

    override fun needsSkinBackground(): Boolean {
        return false
    }

    /**
     * A new listener object is created on each call, since showDetail runs this every time it is
     * invoked.
     */
    fun initCommentListener() {
        binding.detailCommentsView.setCommentItemListener(object : CommentItemListener {
            override fun onCommentLike(bookId: String, commentId: Long, position: Int) {
                viewModel.sendFeedback(bookId, commentId, position)
            }

            override fun onCommentReport(
                hideComments: Boolean,
                commentId: String,
                content: String,
                userId: String
            ) {
                // The dialog is skipped when CheckUtils.activityIsDestroy reports the hosting
                // activity as gone.
                if (!CheckUtils.activityIsDestroy(activity)) {
                    showReportDialog(hideComments, commentId, content, userId)
                }
            }
        })
    }


    /**
     * Stores comments and bookId for later observers and report links, then shows or hides each
     * section by whether its list is null or empty.
     */
    fun showDetail(
        bookId: String,
        sourcePage: String?,
        label: List<LabelsBean>?,
        comments: CommentsInfo?,
        recommend: List<RecordsBean>?
    ) {
        this.commentsInfo = comments
        this.bookId = bookId
        // A null sourcePage keeps the earlier value, which starts as an empty string.
        if (sourcePage != null) {
            this.sourcePage = sourcePage
        }
        binding.statusView.hideView()
        if (label == null || label.isEmpty()) {
            binding.detailTagsView.visibility = View.GONE
            // With no labels, the comments view is also told through hideLineComment(true).
            binding.detailCommentsView.hideLineComment(true)
        } else {
            binding.detailTagsView.visibility = View.VISIBLE
            binding.detailTagsView.setTagsData(bookId, this.sourcePage, label)
        }

        // Comments are passed on even when null; only tags and recommendations are hidden for
        // missing data.
        binding.detailCommentsView.setCommentsData(bookId, this.sourcePage, comments)
        if (recommend == null || recommend.isEmpty()) {
            binding.detailRecommendView.visibility = View.GONE
        } else {
            binding.detailRecommendView.visibility = View.VISIBLE
            binding.detailRecommendView.setRecommendData(recommend)
        }
        initCommentListener()
    }


    /**
     * 反馈
     */
    fun showReportDialog(
        hideComments: Boolean,
        commentId: String,
        content: String,
        userId: String
    ) {
        // A dialog is built only when none exists, so an open dialog keeps the commentId, content
        // and userId captured when it was created. reportType is 2 for hideComments true and 1
        // otherwise, for example false gives 1.
        if (reportDialog == null) {
            var reportType = 0
            if (hideComments) {
                reportType = 2
            } else {
                reportType = 1
            }
            // With no attached activity the dialog stays null, and the show call below does
            // nothing.
            activity?.run {
                reportDialog = ReportDialog(
                    reportType, this,
                    object : ReportListener {
                        override fun onReport() {
                            if (isLoggedIn()) {
                                // The report URL appends the encoded commentId, content and bookId
                                // to Global.getReportUrl(); bookId is read from the fragment field
                                // when the report is tapped.
                                var redirectLink =
                                    Global.getReportUrl() + "&sourceType=3&commentId=" + Uri.encode(commentId) + "&content=" + Uri.encode(content) + "&bookId=" + Uri.encode(bookId)
                                JumpPageUtils.launchWeb(
                                    this@run as BaseActivity,
                                    redirectLink,
                                    "BookDetailActivity"
                                )
                            } else {
                                JumpPageUtils.launchLogin(this@run as BaseActivity)
                            }
                            reportDialog?.dismiss()
                        }

                        override fun onHideComments() {
                            if (!isLoggedIn()) {
                                JumpPageUtils.launchLogin(this@run as BaseActivity)
                                reportDialog?.dismiss()
                            } else {
                                // The dialog stays open after the request is sent; an observer
                                // dismisses it once the result arrives.
                                if (canReport) {
                                    canReport = false
                                    // Code 0 is sent for hiding and 1 for showing (see
                                    // onShowComments).
                                    this@DetailChildFragment.viewModel.likeComment(0, commentId, userId)

                                }
                            }
                        }

                        override fun onShowComments() {
                            if (!isLoggedIn()) {
                                JumpPageUtils.launchLogin(this@run as BaseActivity)
                                reportDialog?.dismiss()
                            } else {
                                if (canReport) {
                                    canReport = false
                                    this@DetailChildFragment.viewModel.likeComment(1, commentId, userId)
                                }
                            }
                        }

                        override fun cancel() {
                            reportDialog?.dismiss()
                        }


                    }
                )
            }
        }

        // When the dialog is already showing, this returns before the fields below are
        // overwritten.
        if (reportDialog != null && reportDialog!!.isShowing) {
            return
        }
        reportDialog?.show()
        // Clearing the reference makes the next call build a fresh dialog with new arguments, and
        // canReport is re-enabled.
        reportDialog?.setOnDismissListener {
            reportDialog = null
            canReport = true
        }
        this.hideComments = hideComments
        this.commentId = commentId
        commentDes = content
        this.userId = userId
    }

    override fun onBusEvent(busEvent: BusEvent?) {

    }


    /**
     * Dismissing here also fires the dismiss listener, which resets canReport.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (reportDialog != null) {
            reportDialog!!.dismiss()
            reportDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Tag exposure is tracked again on every resume, but only while the tags section is
        // visible.
        if (binding.detailTagsView.visibility == View.VISIBLE) {
            binding.detailTagsView.trackTagsExposure()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Dialog arguments are saved only while the dialog is showing; otherwise only the false
        // flag is written.
        if (activity != null && reportDialog != null && reportDialog!!.isShowing) {
            outState.putBoolean("isShowDialog", true)
            outState.putBoolean("hideComments", hideComments)
            outState.putString("commentId", commentId)
            outState.putString("commentDes", commentDes)
            outState.putString("userId", userId)
        } else {
            outState.putBoolean("isShowDialog", false)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The dialog is reopened with the saved arguments, which goes through the same build path
        // as a fresh tap.
        if (activity != null && savedInstanceState != null && savedInstanceState.getBoolean("isShowDialog")) {
            val hideComments = savedInstanceState.getBoolean("hideComments")
            val commentId = savedInstanceState.getString("commentId")
            val commentDes = savedInstanceState.getString("commentDes")
            val userId = savedInstanceState.getString("userId")
            showReportDialog(hideComments, commentId!!, commentDes!!, userId!!)
        }
    }

    override fun getVariableId(): Int {
        return BR.detailViewModel
    }
}
