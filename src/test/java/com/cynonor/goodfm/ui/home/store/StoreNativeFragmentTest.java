package com.cynonor.goodfm.ui.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.StoreAdapter;
import com.cynonor.goodfm.databinding.ViewCountDownTimeFreeBookBinding;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.BookInLibraryState;
import com.cynonor.goodfm.model.BookStoreModel;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.home.HomeStoreFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.bookstore.BookCoverGalleryItemView;
import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.bookstore.component.BookCoverGalleryComponent;
import com.cynonor.goodfm.view.bookstore.component.BookFreeComponent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.IntFunction;

/** The audio store tab of the main screen: its columns from the server, a book tap, a column's "see more" list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreNativeFragmentTest {

    /** A start once the install has its user id (the second one), then a tap on the store tab. */
    public static MainActivity openStore(AppDriver driver) {
        driver.launch(SplashActivity.class);
        // the first start leaves its splash for the main screen before the app ends
        Activity first = driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(15));
        driver.controllerOf(first).pause().stop().destroy();
        driver.launch(SplashActivity.class);
        MainActivity main = (MainActivity) driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(15));
        AppDriver.tap(main.binding.store);
        driver.runUntil(() -> shown(main, "Popular Now") != null, Duration.ofSeconds(5));
        // a moment on the store before the next tap, as the app drops a page opened within a second of the last one
        driver.pause();
        return main;
    }

    public static View shown(Activity activity, String text) {
        return AppDriver.viewWithText(activity.getWindow().getDecorView(), text);
    }

    /** The home's list of columns that holds the view (a column's title). */
    public static RecyclerView columnList(View view) {
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** A finger's swipe up the view, from below its centre to above it, sent to the root of its window. */
    static void swipeUp(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, from = at[1] + view.getHeight() * 0.8f, to = at[1] + view.getHeight() * 0.2f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + step * 20L, action, x, from + (to - from) * step / 10f, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Swipes the home's list up from its last column until a swipe at its end brings no further page. */
    public static void scrollToEnd(AppDriver driver, RecyclerView list) {
        for (int round = 0, atEnd = -1; round < 10; round++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            driver.run(Duration.ofMillis(500));
            if (!list.canScrollVertically(1) && list.getAdapter().getItemCount() == atEnd) {
                return;
            }
            atEnd = list.canScrollVertically(1) ? -1 : list.getAdapter().getItemCount();
            swipeUp(list);
            driver.run(Duration.ofSeconds(2));
        }
    }

    /**
     * Brings each column of the home's list (the data's sections under key) to the list's top, saves it as
     * target/prefix-style.png and checks its first item as a user sees it: the first name of the data it shows, inside
     * the window, and the item's cover (the most shown image about that name) inside the window (so no taller than it), at
     * least 40dp a side and not under the name; plus what more finds of a column. Returns the faults, all columns' at once.
     */
    public static List<String> checkColumns(AppDriver driver, Activity activity, RecyclerView list, String key, String prefix,
                                            IntFunction<String> styleAt, BiFunction<String, View, String> more) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/standin-data.json"))).getAsJsonObject();
        Set<String> names = new HashSet<>();
        for (String[] where : new String[][] {{"books", "bookName"}, {"shorts", "bookName"}, {"genres", "name"}, {"tagGroups", "name"}}) {
            names(data.get(where[0]), where[1], names);
        }
        for (String home : new String[] {"sections", "shortsSections"}) {
            for (JsonElement section : data.getAsJsonArray(home)) {
                names(section.getAsJsonObject().get("items"), "name", names);
                names(section.getAsJsonObject().get("items"), "descTxt", names);
            }
        }
        View root = activity.getWindow().getDecorView();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        int least = Math.round(40 * root.getResources().getDisplayMetrics().density);
        List<String> faults = new ArrayList<>();
        int columns = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String style = styleAt.apply(i);
            if (style == null) {
                continue;
            }
            columns++;
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            driver.run(Duration.ofSeconds(1));
            View column = list.getLayoutManager().findViewByPosition(i);
            AppDriver.screenshot(activity, new File("target/" + prefix + "-" + style + ".png"));
            // a tag column's slots are words with no image, a drama banner's pages a cover with no name
            boolean words = style.equals("TAG_MODULE"), art = (prefix + "-" + style).equals("drama-SLIDE_BANNER");
            TextView name = art ? null : firstName(column, names);
            ImageView cover = art ? cover(column, column, least) : name == null ? null : cover(name, column, least);
            List<String> wrong = new ArrayList<>();
            Rect n = name == null ? null : rect(name), c = cover == null ? null : rect(cover);
            if (!art && (name == null || !window.contains(n))) {
                wrong.add(name == null ? "shows no name of the data" : "name '" + name.getText() + "' at " + n.toShortString() + " outside the window");
            }
            if ((art || name != null) && cover == null && !words) {
                wrong.add((art ? "its page" : "'" + name.getText() + "'") + " has no cover shown");
            }
            if (c != null && (!window.contains(c) || c.width() < least || c.height() < least)) {
                wrong.add("cover " + c.width() + "x" + c.height() + " px at " + c.toShortString()
                        + (window.contains(c) ? "" : ", not inside the " + window.width() + "x" + window.height() + " window")
                        + (c.width() < least || c.height() < least ? ", under 40dp (" + least + " px) a side" : ""));
            }
            // a new-style banner's name sits on its image's foot: the component sizes its page to the image
            if (c != null && n != null && Rect.intersects(c, n) && !style.equals("SLIDE_BANNER_NEW")) {
                wrong.add("name '" + name.getText() + "' at " + n.toShortString() + " on the cover");
            }
            String also = more.apply(style, column);
            if (also != null) {
                wrong.add(also);
            }
            if (!wrong.isEmpty()) {
                faults.add(style + ": " + String.join("; ", wrong));
            }
        }
        if (columns != data.getAsJsonArray(key).size()) {
            faults.add("the home shows " + columns + " columns of the data's " + data.getAsJsonArray(key).size());
        }
        return faults;
    }

    // the strings under the key anywhere in the data's element
    private static void names(JsonElement e, String key, Set<String> out) {
        if (e != null && e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                names(c, key, out);
            }
        } else if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getKey().equals(key) && f.getValue().isJsonPrimitive()) {
                    out.add(f.getValue().getAsString());
                } else {
                    names(f.getValue(), key, out);
                }
            }
        }
    }

    private static TextView firstName(View view, Set<String> names) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && names.contains(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstName(((ViewGroup) view).getChildAt(i), names);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // the most shown image of the nearest view about the given one (a name) that holds one of the least size (not an
    // icon), else of the column
    private static ImageView cover(View from, View column, int least) {
        List<ImageView> images = new ArrayList<>();
        for (View item = from; item != column.getParent(); item = (View) item.getParent()) {
            images.clear();
            images(item, images);
            if (images.stream().anyMatch(v -> v.getWidth() >= least && v.getHeight() >= least)) {
                break;
            }
        }
        Rect shown = new Rect();
        return images.isEmpty() ? null : Collections.max(images, Comparator.comparingInt(v -> v.getGlobalVisibleRect(shown) ? shown.width() * shown.height() : 0));
    }

    private static void images(View view, List<ImageView> out) {
        if (onScreen(view) && view instanceof ImageView) {
            out.add((ImageView) view);
        }
        for (int i = 0; onScreen(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            images(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean onScreen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /** The view's whole bounds in its window. */
    public static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** On a fresh install's first start the store tab loads its navigation tabs once the bootstrap has given the user. */
    @Test
    public void aColumnWithNoStyleIsDroppedAndTheColumnsAfterItStay() {
        // the store's answer as the view model reads it: a column the server sent without a style, then a known one
        BookStoreModel store = GsonUtils.fromJson("{\"records\":[{\"name\":\"Untitled\",\"style\":\"\"},"
                + "{\"name\":\"Popular Now\",\"style\":\"BOOK3X1\"}]}", BookStoreModel.class);
        store.checkSupport("standin");
        assertEquals(1, store.getRecords().size());
        assertEquals("Popular Now", store.getRecords().get(0).getName());
        assertEquals(2, store.getRecords().get(0).getViewType());
        assertEquals("standin", store.getRecords().get(0).getLayerId());
    }

    /** A later page's columns reach the list as rows inserted after the shown ones, not as changes to rows past its end. */
    @Test
    public void aLaterPagesColumnsAreInsertedAfterTheShownOnes() {
        BookStoreModel store = GsonUtils.fromJson("{\"records\":[{\"name\":\"Popular Now\",\"style\":\"BOOK3X1\"},"
                + "{\"name\":\"Top Picks\",\"style\":\"BOOK3X1\"}]}", BookStoreModel.class);
        List<SectionInfo> page = store.getRecords();
        StoreAdapter adapter = new StoreAdapter(RuntimeEnvironment.getApplication(), "", "", "", 0);
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        adapter.updateSections(page, true);
        adapter.updateSections(page.subList(0, 1), false);
        assertEquals(List.of("inserted 2+1"), told);
    }

    @Test
    public void storeLoadsItsTabsOnTheVeryFirstStart() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(8));
            MainActivity main = (MainActivity) driver.top();
            AppDriver.tap(main.binding.store);
            HomeStoreFragment store = null;
            for (BaseFragment f : main.tabFragments) {
                if (f instanceof HomeStoreFragment) {
                    store = (HomeStoreFragment) f;
                }
            }
            View page = store.getView();
            driver.runUntil(() -> AppDriver.viewWithText(page, "Popular Now") != null, Duration.ofSeconds(8));
            System.out.println("first start store: " + AppDriver.texts(page));
            assertNotNull(AppDriver.texts(page).toString(), AppDriver.viewWithText(page.findViewById(R.id.tabLayout), "Home"));
            assertNotNull(AppDriver.viewWithText(page, "Popular Now"));
        }
    }

    @Test
    public void storeShowsTheServersColumnsAndABookTapOpensItsDetail() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openStore(driver);
            List<String> screen = AppDriver.texts(main);
            AppDriver.screenshot(main, new File("target/store.png"));
            assertTrue(screen.toString(), screen.contains("Popular Now"));
            View book = shown(main, "The Lighthouse Keeper");
            assertNotNull(screen.toString(), book);

            AppDriver.tap(book);
            String intro = "A keeper of a lonely light finds letters washed ashore.";
            driver.runUntil(() -> shown(main, intro) != null, Duration.ofSeconds(10));
            System.out.println("detail: " + AppDriver.texts(main));
            assertTrue(FragmentHelper.getInstance().getCurrentFragment() + " " + AppDriver.texts(main),
                    FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment);
            assertNotNull(AppDriver.viewWithText(FragmentHelper.getInstance().getCurrentFragment().getView(), intro));
        }
    }

    @Test
    public void seeMoreListsTheColumnsBooks() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openStore(driver);
            View title = shown(main, "Popular Now");
            assertNotNull(AppDriver.texts(main).toString(), title);
            View column = title;
            while (!(column instanceof StoreTitleView)) {
                column = (View) column.getParent();
            }
            AppDriver.tap(column.findViewById(R.id.tv_more));
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof SecondaryFragment
                    && shown(main, "Dragons of the Salt Sea") != null, Duration.ofSeconds(4));
            System.out.println("more: " + AppDriver.texts(main));
            assertTrue(FragmentHelper.getInstance().getCurrentFragment() instanceof SecondaryFragment);
            View secondary = FragmentHelper.getInstance().getCurrentFragment().getView();
            assertNotNull(AppDriver.viewWithText(secondary, "The Lighthouse Keeper"));
            assertNotNull(AppDriver.viewWithText(secondary, "Dragons of the Salt Sea"));
        }
    }

    /** Scrolled to its end, the store shows each of the server's columns once: no later page brings them again. */
    @Test
    public void storeScrolledToItsEndShowsEachColumnOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openStore(driver);
            RecyclerView list = columnList(shown(main, "Popular Now"));
            // swipes up past the end, each one loading what the store has next
            for (int i = 0; i < 5; i++) {
                swipeUp(list);
                driver.run(Duration.ofSeconds(2));
            }
            List<String> seen = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                driver.run(Duration.ofMillis(300));
                seen.addAll(AppDriver.texts(list.getLayoutManager().findViewByPosition(i)));
            }
            System.out.println("store to its end: " + seen);
            assertEquals(seen.toString(), 1, Collections.frequency(seen, "Popular Now"));
        }
    }

    /** A home with a column of every style (the data's): each first item readable, the timed free column counting down. */
    @Test
    public void everyStyleOfColumnShowsItsFirstItemReadably() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openStore(driver);
            RecyclerView list = columnList(shown(main, "Popular Now"));
            scrollToEnd(driver, list);
            StoreAdapter adapter = (StoreAdapter) list.getAdapter();
            List<String> faults = checkColumns(driver, main, list, "sections", "store",
                    i -> adapter.sections.get(i).getStyle() + (adapter.sections.get(i).getViewType() == 15 ? "-timed" : ""),
                    (style, column) -> {
                        if (!(column instanceof BookFreeComponent)) {
                            return style.endsWith("-timed") ? "not drawn as the timed free column" : null;
                        }
                        View countdown = ((BookFreeComponent) column).binding.countDownTime, books = ((BookFreeComponent) column).binding.recyclerView;
                        ViewCountDownTimeFreeBookBinding cells = ((BookFreeComponent) column).binding.countDownTime.binding;
                        String left = cells.limiteDay.getText() + "d " + cells.limiteHours.getText() + ":" + cells.limiteMin.getText() + ":" + cells.limiteMils.getText();
                        boolean shown = onScreen(cells.limiteDay) && onScreen(cells.limiteHours) && onScreen(cells.limiteMin) && onScreen(cells.limiteMils);
                        return shown && left.matches("\\d+d \\d\\d:\\d\\d:\\d\\d") && !Rect.intersects(rect(countdown), rect(books)) ? null
                                : "countdown '" + left + "' (its cells shown: " + shown + ") at " + rect(countdown).toShortString()
                                + ", its books at " + rect(books).toShortString();
                    });
            System.out.println("columns: " + String.join("\n", faults));
            assertTrue(faults.size() + " of the columns fail:\n" + String.join("\n", faults), faults.isEmpty());
        }
    }

    /** In the big-cover column, a tap on the book showing beside the middle one opens that book, not the middle one. */
    @Test
    public void bigCoverTapOnTheBookBesideOpensThatBook() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openStore(driver);
            RecyclerView list = columnList(shown(main, "Popular Now"));
            int at = showBigCoverColumn(driver, list);
            // the column's books are b3, b1 and b4: b3 in the middle, b1 showing at its right edge
            BookCoverGalleryItemView beside = galleryItem(list.getLayoutManager().findViewByPosition(at), "b1");
            Rect part = new Rect();
            assertTrue("b1 is not shown beside the middle book", beside != null && beside.getGlobalVisibleRect(part));
            long down = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(down, down + 50, action, part.exactCenterX(), part.exactCenterY(), 0);
                main.getWindow().getDecorView().dispatchTouchEvent(e);
                e.recycle();
            }
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment, Duration.ofSeconds(10));
            assertTrue(FragmentHelper.getInstance().getCurrentFragment() instanceof BookDetailFragment);
            assertEquals("b1", FragmentHelper.getInstance().getCurrentFragment().getArguments().getString("bookId"));
        }
    }

    /** Once the store's screen is gone, its big-cover column takes no more shelf changes from the bus. */
    @Test
    public void aClosedStoresBigCoverColumnNoLongerTakesShelfChanges() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = openStore(driver);
            RecyclerView list = columnList(shown(main, "Popular Now"));
            int at = showBigCoverColumn(driver, list);
            StoreItemInfo book = ((BookCoverGalleryComponent) list.getLayoutManager().findViewByPosition(at)).bookList.get(0);
            boolean inLibrary = book.isInLibrary();
            driver.controllerOf(main).pause().stop().destroy();
            RxBus.getDefault().post(new BookInLibraryState(book.getBookId(), !inLibrary), "book_in_library_state");
            assertEquals(inLibrary, book.isInLibrary());
        }
    }

    // loads the store's columns to the end, scrolls the big-cover column to the top and gives its position
    private static int showBigCoverColumn(AppDriver driver, RecyclerView list) {
        scrollToEnd(driver, list);
        StoreAdapter adapter = (StoreAdapter) list.getAdapter();
        int at = 0;
        while (!adapter.sections.get(at).getStyle().equals("SLIDE_BIG_BOOK_COVER")) {
            at++;
        }
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        driver.run(Duration.ofSeconds(1));
        return at;
    }

    // the shown big cover of the book inside the view
    private static BookCoverGalleryItemView galleryItem(View view, String bookId) {
        if (view instanceof BookCoverGalleryItemView && onScreen(view) && ((BookCoverGalleryItemView) view).itemInfo != null
                && bookId.equals(((BookCoverGalleryItemView) view).itemInfo.getBookId())) {
            return (BookCoverGalleryItemView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BookCoverGalleryItemView found = galleryItem(((ViewGroup) view).getChildAt(i), bookId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
