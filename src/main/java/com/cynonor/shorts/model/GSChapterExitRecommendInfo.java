/*
 * A plain holder of a recommendation count and a style code with getters and setters only; both
 * default to 0 when unset.
 */
package com.cynonor.shorts.model;

public class GSChapterExitRecommendInfo {

    private int recommendNumber;
    private int style;

    public int getRecommendNumber() {
        return recommendNumber;
    }

    public int getStyle() {
        return style;
    }

    public void setRecommendNumber(int recommendNumber) {
        this.recommendNumber = recommendNumber;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
