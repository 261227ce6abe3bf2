/*
 * Describes a recharge gift pack: its id, banner, action type and action, product and activity
 * ids, tracking data, title, and original and current prices. Gson maps JSON keys with the same
 * names onto these properties. Because every parameter has a default, a key missing from the JSON
 * keeps that default, while an explicit null gives null.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 充值活动礼包信息
 *
 */
data class RechargeGift(

    /**
     * 礼包id
     */
    @SerializedName("id")
    var id: Long? = 0L,

    @SerializedName("banner")
    var banner: String? = "",

    /**
     * 礼包动作类型
     */
    @SerializedName("actionType")
    var actionType: Int? = 0,

    @SerializedName("action")
    var action: String? = "",

    /**
     * 商品id
     *
     */
    @SerializedName("productId")
    var productId: String? = "",

    /**
     * 活动ID
     *
     */
    @SerializedName("activityId")
    var activityId: String? = "",

    /**
     * 关联数据埋点
     *
     */
    @SerializedName("tracks")
    var tracks: TrackInfo? = null,

    /**
     * 标题
     *
     */
    @SerializedName("title")
    var title: String? = "",

    /**
     * 原价
     */
    @SerializedName("originalPayment")
    var originalPayment: RechargeMoneyInfo? = null,

    /**
     * 现价
     *
     */
    @SerializedName("payment")
    var payment: RechargeMoneyInfo? = null

) : Serializable {
    companion object {
        /**
         * A fixed id keeps Java-serialized copies loadable while the field layout stays
         * compatible.
         */
        private const val serialVersionUID: Long = 1438689941068405875L
    }

}
