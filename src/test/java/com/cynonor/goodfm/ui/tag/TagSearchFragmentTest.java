/*
 * Opens a book's detail from the store, switches to its second tab and collapses the header, then
 * taps the "Sea" tag and checks the tag's book list. The order matters. The header must exist
 * before its tab layout is read. The tag must be visible before it is tapped. The real-time sleep
 * must come before the tag tap, or the click guard ignores it.
 */
package com.cynonor.goodfm.ui.tag;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragmentTest;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A book's tag, tapped on its detail opened from the store, lists the books with that tag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagSearchFragmentTest {

    @Test
    public void aTagOnTheDetailListsTheBooksWithThatTag() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = StoreNativeFragmentTest.openStore(driver);
            AppDriver.tap(StoreNativeFragmentTest.shown(main, "The Lighthouse Keeper"));
            // The detail opens inside MainActivity, so readiness is judged by its topview header
            // appearing in main rather than by a new activity on top.
            driver.runUntil(() -> main.findViewById(R.id.topview) != null, Duration.ofSeconds(4));
            // the tags are on the detail's second tab, under the header a swipe up folds away
            AppBarLayout header = main.findViewById(R.id.topview);
            driver.pause();
            // getTabAt is zero-based, so index 1 is the second tab; the cast is needed because the
            // view is looked up by id inside the header.
            AppDriver.tap(((TabLayout) header.findViewById(R.id.tabLayout)).getTabAt(1).view);
            driver.run(Duration.ofSeconds(1));
            // The second argument false collapses the header without animation, so the tag row is
            // on screen at once and shown() can report it.
            header.setExpanded(false, false);
            driver.runUntil(() -> StoreNativeFragmentTest.shown(main, "Sea") != null, Duration.ofSeconds(4));
            View tag = StoreNativeFragmentTest.shown(main, "Sea");
            assertNotNull(AppDriver.texts(main).toString(), tag);

            // a user's next tap comes later than the click guards' intervals (FragmentHelper's runs on the wall clock)
            driver.run(Duration.ofSeconds(1));
            // Sleeping 1100 ms rather than exactly 1000 keeps the real time since the previous tap
            // past a one-second interval, with margin.
            Thread.sleep(1100);
            AppDriver.tap(tag);
            // Each part of the condition is checked before the next because, right after the tap,
            // the current fragment may still be the detail or may not have a view yet.
            driver.runUntil(() -> FragmentHelper.getInstance().getCurrentFragment() instanceof TagSearchFragment
                    && FragmentHelper.getInstance().getCurrentFragment().getView() != null
                    && AppDriver.viewWithText(FragmentHelper.getInstance().getCurrentFragment().getView(), "Dragons of the Salt Sea") != null,
                    Duration.ofSeconds(4));
            System.out.println("tag: " + AppDriver.texts(main));
            assertTrue(FragmentHelper.getInstance().getCurrentFragment() instanceof TagSearchFragment);
            View page = FragmentHelper.getInstance().getCurrentFragment().getView();
            assertNotNull(AppDriver.viewWithText(page, "The Lighthouse Keeper"));
            assertNotNull(AppDriver.viewWithText(page, "Dragons of the Salt Sea"));
            // A book that is not tagged must be missing, so the page lists only books with the
            // tag.
            assertNull(AppDriver.viewWithText(page, "Murder at Gray Hall"));
        }
    }
}

