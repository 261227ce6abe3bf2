/*
 * Runs the Ebanx web payment. startPay asks the server for an order, stores its number, registers
 * for the update broadcast and opens WapPayActivity at the redirect URL with the tag "4". When the
 * broadcast arrives, onStatusUpdate posts status 4 and sends a notify request, and
 * EbanxNotifyCallback reports the outcome. A null order, an empty redirect or a failed request
 * ends with status 2 and error 20.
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

public final class EbanxPayHelper extends BasePayHelper implements EbanxStatusListener {
    public RechargeNotifyRegistrar registrar;

    public EbanxPayHelper(
            Activity activity,
            String payWayId,
            int payWay,
            String token,
            PayListener payStatus) {
        super(activity, payWayId, payWay, 1, token, payStatus);
        // This helper is the listener, so broadcasts come back through onStatusUpdate.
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

        // The amount is createOrder's first argument. The source, activity and consume ids come
        // from params and are null when missing.
        createOrder(moneyNum, params.get(RechargeMsgResult.rechargeSourceKey), params.get(RechargeMsgResult.rechargeActivityIdKey), params.get(RechargeMsgResult.rechargeConsumeIdKey), new BaseObserver2<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                if (orderInfo == null) {
                    payListener.onPayStatus(2);
                    payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                    return;
                }
                // The order number goes into the caller's params and into orderId, which the later
                // notify request sends.
                putOrderNum(orderInfo, params);
                orderId = orderInfo.getOrderNum();
                // An empty redirect posts status 2 and reports error 20.
                if (TextUtils.isEmpty((orderInfo.getRedirectUrl()))) {
                    payListener.onPayStatus(2);
                    payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                } else {
                    // Listening starts before the payment page opens, so a broadcast sent during
                    // the page can be received.
                    registrar.register();
                    payListener.onPayStatus(3);
                    WapPayActivity.launch(activity, orderInfo.getRedirectUrl(), orderId, "4");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // This branch reports the error first and posts status 2 after it.
                payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                payListener.onPayStatus(2);
            }

        });
    }

    @Override
    public final void release() {
        // registrar is null afterwards; release and a successful order callback can't run again on
        // this instance.
        registrar.unregister();
        registrar = null;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStatusUpdate(NotifyInfo notifyInfo) {
        // Only orderId and paywayType are sent; the incoming NotifyInfo is not read.
        HashMap<String, Object> paramsNotify = new HashMap<>();
        paramsNotify.put("orderId", orderId);
        paramsNotify.put("paywayType", paywayType);
        payListener.onPayStatus(4);

        sendOrderNotify(paramsNotify, new EbanxNotifyCallback(this));
    }
}
