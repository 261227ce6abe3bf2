/*
 * Carries the order details for unlocking a chapter as public fields that callers read and write
 * directly: price and balance counts, ad-unlock and waiting data, discount figures, payment
 * choices and past merged purchases. The type field picks which card is shown.
 */
package com.cynonor.goodfm.model;

import com.cynonor.shorts.model.AdConfResponseModel;
import com.cynonor.shorts.model.TracksBean;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    /**
     * 0：默认卡片 1:折扣卡片 2：限免卡片 3 浮层
     */
    public int type;
    private static final long serialVersionUID = -2775201081052265482L;
    public int chargeCount;
    public int coins;
    public int bonus;
    public int freeCount;
    public boolean adUnlock;
    public int waitCountdown; // 0:无等待时间 >0:有等待时间 单位s
    public long waitExpireTimestamp;

    public TracksBean tracks;
    public String adUnitId;

    // 折扣卡片使用
    public int promotionType = 0;
    public int amountTotal; // 付款金额
    public int originalAmountTotal; // 原始金额
    public int reductionRatio; // 折扣

    // 浮层
    public int showLimitDiscount = -1; // 折扣buy弹窗-是否显示限时立减浮层: 1是 0否
    public AdConfResponseModel adConfResponse; // 广告配置
    public List<SubCoinsPayment> subCoinsPaymentList;
    public UnlockChapterVoiceInfo prompt;

    public int waitTime; // 当前等待时间
    public List<PromotionInfo> promotionInfos; //限免折扣用阶梯配置
    /**
     * Starts as an empty string rather than null, so it can be read without a null check until
     * something assigns it.
     */
    public String singleChapterPayload = "";

    public List<BatchPurchaseOrderInfo> batchPurchaseOrderInfoList; // 合并购买历史购买信息
}
