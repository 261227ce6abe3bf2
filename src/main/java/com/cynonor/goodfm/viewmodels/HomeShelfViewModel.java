/*
 * Backs the home bookshelf by reading shelf books from the local database, syncing them with the
 * server and publishing the results through LiveData. refreshShelf, reached through loadData, does
 * nothing without a user id. Otherwise it starts three independent requests: a chapter-update
 * check, a full shelf sync whose reply syncLocalBooks merges into the database, and a shelf
 * operation fetch. Deletes remove books locally on a worker thread, report their ids to the server
 * split into normal and recommended, then reload the list. getUpdateBooksLiveData must run before
 * any reload, because getBooksByLocal and syncLocalBooks post to mUpdateBooksLiveData without
 * creating it.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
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
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.model.ShelfOperation;
import com.cynonor.goodfm.model.SimpleBook;
import com.cynonor.goodfm.model.SyncBookShelf;
import com.cynonor.goodfm.model.UpDataBookModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeShelfViewModel extends BaseViewModel {

    /**
     * Holds the server's shelf operation, or null after a failed fetch.
     */
    public MutableLiveData<ShelfOperation> operationLiveData = new MutableLiveData<>();
    /**
     * Set to true when the server accepts a language change and false when it fails.
     */
    public MutableLiveData<Boolean> lagStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> isManageMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> showWaitUnlockIcon = new MutableLiveData<>();

    /**
     * Holds the recommended ids gathered by the most recent delete call, which is what the public
     * deleteShelfBookByNet(bids) sends. It stays null until a delete runs.
     */
    private List<String> deleteRecommendBids;

    /**
     * Created lazily by getUpdateBooksLiveData. The worker tasks post the shelf book list to it.
     */
    private MutableLiveData<List<Book>> mUpdateBooksLiveData;


    public HomeShelfViewModel(Application application) {
        super(application);

    }

    public LiveData<List<Book>> getUpdateBooksLiveData() {
        if (null == mUpdateBooksLiveData)
            mUpdateBooksLiveData = new MutableLiveData<>();
        return mUpdateBooksLiveData;
    }


    public void deleteShelfBooks(List<Book> allSelectedBooks) {

        // Both branches make a fresh list, so each delete starts with no recommended ids. The
        // worker captures this list as recommendBids, so a later delete replacing the field cannot
        // change the list an earlier task is filling.
        if (null == deleteRecommendBids) {
            deleteRecommendBids = new ArrayList<>();
        } else {
            deleteRecommendBids = new ArrayList<>();
        }
        final List<String> recommendBids = deleteRecommendBids;

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // A null or empty selection skips the network call, the local delete and the
                // continuation cluster refresh, but the shelf is still reloaded below.
                if (!ListUtils.isEmpty(allSelectedBooks)) {
                    List<String> bids = new ArrayList<>();
                    List<String> deleteBooks = new ArrayList<>();
                    //为了防止删除当前正在访问的书籍。如果id 与SP中存储的相同，那么只需要在书架中删除，但不需要去删除详情信息，也不需要删除中的内容
                    String bid = "";
                    for (Book book : allSelectedBooks) {
                        // Books marked RECOMMENDED go to the recommended list and all others go to
                        // bids. Both lists go to the server in a single call.
                        if ("RECOMMENDED".equals(book.bookMark)) {
                            recommendBids.add(book.bookId);
                        } else {
                            bids.add(book.bookId);
                        }

                        if (TextUtils.equals(SpData.getAudioBookId(), book.bookId)) {
                            bid = book.bookId;
                        } else {
                            deleteBooks.add(book.bookId);
                        }
                    }

                    // The request only starts here; its result is not awaited. A failure shows a
                    // toast but does not stop or undo the local delete that follows.
                    deleteShelfBookByNet(bids, recommendBids);
                    if (!ListUtils.isEmpty(deleteBooks)) {
                        DBUtils.getBookInstance().deleteBooksByKey(deleteBooks);
                    }
                    if (!TextUtils.isEmpty(bid)) {
                        DBUtils.getBookInstance().removeFromShelf(bid);
                    }


                    // refresh the continuation cluster
                    GoodFMPublishClustersHelper.Companion.getInstance().updateContinuationCluster("removeBook");
                }

                // Runs whether or not anything was deleted. It schedules another worker task that
                // posts the books still on the shelf.
                getBooksByLocal();
            }
        });

    }

    public void deleteShelfBookByNet(List<String> bids) {
        deleteShelfBookByNet(bids, deleteRecommendBids);
    }

    private void deleteShelfBookByNet(List<String> bids, List<String> recommendBids) {
        // The request is skipped only when both lists are empty. If just one has ids, both lists
        // are still sent.
        if (ListUtils.isEmpty(bids) && ListUtils.isEmpty(recommendBids))
            return;
        // Success is ignored and an error only shows a toast. There is no retry and no change to
        // local data.
        RequestApiLib.getInstance().syncRecommendBooks(bids, recommendBids, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object o) {
            }

            @Override
            protected void onNetError(int errorCode, String msg) {
                ErrorUtils.errorToast(errorCode, msg, "");
            }
        });
    }


    public void deleteShelfBook(Book book) {

        if (null == deleteRecommendBids) {
            deleteRecommendBids = new ArrayList<>();
        } else {
            deleteRecommendBids = new ArrayList<>();
        }
        final List<String> recommendBids = deleteRecommendBids;

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Unlike deleteShelfBooks, this path deletes the record outright even for the
                // current audio book, and it does not refresh the continuation cluster.
                DBUtils.getBookInstance().deleteBook(book);
                if (book != null) {
                    List<String> bids = new ArrayList<>();
                    if ("RECOMMENDED".equals(book.bookMark)) {
                        recommendBids.add(book.bookId);
                    } else {
                        bids.add(book.bookId);
                    }

                    deleteShelfBookByNet(bids, recommendBids);
                }
                getBooksByLocal();
            }
        });

    }

    public void requestShelfOperation() {
        RequestApi requestApi = HttpGlobal.getApi().build();
        requestApi.callWhitRetry(requestApi.create(RequestService.class).fetchShelfOperation())
                .subscribe(new BaseObserver<ShelfOperation>() {
                    @Override
                    protected void onNetSuccess(ShelfOperation operation) {
                        // Observers get the whole ShelfOperation object from the server reply.
                        operationLiveData.setValue(operation);
                    }

                    @Override
                    protected void onNetError(int errorCode, String msg) {
                        // Setting null on error lets observers clear any operation shown from an
                        // earlier fetch.
                        operationLiveData.setValue(null);
                        ErrorUtils.errorToast(errorCode, msg, "");
                    }
                });
    }

    /**
     * with last chapterId
     */
    public List<SimpleBook> getNeedUpDataBooks() {
        // Each non-null book from findSyncBookIds becomes a SimpleBook. hasRead equal to 1 maps to
        // read true and any other value to false, and initStatus becomes addShelfType.
        List<SimpleBook> tempList = new ArrayList<>();
        List<Book> bookList = DBUtils.getBookInstance().findSyncBookIds();
        if (!ListUtils.isEmpty(bookList)) {
            for (Book book : bookList) {
                if (null == book) {
                    continue;
                }
                SimpleBook simpleBook = new SimpleBook();

                simpleBook.bookId = book.bookId;
                simpleBook.read = book.hasRead == 1 ? true : false;
                simpleBook.addShelfType = book.initStatus;

                // This is one database query per book. If no last chapter is found, chapterId
                // keeps its default value.
                Chapter chapter = DBUtils.getChapterInstance().findLastChapter(book.bookId);
                if (null != chapter) {
                    simpleBook.chapterId = chapter.id;
                }
                tempList.add(simpleBook);
            }
        }

        return tempList;
    }

    /**
     * only include BookId, lastReadTime, hasRead, addShelfType
     * request it for syncShelfBook
     */
    private List<SimpleBook> getAllShelfSimpleBook() {
        // Builds the same list as getNeedUpDataBooks, but sends lastReadTime instead of the last
        // chapter id. The sync request uses it as the client's view of the shelf.
        List<SimpleBook> tempList = new ArrayList<>();
        List<Book> bookList = DBUtils.getBookInstance().findSyncBookIds();
        if (!ListUtils.isEmpty(bookList)) {
            for (Book book : bookList) {
                if (null == book) {
                    continue;
                }
                SimpleBook simpleBook = new SimpleBook();

                simpleBook.bookId = book.bookId;
                simpleBook.lastReadTime = book.lastReadTime;
                simpleBook.read = book.hasRead == 1 ? true : false;
                simpleBook.addShelfType = book.initStatus;

                tempList.add(simpleBook);
            }
        }

        return tempList;
    }

    public void updateLocalBookStatus(UpDataBookModel upDataBookInfo) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // A null reply or an empty list leaves the database untouched.
                if (null == upDataBookInfo || ListUtils.isEmpty(upDataBookInfo.list)) {
                    return;
                }
                for (UpDataBookModel.UpDataBook upDataBook : upDataBookInfo.list) {
                    if (null == upDataBook) {
                        continue;
                    }
                    // This only ever sets the flag. Books reported without new chapters keep
                    // whatever flag they already had, and books missing locally are skipped.
                    if (upDataBook.hasNewChapter) {
                        Book book = DBUtils.getBookInstance().findBookInfo(upDataBook.bookId);
                        if (null != book) {
                            book.hasNewChapter = true;
                            DBUtils.getBookInstance().updateBook(book);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void getBooksByLocal() {
        NRSchedulers.child(() -> {

            // The query runs on a worker thread, and postValue hands the list to the main thread.
            List<Book> bookList = DBUtils.getBookInstance().findAllShelfBooks();

            mUpdateBooksLiveData.postValue(bookList);
        });
    }

    // 切换语言,修改书架lag状态
    public void changeLanguage(String language) {
        RequestApiLib.getInstance().setLanguage(language, new BaseObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is added to rxManager from BaseViewModel, so it is tracked
                // together with the view model's other requests.
                rxManager.add(d);
            }

            @Override
            protected void onNetSuccess(Object data) {
                lagStatus.setValue(true);
            }

            @Override
            protected void onNetError(int errorCode, String msg) {
                lagStatus.setValue(false);
            }

        });
    }

    //刷新书架
    public void syncShelfBook() {
        // Without a user id there is no account to sync with, so nothing is sent.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // The local snapshot is read on the worker thread because it queries the database.
                // The request is started from that thread too.
                List<SimpleBook> simpleBookList = getAllShelfSimpleBook();
                RequestApiLib.getInstance().syncShelfBooks(simpleBookList, new BaseObserver<SyncBookShelf>() {
                    @Override
                    protected void onNetSuccess(SyncBookShelf syncBookShelf) {
                        // syncLocalBooks schedules its own worker task for the database writes.
                        syncLocalBooks(syncBookShelf);
                    }

                    @Override
                    protected void onNetError(int errorCode, String msg) {
                        LogUtils.d("msg:" + msg);
                        ErrorUtils.errorToast(errorCode, msg, "");
                    }
                });
            }
        });
    }

    public void loadData() {
        refreshShelf();
    }

    public void refreshShelf() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<SimpleBook> upDataList = getNeedUpDataBooks();
                // If no book qualifies, the chapter-update request is skipped. The sync and
                // operation requests below are still made.
                if (ListUtils.isEmpty(upDataList)) {
                    return;
                }
                RequestApiLib.getInstance().updateBookChapters(upDataList, new BaseObserver<UpDataBookModel>() {
                    @Override
                    protected void onNetSuccess(UpDataBookModel upDataBookModel) {
                        updateLocalBookStatus(upDataBookModel);
                    }

                    @Override
                    protected void onNetError(int errorCode, String msg) {
                        ErrorUtils.errorToast(errorCode, msg, "");
                    }
                });
            }
        });
        // These two calls run right away on the calling thread, not after the task above, so all
        // three requests can overlap.
        syncShelfBook();
        requestShelfOperation();
    }

    private void syncLocalBooks(SyncBookShelf syncBookShelf) {
        // A null or empty reply changes nothing, so the recommended books are not cleared in that
        // case either.
        if (null == syncBookShelf || ListUtils.isEmpty(syncBookShelf.list)) {
            return;
        }
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Recommended books are deleted before the loop, so the lookups below see the
                // database without them.
                DBUtils.getBookInstance().deleteRecommendBooks();

                for (Book shelfBook : syncBookShelf.list) {
                    if (null == shelfBook) {
                        continue;
                    }
                    // The server's original mark is saved because the code below may overwrite
                    // shelfBook.bookMark with "normal" while still branching on the original
                    // value.
                    String oldBookMark = shelfBook.bookMark;
                    // DELETE removes a book only if it exists locally, and logs the forced delete.
                    // USER_DELETE removes the book without that check, except that the current
                    // audio book is only taken off the shelf.
                    if ("DELETE".equals(shelfBook.status)) {
                        //需要判断更新的书架是否存在本地
                        Book book = DBUtils.getBookInstance().findBookInfo(shelfBook.bookId);
                        if (book != null) {
                            DBUtils.getBookInstance().deleteBook(shelfBook);
                            NRTrackLog.INSTANCE.logForceDeleteBook(shelfBook.bookId, "sj", "DELETE");
                        }
                        continue;
                    } else if ("USER_DELETE".equals(shelfBook.status)) {
                        if(shelfBook.bookId.equals(SpData.getAudioBookId())){
                            DBUtils.getBookInstance().removeFromShelf(shelfBook.bookId);
                        }else{
                            DBUtils.getBookInstance().deleteBook(shelfBook);
                        }

                        continue;
                    }

                    Book book = DBUtils.getBookInstance().findBookInfo(shelfBook.bookId);
                    if (book == null) {
                        // A book not in the database is inserted from the server object itself,
                        // marked with isAddBook set to 1.
                        shelfBook.isAddBook = 1;
                        // local DB cannot find the book trace and record it .
                        if (shelfBook.latestChapterId != 0 && !TextUtils.equals(shelfBook.bookId, SpData.getAudioBookId())) {
                            shelfBook.currentCatalogId = shelfBook.latestChapterId;
                        }

                        String[] gh = null;
                        if (!TextUtils.isEmpty(oldBookMark)) {
                            // A RECOMMENDED mark sets initStatus to 3 and uses the sjtjs source
                            // pair. Any other non-empty mark is kept and uses zone_sjtb. An empty
                            // mark becomes "normal" and also uses zone_sjtb.
                            if (TextUtils.equals("RECOMMENDED", oldBookMark)) {
                                //书籍是推荐书籍
                                shelfBook.initStatus = 3;

                                gh = new String[]{"sjtjs", "书架推荐书",};
                            } else {
                                gh = new String[]{"zone_sjtb", "云书架同步",};
                            }
                        } else {
                            //正常书籍
                            shelfBook.bookMark = "normal";
                            gh = new String[]{"zone_sjtb", "云书架同步",};
                        }

                        // indexOf finds the first list element equal to shelfBook, and that
                        // position goes into the GH info as a string; for example, the third entry
                        // gives "2".
                        int index = syncBookShelf.list.indexOf(shelfBook);
                        shelfBook.readerFrom = GHUtils.getGhInfo("sj", "sj", "书架", "0", gh[0], gh[1], "0", shelfBook.bookId, shelfBook.bookName, index + "", "READER").toString();

                        DBUtils.getBookInstance().insertBook(shelfBook);
                    } else {
                        //本地已有的书籍
                        book.isAddBook = 1;
                        // A non-empty server mark copies the mark and recommendedIndex, and
                        // RECOMMENDED also sets initStatus to 3. An empty mark sets "normal" and
                        // leaves recommendedIndex alone.
                        if (!TextUtils.isEmpty(oldBookMark)) {
                            book.recommendedIndex = shelfBook.recommendedIndex;
                            book.bookMark = shelfBook.bookMark;

                            if (TextUtils.equals("RECOMMENDED", oldBookMark)) {
                                //书籍是推荐书籍
                                book.initStatus = 3;
                            }
                        } else {
                            //正常书籍
                            book.bookMark = "normal";
                        }


                        // Cover, chapter count, pseudonym and publisher are overwritten even when
                        // the server's values are empty. writeStatus is overwritten only when the
                        // server sends one.
                        book.cover = shelfBook.cover;
                        if (!TextUtils.isEmpty(shelfBook.writeStatus)) {
                            book.writeStatus = shelfBook.writeStatus;
                        }
                        book.chapterCount = shelfBook.chapterCount;
                        book.pseudonym = shelfBook.pseudonym;
                        //记录云同步书籍的最新章节，电台中调整到播放时的监听
                        if (shelfBook.latestChapterId != 0 && !TextUtils.equals(book.bookId, SpData.getAudioBookId())) {
                            book.currentCatalogId = shelfBook.latestChapterId;
                        }

                        //电台id
                        book.publisher = shelfBook.publisher;

                        // The chapter list is refetched when the server version is higher, when
                        // the member value differs, or when the MemberManager flag is set; prices
                        // are updated only when the version grew. For example, local 3 and server
                        // 5 refetch with price update, while local 5 and server 5 with a changed
                        // member value refetch without it. The value passed as oldVersion is the
                        // server's version.
                        if (book.chapterListVersion < shelfBook.chapterListVersion
                                || book.getMember() != shelfBook.getMember()
                                || MemberManager.Companion.getInstance().isFlag()) {
                            dealBookChapterList(book.bookId, shelfBook.chapterListVersion,
                                    book.chapterListVersion < shelfBook.chapterListVersion);
                            //重置状态，避免多次刷新
                            MemberManager.Companion.getInstance().setFlag(false);
                            LogUtils.i("====member: update chapter" + shelfBook.bookName);
                        }

                        // The member value is copied only after the comparison above, because that
                        // comparison needs the local value.
                        if (book.getMember() != shelfBook.getMember())
                            book.setMember(shelfBook.getMember());

                        // 存储推广信息
                        if (null != shelfBook.getPromotionInfo()) {
                            book.setPromotionInfo(shelfBook.getPromotionInfo());
                            // Promotion type 2 turns autoPay on. Other types leave autoPay as it
                            // was.
                            if (shelfBook.getPromotionInfo().getPromotionType() == 2) {
                                book.setAutoPay(true);
                            }
                        }

                        DBUtils.getBookInstance().updateBook(book);
                    }
                }

                // After the loop, the full shelf is posted to the UI and the subset from
                // findWearShelfBooks is pushed through MobileDataLayerUtils.syncShelf.
                List<Book> allBooks = DBUtils.getBookInstance().findAllShelfBooks();
                List<Book> wearBooks = DBUtils.getBookInstance().findWearShelfBooks();
                mUpdateBooksLiveData.postValue(allBooks);
                MobileDataLayerUtils.INSTANCE.syncShelf(wearBooks);

            }
        });
    }

    private void dealBookChapterList(String bookId, int oldVersion, boolean needUpdatePrice) {
        getChapterList(bookId, oldVersion, needUpdatePrice);
    }

    public void getChapterList(String bookId, int oldVersion, boolean needUpdatePrice) {
        RequestApiLib.getInstance().getChapterList(bookId, 0, 0L, new BaseObserver<ChapterListInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            protected void onNetSuccess(ChapterListInfo chapterListInfo) {
                if (chapterListInfo != null) {
                    if (!ListUtils.isEmpty(chapterListInfo.list)) {
                        // Times-card availability is updated only when the list has chapters.
                        // showLimitDiscount is stored for every non-null reply.
                        AppConst.setTimesCardAvailable(chapterListInfo.timesLimitedRemaining > 0L);
                        DBUtils.getChapterInstance().dealAllChapterUpdate(bookId, chapterListInfo.list, oldVersion, needUpdatePrice);
                    }
                    SpData.setShowLimitDiscount(chapterListInfo.showLimitDiscount);
                }
            }

            // A failed chapter fetch is ignored with no toast, so local chapters stay as they
            // were.
            @Override
            protected void onNetError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Unlocked gives "edit books" plus one mode option that switches away from the current mode:
     * list mode offers cover mode and cover mode offers list mode. Locked gives only "edit marks".
     * Every list ends with a brand-coloured cancel item, so unlocked in list mode yields edit
     * books, cover mode, cancel, and locked yields edit marks, cancel.
     */
    public List<PlayerMoreBean> getManagerList(boolean isUnlock) {
        List<PlayerMoreBean> list = new ArrayList<>();
        if (isUnlock) {
            list.add(new PlayerMoreBean(R.drawable.ic_book_edit, StringUtil.getStrWithResId(R.string.str_shelf_edit_books)));

            if (SpData.isShelfList()) {
                PlayerMoreBean moreBean = new PlayerMoreBean(R.drawable.ic_cover_mode, StringUtil.getStrWithResId(R.string.str_shelf_cover_mode));
                list.add(moreBean);
            } else {
                PlayerMoreBean moreBean = new PlayerMoreBean(R.drawable.ic_list_mode, StringUtil.getStrWithResId(R.string.str_shelf_list_mode));
                list.add(moreBean);
            }
        } else {
            list.add(new PlayerMoreBean(R.drawable.ic_book_edit, StringUtil.getStrWithResId(R.string.str_shelf_edit_marks)));
        }
        PlayerMoreBean moreBean = new PlayerMoreBean(0, StringUtil.getStrWithResId(R.string.str_cancel), R.color.color_brand);
        list.add(moreBean);
        return list;
    }

}
