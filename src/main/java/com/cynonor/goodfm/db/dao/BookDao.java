/*
 * Maps the Book entity to the SQLite table "book" for greenDAO, which calls these methods to
 * insert, update, load and refresh rows. Properties lists the 58 columns by ordinal. createTable
 * creates them in the same order. bindValues writes each field to statement parameter ordinal plus
 * one, and both readEntity forms read each field from cursor column offset plus ordinal. Four
 * converter fields turn list and PromotionInfo fields into single TEXT values and back. A column
 * added or moved must change in every one of these places together, since nothing here checks that
 * they agree.
 */
package com.cynonor.goodfm.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.StringConverter;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.model.PromotionInfoConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "book".
*/
public class BookDao extends AbstractDao<Book, String> {

    /**
     * createTable and dropTable write the table name as their own literal and do not use this
     * constant, so renaming the table means editing those SQL strings as well.
     */
    public static final String TABLENAME = "book";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in createTable and the cursor
         * offset used by readEntity, and the bind index is always ordinal plus one. For example,
         * BookId has ordinal 3, is bound at parameter 4 and is read from offset + 3. The column
         * name is the exact text that queries must use.
         */
        public final static Property Unit = new Property(0, String.class, "unit", false, "unit");
        /**
         * Read and InLibrary have upper-case column names, READ and IN_LIBRARY, while every other
         * column keeps its field's camel case. Queries must spell these two as written here.
         * Boolean properties are stored as INTEGER values 0 or 1.
         */
        public final static Property Read = new Property(1, boolean.class, "read", false, "READ");
        public final static Property InLibrary = new Property(2, boolean.class, "inLibrary", false, "IN_LIBRARY");
        /**
         * This is the only property whose primary-key flag, the fourth argument, is true. Its
         * String type is the key type declared by this DAO.
         */
        public final static Property BookId = new Property(3, String.class, "bookId", true, "bookId");
        public final static Property BookName = new Property(4, String.class, "bookName", false, "bookName");
        public final static Property Cover = new Property(5, String.class, "cover", false, "cover");
        public final static Property Pseudonym = new Property(6, String.class, "pseudonym", false, "pseudonym");
        public final static Property Introduction = new Property(7, String.class, "introduction", false, "introduction");
        public final static Property AutoPay = new Property(8, boolean.class, "autoPay", false, "autoPay");
        public final static Property AutoPayStatus = new Property(9, int.class, "autoPayStatus", false, "autoPayStatus");
        public final static Property BookStatus = new Property(10, int.class, "bookStatus", false, "bookStatus");
        public final static Property MarketStatus = new Property(11, int.class, "marketStatus", false, "marketStatus");
        /**
         * The declared type is String, but the entity field is a List of String. The column stores
         * the single string that labelsConverter produces, and TypeTwoNames and Voices work the
         * same way.
         */
        public final static Property Labels = new Property(12, String.class, "labels", false, "labels");
        public final static Property Ctime = new Property(13, String.class, "ctime", false, "ctime");
        public final static Property Language = new Property(14, String.class, "language", false, "language");
        public final static Property HasRead = new Property(15, int.class, "hasRead", false, "hasRead");
        public final static Property LastReadTime = new Property(16, String.class, "lastReadTime", false, "lastReadTime");
        public final static Property Bookfrom = new Property(17, int.class, "bookfrom", false, "bookfrom");
        public final static Property Format = new Property(18, int.class, "format", false, "format");
        public final static Property InitStatus = new Property(19, int.class, "initStatus", false, "initStatus");
        public final static Property ReaderFrom = new Property(20, String.class, "readerFrom", false, "readerFrom");
        /**
         * This is a long property, so it is bound and read as a long. The int properties are read
         * with getInt.
         */
        public final static Property CurrentCatalogId = new Property(21, long.class, "currentCatalogId", false, "currentCatalogId");
        public final static Property HasNewChapter = new Property(22, boolean.class, "hasNewChapter", false, "hasNewChapter");
        public final static Property IsAddBook = new Property(23, int.class, "isAddBook", false, "isAddBook");
        public final static Property TotalCatalog = new Property(24, int.class, "totalCatalog", false, "totalCatalog");
        public final static Property ChapterIndex = new Property(25, int.class, "chapterIndex", false, "chapterIndex");
        public final static Property BookMark = new Property(26, String.class, "bookMark", false, "bookMark");
        public final static Property RecommendedIndex = new Property(27, int.class, "recommendedIndex", false, "recommendedIndex");
        public final static Property WriteStatus = new Property(28, String.class, "writeStatus", false, "writeStatus");
        public final static Property ChapterCount = new Property(29, int.class, "chapterCount", false, "chapterCount");
        public final static Property ChapterListVersion = new Property(30, int.class, "chapterListVersion", false, "chapterListVersion");
        public final static Property ChapterContentVersion = new Property(31, int.class, "chapterContentVersion", false, "chapterContentVersion");
        public final static Property AuthorId = new Property(32, String.class, "authorId", false, "authorId");
        public final static Property Tts = new Property(33, int.class, "tts", false, "tts");
        public final static Property TtsRecommendSourceType = new Property(34, int.class, "ttsRecommendSourceType", false, "ttsRecommendSourceType");
        public final static Property TtsSelectedType = new Property(35, int.class, "ttsSelectedType", false, "ttsSelectedType");
        public final static Property Member = new Property(36, int.class, "member", false, "member");
        /**
         * The declared type is String, but the entity holds a PromotionInfo object, which
         * promotionInfoConverter turns into this column's text.
         */
        public final static Property PromotionInfo = new Property(37, String.class, "promotionInfo", false, "promotionInfo");
        public final static Property ParamType = new Property(38, String.class, "paramType", false, "paramType");
        public final static Property OpenReaderStatus = new Property(39, int.class, "openReaderStatus", false, "openReaderStatus");
        public final static Property LastTimePlayCountUpdate = new Property(40, long.class, "lastTimePlayCountUpdate", false, "lastTimePlayCountUpdate");
        public final static Property NeedPlayPromptVoice = new Property(41, boolean.class, "needPlayPromptVoice", false, "needPlayPromptVoice");
        public final static Property CommentCountDisplay = new Property(42, String.class, "commentCountDisplay", false, "commentCountDisplay");
        public final static Property ShareCountDisplay = new Property(43, String.class, "shareCountDisplay", false, "shareCountDisplay");
        public final static Property UnlockTomorrowDate = new Property(44, long.class, "unlockTomorrowDate", false, "unlockTomorrowDate");
        public final static Property TypeTwoNames = new Property(45, String.class, "typeTwoNames", false, "typeTwoNames");
        public final static Property BookType = new Property(46, int.class, "bookType", false, "bookType");
        public final static Property BookDetailCover = new Property(47, String.class, "bookDetailCover", false, "bookDetailCover");
        public final static Property ChapterFlag = new Property(48, boolean.class, "chapterFlag", false, "chapterFlag");
        public final static Property LastUpdateTimeDisplay = new Property(49, String.class, "lastUpdateTimeDisplay", false, "lastUpdateTimeDisplay");
        public final static Property LastChapterTime = new Property(50, long.class, "lastChapterTime", false, "lastChapterTime");
        public final static Property AuthorAvatar = new Property(51, String.class, "authorAvatar", false, "authorAvatar");
        public final static Property BookGemCountDisplay = new Property(52, String.class, "bookGemCountDisplay", false, "bookGemCountDisplay");
        public final static Property ContractStatus = new Property(53, String.class, "contractStatus", false, "contractStatus");
        public final static Property Voices = new Property(54, String.class, "voices", false, "voices");
        public final static Property ChapterInfoLastUpdateTime = new Property(55, long.class, "chapterInfoLastUpdateTime", false, "chapterInfoLastUpdateTime");
        public final static Property IsClearVipData = new Property(56, boolean.class, "isClearVipData", false, "isClearVipData");
        /**
         * This is the highest ordinal, 57. With 58 properties, bind indices run from 1 to 58 and
         * cursor columns run from offset to offset + 57.
         */
        public final static Property UnrealBookId = new Property(57, String.class, "unrealBookId", false, "unrealBookId");
    }

    /**
     * Each DAO instance owns its converters. labels, typeTwoNames and voices each get their own
     * StringConverter, even though all three use the same class. Converters are only ever given
     * non-null values: bindValues skips null fields, and readEntity returns null for a NULL column
     * without calling the converter.
     */
    private final StringConverter labelsConverter = new StringConverter();
    /**
     * Converts the entity's PromotionInfo to the promotionInfo TEXT column in both bindValues
     * forms, and back in both readEntity forms.
     */
    private final PromotionInfoConverter promotionInfoConverter = new PromotionInfoConverter();
    private final StringConverter typeTwoNamesConverter = new StringConverter();
    private final StringConverter voicesConverter = new StringConverter();

    /**
     * The base class takes the table name, the columns and its statements from the config. No
     * session is attached.
     */
    public BookDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but the DaoSession is also passed to the base class.
     */
    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the unique index. With ifNotExists true, a
        // second call leaves the existing table and index in place. With false, the call fails on
        // a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order, as the trailing comments show. Primitive
        // fields become INTEGER NOT NULL, which bindValues always satisfies because it binds every
        // primitive. Object fields become nullable TEXT. bookId is TEXT PRIMARY KEY NOT NULL, so a
        // Book whose bookId is null cannot be inserted: its parameter stays NULL and SQLite
        // rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"book\" (" + //
                "\"unit\" TEXT," + // 0: unit
                "\"READ\" INTEGER NOT NULL ," + // 1: read
                "\"IN_LIBRARY\" INTEGER NOT NULL ," + // 2: inLibrary
                "\"bookId\" TEXT PRIMARY KEY NOT NULL ," + // 3: bookId
                "\"bookName\" TEXT," + // 4: bookName
                "\"cover\" TEXT," + // 5: cover
                "\"pseudonym\" TEXT," + // 6: pseudonym
                "\"introduction\" TEXT," + // 7: introduction
                "\"autoPay\" INTEGER NOT NULL ," + // 8: autoPay
                "\"autoPayStatus\" INTEGER NOT NULL ," + // 9: autoPayStatus
                "\"bookStatus\" INTEGER NOT NULL ," + // 10: bookStatus
                "\"marketStatus\" INTEGER NOT NULL ," + // 11: marketStatus
                "\"labels\" TEXT," + // 12: labels
                "\"ctime\" TEXT," + // 13: ctime
                "\"language\" TEXT," + // 14: language
                "\"hasRead\" INTEGER NOT NULL ," + // 15: hasRead
                "\"lastReadTime\" TEXT," + // 16: lastReadTime
                "\"bookfrom\" INTEGER NOT NULL ," + // 17: bookfrom
                "\"format\" INTEGER NOT NULL ," + // 18: format
                "\"initStatus\" INTEGER NOT NULL ," + // 19: initStatus
                "\"readerFrom\" TEXT," + // 20: readerFrom
                "\"currentCatalogId\" INTEGER NOT NULL ," + // 21: currentCatalogId
                "\"hasNewChapter\" INTEGER NOT NULL ," + // 22: hasNewChapter
                "\"isAddBook\" INTEGER NOT NULL ," + // 23: isAddBook
                "\"totalCatalog\" INTEGER NOT NULL ," + // 24: totalCatalog
                "\"chapterIndex\" INTEGER NOT NULL ," + // 25: chapterIndex
                "\"bookMark\" TEXT," + // 26: bookMark
                "\"recommendedIndex\" INTEGER NOT NULL ," + // 27: recommendedIndex
                "\"writeStatus\" TEXT," + // 28: writeStatus
                "\"chapterCount\" INTEGER NOT NULL ," + // 29: chapterCount
                "\"chapterListVersion\" INTEGER NOT NULL ," + // 30: chapterListVersion
                "\"chapterContentVersion\" INTEGER NOT NULL ," + // 31: chapterContentVersion
                "\"authorId\" TEXT," + // 32: authorId
                "\"tts\" INTEGER NOT NULL ," + // 33: tts
                "\"ttsRecommendSourceType\" INTEGER NOT NULL ," + // 34: ttsRecommendSourceType
                "\"ttsSelectedType\" INTEGER NOT NULL ," + // 35: ttsSelectedType
                "\"member\" INTEGER NOT NULL ," + // 36: member
                "\"promotionInfo\" TEXT," + // 37: promotionInfo
                "\"paramType\" TEXT," + // 38: paramType
                "\"openReaderStatus\" INTEGER NOT NULL ," + // 39: openReaderStatus
                "\"lastTimePlayCountUpdate\" INTEGER NOT NULL ," + // 40: lastTimePlayCountUpdate
                "\"needPlayPromptVoice\" INTEGER NOT NULL ," + // 41: needPlayPromptVoice
                "\"commentCountDisplay\" TEXT," + // 42: commentCountDisplay
                "\"shareCountDisplay\" TEXT," + // 43: shareCountDisplay
                "\"unlockTomorrowDate\" INTEGER NOT NULL ," + // 44: unlockTomorrowDate
                "\"typeTwoNames\" TEXT," + // 45: typeTwoNames
                "\"bookType\" INTEGER NOT NULL ," + // 46: bookType
                "\"bookDetailCover\" TEXT," + // 47: bookDetailCover
                "\"chapterFlag\" INTEGER NOT NULL ," + // 48: chapterFlag
                "\"lastUpdateTimeDisplay\" TEXT," + // 49: lastUpdateTimeDisplay
                "\"lastChapterTime\" INTEGER NOT NULL ," + // 50: lastChapterTime
                "\"authorAvatar\" TEXT," + // 51: authorAvatar
                "\"bookGemCountDisplay\" TEXT," + // 52: bookGemCountDisplay
                "\"contractStatus\" TEXT," + // 53: contractStatus
                "\"voices\" TEXT," + // 54: voices
                "\"chapterInfoLastUpdateTime\" INTEGER NOT NULL ," + // 55: chapterInfoLastUpdateTime
                "\"isClearVipData\" INTEGER NOT NULL ," + // 56: isClearVipData
                "\"unrealBookId\" TEXT);"); // 57: unrealBookId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_book_bookId ON \"book\"" +
                " (\"bookId\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table fails; true turns that case into a no-op.
        // SQLite drops IDX_book_bookId along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"book\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into an insert or update statement through greenDAO's
     * DatabaseStatement wrapper. Parameter n holds the property with ordinal n minus 1, so unit
     * goes to parameter 1 and unrealBookId to parameter 58. The SQLiteStatement overload below
     * does the same against the Android type and must stay identical to this one, field for field.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Book entity) {
        // greenDAO reuses its compiled statements, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL. Without this step, a null cover
        // would keep the cover of the book bound just before.
        stmt.clearBindings();
 
        String unit = entity.getUnit();
        // Every object field follows this pattern: bind it when it is non-null, otherwise leave
        // the parameter at the NULL that clearBindings set.
        if (unit != null) {
            stmt.bindString(1, unit);
        }
        // True is stored as 1 and false as 0. readEntity reads any non-zero value back as true, so
        // a stored 2 would also load as true.
        stmt.bindLong(2, entity.getRead() ? 1L: 0L);
        stmt.bindLong(3, entity.getInLibrary() ? 1L: 0L);
 
        String bookId = entity.getBookId();
        // bookId goes to parameter 4, matching ordinal 3. A null id leaves the key NULL, which the
        // NOT NULL constraint rejects on insert.
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String pseudonym = entity.getPseudonym();
        if (pseudonym != null) {
            stmt.bindString(7, pseudonym);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
        stmt.bindLong(9, entity.getAutoPay() ? 1L: 0L);
        // int fields are widened to long for bindLong with no range check, so the stored value is
        // exactly the int. readEntity reads it back with getInt.
        stmt.bindLong(10, entity.getAutoPayStatus());
        stmt.bindLong(11, entity.getBookStatus());
        stmt.bindLong(12, entity.getMarketStatus());
 
        List<String> labels = entity.getLabels();
        if (labels != null) {
            // The converter serialises the whole list into one string. A non-null but empty list
            // still goes through the converter, so it is stored as whatever the converter returns
            // for it, not as NULL.
            stmt.bindString(13, labelsConverter.convertToDatabaseValue(labels));
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(14, ctime);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(15, language);
        }
        // hasRead is an int, not a boolean, so it is stored as-is rather than reduced to 0 or 1.
        stmt.bindLong(16, entity.getHasRead());
 
        String lastReadTime = entity.getLastReadTime();
        if (lastReadTime != null) {
            stmt.bindString(17, lastReadTime);
        }
        stmt.bindLong(18, entity.getBookfrom());
        stmt.bindLong(19, entity.getFormat());
        stmt.bindLong(20, entity.getInitStatus());
 
        String readerFrom = entity.getReaderFrom();
        if (readerFrom != null) {
            stmt.bindString(21, readerFrom);
        }
        // currentCatalogId is a long and is bound unchanged.
        stmt.bindLong(22, entity.getCurrentCatalogId());
        stmt.bindLong(23, entity.getHasNewChapter() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsAddBook());
        stmt.bindLong(25, entity.getTotalCatalog());
        stmt.bindLong(26, entity.getChapterIndex());
 
        String bookMark = entity.getBookMark();
        if (bookMark != null) {
            stmt.bindString(27, bookMark);
        }
        stmt.bindLong(28, entity.getRecommendedIndex());
 
        String writeStatus = entity.getWriteStatus();
        if (writeStatus != null) {
            stmt.bindString(29, writeStatus);
        }
        stmt.bindLong(30, entity.getChapterCount());
        stmt.bindLong(31, entity.getChapterListVersion());
        stmt.bindLong(32, entity.getChapterContentVersion());
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(33, authorId);
        }
        stmt.bindLong(34, entity.getTts());
        stmt.bindLong(35, entity.getTtsRecommendSourceType());
        stmt.bindLong(36, entity.getTtsSelectedType());
        stmt.bindLong(37, entity.getMember());
 
        PromotionInfo promotionInfo = entity.getPromotionInfo();
        if (promotionInfo != null) {
            // The PromotionInfo object becomes text at parameter 38, matching ordinal 37. A null
            // object leaves the column NULL, which loads back as null.
            stmt.bindString(38, promotionInfoConverter.convertToDatabaseValue(promotionInfo));
        }
 
        String paramType = entity.getParamType();
        if (paramType != null) {
            stmt.bindString(39, paramType);
        }
        stmt.bindLong(40, entity.getOpenReaderStatus());
        stmt.bindLong(41, entity.getLastTimePlayCountUpdate());
        stmt.bindLong(42, entity.getNeedPlayPromptVoice() ? 1L: 0L);
 
        String commentCountDisplay = entity.getCommentCountDisplay();
        if (commentCountDisplay != null) {
            stmt.bindString(43, commentCountDisplay);
        }
 
        String shareCountDisplay = entity.getShareCountDisplay();
        if (shareCountDisplay != null) {
            stmt.bindString(44, shareCountDisplay);
        }
        stmt.bindLong(45, entity.getUnlockTomorrowDate());
 
        List<String> typeTwoNames = entity.getTypeTwoNames();
        if (typeTwoNames != null) {
            // typeTwoNames uses its own converter instance and is bound at parameter 46, matching
            // ordinal 45.
            stmt.bindString(46, typeTwoNamesConverter.convertToDatabaseValue(typeTwoNames));
        }
        stmt.bindLong(47, entity.getBookType());
 
        String bookDetailCover = entity.getBookDetailCover();
        if (bookDetailCover != null) {
            stmt.bindString(48, bookDetailCover);
        }
        stmt.bindLong(49, entity.getChapterFlag() ? 1L: 0L);
 
        String lastUpdateTimeDisplay = entity.getLastUpdateTimeDisplay();
        if (lastUpdateTimeDisplay != null) {
            stmt.bindString(50, lastUpdateTimeDisplay);
        }
        stmt.bindLong(51, entity.getLastChapterTime());
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(52, authorAvatar);
        }
 
        String bookGemCountDisplay = entity.getBookGemCountDisplay();
        if (bookGemCountDisplay != null) {
            stmt.bindString(53, bookGemCountDisplay);
        }
 
        String contractStatus = entity.getContractStatus();
        if (contractStatus != null) {
            stmt.bindString(54, contractStatus);
        }
 
        List<String> voices = entity.getVoices();
        if (voices != null) {
            // voices is converted to one string and bound at parameter 55, matching ordinal 54.
            stmt.bindString(55, voicesConverter.convertToDatabaseValue(voices));
        }
        stmt.bindLong(56, entity.getChapterInfoLastUpdateTime());
        // isClearVipData is the last boolean, bound as 1 or 0 at parameter 57.
        stmt.bindLong(57, entity.getIsClearVipData() ? 1L: 0L);
 
        String unrealBookId = entity.getUnrealBookId();
        if (unrealBookId != null) {
            // Parameter 58 is the last one and matches the final column, unrealBookId, in
            // createTable.
            stmt.bindString(58, unrealBookId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for callers that hold an Android
     * SQLiteStatement directly. A change to one overload must be made in the other, or the same
     * Book written through the two paths would produce different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Book entity) {
        // Resets all parameters before binding, for the same reason as the other overload: skipped
        // null fields must end up NULL, not hold the previous entity's values.
        stmt.clearBindings();
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(1, unit);
        }
        stmt.bindLong(2, entity.getRead() ? 1L: 0L);
        stmt.bindLong(3, entity.getInLibrary() ? 1L: 0L);
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String pseudonym = entity.getPseudonym();
        if (pseudonym != null) {
            stmt.bindString(7, pseudonym);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
        stmt.bindLong(9, entity.getAutoPay() ? 1L: 0L);
        stmt.bindLong(10, entity.getAutoPayStatus());
        stmt.bindLong(11, entity.getBookStatus());
        stmt.bindLong(12, entity.getMarketStatus());
 
        List<String> labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(13, labelsConverter.convertToDatabaseValue(labels));
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(14, ctime);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(15, language);
        }
        stmt.bindLong(16, entity.getHasRead());
 
        String lastReadTime = entity.getLastReadTime();
        if (lastReadTime != null) {
            stmt.bindString(17, lastReadTime);
        }
        stmt.bindLong(18, entity.getBookfrom());
        stmt.bindLong(19, entity.getFormat());
        stmt.bindLong(20, entity.getInitStatus());
 
        String readerFrom = entity.getReaderFrom();
        if (readerFrom != null) {
            stmt.bindString(21, readerFrom);
        }
        stmt.bindLong(22, entity.getCurrentCatalogId());
        stmt.bindLong(23, entity.getHasNewChapter() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsAddBook());
        stmt.bindLong(25, entity.getTotalCatalog());
        stmt.bindLong(26, entity.getChapterIndex());
 
        String bookMark = entity.getBookMark();
        if (bookMark != null) {
            stmt.bindString(27, bookMark);
        }
        stmt.bindLong(28, entity.getRecommendedIndex());
 
        String writeStatus = entity.getWriteStatus();
        if (writeStatus != null) {
            stmt.bindString(29, writeStatus);
        }
        stmt.bindLong(30, entity.getChapterCount());
        stmt.bindLong(31, entity.getChapterListVersion());
        stmt.bindLong(32, entity.getChapterContentVersion());
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(33, authorId);
        }
        stmt.bindLong(34, entity.getTts());
        stmt.bindLong(35, entity.getTtsRecommendSourceType());
        stmt.bindLong(36, entity.getTtsSelectedType());
        stmt.bindLong(37, entity.getMember());
 
        PromotionInfo promotionInfo = entity.getPromotionInfo();
        if (promotionInfo != null) {
            stmt.bindString(38, promotionInfoConverter.convertToDatabaseValue(promotionInfo));
        }
 
        String paramType = entity.getParamType();
        if (paramType != null) {
            stmt.bindString(39, paramType);
        }
        stmt.bindLong(40, entity.getOpenReaderStatus());
        stmt.bindLong(41, entity.getLastTimePlayCountUpdate());
        stmt.bindLong(42, entity.getNeedPlayPromptVoice() ? 1L: 0L);
 
        String commentCountDisplay = entity.getCommentCountDisplay();
        if (commentCountDisplay != null) {
            stmt.bindString(43, commentCountDisplay);
        }
 
        String shareCountDisplay = entity.getShareCountDisplay();
        if (shareCountDisplay != null) {
            stmt.bindString(44, shareCountDisplay);
        }
        stmt.bindLong(45, entity.getUnlockTomorrowDate());
 
        List<String> typeTwoNames = entity.getTypeTwoNames();
        if (typeTwoNames != null) {
            stmt.bindString(46, typeTwoNamesConverter.convertToDatabaseValue(typeTwoNames));
        }
        stmt.bindLong(47, entity.getBookType());
 
        String bookDetailCover = entity.getBookDetailCover();
        if (bookDetailCover != null) {
            stmt.bindString(48, bookDetailCover);
        }
        stmt.bindLong(49, entity.getChapterFlag() ? 1L: 0L);
 
        String lastUpdateTimeDisplay = entity.getLastUpdateTimeDisplay();
        if (lastUpdateTimeDisplay != null) {
            stmt.bindString(50, lastUpdateTimeDisplay);
        }
        stmt.bindLong(51, entity.getLastChapterTime());
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(52, authorAvatar);
        }
 
        String bookGemCountDisplay = entity.getBookGemCountDisplay();
        if (bookGemCountDisplay != null) {
            stmt.bindString(53, bookGemCountDisplay);
        }
 
        String contractStatus = entity.getContractStatus();
        if (contractStatus != null) {
            stmt.bindString(54, contractStatus);
        }
 
        List<String> voices = entity.getVoices();
        if (voices != null) {
            stmt.bindString(55, voicesConverter.convertToDatabaseValue(voices));
        }
        stmt.bindLong(56, entity.getChapterInfoLastUpdateTime());
        stmt.bindLong(57, entity.getIsClearVipData() ? 1L: 0L);
 
        String unrealBookId = entity.getUnrealBookId();
        if (unrealBookId != null) {
            stmt.bindString(58, unrealBookId);
        }
    }

    /**
     * Reads only the key from a row. bookId has ordinal 3, so it is taken from offset + 3, and a
     * NULL there yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Builds a new Book from a row whose first book column is at offset. offset is non-zero
        // when the book columns follow other columns in the cursor; with offset 5, for example,
        // bookId comes from column 8. Arguments are passed in ordinal order, so the Book
        // constructor's parameter order must match the Property ordinals. Nullable columns are
        // checked with isNull before reading. Primitive columns are read without a check and rely
        // on their NOT NULL constraints.
        Book entity = new Book( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // unit
            cursor.getShort(offset + 1) != 0, // read
            cursor.getShort(offset + 2) != 0, // inLibrary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pseudonym
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // introduction
            cursor.getShort(offset + 8) != 0, // autoPay
            cursor.getInt(offset + 9), // autoPayStatus
            cursor.getInt(offset + 10), // bookStatus
            cursor.getInt(offset + 11), // marketStatus
            cursor.isNull(offset + 12) ? null : labelsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // labels
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ctime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // language
            cursor.getInt(offset + 15), // hasRead
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lastReadTime
            cursor.getInt(offset + 17), // bookfrom
            cursor.getInt(offset + 18), // format
            cursor.getInt(offset + 19), // initStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // readerFrom
            cursor.getLong(offset + 21), // currentCatalogId
            cursor.getShort(offset + 22) != 0, // hasNewChapter
            cursor.getInt(offset + 23), // isAddBook
            cursor.getInt(offset + 24), // totalCatalog
            cursor.getInt(offset + 25), // chapterIndex
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // bookMark
            cursor.getInt(offset + 27), // recommendedIndex
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // writeStatus
            cursor.getInt(offset + 29), // chapterCount
            cursor.getInt(offset + 30), // chapterListVersion
            cursor.getInt(offset + 31), // chapterContentVersion
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // authorId
            cursor.getInt(offset + 33), // tts
            cursor.getInt(offset + 34), // ttsRecommendSourceType
            cursor.getInt(offset + 35), // ttsSelectedType
            cursor.getInt(offset + 36), // member
            cursor.isNull(offset + 37) ? null : promotionInfoConverter.convertToEntityProperty(cursor.getString(offset + 37)), // promotionInfo
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // paramType
            cursor.getInt(offset + 39), // openReaderStatus
            cursor.getLong(offset + 40), // lastTimePlayCountUpdate
            cursor.getShort(offset + 41) != 0, // needPlayPromptVoice
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // commentCountDisplay
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // shareCountDisplay
            cursor.getLong(offset + 44), // unlockTomorrowDate
            cursor.isNull(offset + 45) ? null : typeTwoNamesConverter.convertToEntityProperty(cursor.getString(offset + 45)), // typeTwoNames
            cursor.getInt(offset + 46), // bookType
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // bookDetailCover
            cursor.getShort(offset + 48) != 0, // chapterFlag
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // lastUpdateTimeDisplay
            cursor.getLong(offset + 50), // lastChapterTime
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // authorAvatar
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // bookGemCountDisplay
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // contractStatus
            cursor.isNull(offset + 54) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 54)), // voices
            cursor.getLong(offset + 55), // chapterInfoLastUpdateTime
            cursor.getShort(offset + 56) != 0, // isClearVipData
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57) // unrealBookId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        // Overwrites all 58 fields of an existing Book from the row, with the same column reads as
        // the constructor form above. greenDAO's refresh uses this form, so references to the
        // object stay valid. A field whose column is NULL becomes null; it does not keep its old
        // value.
        entity.setUnit(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRead(cursor.getShort(offset + 1) != 0);
        entity.setInLibrary(cursor.getShort(offset + 2) != 0);
        // This also rewrites the key field. If offset does not point at the first book column, the
        // entity's bookId would change to whatever sits at offset + 3.
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPseudonym(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntroduction(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAutoPay(cursor.getShort(offset + 8) != 0);
        entity.setAutoPayStatus(cursor.getInt(offset + 9));
        entity.setBookStatus(cursor.getInt(offset + 10));
        entity.setMarketStatus(cursor.getInt(offset + 11));
        // A NULL labels column gives a null list, not an empty one, so code that reads labels
        // after a refresh must handle null.
        entity.setLabels(cursor.isNull(offset + 12) ? null : labelsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setCtime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLanguage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHasRead(cursor.getInt(offset + 15));
        entity.setLastReadTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBookfrom(cursor.getInt(offset + 17));
        entity.setFormat(cursor.getInt(offset + 18));
        entity.setInitStatus(cursor.getInt(offset + 19));
        entity.setReaderFrom(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCurrentCatalogId(cursor.getLong(offset + 21));
        entity.setHasNewChapter(cursor.getShort(offset + 22) != 0);
        entity.setIsAddBook(cursor.getInt(offset + 23));
        entity.setTotalCatalog(cursor.getInt(offset + 24));
        entity.setChapterIndex(cursor.getInt(offset + 25));
        entity.setBookMark(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRecommendedIndex(cursor.getInt(offset + 27));
        entity.setWriteStatus(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setChapterCount(cursor.getInt(offset + 29));
        entity.setChapterListVersion(cursor.getInt(offset + 30));
        entity.setChapterContentVersion(cursor.getInt(offset + 31));
        entity.setAuthorId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTts(cursor.getInt(offset + 33));
        entity.setTtsRecommendSourceType(cursor.getInt(offset + 34));
        entity.setTtsSelectedType(cursor.getInt(offset + 35));
        entity.setMember(cursor.getInt(offset + 36));
        // The converter is called only on non-null text. A NULL column sets promotionInfo to null.
        entity.setPromotionInfo(cursor.isNull(offset + 37) ? null : promotionInfoConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setParamType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setOpenReaderStatus(cursor.getInt(offset + 39));
        entity.setLastTimePlayCountUpdate(cursor.getLong(offset + 40));
        entity.setNeedPlayPromptVoice(cursor.getShort(offset + 41) != 0);
        entity.setCommentCountDisplay(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setShareCountDisplay(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setUnlockTomorrowDate(cursor.getLong(offset + 44));
        entity.setTypeTwoNames(cursor.isNull(offset + 45) ? null : typeTwoNamesConverter.convertToEntityProperty(cursor.getString(offset + 45)));
        entity.setBookType(cursor.getInt(offset + 46));
        entity.setBookDetailCover(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setChapterFlag(cursor.getShort(offset + 48) != 0);
        entity.setLastUpdateTimeDisplay(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setLastChapterTime(cursor.getLong(offset + 50));
        entity.setAuthorAvatar(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setBookGemCountDisplay(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setContractStatus(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setVoices(cursor.isNull(offset + 54) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 54)));
        entity.setChapterInfoLastUpdateTime(cursor.getLong(offset + 55));
        entity.setIsClearVipData(cursor.getShort(offset + 56) != 0);
        // offset + 57 is the 58th and last column, matching ordinal 57 and bind parameter 58.
        entity.setUnrealBookId(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(Book entity, long rowId) {
        // The key is the text bookId, not SQLite's rowid, so the rowId from the insert is ignored
        // and the entity's own id is returned. For example, an insert that yields rowId 12 still
        // returns the book's bookId string.
        return entity.getBookId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Book entity) {
        // Returns null both for a null entity and for a Book without an id, so the result alone
        // cannot tell these two cases apart.
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Book entity) {
        // Checks only bookId to decide whether a key is set. Unlike getKey, it reads the entity
        // directly, so the entity passed in must not be null.
        return entity.getBookId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh Book rows through this DAO. Updates use
        // the statements filled by bindValues, and refreshes use the in-place readEntity.
        return true;
    }
    
}
