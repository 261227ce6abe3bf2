/*
 * Receives Wearable Data Layer messages from the watch and maps each known path to an RxBus
 * BusEvent, decoding the payload as UTF-8 text for the two paths that carry one. A "/sync-auth"
 * request instead makes MobileDataLayerUtils push the auth data back to the watch, and paths not
 * listed are ignored.
 */
package com.cynonor.goodfm.message

import android.text.TextUtils
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.rxbus.RxBus
import java.nio.charset.StandardCharsets

class MobileDataLayerService : WearableListenerService() {
    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)
        // Messages with a null or empty path are dropped before the path match.
        if (!TextUtils.isEmpty(messageEvent.path)){
            when(messageEvent.path){
                "/player-info-mobile" -> RxBus.getDefault().post(BusEvent(5003))
                "/player-info-wear" -> RxBus.getDefault().post(BusEvent(5004, String(messageEvent.data, StandardCharsets.UTF_8)))
                "/sync-auth" -> MobileDataLayerUtils.setAuth()
                "/player-pause" -> RxBus.getDefault().post(BusEvent(5008))
                "/player-resume" -> RxBus.getDefault().post(BusEvent(5007))
                "/player-pre" -> RxBus.getDefault().post(BusEvent(5005))
                "/player-next" -> RxBus.getDefault().post(BusEvent(5006))
                "/player-volume" -> RxBus.getDefault().post(BusEvent(5009, String(messageEvent.data, StandardCharsets.UTF_8)))
            }
        }
    }

    companion object
}
