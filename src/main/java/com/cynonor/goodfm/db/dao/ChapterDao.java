/*
 * Maps Chapter objects to rows of the SQLite table "Chapter" through greenDAO's AbstractDao, keyed
 * by a nullable Long held in the chapterId column. The ordinals in Properties, the column order in
 * createTable, the bind positions in both bindValues methods and the cursor offsets in readKey and
 * both readEntity methods share one layout: property n is table column n, bind parameter n + 1 and
 * cursor column offset + n. Writes go from entity through bindValues into a prepared statement;
 * reads go from a cursor through readEntity back into an object. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity. The list-valued backupUrls field
 * passes through one StringConverter in both directions, and boolean fields are stored as 1 or 0
 * integers.
 */
package com.cynonor.goodfm.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.entity.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for Chapter with a Long key; the base class drives inserts, updates, loads and deletes and
 * calls the overrides below for table-specific work, such as binding fields, reading rows and
 * extracting keys.
 */
public class ChapterDao extends AbstractDao<Chapter, Long> {

    /**
     * Table name as written in the SQL below; it must match the quoted name used by createTable
     * and dropTable.
     */
    public static final String TABLENAME = "Chapter";

    /**
     * Properties of entity Chapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and the column name. Only Id is marked as the key, and its column is named "chapterId"
         * rather than "id", so queries built from Properties.Id address chapterId. The ordinal
         * must equal the column's position in createTable and its cursor offset in readEntity; for
         * example ordinal 0 is read from offset + 0 and bound at parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "chapterId");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "bookId");
        public final static Property BookName = new Property(2, String.class, "bookName", false, "bookName");
        public final static Property Cover = new Property(3, String.class, "cover", false, "cover");
        /**
         * Ordinal 4 is stored in a column literally named "index". createTable quotes every column
         * name, which is what lets this SQL keyword serve as a column name.
         */
        public final static Property Index = new Property(4, int.class, "index", false, "index");
        public final static Property ChapterName = new Property(5, String.class, "chapterName", false, "chapterName");
        public final static Property PlayTime = new Property(6, long.class, "playTime", false, "playTime");
        public final static Property DefaultId = new Property(7, String.class, "defaultId", false, "defaultId");
        public final static Property FileSize = new Property(8, long.class, "fileSize", false, "fileSize");
        /**
         * Boolean properties such as this one are stored as INTEGER: bindValues writes 1L or 0L
         * and readEntity treats any nonzero value as true.
         */
        public final static Property IsAddLibrary = new Property(9, boolean.class, "isAddLibrary", false, "isAddLibrary");
        public final static Property PlayDuration = new Property(10, long.class, "playDuration", false, "playDuration");
        public final static Property WordNum = new Property(11, int.class, "wordNum", false, "wordNum");
        public final static Property FilePath = new Property(12, String.class, "filePath", false, "filePath");
        public final static Property PreviewContent = new Property(13, String.class, "previewContent", false, "previewContent");
        public final static Property Price = new Property(14, int.class, "price", false, "price");
        public final static Property Charged = new Property(15, boolean.class, "charged", false, "charged");
        public final static Property PrevChapterId = new Property(16, int.class, "prevChapterId", false, "prevChapterId");
        public final static Property NextChapterId = new Property(17, int.class, "nextChapterId", false, "nextChapterId");
        public final static Property Status = new Property(18, int.class, "status", false, "status");
        /**
         * The only property whose column name differs from its field name apart from Id: it is
         * stored in "BACKUP_URLS". The entity holds a List<String>, but the column is TEXT, so
         * values go through backupUrlsConverter when bound and when read.
         */
        public final static Property BackupUrls = new Property(19, String.class, "backupUrls", false, "BACKUP_URLS");
        public final static Property Cdn = new Property(20, String.class, "cdn", false, "cdn");
        public final static Property Cdn2 = new Property(21, String.class, "cdn2", false, "cdn2");
        public final static Property IsDownload = new Property(22, String.class, "isDownload", false, "isDownload");
        public final static Property Quality = new Property(23, int.class, "quality", false, "quality");
        public final static Property DownloadSound = new Property(24, int.class, "downloadSound", false, "downloadSound");
        /**
         * Declared as float but stored in a REAL column; bindValues widens it with bindDouble and
         * readEntity narrows it back with getFloat.
         */
        public final static Property DownloadProgress = new Property(25, float.class, "downloadProgress", false, "downloadProgress");
        public final static Property IsPlayed = new Property(26, String.class, "isPlayed", false, "isPlayed");
        public final static Property ReadTime = new Property(27, long.class, "readTime", false, "readTime");
        public final static Property PayWay = new Property(28, String.class, "payWay", false, "payWay");
        public final static Property BuyWay = new Property(29, String.class, "buyWay", false, "buyWay");
        public final static Property ConsumeType = new Property(30, int.class, "consumeType", false, "consumeType");
        public final static Property LastPlayTime = new Property(31, String.class, "lastPlayTime", false, "lastPlayTime");
        public final static Property Tts = new Property(32, int.class, "tts", false, "tts");
        public final static Property TtsRecommendSourceType = new Property(33, int.class, "ttsRecommendSourceType", false, "ttsRecommendSourceType");
        public final static Property TtsSelectedType = new Property(34, int.class, "ttsSelectedType", false, "ttsSelectedType");
        public final static Property Subtitle = new Property(35, String.class, "subtitle", false, "subtitle");
        public final static Property Subtitles = new Property(36, String.class, "subtitles", false, "subtitles");
        public final static Property Subtitles2 = new Property(37, String.class, "subtitles2", false, "subtitles2");
        public final static Property ImgUrls = new Property(38, String.class, "imgUrls", false, "imgUrls");
        public final static Property Content = new Property(39, String.class, "content", false, "content");
        public final static Property PriceTimeNode = new Property(40, int.class, "priceTimeNode", false, "priceTimeNode");
        public final static Property PromptVoicePath = new Property(41, String.class, "promptVoicePath", false, "promptVoicePath");
        public final static Property Clear = new Property(42, boolean.class, "clear", false, "clear");
        public final static Property ReaderModel = new Property(43, String.class, "readerModel", false, "readerModel");
        public final static Property NeedResetContent = new Property(44, boolean.class, "needResetContent", false, "needResetContent");
        public final static Property PlayCount = new Property(45, long.class, "playCount", false, "playCount");
        public final static Property PlayCountDisplay = new Property(46, String.class, "playCountDisplay", false, "playCountDisplay");
        public final static Property OriginalPrice = new Property(47, int.class, "originalPrice", false, "originalPrice");
        public final static Property ReductionRatio = new Property(48, int.class, "reductionRatio", false, "reductionRatio");
        public final static Property IsRead = new Property(49, String.class, "isRead", false, "isRead");
        public final static Property Progress = new Property(50, int.class, "progress", false, "progress");
        public final static Property WaitTime = new Property(51, long.class, "waitTime", false, "waitTime");
        public final static Property Note = new Property(52, String.class, "note", false, "note");
        public final static Property Praise = new Property(53, boolean.class, "praise", false, "praise");
        public final static Property NotePraiseCount = new Property(54, long.class, "notePraiseCount", false, "notePraiseCount");
        public final static Property Type = new Property(55, String.class, "type", false, "type");
        public final static Property FormatType = new Property(56, String.class, "formatType", false, "formatType");
        public final static Property Image = new Property(57, String.class, "image", false, "image");
        /**
         * Ordinal 58 is the last column, so bind positions run 1 to 59 and a row occupies cursor
         * columns offset through offset + 58.
         */
        public final static Property FileName = new Property(58, String.class, "fileName", false, "fileName");
    }

    /**
     * A single converter instance serves every bind and read of backupUrls in this DAO. It is
     * called only for non-null values: a null list is stored as SQL NULL and a NULL column is read
     * back as a null list without reaching the converter.
     */
    private final StringConverter backupUrlsConverter = new StringConverter();

    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public ChapterDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO from a DaoConfig together with the DaoSession that owns it; both constructors
     * pass straight through to AbstractDao.
     */
    public ChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same "IF NOT EXISTS " prefix goes on both the CREATE TABLE
        // and the CREATE UNIQUE INDEX statements, so calling this on a database that already has
        // the table and index does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the Java types: String becomes TEXT and may be NULL; int, long and
        // boolean become INTEGER NOT NULL; float becomes REAL NOT NULL. chapterId is declared
        // INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so an insert with a
        // null id gets a generated value. The column order here is the layout that bindValues and
        // readEntity depend on, so adding or moving a column means changing all of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"Chapter\" (" +
                "\"chapterId\" INTEGER PRIMARY KEY ," + // 0: id
                "\"bookId\" TEXT," + // 1: bookId
                "\"bookName\" TEXT," + // 2: bookName
                "\"cover\" TEXT," + // 3: cover
                "\"index\" INTEGER NOT NULL ," + // 4: index
                "\"chapterName\" TEXT," + // 5: chapterName
                "\"playTime\" INTEGER NOT NULL ," + // 6: playTime
                "\"defaultId\" TEXT," + // 7: defaultId
                "\"fileSize\" INTEGER NOT NULL ," + // 8: fileSize
                "\"isAddLibrary\" INTEGER NOT NULL ," + // 9: isAddLibrary
                "\"playDuration\" INTEGER NOT NULL ," + // 10: playDuration
                "\"wordNum\" INTEGER NOT NULL ," + // 11: wordNum
                "\"filePath\" TEXT," + // 12: filePath
                "\"previewContent\" TEXT," + // 13: previewContent
                "\"price\" INTEGER NOT NULL ," + // 14: price
                "\"charged\" INTEGER NOT NULL ," + // 15: charged
                "\"prevChapterId\" INTEGER NOT NULL ," + // 16: prevChapterId
                "\"nextChapterId\" INTEGER NOT NULL ," + // 17: nextChapterId
                "\"status\" INTEGER NOT NULL ," + // 18: status
                "\"BACKUP_URLS\" TEXT," + // 19: backupUrls
                "\"cdn\" TEXT," + // 20: cdn
                "\"cdn2\" TEXT," + // 21: cdn2
                "\"isDownload\" TEXT," + // 22: isDownload
                "\"quality\" INTEGER NOT NULL ," + // 23: quality
                "\"downloadSound\" INTEGER NOT NULL ," + // 24: downloadSound
                "\"downloadProgress\" REAL NOT NULL ," + // 25: downloadProgress
                "\"isPlayed\" TEXT," + // 26: isPlayed
                "\"readTime\" INTEGER NOT NULL ," + // 27: readTime
                "\"payWay\" TEXT," + // 28: payWay
                "\"buyWay\" TEXT," + // 29: buyWay
                "\"consumeType\" INTEGER NOT NULL ," + // 30: consumeType
                "\"lastPlayTime\" TEXT," + // 31: lastPlayTime
                "\"tts\" INTEGER NOT NULL ," + // 32: tts
                "\"ttsRecommendSourceType\" INTEGER NOT NULL ," + // 33: ttsRecommendSourceType
                "\"ttsSelectedType\" INTEGER NOT NULL ," + // 34: ttsSelectedType
                "\"subtitle\" TEXT," + // 35: subtitle
                "\"subtitles\" TEXT," + // 36: subtitles
                "\"subtitles2\" TEXT," + // 37: subtitles2
                "\"imgUrls\" TEXT," + // 38: imgUrls
                "\"content\" TEXT," + // 39: content
                "\"priceTimeNode\" INTEGER NOT NULL ," + // 40: priceTimeNode
                "\"promptVoicePath\" TEXT," + // 41: promptVoicePath
                "\"clear\" INTEGER NOT NULL ," + // 42: clear
                "\"readerModel\" TEXT," + // 43: readerModel
                "\"needResetContent\" INTEGER NOT NULL ," + // 44: needResetContent
                "\"playCount\" INTEGER NOT NULL ," + // 45: playCount
                "\"playCountDisplay\" TEXT," + // 46: playCountDisplay
                "\"originalPrice\" INTEGER NOT NULL ," + // 47: originalPrice
                "\"reductionRatio\" INTEGER NOT NULL ," + // 48: reductionRatio
                "\"isRead\" TEXT," + // 49: isRead
                "\"progress\" INTEGER NOT NULL ," + // 50: progress
                "\"waitTime\" INTEGER NOT NULL ," + // 51: waitTime
                "\"note\" TEXT," + // 52: note
                "\"praise\" INTEGER NOT NULL ," + // 53: praise
                "\"notePraiseCount\" INTEGER NOT NULL ," + // 54: notePraiseCount
                "\"type\" TEXT," + // 55: type
                "\"formatType\" TEXT," + // 56: formatType
                "\"image\" TEXT," + // 57: image
                "\"fileName\" TEXT);"); // 58: fileName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_Chapter_chapterId ON \"Chapter\"" +
                " (\"chapterId\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from execSQL. SQLite drops
        // the IDX_Chapter_chapterId index together with the table, so no separate statement is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Chapter\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports to the base class that Chapter objects are mutable; updateKeyAfterInsert and the
        // three-argument readEntity depend on this, since both write into an existing object.
        return true;
    }

    /**
     * Copies every field of entity into a greenDAO DatabaseStatement for an insert or an update.
     * Parameter positions are 1-based: the field with property ordinal n goes to parameter n + 1.
     * For example backupUrls, ordinal 19, is bound at 20. A nullable field is bound only when
     * non-null; otherwise its parameter stays unbound, which SQLite treats as NULL. Primitive
     * fields are always bound, so their NOT NULL columns always receive a value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Chapter entity) {
        // Resets every parameter to NULL first. If the statement is reused for another entity, a
        // field skipped below because it is null would otherwise keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL; on insert, SQLite then assigns the next rowid to
        // chapterId.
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

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
        // Primitive fields need no null check and are bound directly; an int widens to long for
        // bindLong.
        stmt.bindLong(5, entity.getIndex());

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        stmt.bindLong(7, entity.getPlayTime());

        String defaultId = entity.getDefaultId();
        if (defaultId != null) {
            stmt.bindString(8, defaultId);
        }
        stmt.bindLong(9, entity.getFileSize());
        // A boolean becomes 1L for true and 0L for false. For example, isAddLibrary = true stores
        // 1 at parameter 10 (column 9), and readEntity reads it back as getShort(offset + 9) != 0,
        // which gives true.
        stmt.bindLong(10, entity.getIsAddLibrary() ? 1L : 0L);
        stmt.bindLong(11, entity.getPlayDuration());
        stmt.bindLong(12, entity.getWordNum());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(13, filePath);
        }

        String previewContent = entity.getPreviewContent();
        if (previewContent != null) {
            stmt.bindString(14, previewContent);
        }
        stmt.bindLong(15, entity.getPrice());
        stmt.bindLong(16, entity.getCharged() ? 1L : 0L);
        stmt.bindLong(17, entity.getPrevChapterId());
        stmt.bindLong(18, entity.getNextChapterId());
        stmt.bindLong(19, entity.getStatus());

        // The list is turned into a single string by the converter and stored as TEXT. An empty
        // but non-null list still goes through the converter; only a null list becomes SQL NULL.
        List<String> backupUrls = entity.getBackupUrls();
        if (backupUrls != null) {
            stmt.bindString(20, backupUrlsConverter.convertToDatabaseValue(backupUrls));
        }

        String cdn = entity.getCdn();
        if (cdn != null) {
            stmt.bindString(21, cdn);
        }

        String cdn2 = entity.getCdn2();
        if (cdn2 != null) {
            stmt.bindString(22, cdn2);
        }

        String isDownload = entity.getIsDownload();
        if (isDownload != null) {
            stmt.bindString(23, isDownload);
        }
        stmt.bindLong(24, entity.getQuality());
        stmt.bindLong(25, entity.getDownloadSound());
        // The float progress is widened to double for bindDouble, which is exact, so it reads back
        // as the same float via getFloat.
        stmt.bindDouble(26, entity.getDownloadProgress());

        String isPlayed = entity.getIsPlayed();
        if (isPlayed != null) {
            stmt.bindString(27, isPlayed);
        }
        stmt.bindLong(28, entity.getReadTime());

        String payWay = entity.getPayWay();
        if (payWay != null) {
            stmt.bindString(29, payWay);
        }

        String buyWay = entity.getBuyWay();
        if (buyWay != null) {
            stmt.bindString(30, buyWay);
        }
        stmt.bindLong(31, entity.getConsumeType());

        String lastPlayTime = entity.getLastPlayTime();
        if (lastPlayTime != null) {
            stmt.bindString(32, lastPlayTime);
        }
        stmt.bindLong(33, entity.getTts());
        stmt.bindLong(34, entity.getTtsRecommendSourceType());
        stmt.bindLong(35, entity.getTtsSelectedType());

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(36, subtitle);
        }

        String subtitles = entity.getSubtitles();
        if (subtitles != null) {
            stmt.bindString(37, subtitles);
        }

        String subtitles2 = entity.getSubtitles2();
        if (subtitles2 != null) {
            stmt.bindString(38, subtitles2);
        }

        String imgUrls = entity.getImgUrls();
        if (imgUrls != null) {
            stmt.bindString(39, imgUrls);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(40, content);
        }
        stmt.bindLong(41, entity.getPriceTimeNode());

        String promptVoicePath = entity.getPromptVoicePath();
        if (promptVoicePath != null) {
            stmt.bindString(42, promptVoicePath);
        }
        stmt.bindLong(43, entity.getClear() ? 1L : 0L);

        String readerModel = entity.getReaderModel();
        if (readerModel != null) {
            stmt.bindString(44, readerModel);
        }
        stmt.bindLong(45, entity.getNeedResetContent() ? 1L : 0L);
        stmt.bindLong(46, entity.getPlayCount());

        String playCountDisplay = entity.getPlayCountDisplay();
        if (playCountDisplay != null) {
            stmt.bindString(47, playCountDisplay);
        }
        stmt.bindLong(48, entity.getOriginalPrice());
        stmt.bindLong(49, entity.getReductionRatio());

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(50, isRead);
        }
        stmt.bindLong(51, entity.getProgress());
        stmt.bindLong(52, entity.getWaitTime());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(53, note);
        }
        stmt.bindLong(54, entity.getPraise() ? 1L : 0L);
        stmt.bindLong(55, entity.getNotePraiseCount());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(56, type);
        }

        String formatType = entity.getFormatType();
        if (formatType != null) {
            stmt.bindString(57, formatType);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(58, image);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            // fileName, ordinal 58, is the last bind at parameter 59. A statement built for this
            // table needs exactly 59 parameters in column order for these positions to line up.
            stmt.bindString(59, fileName);
        }
    }

    /**
     * Same field-by-field binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. The two bodies must stay identical in positions, null handling and
     * conversions, or rows written through one path would differ from rows written through the
     * other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Chapter entity) {
        // Clears stale values from any earlier use of this statement, so that unbound nullable
        // fields are written as NULL.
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

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
        stmt.bindLong(5, entity.getIndex());

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        stmt.bindLong(7, entity.getPlayTime());

        String defaultId = entity.getDefaultId();
        if (defaultId != null) {
            stmt.bindString(8, defaultId);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getIsAddLibrary() ? 1L : 0L);
        stmt.bindLong(11, entity.getPlayDuration());
        stmt.bindLong(12, entity.getWordNum());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(13, filePath);
        }

        String previewContent = entity.getPreviewContent();
        if (previewContent != null) {
            stmt.bindString(14, previewContent);
        }
        stmt.bindLong(15, entity.getPrice());
        stmt.bindLong(16, entity.getCharged() ? 1L : 0L);
        stmt.bindLong(17, entity.getPrevChapterId());
        stmt.bindLong(18, entity.getNextChapterId());
        stmt.bindLong(19, entity.getStatus());

        // Converted with the same converter instance as the other overload, so both paths store
        // identical text for the same list.
        List<String> backupUrls = entity.getBackupUrls();
        if (backupUrls != null) {
            stmt.bindString(20, backupUrlsConverter.convertToDatabaseValue(backupUrls));
        }

        String cdn = entity.getCdn();
        if (cdn != null) {
            stmt.bindString(21, cdn);
        }

        String cdn2 = entity.getCdn2();
        if (cdn2 != null) {
            stmt.bindString(22, cdn2);
        }

        String isDownload = entity.getIsDownload();
        if (isDownload != null) {
            stmt.bindString(23, isDownload);
        }
        stmt.bindLong(24, entity.getQuality());
        stmt.bindLong(25, entity.getDownloadSound());
        // Widening float to double here matches the other overload, so the stored REAL is the same
        // whichever path wrote it.
        stmt.bindDouble(26, entity.getDownloadProgress());

        String isPlayed = entity.getIsPlayed();
        if (isPlayed != null) {
            stmt.bindString(27, isPlayed);
        }
        stmt.bindLong(28, entity.getReadTime());

        String payWay = entity.getPayWay();
        if (payWay != null) {
            stmt.bindString(29, payWay);
        }

        String buyWay = entity.getBuyWay();
        if (buyWay != null) {
            stmt.bindString(30, buyWay);
        }
        stmt.bindLong(31, entity.getConsumeType());

        String lastPlayTime = entity.getLastPlayTime();
        if (lastPlayTime != null) {
            stmt.bindString(32, lastPlayTime);
        }
        stmt.bindLong(33, entity.getTts());
        stmt.bindLong(34, entity.getTtsRecommendSourceType());
        stmt.bindLong(35, entity.getTtsSelectedType());

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(36, subtitle);
        }

        String subtitles = entity.getSubtitles();
        if (subtitles != null) {
            stmt.bindString(37, subtitles);
        }

        String subtitles2 = entity.getSubtitles2();
        if (subtitles2 != null) {
            stmt.bindString(38, subtitles2);
        }

        String imgUrls = entity.getImgUrls();
        if (imgUrls != null) {
            stmt.bindString(39, imgUrls);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(40, content);
        }
        stmt.bindLong(41, entity.getPriceTimeNode());

        String promptVoicePath = entity.getPromptVoicePath();
        if (promptVoicePath != null) {
            stmt.bindString(42, promptVoicePath);
        }
        stmt.bindLong(43, entity.getClear() ? 1L : 0L);

        String readerModel = entity.getReaderModel();
        if (readerModel != null) {
            stmt.bindString(44, readerModel);
        }
        stmt.bindLong(45, entity.getNeedResetContent() ? 1L : 0L);
        stmt.bindLong(46, entity.getPlayCount());

        String playCountDisplay = entity.getPlayCountDisplay();
        if (playCountDisplay != null) {
            stmt.bindString(47, playCountDisplay);
        }
        stmt.bindLong(48, entity.getOriginalPrice());
        stmt.bindLong(49, entity.getReductionRatio());

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(50, isRead);
        }
        stmt.bindLong(51, entity.getProgress());
        stmt.bindLong(52, entity.getWaitTime());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(53, note);
        }
        stmt.bindLong(54, entity.getPraise() ? 1L : 0L);
        stmt.bindLong(55, entity.getNotePraiseCount());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(56, type);
        }

        String formatType = entity.getFormatType();
        if (formatType != null) {
            stmt.bindString(57, formatType);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(58, image);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(59, fileName);
        }
    }

    /**
     * Reads only the primary key from the row that begins at cursor column offset. The offset lets
     * a Chapter row start partway through a wider result set. For example, with offset 5 the key
     * comes from column 5. A NULL chapterId gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Builds a new Chapter from cursor columns offset through offset + 58, in column order.
        // The arguments are positional, so their order must match the Chapter constructor's
        // parameter order exactly. Nullable TEXT columns and the id are checked with isNull so
        // that NULL becomes Java null. NOT NULL columns are read directly, and boolean columns use
        // getShort(...) != 0, so any nonzero stored value reads as true. Column 19 is converted
        // back into a List<String> only when it is not NULL.
        Chapter entity = new Chapter(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover
                cursor.getInt(offset + 4), // index
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterName
                cursor.getLong(offset + 6), // playTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // defaultId
                cursor.getLong(offset + 8), // fileSize
                cursor.getShort(offset + 9) != 0, // isAddLibrary
                cursor.getLong(offset + 10), // playDuration
                cursor.getInt(offset + 11), // wordNum
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // filePath
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // previewContent
                cursor.getInt(offset + 14), // price
                cursor.getShort(offset + 15) != 0, // charged
                cursor.getInt(offset + 16), // prevChapterId
                cursor.getInt(offset + 17), // nextChapterId
                cursor.getInt(offset + 18), // status
                cursor.isNull(offset + 19) ? null : backupUrlsConverter.convertToEntityProperty(cursor.getString(offset + 19)), // backupUrls
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cdn
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // cdn2
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isDownload
                cursor.getInt(offset + 23), // quality
                cursor.getInt(offset + 24), // downloadSound
                cursor.getFloat(offset + 25), // downloadProgress
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isPlayed
                cursor.getLong(offset + 27), // readTime
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // payWay
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // buyWay
                cursor.getInt(offset + 30), // consumeType
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // lastPlayTime
                cursor.getInt(offset + 32), // tts
                cursor.getInt(offset + 33), // ttsRecommendSourceType
                cursor.getInt(offset + 34), // ttsSelectedType
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // subtitle
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // subtitles
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // subtitles2
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // imgUrls
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // content
                cursor.getInt(offset + 40), // priceTimeNode
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // promptVoicePath
                cursor.getShort(offset + 42) != 0, // clear
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // readerModel
                cursor.getShort(offset + 44) != 0, // needResetContent
                cursor.getLong(offset + 45), // playCount
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // playCountDisplay
                cursor.getInt(offset + 47), // originalPrice
                cursor.getInt(offset + 48), // reductionRatio
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // isRead
                cursor.getInt(offset + 50), // progress
                cursor.getLong(offset + 51), // waitTime
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // note
                cursor.getShort(offset + 53) != 0, // praise
                cursor.getLong(offset + 54), // notePraiseCount
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // type
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // formatType
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // image
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58) // fileName
        );
        // The new object is not yet tied to a session or cache by this method; the caller does
        // that.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        // Overwrites every field of an existing Chapter with the row at offset, using the same
        // column mapping and null and boolean rules as the constructor-based readEntity. Each of
        // the 59 setters must stay in step with those constructor arguments, or a refreshed object
        // would differ from a freshly loaded one. The id is overwritten too, so reading a
        // different row into the object changes its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setChapterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayTime(cursor.getLong(offset + 6));
        entity.setDefaultId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileSize(cursor.getLong(offset + 8));
        // Stored 0 or 1; getShort(...) != 0 turns any nonzero value into true, matching how
        // bindValues writes booleans.
        entity.setIsAddLibrary(cursor.getShort(offset + 9) != 0);
        entity.setPlayDuration(cursor.getLong(offset + 10));
        entity.setWordNum(cursor.getInt(offset + 11));
        entity.setFilePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPreviewContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrice(cursor.getInt(offset + 14));
        entity.setCharged(cursor.getShort(offset + 15) != 0);
        entity.setPrevChapterId(cursor.getInt(offset + 16));
        entity.setNextChapterId(cursor.getInt(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        // A NULL column gives a null list, and text is parsed back into a list by the same
        // converter that bindValues used to write it.
        entity.setBackupUrls(cursor.isNull(offset + 19) ? null : backupUrlsConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setCdn(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCdn2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsDownload(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setQuality(cursor.getInt(offset + 23));
        entity.setDownloadSound(cursor.getInt(offset + 24));
        // REAL column read back as float, the reverse of the bindDouble widening in bindValues.
        entity.setDownloadProgress(cursor.getFloat(offset + 25));
        entity.setIsPlayed(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReadTime(cursor.getLong(offset + 27));
        entity.setPayWay(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBuyWay(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setConsumeType(cursor.getInt(offset + 30));
        entity.setLastPlayTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTts(cursor.getInt(offset + 32));
        entity.setTtsRecommendSourceType(cursor.getInt(offset + 33));
        entity.setTtsSelectedType(cursor.getInt(offset + 34));
        entity.setSubtitle(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSubtitles(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSubtitles2(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setImgUrls(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setContent(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPriceTimeNode(cursor.getInt(offset + 40));
        entity.setPromptVoicePath(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setClear(cursor.getShort(offset + 42) != 0);
        entity.setReaderModel(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setNeedResetContent(cursor.getShort(offset + 44) != 0);
        entity.setPlayCount(cursor.getLong(offset + 45));
        entity.setPlayCountDisplay(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOriginalPrice(cursor.getInt(offset + 47));
        entity.setReductionRatio(cursor.getInt(offset + 48));
        entity.setIsRead(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setProgress(cursor.getInt(offset + 50));
        entity.setWaitTime(cursor.getLong(offset + 51));
        entity.setNote(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setPraise(cursor.getShort(offset + 53) != 0);
        entity.setNotePraiseCount(cursor.getLong(offset + 54));
        entity.setType(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setFormatType(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setImage(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // Last column of the row, offset + 58; a cursor holding a Chapter row must have at least
        // offset + 59 columns.
        entity.setFileName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(Chapter entity, long rowId) {
        // Called after an insert with SQLite's new rowid. Because chapterId is INTEGER PRIMARY
        // KEY, the rowid is the chapterId value itself, so writing it into the entity keeps the
        // object and its row in agreement. The long is boxed to Long both for the setter and for
        // the return value that the base class uses as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Chapter entity) {
        // Returns null both for a null entity and for an entity whose id has not been assigned
        // yet, such as one that has not been inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Chapter entity) {
        // True once the entity has an id, from the caller or from updateKeyAfterInsert. Unlike
        // getKey, this reads entity.getId() directly, so the argument must not be null.
        return entity.getId() != null;
    }

}
