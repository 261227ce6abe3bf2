package com.cynonor.goodfm.ui.noise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragmentTest;
import com.lib.player.WhiteNoisePlayerManager;
import com.lib.player.service.WhiteNoiseAudioPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** White noise: the store's white-noise slot opens the list, the tapped sound plays in a loop in its own service, the sleep timer stops it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteNoisePlayerActivityTest {

    @Test
    public void pickASoundPlayItInALoopThenTheSleepTimerStopsIt() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity list = openNoiseList(driver);
            assertTrue(String.valueOf(list), list instanceof WhiteNoiseActivity);
            assertTrue(AppDriver.texts(list).containsAll(List.of("Rain on a Roof", "Ocean Waves")));

            RecyclerView grid = findGrid(list.getWindow().getDecorView());
            driver.run(Duration.ofMillis(600));
            AppDriver.screenshot(list, new File("target/white-noise-list.png"));
            // the tapped sound opens in the player and plays
            AppDriver.tap(grid.getChildAt(1));
            Activity player = driver.runUntil(() -> driver.top() instanceof WhiteNoisePlayerActivity
                    && ((RecyclerView) driver.top().findViewById(R.id.rcNoise)).getChildCount() == 2, Duration.ofSeconds(5));
            assertTrue(String.valueOf(player), player instanceof WhiteNoisePlayerActivity);
            WhiteNoisePlayerManager manager = WhiteNoisePlayerManager.getInstance();
            driver.runUntil(manager::isPlaying, Duration.ofSeconds(5));
            assertTrue("playing", manager.isPlaying());
            WhiteNoiseAudioPlayerService service = manager.getServiceBinder().getService();
            assertTrue(String.valueOf(service.player.getCurrentMediaItem().localConfiguration.uri),
                    service.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/audio/w2/9002.mp3.wav.mpd"));
            assertTrue(AppDriver.texts(player).get(0), AppDriver.texts(player).get(0).equals("Ocean Waves"));
            AppDriver.screenshot(player, new File("target/white-noise-player.png"));
            // the sheet's arrow opens the list of sounds over the player, and closes it again
            AppDriver.tap(player.findViewById(R.id.ivArrow));
            driver.run(Duration.ofSeconds(1));
            assertTrue(AppDriver.texts(player).toString(), AppDriver.texts(player).contains("Rain on a Roof"));
            AppDriver.screenshot(player, new File("target/white-noise-sheet.png"));
            AppDriver.tap(player.findViewById(R.id.ivArrow));
            driver.run(Duration.ofSeconds(1));

            // the 4-second sound loops: still playing well past its end
            assertEquals(Player.REPEAT_MODE_ONE, service.player.getRepeatMode());
            driver.run(Duration.ofSeconds(10));
            // each turn of the loop loads the sound again, so the player may be buffering for a moment
            driver.runUntil(manager::isPlaying, Duration.ofSeconds(10));
            assertTrue("still playing after 10 s", manager.isPlaying());

            // pause and play again from the play button
            AppDriver.tap(player.findViewById(R.id.ivPlayer));
            driver.run(Duration.ofMillis(500));
            assertFalse(manager.isPlaying());
            AppDriver.tap(player.findViewById(R.id.ivPlayer));
            driver.runUntil(manager::isPlaying, Duration.ofSeconds(3));
            assertTrue(manager.isPlaying());

            // sleep timer: 15 minutes, shown as a countdown, then it stops the sound
            AppDriver.tap(player.findViewById(R.id.tvCountDown));
            driver.run(Duration.ofMillis(300));
            Dialog sleep = ShadowDialog.getLatestDialog();
            AppDriver.tap(sleep.findViewById(R.id.tvDefault15));
            AppDriver.tap(sleep.findViewById(R.id.tvSave));
            TextView shown = player.findViewById(R.id.tvCountDown);
            driver.runUntil(() -> shown.getText().toString().startsWith("14:5"), Duration.ofSeconds(5));
            assertTrue(service.sleepTimerActive);
            String countdown = ((TextView) player.findViewById(R.id.tvCountDown)).getText().toString();
            assertTrue(countdown, countdown.startsWith("14:5"));
            // the countdown moves once a second while the sound plays; the clock goes on in half-second steps so the player keeps up
            for (int i = 0; i < 4000 && service.sleepTimerActive; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(3);
            }
            driver.run(Duration.ofSeconds(1));
            assertFalse("stopped by the sleep timer", manager.isPlaying());
            assertFalse(service.sleepTimerActive);
        }
    }

    /** A pause from the media session (a headset, the lock screen) while the sound is paused leaves it paused. */
    @Test
    public void aSessionPauseWhilePausedStaysPaused() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity list = openNoiseList(driver);
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(findGrid(list.getWindow().getDecorView()).getChildAt(1));
            Activity player = driver.runUntil(() -> driver.top() instanceof WhiteNoisePlayerActivity
                    && ((RecyclerView) driver.top().findViewById(R.id.rcNoise)).getChildCount() == 2, Duration.ofSeconds(5));
            WhiteNoisePlayerManager manager = WhiteNoisePlayerManager.getInstance();
            driver.runUntil(manager::isPlaying, Duration.ofSeconds(5));
            assertTrue("playing", manager.isPlaying());
            AppDriver.tap(player.findViewById(R.id.ivPlayer));
            driver.run(Duration.ofMillis(500));
            assertFalse(manager.isPlaying());
            manager.getServiceBinder().getService().sessionManager.callback.onPause();
            driver.run(Duration.ofMillis(500));
            assertFalse(manager.isPlaying());
        }
    }

    // the store's White Noise slot (a WHITE_NOISE_PAGE action of the server's data), on its Discover page below the tags
    private static Activity openNoiseList(AppDriver driver) {
        MainActivity main = StoreNativeFragmentTest.openStore(driver);
        com.cynonor.goodfm.ui.home.genres.GenresFragmentTest.scrollStoreTo(driver, main, "White Noise");
        // the player page zooms its background without end; frames then come only as the clock moves, or idling never ends
        ShadowChoreographer.setPaused(true);
        AppDriver.tap(StoreNativeFragmentTest.shown(main, "White Noise"));
        return driver.runUntil(() -> driver.top() instanceof WhiteNoiseActivity
                && AppDriver.texts(driver.top()).contains("Ocean Waves"), Duration.ofSeconds(5));
    }

    static RecyclerView findGrid(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
