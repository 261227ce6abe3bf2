/*
 * Runs a Play billing recharge on a device without the store's billing service and checks that it
 * fails with no side effects. It reuses RechargeTest's start and openRechargeFromMine to reach the
 * recharge page, picks the first tier and pays. It then reads the latest dialog's texts through
 * collect and checks the server's coins and last order.
 */
package com.cynonor.shorts.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import java.time.Duration;

/** Recharge through Play billing, where the store's billing service is absent: the purchase fails and nothing is credited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayBillingTest {

    /**
     * A depth-first walk that appends the text of each shown, non-empty TextView in child order.
     * isShown also rejects views whose ancestors are hidden, so text from collapsed parts of the
     * dialog is left out.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void withoutTheStoreBillingServiceThePurchaseFailsAndCreditsNothing() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // this device has no store app, so the billing client's bind to the store's billing service fails
            Shadows.shadowOf(driver.app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
            MainActivity main = RechargeTest.start(driver);
            GSRechargeFragment page = RechargeTest.openRechargeFromMine(driver, main);
            // The test depends on the page preselecting the pay type with id "2" when nothing is
            // stored. RechargeTest stores a type first in order to get "8".
            assertEquals("2", page.selectedPayType.getId());
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so the first tier must already be bound.
            AppDriver.tap(page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(page.binding.tvPay);
            // Four seconds give the billing client time to try the bind and fail. run returns the
            // activity on top afterwards.
            Activity top = driver.run(Duration.ofSeconds(4));
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> shown = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), shown);
            System.out.println("after: " + top + " dialog " + shown + " toast " + ShadowToast.getTextOfLatestToast());
            // Staying on MainActivity shows that no purchase screen was opened.
            assertTrue(String.valueOf(top), top == main);
            assertTrue(dialog.isShowing());
            assertTrue(shown.toString(), shown.toString().contains("not available"));
            // 30 is the balance RechargeTest also sees before any payment, so any credit would
            // change it.
            assertEquals(30, driver.server.getCoins());
            String order = driver.server.getLastOrderId();
            // Either no order was created or the one created is unpaid, and both mean nothing was
            // credited.
            assertTrue(order == null || !driver.server.isPaid(order));
        }
    }
}
