/*
 * Pairs a recommendation section with a hot-words block in one holder; both fields are public, so
 * the accessors are only one way to reach the same references.
 */
package com.cynonor.shorts.model;

public class GSSearchRecommends {
    public GSSectionInfo recommendInfo;
    public GSHotWordsInfo hotWordsInfo;

    public GSHotWordsInfo getHotWordsInfo() {
        return hotWordsInfo;
    }

    public GSSectionInfo getRecommendInfo() {
        return recommendInfo;
    }

    public void setHotWordsInfo(GSHotWordsInfo hotWordsInfo) {
        this.hotWordsInfo = hotWordsInfo;
    }

    public void setRecommendInfo(GSSectionInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }
}
