/*
 * Holds one hot-search entry: an action with its type, a book type, a hot status and a tags
 * string, all set together by the constructor.
 */
package com.cynonor.shorts.model;

public class GSHomeSearchHotBean {

    private String action;
    private String actionType;
    private int bookType;
    private int hotStatus;
    private String tags;

    /**
     * The only constructor requires all five values, so there is no empty instance; setters can
     * still change each field afterward. action and actionType are both Strings, so passing them
     * in swapped order compiles.
     */
    public GSHomeSearchHotBean(String action, String actionType, int bookType, int hotStatus, String tags) {
        this.action = action;
        this.actionType = actionType;
        this.bookType = bookType;
        this.hotStatus = hotStatus;
        this.tags = tags;
    }

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public int getBookType() {
        return bookType;
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public String getTags() {
        return tags;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
