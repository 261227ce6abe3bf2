package com.cynonor.goodfm.ui.home.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.detail.BookDetailFragment;
import com.cynonor.goodfm.ui.home.HomeStoreFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.view.bookstore.StoreTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /** On a fresh install's first start the store tab loads its navigation tabs once the bootstrap has given the user. */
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
            View view = shown(main, "Popular Now");
            while (!(view instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            RecyclerView list = (RecyclerView) view;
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
}
