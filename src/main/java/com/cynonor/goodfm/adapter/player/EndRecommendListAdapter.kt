/*
 * Shows recommended books for the end of playback. Each row gets its record, the shared LogInfo
 * and the source page.
 */
package com.cynonor.goodfm.adapter.player

import android.content.Context
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ItemEndRecommendBinding
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean

class EndRecommendListAdapter(
    context: Context?,
    logInfo: LogInfo?,
    sourcePage: String?
) :
    BaseBindingAdapter<RecordsBean, ItemEndRecommendBinding>(context) {

    var logInfo: LogInfo? = null
    var sourcePage: String? = null

    init {
        this.logInfo = logInfo
        this.sourcePage = sourcePage
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_end_recommend
    }

    override fun bindItem(binding: ItemEndRecommendBinding, item: RecordsBean, position: Int) {
        binding.model = item
        // The same LogInfo object is rewritten for each row bound, so it holds this item's id,
        // name and position only until the next row is bound.
        logInfo?.setContent_id(item.getBookId())
        logInfo?.setContent_name(item.getBookName())
        // Position is stored as text; the third row gives "2".
        logInfo?.setContent_pos(position.toString())

        binding.endRecommendBook.bindData(
            item,
            logInfo,
            sourcePage
        )

    }
}
