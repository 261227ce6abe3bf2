/*
 * An OkHttp interceptor that logs each request's URL and headers and sends health-check requests
 * to the host named in their JSON body. It reports each call's latency as a bucketed Firebase
 * event; the time measured covers chain.proceed and the host rewrite.
 */
package com.cynonor.goodfm.net;

import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class NRIntercept implements Interceptor {

    /**
     * The body is serialized by writing it into an okio Buffer and reading it back as UTF-8. A
     * null body or an IOException gives "", which intercept treats as "no host".
     */
    public static String requestBodyToString(final RequestBody requestBody) {
        if (requestBody == null) return "";
        try {
            final Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }


    /**
     * Bucket upper bounds are exclusive: 499 ms gives t500ms, 500 ms gives t1000ms, 3999 ms gives
     * t4000ms, and 4000 ms or more gives t4000plus. Only the event name is sent, with no
     * parameters.
     */
    public final void reportLatency(long duration) {
        String key;
        if (duration < 500L) key = "t500ms";
        else if (duration < 1000L) key = "t1000ms";
        else if (duration < 2000L) key = "t2000ms";
        else if (duration < 3000L) key = "t3000ms";
        else if (duration < 4000L) key = "t4000ms";
        else key = "t4000plus";
        FirebaseAnalytics.getInstance(Global.getApplication()).logEvent(key, null);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        LogUtils.d("HttpLog: url: " + request.url());
        LogUtils.d("HttpLog: header: " + request.headers().toString());

        // 健康检查请求改用请求体中的host
        if (request.url().toString().contains("/app/health")) {
            String requestBodyStr = requestBodyToString(request.body());
            String host = "";
            if (!TextUtils.isEmpty(requestBodyStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(requestBodyStr);
                    // Malformed JSON or a missing "host" field leaves host empty, and the request
                    // then continues unchanged on the normal path below.
                    host = jsonObject.optString("host", "");
                } catch (JSONException e) {

                }
            }
            if (!TextUtils.isEmpty(host)) {
                Request.Builder builder = request.newBuilder();
                // Only the host is replaced; scheme, port, path and query stay the same.
                builder.url(request.url().newBuilder().host(host).build());
                request = builder.build();
                Response response = chain.proceed(request);
                reportLatency(System.currentTimeMillis() - startTime);
                return response;
            }
        }



        // If proceed throws, the exception propagates and no latency event is sent for that call.
        Response response = chain.proceed(request);
        long difTime = System.currentTimeMillis() - startTime;
        reportLatency(difTime);
        return response;
    }
}
