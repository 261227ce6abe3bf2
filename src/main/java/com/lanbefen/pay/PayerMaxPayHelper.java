/*
 * Runs the PayerMax web payment. startPay creates a server order, keeps its number, registers for
 * the update broadcast and opens WapPayActivity at the redirect URL with the tag "8". The
 * broadcast triggers onStatusUpdate, which posts status 4 and sends a notify request, and
 * PayerMaxNotifyCallback reports the outcome. A null order, an empty redirect or a failed request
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

public final class PayerMaxPayHelper extends BasePayHelper implements EbanxStatusListener {
    public RechargeNotifyRegistrar registrar;

    public PayerMaxPayHelper(
            Activity activity,
            String payWayId,
            int payWay,
            String token,
            PayListener payStatus) {
        super(activity, payWayId, payWay, 1, token, payStatus);
        // Passing this as the listener routes received broadcasts to onStatusUpdate.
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
        // The amount is passed as createOrder's first argument; a missing id key in params gives
        // null.
        createOrder(moneyNum, params.get(RechargeMsgResult.rechargeSourceKey), params.get(RechargeMsgResult.rechargeActivityIdKey), params.get(RechargeMsgResult.rechargeConsumeIdKey), new BaseObserver2<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                if (orderInfo == null) {
                    payListener.onPayStatus(2);
                    payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                    return;
                }
                // The order number is written into the caller's params and kept in orderId for the
                // notify request.
                putOrderNum(orderInfo, params);
                orderId = orderInfo.getOrderNum();
                // An empty redirect posts status 2 and gives error 20.
                if (TextUtils.isEmpty((orderInfo.getRedirectUrl()))) {
                    payListener.onPayStatus(2);
                    payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                } else {
                    // Registering before the page launches lets a broadcast sent while the page is
                    // open be received.
                    registrar.register();
                    payListener.onPayStatus(3);
                    WapPayActivity.launch(activity, orderInfo.getRedirectUrl(), orderId, "8");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Reports the error before posting status 2, the reverse of the onSuccess
                // branches.
                payListener.onPayResult(new ResultInfo<>().error(20, "make order failed"));
                payListener.onPayStatus(2);
            }

        });
    }

    @Override
    public final void release() {

        // After this the registrar is null, so neither release nor a successful order callback may
        // run again here.
        registrar.unregister();
        registrar = null;
    }

    @Override
    public final void onCancel() {
    }


    @Override
    public final void onStatusUpdate(NotifyInfo notifyInfo) {
        // The incoming NotifyInfo is not used; only orderId and paywayType go to the server.
        HashMap<String, Object> paramsNotify = new HashMap<>();
        paramsNotify.put("orderId", orderId);
        paramsNotify.put("paywayType", paywayType);
        payListener.onPayStatus(4);

        sendOrderNotify(paramsNotify, new PayerMaxNotifyCallback(this));
    }
}
