package com.cynonor.shorts.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Recharge through Play billing, where the store's billing service is absent: the purchase fails and nothing is credited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayBillingTest {

    @Test
    public void withoutTheStoreBillingServiceThePurchaseFailsAndCreditsNothing() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = RechargeTest.start(driver);
            GSRechargeFragment page = RechargeTest.openRechargeFromMine(driver, main);
            assertEquals("2", page.selectedPayType.getId());
            page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            driver.run(Duration.ofMillis(600));
            page.binding.tvPay.performClick();
            Activity top = driver.run(Duration.ofSeconds(4));
            System.out.println("after: " + top + " " + AppDriver.texts(top) + " toast " + ShadowToast.getTextOfLatestToast());
            assertTrue(String.valueOf(top), top == main);
            assertNotNull(ShadowToast.getTextOfLatestToast());
            assertEquals(30, driver.server.getCoins());
            String order = driver.server.getLastOrderId();
            assertTrue(order == null || !driver.server.isPaid(order));
        }
    }
}
