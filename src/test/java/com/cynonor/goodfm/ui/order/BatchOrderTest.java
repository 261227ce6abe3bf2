/*
 * Opens b2's locked chapter 2002 in the player with auto-pay off, expects the batch page instead
 * of the single unlock page, and buys from it with its done button. The server then shows two
 * chapters unlocked by one tap and the balance reduced accordingly.
 */
package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** A book sold in batches: its locked chapter opens the batch page, which buys the chosen chapters at once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchOrderTest {

    @Test
    public void theBatchPageBuysTheNextChaptersAtOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // Auto-pay is turned off before launch; with it on, the chapter would be bought
            // outright and the batch page would never open.
            SpData.setAutoPaySwitch(false);
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // The overload taking a book and chapter is used because b2 is the book sold in
            // batches; b1's chapters lead to other pages.
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main, "b2", 2002L);
            Activity top = UnlockChapterTest.awaitPage(driver, BatchOrderActivity.class);
            System.out.println("batch page: " + top + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(top), top instanceof BatchOrderActivity);
            // The chapter must still be locked while the page is shown, so the later unlock can
            // only come from the done button.
            assertFalse(driver.server.isUnlocked("b2", 2002));
            AppDriver.screenshot(top, new File("target/batch-order.png"));

            // One tap on done places the whole batch order; no chapter is chosen first, so the
            // page's default selection is what gets bought.
            AppDriver.tap(top.findViewById(R.id.tvDone));
            Activity after = driver.run(Duration.ofSeconds(3));
            System.out.println("after: " + after + " " + AppDriver.texts(after) + " coins " + driver.server.getCoins());
            assertTrue(driver.server.isUnlocked("b2", 2002));
            assertTrue(driver.server.isUnlocked("b2", 2003));
            // Coins and bonus are summed because the test cares about the total spent, not which
            // pot paid.
            assertEquals(10, driver.server.getCoins() + driver.server.getBonus());
        }
    }
}
