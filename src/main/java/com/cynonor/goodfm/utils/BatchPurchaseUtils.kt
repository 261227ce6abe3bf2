/*
 * Carries out what follows a batch chapter purchase from the episode panel. batchPurchaseChapters
 * hands the purchase to BookLoader with a listener that drives the loading dialog and writes a
 * pager log. On a result it calls jumpToPurchasedChapter, which reloads the bought chapter range,
 * stores auto-pay, adds the book to the shelf and may open or redirect the player. addBookShelf
 * sends the shelf request to the server and, separately, writes the shelf flag locally on a child
 * thread, then posts a bus event and shelf logs.
 */
package com.cynonor.goodfm.utils

import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.bookload.BookLoader
import com.cynonor.goodfm.bookload.PlayerLoad
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.log.AdjustLog
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.BatchPurchaseInfo
import com.cynonor.goodfm.model.ShelfAdded
import com.cynonor.goodfm.model.SimpleChapterInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.player.PlayerActivity
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone

class BatchPurchaseUtils {

    companion object {
        /**
         * 添加书籍到书架【+位置】
         * @param book
         * @param position 位置
         */

        fun addBookShelf(book: Book?, position: String) {
            // A null book is dropped before any request or database write.
            if (book == null) {
                return
            }
            // 添加到书架
            RequestApiLib.getInstance().addToShelf(book.bookId, object : BaseObserver<ShelfAdded?>() {

                // Both callbacks are empty, so the server result is not awaited and does not
                // affect the local shelf write below, which runs whether the request succeeds or
                // fails.
                override fun onNetSuccess(response: ShelfAdded?) {

                }

                override fun onNetError(code: Int, msg: String) {

                }

            })

            // The database write is handed to NRSchedulers.child, so this method returns before
            // the book is on the local shelf.
            NRSchedulers.child(Runnable {
                // The bus event and the three shelf logs are sent only when the local write
                // returns true.
                if (DBUtils.getBookInstance().addBookShelf(book.bookId)) {
                    RxBus.getDefault()
                        .post(BusEvent(10006))
                    // 监测：添加到书架事件log
                    AdjustLog.logAddShelf()
                    AdjustLog.logAddToWishlistEvent(
                        book.bookName,
                        book.bookId
                    )
                    NRLog.getInstance().logAddShelf(
                        book.bookId,
                        book.bookName, position
                    )
                }
            })
        }

        /**
         * 选集面板进行更多购买后的操作
         * @param bookInfo
         * @param chapterId 章节ID
         * @param batchPurchasePayload 购买参数
         * @param autoPay 是否自动购买
         * @param readerModel 点击购买的类型
         */
        fun batchPurchaseChapters(
            activity: BaseActivity<*, *>,
            bookInfo: Book,
            chapterId: Long,
            batchPurchasePayload: String,
            autoPay: Boolean,
            readerModel: String,
            refresh: Boolean,
            pagerLogModel: UnlockChapterPagerLogModel?,
            toPlayer: Boolean,
            chapterInfo: SimpleChapterInfo?
        ) {

            // The listener drives the loading dialog: onStart shows it, and onStop, onBatchInfo
            // and onError hide it.
            BookLoader.getInstance().apply {
                batchPurchaseChapters(
                    bookInfo,
                    batchPurchasePayload,
                    autoPay,
                    readerModel,
                    refresh,
                    object : BookLoader.BatchPurchaseChaptersListener {
                        // Success path: hide the dialog, act on the result, then log the pager
                        // with chapter_action 4; a null entity still gets the log, but
                        // jumpToPurchasedChapter does nothing with it.
                        override fun onBatchInfo(entity: BatchPurchaseInfo?) {
                            activity?.hideDialogSafely()
                            jumpToPurchasedChapter(
                                activity,
                                bookInfo,
                                autoPay,
                                entity,
                                toPlayer,
                                chapterInfo
                            )
                            pagerLogModel?.apply {
                                chapter_action = 4
                                NRTrackLog
                                    .logBatchPurchasePager(bookInfo.bookId, chapterId, this)
                            }
                        }

                        // Failure path: a toast from ErrorUtils with R.string.str_fail as
                        // fallback, then the pager log with chapter_action 5 plus the code and
                        // message; nothing is reloaded or navigated.
                        override fun onError(code: Int, message: String?) {
                            activity?.hideDialogSafely()
                            ErrorUtils.errorToast(code, message, R.string.str_fail)
                            pagerLogModel?.apply {
                                chapter_action = 5
                                error_code = code
                                error_msg_description = message
                                NRTrackLog
                                    .logBatchPurchasePager(bookInfo.bookId, chapterId, this)
                            }
                        }

                        override fun onStart() {
                            activity?.showLoadingDialog()
                        }

                        override fun onStop() {
                            activity?.hideDialogSafely()
                        }

                    }
                )
            }
        }

        /**
         * Works in a fixed order: reload the bought chapters, store auto-pay, add to shelf, set
         * the load source, then navigate to playChapter. A chapterInfo with
         * isClickedPurchaseBtnByUser set suppresses only the navigation, not the toast or the
         * finish.
         */
        fun jumpToPurchasedChapter(
            activity: BaseActivity<*, *>,
            bookInfo: Book,
            autoPay: Boolean,
            batchPurchaseInfo: BatchPurchaseInfo?,
            toPlayer: Boolean,
            chapterInfo: SimpleChapterInfo?
        ) {
            // A null result does nothing at all, not even the shelf add.
            if (batchPurchaseInfo != null) {
                //更多购买时，更新下已购章节列表
                if (batchPurchaseInfo.startChapterId > 0 && batchPurchaseInfo.endChapterId > 0) {
                    // Size of the bought range, inclusive at both ends: startChapterIndex 10 and
                    // endChapterIndex 19 give 10 chapters, loaded from startChapterId. The guard
                    // above checks the ids, not the indexes.
                    val loadCount: Int =
                        batchPurchaseInfo.endChapterIndex - batchPurchaseInfo.startChapterIndex + 1
                    BookLoader.getInstance()
                        .loadChapterList(
                            bookInfo.bookId,
                            loadCount,
                            batchPurchaseInfo.startChapterId
                        )
                }

                // Only switches auto-pay on; a false autoPay leaves any stored setting as it is.
                if (autoPay) {
                    DBUtils.getBookInstance().setAutoPay(bookInfo.bookId, true)
                }

                // 批量购买 加入书架
                addBookShelf(bookInfo, "BULK_ORDER_MORE_CHAPTERS")
                AppConst.chapterLoadFrom = "changeChapter"

                // Without a playChapter with a positive id there is no toast, no navigation and no
                // finish, even when toPlayer is true.
                if (batchPurchaseInfo.playChapter != null
                    && batchPurchaseInfo.playChapter.id > 0
                ) {
                    ToastAlone.showShort(R.string.str_success)
                    AppConst.playerSource = "codeJump"
                    if (chapterInfo == null || !chapterInfo.isClickedPurchaseBtnByUser) {
                        // With no live PlayerActivity a new player is opened at the bought
                        // chapter; otherwise the chapter goes to the running player as BusEvent
                        // 10102.
                        if (PlayerActivity.currentInstance == null) {
                            PlayerLoad.openPlayer(
                                activity,
                                bookInfo.bookId,
                                batchPurchaseInfo.playChapter.id,
                                false
                            )
                        } else {
                            RxBus.getDefault().post(
                                BusEvent(
                                    10102,
                                    batchPurchaseInfo.playChapter
                                )
                            )
                        }
                    }

                    // Finishes the calling activity whenever toPlayer is set, even if navigation
                    // was skipped above.
                    if (toPlayer) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
