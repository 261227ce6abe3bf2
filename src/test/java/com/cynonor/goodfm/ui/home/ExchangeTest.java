/*
 * Tests redeeming a code from the Mine tab. The app starts from the splash and switches to Mine.
 * The same code is then redeemed twice through redeem, once in lower case and once in upper case.
 * The first attempt must set the server's bonus, show the success toast and close the exchange
 * page. The second must leave the bonus as it was, show the failure toast and keep the page open.
 */
package com.cynonor.goodfm.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Redeem a code from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExchangeTest {

    /**
     * Expects the Mine tab to be showing already. It taps the exchange entry, types the code,
     * submits it, and returns the exchange page so the caller can check whether it closed.
     */
    public static Activity redeem(AppDriver driver, MainActivity main, String code) {
        AppDriver.tap(main.findViewById(R.id.viewed_exchange_layout));
        Activity top = driver.run(Duration.ofSeconds(1));
        assertTrue(String.valueOf(top), top instanceof ExchangeActivity);
        ((EditText) top.findViewById(R.id.etExchangeCode)).setText(code);
        AppDriver.tap(top.findViewById(R.id.tvOk));
        driver.run(Duration.ofSeconds(2));
        return top;
    }

    @Test
    public void aCodeAddsItsBonusOnceAndIsRefusedTheSecondTime() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(top), top instanceof MainActivity);
            MainActivity main = (MainActivity) top;
            AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
            driver.run(Duration.ofSeconds(2));

            Activity page = redeem(driver, main, "welcome50");
            assertEquals(60, driver.server.getBonus());
            assertEquals(main.getString(R.string.str_exchange_success), ShadowToast.getTextOfLatestToast());
            assertTrue(page.isFinishing());

            // A second's run between the two attempts lets the first page's closing finish before
            // the next tap.
            driver.run(Duration.ofSeconds(1));
            // The same code in upper case is refused and adds nothing, so a used code stays used
            // whatever its case.
            page = redeem(driver, main, "WELCOME50");
            assertEquals(60, driver.server.getBonus());
            assertEquals(main.getString(R.string.str_exchange_failed), ShadowToast.getTextOfLatestToast());
            assertTrue(!page.isFinishing());
        }
    }
}
