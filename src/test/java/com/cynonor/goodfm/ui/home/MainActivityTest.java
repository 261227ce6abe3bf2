package com.cynonor.goodfm.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The main screen reached from the app's start: its bottom bar and its back press. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private static MainActivity start(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity top = driver.run(Duration.ofSeconds(8));
        assertTrue("top: " + top, top instanceof MainActivity);
        return (MainActivity) top;
    }

    @Test
    public void tappingABottomBarItemShowsItsPage() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = start(driver);
            assertEquals(MainActivity.TAB_DISCOVER, main.binding.homeViewPage.getCurrentItem());

            AppDriver.tap(main.binding.store);
            driver.run(Duration.ofMillis(500));

            assertEquals(MainActivity.TAB_STORE, main.binding.homeViewPage.getCurrentItem());
            assertTrue(main.tabFragments.get(MainActivity.TAB_STORE) instanceof HomeStoreFragment);
            assertTrue(main.tabFragments.get(MainActivity.TAB_STORE).isResumed());
            assertFalse(main.tabFragments.get(MainActivity.TAB_DISCOVER).isResumed());
        }
    }

    /**
     * The remote config (fetched once the install has its user id, so from the second start on)
     * allows one exit recommendation a day; the books are fetched 3 s after the start, so back on the
     * main screen opens them instead of leaving, and a later back leaves.
     */
    @Test
    public void backOnTheMainScreenOpensTheExitRecommendationOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity first = start(driver);
            driver.controllerOf(first).pause().stop().destroy();
            MainActivity main = start(driver);
            assertEquals(1, SpData.getExitControlLeftNum());
            // the books are fetched on a worker 3 s (wall clock) after the start
            driver.runUntil(() -> main.getAppViewModel().historyRecords.getValue() != null, Duration.ofSeconds(60));

            Activity top = driver.back(Duration.ofSeconds(2));
            assertTrue(top instanceof ExitRecommendActivity);
            assertFalse(((ExitRecommendActivity) top).getRecommendList().isEmpty());
            AppDriver.screenshot(top, new File("target/exit-recommend.png"));
            assertEquals(0, SpData.getExitControlLeftNum());

            top.finish();
            driver.run(Duration.ofSeconds(1));
            assertFalse(main.showExitRecommend());
        }
    }
}
