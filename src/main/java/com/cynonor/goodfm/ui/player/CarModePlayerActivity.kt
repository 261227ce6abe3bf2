/*
 * Car-mode player screen for the chapter named by the "bookId" and "chapterId" extras. It shows
 * the cover, a promotion tag, the progress and a play control, all sized for large touch targets.
 * Player callbacks redraw progress and the button, and they set the paused and codeJumpPending
 * flags. handlePlayKey reads those flags to choose between reopening the player, pausing,
 * resuming, or restarting the chapter with the saved speed. Both the play control and the space
 * key lead to handlePlayKey. onResume and onPause post bus event 10088 with values 1 and 3.
 */
package com.cynonor.goodfm.ui.player

import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.immersionbar.ImmersionBar
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.bookload.PlayerLoad
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.ChapterManager
import com.cynonor.goodfm.manager.MemberManager
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.PlayerViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.mmkv.MMKV

class CarModePlayerActivity : BaseActivity<ActivityPlayerCarModeBinding, PlayerViewModel>() {

    var bookId: String = ""
    /**
     * Stays -1 when the intent carries no "chapterId".
     */
    var chapterId = -1L
    /**
     * True only after code 3 in onPlayStatusChanged. Codes 1, 2 and 4 clear it.
     */
    var paused: Boolean = false

    /**
     * Loaded in initData, then replaced by each non-null chapter from the app-wide player view
     * model. handlePlayKey and updateProgress read it.
     */
    var mCurrentChapter: Chapter? = null


    /**
     * Set on every player error and cleared by codes 2 and 4. While it is set, the play key
     * reopens the player for the current chapter instead of toggling playback.
     */
    var codeJumpPending: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_player_car_mode
    }

    override fun shouldUseImmersiveStatusBar(): Boolean {
        return false
    }

    override fun getNavigationBarColor(): Int {
        return R.color.transparent
    }

    override fun getBindingVariableId(): Int {
        return BR.playerViewModel
    }

    override fun createViewModel(): PlayerViewModel {
        // Besides returning the activity-scoped model, this assigns the app-scoped playerViewModel
        // that observeViewModel subscribes to.
        playerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getActivityViewModel(PlayerViewModel::class.java)
    }

    override fun onBusEvent(busEvent: BusEvent?) {

    }

    override fun shouldBindPlayerService(): Boolean {
        return true
    }

    override fun onPlayerErrorDetails(
        causeName: String?,
        cause: String?,
        errorCodeName: String?,
        message: String?
    ) {
        // Every error sets the flag whatever its details; the arguments are not read.
        codeJumpPending = true
    }

    override fun initView() {
        super.initView()

        // The button starts from the player's current state, because the screen may open while
        // audio is already playing.
        updatePlayButton(playerManager.isPlaying)

        // isPhone picks percentage sizing from screen width; other devices get the landscape
        // sizing based on height.
        if (isPhone) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
        // Top padding equal to the status bar height keeps the content below the bar.
        binding.rootLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
    }


    override fun setupListeners() {
        binding.ivClose.setOnClickListener { v ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    override fun observeViewModel() {
        // Null values are skipped, so the last known chapter stays current.
        playerViewModel.currentChapter.observe(this) { it ->
            it?.let {
                setCurrentChapter(it)
            }
        }
    }

    override fun initData() {

        // fastTime holds the seek step in seconds. speedText holds the speed with an "X"
        // suffix, which handlePlayKey strips off before parsing.
        viewModel.fastTime.setValue(SpData.getFastTime().toString())
        // The speed comes from MMKV key "sp.player.speed" with default 1.0f. For example, a stored
        // 1.5f becomes "1.5X".
        viewModel.speedText.setValue(
            MMKV.defaultMMKV().decodeFloat(
                "sp.player.speed",
                1.0f
            ).toString() + "X"
        )

        // A missing extra turns into the text "null", because toString on a null String? returns
        // that.
        bookId = intent.getStringExtra("bookId").toString()
        chapterId = intent.getLongExtra("chapterId", -1)


        // If the chapter is unknown, a toast is shown and the screen closes; the return skips the
        // progress, cover and tag setup.
        mCurrentChapter = ChapterManager.getInstance().findChapterInfo(bookId, chapterId)
        if (null == mCurrentChapter) {
            ToastAlone.showShort(R.string.str_book_find_null)
            finish()
            return
        }

        updateProgress()
        ImageLoaderUtils.with(this)
            .loadCover(mCurrentChapter?.cover, binding.bookCover)

        // 刚进入时显示促销标签
        if (AppConst.getCurrentBookPromotionType() == 2) {
            // 显示免费标签
            binding.bookCover.setPromotionTag(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free))
        } else if (AppConst.getCurrentBookPromotionType() == 1 && AppConst.getCurrentBookReductionRatio() > 0) {
            // 显示会员折扣标签
            val strDis = String.format(
                StringUtil.getStrWithResId(R.string.str_premium_off_short2),
                AppConst.getCurrentBookReductionRatio().toString() + "%"
            )
            // With a reduction ratio of 30, the resource string is formatted with "30%".
            binding.bookCover.setPromotionTag(true, 1, strDis)
        } else if (MemberManager.getInstance().isPromptAllowed(PlayerManager.getInstance().member)) {
            binding.bookCover.setMemberMark(true, true)
        }
    }


    /**
     * Both position callbacks ignore their arguments and redraw from the chapter and the player's
     * current position.
     */
    override fun onPlaybackPositionChanged(position: Long) {
        updateProgress()
    }


    override fun onProgressUpdated(
        duration: Long,
        currentPosition: Long,
        bufferedPosition: Long,
        bufferedPercentage: Int
    ) {
        updateProgress()
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        updatePlayButton(isPlaying)
    }


    /**
     * Click entry; the view is ignored and the action is the same as the space key.
     */
    fun playAudio(view: View?) {
        handlePlayKey()
    }


    /**
     * Order of checks: a pending error reopens the player through PlayerLoad with source
     * "codeJump" after setting the current id to 0. Otherwise, playing audio is paused, and a
     * prepared player that was not paused by code 3 is resumed. Every other case restarts the
     * chapter through playChapter and reapplies the saved speed.
     */
    fun handlePlayKey() {
        if (codeJumpPending) {
            PlayerManager.getInstance().setCurrentId(0)
            mCurrentChapter?.apply {
                AppConst.playerSource = "codeJump"
                PlayerLoad.openPlayer(this@CarModePlayerActivity, bookId, id.toLong(), false)
            }
        } else {
            if (playerManager.isPlaying) {
                playerManager.pause()
            } else {
                // Once code 3 has set paused, this branch is skipped even when the player is
                // prepared, so the chapter is started again through playChapter.
                if (playerManager.isPrepared && !paused) {
                    playerManager.resume()
                } else {
                    playChapter(mCurrentChapter, true)
                    viewModel.speedText.getValue()?.let {
                        // speedText must be a number followed by "X". For example, "1.25X"
                        // becomes 1.25f; any other text makes toFloat throw.
                        it.replace("X", "").toFloat()?.let { it1 ->
                            setPlaybackSpeed(
                                it1
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Applies only when height divided by width is at most 1.8888888. On 1080x1920 the ratio is
     * about 1.78, giving a 648 px cover, 237 px close and bookmark icons, a 270 px play button and
     * 172 px seek controls (integer division drops fractions). A taller screen such as 1080x2400,
     * with a ratio of about 2.22, keeps the XML sizes.
     */
    fun applyPortraitLayout() {
        val height = DeviceUtils.getHeightReturnInt()
        val width = DeviceUtils.getWidthReturnInt()
        val rate = height.toFloat() / width;
        if (1.8888888f >= rate) {
            val params = binding.bookCover.layoutParams as ConstraintLayout.LayoutParams
            params.width = 60 * width / 100
            params.height = 60 * width / 100
            params.topMargin = DimensionPixelUtil.dip2px(application, 16)
            binding.bookCover.layoutParams = params


            val paramsCancel = binding.ivClose.layoutParams as ConstraintLayout.LayoutParams
            val paramsMark = binding.ivBookMark.layoutParams as ConstraintLayout.LayoutParams
            paramsCancel.width = 22 * width / 100
            paramsCancel.height = 22 * width / 100

            paramsMark.width = 22 * width / 100
            paramsMark.height = 22 * width / 100

            binding.ivClose.layoutParams = paramsCancel
            binding.ivBookMark.layoutParams = paramsMark


            // play
            val playParams = binding.ivPlayerPlay.layoutParams as ConstraintLayout.LayoutParams
            playParams.width = 25 * width / 100
            playParams.height = 25 * width / 100
            playParams.topMargin = DimensionPixelUtil.dip2px(application, 40)
            binding.ivPlayerPlay.layoutParams = playParams

            // tv_- tv_+
            val paramsLeft =
                binding.tvPlayerFastBack.layoutParams as ConstraintLayout.LayoutParams
            val paramsRight =
                binding.tvPlayerFastForward.layoutParams as ConstraintLayout.LayoutParams
            paramsLeft.width = 16 * width / 100
            paramsLeft.height = 16 * width / 100
            paramsLeft.topMargin = DimensionPixelUtil.dip2px(application, 32)


            paramsRight.width = 16 * width / 100
            paramsRight.height = 16 * width / 100
            paramsRight.topMargin = DimensionPixelUtil.dip2px(application, 32)


            // fast
            binding.tvPlayerFastBack.layoutParams = paramsLeft
            // Each seek icon copies the width and height of its text view, so icon and label stay
            // the same square.
            binding.ivPlayerFastBack.layoutParams = (binding.ivPlayerFastBack.layoutParams as ConstraintLayout.LayoutParams).apply { this.width = paramsLeft.width; this.height = paramsLeft.height }
            binding.tvPlayerFastForward.layoutParams = paramsRight
            binding.ivPlayerFastForward.layoutParams = (binding.ivPlayerFastForward.layoutParams as ConstraintLayout.LayoutParams).apply { this.width = paramsRight.width; this.height = paramsRight.height }

            binding.tvPlayerFastBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvPlayerFastForward.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)


            binding.currentMs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            binding.countMs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        }

    }

    /**
     * Applies only when width is greater than height. The cover is sized from height; on 1920x1080
     * it is 378 px square. The play button gets 8 times the 4 dp base margin and the time labels 4
     * times. These params are changed in place and not set back on the views.
     */
    fun applyLandscapeLayout() {
        val height = DeviceUtils.getHeightReturnInt()
        val width = DeviceUtils.getWidthReturnInt()

        if (width > height) {
            val topMargin = DimensionPixelUtil.dip2px(application, 4) // 边距

            // 设置封面尺寸
            val coverParams = binding.bookCover.layoutParams as ConstraintLayout.LayoutParams
            coverParams.width = height * 35 / 100
            coverParams.height = height * 35 / 100
            coverParams.topMargin = 0

            // 设置播放按钮的边距
            val playParams = binding.ivPlayerPlay.layoutParams as ConstraintLayout.LayoutParams
            playParams.topMargin = topMargin * 8

            // 调整当前时间和总时间的边距
            val currentMsParams = binding.currentMs.layoutParams as ConstraintLayout.LayoutParams
            currentMsParams.topMargin = topMargin * 4

            val countMsParams = binding.countMs.layoutParams as ConstraintLayout.LayoutParams
            countMsParams.topMargin = currentMsParams.topMargin
        }
    }


    /**
     * fastTime seconds are converted to milliseconds, for example "15" to 15000, and passed with
     * direction code 1; setForwardAudio passes 0. Text that is not a whole number makes toLong
     * throw, and a null value returns without seeking.
     */
    fun setFastAudio(view: View?) {
        if (viewModel.fastTime.getValue()?.let {
                playerManager.seekRelative(1, it.toLong() * 1000)
            } == null) {
            return
        }
    }

    fun setForwardAudio(view: View?) {
        if (viewModel.fastTime.getValue()?.let {
                playerManager.seekRelative(0, it.toLong() * 1000)
            } == null) {
            return
        }
    }

    /**
     * A null chapter is ignored, so the previous chapter stays.
     */
    fun setCurrentChapter(chapter: Chapter?) {
        if (null != chapter) {
            this.mCurrentChapter = chapter
        }
    }


    private fun setPlaybackSpeed(speed: Float) {
        playerManager.setSpeed(speed)
    }

    /**
     * playTime is multiplied by 1000 to get milliseconds, and nothing changes when that product is
     * 0 or less. For playTime 125, the play control's max becomes 125000 and the total label shows
     * 125000 ms formatted. The current label ends in "/" so the two labels read as current/total.
     */
    private fun updateProgress() {
        mCurrentChapter?.let {
            if (it.playTime * 1000 > 0) {
                binding.ivPlayerPlay.max = (it.playTime * 1000).toFloat()
                binding.ivPlayerPlay.progress = playerManager.currentPosition.toFloat()
                binding.countMs.setText(TimeUtils.getFormatTimeStr(it.playTime * 1000));
                binding.currentMs.setText(TimeUtils.getFormatTimeStr(playerManager.currentPosition) + "/");
            }
        }
    }

    private fun updatePlayButton(play: Boolean) {
        binding.ivPlayerPlay.setPlayStatus(play)
    }

    /**
     * Only the space key is consumed; other keys go to super, and a null event returns false
     * without calling super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.med("[KEY] keyCode = $keyCode")
        event?.apply {
            if (keyCode == KeyEvent.KEYCODE_SPACE) { // 62
                handlePlayKey()
                return true
            }
            return super.onKeyUp(keyCode, event)
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Subscribers to event 10088 receive 3 here and 1 from onResume.
        RxBus.getDefault().post(BusEvent(10088, 3))
    }

    override fun onResume() {
        super.onResume()
        RxBus.getDefault().post(BusEvent(10088, 1))
    }

    override fun onPlayStatusChanged(code: Int, errorMsg: String?) {
        // Codes other than 1 to 4 change nothing.
        when (code) {
            1 -> {
                paused = false
                // 开始播放
                updateProgress()
            }

            3 -> { // 暂停
                paused = true
                // The button switches to its not-playing look as soon as code 3 arrives.
                updatePlayButton(false)
            }

            2 -> {
                paused = false
                codeJumpPending = false
            }

            4 -> {
                paused = false
                codeJumpPending = false
            }
        }
    }
}
