/*
 * Declares four callbacks without defaults, so an implementer must override all of them and handle
 * the nullable position, bookId and chapterId.
 */
package com.cynonor.shorts.player

interface GSChapterUnlockListener {

    fun onUnlockPositionSelected(position: Int?)

    fun onChapterUnlocked(
        bookId: String?,
        chapterId: Int?,
        position: Int
    )

    fun onUnlockDismissed()

    fun onUnlockEnabledChanged(enabled: Boolean)
}
