/*
 * Callback through which the end-play card requests the next item or closing.
 */
package com.cynonor.shorts.widget

import com.cynonor.shorts.model.GSRecordsBean

interface GSEndPlayWidgetListener {
    fun onNext(currentBean: GSRecordsBean?)
    fun onClose()
}
