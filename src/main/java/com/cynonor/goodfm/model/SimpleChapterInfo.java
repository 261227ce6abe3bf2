/*
 * Serializable holder for one chapter's identity, index and unlock prompt data. The fields from
 * bookId to singleChapterPayload have setters. chapterIdForLongValue, bookName, bookCover and
 * clickedPurchaseBtnByUser have only getters, so they keep their Java defaults (0, null, false)
 * until something outside these methods fills them.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class SimpleChapterInfo implements Serializable {
    private String bookId;
    private String chapterId;
    private String chapterName;
    private int chapterIndex;
    /**
     * getPrompt returns null until setPrompt has been called, so callers must check it before use.
     */
    private UnlockChapterVoiceInfo prompt;
    private String unit;
    private String singleChapterPayload;
    /**
     * Nothing keeps this in step with the String chapterId: after setChapterId("42") this getter
     * still returns 0.
     */
    private long chapterIdForLongValue;
    private String bookName;
    private String bookCover;
    // True when the unlock came from the user pressing the purchase button (BatchPurchaseUtils).
    private boolean clickedPurchaseBtnByUser;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public UnlockChapterVoiceInfo getPrompt() {
        return prompt;
    }

    public void setPrompt(UnlockChapterVoiceInfo prompt) {
        this.prompt = prompt;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSingleChapterPayload() {
        return singleChapterPayload;
    }

    public void setSingleChapterPayload(String singleChapterPayload) {
        this.singleChapterPayload = singleChapterPayload;
    }

    public long getChapterIdForLongValue() {
        return chapterIdForLongValue;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookCover() {
        return bookCover;
    }

    public boolean isClickedPurchaseBtnByUser() {
        return clickedPurchaseBtnByUser;
    }
}
