package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.recharge.TopUpRetentionDialogActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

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

    /** Closing the offer stops its buy button's pulse, whether the pulse had begun or was still to begin (it begins a second after the offer opens). */
    @Test
    public void closingTheOfferStopsTheButtonPulse() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.server.setBalance(5, 0);
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main);
            driver.runUntil(() -> driver.top() instanceof BatchRechargeActivity, Duration.ofSeconds(5));
            driver.pause();
            TopUpRetentionDialogActivity offer = (TopUpRetentionDialogActivity) driver.back(Duration.ofSeconds(2));
            // frames come as the clock moves, so the pulse moves with it
            ShadowChoreographer.setPaused(true);
            assertPulseStopsWhenClosed(driver, offer, Duration.ofMillis(1500));
            assertPulseStopsWhenClosed(driver, offer, Duration.ofMillis(300));
        }
    }

    /** Opens the offer again over the one given, closes it after the time given, and sees its button stay as it was when it closed. */
    private static void assertPulseStopsWhenClosed(AppDriver driver, TopUpRetentionDialogActivity from, Duration open) {
        TopUpRetentionDialogActivity.launch(from, from.moneyInfo, from.sourceFrom, from.showType);
        Activity offer = driver.run(open);
        View button = offer.findViewById(R.id.tv_btn);
        AppDriver.tap(offer.findViewById(R.id.iv_close));
        driver.run(Duration.ofMillis(100));
        assertTrue(offer.isDestroyed());
        float closed = button.getScaleX();
        driver.run(Duration.ofSeconds(2));
        assertEquals(closed, button.getScaleX(), 0f);
    }
}
