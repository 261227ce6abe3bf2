/*
 * Backs one short-video item: it holds playback progress as LiveData, logs page-view and play
 * analytics for a book and chapter, and sends shelf, like, read-progress and removal requests
 * through RequestApiLib. Collecting a book first reports it to the server, then updates or inserts
 * the local record inside NRSchedulers.child and posts a bus event and a toast. Deleting a book
 * removes it locally, then, while holding a lock on this view model, sorts its id into
 * pendingBookIds or a per-call list before deleteShelfBookByNet sends both lists. Almost every
 * network callback ignores its result.
 */
package com.cynonor.shorts.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.AdjustLog
import com.cynonor.goodfm.log.GHUtils
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.ShelfAdded
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ErrorUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.shorts.model.GSTipModel

class GSVideoItemViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    var progress: MutableLiveData<Long> = MutableLiveData()
    @JvmField
    var pendingBookIds: ArrayList<String>? = null

    fun getProgress(): MutableLiveData<Long> {
        return progress
    }

    fun setProgress(v: Long) {
        progress.value = v
    }

    fun reportChapterEvent(pageName: String?, book: Book?, chapter: Chapter?) {
        // Returns without logging when book is null. Null text fields are stored as "" so every
        // map value is non-null.
        val params: HashMap<String, Any> = HashMap()
        if (book == null) {
            return
        }
        params["book_id"] = if (book.bookId == null) "" else book.bookId
        params["book_name"] = if (book.bookName == null) "" else book.bookName
        params["unreal_book_id"] = if (book.unrealBookId == null) "" else book.unrealBookId
        // Chapter fields and the fixed module value are added only when a chapter is given.
        if (chapter != null) {
            params["chapter_id"] = if (chapter.id == null) "" else chapter.id
            params["chapter_name"] = if (chapter.chapterName == null) "" else chapter.chapterName
            params["chapter_index"] = chapter.index
            params["is_pay"] = chapter.charged
            params["cdn"] = if (chapter.cdn == null) "" else chapter.cdn
            params["buy_way"] = if (chapter.buyWay == null) "" else chapter.buyWay
            params["pay_way"] = if (chapter.payWay == null) "" else chapter.payWay
            params["module"] = "foru"
        }
        // Both loggers receive the map returned by GHUtils.addReaderFrom, built with the last
        // source info.
        val readerFromParams = GHUtils.addReaderFrom(params, GHUtils.lastGhInfo)
        NRLog.getInstance().logPageView(pageName, readerFromParams, null)
        NRTrackLog.logPlayPvWithObject(readerFromParams, GHUtils.lastGhInfo)
    }

    /**
     * 收藏书籍
     */
    fun doCollect(mActivity: FragmentActivity, book: Book?) {
        if (book == null) {
            return
        }
        // Sent right away on the calling thread, without waiting for the local database write
        // below.
        addBookWhitBookId(book.bookId)
        NRSchedulers.child {
            //取出是否已经存储到数据库
            var cBook = DBUtils.getGSBookInstance().findBookInfo(book.bookId)
            if (cBook != null) {
                if (GHUtils.lastGhInfo != null) {
                    cBook.readerFrom = GHUtils.lastGhInfo.toString()
                }
                cBook.isAddBook = 1
                cBook.bookMark = "normal"
                cBook.initStatus = 2
                DBUtils.getGSBookInstance().updateBook(cBook)
                AdjustLog.logAddShelf()
                AdjustLog.logAddToWishlistEvent(cBook.bookName, cBook.bookId)
            } else {
                // No stored record, so the caller's Book object itself is changed and inserted.
                if (GHUtils.lastGhInfo != null) {
                    book.readerFrom = GHUtils.lastGhInfo.toString()
                }
                book.isAddBook = 1
                book.bookMark = "normal"
                book.initStatus = 2
                DBUtils.getGSBookInstance().insertBook(book)
            }
            val map = HashMap<String, Any?>()
            map["isAdd"] = true
            map["bid"] = book.bookId
            // Listeners of event 50004 get JSON such as {"isAdd":true,"bid":"<bookId>"}.
            RxBus.getDefault().post(BusEvent(50004, JsonUtils.toString(map)))
            ToastAlone.showToastInfo(mActivity, GSTipModel(3, R.string.str_add_book_success))
        }
    }

    /**
     * 加入书架通知后台
     */
    fun addBookWhitBookId(bookId: String?) {
        // A null or empty id sends no request.
        if (TextUtils.isEmpty(bookId)) {
            return
        }
        RequestApiLib.getInstance()
            .addBookShelf(bookId, object : BaseObserver<ShelfAdded?>() {
                override fun onNetError(code: Int, msg: String?) {
                }

                override fun onNetSuccess(data: ShelfAdded?) {
                }
            })
    }

    /**
     * 删除记录
     */
    fun deleteShelfBooks(mActivity: FragmentActivity, mBook: Book) {
        NRSchedulers.child {
            //删除书籍
            DBUtils.getGSBookInstance().deleteBook(mBook)
            // Starts empty for each call; after the branch below it holds the id only when the
            // book is not RECOMMENDED.
            val bookIds: MutableList<String?> =
                ArrayList()
            synchronized(this@GSVideoItemViewModel) {
                // Reset inside the background job, so only this deletion's ids are reported;
                // each deletion gets a new list, so a list already handed over is never changed.
                pendingBookIds = ArrayList()
                // Example: a RECOMMENDED book gives pendingBookIds [id] and an empty bookIds; any
                // other mark gives bookIds [id] and an empty pendingBookIds.
                if ("RECOMMENDED" == mBook.bookMark) {
                    pendingBookIds!!.add(mBook.bookId)
                } else {
                    bookIds.add(mBook.bookId)
                }
                // Runs while the lock is held, so the request reads this deletion's pendingBookIds
                // before another deletion can replace it.
                deleteShelfBookByNet(mActivity, bookIds)
            }
        }
    }

    fun deleteShelfBookByNet(activity: FragmentActivity?, bookIds: List<String?>?) {
        // The request is skipped only when both lists are empty; one id in either list is enough
        // to send it.
        if (ListUtils.isEmpty(bookIds) && ListUtils.isEmpty(
                pendingBookIds
            )
        ) {
            return
        }
        RequestApiLib.getInstance()
            .reportRecommendBooks(bookIds,
                pendingBookIds, object : BaseObserver<Any?>() {
                    override fun onNetError(code: Int, msg: String) {
                        // The error toast is shown only when an activity was passed.
                        if (null != activity) {
                            ErrorUtils.errorToast(code, msg, R.string.str_fail)
                        }
                    }

                    override fun onNetSuccess(data: Any?) {}
                })
    }

    /**
     * 更新读取记录
     */
    fun saveBookReadRecords(chapter: Chapter?, playTime: Long, type: Boolean) {
        // Copied so the cap below can change the value before the lambda captures it.
        var typePlayTime = playTime
        if (chapter == null) {
            return
        }
        // 阅读时长大于10分钟时按10分钟上报
        if (typePlayTime >= 600000L) {
            // Example: 750000 ms is reported as 600000, while 599999 ms is sent unchanged.
            typePlayTime = 600000L
        }
        NRSchedulers.child {
            RequestApiLib.getInstance().reportReadProgress(
                chapter.bookId, chapter.id.toString(),
                chapter.index, typePlayTime, type,
                object : BaseObserver<Any?>() {
                    override fun onNetError(code: Int, msg: String) {}
                    override fun onNetSuccess(data: Any?) {}
                })
        }
    }

    fun doLike(mActivity: FragmentActivity, mBookId: String, mChapterId: String, like: Boolean) {
        // Sends the like flag for the chapter; both callbacks are empty, so a failure is not
        // shown.
        RequestApiLib.getInstance()
            .praiseChapter(mBookId, mChapterId, like, object : BaseObserver<Any?>() {
                override fun onNetSuccess(data: Any?) {}
                override fun onNetError(code: Int, msg: String?) {}
            })
    }

    /**
     * 日志打点
     */
    fun logBookEvent(bid: String, bookName: String, cid: Long, desc: String, upState: Int) {
        // Uses fixed keys, and upState is stored under the key "type".
        val params: HashMap<String, Any> = HashMap()
        params["bid"] = bid
        params["bookName"] = bookName
        params["cid"] = cid
        params["desc"] = desc
        params["type"] = upState
        NRLog.getInstance().logEvent2("dksjsb", params)
    }

}
