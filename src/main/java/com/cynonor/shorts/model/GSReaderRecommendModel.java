/*
 * Holds the reader-side state for one book: the Book entity, chapter list version and count,
 * chapter-end link and refresh info, membership and gem balances, praise and bookshelf counts,
 * promotion timing, a task prompt and the chapter-exit recommendation settings. Every method is a
 * direct getter or setter; no method reads or adjusts another field, so related values such as a
 * count and its display text agree only if whoever sets them keeps them so.
 */
package com.cynonor.shorts.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.model.ChapterRefreshInfo;

public class GSReaderRecommendModel {

    private Book book; // 书籍信息
    private String layerId;
    private String status;
    private String cid;
    /**
     * chapterEndLink, webSchemeBook, taskPrompt and the other object fields stay null until set.
     */
    private ChapterLink chapterEndLink;
    private boolean member;
    /**
     * bookGemCountDisplay is a preformatted String while userGemCount is an int; the code does not
     * relate the two.
     */
    private String bookGemCountDisplay; // 宝石数
    private int userGemCount; // 用户宝石数
    private long memberExpireTime; // 会员过期时间
    /**
     * chapterListVersion and chapterCount are plain ints stored separately from book.
     */
    private int chapterListVersion;
    private int chapterCount;
    private ChapterRefreshInfo chapterRefreshInfo;
    private GSWebSchemeBook webSchemeBook;
    private TaskPromptModel taskPrompt;
    private boolean praise; // 是否点赞
    /**
     * praiseCount and praiseCountDisplay are set separately, so raising praiseCount from 9 to 10
     * leaves the display text at whatever was last set.
     */
    private int praiseCount;
    private String praiseCountDisplay;
    // 添加在书架
    private boolean inLibrary;
    /**
     * inLibraryNum and inLibraryNumDisplay follow the same rule: the number and its text do not
     * update each other, and neither follows inLibrary.
     */
    private int inLibraryNum;
    private String inLibraryNumDisplay;

    /**
     * promotionEndTime is a raw long and promotionType an int; nothing here compares the end time
     * with the clock.
     */
    private long promotionEndTime;
    private int promotionType;

    /**
     * reductionRatio is an int stored as given, with no range check.
     */
    private int reductionRatio;

    // 章节结束推荐弹框
    private GSChapterExitRecommendInfo chapterExitRecommendConfVo;

    /**
     * notePraiseCount is a long while praiseCount is an int; they are separate fields.
     */
    private long notePraiseCount;
    /**
     * timesLimitedRemaining is a long with no lower bound enforced.
     */
    private long timesLimitedRemaining;

    public Book getBook() {
        return book;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getStatus() {
        return status;
    }

    public String getCid() {
        return cid;
    }

    public ChapterLink getChapterEndLink() {
        return chapterEndLink;
    }

    /**
     * member defaults to false and memberExpireTime to 0 when never set, and the two are not
     * checked against each other.
     */
    public boolean isMember() {
        return member;
    }

    public String getBookGemCountDisplay() {
        return bookGemCountDisplay;
    }

    public int getUserGemCount() {
        return userGemCount;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public int getChapterListVersion() {
        return chapterListVersion;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public ChapterRefreshInfo getChapterRefreshInfo() {
        return chapterRefreshInfo;
    }

    public GSWebSchemeBook getWebSchemeBook() {
        return webSchemeBook;
    }

    public TaskPromptModel getTaskPrompt() {
        return taskPrompt;
    }

    public boolean isPraise() {
        return praise;
    }

    public String getPraiseCountDisplay() {
        return praiseCountDisplay;
    }

    public String getInLibraryNumDisplay() {
        return inLibraryNumDisplay;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public int getInLibraryNum() {
        return inLibraryNum;
    }

    public long getPromotionEndTime() {
        return promotionEndTime;
    }

    public int getPromotionType() {
        return promotionType;
    }
    public GSChapterExitRecommendInfo getChapterExitRecommendConfVo() {
        return chapterExitRecommendConfVo;
    }

    public long getNotePraiseCount() {
        return notePraiseCount;
    }

    public long getTimesLimitedRemaining() {
        return timesLimitedRemaining;
    }

    public int getReductionRatio() {
        return reductionRatio;
    }

    public void setChapterExitRecommendConfVo(GSChapterExitRecommendInfo chapterExitRecommendConfVo) {
        this.chapterExitRecommendConfVo = chapterExitRecommendConfVo;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setChapterEndLink(ChapterLink chapterEndLink) {
        this.chapterEndLink = chapterEndLink;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setBookGemCountDisplay(String bookGemCountDisplay) {
        this.bookGemCountDisplay = bookGemCountDisplay;
    }

    public void setUserGemCount(int userGemCount) {
        this.userGemCount = userGemCount;
    }

    public void setMemberExpireTime(long memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public void setChapterListVersion(int chapterListVersion) {
        this.chapterListVersion = chapterListVersion;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapterRefreshInfo(ChapterRefreshInfo chapterRefreshInfo) {
        this.chapterRefreshInfo = chapterRefreshInfo;
    }

    /**
     * Writes the same webSchemeBook field as setWebSchemeBook, so whichever of the two runs last
     * decides what getWebSchemeBook returns.
     */
    public void setEndPageInfo(GSWebSchemeBook webSchemeBook) {
        this.webSchemeBook = webSchemeBook;
    }

    /**
     * Second writer of webSchemeBook; see setEndPageInfo.
     */
    public void setWebSchemeBook(GSWebSchemeBook webSchemeBook) {
        this.webSchemeBook = webSchemeBook;
    }

    public void setTaskPrompt(TaskPromptModel taskPrompt) {
        this.taskPrompt = taskPrompt;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setPraiseCountDisplay(String praiseCountDisplay) {
        this.praiseCountDisplay = praiseCountDisplay;
    }

    public void setInLibraryNumDisplay(String inLibraryNumDisplay) {
        this.inLibraryNumDisplay = inLibraryNumDisplay;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public void setInLibraryNum(int inLibraryNum) {
        this.inLibraryNum = inLibraryNum;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionEndTime(long promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public void setNotePraiseCount(long notePraiseCount) {
        this.notePraiseCount = notePraiseCount;
    }

    public void setTimesLimitedRemaining(long timesLimitedRemaining) {
        this.timesLimitedRemaining = timesLimitedRemaining;
    }

    public void setReductionRatio(int reductionRatio) {
        this.reductionRatio = reductionRatio;
    }
}
