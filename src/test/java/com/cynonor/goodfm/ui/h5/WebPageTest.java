package com.cynonor.goodfm.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.dialog.PraiseDialog;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.letter.StationLetterListFragment;
import com.cynonor.goodfm.ui.login.LoginActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * In-app web pages and their bridge. Robolectric's WebView runs no JavaScript and fetches nothing: the test reads
 * the page from the stand-in server at the URL the WebView was given, and then makes the calls the page's script
 * makes, on the object the app registered with addJavascriptInterface (found through ShadowWebView), on a thread
 * of its own as WebView's bridge thread does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    public static MainActivity start(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity top = driver.run(Duration.ofSeconds(8));
        assertTrue("main screen, not " + top, top instanceof MainActivity);
        return (MainActivity) top;
    }

    /** What the page's script reaches as window.WebApi. */
    public static Object bridge(WebView webView) {
        Object api = shadowOf(webView).getJavascriptInterface("WebApi");
        assertNotNull("no WebApi interface on the page's WebView", api);
        return api;
    }

    /** A script call WebApi.name(args): only @JavascriptInterface methods are reachable, on the bridge thread. */
    public static Object call(Object api, String name, String... args) throws Exception {
        Method target = null;
        for (Method m : api.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                target = m;
            }
        }
        assertNotNull("WebApi." + name + " is not exposed to the page", target);
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Method m = target;
        Thread t = new Thread(() -> {
            try {
                result.set(m.invoke(api, (Object[]) args));
            } catch (Throwable e) {
                error.set(e);
            }
        }, "JavaBridge");
        t.start();
        t.join(10_000);
        if (error.get() != null) {
            throw new AssertionError("WebApi." + name + " failed", error.get());
        }
        return result.get();
    }

    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Mine tab -> Messages -> the letter with this title, whose link opens in a page of the main screen: that page. */
    static Fragment openLetter(AppDriver driver, MainActivity main, String title) {
        AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
        driver.run(Duration.ofSeconds(1));
        AppDriver.tap(main.findViewById(R.id.message_layout));
        driver.runUntil(() -> AppDriver.viewWithText(main.getWindow().getDecorView(), title) != null, Duration.ofSeconds(5));
        driver.pause();
        AppDriver.tap(AppDriver.viewWithText(main.getWindow().getDecorView(), title));
        driver.run(Duration.ofSeconds(2));
        return FragmentHelper.getInstance().getCurrentFragment();
    }

    /** Mine tab -> Messages -> the members' letter: the page comes from the server at the URL the app builds, with its common header. */
    static WebFragment openSubscriptionPage(AppDriver driver, MainActivity main) throws Exception {
        Fragment page = openLetter(driver, main, "Members listen free");
        assertTrue(String.valueOf(page), page instanceof WebFragment);
        String url = shadowOf(((WebFragment) page).webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(driver.server.getBaseUrl() + "other/activity/subscription.html?json="));
        assertTrue(fetch(url).contains("WebApi.openBook"));
        // FragmentHelper drops a page opened within a second (wall clock) of the last one: the user's next tap comes later
        Thread.sleep(1000);
        return (WebFragment) page;
    }

    @Test
    public void pageGetsSignedHeadersAndClosesThroughTheBridge() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // an app installed yesterday (30 hours ago): the check-in page's praise pop-up asks from hour 24 to 48
            long installed = System.currentTimeMillis() - Duration.ofHours(30).toMillis();
            SpData.setInstallTimeStamp(installed);
            SpData.putLong("sp.app.install.hour", installed / Duration.ofHours(1).toMillis());
            MainActivity main = start(driver);
            WebFragment page = openSubscriptionPage(driver, main);
            Object api = bridge(page.webView);
            String url = shadowOf(page.webView).getLastLoadedUrl();

            JsonObject header = JsonParser.parseString((String) call(api, "getSignHeader", url)).getAsJsonObject();
            assertTrue(header.toString(), header.get("sign").getAsString().matches("[0-9a-f]{32}"));
            assertEquals(SpData.getUserToken(), header.get("Authorization").getAsString());

            call(api, "closePage");
            driver.run(Duration.ofSeconds(1));
            assertFalse(FragmentHelper.getInstance().getCurrentFragment() instanceof WebFragment);
            assertEquals(MainActivity.TAB_MINE, main.currentTab);

            // the app's next start fetches the praise pop-ups (app/commentPop wants the user id the Mine tab stored);
            // there the check-in letter opens the check-in page, and leaving it by the title bar's back arrow shows the
            // praise pop-up: submit needs a rating, close ends it and the check-in page, back on the letters of a
            // running main screen; the next time (the shown flag cleared) a rating ends them the same way
            driver.controllerOf(main).pause().stop().destroy();
            main = start(driver);
            WebFragment sign = (WebFragment) openLetter(driver, main, "Daily check-in");
            String signUrl = shadowOf(sign.webView).getLastLoadedUrl();
            assertTrue(signUrl, signUrl.startsWith(driver.server.getBaseUrl() + "other/sign_in/sign_in.html"));
            AppDriver.tap(sign.getView().findViewById(R.id.reLeft));
            driver.run(Duration.ofSeconds(1));
            Dialog praise = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(praise), praise instanceof PraiseDialog && praise.isShowing());
            PlayChapterTest.screenshot(praise.getWindow().getDecorView(), "praise-dialog");
            AppDriver.tap(praise.findViewById(R.id.tvSubmit));
            assertTrue(praise.isShowing());
            AppDriver.tap(praise.findViewById(R.id.ivClose));
            assertFalse(praise.isShowing());
            assertBackOnLetters(driver, main);

            SpData.setPraiseShow(false);
            Thread.sleep(1000);
            AppDriver.tap(AppDriver.viewWithText(main.getWindow().getDecorView(), "Daily check-in"));
            driver.run(Duration.ofSeconds(2));
            AppDriver.tap(FragmentHelper.getInstance().getCurrentFragment().getView().findViewById(R.id.reLeft));
            driver.run(Duration.ofSeconds(1));
            praise = ShadowDialog.getLatestDialog();
            assertTrue(praise.isShowing());
            AppDriver.tap(praise.findViewById(R.id.praiseRatingBar));
            AppDriver.tap(praise.findViewById(R.id.tvSubmit));
            assertFalse(praise.isShowing());
            assertBackOnLetters(driver, main);
        }
    }

    private static void assertBackOnLetters(AppDriver driver, MainActivity main) {
        driver.run(Duration.ofSeconds(1));
        assertFalse(main.isFinishing() || main.isDestroyed());
        assertTrue(String.valueOf(FragmentHelper.getInstance().getCurrentFragment()),
                FragmentHelper.getInstance().getCurrentFragment() instanceof StationLetterListFragment);
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("Daily check-in"));
    }

    @Test
    public void pageOpensABookThroughTheBridge() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = start(driver);
            WebFragment page = openSubscriptionPage(driver, main);
            // the page's link: openBook(JSON.stringify({type: 2, bookId: id, bookType: 1}))
            call(bridge(page.webView), "openBook", "{\"type\":2,\"bookId\":\"b1\",\"bookType\":1}");
            driver.run(Duration.ofSeconds(3));
            Fragment detail = FragmentHelper.getInstance().getCurrentFragment();
            assertTrue(String.valueOf(detail), detail instanceof BookDetailFragment);
            assertEquals("b1", detail.getArguments().getString("bookId"));
        }
    }

    @Test
    public void pageOpensTheRewardsTabThroughTheBridge() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = start(driver);
            WebFragment page = openSubscriptionPage(driver, main);
            call(bridge(page.webView), "openToSign", "");
            driver.run(Duration.ofSeconds(1));
            assertEquals(MainActivity.TAB_REWARDS, main.currentTab);
            assertTrue(FragmentHelper.getInstance().hasNoCurrentFragment());
        }
    }

    @Test
    public void pageLogInLinkOpensLoginWhoseTermsOpenInTheirOwnScreen() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = start(driver);
            WebFragment page = openSubscriptionPage(driver, main);
            call(bridge(page.webView), "toLogin", "{\"callback\":\"onLogin\"}");
            Activity login = driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(login), login instanceof LoginActivity);
            assertEquals("onLogin", page.callbackStr);

            ((LoginActivity) login).openTermsOrPrivacy(0);
            Activity top = driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(top), top instanceof WebActivity);
            AppDriver.screenshot(top, new java.io.File("target/terms-page.png"));
            WebView webView = ((WebActivity) top).webView;
            String url = shadowOf(webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(driver.server.getBaseUrl() + "other/terms/term_of_use.html?p=147&json="));
            assertTrue(fetch(url).contains("<h1>term_of_use</h1>"));

            call(bridge(webView), "closePage");
            assertTrue(driver.run(Duration.ofSeconds(1)) instanceof LoginActivity);
        }
    }
}
