/*
 * Holds named configuration entries, all nullable strings that default to null, so a missing key
 * stays null rather than empty.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class CustomConfMap(
    var baseUrl: String? = null,
    var configSwitch: String? = null,
    var confTopUp: String? = null,
    var configAutoRecommend: String? = null,
    var configEntrance: String? = null,
    var playerDisplayVideo: String? = null,
    var configRead: String? = null,
    var textGroup: String? = null,
    var forceBook: String? = null,
    var configVoice: String? = null,
    var configExitRecommend: String? = null,
    var configForceRead: String? = null,
    var configPurchaseReport: String? = null,
    var loginTip: String? = null,
): Serializable {
    /**
     * The fixed serialVersionUID keeps Java serialization of this class stable when fields are
     * added.
     */
    companion object {
        private const val serialVersionUID = 4513486518939433240L
    }
}
