/*
 * Handles the outcome of loading or ordering a single chapter for a ChapterUnlockObserver, reading
 * the view model, order type, chapter, activity and flags from that observer. Every callback
 * except onStart clears the loading state. A completed purchase saves the returned chapters, may
 * turn on auto-pay and reload the chapter list, shelves the book, logs the result and opens the
 * player; a needed order publishes the order info for the UI to show.
 */
package com.cynonor.goodfm.viewmodels;

import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;

public class ChapterOrderListener implements BookLoader.LoadSingleChapterListener {
    public final ChapterUnlockObserver chapterUnlockObserver;
    public final Book book;

    public ChapterOrderListener(ChapterUnlockObserver chapterUnlockObserver, Book book) {
        this.chapterUnlockObserver = chapterUnlockObserver;
        this.book = book;
    }

    @Override
    public void onStart() {
        chapterUnlockObserver.viewModel.showLoading();
    }

    @Override
    public void onStop() {
        chapterUnlockObserver.viewModel.hideLoading();
    }

    @Override
    public void onError(int code, String msg) {
        chapterUnlockObserver.viewModel.hideLoading();
        chapterUnlockObserver.viewModel.logUnlockResult(2, 1, chapterUnlockObserver.confirm, "", "", 0, null);
        ErrorUtils.errorToast(code, msg, R.string.str_fail);
    }

    /**
     * 下单成功
     *
     * @param chapterOrderInfo
     */
    @Override
    public void onPurchaseInfo(ChapterOrderInfo chapterOrderInfo) {
        chapterUnlockObserver.viewModel.hideLoading();

        String payway = "";
        String buyWay = "";
        int consumeType = 0;
        if (chapterOrderInfo != null) {
            if (chapterOrderInfo.list != null && chapterOrderInfo.list.size() > 0) {
                // Pay details for the log come from the first returned entry only; with a null or
                // empty list the log gets empty strings and 0.
                payway = chapterOrderInfo.list.get(0).payWay;
                buyWay = chapterOrderInfo.list.get(0).buyWay;
                consumeType = chapterOrderInfo.list.get(0).consumeType;
            }

            // Only skipped when chapterOrderInfo itself is null; the list is passed on as it is.
            BookLoader.getInstance().saveChaptersSilently(chapterOrderInfo.list, chapterUnlockObserver.viewModel.bookId, false);
        }


        // Auto-pay is stored for the whole book, keyed by the view model's bookId, only when the
        // user chose it.
        if (chapterUnlockObserver.autoPay) {
            DBUtils.getBookInstance().setAutoPay(chapterUnlockObserver.viewModel.bookId, true);
        }

        if (TextUtils.equals(chapterUnlockObserver.orderType, "BOOK")) {
            chapterUnlockObserver.viewModel.loadBook(chapterUnlockObserver.viewModel.bookId, 0);
        }

        String sourceType = "";
        // "BOOK" gives BULK_ORDER_BOOK and "CHAPTER" gives SINGLE_CHAPTER_ORDER; any other order
        // type, null included, gives BULK_ORDER_MORE_CHAPTERS.
        if (TextUtils.equals("BOOK", chapterUnlockObserver.orderType)) {
            sourceType = "BULK_ORDER_BOOK";
        } else if (TextUtils.equals("CHAPTER", chapterUnlockObserver.orderType)) {
            sourceType = "SINGLE_CHAPTER_ORDER";
        } else {
            sourceType = "BULK_ORDER_MORE_CHAPTERS";
        }

        chapterUnlockObserver.viewModel.addBookToShelf(book, sourceType);
        chapterUnlockObserver.viewModel.logUnlockResult(1, 1, chapterUnlockObserver.confirm, payway, buyWay, consumeType, chapterOrderInfo != null ? chapterOrderInfo.autoUnlockResponse : null);
        AppConst.chapterLoadFrom = "changeChapter";
        // book is non-null here because ChapterUnlockObserver.success returns before creating this
        // listener when the book is null; openPlayerAfterUnlock finishes the current activity
        // first.
        chapterUnlockObserver.viewModel.openPlayerAfterUnlock(
                chapterUnlockObserver.activity,
                book.bookId,
                chapterUnlockObserver.chapter.id
        );

    }

    /**
     * 订阅请求
     *
     * @param chapterOrderInfo
     */
    @Override
    public void onNeedOrder(ChapterOrderInfo chapterOrderInfo) {
        chapterUnlockObserver.viewModel.hideLoading();
        if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
            chapterUnlockObserver.viewModel.chapterOrderLiveData.setValue(chapterOrderInfo);
        }

        // The chapter index is reported one-based, so index 0 is logged as 1; the event is logged
        // even when no order info was published.
        UnlockChapterViewModel.logNeedOrderEvent(book.bookId, book.bookName, chapterUnlockObserver.chapter.id, chapterUnlockObserver.chapter.index + 1, book.getAutoPay());
    }


    @Override
    public void onNeedLogin(ChapterOrderInfo chapterOrderInfo) {
        chapterUnlockObserver.viewModel.hideLoading();
    }
}
