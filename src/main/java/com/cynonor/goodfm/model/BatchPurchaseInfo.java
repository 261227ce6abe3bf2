/*
 * Describes the chapter range of a batch purchase together with the chapter being played: start
 * and end chapter ids and indexes. Only getters are declared, so values are filled without
 * setters, as by deserialization.
 */
package com.cynonor.goodfm.model;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;

public class BatchPurchaseInfo implements Serializable {
    private static final long serialVersionUID = -8906984131641816126L;

    private Chapter playChapter;
    //批量购买的开始章节的id
    private long startChapterId;
    //批量购买的结束章节的id
    private long endChapterId;
    //批量购买的开始章节的index
    private int startChapterIndex;
    //批量购买的结束章节的index
    private int endChapterIndex;

    public long getEndChapterId() {
        return endChapterId;
    }

    public int getEndChapterIndex() {
        return endChapterIndex;
    }

    public Chapter getPlayChapter() {
        return playChapter;
    }

    public long getStartChapterId() {
        return startChapterId;
    }

    public int getStartChapterIndex() {
        return startChapterIndex;
    }

    @NonNull
    @Override
    public String toString() {
        // playChapter appears only as its chapterName, or as an empty string when it is null, so
        // the output does not rely on Chapter having its own toString.
        return "{" +
                ", playChapter=" + (playChapter != null ? playChapter.chapterName : "") +
                ", startChapterId=" + startChapterId +
                ", endChapterId=" + endChapterId +
                ", startChapterIndex=" + startChapterIndex +
                ", endChapterIndex=" + endChapterIndex +
                '}';
    }
}
