package com.cynonor.goodfm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Log in from the Mine tab: the sign-in services refuse; email register, log in, reset password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

    static final String EMAIL = "reader@example.org";
    static final String PASSWORD = "listen_42";

    /** Start, Mine tab, the login row: the login screen. */
    static Activity openLogin(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity main = driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(30));
        AppDriver.tap(main.findViewById(R.id.mine));
        driver.run(Duration.ofSeconds(2));
        AppDriver.tap(main.findViewById(R.id.loginLayout));
        return driver.runUntil(() -> driver.top() instanceof LoginActivity, Duration.ofSeconds(3));
    }

    /** From the login screen to the email screen, the address typed and the password field focused. */
    static EmailLoginActivity openEmail(AppDriver driver, Activity login, String email) {
        driver.run(Duration.ofMillis(600));
        AppDriver.tap(login.findViewById(R.id.login_email));
        EmailLoginActivity screen = (EmailLoginActivity) driver.runUntil(() -> driver.top() instanceof EmailLoginActivity, Duration.ofSeconds(3));
        ((EditText) screen.findViewById(R.id.reg_edit_email)).setText(email);
        AppDriver.tap(screen.findViewById(R.id.reg_edit_password));
        driver.run(Duration.ofSeconds(1));
        return screen;
    }

    /** Registers through the app's email screens, from the login screen. */
    static void register(AppDriver driver, Activity login) {
        EmailLoginActivity screen = openEmail(driver, login, EMAIL);
        assertEquals(2, screen.pageMode);
        ((EditText) screen.findViewById(R.id.reg_edit_password)).setText(PASSWORD);
        AppDriver.tap(screen.findViewById(R.id.email_tips1));
        AppDriver.tap(screen.findViewById(R.id.email_tips2));
        AppDriver.tap(screen.findViewById(R.id.email_join_btn));
        driver.runUntil(screen::isFinishing, Duration.ofSeconds(3));
        assertTrue("registered", screen.isFinishing());
    }

    /** Registers and logs in through the app's email screens; returns the main screen. */
    public static Activity registerAndLogIn(AppDriver driver) {
        Activity login = openLogin(driver);
        register(driver, login);
        EmailLoginActivity screen = openEmail(driver, login, EMAIL);
        assertEquals(1, screen.pageMode);
        ((EditText) screen.findViewById(R.id.reg_edit_password)).setText(PASSWORD);
        AppDriver.tap(screen.findViewById(R.id.email_join_btn));
        EmailLoginActivity s = screen;
        driver.runUntil(s::isFinishing, Duration.ofSeconds(3));
        return driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(3));
    }

    @Test
    public void facebookAndGoogleSignInAreRefused() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity login = openLogin(driver);
            AppDriver.tap(login.findViewById(R.id.login_fb));
            driver.run(Duration.ofSeconds(1));
            assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
            AppDriver.tap(login.findViewById(R.id.login_google));
            driver.run(Duration.ofSeconds(1));
            assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
            assertFalse(SpData.getLoginStatus());
            assertTrue(driver.top() instanceof LoginActivity);
        }
    }

    @Test
    public void emailRegisterThenLogInReachesTheMineTab() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = registerAndLogIn(driver);
            driver.run(Duration.ofSeconds(2));
            List<String> texts = AppDriver.texts(main);
            System.out.println("after login: " + texts);
            assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
            assertTrue(SpData.getLoginStatus());
            assertEquals(EMAIL, driver.server.getEmail());
            assertEquals(EMAIL, SpData.getUserEmail());
            // the Mine tab now shows the account, no longer the visitor
            assertTrue(texts.toString(), texts.contains(driver.server.getNickname()) && !texts.contains("Visitor"));
        }
    }

    @Test
    public void emptyOrMalformedEmailIsRefusedAndAWrongPasswordFails() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity login = openLogin(driver);
            EmailLoginActivity screen = openEmail(driver, login, "reader");
            AppDriver.screenshot(screen, new java.io.File("target/email-login.png"));
            // log-in mode: no sign-up terms, and the password is masked
            assertFalse(screen.findViewById(R.id.email_tips1).isShown());
            assertTrue(((EditText) screen.findViewById(R.id.reg_edit_password)).getTransformationMethod()
                    instanceof android.text.method.PasswordTransformationMethod);
            ((EditText) screen.findViewById(R.id.reg_edit_password)).setText(PASSWORD);
            AppDriver.tap(screen.findViewById(R.id.email_join_btn));
            driver.run(Duration.ofSeconds(1));
            assertEquals("The email format is wrong", ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(R.id.reg_edit_email)).setText("");
            ShadowToast.reset();
            AppDriver.tap(screen.findViewById(R.id.email_join_btn));
            driver.run(Duration.ofSeconds(1));
            assertEquals("The email format is wrong", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());

            // an address with no account: the screen turns to registering, and logging in fails at the server
            ((EditText) screen.findViewById(R.id.reg_edit_email)).setText(EMAIL);
            screen.pageMode = 1;
            AppDriver.tap(screen.findViewById(R.id.email_join_btn));
            driver.run(Duration.ofSeconds(1));
            assertFalse(SpData.getLoginStatus());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void resetPasswordMailsARegisteredAddressOnly() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity login = openLogin(driver);
            register(driver, login);
            EmailLoginActivity screen = openEmail(driver, login, EMAIL);
            AppDriver.tap(screen.findViewById(R.id.emailForgetPW));
            ((EditText) screen.findViewById(R.id.reg_edit_email)).setText("other@example.org");
            AppDriver.tap(screen.findViewById(R.id.email_join_btn));
            driver.run(Duration.ofSeconds(1));
            assertTrue(driver.server.getResetMails().isEmpty());
            ((EditText) screen.findViewById(R.id.reg_edit_email)).setText(EMAIL);
            AppDriver.tap(screen.findViewById(R.id.email_join_btn));
            driver.runUntil(screen::isFinishing, Duration.ofSeconds(3));
            assertEquals("A password reset email has been sent", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(EMAIL), driver.server.getResetMails());
        }
    }
}
