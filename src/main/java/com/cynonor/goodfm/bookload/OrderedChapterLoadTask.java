/*
 * Worker-thread task behind BookLoader.loadChapterWithOrder: it builds the reader-source value and
 * sends a single-chapter order request through the loader. OrderedChapterOrderListener handles the
 * reply and reads this task's public fields.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.StringUtil;

import java.util.HashMap;

public class OrderedChapterLoadTask implements Runnable {
    public final BookLoader loader;
    public final Book book;
    /**
     * Receives the totalNum that loadChapterWithOrder was given.
     */
    public final int index;
    public final long chapterId;
    public final String readerModel;
    public final BookLoader.LoadSingleChapterListener listener;

    public OrderedChapterLoadTask(BookLoader loader, Book book, int index, long chapterId,
                                 String readerModel, BookLoader.LoadSingleChapterListener listener) {
        this.loader = loader;
        this.book = book;
        this.index = index;
        this.chapterId = chapterId;
        this.readerModel = readerModel;
        this.listener = listener;
    }

    @Override
    public void run() {
        loader.onMessage("自有支付");
        
        String readerFrom = StringUtil.getDefaultWhitNull(book.readerFrom, "");
        HashMap<String, Object> bookPushInfo = GHUtils.getBookPushInfo(book.bookId);
        
        // Without push info, readerFrom is sent as the plain book.readerFrom string (empty when
        // null). With push info it becomes a JSON string of reader source plus push info. Unlike
        // SingleChapterUnlockTask, no read_scene is added.
        if (bookPushInfo != null) {
            HashMap<String, Object> params = GHUtils.addReaderFrom(new HashMap<>(), readerFrom);
            GHUtils.resetExtJson(params, bookPushInfo);
            readerFrom = JsonUtils.toString(params);
        }
        
        loader.requestSingleChapterOrder(book.bookId, index, chapterId, readerFrom, readerModel,
                new OrderedChapterOrderListener(this));
    }
}
