/*
 * Pairs a book id with whether the book is in the library; both fields are public and can change
 * after construction, and toString renders them as "[bookId : x, inLibrary : true]".
 */
package com.cynonor.goodfm.model;

import androidx.annotation.NonNull;

/**
 * 用于展示书架内容改变
 */
public class BookInLibraryState {
    public String bookId;
    public boolean inLibrary;

    public BookInLibraryState(String bookId, boolean inLibrary) {
        this.bookId = bookId;
        this.inLibrary = inLibrary;
    }

    @NonNull
    @Override
    public String toString() {
        return "[bookId : " + bookId + ", inLibrary : " + inLibrary + "]";
    }
}
