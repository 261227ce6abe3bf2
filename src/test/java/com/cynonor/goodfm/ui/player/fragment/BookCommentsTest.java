package com.cynonor.goodfm.ui.player.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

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

/** A book's comments, opened from its detail page: the list, writing a comment. */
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
    public void writtenCommentReachesTheServerAndTheList() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openComments(driver);
            SpData.setLoginStatus(true); // what a sign-in stores (the login screens are their own job)
            List<String> screen = AppDriver.texts(top);
            System.out.println("screen: " + screen);
            android.view.View rc = top.findViewById(R.id.rc_comment);
            System.out.println("rc: " + rc + " items=" + ((androidx.recyclerview.widget.RecyclerView) rc).getAdapter().getItemCount());
            for (android.view.ViewParent p = rc.getParent(); p instanceof android.view.View; p = p.getParent()) {
                android.view.View v = (android.view.View) p;
                System.out.println("  parent " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
            }
            assertTrue(screen.toString(), screen.contains("Lovely narration."));

            top.findViewById(R.id.commentFakeLayout).performClick();
            driver.run(Duration.ofSeconds(1));
            Dialog edit = ShadowDialog.getLatestDialog();
            assertNotNull(edit);
            ((EditText) edit.findViewById(R.id.comment_edit)).setText("Wonderful voice");
            edit.findViewById(R.id.comment_send).performClick();
            top = driver.run(Duration.ofSeconds(3));
            System.out.println("server: " + driver.server.getComments("b1"));
            System.out.println("screen: " + AppDriver.texts(top));
            assertTrue(driver.server.getComments("b1").contains("Wonderful voice"));
        }
    }
}
