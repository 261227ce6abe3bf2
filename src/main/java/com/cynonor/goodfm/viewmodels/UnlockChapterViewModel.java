/*
 * Holds the state of one chapter unlock screen and the actions it can take: ordering a chapter or
 * a whole book, batch buying, recharging and adding to the shelf. bookId, chapterId, unit and
 * chapterInfo are shared fields read by the logging methods, the recharge calls and the helper
 * classes in this package, so they must be set before an unlock runs. Network and database work go
 * through RequestApiLib, BookManager, BookLoader and background schedulers. Results reach the UI
 * through LiveData fields and the loading state.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.AutoUnlockResponse;
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.TimesLoadOrderInfo;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.model.UnlockChapterVoiceInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BatchPurchaseUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class UnlockChapterViewModel extends BaseViewModel {
    /**
     * Set to true or false by BulkOrderObserver after a whole-book purchase.
     */
    public MutableLiveData<Boolean> unlockSuccess = new MutableLiveData<>();

    public String bookId;
    public long chapterId;

    public MutableLiveData<Boolean> autoUnlockResult = new MutableLiveData<>();

    public String unit;
    /**
     * Receives order info from ChapterOrderListener when a chapter still needs ordering; left
     * untouched when the info or its list is empty.
     */
    public MutableLiveData<ChapterOrderInfo> chapterOrderLiveData = new MutableLiveData<>();

    public SimpleChapterInfo chapterInfo = null;

    /**
     * Passed to BookLoader and to batch purchases as the request source; empty until setSource is
     * called.
     */
    public String source = "";

    public UnlockChapterViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 显示loading
     */
    public final void showLoading() {
        // Posted to the main thread so callers on background threads can toggle loading;
        // setEmptyState(true) shows it and false hides it.
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                setEmptyState(true);
            }
        });
    }

    /**
     * 隐藏loading
     */
    public final void hideLoading() {
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                setEmptyState(false);
            }
        });
    }

    public HashMap<String, Object> getReaderParams(Context context) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A non-empty bookId uses the book-specific GHUtils.getReaderFrom; otherwise
        // GHUtils.getGhInfo fills the map.
        if (!TextUtils.isEmpty(bookId)) {
            hashMap = GHUtils.getReaderFrom(context, hashMap, bookId);
        } else {
            hashMap = GHUtils.getGhInfo(hashMap);
        }
        return hashMap;
    }

    /**
     * 整本购买
     *
     * @param activity
     */
    public void buyBulkOrder(Context activity, String bookId) {
        // Loading is shown before the task is queued, and BulkOrderObserver hides it. The bookId
        // argument drives the request, while result logging reads the bookId field, which this
        // method does not change.
        showLoading();
        NRSchedulers.child(new BulkOrderTask(this, bookId, activity));
    }

    /**
     * 获取书籍后解锁章节
     */
    public void unlockChapter(Chapter chapter, boolean autoPay, String orderType, boolean confirm, BaseActivity activity, UnlockChapterVoiceInfo unlockChapterVoiceInfo) {
        if (chapter == null) {
            return;
        }

        // The fields are set before the lookup so that logUnlockEvent and logUnlockResult, called
        // later from the observers, report this chapter.
        bookId = chapter.bookId;
        chapterId = chapter.id;
        BookManager.getInstance().getBook(bookId, new ChapterUnlockObserver(this, orderType, chapter, activity, autoPay, confirm));
    }

    public void loadBook(String bookId, long chapterId) {
        // Empty ids are ignored; otherwise the chapter list is reloaded, passing 0 and the given
        // chapterId.
        if (!TextUtils.isEmpty(bookId)) {
            // 刷新目录
            BookLoader.getInstance().loadChapterList(bookId, 0, chapterId);
        }
    }

    /**
     * 解锁进入播放
     *
     * @param activity
     */
    public void openPlayerAfterUnlock(BaseActivity activity, String bookId, long chapterId) {
        // With a null activity nothing happens, not even the toast; otherwise the activity is
        // finished before it is used to open the player.
        if (activity != null) {
            activity.finish();
            ToastAlone.showShort(R.string.str_success);
            AppConst.openPlayerFrom = "codeJump";
            PlayerLoad.openPlayer(activity, bookId, chapterId, false);
        }
    }

    /**
     * 添加书架
     * @param book
     * @param source
     */
    public void addBookToShelf(Book book, String source) {
        if (book == null) {
            return;
        }
        // Both callbacks ignore the server result; the local shelf update below runs independently
        // of it.
        RequestApiLib.getInstance().addToShelf(book.bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded shelfAdded) {
            }

            @Override
            public void onNetError(int code, String message) {

            }
        });

        NRSchedulers.child(()->{
            // 写入数据库
            boolean result = DBUtils.getBookInstance().addBookShelf(book.bookId);
            // 刷新书架数据
            if (result) {
                // The bus event and logs are sent only when addBookShelf returns true.
                RxBus.getDefault().post(new BusEvent(10006));

                // adjust加入书架事件
                AdjustLog.logAddShelf();
                AdjustLog.logAddToWishlistEvent(book.bookName, book.bookId);
                NRLog.getInstance().logAddShelf(book.bookId, book.bookName, source);
            }
        });
    }

    /**
     * 批量购买下单
     *
     * @param bookId  书籍id
     */
    public void batchPurchase(String bookId, BatchPurchaseOrderInfo batchPurchaseOrderInfo, boolean autoPay,BaseActivity context, UnlockChapterPagerLogModel unlockChapterPagerLogModel) {
        // Nothing happens for an empty bookId or null order info, and a lookup that yields a null
        // book or fails also ends silently.
        if (!(TextUtils.isEmpty(bookId) || batchPurchaseOrderInfo == null)) {

            BookManager.getInstance().getBookWithNull(bookId, new SingleObserver<Book>() {
                @Override
                public void onSubscribe(Disposable d) {
                    rxManager.add(d);
                }

                @Override
                public void onSuccess(Book book) {
                    if (book == null) {
                        return;
                    }

                    long realChapterId = 0;
                    // Without chapterInfo the purchase is made with chapter id 0.
                    if(chapterInfo != null){
                        realChapterId = chapterInfo.getChapterIdForLongValue();
                    }

                    BatchPurchaseUtils.Companion.batchPurchaseChapters(context, book, realChapterId,batchPurchaseOrderInfo.getBatchPurchasePayload(),autoPay, source,false,unlockChapterPagerLogModel,true,null);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

    }

    /**
     * 跳转充值页
     * @param activity
     * @param bookId
     * @param chapterOrderInfo
     */
    public void launchRechargePage(Activity activity,String bookId,ChapterOrderInfo chapterOrderInfo) {
        String rechargeTag = "dzdgtc";
        // Unit "BOOK" gives dbdgtc, and unit "CHAPTER" with order info of type 2 gives plgmtc.
        // Every other case, such as "CHAPTER" with type 1 or with null order info, keeps dzdgtc.
        if (TextUtils.equals("BOOK", unit)) {
            rechargeTag = "dbdgtc";
        } else if(TextUtils.equals("CHAPTER", unit) && chapterOrderInfo != null) {
            if(chapterOrderInfo.orderInfo != null &&  chapterOrderInfo.orderInfo.type == 2){
                rechargeTag = "plgmtc";
            }
        }

        JumpPageUtils.launchRecharge(activity, bookId, rechargeTag,true,chapterInfo);
        logUnlockEvent(2);
    }

    /**
     * 充值解锁
     *
     * @param activity
     * @param id
     * @param consumeRefId
     * @param productId
     */
    public void rechargeAndUnlock(Activity activity, String id, String consumeRefId, String productId) {
        // Wraps the chosen product in a RechargeMoneyInfo and starts the recharge, then logs
        // unlock type 3.
        RechargeMoneyInfo rechargeMoneyInfo = new RechargeMoneyInfo();
        rechargeMoneyInfo.setId(id);
        rechargeMoneyInfo.setConsumeRefId(consumeRefId);
        rechargeMoneyInfo.setProductId(productId);
        RechargeUtils.recharge(activity, rechargeMoneyInfo, "2", true, "bfq",SpData.getMemberLevel(),chapterInfo,1);
        logUnlockEvent(3);
    }

    /**
     * 需要下单埋点
     */
    static void logNeedOrderEvent(String bookId, String bookName, long chapterId, int index, boolean autoPay) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", chapterId);
        map.put("index", index);
        map.put("bookName", bookName);
        map.put("autoPay", autoPay);
        NRTrackLog.INSTANCE.logEvent("needOrder", map);
    }

    /**
     * 埋点
     */
    public final void logUnlockEvent(int unlockType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", chapterId);
        map.put("type", unlockType);// 1补充解锁按钮 2跳转抽屉页 3 跳singleCharge
        map.put("unit", unit);
        NRLog.getInstance().logModuleEvent("dgdz", "dgdj", null, map);
    }

    /**
     * 章节解锁结果埋点
     *
     * @param orderSource 1 singleOrder自动获取 2 bulkOrder手动获取
     * @param payWay      singOrder 充值方式
     */
    public final void logUnlockResult(int result, int orderSource, boolean confirm, String payWay, String buyWay, int consumeType, AutoUnlockResponse autoUnlockResponse) {
        // Runs on a child thread because it queries the database. bookId, chapterId and unit are
        // read when the task runs, not when this method is called, so a setChapter or setBookInfo
        // in between changes what is logged.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", result);
                map.put("prepage", NRLog.getInstance().getCurrentPage());
                map.put("autoPay", DBUtils.getBookInstance().isAutoPayByBookId(bookId));
                map.put("confirm", confirm);
                map.put("bid", bookId);
                map.put("cid", chapterId);
                map.put("unit", unit);
                map.put("sourceType", orderSource);
                // autoUnlock is logged as "1" for true, "0" for false and "-1" when the response
                // or its flag is absent.
                if (autoUnlockResponse != null && autoUnlockResponse.getAutoUnlock() != null) {
                    map.put("autoUnlock", autoUnlockResponse.getAutoUnlock() ? "1" : "0");
                } else {
                    map.put("autoUnlock", "-1");
                }

                HashMap<String, Object> singlePayExtMap = new HashMap<>();
                singlePayExtMap.put("payWay", payWay);
                singlePayExtMap.put("buyWay", buyWay);
                singlePayExtMap.put("consumeType", consumeType);
                map.put("singlePayExt", singlePayExtMap);

                // Book push info is merged into the top-level map, so its keys overwrite any of
                // the same name set above.
                if (!TextUtils.isEmpty(bookId)) {
                    HashMap<String, Object> ghInfo = GHUtils.getBookPushInfo(bookId);
                    if (ghInfo != null) {
                        map.putAll(ghInfo);
                    }
                }
                NRLog.getInstance().logEvent2("dzdgjg", map);
            }
        });
    }

    // 重置信息
    public void setBookInfo(String bookId, String unit, SimpleChapterInfo chapterInfo) {
        // chapterId is left as it was; setChapter or unlockChapter set it.
        this.bookId = bookId;
        this.unit = unit;
        this.chapterInfo = chapterInfo;
    }

    public void setChapter(String bookId, long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public void trackUnlockAction(int chapter_action, String bookId, long chapterId, boolean status, UnlockChapterPagerLogModel unlockChapterPagerLogModel) {
        // Nothing is logged without a log model; the model is changed in place with the action and
        // auto status before it is sent.
        if (unlockChapterPagerLogModel == null) {
            return;
        }
        unlockChapterPagerLogModel.setChapter_action(chapter_action);
        unlockChapterPagerLogModel.setAuto_status(status);
        NRTrackLog.INSTANCE.logUnlockChapterPager(bookId, chapterId, unlockChapterPagerLogModel);
    }

    public void rechargeForTimesOrder(Activity activity, TimesLoadOrderInfo timesLoadOrderInfo, String consumeRefId) {
        if(timesLoadOrderInfo == null){
            return;
        }

        // Copies price, product and activity from the order info; unlike rechargeAndUnlock, this
        // sends no unlock log.
        RechargeMoneyInfo rechargeMoneyInfo = new RechargeMoneyInfo();
        rechargeMoneyInfo.setId(timesLoadOrderInfo.getMoneyId());
        rechargeMoneyInfo.setDiscountPrice(timesLoadOrderInfo.getDiscountPrice());
        rechargeMoneyInfo.setProductId(timesLoadOrderInfo.getProductId());
        rechargeMoneyInfo.setActivityId(timesLoadOrderInfo.getActivityId());
        rechargeMoneyInfo.setConsumeRefId(consumeRefId);
        RechargeUtils.recharge(activity, rechargeMoneyInfo, "2",
                false, "bfq", "3",chapterInfo,4);
    }
}
