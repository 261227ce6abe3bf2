/*
 * Extracts the data field from a JSON response string. It returns the field only when status
 * equals 1001, and returns an empty string for empty input, any other status or a parse failure.
 */
package com.solbeno.security;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler {
    public static String handleResponse(
            String response
            , String saltIstKey
            , String clientVersion
            ) {

        if (TextUtils.isEmpty(response)) {
            return "";
        }

        try {
            JSONObject responseJson = new JSONObject(response);

            // 获取状态码，默认为-1
            int status = responseJson.optInt("status", -1);
            // 获取数据字段，默认为空字符串
            String data = responseJson.optString("data", "");

            // For example, {"status":1001,"data":"abc"} yields abc, while a missing status
            // defaults to -1 and yields an empty string.
            if (status != 1001) {
                return "";
            }

            return data;
        } catch (Exception e) {
            return "";
        }
    }

}
