/*
 * Shows the playing chapter's text next to audio playback, either as a plain scrolling body or as
 * a subtitle list that follows the play position. The arguments supply bookId, chapterId and
 * progress. loadChapter reads the Chapter from the database on an io thread and picks a display
 * mode from whichever of subtitles2, subtitles or content is non-empty. setDisplayMode then parses
 * subtitles inside NRSchedulers.child and fills SRTContentAdapter back on the main thread. The
 * host activity pushes playback into onPlayPosition, updateProgress and similar methods, and
 * updateSubtitlePosition highlights and scrolls to the matching entry. currentSubtitleIndex,
 * visibleStart and visibleEnd are shared by scroll handling, highlighting and the jump-back button
 * that setControlsVisible manages.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lib.http.common.RxObManager
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.player.SRTContentAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.bookload.PlayerLoad
import com.cynonor.goodfm.databinding.FragmentReadBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.ChapterObserver
import com.cynonor.goodfm.helper.NativeResponseHelper
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.event.Event_bfqandj
import com.cynonor.goodfm.manager.FragmentHelper
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.model.SubtitleInfoForLine
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.player.PlayerActivity
import com.cynonor.goodfm.utils.AnimatorUtils
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.CompatUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.NumUtils
import com.cynonor.goodfm.utils.PlayerHelper
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.SubtitleUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.PlayerTextDrawable
import com.cynonor.goodfm.view.recyclerview.CenterLinearLayoutManager
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.player.ReadViewModel
import com.solbeno.security.NRSecurityNative
import com.solbeno.security.ProductLine
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReadFragment : BaseFragment<FragmentReadBinding, ReadViewModel>() {
    /**
     * Set from outside and told whether the content sits at its top, so an outer
     * LockableBottomSheetBehavior can allow or block its own drag.
     */
    var scrollListener: LockableBottomSheetBehavior.ScrollListener? = null
    var adapter: SRTContentAdapter? = null
    private var bookId: String? = null
    private var chapterId: Long = 0
    /**
     * Initial seek bar value on the 0..100 scale, read from the arguments and applied only in
     * setupSeekBar.
     */
    private var progress = 0
    private var isAtTop = true
    /**
     * Adapter position of the highlighted subtitle entry; -1 means nothing is highlighted yet, and
     * the back button and onResume skip scrolling then.
     */
    private var currentSubtitleIndex = -1
    /**
     * Line inside the current entry that was last highlighted in mode 3; reset to -1 whenever the
     * entry changes, so the first matching line is always re-applied.
     */
    private var currentLineIndex = -1
    /**
     * Fully visible range from the last idle scroll, clamped to 0 so a -1 "none" result never
     * reaches the range checks.
     */
    private var visibleStart = 0
    private var visibleEnd = 0
    private var subtitles: List<SubtitleInfo>? = null
    private var isUserScrolling = false
    /**
     * 1 = parsed subtitles, 2 = plain content in scrollView, 3 = line-level subtitles2; the
     * default 2 makes onPlayPosition and onPlaySeek ignore positions until a subtitle mode is
     * chosen.
     */
    private var displayMode = 2
    /**
     * True until onResume, so reading progress and the start-time reset in onBusEvent only run
     * while the fragment is resumed.
     */
    private var isPaused = true

    private var thumbDrawable: PlayerTextDrawable? = null
    private var appViewModel: AppPlayerViewModel? = null
    private var rxManager = RxObManager()
    /**
     * Whether the current entry is treated as on screen; while true, updateSubtitlePosition
     * auto-scrolls, and the false state is when llBack is animated to its other offset.
     */
    private var isControlsVisible = false
    /**
     * Set during a seek bar drag so updateProgress and setSeekProgress do not move the bar under
     * the user's finger.
     */
    private var isUserSeeking = false
    private var isInitReload = false
    private var playerManager: PlayerManager? = null

    private var currentChapter: Chapter? = null
    // ---- 初始化 ----
    override fun initData() {
        // playerManager is filled here, before setupSeekBar reads it further down.
        if (playerManager == null) {
            playerManager = PlayerManager.getInstance()
        }
        // isControlsVisible starts false, so this call passes the early return and runs the show
        // animation once.
        setControlsVisible(true)

        viewModel.messageLiveData.value = SpData.getFastTime().toString()
        val args = arguments
        if (args != null) {
            bookId = args.getString("bookId")
            chapterId = args.getLong("chapterId", 0L)
            progress = args.getInt("progress")
            // Without arguments nothing is loaded; loadChapter also returns early when bookId is
            // empty or chapterId is 0.
            loadChapter()
        }
        TextViewUtils.setPopSemiBoldStyle(binding.tvChapterName)
        TextViewUtils.setPopMediumStyle(binding.tvBack)
        TextViewUtils.setPopSemiBoldStyle(binding.tvTitle)
        // Top padding equals the status bar height so the content starts below it.
        val mTopPadding = ImmersionBar.getStatusBarHeight(this)
        binding.rootView.setPadding(0, mTopPadding, 0, 0)

        bindTitleBar()
        setupSeekBar()
        updatePlayIcon(PlayerManager.getInstance().isPlaying)
    }

    override fun initListener() {
        binding.rcContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both finders return -1 when no item is fully visible; the idle branch below
                // clamps that to 0.
                val firstPosition = (binding.rcContent.layoutManager as CenterLinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                val lastPosition = (binding.rcContent.layoutManager as CenterLinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
                // The outer sheet may take the drag only while item 0 is fully visible; this is
                // reported on every scroll state change, not only at idle.
                scrollListener?.onScrollEnabledChanged(firstPosition == 0)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动后记录完整可见的首末位置
                    isUserScrolling = false
                    visibleStart = firstPosition
                    visibleEnd = lastPosition
                    if (visibleStart < 0) {
                        visibleStart = 0
                    }
                    if (visibleEnd < 0) {
                        visibleEnd = 0
                    }
                    // Recomputes highlight visibility and reading progress from the new range.
                    onVisibleRangeChanged()
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // While dragging, updateSubtitlePosition still highlights but does not
                    // auto-scroll.
                    isUserScrolling = true
                }
            }
        })
        binding.scrollView.setOnScrollChangeListener { v, _, _, _, _ ->
            isAtTop = v.scrollY == 0
            updateScrollListener()
        }
        binding.ivPlayerPlay.setOnClickListener {
            if (PlayerManager.getInstance().isPlaying) {
                Event_bfqandj.log(24, currentChapter)
            } else {
                Event_bfqandj.log(23, currentChapter)
            }
            (activity as PlayerActivity?)!!.switchPlayState(false)
        }
        binding.llBack.setOnClickListener {
            setControlsVisible(true)
            // Returns the list to the highlighted entry; setControlsVisible(true) runs first, so
            // auto-follow resumes right away.
            if (currentSubtitleIndex >= 0) {
                binding.rcContent.smoothScrollToPosition(currentSubtitleIndex)
            }
            logPositionButton("2")
        }
        binding.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (playerManager == null) {
                    playerManager = PlayerManager.getInstance()
                }
                // Only user drags move the thumb time; programmatic progress changes leave it
                // alone.
                if (fromUser && playerManager != null) {
                    isUserSeeking = true
                    val duration = playerManager!!.duration
                    // Maps the 0..100 bar to player time, e.g. progress 25 with duration 200000
                    // gives 50000.
                    val position = seekBar.progress * duration / 100
                    thumbDrawable?.updateTime(position, duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isUserSeeking = false
                if (playerManager == null) {
                    playerManager = PlayerManager.getInstance()
                }
                if (getCurrentChapter() != null && playerManager != null) {
                    val chapter = getCurrentChapter()!!
                    // Uses the chapter's playTime in seconds times 1000, e.g. playTime 300 and
                    // progress 40 give 300*1000*40/100 = 120000 ms.
                    val position = (chapter.playTime * 1000 * seekBar.progress / 100).toLong()
                    playerManager!!.seekTo(position)
                    // Runs after the seek, so a position past the chapter's priceTimeNode is
                    // pulled back to that node.
                    enforceTrialLimit(position, true)
                    playerManager!!.play()
                }
            }
        })
    }

    private fun closeFragment() {
        finish()
    }

    fun getCurrentChapter(): Chapter? {
        return currentChapter
    }

    fun setCurrentChapter(chapter: Chapter?) {
        currentChapter = chapter
    }

    private fun loadChapter() {
        if (bookId.isNullOrEmpty() || chapterId == 0L) return
        // The database read runs on the io scheduler, and success is delivered on the main thread.
        Observable.create<Chapter> { e ->
            e.onNext(DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ChapterObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept in rxManager so onDestroy clears the subscription.
                    rxManager.add(d)
                }

                // A null chapter is still stored, but the views are left as they are.
                override fun success(chapter: Chapter?) {
                    setCurrentChapter(chapter)
                    if (chapter != null) {
                        binding.tvChapterName.text = chapter.chapterName
                        // This book lookup runs on the main thread, since it happens after
                        // observeOn.
                        val book = DBUtils.getBookInstance().findBookInfo(chapter.bookId)
                        if (PlayerHelper.isChapterAvailable(book, chapter)) {
                            // Priority order: subtitles2 gives mode 3, subtitles gives mode 1,
                            // content gives mode 2, and none of them closes the fragment.
                            if (!TextUtils.isEmpty(chapter.subtitles2)) {
                                setDisplayMode(3)
                            } else if (!TextUtils.isEmpty(chapter.subtitles)) {
                                setDisplayMode(1)
                            } else if (!TextUtils.isEmpty(chapter.getContent())) {
                                setDisplayMode(2)
                                // The content passes through NRSecurityNative.getDecryptedContent
                                // and then NativeResponseHelper.handleResponse, keyed by
                                // "bookId|chapterId"; a null result is shown as empty text.
                                val content = NRSecurityNative.getDecryptedContent(ProductLine.GF.getDescription(), chapter.getContent())
                                val handled = NativeResponseHelper.handleResponse(
                                    content,
                                    chapter.bookId + "|" + chapter.id,
                                    "getDecryptedContent"
                                )
                                binding.tvChapterContent.text = StringUtil.replaceBreaks(handled ?: "")
                            } else {
                                closeFragment()
                            }
                        } else {
                            // For a chapter that is not available, its stored text fields are
                            // blanked and written back before the fragment closes.
                            chapter.content = ""
                            chapter.subtitles = ""
                            chapter.subtitles2 = ""
                            DBUtils.getChapterInstance().updateChapter(chapter)
                            closeFragment()
                        }
                    }
                }

                // Errors are ignored; the fragment keeps whatever it showed before.
                override fun error(code: Int, msg: String?) {}
            })
    }

    private fun setupAdapter() {
        // When the fragment is not attached, no adapter is created and adapter stays null.
        val ctx = activity ?: return
        adapter = ctx.let { SRTContentAdapter(it) }
        adapter?.setDisplayMode(displayMode)
        binding.rcContent.layoutManager = CenterLinearLayoutManager(ctx)

        binding.rcContent.adapter = adapter
        adapter?.setAdapterClickListener(object : OnAdapterClickListener<Any?> {
            override fun onAdapterClick(operation: AdapterOperationEnum, pos: Int, item: Any?) {
                // Only LISTENER_NEXT_CHAPTER is handled: the activity is told to change its player
                // fragment state, and the shared appViewModel shows loading.
                if (operation == AdapterOperationEnum.LISTENER_NEXT_CHAPTER) {
                    if (!CheckUtils.activityIsDestroy(activity)) {
                        (activity as PlayerActivity?)!!.updatePlayerFragmentState(false)
                        appViewModel?.loading?.postValue(true)
                        Event_bfqandj.log(25, getCurrentChapter())
                    }
                }
            }
        })
    }

    private fun setupSeekBar() {
        applySeekBarStyle()
        thumbDrawable = PlayerTextDrawable(AppConst.getApp())
        binding.seekbarProgress.thumb = thumbDrawable
        // A negative offset of half of 76dp lets the wide text thumb extend past the bar ends.
        binding.seekbarProgress.thumbOffset = -(DimensionPixelUtil.dip2px(AppConst.getApp(), 76) / 2)
        // Secondary progress is kept full, at 100 on the bar's scale.
        binding.seekbarProgress.secondaryProgress = 100

        // initData fills playerManager before calling this, so the thumb time and the argument
        // progress are applied on first setup.
        if (playerManager != null && thumbDrawable != null) {
            thumbDrawable!!.updateTime(playerManager!!.currentPosition, playerManager!!.duration)
            binding.seekbarProgress.progress = progress
        }
    }

    private fun applySeekBarStyle() {
        binding.seekbarProgress.progressDrawable = CompatUtils.getDrawable(
            requireActivity(), SkinUtils.getTargetRes2(R.drawable.player_seekbar_style)
        )
    }

    // ---- 显示模式 & 适配器 ----
    fun setDisplayMode(mode: Int) {
        displayMode = mode
        // The mode is stored even without a chapter, so a later setupAdapter passes it to the new
        // adapter.
        if (currentChapter == null) return

        // Plain-content mode clears all subtitle state and returns before any parsing.
        if (mode == 2) {
            // 正文模式
            binding.scrollView.visibility = View.VISIBLE
            binding.rcContent.visibility = View.GONE

            currentSubtitleIndex = -1
            visibleStart = 0
            visibleEnd = 0
            setControlsVisible(true)
            adapter?.items?.clear()
            subtitles = null
            return
        }

        // 字幕模式：显示 RecyclerView / 隐藏正文
        if (binding.rcContent.visibility == View.GONE) {
            binding.rcContent.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        }

        // showNextChapter is set only when the adapter is first created.
        if (adapter == null) {
            setupAdapter()
            // This depends on currentChapter!!, which the early return above guarantees.
            adapter?.setShowNextChapter(currentChapter!!.nextChapterId > 0)
        } else {
            adapter?.setDisplayMode(displayMode)
        }
        // The chapter name is refreshed on every subtitle-mode call, including when the adapter is
        // reused.
        adapter?.setChapterName(currentChapter!!.chapterName)

        // 子线程解析字幕
        NRSchedulers.child({
            // Mode 3 reads JSON into SubtitleInfoForLine; any exception leaves subtitles null,
            // which closes the fragment below.
            if (mode == 3) {
                // subtitles2 字幕
                try {
                    val srtContent = NRSecurityNative.getDecryptedContent(ProductLine.GF.getDescription(), currentChapter!!.subtitles2)
                    val srtContent2 = NativeResponseHelper.handleResponse(
                        srtContent, currentChapter!!.bookId + "|" + currentChapter!!.id, "getDecryptedContent"
                    )
                    val subtitleInfo = JsonUtils.getObject(srtContent2, SubtitleInfoForLine::class.java)
                    subtitles = subtitleInfo?.subtitles
                } catch (e: Exception) {
                    subtitles = null
                    e.printStackTrace()
                }
            } else {
                // 普通字幕模式
                val srtContent = NRSecurityNative.getDecryptedContent(ProductLine.GF.getDescription(), currentChapter!!.subtitles)
                val subtitlesContent = NativeResponseHelper.handleResponse(
                    srtContent, currentChapter!!.bookId + "|" + currentChapter!!.id,
                    "getDecryptedContent"
                ) ?: ""
                // Mode 1 runs the processed text through SubtitleUtils.parseSubtitles, with null
                // text replaced by an empty string first.
                subtitles = SubtitleUtils.parseSubtitles(subtitlesContent)
            }

            // The adapter is only changed back on the main thread.
            NRSchedulers.main {
                adapter?.items?.clear()
                // An empty or failed parse closes the fragment instead of showing an empty list.
                if (subtitles.isNullOrEmpty()) {
                    // 字幕为空时关闭 Fragment
                    closeFragment()
                    return@main
                } else {
                    adapter?.items?.addAll(subtitles!!)
                    // Resetting to -1 makes the next updateSubtitlePosition treat any found index
                    // as a change, so highlight and scroll start from the chapter's playDuration.
                    currentSubtitleIndex = -1
                    setControlsVisible(true)
                    updateSubtitlePosition(currentChapter!!.playDuration.toLong())
                }
            }
        })
    }

    // ---- 滚动 ----
    fun onVisibleRangeChanged() {
        // 高亮显示的逻辑，是不需要显示滚动的提示箭头的
        if (visibleStart <= currentSubtitleIndex && currentSubtitleIndex <= visibleEnd) {
            // Shows the follow state when the highlighted entry lies in visibleStart..visibleEnd,
            // and hides it otherwise.
            setControlsVisible(true)
        } else {
            setControlsVisible(false)
        }
        // 记录可见末行对应的阅读进度
        if (!isPaused && visibleEnd >= 0 && !subtitles.isNullOrEmpty() && currentChapter != null && visibleEnd<subtitles!!.size) {
            val inProgress = NumUtils.getProgress(
                subtitles!![visibleEnd]!!.point_end_ms,
                currentChapter!!.playTime * 1000
            )
            try {
                AppConst.progressValue = inProgress.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun isSeeking(): Boolean {
        return false
    }
    // ---- 播放位置更新 ----
    @SuppressLint("NotifyDataSetChanged")
    fun updateSubtitlePosition(position: Long) {
        // The entry index comes from the view model's search of subtitles by position; -1 is
        // treated as no match and leaves the highlight unchanged.
        val index = viewModel.findSubtitleIndex(subtitles, position)
        if (index != -1 && currentSubtitleIndex != index) {
            currentSubtitleIndex = index
            currentLineIndex = -1
            adapter?.setCurrentIndex(currentSubtitleIndex)
            // A full rebind, so the previous and the new highlighted rows both redraw.
            adapter?.notifyDataSetChanged()

            // The follow state comes back on its own only when the newly highlighted entry is
            // already inside the last idle range.
            if (!isControlsVisible) {
                // 如果之前是隐藏的，重新显示
                if (visibleStart <= currentSubtitleIndex && currentSubtitleIndex <= visibleEnd) {
                    setControlsVisible(true)
                }
            }

            // Auto-scroll needs the follow state and no active drag.
            if (isControlsVisible && !isUserScrolling) {
                binding.rcContent.smoothScrollToPosition(index)
            }
        }

        // In mode 3 the same position is searched again inside the entry's subtitle lines, and the
        // adapter gets that line's text to highlight.
        if (displayMode == 3) {
            if (!subtitles.isNullOrEmpty() && index >= 0 && index < subtitles!!.size) {
                val info = subtitles!![index]
                val lineIndex = viewModel.findSubtitleIndex(info!!.subtitle, position)
                if (lineIndex != -1 && currentLineIndex != lineIndex) {
                    adapter?.setHighlightText(info.subtitle[lineIndex].content)
                    currentLineIndex = lineIndex
                }
            }
        }
    }
    fun setControlsVisible(visible: Boolean) {

        // The arrow points toward the highlighted entry, e.g. current 12 with range 3..9 shows the
        // bottom arrow; it updates even when the state itself is unchanged.
        if(!visible){
            if(currentSubtitleIndex>visibleEnd){
                binding.ivBackArrow.setImageResource(R.drawable.ic_arrow_bottom_white)
            }else if(currentSubtitleIndex<visibleStart){
                binding.ivBackArrow.setImageResource(R.drawable.ic_arrow_top_white)
            }
        }

        // Repeated calls with the same state skip the animation and the log.
        if (isControlsVisible == visible) return
        isControlsVisible = visible
        if (visible) {
            AnimatorUtils.translationYView(binding.llBack, 200, 0, -DimensionPixelUtil.dip2px(activity, 56))
        } else {
            // Hiding logs action "1"; the back button logs "2".
            logPositionButton("1")
            AnimatorUtils.translationYView(binding.llBack, 200, -DimensionPixelUtil.dip2px(activity, 56), 0)
        }
    }

    // ---- 播放进度 ----
    fun onPlayPosition(position: Long) {
        // Ignored after the view is gone and in plain-content mode.
        if (isBindingNull()) return
        if (displayMode != 2) updateSubtitlePosition(position)
    }

    fun onPlaySeek(position: Long) {
        if (isBindingNull()) return
        if (displayMode != 2) updateSubtitlePosition(position)
    }

    // ---- 播放控制 ----
    fun updatePlayIcon(isPlaying: Boolean) {
        // Called from initData and by the host; does nothing once the binding is gone.
        if (isBindingNull()) return
        if (isPlaying) binding.ivPlayerPlay.setImageResource(R.drawable.ic_player_play)
        else binding.ivPlayerPlay.setImageResource(R.drawable.ic_player_pause)
    }

    fun setProgressVisible(visible: Boolean) {
        if (isBindingNull()) return
        if (visible) binding.ivPlayerProgress.visibility = View.VISIBLE
        else binding.ivPlayerProgress.visibility = View.GONE
    }

    fun updateProgress(position: Long, duration: Long) {
        if (isBindingNull()) return
        // A zero duration is skipped to avoid dividing by zero, e.g. position 30000 with duration
        // 120000 sets progress 25.
        if (thumbDrawable != null && duration != 0L) {
            thumbDrawable!!.updateTime(position, duration)
            if (!isUserSeeking) {
                binding.seekbarProgress.progress = (position * 100 / duration).toInt()
            }
        }
    }

    fun setSeekProgress(progress: Int) {
        if (isBindingNull()) return
        // Host-driven progress never overrides an active drag.
        if (isUserSeeking) return
        binding.seekbarProgress.progress = progress
    }

    fun updateDrawable(currentMs: Long, totalMs: Long) {
        if (isBindingNull()) return
        if (thumbDrawable != null) {
            thumbDrawable!!.updateTime(currentMs, totalMs)
        }
    }

    // ---- 标题栏 ----
    fun bindTitleBar() {
        binding.topClose.setOnClickListener { closeFragment() }
        binding.topShare.setOnClickListener { share() }
    }

    fun share() {
        if (CheckUtils.activityIsDestroy(activity)) return
        Event_bfqandj.log(31, getCurrentChapter())
        (activity as PlayerActivity?)!!.shareBook()
    }

    fun setBookAndChapter(bookId: String, chapterId: Long) {
        if (isBindingNull()) return
        // Requests for the current book and chapter are ignored, so repeated calls do not reload.
        if (TextUtils.equals(bookId, this.bookId) && chapterId == this.chapterId) return
        this.bookId = bookId
        this.chapterId = chapterId
        isInitReload = false
        loadChapter()
        if (binding.scrollView.visibility == View.VISIBLE) {
            // Only plain-content mode resets its scroll position for the new chapter.
            binding.scrollView.scrollTo(0, 0)
        }
    }

    private fun updateScrollListener() {
        // Plain-content mode reports isAtTop; subtitle mode without entries always allows the
        // sheet drag.
        if (binding.scrollView.visibility == View.VISIBLE) {
            scrollListener?.onScrollEnabledChanged(isAtTop)
        } else {
            val noSubtitles = ListUtils.isEmpty(subtitles)
            if (noSubtitles) {
                scrollListener?.onScrollEnabledChanged(true)
            } else {
                // This uses the first partly visible item, unlike the scroll listener, which uses
                // the first fully visible one.
                val position = (binding.rcContent.layoutManager as CenterLinearLayoutManager).findFirstVisibleItemPosition()
                scrollListener?.onScrollEnabledChanged(position == 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // subtitlesStartTime 0 means no timing is running; otherwise the elapsed time is added to
        // subtitlesDuration and the timer stops.
        if (AppConst.subtitlesStartTime > 0) {
            AppConst.subtitlesDuration += SystemClock.elapsedRealtime() - AppConst.subtitlesStartTime
        }
        AppConst.subtitlesStartTime = 0
        // Restores the follow state so the list is re-aligned when the fragment returns.
        setControlsVisible(true)
        isPaused = true
        RxBus.getDefault().post(BusEvent(10088, 3))
    }

    override fun onResume() {
        super.onResume()
        // Starts the reading timer that onPause adds to subtitlesDuration.
        AppConst.subtitlesStartTime = SystemClock.elapsedRealtime()
        AppConst.contentMode = "subtitles"
        RxBus.getDefault().post(BusEvent(10088, 2))
        // In subtitle modes, returning to the fragment scrolls to the highlighted entry if there
        // is one.
        if (displayMode != 2) {
            if (currentSubtitleIndex >= 0) {
                binding.rcContent.smoothScrollToPosition(currentSubtitleIndex)
            }
        }
        isPaused = false
    }

    private fun enforceTrialLimit(currentPlaybackMs: Long, isCallByUser: Boolean) {
        // Applies only with a loaded chapter and AppConst.isTimeNodeEnabled set.
        if (currentChapter == null || !AppConst.isTimeNodeEnabled) return

        // priceTimeNode is in seconds, e.g. node 120 and position 130000 ms give 130 >= 120, so
        // playback is moved to 120000 ms and paused.
        val currentPositionSec = currentPlaybackMs / 1000
        if (currentChapter!!.priceTimeNode > 0 && currentPositionSec >= currentChapter!!.priceTimeNode) {
            playerManager!!.seekTo(currentChapter!!.priceTimeNode * 1000L)
            playerManager!!.pause()
            AppConst.unlockSource = "SourcePlayerSwitch"
            // unlockSource is set before unlockChapter is called.
            PlayerLoad.unlockChapter(activity as BaseActivity?, currentChapter, false, false)

            // The arrival is logged only for user seeks.
            if (isCallByUser) {
                NRLog.getInstance().logArriveTimeNode(
                    currentChapter!!.bookId, currentChapter!!.id, currentChapter!!.index, currentChapter!!.priceTimeNode,
                    false, true
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the chapter load if it is still running.
        rxManager.clear()
    }

    override fun onBusEvent(event: BusEvent?) {
        if (event == null) return
        // Other event types are ignored.
        when (event.type) {
            10067 -> {
                isInitReload = true
            }

            // Restarts the reading timer only while resumed.
            10101 -> if (!isPaused) {
                AppConst.subtitlesStartTime = SystemClock.elapsedRealtime()
            }

            10100 -> AppConst.contentMode = "listen"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_read
    }

    override fun getVariableId(): Int {
        return BR.readViewModel
    }

    override fun initViewLayout() {
    }

    override fun loadData() {
    }

    override fun createViewModel(): ReadViewModel {
        // appViewModel is assigned here, during view model creation, so it is ready for the
        // adapter click listener.
        appViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getFragmentViewModel(
            ReadViewModel::class.java
        )
    }

    fun logPositionButton(action: String) {
        val map = HashMap<String, Any>()
        // Chapter fields are added only once a chapter has loaded; action is always sent.
        currentChapter?.let {
            map["bid"] = it.bookId
            map["cid"] = it.id
            map["currentIndex"] = it.index
        }
        map["action"] = action
        NRLog.getInstance().logEvent2("read_play_position_btn", map)
    }

    companion object {
        // 开启 fragment
        fun start(
            act: Context,
            containId: Int,
            bookId: String,
            chapterId: Long,
            progress: Int
        ) {
            val bundle = Bundle()
            bundle.putString("bookId", bookId)
            bundle.putLong("chapterId", chapterId)
            bundle.putInt("progress", progress)
            // A containId of 0 adds nothing, so the bundle is built but unused.
            if (containId != 0) {
                FragmentHelper.getInstance().addFragmentToContainer(
                    act as BaseActivity<*, *>,
                    containId,
                    ReadFragment(), bundle
                )
            }
        }
    }
}
