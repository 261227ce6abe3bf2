/*
 * Recharges coins from the Mine tab and checks when the server credits them. start and
 * openRechargeFromMine are package-level helpers that PlayBillingTest also uses. The first
 * launches from SplashActivity and expects MainActivity on top after eight seconds. The second
 * opens the recharge page and returns it from FragmentHelper. The test opens the card pay page
 * twice, first leaving the order unpaid and then marking it paid on the server, and checks the
 * coin and bonus totals after each.
 */
package com.cynonor.shorts.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;
import com.lib.recharge.ui.WapPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** Recharge coins from the Mine tab's top-up button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeTest {

    static MainActivity start(AppDriver driver) {
        // Launching SplashActivity makes the app go through its start-up screen before the home
        // screen, just as a user's launch does.
        driver.launch(SplashActivity.class);
        Activity top = driver.run(Duration.ofSeconds(8));
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        return (MainActivity) top;
    }

    static GSRechargeFragment openRechargeFromMine(AppDriver driver, MainActivity main) {
        AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
        driver.run(Duration.ofSeconds(2));
        AppDriver.tap(main.findViewById(R.id.layout_top_up));
        driver.run(Duration.ofSeconds(3));
        System.out.println("recharge screen: " + AppDriver.texts(main));
        // The page is found through FragmentHelper's current fragment rather than the view tree,
        // so it must be the fragment pushed last.
        assertTrue(String.valueOf(FragmentHelper.Companion.getInstance().getCurrentFragment()),
                FragmentHelper.Companion.getInstance().getCurrentFragment() instanceof GSRechargeFragment);
        return (GSRechargeFragment) FragmentHelper.Companion.getInstance().getCurrentFragment();
    }

    @Test
    public void cardPayPageCreditsCoinsOnlyOnceTheOrderIsPaid() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // Stored before the app starts, so the recharge page opens with pay type "8" already
            // selected, as the assert below checks.
            SpData.setLastPayType("8");
            MainActivity main = start(driver);
            GSRechargeFragment page = openRechargeFromMine(driver, main);
            assertEquals("8", page.selectedPayType.getId());
            // the second tier: 500 coins with a bonus of 10 percent, shown in the list and credited when paid
            View tier = page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
            // Bonus trace: 500 coins at 10 percent gives 500 × 0.10 = 50, shown as "+50 bonus".
            assertTrue(AppDriver.texts(tier).toString(), AppDriver.texts(tier).contains("+50 bonus"));
            AppDriver.tap(tier);
            driver.run(Duration.ofMillis(600));
            AppDriver.screenshot(main, new File("target/recharge.png"));

            // leaving the pay page without paying credits nothing
            AppDriver.tap(page.binding.tvPay);
            Activity top = driver.run(Duration.ofSeconds(2));
            // The pay button moves to WapPayActivity, and the order it creates is read from the
            // server before backing out.
            assertTrue(String.valueOf(top), top instanceof WapPayActivity);
            String unpaid = driver.server.getLastOrderId();
            // Backing out without marking the order paid must credit nothing: the order stays
            // unpaid and the balance stays 30.
            top.onBackPressed();
            driver.run(Duration.ofSeconds(2));
            assertFalse(driver.server.isPaid(unpaid));
            assertEquals(30, driver.server.getCoins());

            // paid at the provider: the app's notify finds it paid and the Mine tab shows the new balance
            AppDriver.tap(page.binding.tvPay);
            top = driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(top), top instanceof WapPayActivity);
            String orderId = driver.server.getLastOrderId();
            // Each press creates a new order, so the unpaid order cannot be the one marked paid.
            assertNotEquals(unpaid, orderId);
            // markPaid changes only the server's record. The app learns of it after onBackPressed,
            // within the three seconds of run time that follow.
            driver.server.markPaid(orderId);
            top.onBackPressed();
            driver.run(Duration.ofSeconds(3));
            System.out.println("after pay: " + AppDriver.texts(driver.top()));
            // Trace: 30 before plus the tier's 500 gives 530. The bonus total is the tier's 50 on
            // top of 10, which is 60, and it is kept apart from the coin balance.
            assertEquals(530, driver.server.getCoins());
            assertEquals(10 + 50, driver.server.getBonus());
            // The Mine tab must show 530, so the screen has to refresh the balance after the pay
            // page closes.
            assertTrue(AppDriver.texts(main).contains("530"));
        }
    }
}
