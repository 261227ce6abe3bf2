/*
 * When its timer fires, it posts a BusEvent with code 50001 on the default RxBus.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.rxbus.RxBus
import java.util.TimerTask

class GSAnimationCancelTimerTask : TimerTask() {
    override fun run() {
        RxBus.getDefault().post(BusEvent(50001))
    }
}
