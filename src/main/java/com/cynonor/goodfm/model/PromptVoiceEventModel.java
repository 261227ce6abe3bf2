/*
 * Mutable event bundle for a prompt voice: balance state, audio path, auto-unlock settings,
 * interval and repeat counts, the target book and chapter, and an unlock listener. Callers set
 * fields one by one and read them back. autoUnlockType and countdownInterval are write-only here.
 * needShow5sCountdown has no setter in this class, so it stays at false unless filled some other
 * way.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.listener.PromptVoiceUnlockListener;
import java.io.Serializable;

public class PromptVoiceEventModel implements Serializable {
    private boolean balanceEnough;
    private String promptVoicePath;
    private boolean autoUnlock;
    /**
     * interval and times are plain ints that default to 0 when unset.
     */
    private int interval;
    private int times;
    private String bookId;
    /**
     * A boxed Long, so an unset chapter reads as null, and unboxing that null into a long throws
     * NullPointerException.
     */
    private Long chapterId;
    private int index;
    private int autoUnlockType;
    private int countdownInterval;
    private boolean needShow5sCountdown;
    /**
     * Stored by reference; the getter hands back the same listener object that was set.
     */
    private PromptVoiceUnlockListener promptVoiceUnlockListener;

    public boolean isBalanceEnough() {
        return balanceEnough;
    }

    public void setBalanceEnough(boolean balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public String getPromptVoicePath() {
        return promptVoicePath;
    }

    public void setPromptVoicePath(String promptVoicePath) {
        this.promptVoicePath = promptVoicePath;
    }

    public boolean isAutoUnlock() {
        return autoUnlock;
    }

    public void setAutoUnlock(boolean autoUnlock) {
        this.autoUnlock = autoUnlock;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAutoUnlockType(int autoUnlockType) {
        this.autoUnlockType = autoUnlockType;
    }

    public void setCountdownInterval(int countdownInterval) {
        this.countdownInterval = countdownInterval;
    }

    public boolean isNeedShow5sCountdown() {
        return needShow5sCountdown;
    }

    public PromptVoiceUnlockListener getPromptVoiceUnlockListener() {
        return promptVoiceUnlockListener;
    }

    public void setPromptVoiceUnlockListener(PromptVoiceUnlockListener promptVoiceUnlockListener) {
        this.promptVoiceUnlockListener = promptVoiceUnlockListener;
    }
}
