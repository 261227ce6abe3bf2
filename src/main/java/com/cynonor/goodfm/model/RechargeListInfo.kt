/*
 * Holds only the tracking data for a recharge tier. Tracks stays null unless the JSON supplies it.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 充值档位信息
 *
 */
data class RechargeListInfo(

    /**
     * 关联埋点
     *
     */
    @SerializedName("tracks")
    var tracks: TrackInfo? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -6192692591907467750L
    }

}
