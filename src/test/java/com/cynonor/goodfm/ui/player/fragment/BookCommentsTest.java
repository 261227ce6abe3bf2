package com.cynonor.goodfm.ui.player.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;

import com.cynonor.goodfm.R;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** A book's comments, opened from its detail page: the list; writing a rated comment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookCommentsTest {

    private static Activity openComments(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity top = driver.run(Duration.ofSeconds(8));
        assertTrue(top instanceof MainActivity);
        JumpPageUtils.openBookDetail(top, "b1");
        top = driver.run(Duration.ofSeconds(4));
        AppDriver.viewWithText(top.getWindow().getDecorView(), "Read all 2 reviews >").performClick();
        return driver.run(Duration.ofSeconds(3));
    }

    @Test
    public void readAllReviewsOpensTheBooksCommentList() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            List<String> screen = AppDriver.texts(top);
            // the comments page sits over the detail page: its title and the book's comments from the server
            assertTrue(screen.toString(), screen.contains("Comments"));
            assertTrue(screen.contains("Lovely narration."));
            assertTrue(screen.contains("Great first chapter."));
        }
    }

    @Test
    public void writtenCommentWithRatingReachesTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            SpData.setLoginStatus(true); // what a sign-in stores (the login screens are their own job)
            top.findViewById(R.id.commentFakeLayout).performClick();
            driver.run(Duration.ofSeconds(1));
            Dialog edit = ShadowDialog.getLatestDialog();
            assertNotNull(edit);
            ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(4f);
            ((EditText) edit.findViewById(R.id.comment_edit)).setText("Wonderful voice");
            edit.findViewById(R.id.comment_send).performClick();
            top = driver.run(Duration.ofSeconds(3));
            assertTrue(driver.server.getComments("b1").toString(), driver.server.getComments("b1").contains("Wonderful voice"));
            // the list reloads from its first page with the new comment
            assertTrue(AppDriver.texts(top).contains("Wonderful voice"));
        }
    }
}
