/*
 * Holds one page of play history: the paging counters plus a list of records, each a listened book
 * with its progress, labels and shelf flags.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class PlayHistoryModel implements Serializable {

    private static final long serialVersionUID = 3838769777145019584L;

    public int current;
    public int pages;
    public int size;
    public int total;
    public List<RecordsBean> records;

    /**
     * The nested record is Serializable with its own serialVersionUID, so a whole page can be
     * serialized together.
     */
    public static class RecordsBean implements Serializable {

        private static final long serialVersionUID = 6938697510359228493L;

        public long id;
        public long utime;
        public String bookId;
        public String bookName;
        public String cover;
        public String recentlyProgress;
        public boolean inLibrary;
        public String pseudonym;
        public String introduction;
        public List<String> labels;

        public boolean shelfIsChecked;// 是否选中
        public boolean read;
    }
}
