package com.lib.recharge.net;

import com.lib.http.model.BaseEntity;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Order and notify calls of the pay library. RechargeRequest picks the Fm, Reels or Default
 * variant by the app's package name.
 */
public interface RechargeRequstService {

    /**
     * Creates an order: its number, and for web pay ways the page to pay it on.
     */
    @POST("hwycfm/pay/order/create")
    Observable<BaseEntity<OrderInfo>> createOrderFm(@Body HashMap<String, Object> params);

    @POST("reels/pay/order/create")
    Observable<BaseEntity<OrderInfo>> createOrderReels(@Body HashMap<String, Object> params);

    @POST("pay/order/create")
    Observable<BaseEntity<OrderInfo>> createOrderDefault(@Body HashMap<String, Object> params);

    /**
     * Creates an order and settles it at once on the server (PayPal); the server answers 130303
     * when the order has to go through the pay page.
     */
    @POST("hwycfm/pay/order/create/notify")
    Observable<BaseEntity<NotifyInfo>> createNotifyOrderFm(@Body HashMap<String, Object> params);

    @POST("reels/pay/order/create/notify")
    Observable<BaseEntity<NotifyInfo>> createNotifyOrderReels(@Body HashMap<String, Object> params);

    @POST("pay/order/create/notify")
    Observable<BaseEntity<NotifyInfo>> createNotifyOrderDefault(@Body HashMap<String, Object> params);

    /**
     * Asks the server whether an order is paid (and, for Google Play, hands it the purchase to
     * verify).
     */
    @POST("hwycfm/pay/order/notify")
    Observable<BaseEntity<NotifyInfo>> submitNotifyFm(@Body HashMap<String, Object> params);

    @POST("reels/pay/order/notify")
    Observable<BaseEntity<NotifyInfo>> submitNotifyReels(@Body HashMap<String, Object> params);

    @POST("pay/order/notify")
    Observable<BaseEntity<NotifyInfo>> submitNotifyDefault(@Body HashMap<String, Object> params);
}
