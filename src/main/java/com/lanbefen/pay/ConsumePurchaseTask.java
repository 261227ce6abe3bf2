/*
 * Runnable that consumes one purchase through the shared billing client once a connection is
 * ready. GooglePayHelper.consumePurchase hands it to runWhenConnected, and the consume outcome
 * goes to the supplied listener.
 */
package com.lanbefen.pay;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.lib.recharge.R;
import com.lib.recharge.bean.ResultInfo;

public final class ConsumePurchaseTask implements Runnable {
    public final GooglePayHelper helper;
    public final Purchase purchase;
    public final ConsumeResponseListener listener;

    public ConsumePurchaseTask(GooglePayHelper helper, Purchase purchase, ConsumeResponseListener listener) {
        super();
        this.helper = helper;
        this.purchase = purchase;
        this.listener = listener;
    }

    public final void run() {
        // Only state 1 (PURCHASED in the Billing library) is consumed. Any other state, such as
        // pending, skips the consume, reports error 47 to the pay listener and never calls the
        // listener.
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            GooglePayHelper.getBillingClient().consumeAsync(params, listener);
        } else {
            helper.payListener.onResult(new ResultInfo<>().error(47, helper.activity.getString(R.string.str_order_fail)));
        }

    }
}
