/*
 * Keeps the recharge tiers in one owned list and shows them all with a single view type that
 * follows the current display style. A caller first calls bindLogInfo so rows can log against the
 * book and chapter, then submitList, which fills the list, fixes the style and, for style 5,
 * measures one shared button width before a full refresh. Row views call back into onRowClick,
 * which reports the tier and then rewrites every selection flag.
 */
package com.cynonor.goodfm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.model.RechargeMoneyInfo
import com.cynonor.goodfm.model.RechargeStyleInfo
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.ui.recharge.OnRechargeButtonStatusChangeListener
import com.cynonor.goodfm.view.recharge.RechargeItemViewListStyle
import com.cynonor.goodfm.view.recharge.RechargeItemViewListStyleNew

/**
 * Recharge tiers of the batch recharge page and dialog. Display style 5 uses the new list row,
 * whose measured button width goes to the status listener; any other style uses the plain list
 * row. Each row logs its exposure with the batch log model, and a row click selects that tier.
 */
class BatchRechargeAdapter @JvmOverloads constructor(
    private val context: Context,
    private val statusChangeListener: OnRechargeButtonStatusChangeListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: submitList appends into it, and onRowClick rewrites each tier's
     * isSelect.
     */
    private val list: MutableList<RechargeMoneyInfo> = ArrayList()
    private var itemClickListener: OnItemClickListener? = null
    private var logModel: UnlockChapterPagerLogModel? = null
    private var bookId: String = ""
    private var chapterId: Long = 0
    /**
     * Starts at 4, so any row bound before the first submitList uses the plain row; only 4 or 5 is
     * ever stored.
     */
    private var style = 4
    /**
     * One width shared by every style-5 row, recomputed from the whole list on each style-5
     * submit, so appended tiers can widen it; a switch to style 4 leaves it as it was.
     */
    private var buttonWidth = 0f

    fun bindLogInfo(logModel: UnlockChapterPagerLogModel?, bookId: String, chapterId: Long) {
        this.logModel = logModel
        this.bookId = bookId
        this.chapterId = chapterId
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Compares with the model's equals and returns -1 when no tier matches.
     */
    fun indexOf(item: Any?): Int = list.indexOf(item)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<RechargeMoneyInfo>, isClear: Boolean, rechargeStyle: RechargeStyleInfo?) {
        if (isClear) {
            list.clear()
        }
        list.addAll(items)
        // A null style info or any displayStyle other than 5 maps to 4, e.g. displayStyle 3 gives
        // 4.
        style = if (rechargeStyle?.displayStyle == 5) 5 else 4
        if (style == 5) {
            // Measured after addAll, so the width covers the old tiers and the appended ones.
            buttonWidth = RechargeItemViewListStyleNew.getMeasuredButtonWidth(context, list)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onRowClick(moneyInfo: RechargeMoneyInfo) {
        // Looks the tier up by equals rather than by adapter position, so a click from a row whose
        // tier has left the list is dropped.
        val position = list.indexOf(moneyInfo)
        if (position < 0) return
        // The listener runs before the flags change, so it still sees the previous isSelect
        // values.
        itemClickListener?.onItemClick(position, moneyInfo)
        // Exactly one tier ends selected; with equal duplicates indexOf returns the first, so that
        // one is marked even if a later copy was tapped.
        for (i in list.indices) {
            list[i].isSelect = i == position
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * All rows share one type, so a style change on a later submit makes RecyclerView create views
     * of the other kind.
     */
    override fun getItemViewType(position: Int): Int = style

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (viewType == 5) {
            RechargeItemViewListStyleNew(context).apply {
                setListener(object : RechargeItemViewListStyleNew.ItemListener {
                    override fun onItemClick(view: View, moneyInfo: RechargeMoneyInfo) = onRowClick(moneyInfo)
                    override fun onCountdownFinished() {}
                })
            }
        } else {
            RechargeItemViewListStyle(context).apply {
                setListener(object : RechargeItemViewListStyle.ItemListener {
                    override fun onItemClick(view: View, moneyInfo: RechargeMoneyInfo) = onRowClick(moneyInfo)
                    override fun onCountdownFinished() {}
                })
            }
        }
        // The holder keeps no state; the row view holds it all.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = list[position]
        // onCreateViewHolder only builds these two view classes, so the when covers every holder.
        when (val view = holder.itemView) {
            is RechargeItemViewListStyleNew -> view.bind(
                info, position, 0, 0, bookId, info.trackInfo, list.size,
                logModel, chapterId, buttonWidth, statusChangeListener
            )

            is RechargeItemViewListStyle -> view.bindData(
                info, position, 0, 0, bookId, info.trackInfo, list.size, logModel, chapterId
            )
        }
    }
}
