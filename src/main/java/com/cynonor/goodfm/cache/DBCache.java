/*
 * Keeps a persistent cache through CacheManager in which each row maps a key to JSON text and
 * carries its creation time and lifetime in milliseconds. A row counts as live while createTime +
 * expireTime is not before the current time. saveCache serializes a value with GsonUtils, inserts
 * or updates the row on a NRSchedulers.child thread, and then logs a cache event. loadCache reads
 * through queryCache on an io thread and delivers the row or an error to a CacheObserver on the
 * main thread. The cleanup methods also run on child threads and delete by collected key lists.
 */
package com.cynonor.goodfm.cache;

import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.db.manager.CacheManager;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBCache implements CacheInterface {

    public static DBCache instance;

    /**
     * Lazily creates the shared instance on first call.
     */
    public static DBCache getInstance() {
        if (instance == null)
            instance = new DBCache();
        return instance;
    }

    /**
     * Startup sweep that collects the keys of expired rows, plus every key starting with book_
     * whether expired or not, and deletes them in one call. Example: createTime 1000 and
     * expireTime 3600000 make a row expired once the clock passes 3601000.
     */
    public void dealCacheAtBegin() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("deleteExpiredCache_start: " + System.currentTimeMillis());
                List<Cache> list = CacheManager.getInstance().getAllCache();
                // When there are no rows, the method returns before deleteCacheList and
                // detachCache are called.
                if (ListUtils.isEmpty(list)) return;
                List<String> delList = new ArrayList<>();
                for (Cache cache : list) {
                    if (cache.getCreateTime() + cache.getExpireTime() < System.currentTimeMillis()) {
                        delList.add(cache.getKey());
                    } else {
                        if (cache.getKey().startsWith("book_")) {
                            delList.add(cache.getKey());
                        }
                    }
                }
                CacheManager.getInstance().deleteCacheList(delList);
                CacheManager.getInstance().detachCache();
                LogUtils.d("deleteExpiredCache_end: " + System.currentTimeMillis());
            }
        });

    }

    /**
     * Deletes every row CacheManager returns as channel cache, regardless of expiry.
     */
    public void dealAllChannel() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("dealAllChannel_start: " + System.currentTimeMillis());
                List<Cache> list = CacheManager.getInstance().getChannelCache();
                if (ListUtils.isEmpty(list)) return;
                List<String> delList = new ArrayList<>();
                for (Cache cache : list) {
                    delList.add(cache.getKey());
                    LogUtils.d("channel: " + cache.getKey());
                }
                CacheManager.getInstance().deleteCacheList(delList);
                CacheManager.getInstance().detachCache();
                LogUtils.d("dealAllChannel_end: " + System.currentTimeMillis());
            }
        });
    }

    public void deleteAll() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                CacheManager.getInstance().deleteAll();
            }
        });


    }

    public void deleteCache(String key) {
        CacheManager.getInstance().deleteCache(key);
    }

    /**
     * Subscribing starts the query at once: queryCache runs on an io thread and the observer's
     * callbacks run on the Android main thread.
     */
    public void loadCache(String key, CacheObserver observer) {
        Observable.<Cache>create(e -> queryCache(key, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public final void queryCache(String key, ObservableEmitter<Cache> e) throws Exception {
        Cache cache = CacheManager.getInstance().getCache(key);
        // A missing row, a non-positive lifetime and an expired row all end the stream with the
        // same NullPointerException, so observers cannot tell them apart. Only the expired case
        // also deletes the row.
        if (cache == null) {
            e.onError(new NullPointerException());
            return;
        }
        LogUtils.d("insert cache, key=" + key + ", date=" + cache.getData());
        long createTime = cache.getCreateTime();
        long expireTime = cache.getExpireTime();
        if (expireTime <= 0) {
            e.onError(new NullPointerException());
        } else {
            if (createTime + expireTime < System.currentTimeMillis()) {
                deleteCache(key);
                e.onError(new NullPointerException());
            } else {
                // onComplete follows onNext, so a successful query emits exactly one row and then
                // ends.
                e.onNext(cache);
                e.onComplete();
            }
        }
    }

    //单位:毫秒，从存进去开始算有效期多久，不传默认1小时
    public void saveCache(String key, Object value, long expireTime) {
        if (expireTime <= 0) {
            LogUtils.d("set default expire time, key=" + key + ", expire time=3600000");
            expireTime = 1000L * 60 * 60;
        }

        // The value is copied into a new variable because expireTime is reassigned above, and a
        // lambda may only capture effectively final locals.
        long finalExpireTime = expireTime;
        NRSchedulers.child(() -> {
            String date = GsonUtils.toJson(value);
            Cache cache = CacheManager.getInstance().getCache(key);
            int type;
            // An existing row keeps its stored expireTime; only data and createTime are refreshed,
            // so the lifetime passed now is written only for new rows.
            if (cache != null) {
                cache.setData(date);
                cache.setCreateTime(System.currentTimeMillis());
                CacheManager.getInstance().updateCache(cache);
                LogUtils.d("update cache, key=" + key);
                type = 2;
            } else {
                cache = new Cache();
                cache.setCreateTime(System.currentTimeMillis());
                cache.setData(date);
                cache.setKey(key);
                cache.setExpireTime(finalExpireTime);
                CacheManager.getInstance().insertCache(cache);
                LogUtils.d("insert cache, key=" + key);
                type = 1;
            }
            // The logged event reports type 1 for an insert and 2 for an update, together with the
            // requested lifetime even when the stored row keeps a different one.
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("type", type);
            hashMap.put("key", key);
            hashMap.put("expireTime", finalExpireTime);
            hashMap.put("createTime", System.currentTimeMillis());

            NRLog.getInstance().logEvent2("cache", hashMap);
        });

    }
}
