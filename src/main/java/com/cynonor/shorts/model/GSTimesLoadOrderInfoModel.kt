package com.cynonor.shorts.model

import java.io.Serializable

/**
 * @Description:次卡加载下单信息
 *
 */
data class GSTimesLoadOrderInfoModel(
    //流水号
    val id: String? = "",
    //用户信息文案
    val userInfoText: String? = "",
    //折扣价格
    var discountPrice: String? = "",
    //弹窗价格文案
    val priceOrderText: String? = "",
    //价格开关
    val showPrice: Int? = 0,

    //弹窗价格样式开关
    val showPriceOrderText: Int? = 0,

    //充值页面价格的展示文案
    val orderPageText: String? = "",
    val ruleTitle: String? = "",
    //规则内容
    val ruleText: String? = "",
    //货币代码
    val currencyCode: String? = "",
    //商品id
    val productId: String? = "",
    //支付方式id
    val payTypeId: Int? = null,
    //剩余限时
    val timesLimitedRemaining: Long = -1,
    //限时回传字段-活动
    val activity: String? = "",
    //限时回传字段-活动id
    val activityId: String? = "",
    //限时回传字段-活动货币id
    val moneyId: String? = "",
    //过期时间戳
    val timesExpireTimestamp: Long = 0
) : Serializable
