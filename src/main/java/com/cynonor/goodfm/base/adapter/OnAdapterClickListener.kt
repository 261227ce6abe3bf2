/*
 * Generic callback that carries the operation chosen, the row position and the row item.
 */
package com.cynonor.goodfm.base.adapter

interface OnAdapterClickListener<T> {

    fun onAdapterClick(op: AdapterOperationEnum, position: Int, item: T)
}
