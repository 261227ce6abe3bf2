/*
 * Serializable pair of a boolean flag, false by default, and a list of Chapter entities. The pair
 * is read and written through plain accessors, and the list is kept by reference.
 */
package com.cynonor.goodfm.model;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class UnlockTomorrowChapterModel implements Serializable {

    private static final long serialVersionUID = 3984284650651042928L;

    //用户选择提示开关，是否有权限解锁明天秒更
    private boolean powerSwitch = false;

    //用户当天选择提示后，后面不用再提示
    private List<Chapter> chapterList;

    public List<Chapter> getChapterList() {
        return chapterList;
    }

    public boolean isPowerSwitch() {
        return powerSwitch;
    }

    public void setChapterList(List<Chapter> chapterList) {
        this.chapterList = chapterList;
    }

    public void setPowerSwitch(boolean powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the list size, not the chapters. A null list is reported as 0, so a null
        // list and an empty list look the same in the output.
        return "powerSwitch = " + powerSwitch
                + ", chapterListSize = " + (chapterList != null ? chapterList.size() : 0);
    }
}
