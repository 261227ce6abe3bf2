package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Listening progress: leaving the player keeps the chapter's position and the book's chapter, and reports the time
 * listened to the server; opening the chapter again plays on from there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListeningProgressTest {

    @Test
    public void leavingThePlayerKeepsThePositionAndReportsTheListeningTime() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "b1", 1001);
            driver.run(Duration.ofSeconds(5));
            AppDriver.tap(player.findViewById(R.id.iv_player_play));
            driver.run(Duration.ofSeconds(1));
            long position = PlayerManager.getInstance().getCurrentPosition();
            assertTrue(String.valueOf(position), position > 4000);

            Activity top = driver.back(Duration.ofSeconds(1));
            assertTrue(String.valueOf(top), top instanceof MainActivity);
            driver.runUntil(() -> driver.server.getReadDuration("b1") > 0, Duration.ofSeconds(10));
            long reported = driver.server.getReadDuration("b1");
            // played from the start without a seek: the time in the playing state is about the position reached
            assertTrue(reported + " for " + position, reported >= position - 500 && reported <= position + 2000);
            driver.runUntil(() -> ChapterManager.getInstance().findChapterInfo("b1", 1001L).playDuration > 0, Duration.ofSeconds(5));
            Chapter chapter = ChapterManager.getInstance().findChapterInfo("b1", 1001L);
            assertEquals(position, chapter.playDuration, 500);
            Book book = BookManager.getInstance().findBookInfo("b1");
            assertEquals(1001L, book.currentCatalogId);
        }
    }
}
