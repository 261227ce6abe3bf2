package com.cynonor.goodfm.ui.player.fragment;

import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The text reader mode: the player's "Read" tab shows the chapter's text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderModeTest {

    @Test
    public void readerModeShowsTheChapterText() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            BaseActivity main = (BaseActivity) driver.run(Duration.ofSeconds(6));
            PlayerActivity player = PlayChapterTest.openPlayerFrom(driver, main, "b1", 1001);
            // the player's "Read" tab, there as the app's start-up config opens reading
            com.google.android.material.tabs.TabLayout tabs = player.findViewById(R.id.tabLayout);
            assertTrue("the player offers the reader", tabs.isShown() && tabs.getTabCount() == 2);
            AppDriver.tap(tabs.getTabAt(1).view);
            // the pager slides to the page as frames are drawn, and Robolectric draws none: a screenshot draws the one that ends the slide
            driver.run(Duration.ofSeconds(1));
            AppDriver.screenshot(player, new File("target/reader.png"));
            driver.runUntil(() -> player.getReaderFragment().getView() != null
                    && AppDriver.texts(player.getReaderFragment().getView()).toString().contains("The tide brought"), Duration.ofSeconds(4));
            String texts = AppDriver.texts(player.getReaderFragment().getView()).toString();
            assertTrue(texts, texts.contains("The tide brought a bottle to the rocks below the light."));
        }
    }

}
