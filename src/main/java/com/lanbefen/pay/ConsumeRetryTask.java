/*
 * Runnable that consumes a purchase token through the shared billing client. handleOwnedPurchases
 * passes it to runWhenConnected with a ConsumeResultCallback, so the callback resumes the
 * SkuDetails flow after the consume. It behaves the same as ConsumePurchaseTask.
 */
package com.lanbefen.pay;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.lib.recharge.R;
import com.lib.recharge.bean.ResultInfo;

public final class ConsumeRetryTask implements Runnable {
    public final GooglePayHelper helper;
    public final Purchase purchase;
    public final ConsumeResponseListener listener;

    public ConsumeRetryTask(GooglePayHelper helper, Purchase purance, ConsumeResponseListener listener) {
        super();
        this.helper = helper;
        this.purchase = purance;
        this.listener = listener;
    }

    public final void run() {
        // Only purchases in state 1 (PURCHASED) are consumed. Any other state reports error 47,
        // and the consume listener is never called.
        if (purchase.getPurchaseState() == 1) {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            GooglePayHelper.getBillingClient().consumeAsync(params, listener);
        } else {
            helper.payListener.onResult(new ResultInfo<>().error(47, helper.activity.getString(R.string.str_order_fail)));
        }

    }
}
