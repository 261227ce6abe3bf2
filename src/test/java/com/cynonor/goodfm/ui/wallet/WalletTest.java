/*
 * Drives the wallet pages reached from the Mine tab. The first test creates a recharge order
 * through the app's own request code and marks it paid at the server, then redeems a code. It then
 * checks the balance on the wallet detail, a 0.99 row in the recharge history, and the code's row
 * with its expiry date in the bonus history. The second test opens the bonus history with nothing
 * redeemed and checks the empty-state picture. Every tap that pushes a page is preceded by a real
 * one-second sleep for FragmentHelper's wall-clock guard.
 */
package com.cynonor.goodfm.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.ExchangeTest;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.view.common.StatusView;
import com.lanbefen.pay.BaseObserver2;
import com.lanbefen.pay.RechargeRequest;
import com.lib.recharge.bean.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The wallet from the Mine tab: the balance, then the recharge records the server keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceAndAPaidRechargeInItsHistory() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(top), top instanceof MainActivity);
            MainActivity main = (MainActivity) top;

            // an order made through the app's recharge requests, paid at the provider
            AtomicReference<OrderInfo> order = new AtomicReference<>();
            // The order comes back through a callback on an anonymous class, so it is stored in an
            // AtomicReference. A plain local variable could not be assigned from inside that
            // class; onFailure leaves the reference null.
            RechargeRequest.createOrder("m1", "test", "", "", "8", "1", "", "", "", new BaseObserver2<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo data) {
                    order.set(data);
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            }, main.getPackageName());
            // Polls up to 30 × 100 ms = 3 s for the callback. If no order came, order.get() below
            // is null and the test stops at getOrderNum.
            for (int i = 0; i < 30 && order.get() == null; i++) {
                driver.run(Duration.ofMillis(100));
            }
            // The order number from the app's own request is marked paid at the server, which is
            // what makes a 0.99 row appear in the recharge history later.
            driver.server.markPaid(order.get().getOrderNum());
            AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
            driver.run(Duration.ofSeconds(2));
            // a code's bonus, redeemed on Mine's exchange page, lasts the data's 30 days for a code
            ExchangeTest.redeem(driver, main, "WELCOME50");
            driver.run(Duration.ofSeconds(1));
            // The 30L makes the product a long. The expiry is 30 × 86,400,000 ms = 2,592,000,000
            // ms after now, past int's limit of 2,147,483,647. It is formatted as yyyy-MM-dd in
            // the JVM's default zone and must match the date the bonus page prints.
            String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400_000L));

            AppDriver.tap(main.findViewById(R.id.tvWalletDetail));
            driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(FragmentHelper.Companion.getInstance().getCurrentFragment()),
                    FragmentHelper.Companion.getInstance().getCurrentFragment() instanceof WalletDetailFragment);
            List<String> wallet = AppDriver.texts(main);
            System.out.println("wallet: " + wallet);
            // Both figures are matched against whole text elements of the list, not as substrings.
            assertTrue(wallet.toString(), wallet.contains("130") && wallet.contains("60"));

            // a user's next tap comes after FragmentHelper's one-second guard (wall clock) between pushed pages
            Thread.sleep(1000);
            AppDriver.tap(main.findViewById(R.id.tvRechargeHistory));
            driver.run(Duration.ofSeconds(3));
            assertTrue(FragmentHelper.Companion.getInstance().getCurrentFragment() instanceof WalletHistoryFragment);
            List<String> history = AppDriver.texts(main);
            System.out.println("recharge history: " + history);
            AppDriver.screenshot(main, new File("target/wallet-records.png"));
            // Here a substring match is used because the amount sits inside a longer row text.
            assertTrue(history.toString(), history.stream().anyMatch(t -> t.contains("0.99")));

            // the bonus history: the code's row with its expiry date
            main.onBackPressed();
            driver.run(Duration.ofSeconds(1));
            Thread.sleep(1000);
            AppDriver.tap(main.findViewById(R.id.tvBonusReceived));
            driver.run(Duration.ofSeconds(3));
            List<String> bonuses = AppDriver.texts(main);
            System.out.println("bonus history: " + bonuses);
            AppDriver.screenshot(main, new File("target/wallet-bonus.png"));
            // Both labels must equal whole texts, including the leading "| " of the expiry label,
            // so the code and its computed date must each appear exactly.
            assertTrue(bonuses.toString(), bonuses.contains("Code WELCOME50") && bonuses.contains("| Expires on " + expiry));
        }
    }

    /**
     * With no code redeemed in this test, the bonus history has no rows. The page's StatusView
     * should then carry the empty-bonus drawable, compared by its resource id.
     */
    @Test
    public void anEmptyBonusHistoryShowsTheBonusPicture() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(top), top instanceof MainActivity);
            MainActivity main = (MainActivity) top;
            AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
            driver.run(Duration.ofSeconds(2));
            AppDriver.tap(main.findViewById(R.id.tvWalletDetail));
            driver.run(Duration.ofSeconds(2));
            // The same real one-second wait as in the test above, so the tap on the bonus link is
            // not dropped by the guard.
            Thread.sleep(1000);
            AppDriver.tap(main.findViewById(R.id.tvBonusReceived));
            driver.run(Duration.ofSeconds(3));
            assertTrue(FragmentHelper.Companion.getInstance().getCurrentFragment() instanceof WalletHistoryFragment);
            StatusView status = FragmentHelper.Companion.getInstance().getCurrentFragment().getView().findViewById(R.id.statusView);
            assertEquals(R.drawable.ic_empty_bonus_received, status.iconResId);
        }
    }
}
