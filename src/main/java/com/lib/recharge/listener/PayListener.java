package com.lib.recharge.listener;

import com.lib.recharge.bean.ResultInfo;

/**
 * What a pay helper reports to RechargeManager. The helpers use other names for the same three
 * calls; the defaults route them here.
 */
public interface PayListener {
    void onReady();

    void onStatus(int status);

    boolean onPayResult(ResultInfo result);

    default void onInitSuccess() {
        onReady();
    }

    default void onPayStep(int step) {
        onStatus(step);
    }

    default void onPayStatus(int status) {
        onStatus(status);
    }

    default void onResult(ResultInfo result) {
        onPayResult(result);
    }
}
