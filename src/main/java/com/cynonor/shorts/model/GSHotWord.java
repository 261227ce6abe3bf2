/*
 * Read-only Serializable record of four strings: action type, tags, action and hot status. Nothing
 * in the class sets them.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSHotWord implements Serializable {
    private String actionType;
    private String tags;
    private String action;
    private String hotStatus;

    public String getActionType() {
        return actionType;
    }

    public String getTags() {
        return tags;
    }

    public String getAction() {
        return action;
    }

    public String getHotStatus() {
        return hotStatus;
    }
}
