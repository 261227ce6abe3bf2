/*
 * Bundles the outcome of ordering chapters: the chapter list, order and recharge details, login
 * and ordering flags, wait and limit counters, and member and level values, all held in public
 * fields.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class ChapterOrderInfo implements Serializable {
    private static final long serialVersionUID = -8273836607122820513L;
    public List<Chapter> list;
    public OrderInfo orderInfo;
    public boolean consumptionUnLock;
    /**
     * A new instance starts with 3 here rather than 0, so code that reads it before any assignment
     * gets 3.
     */
    public int preloadCount = 3;
    public boolean needLogin;
    public boolean showMemberExpirePop;
    public boolean needOrder;

    public boolean crossChapterLimit;
    public long redirectChapterId;

    public RechargeInfo payListResponse;

    public Chapter indexChapter;

    public String banner;

    public long timesLimitedRemaining;

    public int waitModel;

    public int waitLimitChapterCount;


    public TimesLoadOrderInfo timesLoadOrderInfo;
    public boolean batchChapterPurchase;
    public int waitStatus;

    public String unit;

    public int level;
    public int status;
    public int member;

    public AutoUnlockResponse autoUnlockResponse;

    public BookOrderInfo bookOrderInfo;

    public GiftBagInfo giftBag;


}
