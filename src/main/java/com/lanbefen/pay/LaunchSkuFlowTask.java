package com.lanbefen.pay;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

public final class LaunchSkuFlowTask implements Runnable {
    public final GooglePayHelper helper;
    public final SkuDetails details;

    public LaunchSkuFlowTask(GooglePayHelper helper, SkuDetails details) {
        super();
        this.helper = helper;
        this.details = details;
    }

    public final void run() {
        BillingFlowParams params = BillingFlowParams.newBuilder().setObfuscatedAccountId(helper.orderId).setSkuDetails(details).build();
        GooglePayHelper.getBillingClient().launchBillingFlow(helper.activity, params);
    }
}
