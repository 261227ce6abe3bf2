/*
 * Holds the state shared by the web payment helpers: the activity, the listener that receives
 * statuses and results, the order id, app id, pay-way type, pay type and token. Subclasses
 * implement startPay and the other hooks and call createOrder, createOrderExtended,
 * createPaymentNotify or sendOrderNotify. Each of these logs a step and forwards to
 * RechargeRequest together with the app package name. The order requests also pass the payType as
 * a string and the token. logStep keeps a running trail of step names and of the milliseconds
 * between steps.
 */
package com.lanbefen.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.listener.PayListener;
import com.lib.http.utils.SystemUtils;

import java.util.HashMap;

public abstract class BasePayHelper {
    public final int stepInit = 0;
    public final int stepStart = 1;
    public final int stepOrdered = 2;
    public final int stepRedirect = 3;
    public final int stepNotify = 4;
    public Activity activity;
    public PayListener payListener;
    public String orderId;
    public String appId;
    public int paywayType;
    public int payType = 1;
    public String token;
    /**
     * Both times start when the helper is built; each logStep call moves lastTime forward.
     */
    public long startTime = System.currentTimeMillis();
    public long lastTime = startTime;
    public StringBuffer stepLog = new StringBuffer("step:");
    public StringBuffer timeLog = new StringBuffer(" time:");

    public BasePayHelper(Activity activity, String app, int payWay, int payType, String token, PayListener payListener) {
        this.activity = activity;
        this.appId = app;
        this.paywayType = payWay;
        this.payListener = payListener;
        this.payType = payType;
        this.token = token;
    }

    public abstract void onResult(Object result);

    public abstract void onProgress(String type, String valueType, HashMap<String, String> params);

    /**
     * Subclasses treat this first argument as the amount and pass it on as createOrder's first
     * argument.
     */
    public abstract void startPay(String orderId, HashMap<String, String> params);


    public abstract void release();


    public abstract void onCancel();


    /**
     * Writes only when there is an order with a non-empty number; params must not be null.
     */
    public static void putOrderNum(OrderInfo order, HashMap<String, String> params) {
        if (order != null && !TextUtils.isEmpty(order.getOrderNum())) {
            params.put("recharge_order_num", order.getOrderNum());
        }
    }

    /**
     * Example: a helper built at 1000 ms that logs "a" at 1250 ms and "b" at 1300 ms ends with
     * stepLog "step:a>b>" and timeLog " time:250>50>".
     */
    public final void logStep(String name) {
        stepLog.append(name).append(">");
        long now = System.currentTimeMillis();
        timeLog.append(now - lastTime).append(">");
        lastTime = now;
    }


    /**
     * 下单
     */
    public final void createOrder(String orderId,
                                  String rechargeSource,
                                  String rechargeActivityId,
                                  String rechargeConsumeId,
                                  BaseObserver2<OrderInfo> callback) {
        logStep("下订单开始");
        RechargeRequest.getInstance();
        // The extended and recovery arguments go out as empty strings here; createOrderExtended is
        // the variant that fills them.
        RechargeRequest.createOrder(orderId, rechargeSource, rechargeActivityId, rechargeConsumeId, appId, String.valueOf(payType), "", "", token, callback, this.getAppPackage());
    }

    public final void createOrderExtended(String orderId,
                                          String rechargeSource,
                                          String rechargeActivityId,
                                          String rechargeConsumeId,
                                          String extended,
                                          String recoveryStr,
                                          BaseObserver2<OrderInfo> callback) {
        logStep("下订单开始");
        RechargeRequest.getInstance();
        RechargeRequest.createOrder(orderId, rechargeSource, rechargeActivityId, rechargeConsumeId, appId, String.valueOf(payType), extended, recoveryStr, token, callback, this.getAppPackage());
    }


    /**
     * 订单回调通知
     */
    public final void sendOrderNotify(HashMap<String, Object> params, BaseObserver2<NotifyInfo> callback) {
        // Each notify submission adds its own step and time entry to the logs.
        logStep("订单通知开始");

        RechargeRequest.getInstance();
        RechargeRequest.submitNotify(params, callback, this.getAppPackage());
    }


    /**
     * Takes the same arguments as createOrder but calls createNotifyOrder and expects a NotifyInfo
     * reply. It logs the same step label as createOrder.
     */
    public final void createPaymentNotify(String orderId,
                                          String rechargeSource,
                                          String rechargeActivityId,
                                          String rechargeConsumeId,
                                          BaseObserver2<NotifyInfo> callback) {
        logStep("下订单开始");
        RechargeRequest.getInstance();
        RechargeRequest.createNotifyOrder(orderId, rechargeSource, rechargeActivityId, rechargeConsumeId, appId, String.valueOf(payType), "", "", token, callback, this.getAppPackage());
    }

    /**
     * Returns an empty string when the activity is null or already destroyed, so requests made
     * after the activity is gone carry no package name.
     */
    public final String getAppPackage() {
        String rechargePkg = "";
        if (activity != null && !activity.isDestroyed()) {
            String packageName = SystemUtils.getPkn(activity);
            rechargePkg = packageName;
        }
        return rechargePkg;
    }
}
