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

    /** The page the player shows now. */
    private static GSVideoPlayerFragment currentPage(Activity player) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) player).getSupportFragmentManager().getFragments()) {
            if (f instanceof GSVideoPlayerFragment && f.isResumed()) {
                return (GSVideoPlayerFragment) f;
            }
        }
        return null;
    }

    @Test
    public void followingTheDramaPutsItOnMyListAtTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            assertTrue(!driver.server.getShortsShelf().contains("s2"));
            driver.run(Duration.ofMillis(600));
            GSVideoPlayerFragment page = currentPage(player);
            page.getView().findViewById(com.cynonor.goodfm.R.id.iv_collected).performClick();
            ShortsHomeTestSupport.until(driver, () -> driver.server.getShortsShelf().contains("s2"), Duration.ofSeconds(5));
            assertTrue(driver.server.getShortsShelf().toString(), driver.server.getShortsShelf().contains("s2"));
        }
    }

    @Test
    public void likingTheEpisodeIsKeptAtTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            driver.run(Duration.ofMillis(600));
            GSVideoPlayerFragment page = currentPage(player);
            long chapterId = page.getMChapter().id;
            assertTrue(!driver.server.isLiked("s2", chapterId));
            page.getView().findViewById(com.cynonor.goodfm.R.id.iv_like).performClick();
            ShortsHomeTestSupport.until(driver, () -> driver.server.isLiked("s2", chapterId), Duration.ofSeconds(5));
            assertTrue(driver.server.isLiked("s2", chapterId));
        }
    }

    @Test
    public void watchingAnEpisodeIsKeptInTheServersHistory() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            openFromStore(driver, "The Return of the Heir");
            // the first episode played through is reported with its watch time
            ShortsHomeTestSupport.until(driver, () -> driver.server.getHistory().contains("s2"), Duration.ofSeconds(15));
            assertTrue(driver.server.getHistory().toString(), driver.server.getHistory().contains("s2"));
        }
    }

    @Test
    public void tooFewCoinsForThePaidEpisodeShowsTheRechargePanel() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.server.setBalance(5, 0);
            Activity player = openFromStore(driver, "The Return of the Heir");
            android.view.View recharge = player.findViewById(com.cynonor.goodfm.R.id.unlockRecharge);
            ShortsHomeTestSupport.until(driver, () -> recharge.getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(15));
            assertTrue(recharge.getVisibility() == android.view.View.VISIBLE);
            // the episode stays locked and the coins are kept
            assertTrue(!driver.server.isUnlocked("s2", 6002));
            assertTrue(String.valueOf(driver.server.getCoins()), driver.server.getCoins() == 5);
        }
    }
}
