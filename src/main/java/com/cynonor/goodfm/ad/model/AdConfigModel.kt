/*
 * Groups the banner, cover and reward-video slot configurations, each of which may be null, and
 * renders them as one log string. A null slot is skipped entirely, so with all three null the
 * result is just "adConfig = ".
 */
package com.cynonor.goodfm.ad.model

import java.io.Serializable

data class AdConfigModel(
    var motivationVideoAdVo: AdConfig? = null,// 激励视频
    var playerBannerAdVo: AdConfig? = null,// 中插
    var playerCoverAdVo: AdConfig? = null // 封面
) : Serializable {
    override fun toString(): String {
        // Sections are appended in banner, cover, reward order; the first two end with "], " and a
        // newline and the reward section ends with "]".
        var map: StringBuilder = StringBuilder()
        map.append("adConfig = ")
        playerBannerAdVo?.let {
            map.append("playerBannerAdVo[")
            map.append(it.toString())
            map.append("], \n")
        }

        playerCoverAdVo?.let {
            map.append("playerCoverAdVo[")
            map.append(it.toString())
            // The cover section adds the interval and pause settings that AdConfig.toString leaves
            // out.
            map.append(", intervalType: ${it.intervalType}")
            map.append(", intervalNum: ${it.intervalNum}")
            map.append(", playTime: ${it.playTime}")
            map.append(", pauseDisplay: ${it.pauseDisplay}")
            map.append(", pauseTime: ${it.pauseTime}")
            map.append("], \n")
        }

        motivationVideoAdVo?.let {
            map.append("motivationVideoAdVo[")
            map.append(it.toString())
            // The reward section adds the reward mode, the award amounts and the next group time
            // instead.
            map.append(", motivationVideoStatus: ${it.motivationVideoStatus}")
            map.append(", awardNum: ${it.awardNum}")
            map.append(", totalAwardNum: ${it.totalAwardNum}")
            map.append(", nextGroupTime: ${it.nextGroupTime}")
            map.append("]")
        }

        return map.toString()
    }

    companion object {
        /**
         * A fixed serial version lets stored instances deserialize after compatible changes.
         */
        private const val serialVersionUID: Long = 1603425529582973152
    }
}
