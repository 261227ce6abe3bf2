/*
 * Shows a paged, refreshable list of comments for one book chapter. It also lets a logged-in user
 * write a rated comment and offers report, hide and show actions on each comment. initData reads
 * the book and chapter from the arguments, builds the adapter and starts the first load, unless
 * the view model already holds records, in which case those are reused. Every load goes through
 * requestComments into CommentListViewModel, and the LiveData observers registered in
 * initViewLayout copy each page into commentItemsLiveData and the adapter, then close the matching
 * spinner. The flags isRefresh, isPullRefresh and scrollToTop carry state from a request to the
 * observer that handles its answer.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.bookDetails.EpisodeCommentsListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.FragmentEpisodeCommentsListBinding
import com.cynonor.goodfm.listener.ReportListener
import com.cynonor.goodfm.model.CommentEditModel
import com.cynonor.goodfm.model.CommentItemBean
import com.cynonor.goodfm.model.CommentsInfo
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.dialog.DialogCommentEdit
import com.cynonor.goodfm.ui.dialog.DialogCommentsList
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.CommentListViewModel
import com.cynonor.goodfm.ui.dialog.ReportDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class EpisodeCommentsFragment : BaseFragment<FragmentEpisodeCommentsListBinding, CommentListViewModel>() {

    private var commentAdded = false
    private var commentsDialog: DialogCommentsList? = null
    /**
     * True only while the fragment shows records the view model already held when initData ran;
     * until initData's 2000 ms delay clears it, the comments observer rebuilds the adapter from
     * commentItemsLiveData, and hasMore updates are ignored. requestComments resets it to false.
     */
    private var isRefresh = false
    /**
     * True when the last request went back to the first page (pull refresh, after a submit or on a
     * bus event) and false for load-more; observers use it to decide whether to clear the list and
     * which spinner to finish.
     */
    private var isPullRefresh = false
    private var chapterId: Long = 0
    private var bookId: String = ""
    /**
     * Draft text kept between openings of the composer; it is cleared only after a successful
     * submit.
     */
    private var commentText = ""
    /**
     * Sent doubled and truncated to an int, so the default 5f becomes 10 and 3.5f becomes 7.
     */
    private var commentRating = 5f
    private var commentsAdapter: EpisodeCommentsListAdapter? = null
    private var scrollListener: LockableBottomSheetBehavior.ScrollListener? = null
    /**
     * Set after a successful submit so that the next page handled by the comments observer scrolls
     * the list to position 0 once.
     */
    private var scrollToTop = false
    private var isHideBottom = false
    private var isLevel1 = false
    private var reportDialog: ReportDialog? = null
    /**
     * Lets the report dialog send only one hide or show request; it is reset only by the dialog's
     * dismiss listener.
     */
    private var canReport = true


    override fun loadData() {

    }

    /**
     * Observers are bound to this fragment's lifecycle; the ones inside activity?.let are
     * registered only if the fragment is attached when this runs.
     */
    override fun initViewLayout() {
        activity?.let {
            //评论数据监听
            viewModel.commentsLiveData.observe(this, Observer { commentsInfo ->
                val totalCount = StringUtil.changeNumToKOrM(commentsInfo.total.toLong())
                updateCommentCount(totalCount)

                // Keeps commentItemsLiveData as the full loaded list: a load-more appends, so
                // pages of 20 and then 20 give 40, while a pull refresh clears it first so that it
                // holds only the new page. With no stored list yet, the page's own records list
                // becomes the stored list.
                if (!isRefresh) {
                    if (isPullRefresh && viewModel.commentItemsLiveData.value != null) {

                        viewModel.commentItemsLiveData.value!!.clear()
                    }
                    if (viewModel.commentItemsLiveData.value != null) {
                        viewModel.commentItemsLiveData.value!!.addAll(commentsInfo.records)

                    } else {
                        viewModel.commentItemsLiveData.value = commentsInfo.records
                    }

                }

                // Restored records are shown by replacing the adapter items with the stored list;
                // isPullRefresh is set so that later loading-state callbacks finish the refresh
                // spinner rather than load-more.
                if (isRefresh) {
                    isPullRefresh = true
                    binding.refreshLayout.finishRefresh()
                    commentsAdapter?.items?.clear()
                    if (viewModel.commentItemsLiveData.value != null) {
                        commentsAdapter?.items?.addAll(viewModel.commentItemsLiveData.value as MutableList<CommentItemBean>)
                        binding.refreshLayout.finishRefresh()
                    } else {
                        commentsAdapter?.items?.addAll(commentsInfo.records)
                        binding.refreshLayout.finishRefresh()
                        if (scrollToTop) {
                            binding.rcComment.scrollToPosition(0)
                            scrollToTop = false
                        }

                    }

                } else {
                    // A pull refresh replaces the adapter items with the new page, while a
                    // load-more first closes the load-more spinner and then appends, keeping the
                    // adapter in step with commentItemsLiveData.
                    if (isPullRefresh) {
                        binding.refreshLayout.finishRefresh()
                        commentsAdapter?.items?.clear()
                    } else
                        binding.refreshLayout.finishLoadMore()
                    commentsAdapter?.items?.addAll(commentsInfo.records)

                    binding.refreshLayout.finishRefresh()
                    // The flag is cleared right after scrolling, so only the first page after a
                    // submit jumps to the top.
                    if (scrollToTop) {
                        binding.rcComment.scrollToPosition(0)
                        scrollToTop = false
                    }

                }

            })
            // Only a false hasMore changes the footer to its no-more-data state; it is skipped
            // while isRefresh holds, so restored records don't mark the end of the list.
            viewModel.networkState.observe(this, Observer<Boolean> { hasMore ->
                if (!isRefresh) {
                    updateLoadMore(hasMore)
                }

            })
            //是否显示加载空页面
            viewModel.loadingState.observe(this, Observer<Boolean> { aBoolean ->
                updateRefreshState(aBoolean)
            })
            // On an empty result the list is hidden, the count reads "0", and the empty image
            // loses its margin when the bottom composer is hidden; both spinners are closed in
            // either case.
            viewModel.emptyState.observe(this, Observer<Boolean> { aBoolean ->
                if (aBoolean) {
                    updateCommentCount("0")
                    if (isHideBottom) {
                        binding.statusView.setStatusImgViewMargin(0)
                    }
                    binding.statusView.showEmpty(
                        getString(R.string.str_no_comment_yet),
                        R.drawable.ic_empty_comments
                    )
                    binding.refreshLayout.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.statusView.visibility = View.GONE
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            })
            // Carries the outcome of submitReply. The loading dialog shown in onSubmitCompleted is
            // hidden first. On success the draft goes back to empty text and rating 5, the saved
            // draft is dropped, the first page is reloaded with scrollToTop set, and bus event
            // 10007 is posted.
            viewModel.errorState.observe(this, Observer<Boolean> { result ->
                (activity as BaseActivity<*, *>).hideDialogSafely()
                if (result) {
                    ToastAlone.showSuccess(R.string.str_toast_success)
                    scrollToTop = true
                    commentText = ""
                    commentRating = 5f
                    viewModel.commentEditLiveData.value = null
                    requestComments(true)
                    RxBus.getDefault().post(BusEvent(10007))
                } else {
                    ToastAlone.showShort(R.string.str_fail)
                }
            })

            viewModel.loadingLiveData.observe(this, Observer<Boolean> { isShow ->
                if (isShow) {
                    binding.statusView.showLoading()
                } else {
                    binding.statusView.hideView()
                }
            })

            viewModel.deleteSuccessLiveData.observe(this, Observer<Boolean> { isSuccess ->
                if (isSuccess) {
                    // 删除
                    commentAdded = true
                }
            })

        }

        // On success, every loaded item whose userId equals the value in commentIdLiveData is
        // marked hidden, so all of that user's listed comments change together. Then the adapter
        // is rebuilt from the stored list and bus event 10086 is posted with that value. The cast
        // needs commentItemsLiveData to hold a list, because a null value makes it throw.
        // Dismissing the dialog runs its dismiss listener, which resets canReport.
        viewModel.hideCommentLiveData.observe(this, Observer<Boolean> { isChange ->
            if (isChange == true) {
                ToastAlone.showShort(resources.getString(R.string.str_revised_successfully))
                val userId = viewModel.commentIdLiveData.value
                var dataList = viewModel.commentItemsLiveData.value as MutableList<CommentItemBean>
                for (i in 0 until dataList.size) {
                    if (dataList[i].userId == userId) {
                        dataList[i].setHide(true)
                    }
                }
                commentsAdapter?.items?.clear()
                commentsAdapter?.items?.addAll(dataList)
                RxBus.getDefault().post(BusEvent(10086, userId))

            } else {
                ToastAlone.showShort(resources.getString(R.string.str_fail))
            }
            reportDialog?.dismiss()
        })

        // Mirrors the hide observer: it clears the hidden flag on the same user's items, rebuilds
        // the adapter and posts bus event 10087.
        viewModel.showCommentLiveData.observe(this, Observer<Boolean> { isChange ->
            if (isChange == true) {
                ToastAlone.showShort(resources.getString(R.string.str_revised_successfully))
                val userId = viewModel.commentIdLiveData.value
                var dataList = viewModel.commentItemsLiveData.value as MutableList<CommentItemBean>
                for (i in 0 until dataList.size) {
                    if (dataList[i].userId == userId) {
                        dataList[i].setHide(false)
                    }
                }
                commentsAdapter?.items?.clear()
                commentsAdapter?.items?.addAll(dataList)

                RxBus.getDefault().post(BusEvent(10087, userId))

            } else {
                ToastAlone.showShort(resources.getString(R.string.str_fail))
            }
            reportDialog?.dismiss()
        })
    }

    /**
     * Only sets the no-more-data footer; a true value leaves the footer as it is.
     */
    private fun updateLoadMore(hasMore: Boolean){
        if (!hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Closes the spinner that matches the last request type. When show is false, the empty page
     * appears and the count shows the placeholder "···" in place of a number.
     */
    private fun updateRefreshState(show: Boolean) {

        if (isPullRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (show) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.statusView.visibility = View.GONE
        } else {
            binding.statusView.showEmpty(
                getString(R.string.str_no_comment_yet),
                R.drawable.ic_empty_comments
            )
            updateCommentCount("···")
            binding.refreshLayout.visibility = View.GONE
        }

    }

    /**
     * Both flags are set before the page index changes, so the observers read the answer as a
     * load-more or a first-page reload. With no network nothing is requested, and the empty state
     * is shown instead.
     */
    private fun requestComments(isRefreshMode: Boolean) {
        isRefresh = false
        isPullRefresh = isRefreshMode
        viewModel.updatePageIndex(isRefreshMode)
        if (NetworkUtils.getInstance().hasNetwork()) {
            viewModel.loadComments()
        } else {
            updateRefreshState(false)
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initListener() {
        // Passes true to scrollListener only when the first visible row is position 0, and false
        // otherwise, each time the scroll state changes.
        binding.rcComment.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding?.rcComment?.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                scrollListener?.onScrollEnabledChanged(firstPosition == 0)
            }

        })
        // The listener is attached only if initData has already created the adapter; with a null
        // adapter this call does nothing.
        commentsAdapter?.setAdapterClickListener(object : OnAdapterClickListener<CommentItemBean> {
            override fun onAdapterClick(
                operation: AdapterOperationEnum,
                pos: Int,
                data: CommentItemBean
            ) {
                when (operation) {
                    AdapterOperationEnum.COMMENT_DETAIL -> {
                        JumpPageUtils.launchCommentDetail(getActivity(), data, "4",2)

                    }
                    // Updates the item on the spot, setting its praise flag and raising its like
                    // count, for example 12 to 13, and redraws only that row without waiting for
                    // the request.
                    AdapterOperationEnum.COMMENT_LIKE -> {
                        viewModel.deleteComment(data.bookId, data.chapterId, data.id)
                        data.setPraise(true)
                        data.setLikeNum(data.likeNum + 1)
                        commentsAdapter?.notifyItemChanged(pos)
                    }

                    AdapterOperationEnum.COMMENT_REPORT -> {
                        reportComment(data)
                    }

                    else -> {
                        JumpPageUtils.launchCommentDetail(getActivity(), data, "4",2)
                    }
                }

            }

        })


        // A pull reloads from the first page and a load-more asks for the next page, both through
        // requestComments.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestComments(false)

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestComments(true)

            }

        })


        // Logged-out users are sent to login. Otherwise the composer opens with the saved draft
        // text, or with "" when there is no draft or its text is null.
        binding.commentFakeLayout.setOnClickListener {
            if (isLoggedIn()) {
                // The draft saved by onTextChanged is reused when the input is reopened.
                if (viewModel.commentEditLiveData.value != null) {
                    val commentEditModel = viewModel.commentEditLiveData.value

                    if (commentEditModel?.text != null)
                        showCommentDialog(commentEditModel.text)
                    else
                        showCommentDialog("")
                } else
                    showCommentDialog("")
            } else {
                JumpPageUtils.launchLogin(activity as BaseActivity<*, *>?)
            }

        }
    }

    /**
     * Does nothing while commentsDialog is null; the count is formatted into the
     * str_player_comment_count string resource.
     */
    fun updateCommentCount(totalCount: String) {
        commentsDialog?.let {
            val text = String.format(getString(R.string.str_player_comment_count),totalCount)
            it.setCommentCount(text)
        }
    }

    fun hideCommentFake() {
        binding.commentFakeLayout.visibility = View.GONE
    }

    /**
     * Builds a dialog only when none exists, so a second call while one is open reuses it. Mode 2
     * is passed for a comment that is already hidden and 1 otherwise. The dismiss listener added
     * after show clears the field and canReport, so the next call builds a fresh dialog for the
     * comment it is given.
     */
    fun reportComment(data: CommentItemBean) {
        if (reportDialog == null) {
            var isReplenish = if (data.isHide()) 2 else 1

            activity?.let {
                reportDialog = ReportDialog(
                    isReplenish,
                    it,
                    object : ReportListener {
                        override fun onReport() {
                            if (isLoggedIn()) {
                                // Appends source type 3, the comment id, the Uri-encoded content
                                // and bookId to Global.getReportUrl(), so spaces and ampersands in
                                // the content can't break the query.
                                JumpPageUtils.launchWeb(
                                    activity as BaseActivity<*, *>?,
                                    Global.getReportUrl() + "&sourceType=3&commentId=${data.id}&content=${Uri.encode(data.content)}&bookId=$bookId",
                                    "EpisodeCommentsFragment"
                                )
                            } else {
                                JumpPageUtils.launchLogin(activity as BaseActivity<*, *>?)
                            }
                            reportDialog!!.dismiss()
                        }

                        override fun onShowComments() {
                            if (!isLoggedIn()) {
                                JumpPageUtils.launchLogin(activity as BaseActivity<*, *>?)
                                reportDialog!!.dismiss()
                                return
                            }
                            // canReport lets only the first tap send a request; the hide and show
                            // observers dismiss the dialog, which allows another request.
                            if (canReport) {
                                canReport = false
                                // onShowComments passes 1 and onHideComments passes 0 for the same comment.
                                viewModel.hideOrShowComments(1, data.id.toString(), data.userId)
                            }
                        }

                        override fun onHideComments() {
                            if (!isLoggedIn()) {
                                JumpPageUtils.launchLogin(activity as BaseActivity<*, *>?)
                                reportDialog!!.dismiss()
                                return
                            }
                            if (canReport) {
                                canReport = false
                                viewModel.hideOrShowComments(0, data.id.toString(), data.userId)
                            }
                        }

                        override fun cancel() {
                            reportDialog!!.dismiss()
                        }
                    }
                )
            }
        }

        reportDialog?.let {
            if (!it.isShowing) {
                it.show()
                it.setOnDismissListener {
                    reportDialog = null
                    canReport = true
                }
            }
        }
    }

    /**
     * Non-empty text replaces the stored commentText, while an empty or null text keeps the
     * earlier draft. replySuccessLiveData marks the composer as open: it is true while shown and
     * false after cancel or dismiss, and initData reads it to reopen the composer. If it was
     * already true when called, the text is set with focus; otherwise only the counter is updated
     * after a delay.
     */
    fun showCommentDialog(text: String?) {
        val activity = activity ?: return
        if (!TextUtils.isEmpty(text)) {
            commentText = text!!
        }
        val dialog = DialogCommentEdit(activity, commentText, commentRating, "")
        dialog.show()
        if (viewModel.replySuccessLiveData.value != null && viewModel.replySuccessLiveData.value == true) {
            dialog.setTextAndFocus(text.orEmpty())
        } else {
            dialog.updateCountDelayed(text.orEmpty())
        }
        viewModel.replySuccessLiveData.value = true
        dialog.setOnCancelListener { viewModel.replySuccessLiveData.value = false }
        dialog.setOnDismissListener { viewModel.replySuccessLiveData.value = false }
        // A positive chapterId swaps in the chapter rating title; the default 0 keeps the dialog's
        // own title.
        if (chapterId > 0) {
            dialog.setTitle(getString(R.string.str_rate_this_chapter))
        }
        dialog.setResultListener(object : DialogCommentEdit.EditResultListener {

            // Text that StringUtil.isCommentVerified rejects sends nothing. Otherwise the loading
            // dialog shown here is hidden later by the errorState observer, and the rating is sent
            // doubled, so 4.5f becomes 9.
            override fun onSubmitCompleted() {
                if (StringUtil.isCommentVerified(commentText, activity as BaseActivity<*, *>)) {
                    (activity as BaseActivity<*, *>).showLoadingDialog()
                    viewModel.submitReply(chapterId, commentText, (commentRating * 2).toInt())
                }
            }

            // Copies the dialog's values onto the fragment fields, so they outlive the dialog and
            // are the values onSubmitCompleted sends.
            override fun onCommentSubmit(commentText: String, commentRating: Float) {
                this@EpisodeCommentsFragment.commentText = commentText
                this@EpisodeCommentsFragment.commentRating = commentRating
            }

            // Each text change saves the draft with the current time in commentEditLiveData, which
            // the composer click handler and initData read to restore it.
            override fun onTextChanged(text: String) {
                viewModel.commentEditLiveData.value =
                    CommentEditModel(text, System.currentTimeMillis())
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The bar is set up again with FLAG_SHOW_BAR on every resume, but only when the activity
        // has an immersion bar.
        val immersionBar = (activity as BaseActivity<*,*>).immersionBar
        if (immersionBar != null) {
            (activity as BaseActivity<*,*>).immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init()
        }
    }

    override fun getVariableId(): Int {
        return BR.commentListModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_episode_comments_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // A missing "bookId" argument gives a null, which toString turns into the text "null".
            bookId = bundle.getString("bookId").toString()
            chapterId = bundle.getLong("chapterId")
            isHideBottom = bundle.getBoolean("isHideBottom", false)
            isLevel1 = bundle.getBoolean("isLevel1", false)
            viewModel.setSimpleMode(isLevel1)
            //隐藏底部评论区
            if (isHideBottom) {
                hideCommentFake()
            } else {
                // When the composer bar stays visible, it gets a 24 dp bottom margin, converted to
                // pixels for this context.
                val params = binding.commentFakeLayout.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = DimensionPixelUtil.dip2px(context, 24)
                binding.commentFakeLayout.layoutParams = params

            }
            activity?.let {
                binding.rcComment.layoutManager = LinearLayoutManager(it.applicationContext)
                commentsAdapter = EpisodeCommentsListAdapter(it)
                binding.rcComment.adapter = commentsAdapter
                // If the view model already holds a non-empty page, no request is made. isRefresh
                // makes the observer rebuild the adapter from the stored list, the composer
                // reopens with the draft if it was open, and isRefresh is cleared after 2000 ms.
                if (viewModel.commentsLiveData.value != null && !ListUtils.isEmpty((viewModel.commentsLiveData.value as CommentsInfo).records)) {
                    isRefresh = true
                    if (viewModel.replySuccessLiveData.value != null && viewModel.replySuccessLiveData.value == true) {
                        if (viewModel.commentEditLiveData.value != null) {
                            val commentEditModel =
                                viewModel.commentEditLiveData.value
                            if (commentEditModel?.text != null) {
                                showCommentDialog(commentEditModel.text)
                            }
                        }
                    }
                    NRSchedulers.childDelay({ isRefresh = false }, 2000)
                    return
                }
                isRefresh = false
                // Otherwise this is the first load for this book and chapter, so the view model
                // starts its list from scratch.
                viewModel.initCommentList(bookId, chapterId)
            }
        }
    }

    override fun createViewModel(): CommentListViewModel {
        return getFragmentViewModel(CommentListViewModel::class.java)
    }

    override fun needsSkinBackground(): Boolean {
        return false
    }

    override fun onBusEvent(busEvent: BusEvent?) {
        when (busEvent?.type) {

            // Bus event types 20040 and 10002 both reload the first page.
            20040, 10002 -> {
                requestComments(true)
            }
        }
    }
}
