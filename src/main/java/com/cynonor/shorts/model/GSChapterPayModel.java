/*
 * Holds one chapter-unlock price option: the chapter ID list, the unlock count text, original and
 * current prices as display strings alongside numeric values, a discount label, the end chapter
 * ID, and two string IDs. Every method is a plain getter or setter with no validation, so the
 * string and numeric prices are set separately and nothing keeps them in agreement.
 */
package com.cynonor.shorts.model;

import java.util.List;

public class GSChapterPayModel {
    private List<Long> chapterIds;
    private String unlockChapterNum;
    private String originPrice;
    private double originPriceNum;
    private String currentPrice;
    private double currentPriceNum;
    private String discountTxt;
    private long endChapterId;

    public List<Long> getChapterIds() {
        return chapterIds;
    }

    /**
     * Reads unlockChapterNum; the accessor names drop the field's prefix, as getDiscount does for
     * discountTxt.
     */
    public String getChapterNum() {
        return unlockChapterNum;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public double getCurrentPriceNum() {
        return currentPriceNum;
    }

    public String getDiscount() {
        return discountTxt;
    }

    public long getEndChapterId() {
        return endChapterId;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public double getOriginPriceNum() {
        return originPriceNum;
    }

    public String getProductId() {
        return productId;
    }

    private String moneyId;
    private String productId;

    public void setChapterIds(List<Long> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public void setChapterNum(String chapterNum) {
        this.unlockChapterNum = chapterNum;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setCurrentPriceNum(double currentPriceNum) {
        this.currentPriceNum = currentPriceNum;
    }

    public void setDiscount(String discount) {
        this.discountTxt = discount;
    }

    public void setEndChapterId(long endChapterId) {
        this.endChapterId = endChapterId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    /**
     * Takes a float and widens it into the double field, so 0.1f is stored as 0.10000000149011612.
     */
    public void setOriginPriceNum(float originPriceNum) {
        this.originPriceNum = originPriceNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * This is the only setter for the String originPrice, and it is spelled setOrignPrice.
     */
    public void setOrignPrice(String orignPrice) {
        this.originPrice = orignPrice;
    }
}
