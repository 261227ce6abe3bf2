/*
 * Each test hands FCMService a receive intent whose payload extra is a JSON message, reads the
 * notifications posted to NotificationManager through Robolectric's shadow, and replays a
 * notification's tap by starting the Intent its content PendingIntent wraps. After the tap it
 * checks which activity and fragment are on top. The first test pushes a URL while the main screen
 * runs, and the second pushes a book with no screen running. The third checks that nothing is
 * posted when the push switch is off or when the payload lacks an actionType. The deliver helper
 * builds the same intent the first test builds inline.
 */
package com.cynonor.goodfm.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.ui.home.MainActivity;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A push message shows a notification; tapping it opens the app where the message points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationTest {

    @Test
    public void bookPushShowsANotificationThatOpensTheBook() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // the app runs in the background with its main screen
            WebPageTest.start(driver);
            String page = driver.server.getBaseUrl() + "other/activity/week_pass.html";
            String payload = "{\"actionType\":\"URL\",\"action\":\"" + page + "\",\"notiTitle\":\"New chapter\","
                    + "\"content\":\"A week of free listening\",\"messageId\":\"m1\",\"parentId\":\"0\"}";
            // What the system hands to the app's messaging service for a data message.
            Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("payload", payload).putExtra("google.message_id", "m1").putExtra("from", "standin");
            // Building the service through Robolectric and calling create runs its onCreate, so
            // the service is set up before the message reaches handleIntent.
            FCMService service = Robolectric.buildService(FCMService.class, message).create().get();
            service.handleIntent(message);
            // Gives the service's posted work a second of driver time before the notification
            // manager is read.
            driver.run(Duration.ofSeconds(1));

            NotificationManager nm = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = null;
            // Picks the notification by its title rather than by position, since the manager may
            // hold others; if several match, the last one wins.
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE));
                if ("New chapter".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                    shown = n;
                }
            }
            assertNotNull("no notification", shown);
            // getSavedIntent returns the Intent inside the PendingIntent, so starting it through
            // the driver acts as the user's tap.
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            System.out.println("tap: " + tap + " " + tap.getExtras());
            driver.start(tap);
            // Runs up to twelve seconds and returns the activity left on top.
            Activity top = driver.run(Duration.ofSeconds(12));
            System.out.println("top: " + top + " fragment " + FragmentHelper.getInstance().getCurrentFragment());
            Fragment opened = FragmentHelper.getInstance().getCurrentFragment();
            assertTrue(top instanceof MainActivity);
            assertTrue(String.valueOf(opened), opened instanceof WebFragment);
            // The check uses startsWith rather than equals, so it holds whatever the app appends
            // after the pushed page's address.
            String loaded = shadowOf(((WebFragment) opened).webView).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(page));
        }
    }

    @Test
    public void bookPushTappedWhileTheAppIsNotRunningOpensTheBook() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // no screen of the app runs: the system starts its messaging service for the message
            deliver("{\"actionType\":\"BOOK\",\"action\":\"b1\",\"notiTitle\":\"The Lighthouse Keeper\","
                    + "\"content\":\"A new chapter is out\",\"messageId\":\"m2\",\"parentId\":\"0\"}");
            driver.run(Duration.ofSeconds(1));
            NotificationManager nm = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
            // With nothing else running, the book push should be the only notification; an empty
            // list fails here with an index error rather than an assertion message.
            Notification shown = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("The Lighthouse Keeper", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
            // the tap starts the app from its splash
            driver.start(shadowOf(shown.contentIntent).getSavedIntent());
            // A tap on a cold app goes through the splash, so the test waits up to twenty seconds
            // for the detail fragment instead of using a fixed run.
            Activity top = driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment,
                    Duration.ofSeconds(20));
            // Two more seconds let the detail page fill in its texts before they are read.
            driver.run(Duration.ofSeconds(2));
            Fragment opened = FragmentHelper.getInstance().getCurrentFragment();
            System.out.println("top: " + top + " " + opened + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(top), top instanceof MainActivity);
            assertTrue(String.valueOf(opened), opened instanceof BookDetailFragment);
            // The fragment's bookId argument is the payload's action value.
            assertEquals("b1", opened.getArguments().getString("bookId"));
            assertTrue(AppDriver.texts(top).toString(), AppDriver.texts(top).contains("The Lighthouse Keeper"));
        }
    }

    @Test
    public void pushIsDroppedWhenSwitchedOffOrWithoutAnAction() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            NotificationManager nm = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
            // With the switch off, a complete URL push must post nothing.
            SpData.setPushSwitch(false);
            deliver("{\"actionType\":\"URL\",\"action\":\"" + driver.server.getBaseUrl() + "other/a.html\",\"notiTitle\":\"Off\"}");
            driver.run(Duration.ofSeconds(1));
            assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

            // The switch is turned back on, so the second push is dropped only because it has no
            // actionType.
            SpData.setPushSwitch(true);
            deliver("{\"action\":\"b1\",\"notiTitle\":\"No action type\"}");
            driver.run(Duration.ofSeconds(1));
            assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        }
    }

    // a data message as the system hands it to the app's messaging service
    private static void deliver(String payload) {
        // The message id comes from the payload's hash, so different payloads get different ids
        // while the same payload sent twice gets the same id.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("payload", payload).putExtra("google.message_id", "m" + payload.hashCode()).putExtra("from", "standin");
        Robolectric.buildService(FCMService.class, message).create().get().handleIntent(message);
    }
}
