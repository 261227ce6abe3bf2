/*
 * One read-only hot word entry: its tags, an actionType and action pair, an int bookType and a
 * String hotStatus.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class HotWord implements Serializable {
    private String tags;
    private String actionType;
    private String action;
    private int bookType;
    private String hotStatus;

    public String getTags() {
        return tags;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAction() {
        return action;
    }

    public int getBookType() {
        return bookType;
    }

    public String getHotStatus() {
        return hotStatus;
    }
}
