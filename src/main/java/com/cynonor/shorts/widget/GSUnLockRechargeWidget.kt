/*
 * A ConstraintLayout panel that shows a chapter price, the user's coin and bonus balances, an ad
 * unlock view and a list of recharge options. bindData is the entry point. When orderInfo is null
 * it does nothing at all. Otherwise it fills in the ad view, price and balances, keeps the order
 * info for click logging and, if payListPopResponse is present, builds a new recycler adapter and
 * caps the height of the scroll area. Clicks on close, more and the ad view, plus the list's item
 * events, go to the GSOnUnlockRechargeListener set by setOnUnlockRechargeClickListener. The three
 * control clicks are also logged with a tag, and the log calls run even when no listener is set.
 */
package com.cynonor.shorts.widget

import android.app.Activity
import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.GsWidgetUnlockRechargeBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.shorts.adapter.GSRechargeUnlockAdapter
import com.cynonor.shorts.model.GSChapterOrderInfo
import com.cynonor.shorts.model.GSRechargeMoneyInfo
import com.cynonor.shorts.utils.RechargeItemUtils

class GSUnLockRechargeWidget : ConstraintLayout, View.OnClickListener {

    private lateinit var binding: GsWidgetUnlockRechargeBinding
    private var rechargeListener: GSOnUnlockRechargeListener? = null
    private var chapterOrderInfo: GSChapterOrderInfo? = null
    /**
     * The constructor context is used for the adapter and layout manager, and bindData casts it to
     * Activity, so it must be an Activity whenever payListPopResponse is present.
     */
    private val hostContext: Context
    private var adPosition = ""
    private var rechargeAdapter: GSRechargeUnlockAdapter? = null
    private var firstChapter: Chapter? = null
    /**
     * These tags, passed to logRechargeListPopup, record which control was clicked.
     */
    private val adTag = "AD"
    private val closeTag = "CLOSE"
    private val moreTag = "MORE"

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        this.hostContext = mContext
        initViews()
    }

    private fun initViews() {
        binding = GsWidgetUnlockRechargeBinding.inflate(LayoutInflater.from(context), this, true)

        // Setting a listener makes the root clickable, so taps on empty panel space are consumed
        // by the panel.
        binding.unlockRoot.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnMore.setOnClickListener(this)
        binding.mAdUnLockTopView.setOnClickListener(this)
    }

    /**
     * Only the two balance texts are updated; the list and price are left as they are.
     */
    fun refreshBalance() {
        val userCoins = SpData.getUserCoins()
        val userBonus = SpData.getUserBonus()
        binding.balanceCoinsNum.text = userCoins
        binding.balanceBonusNum.text = userBonus
    }

    // 更新最新数据
    fun bindData(
        gsChapterOrderInfo: GSChapterOrderInfo,
        coinsList: List<GSRechargeMoneyInfo?>?,
        extraList: List<GSRechargeMoneyInfo?>?
    ) {
        if (gsChapterOrderInfo.orderInfo == null) {
            return
        }
        setAdData(gsChapterOrderInfo)
        this.chapterOrderInfo = gsChapterOrderInfo
        if (!ListUtils.isEmpty(gsChapterOrderInfo.list)) {
            // Only the first chapter is kept. An empty list leaves the value from an earlier call
            // in place.
            firstChapter = gsChapterOrderInfo.list?.get(0) as Chapter
        }

        // orderInfo was checked against null at the top of this method.
        binding.priceNum.text = gsChapterOrderInfo.orderInfo!!.amountTotal.toString()
        val userCoins = SpData.getUserCoins()
        val userBonus = SpData.getUserBonus()
        binding.balanceCoinsNum.text = userCoins
        binding.balanceBonusNum.text = userBonus

        // Each call that reaches here replaces the previous adapter together with its item
        // listener.
        gsChapterOrderInfo.payListPopResponse?.let { info ->
            rechargeAdapter = GSRechargeUnlockAdapter(hostContext)
            binding.recycler.adapter = rechargeAdapter
            binding.recycler.layoutManager = LinearLayoutManager(hostContext)

            val dataListLengthMax = RechargeItemUtils.getDataListLengthMax(
                coinsList,
                extraList,
                hostContext
            )
            // The value computed from both lists is handed to the adapter before any data is set.
            rechargeAdapter!!.setViewType(dataListLengthMax)

            // true marks the coins list and false marks the extra list.
            rechargeAdapter!!.setData(true, coinsList)
            rechargeAdapter!!.setData(false, extraList)
            // 设置点击事件监听器
            rechargeAdapter!!.setItemListener(object :
                GSRechargeUnlockAdapter.ItemCellListListener {
                override fun onItemSelected(position: Int) {
                    rechargeListener?.onItemClick(position)
                }

                override fun onItemClick(rechargeInfo: GSRechargeMoneyInfo?) {
                    rechargeListener?.onRechargeItemClick(rechargeInfo)
                }
            })
            // The whole widget is capped at the screen height minus 54dp, and the scroll area gets
            // that cap minus a 68dp header, plus 46dp more when the ad view is visible. Example:
            // screen 2400px at density 3 gives 2400 - 162 = 2238, and the scroll cap is 2238 -
            // (204 + 138) = 1896.
            val mMaxHeight: Int =
                DeviceUtils.getScreenHeight(hostContext as Activity) -
                        DimensionPixelUtil.dip2px(hostContext, 54)
            maxHeight = mMaxHeight
            // 动态设置滚动区域最大高度
            val set = ConstraintSet()
            set.clone(binding.unlockRoot)
            var topHeight = DimensionPixelUtil.dip2px(
                hostContext, 68
            )
            if (binding.mAdUnLockTopView.visibility == View.VISIBLE)
                topHeight += DimensionPixelUtil.dip2px(
                    hostContext, 46
                )
            set.constrainMaxHeight(
                R.id.scroll_layout,
                maxHeight - topHeight
            )
            // This must come before applyTo so that the constraint change made there is animated.
            TransitionManager.beginDelayedTransition(binding.unlockRoot)
            set.applyTo(binding.unlockRoot)
            binding.btnMore.visibility = if (info.showMore) VISIBLE else GONE
        }
        // adType is 1 when the ad view is visible after setAdData, otherwise 0. The log runs even
        // when payListPopResponse is null.
        val adType = if (binding.mAdUnLockTopView.visibility == View.VISIBLE) 1 else 0
        NRTrackLog.instance.logRechargeBackground(gsChapterOrderInfo, adType)
    }

    fun getMContext(): Context {
        return hostContext
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // No action is needed here; the branch exists so that taps on the root are consumed.
            R.id.unlockRoot -> {}

            R.id.btn_close -> {
                rechargeListener?.onCloseClick()
                NRTrackLog.instance.logRechargeListPopup(chapterOrderInfo, closeTag)
            }

            R.id.btn_more -> {
                rechargeListener?.onMoreClick()
                NRTrackLog.instance.logRechargeListPopup(chapterOrderInfo, moreTag)
            }

            R.id.mAdUnLockTopView -> {
                // Fast repeated taps are filtered for the ad view only.
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    rechargeListener?.onUnlockClick(adPosition, 1)
                    NRTrackLog.instance.logRechargeListPopup(chapterOrderInfo, adTag)
                }
            }
        }
    }

    fun setAdData(gsChapterOrderInfo: GSChapterOrderInfo) {
        binding.mAdUnLockTopView.setAdInfoData(gsChapterOrderInfo)
    }

    fun setOnUnlockRechargeClickListener(mListener: GSOnUnlockRechargeListener) {
        this.rechargeListener = mListener
    }
}
