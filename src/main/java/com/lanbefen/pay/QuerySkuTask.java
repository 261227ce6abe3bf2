/*
 * Runnable that runs the SkuDetails query on the shared client for the given product type and SKU
 * list. querySkuDetails schedules it with runWhenConnected. Its listener launches the flow for the
 * first result or reports error 46.
 */
package com.lanbefen.pay;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class QuerySkuTask implements Runnable {
    public final GooglePayHelper helper;
    public final String productType;
    public final List skuList;
    public final SkuDetailsResponseListener listener;

    public QuerySkuTask(GooglePayHelper helper, String productType, List skuList, SkuDetailsResponseListener listener) {
        super();
        this.helper = helper;
        this.productType = productType;
        this.skuList = skuList;
        this.listener = listener;
    }

    public final void run() {
        // The type is "inapp" or "subs" as chosen by the helper's query methods, and from
        // querySkuDetails the list holds the order's single SKU.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(productType).setSkusList(skuList).build();
        GooglePayHelper.getBillingClient().querySkuDetailsAsync(params, listener);
    }
}
