/*
 * Holds one coin or subscription offer that Gson fills from JSON through the SerializedName keys,
 * and that Java serialization can pass as a single object. Every field is nullable but defaults to
 * an empty string, zero or false, so keys absent from the JSON keep those defaults.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCoinsPayment(
    @SerializedName("activityId") var activityId: String? = "",
    @SerializedName("bonus") var bonus: Int? = 0,
    @SerializedName("bonusOfSign") var bonusOfSign: Int? = 0,
    @SerializedName("coins") var coins: Int? = 0,
    @SerializedName("giftRate") var giftRate: String? = "",
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("money") var money: String? = "",
    var localConvertedMoney: String? = "",
    @SerializedName("months") var months: Int? = 0,
    @SerializedName("payTypeId") var payTypeId: Int? = 0,
    @SerializedName("productId") var productId: String? = "",
    @SerializedName("selected") var selected: Boolean? = false,
    @SerializedName("dailyPriceDisplay") var dailyPriceDisplay: String? = "",
    @SerializedName("descText") var descText: String? = "",
    @SerializedName("img") var img: String? = "",
    @SerializedName("discount") var discount: Int? = 0,
    @SerializedName("consumeRefId") var consumeRefId: String? = "",

) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long
         * as the fields stay compatible.
         */
        private const val serialVersionUID = 8934812110235106699L
    }
}
