/*
 * Serializable wrapper around one optional LetterListInfo, which stays null when none is given.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class MessageLetterInfo(

    /**
     * 私聊信息列表
     */
    val letters: LetterListInfo? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -4015684877978109447L
    }
}
