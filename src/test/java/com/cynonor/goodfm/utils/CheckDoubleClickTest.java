/*
 * Checks that a click guard does not swallow the page a server answer opens shortly after a tap.
 * The test opens the player from the web page at b1's chapter 1001, opens the episode list and
 * taps a locked chapter. It then waits for UnlockChapterActivity to reach the top.
 */
package com.cynonor.goodfm.utils;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterTest;
import com.cynonor.goodfm.ui.player.EpisodeListTest;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckDoubleClickTest {

    /**
     * A tap on a locked chapter of the player's episode list, with auto-pay off: the unlock page that the server's
     * answer asks for opens, though the answer comes within half a second of the tap.
     */
    @Test
    public void thePageThatFollowsTheServersAnswerToATapOpens() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // With auto-pay on, the locked chapter would be bought on request, as
            // ExpenseRecordTest relies on, and no unlock page would open.
            SpData.setAutoPaySwitch(false);
            PlayerActivity player = PlayChapterTest.openPlayerFrom(driver, WebPageTest.start(driver), "b1", 1001);
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.ivBookMenu));
            // Waits until the episode dialog exists, its list is found and the list has at least
            // one row; each check runs before the next so none of them is called on null.
            driver.runUntil(() -> EpisodeListTest.episodes(player) != null && EpisodeListTest.rows(EpisodeListTest.episodes(player)) != null
                    && EpisodeListTest.rows(EpisodeListTest.episodes(player)).getChildCount() > 0, Duration.ofSeconds(4));
            driver.pause();
            // The episode list is a dialog, so its views live in the dialog window's decor view,
            // not in the player's layout.
            View root = EpisodeListTest.episodes(player).getDialog().getWindow().getDecorView();
            AppDriver.tap(AppDriver.viewWithText(root, "Storm Night"));
            Activity top = UnlockChapterTest.awaitPage(driver, UnlockChapterActivity.class);
            // The assert message is the actual top activity, showing where the tap led instead.
            assertTrue(String.valueOf(top), top instanceof UnlockChapterActivity);
        }
    }
}
