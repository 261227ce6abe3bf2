package com.cynonor.goodfm.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CheckDoubleClickTest {

    @Test
    public void clicksWithinHalfASecondOfTheLastAcceptedOneAreIgnored() {
        // tests share one sandbox: start as a new process would, with no click remembered
        org.robolectric.util.ReflectionHelpers.setStaticField(CheckDoubleClick.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertFalse(CheckDoubleClick.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(CheckDoubleClick.isFastDoubleClick());
        // the rejected click did not restart the interval
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        assertFalse(CheckDoubleClick.isFastDoubleClick());
    }
}
