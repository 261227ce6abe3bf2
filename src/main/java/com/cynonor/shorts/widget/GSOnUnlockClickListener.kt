/*
 * Click callbacks for close, unlock with position and ad index, item position, and more.
 */
package com.cynonor.shorts.widget

interface GSOnUnlockClickListener {
    fun onCloseClick()
    fun onUnlockClick(position: String, adIndex: Int)
    fun onItemClick(position: Int)
    fun onMoreClick()
}
