/*
 * Read-only record for an extended book entry: its text fields default to empty strings,
 * typeTwoNames to null, ratings to 0.0 and bookType to 1.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class ExtendObj(
    val bookId: String? = "",
    val bookName: String? = "",
    val img: String? = "",
    val url: String? = "",
    val btnText: String? = "",
    val typeTwoNames: ArrayList<String>? = null,
    val ratings: Double = 0.0,
    val viewCountDisplay: String? = "",
    val bookType: Int = 1
): Serializable {
    companion object {
        private const val serialVersionUID = -4217093167825174038L
    }
}
