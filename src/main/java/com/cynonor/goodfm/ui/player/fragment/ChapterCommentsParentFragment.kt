/*
 * Hosts an EpisodeCommentsFragment under a title bar and passes its own arguments on unchanged.
 * startChapterComments packs the book and chapter ids and two flags into a bundle, then adds a new
 * instance either to a given container or to home through FragmentHelper. Inside PlayerActivity,
 * the system bars are hidden during immersion setup and again on back click. onResume sets the
 * bars to non-dark mode and applies the navigation bar colour.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.FragmentCommonParentBinding
import com.cynonor.goodfm.manager.FragmentHelper
import com.cynonor.goodfm.ui.player.PlayerActivity
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.viewmodels.CommentListViewModel

class ChapterCommentsParentFragment : BaseFragment<FragmentCommonParentBinding, CommentListViewModel>() {

    var commentsFragment: EpisodeCommentsFragment? = null

    override fun getVariableId(): Int {
        return BR.commentListModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_parent
    }

    override fun initViewLayout() {
    }

    override fun loadData() {
    }

    /**
     * Hides PlayerActivity's system bars as a side effect when the activity is not destroyed, and
     * always returns true.
     */
    override fun isImmersionEnabled(): Boolean {
        if (!CheckUtils.activityIsDestroy(activity)) {
            if (activity is PlayerActivity) {
                (activity as PlayerActivity).hideSystemBars()
            }
        }
        return true
    }

    override fun createViewModel(): CommentListViewModel {
        return getFragmentViewModel(CommentListViewModel::class.java)
    }

    override fun initData() {
        binding.titleCommonView.setCenterText(StringUtil.getStrWithResId(R.string.str_comments))
        // Runs the title view's back action first, then hides the system bars again on
        // PlayerActivity; the safe cast skips that step in any other activity.
        binding.titleCommonView.setLeftIv({
            binding.titleCommonView.onBackClick()
            (activity as? PlayerActivity)?.hideSystemBars()
        })

        // The child receives the same Bundle built by startChapterComments, so both fragments see
        // the same keys.
        commentsFragment = EpisodeCommentsFragment()
        commentsFragment?.arguments = arguments
        commentsFragment?.let {
            // replace() removes any fragment already in ll_container, so running initData again
            // still leaves a single child.
            childFragmentManager.beginTransaction().replace(R.id.ll_container, it).commit()
        }

    }

    override fun initListener() {

    }

    override fun onBusEvent(event: BusEvent?) {

    }

    override fun onResume() {
        super.onResume()
        setBarDarkMode(false, false)
        setNavigationBarColor(R.color.color_bg_level1)
    }

    companion object {
        /**
         * The context must be a BaseActivity, because the cast fails for any other non-null
         * context. A container of 0 selects addFragmentToHome; any other id adds the fragment to
         * that container.
         */
        fun startChapterComments(
            context: Context,
            container: Int,
            bookId: String,
            chapterId: Long,
            isLevel1: Boolean,
            isHideBottom: Boolean
        ) {
            val bundle = Bundle()
            bundle.putString("bookId", bookId)
            bundle.putLong("chapterId", chapterId)
            bundle.putBoolean("isLevel1", isLevel1)
            bundle.putBoolean("isHideBottom", isHideBottom)
            if (container != 0) {
                FragmentHelper.getInstance()
                    .addFragmentToContainer(
                        context as BaseActivity<*, *>?,
                        container,
                        ChapterCommentsParentFragment(),
                        bundle
                    )
            } else {
                FragmentHelper.getInstance().addFragmentToHome(
                    context as BaseActivity<*, *>?, ChapterCommentsParentFragment(),
                    bundle
                )
            }
        }
    }

}
