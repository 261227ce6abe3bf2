/*
 * Pairs a chapter id with its wait expiry timestamp; getWaitTime and setWaitTime read and write
 * waitExpireTimestamp despite the accessor names.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * waiting chapter info
 */
public class SimpleChapter implements Serializable {
    private static final long serialVersionUID = 1625829524882353190L;
    private long chapterId;
    private long waitExpireTimestamp;

    public long getChapterId() {
        return chapterId;
    }

    public long getWaitTime() {
        return waitExpireTimestamp;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setWaitTime(long waitTime) {
        this.waitExpireTimestamp = waitTime;
    }
}
