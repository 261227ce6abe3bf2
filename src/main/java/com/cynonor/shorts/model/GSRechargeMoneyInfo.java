/*
 * Describes one purchasable recharge entry: price strings, coin and bonus counts, badge text,
 * selection state, time limits and the payment types it supports. Several accessor pairs share one
 * field. money is read by getMoney and getMoneyName and written by setMoney and setName. jiaobiao
 * is shared by getJiaobiao/getTips, bonus by getBonus/getFreeCoins, and coins by
 * getCoins/getBuyCoins. discountPrice is written by both setDiscountPrice and setOriginPrice.
 * getSupportPayTypeIds fills its id list from payTypeList on first use, and isSubItem and
 * isSubCoinItem classify the entry by customSetType.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable entry: selection state and exposure flag change through setters after creation.
 */
public class GSRechargeMoneyInfo {

    private int showStyle;
    /*
    实际花费的钱
     */
    private String  realMoney;
    /**
     * Count with a plain getter and setter; nothing derives it from money or coins.
     */
    private int  rechargeNum;

    /*
     * 充值id
     */
    private String id;
    /*
    充值金额
     */
    private String money;

    /*
    额外赠送的闭币百分比
     */
    private String giftRate;
    /*
    标记是否被选中
     */
    private boolean isSelect;

    /*
    包名标签
     */
    private int moneyMarker;

    /*
    闭宫样式识别
    */
    private String palaceStyleMarker;

    /*
    角标
     */
    private String conner1;

    /*
    描述
     */
    private String descr;
    /*
    原价
     */
    private String  discountPrice;
    /*
    充值优惠
     */
    private int  bonus;

    /**
     * String with a plain getter and setter; nothing in this class uses it.
     */
    private String dunit;

    private int baseDiscount;
    private String baseDiscountExtra;
    private String activityId;
    private String productId;
    /**
     * Kept separate from discountPrice; no method links the two.
     */
    private String realDiscountPrice;
    /**
     * 角标 文案
     */
    private String jiaobiao;

    /**
     * 存在时长
     */
    private long limitTime;

    /**
     * 截止时间戳
     */
    private long endTime;

    /**
     * 是否有曝光上报
     */
    private boolean haveExposure = false;

    /**
     * Book and chapter identifiers carried with the entry; they are only stored and returned.
     */
    private String bookId;

    private String startChapterId;

    /**
     * Source for getSupportPayTypeIds when supportPayTypeIds is empty.
     */
    private List<GSPayTypeVo> payTypeList;

    /**
     * 支持的支付类型
     */
    private List<String> supportPayTypeIds = new ArrayList<>();

    /**
     * 3：订阅项，5：订阅金币项
     */
    private int customSetType;

    /**
     * 0:年会员，1:月会员
     */
    private int dayType;

    /**
     * 0:未选中，1:默认选中
     */
    private int defaultSelected;

    /**
     * Reference id with a plain getter and setter; nothing checks it.
     */
    private String consumeRefId;

    /*
    热区文案
    */
    private String money1;

    /*
    货币符号code
     */
    private String currencyCode;

    /*
    预留字段
     */
    private String extParams = "";


    public void setStartChapterId(String startChapterId) {
        this.startChapterId = startChapterId;
    }


    public String getStartChapterId() {
        return startChapterId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getCustomSetType() {
        return customSetType;
    }

    public void setCustomSetType(int customSetType) {
        this.customSetType = customSetType;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public String getExtParams() {
        return extParams;
    }

    public boolean getHaveExposure() {
        return haveExposure;
    }

    public void setHaveExposure(boolean haveExposure) {
        this.haveExposure = haveExposure;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public String getJiaobiao() {
        return jiaobiao;
    }

    public void setJiaobiao(String jiaobiao) {
        this.jiaobiao = jiaobiao;
    }

    public String getRealDiscountPrice() {
        return realDiscountPrice;
    }

    public void setRealDiscountPrice(String realDiscountPrice) {
        this.realDiscountPrice = realDiscountPrice;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getBaseDiscount() {
        return baseDiscount;
    }

    public void setBaseDiscount(int baseDiscount) {
        this.baseDiscount = baseDiscount;
    }

    public String getBaseDiscountExtra() {
        return baseDiscountExtra;
    }

    public void setBaseDiscountExtra(String baseDiscountExtra) {
        this.baseDiscountExtra = baseDiscountExtra;
    }

    public String getDunit() {
        return dunit;
    }

    public void setDunit(String dunit) {
        this.dunit = dunit;
    }

    /**
     * Same field as getMoney.
     */
    public String getMoneyName() {
        return money;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Writes discountPrice, the same field setDiscountPrice writes; the field comment calls it the
     * original price.
     */
    public void setOriginPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getMoney1() {
        return money1;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    /**
     * Same field as getCoins; coins is declared further down, which Java allows.
     */
    public int getBuyCoins() {
        return coins;
    }

    public void setBuyCoins(int coins) {
        this.coins = coins;
    }

    /**
     * Returns jiaobiao, the same value as getJiaobiao.
     */
    public String getTips() {
        return jiaobiao;
    }

    public void setTips(String tips) {
        this.jiaobiao = tips;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Writes money, not title; getMoneyName reads it back.
     */
    public void setName(String money) {
        this.money = money;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private int coins;

    private String title;


    /**
     * All fields keep their defaults here: extParams is "", supportPayTypeIds is an empty
     * ArrayList, haveExposure is false, and numbers are 0.
     */
    public GSRechargeMoneyInfo() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }


    public String getGiftRate() {
        return giftRate;
    }

    public void setGiftRate(String giftRate) {
        this.giftRate = giftRate;
    }

    public int getMoneyMarker() {
        return moneyMarker;
    }

    public void setMoneyMarker(int moneyMarker) {
        this.moneyMarker = moneyMarker;
    }

    public String getConner1() {
        return conner1;
    }

    public void setConner1(String conner1) {
        this.conner1 = conner1;
    }

    /**
     * Reads bonus, the same field as getBonus.
     */
    public int getFreeCoins() {
        return bonus;
    }

    public void setFreeCoins(int freeCoins) {
        this.bonus = freeCoins;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getPalaceStyleMarker() {
        return palaceStyleMarker;
    }

    public void setPalaceStyleMarker(String palaceStyleMarker) {
        this.palaceStyleMarker = palaceStyleMarker;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public int getDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(int defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    /**
     * Returns the stored list if it is not empty. Otherwise it appends the id of each payTypeList
     * entry to it and returns it. Example: two pay types with ids a and b give [a, b], and that
     * list is kept. Later calls return it without reading payTypeList again, so later changes to
     * payTypeList do not show. The returned list is the stored one, not a copy.
     */
    public List<String> getSupportPayTypeIds() {
        if (!ListUtils.isEmpty(supportPayTypeIds)) {
            return supportPayTypeIds;
        }
        if (!ListUtils.isEmpty(payTypeList)) {
            for (GSPayTypeVo vo : payTypeList) {
                supportPayTypeIds.add(vo.getId());
            }
        }
        return supportPayTypeIds;
    }

    /**
     * A non-empty list set here takes precedence over payTypeList in getSupportPayTypeIds.
     */
    public void setSupportPayTypeIds(List<String> supportPayTypeIds) {
        this.supportPayTypeIds = supportPayTypeIds;
    }

    public List<GSPayTypeVo> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<GSPayTypeVo> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getConsumeRefId() {
        return consumeRefId;
    }

    public void setConsumeRefId(String consumeRefId) {
        this.consumeRefId = consumeRefId;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public int getShowStyle() {
        return showStyle;
    }

    /**
     * True only for customSetType 3, which the field comment marks as a subscription item.
     */
    public boolean isSubItem() {
        return this.customSetType == 3;
    }

    /**
     * True only for customSetType 5; any value other than 3 or 5 makes both checks false.
     */
    public boolean isSubCoinItem() {
        return this.customSetType == 5;
    }
}
