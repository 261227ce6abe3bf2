package com.lib.recharge.listener;

import com.lib.recharge.bean.NotifyInfo;

/**
 * Told when the pay page sends its update broadcast. notifyInfo is the server's answer that the
 * page got, or null when the server did not confirm the order.
 */
public interface EbanxStatusListener {
    default void onStatusUpdate(NotifyInfo notifyInfo) {
        onNotify(notifyInfo);
    }

    default void onNotify(NotifyInfo notifyInfo) {
    }
}
