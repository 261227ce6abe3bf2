/*
 * Shows a translucent top-up list used while buying a batch of chapters. initData reads the book,
 * chapter, order, recharge and log objects from the Intent extras that launchWithReUnlock writes,
 * then fills the log model, the price header, the payment list and the gift and subscribe banners.
 * Tapping a payment item, the gift banner or the subscribe banner calls RechargeUtils.recharge
 * with its own trailing code (8, 10 or 6, and 13 for the retention payment), plus the payload from
 * getBatchPayload. Bus events start the batch purchase, set purchaseDone and copy failure details
 * into logModel. The selection fields selectedIndex and hasSelectedPayment decide whether closing
 * first shows the retention dialog once; otherwise closing relaunches the originating page when
 * needReUnlockAfterClosePage is set, then finishes.
 */
package com.cynonor.goodfm.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.BatchRechargeAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.ActivityBatchRechargeBinding
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.log.SensorLog
import com.cynonor.goodfm.manager.MemberManager
import com.cynonor.goodfm.model.BatchPurchaseInfo
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo
import com.cynonor.goodfm.model.OrderInfo
import com.cynonor.goodfm.model.RechargeGift
import com.cynonor.goodfm.model.RechargeInfo
import com.cynonor.goodfm.model.RechargeMoneyInfo
import com.cynonor.goodfm.model.SimpleChapterInfo
import com.cynonor.goodfm.model.SubCoinsPayment
import com.cynonor.goodfm.model.TrackInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.ui.recharge.TopUpRetentionDialogActivity
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ConversionUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.RechargeUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.changeBatchInfo
import com.cynonor.goodfm.utils.changeBatchMoneyInfo
import com.cynonor.goodfm.utils.deepClone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.BatchOrderViewModel
import java.util.HashMap

/**
 * 批量充值页面
 */
class BatchRechargeActivity : BaseActivity<ActivityBatchRechargeBinding, BatchOrderViewModel>() {
    /**
     * Chapter being unlocked; most log calls send its long id as the cid, or 0 when it is null.
     */
    var chapterInfo: SimpleChapterInfo? = null
    /**
     * Source of the payment list, both banners and the retention list; convertPaymentCurrency,
     * convertSubscribePayment, getRetentionPayment and trackSubscribeExposure dereference it with
     * !!, so it must be set before they run.
     */
    var rechargeInfo: RechargeInfo? = null
    /**
     * Gives the coin and bonus balance, the fallback price in bindOrderPrice, and, through type ==
     * 3, the page jumpBackToOrigin returns to.
     */
    var orderInfo: OrderInfo? = null
    /**
     * When present, its totals and ratio take priority over orderInfo in bindOrderPrice, and its
     * batchPurchasePayload is the fallback in getBatchPayload.
     */
    var batchPurchaseOrderInfo: BatchPurchaseOrderInfo? = null
    var adapter: BatchRechargeAdapter? = null

    /**
     * Log model shared by the page: fillUnlockLogModel fills it, and bus events set chapter_action
     * and the error fields on it directly. Item clicks log through a deepClone result instead.
     */
    var logModel: UnlockChapterPagerLogModel? = null
    /**
     * First entry of subCoinsPaymentList2; it is set only when the subscribe banner is shown, and
     * the banner's click listener reads it later.
     */
    var subCoinsPayment: SubCoinsPayment? = null
    /**
     * Copied from rechargeList.tracks in bindRechargeInfo; it is attached to subscribe order
     * items, and its match is passed to recharge.
     */
    var trackInfo: TrackInfo? = null

    /**
     * Set only through launchWithReUnlock. It picks the "new" or "old" scenario strings, lets the
     * chapter's singleChapterPayload win in getBatchPayload, and makes closing relaunch the origin
     * page.
     */
    var needReUnlockAfterClosePage: Boolean = false

    // retention 弹框是否已经展示过（防重复）
    var retentionDialogShown = false
    // 用户是否至少选过一次档位（无选择跳过保留档位弹框）
    var hasSelectedPayment = false
    // 为 true 时跳过保留档位弹框
    var purchaseDone = false
    // 页面当前是否处于 resumed 状态
    var resumed = false

    /**
     * Copied from rechargeInfo in bindRechargeInfo only when the money list is non-empty, then
     * forwarded to batchPurchase; otherwise it stays 0.
     */
    var emailGuideBonus: Int = 0

    var bookId: String = ""
    var readerModel: String = ""
    var autoPay = true
    /**
     * -1 means nothing is selected. Any other value is a position in the payment list, reused as
     * an index into retentionPaymentList.
     */
    var selectedIndex = -1

    /**
     * Rebinds every row, because a configuration change can alter the layout of all items.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        // The adapter calls this back with the gift banner's bottom and a recover flag; both
        // banners are re-bound with those values instead of the 0f and false used at first bind.
        adapter = BatchRechargeAdapter(
            this
        ) { giftBannerBottom: Float, recoverState: Boolean ->
            bindRechargeGiftBanner(
                rechargeInfo,
                giftBannerBottom,
                recoverState
            )
            bindSubscribeBanner(rechargeInfo, giftBannerBottom, recoverState)
        }

        binding.rcRechargeInfo.layoutManager = LinearLayoutManager(this)
        binding.rcRechargeInfo.adapter = adapter


        // Also attaches the close button listener, so closing goes through closeWithRetention.
        setupTextStyles()
        refreshAdapter()
    }

    override fun createViewModel(): BatchOrderViewModel {
        // playerViewModel supplies inAppSkuList and subsSkuList, which the currency conversions
        // below read.
        playerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getActivityViewModel(
            BatchOrderViewModel::class.java
        )
    }

    override fun observeViewModel() {

    }

    override fun getBindingVariableId(): Int = BR.batchOrderViewModel

    fun isTransparentPage(): Boolean = true

    override fun setupListeners() {
        // Only RechargeMoneyInfo rows react; the selection is recorded first, so a later close can
        // offer the retention entry at the same position.
        adapter?.setOnItemClickListener { id, model ->

            if (model is RechargeMoneyInfo) {
                adapter?.indexOf(model)?.let { selectPayment(it) }
                logModel?.payments_pos = id
                // The order item is tied to this book before it is handed to recharge.
                model.consumeRefId = bookId
                RechargeUtils.recharge(
                    this,
                    model,
                    "2",
                    false,
                    AppConst.sourcePlayerSwitch,
                    "0",
                    chapterInfo,
                    null,
                    getBatchPayload(),
                    8
                )

                // chapter_action, pos and changeBatchMoneyInfo are applied to the deepClone
                // result, not to logModel itself, so these click-only values stay out of later
                // purchase logs.
                logModel?.run {
                    val tempLogModel = deepClone() as UnlockChapterPagerLogModel
                    tempLogModel.run {
                        chapter_action = 2
                        pos = id
                        changeBatchMoneyInfo(model)
                        NRTrackLog.logBatchRechargeList(bookId,
                            chapterInfo?.getChapterIdForLongValue() ?: 0,
                            this
                        )
                    }
                }

            }
        }
    }

    fun trackPageView() {
        val params = HashMap<String, Any>()
        params["bid"] = bookId
        params["cid"] = chapterInfo?.getChapterIdForLongValue() ?: 0L
        // A missing user id is reported as an empty string rather than null.
        params["uid"] = if (SpData.getUserId() == null) "" else SpData.getUserId()
        NRTrackLog.reportNamedEvent(activityName, params)
    }

    /**
     * Forces false on API 26 only; every other version defers to the base class.
     */
    override fun isNotAndroidO(): Boolean
        = if (Build.VERSION.SDK_INT == 26) false else super.isNotAndroidO()

    override fun shouldUseImmersiveStatusBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_batch_recharge


    /**
     * The extra keys read here must match those written in launchWithReUnlock.
     */
    override fun initData() {
        intent?.let {
            bookId = it.getStringExtra("mBookId").toString()
            autoPay = it.getBooleanExtra("autoPay", true)
            chapterInfo =
                it.getSerializableExtra("simpleChapterInfo") as SimpleChapterInfo?
            rechargeInfo = it.getSerializableExtra("rechargeInfo") as RechargeInfo?
            orderInfo = it.getSerializableExtra("orderInfo") as OrderInfo?
            batchPurchaseOrderInfo =
                it.getSerializableExtra("batchPurchaseOrderInfo") as BatchPurchaseOrderInfo?
            readerModel = it.getStringExtra("readerModel").toString()
            logModel = it.getSerializableExtra("logModel") as UnlockChapterPagerLogModel?
            needReUnlockAfterClosePage =
                it.getBooleanExtra("needReUnlockAfterClosePage", false)
        }

        // fillUnlockLogModel runs before logModel is handed to the adapter, and the price and list
        // bindings follow, so they see the fields filled from the extras.
        fillUnlockLogModel()
        adapter?.bindLogInfo(
            logModel,
            bookId,
            chapterInfo?.getChapterIdForLongValue() ?: 0L
        )

        bindOrderPrice()
        bindRechargeInfo()
        trackPageView()
    }


    /**
     * A back press that opens the retention dialog is consumed. Because retentionDialogShown stays
     * true, the next press relaunches the origin page and finishes.
     */
    override fun onBackPressed() {
        if (showRetentionDialogIfNeeded()) {
            return
        }
        jumpBackToOrigin()
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Global AppConst state is reset when this page is destroyed, whatever way it closes.
        AppConst.flagK = true
        AppConst.unlockScene = ""
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * 返回 true 表示已拦截 finish；false 表示本次走原 finish 流程
     */
    fun showRetentionDialogIfNeeded(): Boolean {
        val info = rechargeInfo ?: return false
        if (purchaseDone) return false
        if (retentionDialogShown) return false
        if (!hasSelectedPayment || selectedIndex == -1) return false
        if (ListUtils.isEmpty(info.retentionPaymentList)) return false
        if (TextUtils.isEmpty(getBatchPayload())) return false
        val payment = getRetentionPayment() ?: return false
        retentionDialogShown = true
        // The from tag passed to the dialog tells the new and old unlock flows apart.
        val from = if (needReUnlockAfterClosePage) "pl_list_new" else "pl_list_old"
        TopUpRetentionDialogActivity.launch(
            getActivityContext(),
            payment,
            from,info.showType
        )
        return true
    }

    /**
     * 展示类型为 1 且当前货币不是 -1 时，按 SKU 数据转换价格
     */
    fun convertPaymentCurrency(rechargeMoneyInfo: RechargeMoneyInfo): RechargeMoneyInfo {
        return if (rechargeInfo!!.showType == 1 && !TextUtils.equals(
                "-1",
                SpData.getCurrencyCode()
            )
        ) {
            ConversionUtils.convertSingleData(
                rechargeMoneyInfo,
                playerViewModel.inAppSkuList.value
            ) as RechargeMoneyInfo
        } else {
            rechargeMoneyInfo
        }

    }

    /**
     * 展示类型为 1 且当前货币不是 -1 时，按 SKU 数据转换列表价格
     */
    fun convertPaymentList(
        rechargeInfo: RechargeInfo?,
        inputList: List<RechargeMoneyInfo>
    ): List<RechargeMoneyInfo> {
        // Same rule as convertPaymentCurrency, but a null rechargeInfo simply returns inputList
        // unchanged.
        return if (rechargeInfo?.showType == 1 && !TextUtils.equals(
                "-1",
                SpData.getCurrencyCode()
            )
        ) {
            ConversionUtils.convertList(
                inputList,
                playerViewModel.inAppSkuList.value
            )
        } else {
            inputList
        }
    }

    /**
     * The catch turns a null rechargeInfo, or an index of -1 or past the end of the list, into
     * null.
     */
    fun getRetentionPayment(): RechargeMoneyInfo? {
        return try{
            rechargeInfo!!.retentionPaymentList[selectedIndex]
        }catch (e :Exception){
           null
        }
    }

    fun rechargeRetentionPayment() {
        try{
            // Uses trailing code 13 and the same payload as the other recharge calls;
            // getRetentionPayment may pass null here.
            RechargeUtils.recharge(
                this,
                getRetentionPayment(),
                "2",
                false,
                AppConst.sourcePlayerSwitch,
                "0",
                chapterInfo,
                null,
                getBatchPayload(),
                13
            )
        }catch (e :Exception){

        }

    }

    override fun onBusEvent(bus: BusEvent?) {
        when (bus?.type) {
            // A BatchPurchaseInfo payload starts the batch purchase with the "plcz" tag, the
            // autoPay flag and the bonus captured in bindRechargeInfo, then logs action 4 on the
            // shared log model.
            10084 -> {
                bus?.data.let {
                    if (it is BatchPurchaseInfo) {
                        viewModel?.batchPurchase(
                            this,
                            bookId,
                            "plcz",
                            it,
                            autoPay,
                            emailGuideBonus,
                            chapterInfo
                        )
                        logModel?.chapter_action = 4
                        NRTrackLog.logBatchPurchasePager(
                            bookId,
                            chapterInfo?.getChapterIdForLongValue() ?: 0L, logModel
                        )
                    }
                }
            }

            10012 -> {
                // Blocks the retention dialog for the rest of this page's life.
                purchaseDone = true
            }

            10082 -> {
                // The return value is ignored here; the dialog may or may not open.
                showRetentionDialogIfNeeded()
            }
            // Recharges with the retention payment picked at the current selectedIndex.
            10083 -> {
                rechargeRetentionPayment()
            }
            10085 -> {
                try {
                    val map = bus?.data
                    if (map != null && map is Map<*, *>) {
                        // err_code arrives as a String and is parsed with toInt. A non-numeric
                        // value throws before errdes is read, so neither error field is set, but
                        // action 5 is still logged below.
                        val errCode = map["err_code"] as String?
                        val errdes = map["errdes"] as String?
                        if (errCode != null) logModel?.error_code = errCode.toInt()
                        if (errdes != null) {
                            logModel?.error_msg_description = errdes
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                logModel?.chapter_action = 5
                NRTrackLog.logBatchPurchasePager(
                    bookId,
                    chapterInfo?.getChapterIdForLongValue() ?: 0L, logModel
                )
            }
        }
    }

    fun fillUnlockLogModel() {
        // These fixed desc and page_level values identify this second-level list in the logs.
        logModel?.desc = "批量-档位选择页-2级"
        logModel?.page_level = "二级档位列表"
        logModel?.run {
            // logModel is non-null inside this run block, so the !! cannot fail here.
            if (needReUnlockAfterClosePage) {
                logModel!!.in_app_scenario = "bulk_pop_new"
            } else {
                logModel!!.in_app_scenario = "bulk_pop_old"
            }
        }
        if (needReUnlockAfterClosePage) {
            logModel?.run {
                val currentOrderInfo = orderInfo
                if (currentOrderInfo != null) {
                    amountTotal = currentOrderInfo.amountTotal
                    originalAmountTotal = currentOrderInfo.originalAmountTotal
                    reductionRatio = currentOrderInfo.reductionRatio
                    // The balance is the sum of coins and bonus; for example, 50 coins and 20
                    // bonus give 70.
                    current_balance = currentOrderInfo.coins + currentOrderInfo.bonus
                    current_coins = currentOrderInfo.coins
                    current_bonus = currentOrderInfo.bonus
                }

                val currentBatchInfo = batchPurchaseOrderInfo
                if (currentBatchInfo != null) {
                    // Runs after the order fields are copied, so any value it sets overrides the
                    // ones copied above.
                    changeBatchInfo(currentBatchInfo)
                }
            }
        }
    }

    /**
     * Fills the current and original price. The original price is struck through and shown only
     * when reductionRatio is above 0; the discount label keeps its space (INVISIBLE) when there is
     * no discount.
     */
    fun bindOrderPrice() {
        var amountTotal = 0
        var originalAmountTotal = 0
        var reductionRatio = 0

        if (orderInfo != null) {
            binding.tvCurCoins.text = orderInfo!!.coins.toString()
            binding.tvCurBonus.text = orderInfo!!.bonus.toString()
        }

        // Batch order figures are used as given and skip the promotion logic.
        if (batchPurchaseOrderInfo != null) {
            reductionRatio = batchPurchaseOrderInfo!!.reductionRatio
            amountTotal = batchPurchaseOrderInfo!!.amountTotal
            originalAmountTotal = batchPurchaseOrderInfo!!.originalAmountTotal
        } else {
            if (orderInfo != null) {
                // Without promotions, the current and original price are both originalAmountTotal.
                amountTotal = orderInfo!!.originalAmountTotal
                originalAmountTotal = amountTotal
                if (ListUtils.isNotEmpty(orderInfo?.promotionInfos)) {
                    // Case with a single type-1 promotion: for example, original 100, promotion
                    // amountTotal 80 and ratio 20 give 80 now, 100 struck through, and "20% "
                    // followed by the str_player_off text.
                    if (orderInfo!!.promotionInfos!!.size == 1 && orderInfo!!.promotionInfos!![0].promotionType == 1) {
                        amountTotal = orderInfo!!.promotionInfos!![0].amountTotal
                        reductionRatio = orderInfo!!.promotionInfos!![0].reductionRatio
                    } else {
                        // Every matching entry overwrites the previous one, so the last match in
                        // the list wins. Type 3 applies only to active members, type 1 only to
                        // non-members, and type 4 to both; only type 4 also replaces the original
                        // price.
                        for (info in orderInfo!!.promotionInfos!!) {
                            if (info.promotionType == 3 && info.reductionRatio > 0 && MemberManager.instance.isActive) {
                                amountTotal = info.amountTotal
                                reductionRatio = info.reductionRatio
                            } else if (info.promotionType == 1 && info.reductionRatio > 0 && !MemberManager.instance.isActive) {
                                amountTotal = info.amountTotal
                                reductionRatio = info.reductionRatio
                            } else if (info.promotionType == 4 && info.reductionRatio > 0) {
                                amountTotal = info.amountTotal
                                originalAmountTotal = info.originalAmountTotal
                                reductionRatio = info.reductionRatio
                            }
                        }
                    }
                } else {
                    originalAmountTotal = amountTotal
                }

            }
        }

        binding.tvCurPrice.text = amountTotal.toString()
        binding.tvOrgPrice.text =
            SpannableStringUtils.getBuilder(originalAmountTotal.toString()).strikethrough().build()
        binding.tvOrgPrice.visibility = if (reductionRatio > 0) View.VISIBLE else View.GONE
        binding.tvDiscountInfo.visibility = if (reductionRatio > 0) View.VISIBLE else View.INVISIBLE
        binding.tvDiscountInfo.text =
            if (reductionRatio > 0) reductionRatio.toString() + "% " + resources.getString(R.string.str_player_off) else ""

    }

    // 设置关闭按钮点击与部分文字字体
    fun setupTextStyles() {
        // Closing through this button follows the same retention rule as the back key.
        binding.ivClose.setOnClickListener {
           closeWithRetention()
        }
        TextViewUtils.setPopMediumStyle(binding.tvDiscountInfo)
        TextViewUtils.setPopMediumStyle(binding.tvCurPrice)
        TextViewUtils.setPopMediumStyle(binding.tvCurCoins)
        TextViewUtils.setPopMediumStyle(binding.tvCurBonus)
        TextViewUtils.setPopRegularStyle(binding.tvTopCoinsOrBonus)
        TextViewUtils.setPopRegularStyle(binding.tvTopCurCoins)
        TextViewUtils.setPopRegularStyle(binding.tvTopCurBonus)
    }

    /**
     * 页面返回或关闭时，跳回之前的页面
     */
    fun jumpBackToOrigin() {
        // Only pages opened with needReUnlockAfterClosePage relaunch a page. An order of type 3
        // returns to the batch order page; any other order, including a null one, returns to the
        // unlock chapter page with 1.
        if (needReUnlockAfterClosePage) {
            if (orderInfo != null && orderInfo!!.type == 3) {
                JumpPageUtils.launchBatchOrder(
                    this,
                    bookId,
                    chapterInfo,
                    readerModel
                )
            } else {
                JumpPageUtils.launchUnlockChapter(
                    this,
                    bookId,
                    1,
                    chapterInfo,
                    readerModel
                )
            }
        }
    }

    /**
     * In the re-unlock flow, a non-empty singleChapterPayload wins. Otherwise the batch payload is
     * returned, or null when there is no batch order, and that null blocks the retention dialog.
     */
    fun getBatchPayload(): String? {
        if (needReUnlockAfterClosePage) {
            if (chapterInfo != null && !TextUtils.isEmpty(chapterInfo!!.singleChapterPayload)) {
                return chapterInfo!!.singleChapterPayload
            }
        }
        return if (batchPurchaseOrderInfo != null) batchPurchaseOrderInfo!!.batchPurchasePayload else null
    }

    fun selectPayment(index: Int) {
        // A default-selected item also sets this flag through bindRechargeInfo, so the retention
        // dialog can appear without any tap.
        hasSelectedPayment = true
        selectedIndex = index
    }

    override fun getNavigationBarColor(): Int {
        return R.color.transparent
    }

    fun buildSubscribeRechargeInfo(subCoinsPayment: SubCoinsPayment): RechargeMoneyInfo {
        return RechargeMoneyInfo().apply {
            // The banner's click listener sets MemberManager.instance.key to bookId just before
            // calling this, so the order item carries the book id.
            consumeRefId = MemberManager.instance.key
            id = subCoinsPayment.id.toString()
            money = subCoinsPayment.money
            //本地货币转换  最终用discountPrice字段展示给用户
            if(!TextUtils.isEmpty(subCoinsPayment.localConvertedMoney)){
                // When a converted local price exists, it is placed in discountPrice.
                discountPrice = subCoinsPayment.localConvertedMoney
            }
            productId = subCoinsPayment.productId
            activityId = subCoinsPayment.activityId
            trackInfo = this@BatchRechargeActivity.trackInfo
        }
    }

    /**
     * Sends one "dykpzs" event built from the payment's JSON fields, then one czlb event; the
     * latter dereferences rechargeInfo with !!, so it must be set.
     */
    fun trackSubscribeExposure(action: String, subCoinsPayment: SubCoinsPayment) {
        // add dykpzs
        val dykpzsMap = JsonUtils.getMap(JsonUtils.toString(subCoinsPayment))
        // The payment's own id is removed from the map before the book and chapter fields are
        // added.
        dykpzsMap.remove("id")
        dykpzsMap["bid"] = bookId
        dykpzsMap["source"] = "pl"
        if (chapterInfo != null) {
            dykpzsMap["cid"] =
                chapterInfo!!.chapterId
        } else {
            // -1L marks a missing chapter.
            dykpzsMap["cid"] = -1L
        }
        if (rechargeInfo != null) {
            dykpzsMap["level"] = rechargeInfo!!.level
        }
        dykpzsMap["action"] = action
        dykpzsMap["pay_list_type"] = AppConst.payListType
        dykpzsMap["pay_list_code"] = 2
        if (logModel != null) {
            dykpzsMap["in_app_scenario"] = logModel!!.in_app_scenario
            dykpzsMap["singleChapterPayload"] = logModel!!.singleChapterPayload
        }

        NRTrackLog.reportCustomEvent(
            "dykpzs",
            dykpzsMap
        )

        // Action "2" maps to point "2"; anything else, such as the exposure action "1", maps to
        // "1".
        val point = if (TextUtils.equals(action, "2")) {
            "2"
        } else {
            "1"
        }
        SensorLog.getInstance().czlb(
            bookId,
            0,
            0.0,
            "",
            "",
            0,
            0,
            0.0,
            "",
            rechargeInfo!!.level.toString(),
            "",
            subCoinsPayment.productId,
            point,
            AppConst.payListType,
            "",
            "",
            2,
            "",
            trackInfo
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindSubscribeBanner(
        rechargeInfo: RechargeInfo?,
        recoverHeight: Float,
        isEnterRn: Boolean
    ) {
        // Shown only for non-members at level 3 who have a subscribe payment, and not in the
        // recover state; otherwise both banner views are hidden.
        if (rechargeInfo != null && !rechargeInfo.isMember && !ListUtils.isEmpty(rechargeInfo.subCoinsPaymentList2) && rechargeInfo.level == 3 && !isEnterRn) {
            subCoinsPayment = rechargeInfo.subCoinsPaymentList2[0]
            TextViewUtils.setPopSemiBoldStyle(binding.subscribeBannerTitle)
            binding.subscribeBannerTitle.visibility = View.VISIBLE
            binding.subscribeBanner.visibility = View.VISIBLE
            TextViewUtils.setPopMediumStyle(binding.tvSubscribeTPBonus)
            binding.tvSubscribeTPBonus.text = String.format(
                resources.getString(R.string.str_proportion_bonus2),
                subCoinsPayment!!.discount
            )
            TextViewUtils.setPopSemiBoldStyle(binding.tvSubscribeTotalCoinsBonus)
            val total =
                subCoinsPayment!!.coins!! + subCoinsPayment!!.bonus!!
            binding.tvSubscribeTotalCoinsBonus.text = String.format("%d", total)
            binding.subscribeCoins.text = String.format("%d", subCoinsPayment!!.coins)
            binding.tvSubscribeCoinsBonus.text =
                String.format("+%d", subCoinsPayment!!.bonus)

            TextViewUtils.setPopSemiBoldStyle(binding.subscribeMoney)
            var description = StringUtil.getStrWithResId(R.string.str_premium_price_month_short)
            var moneyDisplay =
                StringUtil.getStrWithResId(R.string.str_premium_price_hint)
            // A daily price uses the day suffix. Otherwise the month price is used, and a
            // non-empty converted local price replaces the whole prefix-plus-money text.
            if (!TextUtils.isEmpty(subCoinsPayment!!.dailyPriceDisplay)) {
                moneyDisplay = moneyDisplay + subCoinsPayment!!.dailyPriceDisplay
                description = StringUtil.getStrWithResId(R.string.str_premium_price_day_short)
            } else {
                moneyDisplay = moneyDisplay + subCoinsPayment!!.money
                // Conversion happens only here, in the non-daily branch, so localConvertedMoney is
                // checked right after it.
                convertSubscribePayment(subCoinsPayment!!)
                if (!TextUtils.isEmpty(subCoinsPayment!!.localConvertedMoney)){
                    moneyDisplay = subCoinsPayment!!.localConvertedMoney!!
                }

                // A multi-month plan replaces the suffix: for example, months 3 gives "/3"
                // followed by the months-short text.
                if (subCoinsPayment!!.months!! > 1) {
                    description =
                        "/" + subCoinsPayment!!.months + StringUtil.getStrWithResId(R.string.str_premium_price_months_short)
                }
            }
            binding.subscribeMoney.text = moneyDisplay + description
            // Clicking starts the subscribe recharge with trailing code 6 and logs action "2" on
            // the same payment.
            binding.subscribeBanner.setOnClickListener {
                if (subCoinsPayment != null) {
                    MemberManager.instance.key = bookId
                    RechargeUtils.recharge(
                        getActivityContext(),
                        buildSubscribeRechargeInfo(subCoinsPayment!!),
                        "22",
                        false,
                        "cz",
                        "3",
                        chapterInfo,
                        trackInfo?.match,
                        getBatchPayload(),
                        6
                    )
                    trackSubscribeExposure("2", subCoinsPayment!!)
                }
            }

            // Exposure is reported only for calls with 0f, which is what bindRechargeInfo passes,
            // so re-binds from the adapter with another height do not report it again.
            if (recoverHeight == 0f) {
                trackSubscribeExposure("1", subCoinsPayment!!)
            }
        } else {
            binding.subscribeBannerTitle.visibility = View.GONE
            binding.subscribeBanner.visibility = View.GONE
        }

    }

    fun convertSubscribePayment(payment: SubCoinsPayment) {
        if (rechargeInfo!!.showType == 1 && !TextUtils.equals("-1", SpData.getCurrencyCode())) {
            // The return value is not used; bindSubscribeBanner reads localConvertedMoney from the
            // same object afterwards.
            ConversionUtils.convertSingleData(
                payment,
                playerViewModel.subsSkuList.value
            )
        }
    }

    @SuppressLint("DefaultLocale")
    fun bindRechargeGiftBanner(
        rechargeInfo: RechargeInfo?,
        recoverHeight: Float,
        isEnterRn: Boolean
    ) {
        // The gift banner needs both an original and a current payment, and must not be in the
        // recover state; otherwise its views are hidden.
        if (rechargeInfo != null && rechargeInfo.rechargeGift != null) {
            if (rechargeInfo.rechargeGift!!.originalPayment != null
                && rechargeInfo.rechargeGift!!.payment != null
                && !isEnterRn
            ) {
                TextViewUtils.setPopSemiBoldStyle(binding.tvTrialPack)
                TextViewUtils.setPopSemiBoldStyle(binding.rechargeMoney)
                TextViewUtils.setPopSemiBoldStyle(binding.tvTotalCoinsBonus)
                binding.tvTrialPack.visibility = View.VISIBLE
                binding.clRechargeGiftBanner.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(rechargeInfo.rechargeGift!!.title)) {
                    binding.tvTrialPack.text = rechargeInfo.rechargeGift!!.title
                }

                // Both payments go through the same showType and currency rule, so the
                // struck-through price and the current price use the same currency.
                val convertedPayment = convertPaymentCurrency(rechargeInfo.rechargeGift!!.payment!!)
                val convertedOriginalPayment = convertPaymentCurrency(rechargeInfo.rechargeGift!!.originalPayment!!)
                binding.tvTotalCoinsBonus.text =
                    String.format("%d", convertedPayment.coins + convertedPayment.bonus)
                binding.rechargeCoins.text =
                    String.format("%d", convertedPayment.coins)
                binding.tvCoinsBonus.text = "+" + String.format("%d", convertedPayment.bonus)
                binding.tvTPBonus.text = convertedPayment.conner
                TextViewUtils.setPopSemiBoldStyle(binding.tvTPBonus)
                binding.tvOriginalPrice.text = convertedOriginalPayment.discountPrice
                TextViewUtils.setPopMediumStyle(binding.tvOriginalPrice)
                TextViewUtils.setStrikeThroughLine(binding.tvOriginalPrice)
                binding.rechargeMoney.text = convertedPayment.discountPrice

                val maxBannerWihd = DimensionPixelUtil.dip2px(Global.getApplication(), 80)
                // The price view is widened only past 80dp. For example, at density 2 the limit is
                // 160px, so 200f gives a 200px width and a 64px height.
                if (recoverHeight > maxBannerWihd) {
                    val layoutParams = binding.rechargeMoney.layoutParams
                    layoutParams.width = recoverHeight.toInt()
                    layoutParams.height = DimensionPixelUtil.dip2px(Global.getApplication(), 32)
                    binding.rechargeMoney.layoutParams = layoutParams
                }
                // As with the subscribe banner, only a 0f call reports exposure.
                if (recoverHeight == 0f) {
                    trackGiftBannerClick(true, rechargeInfo.rechargeGift)
                }
                binding.clRechargeGiftBanner.setOnClickListener {
                    trackGiftBannerClick(
                        false,
                        rechargeInfo!!.rechargeGift
                    )
                    var actionType = rechargeInfo.rechargeGift!!.actionType
                    // A null or non-zero actionType buys the gift with trailing code 10; 0 opens
                    // the action URL in a web page instead.
                    if (actionType == null || actionType != 0) {
                        val item = RechargeMoneyInfo()
                        item.id = rechargeInfo.rechargeGift!!.id.toString()
                        item.productId = rechargeInfo.rechargeGift!!.productId
                        item.activityId = rechargeInfo.rechargeGift!!.activityId
                        item.trackInfo = rechargeInfo.rechargeGift!!.tracks
                        item.discountPrice = rechargeInfo.rechargeGift!!.payment!!.discountPrice
                        RechargeUtils.recharge(
                            this@BatchRechargeActivity, item,
                            "2", false, AppConst.sourcePlayerSwitch,
                            "0", chapterInfo, trackInfo?.match,
                            getBatchPayload(), 10
                        )
                    } else {
                        JumpPageUtils.launchWeb(
                            getActivityContext() as BaseActivity<*, *>,
                            rechargeInfo.rechargeGift!!.action, "recharge"
                        )
                    }
                }
            } else {
                binding.tvTrialPack.visibility = View.GONE
                binding.clRechargeGiftBanner.visibility = View.GONE
            }
        } else {
            binding.tvTrialPack.visibility = View.GONE
            binding.clRechargeGiftBanner.visibility = View.GONE
        }

    }

    fun trackGiftBannerClick(isExposure: Boolean, item: RechargeGift?) {
        // A null gift skips logging. The !! below expects actionType and originalPayment to be
        // present, and the latter is guaranteed wherever the banner is shown.
        if (item == null) return
        NRTrackLog.logRechargeGiftBanner(
            bookId,
            chapterInfo?.getChapterIdForLongValue() ?: 0,
            chapterInfo?.chapterIndex ?: 0,
            isExposure,
            item.id.toString(),
            item.banner,
            item.actionType!!,
            item.action,
            item.productId,
            item.activityId,
            item.originalPayment!!.productId,
            "plcz",
            AppConst.payListType,
            logModel?.in_app_scenario,
            logModel?.singleChapterPayload
        )
    }

    /**
     * Binds everything that comes from rechargeInfo. A null rechargeInfo leaves the list and both
     * banners untouched.
     */
    fun bindRechargeInfo() {
        rechargeInfo?.run {

            rechargeList?.run {
                tracks?.let {
                    trackInfo = tracks
                }

            }

            // The top-up block appears only for a non-empty money list; the subtitle stays hidden
            // unless rechargeStyle supplies one.
            if (rechargeMoneyList?.isNotEmpty() == true) {
                binding.llTopUpLayout.visibility = View.VISIBLE
                TextViewUtils.setPopSemiBoldStyle(binding.tvTopUp)
                TextViewUtils.setPopRegularStyle(binding.tvTopUpSubTitle)
                binding.tvTopUpSubTitle.visibility = View.GONE

                rechargeStyle?.run {

                    if (!TextUtils.isEmpty(title)) {
                        binding.tvTopUp.text = title
                    }
                    if (!TextUtils.isEmpty(subTitle)) {
                        binding.tvTopUpSubTitle.visibility = View.VISIBLE
                        binding.tvTopUpSubTitle.text = subTitle
                    } else {
                        binding.tvTopUpSubTitle.visibility = View.GONE
                    }
                }

                this@BatchRechargeActivity.emailGuideBonus = emailGuideBonus
                //默认选择
                rechargeMoneyList.forEachIndexed { index, rechargeInfo ->
                    rechargeInfo.isSelect = rechargeInfo.defaultSelected == 1
                    if (rechargeInfo.isSelect) {
                        selectPayment(index)
                    }
                }

                // The list shown is the converted one, but selectedIndex refers to positions in
                // the unconverted rechargeMoneyList.
                adapter?.submitList(
                    convertPaymentList(this, this.rechargeMoneyList),
                    true, rechargeStyle
                )
            }
            // Banners are bound even when the money list is empty, with 0f so that their exposure
            // is logged.
            bindRechargeGiftBanner(this, 0f, false)
            bindSubscribeBanner(this, 0f, false)

        }
    }


    /**
     * 页面关闭
     */
    fun closeWithRetention() {
        // Same order as the back key: retention first, then returning to the origin page, then
        // finish.
        if (showRetentionDialogIfNeeded()) {
            return
        }
        jumpBackToOrigin()
        finish()
    }

    companion object {
        fun launch(
            activity: Activity,
            bookId: String,
            autoPay: Boolean,
            simpleChapterInfo: SimpleChapterInfo,
            rechargeInfo: RechargeInfo,
            orderInfo: OrderInfo,
            batchPurchaseOrderInfo: BatchPurchaseOrderInfo,
            readerModel: String?,
            logModel: UnlockChapterPagerLogModel?
        ) {
            // Always opens the old flow, with needReUnlockAfterClosePage set to false.
            launchWithReUnlock(
                activity,
                bookId,
                autoPay,
                simpleChapterInfo,
                rechargeInfo,
                orderInfo,
                batchPurchaseOrderInfo,
                readerModel,
                logModel,
                false
            )
        }

        fun launchWithReUnlock(
            activity: Activity,
            bookId: String,
            autoPay: Boolean,
            simpleChapterInfo: SimpleChapterInfo,
            rechargeInfo: RechargeInfo,
            orderInfo: OrderInfo,
            batchPurchaseOrderInfo: BatchPurchaseOrderInfo?,
            readerModel: String?,
            logModel: UnlockChapterPagerLogModel?,
            needReUnlockAfterClosePage: Boolean
        ) {
            val intent = Intent(activity, BatchRechargeActivity::class.java)
            intent.putExtra("mBookId", bookId)
            intent.putExtra("autoPay", autoPay)
            intent.putExtra("simpleChapterInfo", simpleChapterInfo)
            intent.putExtra("rechargeInfo", rechargeInfo)
            intent.putExtra("orderInfo", orderInfo)
            // Unlike in launch, a null batch order is accepted here, and bindOrderPrice then falls
            // back to orderInfo.
            intent.putExtra("batchPurchaseOrderInfo", batchPurchaseOrderInfo)
            intent.putExtra("readerModel", readerModel)
            intent.putExtra("logModel", logModel)
            intent.putExtra("needReUnlockAfterClosePage", needReUnlockAfterClosePage)
            activity.startActivity(intent)
            // Fades the page in with no exit animation for the caller, which suits this
            // translucent page.
            activity.overridePendingTransition(android.R.anim.fade_in, 0)
        }
    }
}
