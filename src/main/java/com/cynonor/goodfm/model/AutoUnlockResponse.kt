/*
 * Holds the auto-unlock reply: a nullable flag plus optional track and batch purchase details,
 * each bound by Gson to the JSON key of the same name.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AutoUnlockResponse(
    @SerializedName("autoUnlock")
    var autoUnlock: Boolean? = false,
    @SerializedName("tracks")
    var tracks: TrackInfo? = null,
    @SerializedName("batchPurchaseInfo")
    var batchPurchaseInfo: BatchPurchaseInfo? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -6024735110129623807L
    }
}
