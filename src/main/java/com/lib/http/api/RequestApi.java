/*
 * Builds a Retrofit client over the OkHttpClient and Retrofit builder taken from HttpGlobal, and
 * wraps Observables with retries that report action codes to HttpGlobal's retry listener.
 * buildRetrofit must run before withRetry, which checks this through checkBuilt. On each failure,
 * the callback given to RetryWithDelay forwards the count and message to handleError. handleError
 * stores retryCount, passes it to the RetryCallFactory and reports by count; the map in withRetry
 * then reports success when a retried call gets through. The static requestUuid and
 * HttpGlobal.switchDomainUuid are shared by every instance, so a new build replaces the id in all
 * reports, and a domain switch opened by one instance can be closed by another.
 */
package com.lib.http.api;

import android.text.TextUtils;

import com.lib.http.HttpGlobal;
import com.lib.http.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.UUID;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retry.RetryCallFactory;
import retry.RetryWithDelay;
import transformer.ResponseTransformer;

public class RequestApi {
    public Retrofit retrofit;
    public int retryCount;
    public int maxRetryCount;
    public int retryDelay;
    public OkHttpClient okHttpClient;
    /**
     * Field initializers run before the constructor body, so this is read once per instance and
     * never refreshed; an empty value selects the no-spare branches in handleError and withRetry.
     */
    public final String spareBaseUrl = loadSpareBaseUrl();
    public RetryCallFactory callFactory;
    public HttpParams params = new HttpParams();

    /**
     * Replaced by every buildRetrofit, so reportRetryEvent in any instance sends the id of the
     * latest build.
     */
    public static String requestUuid;

    /**
     * The retry limits are copied as ints here, so later changes in HttpGlobal do not reach an
     * instance that already exists.
     */
    public RequestApi() {
        final HttpGlobal httpGlobal = HttpGlobal.getInstance();
        if (httpGlobal.getCommonParams() != null) {
            params.put(httpGlobal.getCommonParams());
        }
        maxRetryCount = httpGlobal.getMaxRetryCount();
        retryDelay = httpGlobal.getRetryDelay();
    }

    /**
     * Each call makes a new client, a new RetryCallFactory, a new Retrofit and a new requestUuid;
     * build and getRequestApi call it too, so they rebuild rather than reuse.
     */
    public RequestApi buildRetrofit() {
        final OkHttpClient.Builder newClientBuilder = newClientBuilder();
        final Retrofit.Builder newRetrofitBuilder = newRetrofitBuilder();
        this.okHttpClient = newClientBuilder.build();
        newRetrofitBuilder.client(this.okHttpClient);
        requestUuid = UUID.randomUUID().toString();
        // The anonymous subclass hands the factory the spare URL this instance read at
        // construction.
        this.callFactory = new RetryCallFactory(this.okHttpClient) {
            @Override
            public String getSpareBaseUrl() {
                return RequestApi.this.spareBaseUrl;
            }
        };
        // In Retrofit, client() only sets the call factory, so this later call replaces it and
        // every request goes through the RetryCallFactory.
        newRetrofitBuilder.callFactory(this.callFactory);
        this.retrofit = newRetrofitBuilder.build();
        return this;
    }

    /** Same as buildRetrofit. */
    public RequestApi build() {
        return buildRetrofit();
    }

    /** This client, built. */
    public RequestApi getRequestApi() {
        // Rebuilds on every call, unlike getRetrofit, which builds only while retrofit is null.
        return buildRetrofit();
    }

    /** The Retrofit of this client, building it first if needed. */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            buildRetrofit();
        }
        return retrofit;
    }

    /** Same as getRetrofit. */
    public Retrofit getClient() {
        return getRetrofit();
    }

    /** Same as createService. */
    public <T> T create(Class<T> clazz) {
        return createService(clazz);
    }

    /** Same as withRetry. */
    public <T> Observable<T> callWhitRetry(Observable<T> observable) {
        return withRetry(observable);
    }

    public <T> Observable<T> withRetry(
            final Observable<T> observable) {
        // Throws before any wrapping if buildRetrofit has not run.
        checkBuilt();
        RequestApi baseApiClient = this;
        // retryCount is set by handleError and cleared after a reported retry success, so a value
        // above 1 means the error handler reported count 2 or more before this success. With a
        // spare URL, the pending switch is
        // closed as "8" first.
        return observable.map(new Function<T, T>() {
                    @Override
                    public T apply(T t) {
                        // 重试成功的情况
                        if (retryCount > 1) {
                            if (!TextUtils.isEmpty(spareBaseUrl)) {
                                reportRetryResult(false);
                                reportRetryEvent("2", "Success");
                            } else {
                                reportRetryEvent("4", "Success");
                            }
                            // Clearing it keeps later successes on this instance from reporting
                            // the same retry again.
                            retryCount = 0;
                        }
                        // 健康检查接口请求成功
                        String baseUrl = "";
                        if (callFactory != null) {
                            baseUrl = callFactory.getRequestUrl();
                        }
                        // A success on a URL containing /app/health closes any pending domain
                        // switch as a restart, action 9; reportRetryResult does nothing when no
                        // switch is pending.
                        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("/app/health")) {
                            reportRetryResult(true);
                        }
                        return t;
                    }
                })
                .compose(new ResponseTransformer())
                .retryWhen(new RetryWithDelay(maxRetryCount, retryDelay,
                        (count, message) -> baseApiClient.handleError(count, message)));
    }

    /**
     * Opens a domain switch only when none is pending, a listener exists and HttpGlobal's current
     * base URL contains the request's host. It then stores a fresh switchDomainUuid and reports
     * action 7 with the request URL and the spare URL.
     */
    public final void reportSwitchDomain() {
        if (TextUtils.isEmpty(HttpGlobal.switchDomainUuid) && null != HttpGlobal.getRetryListener()) {
            String currentBaseUrl = HttpGlobal.getBaseUrl();
            String requestUrl = "";
            if (callFactory != null) {
                requestUrl = callFactory.getRequestUrl();
            }
            String requestHost = "";
            if (callFactory != null) {
                requestHost = callFactory.getRequestHost();
            }
            if (!TextUtils.isEmpty(currentBaseUrl) && !TextUtils.isEmpty(requestHost) && currentBaseUrl.contains(requestHost)){
                HttpGlobal.switchDomainUuid = UUID.randomUUID().toString();
                HttpGlobal.getRetryListener().onRetry("7", "", HttpGlobal.switchDomainUuid, requestUrl, spareBaseUrl);
            }
        }
    }

    public final void checkBuilt() {
        if (retrofit == null) {
            throw new NullPointerException("请先在调用build()才能使用");
        }
    }

    /**
     * Unlike withRetry it does not call checkBuilt, so buildRetrofit must have run or retrofit is
     * null here.
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public final OkHttpClient.Builder newClientBuilder() {
        final OkHttpClient httpClient = HttpGlobal.getOkHttpClient();
        return httpClient.newBuilder();
    }

    public final Retrofit.Builder newRetrofitBuilder() {
        return HttpGlobal.getRetrofitBuilder();
    }

    public final String loadSpareBaseUrl() {
        return HttpGlobal.getSpareBaseUrl();
    }

    /**
     * Maps the failure count to action codes. Without a spare URL: count 1 with HttpException
     * gives 5, count 2 gives 3 and count maxRetryCount+1 gives 5. With one, count 2 gives 1 and
     * opens a switch, and the final count marks the spare URL failed and gives 6. Example,
     * maxRetryCount 3: counts 1 to 4 run, and 4 is final. The else-if order means that with
     * maxRetryCount 1 the final count 2 takes the count-2 branch instead.
     */
    public final void handleError(int count, String error) {
        this.retryCount = count;
        if (callFactory != null) {
            callFactory.setRetryCount(retryCount);
        }
        String baseUrl = "";
        if (callFactory != null) {
            baseUrl = callFactory.getRequestUrl();
        }
        // 健康检查接口请求失败
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("/app/health")) {
            if (error.contains("HttpException")) {
                reportRetryResult(true);
            }
            // Health-check requests report no retry events at all, only the switch close above.
            return;
        }
        if (TextUtils.isEmpty(spareBaseUrl)) {
            if (count == 1 && error.contains("HttpException")) {
                reportRetryEvent("5", "HttpException");
            } else if (count == 2) {
                reportRetryEvent("3", error);
            } else if (count == (maxRetryCount + 1)) {
                reportRetryEvent("5", error);
            }
            return;
        }
        if (count == 1 && error.contains("HttpException")) {
            reportRetryEvent("5", "HttpException");
        } else if (count == 2) {
            reportRetryEvent("1", error);
            reportSwitchDomain();
        } else if (count == (maxRetryCount + 1)) {
            HttpGlobal.setFailDomain(spareBaseUrl);
            reportRetryEvent("6", error);
        }
        // This test is outside the else-if chain, so a final HttpException at count
        // maxRetryCount+1 reports 6 and then 2 and closes the switch as 8.
        if (count > 2 && error.contains("HttpException")) {
            reportRetryEvent("2", "HttpException");
            reportRetryResult(false);
        }
    }

    /**
     * Takes and clears switchDomainUuid before notifying, so only the first call after a switch
     * reports. The id is cleared even when no listener is set; restart selects 9, else 8.
     */
    public final void reportRetryResult(boolean restart) {
        if (!TextUtils.isEmpty(HttpGlobal.switchDomainUuid)) {
            String uuid = HttpGlobal.switchDomainUuid;
            HttpGlobal.switchDomainUuid = "";
            String action = restart ? "9" : "8";
            if (null != HttpGlobal.getRetryListener()) {
                String baseUrl = "";
                if (callFactory != null) {
                    baseUrl = callFactory.getRequestUrl();
                }
                String originBaseUrl = "";
                if (callFactory != null) {
                    originBaseUrl = callFactory.getOriginBaseUrl();
                }
                HttpGlobal.getRetryListener().onRetry(action, "", uuid, baseUrl, originBaseUrl);
            }
        }
    }

    /**
     * Both URLs stay empty when callFactory is null, and nothing is sent without a listener.
     */
    public final void reportRetryEvent(String action, String error) {
        String baseUrl = "";
        if (callFactory != null) {
            baseUrl = callFactory.getRequestUrl();
        }
        String originBaseUrl = "";
        if (callFactory != null) {
            originBaseUrl = callFactory.getOriginBaseUrl();
        }
        // 请求为切换域名后的请求，请求的域名为备用域名
        if (TextUtils.equals("2", action)) {
            originBaseUrl = spareBaseUrl;
        }
        if (null != HttpGlobal.getRetryListener()) {
            HttpGlobal.getRetryListener().onRetry(action, error, requestUuid, baseUrl, originBaseUrl);
        }
    }
}
