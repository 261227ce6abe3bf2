package com.cynonor.goodfm.ui.player.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** A book's comments, opened from its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookCommentsTest {

    @Test
    public void readAllReviewsOpensTheBooksCommentList() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            assertTrue(top instanceof MainActivity);
            JumpPageUtils.openBookDetail(top, "b1");
            top = driver.run(Duration.ofSeconds(4));
            AppDriver.viewWithText(top.getWindow().getDecorView(), "Read all 2 reviews >").performClick();
            top = driver.run(Duration.ofSeconds(3));
            List<String> screen = AppDriver.texts(top);
            // the comments page sits over the detail page: its title and the book's comments from the server
            assertTrue(screen.toString(), screen.contains("Comments"));
            assertTrue(screen.contains("Lovely narration."));
            assertTrue(screen.contains("Great first chapter."));
        }
    }
}
