/*
 * Holds one book record as a Serializable bean: mostly strings and counters, read and library
 * flags, a PromotionInfo, a label list and two public recent-chapter fields. Values go in through
 * setters or direct field writes and come out through getters that return the stored field.
 * getRecommendSource is the exception: it turns the raw source into a short tag instead. No state
 * is shared beyond the instance and no call order is required. Unset strings read as null, ints as
 * 0 and booleans as false.
 */
package com.cynonor.shorts.model;

import android.text.TextUtils;

import com.cynonor.goodfm.model.PromotionInfo;

import java.io.Serializable;
import java.util.List;

public class GSRecordsBean implements Serializable {
    /**
     * Java serialization checks this id when reading an instance back, so changing it makes
     * instances written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2645519932494190039L;

    private String action;
    private String actionType;
    /**
     * awardName, gemCountDisplay, bookType and recommendSource have getters but no setters in this
     * class, so only something that writes the private fields directly can fill them.
     */
    private String awardName;
    private String bookId;
    private String bookName;
    private String bookSource;
    private String cover;
    private String ctime;
    private String gemCountDisplay;
    private String id;
    private String image;
    private String introduction;
    private String language;
    private String lastChapterName;
    private String lastChapterTime;
    private String moduleId;
    private String name;
    private String pseudonym;
    private String publisher;
    private String ratings;
    /**
     * Read and written through getRecommendTip and setRecommendTip rather than accessors named
     * after the field, so a search for getRecommend finds nothing.
     */
    private String recommend;
    /**
     * The raw value is never returned as is; callers only see the tag that getRecommendSource maps
     * it to.
     */
    private String recommendSource;
    private String sessionId;
    private String style;
    private String viewCountDisplay;
    private String writeStatus;

    private boolean inLibrary;

    /**
     * For an instance to be written with Java serialization, this value must be null or itself
     * Serializable, or writing fails with NotSerializableException.
     */
    private PromotionInfo promotionInfo;

    private int bookType;
    private int commentCount;
    private String contractStatus;
    private String displayVal;
    private String experimentId;
    private String ext;
    private String firstChapterName;
    private String firstPreviewContent;
    private List<String> labels;
    private int lastChapterId;
    private int rankNum;
    private int rankWaveCount;
    private boolean read;
    private int viewCount;
    private int viewType;
    // 当前章节序
    public int recentChapterId;
    // 当前章节名
    public String recentChapterName;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookSource() {
        return bookSource;
    }

    public int getBookType() {
        return bookType;
    }

    public int getCommentCount() {
        return commentCount;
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

    public String getDisplayVal() {
        return displayVal;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExt() {
        return ext;
    }

    public String getFirstChapterName() {
        return firstChapterName;
    }

    public String getFirstPreviewContent() {
        return firstPreviewContent;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean.
     */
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

    public String getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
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

    public int getRankWaveCount() {
        return rankWaveCount;
    }

    public String getRatings() {
        return ratings;
    }

    public String getRecommendSource() {
        // TextUtils.equals accepts null and compares case-sensitively. For example, "ADMIN" gives
        // "app_rec", "BIGDATA" gives "bi_rec", and "admin" falls through.
        if (TextUtils.equals(recommendSource, "ADMIN")) {
            return "app_rec";
        } else if (TextUtils.equals(recommendSource, "BIGDATA")) {
            return "bi_rec";
        }
        // Any other value, null included, yields an empty string, so the result is never null.
        return "";
    }

    public String getRecommendTip() {
        return recommend;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStyle() {
        return style;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getViewCountDisplay() {
        return viewCountDisplay;
    }

    public int getViewType() {
        return viewType;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Setters store the argument unchanged; none validates, trims or copies it.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public void setDisplayVal(String displayVal) {
        this.displayVal = displayVal;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFirstChapterName(String firstChapterName) {
        this.firstChapterName = firstChapterName;
    }

    public void setFirstPreviewContent(String firstPreviewContent) {
        this.firstPreviewContent = firstPreviewContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getLabels.
     */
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

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setRankWaveCount(int rankWaveCount) {
        this.rankWaveCount = rankWaveCount;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Writes the recommend field, the same one getRecommendTip reads.
     */
    public void setRecommendTip(String recommend) {
        this.recommend = recommend;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewCountDisplay(String viewCountDisplay) {
        this.viewCountDisplay = viewCountDisplay;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }
}
