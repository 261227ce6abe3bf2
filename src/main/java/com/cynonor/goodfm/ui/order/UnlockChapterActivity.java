/*
 * Shows a paid-unlock screen for either a chapter order or a whole-book order, read from the
 * player view model that the app shares, and picks the chapter view or the book view by the
 * order's unit. initData and bindBookOrder fill the price and balance fields. computeUnlockType
 * turns them into an unlock type, and onUnlockClick and onBusEvent use that type to choose a
 * direct unlock, a batch purchase, a bulk book order, a recharge page or a recharge-then-unlock.
 * UnlockChapterViewModel carries out the purchases, and its LiveData drive the loading dialog and
 * close the screen after an unlock. Login awards and bus events refresh the balance, and each
 * refresh recomputes the unlock type before it is used again.
 */
package com.cynonor.goodfm.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ActivityUnlockChapterBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo;
import com.cynonor.goodfm.model.BookOrderInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.GiftBagInfo;
import com.cynonor.goodfm.model.OrderInfo;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel;
import com.cynonor.goodfm.model.UnlockChapterVoiceInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogBonusAward;
import com.cynonor.goodfm.ui.dialog.DialogCommonHelp;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.order.OnOrderClickListener;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.LoginViewModel;
import com.cynonor.goodfm.viewmodels.UnlockChapterViewModel;
import com.cynonor.shorts.ui.recharge.GSRechargeFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class UnlockChapterActivity extends BaseActivity<ActivityUnlockChapterBinding, UnlockChapterViewModel>
        implements OnOrderClickListener {
    /**
     * Read from the "mBookId" extra and passed to every view-model purchase, recharge and tracking
     * call.
     */
    public String bookId;
    /**
     * Copied from the order; only "CHAPTER" and "BOOK" are handled, and the value selects the view
     * that is bound, the branch taken in computeUnlockType and the tracking fields that are
     * filled.
     */
    public String unit;
    /**
     * Price in coins: the first batch offer's total in batch mode, the order's amountTotal for a
     * single chapter, or getPriceWithCoins for a book order.
     */
    public int amountTotal;
    /**
     * Threshold that computeUnlockType compares the balance with; it starts equal to amountTotal
     * and is replaced when onUnlockClick receives a positive coin count.
     */
    public int requiredAmount;
    public String priceText;
    public int coins;
    public int bonus;
    /**
     * Set only from a book order; when true, the book branch of computeUnlockType counts bonus
     * together with coins.
     */
    public boolean bonusPay = false;
    /**
     * When set, the next unlock click calls unlockChapter with its fourth argument false instead
     * of starting a purchase or a recharge, and then clears the flag.
     */
    public boolean pendingUnlock;
    /**
     * 1 when the balance covers requiredAmount, 2 when it falls short, 3 for a book order with
     * zero usable balance and a product id; it stays 0 until computeUnlockType first runs.
     */
    public int unlockType;
    /**
     * Set from the stored book inside trackUnlockPage and overwritten by every unlock click, then
     * reused by the unlock calls in onBusEvent.
     */
    public boolean autoPay;

    /**
     * Taken from the player view model in initData and replaced when onBookOrderInfoLoaded
     * receives a new book order.
     */
    public ChapterOrderInfo chapterOrderInfo;
    public BookOrderInfo bookOrderInfo;
    public Chapter chapter;
    /**
     * Defaults to 1 when the extra is missing; with unlock type 1, a value of 1 unlocks or
     * batch-purchases the chapter, and any other value places a bulk book order.
     */
    @PageFrom
    public int pageFrom;
    public SimpleChapterInfo simpleChapterInfo;
    public boolean resumed;
    public String readerModel = "listen";
    /**
     * True only for a chapter order of type 2 that has a non-empty batch list; the first batch
     * entry is then the one priced and bought.
     */
    public boolean batchMode;
    // 批量购买
    public BatchPurchaseOrderInfo batchPurchaseOrderInfo;
    /**
     * Copied from the order; any nonzero value is tracked as supporting the wait model.
     */
    public int waitModel = 0;
    /*
     *  记录日志变量
     * */
    public UnlockChapterPagerLogModel logModel;

    /**
     * Puts the four arguments under the keys that initData reads back, so simpleChapterInfo must
     * be Serializable to survive getSerializableExtra. The fade-in with no exit animation pairs
     * with the fade-out in finish.
     */
    public static void lunch(Activity activity, String bookId,
                             @PageFrom int pageFrom,
                             SimpleChapterInfo simpleChapterInfo,
                             String readerModel) {
        Intent intent = new Intent(activity, UnlockChapterActivity.class);
        intent.putExtra("mBookId", bookId);
        intent.putExtra("pageFrom", pageFrom);
        intent.putExtra("simpleChapterInfo", simpleChapterInfo);
        intent.putExtra("readerModel", readerModel);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_chapter;
    }

    @Override
    public void initData() {
        bookId = getIntent().getStringExtra("mBookId");
        pageFrom = getIntent().getIntExtra("pageFrom", 1);
        simpleChapterInfo = (SimpleChapterInfo) getIntent().getSerializableExtra("simpleChapterInfo");
        readerModel = getIntent().getStringExtra("readerModel");
        // The order comes from the shared player view model and not from the intent; when it is
        // null the screen binds nothing and sends no tracking.
        chapterOrderInfo = playerViewModel.chapterOrderInfo.getValue();
        if (chapterOrderInfo != null) {
            waitModel = chapterOrderInfo.waitModel;
            unit = chapterOrderInfo.unit;
            chapter = chapterOrderInfo.indexChapter;
            OrderInfo orderInfo = chapterOrderInfo.orderInfo;
            bookOrderInfo = chapterOrderInfo.bookOrderInfo;
            // The chapter path needs both an order and the CHAPTER unit; any other combination
            // falls through to the book path.
            if (orderInfo != null && TextUtils.equals(unit, "CHAPTER")) {
                coins = orderInfo.coins;
                bonus = orderInfo.bonus;
                // For example, a type-2 order whose batch list holds offers A and B prices the
                // screen with A's total, and A is the offer that batchPurchase later receives.
                if (orderInfo.type == 2
                        && !ListUtils.isEmpty(orderInfo.batchPurchaseOrderInfoList)) {
                    batchMode = true;
                    batchPurchaseOrderInfo = orderInfo.batchPurchaseOrderInfoList.get(0);
                    amountTotal = batchPurchaseOrderInfo.getAmountTotal();
                } else {
                    amountTotal = orderInfo.amountTotal;
                }
                // requiredAmount starts at the full price, so the first computeUnlockType compares
                // the balance against it.
                this.requiredAmount = amountTotal;
                this.priceText = "" + amountTotal;
                computeUnlockType();
                // The chapter view is shown only when the order lists chapters or offers a batch;
                // otherwise the view-model chapter is not set.
                if (!ListUtils.isEmpty(chapterOrderInfo.list) || batchMode) {
                    binding.unlockChapterView.setVisibility(View.VISIBLE);
                    binding.unlockChapterView.bindChapterOrder(bookId, chapterOrderInfo);
                    if (simpleChapterInfo != null && simpleChapterInfo.getPrompt() != null) {
                        // The countdown runs only when the chapter info carries a prompt; the
                        // finish listener set in setupListeners closes the screen when it ends.
                        binding.unlockChapterView.startCountdown(simpleChapterInfo.getPrompt(), this);
                    }

                    if (chapter != null) {
                        viewModel.setChapter(chapter.bookId, chapter.id);
                    }
                }
            } else {        // 书籍批量解锁
                // Returning here also skips the view-model setup and the page tracking below.
                if (bookOrderInfo == null || !TextUtils.equals(unit, "BOOK")) {
                    return;
                }
                bindBookOrder();
            }

            // Reached by both the chapter path and a bound book order.
            this.viewModel.setBookInfo(bookId, unit, simpleChapterInfo);
            this.viewModel.setSource(readerModel);

            trackUnlockPage();
        }
    }


    @Override
    public boolean shouldTrackPage() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        adjustLayoutSize();
    }

    @Override
    public void setupListeners() {
        // Both order views report to this activity through OnOrderClickListener, so the same
        // handlers serve chapter and book orders.
        binding.ivClose.setOnClickListener(view -> onCloseClick(view));
        binding.unlockChapterView.setOnCountFinishListener(() -> finish());
        binding.unlockChapterView.setOnOrderClickListener(this);
        binding.unlockBookView.setOnOrderClickListener(this);
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    @Override
    public int getBindingVariableId() {
        return BR.unlockViewModel;
    }

    @Override
    public void observeViewModel() {
        // True shows the loading dialog and false hides it.
        viewModel.getEmptyState().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoadingDialog();
            } else {
                hideDialogSafely();
            }
        });

        // Any value closes the screen; only true adds the success toast and the bus post.
        viewModel.unlockSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                ToastAlone.showSuccess("Success");
                RxBus.getDefault().post(new BusEvent(10035));
            }
            finish();
        });
        // book order info update
        viewModel.chapterOrderLiveData.observe(this, chapterOrderInfo -> onBookOrderInfoLoaded(chapterOrderInfo));

    }

    /**
     * Ignores a null order or one without book info. Otherwise it stores the new order in the
     * shared player view model, so other observers of that LiveData see it, and then rebinds the
     * book view, which also recomputes the unlock type.
     */
    public final void onBookOrderInfoLoaded(ChapterOrderInfo chapterOrderInfo) {
        if (chapterOrderInfo != null && chapterOrderInfo.bookOrderInfo != null) {
            this.bookOrderInfo = chapterOrderInfo.bookOrderInfo;
            this.chapterOrderInfo = chapterOrderInfo;
            playerViewModel.chapterOrderInfo.setValue(chapterOrderInfo);
            bindBookOrder();
        }
    }

    /**
     * Builds the page-view map and logModel on an NRSchedulers child task, so activity fields are
     * read off the main thread and logModel stays null until the task runs. The map goes to both
     * NRLog and NRTrackLog, and batch mode also sends two batch-page records.
     */
    private void trackUnlockPage() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> hashMap = new HashMap<>();
                logModel = new UnlockChapterPagerLogModel();
                logModel.setIs_show_sound(!AppConst.soundHidden);
                logModel.setIs_support_wait(waitModel != 0);
                logModel.setUnit(unit);

                if (!TextUtils.isEmpty(SpData.getUserId())) {
                    hashMap.put("uid", SpData.getUserId());
                }
                // Stays true when no chapter or stored book exists; otherwise it is true for
                // auto-pay status 0, or for status 1 with auto-pay switched on.
                boolean auto_status = true;
                // Used as unlock_num for book orders, so it stays 1 when no stored book record is
                // found.
                int chapterCount = 1;
                if (chapter != null) {
                    hashMap.put("cid", chapter.id);
                    // One-based chapter number; index 0 is logged as 1.
                    hashMap.put("cidNum", chapter.index + 1);
                    hashMap.put("chapterName", chapter.getChapterName());
                    Book book = DBUtils.getBookInstance().findBookInfo(chapter.bookId);
                    if (book != null) {
                        // addReaderFrom returns the map to use, so the local reference is
                        // replaced.
                        hashMap = GHUtils.addReaderFrom(hashMap, book.readerFrom);
                        autoPay = book.getAutoPay();
                        chapterCount = book.chapterCount;
                        auto_status = book.getAutoPayStatus() == 0 || (book.getAutoPayStatus() == 1 && book.getAutoPay());
                    }
                }

                hashMap.put("unit", unit);
                hashMap.put("pageFrom", pageFrom);
                hashMap.put("bid", bookId);
                hashMap.put("member", chapterOrderInfo.member);
                hashMap.put("waitModel", waitModel);
                hashMap.put("waitStatus", chapterOrderInfo.waitStatus);
                hashMap.put("level", chapterOrderInfo.level);
                if (chapterOrderInfo.orderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.orderInfo.promotionInfos)) {
                    // Promotion types are joined with commas and no trailing comma; types a, b and
                    // c give "a,b,c".
                    StringBuilder promotionType = new StringBuilder();
                    for (int i = 0; i < chapterOrderInfo.orderInfo.promotionInfos.size(); i++) {
                        promotionType.append(chapterOrderInfo.orderInfo.promotionInfos.get(i).getPromotionType());
                        if (i != chapterOrderInfo.orderInfo.promotionInfos.size() - 1) {
                            promotionType.append(",");
                        }
                    }
                    hashMap.put("promotionType", promotionType.toString());
                }
                if (chapterOrderInfo.giftBag != null) {
                    hashMap.put("giftBag", JsonUtils.toString(chapterOrderInfo.giftBag));
                }
                if (chapterOrderInfo.timesLoadOrderInfo != null) {
                    hashMap.put("timesLoadOrderInfo", JsonUtils.toString(chapterOrderInfo.timesLoadOrderInfo));
                }
                if (TextUtils.equals("CHAPTER", unit)) {
                    if (batchMode && chapterOrderInfo.orderInfo != null) {
                        logModel.setChapters_pos(0);
                        logModel.setAuto_status(auto_status);
                        logModel.setDesc("单章-不支持跨章的批量解锁");
                        logModel.setUnlock_model("batch_chapter");
                        logModel.setUnlock_more_des("batch_chapter_uncross_chapter");
                        // The current balance is coins plus bonus; for example, 30 coins and 20
                        // bonus log 50.
                        int disCountPrice = chapterOrderInfo.orderInfo.coins + chapterOrderInfo.orderInfo.bonus;
                        logModel.setCurrent_balance(disCountPrice);
                        logModel.setCurrent_coins(chapterOrderInfo.orderInfo.coins);
                        logModel.setCurrent_bonus(chapterOrderInfo.orderInfo.bonus);
                        logModel.setOrderInfo_type(chapterOrderInfo.orderInfo.type);
                        logModel.setCrossChapterLimit(chapterOrderInfo.crossChapterLimit);
                        logModel.setBatchChapterPurchase(chapterOrderInfo.batchChapterPurchase);
                        if (ListUtils.isNotEmpty(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList)) {
                            String batchPurchaseInfoStr = JsonUtils.toString(chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList);
                            logModel.setBatchPurchaseInfo(batchPurchaseInfoStr);

                            BatchPurchaseOrderInfo batchPurchaseOrderInfo = chapterOrderInfo.orderInfo.batchPurchaseOrderInfoList.get(0);
                            logModel.setBalanceEnough(batchPurchaseOrderInfo.isBalanceEnough());
                            logModel.setTitle(batchPurchaseOrderInfo.getTitle());
                            logModel.setStartChapterId(batchPurchaseOrderInfo.getStartChapterId());
                            logModel.setStartChapterIndex(batchPurchaseOrderInfo.getStartChapterIndex());
                            logModel.setEndChapterId(batchPurchaseOrderInfo.getEndChapterId());
                            logModel.setEndChapterIndex(batchPurchaseOrderInfo.getEndChapterIndex());
                            logModel.setChapterCount(batchPurchaseOrderInfo.getChapterCount());
                            logModel.setReductionRatio(batchPurchaseOrderInfo.getReductionRatio());
                            logModel.setAmountTotal(batchPurchaseOrderInfo.getAmountTotal());
                            logModel.setOriginalAmountTotal(batchPurchaseOrderInfo.getOriginalAmountTotal());
                            // In batch mode the unlock count is the batch's chapter count, not 1.
                            logModel.setUnlock_num(batchPurchaseOrderInfo.getChapterCount());
                        }
                        logModel.setSourceFrom(AppConst.sourcePlayerSwitch);
                    } else {
                        // A single-chapter order always logs one unlocked chapter.
                        logModel.setUnlock_num(1);
                        logModel.setUnlock_model("single_chapter");
                        if (chapterOrderInfo.orderInfo != null) {
                            hashMap.put("coins", chapterOrderInfo.orderInfo.coins);
                            hashMap.put("bonus", chapterOrderInfo.orderInfo.bonus);
                            hashMap.put("reductionRatio", chapterOrderInfo.orderInfo.reductionRatio);
                            hashMap.put("amountTotal", chapterOrderInfo.orderInfo.amountTotal);
                            hashMap.put("originalAmountTotal", chapterOrderInfo.orderInfo.originalAmountTotal);
                            int disCountPrice = chapterOrderInfo.orderInfo.coins + chapterOrderInfo.orderInfo.bonus;
                            logModel.setCurrent_balance(disCountPrice);
                            logModel.setCurrent_coins(chapterOrderInfo.orderInfo.coins);
                            logModel.setCurrent_bonus(chapterOrderInfo.orderInfo.bonus);
                            logModel.setChapter_price(chapterOrderInfo.orderInfo.amountTotal);
                            logModel.setOrderInfo_type(chapterOrderInfo.orderInfo.type);
                        }
                    }
                } else if (TextUtils.equals("BOOK", unit)) {
                    // For a book order the unlock count is the stored book's chapter count.
                    logModel.setUnlock_num(chapterCount);
                    logModel.setUnlock_model("batch_chapter");

                    if (chapterOrderInfo.bookOrderInfo != null) {
                        hashMap.put("coins", chapterOrderInfo.bookOrderInfo.getCoins());
                        hashMap.put("bonus", chapterOrderInfo.bookOrderInfo.getBonus());
                        hashMap.put("bookOrderInfo", JsonUtils.toString(chapterOrderInfo.bookOrderInfo));
                        logModel.setCurrent_balance(chapterOrderInfo.bookOrderInfo.getCoins() + chapterOrderInfo.bookOrderInfo.getBonus());
                        logModel.setCurrent_coins(chapterOrderInfo.bookOrderInfo.getCoins());
                        logModel.setCurrent_bonus(chapterOrderInfo.bookOrderInfo.getBonus());
                        // A book order logs a chapter price of 0; the price is carried by the
                        // serialized bookOrderInfo.
                        logModel.setChapter_price(0);
                    }
                }
                NRLog.getInstance().logActivityView(UnlockChapterActivity.this, hashMap);
                NRTrackLog.instance.reportSensorOnly("dgydgxx", hashMap);

                // The same model is logged twice, with action 1 and then action 2; the chapter id
                // is 0 when there is no chapter info. A later unlock click logs action 3.
                if (batchMode) {
                    long chapterId = simpleChapterInfo == null ? 0 : simpleChapterInfo.getChapterIdForLongValue();
                    logModel.setChapter_action(1);
                    NRTrackLog.instance.logBatchPurchasePager(bookId, chapterId, logModel);
                    logModel.setChapter_action(2);

                    NRTrackLog.instance.logBatchPurchasePager(bookId, chapterId, logModel);
                }
            }
        });
    }

    /**
     * Declares no values, target or retention, so it only labels the pageFrom field and parameter.
     */
    public @interface PageFrom {
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        // The bus event is posted before finishing so that subscribers hear about the close while
        // this screen is still alive.
        RxBus.getDefault().post(new BusEvent(10099));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    /**
     * Runs only on non-phone devices and is called again from onConfigurationChanged, so rotation
     * re-centers the content. Anchoring top and bottom to the unlock view centers it vertically,
     * and the background switches to the centered dialog shape.
     */
    private void adjustLayoutSize() {
        //ipad ,横屏显示在中间
        if (!isPhone) {
            screenWidth = DeviceUtils.getWidthReturnInt();
            screenHeight = DeviceUtils.getHeightReturnInt();
            // dialogWidth is half the longer side, e.g. 2048 x 1536 gives 1024.
            if (screenWidth > screenHeight) {
                dialogWidth = screenWidth / 2;
            } else {
                dialogWidth = screenHeight / 2;
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rlRoot.getLayoutParams();
            double ratio = (double) screenWidth / screenHeight;
            // Wider than 4:3 caps screenWidth at the shorter side, e.g. 2560 x 1600 (ratio 1.6)
            // gives 1600.
            if (ratio > 4 / 3.0) {
                screenWidth = Math.min(screenWidth, screenHeight);
            }
            params.topToTop = R.id.unlock;
            params.bottomToBottom = R.id.unlock;
            binding.rlContent.setBackgroundResource(R.drawable.shape_dialog_unlock_center);
        }
    }

    /**
     * Needs the order's times-load info. The title falls back to the default rules string when the
     * rule title is empty, and the description is the rule text as given.
     */
    public final void showRuleDialog() {
        if (chapterOrderInfo == null || chapterOrderInfo.timesLoadOrderInfo == null) {
            return;
        }

        DialogCommonHelp dialogCommonHelp = new DialogCommonHelp(getActivityContext(), "dgdz");
        dialogCommonHelp.show();
        dialogCommonHelp.setTitle(TextUtils.isEmpty(chapterOrderInfo.timesLoadOrderInfo.getRuleTitle()) ? getString(R.string.str_dialog_title_rules_default) : chapterOrderInfo.timesLoadOrderInfo.getRuleTitle());
        dialogCommonHelp.setDesc(chapterOrderInfo.timesLoadOrderInfo.getRuleText());
    }

    /**
     * Returns false on API level 26 exactly and defers to the base class on every other level.
     */
    @Override
    public boolean isNotAndroidO() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            return false;
        return super.isNotAndroidO();
    }

    /**
     * Every close path, including the countdown end and the bus events, ends here, so the fade-out
     * always pairs with the fade-in from lunch.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    public final void bindBookOrder() {
        this.coins = bookOrderInfo.getCoins();
        this.bonus = bookOrderInfo.getBonus();
        this.priceText = bookOrderInfo.getPrice();
        this.amountTotal = bookOrderInfo.getPriceWithCoins();
        this.requiredAmount = amountTotal;
        this.bonusPay = bookOrderInfo.isBonusPay();

        computeUnlockType();
        binding.unlockBookView.setVisibility(View.VISIBLE);
        binding.unlockBookView.bindOrderInfo(bookId, bookOrderInfo, chapterOrderInfo);
        if (chapter != null) {
            viewModel.setChapter(chapter.bookId, chapter.id);
        }
    }

    /**
     * Tracks the click and then acts on unlockType. A positive coins argument first replaces
     * requiredAmount and recomputes the type. For example, with 30 coins, 20 bonus and a price of
     * 80 the type is 2, while a click with coins 40 makes it 1.
     */
    @Override
    public void onUnlockClick(boolean autoPay, int coins) {
        trackOrderPopClick(true);
        this.autoPay = autoPay;
        // Batch clicks log action 3 on the shared logModel, which may still be null if the
        // tracking task has not run; other clicks go through trackUnlockAction with action 2.
        if (batchMode) {
            if(logModel!=null){
                logModel.setChapter_action(3);
            }

            NRTrackLog.instance.logBatchPurchasePager(bookId, simpleChapterInfo == null ? 0 : simpleChapterInfo.getChapterIdForLongValue(), logModel);
        } else {
            viewModel.trackUnlockAction(2, bookId, chapter != null ? chapter.id : 0, autoPay, logModel);
        }

        if (coins > 0) {
            requiredAmount = coins;
            computeUnlockType();
        }

        // A type still at 0 matches no case, so the click then only tracks.
        switch (unlockType) {
            case 1:
                // With pageFrom 1 the click needs a chapter; otherwise it returns without buying
                // anything.
                if (pageFrom == 1) {
                    if (chapter == null) {
                        return;
                    }

                    if (pendingUnlock) {
                        viewModel.unlockChapter(chapter, autoPay, unit, false, UnlockChapterActivity.this, null);
                        pendingUnlock = false;
                    } else {
                        if (batchMode) {
                            viewModel.batchPurchase(bookId, batchPurchaseOrderInfo, autoPay, this, logModel);
                        } else {
                            viewModel.unlockChapter(chapter, autoPay, unit, true, UnlockChapterActivity.this, null);
                        }
                    }
                } else {
                    // Any other pageFrom places a bulk book order, whatever chapter is set.
                    viewModel.buyBulkOrder(UnlockChapterActivity.this, bookId);
                }
                break;
            case 2:
                if (pendingUnlock) {
                    if (chapter == null) {
                        return;
                    }
                    viewModel.unlockChapter(chapter, autoPay, unit, false, UnlockChapterActivity.this, null);
                    pendingUnlock = false;
                } else {
                    // Without a pending unlock, a short balance opens the recharge page with the
                    // current order.
                    viewModel.launchRechargePage(this, bookId, chapterOrderInfo);
                }
                break;
            case 3:
                // Type 3 comes only from book orders; the recharge uses the book order's money id
                // and product id.
                if (bookOrderInfo == null) {
                    return;
                }
                viewModel.rechargeAndUnlock(this, bookOrderInfo.getMoneyId(), bookId, bookOrderInfo.getProductId());
                break;
        }
    }

    /**
     * Opens the times-order recharge only when an order exists, but tracks action 5 either way.
     */
    @Override
    public void onTimesCardClick() {
        if (chapterOrderInfo != null) {
            viewModel.rechargeForTimesOrder(this, chapterOrderInfo.timesLoadOrderInfo, bookId);
        }
        viewModel.trackUnlockAction(5, bookId, chapter == null ? 0 : chapter.id, autoPay, logModel);
    }

    /**
     * Stores the book id and, when known, the chapter id in MemberManager before leaving the
     * screen. A level-2 order opens the recharge page when the premium jump type is 2 and the unit
     * is CHAPTER, and the subscription-coins web page otherwise; any other level opens the
     * subscription page. It then logs the level and jump type and records a non-coin click.
     */
    @Override
    public void onVipFreeClick() {
        MemberManager.Companion.getInstance().setKey(bookId);
        if (chapter != null) {
            MemberManager.Companion.getInstance().setTimestamp(chapter.id);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        if (chapterOrderInfo != null && chapterOrderInfo.level == 2) {
            hashMap.put("level", 2);
            // coin unlock, jump
            if (SpData.getPremiumJumpType() == 2 && TextUtils.equals("CHAPTER", unit)) {
                viewModel.launchRechargePage(UnlockChapterActivity.this, bookId, chapterOrderInfo);
            } else {
                JumpPageUtils.launchWeb(UnlockChapterActivity.this, Global.getSubsCoinsUrl(), "bfq");
            }
        } else {
            hashMap.put("level", 1);
            JumpPageUtils.launchWeb(UnlockChapterActivity.this, Global.getSubsUrl(), "bfq");
        }
        hashMap.put("premiumJumpType", SpData.getPremiumJumpType());
        NRLog.getInstance().logModuleEvent("hydy", "hydy", null, hashMap);
        trackOrderPopClick(false);
    }

    @Override
    public void onCardHelpClick() {
        showRuleDialog();
    }

    /**
     * A gift-bag click starts login; the award is handled in onLoginResult.
     */
    @Override
    public void onGiftBagClick() {
        requestLogin();
    }

    /**
     * The toggle value is passed both as the tracked flag (action 3) and as the autoPay argument
     * of unlockChapter, together with the prompt when one exists. The prompt's auto-unlock type
     * and countdown interval are copied into logModel first.
     */
    @Override
    public void onBonusToggle(boolean toggle) {
        UnlockChapterVoiceInfo prompt = null;
        if (simpleChapterInfo != null && simpleChapterInfo.getPrompt() != null) {
            prompt = simpleChapterInfo.getPrompt();
            if (logModel != null) {
                logModel.setAutoUnlockType(prompt.getAutoUnlockType());
                logModel.setCountdownInterval(prompt.getCountdownInterval());
            }

        }
        viewModel.trackUnlockAction(3, bookId, chapter == null ? 0 : chapter.id, toggle, logModel);
        UnlockChapterVoiceInfo finalPrompt = prompt;
        viewModel.unlockChapter(chapter, toggle, unit, true, this, finalPrompt);
    }

    /**
     * Registers onLoginResult as the login view model's result listener before login starts, so
     * the award reaches this screen.
     */
    public final void requestLogin() {
        LoginViewModel loginViewModel = getActivityViewModel(LoginViewModel.class);
        loginViewModel.setResultListener(this::onLoginResult);
        loginViewModel.startLogin(this, 1);
    }

    /**
     * On success it shows the award and, for a positive award, hides the gift bag. For a chapter
     * order it adds the award to the stored bonus through refreshBalance. For a bonus-pay book
     * order it only relabels the view, for example available balance 100 plus award 20 shows
     * "120", and leaves the coins, bonus and unlock type unchanged.
     */
    public final void onLoginResult(boolean loginSucceed, GiftBagInfo info) {
        if (loginSucceed) {
            showBonusAward(info);
            if (info != null) {
                if (info.getAwardNum() != null && info.getAwardNum() > 0) {
                    if (TextUtils.equals(unit, "CHAPTER")) {
                        binding.unlockChapterView.hideGiftBag();
                        refreshBalance(info.getAwardNum());
                    } else if (TextUtils.equals(unit, "BOOK")) {
                        if (bookOrderInfo != null && bookOrderInfo.isBonusPay()) {
                            binding.unlockBookView.setLeftLabel(bookOrderInfo.isBonusPay(), String.valueOf(bookOrderInfo.getAvailableBalance() + info.getAwardNum()));
                        }
                        binding.unlockBookView.hideGiftBag();
                    }
                }
            }
        } else {
            ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_fail));
        }
    }

    /**
     * Shows the dialog only for a positive award while an order is loaded.
     */
    public final void showBonusAward(GiftBagInfo info) {
        if (chapterOrderInfo == null || info == null || info.getAwardNum() == null || info.getAwardNum() <= 0)
            return;
        DialogBonusAward dialogBonusAward = new DialogBonusAward(UnlockChapterActivity.this, "dgdz");
        dialogBonusAward.show();
        dialogBonusAward.setAwardContent(info.getIconUrl(), "+ " + info.getAwardNum(), String.format(StringUtil.getStrWithResId(R.string.str_bonus_award_success), "" + info.getAwardNum()));
    }

    /**
     * Book orders with bonusPay count coins plus bonus, and without bonusPay count coins only. For
     * example, a book order with coins 0, bonus 500 and a product id gives type 3 when bonusPay is
     * false. Chapter orders always count both, and equality counts as enough: 40 coins plus 10
     * bonus against 50 gives type 1.
     */
    public final void computeUnlockType() {
        if (TextUtils.equals(unit, "BOOK")) {
            if (bonusPay) {
                if (coins + bonus == 0 && !TextUtils.isEmpty(bookOrderInfo.getProductId())) {
                    unlockType = 3;
                } else if (coins + bonus < requiredAmount) {
                    unlockType = 2;
                } else {
                    unlockType = 1;
                }
            } else {
                if (coins == 0 && !TextUtils.isEmpty(bookOrderInfo.getProductId())) {
                    unlockType = 3;
                } else if (coins < requiredAmount) {
                    unlockType = 2;
                } else {
                    unlockType = 1;
                }
            }
        } else {
            if (coins + bonus < requiredAmount) {
                unlockType = 2;
            } else {
                unlockType = 1;
            }
        }
    }

    /**
     * Reads the stored coin and bonus strings and returns without change if either is empty. The
     * increase is added to bonus only, so a stored bonus of 15 and an increase of 10 give 25. It
     * then recomputes the type and updates the chapter view.
     */
    public final void refreshBalance(int bonusIncrease) {
        if (StringUtil.isEmpty(SpData.getUserCoins()) || StringUtil.isEmpty(SpData.getUserBonus()))
            return;
        bonus = Integer.parseInt(SpData.getUserBonus()) + bonusIncrease;
        coins = Integer.parseInt(SpData.getUserCoins());
        computeUnlockType();
        binding.unlockChapterView.showBalance("" + coins, "" + bonus);
    }

    /**
     * When the top fragment is a GSRechargeFragment with immersion disabled, back presses are
     * swallowed; in every other case the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> list = getBaseFragments();
        if (ListUtils.isNotEmpty(list)) {
            Fragment fragment = list.get(list.size() - 1);
            if (fragment instanceof GSRechargeFragment) {
                if (!((BaseFragment) fragment).isImmersionEnabled()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutSize();
    }

    /**
     * Resets the shared AppConst sound and scene flags, stops the chapter countdown and
     * unregisters this screen from RxBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConst.soundHidden = true;
        AppConst.unlockScene = "";
        binding.unlockChapterView.cancelCountDown();
        RxBus.getDefault().unregister(UnlockChapterActivity.this);
        LogUtils.d("onDestroy");
    }

    /**
     * autoUnlockResult is false while the screen is paused and true after the instance state is
     * saved; bus event 10076 closes the screen only while it is false.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        viewModel.autoUnlockResult.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The navigation bar is recolored on every resume, so it is restored after returning from
        // another page.
        setNavigationBarColor(R.color.color_blk04_262629);
        getImmersionBar().navigationBarDarkIcon(false).init();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.autoUnlockResult.setValue(true);
    }


    /**
     * Events are told apart only by their numeric type; unknown types and null events are ignored.
     */
    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) return;

        switch (event.type) {
            case 10012:
                // Re-reads the stored balance and recomputes the type before the switch, so the
                // branch reflects the latest balance. Type 1 repeats the click path without
                // checking pendingUnlock, type 2 unlocks only for book orders, and type 3 does
                // nothing here.
                refreshBalance(0);
                switch (unlockType) {
                    case 1:
                        if (pageFrom == 1) {
                            if (chapter == null) {
                                return;
                            }
                            if (batchMode) {
                                viewModel.batchPurchase(bookId, batchPurchaseOrderInfo, autoPay, this, logModel);
                            } else {
                                viewModel.unlockChapter(chapter, autoPay, unit, true, this, null);
                            }
                        } else {
                            viewModel.buyBulkOrder(this, bookId);
                        }
                        break;
                    case 2:
                        if (unit.equals("BOOK")) {
                            viewModel.unlockChapter(chapter, autoPay, unit, true, UnlockChapterActivity.this, null);
                        }
                        break;
                }
                break;
            case 10034:
                ToastAlone.showSuccess("Success");
                // Reloads the book, then unlocks the chapter when a chapter is known and pageFrom
                // is 1; otherwise it closes the screen.
                viewModel.loadBook(bookId, 0L);
                if (chapter != null && pageFrom == 1) {
                    viewModel.unlockChapter(chapter, autoPay, unit, true, UnlockChapterActivity.this, null);
                } else {
                    finish();
                }
                break;
            case 10081:
                AppConst.setTimesCardAvailable(true);
                if (!TextUtils.isEmpty(bookId)) {
                    // Opens the player at the chapter for chapter orders, and with -1 for book
                    // orders or when no chapter is known.
                    long chapterId = TextUtils.equals(unit, "CHAPTER") && chapter != null ? chapter.id : -1;
                    AppConst.openPlayerFrom = "codeJump";

                    PlayerLoad.openPlayer(UnlockChapterActivity.this, bookId, chapterId, false);
                }
                break;
            case 10076:
                // Closes only when the value is explicitly false; null leaves the screen open.
                if (viewModel.autoUnlockResult != null && viewModel.autoUnlockResult.getValue() != null && viewModel.autoUnlockResult.getValue() == false) {
                    finish();
                }
                break;
            case 20050:
                finish();
                break;
        }
    }

    /**
     * Called with true from onUnlockClick and false from onVipFreeClick; a null unit is logged as
     * an empty string.
     */
    public final void trackOrderPopClick(boolean is_coins_unlock) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("unlock", is_coins_unlock);
        hashMap.put("level", SpData.getMemberLevel());
        hashMap.put("userMember", SpData.isUserMember());
        hashMap.put("openMember", SpData.isOpenMember());
        hashMap.put("openPremiumBtn", SpData.isOpenPremiumBtn());
        hashMap.put("premiumJumpType", SpData.getPremiumJumpType());
        hashMap.put("unit", unit == null ? "" : unit);
        NRLog.getInstance().logEvent2("order_page_pop_btn_click", hashMap);
    }


    /**
     * Assigns playerViewModel as a side effect before returning; initData reads
     * playerViewModel.chapterOrderInfo, so this assignment has to happen before initData runs.
     */
    @Override
    public UnlockChapterViewModel createViewModel() {
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(UnlockChapterViewModel.class);
    }

}
