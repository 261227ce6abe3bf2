/*
 * Starts the app through the splash to the main screen and builds BindEmailDialog directly on it.
 * Each step types into the dialog's edit field and taps done, then checks the latest toast
 * together with the email and bonus the driver's server holds. The bonus read before the first
 * bind is the baseline for every later check.
 */
package com.cynonor.goodfm.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Bind an email for a bonus, as the player's email guide and the recharge result offer it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindEmailDialogTest {

    @Test
    public void aMalformedEmailIsRefusedAndTheFirstBoundEmailEarnsTheBonusOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            // Waits up to thirty seconds for the splash to hand over to the main screen.
            Activity main = driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(30));
            int bonus = driver.server.getBonus();

            BindEmailDialog dialog = new BindEmailDialog((BaseActivity) main, "bfq");
            dialog.show();
            // The expected rise at the end is 20, the same figure shown here.
            dialog.showBonusText(20);
            EditText input = dialog.findViewById(R.id.edit);
            input.setText("listener");
            AppDriver.tap(dialog.findViewById(R.id.tvDone));
            // Half a second is enough for the format toast; the unchanged bonus shows that no bind
            // reached the server.
            driver.run(Duration.ofMillis(500));
            assertEquals("The email format is wrong", ShadowToast.getTextOfLatestToast());
            assertEquals(bonus, driver.server.getBonus());

            input.setText("listener@example.org");
            AppDriver.tap(dialog.findViewById(R.id.tvDone));
            // Waits until the server has stored the address, then runs 300 ms more so the success
            // toast from the response is shown before it is read.
            driver.runUntil(() -> "listener@example.org".equals(driver.server.getEmail()), Duration.ofSeconds(3));
            driver.run(Duration.ofMillis(300));
            assertEquals("listener@example.org", driver.server.getEmail());
            assertEquals(bonus + 20, driver.server.getBonus());
            assertEquals(main.getString(R.string.str_success), ShadowToast.getTextOfLatestToast());

            // binding another address earns nothing more
            BindEmailDialog again = new BindEmailDialog((BaseActivity) main, "bfq");
            again.show();
            ((EditText) again.findViewById(R.id.edit)).setText("other@example.org");
            AppDriver.tap(again.findViewById(R.id.tvDone));
            // The server does take the new address, yet the bonus stays at baseline plus 20, so
            // only the first bound email earns it.
            driver.runUntil(() -> "other@example.org".equals(driver.server.getEmail()), Duration.ofSeconds(3));
            assertEquals(bonus + 20, driver.server.getBonus());
        }
    }
}
