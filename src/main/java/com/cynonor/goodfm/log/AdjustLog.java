/*
 * Forwards app analytics events to two SDKs. AppsFlyer events go through AppsFlyerLib with the
 * application from Global, and Facebook events go through one AppEventsLogger that getFbLogger
 * creates on first use and then reuses. Purchases take two routes. reportPurchase logs the
 * AppsFlyer purchase and SensorLog reports, and records the money id in SpData so a repeat is
 * skipped. setFBReport parses server recharge fields for logFBPurchase, which logs to Facebook
 * only when the payload enables it. logReadChapterEvent sends a Facebook read event and, for known
 * visitor codes, an AppsFlyer event as well.
 */
package com.cynonor.goodfm.log;

import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AdjustLog {

    /**
     * Shared Facebook logger; read it through getFbLogger, which fills it on first use.
     */
    public static AppEventsLogger fbLogger;

    /**
     * Creates the logger from the application on the first call and returns the same instance
     * afterwards.
     */
    public static AppEventsLogger getFbLogger(){
        if (fbLogger == null) {
            synchronized (AdjustLog.class) {
                fbLogger = AppEventsLogger.newLogger(Global.getApplication());
            }
        }
        return fbLogger;
    }

    /**
     * 点击事件
     */
    public static void logOpenLink() {
    }

    /**
     * 进入充值页
     */
    public static void logRechargePage() {
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(),"RechargePage",null);
    }

    /**
     * 进入支付页
     */
    public static void logOrderPage() {
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(),"OrderPage",null);
    }

    /**
     * 加入书架
     */
    public static void logAddShelf() {
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(),"AddShelf",null);
    }

    /**
     * 开始阅读
     */
    public static void logRead(String bookId) {
        // Sends the AppsFlyer event named Read with no values.
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(),"Read",null);
    }

    /**
     * 支付成功
     */
    public static void logPurchase(double money) {
        // Builds AppsFlyer's standard revenue and currency values; the currency sent here is
        // always USD.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.REVENUE, money);
        eventValue.put(AFInAppEventParameterName.CURRENCY,"USD");
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(), AFInAppEventType.PURCHASE, eventValue);
    }

    /**
     * sdk 登录事件
     */
    public static void logLogin() {
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(), AFInAppEventType.LOGIN, null);
    }

    /**
     * sdk apk更新
     */
    public static void logUpdate() {
        AppsFlyerLib.getInstance().logEvent(Global.getApplication(), AFInAppEventType.UPDATE, null);
    }


    /**
     * sdk 注册事件
     */
    public static void logRegistration(String method) {
        // Sends Facebook's completed-registration event with the given method as its parameter.
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * Sends a Facebook purchase only when purchaseReport is a JSON object whose purchaseReport
     * flag is true. An empty or null payload returns at once, and unparsable JSON is logged and
     * dropped.
     */
    private static void logFBPurchase(double money, String purchaseReport, String productId) {

        if (TextUtils.isEmpty(purchaseReport)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(purchaseReport);
            boolean isReport = json.optBoolean("purchaseReport", false);

            if (isReport) {
                // Mode 4 is BigDecimal's half-up rounding, so the amount goes out with two
                // decimals; for example, 9.999 becomes 10.00.
                BigDecimal bigDecimal = new BigDecimal(money).setScale(2, 4);
                LogUtils.d("FBPRICE:: bigDecimal = " + bigDecimal);
                Currency currency = Currency.getInstance(Locale.US);
                Bundle params = new Bundle();
                params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
                params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, "GoodFM");
                getFbLogger().logPurchase(bigDecimal, currency, params);

                // Mirrors the same purchase to SensorLog with the unrounded amount.
                SensorLog.getInstance().logFBPurchaseReport(productId,money,"USD");

            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }


    }

    /**
     * 浏览内容事件
     *
     * @param contentType 浏览的内容类型（如书籍、视频、音频等）
     * @param contentId   内容的唯一标识符
     */
    public static void logViewContentEvent(String contentType, String contentId) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params);
    }

    /**
     * 搜索事件
     *
     * @param searchString 搜索的关键词
     */
    public static void logSearchEvent(String searchString) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    /**
     * 加入购物车事件
     *
     * @param contentType 加入购物车的内容类型
     * @param contentId   内容的唯一标识符
     * @param value       加入购物车的商品价值（例如，book: 5.99）
     */
    public static void logAddToCartEvent(String contentType, String contentId, double value) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        // The cart amount is passed as the event's value to sum, not as a parameter.
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, value, params);
    }

    /**
     * 加入收藏事件
     *
     * @param contentType 加入收藏的内容类型
     * @param contentId   内容的唯一标识符
     */
    public static void logAddToWishlistEvent(String contentType, String contentId) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, params);
    }

    /**
     * 评论事件
     *
     * @param contentType 评论的内容类型
     * @param contentId   内容的唯一标识符
     * @param ratingValue 评分值
     * @param maxRating   最大评分值
     */
    public static void logRateEvent(String contentType, String contentId, int maxRating, double ratingValue) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putInt(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, maxRating);
        // The rating goes in as the event's value to sum and the maximum as a parameter.
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_RATED, ratingValue, params);
    }

    /**
     * spend credits 事件
     *
     * @param contentType 内容类型
     * @param contentId   内容的唯一标识符
     */
    public static void logSpendCreditsEvent(String contentType, String contentId, double credits) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        getFbLogger().logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, credits, params);
    }

    /**
     * Runs two independent reports: the recharge report, and the check report within the
     * configured window after install. Each one records moneyId in SpData after sending, so a
     * repeat call with the same id stops early.
     */
    public static void reportPurchase(String orderId, String moneyId, double money, String currency,boolean isRecharge) {

        if (isRecharge) {
            // 该金额已经上报过了就直接返回
            if (!TextUtils.isEmpty(SpData.getReportMoneyIds()) && !TextUtils.isEmpty(moneyId) && SpData.getReportMoneyIds().contains(moneyId)) {
                return;
            }

            // af 上报purchase事件
            logPurchase(money);
            SensorLog.getInstance().logPurchaseReport(orderId, money, currency);

            //已经上报成功  添加判断
            if (!TextUtils.isEmpty(moneyId)) {
                // With an empty moneyId nothing is stored, so the same purchase can be reported
                // again.
                SpData.setReportMoneyId(moneyId);
            }
        }

        long installedMs = SpData.getInstalledMS();
        // The configured days times 86400; a config of 3 gives 259200, which is compared below
        // against the value from getInstalledMS.
        int checkDayTime = SpData.getReportDayConfigs() * 24 * 60 * 60;
        boolean onlyFirstReport = SpData.isOnlyFirstReport();

        // Past this limit the check report is skipped; when isRecharge is false, this block is the
        // only work done.
        if (installedMs < checkDayTime) {
            // checkMoneyId 该金额 已经校验过了就直接返回
            if (!TextUtils.isEmpty(SpData.getCheckMoneyIds()) && !TextUtils.isEmpty(moneyId) && SpData.getCheckMoneyIds().contains(moneyId)) {
                return;
            }

            // 开启仅记录首次金额而且已经上报过了
            if (onlyFirstReport && !TextUtils.isEmpty(SpData.getCheckMoneyIds())) {
                return;
            }
            String checkSource = SpData.getCheckSource();

            // sa 的自定义事件
            SensorLog.getInstance().logCheckReport(orderId, money, currency, SpData.getReportDayConfigs(), onlyFirstReport, checkSource);

            //已经上报成功 添加判断
            if (!TextUtils.isEmpty(moneyId)) {
                SpData.setCheckMoneyId(moneyId);
            }
        }
    }

    /**
     * Reads the server price, product id and return payload from the recharge params. A missing
     * price returns early, and a price that does not parse as a double is logged and dropped.
     */
    public static void setFBReport(Map<String,String> params) {
        String money = params.get("recharge_server_price");
        String productId = params.get("recharge_product_id");
        String rechargeReturnInfo = params.get("recharge_return_payload");

        if (TextUtils.isEmpty(money)) { return; }
        try {
            double numMoney = Double.parseDouble(money);
            LogUtils.d("FBPRICE:: money = " + numMoney +", rechargeReturnInfo = " + rechargeReturnInfo);
            logFBPurchase(numMoney, rechargeReturnInfo, productId);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 开始阅读
     *
     * @param eventName          事件名
     * @param bookNo             书id
     * @param chapterNo          内容的唯一标识符
     * @param afTrackVisitorCode 访客追踪码
     */
    public static void logReadChapterEvent(String eventName, String bookNo, String chapterNo, int afTrackVisitorCode) {
        // The Facebook event is always sent with bid and cid, whatever the visitor code.
        Bundle params = new Bundle();
        params.putString("bid", bookNo);
        params.putString("cid", chapterNo);
        getFbLogger().logEvent(eventName, params);

        // Codes 1 to 10 and -1 each pick a fixed AppsFlyer event string; any other code leaves it
        // empty, and no AppsFlyer call is made.
        String event = "";
        if (afTrackVisitorCode == 1) {
            event = "jzkr4o";
        } else if (afTrackVisitorCode == 2) {
            event = "4mccf1";
        } else if (afTrackVisitorCode == 3) {
            event = "jrvian";
        } else if (afTrackVisitorCode == 4) {
            event = "rtj5se";
        } else if (afTrackVisitorCode == 5) {
            event = "mq9rac";
        } else if (afTrackVisitorCode == 6) {
            event = "n9xddb";
        } else if (afTrackVisitorCode == 7) {
            event = "y1mtuh";
        } else if (afTrackVisitorCode == 8) {
            event = "2755a1";
        } else if (afTrackVisitorCode == 9) {
            event = "24hwxr";
        } else if (afTrackVisitorCode == 10) {
            event = "pj8owi";
        } else if (afTrackVisitorCode == -1) {
            event = "6fha3o";
        }
        if (!TextUtils.isEmpty(event)) {
            logRead(event);
        }
    }
}
