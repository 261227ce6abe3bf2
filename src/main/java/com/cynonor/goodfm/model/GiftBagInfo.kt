/*
 * Mutable gift entry whose nullable fields default to empty text or zero instead of null.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class GiftBagInfo(
    var iconUrl: String? = "",
    var giftText: String? = "",
    var type: Int? = 0,
    var awardNum: Int? = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = -7228309815395459883L
    }
}
