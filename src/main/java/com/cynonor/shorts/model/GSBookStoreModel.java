/*
 * One page of book-store sections together with its paging counts and banner settings.
 * checkSupport prepares the page after it is built. It splits a combined layerId into an id and a
 * log extension, drops sections that are null, unstyled or of an unsupported style, maps each
 * style name to an int viewType, and attaches the ext info to each remaining section. On page 1 it
 * also decides whether the banner is enabled and takes the banner color. It returns the index of
 * the "may you like" section so the caller can locate it.
 */
package com.cynonor.shorts.model;

import android.text.TextUtils;

import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class GSBookStoreModel implements Serializable {
    private static final long serialVersionUID = -8516427255903630498L;

    private int current;
    private int size;
    private int total;
    private int pages;
    private List<GSSectionInfo> records;
    private String layerId;
    /**
     * Public, and also reachable through accessors; checkSupport overwrites it on page 1 only, so
     * later pages keep the value from the constructor.
     */
    public boolean isEnableBanner;
    private String bannerBackgroundColor;
    private String columnName;

    /**
     * Nullable: null means the server sent no preference, and continueWatchingIsShow treats that
     * as shown.
     */
    public Boolean continueWatching;
    public GSBookStoreModel(int current, int size, int total, int pages, List<GSSectionInfo> records,
                            String layerId, boolean isEnableBanner, String bannerBackgroundColor, String columnName) {
        this.current = current;
        this.size = size;
        this.total = total;
        this.pages = pages;
        this.records = records;
        this.layerId = layerId;
        this.isEnableBanner = isEnableBanner;
        this.bannerBackgroundColor = bannerBackgroundColor;
        this.columnName = columnName;
    }

    public boolean continueWatchingIsShow() {
        if (continueWatching == null) {
            return true;
        }
        return continueWatching;
    }

    public String getBannerBackgroundColor() {
        return bannerBackgroundColor;
    }

    public void setBannerBackgroundColor(String bannerBackgroundColor) {
        this.bannerBackgroundColor = bannerBackgroundColor;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<GSSectionInfo> getRecords() {
        return records;
    }

    public void setRecords(List<GSSectionInfo> records) {
        this.records = records;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isEnableBanner() {
        return isEnableBanner;
    }

    public void setEnableBanner(boolean enableBanner) {
        isEnableBanner = enableBanner;
    }

    /*Description:
     * <p>解析数据，设置viewType样式，移除不支持的样式</p>
     *@param layerId 布局id
     *@param pageIndex 分页
     *@param historyItemIds 已加载数据ids
     *@return String RECOMMEND_MAY_YOU_LIKE 板块的index
     */
    public String checkSupport(String layerId, int pageIndex, String historyItemIds) {
        // Returns null only when there are no records; when records exist but none is a "may you
        // like" section, it returns "".
        if (records == null) {
            return null;
        }

        LogUtils.d("XXX====>checkSupport start");

        String idSet = "";
        String logExt = "";
        // "L1_cscfbj_x" gives layerId "L1" and logExt "x". "L1_cscfbj_" splits into one part
        // because String.split drops trailing empty strings, so layerId keeps its previous value
        // and logExt stays "".
        if (!TextUtils.isEmpty(layerId) && layerId.contains("_cscfbj_")) {
            String[] split = layerId.split("_cscfbj_");
            if (split.length == 2) {
                this.layerId = split[0];
                logExt = split[1];
            }
        } else {
            this.layerId = layerId;
        }
        LogUtils.d("XXX====>logExt ：：" + logExt);

        // The explicit iterator lets sections be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<GSSectionInfo> it = records.iterator();
        while (it.hasNext()) {
            GSSectionInfo sectionInfo = it.next();
            // Null styles must be dropped here, because a switch on a null String throws
            // NullPointerException.
            if (sectionInfo == null || TextUtils.isEmpty(sectionInfo.getStyle())) {
                it.remove();
                continue;
            }
            // If several sections have the "may you like" style, idSet ends up with the index of
            // the last one.
            switch (sectionInfo.getStyle()) {
                case "RECOMMEND_MAY_YOU_LIKE":
                    idSet = sectionInfo.getIndex();
                    sectionInfo.setViewType(17);
                    break;
                case "BOOK1X3":
                    sectionInfo.setViewType(25);
                    break;
                case "BOOKS_1X3_WITH_VIDEO":
                    sectionInfo.setViewType(26);
                    break;
                case "BOOKS_3X1_WITH_VIDEO":
                    sectionInfo.setViewType(27);
                    break;
                case "BOOK_RANK_SHORT":
                    sectionInfo.setViewType(28);
                    break;
                case "BOOK_3xN":
                    sectionInfo.setViewType(29);
                    break;
                case "BOOK3X1":
                    sectionInfo.setViewType(2);
                    break;
                case "SLIDE_BANNER":
                    sectionInfo.setViewType(6);
                    break;
                // Unknown styles are removed from records, but setExtInfo below still runs on the
                // detached section object.
                default:
                    it.remove();
                    break;
            }
            sectionInfo.setExtInfo(this.layerId, logExt);
        }

        // isEnableBanner becomes true only when the first surviving section is the slide banner
        // (viewType 6), and false for any other first section.
        if (pageIndex == 1) {
            if (records.size() > 0) {
                GSSectionInfo sectionInfo = records.get(0);
                List<GSStoreItemInfo> items = sectionInfo.getItems();
                // 首个板块为轮播图时启用banner
                isEnableBanner = sectionInfo.getViewType() == 6;

                if (!ListUtils.isEmpty(items)) {
                    // The color comes from the first item of the first section, whatever that
                    // section's style is.
                    bannerBackgroundColor = items.get(0).getBannerBackgroundColor();
                }
            }
        }

        LogUtils.d("XXX====>checkSupport end");

        return idSet;
    }
}
