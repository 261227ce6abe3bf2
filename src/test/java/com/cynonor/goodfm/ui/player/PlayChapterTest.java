package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.lib.player.PlayerManager;
import com.lib.player.receiver.MediaButtonIntentReceiver;
import com.lib.player.service.AudioPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Play a chapter: a book opened from the main screen plays its first chapter in the player screen through the
 * background service; the controls pause, resume, skip ahead and move to the next chapter; the service shows its
 * notification and follows the media buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayChapterTest {

    /** From the app's start: the main screen opens the book's chapter in the player, as the detail page's chapter list does. */
    static PlayerActivity openPlayer(AppDriver driver, String bookId, long chapterId) {
        driver.launch(SplashActivity.class);
        Activity main = driver.run(Duration.ofSeconds(6));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return openPlayerFrom(driver, (BaseActivity<?, ?>) main, bookId, chapterId);
    }

    /** Opens the player from a screen of the app: the chapter is looked up off the main thread, then the player settles. */
    public static PlayerActivity openPlayerFrom(AppDriver driver, BaseActivity<?, ?> from, String bookId, long chapterId) {
        PlayerLoad.openPlayer(from, bookId, chapterId, false);
        driver.runUntil(() -> driver.top() instanceof PlayerActivity, Duration.ofSeconds(15));
        Activity top = driver.run(Duration.ofSeconds(3));
        assertTrue(String.valueOf(top), top instanceof PlayerActivity);
        return (PlayerActivity) top;
    }

    /** Saves what a window shows (a dialog's decor view, drawn as AppDriver.screenshot draws an activity's) to target/NAME.png. */
    static void screenshot(View window, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static AudioPlayerService service() {
        return PlayerManager.getInstance().getServiceBinder().getService();
    }

    @Test
    public void chapterPlaysPausesSkipsAndMovesOn() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "b1", 1001);
            AppDriver.screenshot(player, new File("target/player.png"));
            assertTrue(AppDriver.texts(player).toString(), AppDriver.texts(player).contains("The First Letter"));
            assertTrue(service().isPlaying());
            long start = PlayerManager.getInstance().getCurrentPosition();
            driver.run(Duration.ofSeconds(2));
            assertTrue("the position moves on while playing", PlayerManager.getInstance().getCurrentPosition() > start + 1000);
            assertEquals(30_000, PlayerManager.getInstance().getDuration());

            // pause: the position stays
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
            long paused = PlayerManager.getInstance().getCurrentPosition();
            driver.run(Duration.ofSeconds(2));
            assertEquals(paused, PlayerManager.getInstance().getCurrentPosition());

            // resume, then fast forward by the step the player shows (15 s)
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            assertTrue(service().isPlaying());
            long before = PlayerManager.getInstance().getCurrentPosition();
            AppDriver.tap(player.findViewById(R.id.iv_player_fast_forward));
            driver.run(Duration.ofMillis(500));
            assertTrue(PlayerManager.getInstance().getCurrentPosition() >= before + 14_000);

            // next chapter: the player loads and plays it and shows its name
            AppDriver.tap(player.findViewById(R.id.iv_player_next));
            driver.run(Duration.ofSeconds(3));
            assertEquals(1002L, PlayerManager.getInstance().getCurrentChapterId());
            assertTrue(service().isPlaying());
            assertTrue(AppDriver.texts(player).contains("A Second Voice"));

            // the service runs in the foreground with its notification
            Notification notification = shadowOf(service()).getLastForegroundNotification();
            assertNotNull(notification);
            // naming the chapter playing and its book
            assertEquals("A Second Voice", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("The Lighthouse Keeper", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

            // a headset's play/pause button pauses
            Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(driver.app, MediaButtonIntentReceiver.class)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            driver.app.sendBroadcast(button);
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
        }
    }

    /** Dragging the progress bar seeks within the chapter, the rewind steps back 15 s, previous goes back a chapter. */
    @Test
    public void dragRewindAndPreviousChapter() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "b1", 1001);
            // a drag to 60 % of the 30-second chapter
            SeekBar bar = player.findViewById(R.id.seekbar_progress);
            SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
            drag.onStartTrackingTouch(bar);
            bar.setProgress(60);
            drag.onProgressChanged(bar, 60, true);
            drag.onStopTrackingTouch(bar);
            driver.run(Duration.ofMillis(500));
            long dragged = PlayerManager.getInstance().getCurrentPosition();
            assertTrue(String.valueOf(dragged), dragged >= 18_000 && dragged < 20_000);

            AppDriver.tap(player.findViewById(R.id.iv_player_back));
            driver.run(Duration.ofMillis(500));
            assertTrue(PlayerManager.getInstance().getCurrentPosition() <= dragged - 14_000);

            driver.pause();
            AppDriver.tap(player.findViewById(R.id.iv_player_next));
            driver.runUntil(() -> PlayerManager.getInstance().getCurrentChapterId() == 1002L, Duration.ofSeconds(5));
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.iv_player_prev));
            driver.runUntil(() -> PlayerManager.getInstance().getCurrentChapterId() == 1001L, Duration.ofSeconds(5));
            driver.run(Duration.ofSeconds(1));
            assertTrue(service().isPlaying());
            assertTrue(AppDriver.texts(player).contains("The First Letter"));
        }
    }
}
