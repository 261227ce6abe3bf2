/*
 * When a book lookup succeeds, shows the fragment's ad-loading dialog and then has its view model
 * load the fragment's current chapter with the saved auto-pay switch and this observer's unlock
 * flag; errors are ignored.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.SpData

class AdPlayFinishByDayObserver(
    private val fragment: GSVideoPlayerFragment,
    private val isAdUnlockChapter: Boolean
) : BookObserver() {
    override fun success(book: Book?) {
        fragment.showAdLoadingDialog()
        fragment.viewModel.loadChapter(
            fragment.activity as BaseActivity<*, *>?,
            book,
            fragment.mChapter,
            SpData.getAutoPaySwitch(),
            false,
            isAdUnlockChapter
        )

    }

    override fun error(code: Int, message: String?) {}
}
