/*
 * Both tests reach the Mine tab through openMine. It launches from the splash, waits for
 * MainActivity, taps the mine item and waits until the server's coin count appears as on-screen
 * text. The first test checks the user's ID line, coins and bonus against the server. The second
 * opens the customer-service chat and looks for "Listener" in its texts.
 */
package com.cynonor.goodfm.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.sobot.chat.SobotChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The Mine tab: the server's user with coins and bonus; its customer-service entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMineFragmentTest {

    /** From the app's start to the Mine tab (tab 4), as a user's taps go. */
    static Activity openMine(AppDriver driver) {
        driver.launch(SplashActivity.class);
        // Up to 30 s, because the splash must first hand over to the main screen.
        Activity main = driver.runUntil(() -> driver.top() instanceof MainActivity, Duration.ofSeconds(30));
        AppDriver.tap(main.findViewById(R.id.mine));
        // Waiting for the coin count as text, rather than for a fixed time, means the wallet data
        // has arrived before the caller reads the screen.
        driver.runUntil(() -> AppDriver.texts(main).contains(String.valueOf(driver.server.getCoins())), Duration.ofSeconds(5));
        return main;
    }

    @Test
    public void mineTabShowsTheUserAndWalletFromTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = openMine(driver);
            List<String> texts = AppDriver.texts(main);
            System.out.println("mine: " + texts);
            AppDriver.screenshot(main, new java.io.File("target/mine.png"));
            assertTrue(texts.toString(), texts.contains("ID:10001"));
            assertTrue(texts.toString(), texts.contains(String.valueOf(driver.server.getCoins())));
            assertTrue(texts.toString(), texts.contains(String.valueOf(driver.server.getBonus())));
        }
    }

    @Test
    public void customerServiceOpensTheChatForTheUser() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity main = openMine(driver);
            AppDriver.tap(main.findViewById(R.id.online_service_layout));
            Activity top = driver.run(Duration.ofSeconds(1));
            System.out.println("chat: " + AppDriver.texts(top));
            // The online-service entry must open the chat activity directly on top of main.
            assertTrue(top instanceof SobotChatActivity);
            assertTrue(AppDriver.texts(top).toString(), AppDriver.texts(top).toString().contains("Listener"));
        }
    }
}
