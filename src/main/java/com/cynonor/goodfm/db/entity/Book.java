/*
 * Holds a book's metadata, reading position, TTS settings and server-formatted display strings as
 * one Serializable object. Most fields are public and also have plain getters and setters. The
 * no-argument constructor sets non-zero defaults. The long constructor copies its arguments and
 * leaves every other field at its Java default. A few accessors compute their result instead of
 * returning the field: getAutoPay, getTtsSelectedType, getRecommendSource, isCanShow and
 * isLocalBook. Code that reads a public field directly can therefore see a different value than
 * its getter returns, for example recommendSource or autoPay.
 */
package com.cynonor.goodfm.db.entity;

import android.text.TextUtils;

import com.cynonor.goodfm.model.LabelsBean;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.SpData;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {
    /**
     * Fixed version stamp for Java serialization; changing it makes previously serialized Book
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5980321238006315114L;
    /**
     * Neither constructor sets this list, so it stays null until a caller assigns it; code
     * iterating it must handle null.
     */
    public List<Chapter> chapters;
    /**
     * 播放量
     */
    public long playCount;
    /**
     * playCountDisplay, viewCountDisplay and the other *Display strings are stored as given,
     * separate from the numeric counts, and nothing here keeps the two in step.
     */
    public String playCountDisplay;
    public String viewCountDisplay;
    /**
     * 评论数
     */
    public int commentCount;
    /**
     * Holds the raw source code; getRecommendSource never returns it, so only direct field access
     * sees the stored text.
     */
    public String recommendSource;
    /**
     * 加入书架 数
     */
    public long joinShelfCount;
    public long shareLinkCount;

    /**
     * experimentId, moduleId and paramType are outside the long constructor's parameters except
     * paramType; the other two stay null there, while the no-argument constructor sets paramType
     * to an empty string.
     */
    public String experimentId;//AB实验配置ID
    public String moduleId;
    public String paramType;


    public String unit;
    public boolean read;
    public boolean inLibrary;
    public String bookId;
    public String bookName;
    public String cover;
    public String pseudonym;
    public String introduction;
    public int lastChapterId;
    /**
     * Private, so it is reachable only through getOpenReaderStatus and setOpenReaderStatus; both
     * constructors go through the setter.
     */
    private int openReaderStatus;
    private long lastTimePlayCountUpdate;
    private boolean needPlayPromptVoice;
    /**
     * Stored by setAutoPay and the long constructor but never read by getAutoPay, which consults
     * SpData instead.
     */
    private boolean autoPay;
    private int autoPayStatus;
    public int bookStatus;
    /**
     * Defaults to 1 in the no-argument constructor; isCanShow treats 2 and 3 as hidden and every
     * other value as visible.
     */
    public int marketStatus;
    public List<String> labels;
    public String ctime;
    public String language;
    public int hasRead;
    public String lastReadTime;
    /**
     * Defaults to 1; isLocalBook reports true only when this equals 2.
     */
    public int bookfrom;
    public int format;
    public int initStatus;
    public String readerFrom;
    public long currentCatalogId;
    public boolean hasNewChapter;
    public int isAddBook;
    public int totalCatalog;
    /**
     * Starts at 1 in the no-argument constructor but at 0 when a caller passes 0 to the long one.
     */
    public int chapterIndex;
    public String bookMark;
    public int recommendedIndex;
    public String writeStatus;
    public int chapterCount;
    public int chapterListVersion;
    public int chapterContentVersion;
    public String authorId;
    public int tts;
    private int ttsRecommendSourceType;
    /**
     * A value of 0 means no selection, and getTtsSelectedType then returns ttsRecommendSourceType
     * instead.
     */
    private int ttsSelectedType;

    private int member;
    public PromotionInfo promotionInfo;
    private String commentCountDisplay;//评论总数展示
    private String shareCountDisplay;//分享总数展示
    /**
     * Kept as a raw long and returned unchanged; nothing here converts or compares it.
     */
    private long unlockTomorrowDate;
    public List<String> typeTwoNames;// 分类名称
    public int bookType;
    public String bookDetailCover;
    public boolean chapterFlag;
    public String lastUpdateTimeDisplay;
    public long lastChapterTime;
    public String authorAvatar;// 作者头像
    public String bookGemCountDisplay;
    public String contractStatus;
    public List<String> voices;
    public long chapterInfoLastUpdateTime; // 目录章节更新时间戳
    public boolean isClearVipData;
    public String lastChapterName;//最新一章的名称
    public String ext;
    public String languageDisplay;//书籍语言


    /**
     * isAddButton, isOperation and shelfIsChecked are not set by either constructor and start
     * false.
     */
    public boolean isAddButton;

    public boolean isOperation;


    public boolean shelfIsChecked;


    public List<LabelsBean> labelObjects;

    public String noteStatus;

    /**
     * The explicit 0L matches the Java default, so both constructors leave it at 0 unless a caller
     * assigns it.
     */
    public long latestChapterId = 0L;

    public long totalWords;

    public String ratings; //评分

    public String status; // 书籍状态

    public String grade;

    public long totalTime;


    public int free;
    public int genderType;


    public String publisher; //出版社

    public String unrealBookId;


    public boolean gradePop;

    public String shareUrl;

    /**
     * sessionId, shareUrl, gradePop and the other fields declared after latestChapterId take no
     * constructor parameter and start at their Java defaults.
     */
    public String sessionId;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public boolean getChapterFlag() {
        return chapterFlag;
    }

    public void setChapterFlag(boolean chapterFlag) {
        this.chapterFlag = chapterFlag;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getBookDetailCover() {
        return bookDetailCover;
    }

    public void setBookDetailCover(String bookDetailCover) {
        this.bookDetailCover = bookDetailCover;
    }

    public Book() {
        // Defaults that differ from Java zero values: marketStatus 1 keeps isCanShow true,
        // bookfrom 1 keeps isLocalBook false, format 1, initStatus 2, chapterIndex 1, bookType 1,
        // and needPlayPromptVoice true.
        this.marketStatus = 1;
        this.bookfrom = 1;
        this.format = 1;
        this.initStatus = 2;
        this.chapterIndex = 1;
        // These three assignments and the later zeroes match the Java defaults, so they change
        // nothing but make the starting state explicit.
        this.chapterCount = 0;
        this.chapterListVersion = 0;
        this.chapterContentVersion = 0;
        // paramType starts as an empty string rather than null, so callers can read it without a
        // null check on a freshly built Book.
        this.setParamType("");
        this.setOpenReaderStatus(0);
        this.lastTimePlayCountUpdate = 0;
        this.needPlayPromptVoice = true;
        this.bookType = 1;
        this.chapterInfoLastUpdateTime = 0;
        this.isClearVipData = false;
    }

    /**
     * Takes every argument as given, with no defaults applied. Fields outside the parameter list,
     * such as chapters, playCount, recommendSource, experimentId, moduleId and sessionId, keep
     * their Java defaults (0, false or null), not the no-argument constructor's values. The lists
     * are stored by reference, so later changes to a passed list show through this Book.
     */
    public Book(String unit,
                boolean read,
                boolean inLibrary,
                String bookId,
                String bookName,
                String cover,
                String pseudonym,
                String introduction,
                boolean autoPay,
                int autoPayStatus,
                int bookStatus,
                int marketStatus,
                List<String> labels,
                String ctime,
                String language,
                int hasRead,
                String lastReadTime,
                int bookfrom,
                int format,
                int initStatus,
                String readerFrom,
                long currentCatalogId,
                boolean hasNewChapter,
                int isAddBook,
                int totalCatalog,
                int chapterIndex,
                String bookMark,
                int recommendedIndex,
                String writeStatus,
                int chapterCount,
                int chapterListVersion,
                int chapterContentVersion,
                String authorId,
                int tts,
                int ttsRecommendSourceType,
                int ttsSelectedType,
                int member,
                PromotionInfo promotionInfo,
                String paramType,
                int openReaderStatus,
                long lastTimePlayCountUpdate,
                boolean needPlayPromptVoice,
                String commentCountDisplay,
                String shareCountDisplay,
                long unlockTomorrowDate,
                List<String> typeTwoNames,
                int bookType,
                String bookDetailCover,
                boolean chapterFlag,
                String lastUpdateTimeDisplay,
                long lastChapterTime,
                String authorAvatar,
                String bookGemCountDisplay,
                String contractStatus,
                List<String> voices,
                long chapterInfoLastUpdateTime,
                boolean isClearVipData,
                String unrealBookId) {
        this.unit = unit;
        this.read = read;
        this.inLibrary = inLibrary;
        this.bookId = bookId;
        this.bookName = bookName;
        this.cover = cover;
        this.pseudonym = pseudonym;
        this.introduction = introduction;
        // Kept only in the field; getAutoPay ignores it, so the autoPay argument has no effect on
        // that getter's result.
        this.autoPay = autoPay;
        this.autoPayStatus = autoPayStatus;
        this.bookStatus = bookStatus;
        this.marketStatus = marketStatus;
        this.labels = labels;
        this.ctime = ctime;
        this.language = language;
        this.hasRead = hasRead;
        this.lastReadTime = lastReadTime;
        this.bookfrom = bookfrom;
        this.format = format;
        this.initStatus = initStatus;
        this.readerFrom = readerFrom;
        this.currentCatalogId = currentCatalogId;
        this.hasNewChapter = hasNewChapter;
        this.isAddBook = isAddBook;
        this.totalCatalog = totalCatalog;
        this.chapterIndex = chapterIndex;
        this.bookMark = bookMark;
        this.recommendedIndex = recommendedIndex;
        this.writeStatus = writeStatus;
        this.chapterCount = chapterCount;
        this.chapterListVersion = chapterListVersion;
        this.chapterContentVersion = chapterContentVersion;
        this.authorId = authorId;
        this.tts = tts;
        this.ttsRecommendSourceType = ttsRecommendSourceType;
        this.ttsSelectedType = ttsSelectedType;
        this.member = member;
        this.promotionInfo = promotionInfo;
        this.paramType = paramType;
        // The only assignment here that goes through a setter; setOpenReaderStatus just assigns,
        // so the result matches the direct assignments around it.
        this.setOpenReaderStatus(openReaderStatus);
        this.lastTimePlayCountUpdate = lastTimePlayCountUpdate;
        this.needPlayPromptVoice = needPlayPromptVoice;
        this.commentCountDisplay = commentCountDisplay;
        this.shareCountDisplay = shareCountDisplay;
        this.unlockTomorrowDate = unlockTomorrowDate;
        this.typeTwoNames = typeTwoNames;
        this.bookType = bookType;
        this.bookDetailCover = bookDetailCover;
        this.chapterFlag = chapterFlag;
        this.lastUpdateTimeDisplay = lastUpdateTimeDisplay;
        this.lastChapterTime = lastChapterTime;
        this.authorAvatar = authorAvatar;
        this.bookGemCountDisplay = bookGemCountDisplay;
        this.contractStatus = contractStatus;
        this.voices = voices;
        this.chapterInfoLastUpdateTime = chapterInfoLastUpdateTime;
        this.isClearVipData = isClearVipData;
        this.unrealBookId = unrealBookId;
    }

    public int getRecommendedIndex() {
        return recommendedIndex;
    }

    public void setRecommendedIndex(int recommendedIndex) {
        this.recommendedIndex = recommendedIndex;
    }


    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean getRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getInLibrary() {
        return this.inLibrary;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getChapterListVersion() {
        return chapterListVersion;
    }

    public void setChapterListVersion(int chapterListVersion) {
        this.chapterListVersion = chapterListVersion;
    }

    public int getChapterContentVersion() {
        return chapterContentVersion;
    }

    public void setChapterContentVersion(int chapterContentVersion) {
        this.chapterContentVersion = chapterContentVersion;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPseudonym() {
        return this.pseudonym;
    }

    public void setPseudonym(String pseudonym) {
        this.pseudonym = pseudonym;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    // Reads the global auto-pay switch rather than the stored field
    public boolean getAutoPay() {
        // Every Book returns the same value, whatever setAutoPay stored, and changing the switch
        // in SpData changes the result for all instances at once.
        return SpData.getAutoPaySwitch();
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public int getAutoPayStatus() {
        return this.autoPayStatus;
    }

    public void setAutoPayStatus(int autoPayStatus) {
        this.autoPayStatus = autoPayStatus;
    }

    public int getBookStatus() {
        return this.bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getMarketStatus() {
        return this.marketStatus;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getHasRead() {
        return this.hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public String getLastReadTime() {
        return this.lastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public int getBookfrom() {
        return this.bookfrom;
    }

    public void setBookfrom(int bookfrom) {
        this.bookfrom = bookfrom;
    }

    public int getFormat() {
        return this.format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getInitStatus() {
        return this.initStatus;
    }

    public void setInitStatus(int initStatus) {
        this.initStatus = initStatus;
    }

    public String getReaderFrom() {
        return this.readerFrom;
    }

    public void setReaderFrom(String readerFrom) {
        this.readerFrom = readerFrom;
    }

    public long getCurrentCatalogId() {
        return this.currentCatalogId;
    }

    public void setCurrentCatalogId(long currentCatalogId) {
        this.currentCatalogId = currentCatalogId;
    }

    public boolean getHasNewChapter() {
        return this.hasNewChapter;
    }

    public void setHasNewChapter(boolean hasNewChapter) {
        this.hasNewChapter = hasNewChapter;
    }

    public int getIsAddBook() {
        return this.isAddBook;
    }

    public void setIsAddBook(int isAddBook) {
        this.isAddBook = isAddBook;
    }

    public int getTotalCatalog() {
        return this.totalCatalog;
    }

    public void setTotalCatalog(int totalCatalog) {
        this.totalCatalog = totalCatalog;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getBookMark() {
        return this.bookMark;
    }

    public void setBookMark(String bookMark) {
        this.bookMark = bookMark;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getTts() {
        return tts;
    }

    public void setTts(int tts) {
        this.tts = tts;
    }

    public int getTtsRecommendSourceType() {
        return ttsRecommendSourceType;
    }

    public void setTtsRecommendSourceType(int ttsRecommendSourceType) {
        this.ttsRecommendSourceType = ttsRecommendSourceType;
    }

    // Falls back to the recommended type when no type has been selected
    public int getTtsSelectedType() {
        // Example: ttsSelectedType 0 with ttsRecommendSourceType 3 returns 3, while
        // ttsSelectedType 2 returns 2 whatever the recommendation is.
        return ttsSelectedType == 0 ? ttsRecommendSourceType : ttsSelectedType;
    }

    public void setTtsSelectedType(int ttsSelectedType) {
        this.ttsSelectedType = ttsSelectedType;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public PromotionInfo getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(PromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRecommendSource() {
        // TextUtils.equals accepts nulls, so a null recommendSource falls to the last branch.
        // "ADMIN" gives "app_rec", "BIGDATA" gives "bi_rec", and any other value, including null
        // or different case, gives an empty string.
        String source = "";
        if (TextUtils.equals(recommendSource, "ADMIN")) {
            source = "app_rec";
        } else if (TextUtils.equals(recommendSource, "BIGDATA")) {
            source = "bi_rec";
        } else {
            source = "";
        }
        return source;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }


    public int getOpenReaderStatus() {
        return openReaderStatus;
    }

    public void setOpenReaderStatus(int openReaderStatus) {
        this.openReaderStatus = openReaderStatus;
    }

    /**
     * 判断可否向外透出
     */
    public boolean isCanShow() {
        // Example: marketStatus 1, the no-argument default, returns true; 2 or 3 returns false; 0
        // or any other value returns true.
        return !(marketStatus == 2 || marketStatus == 3);
    }

    public long getLastTimePlayCountUpdate() {
        return lastTimePlayCountUpdate;
    }

    public void setLastTimePlayCountUpdate(long lastTimePlayCountUpdate) {
        this.lastTimePlayCountUpdate = lastTimePlayCountUpdate;
    }

    public boolean getNeedPlayPromptVoice() {
        return needPlayPromptVoice;
    }

    public void setNeedPlayPromptVoice(boolean needPlayPromptVoice) {
        this.needPlayPromptVoice = needPlayPromptVoice;
    }

    public boolean isLocalBook() {
        // Only bookfrom 2 counts as local; the no-argument constructor's default of 1 returns
        // false.
        return bookfrom == 2;
    }

    public String getCommentCountDisplay() {
        return commentCountDisplay;
    }

    public void setCommentCountDisplay(String commentCountDisplay) {
        this.commentCountDisplay = commentCountDisplay;
    }

    public String getShareCountDisplay() {
        return shareCountDisplay;
    }

    public void setShareCountDisplay(String shareCountDisplay) {
        this.shareCountDisplay = shareCountDisplay;
    }

    public long getUnlockTomorrowDate() {
        return unlockTomorrowDate;
    }

    public void setUnlockTomorrowDate(long unlockTomorrowDate) {
        this.unlockTomorrowDate = unlockTomorrowDate;
    }

    public List<String> getTypeTwoNames() {
        return typeTwoNames;
    }

    public void setTypeTwoNames(List<String> typeTwoNames) {
        this.typeTwoNames = typeTwoNames;
    }

    public String getLastUpdateTimeDisplay() {
        return lastUpdateTimeDisplay;
    }

    public void setLastUpdateTimeDisplay(String lastUpdateTimeDisplay) {
        this.lastUpdateTimeDisplay = lastUpdateTimeDisplay;
    }

    public long getLastChapterTime() {
        return lastChapterTime;
    }

    public void setLastChapterTime(long lastChapterTime) {
        this.lastChapterTime = lastChapterTime;
    }

    public String getBookGemCountDisplay() {
        return bookGemCountDisplay;
    }

    public void setBookGemCountDisplay(String bookGemCountDisplay) {
        this.bookGemCountDisplay = bookGemCountDisplay;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public List<String> getVoices() {
        return voices;
    }

    public void setVoices(List<String> voices) {
        this.voices = voices;
    }

    public long getChapterInfoLastUpdateTime() {
        return chapterInfoLastUpdateTime;
    }

    public void setChapterInfoLastUpdateTime(long chapterInfoLastUpdateTime) {
        this.chapterInfoLastUpdateTime = chapterInfoLastUpdateTime;
    }

    public boolean getIsClearVipData() {
        return isClearVipData;
    }

    public void setIsClearVipData(boolean isClearVipData) {
        this.isClearVipData = isClearVipData;
    }

    public String getUnrealBookId() {
        return unrealBookId;
    }

    public void setUnrealBookId(String unrealBookId) {
        this.unrealBookId = unrealBookId;
    }
}
