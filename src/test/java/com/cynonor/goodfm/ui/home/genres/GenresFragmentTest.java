/*
 * Walks from the store to a genre page and then to a book's detail. openStore starts the app.
 * scrollStoreTo switches to the store's second navigation tab and scrolls the column list until
 * the wanted column is drawn. Tapping Mystery must open a GenresFragment listing its book and not
 * a book from another genre. Tapping that book must open a BookDetailFragment showing its intro.
 * Pages over the tabs are read through FragmentHelper's current fragment with currentPage, and
 * both helpers are public for reuse.
 */
package com.cynonor.goodfm.ui.home.genres;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The store's genre column: a genre opens its page with the genre's books, and a book there opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenresFragmentTest {

    /** The store page holding the column titled so, opened by its navigation tab as a user would. */
    public static void scrollStoreTo(AppDriver driver, MainActivity main, String column) {
        // the genre and tag columns are on the store's second navigation tab
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(com.cynonor.goodfm.R.id.tabLayout);
        // getTabAt(1) needs at least two tabs. The wait ends once the Browse Genres title is
        // drawn, or after 5 s.
        AppDriver.tap(tabs.getTabAt(1).view);
        driver.runUntil(() -> StoreNativeFragmentTest.shown(main, "Browse Genres") != null, Duration.ofSeconds(5));
        // its column list, scrolled (as a user's swipe) until the column is on screen
        RecyclerView list = StoreNativeFragmentTest.columnList(StoreNativeFragmentTest.shown(main, "Browse Genres"));
        // Scrolls one position at a time and stops as soon as the column's title is drawn. If it
        // never appears, the loop just ends and the caller's assertion reports it.
        for (int i = 0; i < list.getAdapter().getItemCount() && StoreNativeFragmentTest.shown(main, column) == null; i++) {
            list.scrollToPosition(i);
            driver.run(Duration.ofMillis(300));
        }
    }

    /** The page on top of the main screen's tabs, or null. */
    public static View currentPage() {
        // Returns null when no page is over the tabs, and also when the current fragment has no
        // view yet.
        return FragmentHelper.getInstance().getCurrentFragment() == null ? null
                : FragmentHelper.getInstance().getCurrentFragment().getView();
    }

    @Test
    public void aGenreFromTheStoreListsItsBooksAndABookOpensItsDetail() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            scrollStoreTo(driver, main, "Browse Genres");
            View genre = StoreNativeFragmentTest.shown(main, "Mystery");
            assertNotNull(AppDriver.texts(main).toString(), genre);

            // A pause before each tap, because, as openStore notes, the app drops a page opened
            // within a second of the last one.
            driver.pause();
            AppDriver.tap(genre);
            // The page type, its view and the first Mystery book are all required together, so the
            // genre's books have loaded and not just the page.
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof GenresFragment && currentPage() != null
                    && AppDriver.viewWithText(currentPage(), "Murder at Gray Hall") != null, Duration.ofSeconds(5));
            System.out.println("genre: " + (currentPage() == null ? null : AppDriver.texts(currentPage())));
            assertTrue(String.valueOf(FragmentHelper.getInstance().getCurrentFragment()),
                    FragmentHelper.getInstance().getCurrentFragment() instanceof GenresFragment);
            View page = currentPage();
            assertNotNull(AppDriver.viewWithText(page, "Mystery"));
            View book = AppDriver.viewWithText(page, "Murder at Gray Hall");
            assertNotNull(AppDriver.texts(page).toString(), book);
            // A book from another genre must be missing, which shows the list is filtered by
            // genre.
            assertNull(AppDriver.viewWithText(page, "The Lighthouse Keeper"));

            driver.pause();
            AppDriver.tap(book);
            String intro = "A detective is called to a house where every clock has stopped.";
            // Waiting for the intro text makes sure the book's details have loaded, not only the
            // fragment.
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment
                    && currentPage() != null && AppDriver.viewWithText(currentPage(), intro) != null, Duration.ofSeconds(5));
            assertTrue(String.valueOf(FragmentHelper.getInstance().getCurrentFragment()),
                    FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment);
            assertNotNull(AppDriver.texts(currentPage()).toString(), AppDriver.viewWithText(currentPage(), intro));
        }
    }
}
