package com.cynonor.shorts.store;

import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The short-drama store tab (tab 0 of the main screen) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSStoreNativeFragmentTest {

    @Test
    public void firstStartShowsTheStoreSectionsAndHotWords() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
            List<String> texts = ShortsHomeTestSupport.texts(store.getView());
            System.out.println("store: " + texts);
            assertTrue(texts.toString(), texts.contains("Trending Dramas"));
            assertTrue(texts.toString(), texts.contains("Just Added"));
            assertTrue(texts.toString(), texts.contains("Midnight Contract"));
            // the hot words banner in the search bar
            assertTrue(texts.toString(), texts.contains("Contract"));
            AppDriver.screenshot(main, new java.io.File("target/store.png"));
        }
    }
}
