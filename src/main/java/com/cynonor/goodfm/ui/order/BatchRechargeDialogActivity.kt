/*
 * Shows a dialog-styled screen offering up to three recharge plans when a batch of chapters in a
 * book is to be unlocked. start() packs the book, chapter, order, log and recharge data into
 * Intent extras. initData() reads them back, fills the shared log model, shows the balance from
 * the app-scoped AppPlayerViewModel, and hands the plans to showRechargeInfo(), which may convert
 * prices before submitting them to the adapter. Tapping a plan starts RechargeUtils.recharge, and
 * the "more" label opens the full batch recharge page and closes this one. Bus events then record
 * purchase start or failure into the same log model.
 */
package com.cynonor.goodfm.ui.order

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
import com.cynonor.goodfm.adapter.OnItemClickListener
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.ActivityBatchRechargeDialogBinding
import com.cynonor.goodfm.itemdecoration.CommonBottomItemDecoration
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.BatchPurchaseInfo
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo
import com.cynonor.goodfm.model.ChapterOrderInfo
import com.cynonor.goodfm.model.OrderInfo
import com.cynonor.goodfm.model.RechargeInfo
import com.cynonor.goodfm.model.RechargeMoneyInfo
import com.cynonor.goodfm.model.SimpleChapterInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ConversionUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.RechargeUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.changeBatchMoneyInfo
import com.cynonor.goodfm.utils.deepClone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.BatchOrderViewModel

/**
 * Holds all screen state in nullable fields filled by initData(), so every listener and bus
 * handler reads whatever was loaded there.
 */
class BatchRechargeDialogActivity :
    BaseActivity<ActivityBatchRechargeDialogBinding, BatchOrderViewModel>() {

    private var simpleChapterInfo: SimpleChapterInfo? = null
    private var chapterOrderInfo: ChapterOrderInfo? = null
    private var orderInfo: OrderInfo? = null
    private var rechargeInfo: RechargeInfo? = null
    private var batchPurchaseOrderInfo: BatchPurchaseOrderInfo? = null
    /**
     * Created in initView(); until then every adapter?. call, including attaching the item
     * listener in setupListeners(), does nothing.
     */
    private var adapter: BatchRechargeAdapter? = null
    private var logModel: UnlockChapterPagerLogModel? = null
    /**
     * Only toggled by onPause() and onResume().
     */
    private var isResumed = false
    /**
     * Copied from the recharge data in showRechargeInfo() and passed to batchPurchase; it stays 0
     * when the plan list is null or empty.
     */
    private var emailGuideBonus = 0

    var bookId: String = ""
    var readerModel: String = ""

    /**
     * Overwritten from the "autoPay" extra, which also defaults to true when absent.
     */
    var autoPay = true

    /**
     * Returns false on API 26 exactly and defers to the base class on every other version.
     */
    override fun isNotAndroidO(): Boolean {
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            false
        } else super.isNotAndroidO()
    }


    override fun getBindingVariableId(): Int {
        return BR.batchOrderViewModel
    }

    /**
     * Tapping the dim root area closes the dialog, while the content area below has an empty
     * listener so its taps stop there.
     */
    override fun setupListeners() {
        binding?.clRoot.let {
            it?.setOnClickListener {
                finish()
            }
        }
        // Swallow clicks on the content so they don't reach the root and close the dialog
        binding?.clContent?.let {
            it.setOnClickListener {

            }
        }
        binding?.tvLabelMore?.let {
            it.setOnClickListener {
                // Forwards the current book, order, recharge and log state to the full page, then
                // finish() leaves only that page open.
                JumpPageUtils.launchBatchRecharge(
                    this, bookId, autoPay, simpleChapterInfo,
                    rechargeInfo, orderInfo,
                    batchPurchaseOrderInfo, AppConst.batchRechargeFrom, logModel
                )
                // Action "2" marks the click, while showRechargeInfo() sends "1" when the label is
                // shown.
                trackSeeMoreClick("2")
                finish()
            }
        }

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, item: Any) {
                if (item is RechargeMoneyInfo) {
                    // The position is within 0..2 because showRechargeInfo() submits at most three
                    // plans.
                    logModel?.payments_pos = position
                    // Sets the book id on the tapped plan object itself before it is passed to the
                    // recharge call.
                    item.consumeRefId = bookId
                    RechargeUtils.recharge(
                        this@BatchRechargeDialogActivity,
                        item,
                        "2",
                        false,
                        AppConst.sourcePlayerSwitch,
                        "0",
                        simpleChapterInfo,
                        null,
                        batchPurchaseOrderInfo?.batchPurchasePayload,
                        8
                    )

                    // Works on a deep clone so chapter_action and pos set for this click do not
                    // leak into the shared logModel that the bus handlers later log with actions 4
                    // and 5.
                    logModel?.let { model ->
                        val logModelTemp =
                            model.deepClone() as UnlockChapterPagerLogModel
                        logModelTemp.chapter_action = 2
                        logModelTemp.pos = position
                        logModelTemp.changeBatchMoneyInfo(item)
                        NRTrackLog.logBatchRechargeList(
                            bookId, simpleChapterInfo?.getChapterIdForLongValue() ?: 0L, logModelTemp)
                    }

                }
            }
        })
    }

    override fun createViewModel(): BatchOrderViewModel {
        // Set before the activity view model is returned; initData() reads chapterOrderInfo from
        // it and convertMoneyList() reads inAppSkuList.
        playerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getActivityViewModel(BatchOrderViewModel::class.java)
    }

    override fun observeViewModel() {
    }

    override fun initView() {
        TextViewUtils.setPopSemiBoldStyle(binding.tvLabelGetCoins)
        adapter = BatchRechargeAdapter(this)
        binding.rcRechargeInfo.layoutManager = LinearLayoutManager(this)
        binding.rcRechargeInfo.addItemDecoration(
            CommonBottomItemDecoration(DimensionPixelUtil.dip2px(this, 4)))
        binding.rcRechargeInfo.adapter = adapter
        notifyAdapterChanged()
    }

    private fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        intent?.let {
            // Extra keys here must match those written in start().
            bookId = it.getStringExtra("mBookId").toString()
            autoPay = it.getBooleanExtra("autoPay", true)
            simpleChapterInfo = it.getSerializableExtra("simpleChapterInfo") as SimpleChapterInfo?
            batchPurchaseOrderInfo =
                it.getSerializableExtra("batchPurchaseOrderInfo") as BatchPurchaseOrderInfo?
            readerModel = it.getStringExtra("readerModel").toString()
            // This cast is nullable, so a missing "logModel" extra leaves logModel null.
            logModel =
                (it.getSerializableExtra("logModel") as UnlockChapterPagerLogModel?)
            rechargeInfo = it.getSerializableExtra("rechargeInfo") as RechargeInfo

        }

        // These log fields are filled before the model is handed to the adapter in bindLogInfo.
        logModel?.desc = "批量-档位选择页-1级"
        logModel?.batchPurchasePayload =  batchPurchaseOrderInfo?.batchPurchasePayload ?: ""
        logModel?.prepage = NRLog.getInstance().currentPage
        logModel?.page_level = "一级档位列表"
        adapter?.bindLogInfo(logModel, bookId, simpleChapterInfo?.getChapterIdForLongValue() ?: 0L)

        // Order info comes from the player view model, not the intent; if it or the batch order is
        // null, the balance text is never set.
        chapterOrderInfo = playerViewModel.chapterOrderInfo.value
        chapterOrderInfo?.let {
            orderInfo = it.orderInfo
        }

        orderInfo?.let { orderInfo ->
            batchPurchaseOrderInfo?.let {
                // Example: coins 120, bonus 30, amount 200 produces the "you have" text, 120,
                // coins, 30, bonus, a line break, then the unlock text, 200 and the coins-or-bonus
                // text.
                showBalanceDesc(
                    orderInfo.coins.toString(),
                    orderInfo.bonus.toString(),
                    it.amountTotal.toString()
                )
            }

        }

        // The empty state depends only on null here, so an existing but empty plan list shows a
        // non-empty state while showRechargeInfo() returns early.
        if (rechargeInfo != null) {
            viewModel.setEmptyState(false)
            showRechargeInfo(rechargeInfo)
        } else {
            viewModel.setEmptyState(true)
        }

        // Sends one page-show event each time initData() runs.
        trackPageView()
    }

    override fun getNavigationBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Only two event types are handled; every other type, and a null event, is ignored.
     */
    override fun onBusEvent(busEvent: BusEvent?) {
        when (busEvent?.type) {
            10084 -> {
                val data = busEvent.data
                if (data is BatchPurchaseInfo) {
                    // Starts the batch purchase with the bonus value stored by showRechargeInfo(),
                    // then records chapter_action 4 on the shared log model.
                    viewModel.batchPurchase(
                        this@BatchRechargeDialogActivity,
                        bookId, "plcztc",
                        data,
                        autoPay,
                        emailGuideBonus,
                        simpleChapterInfo
                    )

                    logModel?.chapter_action = 4
                    NRTrackLog.logBatchPurchasePager(
                        bookId, simpleChapterInfo?.getChapterIdForLongValue() ?: 0L, logModel)
                }

            }

            10085 -> {
                // Catches a failed cast when a map value is not a String, and a
                // NumberFormatException when err_code is not numeric, such as "abc".
                try {
                    val data = busEvent.data
                    if (data is Map<*, *>) {
                        val err_code = data["err_code"] as String?
                        val errdes = data["errdes"] as String?
                        err_code?.let {
                            logModel?.error_code = it.toInt()
                        }
                        errdes?.let {
                            logModel?.error_msg_description = errdes
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even when the data was not a map or parsing failed, so action 5 is always
                // logged for this event.
                logModel?.chapter_action = 5
                NRTrackLog.logBatchPurchasePager(
                    bookId, simpleChapterInfo?.getChapterIdForLongValue() ?: 0L, logModel)
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so the items are drawn again for the new configuration.
        notifyAdapterChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets these global AppConst values whenever this dialog is destroyed.
        AppConst.orderDialogEnabled = true
        AppConst.unlockScene = ""
    }


    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    fun showRechargeInfo(rechargeInfo: RechargeInfo?) {
        // On null or empty input it returns before touching rechargeInfo, emailGuideBonus or the
        // "more" label.
        if (rechargeInfo == null || ListUtils.isEmpty(rechargeInfo.rechargeMoneyList)) {
            return
        }
        this.rechargeInfo = rechargeInfo
        emailGuideBonus = rechargeInfo.emailGuideBonus
        binding.tvLabelMore.visibility = if (rechargeInfo.isShowMore) View.VISIBLE else View.GONE

        if (rechargeInfo.isShowMore) {
            // Logs the label's display with action "1" each time a shown plan list has isShowMore
            // set.
            trackSeeMoreClick("1")
        }

        rechargeInfo.let {

            val rechargeList = it.rechargeMoneyList

            var list = convertMoneyList(it, rechargeList)

            // Only the first three plans are shown in this dialog
            if (list.size > 3) {
                // With five plans, only the first three are kept; both branches submit with the
                // same flag and style.
                list = list.subList(0, 3)
                adapter?.submitList(list, true, it.rechargeStyle)
            } else {

                adapter?.submitList(list, true, it.rechargeStyle)
            }
        }
    }

    private fun convertMoneyList(
        rechargeInfo: RechargeInfo?,
        rechargeList: List<RechargeMoneyInfo>
    ): List<RechargeMoneyInfo> {
        var list = rechargeList
        // Prices are converted only when showType is 1 and the stored currency code is not "-1";
        // otherwise the list is returned unchanged.
        if (rechargeInfo?.showType == 1 && !TextUtils.equals(
                "-1",
                SpData.getCurrencyCode()
            )
        ) {
            list = ConversionUtils
                .convertList(list, playerViewModel.inAppSkuList.value)
        }
        return list
    }

    override fun finish() {
        super.finish()
        // Pairs with the fade-in in start(); it runs on every close, including root taps and the
        // "more" jump.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    override fun shouldUseImmersiveStatusBar(): Boolean {
        return false
    }

    override fun shouldTrackPage(): Boolean {
        return true
    }

    fun trackPageView() {
        val map = HashMap<String, Any>()
        map["bid"] = bookId
        map["cid"] = simpleChapterInfo?.getChapterIdForLongValue() ?: 0L
        // Sends an empty string when no user id is stored.
        map["uid"] = if (SpData.getUserId() == null) "" else SpData.getUserId()
        NRTrackLog.trackPageShow(activityName, map)
    }


    fun trackSeeMoreClick(action: String) {
        val map = HashMap<String, Any>()
        map["action"] = action
        map["bid"] = bookId
        map["cid"] = simpleChapterInfo?.getChapterIdForLongValue() ?: 0L
        map["cIndex"] = simpleChapterInfo?.chapterIndex ?: 0
        map["batchPurchasePayload"] = batchPurchaseOrderInfo?.batchPurchasePayload ?: ""
        NRTrackLog.trackEvent("seeMorePlanBtn", map)
    }

    fun showBalanceDesc(coins: String, bonus: String, amount: String) {

        // Strips ": " from the resource text, so a text of the form "X: " becomes "X" before the
        // values are appended.
        val builder = StringUtil.getStrWithResId(R.string.str_you_have).replace(": ", "")

        binding.tvBalanceDesc.text =
            SpannableStringUtils.getBuilder(builder)
                .append(" ")
                .append(coins)
                .bold()
                .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_batch_text_coins))
                .append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_coins))
                .append(" ")
                .append(bonus)
                .bold()
                .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_batch_text_coins))
                .append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_bonus))
                .append("\n")
                .append(StringUtil.getStrWithResId(R.string.str_unlock_chapter_need))
                .append(" ")
                .append(amount)
                .bold()
                .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_batch_text_coins))
                .append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_coins_or_bonus2))
                .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_recharge_dialog
    }

    companion object {
        /**
         * Takes a non-null chapter, batch order and recharge info, while readerModel and logModel
         * may be null.
         */
        fun start(
            activity: Activity,
            bookId: String,
            autoPay: Boolean,
            simpleChapterInfo: SimpleChapterInfo,
            batchPurchaseOrderInfo: BatchPurchaseOrderInfo,
            readerModel: String?,
            logModel: UnlockChapterPagerLogModel?,
            rechargeInfo: RechargeInfo
        ) {
            val intent = Intent(activity, BatchRechargeDialogActivity::class.java)
            intent.putExtra("mBookId", bookId)
            intent.putExtra("autoPay", autoPay)
            intent.putExtra("simpleChapterInfo", simpleChapterInfo)
            intent.putExtra("batchPurchaseOrderInfo", batchPurchaseOrderInfo)
            intent.putExtra("readerModel", readerModel)
            intent.putExtra("logModel", logModel)
            intent.putExtra("rechargeInfo", rechargeInfo)
            activity.startActivity(intent)
            // Called right after startActivity so the dialog fades in with no exit animation for
            // the caller.
            activity.overridePendingTransition(android.R.anim.fade_in, 0)
        }
    }


}
