/*
 * Manages the local Book table as a lazily created singleton; every query here filters on bookType
 * 5, while the deletes remove rows by key alone. Callers look books up by id, list shelf and
 * recently read books, and update reading progress, auto-pay flags and version numbers. Deleting a
 * book also removes its chapters through the chapter manager, and some delete paths post a bus
 * event so continue-watching views refresh. Several updates run on NRSchedulers.child, so their
 * writes land after the call returns. getBook wraps findBookInfo in an Observable that queries on
 * the io scheduler and delivers on the main thread.
 */
package com.cynonor.shorts.db.manager;

import android.text.TextUtils;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.dao.BookDao;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BaseDaoManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.db.manager.DaoManager;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.model.RefreashContinueWatching;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GSBookManager extends BaseDaoManager<BookDao> {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile GSBookManager instance;

    public static GSBookManager getInstance() {
        if (instance == null) {
            synchronized (GSBookManager.class) {
                if (instance == null) {
                    instance = new GSBookManager();
                }
            }
        }
        return instance;
    }

    @Override
    public BookDao getEntityDao() {
        return DaoManager.getInstance().getBookDao();
    }

    /**
     * Keeps the row, setting isAddBook to 0, when the book is among the five most recently read
     * (chapterIndex > 0). Otherwise it deletes the book and its chapters. A null book or empty id
     * does nothing.
     */
    public void removeCancelledBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.bookId)) return;
        List<Book> books = findRecentBooks("cancleAddBook");
        boolean hasBook = false;
        if (!ListUtils.isEmpty(books)) {
            for (int i = 0; i < books.size(); i++) {
                if (books.get(i).getBookId().equals(book.bookId)) {
                    hasBook = true;
                    break;
                }
            }
        }
        if (hasBook) {
            Book bookInfo = DBUtils.getGSBookInstance().findBookInfo(book.bookId);
            if (bookInfo != null) {
                bookInfo.isAddBook = 0;
                DBUtils.getGSBookInstance().updateBook(bookInfo);
            }
        } else {
            //删库+章节
            getEntityDao().deleteByKey(book.bookId);
            List<Chapter> chapters = DBUtils.getGSChapterInstance().findAllByBookId(book.bookId);
            DBUtils.getGSChapterInstance().deleteChapters(chapters);
        }
    }

    /***
     * 清除书籍中 会员章节的 信息
     * @param bookId
     */
    public void clearVipChapters(List<Chapter> chapters, String bookId) {
        // The book is flagged with isClearVipData true even when the chapter list is empty or has
        // no membership chapters.
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.setIsClearVipData(true);
            updateBook(book);
        }

        List<Chapter> clearList = new ArrayList<>();
        if (!ListUtils.isEmpty(chapters)) {
            for (int i = 0; i < chapters.size(); i++) {
                // Only chapters bought with buyWay "会员" are reset; chapters paid for any other way
                // keep their purchase data.
                if (chapters.get(i) != null && chapters.get(i).buyWay != null && chapters.get(i).buyWay.equals("会员")) {
                    clearList.add(chapters.get(i));
                }
            }
            if (!ListUtils.isEmpty(clearList)) {
                for (int i = 0; i < clearList.size(); i++) {
                    clearList.get(i).setBuyWay("");
                    clearList.get(i).setPayWay("");
                    clearList.get(i).setCharged(false);
                    clearList.get(i).setCdn("");
                }
                if (!ListUtils.isEmpty(clearList)) {
                    // Writes back only the reset chapters, not the whole list.
                    DBUtils.getGSChapterInstance().updateChapters(clearList);
                }

            }
        }
    }

    /**
     * 根据Id删除对应的Book
     *
     * @param id
     */
    public void deleteBookById(String id) {
        // Removes the book row, then its chapters, then posts event 50003 carrying
        // RefreashContinueWatching so listeners refresh; an empty id does nothing.
        if (!TextUtils.isEmpty(id)) {
            getEntityDao().deleteByKey(id);
            List<Chapter> chapters = DBUtils.getGSChapterInstance().findAllByBookId(id);
            DBUtils.getGSChapterInstance().deleteChapters(chapters);
            RxBus.getDefault().post(new BusEvent(50003, new RefreashContinueWatching(true, "deleteBook")));

        }
    }


    public void deleteBook(Book book) {
        if (book != null && !TextUtils.isEmpty(book.bookId)) {
            getEntityDao().deleteByKey(book.bookId);
            List<Chapter> chapters = DBUtils.getGSChapterInstance().findAllByBookId(book.bookId);
            DBUtils.getGSChapterInstance().deleteChapters(chapters);
            RxBus.getDefault().post(new BusEvent(50003, new RefreashContinueWatching(true, "deleteBook")));
        }
    }

    /**
     * Chapters are deleted book by book, but the book rows go in one transaction. Books with empty
     * ids are skipped. No refresh event is posted.
     */
    public void deleteBooks(List<Book> books) {
        if (!ListUtils.isEmpty(books)) {
            List<String> bookIds = new ArrayList<>();
            for (Book book : books) {
                if (!TextUtils.isEmpty(book.bookId)) {
                    List<Chapter> chapters = DBUtils.getGSChapterInstance().findAllByBookId(book.bookId);
                    DBUtils.getGSChapterInstance().deleteChapters(chapters);
                    bookIds.add(book.bookId);
                }
            }
            if (!ListUtils.isEmpty(bookIds)) getEntityDao().deleteByKeyInTx(bookIds);
        }
    }

    public void deleteRecommendBooks() {
        // Recommended entries are the ones whose bookMark is "RECOMMENDED".
        List<Book> books = getEntityDao().queryRaw("where bookType = 5 and bookMark = ?", "RECOMMENDED");
        deleteBooks(books);
    }

    public void detachCache() {
        getEntityDao().detachAll();
    }

    public List<Book> findAddedBooks() {
        // Returns null instead of an empty list when nothing matches, so callers must null-check
        // (clearAllVipStatus does, through ListUtils.isEmpty).
        List<Book> books = getEntityDao().queryRaw("where bookType = 5 and isAddBook != ? order by lastReadTime desc ", "-111");
        if (ListUtils.isEmpty(books)) return null;
        return books;
    }

    public Book findBookByIdOrUnrealId(String id) {
        if (TextUtils.isEmpty(id)) return null;
        try {
            // Matches either the real or the unreal id and returns the first row. Any query
            // exception is swallowed and gives null.
            List<Book> books = getEntityDao().queryRaw("where bookType = 5 and (bookId = ? or unrealBookId = ?)", id, id);
            if (!ListUtils.isEmpty(books)) return books.get(0);
        } catch (Throwable e) {
        }

        return null;
    }

    // 查询书架书籍 默认从最新阅读时间排序
    public List<Book> findAllShelfBooks() {
        // Shelf books come back newest-read first. Recommended ones are then pulled out and
        // reinserted at their 1-based recommendedIndex. For example, shelf A,B,C plus R with index
        // 2 gives A,R,B,C. An index of 0 or less, or one past the list end, appends instead (index
        // 9 with three books goes last).
        List<Book> books = getEntityDao().queryRaw("where bookType = 5 and isAddBook = ? order by lastReadTime desc", "1");
        // An empty result is returned as the query gave it, with no reordering.
        if (ListUtils.isEmpty(books)) return books;
        // 将推荐加入
        List<Book> secondList = new ArrayList<>();
        Iterator<Book> iterator = books.iterator();
        while (iterator.hasNext()) {
            Book book = iterator.next();
            if ("RECOMMENDED".equals(book.bookMark)) {
                iterator.remove();
                secondList.add(book);
            }
        }
        if (ListUtils.isEmpty(secondList)) return books;
        // Ascending recommendedIndex order matters: inserting lower targets first keeps later
        // targets at their intended positions.
        Collections.sort(secondList, new Comparator<Book>() {
            @Override
            public int compare(Book o1, Book o2) {
                return o1.recommendedIndex - o2.recommendedIndex;
            }
        });
        for (Book book : secondList) {
            int index = book.recommendedIndex - 1;
            if (books.size() >= index && index >= 0) {
                books.add(index, book);
            } else {
                books.add(book);
            }
        }
        return books;
    }

    public Book findBookInfo(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;
        try {
            // Any query exception is swallowed, so a database failure looks the same as a missing
            // book.
            List<Book> books = getEntityDao().queryRaw("where bookType = 5 and bookId = ? limit 1", bookId);
            if (!ListUtils.isEmpty(books)) return books.get(0);
        } catch (Throwable e) {
        }
        return null;
    }

    public List<Book> findSyncBookIds() {
        List<Book> syncList = new ArrayList<>();
        // Returns Book objects, not ids: up to 20 most recently read shelf books, never null.
        List<Book> books = getEntityDao().queryRaw("where bookType = 5 and isAddBook = ? order by lastReadTime desc limit 20", "1");
        if (ListUtils.isEmpty(books))
            return syncList;
        syncList.addAll(books);
        return syncList;
    }

    // 获取第二近阅读的书籍
    public Book findSecondLastReadBook() {
        // Only books with progress (chapterIndex > 0) count. Returns the second most recent one,
        // or null when fewer than two exist.
        List<Book> lastReadBooks = getEntityDao().queryRaw("where bookType = 5 and chapterIndex >? order by lastReadTime desc limit 2", "0");
        if (ListUtils.isEmpty(lastReadBooks))
            return null;
        if (lastReadBooks.size() == 1) {
            return null;
        } else if (lastReadBooks.size() == 2) {
            return lastReadBooks.get(1);
        }
        return null;
    }


    public void getBook(String bookId, BookObserver observer) {
        // The observer receives the book through onNext, or a NullPointerException through onError
        // when findBookInfo finds nothing.
        Observable.create((ObservableOnSubscribe<Book>) e -> emitBookInfo(bookId, e)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public List<Book> findReadBooks() {
        // hasRead is compared as the text "1"; SQLite accepts == as equality.
        return getEntityDao().queryRaw("where bookType = 5 and hasRead == ? order by lastReadTime desc", "1");
    }

    public List<Book> findTopReadBooks() {
        return getEntityDao().queryRaw("where bookType = 5 and hasRead == ? order by lastReadTime desc limit 5", "1");
    }

    public boolean insertBook(Book book) {
        if (book == null || TextUtils.isEmpty(book.bookId)) {
            return false;
        }
        // Stamps the current millis as a string before insertOrReplace, so the book sorts first in
        // every lastReadTime desc query. The insert result is only logged; true means only that
        // the input was valid.
        book.lastReadTime = System.currentTimeMillis() + "";
        LogUtils.e("insert boolean = " + getEntityDao().insertOrReplace(book) + ";bid=" + book.bookId);
        return true;
    }

    public void insertBooks(List<Book> books) {
        // No null checks, and lastReadTime is stored as given.
        getEntityDao().insertOrReplaceInTx(books);
    }

    public boolean isAutoPayByBookId(String bookId) {
        if (TextUtils.isEmpty(bookId)) return false;
        Book book = findBookInfo(bookId);
        // Status 1 is what setAutoPay/updateAutoPayAsync write for on (2 for off); any other
        // value, or a missing book, gives false.
        if (book != null && book.getAutoPayStatus() == 1) {
            return true;
        }
        return false;
    }

    public List<String> findShelfBookIds() {
        List<String> shelfList = new ArrayList<>();
        // Ids of at most the five most recently read shelf books, in that order; empty list, never
        // null, when none.
        List<Book> books = getEntityDao().queryRaw("where bookType = 5 and isAddBook = ? order by lastReadTime desc limit 5", "1");
        if (ListUtils.isEmpty(books))
            return shelfList;
        for (Book book : books) {
            shelfList.add(book.bookId);
        }
        return shelfList;
    }

    // 获取最近阅读过（chapterIndex > 0）的5本书籍
    public List<Book> findRecentBooks(String checkedCount) {
        List<Book> recentList = new ArrayList<>();
        // Returns up to five books with progress, newest first, in a new list that is empty rather
        // than null when none match.
        List<Book> lastReadBooks = getEntityDao().queryRaw("where bookType = 5 and chapterIndex >? order by lastReadTime desc limit 5", "0");
        if (ListUtils.isEmpty(lastReadBooks)) return recentList;
        recentList.addAll(lastReadBooks);
        return recentList;
    }

    public final void emitBookInfo(String bookId, ObservableEmitter e) throws Exception {
        Book bookInfo = findBookInfo(bookId);
        if (bookInfo != null) {
            e.onNext(bookInfo);
        } else {
            e.onError(new NullPointerException());
        }
    }

    public void clearAllVipStatus() {
        // Runs on a background thread and sets isClearVipData to false on every added book,
        // updating them one by one.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Book> list = findAddedBooks();
                if (ListUtils.isEmpty(list)) return;
                for (int i = 0; i < list.size(); i++) {
                    Book book = list.get(i);
                    book.setIsClearVipData(false);
                    updateBook(book);
                }
                LogUtils.logLongMsg("ssssssssssss", "辞职所有会员状态，，，" + list.size());
            }
        });

    }

    /**
     * Picks the last chapter the user bought with a paid price and not by membership. Failing
     * that, it picks the last free chapter if no priced chapter precedes it, else chapter 0.
     * Prices [0,0,0,5] give index 2; [0,0,5,0] give 0. Returns that chapter's id, or -1 for a null
     * or empty list.
     */
    public long findResumeChapterId(List<Chapter> chapters, String bookId) {
        if (!ListUtils.isEmpty(chapters)) {
            int hasPayPosition = -1;
            int freePosition = -1;
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).price > 0 && chapters.get(i).charged && chapters.get(i).buyWay != null && !chapters.get(i).buyWay.equals("会员")) {
                    hasPayPosition = i;
                }
                if (chapters.get(i).price == 0) {
                    freePosition = i;
                }
            }

            int resumePosition = 0;
            //非会员付费章节（用户已购买）
            if (hasPayPosition != -1) {
                resumePosition = hasPayPosition;
            } else {
                //免费章节:前面没有收费章节就到最后一个免费章节，否则到第一章
                if (freePosition != -1 && freePosition < chapters.size()) {
                    boolean isClean = true;
                    for (int i = 0; i < freePosition; i++) {
                        if (chapters.get(i).price > 0) {
                            isClean = false;
                        }
                    }
                    if (isClean) {
                        resumePosition = freePosition;
                    } else {
                        resumePosition = 0;
                    }
                }
                //没有免费章节则到第一章
                if (freePosition == -1 || freePosition >= chapters.size()) {
                    resumePosition = 0;
                }
            }

            return chapters.get(resumePosition).getId();
        }
        return -1;
    }

    //自动支付功能通知 bookId:书 operate:支付开关
    public void updateAutoPayAsync(String bookId, boolean operate) {
        // The update runs on a background thread, so a findBookInfo right after this call may
        // still see the old auto-pay values. Status 1 means on and 2 means off.
        if (TextUtils.isEmpty(bookId)) return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    book.setAutoPay(operate);
                    if (operate) {
                        book.setAutoPayStatus(1);
                    } else {
                        book.setAutoPayStatus(2);
                    }
                    getEntityDao().updateInTx(book);
                }
            }
        });
    }

    /**
     * Synchronous. It always marks the book as on the shelf (isAddBook 1) with initStatus 4. The
     * chapter position is only overwritten when chapterId > 0, and lastReadTime is left unchanged.
     */
    public void updateReadProgress(String bookId, String readerFrom, long chapterId, int index, String paramType) {
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.readerFrom = readerFrom;
            book.initStatus = 4;
            book.isAddBook = 1;
            book.paramType = paramType;
            if (chapterId > 0) {
                book.currentCatalogId = chapterId;
                book.chapterIndex = index;
            }
            getEntityDao().update(book);
        }
    }

    /**
     * Stores mChapterIndex + 1, so 3 becomes 4; zero or negative stores 1. The update also
     * refreshes lastReadTime and runs in the background.
     */
    public void putBookIndex(String bookId, int mChapterIndex) {
        NRSchedulers.child(() -> {
            Book book = findBookInfo(bookId);
            if (book != null) {
                if (mChapterIndex > 0) {
                    book.chapterIndex = mChapterIndex + 1;
                } else {
                    book.chapterIndex = 1;
                }
                book.lastReadTime = System.currentTimeMillis() + "";
                getEntityDao().update(book);
            }
        });
    }

    /**
     * Same background update as updateAutoPayAsync: status 1 for on, 2 for off, nothing when the
     * book is missing.
     */
    public void setAutoPay(String bookId, boolean operate) {
        if (TextUtils.isEmpty(bookId)) return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    book.setAutoPay(operate);
                    if (operate) {
                        book.setAutoPayStatus(1);
                    } else {
                        book.setAutoPayStatus(2);
                    }
                    getEntityDao().updateInTx(book);
                }
            }
        });
    }

    public void updateBook(Book book) {
        if (book == null) return;
        // Null is ignored. Unlike the version updaters, this goes through updateInTx.
        getEntityDao().updateInTx(book);
    }

    public void updateChapterContentVersion(String bookId, int version) {
        // A missing book makes this a silent no-op.
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.chapterContentVersion = version;
            getEntityDao().update(book);
        }
    }

    public void updateChapterListVersion(String bookId, int version) {
        // A missing book makes this a silent no-op, the same as updateChapterContentVersion.
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.chapterListVersion = version;
            getEntityDao().update(book);
        }
    }
}
