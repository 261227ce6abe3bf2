package com.cynonor.goodfm.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.SpData;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * A deep link into the app names a book and a chapter: the attribution job fetches the book from the server and puts it
 * on the shelf, and the main screen opens it in the player at that chapter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {

    @Test
    public void deepLinkOpensTheLinkedBookAtItsChapter() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // a new install: no stored copy of the linked book (tests share one database)
            Book stored = DBUtils.getBookInstance().findDBSInfo("b1");
            if (stored != null) {
                DBUtils.getBookInstance().deleteBook(stored);
            }
            // what the system starts for a goodfm:// link (SplashActivity's VIEW filter)
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("goodfm://open?bid=b1&cid=1002&uType=1&paramType=1"))
                    .setClass(driver.app, SplashActivity.class);
            driver.start(link);
            Activity top = driver.runUntil(() -> driver.top() instanceof PlayerActivity, Duration.ofSeconds(20));
            driver.run(Duration.ofSeconds(2));
            System.out.println("top: " + top + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(top), top instanceof PlayerActivity);
            assertEquals(1002L, PlayerManager.getInstance().getCurrentChapterId());
            assertTrue(AppDriver.texts(top).toString(), AppDriver.texts(top).contains("A Second Voice"));
            Book book = DBUtils.getBookInstance().findDBSInfo("b1");
            assertNotNull("the linked book is not stored", book);
            System.out.println("book: " + book.bookName + " add " + book.isAddBook + " init " + book.initStatus);
            assertEquals("The Lighthouse Keeper", book.bookName);
            assertEquals(1, book.isAddBook);
            assertEquals("b1", SpData.getTFBIid());
        }
    }
}
