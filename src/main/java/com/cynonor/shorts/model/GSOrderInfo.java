/*
 * Bundles an order or unlock offer: pricing totals and promotion, payment option lists, ad-unlock
 * settings, a wait countdown, coin and bonus balances and tracking data, all as public mutable
 * fields with no methods.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.List;

public class GSOrderInfo implements Serializable {

    private static final long serialVersionUID = 3943792602333148453L;

    public int promotionType;
    public int reductionRatio;

    public int amountTotal;
    public int originalAmountTotal;

    public List<GSRechargeMoneyInfo> paymentList;
    public List<GSSubPaymentListModel> subCoinsPaymentList;

    public int showType;
    public String actionType;
    public String adUnitId;
    public boolean adUnlock;

    public AdConfResponseModel adConfResponse;
    public int waitCountdown;
    /**
     * waitCountdown is an int and waitExpireTimestamp a long; nothing here keeps the two
     * consistent.
     */
    public long waitExpireTimestamp;

    public int coins;// 金币
    public int bonus;//赠币
    public int freeCount;
    public int chargeCount;
    public int waitTime;
    public int bookType;

    public boolean memberDiscountVisible; // 会员折扣是否显示

    public TracksBean tracks;
}
