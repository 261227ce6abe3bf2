/*
 * Carries one serializable bundle of startup settings: a user record, a book and chapter pair,
 * several on/off flags, page and read-mode numbers, lists of backup hosts, and app-open and
 * autoplay settings. Callers fill it through the setters and read it back through the getters. No
 * method computes or checks anything, so each getter returns the value last stored, or the Java
 * default (null, false or 0) if nothing was stored.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class BootStrpModel implements Serializable {

    /**
     * Fixed version number, so serialized instances stay readable after compatible changes to the
     * class; changing it makes Java serialization reject data written earlier.
     */
    private static final long serialVersionUID = -832097241472422419L;
    private ClipInfo bizInfo;
    private UserInfo user;
    private ChapterDealInfo bookCheckInfo;
    private boolean openRead;
    private Book webSimpleBookVo;
    private Chapter webSimpleChapterVo;
    private boolean bindLogin;
    private boolean bindDevice;
    private boolean openSubtitles;
    private boolean popup;
    private int defaultPage;
    private boolean freeLabel;

    /**
     * shelfInner and auditSet are public and have no accessors, so callers read and write them
     * directly; both start false.
     */
    public boolean shelfInner = false;
    public boolean auditSet = false;

    private boolean readSwitch;
    private List<String> domainBackup;//备用域名
    private int domainBackupExpireMins;
    private List<String> videoCdnBackup;//备用视频CDN
    private int readMode;
    private AppOpen shortsAppOpen;
    private AppOpen appOpen;
    private String innerH5RechargeUrl;
    private boolean showGender;
    private StartAutoplayConfInfo startAutoplayConfInfo;

    public AppOpen getAppOpen() {
        return appOpen;
    }

    public ClipInfo getBizInfo() {
        return bizInfo;
    }

    public ChapterDealInfo getBookCheckInfo() {
        return bookCheckInfo;
    }

    public int getDefaultPage() {
        return defaultPage;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this model
     * too; the result is null if the list was never set.
     */
    public List<String> getDomainBackup() {
        return domainBackup;
    }

    public int getDomainBackupExpireMins() {
        return domainBackupExpireMins;
    }

    public String getInnerH5RechargeUrl() {
        return innerH5RechargeUrl;
    }

    /**
     * Reads the videoCdnBackup field. The accessor pair getCdnBackup and setCdnBackup is named
     * differently from the field it wraps, so searching by the field name will not find its
     * callers.
     */
    public List<String> getCdnBackup() {
        return videoCdnBackup;
    }

    /**
     * Stores the caller's list reference as videoCdnBackup without copying it.
     */
    public void setCdnBackup(List<String> cdnBackup) {
        this.videoCdnBackup = cdnBackup;
    }

    public int getReadMode() {
        return readMode;
    }

    public AppOpen getShortsAppOpen() {
        return shortsAppOpen;
    }

    public UserInfo getUser() {
        return user;
    }

    public Book getWebSimpleBookVo() {
        return webSimpleBookVo;
    }

    public Chapter getWebSimpleChapterVo() {
        return webSimpleChapterVo;
    }

    public boolean isBindDevice() {
        return bindDevice;
    }

    public boolean isBindLogin() {
        return bindLogin;
    }

    public boolean isFreeLabel() {
        return freeLabel;
    }

    public boolean isOpenRead() {
        return openRead;
    }

    public boolean isOpenSubtitles() {
        return openSubtitles;
    }

    /**
     * Reads the popup field; the accessor spelling isPoppup and setPoppup differs from the field
     * name, and callers must use that spelling.
     */
    public boolean isPoppup() {
        return popup;
    }

    public boolean isReadSwitch() {
        return readSwitch;
    }

    public boolean isShowGender() {
        return showGender;
    }


    public void setBizInfo(ClipInfo bizInfo) {
        this.bizInfo = bizInfo;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }


    public void setBookCheckInfo(ChapterDealInfo bookCheckInfo) {
        this.bookCheckInfo = bookCheckInfo;
    }

    public void setBindDevice(boolean bindDevice) {
        this.bindDevice = bindDevice;
    }

    public void setBindLogin(boolean bindLogin) {
        this.bindLogin = bindLogin;
    }

    public void setInnerH5RechargeUrl(String innerH5RechargeUrl) {
        this.innerH5RechargeUrl = innerH5RechargeUrl;
    }

    /**
     * Keeps the given list reference, so later edits by the caller show through getDomainBackup.
     */
    public void setDomainBackup(List<String> domainBackup) {
        this.domainBackup = domainBackup;
    }


    public void setOpenRead(boolean openRead) {
        this.openRead = openRead;
    }

    public void setPoppup(boolean popup) {
        this.popup = popup;
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    public void setShortsAppOpen(AppOpen shortsAppOpen) {
        this.shortsAppOpen = shortsAppOpen;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Returns the stored autoplay settings object, or null when none has been stored.
     */
    public StartAutoplayConfInfo getStartAutoplayConfInfo() {
        return startAutoplayConfInfo;
    }
}
