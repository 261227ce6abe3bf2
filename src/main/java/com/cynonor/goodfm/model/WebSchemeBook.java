/*
 * Serializable bean holding a book id, a bonus count, a series flag kept as an int, and a scheme
 * type string, set and read through plain accessors with no logic.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class WebSchemeBook implements Serializable {
    private static final long serialVersionUID = -7948051121964245171L;
    private int bonusCount;
    private String bookId;

    /**
     * The series flag is an int, not a boolean. This class gives its values no meaning and leaves
     * it at 0 when unset.
     */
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
