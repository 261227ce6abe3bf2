/*
 * Holds one store entry as a Serializable bean, filled either by the 35-argument constructor or by
 * the empty constructor and setters. The ext field carries a JSON object as text; addExtInfo and
 * resetExtInfo parse it, add a key only when it is absent, and write the text back, so the first
 * value written wins. Two getters derive their result instead of returning the field:
 * getLinkedActivityId falls back to id, and getRecommendSource maps the raw source to a short tag.
 * Lists and promotionInfo are stored and returned by reference, so callers share them with the
 * object.
 */
package com.cynonor.shorts.model;

import android.text.TextUtils;

import com.cynonor.goodfm.model.PromotionInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GSStoreItemInfo implements Serializable {

    /**
     * Keeps previously serialized instances readable after compatible field changes; altering it
     * makes them fail to deserialize.
     */
    private static final long serialVersionUID = 5195233933039659902L;
    private long id;
    private String name;
    public String descTxt;
    private String image;
    /**
     * Public with no accessor and not a constructor parameter, so it stays null until assigned
     * directly.
     */
    public String cdn;
    private String action;
    private String actionType;
    private String bookId;
    private String bookName;
    private int bookNameLineCount;    //书名行数
    private String pseudonym;
    private String introduction;
    private String cover;
    private int viewCount;
    private String viewCountDisplay;
    private int channelId;
    private long columnId;
    private List<String> labels;
    private boolean hot;
    private List<RankItemsInfo> rankItems;
    private String experimentId;//用户实验参数
    private String moduleId;//用户模块id
    private int showPv;
    private String sessionId;
    /**
     * setExt stores any text; if it is not valid JSON, addExtInfo and resetExtInfo both hit their
     * catch and leave it as it was.
     */
    private String ext; //附加信息json
    /**
     * Raw value; getRecommendSource returns only its mapped tag, so no getter exposes this text.
     */
    private String recommendSource;
    private String linkedActivityId;
    private String ratings;
    private String bgColor;
    private String titleColor;
    private String bannerBackgroundColor;
    private int bookType;
    private int index;
    /**
     * Serializing this object also serializes promotionInfo and the lists, so their runtime types
     * must be serializable too.
     */
    private PromotionInfo promotionInfo;
    private long firstChapterId;
    private String firstChapterFilePath;
    private int chapterIndex ;
    private int chapterCount ;
    private List<String> typeTwoNames;

    /**
     * Arguments are positional and many neighbours share a type (chapterIndex and chapterCount are
     * both int), so a swap compiles silently; showPv comes before rankItems here, the reverse of
     * the field order. cdn, firstChapterId, firstChapterFilePath and typeTwoNames are not taken
     * and stay 0 or null.
     */
    public GSStoreItemInfo(long id, String name, String descTxt, String image, String action, String actionType, String bookId, String bookName, int bookNameLineCount, String pseudonym, String introduction, String cover, int viewCount, String viewCountDisplay, int channelId, long columnId, List<String> labels, boolean hot, int showPv, List<RankItemsInfo> rankItems, String experimentId, String moduleId, String sessionId, String ext, String recommendSource, String linkedActivityId, String ratings, String bgColor, String titleColor, String bannerBackgroundColor, int bookType, int index, PromotionInfo promotionInfo, int chapterIndex ,int chapterCount) {
        this.id = id;
        this.name = name;
        this.descTxt = descTxt;
        this.image = image;
        this.action = action;
        this.actionType = actionType;
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookNameLineCount = bookNameLineCount;
        this.pseudonym = pseudonym;
        this.introduction = introduction;
        this.cover = cover;
        this.viewCount = viewCount;
        this.viewCountDisplay = viewCountDisplay;
        this.channelId = channelId;
        this.columnId = columnId;
        this.labels = labels;
        this.hot = hot;
        this.showPv = showPv;
        this.rankItems = rankItems;
        this.experimentId = experimentId;
        this.moduleId = moduleId;
        this.sessionId = sessionId;
        this.ext = ext;
        this.recommendSource = recommendSource;
        this.linkedActivityId = linkedActivityId;
        this.ratings = ratings;
        this.bgColor = bgColor;
        this.titleColor = titleColor;
        this.bannerBackgroundColor = bannerBackgroundColor;
        this.bookType = bookType;
        this.index = index;
        this.promotionInfo = promotionInfo;
        this.chapterIndex = chapterIndex;
        this.chapterCount = chapterCount;
    }
    /**
     * Inserts key into ext only when ext is empty or lacks that key, so an existing value is never
     * overwritten. Example: with ext {"a":1}, addExtInfo("b",2) gives an object holding a and b; a
     * later addExtInfo("b",3) returns early and b stays 2. A non-empty ext is parsed twice, once
     * in hasExtKey and once here.
     */
    public void addExtInfo(String key,Object value) {
        // This checks the parsed JSON for the key itself, so "id" inside "bookId" or inside a
        // value does not skip the put.
        if(!TextUtils.isEmpty(ext)&&hasExtKey(key)){
            return;
        }
        // Unparseable ext makes the JSONObject constructor throw, so the catch drops the key and
        // ext keeps its old text.
        if(!TextUtils.isEmpty(ext)){
            try{
                JSONObject jsonObject=new JSONObject(ext);
                // With Android's org.json, a null key or a non-finite number throws here and is
                // caught; a null value removes the key rather than storing it.
                jsonObject.put(key,value);
                ext=jsonObject.toString();
            }catch (JSONException e){
                e.printStackTrace();
            }

        }else{
            // Empty or null ext starts a fresh object holding only this key; a null value leaves
            // it as {}.
            try{
                JSONObject jsonObject=new JSONObject();
                jsonObject.put(key,value);
                ext=jsonObject.toString();
            }catch (JSONException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Relies on the caller's check that ext is non-empty; text that is not valid JSON counts as
     * lacking the key, and the caller's own parse then fails the same way.
     */
    private boolean hasExtKey(String key) {
        try {
            return new JSONObject(ext).has(key);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Leaves every field at its default of 0, false or null; setters or direct writes fill it in.
     */
    public GSStoreItemInfo() {

    }

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBannerBackgroundColor() {
        return bannerBackgroundColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookNameLineCount() {
        return bookNameLineCount;
    }

    public int getBookType() {
        return bookType;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getChapterIndex() {
        return chapterIndex;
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

    public String getExt() {
        return ext;
    }

    public String getFirstChapterFilePath() {
        return firstChapterFilePath;
    }

    public long getFirstChapterId() {
        return firstChapterId;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Never returns null or empty: with linkedActivityId null or "" and id 1024, the result is
     * "1024".
     */
    public String getLinkedActivityId() {
        if(TextUtils.isEmpty(linkedActivityId))
            return id+"";
        return linkedActivityId;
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

    public List<RankItemsInfo> getRankItems() {
        return rankItems;
    }

    public String getRatings() {
        return ratings;
    }

    /**
     * Case-sensitive mapping: "ADMIN" gives "app_rec", "BIGDATA" gives "bi_rec", and anything
     * else, including null or "admin", gives an empty string.
     */
    public String getRecommendSource() {
        if(TextUtils.equals(recommendSource,"ADMIN")){
            return "app_rec";
        }else if(TextUtils.equals(recommendSource,"BIGDATA")){
            return "bi_rec";
        }
        return "";
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getShowPv() {
        return showPv;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public List<String> getTypeTwoNames() {
        return typeTwoNames;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getViewCountDisplay() {
        return viewCountDisplay;
    }

    public boolean isHot() {
        return hot;
    }

    /**
     * Despite the name, an existing logExt is never replaced. It only adds the
     * "logExt" key when the text does not already contain that word.
     */
    public void resetExtInfo(String logExt) {
        // The early exit is a substring test, unlike addExtInfo's key lookup, so ext
        // {"note":"logExtra"} also returns here without adding logExt.
        if(!TextUtils.isEmpty(ext)&&ext.contains("logExt")){
            return;
        }
        // If ext is not valid JSON the catch leaves it unchanged and still non-empty, so the next
        // block is skipped too.
        if(!TextUtils.isEmpty(ext)){
            try{
                JSONObject jsonObject=new JSONObject(ext);
                jsonObject.put("logExt",logExt);
                ext=jsonObject.toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        // A separate if rather than else, yet it only runs when ext was empty on entry, since a
        // successful put above leaves ext non-empty; ext null with logExt "x" gives
        // {"logExt":"x"}.
        if(TextUtils.isEmpty(ext)){
            try{
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("logExt",logExt);
                ext=jsonObject.toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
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

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookNameLineCount(int bookNameLineCount) {
        this.bookNameLineCount = bookNameLineCount;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFirstChapterFilePath(String firstChapterFilePath) {
        this.firstChapterFilePath = firstChapterFilePath;
    }

    public void setFirstChapterId(long firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLinkedActivityId(String linkedActivityId) {
        this.linkedActivityId = linkedActivityId;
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

    public void setRankItems(List<RankItemsInfo> rankItems) {
        this.rankItems = rankItems;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowPv(int showPv) {
        this.showPv = showPv;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTypeTwoNames(List<String> typeTwoNames) {
        this.typeTwoNames = typeTwoNames;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewCountDisplay(String viewCountDisplay) {
        this.viewCountDisplay = viewCountDisplay;
    }
}
