/*
 * Gathers what the reader screen needs around a book: recommended books, the book and current
 * book, chapter list version and refresh info, comment and praise counts, a column page, read mode
 * and unlock data. Every field is private and is read or written only through plain getters and
 * setters, none of which validate or copy values.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;

import java.io.Serializable;
import java.util.List;

public class ReaderRecommendModel implements Serializable {

    private static final long serialVersionUID = 1084785307963183025L;

    /**
     * The getter and setter hand over this same list reference, so a caller that edits the
     * returned list changes this model too.
     */
    private List<RecordsBean> recommendBooks;
    private String bookFinalRemindUrl;
    // 数据版本
    private int chapterListVersion;
    private Book book;
    private Book currentBook;
    private int defaultPage;
    private int chapterCommentCount;
    private ChapterRefreshInfo chapterRefreshInfo;
    private boolean openRead;
    private long notePraiseCount;

    private BookStoreModel columnPage;
    private boolean praise;

    // 0:后置 1:前置
    private int readMode;

    // 章节解锁方式 0:金币 1:广告 2:金币+广告
    private String status;
    // 限时限免倒计时
    private long timesLimitedRemaining;
    // 动态化布局id 用于埋点上报
    private String layerId;

    /**
     * getBook and getCurrentBook read two separate fields that setters fill independently, so they
     * may hold different books or either may be null.
     */
    public Book getBook() {
        return book;
    }

    public String getBookFinalRemindUrl() {
        return bookFinalRemindUrl;
    }

    public int getChapterCommentCount() {
        return chapterCommentCount;
    }

    public int getChapterListVersion() {
        return chapterListVersion;
    }

    public ChapterRefreshInfo getChapterRefreshInfo() {
        return chapterRefreshInfo;
    }

    public BookStoreModel getColumnPage() {
        return columnPage;
    }

    public Book getCurrentBook() {
        return currentBook;
    }

    public int getDefaultPage() {
        return defaultPage;
    }

    public String getLayerId() {
        return layerId;
    }

    public long getNotePraiseCount() {
        return notePraiseCount;
    }

    /**
     * Returns readMode unchecked, so a value outside the commented 0 and 1 reaches the caller as
     * is.
     */
    public int getReadMode() {
        return readMode;
    }

    public List<RecordsBean> getRecommendBooks() {
        return recommendBooks;
    }

    /**
     * Status is kept as a String, so it is null rather than 0 when never set.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the remaining time exactly as stored; no countdown runs here, so the value does not
     * shrink between reads.
     */
    public long getTimesLimitedRemaining() {
        return timesLimitedRemaining;
    }

    /**
     * isOpenRead and isPraise return plain boolean fields, so both are false when the data never
     * sets them.
     */
    public boolean isOpenRead() {
        return openRead;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setBookFinalRemindUrl(String bookFinalRemindUrl) {
        this.bookFinalRemindUrl = bookFinalRemindUrl;
    }

    public void setChapterCommentCount(int chapterCommentCount) {
        this.chapterCommentCount = chapterCommentCount;
    }

    public void setChapterListVersion(int chapterListVersion) {
        this.chapterListVersion = chapterListVersion;
    }

    public void setChapterRefreshInfo(ChapterRefreshInfo chapterRefreshInfo) {
        this.chapterRefreshInfo = chapterRefreshInfo;
    }

    public void setColumnPage(BookStoreModel columnPage) {
        this.columnPage = columnPage;
    }

    public void setCurrentBook(Book currentBook) {
        this.currentBook = currentBook;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setNotePraiseCount(long notePraiseCount) {
        this.notePraiseCount = notePraiseCount;
    }

    public void setOpenRead(boolean openRead) {
        this.openRead = openRead;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    public void setRecommendBooks(List<RecordsBean> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimesLimitedRemaining(long timesLimitedRemaining) {
        this.timesLimitedRemaining = timesLimitedRemaining;
    }
}
