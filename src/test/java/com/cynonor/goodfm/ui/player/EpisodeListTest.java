/*
 * Robolectric tests of the player's episode list: each test opens the player on a book's first
 * chapter through PlayChapterTest, then drives the list. One test taps the book menu, waits for
 * the dialog and its rows, and taps a chapter row to check that playback switches and the dialog
 * closes. The other builds the episode pager with a single page to check that the page is
 * attached. The helpers episodes and rows find the dialog and its row list and return null while
 * they do not exist yet, so they can be polled in wait conditions.
 */
package com.cynonor.goodfm.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.player.BookEpisodesPageAdapter;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.dialog.DialogBookEpisodes;
import com.cynonor.goodfm.ui.player.fragment.BookMarkListFragment;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The player's episode list, opened over the book's detail page: it lists the book's chapters, and a picked one plays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EpisodeListTest {

    @Test
    public void pickedEpisodePlays() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            driver.pause();
            AppDriver.tap(player.findViewById(R.id.ivBookMenu));
            // Each null check comes before the next call, so polling before the dialog or its list
            // exists yields false instead of an exception; the wait ends once at least one row is
            // bound.
            driver.runUntil(() -> episodes(player) != null && rows(episodes(player)) != null
                    && rows(episodes(player)).getChildCount() > 0, Duration.ofSeconds(4));
            DialogBookEpisodes dialog = episodes(player);
            assertNotNull("the episode list opens", dialog);
            View root = dialog.getDialog().getWindow().getDecorView();
            PlayChapterTest.screenshot(root, "episode-list");
            assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).contains("A Second Voice"));

            driver.pause();
            // The matched text is nested inside the row, so the loop climbs parents until it
            // reaches the list's direct child, and the tap goes to the row itself.
            View row = (View) AppDriver.viewWithText(root, "A Second Voice").getParent();
            while (row.getParent() != rows(dialog)) {
                row = (View) row.getParent();
            }
            AppDriver.tap(row);
            driver.runUntil(() -> PlayerManager.getInstance().getCurrentChapterId() == 1002L
                    && PlayerManager.getInstance().isPlaying(), Duration.ofSeconds(4));
            assertEquals(1002L, PlayerManager.getInstance().getCurrentChapterId());
            assertTrue(PlayChapterTest.service().isPlaying());
            // Once dismissed the dialog may be gone or only hidden, so either state counts as
            // closed.
            assertTrue("the list closes", dialog.getDialog() == null || !dialog.getDialog().isShowing());
            assertTrue(AppDriver.texts(player).contains("A Second Voice"));
        }
    }

    /** The episode pages' pager, over the player, adds its page to the fragment manager it is given and shows it. */
    @Test
    public void episodePagerShowsItsPage() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            PlayerActivity player = PlayChapterTest.openPlayer(driver, "The Lighthouse Keeper", "The First Letter");
            BookEpisodesPageAdapter pages = new BookEpisodesPageAdapter(player.getSupportFragmentManager()) { };
            // A single page, so index 0 is the page under test.
            pages.fragments = List.of(new BookMarkListFragment());
            ViewPager pager = AppDriver.showPager(player, pages);
            driver.run(Duration.ofSeconds(1));
            assertTrue(pages.fragments.get(0).isAdded());
            // The page's view having the pager as its parent shows the adapter placed it in the
            // pager.
            assertEquals(pager, pages.fragments.get(0).getView().getParent());
        }
    }

    /**
     * The dialog is a child of one of the activity's fragments, so each fragment's child manager
     * is searched by tag; the first match wins, and null means the list is not open.
     */
    public static DialogBookEpisodes episodes(PlayerActivity player) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag("DialogBookEpisodes");
            if (d instanceof DialogBookEpisodes) {
                return (DialogBookEpisodes) d;
            }
        }
        return null;
    }

    public static RecyclerView rows(DialogBookEpisodes dialog) {
        // Null until the dialog has been created, which lets rows be polled right after the tap.
        return dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.rc_play_list);
    }
}
