package com.cynonor.goodfm.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A deep link into the app names a book: the attribution job fetches it from the server and puts it on the shelf. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {

    @Test
    public void deepLinkFetchesTheLinkedBookOntoTheShelf() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // a new install: no stored copy of the linked book (tests share one database)
            Book stored = DBUtils.getBookInstance().findDBSInfo("b2");
            if (stored != null) {
                DBUtils.getBookInstance().deleteBook(stored);
            }
            // what the system starts for a goodfm:// link (SplashActivity's VIEW filter)
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("goodfm://open?bid=b2&uType=1&paramType=1"))
                    .setClass(driver.app, SplashActivity.class);
            driver.start(link);
            driver.run(Duration.ofSeconds(10));
            System.out.println("top: " + driver.top());
            Book book = DBUtils.getBookInstance().findDBSInfo("b2");
            assertNotNull("the linked book is not stored", book);
            System.out.println("book: " + book.bookName + " add " + book.isAddBook + " init " + book.initStatus);
            assertEquals("Murder at Gray Hall", book.bookName);
            assertEquals(1, book.isAddBook);
            assertEquals("b2", SpData.getTFBIid());
        }
    }
}
