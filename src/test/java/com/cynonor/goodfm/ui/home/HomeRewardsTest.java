/*
 * Tests the rewards tab by acting for its web page. openRewardsTab returns the tab's WebView, and
 * the loaded URL is read from its shadow. WebPageTest.fetch checks that the served page names each
 * bridge call. The tests then call the bridge directly and post to the server with post. One test
 * checks in twice and expects the bonus to rise once. One feeds the WebViewClient an error to
 * reach the error view, then retries. One calls openBook and expects a BookDetailFragment for b1
 * on top.
 */
package com.cynonor.goodfm.ui.home;

import static com.cynonor.goodfm.ui.h5.WebPageTest.bridge;
import static com.cynonor.goodfm.ui.h5.WebPageTest.call;
import static com.cynonor.goodfm.ui.h5.WebPageTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.utils.BottomTabUtils;
import com.cynonor.goodfm.utils.SpData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * The rewards tab: the sign-in web page. Robolectric's WebView runs no JavaScript, so the test does what the page's
 * script does (see the page the stand-in server serves): it calls the bridge object the app registered with
 * addJavascriptInterface (found through ShadowWebView) and posts the signed headers to the server as the page's
 * fetch does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRewardsTest {

    /**
     * The tab must be tapped and run for 2 s before BottomTabUtils can hand back the rewards
     * fragment whose WebView is returned.
     */
    static WebView openRewardsTab(AppDriver driver) {
        MainActivity main = WebPageTest.start(driver);
        AppDriver.tap(main.tabItems[MainActivity.TAB_REWARDS]);
        driver.run(Duration.ofSeconds(2));
        HomeRewardsFragment rewards = BottomTabUtils.getInstance().getRewardsFragment();
        return rewards.getWebView();
    }

    /**
     * Sends a JSON body and parses the reply into a JSON object. HttpURLConnection.getInputStream
     * throws on an HTTP error status, so a refused check-in has to arrive as a normal reply with
     * its own status field.
     */
    static JsonObject post(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void rewardsTabChecksInOnceADayWithTheSignedHeaders() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            WebView web = openRewardsTab(driver);
            String url = shadowOf(web).getLastLoadedUrl();
            System.out.println("url: " + url);
            assertTrue(url, url.startsWith(driver.server.getBaseUrl() + "other/sign_in/sign_in.html"));
            // The served page must call WebApi.getSignHeader, so the bridge call below does what
            // the page's script does.
            assertTrue(fetch(url).contains("WebApi.getSignHeader"));

            Object api = bridge(web);
            // The bridge returns the signed headers for this URL as a JSON string. It goes into
            // the body's headers field unchanged.
            String headers = (String) call(api, "getSignHeader", url);
            JsonObject body = new JsonObject();
            body.addProperty("url", url);
            body.add("headers", JsonParser.parseString(headers));
            // The bonus before checking in; one accepted check-in must add exactly 10.
            int bonus = driver.server.getBonus();
            JsonObject reply = post(driver.server.getBaseUrl() + "hwycfm/sign/in", body.toString());
            System.out.println("reply: " + reply);
            assertEquals(0, reply.get("status").getAsInt());
            assertEquals(bonus + 10, driver.server.getBonus());
            // Passes the reply's data back to the bridge, as the page does after a successful
            // check-in. The app then records the sign status that SpData reports.
            call(api, "signSuccess", reply.get("data").toString());
            driver.run(Duration.ofSeconds(1));
            assertTrue(SpData.getSignStatus());

            // The same body a second time must get status 4101 and leave the bonus unchanged.
            JsonObject again = post(driver.server.getBaseUrl() + "hwycfm/sign/in", body.toString());
            assertEquals(4101, again.get("status").getAsInt());
            assertEquals(bonus + 10, driver.server.getBonus());
        }
    }

    @Test
    public void rewardsPageThatFailsToLoadShowsTheErrorAndRetryLoadsItAgain() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            WebView web = openRewardsTab(driver);
            MainActivity main = (MainActivity) driver.top();
            String url = shadowOf(web).getLastLoadedUrl();
            // what WebView reports when the page cannot be reached
            WebViewClient client = shadowOf(web).getWebViewClient();
            // Reports the error first and then the page finish. This order lets the fragment hide
            // the WebView and show the net-error text.
            client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
            client.onPageFinished(web, url);
            driver.run(Duration.ofSeconds(1));
            List<String> screen = AppDriver.texts(main);
            assertTrue(screen.toString(), screen.contains(main.getString(R.string.str_net_err)));
            assertEquals(View.INVISIBLE, web.getVisibility());
            AppDriver.screenshot(main, new File("target/rewards.png"));

            // Retry is found by its text in the whole window, because the error view lies outside
            // the WebView.
            AppDriver.tap(AppDriver.viewWithText(main.getWindow().getDecorView(), main.getString(R.string.str_try_again)));
            driver.run(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // Retry must reload the same URL. A start and a finish with no error then count as a
            // good load, which must clear the error text.
            client.onPageStarted(web, url, null);
            client.onPageFinished(web, url);
            driver.run(Duration.ofSeconds(1));
            assertFalse(AppDriver.texts(main).contains(main.getString(R.string.str_net_err)));
        }
    }

    /** The page's book link (its script calls openBook on the bridge thread) opens the book's page over the tab. */
    @Test
    public void rewardsPageOpensABook() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            WebView web = openRewardsTab(driver);
            assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("WebApi.openBook"));
            // The JSON the page's link passes: type 2, bookId b1 and bookType 1. Only the bookId
            // is checked afterwards.
            call(bridge(web), "openBook", "{\"type\":2,\"bookId\":\"b1\",\"bookType\":1}");
            driver.run(Duration.ofSeconds(3));
            Fragment detail = FragmentHelper.getInstance().getCurrentFragment();
            assertTrue(String.valueOf(detail), detail instanceof BookDetailFragment);
            assertEquals("b1", detail.getArguments().getString("bookId"));
        }
    }
}
