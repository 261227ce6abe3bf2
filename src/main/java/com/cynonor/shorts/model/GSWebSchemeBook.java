/*
 * Serializable bean holding a book id, bonus count, an int series flag and a scheme type, each
 * with a plain getter and setter. No serialVersionUID is declared, so Java derives one from the
 * class shape and any field change alters it.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSWebSchemeBook implements Serializable {

    private int bonusCount;
    private String bookId;
    private int isSeriesBook;
    private String schemeType;

    public int getBonusCount() {
        return bonusCount;
    }

    public String getBookId() {
        return bookId;
    }

    public int getIsSeriesBook() {
        return isSeriesBook;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setIsSeriesBook(int isSeriesBook) {
        this.isSeriesBook = isSeriesBook;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }
}
