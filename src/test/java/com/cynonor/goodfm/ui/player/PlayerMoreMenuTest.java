/*
 * Drives the player screen through its more menu, each test opening chapter "The First Letter" of
 * "The Lighthouse Keeper" with PlayChapterTest.openPlayer inside an AppDriver that
 * try-with-resources closes. tapInMoreMenu is the shared path: tap the more icon, let the driver
 * run so the menu dialog appears, then tap one entry by its id. Each test then checks the activity
 * the driver reports as top, the player's position or current media, or the chapter reports the
 * driver's server recorded. The voice test first moves playback on to chapter 1002 and only then
 * opens the menu.
 */
package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.media3.common.MediaItem;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Player extras reached from the player's more menu: car mode, reporting a fault in the chapter, the chapter's voice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerMoreMenuTest {

    /**
     * Opens the more menu and taps the entry with the given id. The driver runs for a second after
     * the first tap so the dialog can appear. ShadowDialog.getLatestDialog returns the most recent
     * dialog, so the assertion stops the test if none was shown or it is no longer showing, rather
     * than tapping a view of a missing menu.
     */
    private static void tapInMoreMenu(AppDriver driver, PlayerActivity player, int id) {
        AppDriver.tap(player.findViewById(R.id.ivMore));
        driver.run(Duration.ofSeconds(1));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu != null && menu.isShowing());
        AppDriver.tap(menu.findViewById(id));
    }

    @Test
    public void carModeOpensOnThePlayingChapter() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            tapInMoreMenu(driver, player, R.id.ivCarMode);
            // driver.run returns the activity on top once the interval has passed, which is how
            // the screen opened by the menu entry is picked up.
            Activity top = driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(top), top instanceof CarModePlayerActivity);
            AppDriver.screenshot(top, new File("target/car-mode.png"));
            // it shows the playing chapter's length (30 s) beside its position
            assertTrue(AppDriver.texts(top).toString(), AppDriver.texts(top).contains("00:30"));
            assertTrue(PlayChapterTest.service().isPlaying());
            // the fast-forward icon moves the position forward by the step (15 s)
            long before = PlayerManager.getInstance().getCurrentPosition();
            AppDriver.tap(top.findViewById(R.id.iv_player_fast_forward));
            driver.run(Duration.ofMillis(500));
            long after = PlayerManager.getInstance().getCurrentPosition();
            // Any gain of at least 10 000 ms passes, so a 15 s step passes even if the position
            // read is a few seconds off; with before at 2 000, after must be 12 000 or more.
            assertTrue(before + " -> " + after, after >= before + 10_000);
        }
    }

    @Test
    public void chapterFaultReportReachesTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            tapInMoreMenu(driver, player, R.id.ivReportError);
            Activity report = driver.run(Duration.ofSeconds(2));
            assertTrue(String.valueOf(report), report instanceof ChapterErrorReportActivity);
            ((EditText) report.findViewById(R.id.etErrorDesc)).setText("The sound stops halfway");
            AppDriver.tap(report.findViewById(R.id.tvSubmit));
            driver.run(Duration.ofSeconds(2));
            List<Map<String, Object>> reports = driver.server.getChapterReports();
            assertEquals(1, reports.size());
            // Chapter 1001 is the one opened above; the id is read through Number so the check
            // holds whether the recorded map stores it as an Integer or a Long.
            assertEquals(1001L, ((Number) reports.get(0).get("chapterId")).longValue());
            assertEquals("The sound stops halfway", reports.get(0).get("exceptionMsg"));
            assertTrue("the report screen closes on success", report.isFinishing());
        }
    }

    /** A chapter read by a second voice: the more menu offers the voices, and the other one plays its own media. */
    @Test
    public void theOtherVoicePlaysItsOwnMedia() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.iv_player_next));
            // PlayChapterTest.playing() gives the playing chapter id as text, and the test waits
            // up to 5 s for it to become 1002, the chapter that has the second voice.
            driver.runUntil(() -> "1002".equals(PlayChapterTest.playing()), Duration.ofSeconds(5));
            driver.pause();
            tapInMoreMenu(driver, player, R.id.tvVoiceSelectionMale);
            // Waits on the current media URI, which names the other voice's media; if the wait
            // gives up, the assertion below reports the URI actually loaded.
            driver.runUntil(() -> media().contains("1002.voice2"), Duration.ofSeconds(5));
            assertTrue(media(), media().contains("1002.voice2"));
            driver.run(Duration.ofSeconds(1));
            assertTrue(PlayChapterTest.service().isPlaying());
        }
    }

    /**
     * Returns the current item's URI as text, or an empty string when there is no item or it has
     * no local configuration, so the contains checks in the waits never meet a null.
     */
    private static String media() {
        MediaItem item = PlayerManager.getInstance().getCurrentItem();
        return item == null || item.localConfiguration == null ? "" : String.valueOf(item.localConfiguration.uri);
    }
}
