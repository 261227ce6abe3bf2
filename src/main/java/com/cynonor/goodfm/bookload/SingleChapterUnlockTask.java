/*
 * Worker-thread task behind BookLoader.loadSingleChapter. It builds JSON extras from the reader
 * source, the unlock scene and any push info for the book. It then requests an order for this one
 * chapter, and SingleChapterOrderListener handles the reply using the task's public fields.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单次章节解锁需要执行的任务
 */
public class SingleChapterUnlockTask implements Runnable {
    public final BookLoader loader;
    public final Chapter chapter;
    public final Book book;
    public final boolean checkLogin;
    public final boolean allowOrder;
    public final String readerModel;
    public final boolean playNow;
    public final int loadType;
    public final BookLoader.LoadSingleChapterListener listener;

    /**
     * Argument order matches the call in loadSingleChapter: isNeedLogin becomes checkLogin,
     * isNeedUnlock becomes allowOrder, isOnlyOrder becomes playNow and showTipPage becomes
     * loadType.
     */
    public SingleChapterUnlockTask(BookLoader loader, Chapter chapter, Book book, 
                                  boolean checkLogin, boolean allowOrder, String readerModel,
                                  boolean playNow, int loadType, BookLoader.LoadSingleChapterListener listener) {
        this.loader = loader;
        this.chapter = chapter;
        this.book = book;
        this.checkLogin = checkLogin;
        this.allowOrder = allowOrder;
        this.readerModel = readerModel;
        this.playNow = playNow;
        this.loadType = loadType;
        this.listener = listener;
    }

    @Override
    public void run() {
        loader.onMessage("自有支付");
        // The request takes a list, here holding only this chapter's id; for chapter 42 it is
        // [42].
        List<Long> chapterIds = new ArrayList<>();
        chapterIds.add(chapter.id);
        
        String readerFrom = StringUtil.getDefaultWhitNull(book.readerFrom, "");
        HashMap<String, Object> params = GHUtils.addReaderFrom(new HashMap<>(), readerFrom);
        params.put("read_scene", AppConst.getUnlockScene());
        
        // 添加上是否为push书籍
        HashMap<String, Object> bookPushInfo = GHUtils.getBookPushInfo(book.bookId);
        if (bookPushInfo != null) {
            GHUtils.resetExtJson(params, bookPushInfo);
        }
        
        // Unlike OrderedChapterLoadTask, the extras are always sent as JSON, even when there is no
        // push info.
        String jsonParams = JsonUtils.toString(params);
        
        loader.requestChapterOrder(book.bookId, chapterIds, checkLogin, allowOrder, 
                jsonParams, readerModel, playNow, loadType, 
                new SingleChapterOrderListener(this));
    }
}
