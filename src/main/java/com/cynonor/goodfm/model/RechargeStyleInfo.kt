/*
 * Holds one recharge display style that Gson fills from the JSON keys named in each annotation;
 * every constructor parameter has a default, so missing keys leave those defaults in place.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RechargeStyleInfo(
    @SerializedName("id")
    var id: Long? = 0,

    @SerializedName("displayStyle")
    var displayStyle: Int = 0,


    @SerializedName("tracks")
    var tracks: TrackInfo? = null,

    @SerializedName("defaultSelectedEnable")
    val defaultSelectedEnable: Int = 0,

    @SerializedName("paymentButtonDisplay")
    val paymentButtonDisplay: Int = 0,


    @SerializedName("title")
    var title: String? = "",

    @SerializedName("subTitle")
    var subTitle: String? = ""

) : Serializable {
    companion object {
        /**
         * Pinning this value keeps previously serialized instances readable after the class is
         * rebuilt; changing it makes deserialization of older data fail.
         */
        private const val serialVersionUID: Long = 4489134738094666312L
    }
}
