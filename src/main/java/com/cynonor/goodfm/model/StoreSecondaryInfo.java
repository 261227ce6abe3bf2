/*
 * Serializable holder for one store column. ColumnVoBean carries the column's name and style
 * strings. ItemPageBean carries a list of RecordsBean entries plus the two ints pages and current.
 * There are only getters, and each returns the field itself, null or 0 until something outside
 * these methods fills it.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class StoreSecondaryInfo implements Serializable {
    private ColumnVoBean columnVo;
    private ItemPageBean itemPage;

    public ColumnVoBean getColumnVo() {
        return columnVo;
    }

    public ItemPageBean getItemPage() {
        return itemPage;
    }

    public static class ColumnVoBean implements Serializable {
        private String columnName;
        private String style;

        public String getColumnName() {
            return columnName;
        }

        public String getStyle() {
            return style;
        }
    }

    public static class ItemPageBean implements Serializable {
        private List<RecordsBean> records;
        /**
         * Plain ints, so a missing value reads as 0 rather than null.
         */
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
