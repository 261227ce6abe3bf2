/*
 * Drives the app from the splash screen to the Mine tab and into the station letter list. It
 * checks the list texts and the server's unread count as one letter and then all letters are read.
 * AppDriver runs the app against its test server, so each tap is followed by a timed run or a wait
 * on a condition before the next check.
 */
package com.cynonor.goodfm.ui.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** Station letters from the Mine tab: the list, reading one, reading all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StationLetterListFragmentTest {

    /**
     * Finds the letter list among the main activity's attached fragments. It returns null when
     * none is attached, so it must be called after the list page has been opened.
     */
    static StationLetterListFragment letterPage(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof StationLetterListFragment) {
                return (StationLetterListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void lettersListThenReadOneThenAll() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity main = driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(30));
            AppDriver.tap(main.findViewById(R.id.mine));
            driver.run(Duration.ofSeconds(2));
            // The server starts this run with four unread letters; the later counts of 3 and 0 are
            // measured from here.
            assertEquals(4, driver.server.getUnreadLetters());
            AppDriver.tap(main.findViewById(R.id.message_layout));
            // Waits for a letter title to show, as the list fills only after the page opens.
            driver.runUntil(() -> AppDriver.texts(main).contains("Welcome"), Duration.ofSeconds(5));
            List<String> texts = AppDriver.texts(main);
            assertTrue(texts.toString(), texts.contains("Welcome") && texts.contains("New drama"));
            AppDriver.screenshot(main, new java.io.File("target/letters.png"));

            // reading one letter marks it read at the server
            View page = letterPage(main).getView();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // Taps the first attached row of the list; reading it should drop the unread count by
            // exactly one.
            AppDriver.tap(list.getChildAt(0));
            driver.runUntil(() -> driver.server.getUnreadLetters() == 3, Duration.ofSeconds(3));
            assertEquals(3, driver.server.getUnreadLetters());

            // "Read all" in the title marks the rest
            AppDriver.tap(page.findViewById(R.id.reRight));
            driver.runUntil(() -> driver.server.getUnreadLetters() == 0, Duration.ofSeconds(3));
            assertEquals(0, driver.server.getUnreadLetters());
        }
    }
}
