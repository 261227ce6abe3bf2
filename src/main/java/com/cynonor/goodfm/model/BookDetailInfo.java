/*
 * Gathers a book's detail data: the public book, counts of comments, shelf joins and share links,
 * a first chapter, a chapter list, recommended books, comments info, a grade-pop flag, a
 * limit-discount value and wait-mode fields. Most fields are private with a getter and setter;
 * book and showLimitDiscount are public, and firstChapter has a getter but no setter.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class BookDetailInfo implements Serializable {
    private static final long serialVersionUID = -1766151473911922047L;

    public Book book;
    private long commentCount;
    private long joinShelfCount;
    private long shareLinkCount;
    /**
     * Only readable here; this class declares no setter for it, so it is assigned by other means
     * such as deserialization.
     */
    private Chapter firstChapter;
    private List<Chapter> list;
    private List<RecordsBean> recommendBooks;
    /**
     * Explicitly 0, the same as Java's default for a long, so the initializer changes nothing.
     */
    private long lastAbleWaitChapterId = 0;
    private CommentsInfo comments;
    private boolean gradePop = false;
    /**
     * Defaults to -1 instead of Java's 0, so an object whose value was never assigned reads -1 and
     * can be told apart from one given 0.
     */
    public int showLimitDiscount = -1;
    private int waitModel;
    private long waitExpireTimestamp;
    private int waitTime;

    public long getCommentCount() {
        return commentCount;
    }

    public CommentsInfo getComments() {
        return comments;
    }

    public Chapter getFirstChapter() {
        return firstChapter;
    }

    public long getJoinShelfCount() {
        return joinShelfCount;
    }

    public long getLastAbleWaitChapterId() {
        return lastAbleWaitChapterId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * object.
     */
    public List<Chapter> getList() {
        return list;
    }

    public List<RecordsBean> getRecommendBooks() {
        return recommendBooks;
    }

    public long getShareLinkCount() {
        return shareLinkCount;
    }

    public long getWaitExpireTimestamp() {
        return waitExpireTimestamp;
    }

    public int getWaitModel() {
        return waitModel;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public boolean isGradePop() {
        return gradePop;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(CommentsInfo comments) {
        this.comments = comments;
    }

    public void setGradePop(boolean gradePop) {
        this.gradePop = gradePop;
    }

    public void setJoinShelfCount(long joinShelfCount) {
        this.joinShelfCount = joinShelfCount;
    }

    public void setLastAbleWaitChapterId(long lastAbleWaitChapterId) {
        this.lastAbleWaitChapterId = lastAbleWaitChapterId;
    }

    public void setList(List<Chapter> list) {
        this.list = list;
    }

    public void setRecommendBooks(List<RecordsBean> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public void setShareLinkCount(long shareLinkCount) {
        this.shareLinkCount = shareLinkCount;
    }

    public void setWaitExpireTimestamp(long waitExpireTimestamp) {
        this.waitExpireTimestamp = waitExpireTimestamp;
    }

    public void setWaitModel(int waitModel) {
        this.waitModel = waitModel;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
