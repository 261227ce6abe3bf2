/*
 * Renders subtitle paragraphs as list rows, with the chapter name as a larger bold heading above
 * the first row and a next-chapter button under the last. The stored settings (chapter name,
 * selected index, display mode, highlight text, next-chapter flag, extra padding) are read on
 * every bind, and none of their setters asks for a rebind. In display mode 3 the selected row
 * shows para_content with optional highlighting, and its TextView and text are cached so
 * setHighlightText can repaint it in place. In any other mode each row shows content, and the
 * selected row gets bold type and the selected colour. Padding and the button's visibility then
 * depend on whether the row is first, last or in between.
 */
package com.cynonor.goodfm.adapter.player

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ViewListItemSubtitlesBinding
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SRTContentAdapter(context: Context?) :
    BaseBindingAdapter<SubtitleInfo, ViewListItemSubtitlesBinding>(context) {
    private var chapterName = ""
    /**
     * Position of the current subtitle row; it starts at row 0.
     */
    private var selectedIndex = 0
    /**
     * TextView of the selected row, set only when that row is bound in mode 3; setHighlightText
     * repaints through it.
     */
    private var srtView: TextView? = null
    private var highlightText: String? = null
    /**
     * Selected row's plain text; for row 0 it is "chapterName\n\n" plus the paragraph.
     */
    private var fullText: String? = null
    /**
     * Paragraph of row 0 without the chapter heading, used to rebuild the heading plus highlighted
     * text.
     */
    private var firstText = ""
    private var showNextChapter = true
    /**
     * Only the value 3 is told apart; every other value takes the content-based branch.
     */
    private var displayMode: Int = 0

    /**
     * Pixels added to the last row's bottom padding when the next-chapter button shows.
     */
    var extraBottomPadding = 0

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.view_list_item_subtitles
    }

    fun setShowNextChapter(show: Boolean) {
        showNextChapter = show
    }

    override fun bindItem(
        binding: ViewListItemSubtitlesBinding,
        item: SubtitleInfo,
        position: Int
    ) {
        binding.run {
            // Mode 3 reads para_content; the other modes read content.
            if (displayMode == 3) {
                if (position == selectedIndex) {

                    srtView = binding.tvSrt
                    val textItemInfo = item?.para_content
                    if (textItemInfo != null) {
                        fullText = textItemInfo
                        if (position == 0) {
                            firstText = textItemInfo
                            // Row 0 shows the chapter name, two newlines and the paragraph, so
                            // fullText caches that whole string while firstText keeps only the
                            // paragraph.
                            fullText = "$chapterName\n\n$textItemInfo"
                            if (!TextUtils.isEmpty(highlightText)) {
                                val spannableString =
                                    StringUtil.getReadHighlightTxt(textItemInfo, highlightText)
                                binding.tvSrt.text =
                                    SpannableStringUtils.getBuilder(chapterName).withAbsoluteSize(18).bold().withTypeface("pop_semi_bold")
                                        .append("\n\n")
                                        .append(spannableString).withAbsoluteSize(15).build()
                            } else {
                                binding.tvSrt.text =
                                    SpannableStringUtils.getBuilder(chapterName).withAbsoluteSize(18).bold().withTypeface("pop_semi_bold")
                                        .append("\n\n").append(textItemInfo).withAbsoluteSize(15).build()
                            }
                        } else {
                            if (!TextUtils.isEmpty(highlightText)) {
                                // Highlighting is applied over fullText, which for rows other than
                                // 0 is just the paragraph.
                                TextViewUtils.setReadHighlightText(
                                    binding.tvSrt,
                                    fullText,
                                    highlightText
                                )
                            } else {
                                binding.tvSrt.text = fullText
                            }
                        }
                    }
                } else {
                    if (position == 0) {
                        // para_content must be non-null for an unselected row 0 in mode 3, or the
                        // !! throws.
                        firstText = item.para_content!!
                        binding.tvSrt.text =
                            SpannableStringUtils.getBuilder(chapterName).withAbsoluteSize(18).bold().withTypeface("pop_semi_bold")
                                .append("\n\n")
                                .append(item.para_content!!).withAbsoluteSize(15).build()
                    } else {
                        binding.tvSrt.text = item.para_content
                    }

                }

            } else {
                if (position == selectedIndex) {
                    TextViewUtils.setPopBoldStyle(binding.tvSrt)
                    SkinUtils.setTextColor2(binding.tvSrt, R.color.color_text_read_selected)
                } else {
                    TextViewUtils.setPopRegularStyle(binding.tvSrt)
                    SkinUtils.setTextColor2(binding.tvSrt, R.color.color_text_read)
                }

                if (position == 0 && !TextUtils.isEmpty(item.content)) {
                    val res = R.color.color_text_level1
                    // A skin override for the heading colour is used when its id is non-zero; when
                    // it is 0 the code falls back to color_text_level1.
                    val targetRid = SkinUtils.getTargetRes2(R.color.color_text_level1)
                    item.content?.let { content ->
                        binding.tvSrt.text =
                            SpannableStringUtils.getBuilder(chapterName).withAbsoluteSize(18).bold().withTypeface("pop_semi_bold")
                                .withForegroundColor(context.resources.getColor(if (targetRid != 0) targetRid else res, null))
                                .append("\n\n").append(content).withAbsoluteSize(15).build()
                    }
                } else {
                    binding.tvSrt.text = item.content
                }
            }
            // Reports LISTENER_NEXT_CHAPTER with this row's position and item to the listener if
            // one is set, then records the click for analytics.
            binding.tvNextChapter.setOnClickListener { v ->
                if (adapterClickListener != null) {
                    adapterClickListener!!.onAdapterClick(
                        AdapterOperationEnum.LISTENER_NEXT_CHAPTER,
                        position,
                        item
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Row 0 is tested first, so a one-item list never shows the next-chapter button even
            // though it is also the last row.
            if (position == 0) {
                clContent.setPadding(
                    0,
                    0,
                    0,
                    DimensionPixelUtil.dip2px(context, 4)
                )
                // Top padding of 24dp sets the first row's heading below the list's top edge.
                binding.tvSrt.setPadding(
                    0, DimensionPixelUtil.dip2px(context, 24), 0,
                    DimensionPixelUtil.dip2px(context, 20)
                )
                binding.tvNextChapter.visibility = View.GONE
            } else if (position == itemCount - 1) {
                binding.tvSrt.setPadding(
                    0, 0, 0,
                    DimensionPixelUtil.dip2px(context, 20)
                )
                TextViewUtils.setPopMediumStyle(binding.tvNextChapter)

                if (showNextChapter) {
                    binding.tvNextChapter.visibility = View.VISIBLE
                    // With extraBottomPadding 10, the bottom padding becomes dip2px(4) + 10
                    // pixels.
                    binding.clContent.setPadding(
                        0,
                        0,
                        0,
                        DimensionPixelUtil.dip2px(context, 4) + extraBottomPadding
                    )
                } else {
                    binding.tvNextChapter.visibility = View.GONE
                }
            } else {
                clContent.setPadding(
                    0,
                    0,
                    0,
                    DimensionPixelUtil.dip2px(context, 4)
                )
                binding.tvSrt.setPadding(
                    0,
                    0,
                    0,
                    DimensionPixelUtil.dip2px(context, 20)
                )
                binding.tvNextChapter.visibility = View.GONE
            }
        }


    }

    fun setChapterName(chapterName: String) {
        this.chapterName = chapterName
    }

    /**
     * 设置当前选中的字幕条目索引。
     * @param index 当前字幕索引
     */
    fun setCurrentIndex(index: Int) {
        this.selectedIndex = index
    }

    /**
     * 设置显示模式。
     * @param mode 显示模式
     */
    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }


    /**
     * 设置需要高亮显示的关键词。
     * @param text 关键词
     */
    fun setHighlightText(text: String?) {
        // Null or empty input is stored as "".
        highlightText = if (TextUtils.isEmpty(text)) "" else text
        // Until a selected row has been bound in mode 3, only the value is stored, and it takes
        // effect at the next bind.
        if (srtView != null) {
            // 第一项需要重新拼接章节名和高亮内容
            if (selectedIndex == 0 && !TextUtils.isEmpty(firstText)) {
                // Row 0 has to be rebuilt from firstText, because fullText already includes the
                // chapter name and would be highlighted as plain text.
                val spannableString = StringUtil.getReadHighlightTxt(firstText, highlightText)
                srtView?.let {
                    it.text = SpannableStringUtils.getBuilder(chapterName).withAbsoluteSize(18).bold().withTypeface("pop_semi_bold")
                        .append("\n\n")
                        .append(spannableString).withAbsoluteSize(15).build()
                }
            } else {
                TextViewUtils.setReadHighlightText(srtView, fullText, highlightText)
                // Clearing firstText makes later calls take this branch until row 0 is bound
                // again.
                firstText = ""
            }
        }
    }

}
