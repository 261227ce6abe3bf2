/*
 * Holds one page of store sections with paging counts (current, size, total, pages), the section
 * records and a layer id. checkSupport walks the records once, dropping null or style-less
 * sections and any style it does not know, setting a numeric view type on each kept one and
 * stamping the layer id; getPlayerSupportRecords then picks out the BOOK3X1 sections.
 * isShowRecommendTitle is read and cleared by checkSupport, so it must be set before that call for
 * a section to get a title.
 */
package com.cynonor.goodfm.model;

import android.text.TextUtils;

import com.cynonor.goodfm.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookStoreModel implements Serializable {
    private static final long serialVersionUID = -8516427255903630498L;
    private int current;
    private int size;
    private int total;
    private int pages;
    private List<SectionInfo> records;
    private String layerId;
    private boolean isShowRecommendTitle = false;
    public boolean isEnableBanner;

    /**
     * Assigns a view type to each section by its style and drops sections whose style is not supported.
     */
    public void checkSupport(String layerId) {
        // With null records the method returns before storing layerId, so getLayerId keeps
        // whatever it held.
        if (records == null) {
            return;
        }
        this.layerId = layerId;

        // An explicit Iterator lets sections be removed mid-loop with iterator.remove; removing
        // through the list inside a for-each would throw ConcurrentModificationException.
        for (Iterator<SectionInfo> iterator = records.iterator(); iterator.hasNext(); ) {
            SectionInfo sectionInfo = iterator.next();
            // Null sections and those with a null or empty style are dropped first, since
            // switching on a null String throws NullPointerException.
            if (sectionInfo == null || TextUtils.isEmpty(sectionInfo.getStyle())) {
                iterator.remove();
                continue;
            }

            switch (sectionInfo.getStyle()) {
                case "SLIDE_BANNER":
                    sectionInfo.setViewType(6);
                    break;
                case "THEME_LIST":
                    sectionInfo.setViewType(4);
                    break;
                case "BOOK3X1":
                    // A start above 0 with an end after it marks a timed section: it becomes type
                    // 15 only with more than two items and an end still in the future, else it is
                    // removed. For example start 1000, end 5000 and now past 5000 removes it;
                    // start 0 gives type 2 whatever its items.
                    if (sectionInfo.getStartTime() > 0
                            && sectionInfo.getEndTime() > sectionInfo.getStartTime()) {
                        if (sectionInfo.getItems() != null &&
                                sectionInfo.getItems().size() > 2 &&
                                sectionInfo.getEndTime() > System.currentTimeMillis()) {
                            sectionInfo.setViewType(15);

                        } else {
                            iterator.remove();
                        }
                    } else {
                        sectionInfo.setViewType(2);
                    }
                    break;
                case "RECOMMEND_MAY_YOU_LIKE":
                    // The first RECOMMEND_MAY_YOU_LIKE seen while the flag is true gets a title
                    // and clears the flag, so later ones get none; if the flag starts false, no
                    // section gets a title.
                    if (isShowRecommendTitle) {
                        isShowRecommendTitle = false;
                        sectionInfo.setShowTitle(true);
                    } else {
                        sectionInfo.setShowTitle(false);
                    }
                    sectionInfo.setViewType(17);
                    break;
                case "RECOMMEND_MAY_YOU_LIKE_3X1":
                    sectionInfo.setViewType(16);
                    break;
                case "BOOK_RANK":
                    // Removed only when ListUtils.isEmpty says items is not empty yet it has fewer
                    // than 4 entries, e.g. 3 items; a list that ListUtils.isEmpty reports empty
                    // skips the size test and gets type 12.
                    if(!ListUtils.isEmpty(sectionInfo.items)&&sectionInfo.items.size()<4){
                       iterator.remove();
                    }else{
                        sectionInfo.setViewType(12);
                    }
                    break;
                case "TAG_MODULE":
                    sectionInfo.setViewType(13);
                    break;
                case "SLIDE_BANNER_NEW":
                    sectionInfo.setViewType(7);
                    break;
                case "SLIDE_BANNER_BUTTON":
                    sectionInfo.setViewType(19);
                    break;
                case "VAJRA_ICON":
                    sectionInfo.setViewType(18);
                    break;
                case "SLIDE_BIG_BOOK_COVER":
                    sectionInfo.setViewType(20);
                    break;
                case "CONTINUE_READING":
                    sectionInfo.setViewType(21);
                    break;
                case "DIGIT_RANKING":
                    sectionInfo.setViewType(22);
                    break;
                case "CATEGORY_DISPLAY":
                    sectionInfo.setViewType(23);
                    break;
                default:
                    iterator.remove();
                    break;
            }
            // Runs for sections removed in this pass too, since remove does not end the loop body;
            // those objects are already out of the list.
            sectionInfo.setLayerId(layerId);
        }
    }



    public int getCurrent() {
        return current;
    }

    public String getLayerId() {
        return layerId;
    }

    public int getPages() {
        return pages;
    }

    public List<SectionInfo> getPlayerSupportRecords() {
        // Returns null rather than an empty list when ListUtils.isEmpty(records) holds; otherwise
        // a new list, possibly empty, of the BOOK3X1 sections in their order, whatever view type
        // checkSupport gave them.
        if (ListUtils.isEmpty(records)) {
            return null;
        }
        List<SectionInfo> recordList = new ArrayList<>();
        for (SectionInfo record : records) {
            if ("BOOK3X1".equals(record.getStyle())) {
                recordList.add(record);
            }
        }

        return recordList;
    }

    public List<SectionInfo> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isShowRecommendTitle() {
        return isShowRecommendTitle;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<SectionInfo> records) {
        this.records = records;
    }

    public void setShowRecommendTitle(boolean showRecommendTitle) {
        isShowRecommendTitle = showRecommendTitle;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
