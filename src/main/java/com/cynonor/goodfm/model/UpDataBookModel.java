/*
 * Serializable wrapper around a public list of per-book update entries. Each entry holds a String
 * book id, the last chapter's id and name, and a new-chapter flag.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class UpDataBookModel implements Serializable {
    private static final long serialVersionUID = 7448504759845055566L;
    public List<UpDataBook> list;

    public static class UpDataBook implements Serializable {
        private static final long serialVersionUID = -2219484480032245441L;
        public String bookId;
        /**
         * Held as int here, while other models hold chapter ids as long.
         */
        public int lastChapterId;
        public boolean hasNewChapter;
        public String lastChapterName;
    }
}
