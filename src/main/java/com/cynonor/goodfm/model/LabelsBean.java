/*
 * Read-only label with a long id, a name, a labelGroup string and a hot flag. When absent, hot
 * defaults to false and id to 0.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class LabelsBean implements Serializable {
    private String name;
    private long id;
    private String labelGroup;
    private boolean hot;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getLabelGroup() {
        return labelGroup;
    }

    public boolean isHot() {
        return hot;
    }
}
