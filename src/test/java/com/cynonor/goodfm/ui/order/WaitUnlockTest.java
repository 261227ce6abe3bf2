package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** A book that frees its chapters after a wait: asking for a locked chapter starts the wait, which the wait list shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaitUnlockTest {

    @Test
    public void aLockedChapterOfAWaitBookIsListedAsWaiting() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            SpData.setAutoPaySwitch(false);
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main, "b3", 3002L);
            Activity unlock = UnlockChapterTest.awaitPage(driver, UnlockChapterActivity.class);
            assertTrue(String.valueOf(unlock), unlock instanceof UnlockChapterActivity);
            assertFalse(driver.server.isUnlocked("b3", 3002));

            JumpPageUtils.launchWaitUnlock((BaseActivity<?, ?>) unlock);
            Activity top = driver.run(Duration.ofSeconds(3));
            List<String> texts = AppDriver.texts(top);
            System.out.println("wait list: " + top + " " + texts);
            assertTrue(String.valueOf(top), top instanceof WaitUnlockListActivity);
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Dragons of the Salt Sea")));
        }
    }
}
