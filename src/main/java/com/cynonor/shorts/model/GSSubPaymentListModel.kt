/*
 * Plain mutable class, not a data class, so it gets no generated equals, hashCode or copy.
 */
package com.cynonor.shorts.model

class GSSubPaymentListModel(
    var id: String,
    var money: String,
    var monthlyPrice: String,
    var payTypeId: Long,
    var productId: String,
    var activityId: String,
    var selected: Boolean,
    var coins: Long,
    var bonus: Long,
    var bonusOfSign: Long,
    var giftRate: String,
    var showStyle: Int,
    var conner: String,
    var title: String,
    var content: String,
    var coinsMemberBonusNumTotal: Long,
    var showPriceType: Int = 2,
    var months: Int = 1 // 月份数量
)
