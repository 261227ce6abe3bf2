package com.cynonor.goodfm.db.entity;

/**
 * One row of the database cache: data is the JSON of the cached value, createTime and expireTime
 * are in milliseconds, and the row is live until createTime + expireTime.
 */
public class Cache {

    public Long id;
    public String key;
    public String data;
    public Long createTime;
    public long expireTime;

    public Cache(Long id, String key, String data, Long createTime, long expireTime) {
        this.id = id;
        this.key = key;
        this.data = data;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public Cache() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
