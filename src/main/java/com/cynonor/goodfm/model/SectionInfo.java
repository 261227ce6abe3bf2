/*
 * Describes one store section: name, items, view type, ids, style, action, a time window and
 * display flags. items and bannerSlideSeconds are public fields. name, viewType, layerId and
 * showTitle have setters, so callers can adjust a section after it is built; every other private
 * field is read-only.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class SectionInfo implements Serializable {
    private String name;
    public List<StoreItemInfo> items;
    private int viewType;
    private String columnId;
    private boolean containsData;
    private String layerId;
    private String channelId;
    private int bookType;
    private String style;
    /**
     * A public int with no accessor; it defaults to 0 when absent.
     */
    public int bannerSlideSeconds;
    private boolean more;
    private boolean showPv;
    private String actionType;
    private String action;
    /**
     * startTime and endTime are longs with no ordering check here. promotionTimeFlag is a separate
     * boolean and is not computed from them.
     */
    private long startTime;
    private long endTime;
    private boolean showTitle;
    private boolean promotionTimeFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same list object as the public items field, so a change made through either one
     * is seen through both.
     */
    public List<StoreItemInfo> getItems() {
        return items;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getColumnId() {
        return columnId;
    }

    public boolean isContainsData() {
        return containsData;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getBookType() {
        return bookType;
    }

    public String getStyle() {
        return style;
    }

    public boolean isMore() {
        return more;
    }

    public boolean isShowPv() {
        return showPv;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAction() {
        return action;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isPromotionTimeFlag() {
        return promotionTimeFlag;
    }
}
