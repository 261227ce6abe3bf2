/*
 * Callback contract for reporting a chosen position and its item.
 */
package com.cynonor.goodfm.ui.dialog

interface DialogCommonSelectListener {

    fun onItemSelected(position: Int, item: Any)
}
