/*
 * Generic click callback that passes the clicked view, the row position and the item.
 */
package com.cynonor.goodfm.base.adapter

import android.view.View

interface OnItemClickListener<T> {

    fun onItemClick(view: View, position: Int, item: T)
}
