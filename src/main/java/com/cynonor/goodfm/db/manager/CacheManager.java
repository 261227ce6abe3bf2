/*
 * Wraps the greenDAO CacheDao in a lazily created singleton that stores cache rows addressed by a
 * string key. Key lookups use a query that expects at most one matching row. Writes are followed
 * by detachAll, so the session's identity scope hands back no stale entity objects on later reads.
 * Every method reaches the DAO through getEntityDao, so the manager keeps no DAO reference of its
 * own.
 */
package com.cynonor.goodfm.db.manager;

import android.text.TextUtils;

import com.cynonor.goodfm.db.dao.CacheDao;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CacheManager extends BaseDaoManager<CacheDao> {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public CacheDao getEntityDao() {
        // Resolved again on every call from DaoManager, which itself reads the session from
        // AppContext.
        return DaoManager.getInstance().getCacheDao();
    }


    /**
     * 判断key是否存在
     */
    public boolean containsKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // unique() gives null when no row has the key; an empty or null key returns false without
        // querying.
        return getEntityDao().queryBuilder().where(CacheDao.Properties.Key.eq(key)).build().unique() != null;
    }

    public void deleteAll() {
        getEntityDao().deleteAll();
    }

    public void deleteCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Cache cache = getEntityDao().queryBuilder().where(CacheDao.Properties.Key.eq(key)).build().unique();
        if (cache == null) {
            return;
        }
        getEntityDao().delete(cache);
    }

    public void deleteCacheList(List<String> keyList) {
        // Keys are turned into primary-key ids because deleteByKeyInTx deletes by id; keys with no
        // row are skipped, e.g. keys [a, b] where only a is stored give one id.
        List<Long> idList = new ArrayList<>();
        for (int j = 0; j < keyList.size(); j++) {
            Cache cache = getCache(keyList.get(j));
            if (cache != null) {
                idList.add(cache.getId());
            }
        }
        if (!ListUtils.isEmpty(keyList)) {
            CacheDao dao = getEntityDao();
            dao.deleteByKeyInTx(idList);
        }
        // Clears the DAO's identity scope once the batch delete has run.
        detachCache();
    }

    public void detachCache() {
        getEntityDao().detachAll();
    }

    public List<Cache> getAllCache() {
        return getEntityDao().queryBuilder().orderAsc(CacheDao.Properties.CreateTime).list();
    }

    public Cache getCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getEntityDao().queryBuilder().where(CacheDao.Properties.Key.eq(key)).build().unique();
    }

    public int getCacheSize() {
        // Counts by loading every row into a list.
        return getEntityDao().queryBuilder().list().size();
    }

    /**
     * 获取所有频道数据的缓存
     */
    public List<Cache> getChannelCache() {
        // queryRaw appends this clause to the DAO's select and binds the LIKE pattern channel_%
        // against the key column.
        return getEntityDao().queryRaw("where key like ? ", "channel_%");
    }

    public boolean insertCache(Cache cache) {
        // Rejects null, empty data and a missing or non-positive createTime; a valid createTime is
        // then overwritten with the current time, so the caller's value only acts as a gate.
        if (cache == null || TextUtils.isEmpty(cache.getData()) || cache.getCreateTime() == null || cache.getCreateTime() <= 0) {
            return false;
        }
        cache.setCreateTime(System.currentTimeMillis());
        // insertOrReplace overwrites a row with the same primary key instead of failing.
        getEntityDao().insertOrReplace(cache);
        detachCache();
        return true;
    }

    public void updateCache(Cache cache) {
        // Same checks as insertCache, but the caller's createTime is kept as it is.
        if (cache == null || TextUtils.isEmpty(cache.getData()) || cache.getCreateTime() == null || cache.getCreateTime() <= 0) {
            return;
        }
        getEntityDao().updateInTx(cache);
        detachCache();
    }
}
