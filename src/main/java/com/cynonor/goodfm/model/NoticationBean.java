/*
 * Holds one push message: its action fields, title and text, ids, display numbers, image addresses
 * and targeting strings. Most string fields start as empty strings and most numbers start at 0.
 * actionType, action, actionParam, content, notiTitle, messageId and pushTaskId start null, so
 * null checks matter for those. Three helpers classify the message: isIOS tests platform, and
 * isYYType and isZGType compare msgType with fixed codes.
 */
package com.cynonor.goodfm.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 推送数据模型
 */

public class NoticationBean implements Serializable {

    private static final long serialVersionUID = 1593094559314551290L;

    private String actionType;
    private String action;
    private String actionParam;
    private String content;
    private String notiTitle;

    /**
     * 推送唯一标识符
     */
    private String messageId;
    private int id = 0;
    private int notifyType = 0;
    /**
     * 2：iOS
     */
    private int platform = 0;
    private int showInApp = 0;
    private int showRule = 0;
    private int showStyle = 0;

    /**
     * The image fields start as empty strings, so callers see an empty string rather than null
     * when none was given.
     */
    private String thumbnail = "";
    private String banner = "";
    private String guidePic = "";

    private String pushTaskId;
    /**
     * userType through pushTime also start empty, unlike pushTaskId just above, which starts null.
     */
    private String userType = "";
    /**
     * ZG
     * YY
     */
    private String msgType = "";
    private String parentId = "";
    private String userGroupIds = "";
    private String userSetIds = "";
    private String pushTime = "";
    /**
     * 推送的版本
     */
    private int version = 0;
    private int messageSource = 0;

    /**
     * The only number that starts at 1 instead of 0, so a new instance reports book type 1 until
     * setBookType is called.
     */
    private int bookType = 1;


    public String getAction() {
        return action;
    }

    public String getActionParam() {
        return actionParam;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBanner() {
        return banner;
    }

    public int getBookType() {
        return bookType;
    }

    public String getContent() {
        return content;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public int getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageSource() {
        return messageSource;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getParentId() {
        return parentId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPushTaskId() {
        return pushTaskId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getShowInApp() {
        return showInApp;
    }

    public int getShowRule() {
        return showRule;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUserGroupIds() {
        return userGroupIds;
    }

    public String getUserSetIds() {
        return userSetIds;
    }

    public String getUserType() {
        return userType;
    }

    public int getVersion() {
        return version;
    }

    /**
     * True only when platform is exactly 2; the default 0 gives false.
     */
    public boolean isIOS() {
        return platform == 2;
    }

    public boolean isYYType() {
        // TextUtils.equals accepts null on either side, so a msgType set to null gives false
        // instead of throwing; the default empty string also gives false.
        return TextUtils.equals(msgType, "YY");
    }

    public boolean isZGType() {
        // Same comparison with "ZG". The comparison is case-sensitive, so a msgType of "yy" or
        // "zg" in lower case matches neither helper.
        return TextUtils.equals(msgType, "ZG");
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageSource(int messageSource) {
        this.messageSource = messageSource;
    }

    /**
     * Changing msgType changes what isYYType and isZGType return; no check limits it to the two
     * codes.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNotiTitle(String notiTitle) {
        this.notiTitle = notiTitle;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Changing platform changes isIOS; any value other than 2 makes it false.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPushTaskId(String pushTaskId) {
        this.pushTaskId = pushTaskId;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setShowInApp(int showInApp) {
        this.showInApp = showInApp;
    }

    public void setShowRule(int showRule) {
        this.showRule = showRule;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUserGroupIds(String userGroupIds) {
        this.userGroupIds = userGroupIds;
    }

    public void setUserSetIds(String userSetIds) {
        this.userSetIds = userSetIds;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Prints eleven string fields, with null showing as the word null. guidePic, pushTaskId,
     * parentId, userGroupIds, userSetIds and all the numeric fields are left out, so two messages
     * that differ only in those fields print alike.
     */
    @Override
    public String toString() {
        return "NoticationBean{" +
                "actionType='" + actionType + '\'' +
                ", action='" + action + '\'' +
                ", content='" + content + '\'' +
                ", notiTitle='" + notiTitle + '\'' +
                ", messageId='" + messageId + '\'' +
                ", actionParam='" + actionParam + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", userType='" + userType + '\'' +
                ", msgType='" + msgType + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", banner='" + banner + '\'' +
                '}';
    }
}
