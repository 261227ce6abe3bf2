package com.cynonor.shorts.model

/**
 * @Description:任务或成就加载状态
 *
 */
data class TaskPromptModel(
    var awardNum: Int = 0,
    var status: Int = 0
)
