package com.cynonor.shorts.model;

import java.io.Serializable;

public class BookDetailRefreshInfo implements Serializable {
    private long chapterId;
    private String bookId;

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
