package com.cynonor.goodfm.ui.player;

import static com.cynonor.goodfm.ui.h5.WebPageTest.bridge;
import static com.cynonor.goodfm.ui.h5.WebPageTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.GFAdHelper;
import com.cynonor.goodfm.ad.RewardVideoAdHelper;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BottomTabUtils;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The player's banner and cover ads: with the ad config the server gives (fetched when the rewards page asks the app
 * to update it), the player asks for a banner when it opens and for a cover when playback is paused; no ad network
 * answers here, so both find no fill and their slots stay empty while the chapter plays on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerAdTest {

    @Test
    public void thePlayersAdSlotsStayEmptyWhenNoAdFills() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = WebPageTest.start(driver);
            AppDriver.tap(main.tabItems[MainActivity.TAB_REWARDS]);
            driver.run(Duration.ofSeconds(2));
            WebView web = BottomTabUtils.getInstance().getRewardsFragment().getWebView();
            // what the rewards page's script calls to refresh the app's ad config
            call(bridge(web), "updateAdConfig");
            driver.runUntil(() -> GFAdHelper.getInstance().configModel != null, Duration.ofSeconds(5));
            assertNotNull(GFAdHelper.getInstance().configModel);
            driver.pause();

            Activity player = PlayChapterTest.openPlayerFrom(driver, main, "b1", 1001L);
            ViewGroup banner = player.findViewById(R.id.flBannerAdContainer);
            // the banner was asked for and holds no ad
            assertEquals(1, banner.getChildCount());
            assertSame(GFAdHelper.getInstance().bannerAdView, banner.getChildAt(0));
            assertEquals(0, GFAdHelper.getInstance().bannerAdView.getChildCount());

            // pause: the cover ad is asked for after the configured pause time and finds no fill
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(3));
            assertNotNull(GFAdHelper.getInstance().nativeAdLoader);
            assertFalse(GFAdHelper.getInstance().loading);
            assertFalse(GFAdHelper.getInstance().coverShown);
            assertEquals(0, ((ViewGroup) player.findViewById(R.id.flCoverAdContainer)).getChildCount());

            // the chapter plays on
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            assertTrue(PlayerManager.getInstance().isPrepared());
            assertSame(player, driver.top());
        } finally {
            // a new process of the app starts with no ad config
            GFAdHelper.getInstance().release();
            GFAdHelper.getInstance().applyAdConfig(null);
            RewardVideoAdHelper.INSTANCE.setEnabled(false);
            RewardVideoAdHelper.INSTANCE.setAdUnitId(null);
        }
    }
}
