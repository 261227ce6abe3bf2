/*
 * Holds one recommended book and a list of recommended books, both RecordsBean, with a getter and
 * setter each. The two are set separately, so the single book need not appear in the list, and
 * both start null.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class BookRecommendModel implements Serializable {
    private static final long serialVersionUID = -4992181316151411365L;
    private RecordsBean recommendBook;
    private List<RecordsBean> recommendBooks;

    public RecordsBean getRecommendBook() {
        return recommendBook;
    }

    public List<RecordsBean> getRecommendBooks() {
        return recommendBooks;
    }

    public void setRecommendBook(RecordsBean recommendBook) {
        this.recommendBook = recommendBook;
    }

    public void setRecommendBooks(List<RecordsBean> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

}
