/*
 * Lazily builds one process-wide set of download objects and hands them out under the class lock.
 * getDownloadTracker assembles the chain. A shared database provider backs both the download index
 * and the download cache, and a cache data source reads through that cache to the upstream factory
 * from ExoSourceManager. The DownloadManager built on these goes into the tracker. Each getter
 * creates its object on the first call and returns the same instance afterwards, so the objects
 * are the same whatever order the getters are called in.
 */
package com.lib.player.download;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory;
import androidx.media3.exoplayer.offline.DownloadManager;

import com.lib.player.cache.ExoSourceManager;

import java.io.File;
import java.util.Collections;

/**
 * Process-wide download objects: the database, the download cache (never evicted, in the app's
 * files dir), the media3 DownloadManager and the tracker over it.
 */
public class ExoDownloadUtil {
    private static final String DOWNLOAD_DIR = "exo_downloads";

    /**
     * Shared by the download index and the SimpleCache, so both keep their tables in one database.
     */
    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;
    private static ExoDownloadTracker downloadTracker;

    public static synchronized ExoDownloadTracker getDownloadTracker(Context context) {
        if (downloadTracker == null) {
            // Only the application context goes into the static objects, so they keep no activity
            // alive.
            Context appContext = context.getApplicationContext();
            DataSource.Factory upstream = ExoSourceManager.buildUpstreamFactory(appContext, Collections.<String, String>emptyMap());
            // Downloaded bytes are written to and read from getDownloadCache under the same cache
            // keys that ExoSourceManager uses, so playback finds them.
            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                    .setCache(getDownloadCache(appContext))
                    .setCacheKeyFactory(ExoSourceManager.CACHE_KEY_FACTORY)
                    .setUpstreamDataSourceFactory(upstream);
            DownloadManager downloadManager = new DownloadManager(appContext,
                    new DefaultDownloadIndex(getDatabaseProvider(appContext)),
                    new DefaultDownloaderFactory(cacheFactory));
            downloadTracker = new ExoDownloadTracker(appContext, upstream, downloadManager);
        }
        return downloadTracker;
    }

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File dir = new File(context.getApplicationContext().getFilesDir(), DOWNLOAD_DIR);
            // NoOpCacheEvictor never removes content, so downloads stay until they are removed
            // through the DownloadManager. Keeping one instance per process matters because media3
            // allows one SimpleCache per folder at a time.
            downloadCache = new SimpleCache(dir, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }
}
