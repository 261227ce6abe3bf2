/*
 * Holds one batch-purchase option: a chapter range by index and id, its chapter count, original
 * and actual price totals with a reduction ratio, an order payload string, a title, a selected
 * flag and whether the balance is enough. Every field is private behind a plain getter and setter
 * and nothing is derived, so chapterCount, the two totals and reductionRatio are not checked
 * against each other and whoever fills the object must keep them consistent.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class BatchPurchaseOrderInfo implements Serializable {
    private static final long serialVersionUID = -1085147197296584559L;
    private String title;
    /**
     * Read by isSelected() and written by setSelected(selected); that setter assigns the field
     * without this. because its parameter name differs from the field, so giving the parameter the
     * field's name would turn the assignment into a no-op.
     */
    private boolean isSelected;
    //批量购买的开始章节的index
    private int startChapterIndex;
    //批量购买的结束章节的index
    private int endChapterIndex;
    //批量购买的开始章节的id
    private long startChapterId;
    //批量购买的结束章节的id
    private long endChapterId;
    //章节数量
    private int chapterCount;
    //优惠比率
    private int reductionRatio;
    //原价格
    private int originalAmountTotal;
    //实际价格
    private int amountTotal;
    //批量购买的订单
    private String batchPurchasePayload;
    //余额是否充足
    private boolean balanceEnough;
    public int getAmountTotal() {
        return amountTotal;
    }

    public String getBatchPurchasePayload() {
        return batchPurchasePayload;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public long getEndChapterId() {
        return endChapterId;
    }

    public int getEndChapterIndex() {
        return endChapterIndex;
    }

    public int getOriginalAmountTotal() {
        return originalAmountTotal;
    }

    public int getReductionRatio() {
        return reductionRatio;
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

    public boolean isBalanceEnough() {
        return balanceEnough;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores the value as given; no check against originalAmountTotal or reductionRatio happens
     * here, and the field stays 0 if this is never called.
     */
    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setBalanceEnough(boolean balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public void setBatchPurchasePayload(String batchPurchasePayload) {
        this.batchPurchasePayload = batchPurchasePayload;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setEndChapterId(long endChapterId) {
        this.endChapterId = endChapterId;
    }

    public void setEndChapterIndex(int endChapterIndex) {
        this.endChapterIndex = endChapterIndex;
    }

    public void setOriginalAmountTotal(int originalAmountTotal) {
        this.originalAmountTotal = originalAmountTotal;
    }

    public void setReductionRatio(int reductionRatio) {
        this.reductionRatio = reductionRatio;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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
}
