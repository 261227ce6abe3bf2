/*
 * Holds one page of reading history, and checkDate tags each record as from today or earlier so
 * the list can be grouped by day.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class ReadRecordsModel implements Serializable {

    private static final long serialVersionUID = 8042707278062948579L;
    public int current;
    public int pages;
    public int size;
    public int total;
    public List<RecordsBean> records;

    /**
     * Like the outer model, this bean is Serializable, so a ReadRecordsModel
     * with records can be serialized.
     */
    public static class RecordsBean implements Serializable {
        public long id;
        public long utime;
        public String bookId;
        public String bookName;
        public String pseudonym;
        public String cover;
        public String introduction;
        public String recentlyProgress;
        public List<String> labels;
        public boolean inLibrary;
        public boolean read;
        public int member; // 1-会员
        private int chapterCount;

        public PromotionInfo promotionInfo;

        public boolean shelfIsChecked;// 是否选中
        public int type; // 1:今天  2:更早
    }

    // 时间
    public void checkDate(){
        for(int i=0;i<records.size();i++){
            RecordsBean recordsBean = records.get(i);
            if(TimeUtils.isSameDay(System.currentTimeMillis(),recordsBean.utime)){
                recordsBean.type = 1;
            }else{
                recordsBean.type = 2;
            }
        }
    }


}
