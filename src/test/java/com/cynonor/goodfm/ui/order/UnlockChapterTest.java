/*
 * Holds helpers that other order tests share, alongside two tests of its own: a search for visible
 * text, a tap on it, opening a player at a locked chapter through its episode list, and a wait for
 * the page that chapter opens. The tests use them to check the paths a locked chapter takes by
 * balance and setting. With auto-pay off and enough coins, the unlock page spends coins on tap and
 * closes. With too little, reaching the chapter by next in the player opens the recharge page.
 */
package com.cynonor.goodfm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.EpisodeListTest;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

/** Unlock a locked chapter with coins, from the book detail's chapter list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlockChapterTest {

    /**
     * Depth-first search from view for a TextView whose trimmed text equals text exactly; the
     * first match in child order wins, and null means none is shown. Example: a label reading " 20
     * " matches "20", but "20 coins" does not.
     */
    static View findText(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group's whole
        // subtree is skipped and hidden copies of a label are never returned.
        if (!view.isShown()) {
            return null;
        }
        // String.valueOf keeps a TextView with null text from throwing; it becomes "null" and
        // simply fails to match.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: a touch at its centre, which the clickable view holding it takes. */
    public static void tapText(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        // A missing text fails with everything on screen in the message, which is the quickest way
        // to see which page is open instead.
        assertTrue(text + " not on screen: " + AppDriver.texts(activity), v != null);
        AppDriver.tap(v);
    }

    /** Opens the book in the player, then taps its locked chapter 1003 in the player's episode list. */
    public static Activity openPlayerAtLockedChapter(AppDriver driver, MainActivity main) {
        // b1's chapter 1003 is the one most tests treat as locked, and the price checks elsewhere
        // count on its 20 coins.
        return openPlayerAtLockedChapter(driver, main, "b1", 1003L);
    }

    /**
     * Opens the player at chapterId from any base activity, so it works from the main screen or
     * from a player already open. It then opens the episode list through the book menu and taps
     * the row bearing the locked chapter's name. It returns the player without waiting for what
     * the tap opens; callers wait for the page or purchase they expect.
     */
    public static Activity openPlayerAtLockedChapter(AppDriver driver, BaseActivity<?, ?> from, String bookId, long chapterId) {
        PlayerActivity player = PlayChapterTest.openPlayerFrom(driver, from, bookId, chapterId);
        // The name is read straight off the local database's record, so the chapter must already
        // be stored there once the player has opened.
        String locked = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId).chapterName;
        driver.pause();
        AppDriver.tap(player.findViewById(R.id.ivBookMenu));
        // The row is looked up afresh on each call because the episode list and its rows may not
        // exist yet; a null at any level means not ready, not a failure.
        Supplier<View> row = () -> EpisodeListTest.episodes(player) == null || EpisodeListTest.rows(EpisodeListTest.episodes(player)) == null
                ? null : AppDriver.viewWithText(EpisodeListTest.rows(EpisodeListTest.episodes(player)), locked);
        // Up to four seconds for the list to load and show the row; the assertion after it names
        // the chapter if it never did.
        driver.runUntil(() -> row.get() != null, Duration.ofSeconds(4));
        assertNotNull(locked + " not in the episode list", row.get());
        driver.pause();
        AppDriver.tap(row.get());
        return player;
    }

    /** Waits for the page the locked chapter opens over the player, and a second for its content. */
    public static Activity awaitPage(AppDriver driver, Class<? extends Activity> page) {
        // Waits up to fifteen seconds for an activity of the given class to be on top, then one
        // more second for its content. It returns whatever is on top then, and callers assert its
        // type themselves.
        driver.runUntil(() -> page.isInstance(driver.top()), Duration.ofSeconds(15));
        return driver.run(Duration.ofSeconds(1));
    }

    @Test
    public void withAutoPayOffTheUnlockPageSpendsCoinsOnTap() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // Auto-pay is switched off so the tap opens the unlock page rather than buying at
            // once.
            SpData.setAutoPaySwitch(false);
            // the locked chapter tapped on the book's detail page
            PlayChapterTest.tapChapter(driver, PlayChapterTest.openDetail(driver, "The Lighthouse Keeper"), "Storm Night");
            Activity top = awaitPage(driver, UnlockChapterActivity.class);
            System.out.println("unlock page: " + top + " " + AppDriver.texts(top) + " coins " + driver.server.getCoins());
            assertTrue(String.valueOf(top), top instanceof UnlockChapterActivity);
            // Still locked while the page shows, so the later unlock can only come from the
            // button.
            assertFalse(driver.server.isUnlocked("b1", 1003));
            // The chapter's 20-coin price has to be shown as its own text on the page.
            assertTrue(AppDriver.texts(top).contains("20"));
            AppDriver.screenshot(top, new File("target/unlock-page.png"));

            AppDriver.tap(top.findViewById(R.id.llUnlockBtn));
            Activity after = driver.run(Duration.ofSeconds(3));
            System.out.println("after unlock: " + after + " " + AppDriver.texts(after) + " coins " + driver.server.getCoins());
            assertTrue(driver.server.isUnlocked("b1", 1003));
            assertEquals(0, driver.server.getBonus());
            // Bonus is used up and 20 coins remain after the 20-coin purchase.
            assertEquals(20, driver.server.getCoins());
            // The page finishes itself once the chapter is bought, handing back to the player.
            assertTrue(top.isFinishing());
        }
    }

    /** A locked chapter reached by next in the player, which the balance can't pay for, opens its recharge page. */
    @Test
    public void aLockedChapterTheBalanceCantPayForOpensItsRechargePage() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // Five coins and no bonus fall short of chapter 1003's 20, which is what sends the
            // player to recharge.
            driver.server.setBalance(5, 0);
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.iv_player_next));
            // The first next goes to the unlocked 1002; waiting until it plays makes the second
            // next start from 1002 and land on 1003.
            driver.runUntil(() -> "1002".equals(PlayChapterTest.playing()), Duration.ofSeconds(5));
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.iv_player_next));
            // The recharge page, not the unlock page, is expected when the balance cannot pay.
            Activity top = awaitPage(driver, BatchRechargeActivity.class);
            AppDriver.screenshot(top, new File("target/recharge-page.png"));
            assertTrue(String.valueOf(top), top instanceof BatchRechargeActivity);
            assertFalse(driver.server.isUnlocked("b1", 1003));
        }
    }
}
