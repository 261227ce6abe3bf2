/*
 * Receives, on the main thread, the first chapter stored by QuickOpenObserver and passes it with
 * the requested bookId to the quick-open listener. A null chapter and any error are both reported
 * as onError with the same message.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.db.entity.Chapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class QuickOpenChapterObserver implements SingleObserver<Chapter> {
    public final QuickOpenObserver quickOpenObserver;

    public QuickOpenChapterObserver(QuickOpenObserver quickOpenObserver) {
        this.quickOpenObserver = quickOpenObserver;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Chapter chapter) {
        if (chapter != null) {
            quickOpenObserver.listener.onSuccess(quickOpenObserver.bookId, chapter);
        } else {
            quickOpenObserver.listener.onError("章节内容为空");
        }
    }

    @Override
    public void onError(Throwable e) {
        // This includes the NullPointerException emitted when no first chapter could be stored,
        // and any exception thrown while saving.
        quickOpenObserver.listener.onError("章节内容为空");
    }
}
