/*
 * Serializable, read-only record of one book: cover, name, introduction and labels, the first
 * chapter's id and file path, the latest chapter's id and name, and six tracking strings (action
 * type, module id, recommend source, session id, experiment id, ext). No field has a setter, so
 * the values are fixed once the object is built.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.List;

public class GSPlayerBackItemInfo implements Serializable {
    private String firstChapterFilePath;
    private String bookId;
    private String cover;
    private String bookName;
    private String recentChapterId;
    private String recentChapterName;
    /**
     * A long, while recentChapterId is a String; it reads 0 when unset.
     */
    private long firstChapterId;
    private String actionType;
    private String moduleId;
    private String recommendSource;
    private String sessionId;
    private String experimentId;
    private String ext;
    private String introduction;
    /**
     * Null when unset; getLabels returns this list itself, not a copy.
     */
    private List<String> labels;

    public String getFirstChapterFilePath() {
        return firstChapterFilePath;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCover() {
        return cover;
    }

    public String getBookName() {
        return bookName;
    }

    public String getRecentChapterId() {
        return recentChapterId;
    }

    public String getRecentChapterName() {
        return recentChapterName;
    }

    public long getFirstChapterId() {
        return firstChapterId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExt() {
        return ext;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getLabels() {
        return labels;
    }
}
