/*
 * Drives one recharge. startPay reads the pay type and ids from params and builds the matching
 * BasePayHelper with its own PayListener. It then starts that helper with startPay or onProgress,
 * or leaves the Google Play types to act from their listener's onReady. Every listener writes
 * progress into params under recharge_status and hands final results to handlePayError.
 * handlePayError maps each result to a handleResult code or to a retry dialog for error 20.
 * handleResult fills the map given to RechargeStatusListener and then calls MainListener.onFinish.
 * Retry dialogs are shown on the main thread; confirming releases the current helper and runs
 * startPay again with the same params.
 */
package com.lanbefen.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.constant.RechargeStatusType;
import com.lib.recharge.constant.RechargeWayUtils;
import com.lib.recharge.listener.MainListener;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.listener.RechargeStatusListener;
import com.lib.recharge.ui.RetryDialog;
import com.lib.recharge.utils.DataFormatUtils;
import com.lib.recharge.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Class RechargeManager
 * @Description 充值主流程
 */
public final class RechargeManager {

    /**
     * The helper for the current attempt. It is assigned inside startPay and cleared by cancelPay.
     * The Google Play listeners check it for null in onReady and report error 48 if it is missing.
     */
    public BasePayHelper payHelper = null;
    public Context context;
    /**
     * Request parameters. startPay reads them, and every listener also writes the latest progress
     * into them under recharge_status.
     */
    public HashMap<String, String> params;
    public MainListener mainListener;
    public RechargeStatusListener statusListener;
    /**
     * Set from rechargeWayKey on each startPay and copied into every onFail and onSuccess map.
     */
    public String payType = "";
    /**
     * Reported as recharge_control in the fail and success maps. It is 1 for most types and 2 for
     * "21", "23" and "25". The "200" branch does not set it, so it keeps its earlier value.
     */
    public int rechargeControl = 1;
    public String productId;
    /**
     * Bound to the main looper so that showRetryDialog can move to the UI thread from any calling
     * thread.
     */
    public Handler mainHandler;
    /**
     * Read only by the "200" branch's onReady; the short constructor leaves it null.
     */
    public List<String> productIds;
    /**
     * Passed to the product queries of the "200" branch and to DataFormatUtils in handleResult
     * case 3.
     */
    public String productType;

    /**
     * Delegates with null productIds and productType. The "200" pay type loops over productIds, so
     * it needs the longer constructor.
     */
    public RechargeManager(Context context, HashMap<String, String> params, MainListener mainListener, RechargeStatusListener statusListener) {
        this(context, params, null, mainListener, statusListener, null);
    }

    public RechargeManager(Context context, HashMap<String, String> params, List<String> productIds, MainListener mainListener, RechargeStatusListener statusListener, String productType) {
        this.context = context;
        this.params = params;
        this.productIds = productIds;
        this.mainListener = mainListener;
        this.statusListener = statusListener;
        this.productType = productType;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each call reads params again, so a retry uses whatever they hold at that moment, including
     * the recharge_status written during the last attempt.
     */
    public void startPay() {
        ResultInfo result;
        // A null map fails at once through handleResult(1) with error 23.
        if ((params == null)) {
            result = new ResultInfo<>();
            result.error(23, context.getString(R.string.str_param_no_null));
        } else {
            payType = params.get(RechargeMsgResult.rechargeWayKey);
            final String userId = params.get(RechargeMsgResult.userIdKey);
            final String rechargeMoneyId = params.get(RechargeMsgResult.rechargeMoneyIdKey);
            productId = params.get("recharge_product_id");

            final String googlePayLoad = params.get("recharge_pay_load");
            final String ebanxExt = params.get("recharge_ext");
            final String rechargeArg = params.get("recharge_paypal_arg");

            // orderType defaults to 1. A missing, empty or non-numeric value leaves it at 1: "abc"
            // throws and is ignored, while "3" gives 3.
            int orderType = 1;
            String orderTypeStr = params.get(RechargeMsgResult.orderTypeKey);
            try {
                if (!TextUtils.isEmpty(orderTypeStr)) {
                    orderType = Integer.parseInt(orderTypeStr);
                }
            } catch (Exception e) {
            }
            // An empty or missing pay type fails with error 23, just like an unknown one at the
            // end of the chain.
            if (TextUtils.isEmpty(payType)) {
                result = new ResultInfo<>();
                result.error(23, "payType error");
            } else if (TextUtils.equals(payType, "2")
                    || TextUtils.equals(payType, "22")
                    || TextUtils.equals(payType, "24")
                    || TextUtils.equals(payType, "300")
                    || TextUtils.equals(payType, "400")
                    || TextUtils.equals(payType, "26")
                    || TextUtils.equals(payType, "27")
                    || TextUtils.equals(payType, "28")
                    || TextUtils.equals(payType, "29")
                    || TextUtils.equals(payType, "31")
                    || TextUtils.equals(payType, "32")) {
                //google pay
                try {
                    // This list runs with recharge_control 1 and always passes "2" as the helper's
                    // pay type, whatever code came in. Only "22" sets the subscription flag.
                    rechargeControl = 1;
                    boolean inAppSubs = TextUtils.equals(payType, "22");
                    // No start call follows the constructor: this listener starts the purchase
                    // from onReady by calling startPay with the same ids and params.
                    payHelper = new GooglePayHelper(
                            (Activity) context,
                            "2",
                            rechargeControl,
                            productId,
                            orderType,
                            userId,
                            googlePayLoad,
                            ebanxExt,
                            inAppSubs,
                            new PayListener() {
                                @Override
                                public void onReady() {
                                    if (payHelper == null) {
                                        ResultInfo resultInfo = new ResultInfo<>();
                                        resultInfo.error(48, "BasePay is null");
                                        handleResult(1, resultInfo);
                                    } else {
                                        payHelper.startPay(rechargeMoneyId, params);
                                    }
                                }

                                @Override
                                public void onStatus(int progress) {
                                    // Every status is recorded in params, but handleResult(2)
                                    // returns at once, so progress ends nothing. Only status 1 is
                                    // forwarded to statusListener.
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                    if (statusListener != null && progress == 1) {
                                        statusListener.onStatus(1, null);
                                    }
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    // handlePayError always returns true, so this listener reports
                                    // every result as handled.
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    return;
                } catch (Exception e) {
                    // Any exception while building the helper, such as a context that fails the
                    // Activity cast, becomes a retry prompt instead of a result.
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "21")
                    || TextUtils.equals(payType, "23")
                    || TextUtils.equals(payType, "25")
                    || TextUtils.equals(payType, "26")) {
                try {
                    // Here rechargeControl is 2 and the incoming payType is passed to the helper
                    // unchanged; only "23" sets the subscription flag.
                    rechargeControl = 2;
                    boolean subs = TextUtils.equals(payType, "23");
                    payHelper = new GooglePayHelper(
                            (Activity) context,
                            payType,
                            rechargeControl,
                            productId,
                            orderType,
                            userId,
                            googlePayLoad,
                            ebanxExt,
                            subs,
                            new PayListener() {
                                @Override
                                public void onReady() {
                                    if (payHelper == null) {
                                        ResultInfo resultInfo = new ResultInfo<>();
                                        resultInfo.error(48, "BasePay is null");
                                        handleResult(1, resultInfo);
                                    } else {
                                        // On ready this listener calls the helper's onCancel, not
                                        // startPay.
                                        payHelper.onCancel();
                                    }
                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    // Unlike the first Google list, no status is forwarded to
                                    // statusListener here.
                                    handleResult(2, null);
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "4")) {
                try {
                    rechargeControl = 1;
                    // The Ebanx, Aptoide, Strip and PayerMax helpers are started right after
                    // construction with startPay, and their onReady is left empty.
                    payHelper = new EbanxPayHelper(
                            (Activity) context,
                            payType,
                            1,
                            ebanxExt,
                            new PayListener() {
                                @Override
                                public void onReady() {

                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                    if (statusListener != null && progress == 1) {
                                        statusListener.onStatus(1, null);
                                    }
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    payHelper.startPay(rechargeMoneyId, params);
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "7")) {
                try {
                    rechargeControl = 1;
                    payHelper = new AptoidePayHelper(
                            (Activity) context,
                            payType,
                            1,
                            ebanxExt,
                            new PayListener() {
                                @Override
                                public void onReady() {

                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                    if (statusListener != null && progress == 1) {
                                        statusListener.onStatus(1, null);
                                    }
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    payHelper.startPay(rechargeMoneyId, params);
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "8")) {
                try {
                    rechargeControl = 1;
                    payHelper = new StripPayHelper(
                            (Activity) context,
                            payType,
                            1,
                            ebanxExt,
                            new PayListener() {
                                @Override
                                public void onReady() { }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                    if (statusListener != null && progress == 1) {
                                        statusListener.onStatus(1, null);
                                    }
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    payHelper.startPay(rechargeMoneyId, params);
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "1")) {
                try {
                    rechargeControl = 1;
                    payHelper = new PayPayHelper(
                            (Activity) context,
                            payType,
                            1,
                            ebanxExt,
                            new PayListener() {
                                @Override
                                public void onReady() {

                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                    if (statusListener != null && progress == 1) {
                                        statusListener.onStatus(1, null);
                                    }
                                    // Statuses 7 and 8 come from PayPayHelper.onProgress: 7 sends
                                    // PP_ORDER_TIPS and 8 sends PP_DISMISS_TIPS to
                                    // mainListener.onTip.
                                    if (progress == 7) {
                                        sendTip("PP_ORDER_TIPS");
                                    } else if (progress == 8) {
                                        sendTip("PP_DISMISS_TIPS");
                                    }
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    // This helper is started with onProgress and recharge_paypal_arg, because its
                    // startPay is empty.
                    payHelper.onProgress(rechargeMoneyId, rechargeArg, params);
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (RechargeWayUtils.isPayerMax(payType) || RechargeWayUtils.isWaffo(payType)) {
                try {
                    rechargeControl = 1;
                    payHelper = new PayerMaxPayHelper(
                            (Activity) context,
                            payType,
                            1,
                            ebanxExt,
                            new PayListener() {
                                @Override
                                public void onReady() {

                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                    if (statusListener != null && progress == 1) {
                                        statusListener.onStatus(1, null);
                                    }
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    payHelper.startPay(rechargeMoneyId, params);
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "200")) {
                try {
                    boolean subs = TextUtils.equals(payType, "23");
                    // rechargeControl is not set in this branch, and orderType is fixed at 1
                    // instead of the parsed value.
                    payHelper = new GooglePayHelper(
                            (Activity) context,
                            payType,
                            rechargeControl,
                            productId,
                            1,
                            userId,
                            googlePayLoad,
                            ebanxExt,
                            subs,
                            new PayListener() {
                                @Override
                                public void onReady() {
                                    if (payHelper == null) {
                                        ResultInfo resultInfo = new ResultInfo<>();
                                        resultInfo.error(48, "BasePay is null");
                                        handleResult(1, resultInfo);
                                        return;
                                    }
                                    // Each id in productIds becomes one Google Play product of
                                    // productType, and the list goes to the helper's onResult
                                    // instead of starting a purchase. An empty productIds gives an
                                    // empty list.
                                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                                    for (String en : productIds) {
                                        QueryProductDetailsParams.Product product =
                                                QueryProductDetailsParams.Product.newBuilder()
                                                        .setProductId(en)
                                                        .setProductType(productType)
                                                        .build();
                                        productList.add(product);
                                    }
                                    payHelper.onResult(productList);
                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else if (TextUtils.equals(payType, "30")) {
                try {
                    rechargeControl = 1;
                    boolean subs = TextUtils.equals(payType, "23");
                    payHelper = new GooglePayHelper(
                            (Activity) context,
                            payType,
                            rechargeControl,
                            productId,
                            orderType,
                            userId,
                            googlePayLoad,
                            ebanxExt,
                            subs,
                            new PayListener() {
                                @Override
                                public void onReady() {
                                    // For "30", onReady only reports a missing helper; nothing in
                                    // this listener starts a purchase.
                                    if (payHelper == null) {
                                        ResultInfo resultInfo = new ResultInfo<>();
                                        resultInfo.error(48, "BasePay is null");
                                        handleResult(1, resultInfo);
                                    }
                                }

                                @Override
                                public void onStatus(int progress) {
                                    params.put("recharge_status", String.valueOf(progress));
                                    handleResult(2, null);
                                }

                                @Override
                                public boolean onPayResult(ResultInfo result) {
                                    return handlePayError(RechargeManager.this, result);
                                }
                            });
                    return;
                } catch (Exception e) {
                    promptRetry();
                    return;
                }
            } else {
                result = new ResultInfo<>();
                result.error(23, "payType error");
            }
        }
        // Only the error branches reach this line. Every helper branch returns early, so its
        // outcome arrives later through its listener.
        handleResult(1, result);
    }

    /**
     * Maps a helper's result. Type 0 with data succeeds only when NotifyInfo.result is "1", and
     * otherwise gives code 1. Type 54 with data gives code 3, 53 gives code 4, and 20 opens a
     * retry dialog. Everything else gives code 1; for example, 54 with null data falls to the last
     * else. A null result becomes error 23.
     */
    public static boolean handlePayError(RechargeManager manager, ResultInfo result) {
        if (result != null) {
            if (result.getErrorType() == 0 && result.getData() != null) {// pay success
                if (TextUtils.equals("1", ((NotifyInfo) result.getData()).result)) {
                    manager.handleResult(0, result);
                } else {
                    manager.handleResult(1, result);
                }
            } else if (54 == result.getErrorType() && result.getData() != null) {
                manager.handleResult(3, result);
            } else if (53 == result.getErrorType()) {
                manager.handleResult(4, result);
            } else if (20 == result.getErrorType()) {
                // order failed, offer a retry
                manager.showRetryDialog(manager.context.getString(R.string.str_fail_retey), new RetryCallback(manager, result));
            } else {
                manager.handleResult(1, result);
            }
        } else {
            result = new ResultInfo<>();
            result.error(23, "Fail");
            manager.handleResult(1, result);
        }
        return true;
    }

    /**
     * Code 0 calls onSuccess, 1 calls onFail, and 3 and 4 call onInterrupt. Code 2 and any
     * unlisted code return without telling anyone, which is how progress updates pass through.
     * Every reported outcome ends with one notifyClosed call.
     */
    public void handleResult(int resultCode, ResultInfo result) {
        HashMap<String, String> rechargeMap = new HashMap<>();
        List infoList = null;
        switch (resultCode) {
            case 1:
                int errCode;
                if (result != null) {
                    errCode = result.getErrorType();
                } else {
                    // With no result at all, the failure is reported as error 23.
                    errCode = 23;
                }
                String errDes = RechargeStatusType.getErrDes(context, errCode);
                if (result != null) {
                    // For errors 38, 46 and 33, the helper's own text replaces the generic
                    // description from RechargeStatusType.
                    if (errCode == 38
                            || errCode == 46
                            || errCode == 33) {
                        errDes = result.getErrorDesc();
                    }
                }
                // An empty description is left out of the map, not stored as an empty string.
                if (!TextUtils.isEmpty(errDes)) {
                    rechargeMap.put("errdes", errDes);
                }
                rechargeMap.put("recharge_product_id", productId);
                rechargeMap.put("err_code", String.valueOf(errCode));
                rechargeMap.put("recharge_control", rechargeControl + "");
                rechargeMap.put(RechargeMsgResult.rechargeWayKey, payType);
                // statusListener is called without a null check here and in the other reporting
                // cases, so it must be set for codes 0, 1, 3 and 4.
                statusListener.onFail(rechargeMap);
                break;
            case 0:
                // result must be non-null for code 0; handlePayError sends code 0 only with
                // non-null NotifyInfo data.
                NotifyInfo notifyInfo = (NotifyInfo) result.getData();
                if (notifyInfo != null) {
                    rechargeMap.put("recharge_product_id", notifyInfo.productId);
                    rechargeMap.put("recharge_order_num", notifyInfo.orderId);
                    rechargeMap.put("remain_sum", notifyInfo.allCoins + "");
                    rechargeMap.put("all_voucher", notifyInfo.allBonus + "");
                    rechargeMap.put("recharge_this_time_sum", notifyInfo.coins + "");
                    rechargeMap.put("recharge_this_time_vouchers_sum", notifyInfo.bonus + "");
                    rechargeMap.put("recharge_report_state", notifyInfo.needReport + "");
                    rechargeMap.put("recharge_server_price", notifyInfo.discountPrice);
                    HashMap<String, Object> rechargePayload = notifyInfo.rechargePayload;
                    if (rechargePayload != null) {
                        // The server payload map is passed on as one JSON string.
                        rechargeMap.put("recharge_return_payload", JsonUtils.toJson(rechargePayload));
                    }
                }
                rechargeMap.put("err_code", "0");// recharge success
                rechargeMap.put("recharge_control", rechargeControl + "");
                rechargeMap.put(RechargeMsgResult.rechargeWayKey, payType);
                // On success, the helper's message, such as the str_success text, still goes out
                // under errdes.
                String message = result.getErrorDesc();
                if (!TextUtils.isEmpty(message)) {
                    rechargeMap.put("errdes", message);
                }
                statusListener.onSuccess(rechargeMap);
                break;
            case 2:
            default:
                return;
            // Case 4 writes err_code 53 with the description looked up for 54, then calls
            // notifyClosed itself and returns, so onFinish still runs only once.
            case 4:
                String errorCancel = RechargeStatusType.getErrDes(context, 54);
                rechargeMap.put("err_code", "53");
                rechargeMap.put("errdes", errorCancel);
                statusListener.onInterrupt(rechargeMap, infoList);
                notifyClosed();
                return;
            case 3:
                // For payType "10-2" no localization is built and onInterrupt gets a null list;
                // otherwise the result data must be a List.
                if (!TextUtils.equals(payType, "10-2")) {
                    infoList = DataFormatUtils.getGoogleLocalization((List) result.getData(), productType);
                }
                String errorUnConfirm = RechargeStatusType.getErrDes(context, 54);
                rechargeMap.put("errdes", errorUnConfirm);
                rechargeMap.put("err_code", "54");
                statusListener.onInterrupt(rechargeMap, infoList);
                break;
        }
        // Reached by codes 0, 1 and 3 after their listener call.
        notifyClosed();
    }

    /**
     * Used when building a helper throws. Retry runs startPay again with the same params, while
     * cancel reports error 23 as a failure.
     */
    public void promptRetry() {
        showRetryDialog(context.getString(R.string.str_yichang_retry), new RetryListener2() {
            @Override
            public void onRetry() {
                startPay();
            }

            @Override
            public void onCancel() {
                ResultInfo result = new ResultInfo<>();
                result.error(23, "重试取消");
                handleResult(1, result);
            }
        });
    }

    /**
     * mainListener may be null; in that case closing is silently skipped.
     */
    public void notifyClosed() {
        if (mainListener != null) {
            mainListener.onFinish();
        }
    }

    public void sendTip(String tip) {
        mainListener.onTip(tip);
    }

    /**
     * A call from another thread is posted to the main looper and enters this method again, so the
     * dialog is always created on the main thread.
     */
    public void showRetryDialog(final String tip, final RetryListener2 listener) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showRetryDialog(tip, listener);
                }
            });
        } else {
            RetryDialog retryDialog = new RetryDialog(context);
            retryDialog.setOnCheckListener(new RetryDialog.OnCheckListener() {
                @Override
                public void onConfirm() {
                    // The current helper is released and dropped before the retry, so startPay
                    // builds a new one.
                    cancelPay();
                    listener.onRetry();
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }
            });
            // Outside touches do not dismiss the dialog.
            retryDialog.setCanceledOnTouchOutside(false);
            retryDialog.showTips(tip, context.getString(R.string.str_warm_tips_aar));
        }
    }

    /**
     * Null-safe: a second call, or a call before any helper exists, does nothing.
     */
    public void cancelPay() {
        if (payHelper != null) {
            payHelper.release();
            payHelper = null;
        }
    }

    /**
     * Answer from the retry dialog. promptRetry implements it inline, and RetryCallback implements
     * it for error 20.
     */
    public interface RetryListener2 {
        void onRetry();

        void onCancel();
    }

}
