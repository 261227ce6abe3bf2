/*
 * Pairs any cached object with a long expiry value given at construction. Both can be replaced
 * later through the setters, and nothing here compares the expiry with the current time.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * 缓存数据模型
 *
 */
public class CacheInfo implements Serializable {

    private static final long serialVersionUID = 7721258747840675393L;

    private Object cacheObj;
    /**
     * 缓存过期时间
     */
    private long timeOutTemp;

    public CacheInfo(Object cacheObj, long timeOutTemp) {
        this.cacheObj = cacheObj;
        this.timeOutTemp = timeOutTemp;
    }

    public Object getCacheObj() {
        return cacheObj;
    }

    public long getTimeOutTemp() {
        return timeOutTemp;
    }

    public void setCacheObj(Object cacheObj) {
        this.cacheObj = cacheObj;
    }

    public void setTimeOutTemp(long timeOutTemp) {
        this.timeOutTemp = timeOutTemp;
    }
}
