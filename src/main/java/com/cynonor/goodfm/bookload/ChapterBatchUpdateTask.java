/*
 * Runs on a worker thread after the first chapter of a single-chapter order was saved, and writes
 * the order's other chapters into the local chapter table. It reaches the book, the requested
 * chapter and the reader model through downloadListener, its SingleChapterOrderListener and that
 * listener's SingleChapterUnlockTask.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;

public class ChapterBatchUpdateTask implements Runnable {
    public final SingleChapterDownloadListener downloadListener;

    public ChapterBatchUpdateTask(SingleChapterDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        int chapterSize = downloadListener.orderInfo.list.size();
        for (int i = 0; i < chapterSize; i++) {
            Chapter serviceChapter = downloadListener.orderInfo.list.get(i);
            // The chapter the task was created for is not touched here.
            if (serviceChapter.id.equals(downloadListener.orderListener.task.chapter.id)) {
                continue;
            }
            Chapter localChapter = DBUtils.getChapterInstance().findChapterInfo(serviceChapter.bookId, serviceChapter.id);
            // Unlike saveChapterContent, a new chapter is inserted without setting isDownload or
            // isPlayed; only the book's cover and name are added.
            if (localChapter == null) {
                // 本地暂无数据，新插入
                serviceChapter.cover = downloadListener.orderListener.task.book.cover;
                serviceChapter.bookName = downloadListener.orderListener.task.book.bookName;
                DBUtils.getChapterInstance().insertChapter(serviceChapter);
                continue;
            }
            
            localChapter.setPromptVoicePath(serviceChapter.getPromptVoicePath());
            localChapter.setClear(serviceChapter.getClear());
            localChapter.setContent(serviceChapter.getContent());
            localChapter.setSubtitles(serviceChapter.getSubtitles());
            localChapter.setSubtitles2(serviceChapter.getSubtitles2());
            localChapter.setCdn(serviceChapter.getCdn());
            localChapter.setCdn2(serviceChapter.getCdn2());
            //保存成功后，清空defaultId
            localChapter.setDefaultId("");
            localChapter.charged = serviceChapter.charged;
            localChapter.playTime = serviceChapter.playTime;
            localChapter.buyWay = serviceChapter.buyWay;
            
            // A zero consumeType keeps the stored readerModel, payWay and consumeType.
            if (serviceChapter.consumeType != 0) {
                localChapter.setReaderModel(downloadListener.orderListener.task.readerModel);
                localChapter.payWay = serviceChapter.payWay;
                localChapter.consumeType = serviceChapter.consumeType;
            }
            
            DBUtils.getChapterInstance().updateChapter(localChapter);
        }
    }
}
