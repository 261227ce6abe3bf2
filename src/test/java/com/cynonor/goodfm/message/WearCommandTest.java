/*
 * Checks that a watch's pause message stops playback and keeps it stopped. The test starts the app
 * and opens chapter 1001 of book "b1" through PlayChapterTest's helper. It confirms the player
 * service is playing, then hands a "/player-pause" message straight to a MobileDataLayerService
 * instance. Finally it runs the app clock and checks that playback stopped and that the position
 * does not move over two more seconds.
 */
package com.cynonor.goodfm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.ui.player.PlayChapterTest;
import com.google.android.gms.wearable.MessageEvent;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A paired watch's commands reach the app's listener service and steer the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WearCommandTest {

    @Test
    public void theWatchsPauseCommandPausesThePlayer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            BaseActivity<?, ?> main = WebPageTest.start(driver);
            PlayChapterTest.openPlayerFrom(driver, main, "b1", 1001);
            assertTrue(PlayerManager.getInstance().getServiceBinder().getService().isPlaying());

            // what the Wearable service hands to the app's listener service for the watch's pause button
            MessageEvent pause = new MessageEvent() {
                public int getRequestId() {
                    return 1;
                }

                public String getPath() {
                    return "/player-pause";
                }

                public String getSourceNodeId() {
                    return "watch";
                }

                public byte[] getData() {
                    return new byte[0];
                }
            };
            // Robolectric builds and creates the service here instead of the Wearable service
            // binding it, so onMessageReceived runs on this fresh instance.
            Robolectric.buildService(MobileDataLayerService.class).create().get().onMessageReceived(pause);
            driver.run(Duration.ofSeconds(1));
            assertFalse(PlayerManager.getInstance().getServiceBinder().getService().isPlaying());
            // Reading the position again two seconds later shows the player really halted, not
            // only that isPlaying turned false.
            long position = PlayerManager.getInstance().getCurrentPosition();
            driver.run(Duration.ofSeconds(2));
            assertEquals(position, PlayerManager.getInstance().getCurrentPosition());
        }
    }
}
