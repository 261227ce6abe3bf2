package com.cynonor.goodfm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.dialog.RateUsDialog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Settings' "Rate us": a low rating sends written feedback to the server; a high one leads to the store page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateUsTest {

    private static RateUsDialog openRateUs(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity top = driver.run(Duration.ofSeconds(8));
        assertTrue(top instanceof MainActivity);
        JumpPageUtils.launchSetting(top); // what Mine's settings entry does
        top = driver.run(Duration.ofSeconds(2));
        View settings = null;
        for (Fragment f : ((MainActivity) top).getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                settings = f.getView();
            }
        }
        assertNotNull(settings);
        settings.findViewById(R.id.rate_us_layout).performClick();
        driver.run(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof RateUsDialog && dialog.isShowing());
        return (RateUsDialog) dialog;
    }

    @Test
    public void lowRatingSendsFeedback() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            RateUsDialog dialog = openRateUs(driver);
            ((RatingBar) dialog.findViewById(R.id.comment_rating_bar)).setRating(2f);
            ((EditText) dialog.findViewById(R.id.edit_text)).setText("Chapters load slowly");
            dialog.findViewById(R.id.rate_submit).performClick();
            driver.run(Duration.ofSeconds(2));
            assertFalse(dialog.isShowing());
            assertEquals(1, driver.server.countEvents("app/feedback"));
        }
    }

    @Test
    public void highRatingOpensTheStorePageInsteadOfFeedback() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            RateUsDialog dialog = openRateUs(driver);
            ((RatingBar) dialog.findViewById(R.id.comment_rating_bar)).setRating(5f);
            assertEquals(View.GONE, dialog.findViewById(R.id.edit_text).getVisibility());
            dialog.findViewById(R.id.tvGuide).performClick();
            Intent store = shadowOf(driver.app).peekNextStartedActivity();
            System.out.println("store intent: " + store);
            assertNotNull(store);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            driver.run(Duration.ofSeconds(1));
            assertEquals(0, driver.server.countEvents("app/feedback"));
        }
    }
}
