/*
 * Shows the ad loading dialog when a book result arrives, then reloads the fragment's current
 * chapter. Errors are ignored.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.SpData

/**
 * 激励视频播放成功 - 获取视频资源
 */
class EarnedRewardObserver(private val mFragment: GSVideoPlayerFragment) : BookObserver() {
    override fun error(code: Int, msgInfo: String?) {
    }

    override fun success(book: Book?) {
        mFragment.showAdLoadingDialog()
        mFragment.viewModel.apply {
            // The view model is used without a cast here. The last two flags passed are false,
            // then true.
            loadChapter(mFragment.activity as BaseActivity<*, *>?, book, mFragment.mChapter, SpData.getAutoPaySwitch(), false, true)
        }
    }
}
