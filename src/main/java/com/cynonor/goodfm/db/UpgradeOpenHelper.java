/*
 * Opens app_data.db through a process-wide helper that is created lazily under double-checked
 * locking. The helper then lazily builds one DaoMaster over the writable database and one
 * DaoSession from that master, so both share a single connection. When the schema version changes,
 * onUpgrade first ensures every table exists. For five of the DAOs, it then compares the table's
 * current columns with the DAO's properties and issues ALTER TABLE for each absent one. Existing
 * columns are never dropped or retyped.
 */
package com.cynonor.goodfm.db;

import android.content.Context;
import android.database.Cursor;

import com.cynonor.goodfm.db.dao.BookDao;
import com.cynonor.goodfm.db.dao.BookMarkDao;
import com.cynonor.goodfm.db.dao.CacheDao;
import com.cynonor.goodfm.db.dao.ChapterDao;
import com.cynonor.goodfm.db.dao.DaoMaster;
import com.cynonor.goodfm.db.dao.DaoSession;
import com.cynonor.goodfm.db.dao.SearchDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's one database helper. The DaoMaster and DaoSession are created on first use and then
 * shared. An upgrade keeps the stored rows: missing tables are created and missing columns added.
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    private static final String DB_NAME = "app_data.db";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    private static volatile UpgradeOpenHelper instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static UpgradeOpenHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UpgradeOpenHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used, reduced to its application context
                    // so the shared helper does not keep an Activity alive.
                    instance = new UpgradeOpenHelper(context.getApplicationContext(), DB_NAME);
                }
            }
        }
        return instance;
    }

    public UpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    public synchronized DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // getWritableDb opens the database, running onCreate or onUpgrade first if the stored
            // version differs.
            daoMaster = new DaoMaster(getWritableDb());
        }
        return daoMaster;
    }

    public synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // Built from getDaoMaster, so the session shares the master's database connection.
            daoSession = getDaoMaster(context).newSession();
        }
        return daoSession;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true adds IF NOT EXISTS, so tables that are already present are left alone. This
        // call must run first, because addMissingColumns expects each table to exist.
        DaoMaster.createAllTables(db, true);
        addMissingColumns(db, BookDao.class);
        addMissingColumns(db, BookMarkDao.class);
        addMissingColumns(db, CacheDao.class);
        addMissingColumns(db, ChapterDao.class);
        addMissingColumns(db, SearchDao.class);
    }

    private void addMissingColumns(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        for (Property property : config.properties) {
            if (columns.contains(property.columnName)) {
                continue;
            }
            String type;
            // For example, a missing long chapterId column becomes INTEGER NOT NULL DEFAULT 0, and
            // a missing String cover column becomes TEXT. Booleans and every other non-float type
            // also end up as INTEGER.
            if (property.type == String.class) {
                type = "TEXT";
            } else if (property.type == float.class || property.type == double.class
                    || property.type == Float.class || property.type == Double.class) {
                type = "REAL";
            } else {
                type = "INTEGER";
            }
            // A primitive property maps to a NOT NULL column, so existing rows need a default.
            String constraint = property.type.isPrimitive() ? " NOT NULL DEFAULT 0" : "";
            // SQLite's ALTER TABLE adds one column per statement, so each missing property gets
            // its own call.
            db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" " + type + constraint);
        }
    }
}
