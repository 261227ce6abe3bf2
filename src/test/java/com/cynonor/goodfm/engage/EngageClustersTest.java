package com.cynonor.goodfm.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.h5.WebPageTest;
import com.lib.player.PlayerManager;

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

    /** Starts the app, sends the Engage service's publish request, and returns the recommendation request published. */
    private static Object publishRecommendations(AppDriver driver) {
        WebPageTest.start(driver);
        driver.app.sendBroadcast(new Intent("com.google.android.engage.action.PUBLISH_RECOMMENDATION"));
        driver.run(Duration.ofSeconds(3));
        Object client = ReflectionHelpers.getField(GoodFMPublishClustersHelper.Companion.getInstance(), "publishClient");
        Map<Integer, Object> published = ReflectionHelpers.getField(client, "published");
        System.out.println("published: " + published + " status " + ReflectionHelpers.getField(client, "publishStatusCode"));
        return published.get(1);
    }

    @Test
    public void recommendationClusterIsPublishedOnTheServiceRequest() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Object request = publishRecommendations(driver);
            assertNotNull("no recommendation cluster", request);
            List<?> clusters = ReflectionHelpers.getField(request, "recommendationClusters");
            List<?> entities = ReflectionHelpers.getField(clusters.get(0), "entities");
            System.out.println("entities: " + entities.size());
            assertFalse(entities.isEmpty());
        }
    }

    /** A card's link, which the Engage surface opens as a view intent, reaches the app and opens its book in the player. */
    @Test
    public void aCardsLinkOpensItsBook() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            List<?> clusters = ReflectionHelpers.getField(publishRecommendations(driver), "recommendationClusters");
            Object card = ((List<?>) ReflectionHelpers.getField(clusters.get(0), "entities")).get(0);
            Uri link = ReflectionHelpers.getField(card, "actionLinkUri");
            System.out.println("card: " + link);

            Intent view = new Intent(Intent.ACTION_VIEW, link);
            view.setComponent(view.resolveActivity(driver.app.getPackageManager()));
            assertNotNull("no screen of the app takes " + link, view.getComponent());
            driver.start(view);
            Activity top = driver.runUntil(() -> driver.top() instanceof PlayerActivity, Duration.ofSeconds(20));
            driver.run(Duration.ofSeconds(2));
            System.out.println("top: " + top + " " + AppDriver.texts(top));
            assertTrue(String.valueOf(top), top instanceof PlayerActivity);
            assertEquals(link.getQueryParameter("bid"), PlayerManager.getInstance().getCurrentBookId());
            String name = ReflectionHelpers.getField(card, "name");
            assertTrue(AppDriver.texts(top).contains(name));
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
