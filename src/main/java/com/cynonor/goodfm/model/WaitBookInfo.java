/*
 * Serializable, read-only holder of one book and chapter with a long expireTime. chapterId is a
 * long here, where some other models keep chapter ids as strings.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class WaitBookInfo implements Serializable {
    private String bookId;
    private String bookName;
    private long chapterId;
    private long expireTime;
    private String chapterName;
    private String bookCover;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public long getChapterId() {
        return chapterId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getBookCover() {
        return bookCover;
    }
}
