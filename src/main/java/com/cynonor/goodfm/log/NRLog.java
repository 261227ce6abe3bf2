/*
 * Builds analytics events and uploads them as JSON form posts to remote log endpoints. Events
 * reach the network through a Runnable posted to workThread, either directly or through logEvent2.
 * Inside that Runnable, the shared device and user fields from getCommonParams are merged with the
 * event fields under a numeric tag: 100 session start, 101 page view, 102 module, 103 named event,
 * 104 item exposure. postLog serializes the map with Gson and queues it in UploadQueue, where
 * UploadWorker runnables take tasks in ascending tag order, POST them, and re-queue a failed task
 * once. State shared on the singleton includes the static sessionId, currentPage for previous-page
 * tracking, the pause time used for session restarts, and the exposedKeys set that suppresses
 * repeated exposures.
 */
package com.cynonor.goodfm.log;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.thread.NRThread;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TimeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NRLog {
    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully
     * constructed NRLog.
     */
    public static volatile NRLog instance;
    /**
     * Sent as "sessionid" in every event's common fields and replaced with a fresh UUID by each
     * logSessionStart runnable; while it is still null, getEmptyString sends "".
     */
    public static String sessionId;
    /**
     * One client shared by all upload workers for their synchronous POSTs.
     */
    public OkHttpClient httpClient;
    public static String logUrl = "https://log.app.example/clientlogpd.php";
    /**
     * Used only for tasks tagged 104; every other tag goes to logUrl.
     */
    public static String backgroundLogUrl = "https://log.app.example/clientlog_bgdj.php";
    /**
     * Event maps are assembled on this thread, so common fields and currentPage are read when the
     * runnable runs, not when the log method is called.
     */
    public NRThread workThread;
    /**
     * Name of the page from the most recent page-view runnable; logPageView reads it as "prev"
     * before overwriting it.
     */
    public String currentPage;
    /**
     * Written by onActivityPaused and compared in onActivityResumed against a 360000 ms threshold.
     */
    public long pauseTime;
    public boolean isPaused;
    /**
     * Keys from computeHash for exposures already reported; nothing in this class removes entries,
     * so a combination is reported at most once for the life of the singleton.
     */
    public HashSet<Integer> exposedKeys = new HashSet<>();

    // 上传队列
    public UploadQueue uploadQueue = new UploadQueue();

    public NRLog() {
        // Connect timeout is 15 s and read and write timeouts are 30 s each, which bounds how long
        // one upload can hold a worker in each phase.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();

        workThread = NRThread.getByTag("NRLog");
    }

    /**
     * The unlocked null check avoids locking on every call; the second check inside the lock stops
     * two threads that both saw null from creating two instances.
     */
    public static NRLog getInstance() {
        if (instance == null) {
            synchronized (NRLog.class) {
                if (instance == null) {
                    instance = new NRLog();
                }
            }
        }
        return instance;
    }

    /**
     * 生成本次session的标识
     */
    private static String generateSession() {
        // UUID.randomUUID yields a random (type 4) identifier, so each session start gets a new
        // value.
        return UUID.randomUUID().toString();
    }

    /**
     * 生成公共参数的结构
     */
    public static HashMap<String, Object> getCommonParams() {
        // A fresh map on each call lets callers add event keys without affecting other events; all
        // values are read at this moment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app", "ANDROID");
        // getEmptyString maps null or "" to "", so each of these keys is always present with a
        // string value.
        map.put("uid", getEmptyString(SpData.getUserId()));
        map.put("chid", getEmptyString(AppUtils.getChannelCode()));
        map.put("pkna", getEmptyString(AppUtils.getPkna()));
        map.put("vn", getEmptyString(AppUtils.getAppVersionName()));
        map.put("deviceid", getEmptyString(AppUtils.getGAID()));
        map.put("adjustAdid", getEmptyString(SpData.getAdjustAdId()));
        map.put("androidid", getEmptyString(AppUtils.getAndroidID()));
        map.put("brand", getEmptyString(AppUtils.getBrand()));
        map.put("model", getEmptyString(AppUtils.getModel()));
        map.put("os", getEmptyString(AppUtils.getOsVersion()));


        // ih and ph are converted with String.valueOf, while iday and idt are stored exactly as
        // SpData returns them.
        map.put("ih", String.valueOf(SpData.getInstallHour()));
        map.put("iday", SpData.getSpAppDataIday());
        map.put("idt", SpData.getSpAppDataIdt());


        map.put("prov", getEmptyString(SpData.getProv()));

        map.put("ip", getEmptyString(SpData.getIP()));

        map.put("ph", String.valueOf(SpData.getUserPhSetting()));

        map.put("sessionid", getEmptyString(sessionId));

        //扩展结构
        map.put("pubmap", getPubMap());


        return map;
    }

    /**
     * Returns "" for null or zero-length input and the input unchanged otherwise; e.g. null gives
     * "", "abc" gives "abc", and " " stays " " because nothing is trimmed.
     */
    private static String getEmptyString(String data) {
        return TextUtils.isEmpty(data) ? "" : data;
    }

    /**
     * 公共参数中的扩展字段(pubmap)
     */
    public static HashMap<String, Object> getPubMap() {
        // Unlike getCommonParams, most values are put exactly as returned; only adjustAdid,
        // language and ext pass through getEmptyString.
        HashMap<String, Object> iMap = new HashMap<>();
        iMap.put("mbid", SpData.getTFBIid());
        iMap.put("mchid", SpData.getVariableChannelCode());
        iMap.put("mCampaign", SpData.getMCampaign());
        iMap.put("lastPkg", AppUtils.getLastPackage());
        iMap.put("notifySwitch", AppUtils.getNotifySwitch());
        iMap.put("adjustAdid", getEmptyString(SpData.getAdjustAdId()));
        iMap.put("language", getEmptyString(AppUtils.getLanguage()));
        iMap.put("isLogin", SpData.getLoginStatus());
        iMap.put("role", SpData.getUserRole());

        iMap.put("widevineVer", SpData.getWidevineVer());
        iMap.put("widevineLevel", SpData.getWidevineSecurityLevel());

        // True only when DRM is supported and sound is not forced; e.g. SupportDrm true with
        // forceUseSound true gives false, while isSupportDRM stays true.
        iMap.put("encryptMode", SpData.SupportDrm() && !SpData.forceUseSound());
        iMap.put("isSupportDRM", SpData.SupportDrm());
        iMap.put("campaign", SpData.getClipCampaign());
        iMap.put("member", SpData.isUserMember());
        iMap.put("level", SpData.getMemberLevel());
        iMap.put("phoneUA", AppUtils.getUa());
        iMap.put("gclid", SpData.getGclid());
        iMap.put("media", SpData.getClipMedia());
        iMap.put("isFirst", SpData.isFirstInstall());
        iMap.put("launchNum", SpData.getLaunchNum());
        iMap.put("originalChid", AppUtils.getOriginalChannelCode());
        iMap.put("ext", getEmptyString(SpData.getExtInfo()));
        iMap.put("supportRef", SpData.isSupportRef());
        // Captured at the moment getCommonParams runs on the work thread, not when the event was
        // requested.
        iMap.put("isInBackground", AppConst.appInBackground);
        // 第一次安装应用时间
        iMap.put("firstInstallTime", AppUtils.getInstallTime());
        // 最后一次更新应用时间
        iMap.put("lastUpdateTime", AppUtils.getLastUpdateTime());
        iMap.put("afid", SpData.getAFID());

        iMap.put("uType", SpData.getUserFrom());
        iMap.put("test_environment_host", SpData.isTestEnvironmentHost());
        return iMap;
    }

    public void logAdEventTimed(final String bid, final String adId, final String shelfDifference) {
        // Elapsed milliseconds since AppConst.getStartTemp(), as a decimal string; e.g. a start of
        // 1000 and a current time of 4500 give "3500". The deeplink argument is passed as "".
        StringBuilder tD = new StringBuilder();
        tD.append(System.currentTimeMillis() - AppConst.getStartTemp());
        logAdEvent(bid, adId, AppConst.paramType, tD.toString(), shelfDifference, "");
    }


    /**
     * Builds the "hwdbs" event from the arguments plus the pull values held in AppConst; isOpened
     * is the per-book flag from SpData.getAdOpened, read at call time on the caller's thread.
     */
    public void logAdEvent(final String bid, final String adId, final String paramType, final String timeDifference, final String shelfDifference, final String deeplink) {
        boolean adOpened = SpData.getAdOpened(bid);
        HashMap<String, Object> iMap = new HashMap<>();
        iMap.put("bid", bid);
        iMap.put("type", adId);
        iMap.put("paramType", paramType);
        iMap.put("timeDif", timeDifference);
        iMap.put("shelfDif", shelfDifference);
        iMap.put("isOpened", adOpened);
        iMap.put("cid", AppConst.pullCid);
        iMap.put("index", AppConst.pullIndex);
        iMap.put("pixelId", AppConst.pullPixelId);
        iMap.put("deeplink", deeplink);
        iMap.put("userAgent", AppUtils.getUa());

        if (TextUtils.equals(paramType, "15")) {
            // Applies only when paramType is "15". metaRefTimestamp is multiplied by 1000L, so the
            // product is a long before getGMT8Time formats it; e.g. 1700000000 becomes
            // 1700000000000. Both the raw value and the formatted string are sent.
            String gMT8Time = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000L);
            iMap.put("is_ct", AttributeHelper.metaIsCt);
            iMap.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
            iMap.put("ad_click_time", gMT8Time);
        }

        // logEvent2 nests this map under "map" in a tag 103 event.
        NRLog.getInstance().logEvent2("hwdbs", iMap);

    }

    /**
     * 充值打点，空字符串代替空值
     *
     * @param iMap 扩展参数，为空时新建
     */
    public void logRecharge(HashMap<String, Object> iMap, final String bookId, final int result, final double amount,
                            final String oderId, final String desc,
                            final int coins, final int bonus, final double real_recharge,
                            final String rechargeWay, final String czLevel, final String paySelect,
                            final String productId, final String czAction, final String pageList,
                            final String confId, final String groupId, final String groupName,
                            final String userSetId, final String userSetName, final String notMatchList,
                            final String rechargePaymentList, final String rechargeSubCoinsPaymentList, final int skuType, final String localPrice) {


        // A null map is replaced with a new one. A caller's map is filled in place and later
        // serialized on the work thread, so changing it after this call can alter what is sent.
        if (iMap == null) {
            iMap = new HashMap<>();
        }
        try {
            iMap.put("bid", getEmptyString(bookId));
            iMap.put("result", result);
            iMap.put("amount", amount);
            iMap.put("orderid", getEmptyString(oderId));
            iMap.put("recharge_way", getEmptyString(rechargeWay));
            iMap.put("desc", getEmptyString(desc));
            iMap.put("coins", coins);
            iMap.put("bonus", bonus);
            iMap.put("real_recharge", real_recharge);
            iMap.put("level", getEmptyString(czLevel));
            iMap.put("select_amount", getEmptyString(paySelect));
            iMap.put("product_id", getEmptyString(productId));
            iMap.put("cz_action", getEmptyString(czAction));
            iMap.put("pay_list_type", getEmptyString(pageList));
            // pay_list_code is the constant 2 whatever the arguments are.
            iMap.put("pay_list_code", 2);
            iMap.put("conf_id", getEmptyString(confId));
            iMap.put("group_id", getEmptyString(groupId));
            iMap.put("group_name", getEmptyString(groupName));
            iMap.put("user_set_id", getEmptyString(userSetId));
            iMap.put("user_set_name", getEmptyString(userSetName));
            iMap.put("not_match_list", getEmptyString(notMatchList));
            iMap.put("contain_third", AppConst.containThird);
            iMap.put("contain_zw", AppConst.containZw);

            // These two list strings and localPrice skip getEmptyString, so a null argument stays
            // null rather than becoming "".
            iMap.put("recharge_paymentList", rechargePaymentList);
            iMap.put("recharge_subCoinsPaymentList", rechargeSubCoinsPaymentList);

            iMap.put("sku_type", skuType);
            iMap.put("localPrice", localPrice);
            iMap.put("localCurrency", SpData.getCurrencyCode());


            // If an exception occurs before this call, its stack trace is printed and no recharge
            // event is sent.
            logEvent2("czlb", iMap);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public void postLog(final HashMap<String, Object> map, final int tag) {
        // Every caller in this class runs on workThread, so serialization happens there and
        // captures any nested map as it is at that moment.
        String json = new Gson().toJson(map);
        // Calling this on every post costs only flag checks once all workers are marked running,
        // and it reschedules a worker whose loop ended after an interrupt.
        uploadQueue.startWorkers();

        // The tag also serves as the priority, and lower values are taken first; e.g. a queued tag
        // 100 session start is uploaded ahead of waiting tag 104 exposures.
        uploadQueue.enqueue(new UploadTask(tag, json, tag));
    }


    public final int computeHash(String origin, String action, String channelId, String channelName,
                                 String channelPos, String columnId, String columnName, String columnPos,
                                 String contentId, String contentName, String contentPos, String contentType,
                                 String modelId, String logId, String expId) {
        // Joins the 15 fields with "-" after mapping null to "", so null and "" produce the same
        // key; e.g. origin "a", action "1" and all other fields empty give "a-1" followed by 13
        // dashes.
        String builder = new StringBuilder()
                .append(getEmptyString(origin)).append("-")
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
                .append(getEmptyString(modelId)).append("-") // 模型id
                .append(getEmptyString(logId)).append("-") // 日志系统标识
                .append(getEmptyString(expId))
                .toString();
        // Only the String hash code is kept, and identical joined strings always produce the same
        // key.
        return builder.hashCode();
    }


    public void logItemClick(String origin, String action, String channelId, String channelName,
                             String channelPos, String columnId, String columnName, String columnPos,
                             String contentId, String contentName, String contentPos, String contentType,
                             String triggerTime, String sensorSource, String bookId, String ext) {
        // A click is sent as an exposure with empty content source, model, rec, log and exp ids.
        // It passes through the same duplicate check, so a repeat with identical fields is not
        // uploaded again.
        logItemExposure(origin, action, channelId, channelName, channelPos, columnId, columnName, columnPos,
                contentId, contentName, contentPos, contentType, "", triggerTime,
                sensorSource, bookId, "", "", "", "", ext);
    }

    /**
     * 推荐位曝光打点，相同组合只上报一次
     *
     * @param origin          来源
     * @param action          动作
     * @param channelId       推荐区id
     * @param channelName     推荐区名称
     * @param channelPos      推荐区位置
     * @param columnId        推荐分栏id
     * @param columnName      推荐分栏名称
     * @param columnPos       推荐分栏位置
     * @param contentId       推荐内容id
     * @param contentName     推荐内容名称
     * @param contentPos      推荐内容位置
     * @param contentType     推荐内容类型
     * @param contentSource   推荐内容来源
     * @param triggerTime     曝光时间
     * @param sensorSource    只发送给神策的参数
     * @param bookId          bid，用于查询是否在书架
     * @param similarityModel 模型标识
     * @param recId           推荐id
     * @param logId           日志系统用的id
     * @param expId           exp id
     * @param ext             扩展字段
     */
    public void logItemExposure(String origin, String action, String channelId, String channelName,
                                String channelPos, String columnId, String columnName, String columnPos,
                                String contentId, String contentName, String contentPos, String contentType,
                                String contentSource, String triggerTime, String sensorSource, String bookId,
                                String similarityModel, String recId, String logId, String expId, String ext) {
        // The click is forwarded before the duplicate check, so every action "2" call reaches
        // GHUtils.logClick even when the exposure itself is suppressed.
        if ("2".equals(action)) {
            // action 为 2 时同时上报点击
            GHUtils.logClick(origin, channelId, channelName, channelPos, columnId, columnName,
                    columnPos, contentId, contentName, contentPos, contentType, contentSource,
                    triggerTime, similarityModel, recId, logId, expId, ext);
        }

        // contentSource, triggerTime, sensorSource, bookId, recId and ext are not part of the key,
        // so calls that differ only in those fields are reported once.
        int hash = computeHash(origin, action, channelId, channelName, channelPos,
                columnId, columnName, columnPos, contentId, contentName, contentPos, contentType, similarityModel, logId, expId);

        // The check and the insertion run on the caller's thread. The first call with a key is
        // reported, and later ones return here before reaching SensorLog or the upload.
        if (exposedKeys.size() > 0 &&
                exposedKeys.contains(hash)) {
            return;
        }
        exposedKeys.add(hash);

        // 发送神策
        SensorLog.getInstance().itemExposure(sensorSource,
                origin,
                action,
                channelId,
                channelName,
                channelPos,
                columnId,
                columnName,
                columnPos,
                contentId,
                contentName,
                contentPos,
                contentType,
                triggerTime,
                bookId,
                similarityModel,
                recId,
                logId,
                expId, ext);

        // The book lookup and the map assembly run on the work thread, which keeps the database
        // query off the caller.
        workThread.post(new Runnable() {
            @Override
            public void run() {

                // is_book_shelf
                String isBookShelf = "";
                // Sent as "1" when a stored book has isAddBook equal to 1, "2" when the book is
                // missing or not added, and "" for content types other than BOOK or READER.
                if (TextUtils.equals(contentType, "BOOK") || TextUtils.equals(contentType, "READER")) {
                    Book bookInfo = DBUtils.getBookInstance().findBookInfo(bookId);
                    isBookShelf = bookInfo != null && bookInfo.isAddBook == 1 ? "1" : "2";
                }

                HashMap<String, Object> map = getCommonParams();
                // Tag 104 selects backgroundLogUrl in UploadWorker and has the lowest queue
                // priority of the tags used here.
                map.put("tag", 104);
                map.put("origin", getEmptyString(origin));
                map.put("action", getEmptyString(action));
                map.put("channel_id", getEmptyString(channelId));
                map.put("channel_name", getEmptyString(channelName));
                map.put("channel_pos", getEmptyString(channelPos));
                map.put("column_id", getEmptyString(columnId));
                map.put("column_name", getEmptyString(columnName));
                map.put("column_pos", getEmptyString(columnPos));
                map.put("content_id", getEmptyString(contentId));
                map.put("content_name", getEmptyString(contentName));
                map.put("content_pos", getEmptyString(contentPos));
                map.put("content_type", getEmptyString(contentType));
                map.put("content_source", getEmptyString(contentSource));
                map.put("trigger_time", getEmptyString(triggerTime));
                map.put("model_id", getEmptyString(similarityModel));
                map.put("rec_id", getEmptyString(recId));
                map.put("log_id", getEmptyString(logId));
                map.put("exp_id", getEmptyString(expId));
                map.put("ext", getEmptyString(ext));
                map.put("is_book_shelf", getEmptyString(isBookShelf));

                postLog(map, 104);
            }
        });

    }

    /**
     * 启动打点
     *
     * @param launchType 启动方式（从后台恢复时为 2）
     */
    public void logSessionStart(int launchType) {
        // The new id is set inside the runnable, so only events whose runnables run after this one
        // carry it.
        workThread.post(new Runnable() {
            @Override
            public void run() {
                sessionId = generateSession();
                HashMap<String, Object> map = getCommonParams();
                map.put("tag", 100);
                // Unix time in whole seconds from integer division; e.g. 1700000000123 ms gives
                // 1700000000.
                map.put("ltime", System.currentTimeMillis() / 1000);
                map.put("sm", launchType);
                postLog(map, 100);
            }
        });
    }

    /**
     * @param activity
     * @param map      map扩展参数
     */
    public void logActivityView(BaseActivity activity, HashMap<String, Object> map) {
        logPageView(activity.getActivityName(), map, null);
    }


    /**
     * @param fragment
     * @param map      map扩展参数
     * @param trackId
     */
    public void logFragmentView(BaseFragment fragment, HashMap<String, Object> map, String trackId) {
        logPageView(fragment.getFragmentName(), map, trackId);
    }


    public final void logPageName(String pageName) {
        // With no extension map and no track id, "map" is stored as null and "trackid" as "".
        logPageView(pageName, null, null);
    }

    public void logPageView(final String pageName, final Map<String, Object> map, String trackId) {
        workThread.post(new Runnable() {
            @Override
            public void run() {
                // Reading and replacing currentPage in one runnable chains pages in run order:
                // opening A and then B sends prev "" for A and prev "A" for B.
                String previousPage = currentPage;
                currentPage = pageName;
                HashMap<String, Object> map1 = getCommonParams();
                map1.put("tag", 101);
                map1.put("ltime", System.currentTimeMillis() / 1000);
                map1.put("prev", getEmptyString(previousPage));
                map1.put("ptype", pageName);
                // The caller's map is stored by reference and serialized later by postLog on this
                // thread.
                map1.put("map", map);
                map1.put("trackid", getEmptyString(trackId));
                postLog(map1, 101);
            }
        });
    }


    /**
     * Activity生命周期
     */
    public void onActivityPaused(Activity activity, boolean dismissed) {
        isPaused = true;
        // Only the latest pause moment is kept, and it is overwritten on every pause.
        pauseTime = System.currentTimeMillis();
    }

    /**
     * activity声明周期
     *
     * @param activity 实体
     * @param isDialog 是否是统计弹窗
     */
    public void onActivityResumed(BaseActivity activity, boolean isDialog) {
        // Worked case: a pause at time t and a resume at t+400000 ms start a new session with
        // launch type 2, while a resume at exactly t+360000 does not, because the test is strict.
        // A resume with no recorded pause never starts a session.
        if (isPaused) {
            // 后台超过 6 分钟则视为新的启动
            if (System.currentTimeMillis() > pauseTime + 360000L) {
                logSessionStart(2);
            }
        }
        isPaused = false;
        // A dialog resume still clears isPaused and can start a session; only its page view is
        // skipped.
        if (!isDialog) {
            // 统计Activity
            logPageName(activity.getActivityName());
        }
    }

    /**
     * fragment生命周期回调
     *
     * @param fragment 实体
     * @param isDialog 是否是统计弹窗
     */
    public void onFragmentResumed(BaseFragment fragment, boolean isDialog) {
        // Fragment resumes only log page views and never touch the pause state.
        if (!isDialog) {
            // 统计Fragment
            logPageName(fragment.getFragmentName());
        }
    }


    /**
     * 阅读打点 阅读进入
     *
     * @param readerModel     阅读所在模块
     * @param itemId          bookId
     * @param itemName        bookName
     * @param chapterId       章节ID
     * @param chapterNumber   章节第几章第几集
     * @param chapterName     章节名称
     * @param chapterWordNum  章节字数
     * @param enterWay        进入方式
     * @param serialStatus    连载状态
     * @param isItemFirstRead 是否第一次阅读该书
     * @param isChapterFirst  是否第一次阅读该章节
     * @param buyPayUnlock    购买方式
     * @param payWay          支付方式
     */
    public void logReadChapterBegin(String readerModel, String itemId, String itemName, long chapterId, int chapterNumber, String chapterName,
                                    int chapterWordNum, String enterWay, String serialStatus, boolean isItemFirstRead, boolean isChapterFirst,
                                    String buyPayUnlock, String payWay) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Fields are added to the map returned by getReaderFrom, and that map is the one sent;
            // its "origin" entry decides is_pull below.
            HashMap<String, Object> from = GHUtils.getReaderFrom(Global.getApplication(), map, itemId);

            from.put("reader_model", getEmptyString(readerModel));
            from.put("item_id", getEmptyString(itemId));
            from.put("item_name", getEmptyString(itemName));
            from.put("chapter_id", chapterId);
            from.put("chapter_number", chapterNumber);
            from.put("chapter_name", chapterName);
            from.put("chapter_word_number", chapterWordNum);
            from.put("enter_way", enterWay);
            from.put("serial_status", serialStatus);
            from.put("item_is_first_read", isItemFirstRead);
            from.put("chapter_is_first_read", isChapterFirst);
            from.put("is_first_time_read", SpData.isGlobalFirstBook());
            from.put("buy_way", buyPayUnlock);
            from.put("pay_way", payWay);
            // True only when origin equals "dbnzs", and a missing origin gives false. A non-String
            // origin throws ClassCastException, which the catch prints, and the event is then not
            // sent.
            from.put("is_pull", TextUtils.equals((String) from.get("origin"), "dbnzs"));



            logEvent2("readChapterBegin", from);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 阅读打点 阅读离开
     *
     * @param readerModel     阅读所在模块
     * @param itemId          bookId
     * @param itemName        bookName
     * @param chapterId       章节ID
     * @param chapterNumber   章节第几章第几集
     * @param chapterName     章节名称
     * @param chapterWordNum  章节字数
     * @param serialStatus    连载状态
     * @param isItemFirstRead 是否第一次阅读该书
     * @param isChapterFirst  是否第一次阅读该章节
     * @param buyPayUnlock    购买方式
     * @param payWay          支付方式
     * @param turningType     翻页方式
     * @param fontSize        字体大小
     * @param readTime        阅读时间（毫秒）
     * @param chapterType     章节类型
     * @param chapterAtPosition     阅读进度
     * @param playScale            播放倍数
     */
    public void logReadChapterEnd(String readerModel, String itemId, String itemName, long chapterId, int chapterNumber, String chapterName,
                                  int chapterWordNum, String serialStatus, boolean isItemFirstRead, boolean isChapterFirst,
                                  String buyPayUnlock, String payWay, String turningType, int fontSize, long readTime, String chapterType
            , String chapterAtPosition, String playScale) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> from = GHUtils.getReaderFrom(Global.getApplication(), map, itemId);

            from.put("reader_model", getEmptyString(readerModel));
            from.put("item_id", getEmptyString(itemId));
            from.put("item_name", getEmptyString(itemName));
            from.put("chapter_id", chapterId);
            from.put("chapter_number", chapterNumber);
            from.put("chapter_name", chapterName);
            from.put("chapter_word_number", chapterWordNum);
            from.put("serial_status", serialStatus);
            from.put("item_is_first_read", isItemFirstRead);
            from.put("chapter_is_first_read", isChapterFirst);
            from.put("is_first_time_read", SpData.isGlobalFirstBook());
            // Sent in whole seconds by integer division; e.g. 65432 ms becomes 65.
            from.put("reading_duration", readTime / 1000);
            from.put("buy_way", buyPayUnlock);
            from.put("pay_way", payWay);
            from.put("page_turning", turningType);
            from.put("font_size", fontSize);
            from.put("chapter_type", chapterType);
            from.put("ChapterAtPos", chapterAtPosition);
            from.put("PlayScale", playScale);
            logEvent2("readChapterEnd", from);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 实验配置命中
     *
     * @param type         使用实验配置的位置
     * @param confId       实验计划 ID
     * @param userSetId    组合设置ID
     * @param userSetName  组合设置名称
     * @param resourceId   资源ID
     * @param resourceName 资源名称
     * @param groupId      实验组ID
     * @param groupName    实验组名称
     * @param notMatchList 未命中列表
     */
    public void logTacticsHit(String type, String confId, String userSetId, String userSetName, String resourceId, String resourceName, String groupId, String groupName, String notMatchList) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Every field passes through getEmptyString, so null arguments arrive as "".
            map.put("type", getEmptyString(type));
            map.put("confId", getEmptyString(confId));
            map.put("userSetId", getEmptyString(userSetId));
            map.put("userSetName", getEmptyString(userSetName));
            map.put("resourceId", getEmptyString(resourceId));
            map.put("resourceName", getEmptyString(resourceName));
            map.put("groupId", getEmptyString(groupId));
            map.put("groupName", getEmptyString(groupName));
            map.put("notMatchList", getEmptyString(notMatchList));
            logEvent2("tacticsHit_client", map);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 指定event事件
     *
     * @param event 事件字符串
     * @param map   扩展字段
     */
    public void logEvent2(final String event, final Map<String, Object> map) {
        workThread.post(new Runnable() {
            @Override
            public void run() {
                // Each named event is tag 103, with its extension map nested under "map". The map
                // is serialized only when this runnable reaches postLog, so changes made to it
                // before then are included.
                HashMap<String, Object> map1 = getCommonParams();
                map1.put("tag", 103);
                map1.put("ltime", System.currentTimeMillis() / 1000);
                map1.put("event", event);
                map1.put("map", map);
                postLog(map1, 103);
            }
        });
    }

    /**
     * 加书架
     *
     * @param bookId
     * @param bookName
     * @param position
     */
    public void logAddShelf(String bookId, String bookName, String position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("bookName", bookName);
        map.put("position", position);
        NRLog.getInstance().logEvent2("add_shelf", map);
    }

    /**
     * 到达时间节点
     *
     * @param bookId     bid
     * @param chapterId  chapterId
     * @param chapterNum 第几章（从0开始）
     * @param timeNode   时间节点
     * @param isRead     是否阅读该章节
     * @param showSign   是否弹窗
     */
    public void logArriveTimeNode(String bookId, long chapterId, int chapterNum, int timeNode, boolean isRead, boolean showSign) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", chapterId);
        // Converts the zero-based chapterNum to a one-based index; e.g. 0 is sent as 1.
        map.put("cIndex", (chapterNum + 1));
        map.put("timeNode", timeNode);
        map.put("isRead", isRead);
        map.put("showDialog", showSign);
        NRLog.getInstance().logEvent2("arriveTimeNode", map);
    }

    public void logCallSubscription(String jsonStr, String pageList, String level) {
        // A null or empty string returns at once and logs nothing.
        if (TextUtils.isEmpty(jsonStr)) return;
        try {
            HashMap<String, Object> map = JsonUtils.getMap(jsonStr);
            // These three keys overwrite any keys with the same names parsed from jsonStr; a parse
            // failure is caught and printed.
            map.put("uid", SpData.getUserId());
            map.put("subsSource", pageList);
            map.put("level", level);
            NRLog.getInstance().logEvent2("call_subscription", map);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * A non-static inner class, so its workers can use the outer httpClient. The priority queue is
     * unbounded, so put never blocks.
     */
    public class UploadQueue {

        public PriorityBlockingQueue<UploadTask> queue = new PriorityBlockingQueue<>();
        /**
         * Three workers named "work:0" to "work:2", all taking from the same queue.
         */
        public UploadWorker[] workers = new UploadWorker[3];

        public UploadQueue() {
            for (int i = 0; i < workers.length; i++) {
                workers[i] = new UploadWorker("work:" + i);
            }
        }

        public void enqueue(UploadTask task) {
            queue.put(task);
        }


        /**
         * The unlocked check skips running workers cheaply. The recheck under the lock keeps two
         * concurrent callers from scheduling the same worker twice, and the flag is set inside the
         * lock after NRSchedulers.child is called.
         */
        public void startWorkers() {
            for (UploadWorker worker : workers) {
                if (worker.running) {
                    continue;
                }
                synchronized (this) {
                    if (worker.running) {
                        continue;
                    }
                    NRSchedulers.child(worker);
                    worker.running = true;
                }
            }
        }

        public class UploadWorker implements Runnable {
            public String name;
            public volatile boolean running;

            public UploadWorker(String name) {
                this.name = name;
            }

            @Override
            public void run() {
                try {
                    for (; ; ) {
                        // take blocks until a task is available; an interrupt while waiting leaves
                        // the loop through the outer catch.
                        UploadTask task = queue.take();
                        if (task == null) {
                            return;
                        }
                        // The path is reset on each iteration, so a tag 104 task does not redirect
                        // the task after it.
                        String path = logUrl;
                        try {
                            FormBody.Builder builder = new FormBody.Builder();
                            FormBody body = builder.add("json", task.json).build();

                            // 104 埋点使用单独的上报地址
                            if (task.tag == 104) {
                                path = backgroundLogUrl;
                            }

                            Request request = new Request.Builder()
                                    .url(path)
                                    .post(body)
                                    .build();
                            // Runs the call synchronously through FirebasePerfOkHttpClient, which
                            // records network performance for it. The response is closed right
                            // after its status is read, releasing the connection.
                            Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                            boolean successful = response.isSuccessful();
                            response.close();
                            // Any 2xx status finishes the task. A non-2xx status or an IOException
                            // falls through to the retry step.
                            if (successful) {
                                continue;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                        // Worked case: the first failure raises retryCount to 1 and re-queues the
                        // task, and a second failure makes it 2 and drops the task, so each task
                        // gets at most two attempts. A re-queued task keeps its priority and
                        // competes with new tasks by tag.
                        task.retryCount++;
                        if (task.retryCount < 2) {
                            enqueue(task);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // 线程被中断
                    synchronized (this) {
                        // Clearing the flag lets a later startWorkers call schedule this worker
                        // again.
                        running = false;
                    }
                }
            }

        }
    }

    /**
     * Ordered only by priority, which postLog sets equal to the tag; PriorityBlockingQueue gives
     * no fixed order among equal priorities.
     */
    public class UploadTask implements Comparable<UploadTask> {
        public int priority;
        public int retryCount = 0;
        public String json;
        public int tag;

        public UploadTask(int priority, String json, int tag) {
            this.priority = priority;
            this.json = json;
            this.tag = tag;
        }

        @Override
        public int compareTo(@NonNull UploadTask o) {
            // Gives ascending order, and with priorities between 100 and 104 the subtraction
            // cannot overflow; e.g. 100 compared with 104 gives -4, so 100 is taken first.
            return priority - o.priority;
        }
    }

    public String getCurrentPage() {
        // Reflects only page-view runnables that have already run on the work thread.
        return currentPage;
    }

    public void logModuleEvent(final String category, final String activityId, final String adid,
                               final HashMap<String, Object> map) {
        workThread.post(new Runnable() {
            @Override
            public void run() {
                // Module events are tag 102: category goes out as "module", activityId as "zone",
                // and adid is normalized to "" when empty.
                HashMap<String, Object> pubMap = getCommonParams();
                pubMap.put("tag", 102);
                pubMap.put("ltime", System.currentTimeMillis() / 1000);
                pubMap.put("module", category);
                pubMap.put("zone", activityId);
                pubMap.put("adid", getEmptyString(adid));
                pubMap.put("map", map);

                postLog(pubMap, 102);
            }
        });
    }


    public void logDeeplinkSnr(final String deeplink, final String type) {
        HashMap<String, Object> iMap = new HashMap<>();
        iMap.put("deeplink", deeplink);
        iMap.put("paramType", type);
        iMap.put("isFirst", SpData.isFirstInstall());
        // 如果 paramType = 15，增加打点字段
        if (TextUtils.equals(type, "15")) {
            // Adds the same paramType "15" attribution fields as logAdEvent, with the timestamp
            // scaled by 1000L before formatting.
            String gMT8Time = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000L);
            iMap.put("is_ct", AttributeHelper.metaIsCt);
            iMap.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
            iMap.put("ad_click_time", gMT8Time);
        }
        // The uploaded copy includes isFirst; the SensorLog copy built below does not.
        NRLog.getInstance().logEvent2("dbsnr", iMap);


        // 发送给神策
        try {
            // JSONObject.put declares JSONException, hence the try. A failure only logs its
            // message, and the upload posted above is already under way.
            JSONObject iObject = new JSONObject();
            iObject.put("deeplink", deeplink);
            iObject.put("paramType", type);
            // 如果 paramType = 15，增加打点字段
            if (TextUtils.equals(type, "15")) {
                String gMT8Time = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000L);
                iObject.put("is_ct", AttributeHelper.metaIsCt);
                iObject.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
                iObject.put("ad_click_time", gMT8Time);
            }
            SensorLog.getInstance().logEvent("dbsnr", iObject);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }
}
