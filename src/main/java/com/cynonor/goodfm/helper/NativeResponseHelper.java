/*
 * Unwraps a JSON response string to its data field and returns an empty string on any failure,
 * logging each failure with chat and html through NRTrackLog. Local codes are -2 for empty input,
 * -3 for status 1001 with empty data, and -4 for unparseable JSON. Other failures log the
 * response's own errorCode and errorMessage.
 */
package com.cynonor.goodfm.helper;

import android.text.TextUtils;

import com.cynonor.goodfm.log.NRTrackLog;

import org.json.JSONObject;

public class NativeResponseHelper {
    public static String handleResponse(String response, String chat ,String html) {
        if (TextUtils.isEmpty(response)) {
            NRTrackLog.instance.logJniError("-2", "Empty or null response.", chat, html);
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Missing fields take defaults: an absent status (-1) goes to the default branch, and
            // an absent errorCode is logged as "-1".
            int status = jsonObject.optInt("status", -1);
            String data = jsonObject.optString("data", "");
            int errorCode = jsonObject.optInt("errorCode", -1);
            String errorMessage = jsonObject.optString("errorMessage", "");

            switch (status) {
                case 1001:
                    if (!TextUtils.isEmpty(data)) {
                        // 成功返回 data 字段
                        return data;
                    } else {
                        // 状态为 1001 但 data 为空
                        NRTrackLog.instance.logJniError("-3", "Success but empty data.", chat, html);
                        return "";
                    }
                // The 1002 branch and the default branch log and return in the same way.
                case 1002:
                    // 业务错误
                    NRTrackLog.instance.logJniError(errorCode + "", errorMessage, chat, html);
                    return "";
                default:
                    // 其他状态码，作为通用错误处理
                    NRTrackLog.instance.logJniError(errorCode + "", errorMessage, chat, html);
                    return "";
            }
        } catch (Exception e) {
            // 解析 JSON 失败
            NRTrackLog.instance.logJniError("-4", "Failed to parse response.", chat, html);
            return "";
        }
    }
}
