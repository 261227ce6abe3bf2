/*
 * Pairs a tip string with optional TrackInfo parsed by Gson; tracks stays null when that key is
 * absent.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipResponse(

    @SerializedName("tip")
    var tip: String? = "",


    @SerializedName("tracks")
    var tracks: TrackInfo? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = -6917280089276241677L
    }
}
