/*
 * Works out which book and chapter a short-video player should play, and publishes the results
 * through the LiveData fields that the screen observes. openBook reads the stored book and chapter
 * on a background thread. Whenever either one is missing from the database, it hands off to
 * quickOpenBook, which asks GSBookLoader to fetch them. Both paths post the chapter id, write
 * channel attribution onto the book through updateBookReaderFrom, post a playlist, and call
 * fetchChapterList to pull chapter pages from the server into the local store. The other methods
 * load neighbouring chapter windows, the user profile, a shelf addition or the full stored chapter
 * list when asked.
 */
package com.cynonor.shorts.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.GHUtils
import com.cynonor.goodfm.model.BasicUserInfo
import com.cynonor.goodfm.model.ChapterListInfo
import com.cynonor.goodfm.model.ShelfAdded
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.shorts.bookload.GSBookLoader
import com.cynonor.shorts.db.manager.GSChapterManager
import com.cynonor.shorts.model.ErrorModel
import com.cynonor.shorts.model.GSChapterOrderInfo
import com.cynonor.shorts.model.GSTipModel
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import org.json.JSONObject

/**
 * Results leave only through the LiveData fields below. Code running off the main thread uses
 * postValue. The callbacks that assign value (userInfo, loadedChapterId, chapterList) rely on
 * arriving on the main thread, since LiveData.setValue is only valid there.
 */
class GSVideoPlayerViewModel(application: Application) : BaseViewModel(application) {
    val chapterOrderInfo: MutableLiveData<GSChapterOrderInfo> = MutableLiveData()
    val bookId: MutableLiveData<String> = MutableLiveData()
    val chapterId: MutableLiveData<Long> = MutableLiveData()
    /**
     * Saved playback position for the opened chapter. openBook divides it by 1000 and compares it
     * with playTime, and posts it only when enough of the chapter remains.
     */
    val readTime: MutableLiveData<Long> = MutableLiveData()
    val finishRequested: MutableLiveData<Boolean> = MutableLiveData()

    val bookRemoved: MutableLiveData<Boolean> = MutableLiveData()
    val firstChapters: MutableLiveData<ArrayList<Chapter>> = MutableLiveData<ArrayList<Chapter>>()
    val lastChapters: MutableLiveData<ArrayList<Chapter>> = MutableLiveData<ArrayList<Chapter>>()

    val chapterList: MutableLiveData<List<Chapter>> = MutableLiveData()
    /**
     * Handed to GSBookLoader.upsertChaptersWithCallback, which uses it to signal that the stored
     * chapters changed.
     */
    val needsRefresh: MutableLiveData<Boolean> = MutableLiveData()
    val playlist: MutableLiveData<ArrayList<Chapter>> = MutableLiveData<ArrayList<Chapter>>()
    val loadedChapterId: MutableLiveData<Long> = MutableLiveData<Long>()
    val tipModel: MutableLiveData<GSTipModel> = MutableLiveData<GSTipModel>()
    val errorModel: MutableLiveData<ErrorModel?> = MutableLiveData<ErrorModel?>()
    val userInfo: MutableLiveData<BasicUserInfo> = MutableLiveData<BasicUserInfo>()

    // Open the book by book ID and chapter ID.
    fun openBook(
        activity: BaseActivity<*, *>,
        id: String?,
        cid: String?,
        mBookIndex: Boolean
    ) {
        // An empty id posts the no-book-id tip and returns before any thread work is scheduled.
        if (TextUtils.isEmpty(id)) {
            tipModel.postValue(
                GSTipModel(
                    3,
                    R.string.str_no_bookid
                )
            )
            return
        }

        // Database reads run on a background thread, so every result in this block is published
        // with postValue.
        NRSchedulers.child(Runnable {
            var bookInfo = DBUtils.getGSBookInstance().findBookInfo(id!!)

            // A book that is not stored locally goes straight to quickOpenBook, with an empty cid
            // passed as -1L.
            if (bookInfo == null) {
                if (TextUtils.isEmpty(cid))
                    quickOpenBook(activity, id, -1L, mBookIndex)
                else
                    quickOpenBook(activity, id, cid!!.toLong(), mBookIndex)

                return@Runnable
            }

            var mChapterId: Long
            // The chapter is chosen in this order: a positive cid, then the book's
            // currentCatalogId, then the first stored chapter, then -1. For example, cid "0" with
            // currentCatalogId 0 and no stored chapters gives -1.
            if (!TextUtils.isEmpty(cid) && cid!!.toLong() > 0) {
                mChapterId = cid.toLong()
                LogUtils.d("播放器：给首个章节赋值，cid不为空，mChapterId = $mChapterId")
            } else {
                mChapterId = bookInfo!!.currentCatalogId
                if (mChapterId <= 0) {
                    val chapter = DBUtils.getGSChapterInstance().findFirstChapter(id)
                    mChapterId = if (chapter != null) chapter.id else -1L
                }

                LogUtils.d("播放器：给首个章节赋值，cid为空，mChapterId = $mChapterId")
            }

            // If the chosen chapter is not stored, the book is quick-opened at that chapter id
            // instead.
            val chapterInfo = DBUtils.getGSChapterInstance().findChapterInfo(
                bookInfo!!.bookId,
                mChapterId
            )
            if (chapterInfo == null) {
                LogUtils.d(" null == chapterInfo 本地没有章节信息 进行快速打开")
                quickOpenBook(activity, id, mChapterId, mBookIndex)
                return@Runnable
            }

            chapterId.postValue(mChapterId)

            // playTime is narrowed to Int and widened again, and readTime is divided by 1000, so
            // both sides are whole seconds. With playTime 60, a readTime of 50000 gives 60 - 50 =
            // 10 > 5, so 50000 is posted. A readTime of 56000 gives 4, so no resume position is
            // posted.
            val limit: Long = chapterInfo.playTime.toInt().toLong()
            val chapterReadTime: Long = chapterInfo.readTime
            if (limit - chapterReadTime / 1000 > 5) {
                readTime.postValue(chapterReadTime)
            }

            // Store the current channel info on the book
            updateBookReaderFrom(bookInfo, mBookIndex)

            // Fetch chapter list from server and cache
            fetchChapterList(id, mChapterId, 500, false, false)

            // Load the playlist from local
            loadPlaylist(chapterInfo)

            // The book index is saved only when the chapter is available.
            if (chapterInfo.isGSAvailable) {
                val index: Int = chapterInfo.index
                DBUtils.getGSBookInstance().putBookIndex(id, index)
            }
        })
    }

    /**
     * Delegates to GSBookLoader.requestRedirectChapter and sets loadedChapterId to whatever id its
     * callback returns.
     */
    fun loadChapter(
        id: String?,
        referId: String?,
        cid: Long,
        upDirection: Int
    ) {
        GSBookLoader.getInstance()
            .requestRedirectChapter(id, referId, cid) { loadedId ->
                loadedChapterId.value = loadedId
            }
    }

    // Check if there are any chapters before the given chapter.
    fun hasLastChapters(chapterInfo: Chapter): Boolean {
        // The cast requires the manager to return an ArrayList.
        val chapterList: ArrayList<Chapter> =
            GSChapterManager.getInstance().loadMoreChapters(chapterInfo) as ArrayList<Chapter>
        // The list is posted even when it is empty. The return value tells the caller whether any
        // chapters were found.
        lastChapters.postValue(chapterList)
        return !ListUtils.isEmpty(chapterList)
    }

    /**
     * Posts the chapters that GSChapterManager returns before the given first chapter, for the
     * screen to prepend.
     */
    fun loadFirstChapters(firstChapter: Chapter) {
        val chapters: ArrayList<Chapter> =
            GSChapterManager.getInstance().loadPreviousChapters(firstChapter) as ArrayList<Chapter>
        firstChapters.postValue(chapters)
    }

    fun fetchUserInfo() {
        // A null user leaves userInfo unchanged, and network errors are ignored.
        RequestApiLib.getInstance().getCurrentUser(object : BaseObserver<BasicUserInfo?>() {
            override fun onNetSuccess(currentUser: BasicUserInfo?) {
                if (currentUser != null) {
                    userInfo.value = currentUser
                }
            }

            override fun onNetError(code: Int, msg: String?) {
            }
        })
    }

    /**
     * Fallback when the book or chapter is not stored locally: GSBookLoader fetches it, and the
     * listener below publishes the outcome.
     */
    fun quickOpenBook(
        activity: BaseActivity<*, *>?,
        id: String?,
        cid: Long,
        mBookIndex: Boolean
    ) {
        // Without an activity nothing is requested and no tip is posted.
        if (activity == null) return

        // false and the stored user source from SpData are passed through to the loader unchanged.
        GSBookLoader.getInstance()
            .quickOpenBook(
                id,
                cid,
                false,
                SpData.getUserFrom(),
                object : GSBookLoader.QuickOpenBookListener {
                    override fun onBookReady(bId: String, chapter: Chapter) {
                        // An available chapter whose book is now stored posts bookId, chapterId
                        // and a one-chapter playlist. It then fetches chapters forward from the
                        // start (isForward true, defaultId 0).
                        if (chapter.isGSAvailable) {
                            val book = DBUtils.getGSBookInstance().findBookInfo(bId)
                            // If the book row is still missing, nothing is posted, but the chapter
                            // index is still saved below.
                            if (null != book) {
                                LogUtils.d("播放器：给首个章节赋值，走quickOpen逻辑，mChapterId = ${chapter.id}")
                                bookId.postValue(bId)
                                chapterId.postValue(chapter.id)

                                // Store the current channel info on the book
                                updateBookReaderFrom(book, mBookIndex)

                                val chapterList: ArrayList<Chapter> =
                                    ArrayList()
                                chapterList.add(chapter)

                                // Post the opened chapter as the playlist
                                playlist.postValue(chapterList)

                                // Fetch chapter list from server and cache
                                fetchChapterList(bId, 0, 500, true, false)
                            }

                            val index: Int = chapter.index
                            DBUtils.getGSBookInstance().putBookIndex(bId, index)
                        } else {
                            tipModel.postValue(
                                GSTipModel(
                                    3,
                                    R.string.str_open_book_fail
                                )
                            )
                        }
                        // setErrorState(true) runs after every onBookReady, whether or not the
                        // chapter was available. onQuickOpenError calls it with false first.
                        setErrorState(true)
                    }

                    override fun onQuickOpenError(msg: String?) {
                        setErrorState(false)
                        // The codes are matched as substrings of the message, so "13000" also
                        // matches through "3000". A match broadcasts bus event 50015, posts the
                        // removed tip and sets bookRemoved. Any other message posts the generic
                        // failure tip.
                        if (!TextUtils.isEmpty(msg) && (msg!!.contains("12000") || msg.contains("3000") || msg.contains(
                                "3001"
                            ))
                        ) {
                            RxBus.getDefault().post(BusEvent(50015))
                            tipModel.postValue(
                                GSTipModel(
                                    3,
                                    R.string.str_book_removed
                                )
                            )
                            bookRemoved.postValue(true)
                        } else {
                            tipModel.postValue(
                                GSTipModel(
                                    3,
                                    R.string.str_open_book_fail
                                )
                            )
                        }
                    }

                    override fun onStart() {}
                })
    }

    fun updateBookReaderFrom(book: Book?, mBookIndex: Boolean) {
        // Nothing is written for a null book or when mBookIndex is true.
        if (book == null || mBookIndex) return

        // The most recent channel info from GHUtils is the source. When it is null, the book is
        // left untouched.
        val ghInfo: JSONObject? = GHUtils.lastGhInfo
        if (ghInfo != null) {
            val channelName = ghInfo.optString("channel_name", "")
            // A book that already has readerFrom keeps it when the current channel is CloudShelf.
            if (!TextUtils.isEmpty(book.readerFrom) &&
                TextUtils.equals(channelName, "CloudShelf")
            ) return

            // unrealBookId is merged into the ext JSON string. For example, an ext of {"a":1}
            // becomes {"a":1,"unreal_book_id":<id>}. An empty ext becomes an object holding only
            // that key.
            if (!TextUtils.isEmpty(book.unrealBookId)) {
                val extString = if (TextUtils.isEmpty(ghInfo.getString("ext"))
                ) {
                    val extJsonObject = JSONObject()
                    extJsonObject.put("unreal_book_id", book.unrealBookId)
                    extJsonObject.toString()
                } else {
                    val extJsonObject = JSONObject(ghInfo.getString("ext"))
                    extJsonObject.put("unreal_book_id", book.unrealBookId)
                    extJsonObject.toString()
                }
                ghInfo.put("ext", extString)
            }

            // The whole channel info, including the rewritten ext, is serialised into readerFrom
            // and saved to the database.
            val readerText = ghInfo.toString()
            book.readerFrom = readerText
            DBUtils.getGSBookInstance().updateBook(book)
            LogUtils.d("更新书籍固化信息：$readerText")
        }
    }

    /**
     * An empty id sends no request. On success the result is only logged, and on failure an
     * ErrorModel with the code, the message and 0 is posted.
     */
    fun addBookToShelf(id: String?, unrealBookId: String?) {
        if (TextUtils.isEmpty(id)) return

        RequestApiLib.getInstance()
            .addUnrealBookToShelf(id, unrealBookId, object : BaseObserver<ShelfAdded?>() {
                override fun onNetSuccess(msgBean: ShelfAdded?) {
                    LogUtils.d("XXXX====> addBookWhitBookId")
                }

                override fun onNetError(code: Int, msg: String?) {
                    errorModel.postValue(ErrorModel(code, msg, 0))
                }
            })
    }

    /**
     * Requests a page of chapters from the server, starting at a computed chapter id, and stores
     * the result through GSBookLoader.
     */
    fun fetchChapterList(
        bookId: String?,
        defaultId: Long,
        size: Int,
        isForward: Boolean,
        qp: Boolean
    ) {
        if (TextUtils.isEmpty(bookId)) return

        val firstChapter = GSChapterManager.getInstance().findFirstChapter(bookId)
        // The start id is the last stored chapter (or defaultId if none is stored) only when the
        // call is not forward and the first stored chapter is missing or has index 0 or less. In
        // every other case it is 0. openBook's non-forward call with no stored chapters therefore
        // starts at its mChapterId.
        val currentId =
            if ((firstChapter == null || firstChapter.index <= 0) && !isForward) {
                val last = DBUtils.getGSChapterInstance().findLastChapter(
                    bookId
                )
                if (null != last) last.id else defaultId
            } else
                0L

        RequestApiLib.getInstance()
            .getChapterListWithInfo(
                bookId,
                size,
                currentId,
                qp,
                object : BaseObserver<ChapterListInfo?>() {
                    override fun onNetSuccess(chapterListInfo: ChapterListInfo?) {
                        if (chapterListInfo != null && !ListUtils.isEmpty(chapterListInfo.list)) {
                            // A forward fetch whose last chapter has a nonzero nextChapterId
                            // requests one more page of 1000 from that chapter. That follow-up
                            // call is not forward, so the chain stops there.
                            if (isForward) {
                                val index = chapterListInfo.list.size - 1
                                if (index < chapterListInfo.list.size) {
                                    val lastChapter = chapterListInfo.list[index]
                                    if (lastChapter != null && lastChapter.nextChapterId != 0) {
                                        // Keep loading next page if there are more chapters
                                        fetchChapterList(
                                            bookId,
                                            lastChapter.id,
                                            1000,
                                            false,
                                            false
                                        )
                                    }
                                }
                            }

                            // A single chapter starting from a known chapter is not stored
                            if (chapterListInfo.list.size == 1 && currentId > 0) return

                            // Update and refresh the chapters
                            GSBookLoader.getInstance().upsertChaptersWithCallback(
                                chapterListInfo.list,
                                needsRefresh,
                                bookId,
                                false
                            )
                        }
                    }

                    // Network errors are ignored, so the stored chapters and needsRefresh stay as
                    // they were.
                    override fun onNetError(code: Int, msg: String?) {}
                })
    }

    /**
     * Posts the initial playlist window that GSChapterManager builds around the given chapter. The
     * same ArrayList cast requirement applies.
     */
    fun loadPlaylist(chapterInfo: Chapter) {
        val chapterList: ArrayList<Chapter> =
            GSChapterManager.getInstance().loadInitialChapters(chapterInfo) as ArrayList<Chapter>
        playlist.postValue(chapterList)
    }

    fun loadChapterList(bookId: String?) {
        if (TextUtils.isEmpty(bookId)) return

        // The database read runs on the io scheduler and the result is delivered on the main
        // thread, so chapterList can be assigned with value.
        Single.create(SingleOnSubscribe<List<Chapter>?> { emitter ->
            val chapters: List<Chapter?> = DBUtils.getGSChapterInstance().findAllByBookId(bookId)
            // An empty or missing list ends in onError, which leaves chapterList unchanged.
            if (ListUtils.isEmpty(chapters)) {
                emitter.onError(RuntimeException("list is null"))
                return@SingleOnSubscribe
            }
            emitter.onSuccess(chapters as List<Chapter>)
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<List<Chapter>?> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to rxManager so the view model can dispose of it.
                    rxManager.add(d)
                }

                override fun onSuccess(chapters: List<Chapter>) {
                    LogUtils.d("XXXX====>::: listSize = " + chapters!!.size)
                    chapterList.value = chapters
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
