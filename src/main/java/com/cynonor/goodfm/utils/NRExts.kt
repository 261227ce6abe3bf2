/*
 * Kotlin extensions that copy a batch order's fields or a recharge option's coin figures onto an
 * UnlockChapterPagerLogModel, and that deep-copy Serializable or Parcelable objects.
 */
package com.cynonor.goodfm.utils

import android.os.Parcelable
import com.google.gson.Gson
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo
import com.cynonor.goodfm.model.RechargeMoneyInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import java.io.Serializable

fun UnlockChapterPagerLogModel.changeBatchInfo(orderInfo: BatchPurchaseOrderInfo) {
    title = orderInfo.title
    startChapterId = orderInfo.startChapterId
    endChapterId = orderInfo.endChapterId
    chapterCount = orderInfo.chapterCount
    reductionRatio = orderInfo.reductionRatio
    amountTotal = orderInfo.amountTotal
    originalAmountTotal = orderInfo.originalAmountTotal

    startChapterIndex = orderInfo.startChapterIndex
    endChapterIndex = orderInfo.endChapterIndex
}

fun UnlockChapterPagerLogModel.changeBatchMoneyInfo(moneyInfo: RechargeMoneyInfo) {
    product_id = moneyInfo.productId

    // Both money amounts are reset to 0; only the product id and the coin counts come from
    // moneyInfo.
    amount = 0
    real_recharge = 0

    coins = moneyInfo.buyCoins
    bonus = moneyInfo.freeCoins
}

fun Serializable.deepClone(): Serializable {
    // Copies by a Gson round trip into the runtime class, so fields Gson skips, such as transient
    // ones, are not carried over.
    return Gson().fromJson(Gson().toJson(this), this.javaClass)
}

fun Parcelable.deepClone(): Parcelable {
    return Gson().fromJson(Gson().toJson(this), this.javaClass)
}
