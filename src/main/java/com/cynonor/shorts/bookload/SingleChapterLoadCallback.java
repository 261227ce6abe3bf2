/*
 * Turns the chapter-order response for one requested chapter into LoadSingleChapterListener calls.
 * onSuccess checks member expiry, login and diamond order in that order and stops at the first
 * that applies, storing the preload count, coins and bonus along the way. If chapters came back,
 * it saves the first one through the loader with a DownloadResultCallback, which reports success
 * or failure and queues the remaining chapters.
 */
package com.cynonor.shorts.bookload;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.helper.ContinuePlayHelper;
import com.cynonor.shorts.model.GSChapterOrderInfo;

public class SingleChapterLoadCallback implements GSBaseLoader.LoadChapterAndOrderListener {
    public final GSBookLoader.LoadSingleChapterListener listener;
    public final Book book;
    public final Chapter chapter;
    public final GSBookLoader loader;

    public SingleChapterLoadCallback(GSBookLoader loader, GSBookLoader.LoadSingleChapterListener listener, Book book, Chapter chapter) {
        this.loader = loader;
        this.listener = listener;
        this.book = book;
        this.chapter = chapter;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onError(int errorCode, String message) {
        listener.onLoadError(errorCode, message);
    }

    @Override
    public void onSuccess(GSChapterOrderInfo data) {
        //请求预加载order接口结束
        listener.onLoadFinished();
        if (data == null) {
            return;
        }

        loader.logLoadTag("preLoad size:" + data.preloadCount);

        //会员到期弹框
        if (data.showMemberExpirePop && !SpData.getVipEndTimeDialogShowStatus()) {
            listener.onMemberExpired();
            return;
        }

        SpData.setDzPayPreloadNum(data.preloadCount);

        //登陆弹框
        if (data.needLogin) {
            listener.onLoginRequired(data);
            return;
        }

        // 刷新钻石和bonus
        if (data.orderInfo != null) {
            SpData.setUserCoins(data.orderInfo.coins + "");
            SpData.setUserBonus(data.orderInfo.bonus + "");
        }

        //钻石解锁弹框
        if (data.needOrder) {
            listener.onOrderRequired(data);
            return;
        }


        // An empty list ends the flow with no success or error call after onLoadFinished.
        if (ListUtils.isEmpty(data.list)) {
            return;
        }


        if (data.consumptionUnLock) {
            ContinuePlayHelper.getHelper().saveContinueBookId(book.bookId);
            ContinuePlayHelper.getHelper().markRefreshIfChanged(1, book.bookId);
        }


        if (data.orderInfo != null) {
            //解锁付费埋点
            AdjustLog.logSpendCreditsEvent(book.bookId, book.getBookName(), data.orderInfo.amountTotal);
        }


        /**
         * 获取列表中第一章内容
         */
        loader.saveAndDownloadChapter(book, data.list.get(0), new DownloadResultCallback(this, data));

    }
}
