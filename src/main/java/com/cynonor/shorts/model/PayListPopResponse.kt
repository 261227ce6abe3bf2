/*
 * Holds the recharge page's payment options, with times cards listed separately, plus optional
 * bonus info and three display flags.
 */
package com.cynonor.shorts.model

import java.io.Serializable

/**
 * @Description:充值页面和查询充值弹窗开关 合并
 */
data class PayListPopResponse(
    val paymentList: List<GSRechargeMoneyInfo>?,
    val timeMemberPaymentList: List<GSRechargeMoneyInfo>?,//次卡
    val rechargeList: RechargeList?,
    val showMore: Boolean,
    val showPop: Boolean,
    val showAd: Boolean,
) : Serializable {
    companion object {
        /**
         * Fixed so serialized copies keep loading even if the class's computed id would change.
         */
        private const val serialVersionUID: Long = 6030277717633065574L
    }
}
