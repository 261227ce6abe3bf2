/*
 * Reloads the current chapter once a resumed payment returns a book, and hides the loading state
 * on error. The constructor flag can force auto-pay on.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.SpData
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel

/**
 * 恢复支付，自动解锁
 */
class ResumePayAutoUnlockObserver(private val mFragment: GSVideoPlayerFragment, private val isAutoPay: Boolean) : BookObserver() {
    override fun error(code: Int, msgInfo: String?) {
        // 消费弹窗出错
        mFragment.hideLoading()
    }

    override fun success(book: Book?) {
        (mFragment.viewModel as GSVideoPlayerItemViewModel).apply {
            // If isAutoPay is true, true is passed whatever is stored. If it is false, the call
            // falls back to SpData.getAutoPaySwitch().
            loadChapter(mFragment.activity as BaseActivity<*, *>?, book, mFragment.mChapter, if(isAutoPay) true else SpData.getAutoPaySwitch(), true, false)
        }
    }
}
