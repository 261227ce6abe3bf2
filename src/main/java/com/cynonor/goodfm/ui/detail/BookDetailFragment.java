/*
 * Shows one book's detail page: its chapter list, detail tabs, comments, library button and play
 * actions. initData either reuses detail already held in DetailViewModel or, for a fresh load,
 * counts locally stored chapters on a background thread and asks the view model to load the book.
 * Each result comes back through the LiveData observers set in initViewLayout; onBookDetailLoaded
 * sets book, checks the player, works out wait info and hands everything to bindDetailInfo, which
 * fills the top view and pager pages. Play, resume and unlock actions look up the chapter from the
 * local database on an io thread through Single, then open the player or unlock on the main
 * thread. Their disposables go into rxObManager, which is cleared in onDestroy. The selected tab
 * and whether either dialog was showing are written to the view model in onSaveInstanceState and
 * read back by initData after recreation.
 */
package com.cynonor.goodfm.ui.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.http.common.RxObManager;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.bookDetails.BookDetailAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.FragmentBookDetailBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.helper.NotificationPermHelper;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.BookDetailInfo;
import com.cynonor.goodfm.model.BookInLibraryState;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.model.CommentsInfo;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.utils.share.ShareUtils;
import com.cynonor.goodfm.view.detail.BookDetailTopView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.DetailViewModel;
import com.cynonor.goodfm.ui.dialog.ReportDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BookDetailFragment extends BaseFragment<FragmentBookDetailBinding, DetailViewModel> {

    /**
     * Stays null until detail arrives or cached detail is reused; most actions below return early
     * while it is null.
     */
    public Book book;
    public String bookId;
    /**
     * Set before the asynchronous lookup in trackBookDetailView starts, so the detail-view event
     * is sent at most once per fragment instance.
     */
    public boolean viewTracked = false;
    /**
     * Read from the "needGH" argument; when true, checkPlayingBook writes the reader-from info
     * into the stored book.
     */
    public boolean needGh = false;
    public BookDetailAdapter bookDetailAdapter;

    /**
     * Set by onAddToLibrary so that the next inShelf value of true adds one to
     * book.joinShelfCount, and then cleared.
     */
    public boolean addingToLibrary = false;
    /**
     * Passed to viewModel.loadBookDetail; loadChapterCount sets it to 1 or 0 before each load.
     */
    public int hasEnoughChapters = 1;
    public CenterCommonDialog removeLibraryDialog;
    /**
     * Index of the tab chosen in the top view. Across recreation it is carried in
     * viewModel.commentCountValue.
     */
    public int selectedTab;
    public ReportDialog reportDialog;
    /**
     * True while the player's current source equals this book's id; decides whether loading state
     * is mirrored and whether resume opens the player directly.
     */
    public boolean playingThisBook = false;
    /**
     * waitModel, waitTime, waitExpired, waitHoursText and lastAbleWaitChapterId are filled by
     * updateWaitInfo and passed to the chapter list in bindDetailInfo.
     */
    public int waitModel = 0;
    public int waitTime;
    public int waitExpired;
    public String waitHoursText = "";
    public long lastAbleWaitChapterId = 0L;
    /**
     * Chapter cached for the play actions; syncPlayingState clears it so the next play looks it up
     * again.
     */
    public Chapter currentChapter;
    public boolean firstLoad = true;
    public boolean refreshComments = true;
    public String commentSort = "";
    public float commentRating = 5.0f;
    public boolean pendingRefresh = true;
    /**
     * Copied from book.gradePop on every detail arrival; while true, guarded actions wait for the
     * grade dialog to be confirmed.
     */
    public boolean gradePopPending = false;
    public CenterCommonDialog gradeLimitDialog;
    /**
     * True only when initData reused cached detail. loadChapterCount sets it back to false before
     * each network load.
     */
    public boolean dataLoaded = false;
    /**
     * True from the moment the pager is dragged until it settles to idle; used to tell swipes from
     * programmatic page changes in tracking.
     */
    public boolean userScrolling = false;
    /**
     * readerFromJson holds the snapshot of GHUtils.lastGhInfo taken on the first onResume;
     * hasSavedReaderFrom marks that the snapshot exists.
     */
    public JSONObject readerFromJson;
    public boolean hasSavedReaderFrom;
    /**
     * Collects the disposables of the database lookups started here; onDestroy clears it.
     */
    public RxObManager rxObManager = new RxObManager();


    /**
     * Called at the end of initData. On a fresh load, book is still null at that point, so the
     * view-content event carries an empty book name and only the id.
     */
    private void logBookViewContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);

        // The global reader-from info is added to the event only when present.
        if (GHUtils.lastGhInfo != null) {
            map = GHUtils.addReaderFrom(map, GHUtils.lastGhInfo.toString());
        }

        NRLog.getInstance().logFragmentView(this, map, null);

        AdjustLog.logViewContentEvent(book != null ? book.bookName : "", bookId);
    }

    @Override
    public boolean isTrackEnabled() {
        return true;
    }

    /**
     * Sends the event once. writeStatus "Completed" is reported as "completed"; any other value,
     * null included, becomes "ongoing". The boolean reports whether the local book lookup
     * succeeded (true) or failed (false).
     */
    public final void trackBookDetailView(final String bid, final String bookName, String writeStatus) {
        if (viewTracked) {
            return;
        }
        final String finalStatus = TextUtils.equals("Completed", writeStatus) ? "completed" : "ongoing";
        viewTracked = true;
        BookManager.getInstance().getBookWithNull(bid, new SingleObserver<Book>() {
            @Override
            public void onSubscribe(Disposable d) {
                // no-op
            }

            @Override
            public void onSuccess(Book book) {
                SensorLog.getInstance().viewBookDetail(bid, bookName, true, finalStatus);
            }

            @Override
            public void onError(Throwable e) {
                SensorLog.getInstance().viewBookDetail(bid, bookName, false, finalStatus);
            }
        });
    }

    @Override
    public int getVariableId() {
        return BR.detailViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_detail;
    }

    @Override
    public void loadData() {
    }


    /**
     * Observer of appPlayerViewModel.refreshing: the player's loading flag reaches this page only
     * while this book is the one playing.
     */
    private void postPlayingState(boolean isLoading) {
        if (playingThisBook) {
            viewModel.loadingFlag.setValue(isLoading);
        }
    }

    /**
     * Refresh whether current book is playing when chapter switch
     */
    public final void onChapterChanged(Chapter chapter) {
        // Called for each chapter the player switches to.
        syncPlayingState();
    }

    /**
     * Traced by case. Not marked playing and the source now equals this book: marked playing, and
     * currentChapter is kept. Every other case goes to the else branch: a marked book whose source
     * changed is unmarked, and currentChapter is cleared. A chapter change while this book stays
     * the source therefore also clears the cache, and the next play re-reads the chapter from the
     * database. With book null, only the cache is cleared.
     */
    public final void syncPlayingState() {
        if (!playingThisBook && book != null && TextUtils.equals(PlayerManager.getInstance().getCurrentSource(), book.bookId)) {
            playingThisBook = true;
        } else {
            if (playingThisBook && book != null && !TextUtils.equals(PlayerManager.getInstance().getCurrentSource(), book.bookId)) {
                playingThisBook = false;
            }
            currentChapter = null;
        }
    }

    /**
     * Runs on every onResume. The first call captures the global reader-from info. Each call then
     * writes that snapshot back to the global, so a value set by another screen meanwhile is
     * replaced while this page is showing.
     */
    public void restoreReaderFrom() {
        if (!hasSavedReaderFrom) {
            hasSavedReaderFrom = true;
            readerFromJson = GHUtils.lastGhInfo;
        }
        GHUtils.lastGhInfo = readerFromJson;
    }

    /**
     * Runs the database work on a child thread. A book with no stored record is inserted with the
     * info; an existing record only has readerFrom updated. Null global info is stored as an empty
     * string.
     */
    public void saveReaderFrom() {
        if (book == null) {
            return;
        }
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                String ghInfo = GHUtils.lastGhInfo != null
                        ? GHUtils.lastGhInfo.toString() : "";
                Book dbBook = DBUtils.getBookInstance().findBookInfo(bookId);
                if (dbBook == null) {
                    book.readerFrom = ghInfo;
                    DBUtils.getBookInstance().insertBook(book);
                } else {
                    dbBook.readerFrom = ghInfo;
                    DBUtils.getBookInstance().updateBook(dbBook);
                }
            }
        });
    }


    public final void checkPlayingBook() {
        // The single = assigns playingThisBook on every call, to true or to false. The player's
        // playing state goes to loadingFlag only when this book is the player's current source. book must not
        // be null here; onBookDetailLoaded sets it just before calling.
        if (playingThisBook = TextUtils.equals(book.bookId, PlayerManager.getInstance().getCurrentSource())) {
            viewModel.loadingFlag.setValue(PlayerManager.getInstance().isPlaying());
        }
        // Persisting reader-from happens on every detail emission, not just the first, whenever
        // the page was opened with needGH.
        if (needGh) {
            saveReaderFrom();
        }
    }

    /**
     * waitModel and lastAbleWaitChapterId are always overwritten. The other wait fields change
     * only when waitModel is above 0, so a model of 0 leaves the earlier waitTime and waitExpired
     * in place. waitHoursText is set only for model 1.
     */
    public final void updateWaitInfo(BookDetailInfo detailInfo) {
        waitModel = detailInfo.getWaitModel();
        lastAbleWaitChapterId = detailInfo.getLastAbleWaitChapterId();
        if (detailInfo.getWaitModel() > 0) {
            if (detailInfo.getWaitModel() == 1) {
                waitHoursText = TimeUtils.getWaitHours(detailInfo.getWaitTime()) + "";
            }
            waitTime = detailInfo.getWaitTime();
            // Expired means a positive timestamp already in the past. A timestamp of 0, or one in
            // the future, gives 0.
            if (detailInfo.getWaitExpireTimestamp() > 0 && detailInfo.getWaitExpireTimestamp() < System.currentTimeMillis()) {
                waitExpired = 1;
            } else {
                waitExpired = 0;
            }
        }
    }

    /**
     * Runs onContinue at once when this book is playing, no grade popup is pending, or the book
     * has no grade. Otherwise it builds the grade dialog, and onContinue runs only on confirm.
     * Cancel does nothing, and when the activity is gone the action is dropped. gradeLimitDialog
     * is kept so onSaveInstanceState can see whether it is showing.
     */
    public void runAfterGradeCheck(Runnable onContinue) {
        if (book == null) return;
        if (playingThisBook || !gradePopPending || TextUtils.isEmpty(book.grade)) {
            if (onContinue != null) onContinue.run();
            return;
        }
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            // The grade text without its "PLUS" suffix fills both button labels; "XPLUS" becomes
            // "X".
            String maxLevel = book.grade.replace("PLUS", "");
            gradeLimitDialog = new CenterCommonDialog(getActivity(), "library remove");
            gradeLimitDialog.setHorizontalStyle(false);
            gradeLimitDialog.showContent(StringUtil.getStrWithResId(R.string.str_tips),
                    StringUtil.getStrWithResId(R.string.str_dialog_desc_grade_limit),
                    String.format(StringUtil.getStrWithResId(getContext(), R.string.str_dialog_desc_grade_limit_over), maxLevel),
                    String.format(StringUtil.getStrWithResId(getContext(), R.string.str_dialog_desc_grade_limit_under), maxLevel));
            gradeLimitDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
                @Override
                public void onConfirm() {
                    if (book != null) {
                        // Confirming clears both the page flag and the book's own flag, so later
                        // guarded actions on the same book skip the dialog.
                        gradePopPending = false;
                        book.gradePop = false;
                    }
                    if (onContinue != null) onContinue.run();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * Observer of viewModel.bookDetail. A null result, or one without a book, changes nothing.
     */
    public final void onBookDetailLoaded(BookDetailInfo detailInfo) {
        closeActivity();
        if (detailInfo != null && detailInfo.book != null) {
            // Only the first arrival, with book still null, triggers tracking; reloads and
            // restored data do not.
            if (book == null) {
                trackBookDetailView(bookId, detailInfo.book.getBookName(),
                        detailInfo.book.getWriteStatus());
            }
            book = detailInfo.book;
            gradePopPending = book.gradePop;
            checkPlayingBook();
            // When cached data was reused and a comment is being sent (bus types 10025/10026), the
            // introduction is expanded before rebinding.
            if (dataLoaded && viewModel.isSendingComment != null
                    && viewModel.isSendingComment.getValue() != null && viewModel.isSendingComment.getValue()) {
                binding.topview.expandIntroduction();
            }
            binding.topview.bindBookDetail(detailInfo);
            binding.topview.setInLibrary(Boolean.TRUE.equals(viewModel.inShelf.getValue()));
            // 处理等待模式和折扣活动状态
            if ((detailInfo.book == null || detailInfo.book.getPromotionInfo() == null
                    || detailInfo.book.getPromotionInfo().getPromotionType() != 2
                    || System.currentTimeMillis() >= detailInfo.book.getPromotionInfo().getEndTime())) {
                // Wait info is skipped only when the book has a promotion of type 2 whose end time
                // has not passed. In that case the wait fields keep their earlier values.
                updateWaitInfo(detailInfo);
            }
            bindDetailInfo(detailInfo);
        }

    }

    /**
     * Observer of viewModel.commentsInfo. On a fresh load, the records are appended to the
     * existing list, after clearing it first when refreshComments is set. With no list yet, the
     * records become the value. Appending changes the list in place without setValue, so
     * commentItems observers are not notified by that path.
     */
    public final void onCommentsLoaded(CommentsInfo commentsInfo) {
        if (!dataLoaded) {
            if (refreshComments) {
                if (viewModel.commentItems != null && viewModel.commentItems.getValue() != null) {
                    viewModel.commentItems.getValue().clear();
                }
            }
            if (viewModel.commentItems != null && viewModel.commentItems.getValue() != null) {
                viewModel.commentItems.getValue().addAll(commentsInfo.getRecords());
            } else {
                viewModel.commentItems.setValue(commentsInfo.getRecords());
            }
        }
        // When cached data was reused, the incoming records are not merged; only refreshComments
        // is re-armed.
        if (dataLoaded) {
            refreshComments = true;
            if (viewModel.commentItems != null) {
                List<CommentItemBean> items = viewModel.commentItems.getValue();
            }
        }
    }

    public final void onCommentsRefreshed(Boolean flag) {
    }

    /**
     * Emits the chapter found by findCurrentChapter
     *
     * @param emitter
     * @throws Exception
     */
    public final void fetchCurrentChapter(SingleEmitter<Chapter> emitter) throws Exception {
        Chapter chapter = findCurrentChapter();
        emitter.onSuccess(chapter);
    }

    /**
     * Emits the chapter found by findCurrentChapter, or an error when there is none
     */
    public final void fetchFirstChapterOrError(SingleEmitter<Chapter> emitter) throws Exception {
        Chapter chapter = findCurrentChapter();
        if (chapter == null) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(chapter);
        }
    }

    /**
     * Query database for current chapter: try current on record first, then fall back to first chapter
     */
    private Chapter findCurrentChapter() {
        if (book == null) return null;
        com.cynonor.goodfm.db.entity.Book currentBook = BookManager.getInstance().findBookInfo(book.bookId);
        // A book with no local record gives null, even when detail data is loaded. Callers then
        // end in their empty onError.
        if (currentBook == null) return null;
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(currentBook.bookId, currentBook.currentCatalogId);
        if (chapter == null) {
            chapter = ChapterManager.getInstance().findFirstChapter(currentBook.bookId);
        }
        return chapter;
    }

    /**
     * Same lookup as fetchCurrentChapter; used by openPlayerPage.
     */
    public final void fetchChapterForPlayer(SingleEmitter<Chapter> emitter) throws Exception {
        emitter.onSuccess(findCurrentChapter());
    }

    /**
     * Uses the cached chapter when present. Otherwise it reads it from the database and caches it
     * before opening the player, provided the activity still exists.
     */
    public void playFromCurrentChapter() {
        if (currentChapter != null) {
            AppConst.playerOpenFrom = "bookDetail";
            PlayerLoad.openPlayer((BaseActivity) getActivity(), bookId, currentChapter.id, false);
        } else {
            // subscribeOn applies to the create step wherever it sits in the chain, so the
            // database read runs on io, while observeOn delivers the result on the main thread.
            Single.<Chapter>create(emitter -> fetchCurrentChapter(emitter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Chapter>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            rxObManager.add(d);
                        }

                        @Override
                        public void onSuccess(Chapter chapter) {
                            if (CheckUtils.activityIsDestroy(getActivity())) return;
                            currentChapter = chapter;
                            if (currentChapter == null)
                                return;
                            AppConst.playerOpenFrom = "bookDetail";
                            PlayerLoad.openPlayer((BaseActivity) getActivity(), bookId, currentChapter.id, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });

        }
    }

    /**
     * Unlock and play the chapter indicated by current read position
     */
    public void unlockAndPlayChapter() {
        Single.<Chapter>create(emitter -> fetchFirstChapterOrError(emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Chapter>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxObManager.add(d);
                    }

                    @Override
                    public void onSuccess(Chapter chapter) {
                        if (CheckUtils.activityIsDestroy(getActivity())) return;
                        currentChapter = chapter;
                        if (currentChapter == null)
                            return;
                        if (!PlayerHelper.Companion.isChapterUnlocked(book, currentChapter)) {
                            // The stored book is loaded again only to pick the unlock origin:
                            // openReaderStatus equal to 2 gives "reader", any other value
                            // "listen".
                            DBUtils.getBookInstance().getBook(book.bookId, new BookObserver() {
                                @Override
                                public void success(Book result) {
                                    String from = result.getOpenReaderStatus() == 2 ? "reader" : "listen";
                                    playingThisBook = true;
                                    if (bookDetailAdapter != null && bookDetailAdapter.getChapterListFragment() != null) {
                                        bookDetailAdapter.getChapterListFragment().setPlayingThisBook(true);
                                    }
                                    AppConst.unlockFrom = "SourcePlayerSwitch";
                                    PlayerLoad.unlockChapter((BaseActivity) getActivity(), currentChapter, false, false, from, 1);
                                }

                                @Override
                                public void error(int code, String message) {
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    rxObManager.add(d);
                                }
                            });
                            return;
                        }
                        playingThisBook = true;
                        if (bookDetailAdapter != null && bookDetailAdapter.getChapterListFragment() != null) {
                            bookDetailAdapter.getChapterListFragment().setPlayingThisBook(true);
                        }
                        AppConst.playerOpenFrom = "bookDetail";
                        PlayerLoad.openPlayer((BaseActivity) getActivity(), currentChapter.bookId, currentChapter.id, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Observer of the view model's error state, reporting a comment submit. Success resets the
     * sort to "" and the rating to 5, re-arms the comment refresh and pushes true to the network
     * state observed in initViewLayout.
     */
    private void onCommentSubmitResult(Boolean aBoolean) {
        closeActivity();
        if (aBoolean) {
            ToastAlone.showSuccess(R.string.str_toast_success);
            commentSort = "";
            commentRating = 5;
            refreshComments = true;
            viewModel.setNetworkState(true);
        } else {
            ToastAlone.showShort(R.string.str_fail);
        }
    }

    /**
     * Observer of likeSucceeded; null means already handled. Matching compares each comment's user
     * id with the lastCommentId value, so every comment by that user in the list is flagged hidden
     * in place.
     */
    public final void onCommentHideResult(Boolean flag) {
        if (flag == null) return;
        if (flag) {
            ToastAlone.showShort(getResources().getString(R.string.str_revised_successfully));
            String key = viewModel.lastCommentId.getValue();
            CommentsInfo tempCommentsInfo = viewModel.commentsInfo.getValue();
            List<CommentItemBean> commentList = viewModel.commentItems.getValue();
            if (commentList != null) {
                for (int i = 0; i < commentList.size(); i++) {
                    if (commentList.get(i).getUserId().equals(key)) {
                        commentList.get(i).setHide(true);
                    }
                }
            }
        } else {
            ToastAlone.showShort(getResources().getString(R.string.str_fail));
        }
        if (reportDialog != null)
            reportDialog.dismiss();
        // Resetting to null makes the guard above ignore this value when LiveData re-delivers it
        // to a new observer.
        viewModel.likeSucceeded.setValue(null);
    }

    /**
     * Mirror of onCommentHideResult. It unhides the same user's comments and resets
     * dislikeSucceeded to null for the same reason.
     */
    private void onCommentRestoreResult(Boolean flag) {
        if (flag == null) return;
        if (flag) {
            ToastAlone.showShort(getResources().getString(R.string.str_revised_successfully));
            String key = viewModel.lastCommentId.getValue();

            CommentsInfo tempCommentsInfo = viewModel.commentsInfo.getValue();

            List<CommentItemBean> commentList = viewModel.commentItems.getValue();
            if (commentList != null) {
                for (int i = 0; i < commentList.size(); i++) {
                    if (commentList.get(i).getUserId().equals(key)) {
                        commentList.get(i).setHide(false);
                    }
                }
            }

        } else {
            ToastAlone.showShort(getResources().getString(R.string.str_fail));
        }

        if (reportDialog != null)
            reportDialog.dismiss();

        viewModel.dislikeSucceeded.setValue(null);
    }

    /**
     * Show or hide the book detail background view
     *
     * @param detailBgFlag
     */
    private void updateDetailBgVisibility(Boolean detailBgFlag) {
        closeActivity();
        if (detailBgFlag) {
            binding.detailBg.setVisibility(View.VISIBLE);
        } else {
            binding.detailBg.setVisibility(View.GONE);
        }
    }

    /**
     * Show remove from library confirmation dialog
     */
    public final void showRemoveLibraryDialog() {
        if (book == null)
            return;
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            removeLibraryDialog = new CenterCommonDialog(getActivity(), "library remove");
            removeLibraryDialog.showContent(StringUtil.getStrWithResId(R.string.str_dialog_title_remove_library),
                    StringUtil.getStrWithResId(R.string.str_dialog_desc_remove_library),
                    StringUtil.getStrWithResId(R.string.str_remove),
                    StringUtil.getStrWithResId(R.string.str_close));
            removeLibraryDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
                @Override
                public void onConfirm() {
                    viewModel.removeBookFromShelf();
                    if (book != null)
                        NRTrackLog.instance.logBookDetailClick(3, book.bookId, book.bookName, false, "remove", false);
                }

                @Override
                public void cancel() {
                    if (book != null)
                        NRTrackLog.instance.logBookDetailClick(3, book.bookId, book.bookName, false, "close", false);
                }
            });
            NRTrackLog.instance.logBookDetailClick(3, book.bookId, book.bookName, false, "", false);
        }
    }

    /**
     * Resume reading: determine whether to play or unlock chapter
     */
    public void resumeReading() {
        // The read button label is switched to the resume text before either path runs.
        binding.topview.setHasRead(StringUtil.getStrWithResId(R.string.str_detail_resume));
        // Book is already the player's source: open the player at the current chapter
        if (!AppConst.skipDirectPlay && playingThisBook) {
            playFromCurrentChapter();
            return;
        }
        // The global AppConst.skipDirectPlay flag sends even a playing book through the unlock
        // path.
        unlockAndPlayChapter();
    }

    /**
     * Add book to shelf
     */
    public void onAddToLibrary() {
        if (book == null)
            return;
        if (book.isAddBook == 1) {
            ToastAlone.showShort(R.string.str_book_details_add_book_tips);
            return;
        }
        NRTrackLog.instance.logBookDetailClick(3, book.bookId, book.bookName, true, "", false);
        if (canAddToLibrary()) {
            viewModel.addBookToShelf();
            requestNotificationPermission();
        } else {
            runAfterGradeCheck(() -> addAndRequestNotify());
        }
        addingToLibrary = true;
    }

    /**
     * When true, the book is added without the grade check
     */
    public boolean canAddToLibrary() {
        return false;
    }

    /**
     * Adds the book to the shelf and asks for notification permission
     */
    public final void addAndRequestNotify() {
        viewModel.addBookToShelf();
        requestNotificationPermission();
    }

    /**
     * Request notification permission on Android 13+ while it has been asked fewer than two times
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (SpData.getNotifyTimes() >= 2) {
                return;
            }
            if (CheckUtils.activityIsDestroy(getActivity()))
                return;
            // The request is made only when the host activity is MainActivity; other hosts skip
            // it.
            if (getActivity() instanceof MainActivity) {
                NotificationPermHelper.getNotificationPermission(getActivity(), true);
            }
        }
    }

    /**
     * Update add/remove button state when library state changes
     */
    public void onLibraryStateChanged(boolean addShelfFlag) {
        binding.topview.setInLibrary(addShelfFlag);
        if (addShelfFlag && addingToLibrary) {
            book.joinShelfCount += 1;
            addingToLibrary = false;
        }
        RxBus.getDefault().post(new BookInLibraryState(bookId, addShelfFlag), "book_in_library_state");
    }


    /**
     * Arguments are read before bookId is used, so without arguments bookId stays null.
     */
    @Override
    public void initData() {
        // The status bar height is added to the toolbar's top padding so it sits below the
        // transparent status bar; right and bottom padding are set to 0.
        binding.backToolbar.setPadding(binding.backToolbar.getPaddingLeft(), ImmersionBar.getStatusBarHeight(this) + binding.backToolbar.getPaddingTop(), 0, 0);
        if (getArguments() != null) {
            bookId = getArguments().getString("bookId", "");
            needGh = getArguments().getBoolean("needGH", false);
        }
        // The stored player speed, 1.0 when unset, is shown with an X suffix, for example "1.0X".
        viewModel.speedText.setValue(MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1.0F) + "X");
        viewModel.checkBookInShelf(bookId);
        bookDetailAdapter = new BookDetailAdapter(getChildFragmentManager(), 1);
        // An offscreen limit equal to the page count keeps every page created rather than
        // destroyed when off screen.
        binding.viewpager.setOffscreenPageLimit(bookDetailAdapter.getCount());
        binding.topview.setupWithViewPager(binding.viewpager);
        binding.viewpager.setAdapter(bookDetailAdapter);

        // Already loaded: reuse observer cached data directly
        if (viewModel.bookDetail != null && viewModel.bookDetail.getValue() != null && viewModel.bookDetail.getValue().book != null) {
            dataLoaded = true;
            book = viewModel.bookDetail.getValue().book;
            gradePopPending = book.gradePop;
            if (viewModel.commentCountValue.getValue() != null)
                selectedTab = viewModel.commentCountValue.getValue();
            // Reopen the dialogs that were showing when the state was saved
            if (viewModel.removeDialogShowing.getValue() != null && viewModel.removeDialogShowing.getValue()) {
                showRemoveLibraryDialog();
                viewModel.removeDialogShowing.setValue(false);
            }
            // A grade dialog restored here continues with resumeReading on confirm, whatever
            // action first opened it.
            if (viewModel.gradeDialogShowing.getValue() != null && viewModel.gradeDialogShowing.getValue()) {
                runAfterGradeCheck(this::resumeReading);
                viewModel.gradeDialogShowing.setValue(false);
            }
        } else {
            loadBookDetailAsync();
        }
        logBookViewContent();
    }


    /**
     * appPlayerViewModel is assigned in createViewModel, which must run before these observers
     * are added.
     */
    @Override
    public void initViewLayout() {
        // Observe book detail info
        viewModel.bookDetail.observe(this, detailInfo -> onBookDetailLoaded(detailInfo));
        // Show or hide the detail background
        viewModel.getEmptyState().observe(this, aBoolean -> updateDetailBgVisibility(aBoolean));
        // Observe library state
        viewModel.inShelf.observe(this, isInShelf -> onLibraryStateChanged(isInShelf));
        viewModel.commentsInfo.observe(this, commentsInfo -> onCommentsLoaded(commentsInfo));
        viewModel.getNetworkState().observe(this, aBoolean -> onCommentsRefreshed(aBoolean));
        viewModel.getErrorState().observe(this, aBoolean -> onCommentSubmitResult(aBoolean));
        viewModel.likeSucceeded.observe(this, aBoolean -> onCommentHideResult(aBoolean));
        viewModel.dislikeSucceeded.observe(this, aBoolean -> onCommentRestoreResult(aBoolean));
        // Player state observers
        appPlayerViewModel.refreshing.observe(this, aBoolean -> postPlayingState(aBoolean));
        appPlayerViewModel.currentChapter.observe(this, chapter -> onChapterChanged(chapter));
    }

    /**
     * Needs detail, book and adapter; with any of them missing it binds nothing.
     */
    public final void bindDetailInfo(BookDetailInfo detailInfo) {
        if (detailInfo == null || book == null || bookDetailAdapter == null) {
            return;
        }
        // A promotion counts only while its type is positive and its end time is in the future;
        // otherwise 0 is passed. A type of 1 ending tomorrow gives 1, and the same one after its
        // end time gives 0.
        int promotionType = (book.getPromotionInfo() == null
                || book.getPromotionInfo().getPromotionType() <= 0
                || System.currentTimeMillis() >= book.getPromotionInfo().getEndTime())
                ? 0 : book.getPromotionInfo().getPromotionType();
        if (bookDetailAdapter.getChapterListFragment() != null) {
            if (!com.cynonor.goodfm.utils.ListUtils.isEmpty(detailInfo.getList())) {
                // Each chapter gets the book's name and cover before the list is handed over.
                for (Chapter chapter : detailInfo.getList()) {
                    chapter.bookName = book.bookName;
                    chapter.cover = book.getCover();
                }
            }
            bookDetailAdapter.getChapterListFragment().loadChapters(
                    book.bookId, detailInfo.getList(), book.getChapterCount(),
                    waitModel, lastAbleWaitChapterId, waitExpired, promotionType);
        }
        bookDetailAdapter.setChapterCount(book.getChapterCount());
        binding.topview.setupTabs(bookDetailAdapter, selectedTab);
        viewModel.updateReadButton(binding.topview, book.bookId);
        // Any exception from building the detail page is swallowed, so tab and chapter binding
        // above still stand.
        try {
            DetailChildFragment detailChildFragment = bookDetailAdapter.getDetailChildFragment();
            if (detailChildFragment != null) {
                detailChildFragment.showDetail(book.bookId, book.bookName, book.labelObjects,
                        detailInfo.getComments(), detailInfo.getRecommendBooks());
            }
        } catch (Exception e) {
        }
    }


    /**
     * The chapter count is a blocking database read, so it runs on a child thread.
     */
    public final void loadBookDetailAsync() {
        NRSchedulers.child(() -> loadChapterCount());
    }

    /**
     * Requests the book detail, telling whether at least 10 chapters are stored locally
     */
    public final void loadChapterCount() {
        closeActivity();
        dataLoaded = false;
        List<Chapter> chapters = DBUtils.getChapterInstance().findAllByBookId(bookId);
        // Fewer than 10 stored chapters, or none, gives 0; 10 or more gives 1. Nine stored
        // chapters send 0, ten send 1.
        hasEnoughChapters = (ListUtils.isEmpty(chapters) || chapters.size() < 10) ? 0 : 1;
        viewModel.loadBookDetail(bookId, hasEnoughChapters);
    }

    /**
     * Book detail tab click
     */
    private void bookDetailTopViewListener() {

        binding.topview.setListener(new BookDetailTopView.DetailTopViewListener() {
                                        @Override
                                        public void onTabPositionSelected(int position) {
                                            selectedTab = position;
                                        }

                                        @Override
                                        public void onLibraryClicked() {
                                            // A null or false shelf state is treated as not in the
                                            // library and leads to the add flow.
                                            if (viewModel.inShelf != null && viewModel.inShelf.getValue() != null && viewModel.inShelf.getValue()) {
                                                showRemoveLibraryDialog();
                                            } else {
                                                onAddToLibrary();
                                            }
                                        }

                                        @Override
                                        public void onReadClicked() {
                                            if (book != null) {
                                                NRTrackLog.instance.logBookDetailClick(8, book.bookId, book.bookName, false, "", false);
                                            }
                                            openPlayerPage();
                                        }

                                        // Not part of the listener interface; reached only through
                                        // onActionPerformed after the grade check.
                                        public final void resumeFromTopView() {
                                            resumeReading();
                                        }


                                        @Override
                                        public void onAppBarExpanded(boolean open) {

                                        }

                                        @Override
                                        public void onCollapsed() {
                                        }

                                        @Override
                                        public void onShareClicked() {
                                            if (book == null)
                                                return;
                                            // Sharing needs a share URL; without one the tap does
                                            // nothing. The message is the formatted tip, a
                                            // newline, then the URL.
                                            if (TextUtils.isEmpty(book.shareUrl))
                                                return;
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("bid", book.bookId);
                                            NRLog.getInstance().logModuleEvent("sjxq", "fx", "", map);

                                            String shareMessage = String.format(StringUtil
                                                    .getStrWithResId(R.string.str_share_tip), book.bookName) + "\n" + book.shareUrl;

                                            ShareUtils.shareSheet(getActivity(), shareMessage, null, book.bookId);
                                            RequestApiLib.getInstance().prefetchBook(book.bookId);
                                        }

                                        @Override
                                        public void onActionPerformed(int btnType) {
                                            if (book != null)
                                                NRTrackLog.instance.logBookDetailClick(btnType, book.bookId, book.bookName, false, "", false);
                                            runAfterGradeCheck(() -> resumeFromTopView());
                                        }
                                    }
        );
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is tracked as 5 and any other page as 6. The last argument is true when
                // the change came without a drag, for example a tab tap.
                if (book != null)
                    NRTrackLog.instance.logBookDetailClick(position == 0 ? 5 : 6, book.bookId, book.bookName, false, "", !userScrolling);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling leaves the flag unchanged, so a page selected at the end of a drag
                // still counts as a swipe.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        userScrolling = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        userScrolling = true;
                        break;
                }
            }
        });
    }

    /**
     * Like playFromCurrentChapter, but it does not cache the looked-up chapter or check that the
     * activity still exists before launching.
     */
    public final void openPlayerPage() {
        if (currentChapter != null) {
            PlayerActivity.launchPlayer(getActivity(), bookId, currentChapter.id, true);
        } else {
            Single.<Chapter>create(emitter -> fetchChapterForPlayer(emitter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Chapter>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            rxObManager.add(d);
                        }

                        @Override
                        public void onSuccess(Chapter chapter) {
                            PlayerActivity.launchPlayer(getActivity(), bookId, chapter.id, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    @Override
    public void initListener() {
        // The back toolbar closes the page first, then reports the click to the analytics helper.
        binding.backToolbar.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        bookDetailTopViewListener();
    }



    @Override
    public void onBusEvent(BusEvent bus) {
        if (bus == null)
            return;

        // Only the types below are handled; any other bus type is ignored. The hide and show
        // branches change the shown comment list in place, by user id.
        if (bus.type == 10025) {
            // comment sending started
            viewModel.isSendingComment.setValue(true);
        } else if (bus.type == 10026) {
            // comment sending stopped
            viewModel.isSendingComment.setValue(false);

        } else if (bus.type == 10086) {
            // hide the comments of the given user

            String userId = (String) bus.getData();
            if (!TextUtils.isEmpty(userId)) {
                CommentsInfo tempCommentsInfo = viewModel.commentsInfo.getValue();

                List<CommentItemBean> commentList = viewModel.commentItems.getValue();
                if (!ListUtils.isEmpty(commentList)) {
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getUserId().equals(userId)) {
                            commentList.get(i).setHide(true);
                        }
                    }
                }

            }
        } else if (bus.type == 10087) {
            // show the comments of the given user again
            String userId = (String) bus.getData();
            if (!TextUtils.isEmpty(userId)) {
                CommentsInfo tempCommentsInfo = viewModel.commentsInfo.getValue();

                List<CommentItemBean> commentList = viewModel.commentItems.getValue();
                if (!ListUtils.isEmpty(commentList)) {
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getUserId().equals(userId)) {
                            commentList.get(i).setHide(false);
                        }
                    }
                }

            }
        } else if (bus.type == 10002) {
            // show the current user's own comments
            String userId = SpData.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                CommentsInfo tempCommentsInfo = viewModel.commentsInfo.getValue();
                List<CommentItemBean> commentList = viewModel.commentItems.getValue();
                if (!ListUtils.isEmpty(commentList)) {
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getUserId().equals(userId)) {
                            commentList.get(i).setHide(false);
                        }
                    }
                }
            }
        } else if (bus.type == 10089) {
            // refresh the book's detail state
            if (!TextUtils.isEmpty(bookId)) {
                // Posted to the main thread because the shelf check updates LiveData.
                NRSchedulers.main(() -> reloadBookDetail());
            }
        }
    }

    /**
     * Refreshes only the shelf state, which reaches the page through onLibraryStateChanged; the
     * book detail is not reloaded.
     */
    public final void reloadBookDetail() {
        viewModel.checkBookInShelf(bookId);
    }

    @Override
    public DetailViewModel createViewModel() {
        // The player view model comes from getAppViewModel and the detail one from
        // getFragmentViewModel.
        appPlayerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getFragmentViewModel(DetailViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null)
            binding.topview.resetPromotion();

        if (reportDialog != null) {
            reportDialog.dismiss();
            reportDialog = null;
        }

        // The global page source is cleared unless it is "readerPage".
        if (!TextUtils.equals(AppConst.pageSource, "readerPage")
        ) {
            AppConst.pageSource = "";
        }

        // Clearing drops the subscriptions of any database lookups still running.
        if (null != rxObManager) {
            rxObManager.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writing the snapshot back on each resume keeps the global reader-from info tied to this
        // page while it is in front.
        restoreReaderFrom();
        setStatusBarColor(R.color.transparent);
        setNavigationBarDarkIcon(true);
        // Re-checked on each resume so a library change made on another screen shows here.
        viewModel.checkBookInShelf(bookId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model outlives the recreation of the fragment, so initData can read these
        // values back to restore the tab and reopen either dialog.
        if (viewModel != null) {
            viewModel.commentCountValue.setValue(selectedTab);
            viewModel.removeDialogShowing.setValue(removeLibraryDialog != null && removeLibraryDialog.isShowing());
            viewModel.gradeDialogShowing.setValue(gradeLimitDialog != null && gradeLimitDialog.isShowing());
        }
    }

}
