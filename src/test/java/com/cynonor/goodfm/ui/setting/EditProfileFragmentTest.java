package com.cynonor.goodfm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Edit profile from the Mine tab's avatar, logged in: a short name is refused, a good one reaches the server and the tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileFragmentTest {

    @Test
    public void editNicknameAndEmail() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            AppDriver.tap(main.findViewById(R.id.mine));
            driver.run(Duration.ofSeconds(2));
            Thread.sleep(1000);
            AppDriver.tap(main.findViewById(R.id.tvUserPfp));
            driver.runUntil(() -> SettingFragmentTest.page(main, EditProfileFragment.class) != null, Duration.ofSeconds(3));
            View page = SettingFragmentTest.page(main, EditProfileFragment.class).getView();
            EditText name = page.findViewById(R.id.edit_name);
            EditText email = page.findViewById(R.id.email_address);
            assertEquals(driver.server.getNickname(), name.getText().toString());
            AppDriver.screenshot(main, new java.io.File("target/edit-profile.png"));

            name.setText("ab");
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(page.findViewById(R.id.tv_save));
            driver.run(Duration.ofSeconds(1));
            assertEquals(main.getString(R.string.str_name_edit_limit), ShadowToast.getTextOfLatestToast());
            assertEquals("Listener", driver.server.getNickname());

            name.setText("Night Owl");
            email.setText("owl@example.org");
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(page.findViewById(R.id.tv_save));
            driver.runUntil(() -> "Night Owl".equals(driver.server.getNickname()), Duration.ofSeconds(3));
            driver.run(Duration.ofSeconds(2));
            assertEquals("Night Owl", driver.server.getNickname());
            assertEquals("owl@example.org", driver.server.getEmail());
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("Night Owl"));
        }
    }
}
