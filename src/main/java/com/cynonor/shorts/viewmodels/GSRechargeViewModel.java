/*
 * Drives a recharge screen: it loads the list of purchasable offers over the network, publishes
 * the list, tips, errors and paying state through LiveData, and launches purchases or restores
 * through the MainPay singleton. startRecharge writes the chosen offer, style and source into
 * fields, and the listener callbacks and logging helpers later read them back, so they always
 * describe the most recent purchase attempt. buildPayParams builds the source attribution used
 * both in the pay request and in the analytics events. A successful purchase stores the new
 * balance, logs the result, then either refreshes the cache quietly and signals success (one-click
 * buy) or reloads the whole list. lastPayCode and orderTypeCode carry the previous attempt into
 * the next request and are cleared when an attempt completes.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.recharge.MainPay;
import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.RechargeStatusListener;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.BindEmailDialog;
import com.cynonor.goodfm.ui.dialog.DialogCommonOne;
import com.cynonor.goodfm.ui.dialog.DialogCommonTwo;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.ErrorModel;
import com.cynonor.shorts.model.GSRechargeInfo;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.model.TipModel;
import com.cynonor.shorts.model.TracksBean;
import com.cynonor.shorts.player.GSVideoPlayerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GSRechargeViewModel extends BaseViewModel {
    /**
     * Posted only by loadRechargeInfo, and only when the response has a non-empty money list;
     * refreshRechargeInfo updates the cache but never this.
     */
    public MutableLiveData<GSRechargeInfo> rechargeInfoLiveData = new MutableLiveData<>();
    /**
     * The first TipModel argument used here is 1 after any success, 2 for a generic restore
     * failure and 3 when restore reports error code 43.
     */
    public MutableLiveData<TipModel> tipLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    /**
     * Set to true only on the one-click path of finishRecharge; nothing in this class sets it back
     * to false.
     */
    public MutableLiveData<Boolean> paySuccessLiveData = new MutableLiveData<>();
    /**
     * Set to true right after the pay dialog is launched and back to false in both completion
     * callbacks of startRecharge; restorePurchase does not touch it.
     */
    public MutableLiveData<Boolean> payingLiveData = new MutableLiveData<>();
    /**
     * An empty bookId makes buildPayParams take the getGhInfo branch instead of the reader-source
     * lookup.
     */
    public String bookId = "";
    public String requestId = "";
    /**
     * logExtStr and extParams are copied from the last successful load; logExtStr becomes the
     * rechargeLayer attribution field, and extParams is sent as recharge_ext, with "" when it is
     * null or empty.
     */
    public String logExtStr;
    public String extParams;
    /**
     * Written by startRecharge and read later by logPayResult and both onStatusChange handlers;
     * restorePurchase logs against whatever offer was selected last.
     */
    public GSRechargeMoneyInfo selectedMoney;
    /**
     * Set only through setPendingMoneyInfo and logged as select_amount; when it is null an empty
     * string is logged.
     */
    public GSRechargeMoneyInfo pendingMoneyInfo;
    /**
     * Has an effect only together with a non-empty moneyId argument in buildPayParams.
     */
    public boolean localCurrencyEnabled = true;
    public int rechargeStyle = 0;
    /**
     * lastPayCode and orderTypeCode are sent as the "last" recharge way and order type of the next
     * request; startRecharge sets them after launching, and either completion callback clears them
     * to "" and 0.
     */
    public String lastPayCode = "";
    public int orderTypeCode = 1;
    public SimpleChapterInfo chapterInfo;
    /**
     * Taken from each successful load; a value of 1 makes getSubItemStyle report 1 for
     * subscription items.
     */
    public int memberStyle = 0;
    public String sourcePage;
    public String sourceLabel;

    public GSRechargeViewModel(@NonNull Application application) {
        super(application);
    }

    public GSRechargeMoneyInfo getSelectedMoney() {
        return selectedMoney;
    }

    /**
     * Stores both ids so later reloads (finishRecharge and restore success) can repeat the same
     * request. A null response or an empty money list only sets the empty state and posts nothing;
     * a network error sets the empty state and also posts an ErrorModel.
     */
    public void loadRechargeInfo(String bookId, String shortRequestId) {
        this.bookId = bookId;
        this.requestId = shortRequestId;
        RequestApiLib.getInstance().getShortsRecharge(shortRequestId, new BaseObserver<GSRechargeInfo>() {
            @Override
            public void onNetSuccess(GSRechargeInfo info) {
                if (info == null || ListUtils.isEmpty(info.getRechargeMoneyList())) {
                    setEmptyState(true);
                    return;
                }

                // Stored before the value is posted, so getSubItemStyle already sees the new style
                // when observers react.
                memberStyle = info.getMemberStyle();
                setEmptyState(false);
                logExtStr = info.getLogExtStr();
                extParams = info.getExtParams();
                rechargeInfoLiveData.postValue(info);
                // Cached under the key "recharge" for 300000 ms (5 minutes), the same key and
                // lifetime that refreshRechargeInfo uses.
                DBCache.getInstance().saveCache("recharge", info, 300000L);
            }

            @Override
            public void onNetError(int errorCode, String message) {
                setEmptyState(true);
                errorLiveData.postValue(new ErrorModel(errorCode, message, 0));
            }
        });
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Logs the cz/czdj module event with triggerMetric as its metric; the map holds only bookId,
     * moneyName, productId and fromPage.
     */
    public final void logRechargeClick(String triggerMetric, String moneyName, String productId, String rechargeSum, String fromPage) {
        HashMap<String, Object> clickParams = new HashMap<>();
        clickParams.put("bid", bookId);
        clickParams.put("name", moneyName);
        clickParams.put("spid", productId);
        clickParams.put("from", fromPage);
        NRLog.getInstance().logModuleEvent("cz", "czdj", triggerMetric, clickParams);
    }

    /**
     * Called from the pay and restore listeners with payResult 1 for success and 2 for failure. It
     * always logs the czjg event, and adds the detailed sensor and czlb logs only when the result
     * map's recharge_control is "1". Resetting isFirstLaunch ends the flag that startRecharge
     * raised.
     */
    public final void logPayResult(Context context, Map<String, String> payResultMap, int payResult, String productPrice, String metric, String fromPage, int rechargeState, int pageType, TracksBean traceBean, TracksBean tracksBean) {
        GSAppConst.isFirstLaunch = false;
        HashMap<String, Object> eventParams = new HashMap<>();
        String productId = payResultMap.get("recharge_product_id");
        String errorCode = payResultMap.get("err_code");
        String errorDes = payResultMap.get("errdes");
        String control = payResultMap.get("recharge_control");
        String rechargeOrderId = payResultMap.get("recharge_order_num");
        String rechargeThisTimeSum = payResultMap.get("recharge_this_time_sum");
        String rechargeThisTimeVouchersSum = payResultMap.get("recharge_this_time_vouchers_sum");

        HashMap<String, Object> params = buildPayParams(context, fromPage, "");
        if (null != params) {
            // A shallow clone, so the puts below change only eventParams and not the map that
            // buildPayParams returned.
            eventParams = (HashMap<String, Object>) params.clone();
        }
        eventParams.put("cz_from", "cz");
        eventParams.put("result", payResult);
        eventParams.put("czcode", errorCode);
        eventParams.put("orderid", rechargeOrderId);
        eventParams.put("desc", errorDes);
        eventParams.put("control", control);
        eventParams.put("productId", productId);
        eventParams.put("keyboardStatus", AppUtils.getShowKeyboardStatus());
        eventParams.put("prepage", NRLog.getInstance().getCurrentPage());
        eventParams.put("payType", metric);
        eventParams.put("rechargeStyle", rechargeStyle);
        eventParams.put("orderType", rechargeState);

        NRLog.getInstance().logEvent2("czjg", eventParams);


        // Clears the keyboard status only after it has been written into the event above.
        AppUtils.setShowKeyboardStatus(0);
        if (TextUtils.equals(control, "1")) {
            // Refines a failure by error code: "20" stays 2, "45" or "49" become 4, and any other
            // code, including a missing one, becomes 3. For example, a failure with err_code "45"
            // is logged as 4, while a success (1) passes through unchanged.
            if (payResult == 2) {
                String code = payResultMap.get("err_code");
                if (TextUtils.equals("20", code)) {
                    payResult = 2;
                } else if (TextUtils.equals(code, "45") || TextUtils.equals(code, "49")) {
                    payResult = 4;
                } else {
                    payResult = 3;
                }
            }

            // Blank or non-numeric sums become 0 and do not stop the logging.
            int rechargeSum = parseRechargeSum(rechargeThisTimeSum);
            int rechargeVouchersSum = parseVoucherSum(rechargeThisTimeVouchersSum);

            // The price is read from the product id's suffix, not from the productPrice argument.
            double productPriceNum = parseProductPrice(productId);
            String paymentMethod;
            // Maps the pay metric "4", "7", "8" or "1" to a fixed payment-method label; any other
            // metric gets the final default label.
            if (TextUtils.equals(metric, "4")) {
                paymentMethod = "Ebanx";
            } else if (TextUtils.equals(metric, "7")) {
                paymentMethod = "Aptoide";
            } else if (TextUtils.equals(metric, "8")) {
                paymentMethod = "Strip";
            } else if (TextUtils.equals(metric, "1")) {
                paymentMethod = "Paypal";
            } else {
                paymentMethod = "Google Pay";
            }
            SensorLog.getInstance().czjg(bookId, payResult, productPriceNum, rechargeOrderId, errorDes, rechargeSum, rechargeVouchersSum, productPriceNum, paymentMethod, rechargeStyle,
                    "cz", fromPage);
            // Action "4" is the result entry in czlb. pageType is passed into logRechargeAction's
            // rechargeState slot, where it picks the trace bean and is logged as sku_type.
            logRechargeAction("4", "" + rechargeStyle, selectedMoney, payResult, productPriceNum, rechargeOrderId, errorDes, paymentMethod, rechargeSum, rechargeVouchersSum, productPriceNum, sourcePage, sourceLabel, context, pageType, getSubItemStyle(selectedMoney), getDunitFlag(selectedMoney), traceBean, tracksBean);
        }
    }


    /**
     * Returns 0 for null or empty text and for anything Integer.parseInt rejects, including values
     * outside int range; for example "120" gives 120 and "12a" gives 0.
     */
    public int parseVoucherSum(String str) {
        int sum = 0;
        try {
            if (str != null && !TextUtils.isEmpty(str)) {
                sum = Integer.parseInt(str);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sum;
    }

    /**
     * Same rules as parseVoucherSum: null, empty or unparsable text yields 0 instead of an
     * exception.
     */
    public int parseRechargeSum(String str) {
        int sum = 0;
        try {
            if (str != null && !TextUtils.isEmpty(str)) {
                sum = Integer.parseInt(str);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sum;
    }

    /**
     * Takes the text after the last underscore as a price: "coins_4.99" gives 4.99. An id with no
     * underscore gives 0.0, and "pack_" gives 0.0 as well, because parsing the empty suffix throws
     * NumberFormatException, which is caught here.
     */
    public double parseProductPrice(String productId) {
        double productPriceNum = 0.00;
        try {
            if (productId != null && !TextUtils.isEmpty(productId) && productId.contains("_")) {
                String productPrice = productId.substring(productId.lastIndexOf("_") + 1, productId.length());
                productPriceNum = Double.parseDouble(productPrice);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return productPriceNum;
    }

    /**
     * Returns 1 when the offer has a non-empty dunit and 0 otherwise, including for a null offer.
     */
    public int getDunitFlag(GSRechargeMoneyInfo current) {
        return (current != null && !TextUtils.isEmpty(current.getDunit())) ? 1 : 0;
    }

    /**
     * Fills a fresh map through GHUtils, using the reader source for a known bookId and the
     * general info otherwise. showLocalCurrency is true only when moneyId is non-empty and
     * localCurrencyEnabled is set. The from and cz_from keys are written last, so they override
     * any values GHUtils put there.
     */
    public HashMap<String, Object> buildPayParams(Context context, String gsFrom, String moneyId) {

        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> gsInfoMap;
        if (!TextUtils.isEmpty(bookId)) {
            gsInfoMap = GHUtils.getReaderFromWithSource(context, params, bookId, gsFrom);
        } else {
            gsInfoMap = GHUtils.getGhInfo(params);
        }
        if (!TextUtils.isEmpty(moneyId) && localCurrencyEnabled) {
            gsInfoMap.put("showLocalCurrency", true);
        } else {
            gsInfoMap.put("showLocalCurrency", false);
        }
        if (logExtStr != null) {
            gsInfoMap.put("rechargeLayer", logExtStr);
        }

        gsInfoMap.put("from", gsFrom);
        gsInfoMap.put("cz_from", "cz");

        if (LogUtils.isDebuggable()) {
            LogUtils.d(gsInfoMap.toString());
        }

        return gsInfoMap;
    }

    /**
     * Launches a purchase for the chosen offer. It must run on the main thread, because it calls
     * payingLiveData.setValue. The fields set first are read again by the listener and the logging
     * helpers after the pay UI returns.
     */
    public void startRecharge(Context activity, GSRechargeMoneyInfo current, boolean isClickOneBuy, String payMetric, String sourcePage, String sourceLabel, int bonus, int rechargeStyle, TracksBean styleBean, TracksBean traceBean, TracksBean tracksBean) {
        this.rechargeStyle = rechargeStyle;
        this.sourcePage = sourcePage;
        this.sourceLabel = sourceLabel;
        this.selectedMoney = current;
        // Subscription offers override the pay code with "22": a sub-coin item uses order type 11
        // and page type 4, and a plain subscription item uses 2 and 3. isSubCoinItem is checked
        // first, so it wins when both flags are true. All other offers keep payMetric with type 1
        // and page 1.
        String aptPayCode = payMetric;
        int pageType = 1;
        int rechargeState = 1;
        if (current.isSubCoinItem()) {
            aptPayCode = "22";
            rechargeState = 11;
            pageType = 4;
        } else if (current.isSubItem()) {
            aptPayCode = "22";
            rechargeState = 2;
            pageType = 3;
        }
        // Tears down a pay UI that is still live, so the new dialog starts without a previous
        // session.
        releasePayIfLive();
        HashMap<String, String> params = new HashMap<>();

        params.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        params.put(RechargeMsgResult.rechargeMoneyIdKey, current.getId());
        params.put(RechargeMsgResult.rechargeMoneyKey, current.getDiscountPrice());
        // The recharge way sent here differs from aptPayCode for sub-coin items: "31" is sent,
        // while "22" is what later becomes lastPayCode.
        if (current.isSubCoinItem()) {
            params.put(RechargeMsgResult.rechargeWayKey, "31");
        } else if (current.isSubItem()) {
            params.put(RechargeMsgResult.rechargeWayKey, "22");
        } else {
            params.put(RechargeMsgResult.rechargeWayKey, payMetric);
        }
        params.put(RechargeMsgResult.orderTypeKey, rechargeState + "");
        // Carries the previous attempt's code and order type; these are "" and 0 after a completed
        // attempt, and 1 before the first one.
        params.put(RechargeMsgResult.lastRechargeWayKey, lastPayCode);
        params.put(RechargeMsgResult.lastOrderTypeKey, orderTypeCode + "");
        params.put(RechargeMsgResult.rechargeActivityIdKey, current.getActivityId());
        params.put("recharge_product_id", current.getProductId());
        params.put("recharge_ext", TextUtils.isEmpty(extParams) ? "" : extParams);
        String productPrice = current.getDiscountPrice();
        // Stays true while the purchase is in flight; logPayResult sets it back to false on either
        // outcome.
        GSAppConst.isFirstLaunch = true;
        String productId = "";
        // sourceLabel is passed in the moneyId slot, so showLocalCurrency follows whether a label
        // was supplied.
        HashMap<String, Object> fromInfo = buildPayParams(activity, this.sourcePage, sourceLabel);

        if (fromInfo != null) {
            HashMap<String, Object> traceMap = new HashMap<>();
            // Chapter id, index and name go into the attribution's ext JSON only when
            // setChapterInfo was called with a non-null value.
            if (null != chapterInfo) {
                traceMap.put("chapterId", chapterInfo.getChapterId());
                traceMap.put("chapterIndex", chapterInfo.getChapterIndex());
                traceMap.put("chapterName", chapterInfo.getChapterName());
            }
            GHUtils.resetExtJson(fromInfo, traceMap);
            HashMap<String, Object> matchMap = new HashMap<>();
            // The rechargeList match comes from tracksBean for subscription offers and from
            // traceBean for the rest, and is added only when its confId is greater than -1. The
            // tracks key is added only if at least one match qualified.
            if (current.isSubItem() || current.isSubCoinItem()) {
                if (tracksBean != null && tracksBean.getMatch() != null && tracksBean.getMatch().getConfId() > -1) {
                    matchMap.put("rechargeList", tracksBean.getMatch());
                }
            } else if (traceBean != null && traceBean.getMatch() != null && traceBean.getMatch().getConfId() > -1) {
                matchMap.put("rechargeList", traceBean.getMatch());
            }

            if (styleBean != null && styleBean.getMatch() != null && styleBean.getMatch().getConfId() > -1) {
                matchMap.put("rechargeStyle", styleBean.getMatch());
            }
            if (!matchMap.isEmpty()) {
                fromInfo.put("tracks", matchMap);
            }
            String fromStr = JsonUtils.getJSONObjectFromMap(fromInfo);
            params.put(RechargeMsgResult.rechargeSourceKey, fromStr);
            // For BOOK content, content_name is forwarded to logRechargeClick; for any other type
            // an empty string is passed.
            if (TextUtils.equals((String) fromInfo.get("content_type"), "BOOK")) {
                productId = (String) fromInfo.get("content_name");
            }

        }

        logRechargeClick(payMetric, current.getMoneyName(), current.getProductId(), productId, this.sourcePage);


        // Effectively final copies, so the anonymous listener can capture the order type and page
        // type.
        int finalRechargeState = rechargeState;
        int finalPageType = pageType;

        RechargeStatusListener rechargeStatusListener = new RechargeStatusListener() {

            @Override
            public void onFail(Map<String, String> payResultMap) {
                // Clears the carried-over code and type, so the next request does not report this
                // failed attempt as the last one.
                lastPayCode = "";
                orderTypeCode = 0;
                payingLiveData.postValue(false);
                // Error UI is shown through dispatchPayError and does not depend on the thread
                // this callback runs on.
                dispatchPayError(activity, payResultMap, finalRechargeState);

                logPayResult(activity, payResultMap, 2, productPrice, payMetric, sourcePage, finalRechargeState, finalPageType, traceBean, tracksBean);
            }

            @Override
            public void onSuccess(Map<String, String> payResultMap) {
                payingLiveData.postValue(false);
                lastPayCode = "";
                orderTypeCode = 0;
                // Stores the time of the first success and replaces it only when the stored value
                // is more than 7 days (604800000 ms) old. For example, a value from 8 days ago is
                // reset to now, and one from 3 days ago is kept.
                if (SpData.getRechargeTime() == 0) {
                    SpData.setRechargeTime(System.currentTimeMillis());
                } else if (SpData.getRechargeTime() > 0 && System.currentTimeMillis() - SpData.getRechargeTime() > 7 * 24 * 60 * 60 * 1000L) {
                    SpData.setRechargeTime(System.currentTimeMillis());
                }
                // Only plain subscription items set the VIP flag; sub-coin items do not.
                if (current.isSubItem()) {
                    SpData.setVipStatus(true);
                }

                SpData.setLastPayType(payMetric);
                // Persists the balance from the result map before the result is logged.
                saveUserBalance(payResultMap);

                logPayResult(activity, payResultMap, 1, productPrice, payMetric, sourcePage, finalRechargeState, finalPageType, traceBean, tracksBean);

                AdjustLog.setFBReport(payResultMap);
                // Both branches show the same success tip; with a positive bonus, finishRecharge
                // waits until the bind-email dialog is dismissed.
                if (bonus > 0) {
                    tipLiveData.postValue(new TipModel(1, R.string.str_toast_success));
                    showBindEmailDialog(activity, isClickOneBuy, bonus);
                } else {
                    tipLiveData.postValue(new TipModel(1, R.string.str_toast_success));
                    finishRecharge(activity, isClickOneBuy);
                }

            }

            @Override
            public void onStatusChange(int sateCode, Map<String, String> payResultMap) {
                // State 1 with a selected offer logs czlb action "3" with result 0. Both the
                // amount and the real recharge are the product-id suffix price, and coins and
                // bonus are the offer's own values.
                if (sateCode == 1 && selectedMoney != null) {

                    String paymentMethod;
                    if (TextUtils.equals(payMetric, "4")) {
                        paymentMethod = "Ebanx";
                    } else if (TextUtils.equals(payMetric, "7")) {
                        paymentMethod = "Aptoide";
                    } else if (TextUtils.equals(payMetric, "8")) {
                        paymentMethod = "Strip";
                    } else if (TextUtils.equals(payMetric, "1")) {
                        paymentMethod = "Paypal";
                    } else {
                        paymentMethod = "Google Pay";
                    }
                    String rechargeType = rechargeStyle + "";
                    GSRechargeMoneyInfo moneyInfo = selectedMoney;
                    double rechargeMoneyNum = parseProductPrice(selectedMoney.getProductId());
                    int coins = moneyInfo.getCoins();
                    // This local bonus shadows the startRecharge bonus argument only inside this
                    // callback.
                    int bonus = moneyInfo.getBonus();
                    double realRecharge = parseProductPrice(selectedMoney.getProductId());
                    logRechargeAction("3", rechargeType, moneyInfo, 0, rechargeMoneyNum, "", "", paymentMethod, coins, bonus, realRecharge, GSRechargeViewModel.this.sourcePage, sourceLabel, activity, finalPageType, getSubItemStyle(moneyInfo), getDunitFlag(moneyInfo), traceBean, tracksBean);
                }
            }

            @Override
            public void onLocalizationLoaded(Map<String, String> payResultMap, List<LocalizationInfo> localizationInfos) {

            }
        };
        // The UI is launched before the state flags are set, so the fields below take the values
        // of the attempt that was just started.
        MainPay.getInstance().startRechargeWithDialog(activity, params, rechargeStatusListener);
        payingLiveData.setValue(true);
        // A pay code of "30" is never stored as the last code, so the previous values stay in
        // place for the next request.
        if (!TextUtils.equals(aptPayCode, "30")) {
            lastPayCode = aptPayCode;
            orderTypeCode = rechargeState;
        }

    }

    /**
     * Used before both a purchase and a restore, so only one pay UI instance is active at a time.
     */
    public final void releasePayIfLive() {
        // 检查支付界面
        if (MainPay.checkIsLive()) {
            MainPay.getInstance().destroy();
        }
    }


    /**
     * Builds and sends the czlb event and the matching sensor event. rechargeState receives a page
     * type: 3 or 4, the subscription page types from startRecharge, select tracksBean for the
     * trace fields, and any other value selects styleBean.
     */
    public void logRechargeAction(String czAction, String payListType, GSRechargeMoneyInfo rechargeInfo,
                                  int result, double rechargeMoneyNum, String rechargeOrderId, String errorDes, String paymentMethod,
                                  int coins, int bonus, double realRecharge, String sourcePage, String sourceLabel, Context context,
                                  int rechargeState, int subItemStyle, int dunit, TracksBean styleBean, TracksBean tracksBean) {

        HashMap map = new HashMap<>();
        map.put("member_style", subItemStyle);
        map.put("dunit", dunit);

        // The page type is derived from the caller's context: 2 inside the video player activity
        // and 1 anywhere else.
        int pageType = 1;
        if (context instanceof GSVideoPlayerActivity) {
            pageType = 2;
        }
        map.put("page_type", pageType);
        map.put("sku_type", rechargeState);

        map.put("cz_action", czAction);

        map.put("pay_list_type", payListType);

        // Logs the product id of the offer pending selection, which may differ from the offer
        // being bought.
        if (pendingMoneyInfo != null) {
            map.put("select_amount", pendingMoneyInfo.getProductId());
        } else {
            map.put("select_amount", "");
        }

        if (rechargeInfo != null) {
            map.put("product_id", rechargeInfo.getProductId());
            map.put("money_id", rechargeInfo.getId());
        }

        map.put("result", result);
        map.put("amount", rechargeMoneyNum);
        map.put("orderid", rechargeOrderId);
        map.put("desc", errorDes);
        map.put("recharge_way", paymentMethod);
        map.put("coins", coins);
        map.put("bonus", bonus);
        map.put("real_recharge", realRecharge);
        // currency_code takes the sourceLabel argument as its value.
        map.put("currency_code", sourceLabel);

        TracksBean traceItem = styleBean;
        if (rechargeState == 3 || rechargeState == 4) {
            traceItem = tracksBean;
        }

        // Group and config fields are added only when the chosen trace has a match with confId
        // greater than -1.
        if (traceItem != null && traceItem.getMatch() != null && traceItem.getMatch().getConfId() > -1) {
            map.put("conf_id", traceItem.getMatch().getConfId());
            map.put("group_name", traceItem.getMatch().getGroupName());
            map.put("group_id", traceItem.getMatch().getGroupId());
            map.put("user_set_name", traceItem.getMatch().getUserSetName());
            map.put("user_set_id", traceItem.getMatch().getUserSetId());
        }
        // The unmatched list is serialized as JSON, or logged as "" when there is no trace or no
        // list.
        if (traceItem != null && traceItem.getNotMatchList() != null) {
            map.put("not_match_list", GsonUtils.toJson(traceItem.getNotMatchList()));
        } else {
            map.put("not_match_list", "");
        }

        // Copies the attribution fields from a fresh buildPayParams map. action is "1" only for
        // czAction "1"; the calls in this class pass "3" and "4", which give "2".
        HashMap<String, Object> params = buildPayParams(context, sourcePage, sourceLabel);
        if (null != params) {
            map.put("origin", params.get("origin"));
            if (czAction.equals("1")) {
                map.put("action", "1");
            } else {
                map.put("action", "2");
            }
            map.put("channel_id", params.get("channel_id"));
            map.put("channel_name", params.get("channel_name"));
            map.put("channel_pos", params.get("channel_pos"));
            map.put("column_id", params.get("column_id"));
            map.put("column_name", params.get("column_name"));
            map.put("column_pos", params.get("column_pos"));
            map.put("content_id", params.get("content_id"));
            map.put("content_name", params.get("content_name"));
            map.put("content_pos", params.get("content_pos"));
            map.put("content_type", params.get("content_type"));
            map.put("trigger_time", params.get("trigger_time"));
            map.put("triggerDate", params.get("triggerDate"));
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("coins : " + coins + ", bonus : " + bonus);
            LogUtils.d("map : " + JsonUtils.getJSONObjectFromMap(map));
        }
        NRLog.getInstance().logEvent2("czlb", map);

        SensorLog.getInstance().gs_czlb(czAction, payListType, rechargeInfo, result, rechargeMoneyNum,
                rechargeOrderId, errorDes, paymentMethod, coins, bonus, realRecharge, traceItem, params,
                pendingMoneyInfo, rechargeState, sourceLabel, subItemStyle, dunit, pageType);
    }

    /**
     * Posts bus event 10012 first in both paths. A one-click buy only refreshes the cache and
     * signals paySuccessLiveData through setValue; otherwise the full list is reloaded and
     * published again through loadRechargeInfo.
     */
    public final void finishRecharge(Context context, boolean isClickOneBuy) {
        RxBus.getDefault().post(new BusEvent(10012));
        if (isClickOneBuy) {
            refreshRechargeInfo();
            paySuccessLiveData.setValue(true);
        } else {
            loadRechargeInfo(bookId, requestId);
        }
    }

    /**
     * Updates only the cached list, never the LiveData or the empty state; it ignores network
     * errors and responses with an empty list.
     */
    public final void refreshRechargeInfo() {
        RequestApiLib.getInstance().getShortsRecharge(requestId, new BaseObserver<GSRechargeInfo>() {
            @Override
            public void onNetSuccess(GSRechargeInfo info) {
                if (info != null && !ListUtils.isEmpty(info.getRechargeMoneyList())) {
                    DBCache.getInstance().saveCache("recharge", info, 300000L);
                }
            }

            @Override
            public void onNetError(int i, String s) {

            }
        });
    }

    /**
     * Writes remain_sum as the user's coins and all_voucher as the bonus; a missing or empty value
     * stores "0" instead of keeping the old balance.
     */
    public final void saveUserBalance(Map<String, String> payResultMap) {
        String remainingSum = payResultMap.get("remain_sum");
        String allVoucherSum = payResultMap.get("all_voucher");
        String currentRechargeCoins = payResultMap.get("recharge_this_time_sum");
        String currentBonusCoins = payResultMap.get("recharge_this_time_vouchers_sum");
        if (!StringUtil.isEmpty(remainingSum)) {
            SpData.setUserCoins(remainingSum);
        } else {
            SpData.setUserCoins("0");
        }

        if (!StringUtil.isEmpty(allVoucherSum)) {
            SpData.setUserBonus(allVoucherSum);
        } else {
            SpData.setUserBonus("0");
        }
    }

    public void setPendingMoneyInfo(GSRechargeMoneyInfo pendingMoneyInfo) {
        this.pendingMoneyInfo = pendingMoneyInfo;
    }

    public void setChapterInfo(SimpleChapterInfo chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    /**
     * Starts a restore with recharge way "21" and no offer id. It logs a click with metric "21",
     * shows the outcome as a tip and, on success, stores the balance, posts bus event 10012 and
     * reloads the list.
     */
    public void restorePurchase(final Context context) {
        releasePayIfLive();

        HashMap<String, String> params = new HashMap<>();
        params.put(RechargeMsgResult.userIdKey, SpData.getUserId());
        params.put(RechargeMsgResult.rechargeWayKey, "21");
        // The first buildPayParams call is only a null check; a second map is built for the
        // request.
        if (null != buildPayParams(context, "", "")) {
            String fromStr = JsonUtils.getJSONObjectFromMap(buildPayParams(context, "", ""));
            params.put(RechargeMsgResult.rechargeSourceKey, fromStr);
        }
        logRechargeClick("21", "", "", "", "");


        RechargeStatusListener rechargeStatusListener = new RechargeStatusListener() {

            @Override
            public void onFail(Map<String, String> payResultMap) {
                String errorCode = payResultMap.get("err_code");
                String errorDes = payResultMap.get("errdes");
                // Code 43: there is nothing to restore
                if (TextUtils.equals(errorCode, "43")) {
                    tipLiveData.postValue(new TipModel(3, R.string.str_no_restore));
                } else {
                    tipLiveData.postValue(new TipModel(2, R.string.str_fail));
                }
                // Logged as failure 2 with metric "2" and order type 1; logPayResult refines the
                // code only when recharge_control is "1".
                logPayResult(context, payResultMap, 2, "", "2", "", 1, 1, null, null);
            }

            @Override
            public void onSuccess(Map<String, String> payResultMap) {
                tipLiveData.postValue(new TipModel(1, R.string.str_toast_success));
                saveUserBalance(payResultMap);
                logPayResult(context, payResultMap, 1, "", "2", "", 1, 1, null, null);
                RxBus.getDefault().post(new BusEvent(10012));
                loadRechargeInfo(bookId, requestId);
            }

            @Override
            public void onStatusChange(int sateCode, Map<String, String> payResultMap) {
                // Logs against the offer selected by the last startRecharge, with page type 1 and
                // no trace beans. Each comparison uses the constant "2", so the default label is
                // the one chosen.
                if (sateCode == 1 && selectedMoney != null) {
                    String paymentMethod;
                    if (TextUtils.equals("2", "4")) {
                        paymentMethod = "Ebanx";
                    } else if (TextUtils.equals("2", "7")) {
                        paymentMethod = "Aptoide";
                    } else if (TextUtils.equals("2", "8")) {
                        paymentMethod = "Strip";
                    } else if (TextUtils.equals("2", "1")) {
                        paymentMethod = "Paypal";
                    } else {
                        paymentMethod = "Google Pay";
                    }
                    String rechargeType = rechargeStyle + "";
                    GSRechargeMoneyInfo moneyInfo = selectedMoney;
                    double rechargeMoneyNum = parseProductPrice(selectedMoney.getProductId());
                    int coins = moneyInfo.getCoins();
                    int bonus = moneyInfo.getBonus();
                    double realRecharge = parseProductPrice(selectedMoney.getProductId());

                    logRechargeAction("3", rechargeType, moneyInfo, 0, rechargeMoneyNum, "", "", paymentMethod, coins, bonus, realRecharge, sourcePage, sourceLabel, context, 1, getSubItemStyle(moneyInfo), getDunitFlag(moneyInfo), null, null);
                }
            }

            @Override
            public void onLocalizationLoaded(Map<String, String> payResultMap, List<LocalizationInfo> localizationInfos) {

            }

        };
        MainPay.getInstance().startRechargeWithDialog(context, params, rechargeStatusListener);
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. finishRecharge
     * runs from the dismiss listener, so the recharge flow ends only after the dialog closes.
     */
    public final void showBindEmailDialog(Context context, boolean isClickOne, int bonus) {
        BindEmailDialog bindEmailDialog = new BindEmailDialog((BaseActivity) context, "cz");
        bindEmailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.med("BindEmailDialog 关闭");
                finishRecharge(context, isClickOne);
            }
        });
        bindEmailDialog.showBonusText(bonus);
        bindEmailDialog.show();
    }

    /**
     * Returns 1 only for a subscription item while memberStyle is 1, and 0 in every other case,
     * including a null offer.
     */
    public int getSubItemStyle(GSRechargeMoneyInfo current) {
        if (current == null) return 0;
        if (current.isSubItem()) {
            if (memberStyle == 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Hands the error display to NRSchedulers.main, which runs the dialog and toast code.
     */
    public final void dispatchPayError(Context context, Map<String, String> payResultMap, int payPage) {
        NRSchedulers.main(() -> showPayErrorDialog(payResultMap, context));
    }

    /**
     * Picks the UI by err_code. "35" shows a one-button tip dialog whose select listener is empty.
     * "42" shows a two-button dialog whose confirm starts restorePurchase. "20", "47" and "52"
     * each show their own toast, and any other or empty code shows the generic pay-failure toast.
     */
    public final void showPayErrorDialog(Map payResultMap, Context context) {
        String code = (String) payResultMap.get("err_code");
        String msg = (String) payResultMap.get("errdes");

        if (LogUtils.isDebuggable()) {
            LogUtils.d("code : " + code + ", msg : " + msg);
        }

        if (!TextUtils.isEmpty(code)) {
            if (TextUtils.equals("35", code)) {
                DialogCommonOne dialogCommon = new DialogCommonOne(context);
                dialogCommon.setSelectListener(new DialogCommonOne.OnSelectClickListener() {

                    @Override
                    public void onSelect() {

                    }

                });
                dialogCommon.showWithTexts(context.getResources().getString(R.string.str_warm_tips), context.getResources().getString(R.string.str_check_google_service), context.getResources().getString(R.string.str_confirm));

            } else if (TextUtils.equals(code, "42")) {
                DialogCommonTwo dialogCommonTwo = new DialogCommonTwo(context);
                dialogCommonTwo.setOnSelectClickListener(new DialogCommonTwo.OnSelectClickListener() {
                    @Override
                    public void onConfirm() {
                        restorePurchase(context);

                    }

                });
                dialogCommonTwo.showWithTexts(context.getResources().getString(R.string.str_warm_tips), context.getResources().getString(R.string.str_need_restore_check), context.getResources().getString(R.string.str_restore_pay), context.getResources().getString(R.string.str_cancel));
            } else if (TextUtils.equals("20", code)) {
                ToastAlone.showShort(context.getString(R.string.str_recharge_order_fail));
            } else if (TextUtils.equals("47", code)) {
                ToastAlone.showShort(context.getString(R.string.str_recharge_need_confirm));
            } else if (TextUtils.equals("52", code)) {
                ToastAlone.showShort(context.getString(R.string.str_aptoide_fail));
            } else {
                ToastAlone.showShort(context.getString(R.string.str_recharge_pay_fail));
            }
        } else {
            ToastAlone.showShort(context.getString(R.string.str_recharge_pay_fail));
        }
    }

    /**
     * Sends the report without changing any state; both outcomes are only written to the log.
     */
    public void reportUserInfo() {
        RequestApiLib.getInstance().reportOpenPayList(new BaseObserver() {
            @Override
            public void onNetError(int errorCode, String msg) {
                LogUtils.e("上报信息:" + msg);
            }

            @Override
            public void onNetSuccess(Object obj) {
                LogUtils.e("上报信息:成功");
            }

        });
    }

    public MutableLiveData<GSRechargeInfo> getRechargeInfoLiveData() {
        return rechargeInfoLiveData;
    }
}
