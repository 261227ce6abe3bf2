/*
 * Data class whose only required constructor argument is position; every other field falls back to
 * a default.
 */
package com.cynonor.shorts.model

data class GSDialogModel(
    var img: String? = null,
    val actionType: String? = null,
    val awardNum: Long? = 0,
    val id: String? = "",
    val name: String? = null,
    val type: Int = 0,
    var imgPath: String? = null,
    var popNum: Long = 0,
    var version: Int = 0,
    var position: String,
    val uniqueKey: String = "",
)
