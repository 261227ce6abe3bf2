/*
 * Starts the app at its splash screen, waits for the main screen, and drives the player to the
 * locked chapter 1003 of b1 without touching the auto-pay setting. The checks then go through the
 * test server's state rather than the screen: the chapter is unlocked, the player is still on top,
 * and the balance has dropped.
 */
package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** With auto-pay on (the default), a locked chapter is bought as it is asked for, without the unlock page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoPayUnlockTest {

    @Test
    public void withAutoPayOnALockedChapterIsBoughtWithoutAsking() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            // run gives back the activity found on top after the given time, so the splash must
            // have handed over to MainActivity within eight seconds.
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            Activity player = UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main);
            Activity top = driver.run(Duration.ofSeconds(3));
            // Identity, not type, is compared: any unlock or recharge page opened over the player
            // would fail here.
            assertTrue(String.valueOf(top), top == player);
            assertTrue(driver.server.isUnlocked("b1", 1003));
            // Bonus is used up and coins end at no more than 20, a loose bound that holds however
            // the 20-coin price was split between the two.
            assertEquals(0, driver.server.getBonus());
            assertTrue(driver.server.getCoins() <= 20);
        }
    }

}
