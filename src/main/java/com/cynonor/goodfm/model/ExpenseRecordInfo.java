/*
 * Describes one spending record for a book: its cover, name and id, the coins and bonus spent, a
 * long time value, a text description and a unit. All of these are read and written through plain
 * accessors.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class ExpenseRecordInfo implements Serializable {

    private static final long serialVersionUID = 1010354917624600371L;
    private String bookCover;
    private String bookName;
    private String bookId;
    private int coins;
    private int bonus;
    private long ctime;
    private String chapterName;
    private String unit;

    private boolean waitUnlock;

    public int getBonus() {
        return bonus;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCoins() {
        return coins;
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * Returns the chapterName field; the description accessors getExpenseDes and setExpenseDes use
     * a different name from the field they wrap.
     */
    public String getExpenseDes() {
        return chapterName;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isWaitUnlock() {
        return waitUnlock;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * Stores the given text into chapterName, so that text is what getExpenseDes returns.
     */
    public void setExpenseDes(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWaitUnlock(boolean waitUnlock) {
    }
}
