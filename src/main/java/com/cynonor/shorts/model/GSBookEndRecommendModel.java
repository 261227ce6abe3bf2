/*
 * Serializable data for a recommendation shown at the end of a book. It carries the current and
 * previous Book, the first Chapter, a scheme type, the recommended records, a play time and a web
 * scheme book. Two values are derived rather than stored: isWidgetStyle is true when
 * recommendPlayTime is above 0, and isEmpty is true when there are no records. Everything else is
 * a plain getter or setter.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class GSBookEndRecommendModel implements Serializable {
    private Chapter firstChapter;
    private Book book; // 当前书籍信息
    private Book prevBook; // 上一本书籍信息

    /**
     * Exposed through getType and setType, whose names differ from the field name.
     */
    private String schemeType;//标记推荐跳转类型
    private List<GSRecordsBean> recommendBooks;
    private int recommendPlayTime;//>0时为widget样式

    private GSWebSchemeBook webSchemeBook;

    public GSWebSchemeBook getWebSchemeBook() {
        return webSchemeBook;
    }

    public void setWebSchemeBook(GSWebSchemeBook webSchemeBook) {
        this.webSchemeBook = webSchemeBook;
    }

    public Book getBook() {
        return book;
    }

    /**
     * A play time of 0 or less gives false; 5 gives true.
     */
    public boolean isWidgetStyle() {
        return recommendPlayTime > 0;
    }

    public int getRecommendPlayTime() {
        return recommendPlayTime;
    }

    public void setRecommendPlayTime(int recommendPlayTime) {
        this.recommendPlayTime = recommendPlayTime;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public String getType() {
        return schemeType;
    }

    public void setType(String schemeType) {
        this.schemeType = schemeType;
    }

    public List<GSRecordsBean> getRecommendBooks() {
        return recommendBooks;
    }

    public void setRecommendBooks(List<GSRecordsBean> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public Chapter getFirstChapter() {
        return firstChapter;
    }

    public void setFirstChapter(Chapter firstChapter) {
        this.firstChapter = firstChapter;
    }

    public Book getPrevBook() {
        return prevBook;
    }

    public void setPrevBook(Book prevBook) {
        this.prevBook = prevBook;
    }

    /**
     * A null list and an empty list both count as empty.
     */
    public boolean isEmpty(){
        return recommendBooks == null || recommendBooks.size() == 0;
    }
}
