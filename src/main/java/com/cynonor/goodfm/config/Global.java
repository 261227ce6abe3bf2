/*
 * Holds process-wide network configuration in static state: candidate API hosts, relative paths of
 * web pages, the Application, and one shared HttpHeaders set of request headers. initHeaders fills
 * that set from SpData, AppUtils and related helpers. Each update method then writes one changed
 * value to HttpGlobal and, when the set already exists, to the set as well, under the class lock.
 * getBaseURL picks the active host, the page getters append their paths to it, and getCommonHeader
 * serializes the headers to JSON. initGAID obtains the advertising id off the main thread and
 * feeds it into the same headers.
 */
package com.cynonor.goodfm.config;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.GsonBuilder;
import com.lib.http.HttpGlobal;
import com.lib.http.model.HttpHeaders;
import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.io.IOException;
import java.util.HashMap;

public class Global {

    /**
     * Every host constant ends with a slash, so a relative path can be appended directly.
     */
    public static String testUrl = "http://qat.testenv.example/";
    public static String testUrl2 = "http://hot.testenv.example/";
    public static String devUrl = "http://dev.testenv.example/";
    public static String testUrl3 = "http://dex.testenv.example/";
    public static String speUrl = "http://spe.testenv.example/";
    public static String qatUrl = "http://qat.testenv.example/";
    public static String hotUrl = "http://hot.testenv.example/";
    public static String yfbUrl = "https://yfbapi.audioapp.example/";
    public static String apiUrl = "https://api.audioapp.example/";
    public static String akmUrl = "https://api-akm.audioapp.example/";
    // The build's own API host, restored when remote config drops a changed host.
    public static String defaultBaseUrl = getApi();

    /**
     * These paths are relative to the base URL; the getters below prefix them with getBaseURL.
     */
    public static String termOfUsePath = "other/terms/term_of_use.html";
    public static String privacyPolicyPath = "other/terms/privacy_policy.html";
    public static String dmcaPath = "other/terms/dmca.html";

    public static String writeBenefitsPath = "other/static_file/write_benefis/index.html";
    public static String signPath = "other/sign_in/sign_in.html";
    public static String subscriptionPath = "other/activity/subscription.html";
    public static String coinsMemberPath = "other/activity/coinsmember.html";

    public static String complaintPath = "other/activity/complaint.html";
    public static String cancellationPath = "other/activity/account-cancellation.html";
    public static String webRechargePath = "other/pay/index.m.html";
    public static String qaPath = "/other/pay/qa.html";


    /**
     * Stays null until initHeaders or getCommonHeader runs, which is why every update method
     * checks it before writing.
     */
    public static HttpHeaders headers;
    /**
     * An empty value means no override; getBaseURL consults it after the developer test host.
     */
    public static String customBaseUrl = "";
    public static Application application;

    public static volatile boolean ready;


    public static void initHeaders() {
        // Builds a fresh header set that replaces any earlier one, so values pushed earlier by the
        // update methods are re-read from their sources here.
        headers = new HttpHeaders();

        // 安全token
        headers.put("Authorization", SpData.getUserToken());

        // 平台 android/ios
        headers.put("platform", "ANDROID");

        // Numeric values are turned into strings by concatenating them with an empty string.
        headers.put("appVersion", AppUtils.getAppVersionCode() + "");

        headers.put("userId", SpData.getUserId());

        headers.put("channelCode", AppUtils.getChannelCode());

        headers.put("pname", AppUtils.getPkna());

        headers.put("apn", AppUtils.getNetworkType() + "");

        // deviceId is read through AppUtils.getGAID; initGAID and updateGAID later push a
        // refreshed value into this set.
        headers.put("deviceId", AppUtils.getGAID());

        headers.put("androidId", AppUtils.getAndroidID());

        headers.put("language", AppUtils.getLanguage());

        headers.put("currentLanguage", LanguageUtils.getCurrentLanguage());

        headers.put("p", "147");

        headers.put("localTime", AppUtils.getLocalTime());

        headers.put("timeZone", AppUtils.getCurrentTimeZone());

        headers.put("gender", SpData.getUserGender());

        //adjust adid 这里尝试修改,在其回调有adid值了，再更新请求头
        headers.put("adjustAdid", SpData.getAdjustAdId());

        //appsFlyer AFID
        headers.put("afid", SpData.getAFID());

        headers.put("mcc", AppUtils.getTcStatus());

        //用户手机的部分信息
        headers.put("model", AppUtils.getModel());

        //原始渠道
        headers.put("originalChid", AppUtils.getOriginalChannelCode());

        headers.put("userMember", "" + SpData.isUserMember());

        headers.put("level", SpData.getMemberLevel());

        headers.put("startupType", getStartupType());

        headers.put("apnMore", NetworkUtils.getInstance().getDetailedNetworkTag());

        // 用户类型
        headers.put("uType", "" + SpData.getUserFrom());

        // 变量渠道号、BID
        headers.put("variableChannelCode", SpData.getVariableChannelCode());
        headers.put("variableBid", SpData.getTFBIid());
    }

    /**
     * First install is checked before first start after an update, so a fresh install reports "1"
     * even if the update flag is also set. Otherwise the result is "2" after an update, or "0" for
     * a normal start.
     */
    private static String getStartupType() {
        String startupType;
        if (SpData.isFirstInstall()) {
            startupType = "1";
        } else if (SpData.isUpdateFirstStart()) {
            startupType = "2";
        } else {
            startupType = "0";
        }
        return startupType;
    }

    /**
     * Each update method writes to HttpGlobal unconditionally and to the shared set only when it
     * exists. Being static synchronized, they hold the same Global.class lock that initGAID takes
     * around its own header write.
     */
    public static synchronized void updateUserMember(boolean member) {
        HttpGlobal.getInstance().setHeader("userMember", "" + member);
        if (headers != null) {
            headers.put("userMember","" + member);
        }
    }

    public static synchronized void updateUType(int uType) {
        HttpGlobal.getInstance().setHeader("uType", "" + uType);
        if (headers != null) {
            headers.put("uType","" + uType);
        }
    }

    /**
     * Returns apiUrl, because the first comparison is between two identical literals.
     */
    private static String getApi() {
        if (TextUtils.equals("online", "online")) {
            return apiUrl;
        } else if (TextUtils.equals("dev", "online")) {
            return devUrl;
        } else if (TextUtils.equals("qat", "online")) {
            return qatUrl;
        } else if (TextUtils.equals("spe", "online")) {
            return speUrl;
        } else if (TextUtils.equals("dex", "online")) {
            return testUrl3;
        } else if (TextUtils.equals("hot", "online")) {
            return hotUrl;
        } else if (TextUtils.equals("yfb", "online")) {
            return yfbUrl;
        } else {
            return apiUrl;
        }
    }

    /**
     * Each page URL is getBaseURL plus a relative path; the legal and support pages also append
     * the query string from getP.
     */
    public static String getSignUrl() {
        return Global.getBaseURL() + signPath;
    }

    public static String getWriteUrl() {
        return Global.getBaseURL() + writeBenefitsPath;
    }

    public static String getSubsUrl() {
        return Global.getBaseURL() + subscriptionPath;
    }

    public static String getSubsCoinsUrl() {
        return Global.getBaseURL() + coinsMemberPath;
    }

    public static String getQaUrl() {
        return Global.getBaseURL() + qaPath + getP();
    }

    public static String getReportUrl() {
        return Global.getBaseURL() + complaintPath + getP();
    }

    public static String getCancellationUrl() {
        return Global.getBaseURL() + cancellationPath + getP();
    }

    public static String getTermUrl() {
        return Global.getBaseURL() + termOfUsePath + getP();
    }

    public static String getP() {
        return "?p=147";
    }

    public static String getDMCAUrl() {
        return Global.getBaseURL() + dmcaPath + getP();
    }

    public static String getPrivacyUrl() {
        return Global.getBaseURL() + privacyPolicyPath + getP();
    }

    public static String getWebRechargePageUrl() {
        return Global.getBaseURL() + webRechargePath;
    }


    /**
     * The base URL is chosen in this order: the saved test URL when developer mode is on and that
     * URL is non-empty, then customBaseUrl, then getBaseUrl. Example: developer mode on with an
     * empty test URL falls through to customBaseUrl.
     */
    public static String getBaseURL() {
        String baseUrl;
        boolean status = SpData.getDevModStatus();
        String testUrl = SpData.getTestUrl();
        if (status && !TextUtils.isEmpty(testUrl)) {
            baseUrl = testUrl;
        } else if (!TextUtils.isEmpty(Global.customBaseUrl)) {
            baseUrl = Global.customBaseUrl;
        } else {
            baseUrl = Global.getBaseUrl();
        }
        return baseUrl;
    }

    public static String getBaseUrl() {
        String url = SpData.getOnlineHost();
        String baseUrl;
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            baseUrl = url;
        } else {
            baseUrl = apiUrl;
        }
        return baseUrl;
    }

    public static String getBaseHost() {
        // Returns the host part of the resolved base URL, or an empty string if parsing throws.
        try {
            Uri uri = Uri.parse(Global.getBaseURL());
            LogUtils.d("Global_host_" + uri.getHost());
            return uri.getHost();
        } catch (Exception e) {
            //ignore
        }

        return "";
    }


    /**
     * When setApplication has not been called, falls back to AppContext.getInstance and keeps the
     * result.
     */
    public static Application getApplication() {
        if (application == null)
            application = AppContext.getInstance();
        return application;
    }

    public static void setApplication(Application application) {
        Global.application = application;
    }

    public static void setTestBaseURL(String testUrl) {
        Global.testUrl = testUrl;
    }

    public static String getTestBaseURL() {
        return testUrl;
    }

    public static String getTestBaseURL2() {
        return testUrl2;
    }

    public static String getDevUrl() {
        return devUrl;
    }

    public static String getTestBaseURL3() {
        return testUrl3;
    }

    public static String getYfbUrl() {
        return yfbUrl;
    }

    public static String getCommonHeader() {
        return getCommonHeader(null);
    }

    /**
     * Creates the header set on first use and refreshes Authorization on every call, since the
     * token can change after the set was built.
     */
    public static synchronized String getCommonHeader(String sign) {
        if (headers == null) {
            initHeaders();
        }
        headers.put("Authorization", SpData.getUserToken());

        // headersMap is the set's own map, so sign and isLogin written here persist in the shared
        // headers. Removing sign when none is passed keeps a previous call's sign out of this
        // result.
        HashMap<String, String> headersMap = headers.headersMap;
        if (!TextUtils.isEmpty(sign)) {
            headersMap.put("sign", sign);
        } else {
            headersMap.remove("sign");
        }
        headersMap.put("isLogin", String.valueOf(SpData.getLoginStatus()));
        // disableHtmlEscaping keeps characters such as =, <, > and & literal in the JSON instead
        // of writing them as unicode escapes.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(headersMap);
    }


    public static HttpHeaders getHttpHeaders() {
        return headers;
    }

    public static void setHttpHeaders(HttpHeaders headers) {
        Global.headers = headers;
    }


    public static void initIsTestEnvironmentHost() {
        // Stores 1 when the resolved base URL contains the test domain or a local network address
        // prefix, and 0 otherwise.
        String host = getBaseURL();
        if (host.contains(".testenv.example")
                || host.contains("192.168.")) {
            SpData.setIsTestEnvironmentHost(1);
        } else {
            SpData.setIsTestEnvironmentHost(0);
        }
    }

    public static synchronized void updateGAID(String gaid) {
        // The id is stored first; both header copies are then filled from AppUtils.getGAID.
        SpData.setGAID(gaid);
        HttpGlobal.getInstance().setHeader("deviceId", AppUtils.getGAID());
        if (headers != null) {
            headers.put("deviceId", AppUtils.getGAID());
        }
    }

    public static synchronized void updateChannel(String channel) {
        HttpGlobal.getInstance().setHeader("channelCode", channel);
        if (headers != null) {
            headers.put("channelCode", channel);
        }
    }

    public static synchronized void updateAdjustId(String adid) {
        HttpGlobal.getInstance().setHeader("adjustAdid", adid);
        if (headers != null) {
            headers.put("adjustAdid", adid);
        }
    }

    public static synchronized void updateAFID(String afid) {
        HttpGlobal.getInstance().setHeader("afid", afid);
        if (headers != null) {
            headers.put("afid", afid);
        }
    }

    public static synchronized void updateGender() {
        String gender = SpData.getUserGender();
        HttpGlobal.getInstance().setHeader("gender", gender);
        if (headers != null) {
            headers.put("gender", gender);
        }
    }

    public static synchronized void updateLanguage(String language) {
        HttpGlobal.getInstance().setHeader("currentLanguage", language);
        if (headers != null) {
            headers.put("currentLanguage", language);
        }
    }

    public static synchronized void updateVariableParam(String chid, String bid) {
        HttpGlobal.getInstance().setHeader("variableChannelCode", chid);
        HttpGlobal.getInstance().setHeader("variableBid", bid);
        if (headers != null) {
            headers.put("variableChannelCode", chid);
            headers.put("variableBid", bid);
        }
    }

    public static synchronized void updateStartupTypeHeader() {
        String startupType = getStartupType();
        HttpGlobal.getInstance().setHeader("startupType", startupType);
        if (headers != null) {
            headers.put("startupType", startupType);
        }
    }


    public static void initGAID() {
        // Does nothing when an id is already stored.
        if (!TextUtils.isEmpty(SpData.getGAID())) return;

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo blocks on Play services and must not be called on the
                    // main thread, which is why this runs on a child thread.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Global.getApplication());
                    String adId = "";
                    if (adInfo != null) {
                        adId = adInfo.getId();
                    }

                    // The two zero-filled ids are cleared, so they count as no id and are never
                    // stored.
                    if (TextUtils.equals(adId, "00000000-0000-0000-0000-000000000000") || TextUtils.equals(adId, "0000-0000")) {
                        adId = "";
                    }

                    if (!StringUtil.isEmpty(adId)) {
                        SpData.setGAID(adId);
                        //是否限制设备信息
                        if (adInfo != null) {
                            // The limit-ad-tracking flag is stored as "1" when enabled and "0"
                            // otherwise.
                            boolean lmt = adInfo.isLimitAdTrackingEnabled();
                            String lat = (lmt == true ? "1" : "0");
                            SpData.setGAIDLat(lat);
                        }
                        HttpGlobal.getInstance().setHeader("deviceId", AppUtils.getGAID());
                        // Takes the same lock as the static synchronized update methods, so this
                        // write cannot interleave with theirs on the shared set.
                        synchronized (Global.class) {
                            if (headers != null) {
                                headers.put("deviceId", AppUtils.getGAID());
                            }
                        }
                        SensorLog.getInstance().updateGnDevice();
                    }
                    // On first install the bus event is posted whether or not an id was found. The
                    // catch below also posts it, so a listed Play services failure still delivers
                    // it.
                    if (SpData.isFirstInstall()) {
                        LogUtils.d("initSplash");
                        RxBus.getDefault().post(new BusEvent(10013));
                    }
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    if (SpData.isFirstInstall()) {
                        RxBus.getDefault().post(new BusEvent(10013));
                    }
                    e.printStackTrace();
                }
            }
        });

    }
}
