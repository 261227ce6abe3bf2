/*
 * Relays the outcome of saving the first chapter of a single-chapter order to the caller's
 * listener. On success it reports the order info and hands the rest of the chapter list to a
 * background SyncChaptersTask; on failure it reports error 17 with "status_error".
 */
package com.cynonor.shorts.bookload;

import com.cynonor.goodfm.bookload.LoadResult;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.shorts.model.GSChapterOrderInfo;

public class DownloadResultCallback implements GSBookLoader.DownLoadListener{
    public final SingleChapterLoadCallback callback;
    public final GSChapterOrderInfo info;

    public DownloadResultCallback(SingleChapterLoadCallback callback, GSChapterOrderInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onResult(LoadResult result) {
        if (result.isSuccess()) {
            callback.listener.onLoadSuccess(info);
            // Sync is started only when the order returned chapters, and the task skips the
            // chapter that was originally requested.
            if (!ListUtils.isEmpty(info.list)) {
                callback.loader.logLoadTag("sync:" + info.list.size());
                /**同步列表数据**/

                NRSchedulers.child(new SyncChaptersTask(this));
            }
        } else {
            callback.loader.logLoadTag("download fail");
            callback.listener.onLoadError(17, "status_error");
        }
    }
}
