/*
 * On a successful book lookup, asks the fragment's view model to load the fragment's current
 * chapter with the saved auto-pay switch and the given unlock flag; unlike the by-day observer it
 * shows no loading dialog, and errors are ignored.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.utils.SpData

class AdPlayFinishObserver(
    private val fragment: GSVideoPlayerFragment,
    private val isAdUnlockChapter: Boolean
) : BookObserver() {
    override fun success(book: Book?) {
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
