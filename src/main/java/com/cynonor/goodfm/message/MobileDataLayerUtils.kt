/*
 * Sends messages from the phone to one wearable node over the Wearable Data Layer: player
 * commands, playback state as UTF-8 JSON, shelf books and auth data. The target is wearNodeId,
 * which inside this object is assigned only by fetchCapability through updateNodeId, so the plain
 * send methods depend on a capability lookup having run first. Every send is wrapped in
 * NRSchedulers.child, and setAuth is the only method here that refreshes the node before sending.
 */
package com.cynonor.goodfm.message

import android.text.TextUtils
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.cynonor.goodfm.AppContext
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SpData
import java.nio.charset.StandardCharsets

object MobileDataLayerUtils {

    /**
     * Both clients are built on first access from AppContext.instance and then reused.
     */
    val messageClient: Lazy<MessageClient> = lazy { Wearable.getMessageClient(AppContext.instance) }
    val capabilityClient: Lazy<CapabilityClient> =
        lazy { Wearable.getCapabilityClient(AppContext.instance) }

    var wearNodeId: String? = null

    fun getCapabilityClient(): CapabilityClient {
        return capabilityClient.value
    }

    fun getMessageClient(): MessageClient {
        return messageClient.value
    }

    /**
     * Example: nodes {A not nearby, B nearby} gives B; if none is nearby, the first in set
     * iteration order wins; an empty set gives null.
     */
    private fun pickNodeId(nodes: Set<Node>): String? {
        // Prefer a nearby node, otherwise take the first one.
        return nodes.firstOrNull { it.isNearby }?.id ?: nodes.firstOrNull()?.id
    }

    fun sendMsgToWear(updatePath: String, data: ByteArray? = null) {
        NRSchedulers.child {
            try {
                // wearNodeId is read when the block runs, not when sendMsgToWear was called, so a
                // lookup finishing in between changes the target.
                val sendTask = getMessageClient().sendMessage(wearNodeId ?: "", updatePath, data)
                sendTask.addOnSuccessListener { }
                sendTask.addOnFailureListener { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendPauseCommand() {
        sendMsgToWear("/player-pause")
    }

    fun sendResumeCommand() {
        sendMsgToWear("/player-resume")
    }

    fun sendStopCommand() {
        sendMsgToWear("/player-stop")
    }

    fun sendPlayerInfo(jsonInfo: String) {
        // Empty player info is not sent.
        if (TextUtils.isEmpty(jsonInfo)) return
        sendMsgToWear(
            "/player-info-mobile",
            jsonInfo.toByteArray(StandardCharsets.UTF_8)
        )
    }
    fun sendProgress(jsonInfo: HashMap<String, Any>) {
        sendMsgToWear(
            "/player-progress",
            JsonUtils.toString(jsonInfo).toByteArray(StandardCharsets.UTF_8)
        )
    }
    /**
     * Payload is a one-key map, isNext, serialized by JsonUtils.
     */
    fun sendOnlyNext(isOnlyNext: Boolean) {
        val map = HashMap<String, Any>()
        map["isNext"] = isOnlyNext
        sendMsgToWear(
            "/player-only-next",
            JsonUtils.toString(map).toByteArray(StandardCharsets.UTF_8)
        )
    }
    fun sendPrevNext(isPrev: Boolean, isNext: Boolean) {
        val map = HashMap<String, Any>()
        map["isPrev"] = isPrev
        map["isNext"] = isNext
        sendMsgToWear(
            "/player-prev-next",
            JsonUtils.toString(map).toByteArray(StandardCharsets.UTF_8)
        )
    }

    /**
     *  为wear同步用户认证信息
     */
    fun setAuth() {
        // Runs in the child block because fetchCapability blocks while awaiting the lookup.
        NRSchedulers.child {
            // Refreshes wearNodeId before the send below so the auth goes to the current node;
            // this runs even if the auth check later returns early.
            fetchCapability()
            try {
                val map = HashMap<String, Any>()
                val token = SpData.getUserToken()
                // Membership is sent as the text "true" or "false", not as a boolean.
                val vip = SpData.isUserMember().toString()
                val uid = SpData.getUserId()
                val deviceId = SpData.getGAID()
                map.put("token", token)
                map.put("isMember", vip)
                map.put("uid", uid)
                map.put("deviceId", deviceId)
                // 关键数据任一缺失，不进行关键数据同步
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(deviceId)) return@child

                sendMsgToWear(
                    "/sync-auth",
                    JsonUtils.toString(map).toByteArray(StandardCharsets.UTF_8)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun syncShelf(list: MutableList<Book>) {
        // An empty shelf list is not sent.
        if (ListUtils.isEmpty(list)) return
        sendMsgToWear(
            "/sync-shelf",
            JsonUtils.toString(list).toByteArray(StandardCharsets.UTF_8)
        )
    }


    /**
     * 查找连接的设备
     */
    fun fetchCapability() {
        // With FILTER_ALL, nodes advertising the capability are returned whether
        // reachable or not.
        val t =
            getCapabilityClient().getCapability(
                "verify_remote_goodfm_wear_app",
                CapabilityClient.FILTER_ALL
            )
        // Tasks.await blocks the calling thread until the lookup finishes and throws if called on
        // the main thread, so callers must be off it.
        val info: CapabilityInfo = Tasks.await(t)
        updateNodeId(info)
    }

    /**
     * 根据连接结果提取接受消息的Id(优先附近的设备，否则用第一个)
     */
    private fun updateNodeId(capabilityInfo: CapabilityInfo) {
        val connectDevice: Set<Node> = capabilityInfo.nodes
        // Overwritten on every lookup; no advertising node leaves it null.
        wearNodeId = pickNodeId(connectDevice)
    }

}
