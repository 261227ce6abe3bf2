package com.cynonor.goodfm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.cynonor.goodfm.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The background bootstrap: the start schedules BootJobService, whose bootstrap request registers the device with
 * the server, and the user the server answers with (id, token) is stored for the later requests, and so are its spare
 * hosts (RequestRulesTest moves to one when the host stops answering).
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
            // the data file's spare host, on the server's port
            String spare = "http://127.0.0.2:" + driver.server.getPort() + "/";
            assertTrue(SpData.getBackUpHost(), SpData.getBackUpHost().contains(spare));
        }
    }
}
