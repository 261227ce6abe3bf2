/*
 * Drives the whole app under Robolectric through AppDriver to check the My List page and the
 * Watched tab beside it. Each test starts the app, reaches the page through the store tab's My
 * List icon, acts through taps and timed waits, and then checks both the screen and the server
 * that AppDriver holds, through its shelf and history sets. Waits go through
 * ShortsHomeTestSupport.until with a condition and a time limit, and fixed driver.run pauses space
 * taps apart. openMyList is the shared entry and returns only once the shelf page lists the
 * starter drama.
 */
package com.cynonor.shorts.ui.home.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.shorts.store.GSStoreNativeFragment;
import com.cynonor.shorts.store.ShortsHomeTestSupport;
import com.cynonor.shorts.ui.home.shelf.GSShelfGridView;
import com.cynonor.shorts.ui.home.shelf.GSShelfPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** My List (followed dramas) and the watch history beside it, opened from the store tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSMyListContainerFragmentTest {

    /** Starts the app and opens My List from the store tab's icon, once it lists the starter drama. */
    private static MainActivity openMyList(AppDriver driver) {
        // The store fragment and its view must be present once startApp returns, because both are
        // dereferenced without a check.
        MainActivity main = ShortsHomeTestSupport.startApp(driver);
        GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
        AppDriver.tap(store.getView().findViewById(R.id.iv_my_list));
        // The null check comes first so the && short-circuits and texts() is never called on a
        // missing fragment's view. The result of until is not checked here, so a timeout only
        // shows up later as a failed assertion in the caller.
        ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.fragment(main, GSShelfPageFragment.class) != null
                && ShortsHomeTestSupport.texts(ShortsHomeTestSupport.fragment(main, GSShelfPageFragment.class).getView()).contains("Midnight Contract"),
                Duration.ofSeconds(5));
        return main;
    }

    @Test
    public void myListShowsTheStarterDrama() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openMyList(driver);
            GSShelfPageFragment shelf = ShortsHomeTestSupport.fragment(main, GSShelfPageFragment.class);
            GSMLHistoryFragment history = ShortsHomeTestSupport.fragment(main, GSMLHistoryFragment.class);
            List<String> texts = ShortsHomeTestSupport.texts(shelf.getView());
            // Prints the shelf texts and the server's shelf set together, so a failure shows
            // whether the screen, the server or both lack the drama.
            System.out.println("mylist: " + texts + " server " + driver.server.getShortsShelf());
            // the starter drama put on the shelf at first install was synced to the server
            assertTrue(driver.server.getShortsShelf().toString(), driver.server.getShortsShelf().contains("s1"));
            // The history fragment may not exist yet, so it is printed only when found and is
            // never asserted on.
            System.out.println("history: " + (history == null ? null : ShortsHomeTestSupport.texts(history.getView())));
            assertTrue(texts.toString(), texts.contains("Midnight Contract"));
        }
    }

    @Test
    public void tappingTheDramaOnMyListOpensIt() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openMyList(driver);
            // Spaces the tap on the drama from the tap that opened My List, as openSearch does in
            // the search tests.
            driver.run(Duration.ofMillis(600));
            // The assert requires tapText to report that a view with that title was tapped, so a
            // missing cell fails here and not in the ten-second wait.
            assertTrue(ShortsHomeTestSupport.tapText(ShortsHomeTestSupport.fragment(main, GSShelfPageFragment.class).getView(), "Midnight Contract"));
            // The player counts as open only when it is the top activity and already shows the
            // drama's title. The check is repeated as an assertion because the result of until is
            // not used.
            ShortsHomeTestSupport.until(driver, () -> driver.top() instanceof com.cynonor.shorts.player.GSVideoPlayerActivity
                    && AppDriver.texts(driver.top()).contains("Midnight Contract"), Duration.ofSeconds(10));
            assertTrue(String.valueOf(driver.top()), driver.top() instanceof com.cynonor.shorts.player.GSVideoPlayerActivity
                    && AppDriver.texts(driver.top()).contains("Midnight Contract"));
        }
    }

    @Test
    public void deletingTheDramaFromMyListRemovesItOnTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openMyList(driver);
            // The list can show the drama before the shelf reaches the server, so the test first
            // waits for "s1" there; without this, the later check that it is gone could pass
            // without any deletion.
            ShortsHomeTestSupport.until(driver, () -> driver.server.getShortsShelf().contains("s1"), Duration.ofSeconds(5));
            assertTrue(driver.server.getShortsShelf().toString(), driver.server.getShortsShelf().contains("s1"));
            // The edit button lives in the container's view, while the drama cells and the delete
            // button live in the shelf page's view, so both fragments are kept.
            GSMyListContainerFragment container = ShortsHomeTestSupport.fragment(main, GSMyListContainerFragment.class);
            GSShelfPageFragment shelf = ShortsHomeTestSupport.fragment(main, GSShelfPageFragment.class);
            // edit, pick the drama, delete, confirm
            driver.run(Duration.ofMillis(600));
            // Each tap is followed by 600 ms of run time before the next one. reRight is expected
            // to put the shelf into a picking mode, so the later tap on the title selects the
            // drama instead of opening it.
            AppDriver.tap(container.getView().findViewById(R.id.reRight));
            driver.run(Duration.ofMillis(600));
            assertTrue(ShortsHomeTestSupport.tapText(shelf.getView(), "Midnight Contract"));
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(shelf.getView().findViewById(R.id.reDelete));
            driver.run(Duration.ofMillis(600));
            // getLatestDialog returns the dialog shown most recently in this run. The test expects
            // that to be the confirmation, and a null here would end the test with a
            // NullPointerException.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("dialog: " + ShortsHomeTestSupport.texts(dialog.getWindow().getDecorView()));
            assertTrue(ShortsHomeTestSupport.tapText(dialog.getWindow().getDecorView(), "Delete"));
            // Passes only once the server's shelf no longer holds "s1", so the deletion has to
            // reach the server within five seconds, not just leave the screen.
            ShortsHomeTestSupport.until(driver, () -> !driver.server.getShortsShelf().contains("s1"), Duration.ofSeconds(5));
            assertTrue(driver.server.getShortsShelf().toString(), !driver.server.getShortsShelf().contains("s1"));
        }
    }

    @Test
    public void aWatchedDramaIsListedUnderWatchedAndOfferedToContinue() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
            // Checked before anything is watched, so the bar seen later comes from this test's
            // viewing and not from start-up.
            assertTrue(!AppDriver.texts(main).contains("Continue watching"));
            assertTrue(ShortsHomeTestSupport.tapText(store.getView(), "The Return of the Heir"));
            ShortsHomeTestSupport.until(driver, () -> driver.top() instanceof com.cynonor.shorts.player.GSVideoPlayerActivity
                    && AppDriver.texts(driver.top()).contains("The Return of the Heir"), Duration.ofSeconds(10));
            // Waiting until the server's history records "s2" makes sure the viewing was reported
            // before the player is left, so the home bar and the Watched tab have something to
            // show.
            ShortsHomeTestSupport.until(driver, () -> driver.server.getHistory().contains("s2"), Duration.ofSeconds(10));
            // back leaves the unlock panel first, then the player
            for (int i = 0; i < 4 && driver.top() != main; i++) {
                // At most four backs are sent, and the loop stops as soon as MainActivity is on
                // top, so it cannot go past the home screen. The until below covers a last back
                // that needs time to finish.
                driver.back(Duration.ofMillis(600));
            }
            ShortsHomeTestSupport.until(driver, () -> driver.top() == main, Duration.ofSeconds(5));
            assertTrue(String.valueOf(driver.top()), driver.top() == main);
            // the continue-watching bar offers the drama watched
            ShortsHomeTestSupport.until(driver, () -> AppDriver.texts(main).contains("Continue watching"), Duration.ofSeconds(5));
            // Both the bar's label and the title are required, because the title alone is already
            // on the store page, where the test tapped it.
            List<String> home = AppDriver.texts(main);
            assertTrue(home.toString(), home.contains("Continue watching") && home.contains("The Return of the Heir"));
            // The store fragment found before playback is reused, so its view has to still be
            // attached after returning from the player.
            AppDriver.tap(store.getView().findViewById(R.id.iv_my_list));
            ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.fragment(main, GSMyListContainerFragment.class) != null, Duration.ofSeconds(5));
            driver.run(Duration.ofMillis(600));
            GSMyListContainerFragment container = ShortsHomeTestSupport.fragment(main, GSMyListContainerFragment.class);
            // the "Watched" tab
            com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout tabs = container.getView().findViewById(R.id.mExpenseTitleLayout);
            // The tab is reached through the tab layout's binding and tapped directly instead of
            // by its text.
            AppDriver.tap(tabs.binding.viewShorts);
            // drawFrame comes first so every poll draws a frame before the history fragment is
            // checked. Because it always returns true, it never decides the result by itself.
            ShortsHomeTestSupport.until(driver, () -> drawFrame(main) && ShortsHomeTestSupport.fragment(main, GSMLHistoryFragment.class) != null
                    && ShortsHomeTestSupport.texts(ShortsHomeTestSupport.fragment(main, GSMLHistoryFragment.class).getView()).contains("The Return of the Heir"),
                    Duration.ofSeconds(5));
            GSMLHistoryFragment history = ShortsHomeTestSupport.fragment(main, GSMLHistoryFragment.class);
            // history is checked for null again because the result of until is ignored, so after a
            // timeout the fragment may still be absent.
            List<String> texts = history == null ? null : ShortsHomeTestSupport.texts(history.getView());
            assertTrue(String.valueOf(texts), texts != null && texts.contains("The Return of the Heir"));
            // Saves the final screen under target/ for inspection and asserts nothing.
            AppDriver.screenshot(main, new java.io.File("target/mylist-watched.png"));
        }
    }

    /** A shelf grid cell bound again, out of edit mode, for a drama with no progress shows no progress row. */
    @Test
    public void aGridCellReboundForADramaWithNoProgressShowsNoProgress() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openMyList(driver);
            // A standalone cell built on the running activity, outside any list, so bind can be
            // called on it directly.
            GSShelfGridView cell = new GSShelfGridView(main);
            Book watched = new Book();
            watched.bookName = "Midnight Contract";
            // The first bind passes 40 where the second passes 0, so the cell first shows a drama
            // with progress and is then reused, as a recycled grid cell would be.
            cell.bind(watched, 40, 0, false);
            Book unwatched = new Book();
            unwatched.bookName = "The Return of the Heir";
            cell.bind(unwatched, 0, 1, false);
            // A progress row left visible from the first bind would fail this check.
            assertEquals(android.view.View.GONE, cell.binding.llProgressLayout.getVisibility());
        }
    }

    /**
     * Draws the screen as the system draws a frame; the tab's page slides in over the frames (Robolectric draws none by
     * itself). Always true.
     */
    private static boolean drawFrame(android.app.Activity activity) {
        // The decor view is the root of the whole window, so drawing it covers every page on
        // screen.
        android.view.View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // window must already be laid out with a non-zero size. ARGB_8888 takes four bytes per
        // pixel.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(frame));
        // The bitmap is needed only for the draw call, so its pixels are freed at once instead of
        // piling up over many polls.
        frame.recycle();
        return true;
    }
}
