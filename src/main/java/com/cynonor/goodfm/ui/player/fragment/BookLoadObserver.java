/*
 * Receives the book that PlayerSetupRunnable asks BookManager to load when the book being opened
 * differs from the one playing, and passes it to the player fragment. A non-null book goes to four
 * fragment methods; a null book or an error changes nothing.
 */
package com.cynonor.goodfm.ui.player.fragment;

import com.cynonor.goodfm.db.entity.Book;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BookLoadObserver implements SingleObserver<Book> {

    public final PlayerSetupRunnable setup;

    public BookLoadObserver(PlayerSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the fragment's rxObManager, the same manager
        // ChapterListObserver uses for the chapter-list load.
        setup.chapterLoad.observer.fragment.rxObManager.add(d);
    }

    @Override
    public void onSuccess(Book book) {
        if (book != null) {
            setup.chapterLoad.observer.fragment.onBookChanged(book);
            setup.chapterLoad.observer.fragment.onBookInfoChanged(book);
            setup.chapterLoad.observer.fragment.loadCover(book.getCover());
            setup.chapterLoad.observer.fragment.loadBookInfo(book);
        }
    }
    @Override
    public void onError(Throwable e) {
    }
}
