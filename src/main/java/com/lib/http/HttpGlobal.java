/*
 * The settings live in a lazily created singleton; static accessors read them and instance setters
 * return it for chaining. The OkHttp client is built on the first getOkHttpClient and then cached.
 * addInterceptor, setLogEnabled and setNetworkListener drop that cache, while rebuild() replaces
 * it at once. getRetrofitBuilder assembles a fresh builder on each call, so it carries whatever
 * URL and factories are set at that moment. Base URLs and backup hosts are compared with a
 * trailing slash added.
 */
package com.lib.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lib.http.api.RequestApi;
import com.lib.http.listener.RetryListener;
import com.lib.http.model.HttpHeaders;
import com.lib.http.model.HttpParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Process-wide settings of the HTTP library: base and backup URLs, common headers and params,
 * interceptors, converters, retry count and delay, and the retry listener. AppContext configures
 * it once through the builder chain; every request then takes a new RequestApi from getApi().
 * The common headers are read at request time, so header changes reach requests already built.
 */
public class HttpGlobal {
    private static final String TAG = "HttpGlobal";
    /**
     * Used for connect, read and write timeouts alike.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /** Set while a switch to the spare URL is being reported, cleared when it ends. */
    public static String switchDomainUuid = "";

    private static volatile HttpGlobal instance;

    private Context context;
    private String baseUrl = "";
    private String failDomain = "";
    private int retryCount = 3;
    /**
     * Read back by getMaxRetryCount and getRetryDelay; nothing in this class retries on its own.
     */
    private int retryDelay = 500;
    private boolean production = true;
    private boolean logEnabled = false;
    /**
     * setHeaders replaces this field rather than copying into it. The header interceptor reads the
     * field on each request, so a later setHeaders takes effect without a rebuild.
     */
    private HttpHeaders headers = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
    /**
     * Also serves as the lock while reading or replacing the host list.
     */
    private final List<String> backupHosts = new ArrayList<>();
    private EventListener.Factory networkListener;
    private RetryListener retryListener;
    /**
     * Null means the next getOkHttpClient builds a new client.
     */
    private OkHttpClient okHttpClient;

    public static void init(Context context) {
        // Stores the application context rather than the one given; a null argument stores null.
        getInstance().context = context == null ? null : context.getApplicationContext();
    }

    public static HttpGlobal getInstance() {
        // Double-checked locking; the volatile field makes other threads see a fully constructed
        // instance.
        if (instance == null) {
            synchronized (HttpGlobal.class) {
                if (instance == null) {
                    instance = new HttpGlobal();
                }
            }
        }
        return instance;
    }

    /** A new, not yet built RequestApi; call buildRetrofit() on it. */
    public static RequestApi getApi() {
        return new RequestApi();
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    /**
     * The first backup host that is neither the current base URL nor the one marked failed, or ""
     * when there is none.
     */
    public static String getSpareBaseUrl() {
        HttpGlobal global = getInstance();
        // Locks the list so setBackupHosts cannot clear it in the middle of the loop.
        synchronized (global.backupHosts) {
            for (String host : global.backupHosts) {
                String url = withSlash(host);
                // Slashes are added before comparing, so A and A/ match. Example: hosts A, B, C
                // with base A and failed B skips A and B and returns C/.
                if (TextUtils.isEmpty(url) || TextUtils.equals(url, withSlash(global.baseUrl))
                        || TextUtils.equals(url, withSlash(global.failDomain))) {
                    continue;
                }
                return url;
            }
        }
        return "";
    }

    /** Marks a spare URL as failed, so getSpareBaseUrl offers the next one. */
    public static void setFailDomain(String domain) {
        // Null is stored as "". Only one failed domain is remembered, so marking a second one
        // makes the first eligible again.
        getInstance().failDomain = domain == null ? "" : domain;
    }

    public static OkHttpClient getOkHttpClient() {
        HttpGlobal global = getInstance();
        // Shares the lock with the setters that reset the cache, so threads asking at the same
        // time get one client.
        synchronized (global) {
            if (global.okHttpClient == null) {
                global.okHttpClient = global.newClient();
            }
            return global.okHttpClient;
        }
    }

    /** A new Retrofit builder with the current base URL, converters and call adapters. */
    public static Retrofit.Builder getRetrofitBuilder() {
        HttpGlobal global = getInstance();
        // Needs setBaseUrl to have run first: with the default "", Retrofit's baseUrl(String)
        // throws IllegalArgumentException.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(global.baseUrl);
        synchronized (global) {
            // Added in registration order; Retrofit asks the factories in that order, so the first
            // one that handles a type wins.
            for (Converter.Factory factory : global.converterFactories) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : global.callAdapterFactories) {
                builder.addCallAdapterFactory(factory);
            }
        }
        return builder;
    }

    public static RetryListener getRetryListener() {
        return getInstance().retryListener;
    }

    public HttpGlobal setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public HttpGlobal setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public HttpGlobal setBaseUrl(String baseUrl) {
        // Stored with a trailing slash, which Retrofit requires of a base URL that has a path;
        // null or empty becomes "".
        this.baseUrl = withSlash(baseUrl);
        return this;
    }

    public synchronized HttpGlobal addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }

    public synchronized HttpGlobal addCallAdapterFactory(CallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
        return this;
    }

    public HttpGlobal setHeaders(HttpHeaders headers) {
        // A null argument resets to an empty header set instead of storing null, so the
        // interceptor and addHeader always have a map to use.
        this.headers = headers == null ? new HttpHeaders() : headers;
        return this;
    }

    public synchronized HttpGlobal addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // The next getOkHttpClient includes the new interceptor; a client already handed out keeps
        // its old chain.
        okHttpClient = null;
        return this;
    }

    public HttpGlobal setProduction(boolean production) {
        this.production = production;
        return this;
    }

    public synchronized HttpGlobal setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        // Logging is set when a client is built, so the cached one is dropped.
        okHttpClient = null;
        return this;
    }

    public synchronized HttpGlobal setNetworkListener(EventListener.Factory networkListener) {
        this.networkListener = networkListener;
        // The factory is set on the client at build time, so the cached client is dropped.
        okHttpClient = null;
        return this;
    }

    public HttpGlobal setBackupHosts(List<String> hosts) {
        synchronized (backupHosts) {
            // Replaces the list rather than appending to it; null leaves it empty. The entries are
            // copied in, so later changes to the caller's list do not show here.
            backupHosts.clear();
            if (hosts != null) {
                backupHosts.addAll(hosts);
            }
        }
        return this;
    }

    public HttpGlobal setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    public void addHeader(String key, String value) {
        // Goes into the live header set, so requests from an already built client pick it up.
        headers.put(key, value);
    }

    public void setHeader(String key, String value) {
        // Does the same put as addHeader.
        headers.put(key, value);
    }

    /** Builds a new OkHttp client from the current settings; later requests use it. */
    public synchronized void rebuild() {
        // Builds at once, unlike the setters, which only drop the cache.
        okHttpClient = newClient();
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public int getMaxRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    private synchronized OkHttpClient newClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The common headers go on first, so the app's interceptors see them.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // Iterates a copy of the entries and skips null keys or values. header() replaces
                // any value of the same name already on the request.
                for (Map.Entry<String, String> entry : new ArrayList<>(headers.headersMap.entrySet())) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        request.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(request.build());
            }
        });
        for (Interceptor interceptor : interceptors) {
            // Added after the header interceptor in registration order, and ahead of the logging
            // one.
            builder.addInterceptor(interceptor);
        }
        if (logEnabled) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    // Logs method, URL and status code once the response arrives, so a request
                    // that throws an IOException logs nothing.
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                }
            });
        }
        if (networkListener != null) {
            builder.eventListenerFactory(networkListener);
        }
        return builder.build();
    }

    private static String withSlash(String url) {
        // Null or empty gives ""; api becomes api/, and api/ stays as it is.
        if (TextUtils.isEmpty(url)) return "";
        return url.endsWith("/") ? url : url + "/";
    }
}
