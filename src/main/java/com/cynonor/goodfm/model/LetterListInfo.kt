/*
 * Holds one page of StationLetterItemInfo records with four required integer counters; records may
 * be null when absent.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class LetterListInfo(
    val current: Int,
    val size: Int,
    val total: Int,
    val pages: Int,
    val records: ArrayList<StationLetterItemInfo>? = null
): Serializable {
    companion object {
        private const val serialVersionUID = -6824928702286285867L
    }
}
