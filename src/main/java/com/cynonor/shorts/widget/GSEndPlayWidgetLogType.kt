/*
 * Kinds of end-play card events, each mapped to a numeric log code.
 */
package com.cynonor.shorts.widget

enum class GSEndPlayWidgetLogType {
    /**
     * 曝光
     */
    Exposure,

    /**
     * 关闭
     */
    Close,

    /**
     * 点击下一集
     */
    ClickNext,

    /**
     * 自动播放下一集
     */
    AutoNext,
}
