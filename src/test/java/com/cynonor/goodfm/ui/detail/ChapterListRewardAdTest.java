package com.cynonor.goodfm.ui.detail;

import static com.cynonor.goodfm.ui.h5.WebPageTest.bridge;
import static com.cynonor.goodfm.ui.h5.WebPageTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.GFAdHelper;
import com.cynonor.goodfm.ad.RewardVideoAdHelper;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.utils.BottomTabUtils;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The chapter list's reward video row: with the server's reward video config the book's chapter list offers a video
 * for free listening; a tap shows the loading dialog while the ad loads, the ad finds no fill, and the dialog goes
 * away with no award.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterListRewardAdTest {

    @Test
    public void theRewardVideoRowEndsInNoAdAndNoAward() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = WebPageTest.start(driver);
            AppDriver.tap(main.tabItems[MainActivity.TAB_REWARDS]);
            driver.run(Duration.ofSeconds(2));
            // what the rewards page's script calls to refresh the app's ad config
            call(bridge(BottomTabUtils.getInstance().getRewardsFragment().getWebView()), "updateAdConfig");
            driver.runUntil(() -> RewardVideoAdHelper.INSTANCE.getEnabled(), Duration.ofSeconds(5));
            assertTrue(RewardVideoAdHelper.INSTANCE.getEnabled());
            driver.pause();

            Activity top = PlayChapterTest.openDetail(driver, main, "The Lighthouse Keeper");
            // the row lies below the detail's header: a swipe up folds the header away
            ((AppBarLayout) top.findViewById(R.id.topview)).setExpanded(false, false);
            driver.run(Duration.ofSeconds(1));
            View row = top.findViewById(R.id.clRewardVideoAD);
            assertNotNull("no reward video row in " + AppDriver.texts(top), row);
            int bonus = driver.server.getBonus();
            AppDriver.tap(row);
            driver.run(Duration.ofSeconds(2));
            BaseActivity<?, ?> page = (BaseActivity<?, ?>) top;
            // the loading dialog the ad load showed is gone
            assertNotNull(page.loadingDialog);
            assertFalse(page.loadingDialog.isShowing());
            assertEquals(bonus, driver.server.getBonus());
        } finally {
            // a new process of the app starts with no ad config
            GFAdHelper.getInstance().applyAdConfig(null);
            RewardVideoAdHelper.INSTANCE.setEnabled(false);
            RewardVideoAdHelper.INSTANCE.setAdUnitId(null);
        }
    }
}
