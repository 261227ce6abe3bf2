package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;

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
            // the book's last chapter, tapped on its detail page and bought with the coins there (auto-pay)
            PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The Answer");
            driver.runUntil(() -> "1004".equals(PlayChapterTest.playing()) && PlayChapterTest.service().isPlaying(), Duration.ofSeconds(10));
            assertTrue(driver.server.isUnlocked("b1", 1004));
            assertTrue(PlayChapterTest.service().isPlaying());

            // the chapter plays to its end
            Activity end = driver.runUntil(() -> driver.top() instanceof EndRecommendActivity, Duration.ofSeconds(45));
            assertTrue(String.valueOf(end), end instanceof EndRecommendActivity);
            driver.runUntil(() -> AppDriver.texts(end).contains("Murder at Gray Hall"), Duration.ofSeconds(4));
            AppDriver.screenshot(end, new File("target/end-of-book.png"));
            List<String> texts = AppDriver.texts(end);
            assertTrue(texts.toString(), texts.contains("Murder at Gray Hall"));
            assertFalse("the ended book is not recommended", texts.contains("The Lighthouse Keeper"));
        }
    }
}
