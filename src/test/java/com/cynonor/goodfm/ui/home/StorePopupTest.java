package com.cynonor.goodfm.ui.home;

import static com.cynonor.goodfm.ui.h5.WebPageTest.bridge;
import static com.cynonor.goodfm.ui.h5.WebPageTest.call;
import static com.cynonor.goodfm.ui.h5.WebPageTest.fetch;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.dialog.DialogWebView;
import com.cynonor.goodfm.ui.h5.WebPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The server's pop-up activity (app/activity, fetched once the install has its user id, so from the second start on)
 * shows over the store: the store loads its page in a web dialog, and the page's script asks the app to show it.
 * Robolectric's WebView runs no script and loads nothing, so the test does the WebView's part (the page finished) and
 * the page's call on the bridge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorePopupTest {

    @Test
    public void theServersPopupShowsOnTheStore() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.controllerOf(WebPageTest.start(driver)).pause().stop().destroy();
            MainActivity main = WebPageTest.start(driver);
            AppDriver.tap(main.tabItems[MainActivity.TAB_STORE]);
            driver.run(Duration.ofSeconds(1));
            HomeStoreFragment store = (HomeStoreFragment) main.tabFragments.get(MainActivity.TAB_STORE);
            DialogWebView popup = store.webDialog;
            assertNotNull("the store loaded no pop-up", popup);
            WebView web = popup.webView;
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith(driver.server.getBaseUrl() + "other/activity/week_pass.html?position=POPUP_LIBRARY"));
            assertTrue(fetch(url).contains("WebApi.dialogWebShow"));

            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            call(bridge(web), "dialogWebShow", "{\"position\":\"POPUP_LIBRARY\"}");
            driver.run(Duration.ofSeconds(1));
            assertTrue(popup.isShowing());
        }
    }
}
