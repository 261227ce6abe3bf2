/*
 * One read-only history record: description, coins, money and display amounts as strings, book
 * name and cover, a time, an expiry time, a remaining count and an expired flag. expired is stored
 * as its own flag and is not computed from expriedTime.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    private String des;
    private String coins;
    private long expriedTime;
    private boolean expired;
    private int remain;
    private long time;
    private String bookName;
    private String cover;
    private String localizedPrice;
    private String money;
    private String awardAmountDisplay;

    public String getDes() {
        return des;
    }

    public String getCoins() {
        return coins;
    }

    /**
     * The getter keeps the field's spelling, expriedTime, so callers must use this exact name.
     */
    public long getExpriedTime() {
        return expriedTime;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * An int that defaults to 0 when absent.
     */
    public int getRemain() {
        return remain;
    }

    public long getTime() {
        return time;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }

    public String getMoney() {
        return money;
    }

    public String getAwardAmountDisplay() {
        return awardAmountDisplay;
    }
}
