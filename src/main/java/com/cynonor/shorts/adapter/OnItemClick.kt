/*
 * Callback receiving the book id and chapter id of a tapped episode.
 */
package com.cynonor.shorts.adapter

interface OnItemClick {
    fun onItemClick(bookId: String?, chapterId: Long?)
}
