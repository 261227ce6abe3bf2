package com.cynonor.goodfm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.SpData;
import com.lib.http.utils.SystemUtils;
import com.solbeno.security.ProductLine;
import stubs.server.StandInCodec;
import com.lanbefen.pay.BaseObserver2;
import com.lanbefen.pay.RechargeRequest;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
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
        await(driver, result, error);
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

    private static void await(AppDriver driver, AtomicReference<?>... any) {
        for (int i = 0; i < 50; i++) {
            for (AtomicReference<?> r : any) {
                if (r.get() != null) {
                    return;
                }
            }
            driver.run(Duration.ofMillis(100));
        }
    }

    private static <T> BaseObserver2<T> into(AtomicReference<T> ok, AtomicReference<Integer> failed) {
        return new BaseObserver2<T>() {
            @Override
            public void onSuccess(T data) {
                ok.set(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                failed.set(code);
            }
        };
    }

    @Test
    public void anOrderStaysUnpaidUntilItIsPaidAndThenCreditsItsCoins() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            String pkg = driver.app.getPackageName();
            AtomicReference<OrderInfo> order = new AtomicReference<>();
            AtomicReference<Integer> failed = new AtomicReference<>();
            RechargeRequest.createOrder("m1", "test", "", "", "8", "1", "", "", "", into(order, failed), pkg);
            await(driver, order, failed);
            HashMap<String, Object> notify = new HashMap<>();
            notify.put("orderId", order.get().getOrderNum());
            notify.put("paywayType", "8");

            AtomicReference<NotifyInfo> paid = new AtomicReference<>();
            RechargeRequest.submitNotify(notify, into(paid, failed), pkg);
            await(driver, paid, failed);
            assertEquals(Integer.valueOf(3314), failed.get());
            assertEquals(30, driver.server.getCoins());

            driver.server.markPaid(order.get().getOrderNum());
            failed.set(null);
            RechargeRequest.submitNotify(notify, into(paid, failed), pkg);
            await(driver, paid, failed);
            assertEquals(130, driver.server.getCoins());
            assertEquals(130, paid.get().allCoins);
        }
    }

    @Test
    public void pageSignaturesComeFromTheNativeSignerAndVerifyAtTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            String sign = AppUtils.getSign("/sign/page", "store");
            String expected = StandInCodec.sign(ProductLine.GN.getDescription(), "", "store", "/sign/page",
                    AppUtils.getStringWhitDef(AppUtils.getGAID()), AppUtils.getStringWhitDef(AppUtils.getAndroidID()),
                    AppUtils.getStringWhitDef(SpData.getUserToken()), SystemUtils.getSignMd5Str(driver.app),
                    SystemUtils.getPkn(driver.app));
            assertEquals(32, sign.length());
            assertEquals(expected, sign);
        }
    }
}
