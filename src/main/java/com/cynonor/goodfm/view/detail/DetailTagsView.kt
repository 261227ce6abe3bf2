/*
 * Shows a book's labels as clickable chips in a flow layout and reports tag analytics. setTagsData
 * stores the book id, name and tags, then rebuilds one TextViewShape chip per tag. Tapping a chip
 * opens tag search with the full tag list and logs a click with code "2". trackTagsExposure logs
 * code "1" for each stored tag, but only on its first call for the life of the view. It must
 * therefore run after setTagsData, or its single pass finds no tags and is used up.
 */
package com.cynonor.goodfm.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.ViewDetailTagsBinding
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.LabelsBean
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.common.TextViewShape
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DetailTagsView : ConstraintLayout {

    private var binding: ViewDetailTagsBinding? = null
    private var tags: List<LabelsBean>? = null
    private var bookId: String = ""
    private var bookName: String = ""
    /**
     * One-shot flag: the first trackTagsExposure call clears it whether or not tags exist, and
     * nothing sets it back.
     */
    private var needExposureTrack = true


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_detail_tags, this, true
        )

        binding?.title?.setTitleMargins(
            0,
            DimensionPixelUtil.dip2px(context, 20),
            0,
            DimensionPixelUtil.dip2px(context, 4)
        )

        initLayout()
    }

    private fun initLayout() {

    }

    /**
     * The fields are stored before the empty check, so a null or empty list still replaces the
     * tags seen by trackTagsExposure, but leaves the existing chips and title as they were.
     */
    fun setTagsData(bookId: String, bookName: String, tags: List<LabelsBean>?) {
        this.bookId = bookId
        this.bookName = bookName
        this.tags = tags

        if (tags == null || ListUtils.isEmpty(tags)) {
            return
        }

        binding?.title?.setTitle(context.getString(R.string.str_detail_title_tags))

        // Clearing first keeps repeated calls from stacking duplicate chips.
        binding?.tipFlowLayout?.removeAllViews()
        // Every chip dimension below is a multiple of this 4dp value converted by dip2px: height
        // is 7 units, the left margin is 3 units and the top and bottom margins are 2 units each.
        val textPadding = DimensionPixelUtil.dip2px(AppConst.getApp(), 4)

        val normalTextColor = SkinUtils.getTargetColor2(R.color.color_tag_normal_text)
        val bgNormalColor = SkinUtils.getTargetColor2(R.color.color_tag_bg)

        // A single params instance is shared by every chip, so all chips get the same height and
        // margins.
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, textPadding * 7
        ).apply {
            leftMargin = textPadding * 3
            topMargin = textPadding * 2
            bottomMargin = textPadding * 2
        }

        // Chips are added in list order, so the flow layout shows them in the order the tags were
        // given.
        for (i in tags.indices) {

            val bean = tags[i]

            val textView = TextViewShape(context, textPadding * 4, textPadding)
            TextViewUtils.setPopRegularStyle(textView)
            textView.text = bean.name
            textView.applyTextStyle(false, textPadding * 3)
            textView.setTextColor(normalTextColor)
            textView.setRoundBackground(textPadding * 4,bgNormalColor)
            textView.layoutParams = layoutParams
            // 设置 TextView 的点击事件
            textView.setOnClickListener { clickView ->
                JumpPageUtils.launchTagSearch(
                    context as BaseActivity<*, *>,
                    bookId,
                    bean.id,
                    bean.name,
                    tags as ArrayList<LabelsBean>
                )
                NRTrackLog.logBookDetailTag(
                    "2",
                    bookId,
                    bookName,
                    bean.id.toString(),
                    bean.name,
                    bean.labelGroup,
                    bean.isHot
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
            }

            binding?.tipFlowLayout?.addView(textView)
        }
    }

    /**
     * Each stored tag gets one exposure event carrying its id, name, group and hot flag. Calls
     * after the first do nothing, even if setTagsData has since stored new tags.
     */
    fun trackTagsExposure() {
        if (needExposureTrack) {
            needExposureTrack = false
            if (tags != null && !ListUtils.isEmpty(tags)) {
                for (i in tags!!.indices) {
                    val bean = tags!![i]
                    NRTrackLog.logBookDetailTag(
                        "1",
                        bookId,
                        bookName,
                        bean.id.toString(),
                        bean.name,
                        bean.labelGroup,
                        bean.isHot
                    )
                }
            }
        }
    }
}
