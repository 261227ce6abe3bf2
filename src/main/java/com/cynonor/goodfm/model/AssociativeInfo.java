/*
 * Holds one associative suggestion entry: book name, id, type, member count and extStr are
 * read-only, while ext and viewType can only be set by callers. Nothing here links the fields to
 * each other.
 */
package com.cynonor.goodfm.model;

import com.google.gson.JsonObject;
import java.io.Serializable;

public class AssociativeInfo implements Serializable {
    private String bookName;
    private int member;
    private JsonObject ext;
    private String bookId;
    private String extStr;
    private String type;
    /**
     * Public int constant that this class never reads or assigns itself.
     */
    public static final int BOOK = 1;
    private int viewType;

    public String getBookName() {
        return bookName;
    }

    public int getMember() {
        return member;
    }

    /**
     * Sets only the JSON object; extStr is a separate field and is not updated from it.
     */
    public void setExt(JsonObject ext) {
        this.ext = ext;
    }

    public String getBookId() {
        return bookId;
    }

    public String getExtStr() {
        return extStr;
    }

    public String getType() {
        return type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
