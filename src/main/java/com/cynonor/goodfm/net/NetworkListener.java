/*
 * An OkHttp EventListener created fresh for each call by get(). For calls whose URL contains the
 * bootstrap path it logs, through NRLog, the duration of each phase under the phase's name, plus
 * the total time. Each "Start" callback stamps difTime and the matching "End" callback logs the
 * time elapsed since that stamp; totalTime and callFailed measure from callStart instead. Every
 * failed call, tracked or not, is reported as a jkcw event with status -2. callEnd also restores
 * the default host three hours after a switch.
 */
package com.cynonor.goodfm.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计请求各阶段耗时，并在域名切换超时后重置域名
 */
public class NetworkListener extends EventListener {

    /**
     * Shared by every listener, so each call gets the next sequential requestId, starting at 0.
     */
    public static AtomicInteger nums = new AtomicInteger(0);
    public String requestId; //每个请求独立的ID
    public long startTime;

    /**
     * False unless callStart sees the bootstrap URL, so calls to other URLs log no phase timings.
     */
    public boolean point; //判断是否需要打点
    /**
     * Each phase start overwrites this single stamp, so an end event measures from the most recent
     * start. connectStart does not stamp it, so secureConnectTime covers only the TLS handshake.
     */
    public long difTime; //当前阶段开始时间

    // 获取当前请求的路径
    public final String getRequestPath(Call call) {
        String requestPath = "";
        if (call != null && call.request() != null) {
            if (call.request().url() != null) {
                requestPath = call.request().url().encodedPath();
            }
        }
        return requestPath;
    }

    /**
     * Example: dnsStart at 1,000 ms and dnsEnd at 1,040 ms log "dnsTime" with difTime 40.
     * totalTime and callFailed use the time since startTime instead.
     */
    public final void logEvent(String path) {
        if (point) {
            HashMap<String, Object> param = new HashMap<>();
            long stepTime = calcDifTime();
            if (TextUtils.equals(path, "totalTime") || TextUtils.equals(path, "callFailed")) {
                param.put("difTime", System.currentTimeMillis() - startTime);
            } else {
                param.put("difTime", stepTime);
            }
            NRLog.getInstance().logEvent2(path, param);
        }
    }

    public final void initDifTime() {
        if (point) {
            difTime = System.currentTimeMillis();
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        logEvent("totalTime");
        //切换超过3小时清除域名供下一次切换使用
        if (HostManager.hostSwitchTime > 0 && System.currentTimeMillis() > HostManager.hostSwitchTime + 3 * 60 * 60 * 1000) {
            HostManager.resetHost();
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // The phase timing is logged only for tracked calls, but the jkcw report below is sent for
        // every failed call. The map stores the status as the string "-2", while SensorLog
        // receives the int -2.
        logEvent("callFailed");
        HashMap<String, Object> maps = new HashMap<>();
        String path = getRequestPath(call);
        maps.put("path", path);
        maps.put("status", "-2");
        maps.put("desc", ioe.getMessage());
        maps.put("success_num", AppConst.successNum);
        NRLog.getInstance().logEvent2("jkcw", maps);
        SensorLog.getInstance().jkcw(-2, path, ioe.getMessage());
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // callStart is the first event of a call, so the ID, the start time and the tracking flag
        // are set before any phase callback needs them.
        requestId = String.valueOf(nums.getAndIncrement());
        startTime = System.currentTimeMillis();
        checkTrackingUrl(call.request().url().toString());
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        logEvent("dnsTime");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        initDifTime();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        logEvent("requestBodyTime");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        initDifTime();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        logEvent("requestHeadersTime");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        initDifTime();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        logEvent("responseBodyTime");
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        initDifTime();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        logEvent("responseHeadersTime");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        initDifTime();
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        logEvent("secureConnectTime");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        initDifTime();
    }



    public static EventListener.Factory get() {
        // A new instance per call keeps requestId, the timestamps and point separate between
        // concurrent calls; only nums is shared.
        return call -> new NetworkListener();
    }


    public final void checkTrackingUrl(String request) {
        // This is a substring match on the full URL string, so the query string is searched too.
        if (request.contains("hwycfm/app/bootstrap")) {
            point = true;
        }
    }

    // 当前阶段耗时
    public final long calcDifTime() {
        return System.currentTimeMillis() - difTime;
    }


}
