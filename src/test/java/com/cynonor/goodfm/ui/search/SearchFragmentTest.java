/*
 * Tests search inside the store tab's search fragment. openSearch taps the store's search entry
 * and returns the SearchFragment that FragmentHelper reports as current; history reads the stored
 * search keys from the database; texts and collect gather the trimmed, non-blank texts of visible
 * views. Each test types into the search field, waits for suggestions, taps the search button and
 * checks result views, the no-results message, the result adapter's count or the stored history.
 * The history tests go back from the results to show the history view, then tap its delete-all
 * icon or a key chip.
 */
package com.cynonor.goodfm.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.HomeStoreFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Searching audio books from the store's search entry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchFragmentTest {

    /** The store tab, then a tap on its search entry. */
    static SearchFragment openSearch(AppDriver driver, MainActivity main) {
        // The store fragment is taken from the main activity's tab fragments at TAB_STORE; the
        // cast fails if a fragment of another type sits there.
        HomeStoreFragment store = (HomeStoreFragment) main.tabFragments.get(MainActivity.TAB_STORE);
        AppDriver.tap(store.binding.topView.findViewById(com.cynonor.goodfm.R.id.ll_search));
        driver.run(Duration.ofSeconds(2));
        // Checks the current fragment's type so the cast on the next line cannot fail silently.
        assertTrue(FragmentHelper.getInstance().getCurrentFragment() instanceof SearchFragment);
        return (SearchFragment) FragmentHelper.getInstance().getCurrentFragment();
    }

    /**
     * Keys come in the order getSearchHistory returns them; the tests expect the key just searched
     * at index 0.
     */
    static List<String> history() {
        List<String> keys = new ArrayList<>();
        for (Search s : DBUtils.getSearchInstance().getSearchHistory()) {
            keys.add(s.searchKey);
        }
        return keys;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Walks the view tree depth-first, adding texts in layout order.
     */
    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view is skipped along with all its children, so text in hidden
        // panels is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) view).getText();
            // Blank texts are dropped and the rest trimmed, so "  Dragons " is added as "Dragons".
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    @Test
    public void aKeywordFindsItsBooksAndGoesIntoTheHistory() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            SearchFragment search = openSearch(driver, main);
            System.out.println("search open: " + texts(search.getView()));
            AppDriver.screenshot(main, new java.io.File("target/search-recommend.png"));
            assertTrue(AppDriver.texts(search.binding.bookRecommend).toString(), AppDriver.texts(search.binding.bookRecommend).contains("Recommended"));
            // The trending list must hold "Dragons" as a whole text, not just within a longer one.
            assertTrue(texts(search.binding.trendingView).toString(), texts(search.binding.trendingView).contains("Dragons"));

            search.binding.searchEdit.setText("dragons");
            // Suggestions for "dragons" include the matching book title; only after they appear is
            // the search button tapped.
            driver.awaitSuggestions(() -> texts(search.binding.associativeRecycler).toString().contains("Dragons of the Salt Sea"));
            AppDriver.tap(search.binding.tvSearch);
            driver.runUntil(() -> texts(search.binding.searchResult).contains("Dragons of the Salt Sea"), Duration.ofSeconds(4));
            System.out.println("results: " + texts(search.getView()));
            assertTrue(texts(search.binding.searchResult).contains("Dragons of the Salt Sea"));
            // The key is stored as typed, in lower case.
            assertEquals("dragons", history().get(0));
        }
    }

    @Test
    public void aSearchWithNoHitsShowsNoResultsInsteadOfTheLastOnes() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            SearchFragment search = openSearch(driver, main);
            search.binding.searchEdit.setText("dragons");
            driver.awaitSuggestions(() -> texts(search.binding.associativeRecycler).toString().contains("Dragons of the Salt Sea"));
            AppDriver.tap(search.binding.tvSearch);
            driver.runUntil(() -> AppDriver.texts(search.getView()).contains("Dragons of the Salt Sea"), Duration.ofSeconds(4));
            AppDriver.screenshot(main, new java.io.File("target/search.png"));
            assertTrue(AppDriver.texts(search.getView()).toString(), AppDriver.texts(search.getView()).contains("Dragons of the Salt Sea"));

            // The second search replaces the first in the same field, so the old results are still
            // on screen when it starts.
            search.binding.searchEdit.setText("zzzz");
            // no book matches: no suggestions to show
            driver.pause();
            AppDriver.tap(search.binding.tvSearch);
            driver.runUntil(() -> AppDriver.texts(search.getView()).contains("No results found"), Duration.ofSeconds(4));
            List<String> screen = AppDriver.texts(search.getView());
            System.out.println("no hits: " + screen);
            // The message must be present and the previous hit gone, so leftover results fail the
            // test.
            assertTrue(screen.toString(), screen.contains("No results found") && !screen.contains("Dragons of the Salt Sea"));
        }
    }

    @Test
    public void typingSuggestsBooks() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            SearchFragment search = openSearch(driver, main);
            search.binding.searchEdit.setText("Murder");
            driver.runUntil(() -> texts(search.binding.associativeRecycler).toString().contains("Murder at Gray Hall"), Duration.ofSeconds(4));
            System.out.println("suggest: " + texts(search.getView()));
            assertTrue(texts(search.binding.associativeRecycler).toString().contains("Murder at Gray Hall"));
        }
    }

    @Test
    public void anEmptyKeywordSearchesNothing() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            SearchFragment search = openSearch(driver, main);
            List<String> before = history();
            search.binding.searchEdit.setText("   ");
            // blank text asks for no suggestions
            driver.pause();
            AppDriver.tap(search.binding.tvSearch);
            driver.run(Duration.ofSeconds(2));
            // A keyword of only spaces adds nothing to the history read before it and leaves the
            // result adapter empty.
            assertEquals(before, history());
            assertEquals(0, search.resultAdapter.getItemCount());
        }
    }

    @Test
    public void backFromResultsShowsTheHistoryWhichClearsAtOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            SearchFragment search = openSearch(driver, main);
            search.binding.searchEdit.setText("sea");
            driver.awaitSuggestions(() -> texts(search.binding.associativeRecycler).toString().contains("The Lighthouse Keeper"));
            AppDriver.tap(search.binding.tvSearch);
            driver.run(Duration.ofSeconds(2));
            AppDriver.tap(search.binding.imgBack);
            driver.run(Duration.ofSeconds(1));
            // Going back from the results shows the history view with the key just searched.
            assertTrue(texts(search.binding.historyView).contains("sea"));

            AppDriver.tap(search.binding.historyView.findViewById(com.cynonor.goodfm.R.id.img_delete_all));
            driver.run(Duration.ofSeconds(1));
            System.out.println("after clear: " + history());
            assertTrue(history().isEmpty());
            // Clearing also hides the history view as GONE, not just its chips.
            assertEquals(View.GONE, search.binding.historyView.getVisibility());
        }
    }

    @Test
    public void aLongHistoryKeySearchesTheWholeKeyAgain() throws Exception {
        // The key has 53 characters, more than the 40 a history chip shows.
        String key = "the lighthouse keeper and the dragons of the salt sea";
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            SearchFragment search = openSearch(driver, main);
            search.binding.searchEdit.setText(key);
            driver.pause();
            AppDriver.tap(search.binding.tvSearch);
            driver.run(Duration.ofSeconds(2));
            AppDriver.tap(search.binding.imgBack);
            driver.run(Duration.ofSeconds(1));
            assertEquals(key, history().get(0));

            // the chip shows the key cut to 40 characters; a tap searches the whole key
            AppDriver.tap(search.binding.historyView.findViewById(com.cynonor.goodfm.R.id.textview_content));
            driver.run(Duration.ofSeconds(2));
            System.out.println("history: " + history());
            assertEquals(key, search.binding.searchEdit.getText().toString());
            // After the chip tap the history still holds the full 53-character key at index 0, not
            // a cut copy.
            assertEquals(key, history().get(0));
        }
    }
}
