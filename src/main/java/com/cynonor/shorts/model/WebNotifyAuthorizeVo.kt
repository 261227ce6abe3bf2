/*
 * Holds nine integer settings for a web notification prompt; it has no logic of its own.
 */
package com.cynonor.shorts.model

data class WebNotifyAuthorizeVo(
    var totalLimit: Int,
    var afterRealIntervalTime: Int,
    var intervalTime: Int,
    var exitReaderShow: Int,
    var exitReaderShowLimit: Int,
    var exitReaderShowStyle: Int,
    var showBanner: Int,
    var id: Int,
    var bonus: Int,
)
