/*
 * Drives batch chapter purchasing for a book and fetches the recharge options used for it.
 * batchPurchase may first show an email-binding bonus dialog, then looks the book up in the local
 * database and hands it to BatchPurchaseUtils to open the purchased chapter. getBatchPayList
 * reports the recharge list, or a failure, through OnGetBatchRechargeListListener. The database
 * subscription's disposable is handed to rxManager.
 */
package com.cynonor.goodfm.viewmodels

import android.app.Application
import android.text.TextUtils

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.model.BatchPurchaseInfo
import com.cynonor.goodfm.model.RechargeInfo
import com.cynonor.goodfm.model.SimpleChapterInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.ui.dialog.BindEmailDialog
import com.cynonor.goodfm.utils.BatchPurchaseUtils
import com.cynonor.goodfm.utils.LogUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BatchOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * @param bookId      书籍id
     * @param autoBuy     是否自动购买下一章false(不自动订阅，true自动订阅)
     * @param simpleChapterInfo 章节bean
     */
    fun batchPurchase(
        activity: BaseActivity<*, *>,
        bookId: String,
        module: String,
        batchPurchaseInfo: BatchPurchaseInfo,
        autoBuy: Boolean,
        rewardCount: Int,
        simpleChapterInfo: SimpleChapterInfo?
    ) {
        // With a positive reward count, the purchase waits until the dialog is dismissed, so it
        // runs however the user closes it. A count of zero or below purchases at once.
        if (rewardCount > 0){
            val bindEmailDialog = BindEmailDialog(activity,module)
            bindEmailDialog.setOnDismissListener {
                LogUtils.med("BindEmailDialog 关闭")
                purchaseBook(activity, bookId, batchPurchaseInfo, autoBuy, simpleChapterInfo)
            }
            bindEmailDialog.showBonusText(rewardCount)
            bindEmailDialog.show()
        } else {
            purchaseBook(activity, bookId, batchPurchaseInfo, autoBuy, simpleChapterInfo)
        }
    }

    /**
     * @param bookId      书籍id
     * @param autoBuy     是否自动购买下一章false(不自动订阅，true自动订阅)
     * @param simpleChapterInfo 章节bean
     */
    private fun purchaseBook(
        activity: BaseActivity<*, *>,
        bookId: String?,
        batchPurchaseInfo: BatchPurchaseInfo?,
        autoBuy: Boolean,
        simpleChapterInfo: SimpleChapterInfo?
    ) {
        // TextUtils.isEmpty treats null and "" alike; either one ends the purchase with no
        // callback or feedback.
        if (TextUtils.isEmpty(bookId)) {
            return
        }
        // The stored Book arrives asynchronously, and only a successful lookup continues to the
        // chapter jump.
        DBUtils.getBookInstance().getBookWithNull(bookId, object : SingleObserver<Book> {
            override fun onSubscribe(d: Disposable) {
                rxManager.add(d)
            }

            // A failed lookup is dropped, so no purchase navigation happens.
            override fun onError(e: Throwable) {}
            override fun onSuccess(book: Book) {
                BatchPurchaseUtils.jumpToPurchasedChapter(
                    activity, book, autoBuy, batchPurchaseInfo, true, simpleChapterInfo
                )
            }
        })
    }

    /**
     * 批量购买获取充值金额列表
     */
    fun getBatchPayList(bookId: String?, listener: OnGetBatchRechargeListListener?) {
        // A null or empty book id reports onError at once, without a network call. The listener
        // may be null throughout, so every callback is null-checked.
        if (TextUtils.isEmpty(bookId)) {
            if (null != listener) {
                listener.onError()
            }
            return
        }
        RequestApiLib.getInstance().getRechargeList(bookId,object : BaseObserver<RechargeInfo?>() {
            override fun onNetSuccess(info: RechargeInfo?) {
                // A response without a recharge money list counts as a failure, so onSuccess only
                // receives info whose list is non-null.
                if (null == info || null == info.rechargeMoneyList) {
                    if (null != listener) {
                        listener.onError()
                    }
                } else {
                    if (null != listener) {
                        listener.onSuccess(info)
                    }
                }
            }

            // Network failures collapse into the no-argument onError, so the code and message are
            // not passed on.
            override fun onNetError(code: Int, msg: String) {
                if (null != listener) {
                    listener.onError()
                }
            }
        })
    }

    /**
     * onError is the single failure path for an empty id, a missing money list and a network
     * error.
     */
    interface OnGetBatchRechargeListListener {
        fun onSuccess(rechargeInfo: RechargeInfo?)
        fun onError()
    }
}
