/*
 * Manages the rows of the greenDAO ChapterDao through a lazily created singleton and addresses a
 * chapter by bookId plus chapterId. Status fields such as the download state, library flag, play
 * duration and read time are changed by finding the row, modifying it and writing it back.
 * Navigation either follows the stored prevChapterId and nextChapterId links or orders raw SQL
 * clauses by chapterId. dealAllChapterUpdate reconciles a fresh chapter list inside a runnable
 * given to NRSchedulers.child and deletes stored chapters that are missing from it.
 * deleteChaptersByIds then repoints the owning book when its current chapter was removed.
 */
package com.cynonor.goodfm.db.manager;

import android.text.TextUtils;

import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.dao.ChapterDao;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 书籍剧集操作
 */

public class ChapterManager extends BaseDaoManager<ChapterDao> {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ChapterManager instance;

    public static ChapterManager getInstance() {
        if (instance == null) {

            synchronized (ChapterManager.class) {
                if (instance == null) {
                    instance = new ChapterManager();
                }
            }
        }
        return instance;

    }

    @Override
    public ChapterDao getEntityDao() {
        return DaoManager.getInstance().getChapterDao();
    }

    /**
     * A chapter counts as loadable only when its isDownload is empty, "1" or "-1"; any other
     * status string, or a null chapter, gives false.
     */
    private boolean isCanLoad(Chapter chapter) {
        if (chapter == null) {
            return false;
        }

        if (TextUtils.isEmpty(chapter.isDownload) ||
                TextUtils.equals(chapter.isDownload, "1") ||TextUtils.equals(chapter.isDownload, "-1")) {
            return true;
        }

        return false;
    }

    public void addDownloadQueue(String bookId, long catalogId) {
        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            // Nothing is written when no row matches bookId and catalogId.
            chapter.isDownload = "2";
            updateChapter(chapter);
        }
    }

    public void addDownloadQueueSuspend(String bookId, long catalogId) {
        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            // Same pattern as addDownloadQueue, but with status "5".
            chapter.isDownload = "5";
            updateChapter(chapter);
        }
    }

    public void addLibrary(String bookId, long catalogId) {
        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            // findAllShelfEpisodes reads this flag back through its isAddLibrary = 1 clause.
            chapter.isAddLibrary = true;
            updateChapter(chapter);
        }
    }

    public void deleteFromLibrary(String bookId, long catalogId) {
        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            chapter.isAddLibrary = false;
            updateChapter(chapter);
        }
    }

    /**
     * Reconciles a book's stored chapters with newChapterList in three steps: it deletes stored
     * ids missing from the new list, merges the new list through BookLoader and sets the book's
     * chapter list version to newLatest.
     */
    public void dealAllChapterUpdate(final String bookId, final List<Chapter> newChapterList, final int newLatest,
                                     final boolean needUpdatePrice) {

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // 最新数据库章节信息
                List<Chapter> chapterList = findAllByBookId(bookId);
                // No step runs, not even the version update, when the book has nothing stored or
                // the new list is empty.
                if (ListUtils.isEmpty(chapterList)) {
                    return;
                }

                if (ListUtils.isEmpty(newChapterList)) {
                    return;
                }


                Set<Long> newChapterSet = new HashSet<>();
                for (Chapter chapter : newChapterList) {
                    newChapterSet.add(chapter.id);
                }

                if (newChapterSet.size() == 0) {
                    return;
                }

                // Example: stored ids 1, 2, 3 and new ids 2, 3, 4 give deleteList [1]; id 4 is
                // left to the merge step.
                List<Long> deleteList = new ArrayList<>();
                for (Chapter chapter : chapterList) {
                    if (!newChapterSet.contains(chapter.id)) {
                        deleteList.add(chapter.id);
                    }
                }
                // An empty deleteList makes this call do nothing.
                deleteChaptersByIds(bookId, deleteList);

                BookLoader.getInstance().mergeAndSaveChapters(newChapterList, null, bookId, true, needUpdatePrice);
                // 更新章节列表版本
                DBUtils.getBookInstance().updateChapterListVersion(bookId, newLatest);
            }
        });
    }

    public void deleteAllChapter() {
        getEntityDao().deleteAll();
    }

    public void deleteAllDownloadChapter() {

        // Collects every chapter whose isDownload is not 1, most recently played first.
        List<Chapter> chapterList = findAllDownloadChapter();
        if (!ListUtils.isEmpty(chapterList)) {

            // Rows are kept; only their download fields go back to status "1" with zero progress,
            // quality and download sound.
            for (Chapter chapter : chapterList) {
                chapter.isDownload = "1";
                chapter.downloadProgress = 0f;
                chapter.quality = 0;
                chapter.setDownloadSound(0);
            }

            // All reset chapters are written in one transaction.
            getEntityDao().updateInTx(chapterList);
        }
    }

    public void deleteChapter(long id) {
        getEntityDao().deleteByKey(id);
    }

    /**
     * Only each chapter's id is used, and the ids are deleted in one transaction.
     */
    public void deleteChapters(List<Chapter> chapterList) {
        if (!ListUtils.isEmpty(chapterList)) {
            List<Long> chapterIds = new ArrayList<>();
            for (Chapter chapter : chapterList) {
                chapterIds.add(chapter.id);
            }
            if (!ListUtils.isEmpty(chapterIds)) {
                getEntityDao().deleteByKeyInTx(chapterIds);
            }
        }
    }

    public void deleteChaptersByIds(String bookId, List<Long> chapterIds) {
        if (!ListUtils.isEmpty(chapterIds)) {
            getEntityDao().deleteByKeyInTx(chapterIds);
            // After the delete, checks whether the book's currentCatalogId still resolves to a
            // chapter.
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            if (book != null) {
                Chapter chapterInfo = DBUtils.getChapterInstance().findChapterInfo(bookId, book.currentCatalogId);
                if (chapterInfo == null) {
                    // 目录不存在，则选择上次阅读记录的前一个
                    chapterInfo = DBUtils.getChapterInstance().findNearReadedChapter(bookId, book.currentCatalogId);
                    if (chapterInfo != null) {
                        // If no earlier candidate exists, the book is left unchanged.
                        book.chapterIndex = chapterInfo.index;
                        book.currentCatalogId = chapterInfo.id;
                        DBUtils.getBookInstance().updateBook(book);
                    }
                }
            }
        }
    }

    public void deleteDownloadChapter(String bookId, long catalogId) {

        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            // Resets status, progress, quality and download sound; the overload taking a Chapter
            // resets only isDownload and downloadProgress.
            chapter.isDownload = "1";
            chapter.downloadProgress = 0f;
            chapter.quality = 0;
            chapter.setDownloadSound(0);
            updateChapter(chapter);
        }
    }

    public void detachAll() {
        getEntityDao().detachAll();
    }

    public List<Chapter> findAllByBookId(String bookId) {
        // An empty bookId gives null rather than an empty list.
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        return getEntityDao().queryRaw("where bookId = ?", bookId);
    }

    public List<Chapter> findAllDownloadChapter() {
        // Only rows with isDownload = 1 are excluded, so "-1", "2", "5" and other statuses are all
        // returned, newest lastPlayTime first.
        return getEntityDao().queryRaw("where isDownload != 1 order by lastPlayTime  desc ");
    }

    public List<Chapter> findAllFinishedChapter() {
        return getEntityDao().queryRaw("where isPlayed = 0 order by lastReadTime  desc ");
    }

    public List<Chapter> findAllPlayedChapter() {
        // Keeps rows whose playDuration is above 10000, newest lastPlayTime first.
        return getEntityDao().queryRaw("where playDuration > 10000 order by lastPlayTime  desc ");
    }

    public List<Chapter> findAllShelfEpisodes() {
        return getEntityDao().queryRaw("where isAddLibrary = 1 order by lastPlayTime  desc ");
    }

    public Chapter findChapterInfo(String bookId, long id) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }

        // chapterId is bound as a string; when several rows match, the first one returned is used.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and chapterId = ?", bookId, id + "");
        if (!ListUtils.isEmpty(chapterList)) {
            return chapterList.get(0);
        }

        return null;
    }

    /**
     * Runs the lookup on the io scheduler and delivers the result to observer on the Android main
     * thread.
     */
    public void findChapterWithNull(final String bookId, final long id, SingleObserver<Chapter> observer) {
        Single.create(new SingleOnSubscribe<Chapter>() {
                    @Override
                    public void subscribe(SingleEmitter<Chapter> emitter) throws Exception {

                        Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, id);
                        if (chapter != null) {
                            emitter.onSuccess(chapter);
                        } else {
                            // A missing chapter is reported through onError with a
                            // NullPointerException, because an RxJava 2 Single cannot emit null.
                            emitter.onError(new NullPointerException());
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public List<Chapter> findChaptersBetween(String bookId, long startChapter, long endChapter) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }

        // BETWEEN includes both ends, so a range of 3 to 5 returns that book's ids 3, 4 and 5 when
        // they exist.
        return getEntityDao().queryBuilder().where(ChapterDao.Properties.BookId.eq(bookId), ChapterDao.Properties.Id.between(startChapter, endChapter)).list();
    }

    public Chapter findFirstChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }

        // Lowest chapterId of the book.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? order by chapterId limit 1", bookId);
        if (!ListUtils.isEmpty(chapterList)) {
            return chapterList.get(0);
        }

        return null;
    }

    public Chapter findFirstNoDownloadChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }

        // Lowest chapterId whose isDownload equals "1".
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and isDownload=? order by chapterId limit 1", bookId, "1");
        if (!ListUtils.isEmpty(chapterList)) {
            return chapterList.get(0);
        }

        return null;
    }

    public Chapter findFirstTollChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Lowest chapterId with a positive price.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and price > 0 order by chapterId limit 1", bookId);
        if (ListUtils.isEmpty(chapterList)) {
            return null;
        }
        return chapterList.get(0);
    }

    public Chapter findLastChapter(String bookId) {

        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Highest chapterId of the book.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? order by chapterId desc limit 1", bookId);

        if (ListUtils.isEmpty(chapterList)) {
            return null;
        }
        return chapterList.get(0);
    }

    public Chapter findNearReadedChapter(String bookId, long chapterId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Highest chapterId strictly below the given one among rows with isPlayed = 0, so the
        // given chapter itself is never returned.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and isPlayed = 0 and chapterId < ? order by chapterId  desc limit 1", bookId, "" + chapterId);
        if (ListUtils.isEmpty(chapterList)) {
            return null;
        }
        return chapterList.get(0);
    }

    public Chapter findNextChapterInfo(String bookId, long id) {
        Chapter chapter = findChapterInfo(bookId, id);
        // Needs two lookups, one for the chapter and one for its stored nextChapterId; gives null
        // when either is missing.
        return chapter != null ? findChapterInfo(bookId, chapter.nextChapterId) : null;
    }

    public Chapter findNextChapterInfo(Chapter chapter) {
        return chapter != null ? findChapterInfo(chapter.bookId, chapter.nextChapterId) : null;
    }

    public List<Chapter> findNextChaptersLimitNum(String bookId, long id, int num) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Includes the given id itself (>=) and returns up to num chapters in ascending order.
        return getEntityDao().queryRaw("where bookId = ? and chapterId >= ? order by chapterId asc limit ?", bookId, id + "", num + "");
    }

    public List<Chapter> findOtherChapters(String bookId, long chapterId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Only chapters strictly after the given chapterId, in ascending order.
        return getEntityDao().queryRaw("where bookId = ? and chapterId > ? order by chapterId ", bookId, chapterId + "");
    }

    public Chapter findPrevChapterInfo(String bookId, long id) {
        Chapter chapter = findChapterInfo(bookId, id);
        return chapter != null ? findChapterInfo(bookId, chapter.prevChapterId) : null;
    }

    public Chapter findPrevChapterInfo(Chapter chapter) {
        return chapter != null ? findChapterInfo(chapter.bookId, chapter.prevChapterId) : null;
    }

    public List<Chapter> findPrevChaptersLimitNum(String bookId, long id, int num) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Takes the num nearest chapters strictly before id, in descending order; e.g. id 10 and
        // num 3 with chapters 1 to 12 stored give 9, 8, 7.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and ? > chapterId order by chapterId desc limit ?", bookId, id + "", num + "");
        // Reversed so the result reads in ascending order, e.g. 7, 8, 9.
        Collections.reverse(chapterList);
        return chapterList;
    }

    /**
     * Walks forward from currentChapter along nextChapterId links for at most num chapters,
     * counting the start, and keeps the ones isCanLoad accepts.
     */
    public List<Chapter> findPrevLoadChapterInfo(Chapter currentChapter, int num) {
        if (currentChapter == null) {
            return null;
        }

        List<Chapter> preloadChapterList = new ArrayList<>();

        Chapter catalogInfo = currentChapter;

        if (isCanLoad(catalogInfo)) {
            preloadChapterList.add(catalogInfo);
        }

        // Rejected chapters still use up a step: with num 3 and a second chapter at status "2", at
        // most the first and third come back. A num of 1 or less checks only currentChapter.
        for (int i = 1; i < num; i++) {
            catalogInfo = findNextChapterInfo(catalogInfo);
            if (catalogInfo != null) {
                if (isCanLoad(catalogInfo)) {
                    preloadChapterList.add(catalogInfo);
                }
            } else {
                // The walk stops at the first link that has no stored chapter.
                break;
            }
        }

        return preloadChapterList;
    }


    public boolean insertChapter(Chapter c) {
        if (c == null) {
            return false;
        }
        // insertOrReplace overwrites a row with the same key, so saving a chapter again does not
        // fail.
        getEntityDao().insertOrReplaceInTx(c);
        return true;
    }

    /**
     * 接收存储剧集操作
     */
    public void insertChapters(List<Chapter> chapterList) {
        if (!ListUtils.isEmpty(chapterList)) {
            getEntityDao().insertOrReplaceInTx(chapterList);
        }
    }

    public void resetChapters(List<Chapter> chapterList) {
        if (!ListUtils.isEmpty(chapterList)) {
            for (Chapter chapter : chapterList) {
                // Clears playback state in one transaction: playDuration 0, isPlayed "1", empty
                // filePath; download fields are untouched.
                chapter.playDuration = 0;
                chapter.isPlayed = "1";
                chapter.filePath = "";
            }
            getEntityDao().updateInTx(chapterList);
        }
    }

    public void updateChapter(Chapter chapter) {
        // Null is ignored here, which the update helpers below rely on when no chapter is found.
        if (chapter == null) {
            return;
        }
        getEntityDao().updateInTx(chapter);
    }

    public void updateChapters(List<Chapter> chapterList) {
        if (!ListUtils.isEmpty(chapterList)) {
            getEntityDao().updateInTx(chapterList);
        }
    }

    public void updateDownloadStatus(String bookId, long catalogId, String status) {
        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            chapter.isDownload = status;
        }
        // Called even when no chapter was found, which is harmless because updateChapter ignores
        // null.
        updateChapter(chapter);
    }

    public void updatePlayDuration(final String bid, final long id, final long duration) {
        // The lookup and the write both happen inside the runnable handed to NRSchedulers.child.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Chapter chapter = findChapterInfo(bid,id);
                if(chapter!=null){
                    chapter.playDuration = duration;
                    updateChapter(chapter);
                }
            }
        });
    }

    public void updateReaderProgress(String bookId, long catalogId, int readProgress) {
        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            // Reading progress goes into playDuration, the same field updatePlayDuration writes.
            chapter.playDuration = readProgress;
        }
        updateChapter(chapter);
    }

    public void updateReaderTime(String bookId, long catalogId, long readTime) {

        Chapter chapter = findChapterInfo(bookId, catalogId);
        if (chapter != null) {
            chapter.readTime = readTime;
        }
        updateChapter(chapter);
    }



    public void deleteChapter(Chapter chapter) {
        if (chapter != null) {
            // Deletes by the chapter's primary key only.
            getEntityDao().deleteByKey(chapter.id);
        }
    }

    public void deleteDownloadChapter(Chapter chapter) {
        if (chapter != null) {
            // Unlike the bookId and catalogId overload, quality and download sound are left as
            // they are.
            chapter.isDownload = "1";
            chapter.downloadProgress = 0f;
            updateChapter(chapter);
        }
    }
}
