/*
 * Finishes a successful quick open by rewriting the freshly loaded book row. QuickOpenListener
 * starts a database lookup with this observer; onSuccess marks the book as added, stores its
 * source, paramType and the opened chapter, saves it, posts the open event and logs it. A null
 * book or an error stops the flow without any event.
 */
package com.cynonor.goodfm.service;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * @description 快速打开书籍成功后更新书籍信息
 */
public class QuickOpenBookObserver implements SingleObserver<Book> {
    String bookId;
    private final Chapter chapter;
    private final QuickOpenListener listener;

    public QuickOpenBookObserver(QuickOpenListener quickOpenListener, String bookId, Chapter chapter) {
        this.listener = quickOpenListener;
        this.bookId = bookId;
        this.chapter = chapter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Book book) {
        if (book == null) return;

        String bookName = book.bookName;
        //更新下书籍的渠道信息
        String ghJson = GHUtils.getGhInfo("dbnzs"
                , "dbnzs"
                , "singleBook"
                , "0"
                , "zone_nzs"
                , "singleBook"
                , "0"
                , bookId
                , bookName
                , "0", "BOOK").toString();
        //记录书的来源
        book.readerFrom = ghJson;
        // Set on the in-memory book before the single updateBook call writes them all.
        book.initStatus = 4;
        book.isAddBook = 1;
        book.paramType = listener.lookupObserver.channelCode;

        if (chapter != null) {
            // Without a chapter the book keeps its stored current catalog id.
            book.currentCatalogId = chapter.id;
        }
        //更新书籍信息
        DBUtils.getBookInstance().updateBook(book);
        // Posted only after the book row is updated; sticky, so the main screen that a cold start
        // brings up later still gets it.
        RxBus.getDefault().postSticky(10014, "adjust_open_book");
        LogUtils.e("adjustService quickOpenBook isSuccess");

        //数据和埋点统计管理
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookid", bookId);
        NRLog.getInstance().logEvent2("dbnzs", map);

        NRLog.getInstance().logAdEventTimed(bookId, "3", "");

        // Uses the lookup's book id, which is the one the job asked for, while the events above
        // use the id passed to this observer.
        SensorLog.getInstance().hwdbs(listener.lookupObserver.bookId, "3", AppConst.paramType);
    }

    @Override
    public void onError(Throwable e) {

    }
}
