/*
 * Holds order and pricing details that Gson fills from JSON keys matching each property name, and
 * is Serializable so the whole object can be handed between components. Every property is nullable
 * with an empty-string or zero default, so readers must still handle null when the JSON carries an
 * explicit null.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimesLoadOrderInfo(

    @SerializedName("id")
    var id: Long? = 0L,

    @SerializedName("userInfoText")
    var userInfoText: String? = "",

    @SerializedName("discountPrice")
    var discountPrice: String? = "",

    @SerializedName("priceOrderText")
    var priceOrderText: String? = "",

    @SerializedName("showPriceFlag")
    var showPriceFlag: Int? =0,

    @SerializedName("showPriceOrderTextFlag")
    var showPriceOrderTextFlag: Int? =0,

    @SerializedName("orderPageText")
    var orderPageText: String? = "",

    @SerializedName("ruleTitle")
    var ruleTitle: String? = "",


    @SerializedName("ruleText")
    var ruleText: String? = "",

    @SerializedName("currencyCode")
    var currencyCode: String? = "",

    @SerializedName("moneyId")
    var moneyId: String? = "",

    @SerializedName("productId")
    var productId: String? = "",

    @SerializedName("payTypeId")
    var payTypeId: Long? = 0,


    @SerializedName("activityId")
    var activityId: String? = ""

) : Serializable {
    companion object {
        /**
         * Pins the serialized version so stored or passed instances stay readable after compatible
         * field changes to this class.
         */
        private const val serialVersionUID = 1341444068036418197L
    }
}
