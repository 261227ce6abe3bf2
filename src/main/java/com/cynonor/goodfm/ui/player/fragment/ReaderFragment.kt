/*
 * Shows a chapter's subtitles as a scrolling text list for reading, and keeps the reading position
 * in step with the audio player, shared app state and the database. setChapterInfo loads a Chapter
 * on an IO thread and resolves its Book. playChapterWithBook then does one of three things: it
 * starts an unlock, hands a chapter with no subtitles back to the player, or has setChapterContent
 * parse the subtitles off the main thread and insert them before or after the items already
 * listed. Scroll callbacks set currentIndex and currentSubtitle. updateChapterId, saveProgress and
 * updateBookProgress then push that position to AppConst, PlayerManager and the database. onResume
 * and onPause bracket reading-time accounting through lastTickTime, and a five-second
 * CountDownTimer hides the menu unless autoHideEnabled has been cleared.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lib.http.common.RxObManager
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.player.ReaderSRTContentAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.bookload.PlayerLoad
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.FragmentReaderBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.ChapterObserver
import com.cynonor.goodfm.helper.NativeResponseHelper
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.log.event.Event_bfqandj
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.refresh.NRReaderRefreshFooter
import com.cynonor.goodfm.refresh.NRReaderRefreshHeader
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.dialog.DialogBookEpisodes
import com.cynonor.goodfm.ui.player.PlayerActivity
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.CompatUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.PlayerHelper
import com.cynonor.goodfm.utils.ReaderConfig
import com.cynonor.goodfm.utils.SubtitleUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.reader.ReaderLinearLayoutManager
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.PlayerViewModel
import com.cynonor.goodfm.viewmodels.player.ReadViewModel
import com.solbeno.security.NRSecurityNative
import com.solbeno.security.ProductLine
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * The list can hold several chapters at once; prevChapter and nextChapter mark its two ends, and
 * pulling down or up extends it from those ends.
 */
class ReaderFragment : BaseFragment<FragmentReaderBinding, ReadViewModel>(){

    /**
     * Earliest chapter in the list; onRefresh loads its prevChapterId and prepends it. A reset
     * load or a prepend replaces it.
     */
    var prevChapter:Chapter?=null
        private set
    /**
     * Last chapter passed to playChapterWithBook, set before the unlock check, so it can be a
     * chapter that is still locked.
     */
    private var currentChapter:Chapter?=null
    /**
     * Latest chapter in the list; onLoadMore loads its nextChapterId and appends it. A reset load
     * or an append replaces it.
     */
    var nextChapter:Chapter?=null
        private set

    var adapter: ReaderSRTContentAdapter?=null
        private set
    /**
     * Subtitles of the most recently parsed chapter only, not the whole list, so its indexes match
     * adapter positions only after a reset load.
     */
    private var subtitles: List<SubtitleInfo>? = null
    // Position of the first visible subtitle
    var currentIndex = 0
    var currentSubtitle: SubtitleInfo? = null
    var currentBook: Book? = null
    var isScrolling = false
    // Values handed to the episodes dialog
    var pageIndex = 0
    var playTimeOffset = 0L
    var totalCount = 0
    /**
     * Elapsed-realtime stamp of the last page load or resume, passed to saveReadRecord and
     * reportReadDuration; onPause sets it to 0 after saving.
     */
    private var lastActionTime: Long = 0
    /**
     * Start of the current reading-time span; the span is closed and measured on pause and
     * whenever updateChapterId sees a new chapter.
     */
    private var lastTickTime: Long = 0

    /**
     * Set by unlockChapter and consumed by the next onResume, which then skips
     * seekToSavedPosition.
     */
    private var unlockPending = false
    /**
     * Set only by a tap on the add button, so a shelf change that comes from elsewhere does not
     * trigger the success animation in the addedToShelf observer.
     */
    private var libraryAddPending = false
    private var playerViewModel: PlayerViewModel? = null
    /**
     * Playback position in milliseconds used to pick the subtitle to jump to; set from
     * chapter.playDuration on a reset load and from updateBookProgress.
     */
    var playPositionMs:Long=0L

    private var needReload = false
    var scrollListener: LockableBottomSheetBehavior.ScrollListener?=null
    var hideTimer: CountDownTimer?=null
        private set
    private var bookId:String?=null
    private var firstVisiblePosition = 0
    private var lastVisiblePosition = 0
    /**
     * While true, the next onScrolled that finds a subtitle reports its chapter once through
     * updateChapterId; onResume and both seek methods set it again.
     */
    private var needsInitialSeek = true

    /**
     * When false, the hide timer finishes without hiding the menu; showSettingsPanel clears it,
     * and hideReadMenu and onPause restore it.
     */
    var autoHideEnabled = true
    var menuShowing = true
        private set
    /**
     * Starts true, so updateChapterId leaves the shared chapter state alone until the first
     * onResume.
     */
    private var paused = true
    /**
     * Collects the subscriptions made by setChapterInfo and its book lookup; onDestroy clears
     * them.
     */
    private var disposables: RxObManager = RxObManager()
    override fun getVariableId(): Int {
        return BR.readViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reader
    }

    private fun clearActivityPage() {
        val activity = getActivity()
        if (activity != null && activity is PlayerActivity) {
            activity.clearPageAdapter()
        }
    }

    /**
     * Returns without creating an adapter when the fragment is not attached; later code therefore
     * reaches the adapter through adapter?.
     */
    private fun initContentAdapter() {
        val activity = activity ?: return
        adapter = ReaderSRTContentAdapter(activity).also {
            it.doubleClickFilter=false
            // onScrolled and refreshVisibleRange cast this layout manager to LinearLayoutManager
            // to read the visible positions.
            binding.rcContent.layoutManager = ReaderLinearLayoutManager(activity)
            binding.rcContent.adapter = it
        }
    }

    fun refreshAdapter(){
        adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing until a chapter has been loaded or while the activity is destroyed; otherwise
     * it logs, hides the menu with animation and asks PlayerActivity to open the comments for
     * currentChapter.
     */
    fun playCurrentChapter() {
        if (CheckUtils.activityIsDestroy(activity)) {
            return
        }

        currentChapter?.let{

            Event_bfqandj.log(30,it)
            hideReadMenu(true)

            val playerActivity = activity as PlayerActivity
            playerActivity.openChapterComments(it.bookId,it.id.toLong())

        }
    }

    /**
     * Replaces the whole list: reset=true clears the adapter and restores the position from the
     * chapter's stored playDuration.
     */
    fun loadBook(bookId: String, chapterId: Long) {
        this.bookId = bookId
        needReload = false
        setChapterInfo(chapterId, reset = true, append = true)
    }

    /**
     * Also fetches the activity-scoped PlayerViewModel, which is shared with PlayerActivity and
     * supplies the shelf state; ReadViewModel is scoped to this fragment.
     */
    override fun createViewModel(): ReadViewModel {
        playerViewModel = getActivityViewModel(PlayerViewModel::class.java)
        return getFragmentViewModel(ReadViewModel::class.java)
    }

    override fun initViewLayout() {
        // firstLiveData is posted true once the settings panel finishes hiding, and the panel is
        // then set GONE, so showAddLibraryButton falls back to its lower margin.
        viewModel.firstLiveData.observe(this) {
            if (it) {
                binding.bottomMenuSetting.visibility = View.GONE
            }
        }
        // Swaps in the success icon for 1000 ms and then hides the button, but only when the tap
        // came from this screen and the button is still visible.
        playerViewModel?.let { vm ->
            vm.addedToShelf?.observe(this) { added ->
                if (added && libraryAddPending && binding.ivAddToLibrary.visibility == View.VISIBLE) {
                    binding.ivAddToLibrary.setImageResource(R.drawable.ic_reader_add_to_library_success)
                    binding.ivAddToLibrary.postDelayed({
                        binding.ivAddToLibrary.visibility = View.GONE
                    }, 1000)
                }
            }
        }

        // When emailGuideBonus emits 0 the add button is offered again; showAddLibraryButton still
        // checks the email guide, the menu and the shelf state.
        playerViewModel?.emailGuideBonus?.observe(this) { display ->
            if (display == 0) {
                showAddLibraryButton()
            }
        }

    }

    override fun loadData() {
    }

    override fun initData() {

        // Padding is built from a 4 dp unit. At 3x density that unit is 12 px, giving 72 px at the
        // sides, 24 px at the bottom and 24 px plus the status-bar height at the top, so the
        // chapter title sits below the status bar.
        val padding = DimensionPixelUtil.dip2px(activity, 4)
        binding.tvChapterName.setPadding(padding*6,padding*2+ ImmersionBar.getStatusBarHeight(this),padding*6,padding*2)

        initContentAdapter()
        val value = viewModel.subscribedLiveData.value
        var mChapterId:Long=0L
        // Resume the chapter the player is on when the state was saved before
        if (value!=null && viewModel.subscribedLiveData.value!! && !TextUtils.isEmpty(PlayerManager.getInstance().currentSource) && PlayerManager.getInstance().currentId>0){
            bookId = PlayerManager.getInstance().currentSource
            mChapterId = PlayerManager.getInstance().currentId
        }else{
            val bundle = arguments
            if (bundle != null) {
                bookId = bundle.getString("bookId")
                mChapterId = bundle.getLong("chapterId", 0)
            }
        }
        // setChapterInfo returns without loading anything when bookId is empty or the chapter id
        // is 0, for example when no arguments were given.
        setChapterInfo(mChapterId,true,true)

        binding.bottomMenu.setReaderFragment(this)
        binding.bottomMenuSetting.setReaderFragment(this)

        // onLoadMore acts only once nextChapter is set, and nextChapter is filled in
        // asynchronously by the first chapter load.
        binding.refreshLayout.autoLoadMore()
        binding.refreshLayout.setRefreshHeader(NRReaderRefreshHeader(activity))
        binding.refreshLayout.setRefreshFooter(NRReaderRefreshFooter(activity))

        initAddLibraryBtn()
        applyTheme()
    }

    override fun initListener() {
        // Track scrolling and the subtitle at the top of the list
        binding.rcContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // A drag hides the menu. The chapter of the top subtitle is reported only when
            // scrolling settles to idle, so passing through chapters while flinging does not
            // record each one.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScrolling = true
                        if (menuShowing) {
                            hideReadMenu(false)
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                        if (currentSubtitle != null) {
                            updateChapterId(currentSubtitle!!.chapterId)
                        }
                    }
                    else -> {
                        isScrolling = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the
                // position is clamped to 0. The size check below also guards the adapter lookup.
                firstVisiblePosition = (binding.rcContent.layoutManager as LinearLayoutManager?)!!
                    .findFirstVisibleItemPosition()
                if (firstVisiblePosition < 0) {
                    firstVisiblePosition = 0
                }
                currentIndex = firstVisiblePosition
                val contents = adapter?.items
                if (!ListUtils.isEmpty(contents) && currentIndex < contents!!.size) {
                    currentSubtitle = contents[currentIndex]
                    binding.tvChapterName.text = currentSubtitle?.chapterName

                    // Programmatic scrollToPosition jumps reach this callback without a
                    // drag-then-idle sequence, so the flag lets such a jump report its chapter
                    // here exactly once.
                    if (needsInitialSeek && currentSubtitle != null) {
                        needsInitialSeek = false
                        updateChapterId(currentSubtitle!!.chapterId)
                    }
                }
                lastVisiblePosition=(binding.rcContent.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                if (lastVisiblePosition<0){
                    lastVisiblePosition=0
                }
            }
        })

        // The listener is attached only if the adapter already exists at this point.
        adapter?.itemClickListener = object : OnItemClickListener<SubtitleInfo> {
            override fun onItemClick(v: View, position: Int, item: SubtitleInfo) {
                // Taps that arrive during a scroll are ignored, so a fling does not toggle the
                // menu.
                if (isScrolling){
                    return
                }
                // A tap toggles the menu. Hiding it also disables the list and cancels the timer,
                // and showing it enables the list and restarts the five-second auto-hide.
                if (menuShowing) {
                    hideReadMenu(false)
                    binding.rcContent.isEnabled = false
                    cancelHideTimer()
                } else {
                    showReadMenu()
                    showAddLibraryButton()
                    binding.rcContent.isEnabled = true
                    startHideTimer()
                }
            }
        }


        // Pull to load the previous or next chapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Appends the chapter after nextChapter. A nextChapterId of 0 means there is none, and
            // a toast is shown instead. saveProgress runs before lastActionTime is stamped, so it
            // records the previous action time.
            override fun onLoadMore(refreshLayout: RefreshLayout) {

                nextChapter?.let {
                    Event_bfqandj.log(27,it)
                    if (it.nextChapterId == 0) {
                        ToastAlone.showShort(R.string.str_player_no_more_behind)
                    } else {
                        setChapterInfo(it.nextChapterId.toLong(), false, true)
                    }
                    binding.refreshLayout.finishLoadMore()

                    saveProgress()
                    lastActionTime = SystemClock.elapsedRealtime()
                }


            }

            // Mirror of onLoadMore: append=false prepends the chapter before prevChapter, and a
            // prevChapterId of 0 shows the no-more-in-front toast.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                prevChapter?.let {
                    Event_bfqandj.log(26,it)
                    if (it.prevChapterId == 0) {
                        ToastAlone.showShort(R.string.str_player_no_more_in_front)
                    } else {
                        setChapterInfo(it.prevChapterId.toLong(), false, false)
                    }
                    binding.refreshLayout.finishRefresh()
                    saveProgress()
                    lastActionTime = SystemClock.elapsedRealtime()
                }
            }
        })
    }

    /**
     * Type 20006 carries the Chapter as its data and is routed to onChapterUnlocked; type 10067
     * only sets needReload.
     */
    override fun onBusEvent(busEvent: BusEvent?) {
        if (busEvent==null)return
        when(busEvent.type){
            10067->{
                needReload=true
            }
            20006->{
                val chapter = busEvent.data as Chapter?
                onChapterUnlocked(chapter)
            }
        }
    }

    /**
     * Detaches the fragment from both menu views and clears the collected subscriptions, so
     * pending chapter and book loads do not call back into this fragment after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.bottomMenu?.clearReaderFragment()
        binding?.bottomMenuSetting?.releaseReaderFragment()
        disposables.clear()
    }
    /**
     * Progress is saved while lastActionTime still holds the last action. Reading time is then
     * closed for the book's current chapter: after a resume at 100000 ms and a pause at 160000 ms,
     * 60000 ms go to endChapterRead and logReadTime, and lastTickTime restarts.
     */
    override fun onPause() {
        super.onPause()
        cancelHideTimer()
        updateBookProgress()
        autoHideEnabled = true
        paused = true
        RxBus.getDefault().post(BusEvent(10088,3))
        saveProgress()
        lastActionTime = 0
        val currentBook = this.currentBook
        if (currentBook != null) {
            val elapsed = SystemClock.elapsedRealtime() - lastTickTime
            viewModel.endChapterRead(currentBook, currentBook.currentCatalogId, elapsed)
            viewModel.logReadTime(currentBook, currentBook.currentCatalogId, elapsed)
        }
        lastTickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Stops the audio player while reading, re-arms needsInitialSeek, shows the menu with a fresh
     * hide timer and opens a new reading-time span for the book's current chapter.
     */
    override fun onResume() {
        super.onResume()

        AppConst.currentPage="reader"
        PlayerManager.getInstance().stop()
        RxBus.getDefault().post(BusEvent(10088,2))
        needsInitialSeek = true

        if ((activity as BaseActivity<*,*>).immersionBar != null) {
            (activity as BaseActivity<*,*>).immersionBar!!.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }

        scrollListener?.onScrollEnabledChanged(false)

        menuShowing = true
        paused = false
        startHideTimer()


        if (unlockPending) {
            unlockPending = false
        } else {
            // Jumps the list to the subtitle that matches playPositionMs, unless an unlock has
            // just run.
            seekToSavedPosition()
        }
        lastActionTime = SystemClock.elapsedRealtime()
        lastTickTime = SystemClock.elapsedRealtime()
        val currentBook = this.currentBook
        if (currentBook != null) {
            viewModel.beginChapterRead(currentBook, currentBook.currentCatalogId)
        }

        // Cleared here so that a later initData, with no state save in between, takes bookId and
        // chapterId from the arguments again.
        viewModel.subscribedLiveData.value = false
        showReadMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks that state was saved, so a recreated view's initData resumes from PlayerManager's
        // current source and id.
        viewModel?.subscribedLiveData?.value = true
    }

    override fun needsSkinBackground(): Boolean = false

    fun getPlayerActivity(): PlayerActivity {
        return activity as PlayerActivity
    }

    fun getCurrentSubtitleInfo(): SubtitleInfo? {
        return currentSubtitle
    }

    fun hideAddLibraryButton() {
        if (binding.ivAddToLibrary.visibility == View.VISIBLE) {
            binding.ivAddToLibrary.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the fragment is paused.
     */
    fun showBottomBar(){
        val activity = getActivity() as PlayerActivity
        if (!CheckUtils.activityIsDestroy(activity)) {
            if (paused) return
            (getActivity() as PlayerActivity).showBottomBar(true)
        }
    }

    /**
     * Also restores autoHideEnabled and hides the add button. The settings panel's hide callback
     * posts firstLiveData, which the initViewLayout observer turns into GONE.
     */
    fun hideReadMenu(animated: Boolean) {
        autoHideEnabled = true
        menuShowing = false
        if (!CheckUtils.activityIsDestroy(activity)) {
            val activity = getActivity() as PlayerActivity
            activity.hideTopController(animated)
        }
        binding.bottomMenu.animateOut{
        }
        binding.bottomMenuSetting.hide{
            viewModel.firstLiveData.postValue(true)
        }
        hideAddLibraryButton()

    }

    /**
     * Disables auto-hide while the panel is open. The add button is shown after the panel is made
     * visible, so it takes the 264 dp margin.
     */
    fun showSettingsPanel() {
        autoHideEnabled = false
        binding.bottomMenuSetting.visibility = View.VISIBLE
        binding.bottomMenuSetting.show()

        showBottomBar()
        showAddLibraryButton()

    }

    /**
     * Does not start the hide timer; callers such as onResume and the item-click handler do that.
     */
    fun showReadMenu() {
        menuShowing = true
        binding.bottomMenu.show()
        if (!CheckUtils.activityIsDestroy(activity)) {
            getPlayerActivity().showSystemUi(false)
        }
    }

    fun disableSheetScroll() {
        scrollListener?.onScrollEnabledChanged(false)
    }

    /**
     * Acts only when a chapter is loaded and the book is not already on the shelf (the state is
     * unknown or false); it marks the tap as pending for the addedToShelf observer.
     */
    fun initAddLibraryBtn() {
        binding.ivAddToLibrary.setOnClickListener {
            if(currentChapter!=null && playerViewModel != null && (playerViewModel?.addedToShelf == null || playerViewModel?.addedToShelf?.value != true)){
                logReaderPosition(17)
                libraryAddPending = true
                playerViewModel!!.addToShelf(currentChapter!!.bookId)
            }
        }
    }

    /**
     * Returns early when the email guide is visible, when the menu is hidden, or when the book is
     * already on the shelf. Otherwise it picks the icon by night mode and lifts the button to 264
     * dp above the bottom while the settings panel is visible, and to 150 dp otherwise.
     */
    fun showAddLibraryButton() {
        if (getPlayerActivity().isEmailGuideVisible) {return}
        if (!menuShowing) {
            return
        }
        if (playerViewModel!!.addedToShelf != null && playerViewModel!!.addedToShelf.value != null && playerViewModel!!.addedToShelf.value!!) {
            return
        }
        if (ReaderConfig.getReaderNightMode()) {
            binding.ivAddToLibrary.setImageResource(R.drawable.ic_reader_add_to_library_black)
        } else {
            binding.ivAddToLibrary.setImageResource(R.drawable.ic_reader_add_to_library_light)
        }
        if(binding.bottomMenuSetting.visibility == View.VISIBLE){
            // Keep the button above the settings panel
            val marginBottom: Int = DimensionPixelUtil.dip2px(Global.getApplication(), 264)
            val layoutParams = binding.ivAddToLibrary.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = marginBottom
        }else{
            val marginBottom: Int = DimensionPixelUtil.dip2px(Global.getApplication(), 150)
            val layoutParams = binding.ivAddToLibrary.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = marginBottom

        }
        binding.ivAddToLibrary.visibility = View.VISIBLE
    }

    /**
     * Cancels any earlier timer first, so only one is ever pending. Ticks are ignored. A menu
     * shown at time t hides at t+5 s unless auto-hide was disabled or the menu is already hidden.
     */
    fun startHideTimer() {
        cancelHideTimer()
        hideTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (menuShowing && autoHideEnabled) {
                    hideReadMenu(false)
                }
                hideTimer?.cancel()
            }
        }
        hideTimer?.start()
    }

    fun cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer!!.cancel()
        }
        hideTimer = null
    }

    /**
     * Night mode overrides the background style. Styles 0 and 2 have their own colours, and any
     * other value uses the style 1 pair. The root and the chapter title share one background
     * colour.
     */
    fun applyTheme() {
        refreshAdapter()
        val backgroundRes: Int
        val textRes: Int
        if (ReaderConfig.getReaderNightMode()) {
            backgroundRes = R.color.reader_menu_panel_background
            textRes = R.color.color_70_ffffff
        } else {
            val readerBgStyle = ReaderConfig.getReaderBgStyle()
            if (readerBgStyle == 0) {
                backgroundRes = R.color.xo_color_bg0
                textRes = R.color.xo_color_text0
            } else if (readerBgStyle == 2) {
                backgroundRes = R.color.xo_color_bg2
                textRes = R.color.xo_color_text2
            } else {
                backgroundRes = R.color.xo_color_bg1
                textRes = R.color.xo_color_text1
            }
        }
        binding.tvChapterName.setTextColor(CompatUtils.getColor(textRes))
        binding.tvChapterName.setBackgroundColor(CompatUtils.getColor(backgroundRes))
        binding.clRoot.setBackgroundColor(CompatUtils.getColor(backgroundRes))
        binding.bottomMenu.applyTheme()
        binding.bottomMenuSetting.refreshUI()
        val activity = getActivity() as PlayerActivity
        activity.updateSystemBarStyle()
    }

    /**
     * Uses the chapter of the top visible subtitle, not currentChapter, and does nothing before
     * any subtitle has been seen.
     */
    fun saveProgress() {
        currentSubtitle?.let {
            viewModel.saveReadRecord(
                bookId!!,
                it.chapterId,
                lastActionTime
            )
            viewModel.reportReadDuration(bookId!!, it.chapterId, lastActionTime)
        }
    }

    /**
     * Looks up the subtitle for playPositionMs in the latest parsed chapter. Because other
     * chapters may sit before it in the list, its adapter position is found with indexOf, for
     * example 45 when a 40-item chapter precedes it and it is index 5. A found index of 0 or below
     * causes no jump.
     */
    fun seekToSavedPosition() {
        if(!ListUtils.isEmpty(subtitles)){
            val targetIndex = viewModel.findSubtitleIndex(subtitles!!, playPositionMs)

            if(targetIndex > 0 ){
                val target = subtitles!![targetIndex]
                currentSubtitle = target
                needsInitialSeek=true

                val position = adapter?.items?.indexOf(target) ?: -1
                binding.rcContent.scrollToPosition(if (position >= 0) position else targetIndex)
                binding.bottomMenu.updateProgress()
            }
        }

    }


    /**
     * Runs on a background thread. It records the top subtitle's chapter as the book's progress
     * and, when that subtitle starts after 0 ms, stores its start as the chapter's playDuration
     * and as playPositionMs for the next reset load.
     */
    fun updateBookProgress() {
        if (currentSubtitle==null)return
        NRSchedulers.child{
            val chapter =
                DBUtils.getChapterInstance().findChapterInfo(bookId, currentSubtitle!!.chapterId)
            if (chapter != null) {
                DBUtils.getBookInstance().updateBookProgress(
                    bookId,
                    currentSubtitle!!.chapterId
                )
                currentBook?.currentCatalogId = currentSubtitle!!.chapterId
                try {
                    if (currentSubtitle!!.point_begin_ms > 0) {
                        playPositionMs=currentSubtitle!!.point_begin_ms
                        chapter.playDuration = currentSubtitle!!.point_begin_ms
                        DBUtils.getChapterInstance().updateChapter(chapter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun refreshList() {
        refreshAdapter()
    }

    fun refreshListOnSwipe() {
        refreshAdapter()
    }

    /**
     * Both positions are clamped from -1 to 0 when nothing is laid out.
     */
    fun refreshVisibleRange() {
        refreshAdapter()
        firstVisiblePosition = (binding.rcContent.layoutManager as LinearLayoutManager?)!!
            .findFirstVisibleItemPosition()
        lastVisiblePosition = (binding.rcContent.layoutManager as LinearLayoutManager?)!!
            .findLastVisibleItemPosition()
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = 0
        }
        if (lastVisiblePosition < 0) {
            lastVisiblePosition = 0
        }
    }

    /**
     * Converts a percentage of the current chapter into an adapter position. With progress 10 of a
     * total of 200 at currentIndex 50, 25% gives seekCount 50 and seekIndex 50+50-10=90, which is
     * the chapter's 50th subtitle. The result is clamped to the list bounds.
     */
    fun seekToPercent(percent: Double) {
        if (currentSubtitle != null) {
            val index = currentSubtitle!!.progress
            val count = currentSubtitle!!.total
            var seekCount = (count * percent / 100).toInt()
            seekCount = if (seekCount > count) count else seekCount
            var seekIndex = currentIndex + seekCount - index
            if (seekIndex < 0) {
                seekIndex = 0
            } else if (seekIndex > adapter?.items?.size!! - 1) {
                seekIndex = adapter?.items?.size!! - 1
            }
            this.currentSubtitle = adapter?.items?.get(seekIndex)
            needsInitialSeek = true
            binding.rcContent.scrollToPosition(seekIndex)
        }
    }


    /**
     * While not paused, a change from AppConst.readerChapterId closes the old chapter's time span
     * (skipped when the old id is 0), begins the new one and posts event 10094. It then syncs the
     * book, PlayerManager and AppConst. The pending playback is set even when paused, and any
     * exception from these steps is printed.
     */
    fun updateChapterId(chapterId: Long) {
        LogUtils.e("====>>>>AAA  updateChapterId")
        if (!paused) {
            val oldChapterId = AppConst.readerChapterId
            if (oldChapterId != chapterId) {
                if (oldChapterId != 0L) {
                    val elapsed = SystemClock.elapsedRealtime() - lastTickTime
                    viewModel.endChapterRead(currentBook, AppConst.readerChapterId, elapsed)
                    viewModel.logReadTime(currentBook, AppConst.readerChapterId, elapsed)
                    lastTickTime = SystemClock.elapsedRealtime()
                }
                viewModel.beginChapterRead(currentBook, chapterId)
                RxBus.getDefault().post(BusEvent(10094, chapterId))
            }
            if (currentBook != null) {
                currentBook!!.currentCatalogId = chapterId
            }
            PlayerManager.getInstance().currentId = chapterId
            AppConst.readerChapterId = chapterId
        }
        try {
            (getActivity() as PlayerActivity).setPendingPlayback(bookId, chapterId, currentSubtitle!!.point_begin_ms)
            if (!paused) {
                NRSchedulers.child{
                    DBUtils.getChapterInstance().updatePlayDuration(bookId, chapterId, currentSubtitle!!.point_begin_ms)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs a non-empty bookId and a non-zero chapterId. The chapter is read on an IO thread.
     * currentBook is reused when it belongs to the same book; otherwise the book is loaded and
     * replaces currentBook. Errors on either path are ignored.
     */
    fun setChapterInfo(chapterId: Long, reset:Boolean,append: Boolean) {
        if (TextUtils.isEmpty(bookId) || chapterId == 0L) {return}

        Observable.create<Chapter> { e ->
            e.onNext(DBUtils.getChapterInstance().findChapterInfo(bookId,chapterId))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ChapterObserver() {

                override fun error(code: Int, msg: String?) {}

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun success(chapter: Chapter?) {
                    if (chapter == null) {
                        return
                    }
                    if(currentBook!=null && TextUtils.equals(currentBook!!.bookId,chapter.bookId)){
                        playChapterWithBook(currentBook,chapter,reset,append)
                    }else{
                        DBUtils.getBookInstance().getBookWithNull(chapter.bookId, object : SingleObserver<Book> {
                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                            }
                            override fun onSuccess(loadedBook: Book) {
                                currentBook = loadedBook
                                playChapterWithBook(loadedBook,chapter,reset,append)
                            }
                            override fun onError(e: Throwable) {}
                        })
                    }


                }

            })
    }

     /**
      * Reports pos to the tracking sink; the add-button tap passes 17.
      */
     fun logReaderPosition(pos: Int) {
        val eventParams = HashMap<String, Any>()
        eventParams["pos"] = pos
        NRTrackLog.reportMapSink("bfqydsz", eventParams)
    }

    /**
     * Reads the chapter from the database on the calling thread, using prevChapter's bookId with
     * the top subtitle's chapter id, and passes the dialog the pageIndex, playTimeOffset and
     * totalCount values. System bars are hidden again when the dialog is dismissed.
     */
    fun showEpisodesDialog() {
        if (prevChapter==null || currentSubtitle==null){return}
        val chapter =
            DBUtils.getChapterInstance().findChapterInfo(prevChapter!!.bookId, currentSubtitle!!.chapterId)
        if (chapter == null) {
            return
        }

        Event_bfqandj.log(18,chapter)
        hideReadMenu(true)
        val chapterDialog: DialogBookEpisodes =
            DialogBookEpisodes.newInstance("")
        chapterDialog.setChapterInfo(chapter, pageIndex, playTimeOffset, totalCount)
        chapterDialog.setReaderMode(true)
        chapterDialog.show(childFragmentManager, "DialogBookEpisodes")
        chapterDialog.setDismissListener(object : DialogBookEpisodes.DialogDismissListener {
            override fun onDismiss() {
                (activity as PlayerActivity).hideSystemBars()
            }
        })
    }

    fun isBottomMenuSettingVisible(): Boolean {
        return if (binding == null) {
            false
        } else binding.bottomMenuSetting != null && binding.bottomMenuSetting.visibility == View.VISIBLE
    }

    fun hideSettingMenu() {
        if (binding != null) {
            binding.bottomMenuSetting.initPanelHeight()
        }
    }

    /**
     * Fetches the shelf state once, while it has never been set. For an unlocked chapter, a reset
     * load sets both ends of the list, an append sets only nextChapter and a prepend sets only
     * prevChapter, each also set while still null. A locked chapter goes to unlockChapter with
     * source 1.
     */
    fun playChapterWithBook(book:Book?,chapter:Chapter?, reset: Boolean, append: Boolean){
        if (book==null || chapter==null){
            return
        }
        playerViewModel?.apply {
            if (addedToShelf !=null && addedToShelf.value==null){
                updateAddShelfState(book)
            }
        }
        showAddLibraryButton()
        currentChapter = chapter

        if(PlayerHelper.isChapterUnlocked(book, chapter)){
            if (!TextUtils.isEmpty(chapter.subtitles)){
                if (prevChapter==null || reset || !append){
                    prevChapter=chapter
                }
                if (nextChapter==null || reset || append){
                    nextChapter=chapter
                }
                setChapterContent(chapter,reset,append)
            }else if(!CheckUtils.activityIsDestroy(activity)){
                // No subtitles: hand the chapter back to the player
                (activity as PlayerActivity).setPendingPlayback(
                    chapter.bookId, chapter.id.toLong(),chapter.playDuration)
                (activity as PlayerActivity).restorePlayback()
                clearActivityPage()

            }
        }else{
            unlockChapter(chapter,1)
        }
    }
    /**
     * Parses on a background thread and numbers each subtitle 1..n with total n, so three
     * subtitles get progress 1, 2 and 3 with total 3, and only the first shows the chapter name.
     * The adapter is changed on the main thread. An empty parse leaves the list untouched. A reset
     * load starts at the first subtitle when playDuration is 0 and seeks otherwise.
     */
    fun setChapterContent(chapter: Chapter?, reset:Boolean,append: Boolean) {
        if (chapter == null){
            return
        }
        NRSchedulers.child{
            val jsonStr = NRSecurityNative.getDecryptedContent(ProductLine.GF.description,chapter.subtitles)
            val result = NativeResponseHelper.handleResponse(
                jsonStr,
                "${chapter.bookId}|${chapter.id}", "getDecryptedContent")
            val parsed = SubtitleUtils.parseSubtitles(result?:"")
            if (parsed!=null){
                var i=0
                for (subtitle in parsed) {
                    i+=1
                    subtitle.chapterId=chapter.id.toLong()
                    subtitle.chapterName=chapter.chapterName
                    subtitle.setProgress(i);
                    subtitle.setTotal(parsed.size);
                    subtitle.setShowName(i==1)
                }
            }
            NRSchedulers.main {
                subtitles = parsed
                if (ListUtils.isEmpty(subtitles)){
                    return@main
                }
                if (reset){
                    adapter?.items?.clear()
                }

                if (append){
                    adapter?.items?.addAll(subtitles!!)
                }else{
                    adapter?.items?.addAll(0, subtitles!!)
                }

                if (reset){
                    playPositionMs=chapter.playDuration
                    if (playPositionMs==0L){
                        currentSubtitle=subtitles!![0]
                        currentSubtitle?.let {
                            updateChapterId(it.chapterId)
                        }
                    }else{
                        seekToSavedPosition()
                    }

                    firstVisiblePosition=0
                    lastVisiblePosition=subtitles!!.size

                }

            }

        }
    }

    /**
     * A chapter that is still locked is sent back to unlockChapter with source 2; an unlocked one
     * reloads the list from that chapter with reset.
     */
    fun onChapterUnlocked(chapter: Chapter?) {
        if(chapter==null)return
        if(!PlayerHelper.isChapterUnlocked(currentBook,chapter)){
            unlockChapter(chapter,2)
            return
        }
        bookId=chapter.bookId
        setChapterInfo(chapter.id.toLong(),true,true)
    }

    /**
     * Does nothing while paused or for a null chapter. Otherwise it marks the unlock as pending,
     * sets AppConst.sourcePlayerSwitch and starts PlayerLoad.unlockChapter with the "reader"
     * origin and the given source.
     */
    fun unlockChapter(chapter: Chapter?,source: Int) {
        if (paused) {return}
        if (chapter == null) {return}
        // Skips the saved-position seek on the next resume after unlocking
        unlockPending = true
        AppConst.sourcePlayerSwitch = "SourcePlayerSwitch"
        val ac = getActivity() as PlayerActivity
        PlayerLoad.unlockChapter(ac,
            chapter,
            false,
            false,
            "reader",
            source
        )
    }

}
