/*
 * Mutable holder for link and campaign fields: channel, share, token, click and pixel identifiers,
 * url, ua and ip, plus a target book and chapter. Every field has a matching getter and setter.
 * Callers fill it one value at a time and read it back. No value is validated or derived from
 * another. Unset strings stay null, the int fields default to 0 and andRef defaults to false.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class ClipInfo implements Serializable {
    private String gclid;
    private String channelCode;
    private String token;
    private String shareCode;
    private String fbp;
    private String fbc;
    private String url;
    private String campaign;
    private String ua;
    private String ip;
    private String pixelId;
    private String media;
    /**
     * bookId and chapterId are Strings here, unlike the long chapterId in CommentItemBean and the
     * Long one in PromptVoiceEventModel, so callers convert when moving ids between them.
     */
    private String bookId;
    /**
     * ext is plain text, not parsed JSON; any structure inside it is left to whoever reads it.
     */
    private String ext;
    private String chapterId;
    /**
     * Defaults to false when never set.
     */
    private boolean andRef;
    /**
     * An int defaulting to 0, so an unset value cannot be told apart from an explicit 0.
     */
    private int cIndex;
    private int uType;

    public String getGclid() {
        return gclid;
    }

    public void setGclid(String gclid) {
        this.gclid = gclid;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getFbp() {
        return fbp;
    }

    public void setFbp(String fbp) {
        this.fbp = fbp;
    }

    public String getFbc() {
        return fbc;
    }

    public void setFbc(String fbc) {
        this.fbc = fbc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPixelId() {
        return pixelId;
    }

    public void setPixelId(String pixelId) {
        this.pixelId = pixelId;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isAndRef() {
        return andRef;
    }

    public void setAndRef(boolean andRef) {
        this.andRef = andRef;
    }

    /**
     * The getter and setter keep the lowercase first letter (getcIndex, setcIndex, and likewise
     * getuType, setuType), so renaming them breaks callers that use these exact names.
     */
    public int getcIndex() {
        return cIndex;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }

    public int getuType() {
        return uType;
    }

    public void setuType(int uType) {
        this.uType = uType;
    }
}
