/*
 * Opens the store, scrolls to its "Popular Tags" column and taps that column's "more", then checks
 * the tag-groups page and one tag's book list. After each tap it polls with runUntil for two
 * things together: the fragment FragmentHelper reports as current, and a text from the server's
 * data on that page. A page therefore counts as loaded only once its content is drawn, not merely
 * once the fragment exists.
 */
package com.cynonor.goodfm.ui.tag;

import static com.cynonor.goodfm.ui.home.genres.GenresFragmentTest.currentPage;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.genres.GenresFragmentTest;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragmentTest;
import com.cynonor.goodfm.view.bookstore.StoreTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The store's tag column: its "more" opens the tags page with the server's tag groups; a tag there lists its books. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagGatherFragmentTest {

    @Test
    public void theTagsPageListsTheGroupsAndATagListsItsBooks() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            GenresFragmentTest.scrollStoreTo(driver, main, "Popular Tags");
            // shown() finds the view that holds the column's title text; if it is missing, the
            // assert message lists every text on screen to show where the scroll stopped.
            View column = StoreNativeFragmentTest.shown(main, "Popular Tags");
            assertNotNull(AppDriver.texts(main).toString(), column);
            // The matched view is the title text itself, so the loop climbs its parents to the
            // enclosing StoreTitleView. tv_more is then looked up inside this column's header
            // rather than as the first tv_more anywhere on the screen.
            while (!(column instanceof StoreTitleView)) {
                column = (View) column.getParent();
            }

            driver.pause();
            AppDriver.tap(column.findViewById(R.id.tv_more));
            // Waiting for "Sea" on the page, rather than only for the fragment type, makes the
            // asserts below run after the server's groups are drawn; the wait gives up after 5 s.
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof TagGatherFragment && currentPage() != null
                    && AppDriver.viewWithText(currentPage(), "Sea") != null, Duration.ofSeconds(5));
            // The null check keeps the printout from throwing when the wait ended with no current
            // page, so the assert below reports which fragment is current instead.
            System.out.println("tags: " + (currentPage() == null ? null : AppDriver.texts(currentPage())));
            assertTrue(String.valueOf(FragmentHelper.getInstance().getCurrentFragment()),
                    FragmentHelper.getInstance().getCurrentFragment() instanceof TagGatherFragment);
            View tags = currentPage();
            // Besides the awaited "Sea", these texts must all be present on the same page.
            assertNotNull(AppDriver.viewWithText(tags, "Mood"));
            assertNotNull(AppDriver.viewWithText(tags, "Setting"));
            assertNotNull(AppDriver.viewWithText(tags, "Cozy"));

            driver.pause();
            // Tapping the same "Sea" text that the wait above required opens that tag's book list.
            AppDriver.tap(AppDriver.viewWithText(tags, "Sea"));
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof TagSearchFragment && currentPage() != null
                    && AppDriver.viewWithText(currentPage(), "Dragons of the Salt Sea") != null, Duration.ofSeconds(5));
            System.out.println("tag books: " + (currentPage() == null ? null : AppDriver.texts(currentPage())));
            assertTrue(String.valueOf(FragmentHelper.getInstance().getCurrentFragment()),
                    FragmentHelper.getInstance().getCurrentFragment() instanceof TagSearchFragment);
            View books = currentPage();
            assertNotNull(AppDriver.viewWithText(books, "The Lighthouse Keeper"));
            assertNotNull(AppDriver.viewWithText(books, "Dragons of the Salt Sea"));
            // A known book that must be absent shows the list is filtered by the tag rather than
            // showing the whole catalogue.
            assertNull(AppDriver.viewWithText(books, "Murder at Gray Hall"));
        }
    }
}
