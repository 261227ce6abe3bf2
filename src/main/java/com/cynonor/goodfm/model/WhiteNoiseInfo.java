/*
 * Serializable wrapper holding a single BookContentInfo in the field books, with a getter and a
 * setter and no other logic.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class WhiteNoiseInfo implements Serializable {

    private static final long serialVersionUID = 5720032952648831931L;

    private BookContentInfo books;

    public BookContentInfo getBooks() {
        return books;
    }

    public void setBooks(BookContentInfo books) {
        this.books = books;
    }
}
