/*
 * Holds one book or recommendation record as a serializable bean of plain fields with getters and
 * setters. Most accessors store or return a field unchanged. Two accessors derive their values:
 * getExtStr turns the ext JSON tree into text, and getRecommendSource maps the stored source code
 * to a short tag. Instances share no state and need no particular call order. Setters keep the
 * references they are given, such as the labels list, so later changes to those objects show
 * through the bean.
 */
package com.cynonor.goodfm.model;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.cynonor.goodfm.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Neither equals nor hashCode is overridden, so equality is object identity: two beans with the
 * same bookId are still different keys in a set or map.
 */
public class RecordsBean implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2645519932494190039L;
    private String action;
    private String actionType;
    private int aliasMatch;
    private String appBookLargeCover;
    private String bookId;
    private String bookName;
    private int bookType;
    private int chapterCount;
    private String contractStatus;
    private String cover;
    private String ctime;
    private String experimentId;
    /**
     * Kept as an untyped Gson JSON tree instead of a mapped class, so any object, array or
     * primitive fits; getExtStr is the only reader and hands it out as JSON text.
     */
    private JsonElement ext;
    private String gemCountDisplay;
    private String id;
    private String image;
    private boolean inLibrary;
    private String introduction;
    /**
     * setLabels stores the caller's list reference and getLabels returns it as is, so edits made
     * through either side are seen by the bean and by every other holder of that list.
     */
    private List<String> labels;
    private String language;
    private int lastChapterId;
    private String lastChapterName;
    private String lastChapterTime;
    private int member;
    private String moduleId;
    private String name;
    private int playCount;
    private String playCountDisplay;
    private PromotionInfo promotionInfo;
    private String pseudonym;
    private String publisher;
    private int rankNum;
    private String ratings;
    private boolean read;
    private String recommend;
    private String sessionId;
    private String style;
    private long totalTime;
    private int viewCount;
    private String viewCountDisplay;
    private int viewType;
    private String writeStatus;
    private String bookSource;
    /**
     * Holds the raw source code as it was set; it is read only through getRecommendSource, which
     * translates it instead of returning the stored value.
     */
    private String recommendSource;
    /**
     * Because the field has an is prefix, its accessors are isSelected and setSelected;
     * setSelected assigns it without this, since its parameter is named selected.
     */
    private boolean isSelected;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public int getAliasMatch() {
        return aliasMatch;
    }

    public String getAppBookLargeCover() {
        return appBookLargeCover;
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

    public int getChapterCount() {
        return chapterCount;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getCtime() {
        return ctime;
    }

    public String getExperimentId() {
        return experimentId;
    }

    /**
     * Returns the compact JSON text of ext from JsonElement.toString, or the empty string when ext
     * was never set; an object with key a and value 1 comes back as {"a":1}.
     */
    public String getExtStr() {
        if (ext != null) {
            // Each call logs the text at debug level through LogUtils.d before returning it.
            LogUtils.d("XXX====>ext ：："+ext.toString());
            return ext.toString();
        }
        // The absent case logs the marker with nothing after it, then falls back to the empty
        // string, so callers need no null check.
        LogUtils.d("XXX====>ext ：：");
        return "";
    }

    public String getGemCountDisplay() {
        return gemCountDisplay;
    }

    public String getId() {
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

    public String getLanguage() {
        return language;
    }

    public int getLastChapterId() {
        return lastChapterId;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    public String getLastChapterTime() {
        return lastChapterTime;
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

    public String getPublisher() {
        return publisher;
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getRatings() {
        return ratings;
    }

    /**
     * Reads the field recommend; the Tip suffix exists only in the accessor names, and
     * setRecommendTip writes the same field.
     */
    public String getRecommendTip() {
        return recommend;
    }

    public boolean isRead() {
        return read;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAliasMatch(int aliasMatch) {
        this.aliasMatch = aliasMatch;
    }

    public void setAppBookLargeCover(String appBookLargeCover) {
        this.appBookLargeCover = appBookLargeCover;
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

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setExt(JsonElement ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastChapterId(int lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public void setLastChapterTime(String lastChapterTime) {
        this.lastChapterTime = lastChapterTime;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayCountDisplay(String playCountDisplay) {
        this.playCountDisplay = playCountDisplay;
    }

    public void setPromotionInfo(PromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setPseudonym(String pseudonym) {
        this.pseudonym = pseudonym;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRecommendTip(String recommendTip) {
        this.recommend = recommendTip;
    }

    /**
     * Translates the raw code. An exact, case-sensitive "ADMIN" gives "app_rec", "BIGDATA" gives
     * "bi_rec", and anything else, null included, gives "". After setRecommendSource("admin") this
     * returns "", so a set followed by a get does not give back the code that was set.
     */
    public String getRecommendSource() {
        // TextUtils.equals treats two nulls as equal and null against a string as unequal, so a
        // missing source falls through to the empty result without throwing.
        if(TextUtils.equals(recommendSource, "ADMIN")) {
            return "app_rec";
        } else if(TextUtils.equals(recommendSource, "BIGDATA")) {
            return "bi_rec";
        }
        return "";
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stores the code untranslated; the translation is done again on each getRecommendSource call.
     */
    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getViewCountDisplay() {
        return viewCountDisplay;
    }

    public void setViewCountDisplay(String viewCountDisplay) {
        this.viewCountDisplay = viewCountDisplay;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }

    public String getBookSource() {
        return bookSource;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }
}
