/*
 * Upserts the chapters from a chapter list response into GSBookLoader under bookId, which must be
 * set before the response arrives; errors and null bodies are ignored.
 */
package com.cynonor.shorts.viewmodels

import com.cynonor.goodfm.model.ChapterListInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.shorts.bookload.GSBookLoader

class ChapterListUpdateObserver: BaseObserver<ChapterListInfo>() {
    var bookId : String? = null
    override fun onNetSuccess(listInfo: ChapterListInfo?) {
        if (listInfo != null)
            GSBookLoader.getInstance().upsertChapters(listInfo.list, bookId, true)
    }

    override fun onNetError(code: Int, msg: String) {

    }
}
