/*
 * A ConstraintLayout that shows one recommended book, filled from a RecordsBean, and reports one
 * exposure event each time it is bound. Every constructor inflates the data-bound layout and then
 * runs the init hooks, which are empty. All display and logging happens in bindData. bindData
 * saves the bean, the optional LogInfo and the extra string into fields, fills the views, attaches
 * an ext JSON to the bean and then calls reportLog. reportLog reads those saved fields, so they
 * must be set before it runs.
 */
package com.cynonor.goodfm.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ViewItemBookEndRecommendBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TimeUtils

class EndRecommendBookView : ConstraintLayout {

    /**
     * Stays null until inflateBinding runs. Every view access uses ?., so if the binding is
     * missing the views just stay unfilled.
     */
    private var binding: ViewItemBookEndRecommendBinding? = null
    /**
     * Saved by bindData so reportLog can add the bean's recommendation fields to the exposure
     * event.
     */
    private var recordsBean: RecordsBean? = null
    private var logInfo: LogInfo? = null
    private var logExtra: String? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflateBinding()
        initData()
        initListeners()
        initEvents()
    }

    fun initEvents() {
    }

    fun initData() {
    }

    private fun initListeners() {

    }


    /**
     * Does nothing when logInfo is null. Otherwise it sends logInfo's channel, column and content
     * fields, the saved logExtra, the current formatted date, an empty string, content_id a second
     * time, and the bean's module, source, session, experiment and extStr values.
     */
    private fun reportLog(type: String) {
        logInfo?.apply {
            NRLog.getInstance().logItemExposure(
                module,
                type,
                channel_id,
                channel_name,
                channel_pos,
                column_id,
                column_name,
                column_pos,
                content_id,
                content_name,
                content_pos,
                content_type,
                logExtra,
                TimeUtils.getFormatDate(),
                "",
                content_id,
                recordsBean?.moduleId,
                recordsBean?.recommendSource,
                recordsBean?.sessionId,
                recordsBean?.experimentId,
                recordsBean?.extStr
            )
        }
    }

    private fun inflateBinding() {
        // Passing this with attachToParent set to true puts the inflated item layout directly
        // inside this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_item_book_end_recommend, this, true
        )

    }

    fun bindData(recordsBean: RecordsBean, logInfo: LogInfo?, logExtra: String?) {
        this.recordsBean = recordsBean
        this.logInfo = logInfo
        this.logExtra = logExtra
        binding?.bookViewCover?.let {
            ImageLoaderUtils.with(context)
                .loadRounded(
                    recordsBean.cover,
                    it,
                    DimensionPixelUtil.dip2px(context, 8),
                    R.drawable.default_cover
                )
        }
        binding?.tvBookName?.text = recordsBean.bookName
        binding?.tvChapterCount?.let {
            val format = StringUtil.getStrWithResId(R.string.str_total_chapters)
            // The chapter count is turned into a string and put into the localized total-chapters
            // format.
            val value = String.format(format, recordsBean.chapterCount.toString())
            it.text = value
        }
        // The value becomes a Long and is multiplied by 1000 before formatting. For example, 90
        // becomes 90000L.
        binding?.tvTotalTime?.text = TimeUtils.getFormatTimeUnitStr(recordsBean.totalTime * 1000L)
        binding?.tvIntro?.text = recordsBean.introduction

        // A new ext object is built on every bind. It holds member as a string and a fixed
        // recommendedType of "LIST", and it is set on the bean before the exposure report.
        var ext = JsonObject()
        ext.addProperty("member", recordsBean.member.toString())
        ext.addProperty("recommendedType", "LIST")
        recordsBean.setExt(ext)

        // The exposure event with type "1" is sent on every bindData call, so binding the same
        // view again reports it again.
        reportLog("1")
    }
}
