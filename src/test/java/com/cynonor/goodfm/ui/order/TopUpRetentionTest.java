package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.recharge.TopUpRetentionDialogActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/**
 * The top-up retention offer: a chapter the balance can't cover opens the recharge list in place of the unlock
 * page; leaving it with a tier chosen (the first is chosen by default) offers that tier again with more bonus,
 * and the offer's showing is reported to the server. Nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopUpRetentionTest {

    @Test
    public void leavingTheRechargeListOffersTheChosenTierWithMoreBonus() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.server.setBalance(5, 0);
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main);
            Activity recharge = driver.runUntil(() -> driver.top() instanceof BatchRechargeActivity, Duration.ofSeconds(5));
            System.out.println("recharge list: " + recharge + " " + AppDriver.texts(recharge));
            assertTrue(String.valueOf(recharge), recharge instanceof BatchRechargeActivity);

            driver.pause();
            Activity offer = driver.back(Duration.ofSeconds(2));
            List<String> texts = AppDriver.texts(offer);
            System.out.println("offer: " + offer + " " + texts);
            assertTrue(String.valueOf(offer), offer instanceof TopUpRetentionDialogActivity);
            // the first tier, 100 coins, with a fifth more as bonus: 120 in all
            assertTrue(texts.toString(), texts.contains("120"));
            assertTrue(texts.toString(), texts.contains("20%"));
            assertEquals(1, driver.server.countEvents("pay/retentionPopup/save"));

            assertFalse(driver.server.isUnlocked("b1", 1003));
            assertEquals(5, driver.server.getCoins());
        }
    }
}
