/*
 * Shows an end-of-playback card that recommends the next book. show() fills the cover, title and
 * intro from the first recommended record, runs a one-second progress bar and logs an exposure.
 * Tapping the card passes that record to the listener's onNext, and the close button calls
 * onClose. For auto jumps, the end of the progress animation can also call onNext. The model and
 * record are kept from the first show() call that finds one, so later calls only restart the bar
 * and the logging. logEvent writes both an item exposure log and a track log, and show, hide and
 * the card click all call it.
 */
package com.cynonor.shorts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.GsWidgetEndPlayBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.model.GSBookEndRecommendModel
import com.cynonor.shorts.model.GSRecordsBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 短剧播放结束停留模块
 */
class GSEndPlayWidget(mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs), View.OnClickListener{
    private val animDuration = 1000L
    lateinit var binding : GsWidgetEndPlayBinding

    /**
     * Set by show() and kept while both are non-null, so later show() calls reuse the same book
     * and skip rebinding the views.
     */
    private var recommendModel : GSBookEndRecommendModel? = null
    private var currentBean : GSRecordsBean? = null

    private var listener : GSEndPlayWidgetListener? = null

    /**
     * Holds the flag from the last show() call; when it is true the close button is hidden.
     */
    var autoJump = false

    init {
        initView()
    }

    private fun initView() {
        // Inflates and attaches the layout to this view; the constructor runs this, so binding is
        // ready before any other method uses it.
        binding = GsWidgetEndPlayBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    fun hide() {
        // Cancelling the bar means its end action does not run, so onNext cannot fire after the
        // card is hidden.
        binding.vProgress.animate().cancel()
        visibility = GONE
        logEvent(GSEndPlayWidgetLogType.Close)
    }

    fun logEvent(type: GSEndPlayWidgetLogType) {
        // Maps the type to the numeric code for the track log: Exposure 1, ClickNext 2, AutoNext
        // 3, Close 4.
        var event = ""
        when(type) {
            GSEndPlayWidgetLogType.Exposure -> event = "1"
            GSEndPlayWidgetLogType.ClickNext -> event = "2"
            GSEndPlayWidgetLogType.AutoNext -> event = "3"
            GSEndPlayWidgetLogType.Close -> event = "4"
        }
        // Close is left out of the item log; its second argument is 1 for exposures and 2 for both
        // kinds of next action.
        if(type == GSEndPlayWidgetLogType.Exposure || type == GSEndPlayWidgetLogType.ClickNext || type == GSEndPlayWidgetLogType.AutoNext) {
            currentBean?.let {
                NRLog.getInstance().logItemExposure(
                    "zztj", if (type == GSEndPlayWidgetLogType.Exposure) "1" else "2",
                    "zztj", "EndRecommend", "0",
                    "zztjsj_b", "EndRecommend_B", "0",
                    it.bookId, it.bookName,
                    "0", "READER",
                    "", TimeUtils.getFormatDate(),
                    "", it.bookId, it.moduleId, it.recommendSource, it.sessionId, it.experimentId,
                    it.ext
                )
            }
        }
        // The track log needs both the recommended book and the chosen record; if either is
        // missing, nothing is sent.
        recommendModel?.book?.let { book ->
            currentBean?.let {
                NRTrackLog.endPlayWidgetLog(
                    event, it.bookId, it.bookName, it.recentChapterId.toString(), it.recentChapterName,
                    book.bookId, book.bookName, book.lastChapterId.toString(), book.lastChapterName
                )
            }
        }
    }

    fun show(model: GSBookEndRecommendModel?, isAutoJump: Boolean) {
        if(recommendModel == null || currentBean == null) {
            recommendModel = model
            currentBean = model?.recommendBooks?.getOrNull(0)
            currentBean?.let {
                val loader = ImageLoaderUtils.with(context)
                loader.loadRoundedCover(it.cover, binding.ivCover,5)
                binding.tvTitle.text = it.bookName
                binding.tvContent.text = it.introduction
                // Posted so the title's lineCount is measured after layout. Content lines shrink
                // as title lines grow: a 2-line title leaves 3 content lines, 5 lines in total,
                // and a 4-line title hides the content. Any other count leaves the content as it
                // was.
                binding.vProgress.post {
                    when(binding.tvTitle.lineCount) {
                        1 -> {
                            binding.tvContent.maxLines = 4
                        }
                        2 -> {
                            binding.tvContent.maxLines = 3
                        }
                        3 -> {
                            binding.tvContent.maxLines = 2
                        }
                        4 -> {
                            binding.tvContent.visibility = GONE
                        }
                    }
                }
            }
        }
        autoJump = isAutoJump
        binding.ivClose.visibility = if (!autoJump) VISIBLE else GONE
        // Restarts the bar at zero width, growing from its left edge over animDuration.
        binding.vProgress.scaleX = 0.0f
        binding.vProgress.pivotX = 0.0f
        binding.vProgress.animate().scaleX(1.0f).setDuration(animDuration).withEndAction {
            // The flag is read when the animation ends, one second later. For auto jumps it then
            // sees the false written at the end of this method, unless other code has set it
            // again.
            if(isAutoJump && !GSAppConst.isNetworkAvailable) {
                listener?.onNext(currentBean)
                // 日志
                logEvent(GSEndPlayWidgetLogType.AutoNext)
            }
        }.start()
        visibility = VISIBLE
        // 日志
        logEvent(GSEndPlayWidgetLogType.Exposure)
        if(autoJump) GSAppConst.isNetworkAvailable = false
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.root -> {
                // 播放下一集
                listener?.onNext(currentBean)
                // 日志
                logEvent(GSEndPlayWidgetLogType.ClickNext)
            }
            com.lib.ads.R.id.iv_close -> {
                // 关闭
                listener?.onClose()
            }
        }
        // Reports every click to the analytics SDK, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setEndPlayWidgetListener(mListener: GSEndPlayWidgetListener) {
        listener = mListener
    }
}
