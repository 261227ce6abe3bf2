package com.cynonor.goodfm.ui.home;

import static com.cynonor.goodfm.ui.h5.WebPageTest.bridge;
import static com.cynonor.goodfm.ui.h5.WebPageTest.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * A reward video from the rewards page: no ad network answers here, so the ad finds no fill and the app tells the
 * page through the callback the page gave (state 0, "no ad now"); no bonus is granted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardVideoAdTest {

    @Test
    public void aRewardVideoWithNoAdToShowReportsNoFillToThePage() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            WebView web = HomeRewardsTest.openRewardsTab(driver);
            int bonus = driver.server.getBonus();
            // what the page's "Watch a video" button calls
            call(bridge(web), "startPlayRewardedAd",
                    "{\"adid\":\"standin-reward\",\"location\":\"sign\",\"bonus\":\"5\",\"callback\":\"onAdResult\"}");
            driver.runUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null, Duration.ofSeconds(5));
            assertEquals("javascript:onAdResult('0','" + SpData.getCurrencyCode() + "')",
                    shadowOf(web).getLastEvaluatedJavascript());
            assertEquals(bonus, driver.server.getBonus());
        }
    }
}
