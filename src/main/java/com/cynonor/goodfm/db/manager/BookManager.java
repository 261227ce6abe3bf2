/*
 * Wraps the greenDAO BookDao in a lazily built singleton that reads and writes Book rows: shelf
 * membership, reading progress, versions, auto-pay flags and deletion. Most updates first load the
 * row through findBookInfo, which skips bookType 5 rows and swallows query errors, then change
 * fields and write the row back, so a missing or filtered book turns the update into a silent
 * no-op. Some writers run inside a Runnable handed to NRSchedulers.child, others on the caller's
 * thread. Deleting a book also deletes its chapters through DBUtils, and the getBook family
 * queries on Schedulers.io and delivers on the Android main thread.
 */
package com.cynonor.goodfm.db.manager;

import android.text.TextUtils;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.dao.BookDao;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BookManager extends BaseDaoManager<BookDao> {

    /**
     * Assigned once under the class lock in getInstance; volatile so other threads see the fully
     * constructed manager.
     */
    private static volatile BookManager instance;

    /**
     * Double-checked locking: the outer check keeps later calls lock-free, the inner one stops two
     * threads that both saw null from each creating a manager.
     */
    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }


    @Override
    public BookDao getEntityDao() {
        // Fetched from DaoManager on every call rather than cached in this class.
        return DaoManager.getInstance().getBookDao();
    }


    /**
     * 从书架移除
     *
     * @param bookId
     * @return
     */
    public boolean removeFromShelf(String bookId) {
        // Blank id, no visible row (bookType 5 included) or a book already off the shelf all give
        // false, so true means the flag really changed.
        if (TextUtils.isEmpty(bookId)) return false;
        Book book = findBookInfo(bookId);
        if (book == null || book.isAddBook != 1) {
            return false;
        }

        // Only the shelf flag changes; the row and its chapters stay in the database.
        book.isAddBook = 0;
        getEntityDao().updateInTx(book);
        return true;
    }

    /**
     * 加入书架
     *
     * @param bookId
     * @return
     */
    public boolean addBookShelf(String bookId) {
        if (TextUtils.isEmpty(bookId)) return false;

        Book book = findBookInfo(bookId);
        // An on-shelf book is refused unless it is a RECOMMENDED placeholder: isAddBook 1 with
        // bookMark "normal" returns false, with "RECOMMENDED" it is converted into a normal shelf
        // entry.
        if (book == null || (book.isAddBook == 1 && !TextUtils.equals("RECOMMENDED",book.bookMark))) {
            return false;
        }

        book.isAddBook = 1;
        book.initStatus = 2;
        // Setting bookMark to "normal" removes the book from the RECOMMENDED handling in
        // findAllShelfBooks and deleteRecommendBooks.
        book.bookMark = "normal";
        getEntityDao().updateInTx(book);
        return true;
    }


    /**
     * Deletes the book and its chapters only when it is off the shelf and every chapter has
     * isAddLibrary false and isDownload "1"; the checks and delete run inside the Runnable given
     * to NRSchedulers.child.
     */
    public void checkDelete(String bookId) {
        if (TextUtils.isEmpty(bookId)) return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null && book.isAddBook != 1) {
                    List<Chapter> chapters = DBUtils.getChapterInstance().findAllByBookId(bookId);
                    // The first chapter failing the test aborts without deleting; a book with no
                    // chapters passes and is deleted.
                    for (Chapter chapter : chapters) {
                        if (chapter.isAddLibrary || !"1".equals(chapter.isDownload)) {
                            return;
                        }
                    }
                    deleteBook(book);
                }
            }
        });
    }

    /**
     * 查询所有书籍
     *
     * @return
     */
    public List<Book> findAllBooks() {
        // Every row, bookType 5 and off-shelf books included, in no stated order.
        return getEntityDao().loadAll();
    }

    /**
     * 保存书籍
     */
    public boolean insertBook(Book book) {
        if (book != null && !TextUtils.isEmpty(book.bookId)) {
            // Stamps lastReadTime with the current epoch milliseconds as a string, so the saved
            // book counts as most recently read in the lastReadTime queries below.
            book.lastReadTime = "" + System.currentTimeMillis();
            // bookId is the key used by deleteByKey, so this overwrites any existing row for that
            // id with every column of this object.
            getEntityDao().insertOrReplace(book);
            return true;
        }
        return false;
    }

    /**
     * 批量保存书籍
     */
    public void insertBooks(List<Book> books) {
        // One transaction for the whole list; unlike insertBook, lastReadTime is not stamped.
        getEntityDao().insertOrReplaceInTx(books);
    }

    /**
     * 更新书籍的阅读状态
     */
    public void updateBook(Book book) {
        if (book == null)
            return;
        // updateInTx writes every column of the object, so fields the caller never set overwrite
        // the stored values.
        getEntityDao().updateInTx(book);
    }

    /**
     * 更新书的阅读状态
     *
     * @param bookId
     */
    public void updateBookOpenMode(@Nullable String bookId, int openMode) {
        if (TextUtils.isEmpty(bookId)) return;
        // Any Throwable inside the Runnable is swallowed, so callers get no signal that the update
        // failed.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                try {
                    Book book = findBookInfo(bookId);
                    if (book != null) {
                        book.setOpenReaderStatus(openMode);
                        getEntityDao().updateInTx(book);
                    }
                } catch (Throwable e) {

                }

            }
        });

    }

    /**
     * 更新阅读进度
     *
     * @param bookId
     */
    public void updateBookProgress(@Nullable String bookId, long catalogId) {
        // Runs on the caller's thread, unlike updateBookOpenMode; a missing or bookType 5 row is
        // ignored.
        if (TextUtils.isEmpty(bookId)) return;
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.setCurrentCatalogId(catalogId);
            getEntityDao().updateInTx(book);
        }
    }

    public void updateBookUnit(String bookId, String unit) {
        // No blank-id check, but findBookInfo returns null for a blank id, so the Runnable then
        // does nothing; errors are swallowed.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                try {
                    Book book = findBookInfo(bookId);
                    if (book != null) {
                        book.unit = unit;
                        getEntityDao().update(book);
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    public void updateChapterContentVersion(String bookId, int chapterContentVersion) {
        // Synchronous, and writes with update instead of updateInTx; missing rows are skipped, as
        // in updateChapterListVersion.
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.chapterContentVersion = chapterContentVersion;
            getEntityDao().update(book);
        }
    }

    public void updateChapterListVersion(String bookId, int chapterListVersion) {
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.chapterListVersion = chapterListVersion;
            getEntityDao().update(book);
        }
    }


    /**
     * 查找书籍
     *
     * @param bookId
     * @return
     */
    public Book findBookInfo(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;

        try {
            // Excludes bookType 5 and returns only the first match; any failure is caught and
            // reported as null, so callers cannot tell an error from a missing book.
            List<Book> list = getEntityDao().queryRaw("where bookType != 5 " +
                    "and bookId = ? ", bookId);
            if (!ListUtils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (Throwable throwable) {

        }
        return null;
    }

    /**
     * 查找书籍
     *
     * @param bookId
     * @return
     */
    public Book findDBSInfo(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;

        try {
            // No bookType filter here, so bookType 5 rows are found too; exceptions are printed
            // and still give null.
            List<Book> list = getEntityDao().queryRaw("where " +
                    "bookId = ? ", bookId);
            if (!ListUtils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 查找书籍
     *
     * @param bookId
     * @return
     */
    public Book findBookInfoAddedShelf(String bookId) {
        if (TextUtils.isEmpty(bookId)) return null;

        try {
            // Adds isAddBook = 1 to the findBookInfo filter, so off-shelf books return null.
            List<Book> list = getEntityDao().queryRaw("where bookType != 5 " +
                    "and isAddBook = ? and bookId = ?", "1", bookId);
            if (!ListUtils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (Throwable throwable) {

        }
        return null;
    }

    public Book findShelfBookByBookId(String bookId) {
        try {
            // Unlike findBookInfoAddedShelf, no bookType filter and no blank-id check.
            List<Book> list = getEntityDao().queryBuilder()
                    .where(BookDao.Properties.BookId.eq(bookId), BookDao.Properties.IsAddBook.eq(1)).list();
            if (!ListUtils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 查询未加入书架的书籍
     *
     * @return
     */
    public List<Book> findShelfBooksNoAdded() {
        // Off-shelf books, bookType 5 excluded, oldest lastReadTime first.
        return getEntityDao().queryRaw("where bookType != 5 " +
                "and isAddBook != ? order by lastReadTime", "1");
    }


    /**
     * 查询阅读过的带阅读时间的书籍
     *
     * @return
     */
    public List<Book> findHasReadBooksLimit10() {
        // At most ten books with hasRead 1, newest first, on the shelf or not.
        return getEntityDao().queryRaw("where bookType != 5 " +
                "and hasRead = ? order by lastReadTime desc limit 10", "1");
    }


    /**
     * 查询最近阅读过的书籍
     *
     * @return
     */
    public List<Book> findRecentlyBooks() {
        // All rows, bookType 5 included, newest lastReadTime first.
        return getEntityDao().queryBuilder().orderDesc(BookDao.Properties.LastReadTime).build().list();
    }


    /**
     * Shelf books newest first, with RECOMMENDED entries pulled out and reinserted at their
     * 1-based recommendedIndex position.
     */
    public List<Book> findAllShelfBooks() {
        List<Book> shelfBooks = getEntityDao().queryRaw("where bookType != 5 " +
                "and isAddBook = ? order by lastReadTime desc", "1");
        if (ListUtils.isEmpty(shelfBooks)) return shelfBooks;
        List<Book> recommendedBooks = new ArrayList<>();
        // 剔除默认推荐
        Iterator<Book> iterator = shelfBooks.iterator();
        while (iterator.hasNext()) {
            Book next = iterator.next();
            if ("RECOMMENDED".equals(next.bookMark)) {
                // The iterator's remove is needed to drop elements mid-loop; removing through the
                // list would throw ConcurrentModificationException.
                iterator.remove();
                recommendedBooks.add(next);
            }
        }
        if (ListUtils.isEmpty(recommendedBooks)) return shelfBooks;
        // 排序
        Collections.sort(recommendedBooks, new Comparator<Book>() {
            @Override
            public int compare(Book o1, Book o2) {
                return o1.recommendedIndex - o2.recommendedIndex;
            }
        });

        // 追加到书架
        for (Book book : recommendedBooks) {
            // Example: normal shelf [A, B, C], R1 with index 1, R2 with index 5. R1 goes to
            // position 0, giving [R1, A, B, C]; R2's position 4 equals the size, so it lands at
            // the end. A recommendedIndex of 0 or less, or a position past the size, appends.
            int index = book.recommendedIndex - 1;
            if (shelfBooks.size() >= index && index >= 0) {
                shelfBooks.add(index, book);
            } else {
                shelfBooks.add(book);
            }
        }
        return shelfBooks;
    }

    public List<Book> findShelfBookIdLimit10() {
        // Shelf books that were also read, newest first, capped at ten, without the RECOMMENDED
        // rearranging.
        return getEntityDao().queryRaw("where bookType != 5 " +
                "and isAddBook = ? and hasRead = ? order by lastReadTime desc limit 10", "1", "1");
    }


    public List<String> findShelfBookIdLimit20() {
        // Ids of the 20 most recently read shelf books; an empty result still returns this list,
        // never null.
        List<String> bookIds = new ArrayList<>();
        List<Book> books = getEntityDao().queryRaw("where bookType != 5 " +
                "and isAddBook = ? order by lastReadTime desc limit 20", "1");
        if (ListUtils.isEmpty(books)) return bookIds;
        for (Book book : books) {
            bookIds.add(book.bookId);
        }
        return bookIds;

    }


    public List<Book> findWearShelfBooks() {
        // Same rearranging as findAllShelfBooks, but the 50-row limit is applied in SQL before
        // RECOMMENDED rows are pulled out, so they count toward the 50.
        List<Book> shelfBooks = getEntityDao().queryRaw("where bookType != 5 " +
                "and isAddBook = ? order by lastReadTime desc limit 50", "1");

        if (ListUtils.isEmpty(shelfBooks)) return shelfBooks;

        List<Book> recommendedBooks = new ArrayList<>();
        // 剔除默认推荐
        Iterator<Book> iterator = shelfBooks.iterator();
        while (iterator.hasNext()) {
            Book next = iterator.next();
            if ("RECOMMENDED".equals(next.bookMark)) {
                iterator.remove();
                recommendedBooks.add(next);
            }
        }
        if (ListUtils.isEmpty(recommendedBooks)) return shelfBooks;
        // 排序
        Collections.sort(recommendedBooks, new Comparator<Book>() {
            @Override
            public int compare(Book o1, Book o2) {
                return o1.recommendedIndex - o2.recommendedIndex;
            }
        });

        // 追加到书架
        for (Book book : recommendedBooks) {
            int index = book.recommendedIndex - 1;
            if (shelfBooks.size() >= index && index >= 0) {
                shelfBooks.add(index, book);
            } else {
                shelfBooks.add(book);
            }
        }
        return shelfBooks;

    }


    /**
     * 查询需要同步的书籍
     *
     * @return
     */
    public List<Book> findSyncBookIds() {
        // A fresh copy of the 20 newest shelf books; no match gives an empty list rather than
        // null.
        List<Book> bookIds = new ArrayList<>();
        List<Book> books = getEntityDao().queryRaw("where bookType != 5 " +
                "and isAddBook = ? order by lastReadTime desc limit 20", "1");
        if (ListUtils.isEmpty(books)) return bookIds;
        bookIds.addAll(books);
        return bookIds;
    }

    /**
     * 修改阅读起始端
     */
    public void updateDBBookReadFrom(String bookId, String source, String paramType) {
        // Besides recording source and paramType, this puts the book on the shelf and sets
        // initStatus to 4.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    book.readerFrom = source;
                    book.initStatus = 4;
                    book.isAddBook = 1;
                    book.paramType = paramType;
                    getEntityDao().update(book);
                }
            }
        });
    }

    /**
     * 修改书籍明日解锁日期
     *
     * @param bookId
     */
    public void updateDBBookUnlockTomorrowDate(String bookId) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    // Stores TimeUtils.getCurDateLong() as the unlock-tomorrow date.
                    book.setUnlockTomorrowDate(TimeUtils.getCurDateLong());
                    getEntityDao().update(book);
                }
            }
        });

    }


    /**
     * 修改阅读起始端
     */
    public void updateReadFrom(String bookId, String source) {

        // Changes only readerFrom; shelf state is left alone, unlike updateReadFromAddShelf.
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.readerFrom = source;
            getEntityDao().update(book);
        }
    }

    /**
     * 修改阅读起始端且加入书架
     */
    public void updateReadFromAddShelf(String bookId, String source) {

        // Unlike addBookShelf, initStatus and bookMark stay unchanged, so a RECOMMENDED book keeps
        // that mark.
        Book book = findBookInfo(bookId);
        if (book != null) {
            book.readerFrom = source;
            book.isAddBook = 1;
            getEntityDao().update(book);
        }
    }

    /**
     * 删除书籍
     *
     * @param book
     */
    public void deleteBook(Book book) {
        // Deletes the row by its bookId key, then every chapter found for that id, as two separate
        // calls.
        if (book != null && !TextUtils.isEmpty(book.bookId)) {
            getEntityDao().deleteByKey(book.bookId);
            List<Chapter> chapters = DBUtils.getChapterInstance().findAllByBookId(book.bookId);
            DBUtils.getChapterInstance().deleteChapters(chapters);
        }

    }


    /**
     * Chapters are removed book by book, then all collected keys go in one deleteByKeyInTx; blank
     * ids are skipped for both steps.
     */
    public void deleteBooks(List<Book> bookIds) {
        if (!ListUtils.isEmpty(bookIds)) {
            List<String> bookList = new ArrayList<>();
            for (Book book : bookIds) {
                if (!TextUtils.isEmpty(book.bookId)) {
                    List<Chapter> chapters = DBUtils.getChapterInstance().findAllByBookId(book.bookId);
                    DBUtils.getChapterInstance().deleteChapters(chapters);
                    bookList.add(book.bookId);

                }
            }
            if (!ListUtils.isEmpty(bookList)){
                getEntityDao().deleteByKeyInTx(bookList);
            }
        }
    }

    public void deleteBooksByKey(List<String> bookIds) {
        if (!ListUtils.isEmpty(bookIds)) {
            List<String> bookList = new ArrayList<>();
            for (String book : bookIds) {
                if (!TextUtils.isEmpty(book)) {
                    List<Chapter> chapters = DBUtils.getChapterInstance().findAllByBookId(book);
                    DBUtils.getChapterInstance().deleteChapters(chapters);
                    bookList.add(book);

                }
            }
            if (!ListUtils.isEmpty(bookList)){
                getEntityDao().deleteByKeyInTx(bookList);
            }
        }
    }

    /**
     * 删除默认推荐的书籍
     */
    public void deleteRecommendBooks() {
        // Removes every RECOMMENDED row except bookType 5, plus its chapters, on the shelf or not.
        deleteBooks(getEntityDao().queryRaw("where bookType != 5 and bookMark = ?", "RECOMMENDED"));
    }

    /**
     * 删除所有书籍
     */
    public void deleteAllBook() {
        // Clears only the book table; chapter rows remain, unlike deleteBook.
        getEntityDao().deleteAll();
    }


    /**
     * Stores the chapter count in totalCatalog; skipped when the book is missing.
     */
    public void putBookCatalogSize(String bookid, int size) {
        Book book = findBookInfo(bookid);
        if (book != null) {
            book.totalCatalog = size;
            getEntityDao().update(book);
        }
    }


    /**
     * Ignores bookId and returns the global SpData switch, so the per-book flag set by setAutoPay
     * is not read here.
     */
    public boolean isAutoPayByBookId(String bookId) {
        return SpData.getAutoPaySwitch();
    }

    public void setAutoPay(final String bookId, final boolean autoPay) {
        // Blank ids are dropped before anything is scheduled.
        if (TextUtils.isEmpty(bookId)) return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    book.setAutoPay(autoPay);
                    getEntityDao().updateInTx(book);
                }
            }
        });
    }


    /**
     * Status and flag are written together in one updateInTx.
     */
    public void setAutoPayStatus(final String bookId, final int autoPayStatus, final boolean autoPay) {
        if (TextUtils.isEmpty(bookId)) return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    book.setAutoPayStatus(autoPayStatus);
                    book.setAutoPay(autoPay);
                    getEntityDao().updateInTx(book);
                }
            }
        });
    }


    public void detachBook() {
        // detachAll empties greenDAO's identity scope for books, so later loads build fresh Book
        // objects from the rows.
        getEntityDao().detachAll();
    }


    public void putBookIndex(String bookId, int index) {
        Book book = findBookInfo(bookId);
        if (book != null) {
            // Positive indexes are stored plus one, everything else as 1: 3 gives 4, while 0 and
            // -2 both give 1.
            if (index > 0) {
                book.chapterIndex = index + 1;
            } else {
                book.chapterIndex = 1;
            }
            getEntityDao().update(book);
        }
    }


    /**
     * 单本查询
     *
     * @param bookId
     * @param observer
     */
    public void getBook(String bookId, BookObserver observer) {
        // Emits the book and completes, or fails with a message-less NullPointerException that
        // BookObserver reports as error(1, null).
        Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> emitter) throws Exception {
                Book book = findBookInfo(bookId);
                if (book != null) {
                    emitter.onNext(book);
                    emitter.onComplete();
                } else {
                    emitter.onError(new NullPointerException());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 单本查询
     *
     * @param bookId
     * @param observer
     */
    public void getDBSBook(String bookId, BookObserver observer) {
        // Same as getBook but through findDBSInfo, so bookType 5 rows are delivered too.
        Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> emitter) throws Exception {
                Book book = findDBSInfo(bookId);
                if (book != null) {
                    emitter.onNext(book);
                    emitter.onComplete();
                } else {
                    emitter.onError(new NullPointerException());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 单本查询
     *
     * @param bookId
     * @param observer
     */
    public void getBookWithNull(String bookId, SingleObserver<Book> observer) {
        // subscribeOn takes effect wherever it sits in the chain, so the lookup still runs on
        // Schedulers.io and the result arrives on the main thread.
        Single.create(new SingleOnSubscribe<Book>() {

            @Override
            public void subscribe(SingleEmitter<Book> emitter) throws Exception {
                Book book = findBookInfo(bookId);
                if (book == null) {
                    emitter.onError(new NullPointerException());
                } else {
                    emitter.onSuccess(book);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 单本查询
     *
     * @param bookId
     * @param observer
     */
    public void getDBSWithNull(String bookId, SingleObserver<Book> observer) {
        // Same as getBookWithNull but through findDBSInfo, without the bookType filter.
        Single.create(new SingleOnSubscribe<Book>() {

            @Override
            public void subscribe(SingleEmitter<Book> emitter) throws Exception {
                Book book = findDBSInfo(bookId);
                if (book == null) {
                    emitter.onError(new NullPointerException());
                } else {
                    emitter.onSuccess(book);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


}
