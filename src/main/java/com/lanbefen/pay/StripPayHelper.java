/*
 * Runs a web payment for pay type "8". startPay reports status 1, creates an order from the
 * source, activity and consume ids in params, stores its number in orderId, registers the poller
 * and opens WapPayActivity at the redirect URL. A missing order or an empty URL gives error 20,
 * which makes RechargeManager offer a retry. onNotify ignores the NotifyInfo it receives: it sends
 * orderId and paywayType back to the server and leaves the outcome to StripOrderCallback.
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

/**
 * @Class StripPayHelper
 * @Description Aptoide支付
 */
public final class StripPayHelper extends BasePayHelper implements EbanxStatusListener {

    /**
     * Built with this helper as its listener. It is registered only after an order with a redirect
     * URL exists, and release unregisters it and sets the field to null.
     */
    public RechargeNotifyRegistrar poller;

    public StripPayHelper(Activity mActivity, String payType, int paywayType,
                        String paypalBeanJson, PayListener payListener) {
        super(mActivity, payType, paywayType, 1, paypalBeanJson, payListener);
        poller = new RechargeNotifyRegistrar(mActivity, this);
    }

    @Override
    public void onResult(Object skuList) {

    }

    @Override
    public void onNotify(NotifyInfo notifyInfo) {
        // Only the saved orderId and paywayType are sent; the fields of the incoming NotifyInfo
        // are not read.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("paywayType", paywayType);
        // Status 4 is reported before the server request, and StripOrderCallback reports the final
        // result.
        payListener.onStatus(4);
        sendOrderNotify(params, new StripOrderCallback(this));
    }

    /**
     * Empty; RechargeManager starts this helper with startPay.
     */
    @Override
    public void onProgress(String rechargeMoneyId, String paypalArg, HashMap<String, String> params) {
    }

    @Override
    public void startPay(String rechargeMoneyId, HashMap<String, String> params) {
        // params is read without a null check, so the caller must pass a map.
        payListener.onStatus(1);
        createOrder(rechargeMoneyId, params.get(RechargeMsgResult.rechargeSourceKey),
                params.get(RechargeMsgResult.rechargeActivityIdKey), params.get(RechargeMsgResult.rechargeConsumeIdKey),
                new BaseObserver2() {
                    @Override
                    public void onFailure(int code, String msg) {
                        payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "mark order failed"));
                        payListener.onStatus(2);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        OrderInfo info = (OrderInfo) o;
                        if (info == null) {
                            payListener.onStatus(2);
                            payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "mark order failed"));
                            return;
                        }
                        BasePayHelper.putOrderNum(info, params);
                        // orderId is assigned before the URL check, so it holds the new order
                        // number even when the order is then rejected for an empty URL.
                        orderId = info.getOrderNum();
                        if (TextUtils.isEmpty(info.getRedirectUrl())) {
                            payListener.onStatus(2);
                            payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "mark order failed"));
                            return;
                        }
                        // The poller is registered before status 3 and before the page opens.
                        poller.register();
                        payListener.onStatus(3);
                        WapPayActivity.launch(activity, info.getRedirectUrl(), orderId, "8");
                    }
                });
    }

    @Override
    public void release() {
        poller.unregister();
        poller = null;
    }

    @Override
    public void onCancel() {

    }
}
