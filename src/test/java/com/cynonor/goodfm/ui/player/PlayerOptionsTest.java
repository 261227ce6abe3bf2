package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Player options from the player's more menu: play speed, and the sleep timer by minutes or at the end of the chapter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerOptionsTest {

    private static Dialog openMoreMenu(AppDriver driver, PlayerActivity player) {
        AppDriver.tap(player.findViewById(R.id.ivMore));
        driver.run(Duration.ofMillis(500));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu != null && menu.isShowing());
        return menu;
    }

    @Test
    public void speedAndSleepTimerApplyToPlayback() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "b1", 1001);
            assertTrue(PlayChapterTest.service().isPlaying());

            // 1.5x: the player plays faster
            Dialog menu = openMoreMenu(driver, player);
            PlayChapterTest.screenshot(menu.getWindow().getDecorView(), "more-menu");
            AppDriver.tap(menu.findViewById(R.id.tvPlaySpeed15x));
            driver.run(Duration.ofMillis(500));
            assertEquals(1.5f, PlayChapterTest.service().player.getPlaybackParameters().speed, 0.001f);

            // a 15-minute timer shows on the player
            AppDriver.tap(openMoreMenu(driver, player).findViewById(R.id.tvTimedOff15Min));
            driver.run(Duration.ofMillis(500));
            assertTrue(AppDriver.texts(player).toString(), player.findViewById(R.id.tv_sleep_timer).isShown());

            // end of chapter: playback stops when the chapter ends instead of going on to the next one
            AppDriver.tap(openMoreMenu(driver, player).findViewById(R.id.tvTimedOffEndOfChapter));
            driver.run(Duration.ofMillis(500));
            PlayerManager.getInstance().seekTo(PlayerManager.getInstance().getDuration() - 1500);
            driver.run(Duration.ofSeconds(4));
            assertFalse(PlayChapterTest.service().isPlaying());
            assertEquals(1001L, PlayerManager.getInstance().getCurrentChapterId());
        }
    }
}
