/*
 * Holds request headers as an insertion-ordered map of string pairs, with constant names for the
 * header keys the client sends. Each put removes a key before adding it, so a replaced header
 * moves to the end of the order. The map can be written out as a JSON object string.
 */
package com.lib.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHeaders implements Serializable {
    public static final String HEAD_CHANNEL_CODE = "channelCode";                       // 渠道标识
    public static final String HEAD_ORIGIN_CHID = "originalChid";                       // 买量id
    public static final String HEAD_VARIABLE_CHANNEL_CODE = "variableChannelCode";      // 需要返回值的渠道标识
    public static final String HEAD_VARIABLE_BID = "variableBid";                       // 需要返回值的买量id
    public static final String HEAD_PARAM_P = "p";
    public static final String HEAD_APP_TYPE = "platform";                              //平台
    public static final String HEAD_LOCAL_TIME = "localTime";                           // 客户端时间戳
    public static final String HEAD_LANGUAGE = "language";                              // 语言
    public static final String HEAD_ZONE = "timeZone";                                  // 时区
    public static final String HEAD_GENDER = "gender";                                  // 用户性别
    public static final String HEAD_BRAND = "brand";                                    // 用户设备品牌
    public static final String HEAD_MODEL = "model";                                    // 用户设备机型
    public static final String HEAD_OS = "os";                                          // 用户设备操作系统
    public static final String HEAD_MCC = "mcc";                                        // 国家编码
    public static final String HEAD_APN = "apn";                                        // 用户手机网络运营商
    public static final String HEAD_CURRENT_LANGUAGE = "currentLanguage";               // 用户选择的语言
    public static final String HEAD_DEVICE_ID = "deviceId";                             // 设备ID
    public static final String HEAD_APP_VERSION = "appVersion";                         // 当前客户端版本
    public static final String HEAD_USER_ID = "userId";                                 // 用户ID
    public static final String HEAD_TEST_HOST = "testHost";                             // 测试环境Host
    public static final String HEAD_PNAME = "pname";                                    // 包名
    public static final String HEAD_STARTUP_TYPE = "startupType";                       // 启动类型
    public static final String HEAD_AF_ID = "afid";                                     // Appsflyer的ID
    public static final String HEAD_ANDROID_ID = "androidId";                                     // androidId
    public static final String HEAD_ADID = "adjustAdid";                                     // adjustAdid

    public static final String HEAD_AUTHORIZATION = "Authorization";                    // Authorization

    /**
     * LinkedHashMap keeps the order of the latest put of each key, which toJSONString and toString
     * follow.
     */
    public LinkedHashMap<String, String> headersMap;

    public HttpHeaders() {
        init();
    }

    /**
     * A null key or value leaves the new set empty, as in put.
     */
    public HttpHeaders(String key, String value) {
        init();
        put(key, value);
    }

    private void init() {
        headersMap = new LinkedHashMap<>();
    }

    public void clear() {
        headersMap.clear();
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    /**
     * A null key or value is ignored without error, so use remove to drop a header. The remove
     * matters because LinkedHashMap.put on an existing key keeps its old slot. Example: put a, put
     * b, then put a again gives the order b, a instead of a, b.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.remove(key);
            headersMap.put(key, value);
        }
    }

    /**
     * Merges every entry of the other set, moving each to the end as put does; entries from the
     * argument win on duplicate keys. Null or empty input changes nothing.
     */
    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null && !headers.headersMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                headersMap.remove(entry.getKey());
                headersMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns the removed value, or null when the key was absent.
     */
    public String remove(String key) {
        return headersMap.remove(key);
    }

    /**
     * A JSONException ends the loop and is swallowed, so the string then holds only the entries
     * written before it.
     */
    public final String toJSONString() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
        }
        return object.toString();
    }

    @Override
    public String toString() {
        return "HttpHeaders{" +
                "headersMap=" + headersMap +
                '}';
    }
}
