/*
 * Describes one promotion step: its kind, paid and original amounts, reduction ratio and end time,
 * with two checks that tell whether it is a live discount or a live free-limited offer right now.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class PromotionInfo implements Serializable {

    private static final long serialVersionUID = 531273484027282231L;

    private int promotionType = 0;

    private int amountTotal; // 付款金额
    private int originalAmountTotal; // 原始金额
    private int reductionRatio; // 折扣
    private long endTime;

    public int getAmountTotal() {
        return amountTotal;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getOriginalAmountTotal() {
        return originalAmountTotal;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getReductionRatio() {
        return reductionRatio;
    }

    /**
     * True only when promotionType is 1 and the current wall-clock milliseconds are before
     * endTime; at endTime itself it is already false.
     */
    public boolean isValidDiscountState(){
        long curTime = System.currentTimeMillis();
        return promotionType == 1 && curTime < endTime;
    }


    /**
     * Same test with promotionType 2, so one object is never valid for both checks at once.
     */
    public boolean isValidFreeLimitedState(){
        long curTime = System.currentTimeMillis();
        return promotionType == 2 && curTime < endTime;
    }

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOriginalAmountTotal(int originalAmountTotal) {
        this.originalAmountTotal = originalAmountTotal;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setReductionRatio(int reductionRatio) {
        this.reductionRatio = reductionRatio;
    }
}
