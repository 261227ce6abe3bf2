/*
 * Shows a list of batch purchase orders, one BatchOrderItemView per entry, and keeps exactly one
 * entry marked selected after a tap. Callers fill the list with replaceData and pass book, chapter
 * and log context through setBookInfo before binding, since each bind forwards those fields to the
 * item view. A tap on a row first notifies the outer OnItemClickListener, then moves the selection
 * and redraws the whole list.
 */
package com.cynonor.goodfm.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.model.BatchPurchaseOrderInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.view.order.BatchOrderItemView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BatchOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var orderList: MutableList<BatchPurchaseOrderInfo> = ArrayList()
    var chapterId: Long = 0
    var bookId: String = ""
    var itemClickListener: OnItemClickListener? = null
    var logModel: UnlockChapterPagerLogModel? = null

    /**
     * With isClear false the new entries are appended after the old ones; either way every row is
     * redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(purchaseChaptersInfos: List<BatchPurchaseOrderInfo>, isClear: Boolean) {
        if (isClear) {
            orderList.clear()
        }
        orderList.addAll(purchaseChaptersInfos)
        notifyDataSetChanged()
    }

    /**
     * 选中后设置，修改item状态,就不是只取点击item了
     * @param index
     */
    fun selectItem(item: BatchPurchaseOrderInfo?, index: Int) {
        if (ListUtils.isEmpty(orderList)) {
            return
        }
        if (item == null) {
            return
        }
        if (index >= orderList.size) {
            return
        }
        // Marks only the entry at index as selected and clears the flag on all others; item itself
        // is used only for the null check.
        for (i in orderList.indices) {
            var info = orderList.get(i)
            info.isSelected = index == i
        }
        notifyDataSetChanged()
    }

    fun setBookInfo(
        logModel: UnlockChapterPagerLogModel?, bookId: String,
        chapterId: Long
    ) {
        this.bookId = bookId
        this.chapterId = chapterId
        this.logModel = logModel
    }

    /**
     * 设置点击事件 外层可以监听
     *
     * @param itemClickListener
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * Each position is its own view type, so a view is created per distinct position rather than
     * reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BatchUnlockViewHolder).bind(orderList[position], position)
        // The position is captured at bind time, and the listener sees the entry before selectItem
        // changes its flag.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position, orderList[position])
            selectItem(orderList[position], position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BatchUnlockViewHolder(BatchOrderItemView(parent.context))
    }


    inner class BatchUnlockViewHolder(binding: BatchOrderItemView) :
        RecyclerView.ViewHolder(binding) {
        // Plain field so it does not clash with ViewHolder.getPosition()
        @JvmField
        var position = 0
        fun bind(item: BatchPurchaseOrderInfo, position: Int) {
            this.position = position

            (itemView as BatchOrderItemView).bind(item, position, logModel, bookId, chapterId)
        }
    }
}
