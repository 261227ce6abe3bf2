/*
 * Shows a book's top comments on a detail screen, with links to the full comments page, using a
 * layout inflated through data binding when the view is constructed. The host calls
 * setCommentsData with the book id, name and a CommentsInfo. That call either shows the empty
 * block with a write-comment link, or fills a list adapter created on first use and updates the
 * "all reviews" link from the total. Both links go through openCommentsPage, which does nothing
 * until setCommentsData has stored a non-empty bookId. Like and report taps in the list are passed
 * to the listener registered through setCommentItemListener. The context is cast to BaseActivity
 * in several places, so the view must be created with such an activity.
 */
package com.cynonor.goodfm.view.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.bookDetails.EpisodeCommentsListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.CommentItemListener
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.databinding.ViewDetailCommentsBinding
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.CommentItemBean
import com.cynonor.goodfm.model.CommentsInfo
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DetailCommentsView : ConstraintLayout {

    private var binding: ViewDetailCommentsBinding? = null
    private var adapter: EpisodeCommentsListAdapter? = null
    private var commentsInfo: CommentsInfo? = null
    private var listener: CommentItemListener? = null
    /**
     * Empty until setCommentsData runs; openCommentsPage returns early while it stays empty, so
     * taps on the links before data arrives do nothing.
     */
    private var bookId = ""
    private var bookName = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_detail_comments, this, true
        )

        bindClickListeners()
    }

    /**
     * Both links lead to the same comments page; the analytics call runs after openCommentsPage
     * even when that method returned without navigating.
     */
    private fun bindClickListeners() {
        binding?.tvAllReviews?.setOnClickListener {
            openCommentsPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.tvWriteComment?.setOnClickListener {
            openCommentsPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Each call replaces the stored book fields. A null info, or one with null or empty records,
     * switches to the empty state and returns before the adapter is touched, so earlier items stay
     * in the adapter but the list is hidden.
     */
    fun setCommentsData(bookId: String, bookName: String, commentsInfo: CommentsInfo?) {
        this.bookId = bookId
        this.bookName = bookName
        this.commentsInfo = commentsInfo
        binding?.title?.setTitle(StringUtil.getStrWithResId(R.string.str_detail_top_reviews))
        binding?.title?.setTitleMargins(0, DimensionPixelUtil.dip2px(context, 24), 0, 0)
        if (commentsInfo == null || commentsInfo.records.isNullOrEmpty()) {
            binding?.rcComment?.visibility = View.GONE
            binding?.llEmpty?.visibility = View.VISIBLE
            updateWriteCommentText()
            return
        }
        binding?.rcComment?.visibility = View.VISIBLE
        binding?.llEmpty?.visibility = View.GONE
        // The adapter and layout manager are built only on the first call that has records, then
        // reused, so setAdapterListener runs once and the click listener is attached once.
        if (adapter == null) {
            adapter = EpisodeCommentsListAdapter(context as BaseActivity<*, *>)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.rcComment?.layoutManager = layoutManager
            binding?.rcComment?.adapter = adapter
            setAdapterListener()
        }
        // Replaces the previous records with the new ones instead of appending to them.
        adapter?.items?.clear()
        adapter?.items?.addAll(commentsInfo.records)

        // Only the non-empty path refreshes the all-reviews link; the empty path styles the
        // write-comment link instead.
        updateReviewsText()
    }

    fun hideLineComment(hide: Boolean) {
        binding?.viewLineComment?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Returns without navigating when no bookId is stored or the hosting activity is destroyed.
     * Otherwise it opens the chapter comments page for this book with the fixed arguments shown,
     * then logs a detail click with code 7.
     */
    fun openCommentsPage() {
        if (TextUtils.isEmpty(bookId)) {
            return
        }

        if (CheckUtils.activityIsDestroy(context as BaseActivity<*, *>)) {
            return
        }

        JumpPageUtils.launchChapterComments(
            context as BaseActivity<*, *>,
            0,
            bookId,
            0,
            true,
            false
        )

        NRTrackLog.logBookDetailClick(7, bookId, bookName, false, "", false)
    }

    fun setAdapterListener() {
        adapter?.setAdapterClickListener(object : OnAdapterClickListener<CommentItemBean> {
            override fun onAdapterClick(
                operation: AdapterOperationEnum, position: Int, item: CommentItemBean
            ) {
                when (operation) {
                    // Liking works one way only: a tap on an item already marked as praised is
                    // ignored. Otherwise the listener is told, the item is marked praised, and its
                    // count is raised locally by one (for example 4 becomes 5). Only that row is
                    // redrawn. The local update happens even when no listener is set.
                    AdapterOperationEnum.COMMENT_LIKE -> {
                        if (!item.isPraise) {
                            if (listener != null) {
                                listener!!.onCommentLike(item.bookId, item.chapterId, item.id)
                            }
                            item.isPraise = true
                            item.likeNum = item.likeNum + 1
                            adapter?.notifyItemChanged(position)
                        }
                    }

                    AdapterOperationEnum.COMMENT_REPORT -> {
                        // Passes the item's hide flag, its id as a string, its content and its
                        // user id to the listener; the list itself is not changed here.
                        if (!TextUtils.isEmpty(item.id.toString())) {
                            if (listener != null) {
                                listener!!.onCommentReport(
                                    item.isHide,
                                    item.id.toString(),
                                    item.content,
                                    item.userId
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Does nothing until comments info is stored. The link is shown only for a total above zero,
     * with the total put into the string resource; a total of 12 fills the placeholder with "12".
     * The text is underlined and followed by " > ", both in the same skin color.
     */
    fun updateReviewsText() {
        if (commentsInfo == null) return
        if (commentsInfo!!.total > 0) {
            binding?.tvAllReviews?.visibility = View.VISIBLE
            val allReviews = String.format(
                StringUtil.getStrWithResId(R.string.str_detail_read_all_reviews),
                commentsInfo!!.total.toString()
            )
            binding?.tvAllReviews?.text = SpannableStringUtils.getBuilder(allReviews).underline()
                .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_detail_all_reviews))
                .append(" > ")
                .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_detail_all_reviews))
                .build()
        } else {
            binding?.tvAllReviews?.visibility = View.GONE
        }
    }

    /**
     * Uses the same underline, " > " suffix and skin color as the reviews link, but with a fixed
     * string.
     */
    fun updateWriteCommentText() {
        binding?.tvWriteComment?.text = SpannableStringUtils.getBuilder(
            StringUtil.getStrWithResId(R.string.str_white_comment)
        ).underline()
            .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_detail_all_reviews))
            .append(" > ")
            .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_detail_all_reviews))
            .build()
    }

    fun setCommentItemListener(listener: CommentItemListener) {
        this.listener = listener
    }
}
