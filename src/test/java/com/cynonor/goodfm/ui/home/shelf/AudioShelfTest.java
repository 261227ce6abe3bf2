package com.cynonor.goodfm.ui.home.shelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewPlayBackTopLayoutBinding;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The audio shelf, opened from the store's shelf icon: the synced list, manage mode and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioShelfTest {

    @Test
    public void shelfListsSyncedBooksAndManageModeDeletesThem() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            Activity top = driver.run(Duration.ofSeconds(8));
            assertTrue(top instanceof MainActivity);
            JumpPageUtils.launchAudioShelf(top); // what the store's shelf icon does
            top = driver.run(Duration.ofSeconds(3));
            List<String> screen = AppDriver.texts(top);
            System.out.println("shelf screen: " + screen + " server " + driver.server.getShelf());
            assertTrue(screen.toString(), screen.contains("The Lighthouse Keeper"));
            assertTrue(driver.server.getShelf().contains("b1"));

            // the top bar's edit icon, then its select-all icon (views without ids: reached through the bar's binding)
            android.view.View page = null;
            for (androidx.fragment.app.Fragment f : ((MainActivity) top).getSupportFragmentManager().getFragments()) {
                if (f instanceof GFShelfPageFragment) {
                    page = f.getView();
                }
            }
            ViewPlayBackTopLayoutBinding bar = ReflectionHelpers.getField(page.findViewById(R.id.topView), "binding");
            bar.imgEdit.performClick();
            driver.run(Duration.ofSeconds(1));
            bar.imgAllSelect.performClick();
            driver.run(Duration.ofSeconds(1));
            page.findViewById(R.id.llDelete).performClick();
            driver.run(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            AppDriver.viewWithText(dialog.getWindow().getDecorView(), "Remove").performClick();
            driver.run(Duration.ofSeconds(2));
            System.out.println("after delete: " + driver.server.getShelf());
            assertFalse(driver.server.getShelf().contains("b1"));
        }
    }
}
