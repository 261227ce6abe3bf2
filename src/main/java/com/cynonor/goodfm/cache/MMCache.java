/*
 * Holds a process-wide in-memory cache in static fields. cacheInfos maps keys to values with an
 * absolute timeout, keyList orders keys from most to least recently used, and count tracks the
 * number of entries. putCache adds or replaces an entry and, for a new key, first makes room.
 * getCache drops a timed-out entry when it is read and moves a hit to the front of keyList.
 */
package com.cynonor.goodfm.cache;

import android.text.TextUtils;

import com.cynonor.goodfm.model.CacheInfo;
import com.cynonor.goodfm.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * MMCache
 */
public class MMCache {

    /**
     * Follows the number of keys in cacheInfos: it is incremented in putCache for new keys,
     * decremented in deleteCache when a key is actually removed, and reset by clear.
     */
    public static AtomicInteger count = new AtomicInteger(0);
    public static Map<String, CacheInfo> cacheInfos = new ConcurrentHashMap<>();
    public final static List<String> keyList = new LinkedList<>();

    /**
     * 放入缓存
     *
     * @param key  若存在key,则覆盖原缓存
     * @param data 缓存内容
     */
    public static void putCache(String key, Object data) {
        putCache(key, data, 0);
    }

    /**
     * 放入缓存
     *
     * @param key       若存在key,则覆盖原缓存
     * @param data      缓存内容
     * @param timeToLog 若timeToLog大于0则该缓存有效期则为timeToLog；默认存活30分钟
     */
    public static synchronized void putCache(String key, Object data, long timeToLog) {
        // The lifetime is turned into an absolute deadline below. Example: now 1000 plus the
        // 1800000 default gives a deadline of 1801000.
        if (timeToLog <= 0) timeToLog = 30 * 60 * 1000;

        // Replacing an existing key neither evicts anything nor changes count. Example: with four
        // live keys held, a fifth key evicts the tail of keyList and drops count to 3, then the
        // increment brings it back to 4.
        if (!cacheInfos.containsKey(key)) {
            //内存中缓存达到上限后，应从内部删除数据
            dealOutSize();
            count.getAndIncrement();
        }
        long time = System.currentTimeMillis() + timeToLog;
        CacheInfo cacheInfo = new CacheInfo(data, time);
        cacheInfos.put(key, cacheInfo);
        setKeyList(key);

        // Minutes in the log use integer division, so 90000 ms prints as 1m.
        LogUtils.d("add cache which key=" + key + " and valid period=" + timeToLog / 60 / 1000 + "m, total size=" + cacheInfos.size());
    }

    private static synchronized void setKeyList(String key) {
        // Removing first keeps each key listed at most once. The key is reinserted at the front
        // only if it is still in the map, so a key deleted meanwhile is not revived.
        keyList.remove(key);
        if (cacheInfos.containsKey(key)) keyList.add(0, key);
        LogUtils.d("insert or move the cache with key=" + key + " to the first position");
    }

    public static Object getCache(String key) {
        if (TextUtils.isEmpty(key)) return null;

        CacheInfo cacheInfo = cacheInfos.get(key);
        if (cacheInfo == null) {
            LogUtils.d("cache is null");
            return null;
        }

        //清除过时的缓存
        if (cacheInfo.getTimeOutTemp() < System.currentTimeMillis()) {
            LogUtils.d("cache timeout");
            deleteCache(key);
            return null;
        }
        // A hit counts as a use and moves the key to the front, which protects it from eviction.
        setKeyList(key);
        return cacheInfo.getCacheObj();
    }

    public static synchronized void deleteCache(String key) {
        if (TextUtils.isEmpty(key)) {
            LogUtils.d("delete cache fail, key=null");
            return;
        }
        // Deleting an absent key does nothing and leaves count unchanged.
        if (cacheInfos.containsKey(key)) {
            cacheInfos.remove(key);
            keyList.remove(key);
            count.getAndDecrement();
            LogUtils.d("delete cache which key=" + key);
        }

    }

    public static void clear() {
        cacheInfos.clear();
        keyList.clear();
        count.set(0);
    }

    private static void dealOutSize() {
        //达到上限4个，删除所有过期数据
        if (count.get() >= 4) deleteTimeOutCacheInfo();

        //如果删除过期数据后仍达到上限，移除最久未使用的数据
        if (count.get() >= 4) deleteOldestCacheInfo();

    }

    private static void deleteTimeOutCacheInfo() {
        LogUtils.d("start delete timeout cache");
        List<String> delKey = new ArrayList<>();
        for (Map.Entry<String, CacheInfo> e : cacheInfos.entrySet()) {
            CacheInfo ci = e.getValue();
            if (ci.getTimeOutTemp() < System.currentTimeMillis()) {
                delKey.add(e.getKey());
            }
        }
        for (String key : delKey)
            deleteCache(key);
    }

    private static void deleteOldestCacheInfo() {
        LogUtils.d("start delete eldest cache");
        String oldId = "";
        synchronized (MMCache.class) {
            // The tail of keyList is the least recently used key. With fewer than three keys
            // listed, oldId stays empty and deleteCache below returns at its empty-key check.
            if (keyList.size() >= 3)
                oldId = keyList.remove(keyList.size() - 1);
        }

        // keyList no longer holds oldId, so deleteCache's own keyList.remove finds nothing, while
        // the map entry and count are still updated.
        deleteCache(oldId);
    }

}
