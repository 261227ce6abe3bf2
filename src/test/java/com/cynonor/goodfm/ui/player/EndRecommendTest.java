package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.order.UnlockChapterTest;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * When the book's last chapter plays to its end, the player opens the end-of-book recommendations: other books,
 * not this one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndRecommendTest {

    @Test
    public void lastChapterEndOpensRecommendations() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            BaseActivity<?, ?> main = (BaseActivity<?, ?>) driver.run(Duration.ofSeconds(6));
            // b3's last chapter, bought as the player asks for it (auto-pay); the listener pauses a second in and leaves
            PlayerActivity player = (PlayerActivity) UnlockChapterTest.openPlayerAtLockedChapter(driver, main, "b3", 3002L);
            driver.runUntil(() -> driver.server.isUnlocked("b3", 3002) && PlayChapterTest.service().getCurrentPositionMs() > 1000,
                    Duration.ofSeconds(8));
            assertTrue(driver.server.isUnlocked("b3", 3002));
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.runUntil(() -> !PlayChapterTest.service().isPlaying(), Duration.ofSeconds(2));
            assertFalse(PlayChapterTest.service().isPlaying());
            driver.back(Duration.ofSeconds(2));
            // where the listener stopped (after the app kept the position it left at): the end page follows a chapter
            // that was played from a kept position
            DBUtils.getChapterInstance().updatePlayDuration("b3", 3002, 15_000);

            // back later: the player shows the chapter where it stopped; the listener taps play if it is still paused
            driver.pause();
            Activity again = PlayChapterTest.openPlayerFrom(driver, main, "b3", 3002);
            if (!PlayChapterTest.service().isPlaying()) {
                AppDriver.tap(again.findViewById(R.id.iv_player_play));
            }
            // and the chapter goes on to its end
            Activity end = driver.runUntil(() -> driver.top() instanceof EndRecommendActivity, Duration.ofSeconds(60));
            assertTrue(String.valueOf(end), end instanceof EndRecommendActivity);
            driver.runUntil(() -> AppDriver.texts(end).contains("Murder at Gray Hall"), Duration.ofSeconds(4));
            AppDriver.screenshot(end, new File("target/end-of-book.png"));
            List<String> texts = AppDriver.texts(end);
            assertTrue(texts.toString(), texts.contains("Murder at Gray Hall"));
            assertFalse("the ended book is not recommended", texts.contains("Dragons of the Salt Sea"));
        }
    }
}
