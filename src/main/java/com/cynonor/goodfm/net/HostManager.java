/*
 * Process-wide static state for moving the API base URL to a backup host. checkHost reads the
 * backup list on a background thread, then checkUsableHost probes the hosts one at a time,
 * advancing hostIndex on each transport failure. The first host that answers becomes the base URL
 * through setBaseHost, which rebuilds the HttpGlobal client and posts a bus event. resetHost
 * returns to Global.apiUrl and is called by BaseObserver and NetworkListener when their windows
 * expire. switchBaseUrl is a separate path that tests a given online URL by calling getUserInfo
 * and adopts it when a response arrives.
 */
package com.cynonor.goodfm.net;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HostManager {
    // 0 默认无状态，1 检测中，2 切换成功，3 全部失败
    public static int hostState = 0;
    // 上一次切换的时间
    public static long hostSwitchTime = 0;
    /**
     * Position in the backup list of the host being probed. It is set to 0 on success, when the
     * list is exhausted, and in resetHost.
     */
    public static int hostIndex = 0;


    /**
     * Step "2" applies the backup URL, still subject to setBaseHost's 15-second and same-URL
     * guards. Any other step only logs an origin failure. Every step is forwarded to
     * logDomainError.
     */
    public static void retryStep(String step, String host, String timout, String desc, String backup) {
        if (TextUtils.equals(step, "2")) {
            setBaseHost(backup);
            FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("csbyym_backupdomain_success", null);
        } else {
            FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("csbyym_origin_failed", null);
        }
        NRTrackLog.INSTANCE.logDomainError(step, host, timout, desc, backup);
    }

    /**
     * 检测主机
     * 依次测试备用域名，没有备用域名时使用默认备用地址
     * 埋点 step：1 开始，2 成功，3 单个失败，4 全部失败
     */
    public static void checkHost() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                //检测服务器
                String json = SpData.getBackUpHost();
                List<String> hosts = new ArrayList<>();
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    // The stored value is a JSON array of URL strings.
                    hosts = gson.fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                }
                if (ListUtils.isEmpty(hosts) && ListUtils.isEmpty(hosts)) {
                    // An empty or absent list falls back to the single default Global.akmUrl.
                    hosts.add(Global.akmUrl);
                }
                checkUsableHost(hosts);
                NRTrackLog.INSTANCE.logHostSwitch("1", "");
                FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_start", null);
            }
        });

    }

    /**
     * 检测可用服务器
     */
    public static void checkUsableHost(List<String> hosts) {
        // Once a switch has succeeded, later probes and any remaining recursive chain stop here.
        if (HostManager.hostState == 2) return;
        if (ListUtils.isEmpty(hosts)) {
            HostManager.hostIndex = 0;
            HostManager.hostState = 3;
            return;
        }
        // Example: with two hosts, after both fail hostIndex reaches 2, so the state becomes 3 and
        // step "4" is logged. While the state is 3, BaseObserver will not start another check.
        if (HostManager.hostIndex >= hosts.size()) {
            HostManager.hostIndex = 0;
            HostManager.hostState = 3;
            NRTrackLog.INSTANCE.logHostSwitch("4", "");
            FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_all_failed", null);
            return;
        }
        HostManager.hostState = 1;
        String url = hosts.get(hostIndex);
        // An entry without an http or https scheme is skipped without a network call.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            HostManager.hostIndex++;
            checkUsableHost(hosts);
            return;
        }
        String host = Uri.parse(url).getHost();
        // Only the host name is passed to the probe; the URL is kept for setBaseHost.
        RequestApiLib.getInstance().checkHost(host, new BaseObserver() {
            @Override
            public void onNetSuccess(Object o) {

            }

            @Override
            public void onNetError(int status, String msg) {
                // -3 comes from an IOException in onError, so the host is treated as unreachable
                // and the next one is tried. Any other status means the probe got an error
                // envelope or a non-IO error, and that host is adopted.
                if (status == -3) {
                    HostManager.hostIndex++;
                    checkUsableHost(hosts);
                    NRTrackLog.INSTANCE.logHostSwitch("3", host);
                    FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_failed", null);
                } else {
                    HostManager.hostIndex = 0;
                    setBaseHost(url);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("host", host);
                    NRLog.getInstance().logEvent2("host", param);
                    NRTrackLog.INSTANCE.logHostSwitch("2", host);
                    FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_success", null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Calling super means probe failures also count toward BaseObserver's failCount.
                super.onError(e);

            }

            @Override
            public void onNext(Object o) {
                // onNext is overridden without calling super, so failCount is reset here
                // explicitly. Any envelope adopts the host, whether or not it reports success.
                HostManager.hostIndex = 0;
                BaseObserver.resetFailCount();
                HostManager.setBaseHost(url);
                HashMap<String, Object> param = new HashMap<>();
                param.put("host", host);
                NRLog.getInstance().logEvent2("host", param);
                NRTrackLog.INSTANCE.logHostSwitch("2", host);
                FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_success", null);

            }
        });
    }

    private static void setBaseHost(String url) {
        // For 15 seconds after a successful switch, further switches are ignored. Example: after a
        // switch at T, a call at T+10,000 ms returns early, while a call at T+16,000 ms proceeds.
        if (HostManager.hostState == 2) {
            if (System.currentTimeMillis() < hostSwitchTime + 15 * 1000) {
                return;
            }
        }
        // Adding a trailing slash makes the comparison with customBaseUrl match a URL given
        // without one. An unchanged URL returns without touching the state or the switch time.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (TextUtils.equals(Global.customBaseUrl, url)) return;
        HostManager.hostState = 2;
        Global.customBaseUrl = url;
        // The recorded time starts the grace and expiry windows checked in BaseObserver and
        // NetworkListener; rebuild applies the new base URL.
        hostSwitchTime = System.currentTimeMillis();
        HttpGlobal.getInstance().setBaseUrl(Global.customBaseUrl);
        HttpGlobal.getInstance().rebuild();
        RxBus.getDefault().post(new BusEvent(90009));
    }

    /**
     * Zeroing hostSwitchTime turns off the expiry checks in BaseObserver and NetworkListener until
     * the next switch.
     */
    public static void resetHost() {
        hostState = 0;
        hostSwitchTime = 0;
        hostIndex = 0;
        Global.customBaseUrl = Global.apiUrl;
        HttpGlobal.getInstance().setBaseUrl(Global.apiUrl);
        HttpGlobal.getInstance().rebuild();
    }

    /**
     * 请求成功后切换到指定的在线域名
     */
    public static void switchBaseUrl(String url) {

        if (TextUtils.equals(SpData.getOnlineHost(), url)) return;
        // Only a non-empty http or https URL is tested. The header names the candidate host, and
        // the user-info request is the test call.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            String host = Uri.parse(url).getHost();
            HttpGlobal.getInstance().addHeader("testHost", host);
            RequestApiLib.getInstance().getUserInfo(new BaseObserver<BasicUserInfo>() {
                @Override
                public void onNetSuccess(BasicUserInfo basicUserInfo) {

                }

                @Override
                public void onNetError(int status, String msg) {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                }

                @Override
                public void onNext(BaseEntity<BasicUserInfo> basicUserInfoBaseEntity) {
                    // super runs the normal envelope bookkeeping first. The URL is then saved, so
                    // a later call with the same URL returns at the first check; a failed test
                    // saves nothing, so it can be tried again.
                    super.onNext(basicUserInfoBaseEntity);
                    SpData.setOnlineHost(url);
                    HttpGlobal.getInstance().setBaseUrl(url);
                }
            });
        }
    }
}
