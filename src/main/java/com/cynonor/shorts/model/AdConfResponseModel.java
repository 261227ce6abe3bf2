/*
 * Serializable ad-unlock configuration: it holds counts of chapters and ads viewed and required, a
 * daily limit, an ad unit id, tracking data and the time of the next unlock. limitType chooses
 * which limit applies; unlockByBook and unlockByDay compare it with the two constants. When
 * limitType holds neither 0 nor 1, both checks return false.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class AdConfResponseModel implements Serializable {

    public static final int LIMIT_TYPE_BOOK = 0;//书籍限制
    public static final int LIMIT_TYPE_DAY = 1;//日限制


    /**
     * Public and without accessors, unlike the private fields below, so callers read and write it
     * directly.
     */
    public long nextUnlockTime;

    private int dayViewedChapter;//每天已解锁章节
    private int dayLimit;//限制每天看章节数
    private int viewedAdNumTotal;//已看章节
    private int adNumTotal;//需看总章节
    private int viewedAdNum;//已看章节
    private int adNumUnlock;//需看章节
    private String adUnitId;//廣告位置
    /**
     * An int that is never set defaults to 0, so unlockByBook is true unless a limit type is
     * supplied.
     */
    private int limitType;//0：书籍限制，1：按每天的章节数限制
    private TracksBean tracks;


    public int getAdNumTotal() {
        return adNumTotal;
    }

    public int getAdNumUnlock() {
        return adNumUnlock;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public int getDayViewedChapter() {
        return dayViewedChapter;
    }

    public int getLimitType() {
        return limitType;
    }

    public TracksBean getTracks() {
        return tracks;
    }

    public int getViewedAdNum() {
        return viewedAdNum;
    }

    public int getViewedAdNumTotal() {
        return viewedAdNumTotal;
    }


    public void setAdNumTotal(int adNumTotal) {
        this.adNumTotal = adNumTotal;
    }

    public void setAdNumUnlock(int adNumUnlock) {
        this.adNumUnlock = adNumUnlock;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setDayViewedChapter(int dayViewedChapter) {
        this.dayViewedChapter = dayViewedChapter;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setTracks(TracksBean tracks) {
        this.tracks = tracks;
    }

    public void setViewedAdNum(int viewedAdNum) {
        this.viewedAdNum = viewedAdNum;
    }

    public void setViewedAdNumTotal(int viewedAdNumTotal) {
        this.viewedAdNumTotal = viewedAdNumTotal;
    }

    /**
     * True for the default value 0, so an unset configuration counts as limited per book.
     */
    public boolean unlockByBook() {
        return limitType == LIMIT_TYPE_BOOK;
    }

    /**
     * True only for 1; a value such as 2 makes both this and unlockByBook false.
     */
    public boolean unlockByDay() {
        return limitType == LIMIT_TYPE_DAY;
    }

}
