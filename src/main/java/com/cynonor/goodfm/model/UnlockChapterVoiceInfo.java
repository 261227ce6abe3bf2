/*
 * Serializable holder of auto-unlock settings: an auto-unlock flag, a balance-sufficient flag, an
 * interval and a times count, the auto-unlock type, a countdown length, a voice path and a batch
 * purchase order. isNeedShow5sCountdown is the only method that combines fields. genTestData
 * returns one fixed, filled instance, and toString renders the scalar fields inside brackets.
 */
package com.cynonor.goodfm.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class UnlockChapterVoiceInfo implements Serializable {
    private static final long serialVersionUID = -2796585592646544472L;
    private boolean autoUnlock;
    private boolean balanceEnough;
    private int interval;
    /**
     * interval and times are stored as given. Of the scalar fields, only these two are never
     * consulted by isNeedShow5sCountdown.
     */
    private int times;

    //1 解锁(默认) 、2直接解锁  、3 30s
    private int autoUnlockType = 1;//自动解锁类型
    //自动解锁5s倒计时间隔,单位：s, 只有autoUnlockType=2 且 countdownInterval > 0的时候才展示
    private int countdownInterval;
    private String voicePath;

    /**
     * Stays null unless set. No method here reads it, so callers of the getter must handle null.
     */
    private BatchPurchaseOrderInfo batchPurchaseOrderInfo;//后台单个章节购买在无价格情况下，后台判断逻辑

    /**
     * Builds an instance with autoUnlock and balanceEnough true, interval 3, type 2 and countdown
     * 5, so isNeedShow5sCountdown returns true for it. times stays 0 and batchPurchaseOrderInfo
     * stays null.
     */
    public static UnlockChapterVoiceInfo genTestData() {
        UnlockChapterVoiceInfo info = new UnlockChapterVoiceInfo();
        info.setAutoUnlock(true);
        info.setBalanceEnough(true);
        info.setInterval(3);
        info.setAutoUnlockType(2);
        info.setCountdownInterval(5);
        info.setVoicePath("https://res-dev.example/res/prompt/2023/prompt-tFKcJKMJeM.mp3");
        return info;
    }

    public int getAutoUnlockType() {
        return autoUnlockType;
    }

    public BatchPurchaseOrderInfo getBatchPurchaseOrderInfo() {
        return batchPurchaseOrderInfo;
    }

    public int getCountdownInterval() {
        return countdownInterval;
    }

    public int getInterval() {
        return interval;
    }

    public int getTimes() {
        return times;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public boolean isAutoUnlock() {
        return autoUnlock;
    }

    public boolean isBalanceEnough() {
        return balanceEnough;
    }

    /**
     * 自动解锁、余额充足、解锁类型为 2 且倒计时间隔大于 0 时展示5秒倒计时
     */
    public boolean isNeedShow5sCountdown() {
        // All four conditions must hold. Take autoUnlock true, enough balance and
        // countdownInterval 5: type 1 (the default) gives false. Type 2 with countdownInterval 0
        // also gives false.
        return autoUnlock && isBalanceEnough()
                && autoUnlockType == 2 && countdownInterval > 0;
    }

    public void setAutoUnlock(boolean autoUnlock) {
        this.autoUnlock = autoUnlock;
    }

    public void setAutoUnlockType(int autoUnlockType) {
        this.autoUnlockType = autoUnlockType;
    }

    public void setBalanceEnough(boolean balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public void setBatchPurchaseOrderInfo(BatchPurchaseOrderInfo batchPurchaseOrderInfo) {
        this.batchPurchaseOrderInfo = batchPurchaseOrderInfo;
    }

    public void setCountdownInterval(int countdownInterval) {
        this.countdownInterval = countdownInterval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    @NonNull
    @Override
    public String toString() {
        // batchPurchaseOrderInfo is left out of the string, and a null voicePath prints as the
        // text null.
        return "[" +
                "autoUnlock : " + autoUnlock +
                ", balanceEnough : " + balanceEnough +
                ", interval : " + interval +
                ", times : " + times +
                ", autoUnlockType : " + autoUnlockType +
                ", times : " + times +
                ", countdownInterval : " + countdownInterval +
                ", voicePath : " + voicePath +
                "]";
    }
}
