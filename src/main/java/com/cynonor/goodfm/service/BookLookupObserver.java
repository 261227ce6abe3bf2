/*
 * Receives the result of the local book lookup started by AdjustJobService.openBook. A found book
 * gets its read-from source and channel updated, a timed ad event is logged, and a sticky 10014
 * event asks the app to open it. A failed lookup records the book and chapter in AppConst and
 * loads the book remotely, through AttributeHelper when delRes is 5 and through BookLoader
 * otherwise.
 */
package com.cynonor.goodfm.service;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * @description 数据库书籍查询处理
 */
public class BookLookupObserver implements SingleObserver<Book> {
    final String bookId;
    final long chapterId;
    /**
     * Holds whatever openBook received as channelCode, which is the job's paramType;
     * QuickOpenBookObserver copies it into Book.paramType.
     */
    final String channelCode;
    private final AdjustJobService service;

    public BookLookupObserver(AdjustJobService service,
                              String bookId, String channelCode, long chapterId) {
        this.service = service;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.channelCode = channelCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Book dbsInfo) {
        //本地已存在该书时更新书籍来源并通知打开
        if (dbsInfo != null) {
            // Only a non-null book reaches here; a null result ends the flow without posting the
            // open event.
            String ghInfo = GHUtils.getGhInfo("dbnzs", "dbnzs", "singleBook", "0",
                    "zone_nzs", "singleBook", "0", bookId, dbsInfo.bookName,
                    "0", "BOOK").toString();
            DBUtils.getBookInstance().updateDBBookReadFrom(bookId, ghInfo, channelCode);
            LogUtils.e("old book is exist！");
            NRLog.getInstance().logAdEventTimed(bookId, "8", "");

            SensorLog.getInstance().hwdbs(bookId, "3", AppConst.paramType);
            RxBus.getDefault().postSticky(10014, "adjust_open_book");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Saved globally before either load starts.
        AppConst.adjustBookId = bookId;
        AppConst.adjustChapterId = chapterId;

        if (AdjustJobService.delRes == 5) {
            AttributeHelper.getHelper().quickOpenBook(bookId, chapterId, "dbnzs", channelCode, AdjustJobService.delRes, new OpenBookCallback(this));
        } else {
            //书籍没有存储到本地，直接走原来的流程即可
            BookLoader.getInstance().quickOpenBook(bookId, true, true, AdjustJobService.delRes, new QuickOpenListener(this));
        }
    }
}
