/*
 * Serializable record of one book entry: a type string, book id and name, cover, labels and a view
 * count held as text, all readable through getters only. viewType is the one field with a setter,
 * and BOOK is an int constant beside it.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;
import java.util.List;

public class GSAssociativeInfo implements Serializable {
    private String type;
    public static final int BOOK = 1;
    private String bookId;
    private String bookName;
    private List<String> labels;
    private String cover;
    private String viewCount;
    private int viewType;

    public String getType() {
        return type;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getCover() {
        return cover;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
