/*
 * Shows a paged list of comments for a book or, when chapterId is above zero, for one chapter, and
 * lets the user post a new comment with a rating. start passes bookId and chapterId as arguments.
 * initData reads them, builds the adapter and initializes the view model. The refresh and
 * load-more gestures both go through loadComments, which records isRefresh so that the
 * commentsLiveData observer knows whether to replace the list or append to it. The comment draft
 * (commentText, rating) lives in this fragment between dialog openings and is cleared only after a
 * successful submit.
 */
package com.cynonor.goodfm.ui.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.bookDetails.EpisodeCommentsListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.ActivityCommentsListBinding
import com.cynonor.goodfm.manager.FragmentHelper
import com.cynonor.goodfm.model.CommentItemBean
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.dialog.DialogCommentEdit
import com.cynonor.goodfm.ui.dialog.RateDialog
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.CommentListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.DecimalFormat

/**
 * CommentsListFragment
 */
class CommentsListFragment : BaseFragment<ActivityCommentsListBinding, CommentListViewModel>() {
    private lateinit var bookId: String
    private lateinit var mCommentsAdapter: EpisodeCommentsListAdapter;
    /**
     * Set by loadComments before each request; the result observers use it to choose between
     * finishRefresh and finishLoadMore, and to decide whether the old items are cleared.
     */
    private var isRefresh = false
    /**
     * Set only after a successful submit and cleared by the next list result, so only the first
     * reload after posting jumps back to the top.
     */
    private var shouldScrollToTop = false // 标记是否应该滚动到顶部
    private var commentSubmitted = false // 标记是否提交了评论
    /**
     * Zero means a book-level list; a positive value switches the edit dialog to its compact
     * layout and changes the detail-page parameters.
     */
    private var chapterId: Long = 0
    private var rateDialog: RateDialog? = null
    /**
     * Together with commentText, keeps the unsent draft so that reopening the edit dialog shows
     * the previous text and score.
     */
    private var rating = 0f;
    private var commentText = ""

    companion object {
        fun start(context: Context, bookId: String, chapterId: Long) {
            // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
            FragmentHelper.getInstance().addFragmentToHome(
                context as BaseActivity<*, *>,
                CommentsListFragment(), Bundle().apply {
                    putString("bookId", bookId)
                    putLong("chapterId", chapterId)
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comments_list
    }

    override fun getVariableId(): Int {
        return BR.commentListModel
    }

    override fun createViewModel(): CommentListViewModel {
        return getActivityViewModel(CommentListViewModel::class.java)
    }

    override fun initViewLayout() {
        viewModel.commentsLiveData.observe(this) {
            // The title count is shortened only above 1000: 1500 gives "1.5K" and 12345 gives
            // "12.3K", while exactly 1000 still shows "1000".
            if (it.total > 1) {
                val total: String = if (it.total > 1000) {
                    DecimalFormat("0.0").format(
                        it.total / 1000.0
                    ) + "K"
                } else {
                    "" + it.total
                }
                binding.viewTitle.setCenterText(String.format(getString(R.string.str_title_comment), total))
            } else {
                val total: String = "" + it.total
                binding.viewTitle.setCenterText(String.format(getString(R.string.str_title_comment), total))
            }
            // A refresh replaces the list with the new first page; a load-more keeps the existing
            // items and appends the next page after them.
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                mCommentsAdapter.items.clear()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            mCommentsAdapter.items.addAll(it.records)
            // The scroll comes after the new records are added, so position 0 is the top of the
            // reloaded list.
            if (shouldScrollToTop) {
                binding.rcComment.scrollToPosition(0)
                shouldScrollToTop = false
            }
        }
        // A false value marks the list as exhausted, which stops further load-more gestures until
        // the next refresh.
        viewModel.networkState.observe(this){
            showNoMoreData(it)
        }
        viewModel.loadingState.observe(this){
            updateListState(it)
        }
        // The empty state hides the whole refresh layout and forces the title count to 0, whatever
        // count the last page reported.
        viewModel.emptyState.observe(this){
            if(it){
                binding.viewTitle.setCenterText(String.format(getString(R.string.str_title_comment), 0))
                binding.statusView.showEmpty(getString(R.string.str_no_comment_yet), R.drawable.ic_empty_comments)
                binding.refreshLayout.visibility=View.GONE
            }else{
                binding.refreshLayout.visibility=View.VISIBLE
                binding.statusView.visibility=View.GONE
            }
        }
        // A true value is handled as a successful submit: the draft is reset and the list reloads
        // from the first page, scrolled to the top.
        viewModel.errorState.observe(this){
            closeActivity()
            if (it) {
                commentSubmitted = true
                ToastAlone.showSuccess(R.string.str_toast_success)
                shouldScrollToTop = true
                commentText = ""
                rating = 0F
                loadComments(true)
            } else {
                ToastAlone.showShort(R.string.str_fail)
            }
        }
        viewModel.loadingLiveData.observe(this){
            if(it){
                binding.statusView.showLoadingState()
            }else{
                binding.statusView.hideView()
            }
        }
        viewModel.deleteSuccessLiveData.observe(this){
            if(it){
                commentSubmitted = true
            }
        }
    }

    private fun showNoMoreData(hasNetwork:Boolean) {
        if (!hasNetwork) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Does nothing when the fragment has no activity. Each call creates a fresh dialog seeded with
     * the stored draft.
     */
    private fun showEditDialog() {
        activity?.let {
            val dialogEdit = DialogCommentEdit(it, commentText, rating, "")
            dialogEdit.show()
            if (chapterId > 0) {
                dialogEdit.applyCompactLayout()
            }
            dialogEdit.setResultListener(object : DialogCommentEdit.EditResultListener {
                override fun onTextChanged(text: String) {
                }

                // This callback must update the draft before onSubmitCompleted, because the submit
                // step reads commentText and rating from these fields.
                override fun onCommentSubmit(text: String, score: Float) {
                    // 更新评论文本
                    commentText = text
                    rating = score
                }

                override fun onSubmitCompleted() {
                    // 提交
                    if (CheckUtils.activityIsDestroy(activity)) return
                    // Validation failure returns early and keeps the draft, so the user can edit
                    // it and retry.
                    if (!StringUtil.isCommentVerified(commentText, activity as BaseActivity)) {
                        return
                    }
                    hideLoadingView()
                    // The score is doubled and truncated, so 3.5 is sent as 7 and 3.7 also as 7.
                    viewModel.submitReply(chapterId, commentText, (rating * 2).toInt())
                }
            })
        }
    }

    override fun loadData() {

    }

    fun destroyDialog() {
        // The dismissal is posted to the main scheduler, so it also works when destroyDialog is
        // called from another thread.
        NRSchedulers.main {
            if (rateDialog != null && rateDialog?.isShowing == true) {
                rateDialog?.dismiss()
            }
        }
    }

    /**
     * Stops whichever indicator matches the current request type, then shows either the list or
     * the empty status view.
     */
    fun updateListState(hasNetwork: Boolean) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (hasNetwork) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.statusView.visibility = View.GONE
        } else {
            binding.statusView.showEmpty(getString(R.string.str_no_comment_yet), R.drawable.ic_empty_comments)
            binding.refreshLayout.visibility = View.GONE
        }
    }

    fun loadComments(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        // The page index is updated before the network check, so the view model's page state moves
        // even when no request is sent.
        viewModel.updatePageIndex(isRefresh)
        if (NetworkUtils.getInstance().hasNetwork()) {
            viewModel.loadComments()
        } else {
            closeActivity()
            // With no network, the empty view is shown and the refresh spinner is stopped
            // directly.
            updateListState(false)
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initData() {
        arguments?.let {
            bookId = it.getString("bookId").toString()
            // A missing chapterId defaults to 0, which means the book-level list.
            chapterId = it.getLong("chapterId", 0)
            // The adapter is created only when an activity is present; initListener reads
            // mCommentsAdapter, so this step must run first or the lateinit access throws.
            activity?.let { ctx ->
                binding.rcComment.layoutManager = LinearLayoutManager(ctx)
                mCommentsAdapter = EpisodeCommentsListAdapter(ctx)
                binding.rcComment.adapter = mCommentsAdapter
                viewModel.initCommentList(bookId, chapterId)
            }
        }
    }

    override fun initListener() {
        mCommentsAdapter.setAdapterClickListener(object : OnAdapterClickListener<CommentItemBean> {
            override fun onAdapterClick(
                operation: AdapterOperationEnum,
                position: Int,
                item: CommentItemBean
            ) {
                when (operation) {
                    AdapterOperationEnum.COMMENT_LIKE -> {
                        item.let {
                            viewModel.deleteComment(it.bookId, it.chapterId, it.id)
                            it.isPraise = true
                            it.likeNum++
                            mCommentsAdapter.notifyItemChanged(position)
                        }
                    }

                    AdapterOperationEnum.COMMENT_DETAIL -> {
                        // Chapter comments open the detail page with the parameters "4" and 2;
                        // book comments use "2" and 1.
                        if (!CheckUtils.activityIsDestroy(activity)) {
                            // 跳转到评论详情页
                            if (chapterId > 0) {
                                // 跳转到章节评论详情
                                JumpPageUtils.launchCommentDetail(activity, item, "4", 2)
                            } else {
                                // 跳转到书籍评论详情
                                JumpPageUtils.launchCommentDetail(activity, item, "2", 1)
                            }
                        }
                    }

                    else -> {}
                }
            }
        })
        mCommentsAdapter.setItemClickListener(object : OnItemClickListener<CommentItemBean> {
            override fun onItemClick(v: View, position: Int, item: CommentItemBean) {

            }
        })
        // Pull-down loads the first page again and pull-up appends the next one, both through
        // loadComments.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadComments(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadComments(false)
            }
        })
        binding.commentFakeLayout.setOnClickListener {
            showEditDialog()
        }
    }

    override fun onBusEvent(event: BusEvent?) {
        when (event?.type) {
            // This bus event reloads the list from the first page.
            20040 -> {
                // 重新加载评论列表
                loadComments(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any rating dialog that is still showing is dismissed when the fragment is destroyed.
        destroyDialog()
    }
}
