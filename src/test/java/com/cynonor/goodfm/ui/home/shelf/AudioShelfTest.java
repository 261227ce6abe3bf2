package com.cynonor.goodfm.ui.home.shelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The audio shelf, opened from the store's shelf icon: the synced list, manage mode and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioShelfTest {

    // from the app's start, the store's shelf icon
    private static Activity openShelf(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity top = driver.run(Duration.ofSeconds(8));
        assertTrue(top instanceof MainActivity);
        MainActivity main = (MainActivity) top;
        AppDriver.tap(main.tabItems[MainActivity.TAB_STORE]);
        driver.pause();
        AppDriver.tap(main.tabFragments.get(MainActivity.TAB_STORE).getView().findViewById(R.id.layout_right));
        return driver.run(Duration.ofSeconds(3));
    }

    // the shelf page's top bar: its edit icon, then its select-all icon
    private static android.view.View checkAllInManageMode(AppDriver driver, Activity top) {
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : ((MainActivity) top).getSupportFragmentManager().getFragments()) {
            if (f instanceof GFShelfPageFragment) {
                page = f.getView();
            }
        }
        AppDriver.tap(page.findViewById(R.id.imgEdit));
        driver.run(Duration.ofSeconds(1));
        AppDriver.tap(page.findViewById(R.id.imgAllSelect));
        driver.run(Duration.ofSeconds(1));
        return page;
    }

    @Test
    public void shelfListsSyncedBooksAndManageModeDeletesThem() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openShelf(driver);
            List<String> screen = AppDriver.texts(top);
            assertTrue(screen.toString(), screen.contains("The Lighthouse Keeper"));
            assertTrue(driver.server.getShelf().contains("b1"));

            AppDriver.screenshot(top, new File("target/shelf.png"));

            // manage mode: the top bar's edit icon, its select-all icon, then the delete bar and its confirmation
            android.view.View page = checkAllInManageMode(driver, top);
            AppDriver.screenshot(top, new File("target/shelf-manage.png"));
            AppDriver.tap(page.findViewById(R.id.llDelete));
            driver.run(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            PlayChapterTest.screenshot(dialog.getWindow().getDecorView(), "shelf-delete");
            AppDriver.tap(AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Remove"));
            driver.run(Duration.ofSeconds(2));
            assertFalse(driver.server.getShelf().contains("b1"));
        }
    }

    /** Manage mode with every book checked outlives leaving the app and coming back: the delete bar still deletes them. */
    @Test
    public void manageModeSelectionStillDeletesAfterTheAppComesBack() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity top = openShelf(driver);
            android.view.View page = checkAllInManageMode(driver, top);

            // home, then back: the page saves its state and reloads the shelf on resume
            driver.controllerOf(top).pause().saveInstanceState(new android.os.Bundle()).stop();
            driver.run(Duration.ofSeconds(1));
            driver.controllerOf(top).restart().start().resume();
            driver.run(Duration.ofSeconds(2));

            AppDriver.tap(page.findViewById(R.id.llDelete));
            driver.run(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(dialog), dialog != null && dialog.isShowing());
            AppDriver.tap(AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Remove"));
            driver.run(Duration.ofSeconds(2));
            assertFalse(driver.server.getShelf().contains("b1"));
        }
    }
}
