/*
 * Listens for an asynchronous consume that GooglePayHelper.handleOwnedPurchases starts on the
 * older SkuDetails pay path. When the consume finishes, it continues the order by querying SKU
 * details, so a leftover owned item is handled before a new purchase is launched. It mirrors
 * GooglePayHelper.onConsumeResult but resumes with querySkuDetails instead of
 * queryOrderProductDetails.
 */
package com.lanbefen.pay;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.lib.recharge.R;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.utils.PayLog;

public final class ConsumeResultCallback implements ConsumeResponseListener {
    public final GooglePayHelper helper;
    /**
     * The constructor sets no other value, so this is always 1 here and every response takes the
     * step 1 branch.
     */
    public final int step;
    public final OrderInfo orderInfo;
    public final String productType;

    public ConsumeResultCallback(GooglePayHelper helper, OrderInfo orderInfo, String productType) {
        super();
        this.helper = helper;
        this.step = 1;
        this.orderInfo = orderInfo;
        this.productType = productType;
    }

    /**
     * Under step 1, a failed consume still continues to querySkuDetails, so the new purchase is
     * attempted even if the old item stays owned. The purchase token only appears in log lines.
     */
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (step == 1) {
                PayLog.d("GooglePayHelper__" + "consume success： " + purchaseToken + "   go on");
                helper.querySkuDetails(orderInfo, productType);
            } else if (step == 2) {
                helper.payListener.onResult(new ResultInfo<>().error(44, helper.activity.getString(R.string.str_fail_consum_done)));
            } else {
                PayLog.d("GooglePayHelper__" + "consume success： " + purchaseToken);
            }
        } else {
            String message = purchaseToken;
            if (step == 1) {
                PayLog.d("GooglePayHelper__" + "consume fail： " + message + "   go on");
                helper.querySkuDetails(orderInfo, productType);
            } else if (step == 2) {
                // The token is replaced by the numeric response code for the log message.
                message = "consume fail： " + billingResult.getResponseCode();
                PayLog.d("GooglePayHelper__" + message);
                helper.payListener.onResult(new ResultInfo<>().error(34, helper.activity.getString(R.string.str_order_fail)));
            } else {
                PayLog.d("GooglePayHelper__" + "consume fail： " + purchaseToken);
            }
        }
    }
}
