/*
 * Keeps the local database shelf in step with the server and publishes the shelf to observers. A
 * sync runs in two worker stages: syncShelfAsync first fills syncedBooks through
 * buildSyncBookList, then requestBookShelfSync refills the four initStatus lists through
 * classifySyncBooks and sends all five lists. syncBookShelf then deletes, updates or inserts rows
 * from the reply and posts the whole shelf. A deletion goes through deleteBooksAsync, which makes
 * a fresh recommendedBookIds list under a lock and then calls removeBooksAndSync to delete rows,
 * report ids, log them and reload the shelf. shelfBooks stays null until getShelfBooks runs, and
 * until then every post to it is skipped.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.SimpleBook;
import com.cynonor.goodfm.model.SyncBookShelf;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.helper.ContinuePlayHelper;
import com.cynonor.shorts.model.ErrorModel;
import com.cynonor.shorts.model.RefreashContinueWatching;
import com.cynonor.shorts.model.TipModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GSShelfViewModel extends BaseViewModel {

    /**
     * Created lazily by getShelfBooks; worker code checks it for null, so no shelf is posted
     * before an observer has asked for it.
     */
    public MutableLiveData<List<Book>> shelfBooks;
    /**
     * Data list used for reporting
     */
    public List<String> recommendedBookIds;

    public MutableLiveData<Boolean> restoreEditMode = new MutableLiveData<>();
    /**
     * Filled by buildSyncBookList with one entry per synced book and its last stored chapter id,
     * and sent as the last list of the sync request.
     */
    public List<SimpleBook> syncedBooks = new ArrayList<>();

    /**
     * These four lists are refilled by classifySyncBooks, one per initStatus value 1 to 4, and are
     * all sent with the sync request; a book with any other initStatus lands in none of them.
     */
    public List<SimpleBook> normalShelfBooks = new ArrayList<>();
    public List<SimpleBook> secondStatusBooks = new ArrayList<>();
    public List<SimpleBook> thirdStatusBooks = new ArrayList<>();
    public List<SimpleBook> fourthStatusBooks = new ArrayList<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public MutableLiveData<TipModel> tipData = new MutableLiveData<>();

    public MutableLiveData<ErrorModel> errorData = new MutableLiveData<>();


    public GSShelfViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads every shelf book and hands the whole list to deleteBooks in one call.
     */
    private static void deleteLocalBooks() {
        List<Book> localBooks = DBUtils.getGSBookInstance().findAllShelfBooks();
        DBUtils.getGSBookInstance().deleteBooks(localBooks);
    }

    /**
     * Applies a sync reply on a worker thread. A null reply or empty list returns before
     * deleteRecommendBooks, so stored recommended books survive an empty reply.
     */
    private void syncBookShelf(final SyncBookShelf syncBookShelf) {
        if (syncBookShelf == null || ListUtils.isEmpty(syncBookShelf.list)) {
            return;
        }
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Recommended books are replaced on every sync
                DBUtils.getGSBookInstance().deleteRecommendBooks();

                // Entries are handled by status: "DELETE" removes the local row, "USER_DELETE"
                // removes only books added to the shelf, and any other status merges into an
                // existing row or inserts a new one; null entries are skipped.
                for (Book book : syncBookShelf.list) {
                    if (book == null) {
                        continue;
                    }

                    // The server's mark is held in a local because the insert path below
                    // overwrites book.bookMark with "normal" when it is empty, and the checks must
                    // see the original value.
                    String bookMark = book.bookMark;
                    if ("DELETE".equals(book.status)) { // Active deletion
                        Book deletedBook = DBUtils.getGSBookInstance().findBookInfo(book.bookId);
                        if (deletedBook != null) {
                            // The lookup only decides whether to delete and log; the row is
                            // deleted through the incoming book object.
                            DBUtils.getGSBookInstance().deleteBook(book);

                            NRTrackLog.INSTANCE.logForceDeleteBook(book.bookId,
                                    "gssj", "DELETE");
                        }
                    } else if ("USER_DELETE".equals(book.status)) { // User actively deletes
                        // Remove the book if it is on the shelf, otherwise keep the server's progress
                        Book localBook = DBUtils.getGSBookInstance().findBookInfo(book.bookId);
                        if (localBook != null) {
                            if (localBook.isAddBook == 1) {
                                DBUtils.getGSBookInstance().deleteBook(book);
                            } else {
                                // A chapter index of 0 or less leaves the local progress as it is.
                                if (book.chapterIndex > 0) {
                                    localBook.chapterIndex = book.chapterIndex;
                                    DBUtils.getGSBookInstance().updateBook(localBook);
                                }

                            }
                        }
                    } else {
                        Book newBook = DBUtils.getGSBookInstance().findBookInfo(book.bookId);
                        // Concatenate the extension fields and unify them into the ext field
                        try {
                            // When unrealBookId is set, ext becomes a JSON object holding its
                            // existing keys plus "unreal_book_id"; for example, ext {"a":1} with
                            // unrealBookId "x" gains the pair "unreal_book_id":"x". If ext does
                            // not parse as a JSON object, the exception is printed and ext is left
                            // unchanged.
                            if (!TextUtils.isEmpty(book.unrealBookId)) {
                                JSONObject jsonObject = TextUtils.isEmpty(book.ext) ? new JSONObject() : new JSONObject(book.ext);
                                jsonObject.put("unreal_book_id", book.unrealBookId);
                                book.ext = jsonObject.toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (newBook == null) { // Add new book to local database
                            // Rows inserted by a sync are marked as added to the shelf, so a later
                            // USER_DELETE removes them instead of only updating progress.
                            book.isAddBook = 1;

                            long latestChapterId = book.latestChapterId;
                            // A latestChapterId of 0 means the server gave none, so
                            // currentCatalogId keeps its default.
                            if (latestChapterId != 0) {
                                book.currentCatalogId = latestChapterId;
                            }
                            // Cloud-synced books default to these tracking values; a "RECOMMENDED"
                            // mark switches them to the recommend values and sets initStatus 3,
                            // which classifySyncBooks later puts in thirdStatusBooks.
                            String source = "zone_sjtb";
                            String etype = "CloudSync";
                            if (!TextUtils.isEmpty(bookMark)) {
                                if (TextUtils.equals("RECOMMENDED", bookMark)) { // Recommended by the server
                                    book.initStatus = 3;
                                    source = "sjtjs";
                                    etype = "ShelfRecommend";
                                }
                            } else {
                                book.bookMark = "normal";
                            }
                            // The position of the entry in the reply list is recorded as a string;
                            // for example, the third entry is logged as "2".
                            int index = syncBookShelf.list.indexOf(book);
                            book.readerFrom = GHUtils.getGhInfo("gssj", "gssj", "Shelf", "0",
                                    source, etype, "0", book.bookId, book.bookName, "" + index, "READER", book.moduleId, book.getRecommendSource(),book.sessionId,book.experimentId,book.ext).toString();


                            DBUtils.getGSBookInstance().insertBook(book);
                        } else { // Book exists
                            // An existing row is also marked as added to the shelf, whatever it
                            // held before.
                            newBook.isAddBook = 1;
                            if (book.chapterIndex > 0) {
                                // Reset index
                                newBook.chapterIndex = book.chapterIndex;
                            }

                            // Only a non-empty mark carries recommendedIndex and bookMark over;
                            // recommended rows get a readerFrom with position "4" rather than
                            // their list index, and an empty mark resets the row to "normal".
                            if (!TextUtils.isEmpty(bookMark)) {
                                newBook.recommendedIndex = book.recommendedIndex;
                                newBook.bookMark = book.bookMark;
                                if (TextUtils.equals("RECOMMENDED", bookMark)) { // Recommended by the server
                                    newBook.initStatus = 3;
                                    newBook.readerFrom = GHUtils.getGhInfo("gssj", "gssj", "Shelf", "0",
                                            "sjtjs", "ShelfRecommend", "0", book.bookId, book.bookName, "4", "READER", book.moduleId, book.getRecommendSource(),book.sessionId,book.experimentId,book.ext).toString();
                                }
                            } else {
                                newBook.bookMark = "normal";
                            }

                            // Update bookshelf data
                            newBook.cover = book.cover;
                            newBook.bookName = book.bookName;
                            newBook.writeStatus = book.writeStatus;
                            newBook.chapterCount = book.chapterCount;
                            newBook.authorId = book.authorId;
                            newBook.contractStatus = book.contractStatus;
                            newBook.promotionInfo = book.promotionInfo;
                            newBook.tts = book.tts;
                            newBook.voices = book.voices;
                            newBook.typeTwoNames = book.typeTwoNames;
                            long latestChapterId = book.latestChapterId;
                            if (latestChapterId != 0) {
                                newBook.currentCatalogId = latestChapterId;
                            }
                            newBook.publisher = book.publisher;

                            int chapterListVersion = newBook.chapterListVersion;
                            // The chapter list is fetched again only when the server's version is
                            // higher. The fetch is asynchronous, and the new version goes to
                            // updateBookChapters when the reply arrives; it is not written into
                            // newBook here.
                            if (chapterListVersion < book.chapterListVersion) {
                                refreshChapterList(newBook.bookId, book.chapterListVersion);
                            }

                            newBook.lastChapterTime = book.lastChapterTime;
                            newBook.chapterFlag = book.chapterFlag;
                            newBook.lastUpdateTimeDisplay = book.lastUpdateTimeDisplay;
                            DBUtils.getGSBookInstance().updateBook(newBook);
                        }
                    }
                }
                // Runs after all of the loop's writes and before the shelf is read back for
                // observers.
                DBUtils.getGSBookInstance().detachCache();
                List<Book> books = DBUtils.getGSBookInstance().findAllShelfBooks();
                // Event 50003 is posted after every applied sync, whether or not any row changed.
                RxBus.getDefault().post(new BusEvent(50003, new RefreashContinueWatching(true, "syncLocalBooks")));

                if (shelfBooks != null) {
                    shelfBooks.postValue(books);
                }
            }
        });
    }

    /**
     * Sync directory during sync
     */
    public final void refreshChapterList(final String bookId, int newestVersion) {
        // Delegates to loadChapterList, which stores the new chapters together with newestVersion.
        loadChapterList(bookId, newestVersion);
    }

    /**
     * Book deletion tracking log
     */
    public final void trackMyList(List<String> list) {
        if (ListUtils.isEmpty(list)) return;
        String bookId = "";
        // Joins the ids with commas, so ["a","b","c"] becomes "a,b,c" in a single tracking call.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                bookId = list.get(i);
            } else {
                bookId += "," + list.get(i);
            }
        }
        NRTrackLog.INSTANCE.logDeleteBookClick(bookId, "myList");
    }

    public void deleteShelfBooksRemote(List<String> list) {
        // The request is skipped only when both the regular and the recommended id lists are
        // empty. Success is ignored, and a failure is posted to errorData.
        if (ListUtils.isEmpty(list) && ListUtils.isEmpty(recommendedBookIds)) return;
        RequestApiLib.getInstance().reportRecommendBooks(list, recommendedBookIds, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object data) {
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                errorData.postValue(new ErrorModel(errorCode, errorMsg, 0));
            }
        });
    }

    public void deleteBooksAsync(final List<Book> selectBooks) {
        // A new list for each deletion, set on the worker, so only this batch's recommended ids
        // are reported. It must exist before removeBooksAndSync adds to it.
        NRSchedulers.child(() -> {
            // The lock covers both making the new list and filling it, so two deletion batches
            // cannot mix their recommended ids.
            synchronized (GSShelfViewModel.this) {
                recommendedBookIds = new ArrayList<>();
                removeBooksAndSync(selectBooks);
            }
        });
    }

    /**
     * Clears and refills the four status lists from findSyncBookIds and returns true in every
     * path, so requestBookShelfSync always goes on to send them.
     */
    public final boolean classifySyncBooks() {
        List<Book> books = DBUtils.getGSBookInstance().findSyncBookIds();

        normalShelfBooks.clear();
        secondStatusBooks.clear();
        thirdStatusBooks.clear();
        fourthStatusBooks.clear();
        if (!ListUtils.isEmpty(books)) {
            for (Book book : books) {
                if (book == null) {
                    continue;
                }

                SimpleBook simpleBook = new SimpleBook();
                simpleBook.bookId = book.bookId;
                simpleBook.lastReadTime = book.lastReadTime;
                simpleBook.read = book.hasRead == 1;
                simpleBook.addShelfType = book.initStatus;

                switch (book.initStatus) {
                    case 1:
                        normalShelfBooks.add(simpleBook);
                        break;
                    case 2:
                        secondStatusBooks.add(simpleBook);
                        break;
                    case 3:
                        thirdStatusBooks.add(simpleBook);
                        break;
                    case 4:
                        fourthStatusBooks.add(simpleBook);
                        break;
                }
            }
        }

        return true;
    }

    public void refreshShelfBooks() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Book> books = DBUtils.getGSBookInstance().findAllShelfBooks();
                if (shelfBooks != null) {
                    shelfBooks.postValue(books);
                }
            }
        });
    }

    /**
     * Directory refresh
     */
    public void loadChapterList(String bookId, int version) {
        // Registers the subscription with rxManager. A null or empty reply leaves the stored
        // chapters untouched, and errors are dropped.
        RequestApiLib.getInstance().getChapterListOnly(bookId, 0, 0L, new BaseObserver<ChapterListInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onNetSuccess(ChapterListInfo data) {
                if (data == null || ListUtils.isEmpty(data.list)) return;

                DBUtils.getGSChapterInstance().updateBookChapters(bookId, data.list, version);

            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                // Refresh failed
            }
        });
    }

    /**
     * Clears syncedBooks and adds one SimpleBook for each non-null synced book; chapterId keeps
     * its default when no chapter is stored. Returns true in every path.
     */
    public boolean buildSyncBookList() {

        syncedBooks.clear();

        List<Book> books = DBUtils.getGSBookInstance().findSyncBookIds();
        if (!ListUtils.isEmpty(books)) {
            for (Book book : books) {
                if (book == null) {
                    continue;
                }

                SimpleBook simpleBook = new SimpleBook();
                simpleBook.bookId = book.bookId;
                simpleBook.read = book.hasRead == 1;
                simpleBook.addShelfType = book.initStatus;
                Chapter chapter = DBUtils.getGSChapterInstance().findLastChapter(book.bookId);
                if (chapter != null) {
                    simpleBook.chapterId = chapter.id;
                }
                syncedBooks.add(simpleBook);
            }
        }
        return true;
    }

    public MutableLiveData<List<Book>> getShelfBooks() {
        if (shelfBooks == null) {
            shelfBooks = new MutableLiveData<>();
        }
        return shelfBooks;
    }

    /**
     * Precondition: recommendedBookIds must be non-null, as deleteBooksAsync ensures. Rows are
     * deleted locally before any reporting.
     */
    public final void removeBooksAndSync(List<Book> bookBeans) {
        DBUtils.getGSBookInstance().deleteBooks(bookBeans);
        if (ListUtils.isNotEmpty(bookBeans)) {
            List<String> bookIds = new ArrayList<>();
            for (Book bookBean : bookBeans) {
                // Recommended books go only to recommendedBookIds. Event 10117, trackMyList and
                // the first argument of the remote report receive just the other ids.
                if ("RECOMMENDED".equals(bookBean.bookMark)) {
                    recommendedBookIds.add(bookBean.bookId);
                } else {
                    bookIds.add(bookBean.bookId);
                }

                // Book deleted while play
                if (!TextUtils.isEmpty(ContinuePlayHelper.getHelper().getChapterId()) &&
                        TextUtils.equals(ContinuePlayHelper.getHelper().getChapterId(), bookBean.bookId)) {
                    ContinuePlayHelper.getHelper().reset();
                }
            }

            RxBus.getDefault().post(new BusEvent(10117, bookIds));
            deleteShelfBooksRemote(bookIds);
            trackMyList(bookIds);
        }
        // Runs even for an empty selection, so observers always get a freshly read shelf after a
        // deletion call.
        refreshShelfBooks();

    }

    /**
     * syncedBooks is built on this worker before requestBookShelfSync schedules a second worker
     * that classifies books and sends the request, so the request carries the list just built.
     */
    public void syncShelfAsync(final boolean showTips) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                if (buildSyncBookList()) {
                    requestBookShelfSync(showTips);
                }
            }
        });
    }

    public void requestBookShelfSync(final boolean showTips) {
        // Without a user id nothing is synced and no error is posted.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                if (classifySyncBooks()) {
                    RequestApiLib.getInstance().syncBookShelf(showTips, 1, normalShelfBooks, secondStatusBooks,
                            thirdStatusBooks, fourthStatusBooks, syncedBooks, new BaseObserver<SyncBookShelf>() {
                                @Override
                                public void onNetSuccess(SyncBookShelf data) {
                                    syncBookShelf(data);
                                    // The bonus tip is posted only when tips were asked for and
                                    // the reply carries non-empty text.
                                    if (showTips && !TextUtils.isEmpty(data.bonusExpireTips)) {
                                        tipData.postValue(new TipModel(4, data.bonusExpireTips));
                                    }
                                }

                                @Override
                                public void onNetError(int errorCode, String errorMsg) {
                                    errorData.postValue(new ErrorModel(errorCode, errorMsg, 0));
                                }
                            });
                }
            }
        });
    }
}
