/*
 * Hosts a vertical ViewPager2 of one book's chapters and coordinates loading, unlocking, recharge
 * and exit flows around it. initData reads the intent extras, installs the pager adapter and calls
 * openBook on a worker thread. The view model answers through LiveData: chapterId starts the
 * catalogue load, playlist fills and positions the list, and firstChapters and lastChapters
 * prepend or append pages. Page changes update swipe locking, the three-episode shelf rule and
 * chapter events, and unlock clicks go to a GSChapterUnlockListener registered per page position.
 * Order info opens either the episode unlock widget or the recharge panel; both read
 * currentOrderInfo and one countdown LiveData, while finish() and RxBus events drive the exit
 * dialogs.
 */
package com.cynonor.shorts.player

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.GsActivityVideoPlayerBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.BasicUserInfo
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.ConversionUtils
import com.cynonor.goodfm.utils.ErrorUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.shorts.adapter.GSVideoPlayerPagerAdapter
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.db.manager.GSBookManager
import com.cynonor.shorts.db.manager.GSChapterManager
import com.cynonor.shorts.helper.GSErrorHelper
import com.cynonor.shorts.helper.GSPBRecommendHelper
import com.cynonor.shorts.helper.PushHelper
import com.cynonor.shorts.listener.GSPBRecommendHelperListener
import com.cynonor.shorts.listener.GSVipDialogCloseListener
import com.cynonor.shorts.model.ErrorModel
import com.cynonor.shorts.model.GSBookEndRecommendModel
import com.cynonor.shorts.model.GSChapterOrderInfo
import com.cynonor.shorts.model.GSRechargeMoneyInfo
import com.cynonor.shorts.model.GSRecordsBean
import com.cynonor.shorts.model.GSTipModel
import com.cynonor.shorts.model.PayListPopResponse
import com.cynonor.shorts.ui.dialog.GSEpisodeListDialog
import com.cynonor.shorts.ui.dialog.GSFollowGuideDialog
import com.cynonor.shorts.ui.dialog.GSFollowGuideDialogListener
import com.cynonor.shorts.ui.dialog.GSVipExpiredDialog
import com.cynonor.shorts.utils.countDownCoroutine
import com.cynonor.shorts.viewmodels.GSRechargeViewModel
import com.cynonor.shorts.viewmodels.GSVideoPlayerViewModel
import com.cynonor.shorts.widget.GSEndPlayWidgetListener
import com.cynonor.shorts.widget.GSEndPlayWidgetLogType
import com.cynonor.shorts.widget.GSOnUnlockClickListener
import com.cynonor.shorts.widget.GSOnUnlockRechargeListener
import com.cynonor.shorts.widget.GSUnLockEpisodeWidget
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job

class GSVideoPlayerActivity : BaseActivity<GsActivityVideoPlayerBinding, GSVideoPlayerViewModel>() {
    /**
     * Playback time, written only by updateProgress from the readTime observer and read back
     * through getProgress.
     */
    private var progress = 0L
    /**
     * Current book; replaced by the viewModel.bookId observer and by onNewIntent, and read by
     * every load, shelf and event call below.
     */
    private var bookId: String = ""
    /**
     * Requested chapter from the intent; initData may replace it with the resume chapter after VIP
     * data is cleared, before openBook runs.
     */
    private var chapterId: String = ""

    // 新打开书籍时整体刷新列表
    private var reloadPending = false
    /**
     * Set by the chapterId observer; the playlist observer picks the page whose id equals it, and
     * the episode list dialog opens on it.
     */
    private var targetChapterId: Long = 0L
    /**
     * Passed through to openBook; onNewIntent always passes true instead.
     */
    private var keepGHInfo: Boolean = false

    //播放目录索引
    private var playIndex: Long = 0L

    /**
     * Constant empty value passed as the source argument of every setChapters call.
     */
    private val pageSource = ""

    //记录播放页面来源
    private var fromSource = ""

    /**
     * Distinct ids of unlocked chapters, collected until there are three; cleared only when
     * onNewIntent switches to a different book.
     */
    private val viewedChapterIds = arrayListOf<Long?>()
    /**
     * Countdown value bound into the unlock widgets: -2 when no countdown runs, the remaining
     * count while ticking, and 0 at the end before resetUnlockState sets it back to -2.
     */
    val countDown = MutableLiveData<Int>(-2)
    /**
     * Non-null while a countdown coroutine exists; startCountDown returns early when it is set, so
     * at most one countdown runs.
     */
    private var loadJob: Job? = null
    private lateinit var pagerAdapter: GSVideoPlayerPagerAdapter
    /**
     * Index into chapters of the selected page; it is also the key used to find the page's unlock
     * listener and is shifted when earlier chapters are prepended.
     */
    private var currentPosition = 0
    /**
     * Backing list of the pager, kept in the adapter's order; pages are appended, prepended, or
     * the list is cleared by onNewIntent.
     */
    private var chapters = arrayListOf<Chapter>()

    //是否显示目录选集
    private var showEpisodeList = false

    //全集目录
    private var episodeList = arrayListOf<Chapter>()

    //选集弹窗
    private var episodeListDialog: GSEpisodeListDialog? = null

    //会员已失效的Dialog
    private var vipExpiredDialog: GSVipExpiredDialog? = null

    /**
     * Last value of loadedChapterId; stays -1 until that LiveData emits, and the VIP dialog
     * reopens the player at it when it is at least 1.
     */
    var latestChapterId: Long = -1L
    /**
     * Page that last asked for order info; showUnlockDialog ignores a response unless this equals
     * currentPosition, so a late reply for a page the user has left opens no panel.
     */
    private var pendingUnlockPosition: Int = -1

    // 代码切页后跳过一次 onPageScrolled 的处理
    private var skipPageCallback = false
    /**
     * One-shot flag: onResume posts its event once and clears it.
     */
    private var fromForYou = false
    /**
     * Unlock listener per pager position; registering again for a position replaces the earlier
     * listener.
     */
    private val unlockListeners = HashMap<Int, GSChapterUnlockListener>()

    /**
     * Order info from the latest showUnlockDialog or showUnlockDialogAdInfo call, read by both
     * panels, their click handlers and back handling.
     */
    private var currentOrderInfo: GSChapterOrderInfo? = null
    /**
     * Read only in onResume, where true makes it fetch user info.
     */
    private var needsRefresh = false
    /**
     * Mirrors payListPopResponse.showPop of the latest showUnlockDialog; it picks the panel that
     * opens and turns on the balance check in onMoreClick.
     */
    private var showPop = false

    // 是否已点击充值
    private var rechargeClicked = false

    /**
     * Activity-scoped and nullable; every use goes through a null check or let.
     */
    private var rechargeViewModel: GSRechargeViewModel? = null

    // 进入的是最后一章且还有后续章节时，需要再拉取后续剧集
    private var pendingLastPageCheck = false

    /**
     * Built in onResume; initImmersionBar and setStatusBarColor2 do nothing until it exists.
     */
    private var immersionBar2: ImmersionBar? = null


    override fun getLayoutId(): Int
        = R.layout.gs_activity_video_player

    override fun getBindingVariableId(): Int
        = BR.videoPlayerViewModel

    /**
     * The status and navigation bars are configured here in onResume through immersionBar2.
     */
    override fun shouldInitImmersion(): Boolean
        = false

    /**
     * Sets playerViewModel and rechargeViewModel as a side effect; showUnlockRecharge returns
     * early when either is null.
     */
    override fun createViewModel(): GSVideoPlayerViewModel {
        playerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        rechargeViewModel = getActivityViewModel(GSRechargeViewModel::class.java)
        return getActivityViewModel(GSVideoPlayerViewModel::class.java)
    }

    /**
     * The adapter is installed before openBook is called, so the LiveData results handled in
     * observeViewModel always have a pager to fill.
     */
    override fun initData() {
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        GSAppConst.isAgreePrivacy = false
        bookId = intent.getStringExtra("mBookId").toString()
        chapterId = intent.getStringExtra("mChapterId").toString()
        keepGHInfo = intent.getBooleanExtra("isKeepGHInfo", false)
        showEpisodeList = intent.getBooleanExtra("isShowEpisodeList", false)
        playIndex = intent.getLongExtra("playIndex", 0)
        fromSource = intent.getStringExtra("from") ?: ""
        if (TextUtils.equals(fromSource, "FOR_YOU")) {
            fromForYou = true
        }
        // Recommendations for this book are prepared before loading starts, so finish() can show
        // them later.
        GSPBRecommendHelper.getInstance().prepareRecommend(bookId)
        LogUtils.e("mBookId:" + bookId + ", mChapterId: " + chapterId)
        pagerAdapter = GSVideoPlayerPagerAdapter(this, playIndex, chapterId)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        // The swipe tutorial plays once per install: it is skipped when the episode list will
        // open, and the stored flag is set right away.
        if (!showEpisodeList && !SpData.getIsHasEnterPlayer()) {
            binding.swipe.visibility = View.VISIBLE
            binding.swipeTips.visibility = View.VISIBLE
            binding.swipe.playAnimation()
            SpData.setIsHasEnterPlayer(true)
        }
        val lastChapter: Chapter? =
            GSChapterManager.getInstance().findLastChapter(bookId)
        // Flags the case where the requested chapter is the last stored one and a later chapter
        // exists; e.g. last stored id 120 with nextChapterId 121 and chapterId "120" gives true,
        // and the needsRefresh observer then asks for later chapters once.
        if (lastChapter != null && lastChapter.nextChapterId > 0
            && TextUtils.equals(
                lastChapter.id.toString(),
                chapterId
            )
        ) {
            pendingLastPageCheck = true
        }
        showLoading()
        // Database reads and cleanup run on a worker thread; openBook is called from that same
        // thread after cleanup.
        NRSchedulers.child {
            // 处理已失效会员书籍数据清理逻辑
            val book: Book? = GSBookManager.getInstance().findBookInfo(bookId)
            // Cleanup runs only when the VIP-end status is stored and the book is not yet cleared;
            // the resume chapter is computed before clearVipChapters removes data, and only a
            // positive id replaces chapterId.
            if (SpData.getVipEndTimeDialogShowStatus() && null != book && !book.isClearVipData) {
                // 已过会员观看时间，重置为普通阅读
                var values: List<Chapter?> = DBUtils.getGSChapterInstance().findAllByBookId(bookId)
                val chapterId: Long =
                    GSBookManager.getInstance().findResumeChapterId(values, bookId)
                GSBookManager.getInstance().clearVipChapters(values, bookId)
                if (chapterId > 0) {
                    this@GSVideoPlayerActivity.chapterId = chapterId.toString()
                }
            }

            viewModel.openBook(this@GSVideoPlayerActivity, bookId, chapterId, keepGHInfo)
        }
        // Runs at once with the intent's bookId; the viewModel.bookId observer repeats it with the
        // loaded id.
        refreshFloatView(bookId)
    }

    override fun setupListeners() {
        // 推荐回调：关闭结束推荐及解锁面板
        GSPBRecommendHelper.getInstance()
            .setListener(object : GSPBRecommendHelperListener {
                override fun onHelperAction() {
                    hideEndPlayWidget()
                    hideUnlockEpisode()
                    hideRechargePanel()
                }

                override fun onClose() {
                    closePlayer()
                }
            })

        // Retries the same book with the current ids; a fast double click is ignored.
        binding.statusView.setNetErrorClickListener {
            if (CheckDoubleClick.isFastDoubleClick())
                return@setNetErrorClickListener
            showLoading()
            binding.statusView.visibility = View.GONE
            viewModel.openBook(this@GSVideoPlayerActivity, bookId, chapterId, keepGHInfo)
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The tutorial animation stops once the user drags more than half a page.
                if (binding.swipe.isAnimating() && positionOffset > 0.5f) {
                    binding.swipe.cancelAnimation()
                }
                // A programmatic setCurrentItem sets this flag first; the next scroll callback
                // consumes it, so a jump made by code does not close the episode list dialog.
                if (skipPageCallback) {
                    skipPageCallback = false
                    return
                }
                // A real user scroll while the episode list is open closes it and may then show
                // the tutorial.
                if (episodeListDialog != null && episodeListDialog!!.isVisible()) {
                    if (episodeListDialog != null) {
                        episodeListDialog!!.dismiss()
                    }
                    if (!showEpisodeList && !SpData.getIsHasEnterPlayer()) {
                        binding.swipe.setVisibility(View.VISIBLE)
                        binding.swipeTips.setVisibility(View.VISIBLE)
                        binding.swipe.playAnimation()
                        SpData.setIsHasEnterPlayer(true)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                GSAppConst.isAgreePrivacy = false
                // currentPosition still holds the previous page here, so the previous page's
                // listener is told its unlock was dismissed.
                getCurrentUnlockListener()?.onUnlockDismissed()
                hideEndPlayWidget()
                // 往前滑时关闭解锁面板
                if (isUnlockPanelShowing() && position < currentPosition) {
                    hideUnlockPanel()
                }
                if (position < 0) return
                if (position < chapters.size) {
                    // 禁止滑动进入下一个需要解锁的章节
                    binding.parentLayout.forbidden = chapters[position].isNeedForBidNext()
                    // 前三集添加书架逻辑
                    if (!chapters[position].isNeedForBidNext() && viewedChapterIds.size < 3) {
                        if (!viewedChapterIds.contains(chapters[position].id)) {
                            viewedChapterIds.add(chapters[position].id)
                        }
                        if (viewedChapterIds.size == 3) {
                            // 逻辑：看过3集及以上，加入书架
                            NRSchedulers.child {
                                val book: Book? =
                                    DBUtils.getGSBookInstance().findBookInfo(bookId)
                                // The shelf update is written only when the book exists and
                                // isAddBook is not already 1, so repeated triggers do not post the
                                // event again.
                                if (book != null && book.isAddBook != 1) {
                                    book.isAddBook = 1
                                    book.bookMark = "normal"
                                    DBUtils.getGSBookInstance().updateBook(book)
                                    viewModel.addBookToShelf(bookId, book.unrealBookId)
                                    val map =
                                        HashMap<String, Any>()
                                    map["isAdd"] = true
                                    map["bid"] = bookId
                                    // Posts bus event 50004 carrying {"isAdd": true, "bid":
                                    // bookId} as JSON.
                                    RxBus.getDefault().post(
                                        BusEvent(
                                            50004,
                                            JsonUtils.toString(map)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    postChapterEvents(chapters[position])
                }
                // Updated only after the calls above, which still need the old value.
                currentPosition = position
                // On the last page the view model is asked on a worker thread for later chapters;
                // a true result clears pendingLastPageCheck so the needsRefresh observer does not
                // ask again.
                if (currentPosition == chapters.size - 1) {
                    val lastChapter = chapters[chapters.size - 1]
                    NRSchedulers.child {
                        if (viewModel.hasLastChapters(lastChapter)) {
                            pendingLastPageCheck = false
                        }
                    }
                }
            }
        })

        binding.unlockRecharge.setOnUnlockRechargeClickListener(object :
            GSOnUnlockRechargeListener {
            // Closing the recharge panel returns to the episode unlock widget.
            override fun onCloseClick() {
                hideRechargePanel()
                showUnlockEpisode()
            }

            // Passes the current page and the clicked item's position to the page's listener.
            override fun onUnlockClick(adId: String, position: Int) {
                getCurrentUnlockListener()?.onChapterUnlocked(adId, currentPosition, position)
            }

            override fun onItemClick(position: Int) {
                // The position indexes paymentList followed by timeMemberPaymentList; e.g. with 3
                // payment items and 2 member items, position 4 is the second member item, and a
                // position past the end logs nothing.
                val rechargeList: MutableList<GSRechargeMoneyInfo> = ArrayList()
                val payListPopResponse: PayListPopResponse? =
                    currentOrderInfo?.payListPopResponse
                if (!ListUtils.isEmpty(payListPopResponse?.paymentList)) {
                    rechargeList.addAll(payListPopResponse!!.paymentList!!)
                }
                val timeMemberPaymentList = currentOrderInfo?.payListPopResponse?.timeMemberPaymentList
                if (!ListUtils.isEmpty(timeMemberPaymentList)) {
                    rechargeList.addAll(timeMemberPaymentList!!)
                }
                if (!ListUtils.isEmpty(rechargeList) && position < rechargeList.size) {
                    val moneyInfo = rechargeList[position]
                    // "-1" is sent as the currency code when no player view model exists.
                    val currencyCode = if (playerViewModel != null) playerViewModel!!.getCurrencyCode() else "-1"
                    // Only logs the selection; no purchase starts on this path.
                    rechargeViewModel?.let { vm ->
                        vm.logRechargeAction(
                            "1", "0",
                            moneyInfo, 0, 0.0, "",
                            "", "2",
                            moneyInfo.coins, moneyInfo.bonus,
                            vm.parseProductPrice(moneyInfo.productId),
                            "", currencyCode, this@GSVideoPlayerActivity,
                            if (moneyInfo.isSubItem()) 3 else 1,
                            vm.getSubItemStyle(moneyInfo), vm.getDunitFlag(moneyInfo),
                            currentOrderInfo?.payListPopResponse?.rechargeList?.tracks,
                            currentOrderInfo?.payListPopResponse?.rechargeList?.rechargeMemberTracks
                        )
                    }
                }
            }

            // Logs the chosen item, then starts the purchase; rechargeClicked is set first so the
            // 10012 bus event can report it to the page listener.
            override fun onRechargeItemClick(moneyInfo: GSRechargeMoneyInfo?) {
                if (moneyInfo == null) return
                val currencyCode = if (playerViewModel != null) playerViewModel!!.getCurrencyCode() else "-1"
                rechargeViewModel?.let { vm ->
                    vm.logRechargeAction(
                        "2", "0",
                        moneyInfo, 0,
                        vm.parseProductPrice(moneyInfo.productId),
                        "", "", "2",
                        moneyInfo.coins, moneyInfo.bonus,
                        vm.parseProductPrice(moneyInfo.productId),
                        "", currencyCode, this@GSVideoPlayerActivity,
                        if (moneyInfo.isSubItem()) 3 else 1,
                        vm.getSubItemStyle(moneyInfo), vm.getDunitFlag(moneyInfo),
                        currentOrderInfo?.payListPopResponse?.rechargeList?.tracks,
                        currentOrderInfo?.payListPopResponse?.rechargeList?.rechargeMemberTracks
                    )
                }
                rechargeClicked = true
                rechargeViewModel?.let { vm ->
                    vm.startRecharge(
                        this@GSVideoPlayerActivity, moneyInfo, false,
                        "2", "", currencyCode,
                        0, 0, null,
                        currentOrderInfo?.payListPopResponse?.rechargeList?.tracks,
                        currentOrderInfo?.payListPopResponse?.rechargeList?.rechargeMemberTracks)
                }
            }

            // Opens the full recharge page and also marks rechargeClicked.
            override fun onMoreClick() {
                rechargeClicked = true
                JumpPageUtils.launchRecharge(
                    this@GSVideoPlayerActivity, bookId, "player", true, null
                )
            }
        })
        // A tap on the dimmed background acts like the close button.
        binding.unlockRechargeBgView.setOnClickListener { v: View? ->
            hideRechargePanel()
            showUnlockEpisode()
        }

        binding.unlockEpisode.setOnUnlockClickListener(object : GSOnUnlockClickListener {
            override fun onUnlockClick(adId: String, position: Int) {
                getCurrentUnlockListener()?.onChapterUnlocked(adId, currentPosition, position)
            }

            // Moves the pager back one page without animation; the resulting onPageSelected sees a
            // lower position and closes the unlock panels.
            override fun onCloseClick() {
                val currentPos = currentPosition
                if (currentPos in 0 until chapters.size) {
                    binding.viewPager.setCurrentItem(currentPos - 1, false)
                }
            }

            override fun onMoreClick() {
                // With showPop set, the stored coins plus bonus are compared with the order total;
                // e.g. 30 + 10 < 50 switches to the recharge panel, while 40 + 20 goes on to
                // unlock. A missing orderInfo counts as a total of 0.
                if (showPop) {
                    val coins = SpData.getUserCoins().toInt()
                    val bonus = SpData.getUserBonus().toInt()
                    val amountTotal: Int =
                        if (currentOrderInfo?.orderInfo != null)
                            currentOrderInfo?.orderInfo!!.amountTotal
                        else 0
                    if (coins + bonus < amountTotal) {
                        hideUnlockEpisode()
                        showUnlockRecharge()
                        return
                    }
                }
                // Asks the current page's listener to unlock the chapter at currentPosition.
                getCurrentUnlockListener()?.onUnlockPositionSelected(currentPosition)
            }

            override fun onItemClick(position: Int) {}
        })

        binding.swipe.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // When the tutorial animation ends or is cancelled, both tutorial views are hidden.
            override fun onAnimationEnd(animation: Animator) {
                binding.swipe.setVisibility(View.GONE)
                binding.swipeTips.setVisibility(View.GONE)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                    }
                }, 2000)
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.swipe.setVisibility(View.GONE)
                binding.swipeTips.setVisibility(View.GONE)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                    }
                }, 2000)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun observeViewModel() {
        // Balances are stored only if coins or bonus grew; e.g. stored 100/20 with response 100/25
        // stores and refreshes, but 90/20 returns. An empty value never counts as growth.
        viewModel.userInfo
            .observe(this) { response: BasicUserInfo ->
                if (StringUtil.isEmpty(response.getCoins()) || response.getCoins()!!
                        .toInt() <= SpData.getUserCoins().toInt()
                ) {
                    if (StringUtil.isEmpty(response.getBonus()) || response.getBonus()!!
                            .toInt() <= SpData.getUserBonus().toInt()
                    ) return@observe
                }
                SpData.setUserCoins(response.getCoins())
                SpData.setUserBonus(response.getBonus())
                // Pushes the new balance into whichever unlock panel is visible.
                refreshUnlockState()
            }
        viewModel.loadedChapterId.observe(this) { chapterId: Long ->
            latestChapterId = chapterId
        }
        // Prepends earlier chapters and shifts the position by their count; e.g. 5 pages at
        // position 2 plus 3 earlier ones gives 8 pages at position 5. Nothing happens if either
        // list is empty.
        viewModel.firstChapters.observe(this) { currentChapters: ArrayList<Chapter> ->
            if (!ListUtils.isEmpty(currentChapters) && !ListUtils.isEmpty(chapters)) {
                currentPosition = currentPosition + currentChapters.size
                for (i in chapters.indices) {
                    currentChapters.add(chapters[i])
                }
                chapters = currentChapters
                pagerAdapter.setChapters(chapters, true, pageSource)
                if (currentPosition in 0 until chapters.size) {
                    // The jump is made without animation, and the skip flag stops it from closing
                    // the episode list.
                    skipPageCallback = true
                    binding.viewPager.setCurrentItem(currentPosition, false)
                }
            }
        }
        // Appends later chapters; the position is unchanged, so the adapter is updated without a
        // full reload.
        viewModel.lastChapters.observe(this) { currentChapters: ArrayList<Chapter> ->
            if (!ListUtils.isEmpty(currentChapters)) {
                for (i in currentChapters.indices) {
                    chapters.add(currentChapters[i])
                }
                pagerAdapter.setChapters(chapters, false, pageSource)
            }
        }
        // Appends the playlist and selects targetChapterId; i counts within the incoming list,
        // which matches the pager index when chapters started empty, as on first load or after
        // onNewIntent. If no id matches, currentPosition keeps its old value.
        viewModel.playlist.observe(this) { currentChapters: ArrayList<Chapter> ->
            if (!ListUtils.isEmpty(currentChapters)) {
                for (i in currentChapters.indices) {
                    chapters.add(currentChapters[i])
                    if (targetChapterId == currentChapters[i].id) {
                        currentPosition = i
                    }
                }
                // reloadPending, set by onNewIntent, asks the adapter for one full reload and is
                // then cleared.
                pagerAdapter.setChapters(chapters, reloadPending, pageSource)
                reloadPending = false
                if (currentPosition in 0 until chapters.size) {
                    skipPageCallback = true
                    binding.viewPager.setCurrentItem(currentPosition, false)
                }
            }
            // Loading is hidden even when the playlist is empty.
            hideLoading()
        }
        viewModel.chapterOrderInfo.observe(this) { orderInfo: GSChapterOrderInfo ->
            hideLoading()
            // showUnlockDialog drops the order info unless it belongs to pendingUnlockPosition.
            showUnlockDialog(orderInfo)
        }
        viewModel.bookId.observe(this) { bookId: String ->
            this.bookId = bookId
            refreshFloatView(this.bookId)
        }
        viewModel.readTime.observe(this) { readTime: Long ->
            updateProgress(readTime)
        }
        // targetChapterId is set before the catalogue load starts on a worker thread, so later
        // results can select and highlight it.
        viewModel.chapterId.observe(this) { chapterId: Long ->
            targetChapterId = chapterId
            NRSchedulers.child {
                viewModel.loadChapterList(bookId)
            }
        }
        // The book is deleted locally on a worker thread, and the activity closes without the
        // dialogs in finish().
        viewModel.bookRemoved.observe(this) { isRemove: Boolean ->
            if (isRemove) {
                NRSchedulers.child {
                    GSBookManager.getInstance()
                        .deleteBookById(bookId)
                }
                finishActivity()
            }
        }
        viewModel.finishRequested.observe(this) { isFinish: Boolean ->
            if (isFinish) {
                // 用于刷新播放历史列表
                SpData.setSpViewedRefresh(true)
                finishActivity()
            }
        }
        // Stores the full catalogue; a pending request opens the dialog once, otherwise a visible
        // dialog gets the new list.
        viewModel.chapterList.observe(this) { currentChapters: List<Chapter?>? ->
            if (!ListUtils.isEmpty(currentChapters)) {
                episodeList = currentChapters as ArrayList<Chapter>
                if (showEpisodeList) {
                    openEpisodeList(targetChapterId)
                    showEpisodeList = false
                } else if (episodeListDialog != null && episodeListDialog!!.isVisible()) {
                    if (episodeListDialog != null) {
                        episodeListDialog!!.replaceChapters(episodeList)
                    }
                }
            }
        }
        viewModel.getErrorState().observe(this) { errorState: Boolean ->
            hideLoading()
            // A false state means the load failed: the network error view is shown and the retry
            // countdown starts.
            if (!errorState) {
                binding.statusView.visibility = View.VISIBLE
                binding.statusView.showNetworkState()
                GSErrorHelper.startRetryCountdown(binding.statusView)
            } else {
                binding.statusView.visibility = View.GONE
            }
        }
        // First and last chapters are read on the main thread before the worker starts; a true
        // value then loads earlier chapters and, once while pendingLastPageCheck is set, later
        // ones.
        viewModel.needsRefresh.observe(this) { isRefresh: Boolean? ->
            val firstChapter = chapters.firstOrNull()
            val lastChapter = chapters.lastOrNull()
            NRSchedulers.child {
                // 目录列表全量刷新
                viewModel.loadChapterList(bookId)
                // 判断是否需要拉取新的剧集列表
                if (isRefresh == true && firstChapter != null && lastChapter != null) {
                    viewModel.loadFirstChapters(firstChapter)
                    if (pendingLastPageCheck) {
                        pendingLastPageCheck = false
                        NRSchedulers.child {
                            viewModel.hasLastChapters(
                                lastChapter
                            )
                        }
                    }
                }
            }
        }

        //观察提示的toast
        viewModel.tipModel.observe(this) { tips: GSTipModel ->
            ToastAlone.showToastInfo(
                activityContext,
                tips
            )
        }

        //观察弹框
        viewModel.errorModel.observe(this) { errorModel: ErrorModel? ->
            ErrorUtils.errorToast(
                activityContext,
                errorModel
            )
        }
    }

    /**
     * Dispatches on the numeric event type; a null event is ignored.
     */
    override fun onBusEvent(busEvent: BusEvent?) {
        if (busEvent == null) return
        when (busEvent.type) {
            // Tells the current page whether a recharge was started since the last such event,
            // then clears the flag.
            10012 -> {
                getCurrentUnlockListener()?.onUnlockEnabledChanged(rechargeClicked)
                rechargeClicked = false
            }
            // Moves to the next page with animation, only when one exists.
            50000 -> {
                if (!ListUtils.isEmpty(chapters) && (currentPosition + 1) < chapters.size) {
                    binding.viewPager.currentItem = (currentPosition + 1)
                }
            }
            // Shows the tutorial on the main thread under the same once-only rule as initData.
            50008 -> {
                NRSchedulers.main {
                    if (!showEpisodeList && !SpData.getIsHasEnterPlayer()) {
                        binding.swipe.setVisibility(View.VISIBLE)
                        binding.swipeTips.setVisibility(View.VISIBLE)
                        binding.swipe.playAnimation()
                        SpData.setIsHasEnterPlayer(true)
                    }
                }

            }
            50015 -> {
                GSPBRecommendHelper.getInstance().closeDialogs()
            }
            210076 -> {
                finishActivity()
            }
            210097 -> {
                // After the first display the stored status makes later events return here at
                // once.
                if (SpData.getVipEndTimeDialogShowStatus()) return

                // First event: the dialog is built with the chapter after the current page, or
                // null on the last page, and the status is stored before it shows.
                if (vipExpiredDialog == null) {
                    SpData.setVipEndTimeDialogShowStatus(true)
                    val nextChapter: Chapter? =
                        if (!ListUtils.isEmpty(chapters) && binding.viewPager.getCurrentItem() + 1 < chapters.size) chapters.get(
                            binding.viewPager.getCurrentItem() + 1
                        ) else null
                    vipExpiredDialog = GSVipExpiredDialog(this, bookId, nextChapter,
                        object : GSVipDialogCloseListener {
                            // On close, the resume chapter is computed and VIP chapters are
                            // cleared on a worker thread; the player is then relaunched at
                            // latestChapterId if it is at least 1, else at the resume chapter, and
                            // the dialog is dismissed.
                            override fun close() {
                                // vip弹窗关闭后重新打开播放页
                                NRSchedulers.child {
                                    var values: List<Chapter?> =
                                        DBUtils.getGSChapterInstance().findAllByBookId(bookId)
                                    val chapterId: Long =
                                        GSBookManager.getInstance().findResumeChapterId(values, bookId)
                                    GSBookManager.getInstance().clearVipChapters(values, bookId)
                                    NRSchedulers.main {
                                        if (latestChapterId < 1) {
                                            JumpPageUtils.launchVideoPlayerActivity(
                                                this@GSVideoPlayerActivity, bookId, chapterId.toString(), true, ""
                                            )
                                        } else {
                                            JumpPageUtils.launchVideoPlayerActivity(
                                                this@GSVideoPlayerActivity, bookId, latestChapterId.toString(), true, ""
                                            )
                                        }
                                        if (vipExpiredDialog != null) {
                                            vipExpiredDialog!!.dismiss()
                                        }
                                    }
                                }
                            }
                        })
                    vipExpiredDialog!!.show()
                    //判断下一集是否解锁
                    if (!ListUtils.isEmpty(chapters) && binding.viewPager.getCurrentItem() + 1 < chapters.size) {
                        val showNextItemId: Long = chapters.get(binding.viewPager.getCurrentItem() + 1).id
                        viewModel.loadChapter("", bookId, showNextItemId, 2)
                    }
                    return
                }
                // 重复调用，检查是否已显示，避免重复show
                if (!vipExpiredDialog!!.isShowing()) {
                    if (vipExpiredDialog != null) {
                        vipExpiredDialog!!.show()
                    }
                    SpData.setVipEndTimeDialogShowStatus(true)
                    if (!ListUtils.isEmpty(chapters) && binding.viewPager.getCurrentItem() + 1 < chapters.size) {
                        val showNextItemId: Long = chapters.get(binding.viewPager.getCurrentItem() + 1).id
                        viewModel.loadChapter(
                            "", bookId, showNextItemId, 2
                        )
                    }
                }
            }
            210099 -> {
                // Relaunches the player at the resume chapter, or with an empty chapter id when
                // that id is 0 or less.
                var values: List<Chapter> =
                    DBUtils.getGSChapterInstance().findAllByBookId(bookId)
                val chapterId: Long = GSBookManager.getInstance().findResumeChapterId(values, bookId)
                val chapterIdString = if (chapterId>0) chapterId.toString() else ""
                JumpPageUtils.launchVideoPlayerActivity(
                    this, bookId, chapterIdString, true, ""
                )
            }
            210103 -> {
                // The chapter is captured on the main thread before the worker runs; the
                // notification shows a 1-based number, e.g. index 4 gives "5".
                val chapter = chapters.getOrNull(currentPosition)
                NRSchedulers.child {
                    val book: Book? = DBUtils.getGSBookInstance().findBookInfo(bookId)
                    if (book != null && chapter != null) {
                        PushHelper.showPlay(
                            this, book.cover, book.bookName, "${chapter.index + 1}"
                        )
                    }
                }
            }
        }
    }

    /**
     * 展示未解锁弹框
     *
     * @param orderInfo
     */
    fun showUnlockDialog(orderInfo: GSChapterOrderInfo) {
        // A response for a page other than the one that requested it is dropped.
        if (pendingUnlockPosition != currentPosition) return
        NRSchedulers.main {
            currentOrderInfo = orderInfo
            // A null response or a null showPop flag counts as false.
            showPop = if (orderInfo.payListPopResponse?.showPop == true) true else false
            rechargeViewModel?.setBookId(bookId)
            startCountDown()
            if (showPop) {
                showUnlockRecharge()
            } else {
                showUnlockEpisode()
            }
            // Posts 50007 with true; hideUnlockPanel posts the same type with false.
            RxBus.getDefault().post(BusEvent(50007, true))
        }
    }

    fun refreshUnlockState() {
        if (binding == null) return
        // The recharge panel takes precedence when both are visible.
        if (binding.unlockRecharge.visibility == View.VISIBLE) {
            binding.unlockRecharge.refreshBalance()
        } else if (binding.unlockEpisode.visibility == View.VISIBLE) {
            binding.unlockEpisode.showBalance()
        }
    }

    /**
     * Returns null when the current page has no registered listener, so every caller uses a safe
     * call.
     */
    fun getCurrentUnlockListener(): GSChapterUnlockListener? {
        return if (unlockListeners.containsKey(currentPosition)) {
            unlockListeners[currentPosition]
        } else null
    }

    fun isUnlockPanelShowing(): Boolean {
        if (binding == null) return false
        return binding.unlockRecharge.getVisibility() == View.VISIBLE ||
                binding.unlockEpisode.getVisibility() == View.VISIBLE
    }

    /**
     * 关闭所有解锁面板
     */
    fun hideUnlockPanel() {
        // Stops the countdown, unlocks swiping, and clears forbidDown only when the recharge
        // panel, which set it, is open.
        resetUnlockState()
        binding.parentLayout.forbidden = false
        if (binding.unlockRecharge.visibility == View.VISIBLE) {
            binding.parentLayout.forbidDown = false
        }
        binding.unlockRechargeBgView.visibility = View.GONE
        binding.unlockRecharge.visibility = View.GONE
        binding.unlockEpisode.visibility = View.GONE
        RxBus.getDefault().post(BusEvent(50007, false))
    }

    fun hideUnlockEpisode() {
        binding.unlockEpisode.visibility = View.GONE
    }

    /**
     * Leaves the countdown running, so returning to the episode widget keeps its timer.
     */
    fun hideRechargePanel() {
        binding.unlockRechargeBgView.visibility = View.GONE
        binding.unlockRecharge.visibility = View.GONE
        binding.parentLayout.forbidDown = false
    }

    /**
     * Does nothing until order info has arrived.
     */
    fun showUnlockEpisode() {
        if (currentOrderInfo != null) {
            binding.unlockEpisode.bindOrderInfo(currentOrderInfo!!, countDown)
            binding.unlockEpisode.visibility = View.VISIBLE
        }
    }

    /**
     * 展示解锁充值弹框
     */
    fun showUnlockRecharge() {
        // Returns without showing anything when the order info has no payListPopResponse or either
        // view model is missing.
        val orderInfo = currentOrderInfo
        val payListPopResponse = orderInfo?.payListPopResponse ?: return
        val rvm = rechargeViewModel ?: return
        val pvm = playerViewModel ?: return
        // In-app pricing applies when showType is 1 and the stored currency code is not "-1"; the
        // lists are then converted against the in-app and subscription SKU lists.
        val isInApp = orderInfo.showType == 1 &&
                !TextUtils.equals("-1", SpData.getCurrencyCode())
        val paymentList = if (isInApp && !ListUtils.isEmpty(payListPopResponse.paymentList)) {
            ConversionUtils.convertList(payListPopResponse.paymentList, pvm.getInAppSkuList().value)
        } else payListPopResponse.paymentList
        val timeMemberPaymentList = if (isInApp && !ListUtils.isEmpty(
                payListPopResponse.timeMemberPaymentList
            )
        ) {
            ConversionUtils.convertList(
                payListPopResponse.timeMemberPaymentList, pvm.getSubsSkuList().value
            )
        } else payListPopResponse.timeMemberPaymentList
        if (!ListUtils.isEmpty(paymentList)) {
            for (item in paymentList!!) {
                // The first payment item with defaultSelected == 1 becomes the recharge view
                // model's pending choice.
                if (item.defaultSelected == 1) {
                    rvm.setPendingMoneyInfo(item)
                    break
                }
            }
        }
        binding.unlockRecharge.bindData(currentOrderInfo!!, paymentList, timeMemberPaymentList)
        binding.unlockRechargeBgView.visibility = View.VISIBLE
        binding.unlockRecharge.visibility = View.VISIBLE
        // forbidDown stays true while this panel is open; hideRechargePanel and hideUnlockPanel
        // clear it.
        binding.parentLayout.forbidDown = true
    }

    /**
     * 更新解锁面板的广告数据
     *
     * @param orderInfo
     */
    fun showUnlockDialogAdInfo(orderInfo: GSChapterOrderInfo) {
        // Refreshes only the panel that is open: the recharge panel is bound again and then gets
        // ad data, otherwise the episode widget gets the ad unlock.
        NRSchedulers.main {
            currentOrderInfo = orderInfo
            startCountDown()
            if (binding.unlockRecharge.visibility == View.VISIBLE) {
                // 展示解锁充值弹框
                showUnlockRecharge()
                binding.unlockRecharge.setAdData(orderInfo)
            } else {
                binding.unlockEpisode.bindAdUnlock(orderInfo, countDown)
            }
        }
    }


    /**
     * 倒计时
     */
    fun startCountDown() {
        // Returns at once while a countdown is active, so new order info does not restart it.
        if (loadJob != null) return
        val currentOrderInfo = this.currentOrderInfo
        // A missing or non-positive nextUnlockTime starts no countdown; e.g. 30 sets countDown to
        // 30 at start and then each tick's count.
        val timeInfo: Long = currentOrderInfo?.orderInfo?.adConfResponse?.nextUnlockTime ?: 0
        if (timeInfo > 0) {
            val time: Int =
                this.currentOrderInfo!!.orderInfo!!.adConfResponse!!.nextUnlockTime.toInt()
            loadJob = countDownCoroutine(
                time,
                scope = lifecycleScope,
                onTick = { count -> countDown.setValue(count) },
                onStart = { countDown.setValue(time) },
                onEnd = {
                    countDown.setValue(0)
                    AppConst.countdownAdCrossDay = true
                    resetUnlockState()
                })
        }
    }

    /**
     * Called by hideUnlockPanel, by the end of the countdown and by onDestroy; after it,
     * startCountDown can start a new countdown.
     */
    fun resetUnlockState() {
        if (loadJob != null) {
            loadJob!!.cancel()
        }
        loadJob = null
        countDown.setValue(-2)
        binding.unlockEpisode.removeCountdownObserver()
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.loading.playAnimation()
    }

    fun hideLoading() {
        binding.loading.visibility = View.GONE
        binding.loading.cancelAnimation()
    }

    /**
     * Calls super.finish directly, bypassing the override below and its recommend and follow
     * dialogs.
     */
    fun finishActivity() {
        super.finish()
        GSAppConst.isNetworkAvailable = true
    }

    /**
     * 关闭播放器
     */
    fun closePlayer() {
        finishActivity()
        GSAppConst.userToken = ""
    }

    fun refreshFloatView(bookId: String) {
        LogUtils.d("Tiger-AutoPlay refreshFloatViewState")
        // Stores play type 5 with this book and posts 10055 with its id.
        SpData.savePlayBookTypeAndId(5, bookId)
        RxBus.getDefault()
            .post(BusEvent(10055, bookId))
    }

    /**
     * 通知当前播放章节及书籍
     *
     * @param chapter
     */
    fun postChapterEvents(chapter: Chapter?) {
        // Posts 10115 with the chapter and 10055 with its book id; nothing is posted for null.
        if (chapter == null) return
        RxBus.getDefault().post(BusEvent(10115, chapter))
        RxBus.getDefault().post(BusEvent(10055, chapter.bookId))
    }

    /**
     * Opens the recommended book with chapter id "-1" and source "zztj"; the AutoNext event is
     * logged only when isClickJump is true.
     */
    fun jumpToRecord(recordsBean: GSRecordsBean?, isClickJump: Boolean) {
        if (recordsBean != null) {
            JumpPageUtils.launchVideoPlayerActivity(
                this, recordsBean.bookId, "-1", false, "zztj"
            )
        }
        if (isClickJump) {
            binding.endPlayWidget.logEvent(GSEndPlayWidgetLogType.AutoNext)
        }
    }

    /**
     * 展示播放结束 推荐
     */
    fun showEndRecommend(bookRecommend: GSBookEndRecommendModel?, autoJump: Boolean) {
        // The widget appears only when the current chapter is the recommended book's last chapter;
        // a missing lastChapterId becomes -1.
        if (currentPosition < chapters.size) {
            val currentChapterId: Long? = chapters[currentPosition].id
            val lastChapterId: Long = bookRecommend?.book?.lastChapterId?.toLong() ?: -1L
            if (currentChapterId != null && currentChapterId == lastChapterId && bookRecommend != null) {
                binding.endPlayWidget.show(bookRecommend, autoJump)
                binding.endPlayWidget.setEndPlayWidgetListener(object :
                    GSEndPlayWidgetListener {
                    override fun onClose() {
                        hideEndPlayWidget()
                    }

                    override fun onNext(recordsBean: GSRecordsBean?) {
                        jumpToRecord(recordsBean, false)
                    }
                })
            }
        }
    }

    /**
     * Also sets isNetworkAvailable to true, as finishActivity does.
     */
    fun hideEndPlayWidget() {
        binding.endPlayWidget.hide()
        GSAppConst.isNetworkAvailable = true
    }

    fun isEndPlayWidgetShowing(): Boolean {
        return binding.endPlayWidget.visibility == View.VISIBLE
    }

    fun isVipDialogShowing(): Boolean {
        if (binding == null) return false
        val dialog = vipExpiredDialog ?: return false
        return dialog.isShowing
    }

    fun getFromSource(): String {
        return fromSource
    }

    fun getProgress(): Long {
        return progress
    }

    fun getVipExpiredDialog(): GSVipExpiredDialog? {
        return vipExpiredDialog
    }

    fun updateProgress(progress: Long) {
        this.progress = progress
    }

    /**
     * Must be called before the page's order info arrives, or showUnlockDialog drops it.
     */
    fun updateUnlockPosition(position: Int) {
        pendingUnlockPosition = position
    }

    /**
     * With an empty catalogue it sets the pending flag and loads; the chapterList observer then
     * reopens the dialog with targetChapterId, not this argument.
     */
    fun openEpisodeList(targetChapterId: Long) {
        if (!ListUtils.isEmpty(episodeList)) {
            episodeListDialog =
                GSEpisodeListDialog.newInstance(targetChapterId, bookId)
            episodeListDialog!!.showWithChapters(
                supportFragmentManager, "", episodeList
            )
            NRTrackLog.logChapterListShow(bookId)
        } else {
            showEpisodeList = true
            viewModel.loadChapterList(bookId)
        }
    }


    fun resetParentLayout() {
        binding.parentLayout.forbidden = false
    }

    /**
     * Replaces any listener already registered for the position.
     */
    fun registerUnlockListener(position: Int, listener: GSChapterUnlockListener) {
        if (unlockListeners.containsKey(position)) {
            unlockListeners.remove(position)
        }
        unlockListeners[position] = listener
    }

    fun setSwipeEnabled(isEnable: Boolean) {
        // Clears the per-chapter swipe lock no matter which value is passed.
        binding.parentLayout.forbidden = false
        // 参数为 true 时禁止翻页
        binding.viewPager.setUserInputEnabled(!isEnable)
    }

    fun refreshCountDown() {
    }

    /**
     * isPlayerCloseShelf is true from onCreate until the end of onResume, so a finish before then
     * closes at once; later, the recommend helper may keep the activity open, then the follow
     * guide, and otherwise it closes and clears userToken.
     */
    override fun finish() {
        if (GSAppConst.isPlayerCloseShelf) {
            GSPBRecommendHelper.getInstance().dismissDialogs()
            finishActivity()
            return
        }
        if (GSPBRecommendHelper.getInstance().showRecommend(activityContext, bookId)) {
            return
        }
        // 是否显示关注引导弹窗
        if (currentPosition < chapters.size) {
            val currentChapter = chapters[currentPosition]
            if (GSFollowGuideDialog.shouldShow(currentChapter)) {
                GSFollowGuideDialog(this, currentChapter, "player", object : GSFollowGuideDialogListener {
                    override fun onConfirm() {
                        GSAppConst.isNeedRefreshHome = false
                        finishActivity()
                    }

                    override fun onCancel() {
                        GSAppConst.isNeedRefreshHome = false
                        finishActivity()
                    }
                }).show()
                // isNeedRefreshHome stays true while the guide is open, and either button clears
                // it before closing.
                GSAppConst.isNeedRefreshHome = true
                RxBus.getDefault().post(BusEvent(210074))
                return
            }
        }
        finishActivity()
        GSAppConst.userToken = ""
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Fragments are popped first and the bar colors reapplied; otherwise the visible overlay
        // decides what back does.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            initImmersionBar()
        } else {
            if (binding.unlockEpisode.visibility == View.VISIBLE) {
                if (currentPosition in 0 until chapters.size) {
                    // Back on the unlock widget moves up one page and logs the back key with the
                    // first entry of the order's list.
                    binding.viewPager.setCurrentItem(currentPosition - 1, false)
                    if (!ListUtils.isEmpty(currentOrderInfo?.list)) {
                        val positionInfo = currentOrderInfo?.list?.get(0)
                        NRTrackLog.logUnlockEpisodeClick(
                            positionInfo!!, GSUnLockEpisodeWidget.getBackKey(), currentOrderInfo
                        )
                    }
                }
            } else if (binding.unlockRecharge.visibility == View.VISIBLE) {
                hideRechargePanel()
                showUnlockEpisode()
            } else if (binding.endPlayWidget.visibility == View.VISIBLE) {
                // While the end widget is auto-jumping, back does nothing.
                if (!binding.endPlayWidget.autoJump) {
                    hideEndPlayWidget()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate: the token takes the simple class name of
        // BaseActivity.currentActivity, and isPlayerCloseShelf makes an early finish skip the exit
        // dialogs.
        GSAppConst.userToken = BaseActivity.currentActivity?.javaClass?.simpleName ?: ""
        GSAppConst.isPlayerCloseShelf = true
        finishStack(GSVideoPlayerActivity::class.java.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GSPBRecommendHelper.getInstance().onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on while resumed; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (fromForYou) {
            fromForYou = false
            RxBus.getDefault().post(BusEvent(50009))
        }
        // The bar builder is created on every resume and stored so initImmersionBar and
        // setStatusBarColor2 can reuse it.
        immersionBar2 = ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_100_07080A)
            .navigationBarColor(R.color.color_100_000000)
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
        immersionBar2?.init()
        initImmersionBar()
        refreshUnlockState()
        if (needsRefresh) {
            viewModel.fetchUserInfo()
        }
        // From here on finish() goes through the recommend and follow dialogs.
        GSAppConst.isPlayerCloseShelf = false
        GSPBRecommendHelper.getInstance().onResumeFromBackground(bookId)
    }

    /**
     * 设置状态栏和导航栏颜色
     */
    fun initImmersionBar() {
        if (immersionBar2 != null) {
            immersionBar2?.keyboardEnable(false)
                ?.statusBarColor(R.color.color_100_07080A)
                ?.navigationBarColor(R.color.color_100_000000)
                ?.navigationBarDarkIcon(false)
                ?.statusBarDarkFont(false)
                ?.init()
        }
    }

    /**
     * 设置 immersionBar2 的状态栏和导航栏颜色
     */
    fun setStatusBarColor2(color: Int) {
        if (immersionBar2 != null) {
            val statusBarColor = SkinUtils.getTargetRes2(color)
            immersionBar2?.statusBarColor(statusBarColor)
                ?.statusBarDarkFont(false)
                ?.navigationBarColor(statusBarColor)
                ?.navigationBarDarkIcon(false)
                ?.init()
        }
    }

    override fun onStart() {
        super.onStart()
        PushHelper.cancelNotification()
        // A deviceId equal to "click" is consumed once: it is cleared, and a click on the current
        // chapter is logged if a page exists.
        if (TextUtils.equals("click", GSAppConst.deviceId)) {
            GSAppConst.deviceId = ""
            if (currentPosition < chapters.size) {
                NRTrackLog.logClickPlayChapter(
                    bookId, chapters[currentPosition].id.toString()
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * resetUnlockState runs before super.onDestroy, while the binding it touches is still in use.
     */
    override fun onDestroy() {
        if (binding.loading.isAnimating()) {
            binding.loading.cancelAnimation()
        }
        if (binding.swipe.isAnimating()) {
            binding.swipe.cancelAnimation()
        }
        GSAppConst.enableLocalCache = true
        resetUnlockState()
        super.onDestroy()
    }

    /**
     * Reuses this instance for a new launch: the list is cleared, and reloadPending makes the next
     * playlist replace the adapter's pages.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bookId = intent?.getStringExtra("mBookId").toString()
        if (bookId.isEmpty()) return
        chapters.clear()
        reloadPending = true
        // The shelf counter is kept when the same book is opened again.
        if (!TextUtils.equals(this.bookId, bookId)) {
            viewedChapterIds.clear()
            this.bookId = bookId
        }
        val chapterId = intent?.getStringExtra("mChapterId") ?: ""
        LogUtils.e("mBookId:" + this.bookId + ", mChapterId: " + chapterId)
        fromSource = intent?.getStringExtra("from") ?: ""
        if (TextUtils.equals(fromSource, "FOR_YOU")) {
            fromForYou = true
        }
        // Unlike initData, the tutorial here does not check showEpisodeList.
        if (!SpData.getIsHasEnterPlayer()) {
            binding.swipe.visibility = View.VISIBLE
            binding.swipeTips.visibility = View.VISIBLE
            binding.swipe.playAnimation()
            SpData.setIsHasEnterPlayer(true)
        }
        showLoading()
        viewModel.openBook(this@GSVideoPlayerActivity, this.bookId, chapterId, true)
        refreshFloatView(this.bookId)
    }

    companion object {
        /**
         * 跳转播放页，需要传递当前显示章节目录和播放章节
         */
        @JvmStatic
        fun launch(
            activity: Activity, bookId: String, chapterId: String, isKeepGHInfo: Boolean,
            showEpisodeList: Boolean, playIndex: Long, from: String
        ) {
            startPlayer(
                activity,
                bookId,
                chapterId,
                isKeepGHInfo,
                showEpisodeList,
                playIndex,
                from
            )
        }

        fun startPlayer(
            activity: Activity, bookId: String, chapterId: String, isKeepGHInfo: Boolean,
            showEpisodeList: Boolean, playIndex: Long, from: String
        ) {
            val intent = Intent()
            intent.setClass(activity, GSVideoPlayerActivity::class.java)
            intent.putExtra("mBookId", bookId)
            intent.putExtra("mChapterId", chapterId)
            intent.putExtra("isKeepGHInfo", isKeepGHInfo)
            intent.putExtra("isShowEpisodeList", showEpisodeList)
            intent.putExtra("playIndex", playIndex)
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }

}
