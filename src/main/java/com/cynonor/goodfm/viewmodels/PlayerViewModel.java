/*
 * Backs playback of a book's chapters. It keeps chapter and book records in the local database in
 * step with the player and the server, and publishes results through its LiveData fields. Database
 * work runs off the main thread, on the RxJava io scheduler or through NRSchedulers.child, and
 * network calls go through RequestApiLib. Most subscriptions are added to rxManager in
 * onSubscribe. updateChapterList starts a chain of chapter-list requests that loadChapterWaitList
 * continues page by page. The chain is gated by canUpdate and capped by retryCount. The other
 * methods handle shelf state, app-wide settings, share links, bulk-unlock offers and the
 * email-bonus prompt.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.engage.GoodFMPublishClustersHelper;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.AppGlobalModel;
import com.cynonor.goodfm.model.BulkOrderInfo;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.PlayerEmailBonusModel;
import com.cynonor.goodfm.model.ShareUrlModel;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.helper.ContinuePlayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class PlayerViewModel extends BaseViewModel {
    /**
     * Requests still allowed in the current chapter-list chain. updateChapterList sets it to 5,
     * each non-empty page lowers it by one, and an empty page or a one-item page sets it to 0.
     */
    public int retryCount;
    public MutableLiveData<Boolean> playRequested = new MutableLiveData<>();
    public MutableLiveData<Boolean> pendingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorState2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> addedToShelf = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAddLibrary = new MutableLiveData<>();
    public MutableLiveData<Boolean> unlockState = new MutableLiveData<>();
    /**
     * Set to true just before the end-of-book recommendation page is launched.
     */
    public MutableLiveData<Boolean> endRecommendShown = new MutableLiveData<>();
    public MutableLiveData<String> speedText = new MutableLiveData<>();
    public MutableLiveData<String> fastTime = new MutableLiveData<>();
    public MutableLiveData<Integer> waitModel = new MutableLiveData<>();
    /**
     * This field, waitModel and waitExpireTimestamp are overwritten from each successful
     * chapter-list page, so they hold the values of the last page received.
     */
    public MutableLiveData<Long> lastAbleWaitChapterId = new MutableLiveData<>();
    public MutableLiveData<Long> waitExpireTimestamp = new MutableLiveData<>();
    /**
     * Published by queryBulkOrder only when the server returns something that can be bought in
     * bulk.
     */
    public MutableLiveData<BulkOrderInfo> bulkOrderInfo = new MutableLiveData<>();
    public MutableLiveData<String> shareUrl = new MutableLiveData<>();
    public MutableLiveData<Integer> unlockCount = new MutableLiveData<>();
    public MutableLiveData<Integer> remainingCount = new MutableLiveData<>();
    /**
     * Filled by fetchEmailBonus.
     */
    public MutableLiveData<Integer> emailGuideBonus = new MutableLiveData<>();

    public MutableLiveData<Boolean> discountShown = new MutableLiveData<>();

    /**
     * Gate for updateChapterList. That method clears it on its first run, and only setCanUpdate or
     * a direct write sets it back.
     */
    public boolean canUpdate = true;

    public PlayerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 展示结束页
     */
    public void showEndRecommendView(BaseActivity activity, Chapter chapter) {
        // Reads the book's last stored chapter on the io scheduler and compares ids on the main
        // thread. The recommendation page opens only when the given chapter is that last chapter.
        // If no last chapter is found, the stream errors and nothing happens.
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        if (chapter == null) {
            return;
        }

        Observable.create((ObservableOnSubscribe<Chapter>) emitter -> {
            Chapter findChapter = DBUtils.getChapterInstance().findLastChapter(chapter.bookId);
            if (findChapter != null) {
                emitter.onNext(findChapter);
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Chapter>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        rxManager.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Chapter findChapter) {
                        // Ids are compared with equals because they are objects, so two equal
                        // values held in separate instances still match.
                        if (findChapter.id.equals(chapter.id)) {
                            endRecommendShown.setValue(true);
                            JumpPageUtils.launchEndRecommend(activity, chapter.bookId, null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts the chain from the locally stored last chapter, so new pages are fetched from where
     * the database ends. If there is no stored chapter, the chain does not start, but canUpdate
     * stays false anyway.
     */
    public void updateChapterList(String bookId) {
        if (!canUpdate) {
            return;
        }

        canUpdate = false;
        // Caps the chain at five requests. For example, after five pages that each return several
        // chapters, the count reaches 0 and loadChapterWaitList stops even if more chapters
        // remain.
        retryCount = 5;
        Single.create((SingleOnSubscribe<Chapter>) emitter -> {
                    Chapter lastChapter = ChapterManager.getInstance().findLastChapter(bookId);
                    if (lastChapter == null) {
                        emitter.onError(new NullPointerException());
                    } else {
                        emitter.onSuccess(lastChapter);
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Chapter>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxManager.add(d);
                    }

                    @Override
                    public void onSuccess(Chapter chapter) {
                        loadChapterWaitList(chapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Saves the player's current position into chapter cid and clears defaultId on every chapter
     * of the book. The work runs on a background thread. An empty bookId or an unknown chapter
     * does nothing.
     */
    public void updateChapters(String bookId, long cid) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        NRSchedulers.child(() -> {
            Chapter mCurrentChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, cid);
            if (mCurrentChapter != null) {
                mCurrentChapter.playDuration = PlayerManager.getInstance().getCurrentPosition();
                mCurrentChapter.defaultId = "";
                ChapterManager.getInstance().updateChapter(mCurrentChapter);

                // The list is read after the current chapter is updated, so its copy of that
                // chapter already has the new position.
                List<Chapter> chapterList = ChapterManager.getInstance().findAllByBookId(mCurrentChapter.bookId);
                if (!ListUtils.isEmpty(chapterList)) {
                    Chapter currentChapter = null;
                    for (Chapter chapter : chapterList) {
                        if (chapter.id.equals(mCurrentChapter.id)) {
                            currentChapter = chapter;
                        } else {
                            chapter.defaultId = "";
                        }
                    }
                    // The current chapter was already written above, so it is dropped and only the
                    // other chapters are written back with their cleared defaultId.
                    if (currentChapter != null) {
                        chapterList.remove(currentChapter);
                    }
                    ChapterManager.getInstance().updateChapters(chapterList);
                }
            }
        });
    }


    /**
     * Does nothing if the shelf state is already true. Otherwise it sends the request, updates the
     * local book on a background thread and sets the state to true right away. These three steps
     * do not wait on one another, so a failed request only shows a toast and the state stays true.
     */
    public void addToShelf(final String bookId) {

        if (addedToShelf != null && addedToShelf.getValue() != null && addedToShelf.getValue()) {
            return;
        }
        RequestApiLib.getInstance().addToShelf(bookId, new BaseObserver<ShelfAdded>() {

            @Override
            public void onNetSuccess(ShelfAdded data) {
                ToastAlone.showShort(R.string.str_success);
            }

            @Override
            public void onNetError(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastAlone.showShort(message);
                } else {
                    ToastAlone.showFailure(R.string.str_fail);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);

            }

        });
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book findBook = DBUtils.getBookInstance().findBookInfo(bookId);
                if (findBook != null) {
                    // isAddBook 1 together with bookMark "normal" is the pair that
                    // updateAddShelfState checks to report the book as added.
                    findBook.isAddBook = 1;
                    findBook.initStatus = 2;
                    findBook.bookMark = "normal";
                    DBUtils.getBookInstance().updateBook(findBook);

                    AdjustLog.logAddShelf();


                    AdjustLog.logAddToWishlistEvent(findBook.getBookName(), findBook.getBookId());
                    NRLog.getInstance().logAddShelf(findBook.getBookId(),
                            findBook.getBookName(),
                            "BOOKDETAIL_BTN_CLICK");


                    GoodFMPublishClustersHelper.Companion.getInstance().updateContinuationCluster("addBook");

                }
            }
        });

        // postValue is used instead of setValue, so the new value is delivered on the main thread.
        addedToShelf.postValue(true);
    }

    // 获取sp配置处理
    public void fetchAppGlobal(AppPlayerViewModel appViewModel) {
        // Skipped when no user id is stored.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        RequestApiLib.getInstance().getAppGlobal(new BaseObserver<AppGlobalModel>() {
            @Override
            public void onNetSuccess(AppGlobalModel data) {
                if (data != null) {
                    boolean openRead = SpData.openRead();
                    SpData.setOpenRead(data.isOpenRead());
                    // If the server's read flag differs from the one stored before, and an
                    // AppPlayerViewModel was passed, that model's finished is set to true.
                    if (appViewModel != null && data.isOpenRead() != openRead) {
                        appViewModel.finished.setValue(true);
                    }
                    // A value of 0 from the server falls back to 1. For example, a defaultPage of
                    // 0 is stored as 1, while 2 is stored as 2. readMode below is treated the same
                    // way.
                    SpData.setPlayerDefaultPage(data.getDefaultPage() != 0 ? data.getDefaultPage() : 1);
                    // 阅读模式
                    SpData.setReadMode(data.getReadMode() != 0 ? data.getReadMode() : 1);

                    ContinuePlayHelper.getHelper().setWatchedVideo(data.getWatchedVideo());

                }
            }

            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }


    /**
     * Reports true only when isAddBook is 1 and bookMark equals "normal". A null book, or any
     * other combination, reports false.
     */
    public void updateAddShelfState(Book book) {
        if (book != null) {
            if (1 == book.isAddBook && "normal".equals(book.bookMark)) {
                addedToShelf.setValue(true);
            } else {
                addedToShelf.setValue(false);
            }
        } else {
            addedToShelf.setValue(false);
        }
    }

    /**
     * Fetches one page of chapters starting at the given chapter, then calls itself with the
     * page's last chapter while requests remain and that chapter has a next chapter id above 0.
     * Network errors are ignored, so a failed request ends the chain without resetting retryCount.
     */
    public final void loadChapterWaitList(Chapter chapter) {
        if (chapter == null || retryCount < 1) {
            return;
        }
        RequestApiLib.getInstance().getChapterList(chapter.bookId, 1001, chapter.id, new BaseObserver<ChapterListInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onNetSuccess(ChapterListInfo chapterListInfo) {
                // An empty or missing page means no more chapters, so the chain stops.
                if (chapterListInfo == null || ListUtils.isEmpty(chapterListInfo.list)) {
                    retryCount = 0;
                    return;
                }
                retryCount--;

                // A page with a single chapter also ends the chain, even if requests remain.
                if (chapterListInfo.list.size() == 1) {
                    retryCount = 0;
                }
                AppConst.setTimesCardAvailable(chapterListInfo.timesLimitedRemaining > 0L);
                waitModel.setValue(chapterListInfo.waitModel);
                lastAbleWaitChapterId.setValue(chapterListInfo.lastAbleWaitChapterId);
                waitExpireTimestamp.setValue(chapterListInfo.waitExpireTimestamp);
                // The page is saved before the recursive call, so each page is stored even when
                // the chain stops after it.
                BookLoader.getInstance().saveChapters(chapterListInfo.list, null, chapter.bookId, false);
                // 是否继续加载
                List<Chapter> chapterList = chapterListInfo.list;
                Chapter lastChapter = chapterList.get(chapterList.size() - 1);
                // For example, with retryCount at 3 after this page and a last chapter whose
                // nextChapterId is 42, the next request starts from that last chapter. A
                // nextChapterId of 0 ends the chain.
                if (retryCount > 0 && lastChapter.nextChapterId > 0) {
                    loadChapterWaitList(lastChapter);
                }

                SpData.setShowLimitDiscount(chapterListInfo.showLimitDiscount);
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * A null chapter counts as not in the library.
     */
    public void updateAddLibraryState(Chapter chapter) {
        if (chapter != null) {
            isAddLibrary.setValue(chapter.isAddLibrary);
        } else {
            isAddLibrary.setValue(false);
        }
    }

    public void fetchShareUrl(String bookId) {
        RequestApiLib.getInstance().getShareUrl(bookId, new BaseObserver<ShareUrlModel>() {
            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onNetSuccess(ShareUrlModel data) {
                // Only a non-empty URL is published, so a failed or empty reply keeps the previous
                // value.
                if (data != null && !TextUtils.isEmpty(data.getShareUrl())) {
                    shareUrl.setValue(data.getShareUrl());
                }
            }
        });

    }

    /**
     * Runs on a background thread. Starting from chapter currentUid, it looks for the first later
     * chapter whose isCharge() is false and asks the server for a bulk order from that chapter. If
     * none is found, it asks from currentUid itself. The loading dialog is hidden on every path,
     * as long as the activity still exists.
     */
    public void queryBulkOrder(BaseActivity activity, String bookId, long currentUid) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Chapter> chapterList = DBUtils.getChapterInstance().findAllByBookId(bookId);
                if (ListUtils.isEmpty(chapterList)) {
                    ToastAlone.showShort(R.string.str_no_chapters_to_be_unlocked_in_batch);
                    if (!CheckUtils.activityIsDestroy(activity)) {
                        activity.hideDialogSafely();
                    }
                    return;
                }

                long nextCid = 0;
                String cidNumb = "";
                String nameId = "";

                boolean nextCharge = false;
                // The check for a later chapter runs before the match on currentUid, so the
                // current chapter is never the one picked. Only chapters after it in list order
                // count.
                for (int i = 0; i < chapterList.size(); i++) {
                    Chapter iterator = chapterList.get(i);
                    if (nextCharge && !iterator.isCharge()) {
                        nextCid = iterator.id;
                        cidNumb = iterator.index + "";
                        break;

                    }
                    if (currentUid == iterator.id) {
                        nextCharge = true;
                        nameId = iterator.index + "";
                    }

                }

                // For example, with the current chapter at index 1, index 2 charged and index 3
                // not charged, the request uses index 3's id with the label "3". If no such
                // chapter exists, it uses currentUid with the current chapter's index, or "" if
                // currentUid is not in the list.
                if (nextCid == 0) {
                    nextCid = currentUid;
                } else {
                    nameId = cidNumb;
                }
                // Copies are needed because the anonymous observer below can only capture
                // effectively final locals, and both variables are reassigned above.
                long finalNextCid = nextCid;
                String finalNameId = nameId;
                RequestApiLib.getInstance().getBulkOrder(bookId, finalNextCid, new BaseObserver<BulkOrderInfo>() {

                    @Override
                    public void onNetSuccess(BulkOrderInfo bulkOrderInfo) {
                        // bookConsumeFlag takes priority. If it is set, nothing is published, even
                        // when the order lists are filled.
                        if (bulkOrderInfo != null && bulkOrderInfo.bookConsumeFlag) {
                            //  toast 提示 不需要购买章节
                            ToastAlone.showShort(R.string.str_no_need_buy);
                        } else if (bulkOrderInfo != null
                                && (ListUtils.isNotEmpty(bulkOrderInfo.list)
                                || bulkOrderInfo.bookLoadOrderInfo != null
                                || ListUtils.isNotEmpty(bulkOrderInfo.batchPurchaseOrderInfoList))) {
                            // The chosen start chapter and its index label are attached to the
                            // reply before it is published.
                            bulkOrderInfo.nextNoDownLoadId = finalNextCid;
                            bulkOrderInfo.nextCidNumb = finalNameId;
                            PlayerViewModel.this.bulkOrderInfo.setValue(bulkOrderInfo);
                        } else {
                            ToastAlone.showShort(R.string.str_no_chapters_to_be_unlocked_in_batch);

                        }
                        if (!CheckUtils.activityIsDestroy(activity)) {
                            activity.hideDialogSafely();
                        }
                        // The book's unit is saved whenever a reply arrives, including the cases
                        // that only show a toast.
                        if (bulkOrderInfo != null) {
                            BookManager.getInstance().updateBookUnit(bookId, bulkOrderInfo.unit);
                        }

                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        // Codes 4100 and 3001 get their own messages, and any other code gets the
                        // generic failure message.
                        if (4100 == code) {
                            ToastAlone.showShort(R.string.str_limite_download_error);
                        } else if (3001 == code) {
                            ToastAlone.showShort(R.string.str_fail_bulk_not_support);
                        } else {
                            ToastAlone.showShort(R.string.str_fail);
                        }

                        if (!CheckUtils.activityIsDestroy(activity)) {
                            activity.hideDialogSafely();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rxManager.add(d);
                    }

                });
            }
        });
    }

    /**
     * Builds and reports a tracking event off the main thread. The chapter fields are added only
     * when a chapter is given.
     */
    public void logEmailGuide(String action, Chapter chapter, int emailGuideBonus) {
        NRSchedulers.child(() -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("source", "bfq");
            map.put("action", action);
            // One more than the stored show count.
            map.put("popCount", SpData.getShowPlayerBindEmailCount() + 1);
            map.put("emailGuideBonus", emailGuideBonus);
            if (chapter != null) {
                map.put("bid", chapter.bookId);
                map.put("cid", chapter.id);
                // The index is sent one-based, so a chapter with index 0 is reported as 1.
                map.put("index", chapter.index + 1);
            }
            NRTrackLog.INSTANCE.reportMapEvent("yxyd", map);
        });
    }

    /**
     * Asks the server for the bonus only when the prompt has been shown fewer than 10 times and
     * the last showing was more than two hours ago. Errors are ignored.
     */
    public void fetchEmailBonus() {
        // The window is 2 × 60 × 60 × 1000 = 7,200,000 ms. A prompt last shown 7,200,000 ms ago or
        // less still blocks the request.
        if (SpData.getShowPlayerBindEmailCount() >= 10 || System.currentTimeMillis() - SpData.getShowPlayerBindEmailLastTime() <= 2 * 60 * 60 * 1000L) {
            return;
        }
        RequestApiLib.getInstance().getPlayerEmailBonus(true, new BaseObserver<PlayerEmailBonusModel>() {
            @Override
            public void onNetSuccess(PlayerEmailBonusModel data) {
                if (data != null) {
                    emailGuideBonus.setValue(data.getEmailGuideBonus());
                }
            }

            @Override
            public void onNetError(int code, String msg) {

            }
        });
    }

    /**
     * Lets updateChapterList run again after it has cleared canUpdate.
     */
    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }
}
