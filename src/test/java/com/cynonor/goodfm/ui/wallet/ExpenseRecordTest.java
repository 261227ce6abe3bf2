package com.cynonor.goodfm.ui.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterTest;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The wallet's expense records list the chapters the coins were spent on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpenseRecordTest {

    @Test
    public void aChapterBoughtWithCoinsIsInTheExpenseRecords() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // auto-pay (the default) buys the locked chapter as it is asked for
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main);
            driver.runUntil(() -> driver.server.isUnlocked("b1", 1003), Duration.ofSeconds(10));
            assertTrue(driver.server.isUnlocked("b1", 1003));
            driver.top().finish();
            driver.run(Duration.ofSeconds(1));

            ((MainActivity) main).selectTab(MainActivity.TAB_MINE);
            driver.run(Duration.ofSeconds(2));
            AppDriver.tap(main.findViewById(R.id.tvWalletDetail));
            driver.run(Duration.ofSeconds(2));
            // a user's next tap comes after FragmentHelper's one-second guard (wall clock) between pushed pages
            Thread.sleep(1000);
            AppDriver.tap(main.findViewById(R.id.tvChapterUnlocked));
            driver.runUntil(() -> AppDriver.texts(main).stream().anyMatch(t -> t.contains("Storm Night")), Duration.ofSeconds(10));
            assertTrue(String.valueOf(FragmentHelper.Companion.getInstance().getCurrentFragment()),
                    FragmentHelper.Companion.getInstance().getCurrentFragment() instanceof ExpenseRecordContainerFragment);
            List<String> texts = AppDriver.texts(main);
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Storm Night")));
        }
    }
}
