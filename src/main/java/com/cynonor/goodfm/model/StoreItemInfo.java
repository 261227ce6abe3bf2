/*
 * Describes one item shown in a store module as a serializable bean: book data, button captions
 * and actions, category type styling, and counts. Most accessors return fields unchanged. Three
 * accessors derive their values: getExtStr renders the ext JSON tree as text, getLinkedActivityId
 * falls back to the numeric id, and getRecommendSource maps the raw source code to a short tag.
 * Setters keep the references they are given, and no method depends on another being called first.
 */
package com.cynonor.goodfm.model;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

public class StoreItemInfo implements Serializable {
    /**
     * Pinned serialization version; changing it breaks reading instances that were serialized
     * earlier.
     */
    private static final long serialVersionUID = 5195233933039659902L;
    private String action;
    private String actionType;
    private String bookId;
    private String bookName;
    private int bookType;
    private int chapterCount;
    /**
     * Raw Gson JSON tree of any shape; it is read only as text through getExtStr.
     */
    private JsonElement ext;
    private boolean inLibrary;
    private String introduction;
    private int member;
    private PromotionInfo promotionInfo;
    private String pseudonym;
    private String ratings;
    /**
     * Raw source code; only its translated form leaves the bean, through getRecommendSource.
     */
    private String recommendSource;

    private int channelId;
    private long columnId;


    private String btnAction1;
    private String btnAction2;
    private String btnActionType1;
    private String btnActionType2;
    private String btnTxt1;
    private String btnTxt2;
    private String butContent;
    private String descTxt;
    private String experimentId;
    private boolean hot;
    /**
     * Numeric item id and the fallback for getLinkedActivityId; it is 0 when never set.
     */
    private long id;
    private String image;
    private String linkedActivityId;
    private String moduleId;
    private String name;
    private int playCount;
    private String playCountDisplay;
    private String sessionId;
    private boolean showTitle;
    private long totalTime;
    private int viewCount;
    private String viewCountDisplay;
    private String cover;
    /**
     * getLabels returns this same list instance, not a copy.
     */
    private List<String> labels;
    private int readingProgress;
    private long typeId;
    private String typeImg;
    private String typeName;
    private String typeColor;
    private String writeStatus;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookType() {
        return bookType;
    }

    public String getBtnAction1() {
        return btnAction1;
    }

    public String getBtnAction2() {
        return btnAction2;
    }

    public String getBtnActionType1() {
        return btnActionType1;
    }

    public String getBtnActionType2() {
        return btnActionType2;
    }

    public String getBtnTxt1() {
        return btnTxt1;
    }

    public String getBtnTxt2() {
        return btnTxt2;
    }

    public String getButContent() {
        return butContent;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public long getColumnId() {
        return columnId;
    }

    public String getCover() {
        return cover;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public String getExperimentId() {
        return experimentId;
    }

    /**
     * Returns the compact JSON text of ext, or "" when ext is null, so callers can append or
     * compare the result without a null check.
     */
    public String getExtStr() {
        if (ext != null) {
            return ext.toString();
        }
        return "";
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Returns linkedActivityId when it has text. TextUtils.isEmpty catches both null and "", and
     * in that case the numeric id is turned into a string: id 1057 gives "1057", and an unset id
     * gives "0". The result is therefore never null.
     */
    public String getLinkedActivityId() {
        if (TextUtils.isEmpty(linkedActivityId)) {
            return id + "";
        }
        return linkedActivityId;
    }

    public int getMember() {
        return member;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPlayCountDisplay() {
        return playCountDisplay;
    }

    public PromotionInfo getPromotionInfo() {
        return promotionInfo;
    }

    public String getPseudonym() {
        return pseudonym;
    }

    public String getRatings() {
        return ratings;
    }

    public int getReadingProgress() {
        return readingProgress;
    }

    /**
     * Translates the stored code: an exact, case-sensitive "ADMIN" becomes "app_rec", "BIGDATA"
     * becomes "bi_rec", and any other value, null included, becomes "". TextUtils.equals tolerates
     * null on either side.
     */
    public String getRecommendSource() {
        if (TextUtils.equals(recommendSource, "ADMIN")) {
            return "app_rec";
        } else if (TextUtils.equals(recommendSource, "BIGDATA")) {
            return "bi_rec";
        }
        return "";
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getViewCountDisplay() {
        return viewCountDisplay;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    /**
     * Stores the tree reference as given, so a later change to that JsonElement changes what
     * getExtStr returns.
     */
    public void setExt(JsonElement ext) {
        this.ext = ext;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setPromotionInfo(PromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setPseudonym(String pseudonym) {
        this.pseudonym = pseudonym;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }
}
