/*
 * Shows one recommended book as a card with its cover, title, intro, rating and view count, and
 * logs an exposure each time it is bound. Construction only inflates the layout, and all content
 * arrives through bindData. bindData stores the bean and log info in fields that logExposure later
 * reads. The intro's line limit is decided after the title has been measured, through a one-shot
 * pre-draw listener, and the bean gets an extension object before the exposure is logged.
 */
package com.cynonor.goodfm.view.bookstore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ViewItemBookExitRecommendBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode

class ExitRecommendBookView : ConstraintLayout {

    /**
     * Null until initBinding runs in init, so every later access goes through safe calls.
     */
    private var binding: ViewItemBookExitRecommendBinding? = null
    /**
     * Kept from the last bindData call so logExposure can add the bean's recommendation fields.
     */
    private var recordsBean: RecordsBean? = null
    /**
     * When this is null, logExposure sends nothing.
     */
    private var logInfo: LogInfo? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflation comes first so that binding is set before any later step can use it.
     */
    private fun init() {
        initBinding()
        initData()
        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun logExposure(customType: String) {
        // Sends nothing without log info. Otherwise it passes the channel, column and content
        // positions, the current formatted date, and the bean's module, source, session,
        // experiment and extension values, with content_id given twice.
        logInfo?.let { log ->
            NRLog.getInstance().logItemExposure(
                log.module,
                customType,
                log.channel_id, log.channel_name,
                log.channel_pos,
                log.column_id, log.column_name, log.column_pos,
                log.content_id, log.content_name, log.content_pos,
                log.content_type, "", TimeUtils.getFormatDate(),
                "", log.content_id,
                recordsBean?.moduleId,
                recordsBean?.recommendSource,
                recordsBean?.sessionId,
                recordsBean?.experimentId,
                recordsBean?.extStr
            )
        }
    }

    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_item_book_exit_recommend, this, true
        )
    }

    fun bindData(recordsBean: RecordsBean, logInfo: LogInfo?) {
        this.recordsBean = recordsBean
        this.logInfo = logInfo
        TextViewUtils.setPopSemiBoldStyle(binding?.tvBookName)
        TextViewUtils.setPopMediumStyle(binding?.tvRating)
        binding?.bookViewCover?.let {
            // The cover is drawn with 8dp rounded corners, and the default cover serves as the
            // placeholder.
            ImageLoaderUtils.with(context)
                .loadRoundImage(recordsBean.cover, it, DimensionPixelUtil.dip2px(context, 8), R.drawable.default_cover)
        }
        binding?.tvBookName?.text = recordsBean.bookName

        binding?.tvBookName?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Runs once, after the title is laid out, so lineCount is real: a one-line title
            // leaves room for a 3-line intro, and a longer title limits it to 2.
            override fun onPreDraw(): Boolean {
                if (binding?.tvBookName != null && binding?.tvBookName?.lineCount == 1) {
                    binding?.tvIntro?.maxLines = 3
                } else {
                    binding?.tvIntro?.maxLines = 2
                }
                binding?.tvIntro?.text = recordsBean.introduction
                binding?.tvBookName?.viewTreeObserver?.removeOnPreDrawListener(this)
                // Returning false drops this frame, so the next one is drawn with the new intro
                // text and line limit.
                return false
            }
        })

        try {
            val ratings = recordsBean.getRatings()
            val ratingsNum: Double = ratings.toDouble()
            // Ratings are on a 10-point scale and the bar on a 5-point one: "9.0" gives 4.5,
            // rounded half-up to one decimal, while the label keeps "9.0".
            val rating = BigDecimal(ratingsNum / 2).setScale(1, RoundingMode.HALF_UP).toFloat()
            binding?.ratingBar?.rating = rating
            binding?.tvRating?.text = recordsBean.getRatings()
        } catch (e: Exception) {
            // If reading or converting the rating throws, the card falls back to a full bar and
            // "10.0".
            e.printStackTrace()
            binding?.ratingBar?.rating = 5f
            binding?.tvRating?.text = "10.0"
        }

        binding?.bookViewCover.let {
            // No text is passed as the mark, so only the view count display is shown.
            it?.setCornerMark("",
                recordsBean.viewCountDisplay)
        }

        // Marks the bean as an exit recommendation and records its member value, and attaches both
        // before the exposure log below.
        var extJson = JsonObject()
        extJson.addProperty("member", "${recordsBean.member}")
        extJson.addProperty("recommendedType", "EXIT")
        recordsBean.setExt(extJson)

        logExposure("1")
    }


    fun initListeners() {}

    fun initData() {}
}
