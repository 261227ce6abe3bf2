package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The voice prompt before the next chapter unlocks by itself: a chapter the player plays to its end goes on to the
 * next one; that one is locked (auto-pay off), so the order comes with the server's prompt;
 * the main screen plays the prompt voice after its interval, as many times as the prompt says, and then the player
 * unlocks the next chapter with coins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoUnlockPromptTest {

    /**
     * From the app's start: b1's second chapter (30 s) tapped on the book's detail page plays to its end; the player
     * goes on to the locked 1003, whose order comes with the prompt; returns the main screen once the prompt's
     * countdown started.
     */
    static MainActivity playUntilThePrompt(AppDriver driver) {
        SpData.setAutoPaySwitch(false);
        // the device's media player: the prompt clip lasts one second
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(driver.server.getBaseUrl() + "voice/unlock-prompt.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = PlayChapterTest.openDetail(driver, "The Lighthouse Keeper");
        PlayChapterTest.tapChapter(driver, main, "A Second Voice");
        PlayChapterTest.awaitPlayer(driver);
        driver.runUntil(() -> main.voiceCountDownTimer != null, Duration.ofSeconds(40));
        assertNotNull("no voice prompt", main.voiceCountDownTimer);
        return main;
    }

    @Test
    public void theNextChapterUnlocksByItselfAfterTheVoicePrompt() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            int balance = driver.server.getCoins() + driver.server.getBonus();
            MainActivity main = playUntilThePrompt(driver);
            assertFalse(driver.server.isUnlocked("b1", 1003));

            driver.runUntil(() -> driver.server.isUnlocked("b1", 1003), Duration.ofSeconds(15));
            assertTrue(driver.server.isUnlocked("b1", 1003));
            assertEquals(balance - 20, driver.server.getCoins() + driver.server.getBonus());
            // played once and once more (times 1), then released
            assertEquals(1, main.voiceUnlockCount);
            assertNull(main.mediaUtils);
        }
    }

    @Test
    public void withTooFewCoinsThePromptOnlyTellsSoAndNothingIsBought() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.server.setBalance(5, 0);
            MainActivity main = playUntilThePrompt(driver);

            // the prompt plays its times and is released; no unlock follows
            driver.runUntil(() -> main.voiceUnlockCount == 1 && main.mediaUtils == null, Duration.ofSeconds(10));
            assertEquals(1, main.voiceUnlockCount);
            assertNull(main.mediaUtils);
            driver.run(Duration.ofSeconds(3));
            assertFalse(driver.server.isUnlocked("b1", 1003));
            assertEquals(5, driver.server.getCoins());
        }
    }
}
