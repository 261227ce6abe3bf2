/*
 * Opens b1's chapter 1001 in the player, brings up the bulk order page, picks its option at
 * adapter position 1 and buys. The server must then show chapters 1003 and 1004 unlocked and the
 * whole balance spent. The printed text lists help when an assertion fails, since the page's
 * contents come from the server's data.
 */
package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The player's purchase button: the bulk order page offers the locked chapters ahead and buys the chosen range. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BulkOrderTest {

    @Test
    public void theBulkOrderPageBuysAllLockedChaptersLeft() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // Chapter 1001 is unlocked, so the player opens and plays without any purchase page
            // first.
            Activity player = PlayChapterTest.openPlayerFrom(driver, (MainActivity) main, "b1", 1001L);

            ((PlayerActivity) player).reloadPlayer();
            // After reloadPlayer is called straight on the activity, the bulk page is expected on
            // top within three seconds; the assertion below fails if another page opened.
            Activity top = driver.run(Duration.ofSeconds(3));
            System.out.println("bulk page: " + top + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(top), top instanceof BulkOrderActivity);
            // the last option: all locked chapters left (1003 and 1004)
            AppDriver.tap(((RecyclerView) top.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView);
            // The 600 ms let the selection redraw before the screenshot and the buy tap, so the
            // buy acts on position 1 and not the default.
            driver.run(Duration.ofMillis(600));
            System.out.println("selected: " + AppDriver.texts(top));
            AppDriver.screenshot(top, new File("target/bulk-order.png"));
            // tv_buy_more places the order for the selected range.
            AppDriver.tap(top.findViewById(R.id.tv_buy_more));
            Activity after = driver.run(Duration.ofSeconds(3));
            System.out.println("after: " + after + " " + AppDriver.texts(after) + " coins " + driver.server.getCoins());
            assertTrue(driver.server.isUnlocked("b1", 1003));
            assertTrue(driver.server.isUnlocked("b1", 1004));
            // A total of exactly zero shows the range cost the whole starting balance, 1003 and
            // 1004 together.
            assertEquals(0, driver.server.getCoins() + driver.server.getBonus());
        }
    }
}
