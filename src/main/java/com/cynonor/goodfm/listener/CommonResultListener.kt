/*
 * Generic callback delivering a success flag with a typed result.
 */
package com.cynonor.goodfm.listener

interface CommonResultListener<T> {
    fun onResult(success: Boolean, result: T)
}
