/*
 * Collects static helpers that turn stored chapter records into playable or downloadable media for
 * the media3 player. The access checks (isChargeable, isChapterUnlocked, needsUnlock) gate
 * getChapterCdn, which builds a signed, time-limited URL. buildMediaSources, startDownload and
 * toggleDownload then hand that URL to the player's source manager or to the download tracker.
 * shouldUseDrm, a stored defaultId and encryptDefaultId decide between a DRM source and a plain
 * source. Player-wide state is shared through the PlayerManager singleton (source manager, cache
 * dir, track selector) and SpData preferences, and database and download work runs on
 * NRSchedulers.child.
 */
package com.cynonor.goodfm.utils

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.TextUtils
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.lib.http.common.RxObManager
import com.lib.player.PlayerManager
import com.lib.player.bean.DataSourceBean
import com.lib.player.bean.TrackInfo
import com.lib.player.cache.ExoSourceManager
import com.lib.player.dash.ExoDashUtils
import com.lib.player.download.ExoDownloadUtil
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.R
import com.cynonor.goodfm.bookload.NRLoader
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.BookManager
import com.cynonor.goodfm.db.manager.ChapterManager
import com.cynonor.goodfm.helper.NativeResponseHelper
import com.cynonor.goodfm.listener.CommonResultListener
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.manager.MemberManager
import com.cynonor.goodfm.model.RandomStrModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.solbeno.security.NRSecurityNative
import com.solbeno.security.ProductLine
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.util.HashMap
import kotlin.concurrent.thread

/**
 * All members sit in the companion object, so callers use them as PlayerHelper.name without
 * creating an instance.
 */
class PlayerHelper {
    companion object {
        /**
         * Unknown strings, including "quality.lossless", fall to 320000. For example, "quality.hd"
         * gives 128000. selectedQualityToBitrate uses 128000 as its fallback instead.
         */
        fun qualityToBitrate(quality: String): Int {
            return when (quality) {
                "quality.standard" -> 64000
                "quality.hd" -> 128000
                "quality.fluent" -> 48000
                else -> 320000
            }
        }

        /**
         * Returns true when cdn should be used and false when cdn2 should be used. A null chapter,
         * or a chapter that has cdn but no cdn2, uses cdn.
         */
        fun useDefaultCdn(chapter: Chapter?): Boolean {
            if (chapter == null) return true
            if (!TextUtils.isEmpty(chapter.cdn) && TextUtils.isEmpty(chapter.cdn2)) return true
            // When the chapter's book is the player's current source, the live PlayerManager TTS
            // state is compared; otherwise the stored book info is used, and a missing book falls
            // back to cdn.
            if (TextUtils.equals(PlayerManager.getInstance().currentSource, chapter.bookId)) {
                // A chapter with isDownload "0" and a nonzero downloadSound keeps cdn only if the
                // sound type recorded by startDownload equals the recommended type. Example:
                // downloadSound 2 with recommended 3 selects cdn2.
                if ("0" == chapter.isDownload && chapter.downloadSound != 0) {
                    return chapter.downloadSound == PlayerManager.getInstance().ttsRecommendSourceType
                }
                // Otherwise cdn is used when tts is 0 or the selected type equals the recommended
                // one. Example: tts 1, recommended 2, selected 3 gives false, so cdn2 is used.
                return PlayerManager.getInstance().tts == 0 || PlayerManager.getInstance().ttsRecommendSourceType == PlayerManager.getInstance().ttsSelectedType
            } else {
                val bookInfo = BookManager.getInstance().findBookInfo(chapter.bookId) ?: return true
                if ("0" == chapter.isDownload && chapter.downloadSound != 0) {
                    return chapter.downloadSound == bookInfo.ttsRecommendSourceType
                }
                return bookInfo.tts == 0 || bookInfo.ttsRecommendSourceType == bookInfo.ttsSelectedType
            }
        }

        fun shouldUseDrm(chapter: Chapter?): Boolean {
            // forceUseSound overrides every other input and turns DRM off.
            if (SpData.forceUseSound()) return false
            // Without a chapter, only the device support flag decides.
            if (chapter == null) return SpData.SupportDrm()
            // A chapter needs DRM only when it has a nonzero price, is not clear, and the device
            // supports DRM; a free chapter never uses DRM.
            return chapter.price != 0 && !chapter.getClear() && SpData.SupportDrm()
        }

        fun isNoDrm(chapter: Chapter?): Boolean = !shouldUseDrm(chapter)

        fun encryptDefaultId(cdn: String, string: String): String {
            // The cdn value and the second argument are joined with an underscore before
            // encryption. buildMediaSources passes the chapter's defaultId and SpData's random
            // string here.
            val content = "${cdn}_${string}"
            val sp = EncryptedSpUtils.getInstance()
            // Key and IV come from EncryptedSpUtils; buildMediaSources treats an empty result from
            // this method as "no DRM".
            val key = sp.getString("dash.aes.key")
            val iv = sp.getString("dash.aes.iv")
            val encryptStr = AESUtils.encrypt(
                content,
                key,
                iv,
                "AES/CBC/PKCS5Padding"
            )
            return encryptStr
        }

        fun getChapterCdn(c: Chapter?): String? {
            // There are three outcomes: null when the chapter is missing or fails isChargeable, ""
            // when the chosen cdn is empty, and a signed URL otherwise. Callers check for null and
            // for empty separately.
            if (c == null) return null
            val book = DBUtils.getBookInstance().findBookInfo(c.bookId)
            if (!isChargeable(book, c)) return null

            val useCdn1 = useDefaultCdn(c)
            val cdn = if (useCdn1) c.cdn else c.cdn2
            if (TextUtils.isEmpty(cdn)) return ""
            // The expiry is set 300 * 60 * 1000 = 18,000,000 ms (five hours) ahead. The same value
            // is both signed and sent as the timestamp query parameter.
            val timestamp = System.currentTimeMillis() + 300 * 60 * 1000
            // Only the last path segment is signed. For example, "x/y/a.mpd" gives "a.mpd"; a
            // string without "/" is used whole.
            val path = cdn.substringAfterLast("/")
            // The signature input is path, GAID, the literal ANDROID, channel code and timestamp,
            // concatenated in that order with no separators. These are the same values placed in
            // the query string below.
            val key =
                path + AppUtils.getGAID() + "ANDROID" + AppUtils.getChannelCode() + timestamp
            val signature =
                NRSecurityNative.getEncryptSign(
                    ProductLine.GF.description, key, "", "", "", "", "", "", ""
                )
            // handleResponse receives the native result together with a "bookId|chapterId" label
            // and the method name. A null result becomes an empty byk.
            var byk = NativeResponseHelper.handleResponse(
                signature,
                c.bookId + "|" + c.id,
                "getEncryptSign"
            )
            if (byk == null) byk = ""
            // byk is URL-encoded because it goes into a query parameter. The one-argument encode
            // uses the platform default charset.
            byk = URLEncoder.encode(byk)

            var url = cdn
            // A cdn without an .mp3, .m3u8 or .mpd marker is swapped for the chapter's dash URL
            // for the same cdn slot. For non-DRM chapters, every "voice" in that URL becomes
            // "sound".
            if (!cdn.contains(".mp3") && !cdn.contains(".m3u8") && !cdn.contains(".mpd")) {
                url = c.getDashCdn(useCdn1)
                if (!PlayerHelper.shouldUseDrm(c)) {
                    url = url.replace("voice", "sound")
                }
            }

            // The query string is appended after a literal "?", so the base URL is expected to
            // carry no query of its own.
            url =
                "$url?channelCode=${AppUtils.getChannelCode()}&deviceId=${AppUtils.getGAID()}&platform=ANDROID&timestamp=$timestamp&byk=$byk"
            return url
        }

        fun getDownloadId(c: Chapter?): String {
            // Gives "bookId,chapterId". A null chapter gives "null,null" through string
            // templating, so the tracker id never throws.
            return "${c?.bookId},${c?.id}"
        }

        fun getDownloadTitle(c: Chapter?): String {
            return "${c?.bookName} ${c?.chapterName}"
        }

        fun getDownloadBitrate(): IntArray {
            // Returns an inclusive [min, max] bitrate band for the download quality setting. The
            // bands line up with bitrateToQuality, and an unknown setting gets the hd band
            // 64001..128000.
            return when (SpData.getDownloadQuality()) {
                "quality.lossless" -> intArrayOf(128001, Int.MAX_VALUE)
                "quality.standard" -> intArrayOf(48001, 64000)
                "quality.hd" -> intArrayOf(64001, 128000)
                "quality.fluent" -> intArrayOf(1, 48000)
                else -> intArrayOf(64001, 128000)
            }
        }

        fun downloadChapter(context: Context, c: Chapter?) {
            // The chapter is re-read from the database, so the stored copy is checked and updated
            // rather than the caller's object. A chapter that is missing or not charged is skipped
            // silently.
            if (c == null) return

            DBUtils.getChapterInstance().findChapterInfo(c.bookId, c.id)?.let {
                if (!it.isCharge()) return

                NRSchedulers.child {
                    val cdn = if (useDefaultCdn(it)) it.cdn else it.cdn2
                    // With wifi-only downloads enabled and no wifi, the chapter is only queued as
                    // suspended and no download starts.
                    if (SpData.getOnlyDownloadWifi() && !NetworkUtils.getInstance().isWifi()) {
                        DBUtils.getChapterInstance()
                            .addDownloadQueueSuspend(it.bookId, it.id)
                    } else {
                        DBUtils.getChapterInstance().addDownloadQueue(it.bookId, it.id)

                        // For DRM chapters the download can start directly when the cdn already
                        // names a media file or a defaultId is stored. Otherwise the manifest at
                        // the signed URL is loaded first to read its default id.
                        if (shouldUseDrm(it)) {
                            if (cdn.contains(".mp3") || cdn.contains(".mpd") || cdn.contains(".m3u8")) {
                                startDownload(context, it)
                            } else if (!TextUtils.isEmpty(it.defaultId)) {
                                startDownload(context, it)
                            } else {
                                val playUrl = getChapterCdn(it)
                                if (playUrl != null) {
                                    try {
                                        val dataSource = DefaultDataSource(context, true)
                                        val uri = Uri.parse(playUrl)
                                        // The first manifest id is stored and the chapter is saved
                                        // before startDownload, so later playback in
                                        // buildMediaSources can find the defaultId.
                                        ExoDashUtils.loadManifest(dataSource, uri) { ids ->
                                            if (!ids.isNullOrEmpty()) {
                                                it.defaultId = ids[0]
                                                ChapterManager.getInstance().updateChapter(it)
                                                startDownload(context, it)
                                            } else {
                                                // No default id in the manifest: fall back to the dash cdn
                                                it.cdn = it.getDashCdn(true)
                                                it.cdn2 = it.getDashCdn(false)
                                                it.defaultId = ""
                                                ChapterManager.getInstance().updateChapter(it)
                                                startDownload(context, it)
                                            }
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // The cause's class name and text go into the event map.
                                        // expType falls back to "loadManifest" when there is no
                                        // cause.
                                        var errName: String? = null
                                        var errMsg = ""
                                        e.cause?.let { cause ->
                                            errName = cause.javaClass.name
                                            errMsg = cause.toString()
                                        }
                                        val all = HashMap<String, Any>()
                                        all["bid"] = it.bookId
                                        all["cid"] = it.id
                                        all["bookName"] = it.bookName
                                        all["action"] = "download"
                                        all["expType"] = errName ?: "loadManifest"
                                        all["expMsg"] = errMsg
                                        e.message?.let { message ->
                                            all["errorMsg"] = message
                                            // Only the exact message "Response code: 403" shows
                                            // the not-found toast; other messages show the
                                            // parse-error toast, and a null message shows no
                                            // toast.
                                            if (TextUtils.equals(message, "Response code: 403")) {
                                                ToastAlone.showShort(R.string.str_player_source_not_found)
                                            } else {
                                                ToastAlone.showShort(R.string.str_player_source_parse_error)
                                            }
                                        }
                                        NRTrackLog.trackEvent("mpdjxyc", all)
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            startDownload(context, it)
                        }
                    }

                    // Both RxBus events are posted after the queue step on every branch, including
                    // the wifi-suspended one. Event 10053 is posted only for chapters in the
                    // library.
                    if (it.isAddLibrary) {
                        RxBus.getDefault().post(BusEvent(10053))
                    }
                    RxBus.getDefault().post(BusEvent(10054))
                }
            }
        }

        fun autoRemoveDownload(context: Context, c: Chapter?) {
            if (c == null) return
            // Only chapters with isDownload "0" qualify.
            if ("0" != c.isDownload) return
            // Removal needs the auto-remove setting, a positive playTime, and playDuration at
            // least playTime. Example: playTime 600 with playDuration 600 is removed, and playTime
            // 0 is never removed.
            if (SpData.getDownloadAutoRemove() && c.playTime > 0 && c.playDuration >= c.playTime) {
                removeDownload(context, c)
            }
        }

        fun startDownload(context: Context, c: Chapter) {
            // A null URL (the chapter fails isChargeable) stops here before anything is queued in
            // the tracker.
            val cdn = PlayerHelper.getChapterCdn(c) ?: return
            val downloadTracker = ExoDownloadUtil.getDownloadTracker(context)
            val mediaItem = MediaItem.fromUri(cdn)
            // The tracker receives the "bookId,chapterId" id, the "bookName chapterName" title and
            // the min/max band for the current download quality.
            downloadTracker.prepareDownload(
                mediaItem,
                PlayerHelper.getDownloadId(c),
                PlayerHelper.getDownloadTitle(c),
                PlayerHelper.getDownloadBitrate()
            )

            // The book's selected TTS type is saved as downloadSound, which useDefaultCdn later
            // compares against the recommended type. The numeric bitrate of the quality setting is
            // saved as well.
            NRSchedulers.child {
                c.downloadSound =
                    DBUtils.getBookInstance().findBookInfo(c.bookId).ttsSelectedType
                val quality = SpData.getDownloadQuality()
                val bitrate = qualityToBitrate(quality)
                c.quality = bitrate
                ChapterManager.getInstance().updateChapter(c)
            }
        }

        /**
         * Acts on the chapter's isDownload code, shows a toast and returns a boolean to the
         * caller. A null context or chapter returns false with no toast.
         */
        fun toggleDownload(context: Context?, c: Chapter?): Boolean {
            if (context == null) return false
            if (c == null) return false

            when (c.isDownload) {
                "0" -> {
                    ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_book_details_chapter_download_completed))
                    return true
                }

                "1" -> {
                    ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_book_details_chapter_downloading))
                    return false
                }

                "3", "2" -> {
                    ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_book_details_chapter_downloading))
                    return true
                }

                "5" -> {
                    val cdn = PlayerHelper.getChapterCdn(c)
                    // Covers both null and "" from getChapterCdn, so the !! below cannot see null.
                    if (TextUtils.isEmpty(cdn)) {
                        ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_fail))
                        return false
                    }
                    val downloadTracker = ExoDownloadUtil.getDownloadTracker(context)
                    val mediaItem = MediaItem.fromUri(cdn!!)
                    downloadTracker.startOrResumeDownload(
                        mediaItem,
                        PlayerHelper.getDownloadId(c),
                        PlayerHelper.getDownloadTitle(c),
                        PlayerHelper.getDownloadBitrate()
                    )
                    ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_book_details_chapter_downloading))
                    return true
                }
            }

            // Any other code, including null, falls through to here. The tracker entry and the
            // database row are both removed, and the method returns false.
            ExoDownloadUtil.getDownloadTracker(context).removeDownload(context, getDownloadId(c))
            DBUtils.getChapterInstance().deleteDownloadChapter(c.bookId, c.id)
            ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_book_details_chapter_downloading))
            return false
        }

        fun removeDownload(context: Context, chapter: Chapter) {
            // The database row is deleted and the RxBus events are posted before the tracker
            // removal, all on the background scheduler.
            NRSchedulers.child {
                DBUtils.getChapterInstance().deleteDownloadChapter(chapter.bookId, chapter.id)
                RxBus.getDefault().post(BusEvent(10054))
                if (chapter.isAddLibrary) {
                    RxBus.getDefault().post(BusEvent(10053))
                }
                val downloadTracker = ExoDownloadUtil.getDownloadTracker(context)
                downloadTracker.removeDownload(context, getDownloadId(chapter))
            }
        }

        /**
         * Unlike isChapterUnlocked, a chapter with no active promotion can still pass when priceTimeNode
         * > 0. Unlike needsUnlock, autoPay is not considered and an empty cdn fails.
         */
        fun isChargeable(book: Book?, c: Chapter?): Boolean {
            // A missing book, a missing chapter or an empty cdn fails first. Being charged, a
            // usable times card, or member access then passes.
            return when {
                book == null -> false
                c == null -> false
                TextUtils.isEmpty(c.cdn) -> false
                else -> {
                    val member = book.member
                    val isCharged = c.isCharge
                    val isTimesCardAvailable = AppConst.isTimesCardAvailable()
                    val isMember = MemberManager.getInstance().isAllowed(member)
                    val canFree = isTimesCardAvailable || isMember
                    if (isCharged || canFree) {
                        true
                    } else {
                        // Without an active type-2 promotion still before its endTime, the chapter
                        // passes only when priceTimeNode is positive. Example: uncharged, no
                        // promotion and priceTimeNode 5 gives true, while priceTimeNode 0 gives
                        // false.
                        val promotionInfo = book.promotionInfo
                        if (promotionInfo == null
                            || promotionInfo.promotionType != 2
                            || System.currentTimeMillis() >= book.promotionInfo.endTime
                        ) {
                            if (c.isCharge || c.priceTimeNode <= 0) {
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    }
                }
            }
        }

        fun logCdnType(isDrm: Boolean, c: Chapter?) {
            // Logs a "cdn_type" event with type 1 for DRM and 0 for plain, plus book and chapter
            // ids; the chapter id is sent as a string.
            if (c == null) return
            val map = HashMap<String, Any>()
            map["type"] = if (isDrm) 1 else 0
            map["bid"] = c.bookId
            map["cid"] = c.id.toString()
            NRLog.getInstance().logEvent2("cdn_type", map)
        }

        fun buildMediaSources(context: Context, chapters: List<Chapter>): MutableList<MediaSource> {
            // The player's source manager is created lazily on first use, so callers need not set
            // it up beforehand.
            val mediaSources = mutableListOf<MediaSource>()

            if (PlayerManager.getInstance().sourceManager == null) {
                PlayerManager.getInstance().setSourceManager(
                    ExoSourceManager.newInstance(context, null))
            }

            for (chapter in chapters) {
                // The loop stops at the first chapter without a URL, so later chapters are not
                // built and the list can be shorter than the input.
                var cdn = getChapterCdn(chapter) ?: ""
                if (TextUtils.isEmpty(cdn)) break
                var isDrm = false
                var defaultId: String? = null
                // DRM is chosen only when shouldUseDrm holds, the URL contains ".mpd" and the
                // chapter has a stored defaultId. Without a defaultId the plain source uses the
                // URL unchanged.
                if (shouldUseDrm(chapter) && cdn.contains(".mpd")) {
                    if (!TextUtils.isEmpty(chapter.defaultId)) {
                        // 加密
                        defaultId = encryptDefaultId(chapter.defaultId, SpData.getRandomString())
                        // An empty encryption result makes the chapter play as plain audio, with
                        // every "voice" in the URL replaced by "sound".
                        if (TextUtils.isEmpty(defaultId)) {
                            cdn = cdn.replace("voice", "sound")
                        } else {
                            isDrm = true
                        }
                    }
                }
                logCdnType(isDrm, chapter)
                // resolveUrl is given the player's cache dir and the signed URL, and its result is
                // what both source types load.
                val realUrl = PlayerManager.getInstance().sourceManager.resolveUrl(
                    context,
                    PlayerManager.getInstance().cacheDir,
                    cdn
                )

                val source: MediaSource
                if (isDrm) {
                    // The bean carries the resolved URL, the license endpoint, the encrypted
                    // default id, and the book and chapter ids.
                    val item = DataSourceBean(
                        realUrl,
                        "https://ef1039e5.drm-widevine-licensing.axtest.net/AcquireLicense",
                        defaultId,
                        chapter.bookId, chapter.id.toString()
                    )
                    source = PlayerManager.getInstance().sourceManager.createDrmMediaSource(
                        item,
                        PlayerManager.getInstance().isBusy,
                        PlayerManager.getInstance().isAutoPlay,
                        false,
                        PlayerManager.getInstance().cacheDir,
                        PlayerManager.getInstance().currentUrl,
                        NRLoader.getInstance()
                    )
                } else {
                    // Plain sources take the chapter id as their key, plus the same busy,
                    // auto-play, cache-dir and current-URL state read from PlayerManager.
                    source = PlayerManager.getInstance().sourceManager.createMediaSource(
                        realUrl,
                        chapter.id.toString(),
                        PlayerManager.getInstance().isBusy,
                        PlayerManager.getInstance().isAutoPlay,
                        false,
                        PlayerManager.getInstance().cacheDir,
                        PlayerManager.getInstance().currentUrl
                    )
                }

                mediaSources.add(source)
            }
            return mediaSources
        }

        fun addPlayQueue(
            context: Context,
            c: Chapter?,
            clearQueue: Boolean,
            prepend: Boolean
        ) {
            // Only one chapter is ever queued per call.
            if (c == null) return
            LogUtils.e("chapter-cdn4 : ${TextUtils.isEmpty(c.cdn)}")

            val chapters = mutableListOf<Chapter>()
            val chapterIds = mutableListOf<Long>()
            // Media sources are built on the io scheduler and delivered on the main thread, where
            // PlayerManager is updated.
            Single.create<List<MediaSource>> {
                // A chapter with an empty cdn leaves both lists empty, so buildMediaSources
                // returns nothing and onSuccess exits early.
                if (!TextUtils.isEmpty(c.cdn)) {
                    chapters.add(c)
                    chapterIds.add(c.id)
                }

                it.onSuccess(
                    buildMediaSources(
                        context,
                        chapters
                    )
                )
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<List<MediaSource>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(list: List<MediaSource>) {
                        if (ListUtils.isEmpty(list)) return
                        // With prepend, the ids go to the front of the queue and the sources are
                        // inserted at index 0; clearQueue is ignored in this branch.
                        if (prepend) {
                            PlayerManager.getInstance().prependToQueue(chapterIds)
                            PlayerManager.getInstance().addMediaSources(
                                0,
                                list
                            )
                        } else {
                            // Otherwise clearQueue replaces both the id queue and the sources, and
                            // when it is false both are appended.
                            if (clearQueue) PlayerManager.getInstance()
                                .setQueueIds(chapterIds) else PlayerManager.getInstance()
                                .appendToQueue(chapterIds)
                            PlayerManager.getInstance().setMediaSources(
                                list,
                                clearQueue
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }

        @Deprecated("")
        @JvmStatic
        fun chapterAvailable(c: Chapter?, member: Int): Boolean {
            // Passes when member access is allowed or the chapter is charged, and the cdn is not
            // empty. Times cards and promotions are not considered here.
            if (c == null) return false
            val availablePlay =
                (MemberManager.getInstance().isAllowed(member) || c.isCharge) && !TextUtils.isEmpty(c.cdn)
            return availablePlay
        }

        /**
         * chapterAvailable with the book's member value; false without a book.
         */
        fun isChapterAvailable(book: Book?, c: Chapter?): Boolean = book != null && chapterAvailable(c, book.member)

        fun isChapterUnlocked(book: Book?, c: Chapter?): Boolean {
            // Follows the same order of checks as isChargeable, but has no priceTimeNode fallback.
            // Without a running type-2 promotion, an uncharged chapter outside member and
            // times-card access gives false.
            when {
                book == null -> return false
                c == null -> return false
                TextUtils.isEmpty(c.cdn) -> return false
                else -> {
                    val member = book.member
                    val isCharged = c.isCharge
                    val isTimesCardAvailable = AppConst.isTimesCardAvailable()
                    val isMember = MemberManager.getInstance().isAllowed(member)
                    val canFree = isTimesCardAvailable || isMember
                    if (isCharged || canFree) {
                        return true
                    } else {
                        val promotionInfo = book.promotionInfo
                        if (promotionInfo == null
                            || promotionInfo.promotionType != 2
                            || System.currentTimeMillis() >= book.promotionInfo.endTime
                        ) {
                            return false
                        } else {
                            return true
                        }
                    }
                }
            }
        }

        fun needsUnlock(book: Book?, c: Chapter?): Boolean {
            // Unlike the other checks, an empty cdn does not fail here, and a book with autoPay
            // counts the same as member or times-card access.
            return when {
                book == null -> false
                c == null -> false
                else -> {
                    val isCharged = c.isCharge
                    val isAutoPayBook = book.autoPay
                    val isTimesCardAvailable = AppConst.isTimesCardAvailable()
                    val isMember = MemberManager.getInstance().isAllowed(book.member)
                    val canFree = isAutoPayBook || isTimesCardAvailable || isMember
                    if (isCharged || canFree) {
                        true
                    } else {
                        // The promotion and priceTimeNode rules match isChargeable. Example: no
                        // promotion and priceTimeNode 3 gives true.
                        val promotionInfo = book.promotionInfo
                        if (promotionInfo == null
                            || promotionInfo.promotionType != 2
                            || System.currentTimeMillis() >= book.promotionInfo.endTime
                        ) {
                            if (c.isCharge || c.priceTimeNode <= 0) {
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    }
                }
            }
        }

        /**
         * Bands are inclusive and match getDownloadBitrate. Zero or negative bitrates fall
         * into "quality.lossless".
         */
        fun bitrateToQuality(bitrate: Int): String {
            // Example: 64000 maps to "quality.standard" and 64001 maps to "quality.hd".
            return when (bitrate) {
                in 1..48000 -> "quality.fluent"
                in 48001..64000 -> "quality.standard"
                in 64001..128000 -> "quality.hd"
                else -> "quality.lossless"
            }
        }

        fun selectedQualityToBitrate(selectedQuality: String): Int {
            // Unknown strings fall to 128000, unlike qualityToBitrate, whose fallback is 320000.
            // Example: "quality.hd" gives 128000 through that fallback.
            return when (selectedQuality) {
                "quality.lossless" -> 320000
                "quality.fluent" -> 48000
                "quality.standard" -> 64000
                else -> 128000
            }
        }

        fun getTrackInfos(trackSelector: DefaultTrackSelector): MutableList<TrackInfo> {
            val lst = mutableListOf<TrackInfo>()
            // Before the selector has mapped any tracks, the result is an empty list.
            trackSelector.currentMappedTrackInfo?.let {
                val mappedTrackInfo = Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
                // Every audio renderer is scanned, and each track is stored as TrackInfo(group
                // index, track index, format). The renderer index is not kept, and
                // buildTrackSelectionOverride applies these indexes to the first audio renderer.
                for (i in 0 until mappedTrackInfo.rendererCount) {
                    if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                        val rendererTrackGroups = mappedTrackInfo.getTrackGroups(i)
                        for (i0 in 0 until rendererTrackGroups.length) {
                            val trackGroup = rendererTrackGroups[i0]
                            for (i1 in 0 until trackGroup.length) {
                                val format = trackGroup.getFormat(i1)
                                lst.add(TrackInfo(i0, i1, format))
                            }
                        }
                    }
                }
            }
            return lst
        }

        fun buildTrackSelectionOverride(trackInfo: TrackInfo): DefaultTrackSelector.Parameters.Builder? {
            // Returns null when there is no track selector, no mapped track info yet, or no audio
            // renderer.
            PlayerManager.getInstance().trackSelector?.let { trackSelector ->
                trackSelector.currentMappedTrackInfo?.let {

                    val mappedTrackInfo = Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
                    val parameters = trackSelector.parameters
                    val parametersBuilder: DefaultTrackSelector.Parameters.Builder =
                        parameters.buildUpon()

                    for (i in 0 until mappedTrackInfo.rendererCount) {
                        if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                            // Only the first audio renderer is changed. Its old override is
                            // cleared and the renderer is enabled before the new override for the
                            // group and track indexes is set.
                            parametersBuilder
                                .clearSelectionOverrides(i)
                                .setRendererDisabled(i, false)
                            parametersBuilder.setSelectionOverride(
                                i,
                                mappedTrackInfo.getTrackGroups(i),
                                DefaultTrackSelector.SelectionOverride(
                                    trackInfo.groupIndex, trackInfo.trackIndex
                                )
                            )
                            // The builder is returned without being applied; the caller must pass
                            // it to the selector for the change to take effect.
                            return parametersBuilder
                        }
                    }

                }
            }
            return null
        }

        @JvmStatic
        fun updateCacheDir(context: ContextWrapper) {
            // Nothing happens once a cache dir is set. Because the assignment runs on a new
            // thread, cacheDir can still be null right after this call returns.
            if (PlayerManager.getInstance().cacheDir == null) {
                thread {
                    PlayerManager.getInstance().cacheDir = context.getExternalCacheDir()
                }
            }
        }

        fun fetchRandomString(
            rxObManager: RxObManager,
            listener: CommonResultListener<String>
        ) {
            // The subscription is registered with rxObManager so its owner can dispose it together
            // with its other requests.
            RequestApiLib.getInstance().requestRandomString(
                object : BaseObserver<RandomStrModel>() {
                    override fun onNetSuccess(random: RandomStrModel) {
                        // A non-empty value is saved to SpData, where buildMediaSources reads it
                        // for encryptDefaultId, and is reported as success. An empty value or a
                        // network error reports false with "".
                        if (!TextUtils.isEmpty(random.a)) {
                            SpData.setRandomString(random.a)
                            listener.onResult(true, random.a)
                        } else listener.onResult(false, "")
                    }

                    override fun onNetError(code: Int, msg: String) {
                        listener.onResult(false, "")
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        rxObManager.add(d)
                    }
                })
        }
    }
}
