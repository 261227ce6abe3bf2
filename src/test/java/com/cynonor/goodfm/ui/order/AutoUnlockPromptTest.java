package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The voice prompt before the next chapter unlocks by itself: the player opened at a chapter whose saved position is
 * at its end goes on to the next one; that one is locked (auto-pay off), so the order comes with the server's prompt;
 * the main screen plays the prompt voice after its interval, as many times as the prompt says, and then the player
 * unlocks the next chapter with coins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoUnlockPromptTest {

    /**
     * From the app's start: b1's first chapter plays; its second was left 2 s before its end (30 s), stored as the
     * reader stores a position; the player is opened at it and goes on to the locked 1003, whose order comes with the
     * prompt; returns the main screen once the prompt's countdown started.
     */
    static MainActivity playUntilThePrompt(AppDriver driver) {
        SpData.setAutoPaySwitch(false);
        // the device's media player: the prompt clip lasts one second
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(driver.server.getBaseUrl() + "voice/unlock-prompt.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        driver.launch(SplashActivity.class);
        Activity main = driver.run(Duration.ofSeconds(8));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        Activity player = PlayChapterTest.openPlayerFrom(driver, (MainActivity) main, "b1", 1001L);
        ChapterManager.getInstance().updatePlayDuration("b1", 1002L, 28_000L);
        driver.pause();
        PlayerLoad.openPlayer((PlayerActivity) player, "b1", 1002L, false);
        driver.runUntil(() -> ((MainActivity) main).voiceCountDownTimer != null, Duration.ofSeconds(10));
        assertNotNull("no voice prompt", ((MainActivity) main).voiceCountDownTimer);
        return (MainActivity) main;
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
