/*
 * Spends part of the balance first through auto-pay on b1's chapter 1003, then turns auto-pay off
 * and opens b3's chapter 3002, which the rest cannot cover. The unlock button then swaps the
 * unlock page's content for the recharge list; picking the first tier and paying leads to the web
 * pay page. The test server marks that order paid, the pay page is left, and the chapter must be
 * unlocked with the recharge counted in. Each step waits on the clock before the next, since every
 * screen loads from the server.
 */
package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.ui.recharge.GSRechargeFragment;
import com.lib.recharge.ui.WapPayActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Too few coins for a chapter: the unlock page leads to recharge, and a paid recharge unlocks the chapter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeAndUnlockTest {

    @Test
    public void tooFewCoinsLeadToRechargeAndThePaidRechargeUnlocksTheChapter() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // The stored last pay type is set before launch, ahead of any screen that reads it.
            SpData.setLastPayType("8");
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // auto-pay spends coins on chapter 1003 (20), leaving less than chapter 3002's 25
            Activity player = UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main);
            // Three seconds let the auto-pay order for 1003 finish before the balance is read.
            driver.run(Duration.ofSeconds(3));
            // left is kept for the final balance check, which adds the recharge and takes off the
            // chapter from it.
            int left = driver.server.getCoins() + driver.server.getBonus();
            assertTrue(String.valueOf(left), left < 25);

            // Switched off only now, so the first chapter was still bought by auto-pay while this
            // one must go through the unlock page.
            SpData.setAutoPaySwitch(false);
            // The overload taking any base activity opens b3 from the player already on top rather
            // than from the main screen.
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (PlayerActivity) player, "b3", 3002L);
            Activity top = UnlockChapterTest.awaitPage(driver, UnlockChapterActivity.class);
            System.out.println("unlock page: " + top + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(top), top instanceof UnlockChapterActivity);

            // With the balance under 25, the unlock button does not buy; the recharge fragment is
            // expected in the page's own container.
            AppDriver.tap(top.findViewById(R.id.llUnlockBtn));
            driver.run(Duration.ofSeconds(3));
            // The fragment is looked up by container id on the unlock page itself, as the recharge
            // list is hosted there rather than in a new activity.
            Fragment recharge = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.unlockChapterContainer);
            System.out.println("recharge: " + recharge + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(recharge), recharge instanceof GSRechargeFragment);
            // Nothing may be bought before the recharge is paid, or the final sum would be off.
            assertFalse(driver.server.isUnlocked("b3", 3002));
            AppDriver.screenshot(top, new java.io.File("target/unlock-recharge.png"));

            GSRechargeFragment page = (GSRechargeFragment) recharge;
            // Position 0 is the first tier, whose 100 coins the last assertion counts on.
            AppDriver.tap(page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
            driver.run(Duration.ofMillis(600));
            // tvPay opens the web pay page; two seconds are given for it to come to the top.
            AppDriver.tap(page.binding.tvPay);
            Activity pay = driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(pay), pay instanceof WapPayActivity);
            // The order is marked paid on the server before leaving the pay page, so the state is
            // already paid when the app comes back from it.
            driver.server.markPaid(driver.server.getLastOrderId());
            pay.onBackPressed();
            // Four seconds cover the return from payment, the new balance and the unlock of 3002.
            Activity after = driver.run(Duration.ofSeconds(4));
            System.out.println("after: " + after + " " + AppDriver.texts(after) + " coins " + driver.server.getCoins());
            assertTrue(driver.server.isUnlocked("b3", 3002));
            // the recharge's 100 coins came in and the chapter's 25 went out
            assertEquals(left + 100 - 25, driver.server.getCoins() + driver.server.getBonus());
        }
    }
}
