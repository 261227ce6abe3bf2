/*
 * Opens Rate us from the settings page reached by a visitor; openRateUs also asserts that the
 * dialog is a showing RateUsDialog. A two-star rating with text submits and closes the dialog
 * after one request to app/feedback. A five-star rating hides the text box, and its guide button
 * starts an ACTION_VIEW activity without any feedback request.
 */
package com.cynonor.goodfm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.dialog.RateUsDialog;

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
        View settings = SettingFragmentTest.openSettings(driver, SettingFragmentTest.start(driver));
        AppDriver.tap(settings.findViewById(R.id.rate_us_layout));
        driver.run(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Type and showing state are checked before the cast, so a failure names the dialog found
        // instead of throwing ClassCastException.
        assertTrue(String.valueOf(dialog), dialog instanceof RateUsDialog && dialog.isShowing());
        return (RateUsDialog) dialog;
    }

    @Test
    public void lowRatingSendsFeedback() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            RateUsDialog dialog = openRateUs(driver);
            ((RatingBar) dialog.findViewById(R.id.comment_rating_bar)).setRating(2f);
            ((EditText) dialog.findViewById(R.id.edit_text)).setText("Chapters load slowly");
            AppDriver.tap(dialog.findViewById(R.id.rate_submit));
            driver.run(Duration.ofSeconds(2));
            assertFalse(dialog.isShowing());
            // Exactly one feedback request shows the submit sent the text once.
            assertEquals(1, driver.server.countEvents("app/feedback"));
        }
    }

    @Test
    public void highRatingOpensTheStorePageInsteadOfFeedback() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            RateUsDialog dialog = openRateUs(driver);
            ((RatingBar) dialog.findViewById(R.id.comment_rating_bar)).setRating(5f);
            // Five stars hide the text field, so only the store path is on offer.
            assertEquals(View.GONE, dialog.findViewById(R.id.edit_text).getVisibility());
            AppDriver.tap(dialog.findViewById(R.id.tvGuide));
            // peekNextStartedActivity reads the started intent without removing it from
            // Robolectric's queue.
            Intent store = shadowOf(driver.app).peekNextStartedActivity();
            assertNotNull(store);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The app runs another second before counting, so a feedback request sent late would
            // still be caught.
            driver.run(Duration.ofSeconds(1));
            assertEquals(0, driver.server.countEvents("app/feedback"));
        }
    }
}
