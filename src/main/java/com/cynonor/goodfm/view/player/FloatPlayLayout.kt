/*
 * Shows a compact floating player bar for a Chapter: cover, book and chapter names, a progress
 * bar, a play button, a loading spinner, fast-forward controls and a reader entry. Each
 * constructor inflates play_float_layout into this LinearLayout and caches the child views, and
 * every later update reaches them through null-safe calls. Callers push state in through the
 * setters, and taps go out to the single FloatPlayerListener registered with
 * setFloatPlayerListener. showReader and hideReader switch between a reading mode and a playback
 * mode by changing which controls are visible.
 */
package com.cynonor.goodfm.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cynonor.goodfm.R
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils

import skin.support.widget.SkinCompatSupportable

class FloatPlayLayout : LinearLayout, SkinCompatSupportable {
    private var clPlayer: ConstraintLayout? = null
    private var playerProgress: ProgressBar? = null
    private var ivBookCover: ImageView? = null
    private var tvBookName: TextView? = null
    private var tvBookEpisodes: TextView? = null
    private var ivPlayerProgress: ProgressBar? = null
    private var viewPlayStatus: ImageView? = null
    private var tvReader: TextView? = null
    private var ivPlayerFastForward: ImageView? = null
    private var tvPlayerFastForward: TextView? = null

    private var mModel: Chapter? = null
    private var mListener: FloatPlayerListener? = null
    private var fastTime = ""

    /**
     * Every constructor runs initView, so the child views are cached whether the view is built
     * from code or from XML.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.play_float_layout, this)
        clPlayer = findViewById(R.id.cl_player)
        playerProgress = findViewById(R.id.player_progress)
        ivBookCover = findViewById(R.id.iv_book_cover)
        tvBookName = findViewById(R.id.tv_book_name)
        tvBookEpisodes = findViewById(R.id.tv_book_episodes)
        ivPlayerProgress = findViewById(R.id.iv_player_progress)
        viewPlayStatus = findViewById(R.id.view_play)
        ivPlayerFastForward = findViewById(R.id.iv_player_fast_forward)
        tvPlayerFastForward = findViewById(R.id.tv_player_fast_forward)
        tvReader = findViewById(R.id.tvReader)
        TextViewUtils.setPopSemiBoldStyle(tvReader)
        // The reader icon is resolved through SkinUtils here and again in applySkin, so it matches
        // the skin in use at creation and after each skin change.
        TextViewUtils.setViewLeftDrawable(context,
            tvReader, SkinUtils.getTargetRes(context, R.drawable.ic_float_reader))
        gravity = Gravity.CENTER
        TextViewUtils.setPopSemiBoldStyle(tvBookName)
        TextViewUtils.setPopMediumStyle(tvPlayerFastForward)
        setClick()

        tvReader?.contentDescription = StringUtil.getStrWithResId(R.string.str_help_open_book)
    }

    /**
     * Four child views forward taps: the reader entry calls read, the play button calls play, the
     * player area calls openPlayer and the fast-forward icon calls fastForward. Taps are ignored
     * until a listener is set.
     */
    private fun setClick() {
        tvReader?.setOnClickListener {
            mListener?.read()
        }

        viewPlayStatus?.setOnClickListener {
            mListener?.play()
        }

        clPlayer?.setOnClickListener {
            mListener?.openPlayer()
        }

        ivPlayerFastForward?.setOnClickListener {
            mListener?.fastForward()
        }
    }

    fun setPlayModel(model: Chapter) {
        mModel = model
        initBookInfo()
    }

    fun setFastTime(fastTime: String) {
        this.fastTime = fastTime
        tvPlayerFastForward?.text = fastTime
    }

    /**
     * The accessibility text names what a tap would do: while playing it announces pause, and
     * while paused it announces play.
     */
    fun setPlayStatus(isPlay: Boolean) {
        if (isPlay) {
            viewPlayStatus?.setImageResource(R.drawable.ic_float_play)
            viewPlayStatus?.contentDescription = StringUtil.getStrWithResId(R.string.str_help_pause)
        } else {
            viewPlayStatus?.setImageResource(R.drawable.ic_float_pause)
            viewPlayStatus?.contentDescription = StringUtil.getStrWithResId(R.string.str_help_play)
        }
    }

    /**
     * Returns false when the spinner view is absent. Otherwise it returns true only while the
     * spinner is VISIBLE, because setLoadingStatus hides it with GONE.
     */
    fun getLoadingStatus(): Boolean {
        return ivPlayerProgress != null && ivPlayerProgress!!.visibility == VISIBLE
    }

    fun setLoadingStatus(isLoading: Boolean) {
        if (isLoading) {
            ivPlayerProgress?.visibility = VISIBLE
        } else {
            ivPlayerProgress?.visibility = GONE
        }
    }

    /**
     * The Long passes through Float before Int, so large values lose precision and values past the
     * Int range clamp; for example, 3,000,000,000 becomes 2,147,483,647. setProgress converts the
     * same way, so both values stay on one scale.
     */
    fun setMaxProgress(max: Long) {
        playerProgress?.max = max.toFloat().toInt()
    }

    fun setProgress(progress: Long) {
        playerProgress?.progress = progress.toFloat().toInt()
    }

    fun setFastButtonVisible(visible: Int) {
        ivPlayerFastForward?.visibility = visible
        tvPlayerFastForward?.visibility = visible

    }

    private fun initBookInfo() {
        ImageLoaderUtils.with(context).loadCover(mModel?.cover, ivBookCover)
        tvBookName?.text = mModel?.bookName
        tvBookName?.isSelected = true
        // A null chapter name sets the episode text to null, which clears the text the previous
        // chapter showed.
        if (tvBookEpisodes != null) {
            tvBookEpisodes!!.text = if (mModel?.chapterName != null) {
                mModel?.chapterName
            } else null

        }
    }

    fun setFloatPlayerListener(listener: FloatPlayerListener) {
        mListener = listener
    }

    /**
     * Reading mode hides all playback controls, including the loading spinner, and shows only the
     * reader entry.
     */
    fun showReader() {
        tvReader?.visibility = VISIBLE
        ivPlayerFastForward?.visibility = GONE
        tvPlayerFastForward?.visibility = GONE
        ivPlayerProgress?.visibility = GONE
        viewPlayStatus?.visibility = GONE
    }

    fun hideReader() {
        tvReader?.visibility = GONE

        // The fast-forward controls appear only when DeviceUtils reports a smallest screen width
        // of at least 320. The loading spinner is not restored here and stays hidden until
        // setLoadingStatus(true) is called.
        if(DeviceUtils.getSmallestScreenWidth(context) >=  320) {
            ivPlayerFastForward?.visibility = VISIBLE
            tvPlayerFastForward?.visibility = VISIBLE
        } else {
            ivPlayerFastForward?.visibility = GONE
            tvPlayerFastForward?.visibility = GONE
        }

        viewPlayStatus?.visibility = VISIBLE
    }

    override fun applySkin() {
        tvReader?.let {
            TextViewUtils.setViewLeftDrawable(context, it,
                SkinUtils.getTargetRes(context, R.drawable.ic_float_reader))
        }
    }

    interface FloatPlayerListener {

        fun read()

        fun play()

        fun fastForward()

        fun fastBack()

        fun jumpToPre()

        fun jumpToNext()

        fun openPlayer()

    }
}
