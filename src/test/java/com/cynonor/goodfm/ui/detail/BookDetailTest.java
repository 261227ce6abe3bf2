/*
 * Each test reaches a book's detail page through PlayChapterTest.openDetail and acts on its views
 * by id with AppDriver.tap. Results are checked on the screen's texts from AppDriver.texts, on the
 * driver server's shelf and event counts, and on the dialogs and started activities Robolectric
 * records. The first test reads the intro, the chapter list and the recommendations tab. The
 * second adds a book to the shelf, reopens it and removes it through a confirm dialog. The third
 * checks the share chooser and the share report sent to the server.
 */
package com.cynonor.goodfm.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Book detail from the app's start: intro, chapter list, recommendations; the shelf button; sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookDetailTest {

    @Test
    public void detailShowsIntroChaptersAndRecommendations() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = PlayChapterTest.openDetail(driver, "The Lighthouse Keeper");
            List<String> screen = AppDriver.texts(top);
            // The screenshot goes under target so the page as drawn can be inspected after a run.
            AppDriver.screenshot(top, new File("target/detail.png"));
            assertTrue(screen.toString(), screen.contains("The Lighthouse Keeper"));
            assertTrue(screen.contains("A keeper of a lonely light finds letters washed ashore."));
            // The count in the heading is the number of chapters the server's data gives the book.
            assertTrue(screen.contains("Chapters (4)"));
            // the data's age grade (PLUS12) and plays (12500)
            assertTrue(screen.toString(), screen.contains("12+") && screen.contains("12.5K"));
            assertTrue(screen.contains("The First Letter"));
            // a swipe up folds the header away and shows the rest of the chapters
            AppBarLayout header = top.findViewById(R.id.topview);
            // The second argument turns off the animation, so the header folds at once and a
            // one-second run is enough.
            header.setExpanded(false, false);
            driver.run(Duration.ofSeconds(1));
            assertTrue(AppDriver.texts(top).toString(), AppDriver.texts(top).contains("The Answer"));
            // the second tab holds the recommendations
            AppDriver.tap(((TabLayout) header.findViewById(R.id.tabLayout)).getTabAt(1).view);
            driver.run(Duration.ofSeconds(1));
            screen = AppDriver.texts(top);
            assertTrue(screen.toString(), screen.contains("More like this"));
            assertTrue(screen.contains("Murder at Gray Hall"));
        }
    }

    @Test
    public void libraryButtonAddsThenRemovesTheBookOnTheServerShelf() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity top = PlayChapterTest.openDetail(driver, "Murder at Gray Hall");
            // b2 is the id of Murder at Gray Hall, and it starts off the server's shelf.
            assertFalse(driver.server.getShelf().contains("b2"));
            AppDriver.tap(top.findViewById(R.id.llLibraryBtn));
            driver.run(Duration.ofSeconds(2));
            assertTrue(driver.server.getShelf().contains("b2"));

            // reopened from the store, the page shows the book as on the shelf
            driver.back(Duration.ofSeconds(1));
            // This overload opens the detail again from the main screen already on top.
            top = PlayChapterTest.openDetail(driver, top, "Murder at Gray Hall");
            // Only the header's texts are read, so "Library" and "Listen" must come from the
            // header and not from the chapter list.
            List<String> screen = AppDriver.texts(top.findViewById(R.id.topview));
            AppDriver.screenshot(top, new File("target/detail-added.png"));
            assertTrue(screen.toString(), screen.contains("Library") && screen.contains("Listen"));
            assertFalse(screen.toString(), screen.contains("Add to library"));

            // a tap on the library toggle that takes the button's place asks before removing
            AppDriver.tap(top.findViewById(R.id.llAddLibraryLayout));
            driver.run(Duration.ofSeconds(1));
            // The latest dialog is the confirmation raised by the toggle; the removal happens only
            // after its Remove button is tapped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            AppDriver.tap(AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Remove"));
            driver.run(Duration.ofSeconds(2));
            assertFalse(driver.server.getShelf().contains("b2"));
        }
    }

    @Test
    public void shareOpensTheChooserWithTheBookLink() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = PlayChapterTest.openDetail(driver, "The Lighthouse Keeper");
            AppDriver.tap(top.findViewById(R.id.imageView_share));
            // peekNextStartedActivity reads the started intent without taking it off Robolectric's
            // list.
            Intent chooser = shadowOf(driver.app).peekNextStartedActivity();
            assertNotNull(chooser);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual send intent in EXTRA_INTENT, and the shared text is
            // read from that intent.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("The Lighthouse Keeper") && text.endsWith("share/b1"));
            // Two seconds let the share report reach the server; exactly one event means a single
            // share is counted once.
            driver.run(Duration.ofSeconds(2));
            assertEquals(1, driver.server.countEvents("sign/accomplish/share"));
        }
    }
}
