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
import java.util.List;

/**
 * The app's own event log: what the app logs on its way from the start reaches the log server through NRLog's upload
 * queue. The app has no setting for its log host (NRLog.logUrl, a public field), so the test points it at the
 * stand-in as a DNS entry would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsLogTest {

    @Test
    public void startEventsReachTheLogServer() throws Exception {
        String logUrl = NRLog.logUrl;
        String backgroundLogUrl = NRLog.backgroundLogUrl;
        try (AppDriver driver = new AppDriver()) {
            NRLog.logUrl = driver.server.getBaseUrl() + "clientlogpd.php";
            NRLog.backgroundLogUrl = driver.server.getBaseUrl() + "clientlog_bgdj.php";
            WebPageTest.start(driver);
            driver.run(Duration.ofSeconds(3));
            List<JsonObject> logs = driver.server.getLogs();
            for (JsonObject l : logs) {
                System.out.println("log: " + l.get("tag") + " " + l.get("ptype") + " " + l.get("event"));
            }
            assertTrue(logs.size() > 0);
        } finally {
            NRLog.logUrl = logUrl;
            NRLog.backgroundLogUrl = backgroundLogUrl;
        }
    }
}
