/*
 * Checks the two screens the server can force. After requireUpdate, a visitor's tap on Mine leads
 * to ForceOperationActivity, whose dialog shows the force-confirm button text. After endSession, a
 * logged-in user who comes back to Mine lands there too; confirming the dialog clears the login
 * and returns to MainActivity.
 */
package com.cynonor.goodfm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.login.LoginActivityTest;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Server status 999 forces an update screen; 998 forces a log out, which the user confirms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForceOperationActivityTest {

    @Test
    public void anOutdatedAppIsToldToUpdate() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // A visitor is enough here, since the update demand does not depend on an account.
            Activity main = SettingFragmentTest.start(driver);
            // Set only after the main screen is reached, so the start completes and the demand
            // surfaces on the Mine tap.
            driver.server.requireUpdate();
            AppDriver.tap(main.findViewById(R.id.mine));
            // runUntil hands back the top activity, which becomes the failure message if it is
            // some other screen.
            Activity top = driver.runUntil(() -> driver.top() instanceof ForceOperationActivity, Duration.ofSeconds(3));
            assertTrue(String.valueOf(top), top instanceof ForceOperationActivity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            PlayChapterTest.screenshot(dialog.getWindow().getDecorView(), "update-dialog");
            assertEquals(main.getString(R.string.str_force_confirm), ((TextView) dialog.findViewById(R.id.tvBtn)).getText().toString());
        }
    }

    @Test
    public void anEndedSessionLogsTheUserOut() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            assertTrue(SpData.getLoginStatus());
            driver.server.endSession();
            // back to the Mine tab from another one: it reloads the user
            AppDriver.tap(main.findViewById(R.id.discover));
            driver.run(Duration.ofSeconds(1));
            AppDriver.tap(main.findViewById(R.id.mine));
            Activity top = driver.runUntil(() -> driver.top() instanceof ForceOperationActivity, Duration.ofSeconds(3));
            assertTrue(String.valueOf(top), top instanceof ForceOperationActivity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            PlayChapterTest.screenshot(dialog.getWindow().getDecorView(), "logout-dialog");
            AppDriver.tap(dialog.findViewById(R.id.tvBtn));
            Thread.sleep(600);
            // Both must hold together: the main screen back on top and the login flag cleared.
            driver.runUntil(() -> driver.top() instanceof MainActivity && !SpData.getLoginStatus(), Duration.ofSeconds(3));
            assertFalse(SpData.getLoginStatus());
            assertTrue(String.valueOf(driver.top()), driver.top() instanceof MainActivity);
        }
    }
}
