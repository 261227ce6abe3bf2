/*
 * Maps Search objects to rows of the "search" table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. Both bindValues overloads copy entity fields into an insert or
 * update statement. readKey and both readEntity methods turn a cursor row back into a key or an
 * entity, and updateKeyAfterInsert writes the new row id back. The ordinals in Properties, the
 * column order in CREATE TABLE, the one-based bind indices and the zero-based cursor offsets all
 * describe the same eight columns, so a column change must touch all four.
 */
package com.cynonor.goodfm.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodfm.db.entity.Search;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "search".
 */
public class SearchDao extends AbstractDao<Search, Long> {

    /**
     * The SQL in createTable and dropTable spells "search" out literally instead of reading this
     * constant, so a rename has to change both.
     */
    public static final String TABLENAME = "search";

    /**
     * Properties of entity Search.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, matching both the cursor offset and the bind
         * index minus one. Only Id passes true, marking it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "bookId");
        public final static Property BookName = new Property(2, String.class, "bookName", false, "bookName");
        public final static Property Auther = new Property(3, String.class, "auther", false, "auther");
        public final static Property Cover = new Property(4, String.class, "cover", false, "cover");
        /**
         * Time and BookType use primitive types because their columns are NOT NULL, and readEntity
         * reads them without an isNull check.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "time");
        public final static Property SearchKey = new Property(6, String.class, "searchKey", false, "searchKey");
        public final static Property BookType = new Property(7, int.class, "bookType", false, "bookType");
    }


    public SearchDao(DaoConfig config) {
        super(config);
    }
    
    public SearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the prefix is empty, so execSQL fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"search\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"bookId\" TEXT," + // 1: bookId
                "\"bookName\" TEXT," + // 2: bookName
                "\"auther\" TEXT," + // 3: auther
                "\"cover\" TEXT," + // 4: cover
                "\"time\" INTEGER NOT NULL ," + // 5: time
                "\"searchKey\" TEXT," + // 6: searchKey
                "\"bookType\" INTEGER NOT NULL );"); // 7: bookType
        // The same prefix is reused here, so a repeated call with ifNotExists true also skips the
        // existing index instead of failing on it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_search_id ON \"search\"" +
                " (\"id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Search entity) {
        // Null fields are skipped rather than bound, so clearing first makes those slots NULL
        // instead of keeping values from a previous entity when the statement is reused. A null id
        // leaves slot 1 NULL, and AUTOINCREMENT then assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
 
        String auther = entity.getAuther();
        if (auther != null) {
            stmt.bindString(4, auther);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        // getTime and getBookType return primitives, so slots 6 and 8 are always bound.
        stmt.bindLong(6, entity.getTime());
 
        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(7, searchKey);
        }
        stmt.bindLong(8, entity.getBookType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Search entity) {
        // Same binding as the DatabaseStatement overload above, for the platform statement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
 
        String auther = entity.getAuther();
        if (auther != null) {
            stmt.bindString(4, auther);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        stmt.bindLong(6, entity.getTime());
 
        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(7, searchKey);
        }
        stmt.bindLong(8, entity.getBookType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a row whose columns start later, say at offset
        // 3, reads its id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Search readEntity(Cursor cursor, int offset) {
        Search entity = new Search(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // auther
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // searchKey
            cursor.getInt(offset + 7) // bookType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Search entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column layout as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuther(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setSearchKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookType(cursor.getInt(offset + 7));
    }
     
    @Override
    public final Long updateKeyAfterInsert(Search entity, long rowId) {
        // id is an INTEGER PRIMARY KEY, so the row id returned by the insert becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Search entity) {
        // A null entity yields a null key here, whereas hasKey calls entity.getId() directly and
        // needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Search entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
