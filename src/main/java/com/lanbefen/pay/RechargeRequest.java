/*
 * Sends recharge order, notify-order and notify-submission requests to the server, building a new
 * Retrofit API for each call. Each method builds or receives a parameter map, creates the service,
 * and picks one of three endpoints by matching the lowercased app package name against two
 * substrings. It then subscribes the caller's BaseObserver2 to the retried observable, so results
 * arrive through onSuccess and onFailure. No state is shared between calls, and the singleton
 * holder plays no part in the static request methods.
 */
package com.lanbefen.pay;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.lib.http.model.BaseEntity;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.net.RechargeRequstService;

import java.util.HashMap;

import io.reactivex.Observable;

public class RechargeRequest {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed object
     * published by another thread.
     */
    public static volatile RechargeRequest instance;

    public static RechargeRequest getInstance() {
        if (instance == null) {
            synchronized (RechargeRequest.class) {
                if (instance == null) {
                    instance = new RechargeRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Each parameter maps onto one request field, and null values go into the map as they are;
     * appPackage must be non-null because it is lowercased before matching.
     */
    public static void createOrder(String productGearId, String rechargeSource, String rechargeActivityId, String chapterId,
                                   String payType, String orderType, String addWatchStartChapterId, String shareRechargeDeviceInfo
            , String appName, BaseObserver2<OrderInfo> baseObserver
            , String appPackage) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("moneyId", productGearId);//产品档位id
        map.put("source", rechargeSource);//下单路径
        map.put("activityId", rechargeActivityId);//活动id
        map.put("consumeRefId", chapterId);//下单章节
        map.put("payType", payType);//支付方式
        map.put("orderType", orderType);//订单类型
        map.put("consumeRefStartChapterId", addWatchStartChapterId);// 从第几章节开始追更
        map.put("batchPurchasePayload", shareRechargeDeviceInfo);// 批量购买携带的数据
        // The app name is sent under the extParams key rather than a dedicated field.
        map.put("extParams", appName);

        //1,创建 builder 实例
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        //2,创建公共 service
        RechargeRequstService mRequestService = requestApi.createService(RechargeRequstService.class);
        //3,请求去支付
        Observable<BaseEntity<OrderInfo>> mObservable = appPackage.toLowerCase().contains("goodfm")?mRequestService.createOrderFm(map):appPackage.toLowerCase().contains("goodreels")?mRequestService.createOrderReels(map):mRequestService.createOrderDefault(map);
        // The request starts only when subscribe is called, and any failure that reaches the
        // observer's onError becomes onFailure with code -1.
        requestApi.withRetry(mObservable).subscribe(baseObserver);


    }


    /**
     * Builds the same parameter map as createOrder but targets the notify-order endpoints and
     * expects a NotifyInfo payload.
     */
    public static void createNotifyOrder(String productGearId, String rechargeSource, String rechargeActivityId, String chapterId,
                                         String payType, String orderType, String addWatchStartChapterId, String shareRechargeDeviceInfo
            , String appName, BaseObserver2<NotifyInfo> baseObserver
            , String appPackage) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("moneyId", productGearId);//产品档位id
        map.put("source", rechargeSource);//下单路径
        map.put("activityId", rechargeActivityId);//活动id
        map.put("consumeRefId", chapterId);//下单章节
        map.put("payType", payType);//支付方式
        map.put("orderType", orderType);//订单类型
        map.put("consumeRefStartChapterId", addWatchStartChapterId);// 从第几章节开始追更
        map.put("batchPurchasePayload", shareRechargeDeviceInfo);// 批量购买携带的数据
        map.put("extParams", appName);

        //1,创建 builder 实例
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        //2,创建公共 service
        RechargeRequstService mRequestService = requestApi.createService(RechargeRequstService.class);
        //3,发起请求
        Observable<BaseEntity<NotifyInfo>> mObservable = appPackage.toLowerCase().contains("goodfm")?mRequestService.createNotifyOrderFm(map):appPackage.toLowerCase().contains("goodreels")?mRequestService.createNotifyOrderReels(map):mRequestService.createNotifyOrderDefault(map);
        requestApi.withRetry(mObservable).subscribe(baseObserver);


    }


    /**
     * Sends a map built by the caller unchanged; endpoint choice uses the same package-name check,
     * where the first matching substring wins, so a package containing both takes the first
     * branch.
     */
    public static void submitNotify(HashMap<String, Object> map, BaseObserver2<NotifyInfo> baseObserver, String appPackage) {

        //1,创建 builder 实例
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        //2,创建公共 service
        RechargeRequstService mRequestService = requestApi.createService(RechargeRequstService.class);
        //3,发起请求
        Observable<BaseEntity<NotifyInfo>> mObservable = appPackage.toLowerCase().contains("goodfm")?mRequestService.submitNotifyFm(map):appPackage.toLowerCase().contains("goodreels")?mRequestService.submitNotifyReels(map):mRequestService.submitNotifyDefault(map);
        requestApi.withRetry(mObservable).subscribe(baseObserver);

    }

}
