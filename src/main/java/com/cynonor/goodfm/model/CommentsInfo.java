/*
 * Holds one page of CommentItemBean records with pages, current and total counts. All are
 * read-only, and the list stays null if never filled.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class CommentsInfo implements Serializable {
    private List<CommentItemBean> records;
    private int pages;
    private int current;
    private int total;

    public List<CommentItemBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
