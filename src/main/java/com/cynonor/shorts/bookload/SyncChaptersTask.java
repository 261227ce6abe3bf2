/*
 * Queues every chapter of a successful order except the originally requested one on the loader's
 * download queue, which skips keys that are already pending.
 */
package com.cynonor.shorts.bookload;

import com.cynonor.goodfm.db.entity.Chapter;

public class SyncChaptersTask implements Runnable{
    public final DownloadResultCallback downloadResultCallback;

    public SyncChaptersTask(DownloadResultCallback downloadResultCallback) {
        this.downloadResultCallback = downloadResultCallback;
    }

    @Override
    public void run() {
        int size = downloadResultCallback.info.list.size();
        for (int index = 0; index < size; index++) {
            Chapter chapter = downloadResultCallback.info.list.get(index);
            // Ids are compared with equals, so chapters are matched by value.
            if (!chapter.id.equals(downloadResultCallback.callback.chapter.id)) {
                downloadResultCallback.callback.loader.enqueueDownload(downloadResultCallback.callback.book, chapter);
            }
        }
    }
}
