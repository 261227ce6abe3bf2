/*
 * Buys an episode by opening a drama from the store, then walks the Mine tab's wallet pages to the
 * spend records and checks that the drama is listed there. The purchase is confirmed on the server
 * through isUnlocked before any UI is checked, so a missing row points at the records page rather
 * than at the purchase.
 */
package com.cynonor.shorts.ui.home.wallet;

import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.cynonor.shorts.store.GSStoreNativeFragment;
import com.cynonor.shorts.store.ShortsHomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** Spend records: the coins spent on short-drama episodes, on the expense page's shorts tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSExpenseRecordFragmentTest {

    @Test
    public void anEpisodeBoughtInThePlayerIsListed() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
            assertTrue(ShortsHomeTestSupport.tapText(store.getView(), "The Return of the Heir"));
            // No unlock button is tapped: opening the drama is what leads to the unlock here, and
            // the assert fails the test if the server never reports ("s2", 6002) unlocked within
            // fifteen seconds.
            assertTrue(ShortsHomeTestSupport.until(driver, () -> driver.server.isUnlocked("s2", 6002), Duration.ofSeconds(15)));
            // Up to four backs, with one second of run time each, stop as soon as the player is no
            // longer on top.
            for (int i = 0; i < 4 && driver.top() instanceof GSVideoPlayerActivity; i++) {
                driver.back(Duration.ofSeconds(1));
            }
            // Mine's wallet, then its "episodes unlocked" row
            AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
            // Each step gets two seconds of run time so the next page is built before its views
            // are looked up.
            driver.run(Duration.ofSeconds(2));
            AppDriver.tap(main.findViewById(R.id.tvWalletDetail));
            driver.run(Duration.ofSeconds(2));
            // a user's next tap comes after FragmentHelper's one-second guard (wall clock) between pushed pages
            Thread.sleep(1000);
            AppDriver.tap(main.findViewById(R.id.tvChapterUnlocked));
            ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.fragment(main, GSExpenseRecordFragment.class) != null
                    && ShortsHomeTestSupport.texts(ShortsHomeTestSupport.fragment(main, GSExpenseRecordFragment.class).getView())
                    .contains("The Return of the Heir"), Duration.ofSeconds(5));
            // Looked up again after the wait, which has already required this fragment to exist
            // and list the drama.
            GSExpenseRecordFragment records = ShortsHomeTestSupport.fragment(main, GSExpenseRecordFragment.class);
            List<String> texts = ShortsHomeTestSupport.texts(records.getView());
            System.out.println("records: " + texts);
            assertTrue(texts.toString(), texts.contains("The Return of the Heir"));
        }
    }
}
