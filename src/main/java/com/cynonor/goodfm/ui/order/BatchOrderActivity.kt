/*
 * Shows a bottom sheet where the reader picks one batch-unlock option for a book's chapters, then
 * either buys the chapters directly or fetches a recharge list when the balance is short. start()
 * passes the book id, chapter info and reader mode in the intent. initData reads them, takes order
 * data from the shared player view model, fills the adapter and selects the first option. initView
 * builds the list, the sheet and the reward-ad row. The Done button later reads the selection
 * state kept in selectedBatchOrderInfo, isBalanceEnough and selectedLogModel.
 */
package com.cynonor.goodfm.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ad.GFAdHelper
import com.cynonor.goodfm.ad.RewardVideoAdHelper
import com.cynonor.goodfm.adapter.BatchOrderAdapter
import com.cynonor.goodfm.adapter.OnItemClickListener
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.ActivityBatchOrderBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.itemdecoration.CommonBottomItemDecoration
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.log.SensorLog
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo
import com.cynonor.goodfm.model.ChapterOrderInfo
import com.cynonor.goodfm.model.OrderInfo
import com.cynonor.goodfm.model.SimpleChapterInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.utils.BatchPurchaseUtils
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.changeBatchInfo
import com.cynonor.goodfm.utils.deepClone
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.BatchOrderViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BatchOrderActivity : BaseActivity<ActivityBatchOrderBinding, BatchOrderViewModel>() {

    var chapterOrderInfo: ChapterOrderInfo? = null
    var orderInfo: OrderInfo? = null
    /**
     * Set only by selectBatchOption with a non-null option; read by the Done button and by
     * BatchRechargeListener when it opens the recharge page.
     */
    var selectedBatchOrderInfo: BatchPurchaseOrderInfo? = null
    /**
     * Updated before selectBatchOption's null check, so it changes even when the option itself is
     * null.
     */
    var selectedPosition = 0
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * 16dp converted to pixels; showEarnCoinsBanner passes half of it to loadCornered.
     */
    val bannerPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 16)
    /**
     * Template built by initUnlockLogModel; each selection deep-clones it, so per-selection edits
     * never change the template.
     */
    var unlockLogModel: UnlockChapterPagerLogModel? = null
    /**
     * Clone made for the current option (chapter_action 2); the Done handler clones it again for
     * its click log and passes it on to purchase or recharge.
     */
    var selectedLogModel: UnlockChapterPagerLogModel? = null
    @JvmField var isResumed = false
    /**
     * Decides the Done branch: true buys directly, false requests the recharge list.
     */
    var isBalanceEnough = false
    var batchOrderAdapter: BatchOrderAdapter? = null
    /**
     * Makes markClosedAndNotify act only on its first call for this activity instance.
     */
    var hasDismissed = false
    var book: Book? = null
    var simpleChapterInfo: SimpleChapterInfo? = null
    /**
     * Replaced in initData; a missing extra becomes the text "null" because toString() is called
     * on a nullable String.
     */
    var bookId: String = ""
    var readerModel: String = ""

    companion object {
        fun start(
            activity: Activity,
            mBookId: String?,
            info: SimpleChapterInfo?,
            readerModel: String?
        ) {
            // The extras' keys must match the ones initData reads back.
            val intent = Intent(activity, BatchOrderActivity::class.java)
            intent.putExtra("mBookId", mBookId)
            intent.putExtra("simpleChapterInfo", info)
            intent.putExtra("readerModel", readerModel)
            activity.startActivity(intent)
            // Fades this screen in and gives the calling activity no exit animation.
            activity.overridePendingTransition(android.R.anim.fade_in, 0)
        }
    }

    /**
     * The sheet opens expanded with dragging off; a drag is enabled only while a touch starts on
     * the top mask view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clContent)
        bottomSheetBehavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed or half-expanded state is pushed straight to hidden, so the sheet
                // never rests part-way open.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Hiding the sheet ends the activity, so a drag-to-dismiss closes the
                        // whole screen.
                        finish()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Reaching expanded again turns dragging back off until the next press on
                        // the mask.
                        bottomSheetBehavior?.isDraggable = false
                    }

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Touch to drag on top mask
        binding.topMaskView.setOnTouchListener { _, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press enables dragging; every other action on the mask turns it off again.
                    bottomSheetBehavior?.isDraggable = true
                }

                else -> {
                    bottomSheetBehavior?.isDraggable = false
                }
            }
            // Returns false so the mask does not consume the touch and other handlers still
            // receive it.
            false
        }
    }


    override fun setupListeners() {
        binding.run {
            // A tap on the dimmed area outside the sheet sends the close notice first, then
            // finishes.
            clRoot.setOnClickListener {
                markClosedAndNotify()
                finish()
            }

            // This empty listener consumes taps inside the sheet so they never reach clRoot's
            // close handler.
            clContent.setOnClickListener { }

            tvDone.setOnClickListener {
                markClosedAndNotify()
                // With enough balance the chapters are bought now; otherwise a loading dialog is
                // shown and BatchRechargeListener handles the recharge list result.
                if (isBalanceEnough) {
                    unlockSelectedChapters()
                } else {
                    showLoadingDialog()
                    selectedBatchOrderInfo?.let {
                        viewModel.getBatchPayList(
                            it.batchPurchasePayload,
                            BatchRechargeListener(this@BatchOrderActivity)
                        )
                    }
                }
                selectedBatchOrderInfo?.let { batchPurchaseOrderInfo ->
                    selectedLogModel?.let {
                        // Cloned so that setting the click action does not overwrite
                        // selectedLogModel, which is handed on to the purchase or recharge flow.
                        val logModel = it.deepClone() as UnlockChapterPagerLogModel
                        logModel.apply {
                            chapter_action = 3 // 点击
                        }
                        NRTrackLog.logBatchPurchasePager(
                            bookId,
                            simpleChapterInfo?.getChapterIdForLongValue() ?: 0L,
                            logModel
                        )

                    }
                }
            }


            // Uses ?., so the listener is attached only if initView has already created the
            // adapter.
            batchOrderAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, bean: Any) {
                    markClosedAndNotify()
                    // Items that are not BatchPurchaseOrderInfo are ignored; false marks the
                    // choice as made by the user, not the default.
                    if (bean is BatchPurchaseOrderInfo) {
                        selectBatchOption(
                            bean,
                            position,
                            false
                        )
                    }
                }
            })

            switchAutoUnlock.setOnClickListener {
                markClosedAndNotify()
                // Stores the switch's new checked state for this book in the database before
                // logging it.
                DBUtils.getBookInstance()
                    .setAutoPayStatus(bookId, 1, switchAutoUnlock.isChecked)
                NRTrackLog.logAutoUnlockBtnClick(
                    switchAutoUnlock.isChecked,
                    "chapter_purchase_bulk_pop",
                    bookId,
                    simpleChapterInfo?.getChapterIdForLongValue() ?: 0L,
                    simpleChapterInfo?.getChapterIndex() ?: 0
                )
            }
        }
    }

    // 检查 ad 是否可以播放
    fun isRewardVideoAvailable(): Boolean {
        val minutesLeft = RewardVideoAdHelper.getCooldownMinutesLeft()

        return RewardVideoAdHelper.isMotivationStatusOne() || minutesLeft == 0
    }

    /**
     * Builds one analytics map per call; bid falls back to "" until loadBook has set book, and the
     * ad config fields are added only when a config exists.
     */
    fun trackAdEvent(action: Int) {
        val extensionMap = HashMap<String, Any?>().apply {
            put("uid", SpData.getUserId())
            put("bid", book?.bookId ?: "")
            put("action", action)
            put("module", RewardVideoAdHelper.getAdPositionName(5))
            val adConfig = GFAdHelper.getInstance().getMotivationVideoConfig()
            adConfig?.let {
                put("ad_unitId", it.adUnitId)
                put("ad_id", it.id) // 唯一标识符
                put("ad_awardNum", it.awardNum)
                put("ad_awardValidDays", it.awardValidDays) // 奖励获得金币的有效期
                put("ad_groupTaskNum", it.groupTaskNum)
                put("ad_dailyLimitGroups", it.dailyLimitGroups) // 每天最多领取奖励组数
                put("ad_groupInterval", it.groupInterval)
                put("ad_isEnable", it.isEnable) // 是否启用该激励视频
                put("ad_nextGroupTime", it.nextGroupTime)
                put("ad_motivationVideoStatus", it.motivationVideoStatus)
            }
        }

        NRTrackLog.logUserAction(
            "ggrkbgdj",
            extensionMap,
        )
    }

    fun trackRewardAdShow() {
        trackAdEvent(action = 1)
    }

    fun trackRewardAdClick() {
        trackAdEvent(action = 2)
    }

    /**
     * Reports under this activity's name; the chapter id falls back to 0L without chapter info.
     */
    fun trackPageShow() {
        val extensionMap = HashMap<String, Any?>().apply {
            put("bid", bookId)
            put("cid", simpleChapterInfo?.getChapterIdForLongValue() ?: 0L)
            put("uid", SpData.getUserId() ?: "")
        }
        NRTrackLog.reportNamedEvent(getActivityName(), extensionMap)
    }

    // 显示或隐藏广告视图
    fun initRewardAdView() {
        TextViewUtils.setPopBoldStyle(binding.tvRewardVideoADTitle)
        TextViewUtils.setPopRegularStyle(binding.tvRewardVideoADSubTitle)

        if (SpData.isEnableIncentiveVideo() && RewardVideoAdHelper.shouldShowRewardAd(book)) {
            // 展示广告
            binding.tvORText.visibility = View.VISIBLE
            binding.clRewardVideoAD.visibility = View.VISIBLE
            trackRewardAdShow()
            binding.clRewardVideoAD.setOnClickListener {
                // The click is logged even when the ad is still cooling down; the video is shown
                // only when isRewardVideoAvailable passes. Position 5 matches the module name used
                // in trackAdEvent.
                trackRewardAdClick()
                if (isRewardVideoAvailable()) {
                    RewardVideoAdHelper.showRewardVideo(this, bookId, 5)
                }
            }
        } else {
            binding.tvORText.visibility = View.GONE
            binding.clRewardVideoAD.visibility = View.GONE
        }
    }

    /**
     * Errors are ignored, which leaves book null; unlockSelectedChapters then returns without
     * buying.
     */
    fun loadBook() {
        DBUtils.getBookInstance().getBookWithNull(
            bookId,
            object : SingleObserver<Book> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(book: Book) {
                    this@BatchOrderActivity.book = book
                    unlockLogModel?.apply {
                        // A loaded book turns on the auto-unlock switch and the log flag, then
                        // restyles the ad row for the current cooldown.
                        isAuto_status = true
                    }
                    binding.switchAutoUnlock.isChecked = true
                    // 刷新广告
                    refreshRewardVideoAd()
                }

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Builds one styled line such as "You have 120 Coins 30 Bonus", with both numbers bold, size
     * 14 and coloured by the current skin.
     */
    fun updateBalanceText(coins: String, bonus: String) {
        binding.youHave.text = SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_you_have))
            .append(" ").append(coins).withAbsoluteSize(14).bold()
            .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_batch_text_coins))
            .append(" ").append(StringUtil.getStrWithResId(R.string.str_coins))
            .append(" ").append(bonus).withAbsoluteSize(14).bold()
            .withForegroundColor(SkinUtils.getTargetColor2(R.color.color_batch_text_coins))
            .append(" ").append(StringUtil.getStrWithResId(R.string.str_bonus)).build()
    }

    /**
     * Makes info the current choice: the Done label follows its balance check, the description
     * shows its title, and a fresh log model is cloned and logged.
     */
    fun selectBatchOption(
        info: BatchPurchaseOrderInfo?,
        position: Int,
        isDefaultSel: Boolean
    ) {
        selectedPosition = position
        if (info == null) return
        selectedBatchOrderInfo = info
        isBalanceEnough = info.isBalanceEnough
        // The label tells the user which branch the Done handler will take.
        if (info.isBalanceEnough) {
            binding.tvDone.text = getString(R.string.str_unlocked_now)
        } else {
            binding.tvDone.text = getString(R.string.str_get_more_coins)
        }
        binding.tvUnlockDesc.text = String.format(
            StringUtil.getStrWithResId(R.string.str_unlock_prefix),
            info.getTitle()
        )
        // Nothing is logged and selectedLogModel stays unchanged if the template was never
        // created.
        unlockLogModel?.let {
            val logModel = it.deepClone() as UnlockChapterPagerLogModel
            logModel.apply {
                chapter_action = 2 // 选择
                setBalanceEnough(info.isBalanceEnough)
                unlock_num = info.getChapterCount() // 选中的总解锁章节
                chapters_pos = position
                this.isIs_default_sel = isDefaultSel
                // Copies the chosen option's batch fields into the cloned log model.
                changeBatchInfo(info)
            }

            selectedLogModel = logModel
            NRTrackLog.logBatchPurchasePager(
                bookId,
                simpleChapterInfo?.getChapterIdForLongValue() ?: 0L,
                logModel
            )
        }

    }

    /**
     * Hides the banner when there is no info or the banner URL is empty; otherwise it sizes the
     * banner to the sheet's width.
     */
    fun showEarnCoinsBanner(info: ChapterOrderInfo?) {
        if (info == null || TextUtils.isEmpty(info.banner)) {
            binding.ivEarnCoinsBanner.visibility = View.GONE
            return
        }
        val layoutParams = binding.ivEarnCoinsBanner.layoutParams
        // The measured width is 0 before layout, which is why initData calls this through
        // clContent.post.
        val bannerWidth = binding.clContent.measuredWidth
        // Keeps a 375:72 aspect ratio with integer division; a width of 1080 px gives 1080*72/375
        // = 207 px.
        val bannerHeight = bannerWidth * 72 / 375
        val padding = bannerPadding / 2
        layoutParams.height = bannerHeight
        binding.ivEarnCoinsBanner.layoutParams = layoutParams
        binding.ivEarnCoinsBanner.visibility = View.VISIBLE
        ImageLoaderUtils.with(activityContext)
            .loadCornered(
                info.banner,
                binding.ivEarnCoinsBanner,
                R.drawable.ic_default_banner_batch_top_375_72,
                padding,
                0,
                true,
                true,
                false,
                false
            )

        // Opens the sign page from this location and records the button action under the same
        // location string.
        binding.ivEarnCoinsBanner.setOnClickListener {
            val logLocationST = "dgpl"
            JumpPageUtils.launchSignPage(activityContext as BaseActivity<*, *>, logLocationST)
            SensorLog.getInstance().buttonAction(logLocationST, 2, "sign")
        }
    }

    /**
     * Returns silently unless both the book and a selected option exist; it passes the auto-unlock
     * switch state and the selected log model to the purchase.
     */
    fun unlockSelectedChapters() {
        val targetBook = book
        val selectedBatchInfo = selectedBatchOrderInfo
        if (targetBook == null || selectedBatchInfo == null) {
            return
        }
        // Falls back to 0L when there is no chapter info, the same fallback used by the logs.
        val chapterId = simpleChapterInfo?.getChapterIdForLongValue() ?: 0L
        BatchPurchaseUtils.batchPurchaseChapters(
            this,
            targetBook,
            chapterId,
            selectedBatchInfo.batchPurchasePayload,
            binding.switchAutoUnlock.isChecked,
            readerModel,
            false,
            selectedLogModel,
            true,
            simpleChapterInfo
        )

    }


    // 刷新广告视图
    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshRewardVideoAd() {
        if (isRewardVideoAvailable()) {
            binding.clRewardVideoAD.background =
                getDrawable(R.drawable.shape_reward_video_ad_bg2)
            binding.ivRewardVideoAdLeftIcon.setImageResource(R.drawable.ic_reward_video_ad_left_icon2)
            binding.ivRewardVideoAdRightArrow.setImageResource(R.drawable.ic_reward_video_ad_right_arrow)
            binding.tvRewardVideoADTitle.text =
                StringUtil.getStrWithResId(R.string.str_reward_video_ad_title)
            binding.tvRewardVideoADTitle.setTextColor(getColor(R.color.color_reward_video_ad_title))
            binding.tvRewardVideoADSubTitle.setTextColor(getColor(R.color.color_reward_video_ad_sub_title))
            binding.tvRewardVideoADSubTitle.text = String.format(
                StringUtil.getStrWithResId(R.string.str_reward_video_ad_subtitle),
                RewardVideoAdHelper.getTotalAwardNum()
            )
        } else {
            binding.clRewardVideoAD.background =
                getDrawable(R.drawable.shape_reward_video_ad_bg_wait2)
            binding.ivRewardVideoAdLeftIcon.setImageResource(R.drawable.ic_reward_video_ad_left_icon_wait)
            binding.ivRewardVideoAdRightArrow.setImageResource(R.drawable.ic_reward_video_ad_right_arrow_wait)
            binding.tvRewardVideoADTitle.text =
                StringUtil.getStrWithResId(R.string.str_reward_video_ad_title_wait)
            binding.tvRewardVideoADTitle.setTextColor(getColor(R.color.color_reward_video_ad_wait_title))
            binding.tvRewardVideoADSubTitle.setTextColor(getColor(R.color.color_reward_video_ad_wait_sub_title))
            binding.tvRewardVideoADSubTitle.text = String.format(
                StringUtil.getStrWithResId(R.string.str_reward_video_ad_subtitle_wait),
                RewardVideoAdHelper.getCooldownMinutesLeft()
            )
        }
    }

    /**
     * Returns false on API 26 exactly and defers to the base class on every other version.
     */
    override fun isNotAndroidO(): Boolean =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) false else super.isNotAndroidO()

    override fun finish() {
        super.finish()
        // Replaces the default exit animation with a fade-out; finishSuper skips this.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    /**
     * Reads the intent, builds the log template, loads the book, and fills the balance and option
     * list from the player view model's order data.
     */
    override fun initData() {
        intent?.let {
            bookId = it.getStringExtra("mBookId").toString()
            simpleChapterInfo = it.getSerializableExtra("simpleChapterInfo") as SimpleChapterInfo?
            readerModel = it.getStringExtra("readerModel").toString()
        }

        // 初始化解锁日志模型
        initUnlockLogModel()

        // Reads the current value of the shared player view model; if it is null, the balance text
        // and option list stay empty.
        val chapterOrderInfo = playerViewModel.chapterOrderInfo.value
        this.chapterOrderInfo = chapterOrderInfo
        this.chapterOrderInfo?.let {
            orderInfo = it.orderInfo
        }

        loadBook()

        val currentOrderInfo = orderInfo
        if (currentOrderInfo != null) {
            unlockLogModel?.apply {
                // Total balance is coins plus bonus; for example, 100 coins and 20 bonus give 120.
                current_balance = currentOrderInfo.coins + currentOrderInfo.bonus
                current_bonus = currentOrderInfo.bonus
                current_coins = currentOrderInfo.coins
            }

            updateBalanceText(currentOrderInfo.coins.toString(), currentOrderInfo.bonus.toString())

            if (!currentOrderInfo.batchPurchaseOrderInfoList.isNullOrEmpty()) {
                unlockLogModel?.apply {
                    batchPurchaseInfo = JsonUtils.toString(currentOrderInfo.batchPurchaseOrderInfoList)
                }

                // The first option is marked selected before replaceData, so the adapter draws it
                // as chosen, and it is then selected with isDefaultSel true.
                val defaultBatchOption = currentOrderInfo.batchPurchaseOrderInfoList[0]
                defaultBatchOption.isSelected = true

                batchOrderAdapter?.apply {
                    setBookInfo(unlockLogModel,bookId,simpleChapterInfo?.getChapterIdForLongValue() ?: 0L)
                    replaceData(
                        currentOrderInfo.batchPurchaseOrderInfoList,
                        true
                    )
                }

                selectBatchOption(defaultBatchOption, 0, true)
            } else {
                unlockLogModel?.apply {
                    batchPurchaseInfo = ""
                }
            }
        }

        // 页面展示
        trackPageShow()


        // Posted so the banner is sized after clContent has been measured.
        binding.clContent.post {
            showEarnCoinsBanner(this.chapterOrderInfo)
        }
    }


    /**
     * Sound is flagged for display only until markClosedAndNotify sets unlockPageHandled.
     */
    fun initUnlockLogModel() {
        unlockLogModel = UnlockChapterPagerLogModel().apply {
            isIs_show_sound = !AppConst.unlockPageHandled
            desc = "批量-章节范围选择页"
            setUnlock_model("batch_chapter")
            setUnlock_more_des("batch_chapter_poppage")
            setOrderInfo_type(3) // 订单类型
            isCrossChapterLimit = false
            isBatchChapterPurchase = false // 批量购买
            sourceFrom = AppConst.sourcePlayerSwitch
            chapter_action = 1 // 1 展示, 2 选择, 3 点击
            setBalanceEnough(false)
            unlock_num = 0 // 选中的总解锁章节
            payments_pos = 0 // 支付档位
            chapters_pos = 0 //  章节pos 从0开始
        }
    }

    override fun shouldUseImmersiveStatusBar(): Boolean {
        return false
    }

    fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        TextViewUtils.setPopSemiBoldStyle(binding.tvUnlockDesc)
        TextViewUtils.setPopSemiBoldStyle(binding.tvDone)

        batchOrderAdapter = BatchOrderAdapter()
        binding.rcChapters.layoutManager = LinearLayoutManager(this)
        binding.rcChapters.addItemDecoration(
            CommonBottomItemDecoration(
                DimensionPixelUtil.dip2px(
                    this,
                    12
                )
            )
        )
        binding.rcChapters.adapter = batchOrderAdapter
        refreshAdapter()
        setupBottomSheet()

        // 初始化广告模块
        initRewardAdView()
    }

    override fun getBindingVariableId(): Int = BR.batchOrderViewModel

    override fun getLayoutId(): Int = R.layout.activity_batch_order

    /**
     * Also assigns the app-scoped player view model that initData reads the order info from.
     */
    override fun createViewModel(): BatchOrderViewModel {
        playerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getActivityViewModel(BatchOrderViewModel::class.java)
    }

    /**
     * One event type closes the screen and the other restyles the reward-ad row; any other type,
     * or a null event, is ignored.
     */
    override fun onBusEvent(event: BusEvent?) {

        when (event?.type) {
            20050 -> {
                finish()
            }
            10105 -> {
                refreshRewardVideoAd()
            }
        }
    }

    override fun observeViewModel() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws the option list after a configuration change.
        refreshAdapter()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Sets the navigation bar colour and light icons each time the screen resumes.
        setNavigationBarColor(R.color.color_1E1E22)
        setNavigationBarDarkIcon(false)
    }

    private fun refreshAdapter() {
        batchOrderAdapter?.notifyDataSetChanged()
    }

    /**
     * On the first call only, it posts a bus event, marks the unlock page as handled and clears
     * the unlock scene.
     */
    fun markClosedAndNotify() {
        if (!hasDismissed) {
            hasDismissed = true
            RxBus.getDefault().post(BusEvent(10099))
            AppConst.unlockPageHandled = true
            AppConst.unlockScene = ""
        }
    }

    /**
     * Finishes the activity without the fade-out that the overridden finish adds.
     */
    fun finishSuper() {
        super.finish()
    }

    override fun getNavigationBarColor(): Int {
        return R.color.transparent
    }


}
