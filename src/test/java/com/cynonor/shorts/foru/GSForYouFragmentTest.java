package com.cynonor.shorts.foru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.shorts.store.ShortsHomeTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The For You feed (tab 1 of the main screen): vertical pages of recommended dramas that play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSForYouFragmentTest {

    // starts the app and opens the feed tab, until its first drama shows
    private static GSForYouFragment openFeed(AppDriver driver) {
        MainActivity main = ShortsHomeTestSupport.startApp(driver);
        AppDriver.tap(main.tabItems[MainActivity.TAB_SHORTS]);
        GSForYouFragment feed = ShortsHomeTestSupport.fragment(main, GSForYouFragment.class);
        ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.texts(feed.getView()).contains("Midnight Contract"),
                Duration.ofSeconds(10));
        return feed;
    }

    @Test
    public void theFeedTabPlaysTheFirstRecommendedDrama() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            GSForYouFragment feed = openFeed(driver);
            List<String> texts = ShortsHomeTestSupport.texts(feed.getView());
            System.out.println("feed: " + texts);
            assertTrue(texts.toString(), texts.contains("Midnight Contract"));
            assertTrue(texts.toString(), texts.contains("EP 1"));
            // the page played its episode and reported it watched (the feed may have moved on to the next drama by then)
            ShortsHomeTestSupport.until(driver, () -> driver.server.getHistory().contains("s1"), Duration.ofSeconds(10));
            assertTrue(driver.server.getHistory().toString(), driver.server.getHistory().contains("s1"));
        }
    }

    @Test
    public void pullingToRefreshWhileOfflineEndsTheSpinner() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            GSForYouFragment feed = openFeed(driver);
            // the device loses its network, then the user pulls the shown feed down
            Shadows.shadowOf((ConnectivityManager) feed.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            SmartRefreshLayout refresh = feed.getView().findViewById(com.cynonor.goodfm.R.id.refreshLayout);
            assertTrue(refresh.autoRefresh());
            ShortsHomeTestSupport.until(driver, () -> refresh.getState() == RefreshState.None, Duration.ofSeconds(5));
            assertEquals(RefreshState.None, refresh.getState());
        }
    }
}
