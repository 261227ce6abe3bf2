/*
 * Reloads the fragment's current chapter through its item view model when a book result arrives,
 * using the stored auto-pay switch. Errors are ignored.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.SpData
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel

/**
 * 按自动购买开关加载章节
 */
class AutoPayObserver(private val mFragment: GSVideoPlayerFragment) : BookObserver() {

    override fun error(code: Int, msgInfo: String?) {
    }

    override fun success(book: Book?) {
        (mFragment.viewModel as GSVideoPlayerItemViewModel).apply {
            // The view model cast throws unless the fragment's view model is a
            // GSVideoPlayerItemViewModel. The last two flags passed are true, then false.
            loadChapter(mFragment.activity as BaseActivity<*, *>?, book, mFragment.mChapter, SpData.getAutoPaySwitch(), true, false)
        }
    }
}
