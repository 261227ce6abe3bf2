/*
 * Receives the book looked up for an unlock request and decides how to proceed, holding the
 * request's parameters so ChapterOrderListener can read them later. For a "CHAPTER" order whose
 * chapter is charged and already has a CDN value it opens the player straight away. Otherwise it
 * logs unlock type 1 and asks BookLoader to load the single chapter with a ChapterOrderListener.
 * Lookup errors are ignored.
 */
package com.cynonor.goodfm.viewmodels;

import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookObserver;

// 书籍观察者
public class ChapterUnlockObserver extends BookObserver {

    public final UnlockChapterViewModel viewModel;
    public final String orderType;
    public final Chapter chapter;
    public final BaseActivity activity;
    public final boolean autoPay;
    public final boolean confirm;

    public ChapterUnlockObserver(UnlockChapterViewModel viewModel, String orderType, Chapter chapter, BaseActivity activity, boolean autoPay, boolean confirm) {
        this.viewModel = viewModel;
        this.orderType = orderType;
        this.chapter = chapter;
        this.activity = activity;
        this.autoPay = autoPay;
        this.confirm = confirm;
    }

    @Override
    public void success(Book book) {
        if (book == null) {
            return;
        }

        boolean isChapterFree = TextUtils.equals("CHAPTER", orderType) && chapter.isCharge() && !TextUtils.isEmpty(chapter.getCdn());
        if (isChapterFree) {
            // Without a book id on the chapter the request ends silently.
            if (TextUtils.isEmpty(chapter.bookId)) {
                return;
            }

            AppConst.chapterLoadFrom = "changeChapter";
            viewModel.openPlayerAfterUnlock(activity, chapter.bookId, chapter.id);
            return;
        }

        viewModel.logUnlockEvent(1);

        BookLoader.getInstance().loadSingleChapter(book, chapter, autoPay, confirm, viewModel.source, false, 1,new ChapterOrderListener(this, book));
    }

    @Override
    public void error(int code, String msg) {

    }
}
