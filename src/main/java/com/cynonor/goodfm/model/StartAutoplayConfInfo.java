/*
 * Holds the start-of-play settings for two alternative features, autoplay and a guide bar. Each
 * feature has an on/off switch, an interval, content text and a time, and selectConfType chooses
 * which feature applies. isNeedAutoPlay and isNeedShowGuide each combine one feature's switch with
 * that selector. Because the selector holds one value at a time, at most one of them returns true.
 * toString prints every field.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class StartAutoplayConfInfo implements Serializable {
    private static final long serialVersionUID = 3213647908306016966L;

    /**
     * autoplay switch, 1-- on
     */
    private int powerSwitch;

    /**
     * Auto play intervals
     */
    private int autoplayFrequency;

    /**
     * auto play content
     */
    private String autoplayContent;

    /**
     * auto play time
     */
    private int autoplayTime;


    /**
     * guide switch, 1-- on
     */
    private int guideSwitch;

    /**
     * guide interval
     */
    private int guideFrequency;

    /**
     * guide content
     */
    private String guideContent;

    /**
     * guide time
     */
    private int guideTime;

    /**
     * configuration module before play, 1-- autoplayInfo, 2-- guideInfo
     */
    private int selectConfType;

    public String getAutoplayContent() {
        return autoplayContent;
    }

    public int getAutoplayFrequency() {
        return autoplayFrequency;
    }

    public int getAutoplayTime() {
        return autoplayTime;
    }

    public String getGuideContent() {
        return guideContent;
    }

    public int getGuideFrequency() {
        return guideFrequency;
    }

    public int getGuideSwitch() {
        return guideSwitch;
    }

    public int getGuideTime() {
        return guideTime;
    }

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public int getSelectConfType() {
        return selectConfType;
    }

    public void setAutoplayContent(String autoplayContent) {
        this.autoplayContent = autoplayContent;
    }

    public void setAutoplayFrequency(int autoplayFrequency) {
        this.autoplayFrequency = autoplayFrequency;
    }

    public void setAutoplayTime(int autoplayTime) {
        this.autoplayTime = autoplayTime;
    }

    public void setGuideContent(String guideContent) {
        this.guideContent = guideContent;
    }

    public void setGuideFrequency(int guideFrequency) {
        this.guideFrequency = guideFrequency;
    }

    public void setGuideSwitch(int guideSwitch) {
        this.guideSwitch = guideSwitch;
    }

    public void setGuideTime(int guideTime) {
        this.guideTime = guideTime;
    }

    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public void setSelectConfType(int selectConfType) {
        this.selectConfType = selectConfType;
    }

    /**
     * 是否需要自动播放
     */
    public boolean isNeedAutoPlay() {
        // Both conditions must hold: the autoplay switch is exactly 1 and the selector is exactly
        // 1. For example, powerSwitch 1 with selectConfType 2 gives false, and any switch value
        // other than 1, such as 0 or 2, counts as off.
        if(powerSwitch == 1 && selectConfType == 1) {
            return true;
        }
        return false;
    }

    /**
     * 是否展示引导条
     */
    public boolean isNeedShowGuide() {
        // Mirrors the autoplay check for the guide: guideSwitch must be exactly 1 and
        // selectConfType exactly 2, so selectConfType 1 gives false even when guideSwitch is 1. A
        // selector of 0, the default for an unset int, makes both checks false.
        if(guideSwitch == 1 && selectConfType == 2) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Lists all nine fields, with string fields wrapped in single quotes; a null string prints
        // as 'null'.
        return "StartAutoplayConfInfo{" +
                "powerSwitch=" + powerSwitch +
                ", autoplayFrequency=" + autoplayFrequency +
                ", autoplayContent='" + autoplayContent + '\'' +
                ", autoplayTime=" + autoplayTime +
                ", guideSwitch=" + guideSwitch +
                ", guideFrequency=" + guideFrequency +
                ", guideContent='" + guideContent + '\'' +
                ", guideTime=" + guideTime +
                ", selectConfType=" + selectConfType +
                '}';
    }
}
