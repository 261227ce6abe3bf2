/*
 * Describes one recharge option: its price texts, currency, coin and bonus amounts, markers,
 * timing, pay methods, tracking and a type code. Several getters read the same field under
 * different names, and getSupportPayTypeIds builds its id list lazily from the pay type list and
 * then keeps it.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechargeMoneyInfo implements Serializable {

    private static final long serialVersionUID = 1131588964408840454L;
    // 充值项id
    private String id;
    // 充值金额
    private String money;

    private String realMoney;
    // 货币符号
    private String dunit;
    // 基础金币
    private int coins;
    // 赠币
    private int bonus;

    private int rechargeNum;
    // 角标；
    private String corner;

    //货币code
    private String currencyCode;

    private String activityId;
    private String consumeRefId;
    private String productId;

    // 充值活动二期
    private String realDiscountPrice;
    private String discountPrice;
    private long endTime;
    private int defaultSelected;
    private List<PayTypeVo> payTypeList;

    private long countdownTime;
    private int moneyMarker; // 角标文案

    // 角标文案
    private String palaceStyleMarker;
    private boolean isSelect;

    // 埋点
    private TrackInfo trackInfo;

    // 试运营数据
    private String money1;
    private String jiaobiao;
    private String conner1;

    // 限免
    private int customSetType;
    /**
     * Starts as an empty list and is part of the Serializable state, so ids filled in by
     * getSupportPayTypeIds are kept when the object is serialized.
     */
    private List<String> supportPayTypeIds = new ArrayList<>();
    private int retentionDiscount;
    private int originalDiscount;

    /**
     * 类型，2：限时免广景排, 3:限免充值, 4：maxTopUp 5：独立充值
     *
      */
    public boolean isSubItem(){
        return customSetType == 3;
    }

    /**
     * True only when customSetType is 5, the stand-alone recharge type in the note above; 0 or any
     * other code makes both checks false.
     */
    public boolean isSubCoinItem(){
        return customSetType == 5;
    }


    public String getActivityId() {
        return activityId;
    }

    public int getBonus() {
        return bonus;
    }

    /**
     * getBuyCoins and getCoins both return coins, so either name gives the same base amount.
     */
    public int getBuyCoins() {
        return coins;
    }

    public int getCoins() {
        return coins;
    }

    /**
     * getConner and getCorner both return corner.
     */
    public String getConner() {
        return corner;
    }

    public String getConsumeRefId() {
        return consumeRefId;
    }

    public String getCorner() {
        return corner;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDefaultSelected() {
        return defaultSelected;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDunit() {
        return dunit;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns bonus, the same value as getBonus.
     */
    public int getFreeCoins() {
        return bonus;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns endTime, the same value as getEndTime.
     */
    public long getLimitTime() {
        return endTime;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney1() {
        return money1;
    }

    public int getMoneyMarker() {
        return moneyMarker;
    }

    public int getOriginalDiscount() {
        return originalDiscount;
    }

    public String getPalaceStyleMarker() {
        return palaceStyleMarker;
    }

    public List<PayTypeVo> getPayTypeList() {
        return payTypeList;
    }

    public String getProductId() {
        return productId;
    }

    public String getRealDiscountPrice() {
        return realDiscountPrice;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public int getRetentionDiscount() {
        return retentionDiscount;
    }

    /**
     * Returns the cached list if it already has ids; otherwise copies each PayTypeVo id from
     * payTypeList into it in order, keeping duplicates. For example, with an empty cache and pay
     * types with ids A and B, the first call returns [A, B], and later calls return that list even
     * if payTypeList changes. If payTypeList is empty too, the empty list comes back and the copy
     * is tried again on the next call.
     */
    public List<String> getSupportPayTypeIds() {
        if(!ListUtils.isEmpty(supportPayTypeIds)){
            // The same internal list is returned, not a copy, so a caller that adds to it changes
            // later results.
            return supportPayTypeIds;
        }

        if(!ListUtils.isEmpty(payTypeList)){
            for (PayTypeVo typeVo : payTypeList) {
                supportPayTypeIds.add(typeVo.getId());
            }
        }

        return supportPayTypeIds;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setConsumeRefId(String consumeRefId) {
        this.consumeRefId = consumeRefId;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDunit(String dunit) {
        this.dunit = dunit;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }
}
