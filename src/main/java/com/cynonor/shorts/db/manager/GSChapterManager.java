/*
 * Gives access to the chapter table for the short-drama book module. A lazily created singleton
 * wraps the chapter DAO and offers lookups by book, chapter id and index, windows of chapters
 * around a current one, inserts, updates and deletes. Most methods are synchronous, but
 * observeChapterInfo and observeLastChapter run their query on the RxJava io scheduler and deliver
 * the chapter, or a NullPointerException error, on the Android main thread. updateBookChapters
 * brings local rows in line with a server chapter list on a child thread: it deletes local
 * chapters missing from the list, repairs the book's reading position, upserts the list and stores
 * the new list version.
 */
package com.cynonor.shorts.db.manager;

import android.text.TextUtils;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.dao.ChapterDao;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BaseDaoManager;
import com.cynonor.goodfm.db.manager.ChapterObserver;
import com.cynonor.goodfm.db.manager.DaoManager;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.shorts.bookload.GSBookLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 管理Chapter
 */
public class GSChapterManager extends BaseDaoManager<ChapterDao> {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile GSChapterManager instance;

    /**
     * The second null check, made while holding the class lock, stops two threads that both saw
     * null from each creating a manager.
     */
    public static GSChapterManager getInstance() {
        if (instance == null) {
            synchronized (GSChapterManager.class) {
                if (instance == null) {
                    instance = new GSChapterManager();
                }
            }
        }
        return instance;
    }

    @Override
    public ChapterDao getEntityDao() {
        // Fetched from the shared DaoManager on every call rather than kept in a field here.
        return DaoManager.getInstance().getChapterDao();
    }

    /**
     * 是否能阅读Chapter
     *
     * @param bookId
     * @param chapterIndex
     * @return
     */
    public boolean canReadChapter(String bookId, int chapterIndex) {
        // The readable limit comes from paid chapters (price > 0). It is the highest index among
        // paid chapters already charged, extended up to the next uncharged paid chapter after it.
        // Example: charged paid chapters at index 5 and 8, and the uncharged paid chapter found
        // after 8 has index 9; then 8 and 9 return true and 10 returns false. An empty bookId
        // returns false.
        if (!TextUtils.isEmpty(bookId)) {
            List<Chapter> chapterList = getEntityDao().queryBuilder()
                    .where(ChapterDao.Properties.BookId.eq(bookId),
                            ChapterDao.Properties.Price.gt(0),
                            ChapterDao.Properties.Charged.eq(true)
                    ).orderDesc(ChapterDao.Properties.Index).limit(1).list();
            // With no charged paid chapter, the first uncharged paid chapter by id sets the limit;
            // if its index is 3, indices 0 to 3 are readable. If the book has no uncharged paid
            // chapter either, every index returns false.
            if (ListUtils.isEmpty(chapterList)) {
                Chapter chapter = findFirstUnchargedChapter(bookId);
                return chapter != null && chapterIndex <= chapter.index;
            } else {
                Chapter chapter = chapterList.get(0);
                if (chapter != null) {
                    int maxReadIndex = chapter.index;
                    if (chapterIndex <= maxReadIndex) {
                        return true;
                    } else {
                        // Beyond the charged limit, the index is readable only up to an uncharged
                        // paid chapter whose index is above maxReadIndex; when none exists, false
                        // is returned.
                        chapter = findUnchargedChapterByIndex(bookId, maxReadIndex);
                        return chapter != null && chapterIndex <= chapter.index;
                    }
                }
            }

        }

        return false;
    }

    /**
     * 更新书籍章节
     *
     * @param bookId
     * @param chapterList
     * @param version
     */
    public void updateBookChapters(final String bookId, final List<Chapter> chapterList, final int version) {
        // The whole reconciliation runs on a child thread, so this method returns at once and the
        // database is not yet updated when it does.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("dealAllChapterUpdate-开始时间");
                List<Chapter> allLocalList = findAllByBookId(bookId);
                // Nothing is written when the book has no local chapters yet or the server list is
                // empty; in those cases the version is not stored either.
                if (ListUtils.isEmpty(allLocalList)) {
                    return;
                }

                if (ListUtils.isEmpty(chapterList)) {
                    return;
                }

                // Server ids go into a set so that checking each local chapter costs constant
                // time.
                Set<Long> allNetChapterIds = new HashSet<>();
                for (Chapter curr : chapterList) {
                    allNetChapterIds.add(curr.id);
                }

                if (allNetChapterIds.size() == 0) {
                    return;
                }

                //需要删除的：本地有但网络列表中没有的章节
                List<Long> needDeleteId = new ArrayList<>();

                // Example: local ids {1,2,3} and server ids {2,3,4} give needDeleteId = [1];
                // chapter 4 is added by the upsert below.
                for (Chapter curr : allLocalList) {
                    if (!allNetChapterIds.contains(curr.id)) {
                        needDeleteId.add(curr.id);
                    }
                }

                //删除
                deleteChaptersByIds(bookId, needDeleteId);

                // The full server list is passed to the book loader's upsert for this book, not
                // only the chapters that are new.
                GSBookLoader.getInstance().upsertChapters(chapterList, bookId, true);

                // 更新章节列表版本
                DBUtils.getGSBookInstance().updateChapterListVersion(bookId, version);
                LogUtils.d("dealAllChapterUpdate-结束时间");

            }

        });
    }

    /**
     * 删除章节列表
     *
     * @param chapterList
     */
    public void deleteChapters(List<Chapter> chapterList) {
        // Collects primary keys and deletes them in one transaction; a null or empty list does
        // nothing. Unlike deleteChaptersByIds, the book's reading position is not checked here.
        if (!ListUtils.isEmpty(chapterList)) {
            List<Long> ids = new ArrayList<>();
            for (Chapter curr : chapterList) {
                ids.add(curr.id);
            }
            if (!ListUtils.isEmpty(ids)) {
                getEntityDao().deleteByKeyInTx(ids);
            }
        }
    }

    /**
     * 删除章节列表
     *
     * @param bookId
     * @param ids
     */
    public void deleteChaptersByIds(String bookId, List<Long> ids) {
        // After the bulk delete, checks whether the book's current chapter (currentCatalogId)
        // still exists. If it is gone, the position moves to the chapter findNearReadedChapter
        // returns, or resets to index 0 and id 0. Example: current id 120 is deleted and the
        // nearest match is id 118 at index 17, so the book gets chapterIndex 17 and
        // currentCatalogId 118.
        if (!ListUtils.isEmpty(ids)) {
            getEntityDao().deleteByKeyInTx(ids);
            LogUtils.d("时间 删除章节list大小： " + ids.size());

            Book book = DBUtils.getGSBookInstance().findBookInfo(bookId);
            if (book != null) {
                Chapter curr = DBUtils.getGSChapterInstance().findChapterInfo(bookId, book.currentCatalogId);
                if (curr == null) {
                    // 找到邻近已读
                    Chapter near = DBUtils.getGSChapterInstance().findNearReadedChapter(bookId, book.currentCatalogId);
                    if (near != null) {
                        book.chapterIndex = near.index;
                        book.currentCatalogId = near.id;
                        DBUtils.getGSBookInstance().updateBook(book);
                    } else {
                        // 没有邻近章节，重置阅读位置
                        book.chapterIndex = 0;
                        book.currentCatalogId = 0L;
                        DBUtils.getGSBookInstance().updateBook(book);
                    }
                }
            }
            LogUtils.d("结束时间：" + "书籍ID：" + bookId);
        }
    }

    /**
     * 删除所有引用
     */
    public void detachAll() {
        // Clears the DAO's identity scope, so later queries build fresh entity objects instead of
        // returning cached ones.
        getEntityDao().detachAll();
    }

    /**
     * 查找章节信息
     */
    public void observeChapterInfo(final String bookId, final long chapterId, ChapterObserver observer) {
        // The query runs on the io scheduler when the observer subscribes, which happens right
        // here. A missing chapter reaches the observer on the main thread as onError with a
        // NullPointerException.
        Observable.create(
                (ObservableOnSubscribe<Chapter>) chapterObservableEmitter
                        -> emitChapterInfo(bookId, chapterId, chapterObservableEmitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 查找没扣费的第一个章节
     *
     * @return
     */
    public Chapter findFirstUnchargedChapter(String bookId) {
        // Among paid chapters not yet charged, returns the one with the smallest id. Returns null
        // for an empty bookId or when no chapter matches.
        if (!TextUtils.isEmpty(bookId)) {
            List<Chapter> chapterList = getEntityDao()
                    .queryBuilder()
                    .where(ChapterDao.Properties.BookId.eq(bookId)
                            , ChapterDao.Properties.Price.gt(0)
                            , ChapterDao.Properties.Charged.eq(false)).orderAsc(ChapterDao.Properties.Id).limit(1).list();
            if (!ListUtils.isEmpty(chapterList)) {
                return chapterList.get(0);
            }
        }
        return null;
    }


    /**
     * 查找该book所有章节
     *
     * @param bookId
     * @return
     */
    public List<Chapter> findAllByBookId(String bookId) {
        // Returns null rather than an empty list for an empty bookId, so callers must handle both.
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        return getEntityDao().queryRaw("where bookId = ?", bookId);
    }


    /**
     * 查找与bookId对应的Book章节信息
     *
     * @param bookId
     * @param chapterId
     * @return
     */
    public Chapter findChapterInfo(String bookId, long chapterId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // The chapter id is passed as a string because queryRaw takes its arguments as strings.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and chapterId = ?", bookId, chapterId + "");
        if (!ListUtils.isEmpty(chapterList)) {
            return chapterList.get(0);
        }
        return null;
    }


    /**
     * 查找首个Chapter
     *
     * @param bookId
     * @return
     */
    public Chapter findFirstChapter(String bookId) {
        // Any exception from the query is swallowed and reported as null, the same as "no
        // chapter".
        try {
            if (!TextUtils.isEmpty(bookId)) {
                // Here "first" means the lowest chapterId, not the lowest index.
                List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? order by chapterId limit 1", bookId);
                if (!ListUtils.isEmpty(chapterList)) {
                    return chapterList.get(0);
                }
            }
        } catch (Throwable throwable) {

        }
        return null;
    }

    /**
     * 查找最后一个Chapter
     *
     * @param bookId
     * @return
     */
    public Chapter findLastChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        try {
            // Picks the highest chapterId; query errors also yield null.
            List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? order by chapterId desc limit 1", bookId);
            if (ListUtils.isEmpty(chapterList)) {
                return null;
            }
            return chapterList.get(0);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 删除章节的时候，查找邻近已读章节
     *
     * @param bookId
     * @param chapterId
     * @return
     */
    public Chapter findNearReadedChapter(String bookId, long chapterId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Picks the row with the largest chapterId below the given one whose isRead column is 0.
        // Example: rows 115, 117 and 119 have isRead 0 and the given id is 120, so 119 is
        // returned. Returns null when there is no such row.
        List<Chapter> chapterList = getEntityDao().queryRaw("where bookId = ? and isRead = 0 and chapterId < ? order by chapterId  desc limit 1", bookId, chapterId + "");
        if (ListUtils.isEmpty(chapterList)) {
            return null;
        }
        return chapterList.get(0);
    }

    /**
     * 查找最后一个Chapter
     */
    public void observeLastChapter(String bookId, ChapterObserver observer) {
        // Follows the same pattern as observeChapterInfo: an empty bookId, or a book with no
        // chapters, reaches the observer as an error.
        Observable
                .create((ObservableOnSubscribe<Chapter>) chapterObservableEmitter
                        -> emitLastChapter(bookId, chapterObservableEmitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查找大于当前索引且没扣费的第一个章节
     *
     * @param bookId
     * @param index
     * @return
     */
    public Chapter findUnchargedChapterByIndex(String bookId, int index) {
        // Only chapters whose index is strictly greater than the given index count; among them,
        // the smallest id wins, not the smallest index.
        if (!TextUtils.isEmpty(bookId)) {
            List<Chapter> chapterList = getEntityDao()
                    .queryBuilder()
                    .where(ChapterDao.Properties.BookId.eq(bookId)
                            , ChapterDao.Properties.Price.gt(0)
                            , ChapterDao.Properties.Index.gt(index)
                            , ChapterDao.Properties.Charged.eq(false)).orderAsc(ChapterDao.Properties.Id).limit(1).list();
            if (!ListUtils.isEmpty(chapterList)) {
                return chapterList.get(0);
            }
        }
        return null;
    }


    /**
     * 读取初始化数据
     *
     * @param chapter
     * @return
     */
    public List<Chapter> loadInitialChapters(Chapter chapter) {
        // The window runs from index 0 through index + 10, both ends included; for example,
        // current index 4 gives indices 0 to 14. No order is set on the query, and the loop only
        // logs. A non-null chapter always gets a list back, which may be empty.
        if (chapter != null) {
            int index = chapter.index;
            List<Chapter> chapterList = getEntityDao().queryBuilder()
                    .where(ChapterDao.Properties.BookId.eq(chapter.bookId)
                            , ChapterDao.Properties.Index.between(0, index + 10)).list();
            if (!ListUtils.isEmpty(chapterList)) {
                for (int i = 0; i < chapterList.size(); i++) {
                    LogUtils.e("载入初始化: 第" + chapter.index + "章的" + chapterList.get(i).index + "\n");
                    if (i == chapterList.size() - 1) {
                        LogUtils.e("======***********======");
                    }
                }
            } else {
                LogUtils.e("载入初始化: 第" +  chapter.index + "无数据"+ "\n");
            }
            return chapterList;
        }
        return null;
    }

    /**
     * 插入数据库
     *
     * @param chapter
     * @return
     */
    public boolean insertChapter(Chapter chapter) {
        if (chapter == null) {
            return false;
        }
        // Replaces any existing row with the same key inside a transaction; any non-null chapter
        // returns true.
        getEntityDao().insertOrReplaceInTx(chapter);
        return true;
    }

    /**
     * 插入章节数据
     *
     * @param chapters
     */
    public void insertChapters(List<Chapter> chapters) {
        if (!ListUtils.isEmpty(chapters)) {
            // After the bulk replace, detachAll stops the DAO's identity scope from keeping the
            // inserted objects, so later reads return new instances.
            getEntityDao().insertOrReplaceInTx(chapters);
            detachAll();
        }
    }


    /**
     * 载入更多
     *
     * @param chapter
     * @return
     */
    public List<Chapter> loadMoreChapters(Chapter chapter) {

        if (chapter != null) {
            int index = chapter.index;
            // Loads the next window, index + 1 through index + 11 with both ends included; for
            // example, index 4 gives 5 to 15.
            List<Chapter> chapterList = getEntityDao().queryBuilder()
                    .where(ChapterDao.Properties.BookId.eq(chapter.bookId)
                            , ChapterDao.Properties.Index.between(
                                    index + 1, index + 11
                            )).list();
            if (!ListUtils.isEmpty(chapterList)) {
                for (int i = 0; i < chapterList.size(); i++) {
                    LogUtils.e("载入更多: 第" + chapter.index + "章的" + chapterList.get(i).index + "\n");
                    if (i == chapterList.size() - 1) {
                        LogUtils.e("======***********======");
                    }
                }
            } else {
                LogUtils.e("载入更多: 第" + chapter.index + "无数据"+ "\n");
            }
            return chapterList;
        }
        return null;
    }


    /**
     * 载入之前
     *
     * @param chapter
     * @return
     */
    public List<Chapter> loadPreviousChapters(Chapter chapter) {
        if (chapter != null) {
            int index = chapter.index;
            // Loads every chapter before the current one, from 0 through index - 1; at index 0 the
            // range is 0 to -1 and matches nothing.
            List<Chapter> chapterList = getEntityDao().queryBuilder()
                    .where(ChapterDao.Properties.BookId.eq(chapter.bookId)
                            , ChapterDao.Properties.Index.between(
                                    0, index - 1
                            )).list();
            if (!ListUtils.isEmpty(chapterList)) {
                for (int i = 0; i < chapterList.size(); i++) {
                    LogUtils.e("载入之前: 第" + chapter.index + "章的" + chapterList.get(i).index + "\n");
                    if (i == chapterList.size() - 1) {
                        LogUtils.e("======***********======");
                    }
                }
            } else {
                LogUtils.e("载入之前: " + chapter.index + "无数据"+ "\n");
            }
            return chapterList;
        }
        return null;
    }

    /**
     * 查找最新章节
     *
     * @param bookId
     */
    public final void emitLastChapter(String bookId, ObservableEmitter<Chapter> chapterObservableEmitter) throws Exception {
        // Only onNext is called on success, so the stream never completes; a missing chapter
        // becomes onError.
        Chapter lastChapter = findLastChapter(bookId);
        if (lastChapter != null) {
            chapterObservableEmitter.onNext(lastChapter);
        } else {
            chapterObservableEmitter.onError(new NullPointerException());
        }
    }

    /**
     * 查找章节
     *
     * @param bookId
     * @param chapterId
     */
    public final void emitChapterInfo(String bookId, long chapterId, ObservableEmitter<Chapter> chapterObservableEmitter) throws Exception {
        // Same contract as emitLastChapter: one onNext on success, onError with a
        // NullPointerException when bookId is empty or no row matches.
        Chapter chapter = findChapterInfo(bookId, chapterId);
        if (chapter != null) {
            chapterObservableEmitter.onNext(chapter);
        } else {
            chapterObservableEmitter.onError(new NullPointerException());
        }
    }

    /**
     * 更新章节
     *
     * @param chapter
     */
    public void updateChapter(Chapter chapter) {
        if (chapter == null) {
            return;
        }
        // Updates the row by primary key inside a transaction; a null chapter is ignored.
        getEntityDao().updateInTx(chapter);
    }

    /**
     * 更新多个章节
     *
     * @param chapters
     */
    public void updateChapters(List<Chapter> chapters) {
        // A null or empty list is ignored; otherwise every chapter is updated by key in one
        // transaction.
        if (!ListUtils.isEmpty(chapters)) {
            getEntityDao().updateInTx(chapters);
        }
    }

}
