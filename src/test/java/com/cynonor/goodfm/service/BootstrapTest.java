package com.cynonor.goodfm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.net.HostManager;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.utils.SpData;
import com.lib.http.HttpGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The background bootstrap: the start schedules BootJobService, whose bootstrap request registers the device with
 * the server, and the user the server answers with (id, token) is stored for the later requests, and so are its spare
 * hosts, which the app moves to when its host stops answering.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BootstrapTest {

    @Test
    public void bootstrapStoresTheUserTheServerGives() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            SpData.setUserId("");
            SpData.setUserToken("");
            WebPageTest.start(driver);
            assertEquals("10001", SpData.getUserId());
            assertEquals("Bearer standin-token", SpData.getUserToken());
        }
    }

    @Test
    public void whenItsHostStopsAnsweringTheAppMovesToTheBootstrapsSpareHost() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = WebPageTest.start(driver);
            // the data file's spare host, on the server's port
            String spare = "http://127.0.0.2:" + driver.server.getPort() + "/";
            assertTrue(SpData.getBackUpHost(), SpData.getBackUpHost().contains(spare));

            // the main host goes down and the backend answers on its spare host; the user goes on between two tabs
            driver.server.moveTo("127.0.0.2");
            for (int i = 0; i < 20 && !spare.equals(HttpGlobal.getBaseUrl()); i++) {
                AppDriver.tap(main.findViewById(i % 2 == 0 ? R.id.mine : R.id.store));
                driver.run(Duration.ofSeconds(3));
            }
            assertEquals(spare, HttpGlobal.getBaseUrl());
            // and the spare host serves the Mine tab its balance
            driver.server.setBalance(77, 0);
            AppDriver.tap(main.findViewById(R.id.store));
            driver.run(Duration.ofSeconds(1));
            AppDriver.tap(main.findViewById(R.id.mine));
            driver.runUntil(() -> AppDriver.texts(main).contains("77"), Duration.ofSeconds(5));
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("77"));
        } finally {
            HostManager.resetHost();
        }
    }
}
