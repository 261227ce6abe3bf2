/*
 * Checks that the fragment's current chapter exists in the local chapter database before reloading
 * it. If the chapter is missing, the user gets a warning and the video player is relaunched for
 * the same book.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.view.toast.ToastAlone

/**
 * 获取视频资源
 */
class VideoResourceObserver(private val mFragment: GSVideoPlayerFragment) : BookObserver() {
    override fun error(code: Int, msgInfo: String?) {
    }

    override fun success(book: Book?) {
        if(DBUtils.getGSChapterInstance().findChapterInfo(mFragment.mChapter.bookId, mFragment.mChapter.id) != null){
            mFragment.viewModel.apply {
                // The stored auto-pay switch is passed, with false for both of the last two flags.
                loadChapter(mFragment.activity as BaseActivity<*, *>?, book, mFragment.mChapter, SpData.getAutoPaySwitch(), false, false)
            }
        } else {
            ToastAlone.showLong(R.string.str_video_resource_error)
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            // This differs from the nullable activity cast used in the other branch.
            JumpPageUtils.launchVideoPlayerActivity(mFragment.requireActivity() as BaseActivity<*, *>, mFragment.mChapter.bookId, "0", true, "")
        }


    }
}
