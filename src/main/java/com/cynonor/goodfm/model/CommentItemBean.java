/*
 * Describes one comment: its author, target book, chapter and paragraph, text, creation time and
 * counters. Most fields are read-only. hide, replyNum, likeNum and praise have setters, so callers
 * can change them on an existing instance without building a new one.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class CommentItemBean implements Serializable {
    private String userId;
    private boolean hide;
    private String bookId;
    /**
     * chapterId is a long, bookId and paragraphId are Strings, and the comment's own id is an int.
     */
    private long chapterId;
    private int replyNum;
    private int id;
    private String paragraphId;
    /**
     * likeNum and praise are independent, and setPraise does not touch likeNum. A caller that
     * flips praise from false to true with likeNum at 4 must also call setLikeNum(5) to keep them
     * consistent.
     */
    private int likeNum;
    private boolean praise;
    private String userNickname;
    private String content;
    /**
     * A long time value; this class does no conversion on it.
     */
    private long ctime;
    private String headwear;
    private String userAvatar;
    private boolean author;
    /**
     * rate is kept as a String, not a number, so any numeric use needs parsing by the caller.
     */
    private String rate;

    public String getUserId() {
        return userId;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getBookId() {
        return bookId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getId() {
        return id;
    }

    public String getParagraphId() {
        return paragraphId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public String getHeadwear() {
        return headwear;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public boolean isAuthor() {
        return author;
    }

    public String getRate() {
        return rate;
    }
}
