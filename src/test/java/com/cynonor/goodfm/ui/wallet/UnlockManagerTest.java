package com.cynonor.goodfm.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterTest;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The auto-unlock manager lists the shelf's books; turning a book's switch off stores it for that book. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlockManagerTest {

    @Test
    public void aBookBoughtIntoTheShelfCanHaveAutoUnlockTurnedOff() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            SpData.setAutoPaySwitch(false);
            driver.launch(SplashActivity.class);
            Activity main = driver.run(Duration.ofSeconds(8));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // a chapter bought on the unlock page puts the book on the shelf
            UnlockChapterTest.openPlayerAtLockedChapter(driver, (MainActivity) main);
            Activity unlock = UnlockChapterTest.awaitPage(driver, UnlockChapterActivity.class);
            assertTrue(String.valueOf(unlock), unlock instanceof UnlockChapterActivity);
            AppDriver.tap(unlock.findViewById(R.id.llUnlockBtn));
            driver.run(Duration.ofSeconds(3));

            // back from the player to the main screen, where the manager page opens
            driver.top().finish();
            driver.run(Duration.ofSeconds(1));
            Thread.sleep(1000);
            JumpPageUtils.launchAutoOrderMangerPage(main);
            driver.run(Duration.ofSeconds(3));
            Activity top = driver.top();
            assertTrue(String.valueOf(top), top == main);
            List<String> texts = AppDriver.texts(top);
            System.out.println("manager: " + top + " " + texts);
            assertTrue(texts.toString(), texts.contains("The Lighthouse Keeper"));

            CompoundButton toggle = top.findViewById(R.id.switch_auto_lock);
            AppDriver.tap(toggle);
            driver.run(Duration.ofSeconds(1));
            assertEquals(1, DBUtils.getBookInstance().findBookInfo("b1").getAutoPayStatus());
        }
    }
}
