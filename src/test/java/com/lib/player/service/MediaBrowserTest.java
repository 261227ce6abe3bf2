package com.lib.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.media.BrowseResults;
import androidx.media.MediaBrowserServiceCompat;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.lib.player.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The media browser (Android Auto): the player service's tree lists the app's books, and playing one by its id plays it;
 * its search finds the server's books, and playing from a search plays the first found.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaBrowserTest {

    private static List<String> titles(List<MediaBrowserCompat.MediaItem> items) {
        List<String> out = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) {
            out.add(String.valueOf(item.getDescription().getTitle()));
        }
        return out;
    }

    /** Starts the app to its main screen and returns the player service it bound. */
    private static AudioPlayerService startService(AppDriver driver) {
        driver.launch(SplashActivity.class);
        Activity main = driver.run(Duration.ofSeconds(6));
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return PlayerManager.getInstance().getServiceBinder().getService();
    }

    private static List<MediaBrowserCompat.MediaItem> children(AppDriver driver, AudioPlayerService service, String parentId) {
        AtomicReference<List<MediaBrowserCompat.MediaItem>> sent = new AtomicReference<>();
        service.onLoadChildren(parentId, BrowseResults.to(sent::set));
        driver.runUntil(() -> sent.get() != null, Duration.ofSeconds(4));
        assertNotNull("the service answers " + parentId, sent.get());
        return sent.get();
    }

    @Test
    public void browseTheStoreAndPlayABook() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            AudioPlayerService service = startService(driver);

            MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot(driver.app.getPackageName(), Process.myUid(), null);
            assertEquals(AudioPlayerService.MEDIA_ID_ROOT, root.getRootId());
            List<MediaBrowserCompat.MediaItem> top = children(driver, service, root.getRootId());
            assertTrue(titles(top).toString(), titles(top).contains("Home"));

            // the home list: the books of the store's first channel, playable by their ids
            List<MediaBrowserCompat.MediaItem> home = children(driver, service, AudioPlayerService.MEDIA_ID_BOOK_STORE);
            assertTrue(titles(home).toString(), titles(home).contains("The Lighthouse Keeper"));
            MediaBrowserCompat.MediaItem book = home.get(titles(home).indexOf("The Lighthouse Keeper"));
            assertTrue(book.isPlayable());

            // play it from its media id, as a car's screen does: the media session hands it to its callback
            service.audioSessionManager.callback.onPlayFromMediaId(book.getMediaId(), null);
            driver.runUntil(() -> service.isPlaying(), Duration.ofSeconds(6));
            assertTrue(service.isPlaying());
            // the book's first chapter
            assertEquals("1001", PlayerManager.getInstance().getCurrentItem().mediaId);
            // the session (and so the car's screen and the notification) names that chapter and its book
            MediaMetadataCompat metadata = new MediaControllerCompat(driver.app, service.audioSessionManager.getSessionToken()).getMetadata();
            assertEquals("The First Letter", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            assertEquals("The Lighthouse Keeper", metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        }
    }

    @Test
    public void searchFindsBooksAndPlayFromSearchPlaysTheFirst() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            AudioPlayerService service = startService(driver);

            // what a car's screen asks when the driver searches
            AtomicReference<List<MediaBrowserCompat.MediaItem>> found = new AtomicReference<>();
            service.onSearch("murder", new Bundle(), BrowseResults.to(found::set));
            driver.runUntil(() -> found.get() != null, Duration.ofSeconds(4));
            assertNotNull("the service answers the search", found.get());
            assertEquals("[Murder at Gray Hall]", titles(found.get()).toString());
            assertTrue(found.get().get(0).isPlayable());

            // play from search, as a voice command does: the media session hands the query to its callback
            service.audioSessionManager.callback.onPlayFromSearch("murder", new Bundle());
            driver.runUntil(() -> service.isPlaying(), Duration.ofSeconds(6));
            assertTrue(service.isPlaying());
            // that book's first chapter
            assertEquals("2001", PlayerManager.getInstance().getCurrentItem().mediaId);
        }
    }

    /** An id the tree does not know is answered with an empty list. */
    @Test
    public void anUnknownIdIsAnsweredEmpty() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            AudioPlayerService service = startService(driver);
            assertTrue(children(driver, service, "__NO_SUCH_ID__").isEmpty());
        }
    }

    /** A car that opens the store before the app's screens have started (no app listener bound) gets an empty list, not a wait without end. */
    @Test
    public void aSubtreeWithNoAppListenerIsAnsweredEmpty() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
            assertTrue(children(driver, service, AudioPlayerService.MEDIA_ID_BOOK_STORE).isEmpty());
        }
    }
}
