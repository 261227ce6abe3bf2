package retry;

import android.text.TextUtils;

import com.lib.http.HttpGlobal;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Call factory for one RequestApi. Retrofit asks it for a new Call on every (re)subscription.
 * Until the retry count reaches 2 each call goes to the request's own base URL; from the second
 * retry on, the base URL is swapped for the spare one (when there is one), keeping the rest of
 * the path and the query. It remembers the last request so RequestApi can report it.
 */
public abstract class RetryCallFactory implements Call.Factory {
    /** The retry count from which calls go to the spare base URL. */
    public static final int SWITCH_COUNT = 2;

    private final OkHttpClient client;
    private volatile int retryCount;
    private volatile String requestUrl = "";
    private volatile String requestHost = "";
    private volatile String originBaseUrl = "";

    public RetryCallFactory(OkHttpClient client) {
        this.client = client;
    }

    /** The spare base URL, or "" when there is none. */
    public abstract String getSpareBaseUrl();

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** The full URL of the last call made. */
    public String getRequestUrl() {
        return requestUrl;
    }

    /** The host the request was built for (before any switch). */
    public String getRequestHost() {
        return requestHost;
    }

    /** The base URL the request was built for (before any switch). */
    public String getOriginBaseUrl() {
        return originBaseUrl;
    }

    @Override
    public Call newCall(Request request) {
        HttpUrl url = request.url();
        String urlStr = url.toString();
        String base = HttpGlobal.getBaseUrl();
        if (TextUtils.isEmpty(base) || !urlStr.startsWith(base)) {
            base = url.scheme() + "://" + url.host() + (url.port() == HttpUrl.defaultPort(url.scheme()) ? "" : ":" + url.port()) + "/";
        }
        originBaseUrl = base;
        requestHost = url.host();
        String spare = getSpareBaseUrl();
        if (retryCount >= SWITCH_COUNT && !TextUtils.isEmpty(spare)) {
            if (!spare.endsWith("/")) {
                spare = spare + "/";
            }
            HttpUrl switched = HttpUrl.parse(spare + urlStr.substring(base.length()));
            if (switched != null) {
                request = request.newBuilder().url(switched).build();
            }
        }
        requestUrl = request.url().toString();
        return client.newCall(request);
    }
}
