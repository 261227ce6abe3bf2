/*
 * Reacts to BookLoader's quick open, started by BookLookupObserver when delRes is not 5. A success
 * reloads the book from the database and passes it to QuickOpenBookObserver; a failure only
 * updates and logs the local copy if one exists, without posting an open event.
 */
package com.cynonor.goodfm.service;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.utils.LogUtils;

public class QuickOpenListener implements BookLoader.QuickOpenBookListener {
    /**
     * Package-private so QuickOpenBookObserver can read the requested book id and channel code.
     */
    final BookLookupObserver lookupObserver;

    public QuickOpenListener(BookLookupObserver lookupObserver) {
        this.lookupObserver = lookupObserver;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String oldBookId, Chapter chapter) {
        LogUtils.d("XXX====> insert book success");
        // The lookup uses the id BookLoader reports, not the one the job requested.
        BookManager.getInstance().getDBSWithNull(oldBookId, new QuickOpenBookObserver(QuickOpenListener.this, oldBookId, chapter));
    }

    @Override
    public void onError(String oldBookId) {
        Book book = DBUtils.getBookInstance().findDBSInfo(lookupObserver.bookId);
        // Event code 4 is logged when a local copy exists and its source is updated, 5 when
        // nothing is stored.
        if (book != null) {
            String ghInfo = GHUtils.getGhInfo("dbnzs", "dbnzs", "singleBook", "0",
                    "zone_nzs", "singleBook", "0", lookupObserver.bookId, book.bookName,
                    "0", "BOOK").toString();
            DBUtils.getBookInstance().updateDBBookReadFrom(lookupObserver.bookId, ghInfo, lookupObserver.channelCode);
            NRLog.getInstance().logAdEventTimed(lookupObserver.bookId, "4", "");

            SensorLog.getInstance().hwdbs(lookupObserver.bookId, "4", AppConst.paramType);
        } else {
            NRLog.getInstance().logAdEventTimed(lookupObserver.bookId, "5", "");
            SensorLog.getInstance().hwdbs(lookupObserver.bookId, "5", AppConst.paramType);
        }

        LogUtils.e("quickOpenBook fail: " + oldBookId);
    }

}
