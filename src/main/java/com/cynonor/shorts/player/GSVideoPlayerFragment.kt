/*
 * Plays one episode of a short-video book and handles the unlock flow for a locked episode, which
 * can go through coin payment, rewarded ads, recharge or VIP. initData reads the episode from the
 * fragment arguments and builds the media player. onResume then either starts playback or asks the
 * view model for an order. The LiveData observers in initViewLayout react to the order, ad, unlock
 * and recommendation replies and show dialogs through the host GSVideoPlayerActivity. While
 * playing, a single background loop posts the position once a second through FragmentHandler into
 * updateProgress. Timing fields shared by the player callbacks and the lifecycle methods feed the
 * analytics reports in onPause.
 */
package com.cynonor.shorts.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.lib.ads.core.AppLovinMob
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ad.AdPositionUtil
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.GsFragmentVideoPlayerBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.FileUtils
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.shorts.cache.GSBufferingLoadManager
import com.cynonor.shorts.cache.GSVideoResourceManager
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.db.manager.GSBookManager
import com.cynonor.shorts.db.manager.GSChapterManager
import com.cynonor.shorts.helper.ContinuePlayHelper
import com.cynonor.shorts.helper.GSErrorHelper
import com.cynonor.shorts.helper.GSPBRecommendHelper
import com.cynonor.shorts.listener.GSOnVideoControllerListener
import com.cynonor.shorts.manager.GSCdnManager
import com.cynonor.shorts.manager.GSVideoPreloadManager
import com.cynonor.shorts.model.AdConfResponseModel
import com.cynonor.shorts.model.GSBookEndRecommendModel
import com.cynonor.shorts.model.GSChapterOrderInfo
import com.cynonor.shorts.model.GSOrderInfo
import com.cynonor.shorts.model.GSReaderRecommendModel
import com.cynonor.shorts.model.TracksBean
import com.cynonor.shorts.ui.dialog.GSAdPerDayLoadingDialog
import com.cynonor.shorts.ui.dialog.GSEndPlayDialog
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel
import com.cynonor.shorts.widget.GSExoProgressView

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*

class GSVideoPlayerFragment: BaseFragment<GsFragmentVideoPlayerBinding,GSVideoPlayerItemViewModel>() {
    // Built with the no-argument Handler constructor while the fragment is constructed, so it
    // delivers on that thread's looper. The progress loop sends to it from the main thread, and
    // onDestroy empties its queue.
    private var handler:FragmentHandler = FragmentHandler(this)
    // Wall-clock ms at which the current stall began, or 0 while no stall is being timed. It is
    // set on BUFFERING, on a restart or refresh in resumePlay, and after a seek. It is cleared
    // when playback starts, on an error and in onPause.
    private var bufferStartTime:Long = 0L
    // Player position in ms at which the timed stall began; it is reported together with the
    // stall's length.
    private var bufferPosition:Long = 0
    // True until playback first starts, so a stall before that point is reported as the first one.
    // resumePlay sets it back to true on a restart.
    private var firstBuffer = true
    // When this has recommended books and is not widget style, an upward fling or the end of the
    // last chapter opens a GSEndPlayDialog. In widget style the host activity shows the
    // recommendation instead.
    var  endRecommend:GSBookEndRecommendModel ? = null

    private lateinit var player: ExoPlayer
    private lateinit var chapter: Chapter
    // The observers and ad listeners of this page read the chapter under this name.
    val mChapter: Chapter get() = chapter
    // Parsed from the "startChapterId" argument, or 0 when that argument is empty. Only this
    // chapter resumes with a seek to playPosition; other chapters continue from wherever the
    // player stands.
    private var startChapterId: Long = 0L
    private var chapterCount = 0
    // bookId, bookName, chapterCount and the chapter fields below only feed the analytics calls.
    // resumePlay and trackPlayerEvent fill them from the book record and the chapter, and 0, -1 or
    // empty means not filled yet.
    private var bookId = ""
    private var bookName = ""
    private var chapterId: Long = 0L
    private var chapterName = ""
    private var chapterIndex = -1
    private var chapterPosition = 0
    var adDialog: GSWatchAdDialog? = null
    var adDayDialog: GSWatchAdTodayDialog? = null
    var adLoadingDialog: GSAdPerDayLoadingDialog? = null
    var adPerDayLoadingDialog: GSAdPerDayLoadingDialog? = null
    // Taken from the latest order or ad-unlock reply. While it is null, every rewarded-ad path
    // returns early or shows the daily-limit toast.
    var adConfig: AdConfResponseModel? = null
    var tracksData: TracksBean? = null
    private var adUnlocked = false
    // userBonus, userCoins and requiredAmount come from applyOrderInfo, and onUnlockEnabledChanged
    // refreshes the first two from SpData. Only their comparison matters, through payMode.
    private var userBonus = 0
    private var userCoins = 0
    private var requiredAmount = 0
    // 1 means the combined balance covers requiredAmount and 2 means it does not. At 0, before any
    // order has arrived, onUnlockPositionSelected does nothing.
    private var payMode = 0
    // Loop condition of progressRunnable. It is set true wherever playback is started and false by
    // pausePlay and onDestroy.
    private var progressLooping = false
    private var progressPercent = 0
    // Set when the user leaves for the recharge page. onResume then reloads user info if the
    // unlock panel is still open.
    private var payReturnPending = false
    // Cached in ms whenever the playing state changes. While it is 0, updateProgress reports 0 %
    // instead of dividing by it.
    private var totalDuration = 0L
    // Start of the current uninterrupted stretch of playback. Stopping adds the elapsed time to
    // playedTime.
    private var playStartTime:Long = 0L
    // True while the user drags the progress bar or drags horizontally across the video. When the
    // end is reached while this is true, the drag overlay is hidden.
    private var seeking = false
    // Target in ms of a refresh resume. It starts as the "playIndex" argument, may be replaced by
    // the activity's saved progress, and is overwritten by the progress loop every second.
    private var playPosition:Long = 0L
    // While the end dialog is open, onResume returns at once so that it does not restart playback
    // behind the dialog.
    private var endDialogShowing = false
    // Set on the first playing-state change; reportPlayDuration reports nothing before this.
    private var hasStarted = false
    // Cleared by the first user seek. From then on, reaching the end no longer uploads completion
    // for this chapter.
    private var recordProgress = true
    // Played ms accumulated over stretches of playback. reportPlayDuration reports the total and
    // resets it.
    private var playedTime:Long = 0
    // While true, the next start of playback logs a page view. resumePlay's restart sets it again.
    private var firstLoad = true
    // Set when the last chapter ends, so the BUFFERING caused by seeking back shows no spinner and
    // is not timed. resumePlay clears it.
    private var playEnded = false
    // When true, the next resumePlay seeks to 0 and restarts stall timing. initData sets it, and
    // reaching the end of a chapter sets it when a next chapter exists and clears it when none
    // does.
    private var restartPending = false
    // True once a media source has been given to the player; onResume builds one only while this
    // is false.
    private var sourceLoaded = false
    // Taken from the Boolean data of bus event 50007; while true, single and double taps are
    // ignored.
    private var controlsLocked = false
    // Becomes true when the player reaches READY and is passed to GSCdnManager.checkCDN on network
    // errors. The retry button resets it before reloading.
    private var cdnChecked = false
    // Allows one automatic reload on response code 462. The error handler clears it after the
    // first use.
    private var cdnRetryAllowed = true
    // Guards the preload of the next chapter. Both the start of playback and setVideoData's
    // callback check it, so the preload runs at most once for this fragment.
    private var nextPreloaded = false
    // 0 means the time-to-first-play measurement has not started, a positive value is its start,
    // and -1 means it has been reported. It is only started when it is 0, so a reported
    // measurement never starts again.
    private var startTimestamp = 0L
    // Like and library state with counts. readerRecommendLiveData replaces it, and clickLike, the
    // collect click and an unlock success change it locally.
    var readerRecommend: GSReaderRecommendModel = GSReaderRecommendModel()
    /**
     * 是否可以显示解锁
     */
    var canUnlock = true
    // Built in initListener; the touch listener of screenLayout feeds it every event.
    var gestureDetector: GestureDetector? = null

    // Registers every observer with this fragment as lifecycle owner. Most replies answer requests
    // started from onResume, the unlock listener or the ad observers, and most of them read
    // chapter, so initData must have set it first.
    @SuppressLint("SetTextI18n")
    override fun initViewLayout() {
        viewModel.userInfoLiveData.observe(this) {
            // Because && binds tighter than ||, this reads (coins present and larger than stored)
            // or (bonus present and larger than stored). For example, stored coins 10 and server
            // coins 25 pass. Both sides parse with Integer.parseInt, so non-numeric strings throw.
            if (!StringUtil.isEmpty(it.coins)
                && Integer.parseInt(it.coins) > Integer.parseInt(SpData.getUserCoins())
                || (!StringUtil.isEmpty(it.bonus)
                        && Integer.parseInt(it.bonus) > Integer.parseInt(SpData.getUserBonus()))) {
                SpData.setUserCoins(it.coins)
                SpData.setUserBonus(it.bonus)
                if (CheckUtils.activityIsDestroy(requireActivity()))
                    return@observe
                // The stored balance is updated first. Only when the unlock panel is open is the
                // panel refreshed and payment retried through AutoPayObserver.
                if ((requireActivity() as GSVideoPlayerActivity).isUnlockPanelShowing()) {
                    (requireActivity() as GSVideoPlayerActivity).refreshUnlockState()
                    showLoading()
                    GSBookManager.getInstance().getBook(chapter.bookId, AutoPayObserver(this))
                }
            }

        }

        viewModel.chapterOrderLiveData.observe(this) {
            hideLoading()
            if (it?.orderInfo != null) {
                // The ad fields are stored even when the page is hidden, so a later
                // handleChapterOrder or ad flow uses this reply. The call to dismissAdDialogs
                // closes a dialog left from an earlier order.
                adUnlocked = it.orderInfo?.adUnlock!!
                tracksData = it.orderInfo?.tracks
                dismissAdDialogs()
                it.orderInfo?.adConfResponse?.let { config ->
                    adConfig = config
                }
            }
            // Only the visible page opens the unlock dialog, so neighbouring pages that receive
            // replies stay quiet.
            if (visible) {
                handleChapterOrder(it!!)
            }
        }

        viewModel.adUnlockLiveData.observe(this) {
            hideLoading()
            if (it?.orderInfo != null) {
                adUnlocked = it.orderInfo?.adUnlock!!
                tracksData = it.orderInfo?.tracks
                it.orderInfo?.adConfResponse?.let { config ->
                    adConfig = config
                    // Limit type 0 limits ads per chapter and opens the per-chapter ad dialog.
                    // Type 1 is a daily limit and opens the daily dialog only while quota remains
                    // and the unlock panel is open: dayLimit 5 with 3 chapters viewed today leaves
                    // 2 > 0.
                    when (it.orderInfo?.adConfResponse?.getLimitType()) {
                        0 -> {
                            //单个限制
                            showAdDialog()
                        }

                        1 -> {
                            //一天限制
                            if (adConfig != null && adConfig!!.dayLimit - adConfig!!.getDayViewedChapter() > 0) {
                                if (isUnlockDialogShowing()) {
                                    showAdDialogByDay()
                                }
                            }
                        }
                    }
                    (requireActivity() as GSVideoPlayerActivity).showUnlockDialogAdInfo(it)
                    return@observe
                }
            }
            if (visible) {
                handleChapterOrder(it!!)
            }
        }

        viewModel.bookEndRecommendLiveData.observe(this){
            endRecommend = it
        }

        viewModel.unlockSuccessLiveData.observe(this) {
            hideLoading()
            if (it != null && it) {
                // An unlocked chapter may arrive without a cdn. The locally stored chapter is then
                // used to fill it, and if no local record exists the cdn stays empty.
                if (TextUtils.isEmpty(chapter.cdn)) {
                    val localChapter = GSChapterManager.getInstance()
                        .findChapterInfo(
                            chapter.bookId,
                            chapter.id!!.toLong()
                        )
                    if (localChapter != null) {
                        chapter.cdn = localChapter.cdn
                    }
                }
                hidePayDialog()
                // Starts the time-to-first-play measurement here only if onResume has not already
                // started it.
                if (startTimestamp == 0L) {
                    startTimestamp = System.currentTimeMillis()
                    LogUtils.e("dev 计时 unlockSuccess开始 startTimestamp：${startTimestamp}")
                }
                setVideoData()
                RxBus.getDefault().post(BusEvent(10115, chapter))
                // The start chapter seeks to the saved playPosition. The position is cleared
                // afterwards so later resumes do not jump back to it.
                if (chapter.id == startChapterId) {
                    resumePlay(true)
                    playPosition = 0L
                } else {
                    resumePlay(false)
                }
                // Unlocking a paid chapter marks the book as in the library locally and raises the
                // count by the same rule as the collect button.
                if (chapter.price > 0 && readerRecommend != null && readerRecommend.book != null && !readerRecommend.isInLibrary) {
                    if (readerRecommend.getInLibraryNum() >= 0 && readerRecommend.getInLibraryNum() < 999) {
                        readerRecommend.setInLibraryNum( readerRecommend.getInLibraryNum() + 1)
                    } else if (readerRecommend.getInLibraryNum() == 999) {
                        readerRecommend.setInLibraryNum(readerRecommend.getInLibraryNum() + 1)
                        readerRecommend.setInLibraryNumDisplay("1K")

                    } else if (readerRecommend.getInLibraryNum() == 1000) {
                        readerRecommend.setInLibraryNum( readerRecommend.getInLibraryNum() + 1)
                    }
                    readerRecommend.isInLibrary = true
                    NRSchedulers.main {
                        binding.videoController.setCollectedState(
                            readerRecommend.isInLibrary,
                            readerRecommend.getInLibraryNum(),
                            readerRecommend.getInLibraryNumDisplay()
                        )
                    }
                }
            }
        }

        // A false value shows the network-error view and starts its retry countdown; a true value
        // hides the view.
        viewModel.getErrorState().observe(this) { hasError ->
            hideLoading()
            if (!hasError) {
                binding.statusView.visibility = View.VISIBLE
                binding.statusView.showNetError(
                    resources.getString(R.string.str_net_err),
                    resources.getString(com.lib.recharge.R.string.str_retry)
                )
                GSErrorHelper.startRetryCountdown(binding.statusView)
            } else {
                binding.statusView.visibility = View.GONE
            }
        }

        // A failed load closes the loading dialog opened by showAdLoadingDialog.
        viewModel.loadFailLiveData.observe(this) {
            dismissAdLoadingDialog()
        }


        viewModel.readerRecommendLiveData.observe(this) {
            it?.let {
                readerRecommend = it
                // The chapter's inLibrary flag is kept equal to the server state so that other
                // pages reading the chapter agree.
                chapter.inLibrary = (it.isInLibrary)
                binding.videoController.setInteractionState(
                    it.isPraise,
                    it.getPraiseCount(),
                    it.getPraiseCountDisplay() ?: "0",
                    it.isInLibrary,
                    it.getInLibraryNum(),
                    it.getInLibraryNumDisplay()
                )
            }

        }
        viewModel.bookNameChangedLiveData.observe(this) { changed ->
            if (changed == true) {
                // The book is read from the database on a background thread and the views are set
                // on the main thread. The episode label is index + 1 over the count, for example
                // index 4 of 80 gives "5/80".
                NRSchedulers.child {
                    val book =
                        DBUtils.getGSBookInstance().findBookInfo(chapter.bookId)
                    NRSchedulers.main{
                        book?.let {
                            binding.titleBarName.text =  it.bookName
                            binding.episode.text = "${chapter.index + 1}/${book.chapterCount}"
                        }
                    }
                }

            }
        }
        viewModel.tipLiveData.observe(this) { tip ->
            ToastAlone.showToastInfo(activity ,tip)
        }
    }
    // Holds the fragment weakly, so messages still queued cannot keep a destroyed fragment alive.
    // Only what 0 is handled, and its arg1 carries the playback position in ms.
    class FragmentHandler(mFragment: GSVideoPlayerFragment) : Handler(){
        private val fragmentRef: WeakReference<GSVideoPlayerFragment> = WeakReference(mFragment)

        override fun handleMessage(msg: Message) {
            if (fragmentRef.get() == null) {
                return
            }
            if (msg.what == 0) {
                val videoPlayerFragment: GSVideoPlayerFragment? = fragmentRef.get()
                videoPlayerFragment?.updateProgress(msg.arg1)
            }

        }

    }

    private var countDownJob: Job?= null
    // Each call cancels the previous countdown first, so the timer restarts and the old onFinish
    // never runs. onStart shows the controls; when immersive is false they stay up after the
    // countdown.
    fun scheduleHideControls(immersive: Boolean) {
        countDownJob?.cancel()
        countDownJob = countDownCoroutine(
            total = 2,
            scope = lifecycleScope,
            onTick = {},
            onStart = {
                setControlsVisible(true)
            },
            onFinish = {
                countDownJob?.cancel()
                if (immersive) {
                    enterImmersiveMode()
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.gs_fragment_video_player
    }

    override fun preInit() {
        // On screens no taller than 16:9, the player root gets a bottom mask drawable as its
        // background.
        if (!DeviceUtils.moreThan16To9(activity)) {
            binding.exoRoot.setBackground(activity.resources.getDrawable(R.drawable.mask_video_bottom))
        }
        binding.videoController.setMargin(116)
    }

    override fun loadData() {}

    // Touches player, so initData must already have built it, or the lateinit access throws.
    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        binding.titleBarBack.setOnClickListener {
            (requireActivity() as GSVideoPlayerActivity).finish()
        }
        binding.statusView.setNetErrorClickListener { v ->
            if (CheckDoubleClick.isFastDoubleClick()) return@setNetErrorClickListener
            // Retrying is ignored for quick double clicks and for hidden pages. A locked chapter
            // refetches its book through VideoResourceObserver; an available one rebuilds the
            // media source and resumes with a seek to playPosition.
            if (!visible) return@setNetErrorClickListener
            binding.statusView.visibility = View.GONE
            showLoading()
            if (!chapter.isGSAvailable) {
                GSBookManager.getInstance().getBook(
                    chapter.bookId,
                    VideoResourceObserver(this@GSVideoPlayerFragment)
                )
            } else {
                cdnChecked = false
                setVideoData()
                if (visible) {
                    resumePlay(true)
                }

            }

        }
        gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                // Down enables the activity's swipe when non-widget end recommendations exist. A
                // downward scroll (e2 below e1) disables it again, so vertical swipes are left to
                // this page.
                if(endRecommend != null && !ListUtils.isEmpty(endRecommend!!.recommendBooks) && !(endRecommend!!.isWidgetStyle )){
                    (requireActivity() as GSVideoPlayerActivity).setSwipeEnabled(true)
                }
                return super.onDown(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (e1 != null && e2.y - e1.y > 0 && endRecommend != null && !ListUtils.isEmpty(endRecommend!!.recommendBooks) && !(endRecommend!!.isWidgetStyle)) {
                    (requireActivity() as GSVideoPlayerActivity).setSwipeEnabled(false)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // While controls are locked the tap is consumed without effect. Otherwise the
                // double tap behaves like the like button and shows the controls.
                if (controlsLocked){
                    return true
                }
                scheduleHideControls(true)
                binding.videoController.performLikeClick()
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (controlsLocked) {
                    return true
                }
                // GSAppConst.enableLocalCache is set true by setControlsVisible(true) and false by
                // enterImmersiveMode, so here it means the controls are on screen. The first tap
                // only shows them; later taps toggle pause and play.
                if (!GSAppConst.enableLocalCache) {
                    scheduleHideControls(true)
                } else if (player.isPlaying){
                    pausePlay(false)
                    scheduleHideControls(false)
                    trackPlayerEvent("SCR_PAUSE", false)
                } else {
                    resumePlay(false)
                    trackPlayerEvent("SCR_RESUME", false)
                }
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // An upward fling (e1 below e2) opens the end dialog and pauses playback.
                // Dismissing the dialog resumes without a seek and clears endDialogShowing.
                if(e1 != null && (e1.y - e2.y) > 0 && endRecommend != null && !ListUtils.isEmpty(endRecommend!!.recommendBooks) && !(endRecommend!!.isWidgetStyle)){

                    GSEndPlayDialog(activity ,endRecommend!! ,DialogInterface.OnDismissListener {
                        resumePlay(false)
                        endDialogShowing = false
                    }).show()
                    endDialogShowing = true
                    pausePlay(false)
                }
                return true
            }
        })
        // Consumes every event, so views under screenLayout receive no touches; the gesture
        // detector decides what they mean.
        binding.screenLayout.setOnTouchListener { _: View?, event: MotionEvent ->
            gestureDetector!!.onTouchEvent(event)
            true
        }
        binding.videoController.setListener(object : GSOnVideoControllerListener {
            override fun onLikeClick() {
                clickLike()
            }

            override fun onEpisodeClick() {
                // Hides the episode hint before opening the list; the id conversion throws if the
                // chapter has no id.
                binding.videoController.setHintVisibility(View.GONE)
                (activity as GSVideoPlayerActivity).openEpisodeList(
                    chapter.id!!
                        .toLong()
                )
                //埋点上报
                trackPlayerEvent("MENU", false)
            }

            override fun onCollectClick() {
                if (readerRecommend == null || readerRecommend.book == null) {
                    return
                }
                //记录点击
                trackPlayerEvent("COLLECT", !readerRecommend.isInLibrary)
                // Un-collecting lowers counts from 1 to 1000 and shows them as digits, for example
                // 1000 becomes 999 shown as "999". Collecting from 999 gives 1000 shown as "1K".
                // From 1000 it gives 1001 with the display unchanged, and counts above that do not
                // change.
                if (readerRecommend.isInLibrary) {
                    if (readerRecommend.getInLibraryNum() >= 1 && readerRecommend.getInLibraryNum() < 1001) {
                        readerRecommend.setInLibraryNum( readerRecommend.getInLibraryNum() - 1)
                        readerRecommend.setInLibraryNumDisplay(
                            readerRecommend.getInLibraryNum().toString()
                        )
                    }
                } else {
                    if (readerRecommend.getInLibraryNum() >= 0 && readerRecommend.getInLibraryNum() < 999) {
                        readerRecommend.setInLibraryNum( readerRecommend.getInLibraryNum() + 1)
                    } else if (readerRecommend.getInLibraryNum() == 999) {
                        readerRecommend.setInLibraryNum(readerRecommend.getInLibraryNum() + 1)
                        readerRecommend.setInLibraryNumDisplay("1K")
                    } else if (readerRecommend.getInLibraryNum() == 1000) {
                        readerRecommend.setInLibraryNum(readerRecommend.getInLibraryNum() + 1)
                    }

                }
                // chapter.inLibrary takes the new state before readerRecommend flips. The server
                // call is chosen by the old state: remove when it was in the library, add
                // otherwise.
                chapter.inLibrary = !readerRecommend.isInLibrary
                if (readerRecommend.isInLibrary) {
                    viewModel.deleteShelfBooks(chapter.bookId)
                } else {
                    // The add needs the stored book record, which is read on a background thread;
                    // when no record exists, nothing is added.
                    NRSchedulers.child {
                        val book =
                            DBUtils.getGSBookInstance().findBookInfo(chapter.bookId) ?: return@child
                        viewModel.addBookToShelf(book,true)
                    }
                }
                readerRecommend.isInLibrary = (!readerRecommend.isInLibrary)
                NRSchedulers.main {
                    binding.videoController.setCollectCount(
                        readerRecommend.getInLibraryNum(),
                        readerRecommend.getInLibraryNumDisplay()
                    )
                }
                // The event carries the new library state and the book id as JSON, for other
                // screens.
                val shelfBook: MutableMap<String, Any> = HashMap()
                shelfBook["isAdd"] = readerRecommend.isInLibrary
                shelfBook["bid"] = chapter.bookId
                RxBus.getDefault().post(BusEvent(50004, JsonUtils.toString(shelfBook)))
            }

            override fun onShareClick() {

            }

        })
        player.addListener(object : Player.Listener {
            // Runs for both starting and stopping. The code before the branch refreshes the
            // duration label, calls openBook and posts the chapter on the bus every time.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                hasStarted = true
                binding.statusView.visibility = View.GONE
                binding.proTotal.text = TimeUtils.getFormatTimeStr(player.duration)
                totalDuration = player.duration
                viewModel.openBook(chapter)
                RxBus.getDefault().post(BusEvent(10116, chapter))

                LogUtils.e("dev onIsPlayingChanged isPlaying:${isPlaying}")
                if (isPlaying){
                    // Reports the time from resume or unlock to the first real playback once, then
                    // sets the marker to -1 so that onPause does not report it again.
                    if (startTimestamp > 0){
                        val diffTime = System.currentTimeMillis() - startTimestamp
                        NRTrackLog.logDurationEvent("play",diffTime,"player",chapterId.toString() ,bookId)
                        LogUtils.e("dev 计时 play结束 diffTime：${diffTime}")

                        startTimestamp = -1
                    }
                    if(!nextPreloaded){
                        if(chapter.nextChapter != null && chapter.nextChapter.isGSAvailable){
                            GSVideoPreloadManager.preloadVideo(activity, chapter.nextChapter.cdn);
                            nextPreloaded = true;
                        }
                    }

                    // firstLoad is cleared on the background thread after the page view is logged,
                    // not immediately.
                    if(firstLoad){
                        NRSchedulers.child {
                            val book =
                                GSBookManager.getInstance().findBookInfo(chapter.bookId.toString())
                            val from = (requireActivity() as GSVideoPlayerActivity).getFromSource()
                            val pageName = getFragmentName()
                            viewModel.logPV(pageName,book,chapter,from)
                            firstLoad = false;
                        }
                    }
                    // A stall is reported only when it lasted over 3 s. A stall of 2500 ms is just
                    // cleared, while 4200 ms is logged with its start position.
                    if(bufferStartTime > 0){
                        val buffSize = System.currentTimeMillis() - bufferStartTime
                        if(buffSize > 3 * 1000L){
                          NRTrackLog.logPlayerBuff("player",bookId,bookName,chapterId,chapterName,chapterIndex,bufferPosition,firstBuffer,buffSize)
                            LogUtils.e("卡顿：播放上报 buffSize=${buffSize} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")

                        }
                        bufferStartTime = 0
                        bufferPosition = 0
                    }
                    firstBuffer = false;
                    binding.videoCover.visibility = View.GONE
                    hideLoading()
                    playStartTime = System.currentTimeMillis();
                    LogUtils.e("播放时长：开始时间=${playStartTime}")
                    SpData.setContinueLastTimeBookId(bookId);
                    ContinuePlayHelper.getHelper().markRefreshIfChanged(2, bookId)
                }else{
                    // Only a stop after a recorded start adds time. For example, start at t=10000
                    // and stop at t=25000 adds 15000 ms to playedTime.
                    var playTime:Long = 0;
                    if(playStartTime > 0) {
                        playTime = System.currentTimeMillis() - playStartTime;
                    }
                    playedTime += playTime;
                    LogUtils.e("播放时长：暂停时长=${playedTime}")
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_BUFFERING) {
                    // Buffering after the last chapter ended comes from the seek back to 1 ms and
                    // is neither shown nor timed.
                    if (!playEnded) {
                        showLoading()
                        bufferStartTime = System.currentTimeMillis()
                        bufferPosition = player.currentPosition
                        LogUtils.e("卡顿：loading buffTime=${bufferStartTime} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")
                    }
                } else if (playbackState == Player.STATE_READY) {
                    // Reaching READY records that the current CDN delivered media, which later
                    // network errors take into account.
                    cdnChecked = true
                    GSCdnManager.setCheckResult()
                } else if (playbackState == Player.STATE_ENDED) {
                    if (seeking) {
                        binding.proRoot.visibility = View.GONE
                    }
                    if (recordProgress) {
                        // Completion is uploaded only if the user never seeked in this chapter.
                        viewModel.uploadAccomplish(chapter.bookId, chapter.id!!.toLong())
                    }
                    var restart = true
                    // A chapter with a next one clears the resume position, posts bus event 50000
                    // and leaves restartPending true. Revisiting it therefore starts from 0.
                    if (chapter.nextChapterId > 0) {
                        playPosition = 0L
                        RxBus.getDefault().post(BusEvent(50000))
                    } else {
                        if (endRecommend != null && endRecommend!!.isWidgetStyle) {
                            val playerActivity = requireActivity() as GSVideoPlayerActivity
                            if (!playerActivity.isEndPlayWidgetShowing()) {
                                playerActivity.showEndRecommend(endRecommend, true)
                            } else if (!ListUtils.isEmpty(endRecommend!!.recommendBooks)) {
                                playerActivity.jumpToRecord(endRecommend!!.recommendBooks[0], true)
                            }
                        } else if (endRecommend != null && !ListUtils.isEmpty(endRecommend!!.recommendBooks)) {
                            GSEndPlayDialog(activity, endRecommend!!, DialogInterface.OnDismissListener {
                                resumePlay(false)
                                endDialogShowing = false
                            }).show()
                            endDialogShowing = true
                        } else {
                            ToastAlone.showShort(resources.getString(R.string.str_end_hint))
                        }
                        // The last chapter parks at 1 ms with the progress bar at 0 and pauses
                        // with controls shown. playEnded suppresses the resulting buffering, and
                        // restartPending stays false so resuming continues from there.
                        player.seekTo(1)
                        binding.progress.setProgress(0)
                        pausePlay(true)
                        playEnded = true
                        restart = false
                    }
                    restartPending = restart
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                bufferStartTime = 0
                bufferPosition = 0
                hideLoading()
                // Code and description start as the player's own values and are replaced below for
                // recognised cases. The cause text is matched as a string, so a null cause skips
                // every branch and leads straight to the countdown and the log.
                var retCode = error.errorCode.toString();
                var retDesc = error.cause?.message?:"";
                var notRetry = false;
                val str = error.cause?.toString()
                if(str != null ) {
                    if (str.contains("InvalidResponseCodeException: Response code: 403")) {
                        binding.statusView.visibility = View.VISIBLE
                        binding.statusView.showNetError(
                            resources.getString(R.string.server_empty_tip),
                            resources.getString(com.lib.recharge.R.string.str_retry)
                        )

                        notRetry = false
                        retCode = "403";
                        retDesc = "资源找不到"
                    } else if (str.contains("InvalidResponseCodeException: Response code: 416")) {
                        // A 416 reply deletes the whole video cache directory before showing the
                        // error.
                        GSVideoResourceManager.cacheDir?.let { FileUtils.delete(it) };
                        binding.statusView.visibility = View.VISIBLE
                        binding.statusView.showNetError(
                            resources.getString(R.string.server_empty_tip),
                            resources.getString(com.lib.recharge.R.string.str_retry)
                        )

                        notRetry = false
                        retCode = "416";
                        retDesc = "清理缓存"
                    } else if (str.contains("Response code: 462")) {
                        // The first 462 forces a fresh resource setup and reloads silently. After
                        // that, the block below clears cdnRetryAllowed, so a second 462 shows the
                        // error view.
                        if(cdnRetryAllowed){
                            GSVideoResourceManager.setFirstLaunch(true);
                            binding.statusView.visibility = View.GONE
                            setVideoData();
                            if(visible) {
                                resumePlay(true)
                            }
                        }else {
                            binding.statusView.visibility = View.VISIBLE
                            binding.statusView.showNetError(
                                resources.getString(R.string.server_empty_tip),
                                resources.getString(com.lib.recharge.R.string.str_retry)
                            )
                        }
                        notRetry = false
                        retCode = "462";
                        retDesc = "cdn时间异常"
                    }

                    else {
                        // For connection failures or timeouts on the visible page,
                        // GSCdnManager.checkCDN decides. true reloads at once, and notRetry then
                        // skips the retry countdown and the error log. false shows the network
                        // error.
                        if( (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) && visible) {
                            notRetry = GSCdnManager.checkCDN(cdnChecked, retDesc)
                            if(notRetry){
                                setVideoData();
                                if(visible) {
                                    resumePlay(true)
                                }
                            }else{
                                binding.statusView.visibility = View.VISIBLE
                                binding.statusView.showNetError(
                                    resources.getString(R.string.str_net_err),
                                    resources.getString(com.lib.recharge.R.string.str_retry)
                                )
                            }
                        }else {
                            binding.statusView.visibility = View.VISIBLE
                            binding.statusView.showNetError(
                                resources.getString(R.string.str_net_err),
                                resources.getString(com.lib.recharge.R.string.str_retry)
                            )
                            notRetry = false
                        }
                    }
                }

                // When notRetry is false: the first 462 only spends its single retry, and every
                // other error starts the retry countdown. In both cases the error is logged.
                if(!notRetry){
                    if(cdnRetryAllowed && TextUtils.equals(retCode, "462")){
                        //避免死循环，只容许执行一次
                        cdnRetryAllowed = false;
                    }else{
                        GSErrorHelper.startRetryCountdown(binding.statusView)
                    }

                    NRTrackLog.logPlayerError("player",retCode,retDesc,bookId,bookName, chapterId,chapterName,chapterIndex,visible)
                }

            }
        })

        // A horizontal drag of more than the system touch slop becomes a seek that is forwarded to
        // the progress view. Smaller movements return false on MOVE and UP, so they are not
        // consumed.
        val touchSlop =
            ViewConfiguration.get(activity).scaledTouchSlop
        var startX = 0f
        var moved = false
        binding.exoRoot.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> startX = event.x
                    MotionEvent.ACTION_MOVE -> if (Math.abs(event.x - startX) > touchSlop) {
                        moved = true
                        seeking = true
                        binding.proRoot.visibility = View.VISIBLE
                        binding.progress.visibility = View.INVISIBLE
                        countDownJob?.cancel()
                        (requireActivity() as GSVideoPlayerActivity).setSwipeEnabled(true)
                        binding.progress.setMotionProgress(event)
                        return@setOnTouchListener true
                    } else {
                        return@setOnTouchListener false
                    }
                    // moved keeps an UP counted as a seek even when the finger came back within
                    // the slop, and it is reset on every UP.
                    MotionEvent.ACTION_UP -> if (Math.abs(event.x - startX) > touchSlop || moved) {
                        binding.progress.setMotionProgress(event)
                        moved = false
                        return@setOnTouchListener true
                    } else {
                        moved = false
                        return@setOnTouchListener false
                    }
                }
                // DOWN and any other action fall through to true, so the root keeps receiving the
                // rest of the gesture.
                true
            }
        binding.progress.setOnProgressListener(object : GSExoProgressView.OnProgressListener {
            override fun onProgressChanged(progress: Int, event: MotionEvent) {
                // Any seek disables the completion upload for this chapter.
                recordProgress = false;
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            seeking = true
                            binding.proRoot.visibility = View.VISIBLE
                            countDownJob?.cancel()
                            (requireActivity() as GSVideoPlayerActivity).setSwipeEnabled(true)
                            player.isPlaying
                            binding.progress.visibility = View.INVISIBLE
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // The preview time is the duration scaled by the percentage; for
                            // example 90000 ms at 40 shows 36000 ms.
                            binding.proCurrent.text = TimeUtils.getFormatTimeStr(player.duration * progress / 100)
                            binding.proBar.setProgress(progress)
                        }
                        MotionEvent.ACTION_UP -> {
                            binding.progress.visibility = View.VISIBLE
                            seeking = false
                            // If the player is stalled while a stall is timed, the old stall is
                            // reported when over 3 s. Timing then restarts at the seek target,
                            // since the seek begins a new wait.
                            if(!player.isPlaying && bufferStartTime  > 0){
                                val buffSize = System.currentTimeMillis() - bufferStartTime
                                if(buffSize > 3 * 1000L){
                                    NRTrackLog.logPlayerBuff("player",bookId,bookName,chapterId,chapterName,chapterIndex,bufferPosition,firstBuffer,buffSize)
                                    LogUtils.e("卡顿：拖动进度条上报 buffSize=${buffSize} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")

                                }
                                bufferStartTime = System.currentTimeMillis()
                                bufferPosition =  player.duration * progress / 100
                                LogUtils.e("卡顿：拖动进度 loading buffTime=${bufferStartTime} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")

                            }
                            // Seeks to the same scaled position, then restarts playback and the
                            // progress loop and schedules the controls to hide.
                            player.seekTo(player.duration * progress / 100)
                            binding.proRoot.visibility = View.GONE
                            binding.proBar.setProgress(0)
                            (requireActivity() as GSVideoPlayerActivity).setSwipeEnabled(false)

                            player.play()
                            (requireActivity() as GSVideoPlayerActivity).refreshCountDown()
                            binding.ivPlay.visibility = View.GONE
                            progressLooping = true
                            executor.execute(progressRunnable)
                            scheduleHideControls(true)
                        }
                        MotionEvent.ACTION_CANCEL -> binding.progress.visibility = View.VISIBLE
                    }
            }
        })

    }

    // A single thread, so a second execute of progressRunnable waits behind the running loop
    // instead of running beside it. onDestroy shuts it down.
    private val executor = Executors.newSingleThreadExecutor()
    // Each pass builds a new Message, because a Message must not be sent twice while queued.
    private val progressRunnable = Runnable {
        while (progressLooping) {
            val message = Message()
            message.what = 0
            // The player is read on the main thread through NRSchedulers.main. That keeps
            // playPosition current for a later refresh resume and passes the position, cut to an
            // Int, to updateProgress.
            NRSchedulers.main {
                playPosition = player.currentPosition
                message.arg1 = player.currentPosition.toInt()
                handler.sendMessage(message)
            }
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    // restartPending is set so that the first resumePlay starts from 0 and times the first stall.
    // Controls are shown briefly or hidden depending on GSAppConst.enableLocalCache.
    @SuppressLint("SetTextI18n", "UnsafeOptInUsageError")
    override fun initData() {
        restartPending = true
        cdnChecked = false
        if (GSAppConst.enableLocalCache) {
            scheduleHideControls(true)
        } else {
            enterImmersiveMode()
        }
        // A missing chapter argument yields an empty Chapter. An empty "startChapterId" becomes 0,
        // and any other value must parse as a Long.
        chapter = requireArguments().getSerializable("chapter") as Chapter? ?: Chapter()
        chapterPosition = requireArguments().getInt("position")
        playPosition = requireArguments().getLong("playIndex")
        val startId = requireArguments().getString("startChapterId")
        startChapterId = if (TextUtils.isEmpty(startId)) 0L else startId!!.toLong()

        val trackSelector = DefaultTrackSelector(requireContext())
        // The player uses the shared bandwidth meter and the custom load control, and allows
        // decoder fallback. Release may block for at most 1000 ms.
        player = ExoPlayer.Builder(requireContext())
            .setReleaseTimeoutMs(1000L)
            .setLoadControl(GSBufferingLoadManager())
            .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(requireContext()))
            .setTrackSelector(trackSelector)
            .setRenderersFactory(DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true))
            .build()
        binding.videoPlayer.player = player
        LogUtils.d("videoCover : ${chapter.image}")
        ImageLoaderUtils.with(this).displayImage(chapter.image, binding.videoCover)
        binding.videoCover.visibility = View.VISIBLE
        showLoading()
        addUnlockListener()
        NRSchedulers.child {
            val book =
                DBUtils.getGSBookInstance().findBookInfo(chapter.bookId)
            NRSchedulers.main {
                book?.let {
                    binding.titleBarName.text = it.bookName
                    binding.episode.text = "${chapter.index + 1}/${book.chapterCount}"
                }
            }
        }
        // Only an available chapter gets a media source here; a locked one waits for onResume to
        // request its order.
        if (chapter.isGSAvailable) {
            setVideoData()
        }
        finishInit()
    }

    private fun finishInit(){


    }

    fun updateProgress(progress:Int){
        // The percentage is position times 100 divided by duration, in integer math. For example,
        // 30000 ms of 120000 gives 25; a zero position or unknown duration gives 0.
        val currProgress = if(progress == 0 || totalDuration == 0L) 0 else (progress * 100 / totalDuration).toInt()
        progressPercent = currProgress
        chapter.readTime = progress.toLong()
        binding.progress.setProgress(currProgress)
        binding.proCurrent.text = TimeUtils.getFormatTimeStr(progress.toLong())


        endRecommend?.let {
            if(it.isWidgetStyle) {
                // Widget-style recommendations appear once the remaining time falls within
                // recommendPlayTime seconds. With 120000 ms total and recommendPlayTime 5, that is
                // at 115000 ms. Setting GSAppConst.isAgreePrivacy stops this method from showing
                // them again while it stays true.
                if (totalDuration > 0 && visible && totalDuration - progress <= (it.recommendPlayTime * 1000) && !GSAppConst.isAgreePrivacy) {
                    GSAppConst.isAgreePrivacy = true
                    (requireActivity() as GSVideoPlayerActivity).showEndRecommend(endRecommend, false)
                }
            }
        }
    }

    fun setControlsVisible(visible: Boolean) {
        // Only true does anything: it shows the controls and leaves fullscreen. false leaves the
        // views as they are, which is why pausePlay(false) keeps the current layout.
        if (visible) {
            GSAppConst.enableLocalCache = true;
            binding.videoController.visibility = View.VISIBLE
            binding.titleBar.visibility = View.VISIBLE
            binding.maskTop.visibility = View.VISIBLE
            binding.progress.visibility = View.VISIBLE
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun resumePlay(refresh: Boolean) {
        playEnded = false;
        // A restart seeks to 0 and resets the first-load and first-stall flags before an optional
        // refresh. A refresh seek therefore overrides it, and playPosition wins when both apply.
        if(restartPending){
            restartPending = false;
            firstLoad = true;
            player.seekTo(0)

            firstBuffer = true
            bufferStartTime = System.currentTimeMillis()
            bufferPosition = player.currentPosition

            LogUtils.e("卡顿：开始播放 buffTime=${bufferStartTime} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")

        }
        if(refresh){
            player.seekTo(playPosition)
            bufferStartTime = System.currentTimeMillis()
            bufferPosition = player.currentPosition
        }
        // Playback only starts on the visible page while no recommendation dialog is open. The
        // analytics fields and control scheduling below run either way.
        if (visible && !GSPBRecommendHelper.getInstance().isDialogShowing()) {
            if (CheckUtils.activityIsDestroy(activity)) return
            player.play()
            (requireActivity() as GSVideoPlayerActivity).refreshCountDown()
            binding.ivPlay.visibility = View.GONE
            progressLooping = true
            executor.execute(progressRunnable)
        }
        // The book fields are taken from the book record on every call. The chapter fields are
        // filled only when still empty.
        NRSchedulers.child {
            val book =
                GSBookManager.getInstance().findBookInfo(chapter.bookId.toString())
            book?.let {
                bookId = it.bookId
                bookName = it.bookName
                chapterCount = it.chapterCount
            }
            if(chapterId <= 0){
                chapterId = chapter.id!!.toLong()
            }
            if(TextUtils.isEmpty(chapterName)){
                chapterName = chapter.chapterName;
            }
            if(chapterIndex < 0){
                chapterIndex = chapter.index;
            }
        }
        if(GSAppConst.enableLocalCache) {
            scheduleHideControls(true)
        }else{
            enterImmersiveMode()
        }

    }

    // Stops the progress loop along with the player. showTip shows the play icon, and showControl
    // only takes effect when true.
    fun pausePlay(showControl:Boolean ,showTip :Boolean = true) {
        player.pause()
        progressLooping = false
        if(showTip){
            binding.ivPlay.visibility = View.VISIBLE
        }
        setControlsVisible(showControl)
    }

    private fun trackPlayerEvent(tag: String, isSelect: Boolean?) {

        // Fills the chapter fields if resumePlay has not yet done so; the id conversion throws
        // when the chapter has no id.
        if(chapterId <= 0){
            chapterId = chapter.id!!.toLong()
        }
        if(TextUtils.isEmpty(chapterName)){
            chapterName = chapter.chapterName
        }
        if(chapterIndex < 0){
            chapterIndex = chapter.index
        }
        NRTrackLog.logPlayerClick(
            "player",
            tag,
            bookId,
            bookName,
            chapterId,
            chapterName,
            chapterIndex,
            isSelect
        )
    }

    fun applyOrderInfo(orderInfo: GSOrderInfo) {
        userBonus = orderInfo.coins
        userCoins = orderInfo.bonus
        // The combined balance is compared with the price. For example, coins 30 plus bonus 20 is
        // 50, which is less than a price of 60, giving mode 2.
        requiredAmount = orderInfo.amountTotal
        // 1：余额足够解锁，2：需要充值
        payMode = if ((userCoins + userBonus) < requiredAmount) 2 else 1
    }

    private fun handleChapterOrder(data: GSChapterOrderInfo) {
        // A reply without order info is dropped. Otherwise the pay mode is computed before the
        // dialog opens, and a rewarded ad is loaded for the ad path.
        if (CheckUtils.activityIsDestroy(requireActivity())){
            return
        }
        val orderInfo = data.orderInfo ?: return
        applyOrderInfo(orderInfo)
        (requireActivity() as GSVideoPlayerActivity).showUnlockDialog(data)
        viewModel.loadRewardedAd(requireActivity(), adConfig, chapter.bookId)
    }

    /**
     * 章节支付回调
     */
    fun addUnlockListener() {
        // The activity keys this listener by the page position, so only this page's unlock panel
        // reaches it. Every callback except onUnlockDismissed sets canUnlock false, which stops
        // onResume from requesting the order again.
        if (CheckUtils.activityIsDestroy(requireActivity()))
            return
        (requireActivity() as GSVideoPlayerActivity).registerUnlockListener(
            chapterPosition,
        object : GSChapterUnlockListener {
            override fun onChapterUnlocked(pageSource: String?, unlockNum: Int?, unlockType: Int) {
                canUnlock = false
                // Type 1 is the daily ad unlock. It refuses when no config exists or when today's
                // quota is used up, unless AppConst.countdownAdCrossDay is set. Any other type
                // opens the per-chapter ad dialog.
                if(unlockType == 1){
                    if(adConfig == null){
                        ToastAlone.showShort(R.string.str_watch_today_too_more)
                    }else{
                        if((adConfig!!.dayLimit <= adConfig!!.getDayViewedChapter()) && !AppConst.countdownAdCrossDay){
                            ToastAlone.showShort(R.string.str_watch_today_too_more)
                            return
                        }
                        showAdPerDayLoading();
                        playAds("AD_CHAPTER_UNLOCK_DAY")
                    }
                }else{
                    showLoading()
                    showAdDialog()
                }
            }

            override fun onUnlockPositionSelected(position: Int?) {
                canUnlock = false
                // Mode 1 pays directly through PayUnlockObserver. Mode 2 opens recharge and sets
                // payReturnPending, so onResume reloads the balance on return.
                if (payMode == 1) {
                    showLoading()
                    GSBookManager.getInstance().getBook(
                        chapter.bookId,
                        PayUnlockObserver(this@GSVideoPlayerFragment)
                    )
                }else if(payMode == 2){
                    payReturnPending = true
                    JumpPageUtils.launchRecharge(activity ,chapter.bookId ,"player" ,true ,null)
                }
            }

            override fun onUnlockDismissed() {
                canUnlock = true
            }

            override fun onUnlockEnabledChanged(enabled: Boolean) {
                // A VIP user with the panel open needs no payment: the panel closes and the
                // chapter resumes through ResumePayUnlockObserver.
                if (enabled && !CheckUtils.activityIsDestroy(activity) && SpData.getVipStatus()&& (requireActivity() as GSVideoPlayerActivity).isUnlockPanelShowing()) {
                    (requireActivity() as GSVideoPlayerActivity).hideUnlockPanel()
                    GSBookManager.getInstance().getBook(
                        chapter.bookId,
                        ResumePayUnlockObserver(this@GSVideoPlayerFragment)
                    )
                    return
                }
                // Otherwise the pay mode is recomputed from the stored balance, whose strings must
                // be numeric or toInt throws. The auto unlock is tried only when the balance
                // covers the price.
                userCoins = SpData.getUserCoins().toInt()
                userBonus = SpData.getUserBonus().toInt()
                payMode = if ((userCoins + userBonus) < requiredAmount) 2 else 1
                if (payMode == 1) {
                    showLoading()
                    GSBookManager.getInstance().getBook(
                        chapter.bookId,
                        ResumePayAutoUnlockObserver(this@GSVideoPlayerFragment, enabled)
                    )
                } else {
                    if (CheckUtils.activityIsDestroy(activity)) return
                    (activity as GSVideoPlayerActivity).refreshUnlockState()
                }
            }
        })
    }

    /**
     * 激励广告播放
     */
    fun playAds(pageSource: String?){
        // Needs a config with a non-empty ad unit id. The countdown job logs a loading event after
        // about 3 s unless it is cancelled, and it is handed to RewardAdsListener together with
        // the page source.
        if (adConfig == null) return
        if (TextUtils.isEmpty(adConfig!!.getAdUnitId())) return
        try {
            val customData = AdPositionUtil.getMaxCustomData("0", tracksData)
            val trackData = AdPositionUtil.getTracksData("0",tracksData)
            GSAppConst.launchCount = 1
            // Any exception from building the ad data or starting the countdown is printed and the
            // ad is not shown.
            val job = countDownCoroutine(2 , 1, lifecycleScope, null, null) {
                NRTrackLog.adloading3Log(adConfig!!.getAdUnitId())
            }
            NRSchedulers.main {
                AppLovinMob.getInstance().playRewardedVideo(
                    activity, adConfig!!.getAdUnitId(), pageSource, true,
                    AdPositionUtil.getMaxPlacementInfo(pageSource),customData,
                    RewardAdsListener(this@GSVideoPlayerFragment,job,pageSource,trackData)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAdDialog() {
        if (adConfig == null || CheckUtils.activityIsDestroy(activity)) return
        dismissAdDialogs()
        adDialog = GSWatchAdDialog(context as Activity)
        // Ads still needed are the unlock requirement minus those viewed; for example, 3 required
        // with 1 viewed leaves 2.
        adDialog?.bindInfo(
            adConfig!!.getAdNumUnlock() - adConfig!!.getViewedAdNum(),
            adConfig!!.getViewedAdNum(),
            adConfig!!.getViewedAdNumTotal(),
            adConfig!!.getAdNumTotal().toString(),
            chapter.bookId,
            chapter.id.toString(),
            adConfig!!.getAdUnitId(),
            tracksData
        )
        adDialog?.setListener(object : GSWatchAdDialog.GSWatchAdDialogListener {

            override fun onRewardEarned(isUnlock: Boolean) {
                // Once a reward is earned, the book is fetched again and AdPlayFinishObserver
                // continues with isUnlock.
                GSBookManager.getInstance()
                    .getBook(
                        chapter.bookId,
                        AdPlayFinishObserver(this@GSVideoPlayerFragment, isUnlock)
                    )
            }

            override fun onAdOpened() {
                dismissAdDialogs()
            }
        })
        adDialog?.show()
    }

    fun showAdDialogByDay() {
        if (adConfig == null || CheckUtils.activityIsDestroy(activity)) return
        dismissAdDialogs()
        adDayDialog = GSWatchAdTodayDialog(context as Activity)
        // Besides the per-chapter counts, the daily dialog gets today's unlocked chapters and the
        // daily limit.
        adDayDialog?.bindData(
            adConfig!!.getAdNumUnlock() - adConfig!!.getViewedAdNum(),
            adConfig!!.getViewedAdNum(),
            adConfig!!.getAdNumUnlock(),
            adConfig!!.getDayViewedChapter(),
            adConfig!!.getDayLimit(),
            chapter.bookId,
            chapter.id.toString(),
            adConfig!!.getAdUnitId(),
            tracksData
        )
        adDayDialog?.setListener(object : GSWatchAdTodayDialog.GSWatchAdTodayDialogListener {

            override fun onLoadingChanged(isLoading: Boolean) {
                GSBookManager.getInstance()
                    .getBook(
                        chapter.bookId,
                        AdPlayFinishByDayObserver(this@GSVideoPlayerFragment, isLoading)
                    )
            }

            override fun onAdOpened() {
                dismissAdDialogs()
            }
        })
        adDayDialog?.show()
    }


    private fun setVideoData() {
        // For the last chapter the end-of-book recommendation is requested first, even if the
        // activity is being destroyed.
        if(chapter.nextChapterId <= 0){
            viewModel.loadEndPlayInfo(chapter.bookId)
        }
        if (CheckUtils.activityIsDestroy(activity)) return
        // A null source means the chapter has no playable resource. The failure is logged and the
        // error view with its retry countdown is shown instead of preparing the player.
        val mediaSource = GSVideoResourceManager.createChapterMediaSource(requireActivity(), chapter)
        if (mediaSource!= null) {
            player.setMediaSource(mediaSource)
            sourceLoaded = true;
            player.prepare()
            // After prepare, the view model looks up the next chapter, and the callback preloads
            // its video unless that was already done.
            viewModel.preloadNextChapter(chapter) { nextChapter ->
                if(!nextPreloaded) {
                    GSVideoPreloadManager.preloadVideo(activity, nextChapter?.cdn);
                    nextPreloaded = true;
                }
            }
        } else {
            viewModel.logChapterError(bookId,bookName,chapterId,"cdn is null",2)
            binding.statusView.visibility = View.VISIBLE
            binding.statusView.showNetError(
                resources.getString(R.string.str_net_err),
                resources.getString(com.lib.recharge.R.string.str_retry)
            )
            GSErrorHelper.startRetryCountdown(binding.statusView)
        }
    }

    private fun showLoading() {
        binding.videoLoading.visibility = View.VISIBLE
        binding.videoLoading.playAnimation()
    }

    fun hideLoading() {
        binding.videoLoading.visibility = View.GONE
        binding.videoLoading.cancelAnimation()
    }
    // Pauses the loading animation but leaves it visible; showLoadingIfVisible resumes it. onPause
    // and onResume use this pair.
    fun hideLoadingIfVisible() {
        if (binding != null && binding.videoLoading.visibility == View.VISIBLE) {
            binding.videoLoading.pauseAnimation()
        }
    }
    fun showLoadingIfVisible() {
        if (binding != null && binding.videoLoading.visibility == View.VISIBLE) {
            binding.videoLoading.resumeAnimation()
        }
    }

    // Emits total, total-step, … down to 0 and waits step seconds after each value. With total = 2
    // and step = 1 it emits 2, 1, 0, so onFinish runs about 3 s after start. onStart gets total
    // before the first value. onFinish runs only when the countdown completes, not when the job
    // is cancelled. A zero or negative total or step throws.
    fun countDownCoroutine(
        total: Int,
        step: Int = 1,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: ((Int) -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        if (total <= 0 || step <= 0) {
            throw IllegalArgumentException("duration or interval can not less than zero")
        }
        return flow {
            for (i in total downTo 0 step step) {
                emit(i)
                delay(step * 1000L)
            }
        }
            .onEach { onTick?.invoke(it) }
            .onStart { onStart?.invoke(total) }
            .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    override fun isTrackEnabled(): Boolean {
        return true
    }

    private fun hidePayDialog() {
        if (CheckUtils.activityIsDestroy(requireActivity()))
            return
        (requireActivity() as GSVideoPlayerActivity).hideUnlockPanel()
    }

    fun showAdPerDayLoading() {
        // The dialog is created once and reused. It closes itself when the countdown of 9
        // finishes, about 10 s later (9 down to 0, one second each), and the ad pending flag is
        // cleared then as well.
        if (adLoadingDialog == null) adLoadingDialog = GSAdPerDayLoadingDialog(activity)
        adLoadingDialog!!.show()
        countDownCoroutine(9, 1, lifecycleScope, null, null) {
            AppLovinMob.getInstance().setPendingFlag(false)
            dismissAdPerDayDialog()
        }
    }

    fun dismissAdDialogs() {
        if (adDialog != null && adDialog!!.isShowing) {
            adDialog!!.dismiss()
        }
        if (adDayDialog != null && adDayDialog!!.isShowing) {
            adDayDialog!!.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBusEvent(event: BusEvent?) {
        // Events without a type are ignored.
        val type = event?.type ?: return
        when (type) {
            50001 -> {
                // The episode hint is shown once per install: the flag stored here stops it from
                // showing again.
                if (!SpData.getIsShowEpisodeHint()){
                    NRSchedulers.main {
                        scheduleHideControls(true)
                        binding.videoController.setHintVisibility(View.VISIBLE)
                        SpData.setIsShowEpisodeHint(true)
                    }
                }
            }

            50002 -> NRSchedulers.main {
                binding.videoController.setHintVisibility(View.GONE)
            }

            50007 -> {
                // The data must be a Boolean. Locking shows the controls, cancels their auto-hide
                // and disables the controller.
                controlsLocked = event.data as Boolean
                NRSchedulers.main {
                    if (controlsLocked) {
                        setControlsVisible(true)
                        countDownJob?.cancel()
                        binding.videoController.setEnable(false)
                    } else {
                        binding.videoController.setEnable(true)
                    }
                }
            }

            50010 -> {
                // 50010 pauses only when playing. 210074, 210077 and 210097 always pause, and
                // 210097 also blocks the unlock request on resume.
                if (player.isPlaying) {
                    pausePlay(false)
                }
            }
            210074 ->{
                pausePlay(false)
            }
            210077 ->{
                pausePlay(false)
            }

            210097 -> {
                pausePlay(false)
                canUnlock = false;
            }
            210098 -> {
                // Reloads the title and episode label the same way as the book-name observer.
                NRSchedulers.child {
                    val book =
                        DBUtils.getGSBookInstance().findBookInfo(chapter.bookId)
                    NRSchedulers.main{
                        book?.let {
                            binding.titleBarName.text =  it.bookName
                            binding.episode.text = "${chapter.index + 1}/${book.chapterCount}"
                        }
                    }
                }
            }
        }
    }

    override fun createViewModel(): GSVideoPlayerItemViewModel {
        return getFragmentViewModel(
            GSVideoPlayerItemViewModel::class.java
        )
    }

    override fun getVariableId(): Int {
        return BR.videoPlayerViewModel
    }

    fun enterImmersiveMode(){
        // Clears the flag that single taps read as controls visible and hides every overlay. The
        // progress bar becomes INVISIBLE, so the layout does not shift.
        GSAppConst.enableLocalCache = false;
        binding.videoController.setVisibility(View.GONE)
        binding.titleBar.visibility = View.GONE
        binding.maskTop.visibility = View.GONE
        binding.progress.visibility = View.INVISIBLE
        binding.videoController.setHintVisibility(View.GONE)
        activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
    }

    private fun clickLike() {
        // Does nothing until recommendation data with a book has arrived.
        if (readerRecommend == null || readerRecommend.book == null) {
            return
        }
        //埋点上报

        trackPlayerEvent("LIKE", !readerRecommend.isPraise)
        // The like count follows the same rule as the library count. Unliking lowers 1 to 1000 and
        // shows digits; liking turns 999 into 1000 shown as "1K", and 1000 into 1001 with the
        // display unchanged.
        if (readerRecommend.isPraise) {
            if (readerRecommend.getPraiseCount() >= 1 && readerRecommend.getPraiseCount() < 1001) {
                readerRecommend.setPraiseCount(readerRecommend.getPraiseCount() - 1)
                readerRecommend.setPraiseCountDisplay(readerRecommend.getPraiseCount().toString())
            }
        } else {
            if (readerRecommend.getPraiseCount() >= 0 && readerRecommend.getPraiseCount() < 999) {
                readerRecommend.setPraiseCount( readerRecommend.getPraiseCount() + 1)
            } else if (readerRecommend.getPraiseCount() == 999) {
                readerRecommend.setPraiseCount(readerRecommend.getPraiseCount() + 1)
                readerRecommend.setPraiseCountDisplay("1K")

            } else if (readerRecommend.getPraiseCount() == 1000) {
                readerRecommend.setPraiseCount(readerRecommend.getPraiseCount() + 1)
            }
        }
        readerRecommend.isPraise = (!readerRecommend.isPraise)
        val bookId = chapter.bookId
        // Sends the new state, after the flip, and posts it on the bus with the chapter id for
        // other screens.
        viewModel.likeBook(bookId,chapter.id.toString(),readerRecommend.isPraise)
        NRSchedulers.main {
            binding.videoController.setLikeCount(
                readerRecommend.getPraiseCount(),
                readerRecommend.getPraiseCountDisplay()?: "0"
            )
        }
        val map: MutableMap<String, Any> = HashMap()
        map["isPraise"] = readerRecommend.isPraise
        map["cid"] = chapter.id.toString()
        RxBus.getDefault().post(BusEvent(50005, JsonUtils.toString(map)))
    }

    fun showAdLoadingDialog() {
        if (adPerDayLoadingDialog == null) adPerDayLoadingDialog = GSAdPerDayLoadingDialog(activity)
        adPerDayLoadingDialog!!.show()
    }

    fun dismissAdLoadingDialog() {
        adPerDayLoadingDialog?.dismiss()
    }

    fun dismissAdPerDayDialog() {
        adLoadingDialog?.dismiss()
    }

    private fun isUnlockDialogShowing(): Boolean {
        if (CheckUtils.activityIsDestroy(requireActivity()))
            return false
        return (getActivity() as GSVideoPlayerActivity).isUnlockPanelShowing()
    }
    private fun isPayDialogShowing(): Boolean {
        if (CheckUtils.activityIsDestroy(requireActivity()))
            return false
        return (getActivity() as GSVideoPlayerActivity).isVipDialogShowing()
    }

    // Releasing the player before clearing the handler and stopping the loop means any posted read
    // finds a released player rather than a missing one. shutdownNow interrupts the sleeping loop.
    override fun onDestroy() {
        super.onDestroy()
        dismissAdDialogs()
        AppLovinMob.getInstance().release()
        player.release();
        handler.removeCallbacksAndMessages(null)
        progressLooping = false
        executor.shutdownNow()


    }

    override fun onPause() {
        super.onPause()
        // Cancelling the countdown keeps the controls from hiding or the page from going
        // fullscreen after it is gone.
        countDownJob?.cancel();
        LogUtils.e("onPause dev 计时 mChapter.isAvailable:${chapter.isAvailable} startTimestamp:${startTimestamp}")

        // Leaving before the first playback reports the waiting time as a pause, and -1 marks the
        // measurement as done.
        if(startTimestamp > 0){
            val diffTime = System.currentTimeMillis() - startTimestamp
            NRTrackLog.logDurationEvent("pause",diffTime,"player",chapterId.toString(),bookId)
            LogUtils.e("dev 计时 pause结束 diffTime：${diffTime}")
            startTimestamp = -1
        }

        // A stall still running when the page hides is reported if over 3 s, and then cleared in
        // every case.
        if(!player.isPlaying && bufferStartTime > 0){
            val buffSize = System.currentTimeMillis() - bufferStartTime
            if(buffSize > 3 * 1000L){
                NRTrackLog.logPlayerBuff("player",bookId,bookName,chapterId,chapterName,chapterIndex,bufferPosition,firstBuffer,buffSize)
                LogUtils.e("卡顿：页面不可见 上报 buffSize=${buffSize} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")

            }
            bufferStartTime = 0
            bufferPosition = 0
            LogUtils.e("卡顿：页面不可见 置空 buffTime=${bufferStartTime} buffPosition=${bufferPosition} isFirstBuff=${firstBuffer}")

        }

        // Pauses without the play icon and without changing the controls. Pausing triggers
        // onIsPlayingChanged(false), which adds the last stretch to playedTime.
        pausePlay(false, false)

        if(binding.videoLoading.isAnimating) {
            binding.videoLoading.cancelAnimation()
        }
        binding.videoController.cancelAnimations();
        reportPlayDuration()
        hideLoadingIfVisible();

    }

    fun reportPlayDuration() {
        // Nothing is reported for a locked chapter, before the first playback, or for under 1000
        // ms of playing. In the last case the early return skips the reset, so the time carries
        // over to the next report.
        if(chapter.isGSAvailable && hasStarted) {
            if (playedTime < 1000){
                return
            }
            viewModel.saveBookReadRecords(chapter, playedTime)
            // The reported time is capped at the duration; for example, 130000 ms played of a
            // 120000 ms video reports "120000".
            val playTime = player.duration.coerceAtMost(playedTime).toString()
            NRTrackLog.logPlayerWatch(
                "player",
                "DEFAULT",
                bookId,
                bookName,
                chapterId,
                chapterName,
                chapterIndex,
                chapterCount,
                playTime,
                player.duration,
                player.currentPosition,
                progressPercent.toString(),
                ""
            )
        }
        LogUtils.e("播放时长：上报时长=${playedTime}")
        playedTime = 0;
    }

    override fun onResume() {
        super.onResume()
        // While the end dialog is open, the page stays as it is; the dialog's dismiss resumes
        // playback.
        if (endDialogShowing){
            return
        }
        showLoadingIfVisible();
        viewModel.loadBookDetail(requireActivity(), chapter)
        run resume@{
            // A locked chapter requests its order only if unlocking is allowed, no unlock or VIP
            // dialog is open and the activity is alive. The reply arrives through
            // chapterOrderLiveData.
            if(!chapter.isGSAvailable ){
                if(canUnlock && !isUnlockDialogShowing() && !isPayDialogShowing() && !CheckUtils.activityIsDestroy(requireActivity())) {
                    showLoading()
                    (requireActivity() as GSVideoPlayerActivity).updateUnlockPosition(chapterPosition)
                    GSBookManager.getInstance().getBook(
                        chapter.bookId,
                        object : BookObserver() {
                            override fun success(book: Book?) {
                                viewModel.loadChapter(
                                    activity as BaseActivity,
                                    book,
                                    chapter,
                                    SpData.getAutoPaySwitch(),
                                    false,
                                    false
                                )
                            }

                            override fun error(code: Int, msg: String?) {

                            }
                        })
                }

            } else{
                if(startTimestamp == 0L){
                    startTimestamp = System.currentTimeMillis()
                    LogUtils.e("dev 计时 开始 startTimestamp：${startTimestamp}")
                }
                refreshActivityState()
                if(!CheckUtils.activityIsDestroy(requireActivity()) && (requireActivity() as GSVideoPlayerActivity).getVipExpiredDialog() != null){
                    val vipDialog = (requireActivity() as GSVideoPlayerActivity).getVipExpiredDialog()
                    if (vipDialog != null && vipDialog.isShowing) {
                        return@resume
                    }
                }
                // Playback resumes here only when neither refresh flag is set; otherwise nothing
                // is started.
                if(!GSAppConst.isNeedRefreshHome && !GSAppConst.isNeedRefreshMine) {
                    val playerActivity = activity
                    if(playerActivity is GSVideoPlayerActivity){
                        // Saved progress from the activity is used only when this page has no
                        // position of its own and the progress is shorter than the chapter. For
                        // example, 45000 ms with a playTime of 120 s is under 120000 and resumes
                        // at 45 s, after which the activity's progress is cleared.
                        if(playerActivity.getProgress() > 0 && playPosition <= 0){
                            if(playerActivity.getProgress() < chapter.playTime.toInt() * 1000){
                                playPosition = playerActivity.getProgress()
                                resumePlay(true)
                                playerActivity.updateProgress(0)
                                return@resume
                            }
                        }
                    }
                    // The start chapter seeks to playPosition and then clears it. Other chapters
                    // build their source if needed and continue without seeking.
                    if(chapter.id == startChapterId){
                        resumePlay(true)
                        playPosition = 0L
                    }else{
                        if(!sourceLoaded){
                            setVideoData();
                        }
                        resumePlay(false)
                    }
                }
            }
        }

        //vip状态变化
        if (!CheckUtils.activityIsDestroy(requireActivity()) && SpData.getVipStatus() && (requireActivity() as GSVideoPlayerActivity).getVipExpiredDialog() != null && (requireActivity() as GSVideoPlayerActivity).getVipExpiredDialog()!!.isShowing) {
            (requireActivity() as GSVideoPlayerActivity).getVipExpiredDialog()?.dismiss()
            GSBookManager.getInstance().getBook(
                chapter.bookId,
                object : BookObserver() {
                    override fun success(book: Book?) {
                        viewModel.loadChapter(activity as BaseActivity,book,chapter,SpData.getAutoPaySwitch(),false,false)
                    }

                    override fun error(code: Int, msg: String?) {

                    }
                })
        }

        // A VIP user facing the unlock panel gets it closed and the chapter reloaded.
        if(!CheckUtils.activityIsDestroy(requireActivity()) && SpData.getVipStatus() && (requireActivity() as GSVideoPlayerActivity).isUnlockPanelShowing()){
            (requireActivity() as GSVideoPlayerActivity).hideUnlockPanel()
            GSBookManager.getInstance().getBook(
                chapter.bookId,
                object : BookObserver() {
                    override fun success(book: Book?) {
                        viewModel.loadChapter(activity as BaseActivity,book,chapter,SpData.getAutoPaySwitch(),false,false)
                    }

                    override fun error(code: Int, msg: String?) {

                    }
                })
        }
        // After returning from recharge, fresh user info flows into the balance observer, which
        // retries payment if the balance rose.
        if (payReturnPending) {
            if (!CheckUtils.activityIsDestroy(requireActivity())
                && (requireActivity() as GSVideoPlayerActivity).isUnlockPanelShowing()) {
                payReturnPending = false
                viewModel.loadUserInfo()
            }
        }
    }



    private fun  refreshActivityState(){
        // Asks the host to reset its parent layout, unless the activity is being destroyed.
        if (CheckUtils.activityIsDestroy(requireActivity())) {
            return
        }
        (requireActivity() as GSVideoPlayerActivity).resetParentLayout()
    }

    companion object

}
