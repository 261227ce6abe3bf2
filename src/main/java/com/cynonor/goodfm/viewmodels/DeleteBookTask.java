/*
 * Deletes, on whatever thread runs it, the book held by a ReaderRecommendObserver from the local
 * book table. ReaderRecommendObserver posts it with NRSchedulers.child when the server reports the
 * book's status as DELETE.
 */
package com.cynonor.goodfm.viewmodels;

import com.cynonor.goodfm.db.DBUtils;

public class DeleteBookTask implements Runnable {
    public final ReaderRecommendObserver readerRecommendObserver;

    public DeleteBookTask(ReaderRecommendObserver readerRecommendObserver) {
        this.readerRecommendObserver = readerRecommendObserver;
    }

    @Override
    public void run() {
        DBUtils.getBookInstance().deleteBook(readerRecommendObserver.book);
    }
}
