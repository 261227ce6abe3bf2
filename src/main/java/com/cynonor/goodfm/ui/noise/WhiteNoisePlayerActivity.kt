/*
 * Runs a white-noise player screen: a two-column grid of sounds inside a bottom sheet, a cover
 * background, and play/pause, previous/next and sleep-timer controls that drive
 * WhiteNoisePlayerManager. The sound list and the current index live in playerViewModel
 * (whiteNoiseData, whiteNoisePlayIndex), which createViewModel sets. WhiteNoiseViewModel only
 * loads the list when that shared list is empty, and observeViewModel copies its result there.
 * refreshNoiseList fills the adapter from the shared list, and every selection path (item tap,
 * previous/next, the launch position) ends in playNoise. playNoise opens the sound's book through
 * BookLoader and, only on success, moves the selection, the index and nextChapter and starts the
 * stream. sheetState mirrors the bottom sheet so the arrow button and the back key can read it.
 */
package com.cynonor.goodfm.ui.noise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lib.player.WhiteNoisePlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.noise.NoiseListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.bookload.BookLoader
import com.cynonor.goodfm.databinding.ActivityWhiteNoisePlayerBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.BookDetailInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.ui.dialog.DialogWhiteNoiseSleep
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * BaseActivity gets a nullable binding type, so every view access in this class goes through
 * binding!!.
 */
class WhiteNoisePlayerActivity : BaseActivity<ActivityWhiteNoisePlayerBinding?, WhiteNoiseViewModel>() {

    /**
     * Created in initData. The ?. call in setupListeners registers the item click listener only if
     * the adapter already exists at that moment.
     */
    @JvmField
    var noiseListAdapter: NoiseListAdapter? = null

    /**
     * Assigned by casting the behavior of bottomSheetView in initBottomSheet. That cast throws
     * ClassCastException unless the layout gives that view a LockableBottomSheetBehavior.
     */
    @JvmField
    var bottomSheetBehavior: LockableBottomSheetBehavior<ConstraintLayout>? = null

    // 记录底部弹框当前状态
    @JvmField
    var sheetState: Int = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Serializes the whole bean with Gson into a map, adds action "2" and isHome false, and logs
     * it as "bzylb". A null bean logs nothing.
     */
    private fun trackNoiseClick(recordsBean: RecordsBean?) {
        if (recordsBean == null) return
        val gson = Gson()
        val json = gson.toJson(recordsBean)
        val map = JsonUtils.getMap(json)
        map["action"] = "2"
        map["isHome"] = false
        NRLog.getInstance().logEvent2("bzylb", map)
    }

    /**
     * Called at the end of a successful playNoise with the same bean. It requests the book detail
     * for its bookId with an empty tag list; a null bean sends no request.
     */
    private fun addUserViews(recordsBean: RecordsBean?) {
        if (recordsBean == null) return
        val bookTagList = ArrayList<String>()
        RequestApiLib.getInstance().getBookDetail(recordsBean.bookId, bookTagList, 1, object : BaseObserver<BookDetailInfo>() {
            override fun onNetSuccess(model: BookDetailInfo?) {
            }

            override fun onNetError(code: Int, msg: String?) {
            }
        })
    }

    /**
     * initBottomSheet runs first so that bottomSheetBehavior is already set when the arrow and
     * scroll listeners read it.
     */
    override fun setupListeners() {
        //设置底部弹框
        initBottomSheet()
        // finish is overridden below, so closing here also plays the slide-out exit animation.
        binding!!.topClose.setOnClickListener { view: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Only the two settled states toggle. While sheetState is dragging or settling, a tap
        // changes nothing but is still tracked.
        binding!!.ivArrow.setOnClickListener { view: View? ->
            if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Codes sent to trackPlayAction by these controls: 1 play, 2 pause, 3 next, 4 previous, 5
        // timer. Each reports whatever chapter is in nextChapter at the moment of the tap.
        binding!!.ivPre.setOnClickListener(View.OnClickListener { v: View? ->
            switchNoise(false)
            //播控栏位 切换上一个噪声
            trackPlayAction(playerViewModel!!.nextChapter.value, 4)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })

        binding!!.ivNext.setOnClickListener { view: View? ->
            switchNoise(true)
            //播控栏位 切换下一个噪声
            trackPlayAction(playerViewModel!!.nextChapter.value, 3)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Only the playback state changes here; the icon follows through onNoisePlayingChanged.
        binding!!.ivPlayer.setOnClickListener { view: View? ->
            if (WhiteNoisePlayerManager.getInstance().isPlaying) {
                WhiteNoisePlayerManager.getInstance().pause()
                //播控栏位 暂停
                trackPlayAction(playerViewModel!!.nextChapter.value, 2)
            } else {

                WhiteNoisePlayerManager.getInstance().startPlayback()

                //播控栏位 播放
                trackPlayAction(playerViewModel!!.nextChapter.value, 1)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding!!.tvCountDown.setOnClickListener { view: View? ->
            showCountDownDialog()
            //播控栏位 定时
            trackPlayAction(playerViewModel!!.nextChapter.value, 5)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The sheet may be dragged only while the list sits at its very top: the first visible
        // position is 0 and canScrollVertically(-1) is false. For example, if item 0 is half
        // scrolled off, the list can still scroll up and dragging is locked. The check runs only
        // when the scroll state changes.
        binding!!.rcNoise.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast works because GridLayoutManager extends LinearLayoutManager. manager!!
                // throws if no layout manager has been set.
                val manager = binding?.rcNoise?.layoutManager as LinearLayoutManager?
                // 列表滚到顶部时才允许拖动弹框
                if (manager!!.findFirstVisibleItemPosition() == 0) {
                    if (!binding!!.rcNoise.canScrollVertically(-1)) {
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior!!.setDraggable(true)
                        }
                    } else {
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior!!.setDraggable(false)
                        }
                    }
                } else {
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior!!.setDraggable(false)
                    }
                }
            }
        })

        noiseListAdapter?.setItemClickListener(object : OnItemClickListener<RecordsBean> {
            override fun onItemClick(view: View, position: Int, recordsBean: RecordsBean) {
                // Tapping the item already at whiteNoisePlayIndex neither reopens the book nor
                // logs a click. It only calls startPlayback() when nothing is playing.
                if (playerViewModel!!.whiteNoisePlayIndex.value != null && playerViewModel!!.whiteNoisePlayIndex.value == position) {
                    if (!WhiteNoisePlayerManager.getInstance().isPlaying) {
                        WhiteNoisePlayerManager.getInstance().startPlayback()
                    }
                } else {
                    // trackNoiseClick logs right after the request starts, so a click is logged
                    // even when opening the book later fails.
                    playNoise(position, recordsBean)
                    trackNoiseClick(recordsBean)
                }
            }
        })
    }

    override fun getNavigationBarColor(): Int {
        return R.color.transparent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate, so they are already in place while the base
        // class's onCreate runs.
        isTransparentPage = true
        // binds the white-noise service, not the book player's
        isWhiteNoiseMode = true
        super.onCreate(savedInstanceState)
    }

    override fun shouldUseImmersiveStatusBar(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        // The enter animation is 0 and the exit slides toward the bottom. This pairs with the
        // fade_in that launch applies when opening.
        overridePendingTransition(0, R.anim.activity_out_bottom_anim)
    }

    override fun resetSystemBarStyle() {
        // Passing false to both calls gives light status-bar text and light navigation icons.
        getImmersionBar()!!.statusBarDarkFont(false).navigationBarDarkIcon(false).init()
    }

    fun adjustViewLayout() {
        TextViewUtils.setPopMediumStyle(binding!!.tvName)
        TextViewUtils.setPopMediumStyle(binding!!.tvItemName)
        // The top margin equals the status bar height, so the close button sits just below the
        // status bar.
        val toplp = (binding!!.topClose.layoutParams) as ConstraintLayout.LayoutParams
        toplp.topMargin = ImmersionBar.getStatusBarHeight(this)
        val bottomlp = (binding!!.bottomSheetView.layoutParams) as CoordinatorLayout.LayoutParams
        // The sheet is four fifths of the screen height; on a 2400 px screen, 2400 * 4 / 5 = 1920
        // px. The integer math truncates.
        bottomlp.height = DeviceUtils.getHeightReturnInt() * 4 / 5
    }

    // 初始化底部弹框：渐变+状态记录
    fun initBottomSheet() {
        // 初始化BottomSheet（父容器）
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheetView) as LockableBottomSheetBehavior<ConstraintLayout>
        // The sheet starts draggable. The list's scroll listener later switches this on and off.
        bottomSheetBehavior?.setDraggable(true)

        // BottomSheet状态变化监听
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The bottom content fades three times faster than the sheet moves. At offset 0
                // the alpha is 1, at 0.2 it is 0.4, and from 1/3 upward it is clamped to 0.
                val alpha = 1f - slideOffset * 3
                binding!!.bottomContent.alpha = if (alpha < 0) 0f else alpha
            }

            // Every state is stored, including dragging and settling. The arrow icon, however,
            // only changes on collapsed and expanded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 记录状态到sheetState变量
                sheetState = newState
                // 状态与箭头图标联动
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding!!.ivArrow.setImageResource(R.drawable.ic_white_noise_arrow_up)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding!!.ivArrow.setImageResource(R.drawable.ic_white_noise_arrow_down)
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_white_noise_player
    }

    override fun getBindingVariableId(): Int {
        return BR.whiteNoiseViewModel
    }

    override fun createViewModel(): WhiteNoiseViewModel {
        // playerViewModel is set here before the activity view model is returned, and every
        // playerViewModel!! in this class relies on it.
        playerViewModel = getAppViewModel<AppPlayerViewModel?>(AppPlayerViewModel::class.java)
        return getActivityViewModel(WhiteNoiseViewModel::class.java)
    }

    override fun getStatusBarColor(): Int {
        return R.color.color_common_black
    }

    /**
     * The bean must be non-null. The cover becomes the background, with the full-screen drawable
     * as placeholder, and the name fills both title views.
     */
    fun showNoiseInfo(recordsBean: RecordsBean?) {
        ImageLoaderUtils.with(this)
            .displayImageWithPlaceholder(recordsBean!!.appBookLargeCover, binding!!.viewBg, R.drawable.ic_white_noise_player_bg_375_812)
        binding!!.tvName.setText(recordsBean.bookName)
        binding!!.tvItemName.setText(recordsBean.bookName)
    }

    override fun initData() {
        adjustViewLayout()

        val mColumns = 2
        // The 4 dp gap is converted to pixels and only used as the left offset of the right column
        // in CoverDecoration.
        val columnSpace = DimensionPixelUtil.dip2px(getActivityContext(), 4)

        noiseListAdapter = NoiseListAdapter(getApplicationContext(), false)

        val manager = GridLayoutManager(getApplicationContext(), mColumns)
        binding!!.rcNoise.setLayoutManager(manager)
        binding!!.rcNoise.setAdapter(noiseListAdapter)

        val decoration = CoverDecoration(columnSpace)
        binding!!.rcNoise.addItemDecoration(decoration)

        // An empty shared list triggers a load whose result arrives in observeViewModel. Otherwise
        // the list held by playerViewModel is shown at once.
        if (ListUtils.isEmpty(playerViewModel!!.whiteNoiseData.value)) {
            viewModel!!.loadNoiseList()
        } else {
            refreshNoiseList()
        }

        startBgAnimation()

        // The manager is started on whatever source it already holds. The sound chosen through the
        // position extra starts later, in refreshNoiseList's playNoise.
        if (!WhiteNoisePlayerManager.getInstance().isPlaying) {
            WhiteNoisePlayerManager.getInstance().startPlayback()
        }
    }

    fun refreshNoiseList() {
        // A missing index defaults to 0, so the first sound is shown. The get below still needs
        // the stored index to lie inside the current list.
        if (playerViewModel!!.whiteNoisePlayIndex.value == null) {
            playerViewModel!!.whiteNoisePlayIndex.value = 0
        }
        // The adapter items are replaced in place here. The list redraws through the
        // notifyDataSetChanged in playNoise.
        noiseListAdapter?.items?.clear()
        noiseListAdapter?.items?.addAll(playerViewModel!!.whiteNoiseData.value!!)

        showNoiseInfo(playerViewModel!!.whiteNoiseData.value!!.get(playerViewModel!!.whiteNoisePlayIndex.value!!))
        // the sound picked in the list page plays once the list is here
        val picked = intent.getIntExtra("position", -1)
        // With launch(ctx, 3) and 10 sounds, 3 is in indices and sound 3 is opened. The default -1
        // is never in indices, so the last played sound stays.
        if (picked in playerViewModel!!.whiteNoiseData.value!!.indices) {
            // The extra is removed so that a later refresh, such as another noiseList emission,
            // does not reopen the same sound.
            intent.removeExtra("position")
            playNoise(picked, playerViewModel!!.whiteNoiseData.value!!.get(picked))
        }
    }

    fun startBgAnimation() {
        val scaleY = 1.2f
        // The four-float pivot form of ScaleAnimation takes absolute pixels relative to the view.
        // Half the screen width and height therefore put the pivot at the centre of a full-screen
        // viewBg.
        val scaleYAn = ScaleAnimation(
            1f, scaleY, 1f, scaleY, (DeviceUtils.getWidthReturnInt() / 2).toFloat(),
            (DeviceUtils.getHeightReturnInt() / 2).toFloat()
        )
        scaleYAn.setFillAfter(true)
        // With REVERSE, each 10-second run alternates growing from 1 to 1.2 and shrinking back.
        // Int.MAX_VALUE repeats keep it going for the life of the screen, and fillAfter keeps the
        // last frame.
        scaleYAn.setRepeatCount(Int.MAX_VALUE)
        scaleYAn.setRepeatMode(Animation.REVERSE)
        scaleYAn.setInterpolator(LinearInterpolator())
        scaleYAn.setDuration(10 * 1000L)
        binding!!.viewBg.startAnimation(scaleYAn)
    }

    public override fun observeViewModel() {
        viewModel!!.noiseList.observe(this) { recordsBeans: List<RecordsBean>? ->
            // 解析成功  回调展示视图
            if (!ListUtils.isEmpty(recordsBeans)) {
                playerViewModel!!.whiteNoiseData.value = recordsBeans
                refreshNoiseList()
            }
        }
    }

    /**
     * Wraps around at both ends. With 5 sounds, next from index 4 gives 5, which is past the end,
     * so it plays 0. Previous from 0 gives -1, so it plays 4. A null index plays 0; an empty list
     * does nothing.
     */
    fun switchNoise(isNext: Boolean) {
        if (ListUtils.isEmpty(playerViewModel!!.whiteNoiseData.value)) {
            return
        }
        var finalPosition = 0
        if (playerViewModel!!.whiteNoisePlayIndex.value != null) {
            val position: Int = if (isNext) {
                playerViewModel!!.whiteNoisePlayIndex.value!! + 1
            } else {
                playerViewModel!!.whiteNoisePlayIndex.value!! - 1
            }
            if (position < 0) {
                finalPosition = playerViewModel!!.whiteNoiseData.value!!.size - 1
            } else if (position > playerViewModel!!.whiteNoiseData.value!!.size - 1) {
                finalPosition = 0
            } else {
                finalPosition = position
            }
        }
        val recordsBean = playerViewModel!!.whiteNoiseData.value!!.get(finalPosition)
        playNoise(finalPosition, recordsBean)
    }

    /**
     * Right-column items (odd positions) get a left gap of columnSpace, and items in row itemCount
     * / 2 get an 8 px bottom gap. For example, with 7 items, 7 / 2 = 3, so position 6 in row 3
     * gets it. A single-item list gets no offsets.
     */
    internal class CoverDecoration(private val columnSpace: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildLayoutPosition(view)
            val top = 0
            val bottom = 8
            // The top value is 0, which an untouched Rect already holds, so only the left and
            // bottom offsets change anything.
            if (parent.adapter!!.itemCount > 1) {
                if (position % 2 == 1) {
                    outRect.left = columnSpace
                }
                if (position / 2 == 0) {
                    outRect.top = top
                }
                if (position / 2 == parent.adapter!!.itemCount / 2) {
                    outRect.bottom = bottom
                }
            }
        }
    }

    override fun onBusEvent(busEvent: BusEvent?) {

    }

    /**
     * The remaining sleep time in milliseconds is passed straight to the countdown label.
     */
    override fun onNoiseSleepTimerChanged(millSec: Long) {
        updateCountDown(millSec)
    }

    fun updateCountDown(millSec: Long) {
        // Zero or negative means no timer, so the label shows the set-time prompt. Otherwise it
        // shows the formatted remaining time.
        if (millSec <= 0) {
            binding!!.tvCountDown.setText(StringUtil.getStrWithResId(R.string.str_white_noise_set_time))
        } else {
            binding!!.tvCountDown.setText(TimeUtils.getFormatTimeStr(millSec))
        }
    }

    /**
     * The icon is chosen by the isPlaying flag alone. It is called from the player state callback
     * and again from onResume.
     */
    override fun onNoisePlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            binding!!.ivPlayer.setImageResource(R.drawable.ic_white_noise_play)
        } else {
            binding!!.ivPlayer.setImageResource(R.drawable.ic_white_noise_pause)
        }
    }

    fun showCountDownDialog() {
        val dialogWhiteNoiseSleep = DialogWhiteNoiseSleep(this, "")
        // If the player is paused, playback starts before setSleepTimer, so choosing a time always
        // leaves the sound playing.
        dialogWhiteNoiseSleep.setTimeSelectListener { minutes ->
            if (!WhiteNoisePlayerManager.getInstance().isPlaying) {
                WhiteNoisePlayerManager.getInstance().startPlayback()
            }
            WhiteNoisePlayerManager.getInstance().setSleepTimer(minutes)
        }
        dialogWhiteNoiseSleep.show()
    }

    /**
     * recordsBean!! throws before any request if the bean is null. A loading dialog shows while
     * BookLoader opens the book, and every result waits for the success callback.
     */
    fun playNoise(position: Int, recordsBean: RecordsBean?) {
        BookLoader.getInstance().quickOpenBook(recordsBean!!.bookId, false, false, SpData.getUserFrom(),
            object : BookLoader.QuickOpenBookListener {
                override fun onStart() {
                    showLoadingDialog()
                }

                // On success, the selected flag moves from the sound at the old index to this
                // bean. The shown info, the index, and the bus event 10091 then follow.
                override fun onSuccess(bookId: String, chapter: Chapter) {
                    hideDialogSafely()
                    AppConst.isWhiteNoisePlayed = true
                    // The old index is read before whiteNoisePlayIndex is overwritten below;
                    // swapping these steps would unselect the new sound.
                    if (playerViewModel!!.whiteNoiseData.value != null && playerViewModel!!.whiteNoisePlayIndex.value != null) {
                        playerViewModel!!.whiteNoiseData.value!!.get(playerViewModel!!.whiteNoisePlayIndex.value!!).isSelected = false
                    }
                    recordsBean.isSelected = true
                    showNoiseInfo(recordsBean)
                    playerViewModel!!.whiteNoisePlayIndex.value = position
                    RxBus.getDefault().post(BusEvent(10091))

                    // The stream URL is the chapter cdn with ".mpd" appended and every "voice"
                    // replaced by "sound", case-sensitive. So ".../voice/a" becomes
                    // ".../sound/a.mpd".
                    var cdn: String? = chapter.cdn + ".mpd"
                    cdn = cdn!!.replace("voice", "sound", false)
                    LogUtils.i("==== whiteNoise cdn: " + cdn)
                    WhiteNoisePlayerManager.getInstance().setSource(cdn)
                    WhiteNoisePlayerManager.getInstance().startPlayback()
                    chapter.bookName = recordsBean.bookName
                    // The chapter gets the sound's name and is stored as nextChapter, which
                    // trackPlayAction later reports for the player controls.
                    playerViewModel!!.nextChapter.value = chapter
                    getNoiseListAdapter()?.notifyDataSetChanged()

                    addUserViews(recordsBean)
                }

                // On failure the index, the selection and the source all stay as they were; only a
                // toast is shown.
                override fun onError(message: String) {
                    hideDialogSafely()
                    ToastAlone.showShort(R.string.str_fail)
                }
            })
    }

    override fun onBackPressed() {
        // 根据sheetState判断弹框状态
        if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            // 若弹框展开，先折叠弹框
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // 否则执行Activity返回
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // This resyncs the play button with the player, which may have changed state while the
        // screen was in the background.
        onNoisePlayingChanged(WhiteNoisePlayerManager.getInstance().isPlaying)
    }

    override fun isNotAndroidO(): Boolean {
        // API level 26 is Android 8.0. On it this returns false; other versions defer to the base
        // class.
        if (Build.VERSION.SDK_INT == 26) {
            return false
        }
        return super.isNotAndroidO()
    }

    override fun shouldBindPlayerService(): Boolean {
        return true
    }

    // 对外暴露列表适配器
    fun getNoiseListAdapter(): NoiseListAdapter? {
        return noiseListAdapter
    }

    // 播控栏位上报事件
    fun trackPlayAction(nextChapter: Chapter?, position: Int) {
        // Nothing is logged until a sound has been opened, because nextChapter stays null until
        // then. Otherwise the chapter is serialized into a map, the position code is added, and it
        // is logged as "bzyancz".
        if (nextChapter == null) return
        val gson = Gson()
        val json = gson.toJson(nextChapter)
        val map = JsonUtils.getMap(json)
        map["position"] = position
        NRLog.getInstance().logEvent2("bzyancz", map)
    }

    companion object {
        /** position: the sound of the list to play on opening; -1 opens on the last one played. */
        @JvmOverloads
        fun launch(context: Context, position: Int = -1) {
            // The position always travels as the "position" extra and is read in refreshNoiseList
            // once the list is available.
            context.startActivity(Intent(context, WhiteNoisePlayerActivity::class.java).putExtra("position", position))
            (context as Activity).overridePendingTransition(android.R.anim.fade_in, 0)
        }
    }
}
