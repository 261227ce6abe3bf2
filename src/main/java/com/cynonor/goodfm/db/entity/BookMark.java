/*
 * Plain serializable data holder for one bookmark: it records the book and chapter it belongs to,
 * the text to show, a mark time, two position values and a cover string. Every field is public and
 * also has a plain getter and setter, so callers can use either. No method checks or derives
 * anything; values are stored exactly as they are given.
 */
package com.cynonor.goodfm.db.entity;

import java.io.Serializable;

public class BookMark implements Serializable {
    //防止序列化报错
    private static final long serialVersionUID = 2701243322520964255L;

    /**
     * The full constructor does not set this flag, so it starts as false after either constructor
     * and changes only through direct field writes.
     */
    public boolean shelfIsChecked;

    public Long id;
    public String bookName;
    public String bookId;
    public long chapterId;
    public String chapterName;
    public String showText;
    public long markTime;
    public long startPos;
    //整本书的总进度
    public long totalPos;
    public String cover;

    /**
     * Assigns each argument straight to its field with no checks; id is a boxed Long, so it may be
     * null, while the position and time fields are primitives and cannot be.
     */
    public BookMark(Long id, String bookName, String bookId, long chapterId,
                    String chapterName, String showText, long markTime,
                    long startPos, long totalPos,String cover) {
        this.id = id;
        this.bookName = bookName;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.showText = showText;
        this.markTime = markTime;
        this.startPos = startPos;
        this.totalPos = totalPos;
        this.cover = cover;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCover() {
        return cover;
    }

    public Long getId() {
        return id;
    }

    public long getMarkTime() {
        return markTime;
    }

    public String getShowText() {
        return showText;
    }

    public long getStartPos() {
        return startPos;
    }

    public long getTotalPos() {
        return totalPos;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarkTime(long markTime) {
        this.markTime = markTime;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    public void setTotalPos(long totalPos) {
        this.totalPos = totalPos;
    }

    /**
     * Leaves every field at its Java default: null references, zero numbers and a false flag.
     */
    public BookMark() {
    }
}
