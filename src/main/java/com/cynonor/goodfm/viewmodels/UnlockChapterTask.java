/*
 * Runnable that startBulkUnlock runs off the main thread. It settles which chapter the batch
 * starts from, either the one passed in or the first chapter not yet downloaded, writes it into
 * the owning BulkOrderViewModel, and then requests the bulk order with an UnlockResultObserver.
 */
package com.cynonor.goodfm.viewmodels;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.net.RequestApiLib;

public class UnlockChapterTask implements Runnable {
    public final BulkOrderViewModel owner;
    public final long chapterId;
    public final String bookId;
    public final BaseActivity baseActivity;

    public UnlockChapterTask(BulkOrderViewModel owner, long chapterId, String bookId, BaseActivity baseActivity) {
        this.owner = owner;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.baseActivity = baseActivity;
    }

    @Override
    public void run() {
        // -1 means no chapter was given.
        if (chapterId != -1) {
            owner.firstChapterId = chapterId;
        } else {
            // No chapter given: start from the first chapter not yet downloaded
            Chapter chapter = DBUtils.getChapterInstance().findFirstNoDownloadChapter(bookId);
            if (null == chapter) {
                owner.showNoChaptersToast(baseActivity);
                // postValue is used because this runs on a background thread; returning here skips
                // the network request.
                owner.getEmptyState().postValue(false);
                return;
            } else {
                owner.firstChapterId = chapter.id;
                owner.nextChapterIndex = chapter.index + "";
            }
        }

        RequestApiLib.getInstance().getBulkOrder(bookId, owner.firstChapterId, new UnlockResultObserver(this));
    }
}
