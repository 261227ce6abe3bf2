/*
 * Runs off the main thread to buy a whole book: it reads the stored book, turns the view model's
 * reader parameters into JSON, and sends the book-source request whose outcome BulkOrderObserver
 * reports back.
 */
package com.cynonor.goodfm.viewmodels;

import android.content.Context;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.JsonUtils;

public class BulkOrderTask implements Runnable {

    public final UnlockChapterViewModel viewModel;
    public final String bookId;
    public final Context context;

    public BulkOrderTask(UnlockChapterViewModel viewModel, String bookId, Context context) {
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.context = context;
    }

    @Override
    public void run() {
        // The stored book may be null; the observer then skips the shelf step but still reports
        // success.
        Book book = DBUtils.getBookInstance().findBookInfo(bookId);
        String json = JsonUtils.getJSONObjectFromMap(viewModel.getReaderParams(context));
        RequestApiLib.getInstance().getBookSource(bookId, json, new BulkOrderObserver(this, book));
    }
}
