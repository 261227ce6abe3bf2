package com.cynonor.goodfm.ui.splash;

import static org.junit.Assert.assertEquals;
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

/** The start: launcher splash, then the main screen with its tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void firstStartReachesTheMainScreen() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            System.out.println("top: " + (top == null ? null : top.getClass().getName()));
            if (top != null) {
                System.out.println("screen: " + AppDriver.texts(top));
                AppDriver.screenshot(top, new File("target/start.png"));
            }
            assertTrue(top instanceof MainActivity);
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
