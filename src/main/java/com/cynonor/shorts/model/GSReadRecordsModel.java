/*
 * Holds one page of read-history records with paging totals, and checkDate tags each record as
 * today's or older by comparing its utime with the current time.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class GSReadRecordsModel implements Serializable {
    public int total;
    public int size;
    public int current;
    public int pages;
    public List<RecordsBean> records;

    /**
     * Walks records in place and sets each type to 1 when TimeUtils.isSameDay(now, utime) holds,
     * else 2. records must be non-null; an empty list leaves nothing to change. The clock is read
     * afresh for each record.
     */
    public void checkDate() {
        for (int i = 0; i < records.size(); i++) {
            RecordsBean recordsBean = records.get(i);
            long curTime = System.currentTimeMillis();
            long readTime = recordsBean.utime;
            if (TimeUtils.isSameDay(curTime, readTime)) {
                // 今天
                recordsBean.type = 1;
            } else {
                // 历史
                recordsBean.type = 2;
            }
        }
    }

    public static class RecordsBean {
        /**
         * 0 until checkDate runs, then 1 or 2.
         */
        public int type;
        public long id;
        public String recentlyProgress;
        public long utime;
        public long chapterId;
        public String bookId;
        public String bookName;
        public String pseudonym;
        public String cover;
        public String introduction;
        public String shareUrl;
        public int bookType;
        public boolean inLibrary;
        public String chapterIndex;
        public List<String> labels;
        public String chapterCount;
        public String lastUpdateTimeDisplay;
        public boolean isOperation;
        public boolean read;
        public boolean shelfIsChecked;
        public PromotionInfo promotionInfo;
    }
}
