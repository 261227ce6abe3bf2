/*
 * Adds a recharge-item callback to the unlock callbacks; GSUnLockRechargeWidget forwards its
 * clicks here.
 */
package com.cynonor.shorts.widget

import com.cynonor.shorts.model.GSRechargeMoneyInfo

/**
 *  Unlock 和 Recharge详情Item点击回调
 */
interface GSOnUnlockRechargeListener {
    fun onCloseClick()
    fun onUnlockClick(position: String, adIndex: Int)
    fun onItemClick(position: Int)
    fun onRechargeItemClick(rechargeInfo: GSRechargeMoneyInfo?)
    fun onMoreClick()
}
