/*
 * Builds analytics events for the Sensors Analytics SDK. Each public method packs its arguments
 * into a JSONObject and passes it to the private track method, which drops everything until
 * initSDK has run. Some methods start from per-book source data instead, read from the local book
 * database or from GHUtils.lastGhInfo. initSDK must come first. It sets the shared isInit flag,
 * starts the SDK, logs the user in, registers the common properties built by trackPublic and
 * writes the user profile. The common properties are cached in mPubObject so the update methods
 * can change one key and re-register the whole set. itemExposure, itemClick and itemShow share the
 * itemKeys set so that each distinct element event is sent once, and several methods also forward
 * their values to NRLog.
 */
package com.cynonor.goodfm.log;

import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.model.TracksBean;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used through the getInstance singleton. The init flag and the common-property cache are static,
 * while the dedup set belongs to the instance; with a single instance, all of them live as long as
 * the process.
 */
public class SensorLog {
    /**
     * Volatile so that the double-checked locking in getInstance does not hand another thread a
     * reference to a partly built object.
     */
    private static volatile SensorLog instance;
    // 神策上线
    private static final String SA_SERVER_URL_ONLINE = "https://api.analytics.example/sa?project=GF";
    /**
     * Common properties last registered with the SDK. This stays null until trackPublic has built
     * its full set of keys. Each update method returns early while it is null, so updates made
     * before initSDK are lost rather than kept for later.
     */
    private static JSONObject mPubObject;
    private static final String TAG = "SensorLog";
    /**
     * Set to true at the start of initSDK and never reset in this class. track, login, trackPublic
     * and the profile setters do nothing while it is false, so events logged before initialisation
     * are dropped, not queued.
     */
    private static boolean isInit = false;
    /**
     * Hashes of element events already sent by itemClick or itemShow. Nothing in this class
     * removes entries, so a given key is reported at most once for the life of the singleton.
     */
    private HashSet<Integer> itemKeys = new HashSet<>();


    /**
     * Maps null and "" to "" and returns any other string unchanged, so a field or key part built
     * with it is never null. For example, null gives "" and "abc" stays "abc".
     */
    private static String getEmptyString(String info) {
        if (TextUtils.isEmpty(info)) {
            return "";
        } else {
            return info;
        }
    }

    /**
     * Joins fifteen context fields in a fixed order with "-" between them, passing each through
     * getEmptyString, and returns the String hash of the result. For example, origin "home",
     * action "1" and all else null give "home-1" followed by thirteen dashes. item_id, item_name,
     * layerId, is_bookshelf, rec_id, trigger_time, triggerDate and ext are not part of the key, so
     * two events that differ only in those count as the same element.
     */
    private int getExposureKey(String origin, String action, String channelId, String channelName, String channelPos,
                               String columnId, String columnName, String columnPos, String contentId, String contentName,
                               String contentPos, String contentType, String modelId, String logId, String expId) {
        StringBuilder builder = new StringBuilder();
        builder.append(getEmptyString(origin)).append("-")
                .append(getEmptyString(action)).append("-")
                .append(getEmptyString(channelId)).append("-")
                .append(getEmptyString(channelName)).append("-")
                .append(getEmptyString(channelPos)).append("-")
                .append(getEmptyString(columnId)).append("-")
                .append(getEmptyString(columnName)).append("-")
                .append(getEmptyString(columnPos)).append("-")
                .append(getEmptyString(contentId)).append("-")
                .append(getEmptyString(contentName)).append("-")
                .append(getEmptyString(contentPos)).append("-")
                .append(getEmptyString(contentType)).append("-")
                .append(getEmptyString(modelId)).append("-")
                .append(getEmptyString(logId)).append("-")
                .append(getEmptyString(expId));
        return builder.toString().hashCode();
    }

    /**
     * Returns a new object parsed from the stored readerFrom JSON of the book with this id. An
     * empty id, a book not found, a null readerFrom or text that fails to parse each yield a new
     * empty object. Callers can therefore put their own fields into the result without a null
     * check, and a caller field with the same name as a readerFrom key replaces it.
     */
    private static JSONObject getGhBookInfo(String bookId, long chapterId) {
        if (TextUtils.isEmpty(bookId)) {
            return new JSONObject();
        }
        Book bookEntity = DBUtils.getBookInstance().findBookInfo(bookId);
        if (bookEntity != null) {
            try {
                if (bookEntity.readerFrom == null) {
                    return new JSONObject();
                }
                JSONObject ghInfo = new JSONObject(bookEntity.readerFrom);
                // trigger_time itself is kept; the value formatted by
                // TimeUtils.changeToDateFormatStr is added under the separate triggerDate key.
                if (ghInfo.has("trigger_time")) {
                    String dateStr = TimeUtils.changeToDateFormatStr(ghInfo.optString("trigger_time"));
                    ghInfo.put("triggerDate", dateStr);
                }
                return ghInfo;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }


    /**
     * Lazy creation with double-checked locking. The first check, made without the lock, keeps
     * later calls lock-free. The second check, made inside the lock, stops two threads that both
     * saw null from creating two instances.
     */
    public static SensorLog getInstance() {
        if (instance == null) {
            synchronized (SensorLog.class) {
                if (instance == null) {
                    instance = new SensorLog();
                }
            }
        }
        return instance;
    }

    /**
     * Picks the base data for recharge events. With an empty bookId it returns GHUtils.lastGhInfo
     * itself, not a copy, so any field a caller puts lands on that shared object and is seen by
     * later readers of it. Otherwise it parses the book's readerFrom and adds triggerDate, like
     * getGhBookInfo.
     */
    private static JSONObject getRechargeGHInfo(String bookId) {
        JSONObject ghInfo = null;
        if (TextUtils.isEmpty(bookId)) {
            ghInfo = GHUtils.lastGhInfo;
        } else {
            Book bookEntity = DBUtils.getBookInstance().findBookInfo(bookId);
            if (bookEntity != null && !TextUtils.isEmpty(bookEntity.readerFrom)) {
                try {
                    ghInfo = new JSONObject(bookEntity.readerFrom);
                    if (ghInfo.has("trigger_time")) {
                        String dateStr = TimeUtils.changeToDateFormatStr(ghInfo.optString("trigger_time"));
                        ghInfo.put("triggerDate", dateStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when lastGhInfo was null, the book was not found, its readerFrom was empty, or
        // parsing threw before ghInfo was assigned. The event then still carries a triggerDate,
        // taken from TimeUtils.getTriggerDate.
        if (ghInfo == null) {
            ghInfo = new JSONObject();
            try {
                ghInfo.put("triggerDate", TimeUtils.getTriggerDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ghInfo;
    }

    /**
     * Single exit point for custom events. It returns silently before initSDK, for an empty event
     * name or for a null payload. It catches any exception from the SDK call, so an SDK failure
     * does not reach the caller; an empty but non-null payload is still sent.
     */
    private void track(String event, JSONObject jsonObject) {
        if (!isInit) {
            return;
        }

        try {
            if (TextUtils.isEmpty(event) || jsonObject == null) {
                return;
            }
            SensorsDataAPI.sharedInstance().track(event, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the properties the SDK attaches to every later event, taken from app resources,
     * stored preferences and device helpers. It caches them in mPubObject and registers them as
     * super properties. initSDK calls it after setting isInit; a call made before that does
     * nothing.
     */
    private void trackPublic(Context context) {
        if (!isInit) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("platform", "AndroidApp");

            jsonObject.put("APPname", context.getResources().getString(R.string.app_name));
            jsonObject.put("APPpackage", context.getPackageName());
            jsonObject.put("item_type", "novel");
            // item_id_channel_source, chid and mchid form the group that updateTrackSource later
            // refreshes together. chid is normalised with getEmptyString in both places.
            jsonObject.put("item_id_channel_source", SpData.getTFBIid());
            jsonObject.put("media_name", AppUtils.getLastPackage());
            jsonObject.put("chid", getEmptyString(AppUtils.getChannelCode()));
            jsonObject.put("mchid", SpData.getVariableChannelCode());

            jsonObject.put("is_install_first_time", SpData.isFirstInstall());
            jsonObject.put("kk_ip", getEmptyString(SpData.getIP()));
            jsonObject.put("kk_city", "");
            jsonObject.put("kk_country", getEmptyString(SpData.getProv()));
            jsonObject.put("phone_time", AppUtils.getLocalData());
            jsonObject.put("time_zone", AppUtils.getCurrentTimeZone());
            jsonObject.put("install_time", SpData.getSpAppInstallData());
            // gn_device and nr_device both take the GAID here. Only gn_device is refreshed later,
            // by updateGnDevice, so nr_device keeps the value read at this point.
            jsonObject.put("gn_device", SpData.getGAID());
            jsonObject.put("nr_device", SpData.getGAID());
            jsonObject.put("support_gs", AppUtils.getGooglePlayServicesAvailable());
            jsonObject.put("role", SpData.getUserRole());
            jsonObject.put("kk_language", getEmptyString(AppUtils.getLanguage()));
            jsonObject.put("kk_current_language", getEmptyString(LanguageUtils.getCurrentLanguage()));
            jsonObject.put("originalChid", AppUtils.getOriginalChannelCode());
            jsonObject.put("campaign", SpData.getClipCampaign());
            jsonObject.put("mCampaign", SpData.getMCampaign());
            jsonObject.put("media", SpData.getClipMedia());
            jsonObject.put("adjustId", SpData.getAdjustAdId());
            jsonObject.put("aId", AppUtils.getAndroidID());
            jsonObject.put("afid", SpData.getAFID());
            jsonObject.put("isSupportDRM", SpData.SupportDrm());
            //时间特征
            jsonObject.put("firstInstallTime", AppUtils.getInstallTime());
            jsonObject.put("lastUpdateTime", AppUtils.getLastUpdateTime());
            jsonObject.put("notifySwitch", AppUtils.getNotifySwitch());
            //注册UType
            jsonObject.put("uType", SpData.getUserFrom());

            if (mPubObject == null) {
                mPubObject = new JSONObject();
            }
            // The cache is set before registration. If the register call below throws, the update
            // methods still have this full object to work on and re-register.
            mPubObject = jsonObject;

            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 三方账号绑定
     *
     * @param bindingType        绑定类型
     * @param bindingAccount     绑定账号
     * @param bindingItemId      绑定item id
     * @param bindingItemName    绑定item 名字
     * @param isFirstTimeBinding 是否是首次绑定
     */
    public void accountBinding(String bindingType, String bindingAccount, String bindingItemId, String bindingItemName, boolean isFirstTimeBinding) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("binding_type", bindingType);
            jsonObject.put("binding_account", bindingAccount);
            jsonObject.put("binding_item_id", bindingItemId);
            jsonObject.put("binding_item_name", bindingItemName);
            jsonObject.put("is_first_time_binding", isFirstTimeBinding);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("accountBinding", jsonObject);
    }


    /**
     * Every string here passes through getEmptyString, so all seventeen keys are present even for
     * null input, with "" in place of null. The caller supplies trigger_time and triggerDate
     * already formed; neither is derived here.
     */
    public void actToastOperation(String item_id, String item_name, String layerId, String origin, String action, String channel_id, String channel_name, String channel_pos, String column_id, String column_name, String column_pos, String content_id, String content_name, String content_pos, String content_type, String trigger_time, String triggerDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("layerId", getEmptyString(layerId));

            jsonObject.put("origin", getEmptyString(origin));
            jsonObject.put("action", getEmptyString(action));
            jsonObject.put("channel_id", getEmptyString(channel_id));
            jsonObject.put("channel_name", getEmptyString(channel_name));
            jsonObject.put("channel_pos", getEmptyString(channel_pos));
            jsonObject.put("column_id", getEmptyString(column_id));
            jsonObject.put("column_name", getEmptyString(column_name));
            jsonObject.put("column_pos", getEmptyString(column_pos));
            jsonObject.put("content_id", getEmptyString(content_id));
            jsonObject.put("content_name", getEmptyString(content_name));
            jsonObject.put("content_pos", getEmptyString(content_pos));
            jsonObject.put("content_type", getEmptyString(content_type));
            jsonObject.put("trigger_time", getEmptyString(trigger_time));
            jsonObject.put("triggerDate", getEmptyString(triggerDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("actToastOperation", jsonObject);
    }

    /**
     * 有奖任务埋点 --点击事件
     */
    public void activityPageClick(String actType, String taskType, String taskName, int bonus, String buttonName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("act_type", actType);
            jsonObject.put("task_type", taskType);
            jsonObject.put("task_name", taskName);
            jsonObject.put("bonus", bonus);
            jsonObject.put("button_name", buttonName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("activityPageClick", jsonObject);

    }

    /**
     * 有奖任务埋点 --曝光事件
     */
    public void activityPageView(String item_id, String item_name, String actType) {
        JSONObject ghInfo = GHUtils.lastGhInfo;
        if (ghInfo == null) {
            ghInfo = new JSONObject();
        }
        try {
            // act_type is capped at 30 characters, so a 45-character value keeps only its first
            // 30. A null actType throws here inside the try, and the event is then sent without
            // item_id, item_name and act_type.
            if (actType.length() > 30) {
                actType = actType.substring(0, 30);
            }

            ghInfo.put("item_id", getEmptyString(item_id));
            ghInfo.put("item_name", getEmptyString(item_name));
            ghInfo.put("act_type", actType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("activityPageView", ghInfo);

    }

    /**
     * In this overload bonus is a string passed by the caller. The overload that takes a map reads
     * bonus and the match fields from the map and adds limit_type. Both overloads send to the same
     * event name.
     */
    public void adInfo(int type, String position, String ad_style, String ad_id, String ad_source, String respond_id, boolean use_cache, String error_code, String book_id, String bonus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("position", position);
            jsonObject.put("ad_style", ad_style);
            jsonObject.put("ad_id", ad_id);
            jsonObject.put("ad_source", ad_source);
            jsonObject.put("respond_id", respond_id);
            jsonObject.put("use_cache", use_cache);
            jsonObject.put("error_code", error_code);
            jsonObject.put("book_id", book_id);
            jsonObject.put("bonus", bonus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("adinfosj", jsonObject);
    }

    /**
     * Differs from adInfo only in letter case. It sends a different field set to its own event
     * name.
     */
    public void adinfo(String advertiser_id, String adId, String action, String type, String position, String error_desc) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 固定的广告单元 id，不使用传入的 advertiser_id
            jsonObject.put("advertiser_id", "YOUR_ADMOB_AD_UNIT_ID");
            jsonObject.put("adid", adId);
            jsonObject.put("action", action);
            jsonObject.put("type", type);
            jsonObject.put("position", position);
            jsonObject.put("error_desc", error_desc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("adinfo", jsonObject);
    }

    /**
     * Records how the app was opened. The push title and id are sent as given even when isPush is
     * false; a null title or id drops its key.
     */
    public void appStart(boolean isFirstTime, boolean resumeFromBackground, boolean isPush, String pushTitle, String pushId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_first_time", isFirstTime);
            jsonObject.put("resume_from_background", resumeFromBackground);
            jsonObject.put("is_push", isPush);
            jsonObject.put("push_title", pushTitle);
            jsonObject.put("push_id", pushId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("appStart", jsonObject);
    }

    /**
     * 通用按钮行为事件
     *
     * @param origin 按钮所在页面
     * @param action 点击或者曝光，点击：2 曝光：1
     * @param name   按钮名称
     */
    public void buttonAction(String origin, int action, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", origin);
            jsonObject.put("action", action + "");
            jsonObject.put("name", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("buttonAction", jsonObject);
    }

    /**
     * Sends only the chosen pay_way, unchanged.
     */
    public void changePayWay(String pay_way) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pay_way", pay_way);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("changePayWay", jsonObject);
    }

    /**
     * 章节消耗事件
     */
    public void chapterConsume(String item_id, String item_name, long start_chapter_id, int consume_num, int free_chapters, int free_words, int bonus, int coins, boolean is_all) {
        JSONObject jsonObject = getGhBookInfo(item_id, 0);
        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("start_chapter_id", start_chapter_id);
            jsonObject.put("consume_num", consume_num);
            jsonObject.put("free_chapters", free_chapters);
            jsonObject.put("free_words", free_words);
            jsonObject.put("bonus", bonus);
            jsonObject.put("coins", coins);
            jsonObject.put("is_all", is_all);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("chapterConsume", jsonObject);
    }

    /**
     * Recharge-result event for the store flow. The base data comes from getRechargeGHInfo, so
     * with an empty bookId these fields are written onto GHUtils.lastGhInfo and stay there.
     * localCurrency is read from SpData at send time.
     */
    public void czjg(String bookId, int result, double amount, String orderid, String error_desc, int coins, int bonus, double real_recharge, String desc, String payType, String level, String pay_list_type, int sKuType, String productId, String localPrice) {
        JSONObject jsonObject = getRechargeGHInfo(bookId);
        try {
            jsonObject.put("result", result);
            jsonObject.put("amount", amount);
            jsonObject.put("orderid", getEmptyString(orderid));
            jsonObject.put("payType", payType);
            jsonObject.put("sku_type", sKuType);
            jsonObject.put("desc", desc);
            jsonObject.put("coins", coins);
            jsonObject.put("bonus", bonus);
            jsonObject.put("real_recharge", real_recharge);
            jsonObject.put("error_desc", error_desc);
            jsonObject.put("level", level);
            // pay_list_type and the constant pay_list_code 2 are added together, and only for a
            // non-empty pay_list_type. With null or "" both keys are left out.
            if (!TextUtils.isEmpty(pay_list_type)) {
                jsonObject.put("pay_list_type", pay_list_type);
                jsonObject.put("pay_list_code", 2);
            }
            jsonObject.put("productId", productId);
            jsonObject.put("localPrice", localPrice);
            jsonObject.put("localCurrency", SpData.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        track("czjg", jsonObject);
    }


    /**
     * Recharge-list event. The five match fields and not_match_list start as "". They are filled
     * from trackInfo's match, and from its non-match list when that list is non-empty. The same
     * values are then sent to this SDK and forwarded to NRLog.logRecharge.
     */
    public void czlb(String bookId, int result, double amount, String orderid, String desc, int coins, int bonus, double realRecharge, String rechargeWay, String level, String selectAmount, String product_id, String czAction, String pay_list_type, String recharge_paymentList, String recharge_subCoinsPaymentList, int sKuType, String localPrice, TrackInfo trackInfo) {
        String conf_id = "";
        String group_id = "";
        String group_name = "";
        String user_set_id = "";
        String user_set_name = "";
        String not_match_list = "";

        if (trackInfo != null) {
            MatchInfo modelMatch = trackInfo.getMatch();
            List<MatchInfo> notMatchList = trackInfo.getNotMatchList();
            if (modelMatch != null) {
                conf_id = modelMatch.getConfId();
                group_id = modelMatch.getGroupId();
                group_name = modelMatch.getGroupName();
                user_set_id = modelMatch.getUserSetId();
                user_set_name = modelMatch.getUserSetName();
            }
            if (!ListUtils.isEmpty(notMatchList)) {
                not_match_list = JsonUtils.toString(notMatchList);
            }
        }

        // The base data is copied key by key into a new object. The fields added below therefore
        // do not end up on the object getRechargeGHInfo returned, which can be the shared
        // GHUtils.lastGhInfo.
        JSONObject jsonObject = getRechargeGHInfo(bookId);
        JSONObject copy = new JSONObject();
        HashMap<String, Object> notTxPointData = new HashMap<>();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns every value into a string in both copy and notTxPointData. A
                // number 3 becomes "3", and a nested object becomes its JSON text.
                String value = jsonObject.optString(key);
                copy.put(key, value);
                notTxPointData.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            copy.put("result", result);
            copy.put("amount", amount);
            copy.put("orderid", getEmptyString(orderid));
            copy.put("recharge_way", rechargeWay);
            copy.put("coins", coins);
            copy.put("bonus", bonus);
            copy.put("real_recharge", realRecharge);
            copy.put("desc", desc);
            copy.put("level", level);
            copy.put("select_amount", selectAmount);
            copy.put("product_id", product_id);
            copy.put("cz_action", czAction);
            copy.put("pay_list_type", pay_list_type);
            // pay_list_code is put as 2 unconditionally here, even when pay_list_type is empty.
            // This differs from the fifteen-argument czjg, which adds it only alongside a
            // non-empty pay_list_type.
            copy.put("pay_list_code", 2);
            copy.put("conf_id", conf_id);
            copy.put("group_id", group_id);
            copy.put("group_name", group_name);
            copy.put("user_set_id", user_set_id);
            copy.put("user_set_name", user_set_name);
            copy.put("not_match_list", not_match_list);
            copy.put("contain_third", AppConst.containThird);
            copy.put("contain_zw", AppConst.containZw);
            copy.put("recharge_paymentList", recharge_paymentList);
            copy.put("recharge_subCoinsPaymentList", recharge_subCoinsPaymentList);
            copy.put("sku_type", sKuType);
            copy.put("localPrice", localPrice);
            copy.put("localCurrency", SpData.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
        }


        track("czlb", copy);


        // This runs whether or not the SDK is initialised, because the isInit check sits only
        // inside track.
        NRLog.getInstance().logRecharge(notTxPointData, bookId, result, amount,
                orderid, desc, coins, bonus, realRecharge, rechargeWay, level, selectAmount,
                product_id, czAction, pay_list_type, conf_id, group_id, group_name,
                user_set_id, user_set_name, not_match_list, recharge_paymentList, recharge_subCoinsPaymentList, sKuType, localPrice);
    }


    /**
     * action goes in as an int here, whereas buttonAction sends its action as a string.
     */
    public void emailDialog(String source, int action, String email) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", source);
            jsonObject.put("action", action);
            jsonObject.put("email", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("emailDialog", jsonObject);
    }

    /**
     * Sent under its own short event name, with bookId, source and type as given.
     */
    public void forceDeleteBook(String bookId, String source, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            jsonObject.put("source", source);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("qzscsj", jsonObject);
    }

    /**
     * autoPay is a boxed Boolean. A null value removes its key, so the event then lacks autoPay
     * instead of reporting false.
     */
    public void gs_chapterAutoUnlock(String bookId, String bookName, Boolean autoPay, String origin) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            jsonObject.put("bookName", bookName);
            jsonObject.put("autoPay", autoPay);
            jsonObject.put("origin", origin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("sjzdjs", jsonObject);
    }

    /**
     * Recharge-list event for the shorts flow. It goes out under the same czlb event name as czlb,
     * but it is built from a fresh object instead of the book's source data and is not forwarded
     * to NRLog.
     */
    public void gs_czlb(String czAction, String pay_list_type, GSRechargeMoneyInfo rechargeMoneyInfo, int result, double amount, String orderid, String desc, String rechargeWay, int coins, int bonus, double realRecharge, TracksBean notTxPointData, HashMap<String, Object> lastTrackInfo, GSRechargeMoneyInfo selectedMoneyInfo, int sKuType, String currency_code, int member_style, int dunit, int pageType) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("member_style", member_style);
            jsonObject.put("dunit", dunit);
            jsonObject.put("page_type", pageType);
            jsonObject.put("sku_type", sKuType);
            jsonObject.put("cz_action", czAction);
            jsonObject.put("pay_list_type", pay_list_type);
            // product_id and money_id are added only when rechargeMoneyInfo is given.
            if (rechargeMoneyInfo != null) {
                jsonObject.put("product_id", rechargeMoneyInfo.getProductId());
                jsonObject.put("money_id", rechargeMoneyInfo.getId());
            }

            // select_amount carries the product id of selectedMoneyInfo, or "" when it is null.
            if (selectedMoneyInfo != null) {
                jsonObject.put("select_amount", selectedMoneyInfo.getProductId());
            } else {
                jsonObject.put("select_amount", "");
            }
            jsonObject.put("result", result);
            jsonObject.put("amount", amount);
            jsonObject.put("orderid", orderid);
            jsonObject.put("desc", desc);
            jsonObject.put("recharge_way", rechargeWay);
            jsonObject.put("coins", coins);
            jsonObject.put("bonus", bonus);
            jsonObject.put("real_recharge", realRecharge);
            jsonObject.put("currency_code", currency_code);

            // The five match fields are added only for a match whose conf id is above -1. A conf
            // id of -1 sends none of them, while 0 or more sends all five.
            if (notTxPointData != null && notTxPointData.getMatch() != null && notTxPointData.getMatch().getConfId() > -1) {
                jsonObject.put("conf_id", notTxPointData.getMatch().getConfId());
                jsonObject.put("group_name", notTxPointData.getMatch().getGroupName());
                jsonObject.put("group_id", notTxPointData.getMatch().getGroupId());
                jsonObject.put("user_set_name", notTxPointData.getMatch().getUserSetName());
                jsonObject.put("user_set_id", notTxPointData.getMatch().getUserSetId());
            }

            // not_match_list holds the Gson JSON of the list, or "" when there is no TracksBean or
            // no list.
            if (notTxPointData != null && notTxPointData.getNotMatchList() != null) {
                jsonObject.put("not_match_list", GsonUtils.toJson(notTxPointData.getNotMatchList()));
            } else {
                jsonObject.put("not_match_list", "");
            }

            // Page context is copied from lastTrackInfo. A key missing from the map gives null,
            // and the put then leaves that key out of the event.
            if (lastTrackInfo != null) {
                jsonObject.put("origin", lastTrackInfo.get("origin"));

                // action is derived from czAction and not taken from the map. "1" stays "1", and
                // any other value, such as "3", becomes "2".
                if (czAction.equals("1")) {
                    jsonObject.put("action", "1");
                } else {
                    jsonObject.put("action", "2");
                }

                jsonObject.put("channel_id", lastTrackInfo.get("channel_id"));
                jsonObject.put("channel_name", lastTrackInfo.get("channel_name"));
                jsonObject.put("channel_pos", lastTrackInfo.get("channel_pos"));
                jsonObject.put("column_id", lastTrackInfo.get("column_id"));
                jsonObject.put("column_name", lastTrackInfo.get("column_name"));
                jsonObject.put("column_pos", lastTrackInfo.get("column_pos"));
                jsonObject.put("content_id", lastTrackInfo.get("content_id"));
                jsonObject.put("content_name", lastTrackInfo.get("content_name"));
                jsonObject.put("content_pos", lastTrackInfo.get("content_pos"));
                jsonObject.put("content_type", lastTrackInfo.get("content_type"));
                jsonObject.put("trigger_time", lastTrackInfo.get("trigger_time"));
                jsonObject.put("triggerDate", lastTrackInfo.get("triggerDate"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        track("czlb", jsonObject);
    }

    /**
     * Same three fields as inBookLoading, sent under a separate event name.
     */
    public void gs_inBookLoading(JSONArray books, String sex, boolean is_success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("books", books);
            jsonObject.put("sex", sex);
            jsonObject.put("is_success", is_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("gs_inBookLoading", jsonObject);
    }

    /**
     * Short form that delegates to the four-argument hwdbs with an empty deeplink.
     */
    public void hwdbs(String bid, String cid, String paramType) {
        hwdbs(bid, cid, paramType, "");
    }

    /**
     * books is nested in the payload as a JSON array, not flattened into a string.
     */
    public void inBookLoading(JSONArray books, String sex, boolean is_success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("books", books);
            jsonObject.put("sex", sex);
            jsonObject.put("is_success", is_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("inBookLoading", jsonObject);
    }

    /**
     * 在 Application 中初始化 SDK，不建议缓存 SensorsAPI 对象在使用，建议使用时直接调用 SensorsDataAPI.sharedInstance() 方法
     *
     * @param context:App 的 Context
     */
    public void initSDK(final Context context) {
        isInit = true;
        // The config uses the fixed server URL, a flush batch size of 50 events and a flush
        // interval of 30 * 1000 = 30000 ms. SDK logging is turned off.
        SAConfigOptions functionSAConfigOptions = new SAConfigOptions(SA_SERVER_URL_ONLINE);
        // 在调用SensorsDataAPI.startWithConfigOptions之前
        functionSAConfigOptions
                .setFlushBulkSize(50)
                .setFlushInterval(30 * 1000)
                .enableLog(false);
        SensorsDataAPI.startWithConfigOptions(context, functionSAConfigOptions);
        login(SpData.getUserId());
        trackPublic(context);
        profileSet();
        // Turns on the SDK's automatic app start, app end, screen view and click events. The call
        // after it extends screen-view tracking to fragments.
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }


    /**
     * 用户点击各种元素后，触发此事件统计
     */
    public void itemClick(String item_id, String item_name, String layerId, boolean is_bookshelf, String origin, String action, String channel_id, String channel_name,
                          String channel_pos, String column_id, String column_name, String column_pos,
                          String content_id, String content_name, String content_pos,
                          String content_type, String trigger_time, String model_id, String rec_id,
                          String log_id, String exp_id, String triggerDate, String ext) {

        int key = getExposureKey(origin, action, channel_id, channel_name,
                channel_pos, column_id, column_name, column_pos,
                content_id, content_name, content_pos,
                content_type, model_id, log_id, exp_id);
        // The key is recorded before track runs. If track then drops the event, for example before
        // initSDK, that element will not be reported later either.
        if (itemKeys.size() > 0 && itemKeys.contains(key)) {
            return;
        }
        itemKeys.add(key);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("layerId", getEmptyString(layerId));

            jsonObject.put("is_bookshelf", is_bookshelf);
            // Unlike item_id and the ids below, these context fields are put without
            // getEmptyString, so a null argument leaves its key out of the event.
            jsonObject.put("origin", origin);
            jsonObject.put("action", action);
            jsonObject.put("channel_id", channel_id);
            jsonObject.put("channel_name", channel_name);
            jsonObject.put("channel_pos", channel_pos);
            jsonObject.put("column_id", column_id);
            jsonObject.put("column_name", column_name);
            jsonObject.put("column_pos", column_pos);
            jsonObject.put("content_id", content_id);
            jsonObject.put("content_name", content_name);
            jsonObject.put("content_pos", content_pos);
            jsonObject.put("content_type", content_type);
            jsonObject.put("trigger_time", trigger_time);
            jsonObject.put("model_id", getEmptyString(model_id));
            jsonObject.put("rec_id", getEmptyString(rec_id));
            jsonObject.put("log_id", getEmptyString(log_id));
            jsonObject.put("exp_id", getEmptyString(exp_id));
            jsonObject.put("triggerDate", getEmptyString(triggerDate));
            jsonObject.put("ext", getEmptyString(ext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("itemClick", jsonObject);
    }

    /**
     * Entry point for element events, applied after the channel filters below. Action "2" is sent
     * as itemClick and any other value as itemShow. Example: content_type "BOOK", action "1" and a
     * stored book with isAddBook 1 give an itemShow with is_bookshelf true and item_name taken
     * from content_name.
     */
    public void itemExposure(String layerId, String origin, String action, String channel_id, String channel_name, String channel_pos, String column_id, String column_name, String column_pos, String content_id, String content_name, String content_pos, String content_type, String trigger_time, String item_id, String model_id, String rec_id, String log_id, String exp_id, String ext) {
        // Elements in the "dialog", "wd" and "ts" channels are dropped synchronously, before any
        // work is scheduled.
        if (TextUtils.equals(channel_id, "dialog")) {
            return;
        }
        if (TextUtils.equals(channel_id, "wd")) {
            return;
        }
        //过滤TS的曝光
        if (TextUtils.equals(channel_id, "ts")) {
            return;
        }

        // The rest runs inside the task given to NRSchedulers.child. This includes formatting
        // trigger_time into triggerDate and the book database lookup.
        NRSchedulers.child(() -> {

            String triggerDate = TimeUtils.changeToDateFormatStr(trigger_time);
            // Only BOOK and READER content is looked up in the book table. An id with no stored
            // book leaves is_bookshelf false.
            if (TextUtils.equals(content_type, "BOOK") || TextUtils.equals(content_type, "READER")) {
                Book book = DBUtils.getBookInstance().findBookInfo(item_id);
                boolean is_bookshelf = false;
                if (book != null) {
                    is_bookshelf = book.isAddBook == 1 ? true : false;
                }

                if (TextUtils.equals(action, "2")) {
                    itemClick(item_id, content_name, layerId, is_bookshelf, origin, action, channel_id, channel_name, channel_pos, column_id, column_name, column_pos, content_id, content_name, content_pos, content_type, trigger_time, model_id, rec_id, log_id, exp_id, triggerDate, ext);
                } else {
                    itemShow(item_id, content_name, layerId, is_bookshelf, origin, action, channel_id, channel_name, channel_pos, column_id, column_name, column_pos, content_id, content_name, content_pos, content_type, trigger_time, model_id, rec_id, log_id, exp_id, triggerDate, ext);
                }
            } else {
                // Other content types send an empty item_name and is_bookshelf false, whatever
                // content_name holds.
                if (TextUtils.equals(action, "2")) {
                    itemClick(item_id, "", layerId, false, origin, action, channel_id, channel_name, channel_pos, column_id, column_name, column_pos, content_id, content_name, content_pos, content_type, trigger_time, model_id, rec_id, log_id, exp_id, triggerDate, ext);
                } else {
                    itemShow(item_id, "", layerId, false, origin, action, channel_id, channel_name, channel_pos, column_id, column_name, column_pos, content_id, content_name, content_pos, content_type, trigger_time, model_id, rec_id, log_id, exp_id, triggerDate, ext);
                }
            }
        });

    }

    /**
     * 各种元素曝光后，触发此事件统计
     */
    public void itemShow(String item_id, String item_name, String layerId, boolean is_bookshelf, String origin, String action, String channel_id, String channel_name,
                         String channel_pos, String column_id, String column_name, String column_pos,
                         String content_id, String content_name, String content_pos,
                         String content_type, String trigger_time, String model_id, String rec_id,
                         String log_id, String exp_id, String triggerDate, String ext) {
        int key = getExposureKey(origin, action, channel_id, channel_name,
                channel_pos, column_id, column_name, column_pos,
                content_id, content_name, content_pos,
                content_type, model_id, log_id, exp_id);
        if (itemKeys.size() > 0 && itemKeys.contains(key)) {
            return;
        }
        itemKeys.add(key);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("layerId", getEmptyString(layerId));

            jsonObject.put("is_bookshelf", is_bookshelf);
            jsonObject.put("origin", origin);
            jsonObject.put("action", action);
            jsonObject.put("channel_id", channel_id);
            jsonObject.put("channel_name", channel_name);
            jsonObject.put("channel_pos", channel_pos);
            jsonObject.put("column_id", column_id);
            jsonObject.put("column_name", column_name);
            jsonObject.put("column_pos", column_pos);
            jsonObject.put("content_id", content_id);
            jsonObject.put("content_name", content_name);
            jsonObject.put("content_pos", content_pos);
            jsonObject.put("content_type", content_type);
            jsonObject.put("trigger_time", trigger_time);
            jsonObject.put("model_id", getEmptyString(model_id));
            jsonObject.put("rec_id", getEmptyString(rec_id));
            jsonObject.put("log_id", getEmptyString(log_id));
            jsonObject.put("exp_id", getEmptyString(exp_id));
            jsonObject.put("triggerDate", getEmptyString(triggerDate));
            jsonObject.put("ext", getEmptyString(ext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("itemShow", jsonObject);
    }

    /**
     * Adds the current value of AppConst.successNum next to the given status, path and desc.
     */
    public void jkcw(int status, String path, String desc) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("path", path);
            jsonObject.put("desc", desc);
            jsonObject.put("success_num", AppConst.successNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("jkcw", jsonObject);
    }

    /**
     * The six fields are sent as given; revenue is a double and dayConfigs an int.
     */
    public void logCheckReport(String productId, double revenue, String currency, int dayConfigs, boolean isOnlyFirst, String source) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("revenue", revenue);
            jsonObject.put("currency", currency);
            jsonObject.put("dayConfigs", dayConfigs);
            jsonObject.put("isOnlyFirst", isOnlyFirst);
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("checkReport", jsonObject);
    }

    /**
     * The event name comes from the caller, and an empty one is dropped by track. Only tipMsg and
     * page are added to the payload.
     */
    public void logDialogPlayTip(String eventName, String tipMsg, String page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tipMsg", tipMsg);
            jsonObject.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track(eventName, jsonObject);
    }

    /**
     * Passes a ready payload straight through. The init, empty-name and null-payload checks of
     * track still apply.
     */
    public void logEvent(String eventName, JSONObject jsonObject) {
        track(eventName, jsonObject);
    }

    /**
     * Same three fields as logPurchaseReport, sent under a different event name.
     */
    public void logFBPurchaseReport(String productId, double revenue, String currency) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("revenue", revenue);
            jsonObject.put("currency", currency);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("fbczsb", jsonObject);
    }

    /**
     * Copies every map entry into the payload, in HashMap order. If a put throws, for example for
     * a NaN or infinite Double, copying stops there. The event then goes out with only the entries
     * copied so far.
     */
    public void logHiveToSensor(String eventName, @NotNull HashMap<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, jsonObject);
    }

    /**
     * activityType, imgCover and imgBg are sent as numbers; activityId and position are sent as
     * strings.
     */
    public void logLoadResult(String activityId, int activityType, int imgCover, int imgBg, String position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activity_id", activityId);
            jsonObject.put("activity_type", activityType);
            jsonObject.put("img_cover", imgCover);
            jsonObject.put("img_bg", imgBg);
            jsonObject.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("kptpjg", jsonObject);
    }

    /**
     * cid is sent as a string, so 42 becomes "42". paramType is read from AppConst instead of
     * being passed in.
     */
    public void logPullBookFail(String bid, long cid, int bookType, int pullUType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bid", bid);
            jsonObject.put("cid", "" + cid);
            jsonObject.put("bookType", bookType);
            jsonObject.put("pull_uType", pullUType);
            jsonObject.put("paramType", AppConst.paramType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("hwdbslqyc", jsonObject);
    }

    /**
     * Sends productId, revenue and currency under the purchaseReport event.
     */
    public void logPurchaseReport(String productId, double revenue, String currency) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("revenue", revenue);
            jsonObject.put("currency", currency);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("purchaseReport", jsonObject);
    }

    /**
     * 登录用户的 account_id
     */
    public void login(String userId) {
        if (!isInit) {
            return;
        }

        if (!TextUtils.isEmpty(userId)) {
            //登录用户的 ID
            SensorsDataAPI.sharedInstance().login(userId);
        }
    }

    /**
     * Every boxed argument may be null, and a null value removes its key. first_buff is primitive,
     * so it is always present.
     */
    public void playBuff(@Nullable String module, @Nullable String bookId, @Nullable String bookName, @Nullable Long chapterId, @Nullable String chapterName, @Nullable Integer index, @Nullable Long buff_position, boolean first_buff, @Nullable Long time_interval) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module", module);
            jsonObject.put("book_id", bookId);
            jsonObject.put("book_name", bookName);
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("chapter_name", chapterName);
            jsonObject.put("chapter_index", index);
            jsonObject.put("buff_position", buff_position);
            jsonObject.put("first_buff", first_buff);
            jsonObject.put("time_interval", time_interval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_buff", jsonObject);
    }

    /**
     * chapter_index carries the index argument; chapterId and index are primitives and always
     * present.
     */
    public void playClick(@Nullable String module, @Nullable String position, @Nullable String bookId, @Nullable String bookName, long chapterId, @Nullable String chapterName, int index, boolean click_status) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module", module);
            jsonObject.put("position", position);
            jsonObject.put("book_id", bookId);
            jsonObject.put("book_name", bookName);
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("chapter_name", chapterName);
            jsonObject.put("chapter_index", index);
            jsonObject.put("click_status", click_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_click", jsonObject);
    }

    /**
     * Error event for the player, holding the module, the error code and description, and the book
     * and chapter position.
     */
    public void playError(String module, String error_code, String error_desc, String bookId, String bookName, long chapterId, String chapterName, int index, boolean inBackground) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module", module);
            jsonObject.put("error_code", error_code);
            jsonObject.put("error_desc", error_desc);
            jsonObject.put("book_id", bookId);
            jsonObject.put("book_name", bookName);
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("chapter_name", chapterName);
            jsonObject.put("chapter_index", index);
            jsonObject.put("visible", inBackground);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_error", jsonObject);
    }

    /**
     * Copies the map into a new object, then hands it and copy to GHUtils.addReaderFrom and sends
     * whatever object that returns. If a put throws, the merge is skipped and the partly filled
     * object is sent.
     */
    public void playPv(@NotNull HashMap<String, Object> notTxPointData, JSONObject copy) {
        JSONObject ipObj = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : notTxPointData.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                ipObj.put(key, value);
            }
            ipObj = GHUtils.addReaderFrom(ipObj, copy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_chapter", ipObj);
    }

    /**
     * Several arguments go out under other key names. duration_interval becomes watch_time,
     * total_duration becomes total_time, current_duration becomes current_time, progress becomes
     * read_progress and exp_id becomes experiment_id.
     */
    public void playWatch(@Nullable String module, @Nullable String position, @Nullable String bookId, @Nullable String bookName, long chapterId, @NotNull String chapterName, int index, int total_num, String duration_interval, Long total_duration, Long current_duration, String progress, String exp_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module", module);
            jsonObject.put("position", position);
            jsonObject.put("book_id", bookId);
            jsonObject.put("book_name", bookName);
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("chapter_name", chapterName);
            jsonObject.put("chapter_index", index);
            jsonObject.put("chapter_count", total_num);
            jsonObject.put("watch_time", duration_interval);
            jsonObject.put("total_time", total_duration);
            jsonObject.put("current_time", current_duration);
            jsonObject.put("read_progress", progress);
            jsonObject.put("experiment_id", exp_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_watch", jsonObject);
    }

    /**
     * 设置用户属性
     */
    public void profileSet() {
        if (!isInit) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gender", SpData.getGenderToSensor());
            if (!TextUtils.isEmpty(SpData.getUserId())) {
                jsonObject.put("uid", SpData.getUserId());
            }
            jsonObject.put("nickname", SpData.getUserName());
            jsonObject.put("country", SpData.getProv());
            jsonObject.put("limited_coins", SpData.getUserCoins());
            jsonObject.put("paid_coins", SpData.getUserBonus());
            jsonObject.put("province", "");
            jsonObject.put("city", "");
            //设置用户属性
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only user_language, taken from the argument. The no-argument overload reads the value
     * from SpData instead.
     */
    public void profileSetLanguage(String language) {
        if (!isInit) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_language", language);
            //设置用户属性
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the FCM client id from SpData as the push_id profile attribute; it does nothing
     * before initSDK.
     */
    public void profileSetWithFCM() {
        if (!isInit) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("push_id", SpData.getFCMClientId());
            //设置用户属性
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the seven push fields exactly as given, without normalisation.
     */
    public void pushClick(String pushTitle, String pushResourceZoneId, String pushResourceId, String pushContent, String push_type, String linkUrl, String push_target_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("push_title", pushTitle);
            jsonObject.put("push_resource_zone_id", pushResourceZoneId);
            jsonObject.put("push_resource_id", pushResourceId);
            jsonObject.put("push_content", pushContent);
            jsonObject.put("push_type", push_type);
            jsonObject.put("link_url", linkUrl);
            jsonObject.put("push_target_type", push_target_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("pushClick", jsonObject);
    }

    /**
     * 阅读章节开始
     */
    public void readChapterBegin(String reader_model, String item_id, String item_name,
                                 long chapter_id, int chapter_number, String chapter_name,
                                 int chapter_word_number, String enter_way, String serial_status, boolean item_is_first_read,
                                 boolean chapter_is_first_read, String buy_way, String pay_way) {

        JSONObject jsonObject = getGhBookInfo(item_id, chapter_id);
        try {
            jsonObject.put("reader_model", getEmptyString(reader_model));
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("chapter_id", chapter_id);
            jsonObject.put("chapter_number", chapter_number);
            jsonObject.put("chapter_name", chapter_name);
            jsonObject.put("chapter_word_number", chapter_word_number);
            jsonObject.put("enter_way", enter_way);
            jsonObject.put("serial_status", serial_status);
            jsonObject.put("item_is_first_read", item_is_first_read);
            jsonObject.put("chapter_is_first_read", chapter_is_first_read);
            jsonObject.put("is_first_time_read", SpData.isGlobalFirstBook());
            jsonObject.put("buy_way", buy_way);
            jsonObject.put("pay_way", pay_way);
            jsonObject.put("isInBackground", AppConst.appInBackground);
            //是否拉新
            jsonObject.put("is_pull", TextUtils.equals(jsonObject.optString("origin"), "dbnzs"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        track("readChapterBegin", jsonObject);

        NRLog.getInstance().logReadChapterBegin(reader_model, item_id, item_name,
                chapter_id, chapter_number, chapter_name,
                chapter_word_number, enter_way, serial_status, item_is_first_read,
                chapter_is_first_read, buy_way, pay_way);
    }

    /**
     * Like readChapterBegin but with reading statistics. The NRLog copy receives reading_duration
     * undivided, while the event below gets it divided by 1000.
     */
    public void readChapterEnd(String reader_model, String item_id, String item_name,
                               long chapter_id, int chapter_number, String chapter_name,
                               int chapter_word_number, String serial_status, boolean item_is_first_read,
                               boolean chapter_is_first_read, String buy_way, String pay_way,
                               String page_turning, int font_size, long reading_duration, String chapter_type, String chapterAtPos, String playScale) {
        JSONObject jsonObject = getGhBookInfo(item_id, chapter_id);
        try {
            jsonObject.put("reader_model", getEmptyString(reader_model));
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("chapter_id", chapter_id);
            jsonObject.put("chapter_number", chapter_number);
            jsonObject.put("chapter_name", chapter_name);
            jsonObject.put("chapter_word_number", chapter_word_number);
            jsonObject.put("serial_status", serial_status);
            jsonObject.put("item_is_first_read", item_is_first_read);
            jsonObject.put("chapter_is_first_read", chapter_is_first_read);
            jsonObject.put("is_first_time_read", SpData.isGlobalFirstBook());
            // Integer division drops the remainder, so 65400 becomes 65 and anything under 1000
            // becomes 0.
            jsonObject.put("reading_duration", reading_duration / 1000);
            jsonObject.put("buy_way", buy_way);
            jsonObject.put("pay_way", pay_way);
            jsonObject.put("page_turning", page_turning);
            jsonObject.put("font_size", font_size);
            jsonObject.put("chapter_type", chapter_type);
            jsonObject.put("ChapterAtPos", chapterAtPos);
            jsonObject.put("PlayScale", playScale);

            jsonObject.put("isInBackground", AppConst.appInBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("readChapterEnd", jsonObject);

        NRLog.getInstance().logReadChapterEnd(reader_model, item_id, item_name,
                chapter_id, chapter_number, chapter_name,
                chapter_word_number, serial_status, item_is_first_read,
                chapter_is_first_read, buy_way, pay_way,
                page_turning, font_size, reading_duration, chapter_type, chapterAtPos, playScale);

    }

    /**
     * Built from a fresh object, so unlike the chapter events this one carries no readerFrom data.
     */
    public void readNovelEnd(String item_id, String item_name, boolean item_is_first_read) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("item_is_first_read", item_is_first_read);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("readNovelEnd", jsonObject);
    }

    /**
     * 阅读器退出事件
     */
    public void readNovelQuit(String item_id, String item_name, long chapter_id, int chapter_number, String chapter_name,
                              int chapter_word_number, String serial_status, boolean item_is_first_read,
                              boolean chapter_is_first_read, int read_chapter_number, String buy_way,
                              int rate_of_progress, String page_turning, int font_size, long reading_duration, String chapter_type) {
        JSONObject jsonObject = getGhBookInfo(item_id, chapter_id);
        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("chapter_id", chapter_id);
            jsonObject.put("chapter_number", chapter_number);
            jsonObject.put("chapter_name", chapter_name);
            jsonObject.put("chapter_word_number", chapter_word_number);
            jsonObject.put("serial_status", serial_status);
            jsonObject.put("item_is_first_read", item_is_first_read);
            jsonObject.put("chapter_is_first_read", chapter_is_first_read);
            jsonObject.put("is_first_time_read", SpData.isGlobalFirstBook());
            jsonObject.put("read_chapter_number", read_chapter_number);
            jsonObject.put("buy_way", buy_way);
            jsonObject.put("rate_of_progress", rate_of_progress);
            jsonObject.put("page_turning", page_turning);
            jsonObject.put("font_size", font_size);
            jsonObject.put("reading_duration", reading_duration / 1000);
            jsonObject.put("chapter_type", chapter_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("readNovelQuit", jsonObject);
    }

    /**
     * bonus and is_success are sent as a number and a boolean next to the three task strings.
     */
    public void signInResult(String actType, String taskType, String taskName, int bonus, boolean is_success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("act_type", actType);
            jsonObject.put("task_type", taskType);
            jsonObject.put("task_name", taskName);
            jsonObject.put("bonus", bonus);
            jsonObject.put("is_success", is_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("signInResult", jsonObject);
    }

    /**
     * dbslq 返回
     */
    public void singleBookBack(TracksBean notTxPointData) {
        JSONObject jsonObject = new JSONObject();
        try {

            if (notTxPointData != null && notTxPointData.getNotMatchList() != null) {
                jsonObject.put("not_match_list", GsonUtils.toJson(notTxPointData.getNotMatchList()));
            }

            if (notTxPointData != null && notTxPointData.getMatch() != null && notTxPointData.getMatch().getConfId() > -1) {
                jsonObject.put("conf_id", notTxPointData.getMatch().getConfId());
                jsonObject.put("user_set_id", notTxPointData.getMatch().getUserSetId());
                jsonObject.put("user_set_name", notTxPointData.getMatch().getUserSetName());
                jsonObject.put("group_id", notTxPointData.getMatch().getGroupId());
                jsonObject.put("group_name", notTxPointData.getMatch().getGroupName());
                jsonObject.put("resource_id", notTxPointData.getMatch().getResourceId());
                jsonObject.put("resource_name", notTxPointData.getMatch().getResourceName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("dbslq_back", jsonObject);
    }

    /**
     * Sends an empty payload. track accepts it because it rejects only a null payload.
     */
    public void splash() {
        JSONObject jsonObject = new JSONObject();
        track("splash", jsonObject);
    }

    /**
     * viewDuration is sent as a long, unchanged.
     */
    public void splashEnd(String endWay, String adsId, long viewDuration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("end_way", endWay);
            jsonObject.put("ads_id", adsId);
            jsonObject.put("view_duration", viewDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("splashEnd", jsonObject);
    }


    /**
     * Same selection rules as singleBookBack, but with camelCase keys. Unlike the TrackInfo
     * overload, it still sends when there is no data and it does not forward to NRLog.
     */
    public void tacticsHit(TracksBean notTxPointData) {
        // 策略命中事件神策
        JSONObject jsonObjectSa = new JSONObject();
        try {

            if (notTxPointData != null && notTxPointData.getNotMatchList() != null) {
                jsonObjectSa.put("notMatchList", GsonUtils.toJson(notTxPointData.getNotMatchList()));
            }

            if (notTxPointData != null && notTxPointData.getMatch() != null && notTxPointData.getMatch().getConfId() > -1) {
                jsonObjectSa.put("confId", notTxPointData.getMatch().getConfId());
                jsonObjectSa.put("userSetId", notTxPointData.getMatch().getUserSetId());
                jsonObjectSa.put("userSetName", notTxPointData.getMatch().getUserSetName());
                jsonObjectSa.put("groupId", notTxPointData.getMatch().getGroupId());
                jsonObjectSa.put("groupName", notTxPointData.getMatch().getGroupName());
                jsonObjectSa.put("resourceId", notTxPointData.getMatch().getResourceId());
                jsonObjectSa.put("resourceName", notTxPointData.getMatch().getResourceName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("tacticsHit_client", jsonObjectSa);
    }

    /**
     * Each update method replaces one or more keys in the cached common properties and
     * re-registers the whole set, so keys set by trackPublic are kept. They return early until
     * trackPublic has filled mPubObject.
     */
    public void updateAFID(String afid) {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("afid", afid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces adjustId in the cache. The value stays in mPubObject, so each later re-registration
     * by any update method sends it again.
     */
    public void updateAdjustId(String adid) {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("adjustId", adid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces campaign with the given value and re-registers the cached set.
     */
    public void updateClipCampaign(String clipCampaign) {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("campaign", clipCampaign);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces media with the given value and re-registers the cached set.
     */
    public void updateClipMedia(String clipMedia) {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("media", clipMedia);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the cached object; registerSuperProperties is not called here. The new value is
     * registered the next time another update method re-registers mPubObject.
     */
    public void updateCurrentLanguage() {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("kk_current_language", LanguageUtils.getCurrentLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only update method that also checks isInit. It refreshes gn_device from SpData, while
     * nr_device keeps the GAID read by trackPublic.
     */
    public void updateGnDevice() {
        if (!isInit) {
            return;
        }
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("gn_device", SpData.getGAID());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces mCampaign with the given value and re-registers the cached set.
     */
    public void updateMCampaign(String mCampaign) {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("mCampaign", mCampaign);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces role with the given value and re-registers the cached set.
     */
    public void updateRole(String role) {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("role", role);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新设备ip 和ip所在的国家
    public void updateTrackIp() {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("kk_ip", SpData.getIP());
            mPubObject.put("kk_country", SpData.getProv());

            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads media_name from AppUtils.getLastPackage at call time and re-registers the set.
     */
    public void updateTrackMediaName() {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("media_name", AppUtils.getLastPackage());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the three source keys together. chid is normalised with getEmptyString, as in
     * trackPublic.
     */
    public void updateTrackSource() {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("item_id_channel_source", SpData.getTFBIid());
            mPubObject.put("chid", getEmptyString(AppUtils.getChannelCode()));
            mPubObject.put("mchid", SpData.getVariableChannelCode());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-reads uType from SpData.getUserFrom and re-registers the set.
     */
    public void updateUType() {
        if (mPubObject == null) {
            return;
        }

        try {
            mPubObject.put("uType", SpData.getUserFrom());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses GHUtils.lastGhInfo when it is set, writing the item fields onto that shared object. It
     * falls back to the book's readerFrom data only when lastGhInfo is null.
     */
    public void viewBookDetail(String item_id, String item_name, boolean is_bookshelf, String serial_status) {

        JSONObject jsonObject = GHUtils.lastGhInfo;
        if (jsonObject == null) {
            jsonObject = getGhBookInfo(item_id, 0);
        }

        try {
            jsonObject.put("item_id", getEmptyString(item_id));
            jsonObject.put("item_name", getEmptyString(item_name));
            jsonObject.put("serial_status", serial_status);
            jsonObject.put("is_bookshelf", is_bookshelf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("viewBookDetail", jsonObject);
    }

    /**
     * Sends the event to this SDK and also to NRLog.logEvent2. The NRLog map carries desc, type
     * and url but not code.
     */
    public void webError(String desc, String type, String url, int code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("desc", desc);
            jsonObject.put("type", type);
            jsonObject.put("url", url);
            jsonObject.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("webError", jsonObject);

        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", desc);
        map.put("type", type);
        map.put("url", url);
        NRLog.getInstance().logEvent2("webError", map);
    }

    /**
     * Reads the AppConst pull values, the Adjust id and the user agent at send time, so the event
     * reflects whatever those globals hold when it is called.
     */
    public void hwdbs(String bid, String type, String paramType, String deeplink) {
        JSONObject jsonObject = new JSONObject();
        try {
            String adjustAdId = SpData.getAdjustAdId();
            jsonObject.put("bid", bid);
            jsonObject.put("type", type);
            jsonObject.put("paramType", paramType);
            jsonObject.put("adjustId", adjustAdId);
            jsonObject.put("cid", AppConst.pullCid);
            jsonObject.put("index", AppConst.pullIndex);
            jsonObject.put("pixelId", AppConst.pullPixelId);
            jsonObject.put("deeplink", deeplink);
            jsonObject.put("userAgent", AppUtils.getUa());

            // 上报归因相关数据字段
            if (TextUtils.equals(paramType, "15")) {
                // Multiplying by 1000L keeps the arithmetic in long even if the stored value is an
                // int. A value in the billions is then scaled without the wrap-around that int
                // multiplication would cause.
                String metaRefTimeStr = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000L);
                jsonObject.put("is_ct", AttributeHelper.metaIsCt);
                jsonObject.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
                jsonObject.put("ad_click_time", metaRefTimeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("hwdbs", jsonObject);
    }

    /**
     * Sets user_language from SpData.getUserLanguage; it does nothing before initSDK.
     */
    public void profileSetLanguage() {
        if (!isInit) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_language", SpData.getUserLanguage());
            //设置用户属性
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as the JSONObject overload of playPv, but passes readerFrom to GHUtils.addReaderFrom as
     * text.
     */
    public void playPv(@NotNull HashMap<String, Object> notTxPointData, String readerFrom) {
        JSONObject ipObj = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : notTxPointData.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                ipObj.put(key, value);
            }
            ipObj = GHUtils.addReaderFrom(ipObj, readerFrom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_chapter", ipObj);
    }


    /**
     * Map values are put as stored, and a key absent from the map gives null, so that field is
     * left out. limit_type comes from GSAppConst.launchCount even when no map is given.
     */
    public void adInfo(int type, String position, String ad_style, String ad_id, String ad_source, String respond_id, boolean use_cache, String error_code, String book_id, HashMap<String, Object> notTxPointData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("position", position);
            jsonObject.put("ad_style", ad_style);
            jsonObject.put("ad_id", ad_id);
            jsonObject.put("ad_source", ad_source);
            jsonObject.put("respond_id", respond_id);
            jsonObject.put("use_cache", use_cache);
            jsonObject.put("error_code", error_code);
            jsonObject.put("book_id", book_id);
            jsonObject.put("limit_type", GSAppConst.launchCount);

            if (notTxPointData != null) {
                jsonObject.put("conf_id", notTxPointData.get("conf_id"));
                jsonObject.put("group_name", notTxPointData.get("group_name"));
                jsonObject.put("group_id", notTxPointData.get("group_id"));
                jsonObject.put("user_set_name", notTxPointData.get("user_set_name"));
                jsonObject.put("user_set_id", notTxPointData.get("user_set_id"));
                jsonObject.put("resource_id", notTxPointData.get("resource_id"));
                jsonObject.put("resource_name", notTxPointData.get("resource_name"));
                jsonObject.put("not_match_list", notTxPointData.get("not_match_list"));
                jsonObject.put("bonus", notTxPointData.get("bonus"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("adinfosj", jsonObject);
    }

    /**
     * 策略命中事件神策
     */
    public void tacticsHit(String type, TrackInfo notTxPointData) {
        if (notTxPointData == null || (notTxPointData.getMatch() == null && ListUtils.isEmpty(notTxPointData.getNotMatchList()))) {
            return;
        }

        String confId = "";
        String userSetId = "";
        String userSetName = "";
        String resourceId = "";
        String resourceName = "";
        String groupId = "";
        String groupName = "";
        String notMatchList = "";
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            confId = notTxPointData.getMatch().getConfId();
        }
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            userSetId = notTxPointData.getMatch().getUserSetId();
        }
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            userSetName = notTxPointData.getMatch().getUserSetName();
        }
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            resourceId = notTxPointData.getMatch().getResourceId();
        }
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            resourceName = notTxPointData.getMatch().getResourceName();
        }
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            groupId = notTxPointData.getMatch().getGroupId();
        }
        if (notTxPointData != null && notTxPointData.getMatch() != null) {
            groupName = notTxPointData.getMatch().getGroupName();
        }

        // An empty list is still serialised here, because only null is checked. The early return
        // above has already required a match in that case.
        if (notTxPointData != null && notTxPointData.getNotMatchList() != null) {
            notMatchList = JsonUtils.toString(notTxPointData.getNotMatchList());
        }

        JSONObject jsonObjectSa = new JSONObject();
        try {

            jsonObjectSa.put("type", getEmptyString(type));

            jsonObjectSa.put("confId", confId);
            jsonObjectSa.put("userSetId", userSetId);
            jsonObjectSa.put("userSetName", userSetName);
            jsonObjectSa.put("resourceId", resourceId);
            jsonObjectSa.put("resourceName", resourceName);
            jsonObjectSa.put("groupId", groupId);
            jsonObjectSa.put("groupName", groupName);
            jsonObjectSa.put("notMatchList", notMatchList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("tacticsHit_client", jsonObjectSa);

        NRLog.getInstance().logTacticsHit(type, confId, userSetId, userSetName, resourceId, resourceName, groupId, groupName, notMatchList);
    }


    /**
     * 充值结果
     */
    public void czjg(String bookId, int result, double amount, String orderid, String error_desc, int coins, int bonus, double real_recharge, String desc, int rechargeStyle, String czFrom, String from) {
        JSONObject jsonObject = getRechargeGHInfo(bookId);
        try {
            jsonObject.put("result", result);
            jsonObject.put("amount", amount);
            jsonObject.put("orderid", getEmptyString(orderid));
            jsonObject.put("desc", desc);
            jsonObject.put("coins", coins);
            jsonObject.put("bonus", bonus);
            jsonObject.put("real_recharge", real_recharge);
            jsonObject.put("error_desc", error_desc);
            jsonObject.put("cz_from", czFrom);
            jsonObject.put("from", from);
            // rechargeStyle is sent only when above -1. A value of -1 is left out, while 0 and
            // higher are included.
            if (rechargeStyle > -1) {
                jsonObject.put("rechargeStyle", rechargeStyle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("czjg", jsonObject);
    }
}
