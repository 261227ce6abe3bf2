package com.cynonor.goodfm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.model.ChapterOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Requests made through the app's RequestApiLib reach the stand-in backend and come back parsed. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    private static ChapterOrderInfo unlock(AppDriver driver, String bookId, long chapterId, AtomicReference<String> error) {
        AtomicReference<ChapterOrderInfo> result = new AtomicReference<>();
        RequestApiLib.getInstance().createChapterOrder(bookId, Collections.singletonList(chapterId), false, true,
                "test", "", false, 0, new BaseObserver<ChapterOrderInfo>() {
                    @Override
                    protected void onNetSuccess(ChapterOrderInfo info) {
                        result.set(info);
                    }

                    @Override
                    protected void onNetError(int code, String msg) {
                        error.set(code + " " + msg);
                    }
                });
        for (int i = 0; i < 50 && result.get() == null && error.get() == null; i++) {
            driver.run(Duration.ofMillis(100));
        }
        return result.get();
    }

    @Test
    public void unlockingSpendsCoinsAndAskForAnOrderWithoutEnough() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            AtomicReference<String> error = new AtomicReference<>();
            ChapterOrderInfo bought = unlock(driver, "b1", 1003, error);
            assertFalse(bought.needOrder);
            assertTrue(driver.server.isUnlocked("b1", 1003));
            assertEquals(0, driver.server.getBonus());
            assertEquals(20, driver.server.getCoins());

            ChapterOrderInfo refused = unlock(driver, "b3", 3002, error);
            assertTrue(refused.needOrder);
            assertFalse(driver.server.isUnlocked("b3", 3002));
            assertEquals(20, driver.server.getCoins());
        }
    }
}
