/*
 * Binds recommended books into item_exit_recommend rows, passing each row a shared LogInfo filled
 * with that book's name, position and id.
 */
package com.cynonor.goodfm.adapter

import android.content.Context
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ItemExitRecommendBinding
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.DimensionPixelUtil

class ExitRecommendListAdapter(context: Context?, var logInfo: LogInfo?) :
    BaseBindingAdapter<RecordsBean, ItemExitRecommendBinding>(context) {

    val unitPadding = DimensionPixelUtil.dip2px(context, 4)

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_exit_recommend
    }

    override fun bindItem(binding: ItemExitRecommendBinding, item: RecordsBean, position: Int) {
        binding.model = item
        // The one LogInfo is overwritten on every bind, so it holds the most recently bound item's
        // values.
        logInfo?.content_name=item.bookName
        logInfo?.content_pos=position.toString()
        logInfo?.content_id=item.bookId
        binding.exitRecommendBook.bindData(item,logInfo)
        // With unitPadding at 4dp the left inset is 16dp, and the bottom is 60dp on the last row
        // and 24dp on others.
        if (position == itemCount - 1) {
            binding.exitRecommendBook.setPadding(unitPadding * 4, 0, 0, unitPadding * 15)
        } else {
            binding.exitRecommendBook.setPadding(unitPadding * 4, 0, 0, unitPadding * 6)
        }

    }





}
