/*
 * A bookmark made of a chapter id, its content text, a mark time and a start position, with a
 * getter and setter for each. No no-argument constructor is declared, so every instance is built
 * through one of the two constructors.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class BookMarkItem implements Serializable {

    private static final long serialVersionUID = -7109691110349354860L;
    private String chapterId;
    private String content;
    private long markTime;
    private long startPos;

    /**
     * markTime and startPos stay at 0 with this constructor; set them afterwards or use the
     * four-argument form.
     */
    public BookMarkItem(String chapterId, String content) {
        this.chapterId = chapterId;
        this.content = content;
    }

    public BookMarkItem(String chapterId, String content, long markTime, long startPos) {
        this.chapterId = chapterId;
        this.content = content;
        this.markTime = markTime;
        this.startPos = startPos;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public long getMarkTime() {
        return markTime;
    }

    public long getStartPos() {
        return startPos;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMarkTime(long markTime) {
        this.markTime = markTime;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

}
