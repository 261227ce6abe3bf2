package com.lib.recharge.listener;

/**
 * What a RechargeManager reports to its owner (MainPay): status tips, and the end of the flow.
 */
public interface MainListener {
    void onStatusTip(String orderStatus);

    void destroy();

    default void onTip(String tip) {
        onStatusTip(tip);
    }

    /**
     * The flow has reported its result; the owner tears it down.
     */
    default void onFinish() {
        destroy();
    }
}
