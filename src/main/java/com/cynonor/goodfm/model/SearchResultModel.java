/*
 * Bundles a search response: the result block, a recommendation section and a list of hot words,
 * each read and written through accessors. The result field is named searchResult, but its
 * accessors are getResultInfo and setResultInfo.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class SearchResultModel implements Serializable {
    private static final long serialVersionUID = 1122883324625053775L;

    /**
     * result by search
     */
   private SearchResultInfo searchResult;

    /**
     * recommend info
     */
    private SectionInfo recommendInfo;

    /**
     * hot search words
     */
   private List<HotWord> hotWords;

    public List<HotWord> getHotWords() {
        return hotWords;
    }

    public SectionInfo getRecommendInfo() {
        return recommendInfo;
    }

    public SearchResultInfo getResultInfo() {
        return searchResult;
    }

    public void setHotWords(List<HotWord> hotWords) {
        this.hotWords = hotWords;
    }

    public void setRecommendInfo(SectionInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setResultInfo(SearchResultInfo searchResult) {
        this.searchResult = searchResult;
    }
}
