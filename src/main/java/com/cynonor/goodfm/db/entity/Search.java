/*
 * A plain entity for one search-history row. It has a public field per column, getters and
 * setters, an all-arguments constructor and an empty one.
 */
package com.cynonor.goodfm.db.entity;

/**
 * One search history row. bookType tells the audio-book history (1) from the short-drama history
 * (5); time is when the key was last searched.
 */
public class Search {

    /**
     * The id is a boxed Long, so null means no id is set, while the primitive time and bookType
     * fields default to 0.
     */
    public Long id;
    public String bookId;
    public String bookName;
    public String auther;
    public String cover;
    /**
     * This is a primitive long, so an entity made with the empty constructor has time 0 until it
     * is set.
     */
    public long time;
    public String searchKey;
    /**
     * An entity made with the empty constructor has bookType 0, which matches neither history type
     * (1 or 5) until it is set.
     */
    public int bookType;

    /**
     * The argument order is id, bookId, bookName, auther, cover, time, searchKey, bookType.
     * Swapping two of the String arguments still compiles, so callers must keep this order.
     */
    public Search(Long id, String bookId, String bookName, String auther, String cover, long time,
                  String searchKey, int bookType) {
        this.id = id;
        this.bookId = bookId;
        this.bookName = bookName;
        this.auther = auther;
        this.cover = cover;
        this.time = time;
        this.searchKey = searchKey;
        this.bookType = bookType;
    }

    public Search() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuther() {
        return auther;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }
}
