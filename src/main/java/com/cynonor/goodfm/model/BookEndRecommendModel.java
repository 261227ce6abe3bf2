/*
 * Holds what follows the end of a book: the book, its first chapter, recommended books, a
 * WebSchemeBook and a scheme type string, each behind a getter and setter.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class BookEndRecommendModel implements Serializable {
    private static final long serialVersionUID = -6982298967289371177L;
    private Book book;
    private Chapter firstChapter;
    private List<RecordsBean> recommendBooks;
    private WebSchemeBook webSchemeBook;
    private String schemeType;

    public Book getBook() {
        return book;
    }

    public Chapter getFirstChapter() {
        return firstChapter;
    }

    public List<RecordsBean> getRecommendBooks() {
        return recommendBooks;
    }

    /**
     * getType and setType read and write schemeType, so the accessor name differs from the field
     * name.
     */
    public String getType() {
        return schemeType;
    }

    public WebSchemeBook getWebSchemeBook() {
        return webSchemeBook;
    }

    /**
     * True when the recommended list is null or has no items, such as a new empty ArrayList; the
     * other fields are not consulted, so an object holding only a WebSchemeBook still reports
     * empty.
     */
    public boolean isEmpty() {
        return recommendBooks == null || recommendBooks.size() == 0;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setFirstChapter(Chapter firstChapter) {
        this.firstChapter = firstChapter;
    }

    public void setRecommendBooks(List<RecordsBean> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public void setType(String schemeType) {
        this.schemeType = schemeType;
    }

    public void setWebSchemeBook(WebSchemeBook webSchemeBook) {
        this.webSchemeBook = webSchemeBook;
    }

}
