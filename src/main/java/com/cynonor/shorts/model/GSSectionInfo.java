/*
 * Describes one content section: display settings such as colors, background, style and slide
 * values; channel, column and layer ids; promotion timing fields; and the GSStoreItemInfo items it
 * shows. Gson fills items from either an "items" or a "recommendBooks" key. The long constructor
 * sets every field except styleType and bannerSlideSeconds in one call. setExtInfo is the one
 * method that reaches into the items, pushing a log extension string down to each of them.
 */
package com.cynonor.shorts.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cynonor.goodfm.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class GSSectionInfo implements Serializable {
    /**
     * Changing this id makes Java serialization reject instances written under the old one.
     */
    private static final long serialVersionUID = -59310093287388025L;

    private boolean bookDetailSlide;
    private String action;
    private String actionType;

    private String bgColor;
    private String bgImg;
    /**
     * Written only by the constructor and read by no method here; setExtInfo does not store its
     * logExt argument in this field.
     */
    private String LogExt;

    private String layerId;
    private String name;
    private String style;
    private String titleColor;
    private int bookType;
    private int channelId;
    private long columnId;
    private String index;
    private boolean more;
    private int showPv;
    private int slide;
    private String sortRule;
    private int viewType;

    private int styleType;
    /**
     * Public and set by neither constructor nor any setter, so it stays 0 unless written directly.
     */
    public int bannerSlideSeconds;

    /**
     * The accessors drop the "is" prefix on the setter side: setTitleWhite and setContentWhite
     * write these fields.
     */
    private boolean isTitleWhite;
    private boolean isContentWhite;

    private boolean promotionTimeFlag;
    // 结束时间（时间戳）
    public long endTime;
    // 折扣类型
    public int promotionType;
    // 折扣比
    public int reductionRatio;
    /**
     * On reading, Gson takes this list from "items" or, when that key is absent, from
     * "recommendBooks"; on writing, it always uses "items".
     */
    @SerializedName(value = "items", alternate = {"recommendBooks"})
    public List<GSStoreItemInfo> items;

    /**
     * Starts titleColor as "" rather than null. Gson uses this no-arg constructor when one exists,
     * so parsed JSON without a titleColor key also yields "".
     */
    public GSSectionInfo() {
        titleColor = "";
    }

    /**
     * Copies the 26 arguments in positional order with no checks, keeping items by reference.
     * Adjacent String parameters such as layerId, logExt, bgImg and bgColor compile silently if
     * swapped, so callers must match the order exactly.
     */
    public GSSectionInfo(int channelId, long columnId, String name, String style, boolean more, String actionType, int bookType,
                         String action, int viewType, List<GSStoreItemInfo> items, String layerId,  String logExt,
                         String bgImg, String bgColor, int showPv, String titleColor, int slide, String sortRule,
                         boolean isTitleWhite, boolean isContentWhite, String index, long endTime,int promotionType,
                         int reductionRatio, boolean promotionTimeFlag, boolean bookDetailSlide) {
        this.channelId = channelId;
        this.columnId = columnId;
        this.name = name;
        this.style = style;
        this.more = more;
        this.actionType = actionType;
        this.bookType = bookType;
        this.action = action;
        this.viewType = viewType;
        this.items = items;
        this.layerId = layerId;
        this.LogExt = logExt;
        this.bgImg = bgImg;
        this.bgColor = bgColor;
        this.showPv = showPv;
        this.titleColor = titleColor;
        this.slide = slide;
        this.sortRule = sortRule;
        this.isTitleWhite = isTitleWhite;
        this.isContentWhite = isContentWhite;
        this.index = index;
        this.endTime = endTime;
        this.promotionType = promotionType;
        this.reductionRatio = reductionRatio;
        this.promotionTimeFlag = promotionTimeFlag;
        this.bookDetailSlide = bookDetailSlide;
    }

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }


    /**
     * Boolean getters for bookDetailSlide and promotionTimeFlag use the get prefix, unlike isMore
     * and isTitleWhite.
     */
    public boolean getBookDetailSlide() {
        return bookDetailSlide;
    }

    public int getBookType() {
        return bookType;
    }


    public int getChannelId() {
        return channelId;
    }

    public long getColumnId() {
        return columnId;
    }

    /**
     * Reads the public endTime field, which callers can also write without setEndTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getIndex() {
        return index;
    }

    public List<GSStoreItemInfo> getItems() {
        return items;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getName() {
        return name;
    }

    public boolean getPromotionTimeFlag() {
        return promotionTimeFlag;
    }


    public int getShowPv() {
        return showPv;
    }

    public int getSlide() {
        return slide;
    }

    public String getSortRule() {
        return sortRule;
    }

    public String getStyle() {
        return style;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getViewType() {
        return viewType;
    }


    /**
     * True only for a non-null, non-empty items list; a section with zero items counts as empty
     * whatever else is set.
     */
    public boolean isContainsData() {
        return items != null && !items.isEmpty();
    }

    public boolean isContentWhite() {
        return isContentWhite;
    }

    public boolean isMore() {
        return more;
    }

    public boolean isTitleWhite() {
        return isTitleWhite;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setBookDetailSlide(boolean bookDetailSlide) {
        this.bookDetailSlide = bookDetailSlide;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }

    public void setContentWhite(boolean contentWhite) {
        isContentWhite = contentWhite;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Always stores layerId first, even when logExt is empty. Only when logExt is non-empty and
     * ListUtils reports items as non-empty does it call resetExtInfo on each item. With logExt
     * null or "", the items keep their previous ext info.
     */
    public void setExtInfo(String layerId, String logExt) {
        this.layerId = layerId;
        if (TextUtils.isEmpty(logExt)) {
            return;
        }
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // Iterates the live list, so every entry must be non-null for resetExtInfo to be called.
        for (GSStoreItemInfo item : items) {
            item.resetExtInfo(logExt);
        }
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Replacing items does not re-apply an earlier setExtInfo, so a caller that needs the log
     * extension on the new items must call setExtInfo again afterwards.
     */
    public void setItems(List<GSStoreItemInfo> items) {
        this.items = items;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromotionTimeFlag(boolean promotionTimeFlag) {
        this.promotionTimeFlag = promotionTimeFlag;
    }

    public void setShowPv(int showPv) {
        this.showPv = showPv;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    public void setSortRule(String sortRule) {
        this.sortRule = sortRule;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleWhite(boolean titleWhite) {
        isTitleWhite = titleWhite;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
