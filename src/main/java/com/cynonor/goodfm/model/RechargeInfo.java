/*
 * Carries the data for the recharge page: activity and payment lists, pay methods, banners,
 * membership state and ratios, question-and-answer texts, style, gifts and an email-binding bonus.
 * Most fields have only getters here, and only banner and member have setters.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo implements Serializable {

    private static final long serialVersionUID = -5005522406401603726L;
    // 充值活动
    private RechargeListInfo rechargeList;

    private List<RechargeMoneyInfo> paymentList;
    private List<PayTypeVo> payTypeVos;// 支付方式
    private int level;// 等级标识 0,1

    private String banner;// 权益banner

    private String payListBanner;// 赚取免费币banner

    private boolean member;// 是否是VIP

    private String memberGiftText = "";// 会员参与活动文案

    private int emailGuideBonus; // 底导绑定邮箱赠币 0代表未绑定邮箱或者未配置文案

    private List<SubCoinsPayment> subCoinsPaymentList; // 单独充值金币
    private List<SubCoinsPayment> subCoinsPaymentList2; // 单独充值的金币 和 不需要排序的

    private String qa;

    private String type;
    private boolean showMore;// 是否显示查看更多按钮
    private String qaGuide;// 简述
    private String qaMark;// 教程

    private RechargeStyleInfo rechargeStyle;// 充值样式

    /**
     * Stored as an int with no scaling in the getter, so a caller gets the raw ratio value.
     */
    private int memberGiftRatio; // 充值赠币比例,不为0显示会员折扣
    private int extraBonusRate; //再赠比例
    private String extraBonusRateText; // 只有会员充值后为0 才会显示再赠或可以使用

    private boolean identical; // 是否新旧都显示;该字段为true 当member==false时,需要同时显示会员页(优惠)
    // 和订阅页(权益/介绍)
    private int showType;

    private RechargeGift rechargeGift;

    private List<RechargeMoneyInfo> memberPaymentList; //非会员充值列表

    private List<RechargeMoneyInfo> retentionPaymentList; // 用户留存充值列表

    private int appRechargePageGuide; // app 充值页导流

    public int getAppRechargePageGuide() {
        return appRechargePageGuide;
    }

    public String getBanner() {
        return banner;
    }

    public String getPayListBanner() {
        return payListBanner;
    }

    public int getEmailGuideBonus() {
        return emailGuideBonus;
    }

    public int getExtraBonusRate() {
        return extraBonusRate;
    }

    public String getExtraBonusRateText() {
        return extraBonusRateText;
    }

    public int getLevel() {
        return level;
    }

    public int getMemberGiftRatio() {
        return memberGiftRatio;
    }

    public List<RechargeMoneyInfo> getMemberPaymentList() {
        return memberPaymentList;
    }

    /**
     * name is declared at the bottom of the class and has no setter, so within this class it is
     * only read.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the payTypeVos field under a different name, so the pay method list is reached
     * through getPayWayList.
     */
    public List<PayTypeVo> getPayWayList() {
        return payTypeVos;
    }

    public String getQA() {
        return qa;
    }

    public String getQaGuide() {
        return qaGuide;
    }

    public String getQaMark() {
        return qaMark;
    }

    public RechargeGift getRechargeGift() {
        return rechargeGift;
    }

    public RechargeListInfo getRechargeList() {
        return rechargeList;
    }

    /**
     * Returns paymentList; the main list of amounts is reached through this name, since no
     * getPaymentList method exists.
     */
    public List<RechargeMoneyInfo> getRechargeMoneyList() {
        return paymentList;
    }

    public RechargeStyleInfo getRechargeStyle() {
        return rechargeStyle;
    }

    public List<RechargeMoneyInfo> getRetentionPaymentList() {
        return retentionPaymentList;
    }

    /**
     * getShowType and getType read two different fields, an int and a String.
     */
    public int getShowType() {
        return showType;
    }

    public List<SubCoinsPayment> getSubCoinsPaymentList() {
        return subCoinsPaymentList;
    }

    public List<SubCoinsPayment> getSubCoinsPaymentList2() {
        return subCoinsPaymentList2;
    }

    public String getType() {
        return type;
    }

    public boolean isIdentical() {
        return identical;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Only this and setBanner let code outside the class change a field; every other field keeps
     * the value it was given, apart from reflection.
     */
    public void setMember(boolean member) {
        this.member = member;
    }

    private String name;
}
