/*
 * Keeps, in static fields, the autoplay or guide settings received at cold start, along with the
 * book and chapter they point to, and adds those two to the local database on a background thread.
 * saveStartAutoplayConfInfo is the only writer of that state. It stores the three values, clears
 * the saved audio book id, starts the database work and posts a sticky bus event, so subscribers
 * that register later still get it. Callers read the state back through the getters and
 * isNeedAutoPlayOrShowGuide. The startup count is a separate static value that outside code sets
 * and reads.
 */
package com.cynonor.goodfm.helper;

import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.model.StartAutoplayConfInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

public class ColdStartAutoPlayHelper {


    private static long sStartupCount;

    /**
     * Null until a settings object asking for autoplay or a guide is saved, which
     * isNeedAutoPlayOrShowGuide reads as false.
     */
    private static StartAutoplayConfInfo startAutoplayConfInfo;

    private static Book webSimpleBookVo;

    private static Chapter webSimpleChapterVo;


    public static void saveStartAutoplayConfInfo(StartAutoplayConfInfo confInfo, final Book book,
                                                 final Chapter chapterVo) {
        if (confInfo == null) {
            return;
        }
        // If neither flag is set, any settings, book and chapter stored earlier are kept rather
        // than overwritten.
        if (confInfo.isNeedAutoPlay() || confInfo.isNeedShowGuide()) {
            startAutoplayConfInfo = confInfo;
            webSimpleBookVo = book;
            webSimpleChapterVo = chapterVo;
            SpData.saveAudioBookId("");
            downloadBookAndChapters(book, chapterVo);

            // Sticky, so a subscriber that registers after this post still receives the last
            // event.
            RxBus.getDefault().postSticky(1, "sticky_start_autoplay_conf_info");
        }
    }

    private static void downloadBookAndChapters(final Book book, final Chapter chapterVo) {
        // The fields were already set by the caller, so a null book or chapter only skips the
        // database work.
        if (book == null || chapterVo == null) {
            return;
        }
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                try {
                    // An existing book record is kept as is, while the chapter is inserted every
                    // time.
                    if (DBUtils.getBookInstance().findBookInfo(book.bookId) == null) {
                        // 书籍不存在 插入
                        DBUtils.getBookInstance().updateBook(book);
                    }
                    DBUtils.getChapterInstance().insertChapter(chapterVo);
                    // Index 0 has no previous chapter, so the lookup is skipped. For index 5 with
                    // chapter 4 missing locally, the list is loaded by calling
                    // loadChapterList(bookId, 5, 0).
                    if (chapterVo.index != 0) {
                        // 查找上一章
                        Chapter prevChapterInfo = ChapterManager.getInstance().findPrevChapterInfo(chapterVo);
                        if (prevChapterInfo == null) {
                            // 上一章不存在 去加载章节
                            BookLoader.getInstance().loadChapterList(book.bookId, chapterVo.index, 0);
                        }
                    }
                } catch (Exception e) {
                    // A failure here is only printed, and the stored settings stay in place.
                    e.printStackTrace();
                }
            }
        });
    }

    public static StartAutoplayConfInfo getStartAutoplayConfInfo() {
        return startAutoplayConfInfo;
    }

    public static Book getWebSimpleBookVo() {
        return webSimpleBookVo;
    }

    public static Chapter getWebSimpleChapterVo() {
        return webSimpleChapterVo;
    }

    public static boolean isNeedAutoPlayOrShowGuide() {
        if(startAutoplayConfInfo == null){
            return false;
        }
        return startAutoplayConfInfo.isNeedAutoPlay() || startAutoplayConfInfo.isNeedShowGuide();
    }

    public static long getStartupCount() {
        return sStartupCount;
    }

    public static void setStartupCount(long startupCount) {
        sStartupCount = startupCount;
    }

}
