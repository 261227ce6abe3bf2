/*
 * Holds one recharge page response: a title, several lists of purchasable items, membership and
 * subscription flags, page style switches, guide texts and a raw JSON log extension. Most members
 * read or write a single field. Several getters expose the same field under two names:
 * paymentList, qa, popActivityResponse and payTypeVos. Callers get the same value whichever name
 * they use. No getter copies a list, so changes a caller makes to a returned list change the
 * stored one. getMemberStyle normalizes the style it returns, and getLogExtStr turns logExt into
 * text.
 */
package com.cynonor.shorts.model;

import com.google.gson.JsonElement;
import com.cynonor.goodfm.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 记录充值页接口返回参数集合
 */
public class GSRechargeInfo {
    /**
     * 标题
     */
    private String name;

    /**
     * 会员购买列表(备用)
     */
    private List<GSRechargeMoneyInfo> rechargeMemberPaymentList;

    /**
     * Second member purchase list, kept separate from rechargeMemberPaymentList with its own
     * getter and setter; the class never merges the two.
     */
    private List<GSRechargeMoneyInfo> rechargeMemberPaymentListV2;

    /**
     * 会员购买列表
     */
    private List<GSRechargeMoneyInfo> coinsMemberPaymentList;

    /**
     * 金币购买列表
     */
    private List<GSRechargeMoneyInfo> paymentList;


    /**
     * 订阅购买列表
     */
    private List<GSSubPaymentListModel> subCoinsPaymentList;

    /**
     * 弹标
     */
    private String topUpDec;

    /**
     * 是否是会员
     */
    private boolean member;

    /**
     * 是否是订阅用户
     */
    private boolean subMember;

    /**
     * 会员过期时间
     */
    private long memberExpireTime;

    /**
     * 充值页banner
     */
    private String banner;

    /*
    会员样式，0 与 1 都按 1 处理
     */
    private int memberStyle;

    /**
     * Read by both getShowMemberStyle and isShowMemberStyle. This class has no setter for it, so
     * it stays false unless it is filled by other means.
     */
    private boolean showMemberStyle;

    /**
     * Flag with a plain getter and setter; the class does nothing else with it.
     */
    private boolean showMemberTaskAward;

    /*
    充值页样式新增 0默认展示样式 1底部新增会员toggle选择样式
     */
    private int payListStyleType;

    /**
     * 订阅问题
     */
    private String qa;

    /**
     * 是否是扩量组
     */
    private boolean identical;

    /**
     * 是否弹出安卓充值页
     * 0兼容之前的测试、1老样式、2新样式
     */
    private int appRechargePageGuide;

    /**
     * 是否是新样式
     */
    private int showType;

    /**
     * 是否展示底部问题
     */
    private String qaGuide;

    /**
     * 是否展示底部问题 订阅文案
     */
    private String subQaGuide;

    /**
     * 是否展示底部关于自动续订 v2
     */
    private SubQaGuideV2 subQaGuideV2;

    /**
     * Guide text stored next to qaGuide and subQaGuide, with a plain getter and setter and no
     * fallback between them.
     */
    private String subMGuide;

    /**
     * 标记文案，专门给 充值页活动位使用
     */
    private String qaMark;

    /**
     * Has a getter but no setter here, so it reads 0 unless it is filled by other means.
     */
    private int locationType;

    /**
     * Raw JSON kept unparsed; getLogExtStr serializes it on demand and turns null into an empty
     * string.
     */
    private JsonElement logExt;

    private int emailGuideBonus;

    /**
     * Returned by both getDialogModel and getPopActivityResponse; this class has no setter for it.
     */
    private GSDialogModel popActivityResponse;

    private GSRechargeListBean rechargeList;

    /**
     * Nested style switches (default selection, display style, payment button display); null until
     * set.
     */
    private GSRechargeStyleBean rechargeStyle;

    /*
    额外奖励
     */
    private int extraBonusRate;

    /*
    额外奖励文案
     */
    private String extraBonusRateText;

    /**
     * One list reached through three accessors: getPayWayList, setPayWayList and getPayTypeVos.
     */
    private List<GSPayTypeVo> payTypeVos;

    private String type;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<GSRechargeMoneyInfo> getCoinsMemberPaymentList() {
        return coinsMemberPaymentList;
    }

    /**
     * Alias of getPopActivityResponse; both return the same object.
     */
    public GSDialogModel getDialogModel() {
        return popActivityResponse;
    }

    public GSDialogModel getPopActivityResponse() {
        return popActivityResponse;
    }

    public List<GSRechargeMoneyInfo> getRechargeMemberPaymentList() {
        return rechargeMemberPaymentList;
    }

    public List<GSRechargeMoneyInfo> getRechargeMemberPaymentListV2() {
        return rechargeMemberPaymentListV2;
    }

    /**
     * getRechargeMoneyList and getPaymentList both return paymentList, and setRechargeMoneyList is
     * the only setter for it.
     */
    public List<GSRechargeMoneyInfo> getRechargeMoneyList() {
        return paymentList;
    }

    public List<GSRechargeMoneyInfo> getPaymentList() {
        return paymentList;
    }

    public void setRechargeMemberPaymentList(List<GSRechargeMoneyInfo> rechargeMemberPaymentList) {
        this.rechargeMemberPaymentList = rechargeMemberPaymentList;
    }

    public void setRechargeMemberPaymentListV2(List<GSRechargeMoneyInfo> rechargeMemberPaymentListV2) {
        this.rechargeMemberPaymentListV2 = rechargeMemberPaymentListV2;
    }

    public void setCoinsMemberPaymentList(List<GSRechargeMoneyInfo> coinsMemberPaymentList) {
        this.coinsMemberPaymentList = coinsMemberPaymentList;
    }

    public List<GSSubPaymentListModel> getSubCoinsPaymentList() {
        return subCoinsPaymentList;
    }

    public void setSubCoinsPaymentList(List<GSSubPaymentListModel> subCoinsPaymentList) {
        this.subCoinsPaymentList = subCoinsPaymentList;
    }

    public void setRechargeMoneyList(List<GSRechargeMoneyInfo> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * getQA and getQa are interchangeable; setQA writes the same field.
     */
    public String getQA() {
        return qa;
    }

    public String getQa() {
        return qa;
    }

    public String getQaGuide() {
        return qaGuide;
    }

    public void setQA(String content) {
        this.qa = content;
    }

    public void setQaGuide(String qaGuide) {
        this.qaGuide = qaGuide;
    }

    public String getSubQaGuide() {
        return subQaGuide;
    }

    public void setSubQaGuide(String subQaGuide) {
        this.subQaGuide = subQaGuide;
    }

    public SubQaGuideV2 getSubQaGuideV2() {
        return subQaGuideV2;
    }

    /**
     * Builds a new SubQaGuideV2 with fixed title, content and two links on each call. It does not
     * assign subQaGuideV2, so getSubQaGuideV2 is unaffected.
     */
    private SubQaGuideV2 testDataSubGuideQaV2() {
        SubQaGuideV2 guide = new SubQaGuideV2();
        guide.setTitle("About automatic subscription renewal");
        guide.setContent("Click to subscribe now. The fee will be deducted from your Google Pay account. Your subscription will automatically renew at the same price for the same subscription duration until you cancel it in the Settings of Google Play. By clicking \"Continue,\" you agree to our User Agreement and Privacy Policy.");
        // The two link texts repeat phrases that appear in the content string, in this order:
        // agreement first, then privacy.
        List<SubQaGuideV2.Link> list = new ArrayList<>();
        SubQaGuideV2.Link link = new SubQaGuideV2.Link();
        link.setText("User Agreement");
        link.setUrl("https://m.app.example/other/static_file/term_of_use.html");
        list.add(link);

        SubQaGuideV2.Link privacyLink = new SubQaGuideV2.Link();
        privacyLink.setText("Privacy Policy");
        privacyLink.setUrl("https://m.app.example/other/static_file/privacy_policy.html");
        list.add(privacyLink);
        // Sets the guide's link list to the two links built above.
        guide.setLink(list);
        return guide;
    }

    public void setSubQaGuideV2(SubQaGuideV2 subQaGuideV2) {
        this.subQaGuideV2 = subQaGuideV2;
    }

    public String getSubMGuide() {
        return subMGuide;
    }

    public void setSubMGuide(String subMGuide) {
        this.subMGuide = subMGuide;
    }

    public String getQaMark() {
        return qaMark;
    }

    public void setQaMark(String qaMark) {
        this.qaMark = qaMark;
    }

    public boolean getShowMemberStyle() {
        return showMemberStyle;
    }

    /**
     * Maps 0 to 1 and writes the result back to the field, so a stored 0 returns 1 and stays 1 for
     * later reads. Any other value, for example 2 or a negative number, is returned unchanged.
     */
    public int getMemberStyle() {
        if (memberStyle == 0 || memberStyle == 1) {
            memberStyle = 1;
        }
        return memberStyle;
    }

    public void setMemberStyle(int memberStyle) {
        this.memberStyle = memberStyle;
    }

    public String getTopUpDec() {
        return topUpDec;
    }

    public void setTopUpDec(String topUpDec) {
        this.topUpDec = topUpDec;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isSubMember() {
        return subMember;
    }

    public void setSubMember(boolean subMember) {
        this.subMember = subMember;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(long memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same list as getPayTypeVos.
     */
    public List<GSPayTypeVo> getPayWayList() {
        return payTypeVos;
    }

    public void setPayWayList(List<GSPayTypeVo> payWayList) {
        this.payTypeVos = payWayList;
    }

    public boolean isShowMemberStyle() {
        return showMemberStyle;
    }

    /**
     * Any value is accepted, including null, which replaces the empty-string default.
     */
    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public String getExtParams() {
        return extParams;
    }

    /**
     * Starts as an empty string, so getExtParams returns "" rather than null until a setter
     * changes it.
     */
    private String extParams = "";

    public boolean isIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Stored as given; nothing checks it against the 0, 1 or 2 listed on the field.
     */
    public int getAppRechargePageGuide() {
        return appRechargePageGuide;
    }

    public void setAppRechargePageGuide(int appRechargePageGuide) {
        this.appRechargePageGuide = appRechargePageGuide;
    }

    public int getLocationType() {
        return locationType;
    }

    public JsonElement getLogExt() {
        return logExt;
    }

    public void setLogExt(JsonElement logExt) {
        this.logExt = logExt;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getEmailGuideBonus() {
        return emailGuideBonus;
    }

    public void setEmailGuideBonus(int emailGuideBonus) {
        this.emailGuideBonus = emailGuideBonus;
    }

    public int getExtraBonusRate() {
        return extraBonusRate;
    }

    /**
     * Returns an empty string when logExt is null; otherwise returns JsonElement.toString, which
     * gives compact JSON text (an object with key a and value 1 becomes {"a":1}). Every call
     * passes the result to LogUtils.d with a fixed prefix, even when it is empty.
     */
    public String getLogExtStr() {
        String ext = "";
        if (logExt != null) {
            ext = logExt.toString();
        }
        LogUtils.d("XXX====>"+ext);
        return ext;
    }

    public String getExtraBonusRateText() {
        return extraBonusRateText;
    }

    public void setExtraBonusRateText(String extraBonusRateText) {
        this.extraBonusRateText = extraBonusRateText;
    }

    public List<GSPayTypeVo> getPayTypeVos() {
        return payTypeVos;
    }

    public GSRechargeListBean getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(GSRechargeListBean rechargeList) {
        this.rechargeList = rechargeList;
    }


    public GSRechargeStyleBean getRechargeStyle() {
        return rechargeStyle;
    }

    public void setRechargeStyle(GSRechargeStyleBean rechargeStyle) {
        this.rechargeStyle = rechargeStyle;
    }

    /**
     * Has no setter in this class; the field comment lists 0 and 1, and nothing checks the value.
     */
    public int getPayListStyleType() {
        return payListStyleType;
    }

    public boolean isShowMemberTaskAward() {
        return showMemberTaskAward;
    }

    public void setShowMemberTaskAward(boolean showMemberTaskAward) {
        this.showMemberTaskAward = showMemberTaskAward;
    }

    /**
     * Free-form string with a plain getter and setter; no values are checked.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
