/*
 * Wraps the MainPay payment library in static entry points for a background product price query, a
 * user-started purchase, a restore with a dialog and a silent restore. Each entry point first
 * tears down any live MainPay session. It then builds a string map keyed by RechargeMsgResult
 * constants, attaches an anonymous RechargeStatusListener and calls one of MainPay's start
 * methods. Callbacks store the balances in SpData, report the result through logRechargeEvent and
 * the log classes, and post RxBus BusEvents for other screens. Purchase failures go to handleFail,
 * and its code "42" branch leads back into restore.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.lib.recharge.MainPay;
import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.RechargeStatusListener;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.BatchPurchaseInfo;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogCommonOne;
import com.cynonor.goodfm.ui.dialog.DialogCommonTwo;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. Shared state lives in SpData, AppConst, DBCache and the MainPay singleton.
 */
public class RechargeUtils {

    /**
     * Called first by checkInBackground, restore, restoreInBackground and the full recharge
     * overload, so any earlier live MainPay session is destroyed before a new request starts.
     */
    private static void checkGoogleAlive() {
        if (MainPay.checkIsLive()) {
            MainPay.getInstance().destroy();
        }
    }

    /**
     * 后台刷新价格列表
     */
    public static void checkInBackground(Context context, List<String> productIdList, String skuType) {
        // A query may already be running in the library, but it is ended here.
        checkGoogleAlive();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        // This listing request always uses way code "200". Purchases take the way from their
        // caller instead.
        hashMap.put(RechargeMsgResult.rechargeWayKey, "200");

        LogUtils.med("checkInBackground start");
        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> map) {

            }

            @Override
            public void onFail(Map<String, String> map) {
                LogUtils.med("appViewModel-->getSkuDetails fail");
                String errCode = map.get("err_code");
                String errMsg = map.get("errdes");
                // The first argument of logBalanceQueryResult is 1 on the success paths below and
                // 2 on the failure paths.
                NRTrackLog.INSTANCE.logBalanceQueryResult(2, skuType, errCode, errMsg);
                // Posts BusEvent 10110 on a child scheduler 200 ms later, the same event that the
                // subs success path posts.
                NRSchedulers.childDelay(() -> notifyRefreshDelayed(), 200L);
            }

            @Override
            public void onStatusChanged(int eventCode, Map<String, String> extra) {

            }

            @Override
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> skuDetailsInfo) {
                // A destroyed MainActivity gets no update and no logging. Other context types pass
                // this check, but then only the empty-list branch and the subs refresh below can
                // act.
                if (context instanceof MainActivity && CheckUtils.activityIsDestroy((MainActivity) context)) {
                    return;
                }

                // The inapp branch needs a non-empty list and a MainActivity with a view model.
                // Otherwise nothing is posted, cached or logged for a non-empty inapp result.
                if (skuType.equals("inapp") && !ListUtils.isEmpty(skuDetailsInfo)) {
                    if (context != null && context instanceof MainActivity && ((MainActivity) context).getAppViewModel() != null) {
                        ((MainActivity) context).getAppViewModel().getInAppSkuList().postValue(skuDetailsInfo);
                        // Caches the list for 604800000 ms, which is 7 × 24 × 3600 × 1000, or
                        // seven days.
                        DBCache.getInstance().saveCache("skudetail_inapp", skuDetailsInfo, 604800000L);
                        // The currency code comes from the first entry only. A null entry or an
                        // empty code keeps the value already stored.
                        LocalizationInfo localizationInfo = skuDetailsInfo.get(0);
                        if (localizationInfo != null && !TextUtils.isEmpty(localizationInfo.getPriceCurrencyCode())) {
                            SpData.setCurrencyCode(localizationInfo.getPriceCurrencyCode());
                        }
                        AppConst.hasSkuDetails = true;
                        NRTrackLog.INSTANCE.logBalanceQueryResult(1, skuType, "", "Success");

                        // skuDetailsLoaded is set to true only while it still holds no value, so
                        // later refreshes don't post it again.
                        if (((MainActivity) context).getAppViewModel().skuDetailsLoaded.getValue() == null) {
                            ((MainActivity) context).getAppViewModel().skuDetailsLoaded.postValue(true);
                        }
                        LogUtils.med("appViewModel-->getSkuDetails end");
                    }
                } else if (skuType.equals("subs") && !ListUtils.isEmpty(skuDetailsInfo)) {
                    // The subs branch doesn't touch the currency code or AppConst.hasSkuDetails.
                    if (context instanceof MainActivity && ((MainActivity) context).getAppViewModel() != null) {
                        ((MainActivity) context).getAppViewModel().getSubsSkuList().postValue(skuDetailsInfo);
                        DBCache.getInstance().saveCache("skudetail_subs", skuDetailsInfo, 604800000L);
                        LogUtils.med("appViewModel-->getSubSkuDetails end");
                        NRTrackLog.INSTANCE.logBalanceQueryResult(1, skuType, "", "Success");
                    }
                } else {
                    // Reached for an empty or null list and also for any skuType other than
                    // "inapp" or "subs". The failure is logged with code "-1".
                    LogUtils.med("appViewModel-->checkInBackground skuDetails is null");
                    NRTrackLog.INSTANCE.logBalanceQueryResult(2, skuType, "-1", "Result is null");
                }
                // For subs the refresh event is posted whether or not the list was empty.
                if (skuType.equals("subs")) {
                    NRSchedulers.childDelay(() -> notifyRefresh(), 200L);
                }
            }

            private void notifyRefreshDelayed() {
                RxBus.getDefault().post(new BusEvent(10110));
            }

            private void notifyRefresh() {
                RxBus.getDefault().post(new BusEvent(10110));
            }
        };
        // MainPay receives the product ids and sku type, and results arrive only through the
        // listener above.
        MainPay.getInstance().startRechargeWithList(context, hashMap, productIdList, skuType, listener);
    }

    public static void recharge(Context context, RechargeMoneyInfo rechargeMoneyInfo, String rechargeWay, boolean payEnd,
                                String source, String level, int orderType) {
        // Same as the next overload with a null chapterInfo.
        recharge(context, rechargeMoneyInfo, rechargeWay, payEnd, source, level, null, orderType);
    }

    public static void recharge(Context context, RechargeMoneyInfo rechargeMoneyInfo, String rechargeWay,
                                boolean payEnd, String source, String level, SimpleChapterInfo chapterInfo, int orderType) {
        // Delegates with a null matchInfo and an empty payload, so no "recharge_pay_load" key is
        // sent and no batch-purchase events follow.
        recharge(context, rechargeMoneyInfo, rechargeWay, payEnd, source, level, chapterInfo, null, "", orderType);
    }

    /**
     * 续费 触发来源上报(点击)
     */
    private static void logRechargeClick(String czValue, String money, String spId, String level) {
        // Purchases pass their rechargeWay as czValue. restore passes its `from` value with an
        // empty money and spid.
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", money);
        param.put("spid", spId);
        param.put("level", level);
        NRLog.getInstance().logModuleEvent("cz", "czdj"
                , czValue, param);
    }

    /**
     * 上报充值结果结果
     */
    public static void logRechargeEvent(Context context, Map<String, String> rechargeMap, String consumeRefId,
                                        int status, String rechargeSource, String level,
                                        RechargeMoneyInfo moneyInfo, int orderType) {
        // Reads the result keys that the library puts into its callback map. Any of them may be
        // null.
        HashMap<String, Object> param = new HashMap<>();
        String spid = rechargeMap.get("recharge_product_id");
        String errCode = rechargeMap.get("err_code");
        String errMsg = rechargeMap.get("errdes");
        String control = rechargeMap.get("recharge_control");
        String orderId = rechargeMap.get("recharge_order_num");
        String tempTimesSum = rechargeMap.get("recharge_this_time_sum");
        String tempGiftSum = rechargeMap.get("recharge_this_time_vouchers_sum");

        String rechargeWay = rechargeMap.get(RechargeMsgResult.rechargeWayKey);
        // The params map is replaced by the GH info map. An empty map is used only when
        // getGhParams returns null.
        param = getGhParams(context);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("result", status);
        param.put("czcode", errCode);
        param.put("orderid", orderId);
        param.put("desc", errMsg);
        param.put("control", control);
        param.put("productId", spid);
        param.put("consumeId", consumeRefId);
        param.put("userMember", SpData.isUserMember() ? "1" : "0");
        param.put("prepage", NRLog.getInstance().getCurrentPage());

        param.put("orderType",orderType);
        // When the result map has no way value, payType falls back to "2".
        if (!TextUtils.isEmpty(rechargeWay)) {
            param.put("payType", rechargeWay);
        } else {
            param.put("payType", "2");
        }

        HashMap<String, Object> ghExtParam;
        // Push info is merged only when a consumeRefId is given. putAll runs last, so its keys
        // overwrite the same-named keys set above.
        if (!TextUtils.isEmpty(consumeRefId)) {
            ghExtParam = GHUtils.getBookPushInfo(consumeRefId);
            if (null != ghExtParam) {
                param.putAll(ghExtParam);
            }
        }

        // subsSource and level are added only for order types 2, 3, 4 and 6 with a non-empty
        // source. Restores pass an empty source, so they never get these keys.
        if (!TextUtils.isEmpty(rechargeSource) && (orderType == 2 || orderType == 3 || orderType == 6 || orderType == 4)) {
            param.put("subsSource", rechargeSource);
            param.put("level", level);
        }

        String payListType= "";
        int skuType = 1;
        // Only source "cz" adds the pay-list fields. For example, source "cz" with orderType 6
        // gives sku_type 2, while any other case keeps 1.
        if (!TextUtils.isEmpty(rechargeSource) && TextUtils.equals(rechargeSource,"cz")) {
            payListType = AppConst.payListType;
            skuType = orderType == 6 ? 2 : 1;
            param.put("pay_list_type", payListType);
            param.put("pay_list_code", 2);
        }
        param.put("sku_type", skuType);
        // The "czjg" event is always sent with the caller's status. The SensorLog reporting below
        // runs only for control "1" or "4", and restoreInBackground sets control "3" to stay out
        // of it.
        NRLog.getInstance().logEvent2("czjg", param);

        if (TextUtils.equals(control, "1") || TextUtils.equals(control, "4")) {
            String rechargePayType = getRechargePayType(rechargeWay);
            // Remaps only a local copy of a failure status: err_code "20" keeps 2, "45" or "49"
            // becomes 4, and any other code becomes 3. A success status of 1 passes through
            // unchanged.
            if (status == 2) {
                String code = rechargeMap.get("err_code");
                if (TextUtils.equals("20", code)) {
                    status = 2;
                } else if (TextUtils.equals(code, "45") || TextUtils.equals(code, "49")) {
                    status = 4;
                } else {
                    status = 3;
                }
            }
            int tempTimesSumInt = 0;
            // A missing or non-numeric count leaves 0 and prints the stack trace.
            if (null != tempTimesSum) {
                try {
                    if (!TextUtils.isEmpty(tempTimesSum)) {
                        tempTimesSumInt = Integer.parseInt(tempTimesSum);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            int tempGiftSumInt = 0;
            try {
                if (null != tempGiftSum && !TextUtils.isEmpty(tempGiftSum)) {
                    tempGiftSumInt = Integer.parseInt(tempGiftSum);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String priceStr = rechargeMap.get("recharge_server_price");
            double price = 0;
            // A bad price is logged and leaves 0. The same price fills both price arguments of
            // czlb and czjg.
            if (!TextUtils.isEmpty(priceStr)) {
                try {
                    price = Double.parseDouble(priceStr);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
            TrackInfo trackInfo = null;
            String localPrice = "";
            // Restores pass a null moneyInfo, so the local price stays "" and trackInfo stays
            // null.
            if(moneyInfo != null){
                localPrice = moneyInfo.getDiscountPrice();
                trackInfo = moneyInfo.getTrackInfo();
            }
            // czlb here passes "4" in the slot where onStatusChanged in recharge passes "3".
            if(!TextUtils.isEmpty(rechargeSource) && TextUtils.equals(rechargeSource,"cz")){
                SensorLog.getInstance().czlb(consumeRefId,status,price,orderId,errMsg,tempTimesSumInt,tempGiftSumInt,
                        price,rechargePayType,level, "",spid, "4",payListType,"","",skuType,localPrice,trackInfo);
            }
            SensorLog.getInstance().czjg(consumeRefId, status, price, orderId, errMsg, tempTimesSumInt, tempGiftSumInt,
                    price, rechargePayType, rechargeWay, level, payListType,skuType,spid,localPrice);
        }
    }

    /**
     * Order type 2 gives source "23" with level "1", and 3 gives "23" with level "2". Any other
     * type gives "21" with an empty level.
     */
    public static void restore(Context context, String from, int orderType) {
        checkGoogleAlive();
        String level = "";

        HashMap<String, String> hashMap = new HashMap<>();

        String rechargeSource = "21";
        if (orderType == 2) {
            rechargeSource = "23";
            level = "1";
        } else if (orderType == 3) {
            rechargeSource = "23";
            level = "2";
        }

        hashMap.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        hashMap.put(RechargeMsgResult.rechargeWayKey, rechargeSource);

        HashMap<String, Object> ghParams = getGhParams(context);
        if (null != ghParams) {
            // GH info goes to the library as a JSON string under the source key, and only when it
            // is non-null.
            String jsonObject = JsonUtils.getJSONObjectFromMap(ghParams);
            hashMap.put(RechargeMsgResult.rechargeSourceKey, jsonObject);
        }
        // Logs the click with `from` as its value before the request starts.
        logRechargeClick(from, "", "", level);

        // Copies level into a variable that is never reassigned so the anonymous listener can
        // capture it, since level itself is reassigned above.
        String finalLevel = level;
        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> extra) {
                ToastAlone.showSuccess("Restore Success");
                setCoinInfo(extra);
                setReport(extra);
                // Passes an empty consumeRefId and source, so push info and the subsSource and
                // "cz" blocks in logRechargeEvent are skipped.
                logRechargeEvent(context, extra, "", 1, "", finalLevel, null, orderType);
                // Every success posts 10012 carrying `from`. Order types 2 and 3 also post 10072.
                RxBus.getDefault().post(new BusEvent(10012, from));
                // 恢复成功刷新
                if (orderType == 2 || orderType == 3) {
                    RxBus.getDefault().post(new BusEvent(10072));
                }
            }

            @Override
            public void onFail(Map<String, String> extra) {
                String errCode = extra.get("err_code");
                String errMsg = extra.get("errdes");
                // Code "43" shows the library's own message. Any other failure gets a generic
                // toast. handleFail is not called here, so a failed restore can't open another
                // restore dialog.
                if(TextUtils.equals(errCode, "43")){
                    ToastAlone.showShort(errMsg);
                }else{
                    ToastAlone.showFailure("Restore Fail");
                }
                logRechargeEvent(context, extra, "", 2, "", finalLevel,null, orderType);
            }

            @Override
            public void onStatusChanged(int eventCode, Map<String, String> extra) {

            }

            @Override
            public void onSkuDetails(Map<String, String> extra, List<LocalizationInfo> skuDetailsInfo) {

            }
        };
        // Runs with the library's dialog, like a purchase, but without a product id or money
        // fields.
        MainPay.getInstance().startRechargeWithDialog(context, hashMap, listener);
    }

    public static void restoreInBackground(Context context) {
        checkGoogleAlive();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        // Uses way "21" with no GH source. No toast is shown on success or failure.
        hashMap.put(RechargeMsgResult.rechargeWayKey, "21");

        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> extra) {
                setCoinInfo(extra);
                notifyUser(context);
                // Forces control "3" into the result map before logging, so logRechargeEvent sends
                // only "czjg" and skips SensorLog. orderType 1 also skips the subscription keys.
                extra.put("recharge_control", "3");
                logRechargeEvent(context, extra, "", 1, "", "", null, 1);
                RxBus.getDefault().post(new BusEvent(10012, ""));
                LogUtils.med("restoreInBackground end");
            }

            @Override
            public void onFail(Map<String, String> extra) {
                // Failure bypasses logRechargeEvent and sends a smaller "zdhfjg" event with result
                // 2, the code and the message.
                HashMap<String, Object> ghExtParam = new HashMap<>();
                String errCode = extra.get("err_code");
                String errMsg = extra.get("errdes");
                ghExtParam.put("result", 2);
                ghExtParam.put("czcode", errCode);
                ghExtParam.put("desc", errMsg);
                NRLog.getInstance().logEvent2("zdhfjg", ghExtParam);
                LogUtils.med("restoreInBackground end");
            }

            @Override
            public void onStatusChanged(int eventCode, Map<String, String> extra) {

            }

            @Override
            public void onSkuDetails(Map<String, String> extra, List<LocalizationInfo> skuDetailsInfo) {

            }
        };
        // Uses startRecharge, the variant without a dialog.
        MainPay.getInstance().startRecharge(context, hashMap, listener);
    }

    /**
     * A non-empty consumeId selects GHUtils.getReaderFrom, and anything else selects getGhInfo.
     * Each starts from a fresh map, and callers treat the result as possibly null.
     */
    private static HashMap<String, Object> getGhParams(Context context, String consumeId) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(consumeId)) {
            map = GHUtils.getReaderFrom(context, map, consumeId);
        } else {
            map = GHUtils.getGhInfo(map);
        }
        return map;
    }

    private static HashMap<String, Object> getGhParams(Context context) {
        return getGhParams(context, null);
    }

    /**
     * 登入余额 赠送余额
     */
    private static void setCoinInfo(Map<String, String> extra) {
        // A missing or empty balance is stored as "0" rather than left as it was. The profile is
        // pushed to SensorLog afterwards.
        String coins = extra.get("remain_sum");
        String bonus = extra.get("all_voucher");

        if (!StringUtil.isEmpty(coins)) {
            SpData.setUserCoins(coins);
        } else {
            SpData.setUserCoins("0");
        }

        if (!StringUtil.isEmpty(bonus)) {
            SpData.setUserBonus(bonus);
        } else {
            SpData.setUserBonus("0");
        }

        SensorLog.getInstance().profileSet();
    }

    /**
     * report purchase to Adjust
     */
    private static void setReport(Map<String, String> extra) {
        String orderId = extra.get("recharge_order_num");
        String price = extra.get("recharge_server_price");
        String isReport = extra.get("recharge_report_state");
        String spid = extra.get("recharge_product_id");
        // Returns without reporting when the result has no price. A non-numeric price is caught
        // and only logged.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        try {
            // The currency is always "USD", and the report flag is true only for the exact string
            // "true".
            AdjustLog.reportPurchase(spid, orderId, Double.parseDouble(price), "USD", TextUtils.equals("true", isReport));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private static void notifyUser(Context context) {

    }

    private static String getRechargePayType(String rechargeWay) {
        // Way "22" maps to the subscription label. Any other way, including null, maps to the
        // one-time pay label.
        return TextUtils.equals("22", rechargeWay) ? "Google Subs" : "Google Pay";
    }

    public static void recharge(Context context, RechargeMoneyInfo rechargeMoneyInfo, String rechargeWay, boolean payEnd,
                                String source, String level, SimpleChapterInfo chapterInfo, MatchInfo matchInfo,
                                String payload, int orderType) {

        // rechargeMoneyInfo must be non-null because it is dereferenced at once. Its discount
        // price doubles as the money value and the localized price.
        checkGoogleAlive();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        hashMap.put(RechargeMsgResult.rechargeMoneyIdKey, rechargeMoneyInfo.getId());
        hashMap.put(RechargeMsgResult.rechargeMoneyKey, rechargeMoneyInfo.getDiscountPrice());
        hashMap.put(RechargeMsgResult.rechargeWayKey, rechargeWay);
        hashMap.put("recharge_product_id", rechargeMoneyInfo.getProductId());
        hashMap.put(RechargeMsgResult.rechargeActivityIdKey, rechargeMoneyInfo.getActivityId());
        if(!TextUtils.isEmpty(payload)) {
            hashMap.put("recharge_pay_load", payload);
        }

        String consumeRefId = rechargeMoneyInfo.getConsumeRefId();
        // 订单数据中未设置consumeId，则使用当前章节所属的bookId
        String consumeId = TextUtils.isEmpty(consumeRefId) && chapterInfo != null ? chapterInfo.getBookId() : consumeRefId;
        hashMap.put(RechargeMsgResult.rechargeConsumeIdKey, consumeId);

        // ghext
        HashMap<String, Object> ghParams = getGhParams(context, consumeId);

        // Collects extension fields that are merged into ghParams through resetExtJson, and only
        // when at least one was added.
        HashMap<String, Object> params =  new HashMap<>();

        // 书籍阅读位置信息
        if(null != chapterInfo){
            params.put("chapterId", chapterInfo.getChapterId());
            params.put("chapterIndex", chapterInfo.getChapterIndex());
            params.put("chapterName", chapterInfo.getChapterName());
        }

        // 加入push信息
        if (!TextUtils.isEmpty(consumeId)) {
            HashMap<String, Object> ghExtParam = GHUtils.getBookPushInfo(consumeId);
            if (null != ghExtParam) {
                params.putAll(ghExtParam);
            }
        }

        // Subscription source and level go in only for way "22", unlike logRechargeEvent, which
        // chooses by order type.
        if(!TextUtils.isEmpty(source) && TextUtils.equals("22", rechargeWay)) {
            params.put("subsSource", source);
            params.put("level", level);
        }

        if(!params.isEmpty()) GHUtils.resetExtJson(ghParams, params);

        // getTrackParams returns an empty map for a null matchInfo, so "tracks" is still added. It
        // is skipped only when getTrackParams returns null after an exception.
        HashMap<String, Object> trackParam = RechargeUtils.getTrackParams(matchInfo, null);
        if(null != trackParam) ghParams.put("tracks", trackParam);

        // 订单金额不为空再添加
        if (!TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice())) {
            ghParams.put("localizedPrice", rechargeMoneyInfo.getDiscountPrice()); // 本地化价格
        }

        String jsonObject = JsonUtils.getJSONObjectFromMap(ghParams);
        // The order type is sent as a string, for example 6 becomes "6".
        hashMap.put(RechargeMsgResult.rechargeSourceKey, jsonObject);
        hashMap.put(RechargeMsgResult.orderTypeKey, orderType + "");

        logRechargeClick(rechargeWay, rechargeMoneyInfo.getDiscountPrice(), rechargeMoneyInfo.getProductId(), level);

        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> extra) {
                setCoinInfo(extra);
                setReport(extra);

                // Logs with the resolved consumeId, so the book fallback above also reaches the
                // result report.
                logRechargeEvent(context, extra, consumeId, 1, source, level, rechargeMoneyInfo, orderType);

                AdjustLog.setFBReport(extra);

                // Order type 1 posts 10034 and 10035. Types 2, 3 and 6 post 10072, type 4 posts
                // 10081, and any other type posts nothing.
                switch (orderType){
                    case 1:
                        RxBus.getDefault().post(new BusEvent(10034));
                        RxBus.getDefault().post(new BusEvent(10035));
                        break;
                    case 2:
                    case 3:
                    case 6:
                        RxBus.getDefault().post(new BusEvent(10072));
                        break;
                    case 4:
                        RxBus.getDefault().post(new BusEvent(10081));
                        break;
                }

                // Both a sent payload and a returned one are needed. A payload that fails to parse
                // gives null, and then no 10084 event is posted.
                if (!TextUtils.isEmpty(payload) && extra.containsKey("recharge_return_payload")) {
                    String returnPayload = extra.get("recharge_return_payload");
                    BatchPurchaseInfo batchPurchaseInfo = parseBatchPurchaseInfo(returnPayload);
                    if (batchPurchaseInfo != null) {
                        RxBus.getDefault().post(new BusEvent(10084, batchPurchaseInfo));
                    }
                }

                if (payEnd) {
                    // When payEnd is true the context is cast, so it must be an Activity. The
                    // screen closes instead of showing a toast and posting 10012.
                    Activity activity = (Activity) context;
                    if (null != activity && !activity.isFinishing()) {
                        activity.finish();
                    }
                } else {
                    ToastAlone.showSuccess("Success");
                    RxBus.getDefault().post(new BusEvent(10012, rechargeWay));
                }
            }

            @Override
            public void onFail(Map<String, String> extra) {
                // handleFail only schedules UI work, so logging and the 10085 event run before its
                // dialog or toast appears.
                handleFail(context, extra, orderType);
                logRechargeEvent(context, extra, consumeId, 2, source, level,rechargeMoneyInfo, orderType);
                if (!TextUtils.isEmpty(payload)) {
                    RxBus.getDefault().post(new BusEvent(10085, extra));
                }
            }

            @Override
            public void onStatusChanged(int eventCode, Map<String, String> extra) {
                // Only order type 6 logs on status event 1. It calls czlb with zero amounts,
                // marker "3" and sku type 2.
                if (orderType == 6 && eventCode == 1) {
                    SensorLog.getInstance().czlb(consumeId, 0, 0, "", "", 0, 0,0,
                            getRechargePayType(rechargeWay), level, "", rechargeMoneyInfo.getProductId(), "3",AppConst.payListType,"","",2,
                            rechargeMoneyInfo.getDiscountPrice(),rechargeMoneyInfo.getTrackInfo());
                }
            }

            @Override
            public void onSkuDetails(Map<String, String> extra, List<LocalizationInfo> skuDetailsInfo) {

            }
        };
        // The same dialog-based start method that restore uses. The order's fields travel in
        // hashMap.
        MainPay.getInstance().startRechargeWithDialog(context, hashMap, listener);
    }

    public static HashMap<String, Object> getTrackParams(MatchInfo rechargeList, MatchInfo rechargeStyle) {
        // Each MatchInfo is added only when non-null with a non-empty conf id. It goes through a
        // JSON round trip into a map. Two null inputs give an empty map, and any exception gives
        // null.
        try {
            HashMap<String, Object> params = new HashMap<>();
            if (null != rechargeList && !TextUtils.isEmpty(rechargeList.getConfId())) {
                params.put("rechargeList", JsonUtils.getMap(JsonUtils.toString(rechargeList)));
            }

            if (null != rechargeStyle && !TextUtils.isEmpty(rechargeStyle.getConfId())) {
                params.put("rechargeStyle", JsonUtils.getMap(JsonUtils.toString(rechargeStyle)));
            }
            return params;
        } catch (Exception e) {

        }

        return null;
    }

    private static BatchPurchaseInfo parseBatchPurchaseInfo(String returnPayload) {
        try {
            // Returns null for an empty payload, a missing "batchPurchaseInfo" key or any parsing
            // exception, so callers only need a null check.
            if (TextUtils.isEmpty(returnPayload)) return null;
            HashMap<String, JsonElement> returnPayloadMap = JsonUtils.getJsonElementMap(returnPayload);
            if (returnPayloadMap != null && returnPayloadMap.containsKey("batchPurchaseInfo")) {
                JsonElement batchPurchaseElement = returnPayloadMap.get("batchPurchaseInfo");
                BatchPurchaseInfo batchPurchaseInfo = JsonUtils.getObject(batchPurchaseElement, BatchPurchaseInfo.class);
                return batchPurchaseInfo;
            }
        } catch (Exception e) { }

        return null;
    }
    public static void handleFail(Context context, Map<String, String> extra, int orderType) {
        // All handling is posted to the main scheduler because it builds dialogs and toasts from
        // the callback.
        NRSchedulers.main(() -> {
            String errCode = extra.get("err_code");
            String errMsg = extra.get("errdes");
            if (!TextUtils.isEmpty(errCode)) {
                // Code "35" shows a one-button notice and "42" offers a restore. "20", "47" and
                // "3315" show specific toasts, and "36" posts 10082 with the way. Any other code,
                // or a missing one, shows the generic failure toast.
                if (TextUtils.equals("35", errCode)) {
                    DialogCommonOne dialog = new DialogCommonOne(context);
                    dialog.setSelectListener(new DialogCommonOne.OnSelectClickListener() {
                        @Override
                        public void onSelect() {

                        }
                    });
                    dialog.showWithTexts(context.getResources().getString(R.string.str_warm_tips),
                            context.getResources().getString(R.string.str_check_google_service), context.getResources().getString(R.string.str_confirm));
                } else if (TextUtils.equals(errCode, "42")) {
                    DialogCommonTwo dialog = new DialogCommonTwo(context);
                    dialog.setOnSelectClickListener(new DialogCommonTwo.OnSelectClickListener() {
                        @Override
                        public void onConfirm() {
                            // The way from the failed result is passed as `from`, so restore logs
                            // it as the click value and carries it in its 10012 event.
                            RechargeUtils.restore(context, RechargeUtils.getRechargeWayFromMap(extra), orderType);
                        }
                    });
                    dialog.showWithTexts(context.getResources().getString(R.string.str_warm_tips),
                            context.getResources().getString(R.string.str_need_restore_check), context.getResources().getString(R.string.str_restore_pay), context.getResources().getString(R.string.str_cancel));
                } else if (TextUtils.equals("20", errCode)) {
                    ToastAlone.showShort(context.getString(R.string.str_recharge_order_fail));
                } else if (TextUtils.equals("47", errCode)) {
                    ToastAlone.showShort(context.getString(R.string.str_recharge_need_confirm));
                } else if (TextUtils.equals("3315", errCode)) {
                    ToastAlone.showShort(context.getString(R.string.str_recharge_free_reading_tips));
                } else if(TextUtils.equals("36", errCode)){
                    String rechargeWay = RechargeUtils.getRechargeWayFromMap(extra);
                    RxBus.getDefault().post(new BusEvent(10082, rechargeWay));
                }else{
                    ToastAlone.showShort(context.getString(R.string.str_recharge_pay_fail));
                }
            } else {
                ToastAlone.showShort(context.getString(R.string.str_recharge_pay_fail));
            }
        });
    }

    private static String getRechargeWayFromMap(Map<String, String> map) {
        // Returns "" instead of null when the way key is absent, so callers can pass it on
        // directly.
        return map.get(RechargeMsgResult.rechargeWayKey) != null ? map.get(RechargeMsgResult.rechargeWayKey) : "";
    }
}
