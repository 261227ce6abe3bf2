/*
 * Serializable subtitle entry with its timing, text and chapter, held mostly in public fields that
 * are read directly. The nested subtitle list reuses this type. progress, total and showName are
 * private and sit behind getters and setters.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class SubtitleInfo implements Serializable {
    public String point_begin;
    public String point_end;
    /**
     * Stored apart from the string point_begin; nothing here derives one from the other.
     */
    public long point_begin_ms;
    public long point_end_ms;
    public String content;
    public String para_content;
    public List<SubtitleInfo> subtitle;
    public long chapterId;
    public String chapterName;
    private int progress;
    private int total;
    private boolean showName;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public String getChapterName() {
        return chapterName;
    }
}
