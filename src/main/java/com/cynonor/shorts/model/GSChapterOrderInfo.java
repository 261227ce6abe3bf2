/*
 * Mutable result of a chapter order or unlock check. It is built from public flags, codes, the
 * affected chapters and several nested response models, which callers read directly. Only
 * redirectChapterId and showMemberExpirePop also have accessors. Unset numbers read 0, flags read
 * false and references read null, except preloadCount, which starts at 3.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.model.AutoUnlockResponse;
import com.cynonor.goodfm.model.BookOrderInfo;

import java.util.List;

public class GSChapterOrderInfo {
    public int style;
    public int status;
    public int waitStatus;
    /**
     * Two independent flags declared together; both default to false.
     */
    public boolean needLogin, needLookAd;
    public boolean needOrder;// 是否需要跳购买页
    public boolean consumptionUnLock;//扣费
    public boolean memberUser;//是否是VIP用戶
    public boolean showMemberExpirePop;
    public List<Chapter> list;
    public Chapter indexChapter;
    public String unit;
    public int waitModel;
    public int waitLimitChapterCount;

    public GSOrderInfo orderInfo;
    public PayListPopResponse payListPopResponse;
    public BookOrderInfo bookOrderInfo;
    public AutoUnlockResponse autoUnlockResponse;
    public GSChapterPayInfoModel multiChapterPurchaseMoneyResponse;
    public GSDialogModel popActivityResponse;
    /**
     * Defaults to 3 and is kept unless a caller overwrites it.
     */
    public int preloadCount = 3;
    public GSTimesLoadOrderInfoModel timesLoadOrderInfo;

    public long redirectChapterId;
    public int showType;
    public int showRemainNeedCoins;

    public long getRedirectChapterId() {
        return redirectChapterId;
    }

    public void setRedirectChapterId(long redirectChapterId) {
        this.redirectChapterId = redirectChapterId;
    }

    public boolean isShowMemberExpirePop() {
        return showMemberExpirePop;
    }

    public void setShowMemberExpirePop(boolean showMemberExpirePop) {
        this.showMemberExpirePop = showMemberExpirePop;
    }
}
