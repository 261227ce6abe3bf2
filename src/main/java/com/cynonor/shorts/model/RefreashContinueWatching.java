/*
 * Pairs a refresh flag with a source string; refresh is a boxed Boolean, so it can be null and
 * unboxing getRefresh() would then throw.
 */
package com.cynonor.shorts.model;

public class RefreashContinueWatching {
    Boolean refresh;
    String from;
    public RefreashContinueWatching(Boolean refresh,String from){
        this.refresh=refresh;
        this.from=from;
    }

    public String getFrom() {
        return from;
    }

    public Boolean getRefresh() {
        return refresh;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRefresh(Boolean refresh) {
        this.refresh = refresh;
    }
}
