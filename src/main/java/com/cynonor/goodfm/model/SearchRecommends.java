/*
 * Groups the search page's hot words, one recommendation section and a list of ranking sections
 * into one serializable object. The fields are public, so callers can reach them directly as well
 * as through the accessors; rankList has no accessor and is reached only by field.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class SearchRecommends implements Serializable {
    private static final long serialVersionUID = -2351014055745030812L;

    /**
     * Hot Search Word
     */
    public HotWordsInfo hotWordsInfo;

    /**
     * recommend book
     */
    public SectionInfo recommendInfo;

    /**
     * Ranking and Collection
     */
    public List<SectionInfo> rankList;

    public HotWordsInfo getHotWordsInfo() {
        return hotWordsInfo;
    }

    public SectionInfo getRecommendInfo() {
        return recommendInfo;
    }

    public void setHotWordsInfo(HotWordsInfo hotWordsInfo) {
        this.hotWordsInfo = hotWordsInfo;
    }

    public void setRecommendInfo(SectionInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }
}
