/*
 * Hands out greenDAO DAOs through a lazily created singleton. Each request takes the DaoSession or
 * DaoMaster from AppContext and stores it in a static field. closeConnection closes the helper and
 * then clears the stored session and sets it to null. setDebug switches greenDAO's global SQL and
 * value logging.
 */
package com.cynonor.goodfm.db.manager;

import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.db.dao.BookDao;
import com.cynonor.goodfm.db.dao.BookMarkDao;
import com.cynonor.goodfm.db.dao.CacheDao;
import com.cynonor.goodfm.db.dao.ChapterDao;
import com.cynonor.goodfm.db.dao.DaoMaster;
import com.cynonor.goodfm.db.dao.DaoSession;
import com.cynonor.goodfm.db.dao.SearchDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    private final static String TAG = "DaoManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DaoManager manager;

    private static DaoMaster.DevOpenHelper helper;
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;


    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }


    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public void closeDaoSession() {
        if (daoSession != null) {
            // clear() empties the session's identity scope; the session object is the one
            // AppContext returned.
            daoSession.clear();
            daoSession = null;
        }
    }

    public void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }


    public BookDao getBookDao() {
        return getDaoSession().getBookDao();
    }

    public BookMarkDao getBookMarkDao() {
        return getDaoSession().getBookMarkDao();
    }

    public CacheDao getCacheDao() {
        return getDaoSession().getCacheDao();
    }

    public ChapterDao getChapterDao() {
        return getDaoSession().getChapterDao();
    }

    public DaoMaster getDaoMaster() {
        daoMaster = AppContext.getInstance().getDaoMaster();
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        // Overwritten with AppContext's session on every call, so the null set by closeDaoSession
        // only lasts until the next DAO request.
        daoSession = AppContext.getInstance().getDaoSession();
        return daoSession;
    }

    public SearchDao getSearchDao() {
        return getDaoSession().getSearchDao();
    }

    public void setDebug(Boolean flag) {
        // flag is unboxed, so a null argument throws NullPointerException; both flags are static
        // and affect every QueryBuilder in the process.
        if (flag) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        } else {
            QueryBuilder.LOG_SQL = false;
            QueryBuilder.LOG_VALUES = false;
        }
    }
}
