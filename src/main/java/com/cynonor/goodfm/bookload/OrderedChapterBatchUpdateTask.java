/*
 * Runs on a worker thread after the first chapter of an ordered load was saved, and writes the
 * order's other chapters into the local chapter table. The book and reader model come through
 * downloadListener, its OrderedChapterOrderListener and that listener's OrderedChapterLoadTask.
 */
package com.cynonor.goodfm.bookload;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;

public class OrderedChapterBatchUpdateTask implements Runnable {
    public final OrderedChapterDownloadListener downloadListener;

    public OrderedChapterBatchUpdateTask(OrderedChapterDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        int chapterSize = downloadListener.orderInfo.list.size();
        for (int i = 0; i < chapterSize; i++) {
            Chapter serviceChapter = downloadListener.orderInfo.list.get(i);
            // The long chapterId is boxed to Long for equals, so ids are compared by value, and
            // the requested chapter is skipped.
            if (serviceChapter.id.equals(downloadListener.orderListener.task.chapterId)) {
                continue;
            }
            Chapter localChapter = DBUtils.getChapterInstance().findChapterInfo(serviceChapter.bookId, serviceChapter.id);
            // New chapters are inserted as server objects with only the book's cover and name
            // added; isDownload and isPlayed are left as the server sent them.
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
            // defaultId is cleared whenever server content is written to an existing row.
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
