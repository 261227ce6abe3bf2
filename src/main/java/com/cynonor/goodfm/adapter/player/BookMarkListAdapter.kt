/*
 * Lists bookmarks with their saved position, total length and creation time, each formatted by
 * TimeUtils. A tap on the row sends BOOKMARK_PLAY and a tap on the delete area sends
 * BOOKMARK_DELETE to the adapter's click listener, together with the bookmark and its bind-time
 * position.
 */
package com.cynonor.goodfm.adapter.player

import android.content.Context
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ViewListItemBookMarkBinding
import com.cynonor.goodfm.db.entity.BookMark
import com.cynonor.goodfm.utils.TimeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BookMarkListAdapter(context: Context?) :
    BaseBindingAdapter<BookMark, ViewListItemBookMarkBinding>(context) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.view_list_item_book_mark
    }

    override fun bindItem(binding: ViewListItemBookMarkBinding, item: BookMark, position: Int) {
        binding.model = item
        // The leading slash lets the current and total times read as "current/total" when shown
        // side by side.
        binding.tvDuration.text = "/" + TimeUtils.getFormatTimeStr(item.totalPos)
        binding.tvCurrentDuration.setText(TimeUtils.getFormatTimeStr(item.startPos))
        binding.tvMarkTime.setText(TimeUtils.getUSTimeStr(item.markTime))

        // The handler calls adapterClickListener directly, so the listener must be set before the
        // user can tap a row.
        binding.clBookMark.setOnClickListener { v ->
            adapterClickListener.onAdapterClick(
                AdapterOperationEnum.BOOKMARK_PLAY,
                position,
                item
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.reDelete.setOnClickListener { v ->
            adapterClickListener.onAdapterClick(
                AdapterOperationEnum.BOOKMARK_DELETE,
                position,
                item
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

}
