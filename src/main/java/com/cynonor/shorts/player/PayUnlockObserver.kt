/*
 * Handles the book result of an unlock payment. An error only hides the fragment's loading state,
 * and success reloads the current chapter.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.SpData
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel

/**
 * 解锁弹窗 - 消费
 */
class PayUnlockObserver(private val mFragment: GSVideoPlayerFragment) : BookObserver() {
    override fun error(code: Int, msgInfo: String?) {
        // 消费弹窗出错
        mFragment.hideLoading()
    }

    override fun success(book: Book?) {
        (mFragment.viewModel as GSVideoPlayerItemViewModel).apply {
            // The arguments match AutoPayObserver: the stored auto-pay switch, followed by true
            // and false.
            loadChapter(mFragment.activity as BaseActivity<*, *>?, book, mFragment.mChapter, SpData.getAutoPaySwitch(), true, false)
        }
    }
}
