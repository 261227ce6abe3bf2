/*
 * Carries the reward-video award state: balance, collected coins, bonus, next group timing,
 * whether a reward was received today and the reward mode. As a plain class rather than a data
 * class, it compares by identity, and its toString lists every field.
 */
package com.cynonor.goodfm.ad.model

import java.io.Serializable

class MotivationAwardConfig(
    var balance: Int = 0,
    var coins: Int = 0,// 已领取总金币
    var bonus: Int = 0,
    var isEnable: Boolean = false,
    var nextGroupTime: Int = 0,
    var nextGroupSec: Long = 0,
    var receiveFlag: Boolean = false,// 标识今天是否有领取过奖励，true-有，false-没有
    var motivationVideoStatus: Int = 1 // 0-无在线数据 1-任务激励 2-完播激励
) : Serializable {
    override fun toString(): String {
        return "[balance=$balance, coins=$coins, bonus=$bonus, isEnable=$isEnable, nextGroupTime=$nextGroupTime, nextGroupSec=$nextGroupSec, receiveFlag=$receiveFlag, motivationVideoStatus=$motivationVideoStatus]"
    }

    companion object {
        private const val serialVersionUID: Long = -4780404178104458350
    }
}
