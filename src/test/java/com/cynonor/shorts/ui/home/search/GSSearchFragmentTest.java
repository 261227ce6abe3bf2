/*
 * Exercises the search page end to end through AppDriver. Each test starts the app, opens search
 * from the store tab's search bar, and then either types and taps or sets values directly on the
 * page's view model, before checking the views that follow. openSearch returns only after the page
 * shows "Contract" and a further 600 ms have passed. searchFor calls typeUntilSuggested and then
 * presses Search. Some tests write rows through DBUtils or set LiveData fields on
 * search.viewModel, so they rely on the page observing those values and redrawing from them.
 */
package com.cynonor.shorts.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.view.common.FlowLayout;
import com.cynonor.shorts.model.GSAssociativeInfo;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.cynonor.shorts.store.GSStoreNativeFragment;
import com.cynonor.shorts.store.ShortsHomeTestSupport;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search dramas, opened from the store tab's search bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSSearchFragmentTest {

    /**
     * The wait requires the page to be filled as well as attached. "Contract" shows on the page
     * before anything is typed, and it is the word aTrendingWordOpensItsDrama taps.
     */
    private static GSSearchFragment openSearch(AppDriver driver, MainActivity main) {
        GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
        AppDriver.tap(store.getView().findViewById(R.id.view_click));
        ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.fragment(main, GSSearchFragment.class) != null
                && ShortsHomeTestSupport.texts(ShortsHomeTestSupport.fragment(main, GSSearchFragment.class).getView()).contains("Contract"),
                Duration.ofSeconds(5));
        // a user's next tap comes later than the double-click window
        driver.run(Duration.ofMillis(600));
        return ShortsHomeTestSupport.fragment(main, GSSearchFragment.class);
    }

    // types the word and lets its suggestions come as a user waits, until the drama is among them
    private static View typeUntilSuggested(AppDriver driver, GSSearchFragment search, String word, String drama) {
        // setText notifies the field's text watchers, so the page reacts as it would to typing,
        // with no key events sent.
        EditText edit = search.getView().findViewById(R.id.search_edit);
        edit.setText(word);
        View suggestions = search.getView().findViewById(R.id.associative_recycler);
        // awaitSuggestions gets only the condition, and the helper relies on it to let time pass
        // until the drama is among the suggestions.
        driver.awaitSuggestions(() -> ShortsHomeTestSupport.texts(suggestions).contains(drama));
        return suggestions;
    }

    // types the word, lets its suggestions come, taps Search and waits until the drama is in the results
    private static View searchFor(AppDriver driver, GSSearchFragment search, String word, String drama) {
        typeUntilSuggested(driver, search, word, drama);
        AppDriver.tap(search.getView().findViewById(R.id.search));
        View results = search.getView().findViewById(R.id.searched_recycler);
        // The results list has to be visible as well as contain the drama, because before a search
        // it can exist while hidden.
        ShortsHomeTestSupport.until(driver, () -> results.getVisibility() == View.VISIBLE
                && ShortsHomeTestSupport.texts(results).contains(drama), Duration.ofSeconds(5));
        return results;
    }

    @Test
    public void typingSuggestsTheMatchingDramaWhichOpensInThePlayer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            EditText edit = search.getView().findViewById(R.id.search_edit);
            // "Heir" matches only one of the two dramas these tests use, which lets the asserts
            // below check that matching narrows the list.
            edit.setText("Heir");
            View suggestions = search.getView().findViewById(R.id.associative_recycler);
            ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.texts(suggestions).contains("The Return of the Heir"),
                    Duration.ofSeconds(5));
            List<String> texts = ShortsHomeTestSupport.texts(suggestions);
            System.out.println("suggest: " + texts);
            assertTrue(texts.toString(), texts.contains("The Return of the Heir"));
            // The other drama must be absent, so a list that showed every drama would fail.
            assertTrue(texts.toString(), !texts.contains("Midnight Contract"));
            // Spaces the tap on the suggestion from the earlier taps.
            driver.run(Duration.ofMillis(600));
            assertTrue(ShortsHomeTestSupport.tapText(suggestions, "The Return of the Heir"));
            // The player is awaited first by class and then by title, each with its own ten-second
            // limit, so a slow title is told apart from a player that never opened.
            ShortsHomeTestSupport.until(driver, () -> driver.top() instanceof GSVideoPlayerActivity, Duration.ofSeconds(10));
            assertTrue(String.valueOf(driver.top()), driver.top() instanceof GSVideoPlayerActivity);
            ShortsHomeTestSupport.until(driver, () -> AppDriver.texts(driver.top()).contains("The Return of the Heir"), Duration.ofSeconds(10));
            assertTrue(AppDriver.texts(driver.top()).toString(), AppDriver.texts(driver.top()).contains("The Return of the Heir"));
        }
    }

    @Test
    public void clearingTheFieldHidesTheSuggestions() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            View suggestions = typeUntilSuggested(driver, search, "Heir", "The Return of the Heir");
            // The suggestions must be visible before clearing, or the GONE check afterwards would
            // prove nothing.
            ShortsHomeTestSupport.until(driver, () -> suggestions.getVisibility() == View.VISIBLE, Duration.ofSeconds(5));
            // the clear button empties the field; history and trending come back, the suggestions go
            AppDriver.tap(search.getView().findViewById(R.id.search_clear));
            driver.run(Duration.ofMillis(600));
            // Together the two checks mean that emptying the field switches the page back to its
            // resting layout.
            assertEquals(View.VISIBLE, search.binding.historyTrendingLayout.getVisibility());
            assertEquals(View.GONE, suggestions.getVisibility());
        }
    }

    @Test
    public void aTrendingWordOpensItsDrama() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            // On the page as openSearch leaves it, "Contract" is the trending word, and tapping it
            // alone must open Midnight Contract in the player without any search.
            assertTrue(ShortsHomeTestSupport.tapText(search.getView(), "Contract"));
            ShortsHomeTestSupport.until(driver, () -> driver.top() instanceof GSVideoPlayerActivity
                    && AppDriver.texts(driver.top()).contains("Midnight Contract"), Duration.ofSeconds(10));
            assertTrue(String.valueOf(driver.top()), driver.top() instanceof GSVideoPlayerActivity);
            assertTrue(AppDriver.texts(driver.top()).toString(), AppDriver.texts(driver.top()).contains("Midnight Contract"));
        }
    }

    @Test
    public void theSearchButtonListsTheMatchingDramas() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            // Searching "Contract" must return Midnight Contract and not The Return of the Heir,
            // so results are filtered by the word rather than listing every drama.
            View results = searchFor(driver, search, "Contract", "Midnight Contract");
            List<String> texts = ShortsHomeTestSupport.texts(results);
            assertTrue(texts.toString(), texts.contains("Midnight Contract"));
            assertTrue(texts.toString(), !texts.contains("The Return of the Heir"));
        }
    }

    @Test
    public void deletingAHistoryWordLeavesTheOtherDramaWords() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            // one audio-book search and two drama searches were made before
            String[][] words = {{"dragons", "1"}, {"Heir", "5"}, {"Contract", "5"}};
            // Each row gets a distinct time, one millisecond apart in insertion order, so the
            // stored history has a defined order.
            for (int i = 0; i < words.length; i++) {
                Search s = new Search();
                s.searchKey = words[i][0];
                s.bookType = Integer.parseInt(words[i][1]);
                s.time = System.currentTimeMillis() + i;
                // Rows with bookType 5 are written by insertSearchKeyHistory and the rest by
                // insertSearchHistory, so "dragons" goes through a different method than "Heir"
                // and "Contract".
                if (s.bookType == 5) {
                    DBUtils.getSearchInstance().insertSearchKeyHistory(s);
                } else {
                    DBUtils.getSearchInstance().insertSearchHistory(s);
                }
            }
            // Gives the inserts a second of run time before the view model is touched.
            driver.run(Duration.ofSeconds(1));
            // Clearing searchHistory first makes the until below wait for the value produced after
            // the delete, not the one already loaded.
            search.viewModel.searchHistory.setValue(null);
            search.viewModel.deleteSearchHistory("Heir");
            ShortsHomeTestSupport.until(driver, () -> search.viewModel.searchHistory.getValue() != null, Duration.ofSeconds(5));
            List<String> keys = new ArrayList<>();
            for (Search s : search.viewModel.searchHistory.getValue()) {
                keys.add(s.searchKey);
            }
            // Trace: three rows are written, "dragons" not through insertSearchKeyHistory, and
            // "Heir" is deleted, so only "Contract" is expected. The list is compared through its
            // toString, "[Contract]".
            assertEquals("[Contract]", keys.toString());
        }
    }

    @Test
    public void aResultsNameHighlightsTheSearchedWord() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            View results = searchFor(driver, search, "Contract", "Midnight Contract");
            TextView name = AppDriver.viewWithText(results, "Midnight Contract");
            // The name must be a Spanned for its spans to be read, and the null check allows for
            // viewWithText finding nothing.
            assertTrue(String.valueOf(name), name != null && name.getText() instanceof Spanned);
            Spanned shown = (Spanned) name.getText();
            ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
            // Exactly one ForegroundColorSpan is allowed, and the text it covers, once trimmed,
            // must be "Contract". In "Midnight Contract" that is index 9 to 17. The trim also
            // accepts a span from 8 that takes in the space.
            assertTrue(spans.length == 1 && shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString().trim().equals("Contract"));
        }
    }

    @Test
    public void aSearchedWordShowsOnceInTheHistory() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            searchFor(driver, search, "Heir", "The Return of the Heir");
            driver.run(Duration.ofMillis(600));
            // Going back after the search is expected to bring back the history list, where the
            // searched word should now appear.
            AppDriver.tap(search.getView().findViewById(R.id.back));
            View history = search.getView().findViewById(R.id.history_layout);
            ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.texts(history).contains("Heir"), Duration.ofSeconds(5));
            // The extra second lets any later history refresh land before counting, so a word
            // added twice would be seen.
            driver.run(Duration.ofSeconds(1));
            List<String> texts = ShortsHomeTestSupport.texts(history);
            // Only exact matches are counted, so "Heir" inside a longer text does not count, and
            // the count must be 1.
            assertEquals(texts.toString(), 1, texts.stream().filter("Heir"::equals).count());
        }
    }

    @Test
    public void reloadedTrendingWordsShowOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            FlowLayout chips = search.binding.trendingView.binding.trendingFlow;
            // The number of chips after the page's first load of trending words.
            int shown = chips.getChildCount();
            // Loading again must replace the chips, not add to them. With, say, 4 chips shown, a
            // reload that appended would leave 8 and fail.
            search.viewModel.loadRecommends();
            driver.run(Duration.ofSeconds(2));
            assertEquals(shown, chips.getChildCount());
        }
    }

    @Test
    public void aSuggestionWithoutABookOpensNoEarlierDrama() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSSearchFragment search = openSearch(driver, main);
            View suggestions = typeUntilSuggested(driver, search, "Heir", "The Return of the Heir");
            // the next suggestion answer has one entry that names no book
            List<GSAssociativeInfo> next = new ArrayList<>();
            // Gson fills only bookName from this JSON, so every other field of GSAssociativeInfo
            // stays null or zero.
            next.add(new Gson().fromJson("{\"bookName\":\"Heir Stories\"}", GSAssociativeInfo.class));
            // setValue replaces the suggestions directly, without any network answer. It has to
            // run on the main thread, which is the thread Robolectric tests run on.
            search.viewModel.associativeInfos.setValue(next);
            ShortsHomeTestSupport.until(driver, () -> ShortsHomeTestSupport.texts(suggestions).contains("Heir Stories"), Duration.ofSeconds(5));
            driver.run(Duration.ofMillis(600));
            assertTrue(ShortsHomeTestSupport.tapText(suggestions, "Heir Stories"));
            // Two seconds leave time for a player to start, so the check below does not pass
            // merely because nothing has started yet.
            driver.run(Duration.ofSeconds(2));
            assertFalse(String.valueOf(driver.top()), driver.top() instanceof GSVideoPlayerActivity);
        }
    }
}
