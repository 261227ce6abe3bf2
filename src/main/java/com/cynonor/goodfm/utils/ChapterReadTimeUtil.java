/*
 * Accumulates how long a chapter has been read, using one static start time shared by all callers.
 * Type 1 starts timing, type 2 stops it and adds the elapsed milliseconds to the chapter's stored
 * read time, and type 3 resets the stored time to zero and restarts timing; the database writes
 * run on a background scheduler.
 */
package com.cynonor.goodfm.utils;

import android.text.TextUtils;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;

public class ChapterReadTimeUtil {


    public static long startTime;

    public static synchronized void setChapterTime(int type, final String bookId, final long chapterId) {
        switch (type) {
            case 1:
                startTime = System.currentTimeMillis();
                break;
            case 2:
                final long currentTime = System.currentTimeMillis();
                // Skips when timing was never started or already stopped (startTime 0), or the
                // clock went backwards; e.g. start 1000, now 4000 adds 3000 ms.
                if (currentTime > startTime && startTime > 0) {
                    updateTime(currentTime - startTime, bookId, chapterId, false);
                    startTime = 0;
                }
                break;
            case 3:
                updateTime(0, bookId, chapterId, true);
                startTime = System.currentTimeMillis();
                break;
        }

    }


    private static void updateTime(final long time, final String bookId, final long chapterId, final boolean isInit) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // A blank book id or a chapter id of 0 means nothing is written.
                if (!TextUtils.isEmpty(bookId) && chapterId != 0) {
                    if (isInit) {
                        DBUtils.getChapterInstance().updateReaderTime(bookId, chapterId, 0);
                    } else {
                        Chapter chapterInfo = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId);
                        if (chapterInfo == null) {
                            return;
                        }
                        long readTime = chapterInfo.readTime;
                        // A negative stored value is treated as zero before adding.
                        if (readTime <= 0) {
                            readTime = 0;
                        }
                        long newTime = readTime + time;
                        DBUtils.getChapterInstance().updateReaderTime(bookId, chapterId, newTime);
                    }
                }
            }
        });


    }


}
