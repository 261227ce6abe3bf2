/*
 * A subtitle overlay that holds a list of subtitle groups and shows the line for a playback
 * position in its text view. Subtitles are stored with setSubtitles and dropped with
 * clearSubtitles, and updateSubtitle is the call that maps a position to text, doing nothing until
 * a non-empty list is loaded. A separate guide panel is shown or hidden based on a stored
 * preference.
 */
package com.cynonor.goodfm.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ViewPlayerSrtBinding
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.SubtitleUtils
import com.cynonor.goodfm.utils.TextViewUtils

class PlayerSRTView : ConstraintLayout {

    var binding: ViewPlayerSrtBinding? = null


    private var subtitles: List<SubtitleInfo>? = null

    /**
     * This separates "no list set since the last clear" from a list that has been set, and
     * hasNoSubtitle checks both.
     */
    private var subtitlesLoaded = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }


    private fun initViews() {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_player_srt, this, true
        )
    }


    /**
     * The lookup runs in two steps: findSubtitleIndex first picks the group covering the position,
     * then runs again on that group's own lines to pick the cue. An out-of-range group index, a
     * missing cue or any exception, such as the !! throwing on a null list, all return an empty
     * string.
     */
    fun getSubtitleText(currentPosition: Long): String {
        try {
            var subtitle = SubtitleUtils.findSubtitleIndex(subtitles, currentPosition)
            if (subtitle >= 0 && subtitle < subtitles!!.size) {
                val subtitleGroup = subtitles!![subtitle]
                var subtitle = subtitleGroup.subtitle
                val index1 = SubtitleUtils.findSubtitleIndex(subtitle, currentPosition)
                return if (index1 != -1) {
                    subtitle[index1].content
                } else {
                    ""
                }
            } else {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun hasNoSubtitle(): Boolean {
        // Any one of these conditions makes updateSubtitle return without touching the text.
        return binding == null || !subtitlesLoaded || ListUtils.isEmpty(subtitles)
    }

    fun onPlayStateChanged(isPlaying: Boolean) {}

    fun onLoadingChanged(isLoading: Boolean) {}

    fun updateSubtitle(currentPosition: Long) {
        if (hasNoSubtitle()) return
        // The text is overwritten on every call, so between cues it becomes empty rather than
        // keeping the last line.
        binding?.tvSubtitle?.text = getSubtitleText(currentPosition)
    }

    fun setSubtitles(subtitles: List<SubtitleInfo>?) {
        this.subtitles = subtitles
        this.subtitlesLoaded = true
    }

    /**
     * Resetting subtitlesLoaded makes updateSubtitle do nothing until setSubtitles is called
     * again.
     */
    fun clearSubtitles() {
        subtitles = null
        subtitlesLoaded = false
        binding?.tvSubtitle?.text = ""
    }

    fun showGuide() {
        // When the preference flag is off, the guide is hidden here as well, so calling showGuide
        // never leaves a stale panel visible.
        if (!SpData.isPlayerSRTShowGuide()) {
            binding?.llSRTGuide?.visibility = GONE
            return
        }

        binding?.llSRTGuide?.visibility = VISIBLE
        TextViewUtils.setPopBoldStyle(binding?.tvGuideText)

        // The hand image id goes through SkinUtils.getTargetRes2 so that the current skin's
        // variant is loaded.
        ImageLoaderUtils.with(context)
            .loadResource(SkinUtils.getTargetRes2(R.drawable.gf_srt_guide), binding?.ivGuideHandImg)
    }

    fun hideGuide() {
        binding?.llSRTGuide?.visibility = GONE
    }
}
