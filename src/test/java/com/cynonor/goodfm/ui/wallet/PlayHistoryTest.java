package com.cynonor.goodfm.ui.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Listening history, opened from the Mine tab's entry: the list from the server, manage mode and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayHistoryTest {

    @Test
    public void historyListsTheListenedBookAndDeletesIt() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // listening to b2 in the player; leaving it reports the time listened, as the app does
            PlayChapterTest.openPlayer(driver, "Murder at Gray Hall", "Stopped Clocks");
            driver.run(Duration.ofSeconds(10));
            Activity top = driver.back(Duration.ofSeconds(1));
            assertTrue(top instanceof MainActivity);
            driver.runUntil(() -> driver.server.getHistory().contains("b2"), Duration.ofSeconds(10));

            // back from the book's page, then Mine's history row
            driver.back(Duration.ofSeconds(1));
            MainActivity main = (MainActivity) top;
            AppDriver.tap(main.tabItems[MainActivity.TAB_MINE]);
            driver.pause();
            AppDriver.tap(main.tabFragments.get(MainActivity.TAB_MINE).getView().findViewById(R.id.viewed_history_layout));
            top = driver.run(Duration.ofSeconds(3));
            PlayHistoryContainerFragment container = null;
            for (Fragment f : ((MainActivity) top).getSupportFragmentManager().getFragments()) {
                if (f instanceof PlayHistoryContainerFragment) {
                    container = (PlayHistoryContainerFragment) f;
                }
            }
            assertNotNull(container);
            View page = container.getView();
            AppDriver.tap(AppDriver.viewWithText(page, "Audiobooks"));
            top = driver.run(Duration.ofSeconds(2));
            List<String> screen = AppDriver.texts(top);
            assertTrue(screen.toString(), screen.contains("Murder at Gray Hall"));
            AppDriver.screenshot(top, new File("target/history.png"));

            // manage mode: the top bar's edit icon, select all, then the bottom bar's delete and its confirmation
            AppDriver.tap(page.findViewById(R.id.imgEdit));
            driver.run(Duration.ofSeconds(1));
            AppDriver.tap(page.findViewById(R.id.viewSelectAll));
            driver.run(Duration.ofSeconds(1));
            AppDriver.tap(container.getPlayHistoryFragment().getView().findViewById(R.id.reDelete));
            driver.run(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(driver.server.getHistory().contains("b2"));
            AppDriver.tap(AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Remove"));
            top = driver.run(Duration.ofSeconds(2));
            assertFalse(driver.server.getHistory().contains("b2"));
            // the page, not the play bar beneath it that keeps the chapter listened to
            assertFalse(AppDriver.texts(page).contains("Murder at Gray Hall"));
        }
    }
}
