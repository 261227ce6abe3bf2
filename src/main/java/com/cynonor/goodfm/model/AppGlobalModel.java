/*
 * Carries global app settings: a default page, a read mode, an open-read flag, a watched-video
 * count and three public flags. defaultPage, readMode and openRead are private behind getters and
 * setters; watchedVideo is public yet also has both accessors, and chapterOrderCloseBtn,
 * signPageGuideDisplay and receiveAwardToday are public fields with no accessors, so code reads
 * and writes them directly.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * app全局配置相关请求
 */
public class AppGlobalModel implements Serializable {
    private static final long serialVersionUID = 3516967538157322334L;

    private int defaultPage;
    private int readMode;
    // is open the read permission
    private boolean openRead;
    public int watchedVideo;
    public boolean chapterOrderCloseBtn;
    //是否签到页面引导弹框显示 是返回true
    public boolean signPageGuideDisplay;
    //今日是否领取任务奖励 是返回true
    public boolean receiveAwardToday;

    public int getDefaultPage() {
        return defaultPage;
    }

    public int getReadMode() {
        return readMode;
    }

    public int getWatchedVideo() {
        return watchedVideo;
    }

    public boolean isOpenRead() {
        return openRead;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public void setOpenRead(boolean openRead) {
        this.openRead = openRead;
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    public void setWatchedVideo(int watchedVideo) {
        this.watchedVideo = watchedVideo;
    }

}
