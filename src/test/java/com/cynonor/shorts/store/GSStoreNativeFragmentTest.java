/*
 * Robolectric tests that start the app through the shared start-up helper, which waits until the
 * store tab shows "Trending Dramas", then read the texts under the store fragment's view. The
 * first test checks section titles, a drama title and the hot word. The second hosts a new store
 * fragment in a StorePageAdapter. The third scrolls the column list to its end and checks each
 * column's first drama by its style.
 */
package com.cynonor.shorts.store;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragmentTest;
import com.cynonor.shorts.store.adapter.StorePageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The short-drama store tab (tab 0 of the main screen) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSStoreNativeFragmentTest {

    @Test
    public void firstStartShowsTheStoreSectionsAndHotWords() throws Exception {
        // Try-with-resources closes the driver even when an assertion throws.
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
            List<String> texts = ShortsHomeTestSupport.texts(store.getView());
            System.out.println("store: " + texts);
            // The message is the whole text list, so a failure shows what the tab did show.
            assertTrue(texts.toString(), texts.contains("Trending Dramas"));
            assertTrue(texts.toString(), texts.contains("Just Added"));
            assertTrue(texts.toString(), texts.contains("Midnight Contract"));
            // the hot words banner in the search bar
            assertTrue(texts.toString(), texts.contains("Contract"));
            // The path is relative to the working directory.
            AppDriver.screenshot(main, new java.io.File("target/store.png"));
        }
    }

    /** The store's pager adds its page to the fragment manager it is given, and the page shows the store. */
    @Test
    public void storePagerShowsItsPage() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            // The empty braces make an anonymous subclass of the adapter, and its fragments list
            // is set before the pager is shown.
            StorePageAdapter pages = new StorePageAdapter(main.getSupportFragmentManager()) { };
            pages.fragments = List.of(new GSStoreNativeFragment());
            AppDriver.showPager(main, pages);
            // The test polls for up to ten seconds; until returns false on timeout, so assertTrue
            // then fails.
            assertTrue(ShortsHomeTestSupport.until(driver, () -> pages.fragments.get(0).getView() != null
                    && ShortsHomeTestSupport.texts(pages.fragments.get(0).getView()).contains("Trending Dramas"), Duration.ofSeconds(10)));
        }
    }

    /** A home with a column of every style (the data's): each column's first drama readable (StoreNativeFragmentTest.checkColumns). */
    @Test
    public void everyStyleOfColumnShowsItsFirstDramaReadably() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            RecyclerView list = StoreNativeFragmentTest.columnList(StoreNativeFragmentTest.shown(main, "Trending Dramas"));
            StoreNativeFragmentTest.scrollToEnd(driver, list);
            GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
            int headers = store.headerAdapter.getHeaderCount();
            // The style lookup maps an adapter position to a section. Positions before the
            // headers, past the end of sections, or on a null section give null; otherwise it
            // reads sections.get(i - headers). With 2 headers, position 5 reads section 3. The
            // last lambda always returns null.
            List<String> faults = StoreNativeFragmentTest.checkColumns(driver, main, list, "shortsSections", "drama",
                    i -> i < headers || i - headers >= store.storeAdapter.sections.size() || store.storeAdapter.sections.get(i - headers) == null
                            ? null : store.storeAdapter.sections.get(i - headers).getStyle(), (style, column) -> null);
            System.out.println("columns: " + String.join("\n", faults));
            // The test passes only when checkColumns reports no faults; otherwise the message
            // gives the count and each fault.
            assertTrue(faults.size() + " of the columns fail:\n" + String.join("\n", faults), faults.isEmpty());
        }
    }
}
