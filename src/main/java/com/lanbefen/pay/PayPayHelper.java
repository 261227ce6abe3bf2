/*
 * Runs one payment for pay type "1". onProgress reports status 1, and when paypalArg is the string
 * "true" it first asks the server through createPaymentNotify; code 130303 from that call, or any
 * other paypalArg, leads to startWapPay. startWapPay creates an order from the source, activity
 * and consume ids in params, stores its number in orderId, registers the poller and opens
 * WapPayActivity at the order's redirect URL. onNotify turns a received NotifyInfo into a final
 * result tagged with that stored orderId, and release unregisters and drops the poller.
 */
package com.lanbefen.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.EbanxStatusListener;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.ui.WapPayActivity;
import com.lib.recharge.utils.PayLog;

import java.util.HashMap;

/**
 * @Class PayPayHelper
 * @Description PayPay支付
 */
public final class PayPayHelper extends BasePayHelper implements EbanxStatusListener {

    /**
     * Built in the constructor with this helper as its listener. register runs only after an order
     * with a redirect URL exists, and release unregisters it and sets the field to null.
     */
    public RechargeNotifyRegistrar poller;

    public PayPayHelper(Activity mActivity, String payType, int paywayType,
                        String paypalBeanJson, PayListener payListener) {
        super(mActivity, payType, paywayType, 1, paypalBeanJson, payListener);
        poller = new RechargeNotifyRegistrar(mActivity, this);
    }

    /**
     * Left empty; this helper does nothing with a product list.
     */
    @Override
    public void onResult(Object skuList) {

    }

    @Override
    public void onNotify(final NotifyInfo info) {
        if (info != null) {
            PayLog.d("PayPayHelper_PayPay server Success");
            // Forced to "1" because RechargeManager.handlePayError counts error type 0 as success
            // only when NotifyInfo.result equals "1"; any other value is reported through
            // handleResult(1) as a failure.
            info.result = "1";
            // orderId is the value saved by startWapPay's order callback, so the result names the
            // order that was opened in the web page.
            info.orderId = orderId;
            payListener.onStatus(5);
            payListener.onPayResult(new ResultInfo<NotifyInfo>()
                    .error(0, activity.getString(R.string.str_success), info));
        } else {
            // A null notification becomes error 49 with the order-fail text, which handlePayError
            // passes on as a failure.
            payListener.onPayResult(new ResultInfo<NotifyInfo>().error(49, activity.getString(R.string.str_order_fail)));
        }
    }

    @Override
    public void onProgress(final String rechargeMoneyId, final String paypalArg, final HashMap<String, String> params) {
        payListener.onStatus(1);
        final String rechargeSource = params.get(RechargeMsgResult.rechargeSourceKey);
        final String rechargeActivityId = params.get(RechargeMsgResult.rechargeActivityIdKey);
        final String rechargeConsumeId = params.get(RechargeMsgResult.rechargeConsumeIdKey);
        // Only the exact string "true" takes the server-first path; null or any other value goes
        // straight to the web page.
        if (TextUtils.equals(paypalArg, "true")) {
            // Status 7 makes RechargeManager send the tip PP_ORDER_TIPS, and status 8 below sends
            // PP_DISMISS_TIPS just before the web-page fallback.
            payListener.onStatus(7);
            createPaymentNotify(rechargeMoneyId, rechargeSource, rechargeActivityId, rechargeConsumeId, new BaseObserver2() {
                @Override
                public void onFailure(int code, String msg) {
                    // 130303 is the one failure code that still leads to a web payment; every
                    // other failure code ends the flow with error 49.
                    if (code == 130303) {
                        payListener.onStatus(8);
                        startWapPay(rechargeMoneyId, params);
                    } else {
                        payListener.onPayResult(new ResultInfo<NotifyInfo>().error(49, activity.getString(R.string.str_order_fail)));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    NotifyInfo info = (NotifyInfo) o;
                    if (info != null) {
                        PayLog.d("PayPayHelper_PayPay server Success");
                        info.result = "1";
                        payListener.onStatus(5);
                        payListener.onPayResult(new ResultInfo<NotifyInfo>().error(0, activity.getString(R.string.str_success), info));
                    } else {
                        payListener.onPayResult(new ResultInfo<NotifyInfo>().error(49, activity.getString(R.string.str_order_fail)));
                    }
                }
            });
        } else {
            startWapPay(rechargeMoneyId, params);
        }
    }

    public void startWapPay(final String rechargeMoneyId, final HashMap<String, String> params) {
        // Error type 20 from this method makes RechargeManager.handlePayError show a retry dialog
        // instead of failing at once.
        if (params == null) {
            payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "params is null"));
            return;
        }
        createOrder(rechargeMoneyId, params.get(RechargeMsgResult.rechargeSourceKey),
                params.get(RechargeMsgResult.rechargeActivityIdKey), params.get(RechargeMsgResult.rechargeConsumeIdKey),
                new BaseObserver2() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The result is sent before status 2. With RechargeManager as the
                        // listener, the retry dialog comes first, and status 2 only updates
                        // recharge_status.
                        payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "make order failed"));
                        payListener.onStatus(2);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        OrderInfo info = (OrderInfo) o;
                        if (info == null) {
                            payListener.onStatus(2);
                            payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "make order failed"));
                            return;
                        }
                        // putOrderNum and the orderId assignment run before the URL check, so
                        // orderId is set even when the order is then rejected for an empty URL.
                        BasePayHelper.putOrderNum(info, params);
                        orderId = info.getOrderNum();
                        // A null or empty redirect URL is treated the same as a missing order:
                        // status 2 and error 20.
                        if (TextUtils.isEmpty(info.getRedirectUrl())) {
                            payListener.onStatus(2);
                            payListener.onPayResult(new ResultInfo<NotifyInfo>().error(20, "make order failed"));
                            return;
                        }
                        // The poller is registered before status 3 is reported and before the page
                        // opens.
                        poller.register();
                        payListener.onStatus(3);
                        WapPayActivity.launch(activity, info.getRedirectUrl(), orderId, "8");
                    }
                });
    }

    /**
     * Empty; RechargeManager starts this helper through onProgress instead.
     */
    @Override
    public void startPay(String rechargeMoneyId, HashMap<String, String> params) {
    }

    /**
     * RechargeManager.cancelPay calls this and then discards the helper, so on that path each
     * helper is released once.
     */
    @Override
    public void release() {
        poller.unregister();
        poller = null;
    }

    @Override
    public void onCancel() {

    }
}
