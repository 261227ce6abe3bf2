/*
 * Checks the rules that requests through RequestApiLib follow, each against loopback HttpServers
 * that record the headers they receive and send back a fixed answer. Each test starts its servers
 * with serve and points the app at one of them with pointAppAt. It then calls getUserInfo with a
 * Recorder and polls with await until the observer or the base URL settles. Success and failure
 * arrive through BaseObserver's onNetSuccess and onNetError. Host switching is checked through
 * HttpGlobal.getBaseUrl, and RxBus event types are collected by a subscription made before the
 * request.
 */
package com.cynonor.goodfm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.lib.http.HttpGlobal;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Rules every request through RequestApiLib follows: common headers, failure statuses, retry and spare host. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /**
     * Every server that serve starts is kept here so stopServers can shut it down after each test.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    /** A loopback server that records each request's headers and answers with the given HTTP code and body. */
    private HttpServer serve(int httpCode, String body, List<Headers> seen) throws IOException {
        // Port 0 lets the system pick a free port; url reads the port back from the server's
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            seen.add(ex.getRequestHeaders());
            // The request body is read to its end before the answer is sent.
            ex.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // For the empty 503 body the length passed is 0, which this server treats as a chunked
            // reply that close() ends.
            ex.sendResponseHeaders(httpCode, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        servers.add(server);
        return server;
    }

    /**
     * The trailing slash matters, because tests compare this string exactly with
     * HttpGlobal.getBaseUrl.
     */
    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What AppDriver does: the developer-server setting, then the app's HTTP setup. */
    private static void pointAppAt(String url) {
        // The test URL and dev mode are stored before initHttpGlobal so that the HTTP setup can
        // read them.
        SpData.setTestUrl(url);
        SpData.setDevModStatus(true);
        ((AppContext) RuntimeEnvironment.getApplication()).initHttpGlobal();
    }

    /**
     * Polls at most 200 times, 50 ms apart (about 10 s), idling the main looper each round so
     * callbacks posted to the main thread run. It does not fail on timeout; the assertions that
     * follow do.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs anything posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps whichever outcome arrives; done is true as soon as either one is set.
     */
    private static final class Recorder extends BaseObserver<BasicUserInfo> {
        final AtomicReference<BasicUserInfo> success = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();

        @Override
        protected void onNetSuccess(BasicUserInfo info) {
            success.set(info);
        }

        @Override
        protected void onNetError(int code, String msg) {
            error.set(code + " " + msg);
        }

        boolean done() {
            return success.get() != null || error.get() != null;
        }
    }

    @After
    public void stopServers() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    @Test
    public void requestsCarryTheCommonHeaders() throws Exception {
        // A copy-on-write list, because the server's handler thread adds to it while the test
        // thread reads it.
        List<Headers> seen = new CopyOnWriteArrayList<>();
        HttpServer server = serve(200, "{\"status\":0,\"msg\":\"success\",\"data\":{}}", seen);
        // The user id and token are stored before the request so that its headers can carry them.
        SpData.setUserId("u42");
        SpData.setUserToken("tok-1");
        pointAppAt(url(server));

        Recorder observer = new Recorder();
        RequestApiLib.getInstance().getUserInfo(observer);
        await(observer::done);

        assertNull(observer.error.get());
        assertEquals(1, seen.size());
        Headers headers = seen.get(0);
        assertEquals("ANDROID", headers.getFirst("platform"));
        assertEquals(AppUtils.getAppVersionCode() + "", headers.getFirst("appVersion"));
        assertEquals("u42", headers.getFirst("userId"));
        assertEquals("Bearer tok-1", headers.getFirst("Authorization"));
        assertEquals("147", headers.getFirst("p"));
    }

    @Test
    public void failureStatusReachesOnNetErrorAnd999PostsItsBusEvent() throws Exception {
        List<Headers> seen = new CopyOnWriteArrayList<>();
        // The HTTP code is 200; the failure comes only from the body's status 999.
        HttpServer server = serve(200, "{\"status\":999,\"msg\":\"account blocked\",\"data\":null}", seen);
        pointAppAt(url(server));
        List<Integer> events = new CopyOnWriteArrayList<>();
        // The subscription is made before the request so that the event posted for status 999 is
        // collected.
        RxBus.getDefault().toObservable().subscribe(event -> events.add(event.type));

        Recorder observer = new Recorder();
        RequestApiLib.getInstance().getUserInfo(observer);
        await(observer::done);

        assertNull(observer.success.get());
        assertEquals("999 account blocked", observer.error.get());
        assertTrue(events.contains(10063));
    }

    @Test
    public void afterTwoFailuresOnItsHostTheRequestGoesToTheSpareHost() throws Exception {
        List<Headers> originHits = new CopyOnWriteArrayList<>();
        List<Headers> spareHits = new CopyOnWriteArrayList<>();
        // The origin answers every request with 503 and an empty body.
        HttpServer origin = serve(503, "", originHits);
        HttpServer spare = serve(200, "{\"status\":0,\"msg\":\"success\",\"data\":{}}", spareHits);
        // The spare hosts are stored as a JSON array of URLs.
        SpData.setBackUpHost("[\"" + url(spare) + "\"]");
        pointAppAt(url(origin));
        List<Integer> events = new CopyOnWriteArrayList<>();
        RxBus.getDefault().toObservable().subscribe(event -> events.add(event.type));

        Recorder observer = new Recorder();
        RequestApiLib.getInstance().getUserInfo(observer);
        await(observer::done);

        assertNull(observer.error.get());
        assertTrue(observer.success.get() != null);
        // the first call and the first retry go to the request's own host, the second retry to the spare
        assertEquals(2, originHits.size());
        assertEquals(1, spareHits.size());
        // the spare's success ("2") makes it the app's base URL through HostManager
        assertEquals(url(spare), HttpGlobal.getBaseUrl());
        assertTrue(events.contains(90009));
        // The base URL switch is state held by HttpGlobal, so it is reset after the assertions.
        HostManager.resetHost();
    }

    @Test
    public void aSpareWithoutSchemeIsSkippedAndTheNextSpareIsChecked() throws Exception {
        // Both servers answer with success; neither one's hits are checked.
        HttpServer origin = serve(200, "{\"status\":0,\"msg\":\"success\",\"data\":{}}", new CopyOnWriteArrayList<>());
        HttpServer spare = serve(200, "{\"status\":0,\"msg\":\"success\",\"data\":{}}", new CopyOnWriteArrayList<>());
        pointAppAt(url(origin));

        // the host check walks the spare list: an entry with no http(s) scheme is passed over for the next one
        HostManager.checkUsableHost(Arrays.asList("spare.example.com", url(spare)));
        // The test waits for the base URL to become the spare's, since the host check finishes
        // asynchronously.
        await(() -> url(spare).equals(HttpGlobal.getBaseUrl()));

        assertEquals(url(spare), HttpGlobal.getBaseUrl());
        HostManager.resetHost();
    }
}
