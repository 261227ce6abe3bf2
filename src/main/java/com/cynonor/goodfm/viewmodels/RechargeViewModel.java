/*
 * Loads the recharge price list from the server into LiveData, groups its products by payment way,
 * and runs purchases and restores through MainPay using a string parameter map. After a successful
 * purchase it stores the coin and bonus balances in SpData, sends analytics, and then either flags
 * completion or reloads the list. Some state is shared across calls: bookId is set by loadData and
 * used by every report and by getGhParams. trackInfo and matchInfoStyle come from setRechargeInfo,
 * and rechargeMoneyInfo is the item of the latest recharge, which the status callbacks read. Call
 * setRechargeInfo and setSimpleChapterInfo before recharge so their data reaches the purchase
 * source and reports.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.lib.recharge.MainPay;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.RechargeStatusListener;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.model.PayTypeVo;
import com.cynonor.goodfm.model.RechargeInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.ui.dialog.BindEmailDialog;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ConversionHelper;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeViewModel extends BaseViewModel {

    /**
     * Match data from the recharge style tracks, set only by setRechargeInfo. recharge pairs it
     * with trackInfo's match to build the "tracks" entry of the source params. It stays null until
     * a style with tracks has been seen.
     */
    private MatchInfo matchInfoStyle;
    /**
     * Tracks of the recharge list, set by setRechargeInfo and passed as the last argument of every
     * czlb report; while null, those reports carry null.
     */
    private TrackInfo trackInfo;
    /**
     * Item of the most recent recharge call, stored before the purchase starts. Both status
     * listeners, including restore's, read it, so restore reports the product of whichever
     * recharge ran last, or skips the report if none ran.
     */
    private RechargeMoneyInfo rechargeMoneyInfo;
    /**
     * Filled by loadData with postValue, so it can be updated from the network callback's thread;
     * observers read it through getMoneyList.
     */
    private MutableLiveData<RechargeInfo> rechargeInfoMutableLiveData = new MutableLiveData<RechargeInfo>();
    /**
     * Set to true only by doneRecharge, and only when the purchase was started with orderPayType
     * true.
     */
    public MutableLiveData<Boolean> isRechargeDone = new MutableLiveData<Boolean>();
    /**
     * Becomes true with setValue right after startRecharge, so recharge must run on the main
     * thread. Both purchase callbacks reset it to false with postValue.
     */
    public MutableLiveData<Boolean> isRecharging = new MutableLiveData<Boolean>();
    /**
     * An empty string means no book. getGhParams and the report calls branch on this.
     */
    private String bookId = "";
    /**
     * Pay type of a purchase still waiting for its result. The next recharge sends it as
     * lastRechargeWayKey, and both callbacks clear it, so after a completed purchase the next one
     * sends "".
     */
    private String payWayType = "";
    private String lastLevel = "";
    private String select_amount = "";

    public RechargeViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public RechargeMoneyInfo getRechargeMoneyInfo() {
        return rechargeMoneyInfo;
    }

    public String getPayWayType() {
        return payWayType;
    }

    public String getLastLevel() {
        return lastLevel;
    }

    /**
     * Null input is ignored. Tracks are stored only when present, so fields from an earlier call
     * survive if a later info lacks them. The exposure report gets the money list and the
     * sub-coins payment list as JSON, or "" for a list that is null or empty.
     */
    public void setRechargeInfo(RechargeInfo rechargeInfo) {
        if (rechargeInfo == null){
            return;
        }
        String payWayList = "";
        String memberPaymentList = "";

        if (rechargeInfo.getRechargeList() != null && rechargeInfo.getRechargeList().getTracks() != null) {
            SensorLog.getInstance().tacticsHit("", rechargeInfo.getRechargeList().getTracks());
            trackInfo = rechargeInfo.getRechargeList().getTracks();
        }
        if (rechargeInfo.getRechargeStyle() != null && rechargeInfo.getRechargeStyle().getTracks() != null) {
            SensorLog.getInstance().tacticsHit("", rechargeInfo.getRechargeStyle().getTracks());
            matchInfoStyle = rechargeInfo.getRechargeStyle().getTracks().getMatch();
        }

        if (!ListUtils.isEmpty(rechargeInfo.getRechargeMoneyList())) {
            payWayList = JsonUtils.toString(rechargeInfo.getRechargeMoneyList());
        }
        if (!ListUtils.isEmpty(rechargeInfo.getSubCoinsPaymentList())) {
            memberPaymentList = JsonUtils.toString(rechargeInfo.getSubCoinsPaymentList());
        }

        //充值列表暴露事件上报
        SensorLog.getInstance().czlb(
                bookId,
                0,
                0,
                "",
                "",
                0,
                0,
                0,
                "",
                "",
                "",
                "",
                "9",
                AppConst.payListType,
                payWayList,
                memberPaymentList,
                -1,
                "",
                this.trackInfo
        );

    }

    /**
     * Keeps the first failed getUserInfo from showing a toast. Any first response, success or
     * error, clears it, so only later failures are shown.
     */
    private boolean isFirstGetUserInfo = true;

    /**
     * bookId is stored before the request, so reports and getGhParams use the new book even if the
     * request fails. A null response or null money list shows the empty state, but an empty
     * non-null list counts as data.
     */
    public void loadData(String bookId) {
        this.bookId = bookId;
        RequestApiLib.getInstance().getRechargeList("", new BaseObserver<RechargeInfo>() {
            @Override
            protected void onNetSuccess(RechargeInfo data) {
                if (data == null || data.getRechargeMoneyList() == null) {
                    setEmptyState(true);
                    return;
                }
                setEmptyState(false);
                rechargeInfoMutableLiveData.postValue(data);
            }

            @Override
            protected void onNetError(int code, String msg) {
                setEmptyState(true);
                ErrorUtils.errorToast(code, msg,"");
            }
        });
    }

    /**
     * Fire-and-forget: both outcomes are only logged, and no state changes.
     */
    public void reportOpenPayList() {
        RequestApiLib.getInstance().reportOpenPayList(new BaseObserver() {
            @Override
            protected void onNetSuccess(Object data) {
                LogUtils.d("reportOpenPayList 成功");
            }

            @Override
            protected void onNetError(int code, String msg) {
                LogUtils.e("reportOpenPayList 失败 code : " + code + ", msg : " + msg);
            }
        });
    }

    /**
     * Order matters here. Any live MainPay instance is torn down first, then the request map and
     * source JSON are built and the click is logged. The purchase starts next, and only then are
     * isRecharging, lastLevel and payWayType updated for the pending result. sendVoucher above
     * zero makes a successful purchase show the email dialog before finishing.
     */
    public void recharge(Context context, RechargeMoneyInfo item, String bookId, boolean orderPayType, String payType, String level, int sendVoucher) {
        checkGoogleAlive();

        HashMap<String, String> map = new HashMap<>();
        map.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        map.put(RechargeMsgResult.rechargeMoneyIdKey, item.getId());
        map.put(RechargeMsgResult.rechargeMoneyKey, item.getDiscountPrice());
        map.put(RechargeMsgResult.rechargeWayKey, payType);
        map.put(RechargeMsgResult.rechargeActivityIdKey, item.getActivityId());
        map.put("recharge_product_id", item.getProductId());
        // This still holds the previous purchase's pay type, because payWayType is only updated at
        // the end of this method.
        map.put(RechargeMsgResult.lastRechargeWayKey, payWayType);
        map.put("recharge_ext", "ext info");

        // Stored before the purchase starts, because onStatusChange needs the product and coin
        // amounts.
        rechargeMoneyInfo = item;

        String contentName = "";
        // The same map is extended below with ext, tracks and price data, then serialized as the
        // purchase source. Without it the source key is left out and contentName stays "".
        HashMap<String, Object> map_gh = getGhParams(context);
        if (map_gh != null) {
            // Collects chapter fields and the book's push info. resetExtJson is called only when
            // something was collected, so an empty ext leaves the params untouched.
            HashMap ghExtTmp = new HashMap();
            if (simpleChapterInfo != null) {
                ghExtTmp.put("chapterId", simpleChapterInfo.getChapterId());
                ghExtTmp.put("chapterIndex", simpleChapterInfo.getChapterIndex());
                ghExtTmp.put("chapterName", simpleChapterInfo.getChapterName());
            }
            if (!TextUtils.isEmpty(bookId)) {
                HashMap<String, Object> bookPushInfo = GHUtils.getBookPushInfo(bookId);
                if (bookPushInfo != null) {
                    ghExtTmp.putAll(bookPushInfo);
                }
            }
            if (!ghExtTmp.isEmpty()) {
                GHUtils.resetExtJson(map_gh, ghExtTmp);
            }

            // Passes null in place of the list match when trackInfo is not set; if no parameters
            // result, "tracks" is left out.
            HashMap<String, Object> trackParams = RechargeUtils.getTrackParams(trackInfo != null ? trackInfo.getMatch() : null, matchInfoStyle);
            if (trackParams != null) {
                map_gh.put("tracks", trackParams);
            }
            if (!TextUtils.isEmpty(item.getDiscountPrice())) {
                map_gh.put("localizedPrice", item.getDiscountPrice());
            }
            String ghInfo = JsonUtils.getJSONObjectFromMap(map_gh);
            map.put(RechargeMsgResult.rechargeSourceKey, ghInfo);

            // contentName holds the book's content_name. It is only filled when content_type is
            // exactly "BOOK", and goes to the add-to-cart event.
            if (TextUtils.equals((String) map_gh.get("content_type"), "BOOK")) {
                contentName = (String) map_gh.get("content_name");
            }
        }

        // The click is logged before the purchase starts, so it is recorded even if the purchase
        // never returns a result.
        logRechargeClick(payType, item.getDiscountPrice(), item.getProductId(), contentName, level);

        RechargeStatusListener rechargeStatusListener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> msgObj) {
                // Both outcomes clear the pending pay type and level, so a completed purchase
                // never leaks them into the next request.
                payWayType = "";
                lastLevel = "";
                isRecharging.postValue(false);

                // Balances are saved before the reports and the success toast, so screens reacting
                // to the later bus event read the new coins.
                setCoinInfo(msgObj);
                setReport(msgObj);
                //上报接入三方 facebook
                AdjustLog.setFBReport(msgObj);
                logRechargeEvent(context, msgObj, 1, payType, bookId, level, item);
                SpData.setRechargeTime(System.currentTimeMillis());
                ToastAlone.showSuccess(R.string.str_toast_success);

                // With a voucher, completion waits until the email dialog is dismissed; otherwise
                // it finishes at once.
                if (sendVoucher > 0) {
                    showEmailDialog(context, orderPayType, bookId, sendVoucher, payType);
                } else {
                    doneRecharge(context, orderPayType, bookId, payType);
                }
            }

            @Override
            public void onFail(Map<String, String> msgObj) {
                payWayType = "";
                lastLevel = "";
                isRecharging.postValue(false);

                RechargeUtils.handleFail(context, msgObj, 1);
                logRechargeEvent(context, msgObj, 2, payType, bookId, level, item);
            }

            @Override
            public void onStatusChange(int status, Map<String, String> msgObj) {
                // Only status 1 is reported, and only when an item is known. The real money is
                // parsed from the product id, as getRechargeRealMoney shows.
                if (status == 1 && rechargeMoneyInfo != null) {
                    String rechargePayType = getRechargePayType(payType);
                    double rechargeRealMoney = getRechargeRealMoney(rechargeMoneyInfo.getProductId());
                    //上报神策
                    SensorLog.getInstance().czlb(bookId, 0, rechargeRealMoney, "", "", rechargeMoneyInfo.getBuyCoins(), rechargeMoneyInfo.getFreeCoins(),
                            rechargeRealMoney, rechargePayType, "", "",
                            rechargeMoneyInfo.getProductId(), "3", AppConst.payListType, "", "", 1, rechargeMoneyInfo.getDiscountPrice(), trackInfo);
                }
            }

            @Override
            public void onCheckOutSkuDetails(Map<String, String> skuDetailsMap, List<ProductDetails> skuDetailsList) {

            }
        };

        // startRecharge gets the listener before isRecharging is set, so a callback that fires
        // synchronously is followed by setValue(true).
        MainPay.getInstance().startRecharge(context, map, rechargeStatusListener);
        isRecharging.setValue(true);
        lastLevel = level;
        // Pay type "30" is never kept as the pending pay way, so the next request sends the
        // previous value or "" instead.
        if (!TextUtils.equals(payType, "30")) {
            payWayType = payType;
        }
    }

    /**
     * context is cast to BaseActivity, so a purchase with sendVoucher above zero throws
     * ClassCastException for any other Context. doneRecharge runs on every dismissal.
     */
    private void showEmailDialog(Context context, boolean orderPayType, String bookId, int sendVoucher, String payType) {
        BindEmailDialog dialog = new BindEmailDialog((BaseActivity) context, "cz");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.med("BindEmailDialog 关闭");
                doneRecharge(context, orderPayType, bookId, payType);
            }
        });
        dialog.showBonusText(sendVoucher);
        dialog.show();
    }

    /**
     * Posts bus event 10012 with the pay type on both paths. With orderPayType it flags completion
     * through setValue, which needs the main thread; otherwise it reloads the price list for
     * bookId.
     */
    private void doneRecharge(Context context, boolean orderPayType, String bookId, String payType) {
        RxBus.getDefault().post(new BusEvent(10012, payType));
        if (orderPayType) {
            isRechargeDone.setValue(true);
        } else {
            loadData(bookId);
        }
    }

    /**
     * 执行恢复购买逻辑
     */
    public void restore(Context context) {
        // Unlike recharge, restore leaves payWayType, lastLevel, isRecharging and
        // rechargeMoneyInfo untouched, and it sends no product fields, only the user id, pay way
        // "21" and the source.
        checkGoogleAlive();

        HashMap<String, String> map = new HashMap<>();
        map.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        map.put(RechargeMsgResult.rechargeWayKey, "21");
        // getGhParams builds a new map on each call, so the params are gathered twice: once for
        // the check, once for serialization.
        if (getGhParams(context) != null) {
            String ghInfo = JsonUtils.getJSONObjectFromMap(getGhParams(context));
            map.put(RechargeMsgResult.rechargeSourceKey, ghInfo);
        }
        logRechargeClick("21", "", "", "", SpData.getMemberLevel());

        RechargeStatusListener rechargeSatatusListener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> msgObj) {
                ToastAlone.showSuccess(R.string.str_toast_success);
                setCoinInfo(msgObj);
                setReport(msgObj);

                // Logged with pay type "2", no book and no item, so the later report sends an
                // empty local price.
                logRechargeEvent(context, msgObj, 1, "2", "", SpData.getMemberLevel(), null);

                // Posted without a pay type, unlike doneRecharge. No list reload or done flag
                // follows a restore.
                RxBus.getDefault().post(new BusEvent(10012));
            }

            @Override
            public void onFail(Map<String, String> msgObj) {
                String errCode = msgObj.get("err_code");
                String errdes = msgObj.get("errdes");
                // Error code "43" shows the no-restore message, and every other failure shows the
                // generic failure toast.
                if (TextUtils.equals(errCode, "43")) {
                    ToastAlone.showShort(R.string.str_no_restore);
                } else {
                    ToastAlone.showFailure(R.string.str_fail);
                }
                logRechargeEvent(context, msgObj, 2, "2", "", SpData.getMemberLevel(), null);
            }

            @Override
            public void onStatusChange(int status, Map<String, String> msgObj) {
                // rechargeMoneyInfo comes from an earlier recharge call. Without one, nothing is
                // reported.
                if (status == 1 && rechargeMoneyInfo != null) {
                    String rechargePayType = getRechargePayType("2");
                    double rechargeRealMoney = getRechargeRealMoney(rechargeMoneyInfo.getProductId());
                    //上报神策
                    SensorLog.getInstance().czlb(bookId, 0, rechargeRealMoney, "", "", rechargeMoneyInfo.getBuyCoins(), rechargeMoneyInfo.getFreeCoins(),
                            rechargeRealMoney, rechargePayType, "",
                            "",
                            rechargeMoneyInfo.getProductId(), "3", AppConst.payListType, "", "", 1, rechargeMoneyInfo.getDiscountPrice(), trackInfo);
                }
            }

            @Override
            public void onCheckOutSkuDetails(Map<String, String> skuDetailsMap, List<ProductDetails> skuDetailsList) {

            }
        };

        MainPay.getInstance().startRecharge(context, map, rechargeSatatusListener);
    }

    public MutableLiveData<RechargeInfo> getMoneyList() {
        return rechargeInfoMutableLiveData;
    }

    /**
     * Status 1 means success and 2 failure. Every call logs "czjg" and resets the keyboard status.
     * Only orders whose recharge_control is "1" also send the czjg and czlb reports, with the
     * failure status remapped. payTypeName is one of two display names, chosen by whether payType
     * is "1".
     */
    private void logRechargeEvent(Context context, Map<String, String> msgObj, int status, String payType, String bookId, String level, RechargeMoneyInfo info) {
        String orderPayType = TextUtils.equals(payType, "1") ? "Paypal" : "Google Pay";
        HashMap<String, Object> map = new HashMap<String, Object>();
        String productId = msgObj.get("recharge_product_id");
        String errCode = msgObj.get("err_code");
        String errDes = msgObj.get("errdes");
        String orderControl = msgObj.get("recharge_control");
        String orderNum = msgObj.get("recharge_order_num");
        String orderTimeSum = msgObj.get("recharge_this_time_sum");
        String orderTimeVou = msgObj.get("recharge_this_time_vouchers_sum");
        HashMap<String, Object> rechargeSource = getGhParams(context);
        if (rechargeSource != null) {
            // The map returned by getGhParams is used as it is, so all the fields below are added
            // to that map.
            map = rechargeSource;
        }

        map.put("result", status);
        map.put("czcode", errCode);
        map.put("orderid", orderNum);
        map.put("desc", errDes);
        map.put("control", orderControl);
        map.put("productId", productId);
        map.put("keyboardStatus", AppUtils.getShowKeyboardStatus());
        map.put("userMember", SpData.isUserMember() ? "1" : "0");
        map.put("pay_list_type", AppConst.payListType);
        map.put("pay_list_code", 2);
        map.put("sku_type", 1);
        map.put("prepage", NRLog.getInstance().getCurrentPage());
        map.put("payType", payType);
        map.put("payTypeName", orderPayType);
        map.put("level", level);
        // Book push info is merged last, so its keys replace any same-named entries set above.
        if (!TextUtils.isEmpty(bookId)) {
            HashMap<String, Object> bookPushInfo = GHUtils.getBookPushInfo(bookId);
            if (bookPushInfo != null) {
                map.putAll(bookPushInfo);
            }
        }
        NRLog.getInstance().logEvent2("czjg", map);

        //充值keyboard还原
        AppUtils.setShowKeyboardStatus(0);

        if (TextUtils.equals(orderControl, "1")) {
            if (status == 2) {
                // 失败码 20 记为 2，45 或 49 记为 4，其余记为 3
                String realErrCode = msgObj.get("err_code");
                if (TextUtils.equals("20", realErrCode)) {
                    status = 2;
                } else if (TextUtils.equals(realErrCode, "45") || TextUtils.equals(realErrCode, "49")) {
                    status = 4;
                } else {
                    status = 3;
                }
            }
            // Missing, empty or non-numeric sums stay 0; for example "abc" throws
            // NumberFormatException, which is caught, leaving 0.
            int timeSum = 0;
            int timeVou = 0;
            try {
                if (orderTimeSum != null && !TextUtils.isEmpty(orderTimeSum)) {
                    timeSum = Integer.parseInt(orderTimeSum);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                if (orderTimeVou != null && !TextUtils.isEmpty(orderTimeVou)) {
                    timeVou = Integer.parseInt(orderTimeVou);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            //充值结果上报神策
            double recharge_server_price = 0.00;
            // A missing or unparsable server price is reported as 0.0, both as the amount and as
            // the real money.
            String rechargeOrderAmount = msgObj.get("recharge_server_price");
            if (!TextUtils.isEmpty(rechargeOrderAmount)) {
                try {
                    recharge_server_price = Double.parseDouble(rechargeOrderAmount);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            // The item's discount price, sent as localPrice. It is "" for restore, which passes no
            // item.
            String localPrice = (info != null) ? info.getDiscountPrice() : "";
            // status here is the remapped value: failure code "45" is sent as 4, not 2.
            SensorLog.getInstance().czjg(bookId, status, recharge_server_price, orderNum, errDes, timeSum, timeVou, recharge_server_price, orderPayType, payType, level, AppConst.payListType,
                    1, productId, localPrice);
            //充值列表页面点击上报神策
            SensorLog.getInstance().czlb(bookId, status, recharge_server_price, orderNum, errDes, timeSum, timeVou, recharge_server_price, orderPayType, level, select_amount, productId,
                    "4", AppConst.payListType, "", "", 1, localPrice, trackInfo);
        }
    }

    /**
     * The "product_" prefix is checked first, then "gf_common_". For example "product_4.99" gives
     * 4.99 and "gf_common_9.99" gives 9.99. Any other id, an empty id, or a number that fails to
     * parse, such as "product_x", gives 0. replace removes every occurrence of the prefix, not
     * just the leading one.
     */
    public double getRechargeRealMoney(String productId) {
        double realMoney = 0;
        try {
            if (!TextUtils.isEmpty(productId) && productId.contains("product_")) {
                realMoney = Double.parseDouble(productId.replace("product_", ""));
            } else if (!TextUtils.isEmpty(productId) && productId.contains("gf_common_")) {
                realMoney = Double.parseDouble(productId.replace("gf_common_", ""));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return realMoney;
    }

    /**
     * Codes "4", "7", "8" and "1" each map to their own display name, and any other code,
     * including null, gets the final default name.
     */
    private String getRechargePayType(String payType) {
        return TextUtils.equals(payType, "4") ? "Ebanx" : TextUtils.equals(payType, "7") ? "Aptoide" : TextUtils.equals(payType, "8") ? "Strip" : TextUtils.equals(payType, "1") ? "Paypal" : "Google Pay";
    }

    /**
     * 充值点击进行上报
     */
    private void logRechargeClick(String payType, String amount, String spid, String contentName, String level) {
        // Reports the book through the bookId field, not a parameter. Only pay type "2" with a
        // "product_" id logs add-to-cart, with the parsed amount: "product_1.99" sends 1.99. Parse
        // failures are silently ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("name", amount);
        map.put("spid", spid);
        map.put("level", level);
        NRLog.getInstance().logModuleEvent("cz", "czdj", payType, map);

        try {
            if (TextUtils.equals(payType, "2")) {
                if (spid != null && !TextUtils.isEmpty(spid) && spid.contains("product_")) {
                    double recharge_money = Double.parseDouble(spid.replace("product_", ""));
                    AdjustLog.logAddToCartEvent(contentName, this.bookId, recharge_money);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new map on each call. With a book set it gathers reader-origin data for that book;
     * otherwise it gathers general info. The result may be null, depending on GHUtils, which is
     * why callers check it.
     */
    public HashMap<String, Object> getGhParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(bookId)) {
            params = GHUtils.getReaderFrom(context, params, bookId);
        } else {
            params = GHUtils.getGhInfo(params);
        }
        return params;
    }

    /**
     * An empty or missing field stores "0". For example, remain_sum "120" with no all_voucher
     * saves coins "120" and bonus "0".
     */
    private void setCoinInfo(Map<String, String> msgObj) {
        String remainCoin = msgObj.get("remain_sum");
        String chargeVou = msgObj.get("all_voucher");

        if (!StringUtil.isEmpty(remainCoin)) {
            SpData.setUserCoins(remainCoin);
        } else {
            SpData.setUserCoins("0");
        }

        if (!StringUtil.isEmpty(chargeVou)) {
            SpData.setUserBonus(chargeVou);
        } else {
            SpData.setUserBonus("0");
        }
    }

    /**
     * Destroys a live MainPay instance so each purchase or restore begins from a fresh one.
     */
    private void checkGoogleAlive() {
        if (MainPay.checkIsLive()) {
            MainPay.getInstance().destroy();
        }
    }

    /**
     * Delegates to ConversionHelper, which matches items to the store's product details.
     */
    public List<RechargeMoneyInfo> amountConversion(List<RechargeMoneyInfo> rechargeMoneyList, List<ProductDetails> productDetails) {
        return ConversionHelper.amountConversion(rechargeMoneyList, productDetails);
    }

    public RechargeMoneyInfo amountConversion(RechargeMoneyInfo rechargeMoneyInfo, List<ProductDetails> productDetails) {
        return ConversionHelper.convertSingleData(rechargeMoneyInfo, productDetails);
    }

    /**
     * For each payment way, collects the money items and member items whose own pay-type list
     * holds that way's id. The break adds an item only once even if the id repeats. For example,
     * an item with pay types ["1","2"] lands under both way "1" and way "2". Items with no
     * pay-type list are skipped.
     */
    public void processData(RechargeInfo rechargeInfo) {
        for (PayTypeVo payTypeVO : rechargeInfo.getPayWayList()) {
            List<RechargeMoneyInfo> rechargeMoneyList = new ArrayList<>();
            List<RechargeMoneyInfo> rechargeMemberList = new ArrayList<>();

            if (rechargeInfo.getRechargeMoneyList() != null) {
                for (RechargeMoneyInfo moneyInfo : rechargeInfo.getRechargeMoneyList()) {
                    if (moneyInfo.getPayTypeList() != null) {
                        for (PayTypeVo payTypeVo : moneyInfo.getPayTypeList()) {
                            if (TextUtils.equals(payTypeVO.getId(), payTypeVo.getId())) {
                                rechargeMoneyList.add(moneyInfo);
                                break;
                            }
                        }
                    }
                }
            }

            if (rechargeInfo.getMemberPaymentList() != null) {
                for (RechargeMoneyInfo moneyInfo : rechargeInfo.getMemberPaymentList()) {
                    if (moneyInfo.getPayTypeList() != null) {
                        for (PayTypeVo payTypeVo : moneyInfo.getPayTypeList()) {
                            if (TextUtils.equals(payTypeVO.getId(), payTypeVo.getId())) {
                                rechargeMemberList.add(moneyInfo);
                                break;
                            }
                        }
                    }
                }
            }

            payTypeVO.setSkuList(rechargeMoneyList);
            payTypeVO.setMemberSkuList(rechargeMemberList);
        }
    }


    /**
     * Optional chapter context. When set, recharge adds its id, index and name to the purchase
     * source ext.
     */
    private SimpleChapterInfo simpleChapterInfo;

    public void setSimpleChapterInfo(SimpleChapterInfo simpleChapterInfo) {
        this.simpleChapterInfo = simpleChapterInfo;
    }

    /**
     * Sends a purchase report only when a server price is present. The currency is always "USD".
     * The report flag is true only when recharge_report_state is exactly "true". A price that
     * fails to parse is logged and nothing is sent.
     */
    private static void setReport(Map<String, String> msgObj) {
        String orderNum = msgObj.get("recharge_order_num");
        String productId = msgObj.get("recharge_product_id");
        String contReport = msgObj.get("recharge_report_state");
        String contServerPrice = msgObj.get("recharge_server_price");
        if (!TextUtils.isEmpty(contServerPrice)) {
            try {
                AdjustLog.reportPurchase(productId, orderNum, Double.parseDouble(contServerPrice), "USD", TextUtils.equals("true", contReport));
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * Receives each successful user-info response through setValue, including a null body.
     */
    public MutableLiveData<BasicUserInfo> userInfoLiveData = new MutableLiveData<>();

    /**
     * On success, members trigger bus event 10073 before the LiveData update. Errors show a toast
     * only after the first response has arrived.
     */
    public void getUserInfo() {

        RequestApiLib.getInstance().getUserInfo(new BaseObserver<BasicUserInfo>() {
            @Override
            protected void onNetSuccess(BasicUserInfo data) {
                isFirstGetUserInfo = false;
                if (data != null && data.isMember()) {
                    RxBus.getDefault().post(new BusEvent(10073));
                }
                userInfoLiveData.setValue(data);
            }

            @Override
            protected void onNetError(int code, String msg) {
                if (isFirstGetUserInfo == false) {
                    ErrorUtils.errorToast(code, msg,"");
                }
                isFirstGetUserInfo = false;
            }
        });
    }

}
