/*
 * Binds a list of SubCoinsPayment items to PremiumCardView rows and passes taps to one registered
 * callback. addData replaces the list and the book id together, then calls notifyDataSetChanged so
 * every visible row rebinds with both. Each inner ViewHolder reads bookId from the adapter when it
 * binds, not when it is created.
 */
package com.cynonor.goodfm.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynonor.goodfm.model.SubCoinsPayment
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.view.recharge.PremiumCardView

class RechargeBannerAdapter : RecyclerView.Adapter<RechargeBannerAdapter.ViewHolder>() {

    private var subCoinsPaymentList: List<SubCoinsPayment>? = null
    private var mOnItemClickCallBack: OnItemClickCallBack? = null
    private var bookId: String? = null

    interface OnItemClickCallBack {
        fun callBack(subCoinsPayment: SubCoinsPayment?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = PremiumCardView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tap handler looks up the item when the tap happens, using the position captured
        // during this bind. With no callback registered, the tap does nothing.
        holder.setData(subCoinsPaymentList!![position], position)
        holder.itemView.setOnClickListener {
            mOnItemClickCallBack?.callBack(subCoinsPaymentList!![position])
        }
    }

    override fun getItemCount(): Int {
        return if (ListUtils.isEmpty(subCoinsPaymentList)) 0 else subCoinsPaymentList!!.size
    }

    fun addData(subCoinsPaymentList: List<SubCoinsPayment>, bookId: String) {
        this.subCoinsPaymentList = subCoinsPaymentList
        this.bookId = bookId
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickCallBack) {
        this.mOnItemClickCallBack = listener
    }

    inner class ViewHolder(
        private val mPremiumCardView: PremiumCardView
    ) : RecyclerView.ViewHolder(mPremiumCardView) {

        fun setData(mSubCoinsPayment: SubCoinsPayment, position: Int) {
            mPremiumCardView.setData(mSubCoinsPayment, "cz", bookId, -1L, position)
        }

    }
}
