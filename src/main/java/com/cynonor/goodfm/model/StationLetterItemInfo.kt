/*
 * Carries one station letter: its ids, text, optional action, publish and expiration timestamps,
 * and mutable read and expand state, as a Java-serializable object.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class StationLetterItemInfo(
    val id: Long,
    val systemLetterId: Long,
    val title: String,
    val content: String,
    val actionType: String?,
    val action: String?,
    val publishTimestamp: Long,
    var readed: Int,
    var showExpandStatus: Int = 0,
    var isExpand: Boolean = false,
    var letterType: Int = 0,
    var expirationTimestamp: Long,
    val extendObj: ExtendObj? = null
) : Serializable {
    companion object {
        /**
         * Serializing an instance whose extendObj is non-null also requires ExtendObj to be
         * Serializable.
         */
        private const val serialVersionUID: Long = -7055633862401318910L
    }
}
