/*
 * Gathers book data for engage audiobook clusters and turns it into AudiobookEntity lists.
 * prepareEngageData chooses a recently played or shelved book and then starts network loads. Their
 * callbacks store featured items and recommendation records in two nullable fields, and those
 * loads finish after prepareEngageData has already returned. The getters build entities from
 * whatever the fields hold at call time and return the shared empty list until a callback has
 * filled them. buildShelfEntities instead reads the local shelf on every call. Each entity gets a
 * 1200-pixel poster, a description cut to 180 characters and a deep link carrying the book id.
 */
package com.cynonor.goodfm.engage

import android.net.Uri
import android.text.TextUtils

import com.google.android.engage.books.datamodel.AudiobookEntity
import com.google.android.engage.common.datamodel.Image
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.model.BookEndRecommendModel
import com.cynonor.goodfm.model.BookStoreModel
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.model.SectionInfo
import com.cynonor.goodfm.model.StoreItemInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class GoodFMEngageDataManager {

    companion object {
        /**
         * One shared instance per process, created on first access under a lock so that concurrent
         * first callers get the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoodFMEngageDataManager()
        }
    }

    /**
     * Holds the featured column from the last successful store load. It stays null until that load
     * succeeds and is read only through getFeaturedEntities.
     */
    private var featuredItems: List<StoreItemInfo>? = null
    /**
     * Filled either by the end-of-book recommendation request or by the store fallback column,
     * depending on what prepareEngageData found.
     */
    private var recommendBooks: List<RecordsBean>? = null

    /**
     * Serves both as the size requested from getSmallUri and as the declared width and height of
     * every poster image.
     */
    private val coverSize = 1200
    /**
     * The same list instance is returned for every empty result.
     */
    private val emptyEntities = ArrayList<AudiobookEntity>()
    /**
     * Longer descriptions are cut, so a 250-character introduction keeps only its first 180
     * characters.
     */
    private val introMaxLength = 180

    /**
     * Copies id, name, cover, introduction and pseudonym into new records. A null or empty input
     * returns null rather than an empty list, so the store fallback then sets recommendBooks to
     * null.
     */
    private fun toRecordsBeans(list: List<StoreItemInfo>?): List<RecordsBean>? {
        if (list.isNullOrEmpty()) return null
        val recommendBooks = ArrayList<RecordsBean>()
        list.forEach {
            val record = RecordsBean()
            record.bookId = it.bookId
            record.bookName = it.bookName
            record.cover = it.cover
            record.introduction = it.introduction
            record.pseudonym = it.pseudonym
            recommendBooks.add(record)
        }
        return recommendBooks
    }

    /**
     * Reads shelf book ids on the io scheduler and then, on the main thread, sends them with bid
     * to the end-of-book recommendation request. Only the success callback changes state: it
     * replaces recommendBooks with the response list, or with null when the body is null. Query
     * and network errors leave the previous value in place.
     */
    private fun fetchEndRecommendBooks(bid: String) {
        Observable.create<List<String>> {
            val bookIds = DBUtils.getBookInstance().findShelfBookIdLimit20()
            it.onNext(bookIds)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<String>) {
                    RequestApiLib.getInstance().getBookEndRecommend(bid, t,
                        object : BaseObserver<BookEndRecommendModel>() {
                            override fun onNetSuccess(data: BookEndRecommendModel?) {
                                setRecommendBooks(data?.recommendBooks)
                            }

                            override fun onNetError(code: Int, msg: String) {
                            }
                        })
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The featured column is stored on every successful load. The fallback column is used only
     * when fillRecommend is true, so it cannot overwrite an end-of-book recommendation result. A
     * null body or empty records changes nothing, and if a column appears twice, the later section
     * wins.
     */
    private fun loadStoreSections(fillRecommend: Boolean) {
        RequestApiLib.getInstance().getBookStore(
            1,
            "288",
            object : BaseObserver<BookStoreModel>() {
                override fun onNetSuccess(data: BookStoreModel?) {
                    data?.let {
                        if (!it.records.isNullOrEmpty()) {
                            val sections: List<SectionInfo> = it.records
                            for (section in sections) {
                                // column 2416 feeds the featured cluster, column 2415 the fallback recommendations
                                if (section.getColumnId() == "2416") {
                                    setFeaturedItems(section.items)
                                }
                                if (section.getColumnId() == "2415" && fillRecommend) {
                                    setRecommendBooks(toRecordsBeans(section.items))
                                }
                            }
                        }
                    }
                }

                override fun onNetError(code: Int, msg: String) {
                }
            })
    }

    /**
     * Keeps at most ten items through a subList view, so 15 items yield entities for the first 10.
     * Links use cid=-1, while shelf entities carry the book's catalog id.
     */
    private fun buildFeaturedEntities(list: List<StoreItemInfo>?): List<AudiobookEntity> {
        if (list.isNullOrEmpty()) {
            return emptyEntities
        }
        val data = if (list.size > 10) {
            list.subList(0, 10)
        } else {
            list
        }
        val entityList = ArrayList<AudiobookEntity>()
        for (bookInfo in data) {
            var intro = bookInfo.introduction
            if (!TextUtils.isEmpty(intro) && intro.length > introMaxLength) {
                intro = intro.substring(0, introMaxLength)
            }
            var cover = ImageLoaderUtils.getSmallUri(
                bookInfo.cover, coverSize
            )
            if (TextUtils.isEmpty(cover)) {
                cover = "https://"
            }
            LogUtils.d("Engage-cover : ${cover}")
            val entity = AudiobookEntity.Builder()
                .setName(bookInfo.bookName)
                .addPosterImage(
                    Image.Builder().setImageUri(Uri.parse(cover))
                        .setImageHeightInPixel(coverSize)
                        .setImageWidthInPixel(coverSize)
                        .build()
                )
                .addAuthor(bookInfo.pseudonym)
                .addNarrator("Demo Studio")
                .setActionLinkUri(Uri.parse("goodfm_media://goodfm.uri.activity?bid=${bookInfo.bookId}&cid=-1"))
                .setDescription(intro)
                .build()
            entityList.add(entity)
        }
        return entityList
    }

    /**
     * Uses the same construction as buildFeaturedEntities, with the same ten-item cap, cover
     * fallback and cid=-1 link, applied to recommendation records.
     */
    private fun buildRecommendEntities(list: List<RecordsBean>?): List<AudiobookEntity> {
        if (list.isNullOrEmpty()) {
            return emptyEntities
        }
        val data = if (list.size > 10) {
            list.subList(0, 10)
        } else {
            list
        }
        val entityList = ArrayList<AudiobookEntity>()
        for (bookInfo in data) {
            var intro = bookInfo.introduction
            if (!TextUtils.isEmpty(intro) && intro.length > introMaxLength) {
                intro = intro.substring(0, introMaxLength)
            }
            var cover = ImageLoaderUtils.getSmallUri(
                bookInfo.cover, coverSize
            )
            if (TextUtils.isEmpty(cover)) {
                cover = "https://"
            }
            LogUtils.d("Engage-cover : ${cover}")
            val entity = AudiobookEntity.Builder()
                .setName(bookInfo.bookName)
                .addPosterImage(
                    Image.Builder().setImageUri(Uri.parse(cover))
                        .setImageHeightInPixel(coverSize)
                        .setImageWidthInPixel(coverSize)
                        .build()
                )
                .addAuthor(bookInfo.pseudonym)
                .addNarrator("Demo Studio")
                .setActionLinkUri(Uri.parse("goodfm_media://goodfm.uri.activity?bid=${bookInfo.bookId}&cid=-1"))
                .setDescription(intro)
                .build()
            entityList.add(entity)
        }
        return entityList
    }

    /**
     * Queries the database on the calling thread on every call and keeps at most ten books. Each
     * entity also gets reading progress, a last engagement time and the book's currentCatalogId as
     * cid.
     */
    fun buildShelfEntities(): List<AudiobookEntity> {
        val shelfList = ArrayList<Book>()
        val shelfBooks = DBUtils.getBookInstance().findShelfBookIdLimit10()
        if (!shelfBooks.isNullOrEmpty()) {
            val books = if (shelfBooks.size > 10) {
                shelfBooks.subList(0, 10)
            } else {
                shelfBooks
            }
            shelfList.addAll(books)
        }
        val list = ArrayList<AudiobookEntity>()
        for (bookInfo in shelfList) {
            // Progress is chapterIndex * 100 / chapterCount in integer math, capped at 100. For
            // example, index 3 of 8 gives 37, index 12 of 10 gives 100, and a chapter count of 0
            // gives 0.
            val progress = if (bookInfo.chapterCount > 0) {
                val pg = (bookInfo.chapterIndex * 100 / bookInfo.chapterCount)
                if (pg >= 100) {
                    100
                } else {
                    pg
                }
            } else {
                0
            }
            var intro = bookInfo.introduction
            if (!TextUtils.isEmpty(intro) && intro.length > introMaxLength) {
                intro = intro.substring(0, introMaxLength)
            }
            var cover = ImageLoaderUtils.getSmallUri(
                bookInfo.cover, coverSize
            )
            if (TextUtils.isEmpty(cover)) {
                cover = "https://"
            }
            LogUtils.d("Engage-cover : ${cover}")
            // When lastReadTime is empty, the current time is used as the last engagement time.
            // Otherwise the stored string is parsed as a Long of milliseconds.
            val entity = AudiobookEntity.Builder()
                .setName(bookInfo.bookName)
                .addPosterImage(
                    Image.Builder().setImageUri(Uri.parse(cover))
                        .setImageHeightInPixel(coverSize)
                        .setImageWidthInPixel(coverSize)
                        .build()
                )
                .addAuthor(bookInfo.pseudonym)
                .addNarrator("Demo Studio")
                .setActionLinkUri(Uri.parse("goodfm_media://goodfm.uri.activity?bid=${bookInfo.bookId}&cid=${bookInfo.currentCatalogId}"))
                .setLastEngagementTimeMillis(if (TextUtils.isEmpty(bookInfo.lastReadTime)) System.currentTimeMillis() else bookInfo.lastReadTime.toLong())
                .setDescription(intro)
                .setProgressPercentComplete(progress)
                .build()
            list.add(entity)
        }
        return list
    }

    /**
     * Builds fresh entities from featuredItems on each call, so changes made by a later store
     * callback show up on the next call.
     */
    fun getFeaturedEntities(): List<AudiobookEntity> {
        return if (featuredItems.isNullOrEmpty()) {
            emptyEntities
        } else {
            buildFeaturedEntities(featuredItems)
        }
    }

    /**
     * Builds fresh entities from recommendBooks on each call. It returns the shared empty list
     * until one of the two loads has stored records.
     */
    fun getRecommendEntities(): List<AudiobookEntity> {
        return if (recommendBooks.isNullOrEmpty()) {
            emptyEntities
        } else {
            buildRecommendEntities(recommendBooks)
        }
    }

    /**
     * For a logged-in user, the book is the play id of type 1, or else the first shelf id. When a
     * book is found, end-of-book recommendations are requested and the store load skips its
     * fallback column. When the user is logged out or no book is found, bid stays empty, no
     * recommendation request is sent, and the store fallback fills recommendBooks.
     */
    fun prepareEngageData() {
        NRSchedulers.child {
            var bid = ""
            var needFeatures = true
            if (SpData.getLoginStatus()) {
                var historyBookId: String? = SpData.getPlayBookIdByType(1)
                if (TextUtils.isEmpty(historyBookId)) {
                    val bookIds = DBUtils.getBookInstance().findShelfBookIdLimit20()
                    if (!bookIds.isNullOrEmpty()) {
                        historyBookId = bookIds.get(0)
                    }
                }
                if (!TextUtils.isEmpty(historyBookId)) {
                    bid = historyBookId!!
                    needFeatures = false
                }
            }
            if (!TextUtils.isEmpty(bid)) {
                fetchEndRecommendBooks(bid)
            }
            loadStoreSections(needFeatures)
        }
    }

    /**
     * Both setters are called from network callbacks. Passing null clears the stored list, so the
     * matching getter returns the empty list.
     */
    fun setFeaturedItems(items: List<StoreItemInfo>?) {
        featuredItems = items
    }

    fun setRecommendBooks(books: List<RecordsBean>?) {
        recommendBooks = books
    }
}
