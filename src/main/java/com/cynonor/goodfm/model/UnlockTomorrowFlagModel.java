/*
 * Serializable pair of a boolean flag and a list of chapter ids held as Long. toHashSet turns the
 * ids into a set so that callers can test membership without scanning the list.
 */
package com.cynonor.goodfm.model;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.utils.ListUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

public class UnlockTomorrowFlagModel implements Serializable {

    private static final long serialVersionUID = 8285804396317466182L;

    //用户选择提示开关，是否有权限解锁明天秒更
    private boolean powerSwitch = false;

    //用户当天选择提示后，后面不用再提示
    private List<Long> chapterIdList;

    public List<Long> getChapterIdList() {
        return chapterIdList;
    }

    public boolean isPowerSwitch() {
        return powerSwitch;
    }

    public void setChapterIdList(List<Long> chapterIdList) {
        this.chapterIdList = chapterIdList;
    }

    public void setPowerSwitch(boolean powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public HashSet<Long> toHashSet() {
        // Returns null, not an empty set, when ListUtils.isEmpty reports the list empty, so
        // callers must null-check. Otherwise duplicates collapse: the list [5, 5, 7] gives the
        // two-element set {5, 7}.
        if (ListUtils.isEmpty(chapterIdList)) {
            return null;
        } else {
            return new HashSet<>(chapterIdList);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "powerSwitch = " + powerSwitch + ", chapterIdList = " + (chapterIdList != null ? chapterIdList.toString() : "null");
    }
}
