/*
 * Names the string keys for recharge parameters: user, amount and amount id, way, order type,
 * last-used way and order type, source, activity, consume id, and starting chapter.
 */
package com.lib.recharge.constant;

public class RechargeMsgResult {
    /**
     * These fields are public static but not final, so any code can reassign a key.
     */
    public static String userIdKey = "userId";
    public static String rechargeMoneyIdKey = "rechargeMoneyId";
    public static String rechargeMoneyKey = "rechargeMoney";
    public static String rechargeWayKey = "recharge_way";

    /**
     * Current order-type key; the two keys below hold the last-used way and order type.
     */
    public static String orderTypeKey = "order_type";
    public static String lastRechargeWayKey = "last_recharge_way";
    public static String lastOrderTypeKey = "last_order_type";

    // 充值来源
    public static String rechargeSourceKey = "recharge_source";

    // 充值活动ID
    public static String rechargeActivityIdKey = "recharge_activity_id";

    // 消费 充值ID
    public static String rechargeConsumeIdKey = "recharge_consume_id;";

    // 开始消费章节ID
    public static String consumeChaptersPayStartIdKey = "consume_chapters_pay_start_id";
}
