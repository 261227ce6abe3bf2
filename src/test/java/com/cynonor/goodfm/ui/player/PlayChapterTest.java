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
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.google.android.material.appbar.AppBarLayout;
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
 * Play a chapter: a book opened from the store and its detail page plays its first chapter in the player screen through
 * the background service; the controls pause, resume, skip ahead and move to the next chapter, as a chapter's end and the
 * media session's next do; the service shows its notification and follows the media buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayChapterTest {

    /** From the app's start as a user goes: the store tab, the book there, then the chapter on the book's detail page. */
    public static PlayerActivity openPlayer(AppDriver driver, String book, String chapter) {
        tapChapter(driver, openDetail(driver, book), chapter);
        return awaitPlayer(driver);
    }

    /** The app's start, a tap on the store tab and one on the book: the main screen showing the book's detail page. */
    public static MainActivity openDetail(AppDriver driver, String book) {
        driver.launch(SplashActivity.class);
        Activity top = driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(15));
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        return openDetail(driver, (MainActivity) top, book);
    }

    /** From the main screen, a tap on the store tab and one on the book: the main screen showing the book's detail page. */
    public static MainActivity openDetail(AppDriver driver, MainActivity main, String book) {
        AppDriver.tap(main.tabItems[MainActivity.TAB_STORE]);
        driver.runUntil(() -> shown(main, book) != null, Duration.ofSeconds(8));
        driver.pause();
        AppDriver.tap(shown(main, book));
        driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment
                && chapters(main) != null && chapters(main).getChildCount() > 0, Duration.ofSeconds(10));
        assertNotNull(AppDriver.texts(main).toString(), chapters(main));
        driver.pause();
        return main;
    }

    /** Taps the chapter on the detail page; one below the header is brought up first, as a swipe up folds the header. */
    public static void tapChapter(AppDriver driver, MainActivity main, String chapter) {
        if (AppDriver.viewWithText(chapters(main), chapter) == null) {
            ((AppBarLayout) main.findViewById(R.id.topview)).setExpanded(false, false);
            driver.run(Duration.ofSeconds(1));
        }
        View name = AppDriver.viewWithText(chapters(main), chapter);
        assertNotNull(chapter + " not in " + AppDriver.texts(main), name);
        AppDriver.tap(name);
    }

    /** The chapter list of the detail page shown, or null. */
    static ViewGroup chapters(MainActivity main) {
        Fragment detail = FragmentHelper.getInstance().getCurrentFragment();
        return detail instanceof BookDetailFragment && detail.getView() != null ? detail.getView().findViewById(R.id.rc_chapter) : null;
    }

    /** Waits for the player a tap opened, then for it to settle. */
    public static PlayerActivity awaitPlayer(AppDriver driver) {
        driver.runUntil(() -> driver.top() instanceof PlayerActivity, Duration.ofSeconds(15));
        Activity top = driver.run(Duration.ofSeconds(3));
        assertTrue(String.valueOf(top), top instanceof PlayerActivity);
        return (PlayerActivity) top;
    }

    static View shown(Activity activity, String text) {
        return AppDriver.viewWithText(activity.getWindow().getDecorView(), text);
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
    public static void screenshot(View window, String name) throws IOException {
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
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            AppDriver.screenshot(player, new File("target/player.png"));
            // the email guide bar shows below the page: the page ends at its top
            View pager = player.findViewById(R.id.viewpager), emailBar = player.findViewById(R.id.emailGuideView);
            assertEquals(View.VISIBLE, emailBar.getVisibility());
            assertEquals(emailBar.getTop(), pager.getBottom());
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
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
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

    /** The chapter the service's player is on. */
    public static String playing() {
        return PlayerManager.getInstance().getCurrentItem() == null ? null : PlayerManager.getInstance().getCurrentItem().mediaId;
    }

    /** A chapter played to its end moves on to the book's next free chapter, which plays and shows in the player. */
    @Test
    public void anEndedChapterMovesOnToTheNext() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            driver.runUntil(() -> "1002".equals(playing()) && service().isPlaying(), Duration.ofSeconds(45));
            assertEquals("1002", playing());
            assertTrue(service().isPlaying());
            driver.run(Duration.ofSeconds(1));
            assertTrue(AppDriver.texts(player).toString(), AppDriver.texts(player).contains("A Second Voice"));
        }
    }

    /** Next and previous from the media session (a car, a watch, the lock screen) play the next and previous chapter, with the player open or closed. */
    @Test
    public void nextAndPreviousFromTheMediaSession() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            // what the session hands its callback when a controller sends next
            MediaSessionCompat.Callback session = service().audioSessionManager.callback;
            driver.pause();
            session.onSkipToNext();
            driver.runUntil(() -> "1002".equals(playing()) && service().isPlaying(), Duration.ofSeconds(5));
            assertEquals("1002", playing());
            assertTrue(service().isPlaying());
            assertTrue(AppDriver.texts(player).contains("A Second Voice"));

            // and with the player closed, from the main screen
            Activity main = driver.back(Duration.ofSeconds(2));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            driver.pause();
            session.onSkipToPrevious();
            driver.runUntil(() -> "1001".equals(playing()) && service().isPlaying(), Duration.ofSeconds(10));
            assertEquals("1001", playing());
            assertTrue(service().isPlaying());
        }
    }

    /** Next while the next chapter is already queued behind the one playing: the player moves on to it. */
    @Test
    public void nextPlaysTheQueuedNextChapter() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            // a free chapter is queued behind the current one, as the look-ahead does
            player.playChapter(ChapterManager.getInstance().findChapterInfo("b1", 1002L), false);
            driver.runUntil(() -> PlayerManager.getInstance().getQueueIds().contains(1002L), Duration.ofSeconds(5));
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.iv_player_next));
            driver.runUntil(() -> "1002".equals(playing()) && service().isPlaying(), Duration.ofSeconds(5));
            assertEquals("1002", playing());
        }
    }

    /** A headset's press sends a key-down and then a key-up: the press pauses once, and playback stays paused. */
    @Test
    public void aHeadsetPressPausesOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            assertTrue(service().isPlaying());
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                driver.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(driver.app, MediaButtonIntentReceiver.class)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
            }
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
        }
    }

    /** Pause, play and pause again within a second: the notification ends showing the play button, as playback is paused. */
    @Test
    public void aQuickPausePlayPauseShowsPaused() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            assertTrue(service().isPlaying());
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofMillis(400));
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofMillis(400));
            assertTrue(service().isPlaying());
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
            Notification notification = shadowOf(service()).getLastForegroundNotification();
            assertEquals(service().notificationIcons[0], notification.actions[1].getIcon().getResId());
        }
    }

    /** A chapter paused and left, then opened again from the book's page: the player's button shows it paused. */
    @Test
    public void aPausedChapterOpenedAgainShowsPaused() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
            MainActivity main = (MainActivity) driver.back(Duration.ofSeconds(2));
            driver.pause();
            tapChapter(driver, main, "The First Letter");
            PlayerActivity again = awaitPlayer(driver);
            assertFalse(service().isPlaying());
            ImageView play = again.findViewById(R.id.iv_player_play);
            assertEquals(R.drawable.ic_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        }
    }

    /** A pause from the media session (a car, a watch, the lock screen) while paused leaves playback paused. */
    @Test
    public void aSessionPauseWhilePausedStaysPaused() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
            service().audioSessionManager.callback.onPause();
            driver.run(Duration.ofSeconds(1));
            assertFalse(service().isPlaying());
        }
    }
}
