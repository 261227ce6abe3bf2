/*
 * Bundles the three parts of a search response: a recommendation section, a SearchResultInfo and a
 * hot-word list. Each sits in its own field with plain accessors.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.model.SearchResultInfo;

import java.util.List;

public class GSSearchResultModel {
    private GSSectionInfo recommendInfo;
    private SearchResultInfo searchResult;
    private List<GSHotWord> hotWords;


    public List<GSHotWord> getHotWords() {
        return hotWords;
    }

    public GSSectionInfo getRecommendInfo() {
        return recommendInfo;
    }

    /**
     * Named getResultInfo although the field is searchResult; setResultInfo likewise writes that
     * field.
     */
    public SearchResultInfo getResultInfo() {
        return searchResult;
    }

    public void setHotWords(List<GSHotWord> hotWords) {
        this.hotWords = hotWords;
    }

    public void setRecommendInfo(GSSectionInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setResultInfo(SearchResultInfo searchResult) {
        this.searchResult = searchResult;
    }
}
