/*
 * A fun interface, so callers can pass a lambda; item arrives as Any.
 */
package com.cynonor.goodfm.adapter

fun interface OnItemClickListener {
    fun onItemClick(position: Int, item: Any)
}
