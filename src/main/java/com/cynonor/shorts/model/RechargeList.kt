/*
 * Pairs two optional TracksBean sets of recharge bonus info, serializable with a fixed version id.
 */
package com.cynonor.shorts.model

import java.io.Serializable

/**
 * @Description:充值界面赠金
 */
data class RechargeList(
    val tracks: TracksBean?,
    val rechargeMemberTracks: TracksBean?,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 3429329077497485796L
    }
}
