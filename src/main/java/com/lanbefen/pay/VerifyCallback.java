/*
 * Receives the server's answer to GooglePayHelper.verifyPurchase. A non-null NotifyInfo leads to
 * consumeAndRetry for plain in-app items or acknowledgePurchase for subscription-type ones. It
 * then marks the result and reports success with code 0, while a null body or a failure reports
 * 49. Server error 5033 instead consumes the purchase with step 2, so the helper reports 44 or 34.
 */
package com.lanbefen.pay;

import com.android.billingclient.api.Purchase;
import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.utils.PayLog;

public final class VerifyCallback extends BaseObserver2 {
    public final GooglePayHelper helper;
    public final Purchase purchase;

    public VerifyCallback(GooglePayHelper helper, Purchase purchase) {
        super();
        this.helper = helper;
        this.purchase = purchase;
    }

    @Override
    public void onSuccess(Object response) {
        NotifyInfo notifyResultInfo = (NotifyInfo) response;
        if (notifyResultInfo != null) {
            PayLog.d("GooglePayHelper__" + "Signature verification Success for sku " + purchase.getProducts().get(0));
            // Only a non-subscription helper whose payType is outside 2, 3, 6 and 11 consumes the
            // item, using step 3 so the consume outcome is only logged. Consuming lets the same
            // in-app product be bought again.
            if (!GooglePayHelper.isSubscription(helper)) {
                if (helper.payType == 2 || helper.payType == 3 || helper.payType == 6 || helper.payType == 11) {
                    GooglePayHelper.acknowledgePurchase(helper);
                } else {
                    GooglePayHelper.consumeAndRetry(helper, purchase, 3, "inapp");
                }
            } else {
                GooglePayHelper.acknowledgePurchase(helper);
            }

            // Success is reported right after the consume is started, without waiting for its
            // result.
            notifyResultInfo.result = "1";
            notifyResultInfo.orderId = helper.orderId;
            helper.payListener.onPayStep(5);
            helper.payListener.onResult(new ResultInfo<>().error(0, helper.activity.getString(R.string.str_success), notifyResultInfo));
        } else {
            helper.payListener.onResult(new ResultInfo<>().error(49, helper.activity.getString(R.string.str_order_fail)));
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // For 5033, the user sees 44 when the step 2 consume succeeds and 34 when it fails,
        // instead of 49.
        if (errorCode == 5033) {
            GooglePayHelper.consumeAndRetry(helper, purchase, 2, "inapp");
        } else {
            PayLog.d("GooglePayHelper__" + "Purchase signature verification FAILED for sku " + purchase.getProducts().get(0));
            helper.payListener.onPayStep(6);
            helper.payListener.onResult(new ResultInfo<>().error(49, helper.activity.getString(R.string.str_order_fail)));
        }
    }
}
