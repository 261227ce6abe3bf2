/*
 * Drives the batch chapter unlock page. startBulkUnlock sets the empty state and runs an
 * UnlockChapterTask off the main thread, which fetches the bulk order into orderInfo and
 * orderInfoLiveData. When the user picks an option, unlockChaptersInBatch compares the balance
 * with the option's price. If the balance covers it, the purchase goes through BookLoader from the
 * first fee chapter; on success the book is added to the shelf, the chapter list reloaded, the
 * page closed and a bus event posted. Otherwise the recharge page opens if allowRecharge is set.
 * unlockChaptersInBatch sets bookId, startChapterId and chapterCountToUnlock, which
 * loadNextChapters reads, so it has to run first.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.BulkOrderInfo;
import com.cynonor.goodfm.model.BulkOrderItemModel;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;

import java.util.HashMap;

public class BulkOrderViewModel extends BaseViewModel {
    /**
     * Written by setOrderInfo and by UnlockResultObserver, which may store null;
     * unlockChaptersInBatch needs it and its balance to be non-null.
     */
    public BulkOrderInfo orderInfo;


    public MutableLiveData<BulkOrderInfo> orderInfoLiveData = new MutableLiveData<>();
    /**
     * Created lazily by trackUnlockEvent and then reused, so its fixed fields are set only once
     * per view model.
     */
    public UnlockChapterPagerLogModel unlockLogModel;
    public boolean allowRecharge = true;
    public String bookId;

    /**
     * Comes from the order's nextCidNumb or, when UnlockChapterTask chooses the start itself, from
     * that chapter's index turned into a string.
     */
    public String nextChapterIndex;
    public long firstChapterId;
    public int chapterCountToUnlock;
    /**
     * Stays -1 until unlockChaptersInBatch starts a purchase and copies the order's
     * firstFeeChapterId here.
     */
    public long startChapterId = -1;

    public BulkOrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The server request and the local shelf insert run independently, and the server result is
     * ignored. The bus event and the analytics logs fire only when the local addBookShelf call
     * returns true.
     */
    public void addBookWhitBookId(String bookId, String source) {
        RequestApiLib.getInstance().addToShelf(bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded shelfAdded) {
            }

            @Override
            public void onNetError(int errorCode, String message) {

            }
        });

        NRSchedulers.child(() -> {
            if (DBUtils.getBookInstance().addBookShelf(bookId)) {
                RxBus.getDefault().post(new BusEvent(10006));
                AdjustLog.logAddShelf();
                AdjustLog.logAddToWishlistEvent(source, bookId);

                NRLog.getInstance().logAddShelf(bookId,  source,  "BULK_ORDER_MORE_CHAPTERS");
            }
        });
    }

    /**
     * orderInfo is dereferenced at once, so null is not accepted.
     */
    public void setOrderInfo(BulkOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        this.nextChapterIndex = orderInfo.nextCidNumb;
    }

    public void setAllowRecharge(boolean allowRecharge) {
        this.allowRecharge = allowRecharge;
    }

    /**
     * Skips the dialog call when the activity is null or already finishing.
     */
    public final void dismissLoading(BaseActivity baseActivity) {
        if (null != baseActivity && !baseActivity.isFinishing()) {
            baseActivity.hideDialogSafely();
        }
    }


    /**
     * An empty bookId shows a failure toast and nothing else runs. A chapterId of -1 makes the
     * task pick the first chapter not yet downloaded. The empty state set to true here is reset to
     * false by the task or by UnlockResultObserver.
     */
    public void startBulkUnlock(String bookId, long chapterId, BaseActivity baseActivity) {
        if (TextUtils.isEmpty(bookId)) {
            ToastAlone.showShort(R.string.str_fail);
            return;
        }

        setEmptyState(true);
        NRSchedulers.child(new UnlockChapterTask(this, chapterId, bookId, baseActivity));
    }

    public final void logBulkUnlockRequest(boolean all, int count, int coins) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("bid", bookId);
        extra.put("all", all);
        extra.put("count", count);
        extra.put("coins", coins);
        NRLog.getInstance().logModuleEvent("dgpl", "pldj",
                null, extra);
    }

    public final void logBulkUnlockResult(int result, boolean all, int count) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("result", result);
        extra.put("prepage", NRLog.getInstance().getCurrentPage());
        extra.put("all", all);
        extra.put("count", count);
        extra.put("bid", bookId);
        NRLog.getInstance().logEvent2("pldgjg", extra);
    }

    /**
     * autoUnlock and the other fixed fields apply only when the model is first created, and later
     * calls keep them. The balance logged is coins plus bonus: 30 coins and 20 bonus give 50.
     */
    public void trackUnlockEvent(int action, String chapterId, boolean autoUnlock, int count, int coins, BulkOrderInfo orderInfo) {
        if (unlockLogModel == null) {
            unlockLogModel = new UnlockChapterPagerLogModel();
            unlockLogModel.setUnlock_model("batch_chapter");
            unlockLogModel.setAuto_status(autoUnlock);
            unlockLogModel.setIs_show_sound(false);
            unlockLogModel.setIs_support_wait(false);
            unlockLogModel.setUnit("CHAPTER");
        }

        unlockLogModel.setChapter_action(action);
        unlockLogModel.setUnlock_num(count);
        if (null != orderInfo && null != orderInfo.balance) {
            unlockLogModel.setCurrent_balance(orderInfo.balance.coins + orderInfo.balance.bonus);
            unlockLogModel.setCurrent_coins(orderInfo.balance.coins);
            unlockLogModel.setCurrent_bonus(orderInfo.balance.bonus);
            unlockLogModel.setChapter_price(coins);
        }

        NRTrackLog.INSTANCE.logUnlockChapterPager(chapterId, PlayerManager.getInstance().getCurrentId(), unlockLogModel);
    }

    /**
     * Posts to the main thread because it is called from the background task and from network
     * callbacks; it also closes the page when an activity is given.
     */
    public void showNoChaptersToast(BaseActivity baseActivity) {
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                ToastAlone.showShort(R.string.str_no_chapters_to_be_unlocked_in_batch);
                if (null != baseActivity) {
                    baseActivity.finish();
                }
            }
        });
    }

    /**
     * Also stores bookId for loadNextChapters and for the log helpers, before any check.
     */
    public void unlockChaptersInBatch(BulkOrderItemModel item, String bookId, String preSource, BaseActivity baseActivity, long chapterId, String source) {
        this.bookId = bookId;

        // Without an order, a balance or a chosen item there is nothing to buy, so the user is
        // told there are no chapters and the page closes.
        if (null == orderInfo || null == orderInfo.balance || item == null) {
            showNoChaptersToast(baseActivity);
            return;
        }
        logBulkUnlockRequest(item.all, item.chapterCount, item.coins);
        trackUnlockEvent(2, bookId, false, item.chapterCount, item.coins, orderInfo);
        chapterCountToUnlock = item.chapterCount;
        // For example, with sumAll 120 and an item costing 100 coins the purchase starts; with
        // sumAll 80 the recharge branch runs instead.
        if (orderInfo.balance.sumAll >= item.coins) {
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            startChapterId = orderInfo.firstFeeChapterId;
            chapterCountToUnlock = item.chapterCount;
            // The purchase starts from the order's first fee chapter rather than firstChapterId,
            // and covers item.chapterCount chapters.
            BookLoader.getInstance().loadChapterWithOrder(book, orderInfo.firstFeeChapterId, item.chapterCount, source, new BookLoader.LoadSingleChapterListener() {
                @Override
                public void onStart() {
                    baseActivity.showLoadingDialog();
                }

                @Override
                public void onStop() {
                    dismissLoading(baseActivity);
                }

                @Override
                public void onPurchaseInfo(ChapterOrderInfo info) {
                    dismissLoading(baseActivity);
                    addBookWhitBookId(bookId, preSource);

                    // Runs after the shelf add, while startChapterId and chapterCountToUnlock
                    // still describe this purchase.
                    loadNextChapters();
                    if (baseActivity != null) {
                        baseActivity.finish();
                    }

                    RxBus.getDefault().post(new BusEvent(20053));
                    // Result 1 is logged on success and 2 in onError.
                    logBulkUnlockResult(1, item.all, item.chapterCount);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    dismissLoading(baseActivity);
                    ErrorUtils.errorToast(errorCode, errorMsg, R.string.str_fail);
                    logBulkUnlockResult(2, item.all, item.chapterCount);
                }

                @Override
                public void onNeedOrder(ChapterOrderInfo info) {
                    dismissLoading(baseActivity);
                    ToastAlone.showShort(R.string.str_fail);
                }

                @Override
                public void onNeedLogin(ChapterOrderInfo info) {
                    dismissLoading(baseActivity);
                    if (baseActivity != null) {
                        baseActivity.finish();
                    }
                }
            });
        } else {
            // Not enough balance: open the recharge page if allowed
            if (allowRecharge) {
                JumpPageUtils.launchRecharge(baseActivity, bookId, "plgm", true, null);
            }
        }
    }


    /**
     * Asks for ten more chapters than were bought, starting at startChapterId: buying 20 chapters
     * loads 30. Does nothing until bookId has been set.
     */
    public final void loadNextChapters() {
        if (!TextUtils.isEmpty(bookId)) {
            BookLoader.getInstance().loadChapterList(bookId, chapterCountToUnlock + 10, startChapterId);
        }
    }


}
