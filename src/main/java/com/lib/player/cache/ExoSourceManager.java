package com.lib.player.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.LoopingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.lib.player.bean.DataSourceBean;
import com.lib.player.download.ExoDownloadUtil;
import com.lib.player.drm.DrmLoader;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the player's media sources: DASH for ".mpd", HLS for ".m3u8", progressive (mp3, wav, ...)
 * for everything else, and Widevine-protected DASH whose license comes from a {@link DrmLoader}.
 * Data is read from the finished downloads first, then (when caching is on) from a playback cache
 * in the given cache directory, then from the network. Signed CDN URLs change their query on every
 * call, so cache entries are keyed by the URL without its query.
 */
public class ExoSourceManager {
    private static final long PLAY_CACHE_BYTES = 200L * 1024 * 1024;
    private static final Map<String, Cache> PLAY_CACHES = new HashMap<>();
    private static int httpConnectTimeout = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    private static int httpReadTimeout = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;

    /** Cache key of the player and of the downloads: the data spec's own key, else the URL without its query. */
    public static final CacheKeyFactory CACHE_KEY_FACTORY = new CacheKeyFactory() {
        @Override
        public String buildCacheKey(DataSpec dataSpec) {
            if (dataSpec.key != null) {
                return dataSpec.key;
            }
            return dataSpec.uri.buildUpon().clearQuery().fragment(null).build().toString();
        }
    };

    private final Context context;
    private final Map<String, String> headers;

    private ExoSourceManager(Context context, @Nullable Map<String, String> headers) {
        this.context = context.getApplicationContext();
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    /** headers are sent with every HTTP request of the sources this manager builds; null for none. */
    public static ExoSourceManager newInstance(Context context, @Nullable Map<String, String> headers) {
        return new ExoSourceManager(context, headers);
    }

    /** Applies to sources built afterwards. */
    public static void setHttpConnectTimeout(int timeoutMs) {
        httpConnectTimeout = timeoutMs;
    }

    public static void setHttpReadTimeout(int timeoutMs) {
        httpReadTimeout = timeoutMs;
    }

    /** HTTP(S), file, asset and content URIs, with the given headers and the current timeouts. */
    public static DataSource.Factory buildUpstreamFactory(Context context, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(httpConnectTimeout)
                .setReadTimeoutMs(httpReadTimeout)
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers);
        return new DefaultDataSource.Factory(context, http);
    }

    /**
     * The URL to hand to createMediaSource: a plain file path becomes a file URI, any other URL is
     * returned as it is. cacheDir is not needed to resolve a URL.
     */
    public String resolveUrl(Context context, File cacheDir, String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            return Uri.fromFile(new File(url)).toString();
        }
        return url;
    }

    /**
     * @param url           media URL
     * @param key           media id of the item (the chapter id); the player reports it on item changes
     * @param busy          not used when building a source
     * @param cacheEnable   also cache what is played, in cacheDir (or the app cache dir when null)
     * @param looping       repeat the item forever
     * @param cacheDir      playback cache directory
     * @param overrideExtension extension that decides the source type instead of the URL's, may be null
     */
    public MediaSource createMediaSource(String url, String key, boolean busy, boolean cacheEnable, boolean looping,
                                         File cacheDir, @Nullable String overrideExtension) {
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(url)
                .setMediaId(key == null ? MediaItem.DEFAULT_MEDIA_ID : key)
                .build();
        MediaSource source = sourceFactory(Uri.parse(url), overrideExtension, dataSourceFactory(cacheEnable, cacheDir))
                .createMediaSource(mediaItem);
        return looping ? new LoopingMediaSource(source) : source;
    }

    /**
     * A Widevine-protected source. The caller fills the bean positionally: title is the media URL,
     * url the license server URL, token the key id sent as the license session id, certificateUrl
     * the book id and licenseUrl the chapter id. Key requests are answered by drmLoader; the other
     * arguments are as in createMediaSource.
     */
    public MediaSource createDrmMediaSource(DataSourceBean bean, boolean busy, boolean cacheEnable, boolean looping,
                                            File cacheDir, @Nullable String overrideExtension, DrmLoader drmLoader) {
        String mediaUrl = bean.getTitle();
        String licenseServerUrl = bean.getUrl();
        String chapterId = bean.getLicenseUrl();
        DataSource.Factory upstream = buildUpstreamFactory(context, headers);
        MediaDrmCallback callback = new LoaderDrmCallback(drmLoader, licenseServerUrl, bean.getToken(),
                bean.getCertificateUrl(), chapterId, new HttpMediaDrmCallback(licenseServerUrl, upstream));
        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(callback);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(mediaUrl)
                .setMediaId(chapterId == null ? MediaItem.DEFAULT_MEDIA_ID : chapterId)
                .setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(licenseServerUrl)
                        .build())
                .build();
        MediaSource source = sourceFactory(Uri.parse(mediaUrl), overrideExtension, dataSourceFactory(cacheEnable, cacheDir))
                .setDrmSessionManagerProvider(item -> drmSessionManager)
                .createMediaSource(mediaItem);
        return looping ? new LoopingMediaSource(source) : source;
    }

    private MediaSource.Factory sourceFactory(Uri uri, @Nullable String overrideExtension, DataSource.Factory dataSourceFactory) {
        int type = TextUtils.isEmpty(overrideExtension)
                ? Util.inferContentType(uri)
                : Util.inferContentTypeForExtension(overrideExtension);
        switch (type) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory);
            case C.CONTENT_TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory);
            default:
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
        }
    }

    /** Downloads (read only), then the playback cache when enabled, then the network. */
    private DataSource.Factory dataSourceFactory(boolean cacheEnable, @Nullable File cacheDir) {
        DataSource.Factory upstream = buildUpstreamFactory(context, headers);
        if (cacheEnable) {
            upstream = new CacheDataSource.Factory()
                    .setCache(playCache(cacheDir == null ? context.getCacheDir() : cacheDir))
                    .setCacheKeyFactory(CACHE_KEY_FACTORY)
                    .setUpstreamDataSourceFactory(upstream)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return new CacheDataSource.Factory()
                .setCache(ExoDownloadUtil.getDownloadCache(context))
                .setCacheKeyFactory(CACHE_KEY_FACTORY)
                .setUpstreamDataSourceFactory(upstream)
                .setCacheWriteDataSinkFactory(null);
    }

    /** One cache per directory: a directory can be opened by a single SimpleCache only. */
    private Cache playCache(File cacheDir) {
        File dir = new File(cacheDir, "exo_play");
        synchronized (PLAY_CACHES) {
            Cache cache = PLAY_CACHES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(PLAY_CACHE_BYTES),
                        ExoDownloadUtil.getDatabaseProvider(context));
                PLAY_CACHES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Answers key requests with the license that the DrmLoader fetches for the chapter;
     * provisioning goes to the provisioning server as usual.
     */
    private static final class LoaderDrmCallback implements MediaDrmCallback {
        private final DrmLoader drmLoader;
        private final String licenseUrl;
        private final String sessionId;
        private final String bookId;
        private final String chapterId;
        private final HttpMediaDrmCallback provisioning;

        LoaderDrmCallback(DrmLoader drmLoader, String licenseUrl, String sessionId, String bookId, String chapterId,
                          HttpMediaDrmCallback provisioning) {
            this.drmLoader = drmLoader;
            this.licenseUrl = licenseUrl;
            this.sessionId = sessionId;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.provisioning = provisioning;
        }

        @Override
        public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
            return provisioning.executeProvisionRequest(uuid, request);
        }

        @Override
        public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
            byte[] license = drmLoader == null ? null : drmLoader.requestLicense(licenseUrl, sessionId, bookId, chapterId);
            if (license == null) {
                Uri uri = Uri.parse(licenseUrl == null ? "" : licenseUrl);
                throw new MediaDrmCallbackException(new DataSpec(uri), uri, Collections.emptyMap(), 0,
                        new IOException("No license for chapter " + chapterId));
            }
            return license;
        }
    }
}
