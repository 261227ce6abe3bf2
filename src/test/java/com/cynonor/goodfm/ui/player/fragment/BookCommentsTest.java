/*
 * Tests a book's comment page reached from its detail screen: the list, posting a rated comment,
 * liking, hiding and reporting. openComments is the shared path: open the detail, pick its second
 * tab, fold the header so the reviews link can be found, tap the link, then wait until the comment
 * list has laid out its first row. Tests that act on a comment first set the stored login flag,
 * then tap views in the list's first row or in the dialogs those taps open. They check the
 * driver's server records for book "b1", the screen's texts, or the url argument handed to the web
 * page fragment.
 */
package com.cynonor.goodfm.ui.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RatingBar;

import com.cynonor.goodfm.R;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.dialog.ReportDialog;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.utils.SpData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** A book's comments, opened from its detail page: the list; writing a rated comment; like, hide and report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookCommentsTest {

    /**
     * Returns the activity on top once the comment list shows a row, each wait bounded at 10 s;
     * runUntil hands back the activity that is on top when its condition holds, which here is the
     * comments page.
     */
    private static Activity openComments(AppDriver driver) {
        Activity top = PlayChapterTest.openDetail(driver, "The Lighthouse Keeper");
        // The "Details" label shows the detail screen has loaded, so its header can be looked up.
        driver.runUntil(() -> AppDriver.viewWithText(driver.top().getWindow().getDecorView(), "Details") != null, Duration.ofSeconds(10));
        // the reviews are on the detail's second tab, under the header a swipe up folds away
        AppBarLayout header = driver.top().findViewById(R.id.topview);
        driver.pause();
        // Tab index 1 is the reviews tab.
        AppDriver.tap(((TabLayout) header.findViewById(R.id.tabLayout)).getTabAt(1).view);
        driver.run(Duration.ofSeconds(1));
        // setExpanded(false, false) folds the header at once, with no animation for the following
        // wait to outlast.
        header.setExpanded(false, false);
        // Re-reads the top activity on every check, so the link is found on whatever screen is
        // current.
        driver.runUntil(() -> reviewsLink(driver.top()) != null, Duration.ofSeconds(10));
        top = driver.pause();
        AppDriver.tap(reviewsLink(top));
        return driver.runUntil(() -> {
            RecyclerView list = driver.top().findViewById(R.id.rc_comment);
            // A non-null view at position 0 means the adapter has bound and laid out the first
            // comment; a list that exists but is still empty keeps the wait going.
            return list != null && list.getLayoutManager().findViewByPosition(0) != null;
        }, Duration.ofSeconds(10));
    }

    /**
     * Matches the full label, including the count of 2 reviews, so a different count returns null
     * and the wait in openComments never succeeds.
     */
    private static View reviewsLink(Activity top) {
        return AppDriver.viewWithText(top.getWindow().getDecorView(), "Read all 2 reviews >");
    }

    @Test
    public void readAllReviewsOpensTheBooksCommentList() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            List<String> screen = AppDriver.texts(top);
            AppDriver.screenshot(top, new java.io.File("target/comments.png"));
            // the comments page sits over the detail page: its list and the book's comments from the server
            assertNotNull(top.findViewById(R.id.rc_comment));
            assertTrue(screen.contains("Lovely narration."));
            assertTrue(screen.contains("Great first chapter."));
        }
    }

    @Test
    public void writtenCommentWithRatingReachesTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            SpData.setLoginStatus(true); // what a sign-in stores (the login screens are their own job)
            AppDriver.tap(top.findViewById(R.id.commentFakeLayout));
            driver.run(Duration.ofSeconds(1));
            // The comment editor opens as a dialog, taken here as the latest one shown.
            Dialog edit = ShadowDialog.getLatestDialog();
            assertNotNull(edit);
            ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(4f);
            ((EditText) edit.findViewById(R.id.comment_edit)).setText("Wonderful voice");
            AppDriver.tap(edit.findViewById(R.id.comment_send));
            // Three seconds cover the post and the list reload; the activity returned is then read
            // for the new text.
            top = driver.run(Duration.ofSeconds(3));
            assertTrue(driver.server.getComments("b1").toString(), driver.server.getComments("b1").contains("Wonderful voice"));
            // the list reloads from its first page with the new comment
            assertTrue(AppDriver.texts(top).contains("Wonderful voice"));
        }
    }

    @Test
    public void likeAndHideReachTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            SpData.setLoginStatus(true); // what a sign-in stores (the login screens are their own job)
            RecyclerView list = top.findViewById(R.id.rc_comment);
            View first = list.getLayoutManager().findViewByPosition(0);
            assertEquals("Lovely narration.", ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
            // The like count is read before the tap so the check is relative: with 3 likes stored
            // for this comment, the test expects 4 afterwards.
            int likes = driver.server.getLikeCount("b1", "Lovely narration.");
            AppDriver.tap(first.findViewById(R.id.ll_like));
            driver.run(Duration.ofSeconds(2));
            assertEquals(likes + 1, driver.server.getLikeCount("b1", "Lovely narration."));

            // the report menu's hide entry hides the writer's comments
            AppDriver.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView_report));
            driver.run(Duration.ofSeconds(1));
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(menu), menu instanceof ReportDialog);
            AppDriver.tap(AppDriver.viewWithText(menu.getWindow().getDecorView(), "Hide this user's comments"));
            top = driver.run(Duration.ofSeconds(2));
            // Once hidden, the text no longer appears among the server's comments for b1.
            assertFalse(driver.server.getComments("b1").contains("Lovely narration."));
        }
    }

    @Test
    public void reportOpensTheReportPageForThatComment() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            SpData.setLoginStatus(true); // what a sign-in stores (the login screens are their own job)
            RecyclerView list = top.findViewById(R.id.rc_comment);
            AppDriver.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView_report));
            driver.pause();
            Dialog menu = ShadowDialog.getLatestDialog();
            PlayChapterTest.screenshot(menu.getWindow().getDecorView(), "report-menu");
            AppDriver.tap(AppDriver.viewWithText(menu.getWindow().getDecorView(), "Report"));
            top = driver.run(Duration.ofSeconds(2));
            // Choosing an entry dismisses the menu.
            assertFalse(menu.isShowing());
            WebFragment page = null;
            // Scans every fragment of the top activity and keeps the last WebFragment found.
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (f instanceof WebFragment) {
                    page = (WebFragment) f;
                }
            }
            assertNotNull(page);
            String url = page.getArguments().getString("url");
            // The url carries source type 3, comment id 1 (the first row's comment), its text
            // URL-encoded with the space as %20, and the book id b1.
            assertTrue(url, url.contains("sourceType=3&commentId=1&content=Lovely%20narration.&bookId=b1"));
        }
    }
}
