package com.cynonor.shorts.player;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.shorts.store.GSStoreNativeFragment;
import com.cynonor.shorts.store.ShortsHomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The short-drama player, opened from the store tab as a user's tap opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class GSVideoPlayerActivityTest {

    /** Taps the drama in the store tab and runs until the player shows it. */
    private static Activity openFromStore(AppDriver driver, String title) {
        MainActivity main = ShortsHomeTestSupport.startApp(driver);
        GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
        assertTrue(ShortsHomeTestSupport.tapText(store.getView(), title));
        ShortsHomeTestSupport.until(driver, () -> driver.top() instanceof GSVideoPlayerActivity
                && AppDriver.texts(driver.top()).contains(title), Duration.ofSeconds(10));
        return driver.top();
    }

    @Test
    public void tappingADramaPlaysItsFirstEpisode() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            List<String> texts = AppDriver.texts(player);
            System.out.println("player: " + texts);
            assertTrue(String.valueOf(player), player instanceof GSVideoPlayerActivity);
            assertTrue(texts.toString(), texts.contains("The Return of the Heir"));
        }
    }

    @Test
    public void thePaidEpisodeAfterAFreeOneIsBoughtWithCoinsByAutoPay() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            int before = driver.server.getCoins() + driver.server.getBonus();
            openFromStore(driver, "The Return of the Heir");
            ShortsHomeTestSupport.until(driver, () -> driver.server.isUnlocked("s2", 6002), Duration.ofSeconds(15));
            assertTrue(driver.server.isUnlocked("s2", 6002));
            // 12 for it; the end-of-series auto-jump may buy on in the next drama
            int spent = before - driver.server.getCoins() - driver.server.getBonus();
            assertTrue("spent " + spent, spent >= 12);
        }
    }
}
