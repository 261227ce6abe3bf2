/*
 * Draws subtitle entries as list rows whose typeface, size, colours and line spacing are all read
 * from ReaderConfig on each bind, so a settings change shows as rows are rebound. Each row shows
 * the subtitle text, plus the chapter name when the entry's isShowName returns true.
 */
package com.cynonor.goodfm.adapter.player

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ViewListItemSrtBinding
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.utils.CompatUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ReaderConfig
import com.cynonor.goodfm.utils.TextViewUtils

class ReaderSRTContentAdapter(context: Context?) :
    BaseBindingAdapter<SubtitleInfo, ViewListItemSrtBinding>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.view_list_item_srt
    }

    override fun bindItem(binding: ViewListItemSrtBinding, item: SubtitleInfo, position: Int) {
        binding.model = item

        val fontStyle = ReaderConfig.getReaderTextFontStyle()
        // Font style 0 selects the Pop style and 2 selects Roboto; any other value falls back to
        // the Merri style.
        if (fontStyle == 0) {
            TextViewUtils.setPopRegularStyle(binding.tvSrt)
            TextViewUtils.setPopRegularStyle(binding.tvChapterName)
        } else if (fontStyle == 2) {
            TextViewUtils.setRobotoRegularStyle(binding.tvSrt)
            TextViewUtils.setRobotoRegularStyle(binding.tvChapterName)
        } else {
            TextViewUtils.setMerriRegularStyle(binding.tvSrt)
            TextViewUtils.setMerriRegularStyle(binding.tvChapterName)
        }
        binding.tvSrt.setTextSize(TypedValue.COMPLEX_UNIT_SP, ReaderConfig.getReaderFontSize().toFloat())

        // The chapter title is drawn 4sp larger than the body, so a reader font size of 18 gives a
        // 22sp title.
        binding.tvChapterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, (ReaderConfig.getReaderFontSize() + 4).toFloat())

        var textColor: Int
        var titleTextColor: Int
        // Night mode takes precedence over the background style. Background styles 0 and 2 have
        // their own colour pair, and any other value uses the style 1 pair.
        if (ReaderConfig.getReaderNightMode()) {
            textColor = R.color.color_70_ffffff
            titleTextColor = R.color.color_70_ffffff
        } else {
            if (ReaderConfig.getReaderBgStyle() == 0) {
                textColor = R.color.xo_color_text0
                titleTextColor = R.color.xo_color_title_text0
            } else if (ReaderConfig.getReaderBgStyle() == 2) {
                textColor = R.color.xo_color_text2
                titleTextColor = R.color.xo_color_title_text2
            } else {
                textColor = R.color.xo_color_text1
                titleTextColor = R.color.xo_color_title_text1
            }
        }

        binding.tvSrt.setTextColor(CompatUtils.getColor(textColor))
        binding.tvChapterName.setTextColor(CompatUtils.getColor(titleTextColor))

        val lineSpacing: Int
        // The extra gap is (lineSpaceStyle + 3) * 4 dp converted to pixels, so style 1 gives 16dp.
        // Because the multiplier stays 1, only this fixed gap is added to each line.
        lineSpacing = DimensionPixelUtil.dip2px(
            context,
            (ReaderConfig.getReaderTextLineSpaceStyle() + 3) * 4
        )
        binding.tvSrt.setLineSpacing(lineSpacing.toFloat(), 1f)

        // Appending a newline leaves an empty line after each subtitle's text.
        binding.tvSrt.setText(item.content + "\n")

        if (item.isShowName()) {
            binding.tvChapterName.setText(item.getChapterName().toString())
            binding.tvChapterName.setVisibility(View.VISIBLE)
        } else {
            binding.tvChapterName.setVisibility(View.GONE)
        }

    }

}
