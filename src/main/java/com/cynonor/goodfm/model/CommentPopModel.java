/*
 * Read-only description of a comment pop-up rule: id, position, sequence, type and an int trigger
 * condition. Absent values default to 0 or null.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class CommentPopModel implements Serializable {
    private int id;
    private int position;
    private int sequence;
    private String type;
    private int triggerCondition;

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public int getTriggerCondition() {
        return triggerCondition;
    }
}
