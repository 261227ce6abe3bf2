/*
 * Holds one page of RecordsBean results plus the page count and current page. All three are
 * read-only, and an absent list stays null.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class BookContentInfo implements Serializable {
    private List<RecordsBean> records;
    private int pages;
    private int current;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    public int getCurrent() {
        return current;
    }
}
