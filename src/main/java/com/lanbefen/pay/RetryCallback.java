/*
 * Retry listener for error 20 results: onRetry restarts the whole recharge with manager.startPay,
 * and onCancel reports the stored result as a failure through handleResult(1).
 */
package com.lanbefen.pay;

import com.lib.recharge.bean.ResultInfo;

/**
 * @Class RetryCallback
 */
public final class RetryCallback implements RechargeManager.RetryListener2 {
    private final RechargeManager manager;
    private final ResultInfo info;

    public RetryCallback(RechargeManager manager, ResultInfo result) {
        this.manager = manager;
        this.info = result;
    }

    @Override
    public void onRetry() {
        manager.startPay();
    }

    @Override
    public void onCancel() {
        manager.handleResult(1, info);
    }

}
