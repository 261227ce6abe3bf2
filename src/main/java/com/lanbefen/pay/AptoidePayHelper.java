/*
 * Runs the Aptoide web payment. startPay creates an order on the server and then opens
 * WapPayActivity at the order's redirect URL, with the registrar listening for the update
 * broadcast before the page opens. When that broadcast arrives, onStatusUpdate submits a
 * notification for the stored orderId, and AptoideNotifyCallback reports the final result.
 * Statuses 1, 3 and 4 are posted along the way, and order failures give status 2 with error 20.
 */
package com.lanbefen.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.EbanxStatusListener;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.ui.WapPayActivity;

import java.util.HashMap;

public final class AptoidePayHelper extends BasePayHelper implements EbanxStatusListener {
    public RechargeNotifyRegistrar registrar;

    public AptoidePayHelper(
            Activity activity,
            String payWayId,
            int payWay,
            String token,
            PayListener payStatus) {
        super(activity, payWayId, payWay, 1, token, payStatus);
        // The helper itself is the registrar's listener, so a received broadcast comes back here
        // as onStatusUpdate.
        registrar = new RechargeNotifyRegistrar(activity, this);
    }

    @Override
    public final void onResult(Object resultMsg) {
    }

    @Override
    public final void onProgress(String type, String valueType, HashMap<String, String> params) {
    }

    @Override
    public final void startPay(String moneyNum, HashMap<String, String> params) {
        payListener.onPayStatus(1);
        // The amount goes in as createOrder's first argument. The three ids come from the caller's
        // params and are null when a key is absent.
        createOrder(moneyNum, params.get(RechargeMsgResult.rechargeSourceKey), params.get(RechargeMsgResult.rechargeActivityIdKey), params.get(RechargeMsgResult.rechargeConsumeIdKey), new BaseObserver2<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                if (orderInfo == null) {
                    payListener.onPayStatus(2);
                    payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                    return;
                }
                // Writes the order number back into the caller's params map, then keeps it in
                // orderId for the later notify request.
                putOrderNum(orderInfo, params);
                orderId = orderInfo.getOrderNum();
                // An empty redirect posts status 2 and reports error 20, like the null-order
                // branch.
                if (TextUtils.isEmpty((orderInfo.getRedirectUrl()))) {
                    payListener.onPayStatus(2);
                    payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                } else {

                    // Registered before the page is launched, so an update broadcast sent while
                    // the page is open can be received.
                    registrar.register();
                    payListener.onPayStatus(3);
                    WapPayActivity.launch(activity, orderInfo.getRedirectUrl(), orderId, "7");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Here the error is reported before status 2 is posted, which is the reverse of
                // the order used in onSuccess.
                payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                payListener.onPayStatus(2);
            }

        });
    }

    @Override
    public final void release() {
        // registrar is null afterwards, so this instance can neither register for broadcasts nor
        // be released again.
        registrar.unregister();
        registrar = null;
    }

    @Override
    public final void onCancel() {
    }


    @Override
    public final void onStatusUpdate(NotifyInfo notifyInfo) {
        // The broadcast's NotifyInfo is not read. Status 4 is posted, and only the stored orderId
        // and the pay-way type are sent.
        HashMap<String, Object> paramsNotify = new HashMap<>();
        paramsNotify.put("orderId", orderId);
        paramsNotify.put("paywayType", paywayType);
        payListener.onPayStatus(4);

        sendOrderNotify(paramsNotify, new AptoideNotifyCallback(this));
    }
}
