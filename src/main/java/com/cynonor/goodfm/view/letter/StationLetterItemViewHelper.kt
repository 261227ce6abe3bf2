/*
 * Logs station letter items to the analytics logger and sends a request about a single letter id.
 * Both logExposure overloads build one logItemClick call; the short form fixes the action to "1".
 * For book or reader letters, the logged id and name come from the letter's extend object. That
 * object is serialized to JSON with three letter fields added before it is logged.
 * updateReadStatus sends deleteMessages for one id and ignores the outcome, since both callbacks
 * are empty.
 */
package com.cynonor.goodfm.view.letter

import com.google.gson.JsonObject
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.StationLetterItemInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.TimeUtils

object StationLetterItemViewHelper {

    @JvmStatic
    fun logExposure(item: StationLetterItemInfo, position: Int) {
        // The action string "1" is passed straight through as the action argument of logItemClick.
        logExposure("1", item, position)
    }

    @JvmStatic
    fun updateReadStatus(id: Long) {
        // The id is wrapped in a one-element list. Success and error are both dropped, so callers
        // get no feedback and nothing retries.
        RequestApiLib.getInstance().deleteMessages(listOf(id), object : BaseObserver<String>() {
            override fun onNetSuccess(data: String) {
            }

            override fun onNetError(code: Int, msg: String?) {
            }

        })
    }


    @JvmStatic
    fun logExposure(action: String, item: StationLetterItemInfo, position: Int) {
        var itemId: String = item.id.toString()
        var itemName: String = item.title
        // For these two action types the bookId and bookName from extendObj are logged instead.
        // Each falls back to the letter id or title on its own when missing or when extendObj is
        // null.
        if (item.actionType == "BOOK" || item.actionType == "READER") {
            itemId = item.extendObj?.bookId ?: itemId
            itemName = item.extendObj?.bookName ?: itemName
        }
        // The extend object's JSON is the base map, so an extend field named letterType,
        // systemLetterId or znx_action is overwritten by the letter's value.
        val mapValue: JsonObject = JsonUtils.toJson(item.extendObj)
        mapValue.addProperty("letterType", item.letterType)
        mapValue.addProperty("systemLetterId", item.systemLetterId)
        mapValue.addProperty("znx_action", item.action)
        NRLog.getInstance().logItemClick(
            "znx",
            action,
            "znx",
            "znx",
            "0",
            "znx",
            "znx",
            "0",
            itemId,
            itemName,
            position.toString(),
            item.actionType,
            TimeUtils.getFormatDate(),
            "",
            "",
            mapValue.toString()
        )
    }

}
