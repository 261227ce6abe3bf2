/*
 * Reloads the current chapter with auto-pay fixed to true when a resumed payment returns a book.
 * Errors do nothing, so no loading state is cleared.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel

/**
 * 恢复支付 - 消费
 */
class ResumePayUnlockObserver(private val mFragment: GSVideoPlayerFragment) : BookObserver() {
    override fun error(code: Int, msgInfo: String?) {
        // 消费弹窗出错
    }

    override fun success(book: Book?) {
        (mFragment.viewModel as GSVideoPlayerItemViewModel).apply {
            // Unlike the other unlock observers, this call passes false for both of the last two
            // flags.
            loadChapter(mFragment.activity as BaseActivity<*, *>?, book, mFragment.mChapter, true, false, false)
        }
    }
}
