/*
 * Posts the same 50001 BusEvent on the default RxBus when its timer fires.
 */
package com.cynonor.shorts.player

import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.rxbus.RxBus
import java.util.TimerTask

class GSAnimationEndTimerTask : TimerTask() {
    override fun run() {
        RxBus.getDefault().post(BusEvent(50001))
    }
}
