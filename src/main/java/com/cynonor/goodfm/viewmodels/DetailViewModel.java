/*
 * Backs a book detail screen. loadBookDetail fetches the book from the network, publishes it
 * through bookDetail, and merges it into the local book table and chapter cache on a background
 * thread. loadChapterList and the local limited-chapter query feed the chapter LiveData. Shelf
 * state is shared: checkBookInShelf sets inShelf from the local record, and addBookToShelf and
 * removeBookFromShelf read inShelf and need bookDetail to hold a loaded book first. addBookToShelf
 * also relies on chapterList being filled beforehand, because saveChaptersToDb writes that list
 * when the book is new locally. Like results, feedback and the play/resume label report back
 * through their own LiveData or view callbacks.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.engage.GoodFMPublishClustersHelper;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.BookDetailInfo;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.CommentEditModel;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.model.CommentsInfo;
import com.cynonor.goodfm.model.HideUserCommentModel;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.detail.BookDetailTopView;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();

    // Whether the book is in the user's shelf
    public MutableLiveData<Boolean> inShelf = new MutableLiveData<>();

    // LiveData for the loaded book
    public MutableLiveData<BookDetailInfo> bookDetail = new MutableLiveData<>();

    // LiveData for chapter list
    public MutableLiveData<List<Chapter>> chapterList = new MutableLiveData<>();

    // LiveData for limited chapters
    public MutableLiveData<List<Chapter>> limitedChapters = new MutableLiveData<>();

    public MutableLiveData<List<Chapter>> cachedChapters = new MutableLiveData<>();

    public MutableLiveData<Integer> chapterIndex = new MutableLiveData<>();

    public MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();

    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    public MutableLiveData<Chapter> lastReadChapter = new MutableLiveData<>();

    public MutableLiveData<Boolean> isChapterLoaded = new MutableLiveData<>();

    public MutableLiveData<String> speedText = new MutableLiveData<>();

    public MutableLiveData<Boolean> isBookRead = new MutableLiveData<>();

    public MutableLiveData<Boolean> commentPosted = new MutableLiveData<>();

    /**
     * Comment list data
     */
    public MutableLiveData<CommentsInfo> commentsInfo = new MutableLiveData<>();
    public int commentPage = 1;

    /**
     * Set by likeComment only when its type is 1; true means the request succeeded, false means
     * either error callback fired.
     */
    public MutableLiveData<Boolean> likeSucceeded = new MutableLiveData<>();
    /**
     * Counterpart of likeSucceeded for every type other than 1, set by the same likeComment
     * method.
     */
    public MutableLiveData<Boolean> dislikeSucceeded = new MutableLiveData<>();
    /**
     * Holds the tagId of the comment whose like or dislike result was just reported. likeComment
     * sets it before the success flag, so an observer of the flag can read the matching id.
     */
    public MutableLiveData<String> lastCommentId = new MutableLiveData<>();

    public MutableLiveData<List<CommentItemBean>> commentItems = new MutableLiveData<>();

    public MutableLiveData<CommentEditModel> commentEdit = new MutableLiveData<>();

    public MutableLiveData<Boolean> isCommentLoaded = new MutableLiveData<>();

    public MutableLiveData<Boolean> isSendingComment = new MutableLiveData<>();
    public MutableLiveData<Integer> commentCountValue = new MutableLiveData<>();
    public MutableLiveData<Boolean> removeDialogShowing = new MutableLiveData<>();
    public MutableLiveData<Boolean> gradeDialogShowing = new MutableLiveData<>();


    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads chapters from the local database on the caller's thread. A chapterId of 0 or less
     * loads every chapter of the book; a positive id uses findOtherChapters. A null or empty
     * result is sent as a NullPointerException error rather than an empty success, so subscribers
     * only ever receive a non-empty list.
     */
    private static void queryChapterList(long chapterId, String bookId, SingleEmitter emitter) throws Exception {
        List<Chapter> originList = null;
        if (chapterId <= 0) {
            originList = DBUtils.getChapterInstance().findAllByBookId(bookId);
        } else {
            originList = DBUtils.getChapterInstance().findOtherChapters(bookId, chapterId);
        }
        if (ListUtils.isEmpty(originList)) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(originList);
        }
    }

    /**
     * Saves the detail response's chapters through BookLoader; it does nothing for a null detail
     * or an empty bookId. When the list is non-empty, the whole list is saved. When the list is
     * empty, only getFirstChapter is saved if present. It is called from a background thread in
     * loadBookDetail.
     */
    public final void cacheChapters(String bookId, BookDetailInfo bookDetailInfo) {
        if (bookDetailInfo == null || TextUtils.isEmpty(bookId)) {
            return;
        }
        Chapter firstChapter = bookDetailInfo.getFirstChapter();
        if (ListUtils.isNotEmpty(bookDetailInfo.getList())) {
            Chapter chapter = bookDetailInfo.getList().get(0);

            // If the list's first entry is the same chapter as getFirstChapter but lacks
            // subtitles, it borrows them. For example, firstChapter id 5 with subtitles "a" and
            // list[0] id 5 with none gives list[0] subtitles "a" before saving. Different ids
            // leave both untouched.
            if (firstChapter != null && chapter != null && firstChapter.getId().equals(chapter.getId())){
                if (!TextUtils.isEmpty(firstChapter.getSubtitles()) && TextUtils.isEmpty(chapter.getSubtitles())) {
                    chapter.setSubtitles(firstChapter.getSubtitles());
                }
            }

            BookLoader.getInstance().saveChapters(bookDetailInfo.getList(), null, bookId, false);
        } else if (firstChapter != null) {
            List<Chapter> chapters = new ArrayList<>();
            chapters.add(firstChapter);
            BookLoader.getInstance().saveChapters(chapters, null, bookId, false);
        }

    }

    /**
     * Requests chapters after chapter id for the book and, on a non-empty reply, publishes them to
     * chapterList and saves them through BookLoader. A null or empty reply and network errors are
     * ignored, so chapterList keeps its previous value. fetchLatestChapters calls it with limit 0
     * and the last stored chapter id; loadBookDetail calls it with 0, 0 when the member value
     * changes.
     */
    public void loadChapterList(String bookId, int limit, long id) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        RequestApiLib.getInstance().getChapterList(bookId, limit, id, new BaseObserver<ChapterListInfo>() {
            @Override
            public void onNetSuccess(ChapterListInfo data) {
                if (data == null || ListUtils.isEmpty(data.list)) {
                    return;
                }
                // A times card counts as available only when some remaining count is left. For
                // example, 3 gives true and 0 gives false.
                AppConst.setTimesCardAvailable(data.timesLimitedRemaining > 0);
                // Notify chapter list livedata
                chapterList.setValue(data.list);


                BookLoader.getInstance().saveChapters(data.list, null, bookId, false);
                // The discount flag is saved only on a non-empty reply, because the empty case
                // returned above.
                SpData.setShowLimitDiscount(data.showLimitDiscount);
            }

            @Override
            public void onNetError(int code, String msg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }


    /**
     * Marks the loaded book as shelved both on the server and in the local table. inShelf is set
     * to true at once, without waiting for either result. It returns early when inShelf is already
     * true or when bookDetail is empty; a missing book shows a failure toast.
     */
    public void addBookToShelf() {
        // Already in shelf, do nothing
        if (inShelf != null && inShelf.getValue() != null && inShelf.getValue()) {
            return;
        }
        if (bookDetail == null) {
            return;
        }
        BookDetailInfo detail = bookDetail.getValue();
        if (detail == null || detail.book == null) {
            ToastAlone.showFailure(R.string.str_fail);
            return;
        }

        RequestApiLib.getInstance().addToShelf(detail.book.bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded data) {
                ToastAlone.showShort(R.string.str_success);
            }

            @Override
            public void onNetError(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastAlone.showShort(msg);
                } else {
                    ToastAlone.showFailure(R.string.str_fail);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });


        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread because it queries and writes the database. The flag
                // values isAddBook 1 and bookMark "normal" are exactly what checkBookInShelf tests
                // to report true.
                Book book = DBUtils.getBookInstance().findBookInfo(detail.book.bookId);
                // A book not yet stored locally is inserted from the detail response, and its
                // chapters are written from chapterList. An existing record only gets the shelf
                // flags and the fresh chapterCount; no chapters are saved in that branch.
                if (book == null) {
                    detail.book.isAddBook = 1;
                    detail.book.initStatus = 2;
                    detail.book.bookMark = "normal";
                    // Save book info
                    DBUtils.getBookInstance().insertBook(detail.book);
                    saveChaptersToDb();
                } else {
                    book.isAddBook = 1;
                    book.initStatus = 2;
                    book.bookMark = "normal";
                    book.chapterCount = detail.book.chapterCount;
                    DBUtils.getBookInstance().updateBook(book);
                }

                AdjustLog.logAddShelf();
                AdjustLog.logAddToWishlistEvent(detail.book.getBookName(), detail.book.getBookId());
                NRLog.getInstance().logAddShelf(detail.book.getBookId(), detail.book.getBookName(), "BOOKDETAIL_BTN_CLICK");
                GoodFMPublishClustersHelper.Companion.getInstance().updateContinuationCluster("addBook");
            }
        });
        // postValue is used so the value can be set from any thread. It runs before the background
        // block finishes, so the UI updates even if the local write later fails.
        inShelf.postValue(true);
    }

    /**
     * Shelves a book from a chapter's bookId. The server call's outcome is ignored. Only when the
     * local addBookShelf call returns true are the shelf-change event 10006 posted and the add
     * logs written with the given channel. It never changes inShelf.
     */
    public void addChapterBookToShelf(Chapter chapter, final String channel) {
        if (chapter == null) {
            return;
        }

        RequestApiLib.getInstance().addToShelf(chapter.bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded data) {

            }

            @Override
            public void onNetError(int code, String msg) {

            }
        });

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                if (DBUtils.getBookInstance().addBookShelf(chapter.bookId)) {
                    // Notify shelf change
                    RxBus.getDefault().post(new BusEvent(10006));

                    // Add book log (adjust)
                    AdjustLog.logAddShelf();
                    AdjustLog.logAddToWishlistEvent(chapter.bookName, chapter.bookId);

                    // Add book log
                    NRLog.getInstance().logAddShelf(chapter.bookId, chapter.bookName, channel);
                }
            }
        });
    }

    /**
     * Writes the current chapterList to the database on the caller's thread. It does nothing when
     * the list is null or empty, for example when loadChapterList has not yet delivered.
     */
    public final void saveChaptersToDb() {
        if (chapterList.getValue() == null || chapterList.getValue().size() <= 0) {
            return;
        }
        ChapterManager.getInstance().insertChapters(chapterList.getValue());
    }

    /**
     * Moves fetchLatestChapters off the caller's thread, because it starts with a database lookup.
     */
    public void loadLastChapterAsync(String bookId) {
        NRSchedulers.child(() -> fetchLatestChapters(bookId));
    }


    /**
     * Check if the book is in shelf
     */
    public void checkBookInShelf(String bookId) {
        // A non-null book counts as shelved only when isAddBook is 1 and bookMark is "normal". A
        // null book leaves inShelf unchanged. Any error is treated as "not on shelf".
        BookManager.getInstance().getBookWithNull(bookId, new SingleObserver<Book>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                rxManager.add(d);
            }

            @Override
            public void onSuccess(@NonNull Book book) {
                if (book != null) {
                    if (1 == book.isAddBook && "normal".equals(book.bookMark)) {
                        inShelf.setValue(true);
                    } else {
                        inShelf.setValue(false);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                inShelf.setValue(false);
            }
        });


    }

    /**
     * Local chapter lookup by limit number
     *
     * @param bookId
     * @param chapterId
     * @param isNext
     */
    public void loadChaptersLimitNum(final String bookId, final long chapterId, final boolean isNext, final int limit) {
        // Queries the local database on an io thread and posts the result to limitedChapters on
        // the main thread. Only a positive chapterId with isNext false takes the previous-chapters
        // path. For example, chapterId 0 with isNext false still loads next chapters. Errors are
        // ignored, and limitedChapters keeps its old value.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        Single.create((SingleOnSubscribe<List<Chapter>>) emitter -> {
            List<Chapter> chapters;
            if (chapterId > 0 && !isNext) {

                // Previous chapter
                chapters = DBUtils.getChapterInstance().findPrevChaptersLimitNum(bookId, chapterId, limit);
            } else {

                // Next chapter
                chapters = DBUtils.getChapterInstance().findNextChaptersLimitNum(bookId, chapterId, limit);
            }
            emitter.onSuccess(chapters);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<List<Chapter>>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxManager.add(d);
            }

            @Override
            public void onSuccess(List<Chapter> value) {
                limitedChapters.setValue(value);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends the request through hideComment and maps its result onto two flags: type 1 reports
     * through likeSucceeded, and any other type through dislikeSucceeded. tagId, not reviewId, is
     * what lastCommentId receives. Both onError and onNetError report false, so every failure path
     * updates the flags.
     */
    public void likeComment(int type, String reviewId, String tagId) {
        RequestApiLib.getInstance().hideComment(type, reviewId, tagId, new BaseObserver<HideUserCommentModel>() {
            @Override
            public void onNetSuccess(HideUserCommentModel responseBody) {
                if (type == 1) {
                    lastCommentId.setValue(tagId);
                    likeSucceeded.setValue(true);
                } else {
                    lastCommentId.setValue(tagId);
                    dislikeSucceeded.setValue(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (type == 1) {
                    lastCommentId.setValue(tagId);
                    likeSucceeded.setValue(false);
                } else {
                    lastCommentId.setValue(tagId);
                    dislikeSucceeded.setValue(false);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                if (type == 1) {
                    lastCommentId.setValue(tagId);
                    likeSucceeded.setValue(false);
                } else {
                    lastCommentId.setValue(tagId);
                    dislikeSucceeded.setValue(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Finds the last locally stored chapter and asks the server for chapters after it, or passes
     * -1 when none is stored. For example, a last chapter with id 120 leads to
     * loadChapterList(bookId, 0, 120). The database lookup runs on the calling thread.
     */
    public final void fetchLatestChapters(String bookId) {
        Chapter latest = ChapterManager.getInstance().findLastChapter(bookId);
        long lastChapterId = (latest == null) ? -1 : latest.getId();
        loadChapterList(bookId, 0, lastChapterId);
    }




    // Load a book
    public void loadBookDetail(String bookId, int bookType) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        // The shelf book ids from the local table are sent with the detail request. Reading them
        // here happens on the caller's thread, before the request starts.
        List<String> list = DBUtils.getBookInstance().findShelfBookIdLimit20();
        RequestApiLib.getInstance().getBookDetail(bookId, list, bookType, new BaseObserver<BookDetailInfo>() {
            @Override
            public void onNetSuccess(BookDetailInfo data) {
                if (data != null) {
                    // The discount flag is stored even when the reply has no book, so it is
                    // updated before the empty check below.
                    SpData.setShowLimitDiscount(data.showLimitDiscount);
                }
                if (data == null || data.book == null) {
                    setEmptyState(true);
                    return;
                }

                setEmptyState(false);
                bookDetail.setValue(data);
                // Merges server fields into the locally stored book, if one exists. The network
                // data is published first, so the screen does not wait for the local lookup.
                BookManager.getInstance().getBookWithNull(data.book.bookId, new SingleObserver<Book>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Book book) {
                        if (book != null) {
                            book.chapterCount = data.book.chapterCount;
                            book.setPromotionInfo(data.book.getPromotionInfo());
                            // A promotion of type 2 switches the stored book to auto-pay. Other
                            // types, or no promotion, leave autoPay as it was.
                            if (data.book.getPromotionInfo() != null && book.getPromotionInfo().getPromotionType() == 2) {
                                book.setAutoPay(true);
                            }

                            // When the member value stored locally differs from the server's, it
                            // is replaced and the chapter list is fetched again from id 0, so the
                            // chapter data saved by loadChapterList is refreshed.
                            if (book.getMember() != data.book.getMember()) {
                                book.setMember(data.book.getMember());
                                loadChapterList(book.getBookId(), 0, 0);
                            }

                            // writeStatus is overwritten only by a non-empty server value. The
                            // count, display and unit fields below are always overwritten, even
                            // with empty values.
                            if (!TextUtils.isEmpty(data.book.writeStatus)) {
                                book.writeStatus = data.book.writeStatus;
                            }
                            book.commentCount = data.book.commentCount;
                            book.setCommentCountDisplay(data.book.getCommentCountDisplay());
                            book.setShareCountDisplay(data.book.getShareCountDisplay());
                            book.setUnit(data.book.getUnit());

                            // Save book and chapter data locally
                            NRSchedulers.child(() -> saveExistingBook(book, bookId, data));
                        }
                    }

                    private void saveExistingBook(Book book, String bookId, BookDetailInfo data) {
                        // Update book info in local DB
                        DBUtils.getBookInstance().updateBook(book);

                        // Cache chapter data
                        cacheChapters(bookId, data);
                    }

                    // A failed local lookup is treated as "book not stored", so the detail's book
                    // is inserted as a new record on a background thread.
                    @Override
                    public void onError(Throwable e) {
                        NRSchedulers.child(() -> saveNewBook(data, bookId));
                    }

                    private void saveNewBook(BookDetailInfo data, String bookId) {
                        // Insert book info into local DB
                        DBUtils.getBookInstance().insertBook(data.book);

                        // Cache chapter data
                        cacheChapters(bookId, data);
                    }
                });
            }

            @Override
            public void onNetError(int code, String msg) {
                // Every network error shows the empty state. Only a push-expired code also shows a
                // toast and, 300 ms later on the main thread, closes the current fragment.
                setEmptyState(true);
                if (ErrorUtils.isPushExpiredWhenClicked(code)) {
                    ToastAlone.showShort(R.string.str_push_click_book_expired_toast);
                    NRSchedulers.mainDelay(() -> onBookExpired(), 300);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }


    /**
     * Closes the current fragment and posts bus event 10004 so listeners learn the book has
     * expired.
     */
    private static void onBookExpired() {
        FragmentHelper.Companion.getInstance().finishCurrentFragment();
        // Notify listeners that the book has expired
        RxBus.getDefault().post(new BusEvent(10004));
    }

    //Remove shelf
    public void removeBookFromShelf() {
        // It stops only when inShelf is explicitly false. A null value, such as before
        // checkBookInShelf has answered, lets removal proceed as long as a book detail is loaded.
        if (inShelf != null && inShelf.getValue() != null && !inShelf.getValue()) {
            return;
        }

        if (bookDetail == null || bookDetail.getValue() == null) {
            return;
        }
        BookDetailInfo detail = bookDetail.getValue();
        // Clears the shelf flags on the local record in the background, leaving bookMark as it
        // was. The change event 10006 is posted only when a local record exists.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getBookInstance().findBookInfo(detail.book.bookId);
                if (book != null) {
                    book.isAddBook = 0;
                    book.initStatus = 0;
                    // Update database
                    DBUtils.getBookInstance().updateBook(book);

                    // Notify shelf change
                    RxBus.getDefault().post(new BusEvent(10006));
                    GoodFMPublishClustersHelper.Companion.getInstance().updateContinuationCluster("removeBook");
                }
            }
        });
        // Set before the background write and the server sync finish, so the UI flips immediately.
        inShelf.postValue(false);

        List<String> bookIds = new ArrayList<>();
        bookIds.add(detail.book.bookId);

        // Sends the removed book id as the first list and an empty second list. Only failures
        // surface, as an error toast.
        RequestApiLib.getInstance().syncRecommendBooks(bookIds, new ArrayList<>(), new BaseObserver<Object>() {
            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onNetSuccess(Object responseBody) {
            }
        });
    }

    /**
     * Sends a chapter feedback request through getChapterReferral. On success commentPosted
     * becomes true; on failure an error toast is shown and commentPosted is left as it was.
     */
    public void sendFeedback(String bookId, long chapterId, int type) {
        RequestApiLib.getInstance().getChapterReferral(bookId, chapterId, type, new BaseObserver<Object>() {
            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onNetSuccess(Object responseBody) {
                commentPosted.postValue(true);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Update the play/resume text of the top view
     */
    public void updateReadButton(BookDetailTopView view, String bookId) {
        // Sets the top view's button text from the stored book: hasRead equal to 1 gives the
        // resume text, and any other value, such as 0, gives the play text. A lookup error also
        // falls back to play. It returns without touching the view when the view is null or bookId
        // is empty.
        if (view == null || TextUtils.isEmpty(bookId)) {
            return;
        }
        DBUtils.getBookInstance().getBook(bookId, new BookObserver() {
            @Override
            public void error(int code, String msg) {
                view.setHasRead(StringUtil.getStrWithResId(R.string.str_book_details_play));
            }

            @Override
            public void success(Book book) {
                if (book.hasRead != 1) {
                    view.setHasRead(StringUtil.getStrWithResId(R.string.str_book_details_play));
                } else {
                    view.setHasRead(StringUtil.getStrWithResId(R.string.str_detail_resume));
                }
            }
        });
    }


}
