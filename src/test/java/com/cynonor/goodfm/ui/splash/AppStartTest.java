package com.cynonor.goodfm.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: launcher splash, then the main screen with its tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** The first start reaches the main screen; a tap on each of its five tabs shows that tab, with its own texts. */
    @Test
    public void firstStartReachesTheMainScreen() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            System.out.println("top: " + (top == null ? null : top.getClass().getName()));
            assertTrue(top instanceof MainActivity);
            MainActivity main = (MainActivity) top;
            System.out.println("screen: " + AppDriver.texts(top));
            AppDriver.screenshot(top, new File("target/start.png"));
            String[] names = {"discover", "shorts", "rewards", "store", "mine"};
            // what each tab shows of its own: the drama store's rows, a For You drama's episode and controls, the book
            // store's first book, the visitor's profile and wallet (the rewards tab is a web page, which draws no text
            // under Robolectric)
            String[][] own = {{"Trending Dramas", "Midnight Contract"}, {"EP 1", "Episode", "Share"}, {}, {"The Lighthouse Keeper"},
                    {"Visitor", "Wallet"}};
            android.graphics.Rect bar = new android.graphics.Rect();
            for (int tab = names.length - 1; tab >= 0; tab--) {
                AppDriver.tap(main.tabItems[tab]);
                driver.run(Duration.ofSeconds(2));
                assertEquals(tab, main.currentTab);
                List<String> texts = AppDriver.texts(main);
                System.out.println(names[tab] + ": " + texts);
                AppDriver.screenshot(main, new File("target/start-" + names[tab] + ".png"));
                // the bottom bar's five labels, and the tab's page filling the space above it
                assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Discover", "Shorts", "Rewards", "Store", "Mine")));
                assertTrue(names[tab] + " " + texts, texts.containsAll(Arrays.asList(own[tab])));
                View page = main.tabFragments.get(tab).getView();
                android.graphics.Rect shown = new android.graphics.Rect();
                assertTrue(names[tab], page.isShown() && page.getGlobalVisibleRect(shown));
                main.binding.homeBottom.getGlobalVisibleRect(bar);
                assertTrue(names[tab] + " " + shown + " " + bar, shown.bottom <= bar.top && shown.height() > bar.top / 2);
            }
        }
    }
    /**
     * After a first start has played the start animation, the next launch goes from the splash to
     * the main screen through the splash-ad path, without the animation and without the gender guide.
     */
    @Test
    public void secondStartGoesStraightToTheMainScreen() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            SplashActivity first = (SplashActivity) driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(main instanceof MainActivity);
            assertEquals(View.VISIBLE, first.binding.splashLot.getVisibility());
            assertTrue(SpData.isAppInit());
            driver.controllerOf(main).pause().stop().destroy();

            SplashActivity second = (SplashActivity) driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(4));
            assertTrue(top instanceof MainActivity);
            assertTrue(second.isFinishing());
            assertNotEquals(View.VISIBLE, second.binding.splashLot.getVisibility());
        }
    }
}
