/*
 * Builds Media3 media sources for chapter videos. A chapter's cdn URL is first signed by adding
 * query parameters, then turned into an HLS or progressive source that reads through a disk cache.
 * The object holds state for the whole process: one SimpleCache, one DataSource factory and one
 * HTTP factory, each built on first use under the object's lock and reused afterward, plus a
 * cacheDir resolved on the first createMediaSource call. The usual path runs from
 * createChapterMediaSource or createMediaSourceFromUrl to getChapterCdn, then createMediaSource,
 * then getDataSourceFactoryCache. Calling setFirstLaunch(true) before signing makes the next
 * signature use the last-active time as its expiry base.
 */
package com.cynonor.shorts.cache

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.helper.NativeResponseHelper
import com.cynonor.goodfm.utils.AppUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.manager.GSCdnManager
import com.solbeno.security.NRSecurityNative
import com.solbeno.security.ProductLine
import java.io.File
import java.net.URLEncoder

object GSVideoResourceManager {

    /**
     * Built once by getHttpDataSourceFactory and shared in two roles: as the cache's upstream and
     * as the network part of dataSourceFactory.
     */
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * When true, the next getChapterCdn bases the expiry on GSAppConst.lastActiveTime instead of
     * the clock, then clears this flag.
     */
    private var firstLaunch: Boolean = false
    @SuppressLint("UnsafeOptInUsageError")
    private var cache: Cache? = null

    /**
     * Resolved lazily by createMediaSource and kept for the process; JvmField exposes it to Java
     * as a plain field.
     */
    @JvmField
    var cacheDir: File? = null

    /**
     * add signature
     */
    fun getChapterCdn(cdn: String?, bookId: String?= "", cid: Long= 0): String {
        val chapterCdn: String
        val expireTime: Long
        val signUrl: String
        // A null or empty cdn skips signing entirely, and an empty string is handed to
        // GSCdnManager.
        val cdnUrl = if (!TextUtils.isEmpty(cdn)) {
            // Only the first signed URL after setFirstLaunch(true) uses the stored last-active
            // time; the flag is reset, so every later call uses the current clock. In both cases
            // expireTime is the base plus 3000000.
            if (firstLaunch) {
                firstLaunch = false
                expireTime = GSAppConst.lastActiveTime + 3000000
            } else {
                expireTime =
                    System.currentTimeMillis() + 3000000
            }
            // An empty advertising id is replaced by "0", so neither the signed text nor the
            // deviceId parameter is left empty.
            var gaid = AppUtils.getGAID()
            if (TextUtils.isEmpty(gaid)) {
                gaid = "0"
            }
            // get filename
            val fileName = cdn!!.substringAfterLast("/")
            // Filename, device id, platform, channel code and expiry are joined with no
            // separators. For cdn .../v1.m3u8, gaid 0, channel C and expiry 1000, the text is
            // v1.m3u80ANDROIDC1000. The same gaid, channel and expireTime are repeated in the
            // query below.
            val tulParam = fileName + gaid + "ANDROID" + AppUtils.getChannelCode() + expireTime
            LogUtils.e("====sign filename: $tulParam")
            // The native signer receives the product line and the joined text; "bookId|cid" and
            // the method name are passed alongside to NativeResponseHelper.
            val signCode = NativeResponseHelper.handleResponse(
                NRSecurityNative.getEncryptSign(
                    ProductLine.GF.description,
                    tulParam,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                ),
                "$bookId|$cid",
                "getEncryptSign"
            )
            // A null or empty signature becomes an empty tul value instead of an error; any other
            // signature is URL-encoded because it goes straight into the query.
            signUrl =
                URLEncoder.encode(if (TextUtils.isEmpty(signCode)) "" else signCode)
            chapterCdn = (cdn + "?channelCode=" + AppUtils.getChannelCode() + "&deviceId=" + gaid
                    + "&platform=ANDROID&expireTime=" + expireTime + "&tul=" + signUrl)
            chapterCdn
        } else {
            ""
        }
        // Signed and empty results alike pass through GSCdnManager.getFinalCdn, and callers
        // receive its result.
        val finalCdn = GSCdnManager.getFinalCdn(cdnUrl)
        LogUtils.i("====chapter: cdn: $finalCdn")
        return finalCdn
    }

    fun setFirstLaunch(launch: Boolean) {
        this.firstLaunch = launch
    }


    /**
     * Synchronized, so only one SimpleCache is built for the exo folder. Once cache is set, later
     * calls return it and ignore their arguments.
     */
    @Synchronized
    fun getOrCreateCache(context: Context?, cacheDir: File?): Cache? {
        // An explicit cacheDir wins over the context's internal cache directory.
        val cacheDirPath = cacheDir?.absolutePath ?: context?.cacheDir?.absolutePath
        if (cache == null) {
            val exoDirPath = cacheDirPath + File.separator + "exo"
            // SimpleCache locks its folder. If another instance already holds the lock, cache
            // stays null, getDataSourceFactoryCache falls back to an uncached factory, and the
            // next call tries again.
            if (!SimpleCache.isCacheFolderLocked(File(exoDirPath))) {
                // LRU eviction caps the cache at 500L * 1024 * 1024 = 524,288,000 bytes; the index
                // database uses the given context, or the app when the context is null.
                cache = SimpleCache(
                    File(exoDirPath),
                    LeastRecentlyUsedCacheEvictor(500L * 1024 * 1024),
                    StandaloneDatabaseProvider(context ?: AppConst.getApp())
                )
            }
        }
        return cache
    }

    /**
     * Derives a stable key by dropping everything after the first .m3u8 or .mp4, so signed URLs
     * for the same file share one cache entry.
     */
    fun getCacheKey(url: String?): String {
        if (url == null) {
            return ""
        }
        val dateCode = if (url.contains(".m3u8")) ".m3u8" else ".mp4"
        return if (url.contains(dateCode)) {
            "${url.split(dateCode.toRegex()).dropLastWhile { it.isEmpty() }[0]}${dateCode}"
        } else {
            url
        }
    }

    /**
     * A null chapter gives null; otherwise the chapter's cdn is signed with its bookId and id.
     */
    fun getChapterUrl(chapter: Chapter?): String? {
        return if (chapter == null) {
            null
        } else getChapterCdn(chapter.cdn, chapter.bookId, chapter.id)
    }

    /**
     * Built once; later calls return the same factory even when the context differs. Its network
     * part is the shared HTTP factory.
     */
    @Synchronized
    fun getDataSourceFactory(context: Context?): DataSource.Factory? {
        val application =
            if (context != null) context.applicationContext else AppConst.getApp()
        if (dataSourceFactory == null) {
            dataSourceFactory = DefaultDataSource.Factory(
                application!!,
                getHttpDataSourceFactory(context)!!
            )
        }
        return dataSourceFactory
    }

    @Synchronized
    fun getHttpDataSourceFactory(context: Context?): HttpDataSource.Factory? {
        // Needs a non-null context on every call, though the user agent is used only the first
        // time the factory is built.
        val userAgent = Util.getUserAgent(context!!, context.packageName)
        if (httpDataSourceFactory == null) {
            // Redirects between http and https are not followed, and connect and read each time
            // out after 8000 ms.
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(false)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setUserAgent(userAgent)
        }
        return httpDataSourceFactory
    }

    /**
     * Signs the chapter's cdn and builds a source; an empty url or any exception while building
     * gives null.
     */
    fun createChapterMediaSource(context: Context, chapter: Chapter): MediaSource? {
        try {
            return chapter.let { chapter ->
                createMediaSource(
                    context,
                    getChapterUrl(chapter)
                )
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun createMediaSourceFromUrl(context: Context, url: String?): MediaSource? {
        // The url is signed first. An empty url gives an empty string, and createMediaSource then
        // returns null.
        try {
            return createMediaSource(context, getChapterCdn(url))
        } catch (e: Exception) {
        }
        return null
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun createMediaSource(context: Context, url: String?): MediaSource? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        // cacheDir is resolved only once. It takes the external cache when storage is mounted,
        // else the internal cache, else a path built from the package name.
        if (cacheDir == null) {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                cacheDir = context.externalCacheDir
            }
            if (cacheDir == null) {
                cacheDir = context.cacheDir
            }
            if (cacheDir == null) {
                cacheDir = File("/data/data/" + context.packageName + "/cache/")
            }
        }
        // The media item carries the query-free key, so re-signed URLs for the same file map to
        // the same cache entry.
        val cacheKey = getCacheKey(url)
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setCustomCacheKey(cacheKey)
            .build()
        // The key decides the type: .m3u8 gives an HLS source, and anything else gives a
        // progressive source with the default extractors. Both use
        // DefaultLoadErrorHandlingPolicy(1), a minimum of one retry for loadable errors, and both
        // read through getDataSourceFactoryCache with the app context.
        return if (cacheKey.contains(".m3u8")) {
            val factory = DefaultHlsDataSourceFactory(
                getDataSourceFactoryCache(
                    AppConst.getApp(), cacheDir!!, url
                )!!
            )
            HlsMediaSource.Factory(factory)
                .setLoadErrorHandlingPolicy(
                    DefaultLoadErrorHandlingPolicy(1)
                )
                .createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(
                getDataSourceFactoryCache(
                    AppConst.getApp(), cacheDir!!, url
                )!!, DefaultExtractorsFactory()
            )
                .setLoadErrorHandlingPolicy(
                    DefaultLoadErrorHandlingPolicy(1)
                )
                .createMediaSource(mediaItem)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun getDataSourceFactoryCache(
        context: Context?,
        cacheDir: File?,
        url: String?
    ): DataSource.Factory? {
        // Shares the single cache from getOrCreateCache. When it is null, the plain DataSource
        // factory is returned, so playback still works without caching.
        val cache = getOrCreateCache(context, cacheDir)
        return if (cache != null) {
            CacheDataSource.Factory()
                .setCache(cache)
                .setCacheReadDataSourceFactory(getDataSourceFactory(context)!!)
                .setCacheKeyFactory { dataSpec ->
                    dataSpec.key ?: dataSpec.uri.buildUpon().clearQuery().build().toString()
                }
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setUpstreamDataSourceFactory(getHttpDataSourceFactory(context))
                .setEventListener(object : CacheDataSource.EventListener {
                    // The listener only logs cache hits and the reasons the cache was bypassed.
                    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                        Log.d(
                            "VideoResourceManager",
                            "onCachedBytesRead $cacheSizeBytes  >> $cachedBytesRead"
                        )
                    }

                    override fun onCacheIgnored(reason: Int) {
                        Log.d("VideoResourceManager", "onCacheIgnored $reason")
                    }

                })
        } else {
            getDataSourceFactory(context)
        }

    }

}
