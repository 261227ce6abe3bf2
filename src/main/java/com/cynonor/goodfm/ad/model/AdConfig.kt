/*
 * Holds one ad slot's settings as a mutable, serializable data class; every field has a default
 * (null id, zero counts, false enable flag, status 1), so an instance still works when only some
 * fields are filled in.
 */
package com.cynonor.goodfm.ad.model

import java.io.Serializable

data class AdConfig(
    var adUnitId: String? = null,
    var awardNum: Int = 0,//激励视频时长
    var totalAwardNum: Int = 0,//激励视频赠送总时长
    var awardValidDays: Int = 0,//激励视频时长有效期
    var dailyLimitGroups: Int = 0,//每日激励视频组数
    var groupInterval: Int = 0,//组间间隔
    var groupTaskNum: Int = 0,//每组任务
    var id: Int = 0,
    var intervalNum: Int = 0, //配置1对应广告位间隔数
    var intervalType: Int = 0,//配置2对应广告位间隔类型 1按时间间隔
    var isEnable: Boolean = false,
    var nextGroupTime: Int = 0,
    var nextGroupSec: Long = 0,
    var pauseDisplay: Int = 0,//是否展示暂停广告 0-不展示 1-展示
    var pauseTime: Int = 0,//暂停间隔，单位-秒
    var playTime: Int = 0,//广告首次播放时间，单位-秒
    var motivationVideoStatus: Int = 1 // 0-无在线数据 1-任务激励 2-完播激励
) : Serializable {
    /**
     * Prints only the enable flag, unit id and id; AdConfigModel.toString appends the
     * slot-specific fields after this text.
     */
    override fun toString(): String {
        return "isEnable: ${isEnable}, adUnitId: ${adUnitId}, id: ${id}"
    }

    companion object {
        /**
         * A fixed serial version keeps Java serialization from computing a new one, so stored
         * instances still read back after compatible field changes.
         */
        private const val serialVersionUID: Long = 6762297570990552322
    }
}
