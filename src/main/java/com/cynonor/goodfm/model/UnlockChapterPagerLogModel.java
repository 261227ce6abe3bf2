/*
 * Serializable bean that carries the data of one chapter-unlock dialog. It holds the price and
 * totals, the chapter range by id and by index, the batch purchase payloads, the recharge product
 * and balance figures, the auto-unlock settings, and event fields such as the action, list
 * positions and error details. Callers fill it through the setters and read it back through the
 * getters. No method computes, validates or links one field to another, so every consistency rule
 * between fields rests with the code that sets them.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * Each field starts at the Java default (0, false or null) except autoUnlockType, which starts at
 * 1. A field that was never set cannot be told apart from one that was set to that same default
 * value.
 */
public class UnlockChapterPagerLogModel implements Serializable {

    /**
     * Fixed version id for Java serialization. Changing it makes instances that were serialized
     * under the old id fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1334049062021478736L;
    private String title;
    private String desc;
    /**
     * coins and bonus, and the current_* fields further down, are separate ints. Nothing here adds
     * them up or checks them against amountTotal, so any total shown to the user must be computed
     * by the caller.
     */
    private int coins;

    private int bonus;
    //格式：xx/ea
    private String unit;
    private int amount;//原始价格
    /**
     * amount, amountTotal and originalAmountTotal are independent: setting one never updates
     * another. A caller that sets amountTotal to 0 must first copy the old total into
     * originalAmountTotal, or that value is lost.
     */
    private int amountTotal;//解锁总价
    private int originalAmountTotal;//原始总价，若amountTotal变为0之前的总价
    /**
     * Neither unlock_num nor chapterCount is checked against the span from startChapterIndex to
     * endChapterIndex. The setters store whatever count they are given, including 0 or a negative
     * number.
     */
    private int unlock_num;

    /**
     * The chapter ids are long while the indexes are int. The range is stored as given, with no
     * check that the start comes before the end.
     */
    private long startChapterId;//解锁开始章节id
    private long endChapterId;//解锁结束章节id
    private int startChapterIndex;//解锁开始章节index
    private int endChapterIndex;//解锁结束章节index

    private int chapterCount;//对应批量购买featherCount
    /**
     * batchPurchasePayload, singleChapterPayload and batchPurchaseInfo are opaque strings. They
     * are never parsed or checked here, and each stays null until set.
     */
    private String batchPurchasePayload;//类型=1，购买payload信息

    private String product_id;
    /**
     * current_balance, current_coins, current_bonus and real_recharge are stored independently.
     * Nothing ties current_balance to the sum of the other two, and product_id stays null unless
     * set.
     */
    private int current_balance;//充值金额
    private int current_coins;
    private int current_bonus;
    private int real_recharge;

    /**
     * Stays 0 when unset, so code that reads it must decide whether 0 means no countdown.
     */
    private int countdownInterval;//自动解锁倒计时

    private boolean is_show_sound;//是否是弹出价格后展示音效
    private String page_level;
    private String prepage;

    private boolean auto_status;//是否自动解锁
    private boolean is_support_wait;//是否已开启等免
    
    private String in_app_scenario;

    private int chapter_price;
    /**
     * unlock_model holds its codes as a String, while orderInfo_type and chapter_action hold
     * theirs as int. A comparison against "1" and a comparison against 1 are not interchangeable,
     * so each check must use the field's own type.
     */
    private String unlock_model;// 1单个解锁，2:批量解锁
    private int orderInfo_type;// 1根据章节id购买，2后台批量购买
    private int chapter_action;// 1:购买，2:提交付费埋点，3充值返回失败埋点，4充值返回成功埋点
    private int pos;
    private int chapters_pos;
    private int payments_pos;
    /**
     * error_code defaults to 0, so an unset code looks the same as a code of 0.
     * error_msg_description stays null unless set.
     */
    private int error_code;
    private String error_msg_description;
    private String sourceFrom;// 解锁弹窗来源 入口，bookdetail 书籍详情，catalog 目录，readpage 阅读页，free_time_popup_ads 广告
    private String unlock_more_des;// 60分钟免广告，等待更免费
    /**
     * The explicit false matches the Java default, so removing the initializer changes nothing.
     */
    private boolean is_default_sel = false;// 是否优先选择自动解锁
    private boolean batchChapterPurchase;//批量购买：1:已运营手动设置  0:原逻辑
    private String singleChapterPayload;//单个章节批量购买时返回payload
    private String batchPurchaseInfo;//批量购买
    private boolean balanceEnough;//余额是否充足
    private boolean crossChapterLimit;//是否是跨章限制
    /**
     * The setter does not clamp, so any limit on the displayed value must be applied by the
     * caller. A value of 7 is stored and returned as 7.
     */
    private int reductionRatio;//批量购买减免比例，只是显示UI使用，最大显示5，但是展示89折类似，单位:折

    /**
     * The initializer runs only for instances built with new. An instance restored through Java
     * serialization takes its value from the stream instead.
     */
    private int autoUnlockType = 1;//1 解锁(默认) 、2直接解锁  、3 30s

    /**
     * Each getter returns its field directly, with no defaulting. Any String field that was never
     * set comes back as null.
     */
    public int getAmount() {
        return amount;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public int getAutoUnlockType() {
        return autoUnlockType;
    }

    public String getBatchPurchaseInfo() {
        return batchPurchaseInfo;
    }

    public String getBatchPurchasePayload() {
        return batchPurchasePayload;
    }

    public int getBonus() {
        return bonus;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getChapter_action() {
        return chapter_action;
    }

    public int getChapter_price() {
        return chapter_price;
    }

    public int getChapters_pos() {
        return chapters_pos;
    }

    public int getCoins() {
        return coins;
    }

    public int getCountdownInterval() {
        return countdownInterval;
    }

    public int getCurrent_balance() {
        return current_balance;
    }

    public int getCurrent_bonus() {
        return current_bonus;
    }

    public int getCurrent_coins() {
        return current_coins;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndChapterId() {
        return endChapterId;
    }

    public int getEndChapterIndex() {
        return endChapterIndex;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg_description() {
        return error_msg_description;
    }

    public String getIn_app_scenario() {
        return in_app_scenario;
    }

    public int getOrderInfo_type() {
        return orderInfo_type;
    }

    public int getOriginalAmountTotal() {
        return originalAmountTotal;
    }

    public String getPage_level() {
        return page_level;
    }

    public int getPayments_pos() {
        return payments_pos;
    }

    public int getPos() {
        return pos;
    }

    public String getPrepage() {
        return prepage;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getReal_recharge() {
        return real_recharge;
    }

    public int getReductionRatio() {
        return reductionRatio;
    }

    public String getSingleChapterPayload() {
        return singleChapterPayload;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public long getStartChapterId() {
        return startChapterId;
    }

    public int getStartChapterIndex() {
        return startChapterIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnlock_model() {
        return unlock_model;
    }

    public String getUnlock_more_des() {
        return unlock_more_des;
    }

    public int getUnlock_num() {
        return unlock_num;
    }

    public boolean isAuto_status() {
        return auto_status;
    }

    public boolean isBalanceEnough() {
        return balanceEnough;
    }

    public boolean isBatchChapterPurchase() {
        return batchChapterPurchase;
    }

    public boolean isCrossChapterLimit() {
        return crossChapterLimit;
    }

    public boolean isIs_default_sel() {
        return is_default_sel;
    }

    public boolean isIs_show_sound() {
        return is_show_sound;
    }

    public boolean isIs_support_wait() {
        return is_support_wait;
    }

    /**
     * Each setter stores its argument unchanged, with no validation and no synchronization. An
     * instance shared across threads needs external locking.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setAutoUnlockType(int autoUnlockType) {
        this.autoUnlockType = autoUnlockType;
    }

    public void setAuto_status(boolean auto_status) {
        this.auto_status = auto_status;
    }

    public void setBalanceEnough(boolean balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public void setBatchChapterPurchase(boolean batchChapterPurchase) {
        this.batchChapterPurchase = batchChapterPurchase;
    }

    public void setBatchPurchaseInfo(String batchPurchaseInfo) {
        this.batchPurchaseInfo = batchPurchaseInfo;
    }

    public void setBatchPurchasePayload(String batchPurchasePayload) {
        this.batchPurchasePayload = batchPurchasePayload;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapter_action(int chapter_action) {
        this.chapter_action = chapter_action;
    }

    public void setChapter_price(int chapter_price) {
        this.chapter_price = chapter_price;
    }

    public void setChapters_pos(int chapters_pos) {
        this.chapters_pos = chapters_pos;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCountdownInterval(int countdownInterval) {
        this.countdownInterval = countdownInterval;
    }

    public void setCrossChapterLimit(boolean crossChapterLimit) {
        this.crossChapterLimit = crossChapterLimit;
    }

    public void setCurrent_balance(int current_balance) {
        this.current_balance = current_balance;
    }

    public void setCurrent_bonus(int current_bonus) {
        this.current_bonus = current_bonus;
    }

    public void setCurrent_coins(int current_coins) {
        this.current_coins = current_coins;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndChapterId(long endChapterId) {
        this.endChapterId = endChapterId;
    }

    public void setEndChapterIndex(int endChapterIndex) {
        this.endChapterIndex = endChapterIndex;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg_description(String error_msg_description) {
        this.error_msg_description = error_msg_description;
    }

    public void setIn_app_scenario(String in_app_scenario) {
        this.in_app_scenario = in_app_scenario;
    }

    public void setIs_default_sel(boolean is_default_sel) {
        this.is_default_sel = is_default_sel;
    }

    public void setIs_show_sound(boolean is_show_sound) {
        this.is_show_sound = is_show_sound;
    }

    public void setIs_support_wait(boolean is_support_wait) {
        this.is_support_wait = is_support_wait;
    }

    public void setOrderInfo_type(int orderInfo_type) {
        this.orderInfo_type = orderInfo_type;
    }

    public void setOriginalAmountTotal(int originalAmountTotal) {
        this.originalAmountTotal = originalAmountTotal;
    }

    public void setPage_level(String page_level) {
        this.page_level = page_level;
    }

    public void setPayments_pos(int payments_pos) {
        this.payments_pos = payments_pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPrepage(String prepage) {
        this.prepage = prepage;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReal_recharge(int real_recharge) {
        this.real_recharge = real_recharge;
    }

    public void setReductionRatio(int reductionRatio) {
        this.reductionRatio = reductionRatio;
    }

    public void setSingleChapterPayload(String singleChapterPayload) {
        this.singleChapterPayload = singleChapterPayload;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setStartChapterId(long startChapterId) {
        this.startChapterId = startChapterId;
    }

    public void setStartChapterIndex(int startChapterIndex) {
        this.startChapterIndex = startChapterIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnlock_model(String unlock_model) {
        this.unlock_model = unlock_model;
    }

    public void setUnlock_more_des(String unlock_more_des) {
        this.unlock_more_des = unlock_more_des;
    }

    public void setUnlock_num(int unlock_num) {
        this.unlock_num = unlock_num;
    }
}
