/*
 * Named operations that adapters pass to OnAdapterClickListener, grouped by chapter, comment,
 * bookmark and listener.
 */
package com.cynonor.goodfm.base.adapter

enum class AdapterOperationEnum {
    CHAPTER_MORE, CHAPTER_UNLOCK,
    COMMENT_LIKE,COMMENT_REPORT,COMMENT_DETAIL,
    BOOKMARK_DELETE,BOOKMARK_PLAY,
    LISTENER_NEXT_CHAPTER, END
}
