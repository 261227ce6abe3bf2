package com.cynonor.goodfm.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.h5.WebPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Engage: when the Engage service asks (its broadcast to the receiver the main screen registers), the app publishes
 * its recommendation cluster from the store's books. The Engage client is the stand-in in stubs/, which keeps what was
 * published; the test reads it there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngageClustersTest {

    @Test
    public void recommendationClusterIsPublishedOnTheServiceRequest() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            WebPageTest.start(driver);
            driver.app.sendBroadcast(new Intent("com.google.android.engage.action.PUBLISH_RECOMMENDATION"));
            driver.run(Duration.ofSeconds(3));
            Object client = ReflectionHelpers.getField(GoodFMPublishClustersHelper.Companion.getInstance(), "publishClient");
            Map<Integer, Object> published = ReflectionHelpers.getField(client, "published");
            System.out.println("published: " + published + " status " + ReflectionHelpers.getField(client, "publishStatusCode"));
            Object request = published.get(1);
            assertNotNull("no recommendation cluster", request);
            List<?> clusters = ReflectionHelpers.getField(request, "recommendationClusters");
            List<?> entities = ReflectionHelpers.getField(clusters.get(0), "entities");
            System.out.println("entities: " + entities.size());
            assertFalse(entities.isEmpty());
        }
    }

    /** The main screen schedules the 12-hourly publish job with WorkManager, which the startup provider set up with the process. */
    @Test
    public void theStartSchedulesThePeriodicPublishJob() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            WebPageTest.start(driver);
            List<WorkInfo> work = WorkManager.getInstance(driver.app)
                    .getWorkInfosForUniqueWork("publishClustersEntertainmentSpace").get(5, TimeUnit.SECONDS);
            System.out.println("work: " + work);
            assertEquals(1, work.size());
            assertTrue(work.get(0).getTags().toString(), work.get(0).getTags().contains("Publish Clusters to Entertainment Space"));
            assertFalse(work.get(0).getState().isFinished());
        }
    }
}
