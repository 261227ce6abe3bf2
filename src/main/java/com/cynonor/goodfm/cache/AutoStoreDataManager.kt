/*
 * Answers media-browser requests (store sections, genres, bookshelf, recently played books, a
 * book's chapters) by turning network responses and database rows into MediaItem lists passed to a
 * MediaBrowserServiceCompat Result. The store path is chained: getExplorerInfo calls
 * getStoreNavList, which picks a channel and calls getChannelInfo, which flattens sections through
 * buildSectionItems. Media ids carry what a host later asks for: "bookId&catalogId" for shelf
 * books, "bookId&chapterId" for chapters, "genres&id" for genres (parsed back by getGenresData)
 * and a plain bookId elsewhere. quickOpenBook stores a book and its first chapters on a background
 * thread, reports the first chapter on the main thread, then refreshes the full chapter list
 * through getAllChapterList. A lazily built INSTANCE and a concurrent cache map, filled only
 * through putValue, are shared by callers.
 */
package com.cynonor.goodfm.cache

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.text.TextUtils
import androidx.media.MediaBrowserServiceCompat
import androidx.media.utils.MediaConstants
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.helper.BackFollowUserHelper
import com.cynonor.goodfm.listener.CommonResultListener
import com.cynonor.goodfm.model.BookGenresModel
import com.cynonor.goodfm.model.BookStoreModel
import com.cynonor.goodfm.model.ChapterListInfo
import com.cynonor.goodfm.model.GenresModel
import com.cynonor.goodfm.model.QuickBookModel
import com.cynonor.goodfm.model.SectionInfo
import com.cynonor.goodfm.model.StoreNavModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SpData
import java.util.concurrent.ConcurrentHashMap

/**
 * Declared open, and quickOpenBook is open too, so a subclass can replace the quick-open flow
 * while reusing the item builders.
 */
open class AutoStoreDataManager {
    /**
     * A ConcurrentHashMap so background and main-thread writers need no locking; like any
     * ConcurrentHashMap it rejects null keys and values, and nothing in this class reads it back.
     */
    val cache = ConcurrentHashMap<String, Any>()

    /**
     * Needs the book to exist locally: its name and cover label every chapter item, so a missing
     * book is answered with the empty list without any network call.
     */
    private fun loadChapterListForBook(
        bookId: String?,
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>,
        manager: AutoStoreDataManager
    ) {
        val book = DBUtils.getBookInstance().findBookInfo(bookId)
        if (book == null) {
            result.sendResult(getEmptyItems())
            return
        }
        // Captured before the request so the async callback can build items without querying the
        // database again.
        val bookName = book.bookName
        val cover = book.cover

        RequestApiLib.getInstance()
            .getChapterList(bookId, 0, 0, object : BaseObserver<ChapterListInfo>() {
                override fun onNetSuccess(chapterListInfo: ChapterListInfo?) {
                    if (null != chapterListInfo) {
                        if (!ListUtils.isEmpty(chapterListInfo.list)) {
                            val mediaItems =
                                manager.buildChapterItems(chapterListInfo.list, bookName, cover)
                            // The host gets its list before the database write, and the write uses
                            // the local book's chapterListVersion rather than anything from the
                            // response.
                            result.sendResult(mediaItems)
                            // save the chapters to database
                            DBUtils.getChapterInstance()
                                .dealAllChapterUpdate(
                                    bookId,
                                    chapterListInfo.list,
                                    book.chapterListVersion,
                                    false
                                )
                        } else {
                            result.sendResult(getEmptyItems())
                        }
                        // Stored whenever the response is non-null, even when its chapter list is
                        // empty.
                        SpData.setShowLimitDiscount(chapterListInfo.showLimitDiscount)
                    } else {
                        result.sendResult(getEmptyItems())
                    }
                }

                override fun onNetError(errorCode: Int, errorMsg: String) {
                    // Errors are answered with the empty list so the pending Result is still
                    // completed.
                    result.sendResult(getEmptyItems())
                }
            })

    }

    /**
     * Persist all chapters into local storage.
     */
    fun getAllChapterList(bookId: String, chapterListVersion: Int) {
        // Fire-and-forget refresh: nothing is reported back, errors are ignored, an empty list
        // writes nothing, and the caller supplies the version passed to dealAllChapterUpdate.
        RequestApiLib.getInstance()
            .getChapterList(bookId, 0, 0, object : BaseObserver<ChapterListInfo>() {
                override fun onNetSuccess(chapterListInfo: ChapterListInfo?) {
                    if (null != chapterListInfo) {
                        if (!ListUtils.isEmpty(chapterListInfo.list)) {
                            DBUtils.getChapterInstance()
                                .dealAllChapterUpdate(
                                    bookId,
                                    chapterListInfo.list,
                                    chapterListVersion,
                                    false
                                )
                        }
                        SpData.setShowLimitDiscount(chapterListInfo.showLimitDiscount)
                    }
                }

                override fun onNetError(errorCode: Int, errorMsg: String) {
                }
            })
    }

    /**
     * Bookshelf conversion; each id joins bookId and currentCatalogId with "&", e.g. book "123"
     * with catalog 45 becomes "123&45". A null or empty input returns the shared empty list, so
     * callers must not add to the returned list in that case.
     */
    fun toBookMediaItems(books: List<Book>): MutableList<MediaItem> {
        if (ListUtils.isEmpty(books)) {
            return getEmptyItems()
        }
        val mediaItems = mutableListOf<MediaItem>()
        for (bookInfo in books) {
            // A null or empty cover leaves the item without an icon instead of parsing it.
            val iconUri: Uri? =
                if (!TextUtils.isEmpty(bookInfo.cover)) Uri.parse(bookInfo.cover) else null
            val mediaDescription = MediaDescriptionCompat.Builder()
                .setMediaId(bookInfo.bookId + "&" + bookInfo.currentCatalogId)
                .setTitle(bookInfo.bookName)
                .setSubtitle(bookInfo.pseudonym)
                .setIconUri(iconUri)
                .build()
            mediaItems.add(
                MediaItem(
                    mediaDescription,
                    MediaItem.FLAG_PLAYABLE
                )
            )
        }
        return mediaItems
    }

    /**
     * Requests the first page (1) of the store for one channel; because sendResult runs later from
     * a callback, the Result must already be detached, as MediaBrowserServiceCompat requires for
     * asynchronous replies.
     */
    fun getChannelInfo(
        channelId: String?,
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>
    ) {
        RequestApiLib.getInstance()
            .getBookStore(1, channelId, object : BaseObserver<BookStoreModel>() {
                override fun onNetSuccess(storeModel: BookStoreModel?) {
                    // A null model, null records or zero records all give the empty list.
                    if (storeModel == null || storeModel.records == null || storeModel.records.size == 0) {
                        result.sendResult(getEmptyItems())
                        return
                    }

                    // Convert each SectionInfo item into a MediaItem
                    val sectionViewModels: List<SectionInfo> = storeModel.records
                    val mediaItems = buildSectionItems(sectionViewModels)

                    result.sendResult(mediaItems)

                }

                override fun onNetError(errorCode: Int, errorMsg: String) {
                    result.sendResult(getEmptyItems())
                }
            })
    }

    /**
     * One playable item per chapter with id "bookId&chapterId", e.g. chapter 7 of book "123" gives
     * "123&7"; every item shares the book's cover and uses the book name as subtitle, and an empty
     * chapter list yields a fresh empty list.
     */
    fun buildChapterItems(chapters: List<Chapter>, bookName: String?, cover: String?): MutableList<MediaItem> {
        val mediaItems = mutableListOf<MediaItem>()
        for (chapter in chapters ) {
            val iconUri: Uri? = if (!TextUtils.isEmpty(cover)) Uri.parse(cover) else null
            // Content-style hints ask hosts that honour MediaConstants to show both browsable and
            // playable children as list rows.
            val extras = Bundle()
            // Set the hints for browsable and playable options
            extras.putInt(
                MediaConstants.DESCRIPTION_EXTRAS_KEY_CONTENT_STYLE_BROWSABLE,
                MediaConstants.DESCRIPTION_EXTRAS_VALUE_CONTENT_STYLE_LIST_ITEM
            )
            extras.putInt(
                MediaConstants.DESCRIPTION_EXTRAS_KEY_CONTENT_STYLE_PLAYABLE,
                MediaConstants.DESCRIPTION_EXTRAS_VALUE_CONTENT_STYLE_LIST_ITEM
            )
            val mediaDescription = MediaDescriptionCompat.Builder()
                .setMediaId(chapter.bookId + "&" + chapter.id)
                .setTitle(chapter.chapterName)
                .setSubtitle(bookName)
                .setIconUri(iconUri)
                .setExtras(extras)
                .build()
            mediaItems.add(
                MediaItem(
                    mediaDescription,
                    MediaItem.FLAG_PLAYABLE
                )
            )
        }
        return mediaItems
    }

    /**
     * The work is posted to NRSchedulers.child; only the parent id "goodfm_book_store" starts a
     * load here, and other ids are not handled by this method.
     */
    fun getExplorerInfo(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>
    ) {
        NRSchedulers.child {
            if (TextUtils.equals(parentId, "goodfm_book_store")) {
                getStoreNavList(result)
            }
        }

    }

    /**
     * Two browse levels share this entry: a parent id containing "genres&" came from an item built
     * below and is routed to the detail loader, anything else loads the genre list itself.
     */
    fun getGenresData(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>
    ) {
        if (!TextUtils.isEmpty(parentId) && parentId.contains("genres&")) {
            loadGenresDetailData(result, parentId)
            return
        }
        RequestApiLib.getInstance()
            .getBookGenres(object : BaseObserver<BookGenresModel>() {
                override fun onNetSuccess(t: BookGenresModel?) {
                    val genresList = t?.bookGenresList
                    // A null model, null list or empty list all give the empty list.
                    if (genresList != null && genresList.size > 0) {
                        var mediaItems = mutableListOf<MediaItem>()
                        for (tagListBean in genresList) {
                            val iconUri: Uri? =
                                if (!TextUtils.isEmpty(tagListBean.img)) Uri.parse(tagListBean.img) else null
                            val extras = Bundle()
                            // Id "genres&" plus the genre id, e.g. genre 12 gives "genres&12",
                            // which the host sends back as a parent id to open that genre.
                            val mediaDescription = MediaDescriptionCompat.Builder()
                                .setMediaId("genres&" + tagListBean.id)
                                .setTitle(tagListBean.name)
                                .setIconUri(iconUri)
                                .setExtras(extras)
                                .build()
                            // Browsable rather than playable, so choosing a genre opens its book
                            // list instead of starting playback.
                            mediaItems.add(
                                MediaItem(
                                    mediaDescription,
                                    MediaItem.FLAG_BROWSABLE
                                )
                            )
                        }
                        result.sendResult(mediaItems)
                    } else {
                        result.sendResult(getEmptyItems())
                    }
                }

                override fun onNetError(code: Int, msg: String) {
                    result.sendResult(getEmptyItems())
                }

            })
    }

    /**
     * Flattens all sections into one list, tagging each book with its section name as group title
     * so hosts can show headings. Example: "Hot" with 2 books, a "TOP_BANNER" section and "New"
     * with 3 books give 5 items, 2 under Hot and 3 under New.
     */
    fun buildSectionItems(records: List<SectionInfo>): MutableList<MediaItem> {
        val mediaItems = mutableListOf<MediaItem>()
        for (sectionInfo in records) {
            val style = sectionInfo.style
            // Any style that merely contains "BANNER" is skipped, not only an exact match.
            if (style.contains("BANNER")) {
                continue
            }

            for (child in sectionInfo.items) {
                val iconUri: Uri? =
                    if (!TextUtils.isEmpty(child.cover)) Uri.parse(child.cover) else null
                val extras = Bundle()
                extras.putString(
                    MediaConstants.DESCRIPTION_EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE,
                    sectionInfo.name
                )
                // Store items use the plain bookId as media id, without the "&" suffix used for
                // shelf books and chapters.
                val mediaDescription = MediaDescriptionCompat.Builder()
                    .setMediaId(child.bookId)
                    .setTitle(child.bookName)
                    .setSubtitle(child.pseudonym)
                    .setIconUri(iconUri)
                    .setExtras(extras)
                    .build()
                mediaItems.add(
                    MediaItem(
                        mediaDescription,
                        MediaItem.FLAG_PLAYABLE
                    )
                )
            }
        }
        return mediaItems
    }

    /**
     * Get the bookshelf data from database and convert it to [MediaItem] list.
     */
    fun getLibraryInfo(
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>
    ) {
        // The database read runs on the child scheduler; conversion and sendResult are moved to
        // the main scheduler.
        NRSchedulers.child {
            val books = DBUtils.getBookInstance().findAllShelfBooks()
            NRSchedulers.main {
                val mediaItems = toBookMediaItems(books)
                result.sendResult(mediaItems)
            }
        }

    }

    /**
     * Load recently played books from database and send them as a [MediaItem] list.
     */
    fun getRecentlyData(
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>
    ) {
        // Unlike getLibraryInfo, items are built and sent on the child thread, ids are the plain
        // bookId, and no books gives a fresh empty list rather than the shared one.
        NRSchedulers.child {
            val books = DBUtils.getBookInstance().findRecentlyBooks()
            val mediaItems = mutableListOf<MediaItem>()
            for (book in books) {
                val iconUri: Uri? =
                    if (!TextUtils.isEmpty(book.cover)) Uri.parse(book.cover) else null

                val mediaDescription = MediaDescriptionCompat.Builder()
                    .setMediaId(book.bookId)
                    .setTitle(book.bookName)
                    .setSubtitle(book.pseudonym)
                    .setIconUri(iconUri)
                    .build()
                mediaItems.add(
                    MediaItem(
                        mediaDescription,
                        MediaItem.FLAG_PLAYABLE
                    )
                )
            }
            result.sendResult(mediaItems)
        }
    }

    /**
     * Requests the store navigation with argument 0, then hands the chosen channel to
     * getChannelInfo, which answers the Result.
     */
    fun getStoreNavList(
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>
    ) {
        RequestApiLib.getInstance()
            .getStoreNav(0, object : BaseObserver<StoreNavModel>() {
                override fun onNetSuccess(storeModel: StoreNavModel?) {
                    if (storeModel == null || storeModel.navList == null || storeModel.navList.size <= 0) {
                        result.sendResult(getEmptyItems())
                        return
                    }


                    // find first nonWeb
                    var channelId = ""

                    // Picks the first entry whose pageType is not "WEB", e.g. WEB, then channel
                    // "5", then channel "6" selects "5".
                    for (navList in storeModel.navList) {
                        // The loop breaks at the first non-WEB entry even if its channelId is
                        // empty, in which case the check below sends the empty list.
                        if (!TextUtils.equals(navList.pageType, "WEB") && TextUtils.isEmpty(channelId)) {
                            channelId = navList.channelId
                            break
                        }
                    }

                    if (TextUtils.isEmpty(channelId)) {
                        result.sendResult(getEmptyItems())
                        return
                    }

                    // The Result stays pending across this second request and is completed inside
                    // getChannelInfo.
                    getChannelInfo(channelId, result)
                }

                override fun onNetError(errorCode: Int, errorMsg: String) {
                    result.sendResult(getEmptyItems())
                }
            })
    }

    /**
     * Expects a "genres&id" parent id; anything without a second part, or with an empty one,
     * returns before any request and sends no result.
     */
    fun loadGenresDetailData(
        result: MediaBrowserServiceCompat.Result<List<MediaItem>>,
        parentId: String
    ) {

        // "genres&12" splits into ["genres", "12"] giving "12"; "genres&" splits into ["genres",
        // ""] and is rejected by the empty check.
        val genresIds = parentId.split("&")
        var genresId = ""
        if (genresIds.size > 1) {
            genresId = genresIds[1]
        }
        if (TextUtils.isEmpty(genresId)) {
            return
        }
        RequestApiLib.getInstance()
            .getGenres(1, genresId, "", "", "", object : BaseObserver<GenresModel>() {
                override fun onNetSuccess(t: GenresModel?) {
                    val content = t?.content

                    // Each record becomes a playable item keyed by its plain bookId; a null
                    // content, null records or zero records give the empty list.
                    if (content != null && content.records != null && content.records.size > 0) {
                        var mediaItems = mutableListOf<MediaItem>()
                        for (record in content.records) {
                            val iconUri: Uri? =
                                if (!TextUtils.isEmpty(record.cover)) Uri.parse(record.cover) else null
                            val extras = Bundle()
                            val mediaDescription = MediaDescriptionCompat.Builder()
                                .setMediaId(record.bookId)
                                .setTitle(record.bookName)
                                .setSubtitle(record.pseudonym)
                                .setIconUri(iconUri)
                                .setExtras(extras)
                                .build()
                            mediaItems.add(
                                MediaItem(
                                    mediaDescription,
                                    MediaItem.FLAG_PLAYABLE
                                )
                            )
                        }
                        result.sendResult(mediaItems)
                    } else {
                        result.sendResult(getEmptyItems())
                    }
                }


                override fun onNetError(code: Int, msg: String) {
                    result.sendResult(getEmptyItems())
                }

            })
    }

    /**
     * Overwrites any value already stored under the key; this is the only writer of cache here.
     */
    fun putValue(key: String, value: Any) {
        cache.put(key, value)
    }

    /**
     * On success the background step needs a non-null book, a non-empty chapter list and a cdn on
     * the first chapter; otherwise nothing is stored and the listener is never called.
     */
    open fun quickOpenBook(bookId: String?, listener: CommonResultListener<Chapter>) {
        RequestApiLib.getInstance().getQuickBookTip(bookId, false,
            object : BaseObserver<QuickBookModel>() {
                override fun onNetSuccess(model: QuickBookModel?) {
                    // Runs before any of those checks, with whatever model arrived, possibly null.
                    BackFollowUserHelper.handleQuickOpenEvent(model)
                    // Store the book and its chapters locally, then report the first chapter
                    NRSchedulers.child {
                        var firstChapterInfo: Chapter? = null
                        if (model?.book != null && !ListUtils.isEmpty(model.list)) {
                            val newBook = model.book
                            // Returning from the child block skips storing, the listener and the
                            // chapter-list refresh.
                            if (TextUtils.isEmpty(model.list.get(0).cdn)) return@child
                            // A book already stored keeps its own fields and versions; only a
                            // missing book is inserted with the versions from the response.
                            var book = DBUtils.getBookInstance().findBookInfo(bookId)
                            if (book == null) {
                                book = newBook
                                book.chapterListVersion = model.chapterListVersion
                                book.chapterContentVersion = model.chapterContentVersion
                                DBUtils.getBookInstance().insertBook(book)
                            }
                            var flag = false
                            for (i in model.list.indices) {
                                val chapterInfo = model.list[i]
                                // Chapters without a cdn are neither inserted nor updated.
                                if (chapterInfo == null || TextUtils.isEmpty(chapterInfo.cdn)) {
                                    continue
                                }
                                // Looks up the stored chapter by book id and the chapter id
                                // converted to Long.
                                val oldChapter = DBUtils.getChapterInstance()
                                    .findChapterInfo(bookId, chapterInfo.id.toLong())
                                if (oldChapter == null) {
                                    // New chapters are inserted marked as played and carry the
                                    // book's name and cover.
                                    chapterInfo.isPlayed = "1"
                                    chapterInfo.bookName = book.bookName
                                    chapterInfo.cover = book.cover
                                    DBUtils.getChapterInstance().insertChapter(chapterInfo)
                                    if (i == 0) {
                                        flag = true
                                        firstChapterInfo = chapterInfo
                                    }
                                } else {
                                    // Existing chapters keep their row but take the new cdn, cdn2
                                    // and buyWay, are marked downloaded and have defaultId
                                    // cleared.
                                    oldChapter.isDownload = "1"
                                    chapterInfo.bookName = book.bookName
                                    chapterInfo.cover = book.cover
                                    oldChapter.cdn = chapterInfo.cdn
                                    oldChapter.cdn2 = chapterInfo.cdn2
                                    oldChapter.defaultId = ""
                                    oldChapter.buyWay = chapterInfo.buyWay
                                    // A consumeType of 0 keeps the stored payWay and consumeType.
                                    if (chapterInfo.consumeType != 0) {
                                        oldChapter.payWay = chapterInfo.payWay
                                        oldChapter.consumeType = chapterInfo.consumeType
                                    }
                                    
                                    DBUtils.getChapterInstance().updateChapter(oldChapter)
                                    if (i == 0) {
                                        flag = true
                                        firstChapterInfo = oldChapter
                                    }
                                }
                            }

                            // The first chapter was checked for a cdn above, so index 0 is always
                            // inserted or updated and firstChapterInfo is set before the listener
                            // is called on the main thread.
                            NRSchedulers.main {
                                listener.onResult(flag, firstChapterInfo!!)
                            }
                            // Afterwards the full chapter list is fetched and saved, using the
                            // stored book's version when the book already existed.
                            getAllChapterList(book.bookId, book.chapterListVersion)
                        }

                    }
                }

                // Network errors are ignored, so the listener is not called.
                override fun onNetError(code: Int, msg: String) {
                }

            })

    }

    companion object {
        /**
         * Built once on first access under a synchronized lazy, so concurrent first callers share
         * one instance; the public constructor still allows other instances.
         */
        val INSTANCE: AutoStoreDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AutoStoreDataManager() }

        // Shared empty list sent when there is no content.
        private val emptyItems: MutableList<MediaItem> = mutableListOf()

        /**
         * Returns the same mutable instance every time, so anything added to it would appear in
         * every later empty result.
         */
        fun getEmptyItems(): MutableList<MediaItem> = emptyItems

    }
}
