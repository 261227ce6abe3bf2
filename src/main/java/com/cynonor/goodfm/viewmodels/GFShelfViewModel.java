/*
 * Keeps the local bookshelf database in step with the server and shows the shelf to the UI through
 * LiveData. syncAllBooks starts three jobs: a new-chapter check (markUpdatedBooks), a shelf upload
 * whose reply mergeSyncedBooks writes to the database, and a shelf-operation fetch. Database work
 * runs in runnables given to NRSchedulers.child. Results reach observers through postValue on
 * shelfBooks, which stays null until getShelfBooks is called, so every post before that is
 * skipped.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.engage.GoodFMPublishClustersHelper;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.message.MobileDataLayerUtils;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.ShelfOperation;
import com.cynonor.goodfm.model.SimpleBook;
import com.cynonor.goodfm.model.SyncBookShelf;
import com.cynonor.goodfm.model.UpDataBookModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GFShelfViewModel extends BaseViewModel {

    /**
     * Created lazily by getShelfBooks; a screen must call that before any refresh to receive shelf
     * lists.
     */
    public MutableLiveData<List<Book>> shelfBooks;

    /**
     * Written by fetchShelfOperation: the server payload on success, null on error, so observers
     * must handle null.
     */
    public MutableLiveData<ShelfOperation> shelfOperation= new MutableLiveData<>();
    public MutableLiveData<Boolean> errorLiveData =new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public GFShelfViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Sends the summary from buildSyncBookList and hands the reply to mergeSyncedBooks; without a
     * stored user id nothing is sent, and a failure only logs and shows a toast.
     */
    public void syncBookShelf() {
        if (TextUtils.isEmpty(SpData.getUserId())) return;

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<SimpleBook> syncBooks = buildSyncBookList();

                RequestApiLib.getInstance().syncShelfBooks(syncBooks, new BaseObserver<SyncBookShelf>() {
                    @Override
                    public void onNetSuccess(SyncBookShelf syncBookShelf) {
                        mergeSyncedBooks(syncBookShelf);
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        LogUtils.d("msg:" + msg);
                        ErrorUtils.errorToast(code, msg, "");
                    }
                });
            }
        });
    }


    /**
     * A null or empty reply returns before the recommended-book wipe, so the stored shelf is left
     * as it is. Otherwise each entry is handled by status: DELETE removes a book only when it is
     * stored locally; USER_DELETE deletes it or, for the type-1 playback book, only takes it off
     * the shelf; any other status inserts a new book or updates the stored one.
     */
    public final void mergeSyncedBooks(final SyncBookShelf syncBookShelf) {
        if (syncBookShelf == null || ListUtils.isEmpty(syncBookShelf.list)) return;

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Runs before the loop, so books it removes can be re-added by the insert branch
                // when the reply still lists them.
                DBUtils.getBookInstance().deleteRecommendBooks();

                for (Book book : syncBookShelf.list) {
                    if (book == null) continue;
                    // Read before the branches change book.bookMark, so the checks below use the
                    // server's value.
                    String bookMark = book.bookMark;

                    if ("DELETE".equals(book.status)) {
                        Book localBook = DBUtils.getBookInstance().findBookInfo(book.bookId);
                        if (localBook != null) {
                            DBUtils.getBookInstance().deleteBook(book);
                            NRTrackLog.INSTANCE.logForceDeleteBook(book.bookId, "sj", "DELETE");
                        }
                    } else if ("USER_DELETE".equals(book.status)) {
                        //有声书删除用户操作，如果播放器正在播放，不从本地删除，只从书架移除
                        String playBookId = SpData.getPlayBookIdByType(1);
                        if (book.bookId.equals(playBookId)) {
                            DBUtils.getBookInstance().removeFromShelf(book.bookId);
                        } else {
                            DBUtils.getBookInstance().deleteBook(book);
                        }
                    } else {
                        Book localBook = DBUtils.getBookInstance().findBookInfo(book.bookId);
                        if (localBook == null) {
                            // 新书插入
                            book.isAddBook = 1;
                            //云书架同步最新进度
                            if (book.latestChapterId != 0 && !TextUtils.equals(book.bookId, SpData.getPlayBookIdByType(1))) {
                                // Skipped when latestChapterId is 0 or the book is the type-1
                                // playback book, so the sync never moves the player's chapter.
                                book.currentCatalogId = book.latestChapterId;
                            }

                            String source;
                            String eventPage;
                            // RECOMMENDED sets initStatus 3 and uses source sjtjs. Any other
                            // non-empty mark keeps the server's value and uses zone_sjtb. An empty
                            // mark is replaced with normal.
                            if (!TextUtils.isEmpty(bookMark)) {

                                if (TextUtils.equals("RECOMMENDED", bookMark)) {
                                    book.initStatus = 3;
                                    source = "sjtjs";
                                    eventPage = "书架推荐书";
                                }else{
                                    source ="zone_sjtb";
                                    eventPage = "云书架同步";
                                }

                            } else {
                                book.bookMark = "normal";
                                source = "zone_sjtb";
                                eventPage = "云书架同步";
                            }

                            // First index found by indexOf, which uses Book.equals; it is passed
                            // as text, so the third entry gives "2".
                            int position = syncBookShelf.list.indexOf(book);

                            book.readerFrom = GHUtils.getGhInfo("sj", "sj", "书架", "0", source, eventPage,
                                    "0", book.bookId, book.bookName, position+"", "READER").toString();

                            DBUtils.getBookInstance().insertBook(book);
                        } else {
                            // 已存在更新
                            localBook.isAddBook = 1;
                            // The server's mark, and its recommended index, replace the local ones
                            // only when the mark is non-empty; otherwise the local mark is reset
                            // to normal.
                            if (!TextUtils.isEmpty(bookMark)) {
                                // 推荐书把推荐位置也取下来
                                localBook.recommendedIndex = book.recommendedIndex;
                                localBook.bookMark = book.bookMark;
                                if (TextUtils.equals("RECOMMENDED", bookMark)) {
                                    localBook.initStatus = 3;
                                }
                            } else {
                                localBook.bookMark = "normal";
                            }

                            localBook.cover = book.cover;
                            if (!TextUtils.isEmpty(book.writeStatus)) {
                                localBook.writeStatus = book.writeStatus;
                            }
                            localBook.chapterCount = book.chapterCount;
                            localBook.pseudonym = book.pseudonym;

                            if (book.latestChapterId != 0 && !TextUtils.equals(localBook.bookId, SpData.getPlayBookIdByType(1))) {
                                localBook.currentCatalogId = book.latestChapterId;
                            }
                            localBook.publisher = book.publisher;
                            // Chapters are fetched again when the server's list version is higher,
                            // membership differs or the MemberManager flag is set. The flag is
                            // then cleared, so it triggers only one fetch. Only a version rise
                            // passes true as isUpDate: local 4 and server 5 gives true, while a
                            // membership change alone gives false. This must run before setMember
                            // below, which would hide the difference.
                            if (localBook.chapterListVersion < book.chapterListVersion || localBook.getMember() != book.getMember()
                                    || MemberManager.Companion.getInstance().isFlag()) {
                                refreshChapters(localBook.bookId, book.chapterListVersion, localBook.chapterListVersion < book.chapterListVersion);
                                MemberManager.Companion.getInstance().setFlag(false);
                            }

                            if (localBook.getMember() != book.getMember()) {
                                localBook.setMember(book.getMember());
                            }

                            localBook.setPromotionInfo(book.getPromotionInfo());

                            // Type 2 turns auto-pay on; other types leave the stored value
                            // unchanged.
                            if (book.getPromotionInfo() != null && book.getPromotionInfo().getPromotionType() == 2) {
                                localBook.setAutoPay(true);
                            }

                            DBUtils.getBookInstance().updateBook(localBook);
                        }
                    }
                }

                // Reloaded from the database, so the posted list also holds shelf books the reply
                // did not mention.
                List<Book> books = DBUtils.getBookInstance().findAllShelfBooks();
                List<Book> wearBooks = DBUtils.getBookInstance().findWearShelfBooks();
                if (shelfBooks != null) {
                    shelfBooks.postValue(books);
                }
                RxBus.getDefault().post(new BusEvent(10016));
                MobileDataLayerUtils.INSTANCE.syncShelf(wearBooks);
            }
        });
    }

    /**
     * Sets hasNewChapter on each stored book reported with new chapters; null entries, false flags
     * and unknown ids are skipped, and the flag is never cleared here.
     */
    public void markUpdatedBooks(final UpDataBookModel model) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                if (model == null || ListUtils.isEmpty(model.list)) return;

                for (UpDataBookModel.UpDataBook upBook : model.list) {
                    if (upBook == null || !upBook.hasNewChapter) continue;

                    Book book = DBUtils.getBookInstance().findBookInfo(upBook.bookId);
                    if (book == null) continue;

                    book.hasNewChapter = true;
                    DBUtils.getBookInstance().updateBook(book);
                }

            }
        });
    }


    public final void refreshChapters(String bookId, int chapterListVersion, boolean isUpDate) {
        fetchChapterList(bookId, chapterListVersion, isUpDate);
    }

    /**
     * Sends removed normal-book ids together with the recommendedBookIds field; it is skipped only
     * when both are empty, and a success is ignored.
     */
    public void removeBooksOnServer(List<String> removedList) {
        if (ListUtils.isEmpty(removedList) && ListUtils.isEmpty(recommendedBookIds)) {
            return;
        }
        RequestApiLib.getInstance().syncRecommendBooks(removedList, recommendedBookIds, new BaseObserver<Object>() {

            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onNetSuccess(Object o) {

            }
        });
    }

    /**
     * Recommended ids from the latest removeShelfBooks call, read by removeBooksOnServer; null
     * until the first removal.
     */
    public List<String> recommendedBookIds;
    /**
     * Each book goes into exactly one server list and gets exactly one local action: the type-1
     * playback book is only taken off the shelf, and the others are deleted. With A marked
     * RECOMMENDED and B as the playback book, the result is recommended [A], removed [B], deleted
     * [A], and B taken off the shelf. The shelf is posted again even for an empty selection.
     */
    public void removeShelfBooks(final List<Book> shelfBooks) {
        // Each removal fills its own list, so it reports only its own recommended books.
        final List<String> recommendedIds = new ArrayList<>();
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {

                if (!ListUtils.isEmpty(shelfBooks)) {
                    List<String> removedList = new ArrayList<>();
                    List<String> filterList = new ArrayList<>();
                    String playBook = "";
                    for (Book book : shelfBooks) {

                        if ("RECOMMENDED".equals(book.bookMark)) {
                            recommendedIds.add(book.bookId);
                        } else {
                            removedList.add(book.bookId);
                        }
                        if (!TextUtils.equals(SpData.getPlayBookIdByType(1), book.bookId)) {
                            filterList.add(book.bookId);
                        } else {
                            playBook = book.bookId;
                        }
                    }
                    // The field is set and sent under one lock, so another removal cannot swap the
                    // list between the two steps.
                    synchronized (GFShelfViewModel.this) {
                        recommendedBookIds = recommendedIds;
                        removeBooksOnServer(removedList);
                    }

                    if (!ListUtils.isEmpty(filterList)) {
                        DBUtils.getBookInstance().deleteBooksByKey(filterList);
                    }

                    if (!TextUtils.isEmpty(playBook)) {
                        DBUtils.getBookInstance().removeFromShelf(playBook);
                    }
                    GoodFMPublishClustersHelper.Companion.getInstance().updateContinuationCluster("removeBook");
                }
                refreshShelfBooks();
            }
        });
    }

    /**
     * Maps each non-null sync book to a SimpleBook. read is true only when hasRead is 1, so 2
     * gives false, and initStatus becomes addShelfType. Returns an empty list, not null, when
     * there are no books.
     */
    public final List<SimpleBook> buildSyncBookList() {
        List<SimpleBook> books = new ArrayList<>();
        List<Book> list = DBUtils.getBookInstance().findSyncBookIds();
        if (!ListUtils.isEmpty(list)) {
            for (Book book : list) {
                if (book == null) continue;
                SimpleBook simpleBook = new SimpleBook();
                simpleBook.bookId = book.bookId;
                simpleBook.lastReadTime = book.lastReadTime;
                simpleBook.read = book.hasRead == 1;
                simpleBook.addShelfType = book.initStatus;
                books.add(simpleBook);
            }
        }
        return books;
    }

    public void refreshShelfBooks() {
        NRSchedulers.child(() -> postShelfBooks());
    }

    /**
     * Requests the whole chapter list, with both numeric arguments 0, and stores it with the
     * caller's version and update flag. A non-empty list also sets times-card availability:
     * timesLimitedRemaining 0 makes it unavailable. showLimitDiscount is saved for any non-null
     * reply. Errors are ignored, and the subscription is kept in rxManager.
     */
    public void fetchChapterList(String bookId, int version, boolean isUpdate) {
        RequestApiLib.getInstance().getChapterList(bookId, 0, 0, new BaseObserver<ChapterListInfo>() {

            @Override
            public void onNetSuccess(ChapterListInfo info) {
                if (info == null) return;
                if (!ListUtils.isEmpty(info.list)) {
                    AppConst.setTimesCardAvailable(info.timesLimitedRemaining > 0);
                    DBUtils.getChapterInstance().dealAllChapterUpdate(bookId, info.list, version, isUpdate);
                }
                SpData.setShowLimitDiscount(info.showLimitDiscount);

            }

            @Override
            public void onNetError(int code, String msg) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                rxManager.add(disposable);
            }
        });
    }

    /**
     * Like buildSyncBookList, but it sends each book's last stored chapter id instead of its last
     * read time; chapterId keeps its default for books with no chapters.
     */
    public List<SimpleBook> buildSyncBookListWithChapter() {
        List<SimpleBook> lastChapters = new ArrayList<>();
        List<Book> books = DBUtils.getBookInstance().findSyncBookIds();
        if (!ListUtils.isEmpty(books)) {
            for (Book book : books) {
                if (book == null) continue;

                SimpleBook simpleBook = new SimpleBook();
                simpleBook.bookId = book.bookId;
                simpleBook.read = book.hasRead == 1;
                simpleBook.addShelfType = book.initStatus;

                Chapter lastChapter = DBUtils.getChapterInstance().findLastChapter(book.bookId);
                if (lastChapter != null) {
                    simpleBook.chapterId = lastChapter.id;
                }
                lastChapters.add(simpleBook);
            }
        }
        return lastChapters;
    }

    public LiveData<List<Book>> getShelfBooks() {
        if (shelfBooks == null) {
            shelfBooks = new MutableLiveData<>();
        }
        return shelfBooks;
    }

    /**
     * Reads on the caller's thread; refreshShelfBooks wraps it in NRSchedulers.child.
     */
    public final void postShelfBooks() {

        List<Book> books = DBUtils.getBookInstance().findAllShelfBooks();
        if (shelfBooks != null) {
            shelfBooks.postValue(books);
        }
    }

    public void refreshShelf() {
        syncAllBooks();
    }

    /**
     * The runnable, syncBookShelf and fetchShelfOperation are independent: the last two are called
     * at once and don't wait for the chapter check. An empty sync list sends no chapter request.
     */
    public void syncAllBooks() {
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<SimpleBook> lastChapters = buildSyncBookListWithChapter();

                if (ListUtils.isEmpty(lastChapters)) return;

                RequestApiLib.getInstance().updateBookChapters(lastChapters, new BaseObserver<UpDataBookModel>() {
                    @Override
                    public void onNetSuccess(UpDataBookModel upDataBookModel) {
                        markUpdatedBooks(upDataBookModel);
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        ErrorUtils.errorToast(code, msg, "");
                    }
                });
            }
        });

        syncBookShelf();
        fetchShelfOperation();
    }

    /**
     * Builds its own Retrofit service through HttpGlobal and wraps the call with withRetry instead
     * of using RequestApiLib.
     */
    public void fetchShelfOperation(){
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        RequestService requestService = requestApi.createService(RequestService.class);
        requestApi.withRetry(requestService.fetchShelfOperation()).subscribe(new BaseObserver<ShelfOperation>() {

            @Override
            public void onNetSuccess(ShelfOperation shelfOperation) {
                // The parameter hides the field, hence the qualified name; in onNetError the bare
                // name is the field.
                GFShelfViewModel.this.shelfOperation.setValue(shelfOperation);
            }

            @Override
            public void onNetError(int code, String msg) {
                shelfOperation.setValue(null);
                ErrorUtils.errorToast(code, msg, "");
            }
        });
    }
}
