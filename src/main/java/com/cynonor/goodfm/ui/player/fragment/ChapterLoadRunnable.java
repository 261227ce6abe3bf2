/*
 * Looks up the chapter the fragment was opened with, using its bookId and chapterId, and then
 * posts PlayerSetupRunnable through NRSchedulers.main. It holds the fetched chapter list so that
 * the setup step can fall back to it.
 */
package com.cynonor.goodfm.ui.player.fragment;

import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.thread.NRSchedulers;

import java.util.List;

public class ChapterLoadRunnable implements Runnable {
    public final ChapterListObserver observer;
    public final List<Chapter> chapters;

    public ChapterLoadRunnable(ChapterListObserver observer, List<Chapter> chapters) {
        this.observer = observer;
        this.chapters = chapters;
    }

    @Override
    public void run() {
        // The lookup can return null, for example for a chapterId that is not stored.
        // PlayerSetupRunnable checks for that.
        observer.fragment.currentChapter = ChapterManager.getInstance()
                .findChapterInfo(observer.fragment.bookId, observer.fragment.chapterId);
        NRSchedulers.main(new PlayerSetupRunnable(this));
    }
}
