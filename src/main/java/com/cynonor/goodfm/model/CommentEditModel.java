package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * A comment draft: the text typed so far and when it was typed.
 */
public class CommentEditModel implements Serializable {

    public String text;

    public long time;

    public CommentEditModel() {
    }

    public CommentEditModel(String text, long time) {
        this.text = text;
        this.time = time;
    }
}
