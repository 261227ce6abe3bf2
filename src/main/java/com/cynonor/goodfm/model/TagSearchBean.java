/*
 * Serializable result of a tag search. Its PageBean carries a list of RecordsBean entries and the
 * ints pages and current, each returned as stored, null or 0 when unset.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class TagSearchBean implements Serializable {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {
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
}
