package com.cynonor.goodfm.log;

import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's own event log: the page views of the pages the app opens on its way from the start reach the log server
 * through NRLog's upload queue. The app has no setting for its log host (NRLog.logUrl, a public field), so the test points it at the
 * stand-in as a DNS entry would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsLogTest {

    @Test
    public void theStartsPageViewsReachTheLogServer() throws Exception {
        String logUrl = NRLog.logUrl;
        String backgroundLogUrl = NRLog.backgroundLogUrl;
        try (AppDriver driver = new AppDriver()) {
            NRLog.logUrl = driver.server.getBaseUrl() + "clientlogpd.php";
            NRLog.backgroundLogUrl = driver.server.getBaseUrl() + "clientlog_bgdj.php";
            WebPageTest.start(driver);
            driver.run(Duration.ofSeconds(3));
            // a page view (tag 101) names its page: the splash, the main screen and the tab it opens on (Discover)
            Set<String> pages = new HashSet<>();
            for (JsonObject l : driver.server.getLogs()) {
                if (l.get("tag").getAsInt() == 101) {
                    pages.add(l.get("ptype").getAsString());
                }
            }
            assertTrue(pages.toString(), pages.containsAll(List.of("SplashActivity", "MainActivity", "GSStoreNativeFragment")));
        } finally {
            NRLog.logUrl = logUrl;
            NRLog.backgroundLogUrl = backgroundLogUrl;
        }
    }
}
