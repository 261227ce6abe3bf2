/*
 * A tablet floating player bar that shows the current chapter's cover, book name, chapter name and
 * progress. It has play, fast-forward and fast-back buttons, plus a reader button that replaces
 * them. Every constructor inflates the layout, stores its child views in fields, sends their
 * clicks to a FloatPlayerListener and sizes the controls from the screen width. setPlayModel
 * accepts a Chapter only if it matches the stored play book id, then refreshes the views and
 * progress through updateChapterInfo. The playing and darkMode flags are shared by setPlayStatus
 * and setForceDark, and each method picks the play icon from both flags, so the icon stays correct
 * whichever is called last.
 */
package com.cynonor.goodfm.view.player

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynonor.goodfm.R
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import skin.support.widget.SkinCompatSupportable

/**
 * 平板悬浮播放窗
 */
class FloatPlayLayoutPad : LinearLayout, SkinCompatSupportable {
    /**
     * Null until setFloatPlayerListener is called. Clicks before that are still tracked but reach
     * no handler.
     */
    private var listener: FloatPlayerListener? = null
    private var playerLayout: ConstraintLayout? = null
    private var progressBar: ProgressBar? = null
    private var coverView: ImageView? = null
    private var bookNameView: TextView? = null
    private var episodesView: TextView? = null
    private var playView: ImageView? = null
    private var fastForwardView: ImageView? = null
    private var fastForwardText: TextView? = null
    private var fastBackView: ImageView? = null
    private var fastBackText: TextView? = null
    /**
     * Shown only by showReader, and only while the play and fast controls are hidden.
     */
    private var readerView: TextView? = null

    /**
     * Set only by setPlayModel. Read back by getCurrentChapter and updateChapterInfo.
     */
    private var chapter: Chapter? = null

    private var fastTime: String = ""

    /**
     * 设置快进时间
     */
    fun setFastTime(fastTime: String) {
        // The same label is shown on both the forward and back buttons.
        this.fastTime = fastTime
        fastForwardText?.let {
            it.text = fastTime
        }
        fastBackText?.let {
            it.text = fastTime
        }
    }

    private var playing = false

    /**
     * While playing, the drawable named play is shown with the pause content description. While
     * paused, the pause drawable is shown with the play description. The light branch sets the
     * resource directly, not through SkinUtils.
     */
    fun setPlayStatus(playing: Boolean) {
        this.playing = playing
        if (playing) {
            if (darkMode) {
                playView?.let {
                    it.setImageResource(R.drawable.ic_player_play_black)
                }
            } else {
                playView?.let {
                    it.setImageResource(R.drawable.ic_player_play)
                }
            }
            playView?.let {
                it.contentDescription = StringUtil.getStrWithResId(R.string.str_help_pause)
            }
        } else {
            if (darkMode) {
                playView?.let {
                    it.setImageResource(R.drawable.ic_player_pause_black)
                }
            } else {
                playView?.let {
                    it.setImageResource(R.drawable.ic_player_pause)
                }
            }

            playView?.let {
                it.contentDescription = StringUtil.getStrWithResId(R.string.str_help_play)
            }

        }
    }

    /**
     * Defaults to false, so setPlayStatus called before setForceDark picks the light icons.
     */
    private var darkMode = false

    /**
     * 设置深色模式
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setForceDark(darkMode: Boolean) {
        // The dark branch uses fixed colors and drawables. The light branch resolves each resource
        // through SkinUtils, so the active skin chooses them.
        this.darkMode = darkMode
        if (darkMode) {
            bookNameView?.let {
                it.setTextColor(context.getColor(R.color.color_100_E2E2E3))
            }
            episodesView?.let {
                it.setTextColor(context.getColor(R.color.color_100_A1A1A3))
            }
            progressBar?.let {
                it.progressDrawable =
                    context.getDrawable(R.drawable.player_dra4)
            }
            fastBackView?.let {
                it.setBackgroundResource(R.drawable.selector_cirlce_bg)
                it.setImageResource(R.drawable.ic_player_back_black)
            }
            fastBackText?.let {
                it.setTextColor(context.getColor(R.color.color_100_F1F1F1))
            }

            fastForwardView?.let {
                it.setBackgroundResource(R.drawable.selector_cirlce_bg)
                it.setImageResource(R.drawable.ic_player_fast_black)
            }
            fastForwardText?.let {
                it.setTextColor(context.getColor(R.color.color_100_F1F1F1))
            }
            // The play icon is picked again from the saved playing flag, so switching mode keeps
            // the play or pause state. The content description is left unchanged.
            if (playing) {
                playView?.let {
                    it.setImageResource(R.drawable.ic_player_play_black)
                }
            } else {
                playView?.let {
                    it.setImageResource(R.drawable.ic_player_pause_black)
                }
            }
        } else {
            bookNameView?.let {
                it.setTextColor(SkinUtils.getTargetColor2(R.color.color_text_level1))
            }
            episodesView?.let {
                it.setTextColor(SkinUtils.getTargetColor2(R.color.color_text_level2))
            }
            progressBar?.let {
                it.progressDrawable =
                    context.getDrawable(SkinUtils.getTargetRes2(R.drawable.player_dra4))


            }
            fastBackView?.let {
                SkinUtils.setBackgroundResource2(it, R.drawable.selector_cirlce_bg)
                SkinUtils.setImageResource2(it, R.drawable.ic_player_back)
            }
            fastForwardView?.let {
                SkinUtils.setBackgroundResource2(it, R.drawable.selector_cirlce_bg)
                SkinUtils.setImageResource2(it, R.drawable.ic_player_fast)
            }
            fastBackText?.let {
                it.setTextColor(SkinUtils.getTargetColor2(R.color.color_text_title))
            }
            fastForwardText?.let {
                it.setTextColor(SkinUtils.getTargetColor2(R.color.color_text_title))
            }
            if (playing) {
                playView?.let {
                    SkinUtils.setImageResource2(it, R.drawable.ic_player_play)
                }
            } else {
                playView?.let {
                    SkinUtils.setImageResource2(it, R.drawable.ic_player_pause)
                }
            }
        }
    }

    /**
     * All three constructors end in initView, so the child view fields are filled before any
     * public method can run.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defaultStyle: Int
    ) : super(
        context,
        attrs,
        defaultStyle
    ) {
        initView(context)
    }

    /**
     * 隐藏阅读按钮
     */
    fun hideReader() {
        // Undoes showReader: it hides the reader button and shows the play, forward and back
        // controls again.
        LogUtils.d("hideReader")
        readerView?.let {
            it.visibility = View.GONE
        }
        fastForwardView?.let {
            it.visibility = View.VISIBLE
        }
        fastForwardText?.let {
            it.visibility = View.VISIBLE
        }
        fastBackView?.let {
            it.visibility = View.VISIBLE
        }
        fastBackText?.let {
            it.visibility = View.VISIBLE
        }
        playView?.let {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * 更新章节信息
     */
    fun updateChapterInfo() {
        LogUtils.d("cover : ${chapter?.cover}")
        LogUtils.d("bookName : ${chapter?.bookName}")
        LogUtils.d("chapterName : ${chapter?.chapterName}")
        // Height copies the width that adjustLayout set to playWidth, so the cover becomes square.
        coverView?.layoutParams?.let {
            it.height = it.width
        }

        // Runs even when no chapter is set yet, so the loader then gets a null cover.
        ImageLoaderUtils.with(context)
            .loadCover(chapter?.cover, coverView)
        bookNameView?.let {
            it.text = chapter?.bookName
            it.isSelected = true
        }
        episodesView?.let {
            it.text = chapter?.chapterName
        }

        // Progress is updated only when a chapter is present. Otherwise the bar keeps its previous
        // values.
        chapter?.let {
            updateProgress(it)
        }
    }

    /**
     * 初始化View
     */
    fun initView(context: Context) {
        // Inflating with this as the root attaches the layout, so the findViewById calls below can
        // find its children.
        View.inflate(context, R.layout.play_float_layout_pad, this)
        playerLayout = findViewById(R.id.cl_player)
        progressBar = findViewById(R.id.player_progress)
        coverView = findViewById(R.id.iv_book_cover)
        bookNameView = findViewById(R.id.tv_book_name)
        episodesView = findViewById(R.id.tv_book_episodes)
        playView = findViewById(R.id.view_play)
        fastForwardView = findViewById(R.id.iv_player_fast_forward)
        fastForwardText = findViewById(R.id.tv_player_fast_forward)
        fastBackView = findViewById(R.id.iv_player_fast_back)
        fastBackText = findViewById(R.id.tv_player_fast_back)
        readerView = findViewById(R.id.tvReader)
        TextViewUtils.setPopSemiBoldStyle(readerView)

        TextViewUtils.setViewLeftDrawable(
            context, readerView,
            SkinUtils.getTargetRes2(R.drawable.ic_float_reader)
        )
        gravity = Gravity.CENTER

        TextViewUtils.setPopSemiBoldStyle(bookNameView)
        TextViewUtils.setPopMediumStyle(fastForwardText)
        TextViewUtils.setPopMediumStyle(fastBackText)

        // Must run after the lookups above, because both calls use the stored view fields.
        bindClickListeners()
        adjustLayout()
    }

    fun bindClickListeners() {
        // Each handler sends the click to the listener, if there is one, and then reports it to
        // SensorsData click tracking.
        readerView?.setOnClickListener { view: View? ->
            listener?.read()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        playView?.setOnClickListener { view: View? ->
            listener?.play()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        playerLayout?.setOnClickListener { view: View? ->
            listener?.onContainerClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        fastForwardView?.setOnClickListener { view: View? ->
            listener?.fastForward()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        fastBackView?.setOnClickListener { view: View? ->
            listener?.fastBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Changes only views whose params are ConstraintLayout.LayoutParams and ignores any other
     * type. start picks marginStart, otherwise marginEnd.
     */
    fun setViewMargin(margin: Int, view: View?, start: Boolean) {
        view?.let {
            val layoutParams = it.layoutParams
            layoutParams?.let {
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    if (start) {
                        layoutParams.marginStart = margin
                    } else {
                        layoutParams.marginEnd = margin
                    }
                }
            }
        }
    }

    /**
     * 适配布局
     */
    fun adjustLayout() {
        // Example at a density of 2: commonMargin is 8px. A width of 1600 gives perWidth 400 and
        // playWidth 200. totalMargin is 240, and since 400 > 240, the margin is (400 - 240) / 6 =
        // 26 after integer division. That goes to the start of the back controls and the end of
        // the forward controls.
        val commonMargin = DimensionPixelUtil.dip2px(context, 4)

        val width = DeviceUtils.getWidthReturnInt()

        val perWidth = width / 4

        val playWidth = perWidth / 2

        coverView?.layoutParams?.width = playWidth

        val totalMargin = commonMargin * 30
        if (perWidth > totalMargin) {
            val margin = (perWidth - totalMargin) / 6
            setViewMargin(margin, fastBackView, true)
            setViewMargin(margin, fastBackText, true)
            setViewMargin(margin, fastForwardView, false)
            setViewMargin(margin, fastForwardText, false)
        }

        // When the reported height is below 600, the play button gets a top margin of six common
        // margins.
        if (DeviceUtils.getHeightReturnInt() < 600) {
            playView?.layoutParams?.let {
                if (it is ConstraintLayout.LayoutParams) {
                    it.topMargin = commonMargin * 6
                }
            }
        }
    }

    fun getCurrentChapter(): Chapter? {
        return this.chapter
    }

    /**
     * 展示阅读按钮
     */
    fun showReader() {
        LogUtils.d("showReader")
        readerView?.let {
            it.visibility = View.VISIBLE
        }
        fastForwardView?.let {
            it.visibility = View.GONE
        }
        fastForwardText?.let {
            it.visibility = View.GONE
        }
        fastBackView?.let {
            it.visibility = View.GONE
        }
        fastBackText?.let {
            it.visibility = View.GONE
        }
        playView?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * 更新进度
     */
    fun updateProgress(chapter: Chapter) {
        // playTime is compared with playDuration / 1000, and the max is set to playTime * 1000, so
        // both end up in the same units. Example: playTime 300 and playDuration 120000 give 300 -
        // 120 = 180 > 5, so the max becomes 300000 and progress 120000. With playDuration 297000
        // the gap is 3, so progress is reset to 0 and the max is left unchanged.
        if (chapter.playTime > 0 && chapter.playDuration > 0) {
            if (chapter.playTime - (chapter.playDuration / 1000) > 5) {
                setMaxProgress((chapter.playTime * 1000).toFloat().toLong())
                setProgress(chapter.playDuration)
            } else {
                setProgress(0)
            }
        } else {
            setProgress(0)
        }
    }

    /**
     * 设置快进快退按钮显示
     */
    fun setFastButtonVisible(showState: Int) {
        // showState is applied as a View visibility value to the four fast controls only. The play
        // and reader views are left alone.
        fastForwardView?.let {
            it.visibility = showState
        }
        fastForwardText?.let {
            it.visibility = showState
        }
        fastBackView?.let {
            it.visibility = showState
        }
        fastBackText?.let {
            it.visibility = showState
        }
    }

    fun setFloatPlayerListener(listener: FloatPlayerListener) {
        this.listener = listener
    }

    /**
     * 设置播放项
     */
    fun setPlayModel(model: Chapter) {
        // If a stored play book id exists and differs from the model's bookId, the chapter is
        // ignored and the views stay the same. An empty stored id accepts any chapter.
        val playBookId = SpData.getPlayBookIdByType(5)
        if (!TextUtils.isEmpty(playBookId) && model.bookId != playBookId) {
            return
        }
        LogUtils.d("setPlayModel")
        chapter = model
        updateChapterInfo()
    }

    /**
     * 设置进度条进度
     */
    fun setProgress(progress: Long) {
        progressBar?.let {
            // The Long is converted to Float and then to Int. Float.toInt clamps out-of-range
            // values to the Int bounds.
            it.progress = progress.toFloat().toInt()
        }
    }

    /**
     * 设置进度条最大值
     */
    fun setMaxProgress(maxProgress: Long) {
        progressBar?.let {
            it.max = maxProgress.toFloat().toInt()
        }
    }

    /**
     * Each method matches one click: read is the reader button, play is the play view,
     * onContainerClick is the cl_player container, and fastForward and fastBack are the two skip
     * buttons.
     */
    interface FloatPlayerListener {
        fun read()
        fun play()
        fun onContainerClick()
        fun fastForward()
        fun fastBack()
    }
}
