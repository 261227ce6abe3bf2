/*
 * Checks the continue-listening bar across a full round trip. The app starts from the splash and
 * the bar is hidden. Then a chapter is opened with PlayChapterTest.openPlayerFrom, paused in the
 * player, and the player is left with back. The bar must then show the chapter, resume it from the
 * paused position and reopen the player. The bar view is looked up once and reused for the whole
 * test.
 */
package com.cynonor.goodfm.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The continue-listening bar on the main screen after leaving the player: it shows the chapter, resumes it and reopens the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContinueListeningBarTest {

    @Test
    public void barShowsTheChapterAndResumesIt() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(6));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            View bar = main.findViewById(R.id.fpl_player_pad);
            // This one bar reference is reused after the player closes, so back must return to
            // this same MainActivity instance, as the check after back requires.
            assertFalse("nothing played yet: no bar", bar.isShown());

            // Opens the player with the book id and number that PlayChapterTest's shared helper
            // takes.
            Activity player = PlayChapterTest.openPlayerFrom(driver, (BaseActivity<?, ?>) main, "b1", 1001);
            // pause in the player, then leave it
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            // The player's play button toggles, so this tap must have paused the playback started
            // when the player opened.
            assertFalse(PlayerManager.getInstance().isPlaying());
            Activity back = driver.back(Duration.ofSeconds(2));
            assertTrue(String.valueOf(back), back == main);

            assertTrue("the bar shows on the main screen", bar.isShown());
            assertTrue(AppDriver.texts(bar).toString(), AppDriver.texts(bar).contains("The First Letter"));
            // The position at the pause sets the range for the resume check. After another second
            // of play it must be above this value and below this value plus 10 000, so playback
            // went on from here and did not restart elsewhere.
            long paused = PlayerManager.getInstance().getCurrentPosition();

            // its play button resumes the chapter where it stopped
            driver.pause();
            AppDriver.tap(bar.findViewById(R.id.view_play));
            // runUntil stops as soon as the player reports playing, or after 3 s. The assert that
            // follows is what fails if playback never starts.
            driver.runUntil(() -> PlayerManager.getInstance().isPlaying(), Duration.ofSeconds(3));
            assertTrue(PlayerManager.getInstance().isPlaying());
            driver.run(Duration.ofSeconds(1));
            assertTrue(PlayerManager.getInstance().getCurrentPosition() > paused);
            assertTrue(PlayerManager.getInstance().getCurrentPosition() < paused + 10_000);

            // a tap on the bar opens the player on its chapter
            driver.pause();
            AppDriver.tap(bar.findViewById(R.id.cl_player));
            // runUntil returns the top activity once the player is on top, or when the 4 s run
            // out.
            Activity reopened = driver.runUntil(() -> driver.top() instanceof PlayerActivity, Duration.ofSeconds(4));
            assertTrue(String.valueOf(reopened), reopened instanceof PlayerActivity);
            assertTrue(AppDriver.texts(reopened).contains("The First Letter"));
        }
    }
}
