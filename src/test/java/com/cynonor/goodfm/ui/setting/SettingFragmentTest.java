/*
 * Tests the settings page reached from Mine: download options and cache, the developer-mode taps
 * on the title, language, push switches, the notification permission screen, legal pages, log out
 * and account deletion. The static helpers are shared with the other setting tests: start brings
 * up the main screen, openSettings opens this page, and tapFor pushes a page after waiting out the
 * page-stack guard. page finds a fragment by type among those the activity holds. A logged-in user
 * comes from LoginActivityTest.registerAndLogIn, and the server is checked wherever a change
 * should reach it.
 */
package com.cynonor.goodfm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.login.LoginActivityTest;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.ui.login.EmailLoginActivity;
import com.cynonor.goodfm.ui.login.LoginActivity;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Settings from the Mine tab: downloads, cache, language, push switches, legal pages, log out, delete account (which ends it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {

    /**
     * Scans every fragment the support manager holds and keeps the last match in its order; it
     * returns null when none matches, which is what the waits poll on.
     */
    static <T extends Fragment> T page(Activity main, Class<T> type) {
        T found = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    static Activity start(AppDriver driver) {
        driver.launch(SplashActivity.class);
        // Up to thirty seconds for the splash to hand over to MainActivity; the returned activity
        // is that main screen.
        return driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(30));
    }

    /** Mine tab, then the settings row; returns the settings page's view. */
    static View openSettings(AppDriver driver, Activity main) {
        AppDriver.tap(main.findViewById(R.id.mine));
        driver.run(Duration.ofSeconds(2));
        AppDriver.tap(main.findViewById(R.id.setting_layout));
        // The settings row pushes a fragment, so this waits up to three seconds for it before
        // getView.
        driver.runUntil(() -> page(main, SettingFragment.class) != null, Duration.ofSeconds(3));
        return page(main, SettingFragment.class).getView();
    }

    /** Taps a row that pushes a page, after the one-second guard of the page stack (a user's pace). */
    static <T extends Fragment> T tapFor(AppDriver driver, Activity main, View row, Class<T> type) throws InterruptedException {
        // A real one-second sleep, then a 600 ms driver run, so the guard's second has passed
        // before the row is tapped.
        Thread.sleep(1000);
        driver.run(Duration.ofMillis(600));
        AppDriver.tap(row);
        driver.runUntil(() -> page(main, type) != null, Duration.ofSeconds(3));
        T p = page(main, type);
        // The fragment's simple name goes into the message, so a failure says which page never
        // appeared.
        assertNotNull(type.getSimpleName() + " shown", p);
        return p;
    }

    @Test
    public void downloadOptionsAndClearCache() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            View settings = openSettings(driver, main);
            List<String> texts = AppDriver.texts(main);
            assertTrue(texts.toString(), texts.contains("Settings") && texts.contains("Version 2.4.1"));
            AppDriver.screenshot(main, new java.io.File("target/settings.png"));

            // The high-quality row stores "quality.hd" and shows its own check mark.
            AppDriver.tap(settings.findViewById(R.id.str_high));
            assertEquals("quality.hd", SpData.getDownloadQuality());
            assertEquals(View.VISIBLE, settings.findViewById(R.id.str_high_select).getVisibility());
            // Reads the stored value first, so the toggle check holds whichever way the switch
            // starts.
            boolean wifiOnly = SpData.getOnlyDownloadWifi();
            AppDriver.tap(settings.findViewById(R.id.switch_wifi));
            assertEquals(!wifiOnly, SpData.getOnlyDownloadWifi());

            // A 4096-byte file in the cache directory; clearing the cache must delete it within
            // three seconds.
            java.io.File junk = new java.io.File(main.getCacheDir(), "junk.bin");
            java.nio.file.Files.write(junk.toPath(), new byte[4096]);
            AppDriver.tap(settings.findViewById(R.id.clear_cache_layout));
            driver.runUntil(() -> !junk.exists(), Duration.ofSeconds(3));
            assertFalse(junk.exists());
        }
    }

    @Test
    public void titleTapsInDevModeOnlyWarn() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            View settings = openSettings(driver, main);
            // With dev mode already on, eleven taps, the count that turns it on in the last test,
            // must only bring the warning toast.
            SpData.setDevModStatus(true); // dev mode is on already
            View title = settings.findViewById(R.id.tvCenter);
            for (int i = 0; i < 11; i++) {
                AppDriver.tap(title);
            }
            assertEquals("You had into DevMode,do not click again！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void changeLanguageReachesTheServerAndTheApp() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            View settings = openSettings(driver, main);
            LanguageFragment language = tapFor(driver, main, settings.findViewById(R.id.language_layout), LanguageFragment.class);
            View page = language.getView();
            AppDriver.tap(page.findViewById(R.id.btn_ko));
            AppDriver.tap(page.findViewById(R.id.confirm));
            // Waits until both the server and the app report "ko", since the language is sent to
            // one and applied in the other.
            driver.runUntil(() -> "ko".equals(driver.server.getLanguage()) && "ko".equals(LanguageUtils.getCurrentLanguage()), Duration.ofSeconds(3));
            assertEquals("ko", driver.server.getLanguage());
            assertEquals("ko", LanguageUtils.getCurrentLanguage());
            // the main screen restarts in the new language: a new one, without the language page
            Activity fresh = driver.runUntil(() -> driver.top() != main && main.isDestroyed(), Duration.ofSeconds(5));
            driver.run(Duration.ofSeconds(3));
            AppDriver.screenshot(fresh, new java.io.File("target/language-changed.png"));
            assertTrue(String.valueOf(fresh), fresh instanceof MainActivity && fresh != main && main.isDestroyed());
            // The new screen holds neither the language page nor settings, so the user starts
            // again from the main screen.
            assertTrue(page(fresh, LanguageFragment.class) == null && page(fresh, SettingFragment.class) == null);
        }
    }

    @Test
    public void pushSwitchesFollowTheMasterSwitchAndTheSystemPermission() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            View settings = openSettings(driver, main);
            PushManagerFragment push = tapFor(driver, main, settings.findViewById(R.id.notifications_layout), PushManagerFragment.class);
            View page = push.getView();
            CompoundButton all = page.findViewById(R.id.switch_push_all);
            // The starting state is unknown, so the master switch is turned on first; the tap
            // after the check then turns it off.
            if (!all.isChecked()) {
                AppDriver.tap(all);
            }
            // With the master on, the sub-switch is enabled; turning the master off must store
            // false and disable both sub-switches.
            assertTrue(page.findViewById(R.id.switch_push_zg).isEnabled());
            AppDriver.tap(all);
            assertFalse(SpData.getPushSwitch());
            assertFalse(page.findViewById(R.id.switch_push_zg).isEnabled());
            assertFalse(page.findViewById(R.id.switch_push_yy).isEnabled());

            // notifications off for the app: the page disables the master switch and offers the system settings
            shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
            // Calling onResume directly makes the page read the notification state again without
            // leaving it.
            push.onResume();
            driver.run(Duration.ofMillis(500));
            assertFalse(all.isEnabled());
            assertTrue(push.permissionDialog != null && push.permissionDialog.isShowing());
        }
    }

    @Test
    public void notificationPermissionScreenAsksTwiceThenOpensSettings() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            // Three rounds: the first two request POST_NOTIFICATIONS and count the asks as 1 then
            // 2; the third instead opens the system's notification settings for this package.
            for (int i = 0; i < 3; i++) {
                // A real and a driven pause before each launch, so the previous screen has closed
                // first.
                Thread.sleep(600);
                driver.run(Duration.ofMillis(600));
                RequestNotificationPermissionActivity.lunch(main, 1);
                Activity screen = driver.runUntil(() -> driver.top() instanceof RequestNotificationPermissionActivity, Duration.ofSeconds(2));
                AppDriver.tap(screen.findViewById(R.id.tv_get_notified_btn));
                // Peeked right after the tap; the third round expects it to be the settings
                // intent.
                Intent next = shadowOf(driver.app).peekNextStartedActivity();
                driver.run(Duration.ofMillis(300));
                assertTrue(screen.isFinishing());
                if (i < 2) {
                    assertEquals(i + 1, SpData.getNotifyTimes());
                    assertTrue(List.of(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                            .contains(Manifest.permission.POST_NOTIFICATIONS));
                } else {
                    assertNotNull("the system's notification settings for the app", next);
                    assertEquals(main.getPackageName(), next.getStringExtra("android.provider.extra.APP_PACKAGE"));
                }
            }
        }
    }

    @Test
    public void legalPagesOpenTermsPrivacyAndDmca() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            View settings = openSettings(driver, main);
            TermsPolicyFragment legal = tapFor(driver, main, settings.findViewById(R.id.legal_layout), TermsPolicyFragment.class);
            AppDriver.screenshot(main, new java.io.File("target/legal.png"));
            WebFragment terms = tapFor(driver, main, legal.getView().findViewById(R.id.terms_layout), WebFragment.class);
            // Each legal row pushes a WebFragment whose "url" argument is the matching Global
            // address; back pops it before the next row is tapped.
            assertEquals(Global.getTermUrl(), terms.getArguments().getString("url"));
            AppDriver.screenshot(main, new java.io.File("target/terms.png"));
            driver.back(Duration.ofSeconds(1));
            WebFragment privacy = tapFor(driver, main, legal.getView().findViewById(R.id.policy_layout), WebFragment.class);
            assertEquals(Global.getPrivacyUrl(), privacy.getArguments().getString("url"));
            driver.back(Duration.ofSeconds(1));
            WebFragment dmca = tapFor(driver, main, legal.getView().findViewById(R.id.dmca_layout), WebFragment.class);
            assertEquals(Global.getDMCAUrl(), dmca.getArguments().getString("url"));
        }
    }

    @Test
    public void loggedInUserCanDeleteTheAccountPageOrLogOut() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            driver.run(Duration.ofSeconds(1));
            View settings = openSettings(driver, main);
            // A logged-in user sees the delete-account row, and tapping it opens a web page.
            assertEquals(View.VISIBLE, settings.findViewById(R.id.delete_account_layout).getVisibility());
            WebFragment cancel = tapFor(driver, main, settings.findViewById(R.id.delete_account_layout), WebFragment.class);
            // The cancellation address is looked for in the whole argument bundle printed as text,
            // not in one key.
            assertTrue(String.valueOf(cancel.getArguments()), String.valueOf(cancel.getArguments()).contains(Global.getCancellationUrl()));
            driver.back(Duration.ofSeconds(1));

            AppDriver.tap(settings.findViewById(R.id.sign_out));
            driver.runUntil(() -> !SpData.getLoginStatus(), Duration.ofSeconds(3));
            driver.run(Duration.ofSeconds(1));
            assertFalse(SpData.getLoginStatus());
            // After log out the server's email is blank and Mine shows the visitor again.
            assertEquals("", driver.server.getEmail());
            List<String> texts = AppDriver.texts(main);
            assertTrue(texts.toString(), texts.contains("Visitor"));
        }
    }

    @Test
    public void confirmingOnTheCancellationPageEndsTheAccount() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            driver.run(Duration.ofSeconds(1));
            View settings = openSettings(driver, main);
            WebFragment page = tapFor(driver, main, settings.findViewById(R.id.delete_account_layout), WebFragment.class);
            // The WebView exists only once the page has set it up, so its loaded URL is read after
            // this wait.
            driver.runUntil(() -> page.webView != null, Duration.ofSeconds(3));
            String url = shadowOf(page.webView).getLastLoadedUrl();
            // the page's confirm button asks the bridge's isCancelledAccount, as the page's script does
            assertTrue(WebPageTest.fetch(url).contains("onclick=\"WebApi.isCancelledAccount()\""));
            // Calls the bridge method directly, the same call the page's button makes.
            WebPageTest.call(WebPageTest.bridge(page.webView), "isCancelledAccount");
            driver.runUntil(() -> !SpData.getLoginStatus(), Duration.ofSeconds(5));
            assertFalse(SpData.getLoginStatus());

            // the app starts its main screen over for the visitor; on Mine, the log-in row leads to the email screen, where
            // the deleted account's address asks to register, as one that never had an account
            Activity home = driver.runUntil(() -> driver.top() instanceof MainActivity && driver.top() != main, Duration.ofSeconds(5));
            AppDriver.tap(home.findViewById(R.id.mine));
            driver.runUntil(() -> home.findViewById(R.id.loginLayout).isShown(), Duration.ofSeconds(5));
            AppDriver.tap(home.findViewById(R.id.loginLayout));
            Activity login = driver.runUntil(() -> driver.top() instanceof LoginActivity, Duration.ofSeconds(3));
            EmailLoginActivity email = LoginActivityTest.openEmail(driver, login, LoginActivityTest.EMAIL);
            // Mode 2 is the register form the comment above describes, shown to an address without
            // an account.
            assertEquals(2, email.pageMode);
        }
    }

    @Test
    public void tenQuickTapsOnTheTitleTurnOnDeveloperModeWhoseDialogShowsTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = start(driver);
            View settings = openSettings(driver, main);
            SpData.setDevModStatus(false);
            View title = settings.findViewById(R.id.tvCenter);
            // Ten taps leave dev mode off; the eleventh turns it on.
            for (int i = 0; i < 10; i++) {
                AppDriver.tap(title);
            }
            assertFalse("ten taps are not enough", SpData.getDevModStatus());
            AppDriver.tap(title);
            assertTrue(SpData.getDevModStatus());

            // the developer dialog (opened from search) shows the server the app talks to
            com.cynonor.goodfm.ui.dialog.DevDialog dev = new com.cynonor.goodfm.ui.dialog.DevDialog(main);
            dev.show();
            String now = ((android.widget.TextView) dev.findViewById(R.id.tv_url_now)).getText().toString();
            assertTrue(now, now.contains(driver.server.getBaseUrl()));
        }
    }
}
