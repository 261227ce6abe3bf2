/*
 * Serializable record for one chapter, holding its identity and book linkage, price and purchase
 * fields, stream addresses, local download state, subtitle and TTS settings, and playback
 * progress, reachable as public fields and through getters and setters. A few query methods derive
 * decisions from these stored values instead of storing them. getDashCdn chooses cdn or cdn2 by
 * quality and appends ".mpd" when it is missing. The purchase checks combine price, charged and
 * buyWay, and isNeedForBidNext also consults SpData.getVipStatus(). isFileCanUse compares the
 * download marker with the file on disk.
 */
package com.cynonor.goodfm.db.entity;

import android.text.TextUtils;

import com.cynonor.goodfm.utils.SpData;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class Chapter implements Serializable {
    //防止序列化报错
    private static final long serialVersionUID = 4909517513980773753L;

    public Long id;
    public String bookId;
    public String bookName;
    public String cover;
    //chapter index
    public int index;
    public String chapterName;
    public long playTime;
    public String defaultId;
    //file size in bytes
    public long fileSize;
    public boolean isAddLibrary;
    //单集总时长 seconds
    public long playDuration;
    //单集总文字数
    public int wordNum;
    public String filePath;
    public String previewContent;
    //price
    public int price;
    /**
     * Starts as "listen" only with the no-arg constructor; the full constructor overwrites it with
     * whatever is passed, including null.
     */
    private String readerModel = "listen";
    public boolean isCurrent;
    public boolean shelfIsChecked;
    public boolean isPlaying;
    public boolean isRewardVideoAD = false;
    public boolean isRewardVideoADTopItem = false;
    public boolean isRewardVideoADBottomItem = false;
    public boolean inLibrary = false;
    /**
     * Because Chapter is Serializable and this field is not transient, serializing a chapter also
     * writes the whole chain of chapters linked through nextChapter.
     */
    public Chapter nextChapter;
    public boolean charged;
    public int prevChapterId;
    public int nextChapterId;
    public int status;
    private boolean needResetContent;
    public List<String> backupUrls;
    public String cdn;
    public String cdn2;

    /**
     * Defaults to "1"; isFileCanUse needs the value "0", and isContentEmptyDeleted needs "3" or
     * "4", so a new chapter satisfies neither check until this field is set.
     */
    public String isDownload = "1";

    public int quality = 0;
    private int downloadSound=0;
    public float downloadProgress=0;
    public String isPlayed = "1";
    public long readTime = 0;
    public String payWay;//支付方式
    public String buyWay;// 购买方式
    public int consumeType = 0;
    public String lastPlayTime;

    public int tts;

    public int ttsRecommendSourceType;
    //用户手动选择过的tts选择
    private int ttsSelectedType;

    public String subtitle;

    public String subtitles;//字幕表
    private String subtitles2;//srt字幕

    private String imgUrls;

    public String content;

    private int priceTimeNode;
    //播放提示音路径
    private String promptVoicePath;
    private boolean clear;
    //播放量
    private long playCount;
    private String playCountDisplay;
    //原价
    private int originalPrice;
    //折扣
    private int reductionRatio;


    public String isRead = "";

    //播放进度
    public int progress = 0;
    public long waitTime = 0;

    public String note;
    public boolean praise;
    public long notePraiseCount;
    /**
     * The defaults "0" here and "1" on isDownload and isPlayed apply only after the no-arg
     * constructor; the full constructor replaces them.
     */
    public String type = "0";
    public String formatType = "";
    public String image;
    public String fileName;

    /**
     * Leaves most fields at their Java defaults and keeps the initial values declared on the
     * fields, such as readerModel "listen" and isDownload "1".
     */
    public Chapter() {
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBuyWay() {
        return buyWay;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCdn2() {
        return cdn2;
    }

    public String getChapterName() {
        return chapterName;
    }

    public boolean getCharged() {
        return charged;
    }

    public boolean getClear() {
        return clear;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    /**
     * The flag selects cdn when true and cdn2 when false. ".mpd" is appended only when that string
     * is non-empty and does not already contain ".mpd" anywhere. For example, "host/a" becomes
     * "host/a.mpd", while "host/a.mpd?t=1" is returned unchanged. A null or empty value is
     * returned as it is.
     */
    public String getDashCdn(boolean isHighQuality) {
        if (isHighQuality) {
            if (!TextUtils.isEmpty(cdn)&&!cdn.contains(".mpd")) {
                return cdn+".mpd";
            }
            return cdn;
        }
        if (!TextUtils.isEmpty(cdn2)&&!cdn2.contains(".mpd")) {
            return cdn2+".mpd";
        }
        return cdn2;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public int getDownloadSound() {
        return downloadSound;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFormatType() {
        return formatType;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsAddLibrary() {
        return isAddLibrary;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getIsPlayed() {
        return isPlayed;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public boolean getNeedResetContent() {
        return needResetContent;
    }

    public int getNextChapterId() {
        return nextChapterId;
    }

    public String getNote() {
        return note;
    }

    public long getNotePraiseCount() {
        return notePraiseCount;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getPlayCountDisplay() {
        return playCountDisplay;
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Long getPlayDuration() {
        return playDuration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public boolean getPraise() {
        return praise;
    }

    public int getPrevChapterId() {
        return prevChapterId;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceTimeNode() {
        return 0;
    }

    public int getProgress() {
        return progress;
    }

    public String getPromptVoicePath() {
        return promptVoicePath;
    }

    public int getQuality() {
        return quality;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getReaderModel() {
        return readerModel;
    }

    public int getReductionRatio() {
        return reductionRatio;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public String getSubtitles2() {
        return subtitles2;
    }

    public int getTts() {
        return tts;
    }

    public int getTtsRecommendSourceType() {
        return ttsRecommendSourceType;
    }

    public int getTtsSelectedType() {
        return ttsSelectedType;
    }

    public String getType() {
        return type;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public int getWordNum() {
        return wordNum;
    }
    /**
     * True when either previewContent or cdn is non-empty; price and charged play no part here.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(previewContent) || !TextUtils.isEmpty(cdn);
    }

    /**
     * Free chapters (price zero or negative) count as charged. A priced chapter counts only when
     * charged is true and reallyPaid() also passes. For example, price 5 with charged true and
     * buyWay "会员" returns false, while the same chapter with buyWay null returns true.
     */
    public boolean isCharge() {
        if (price <= 0) {
            return true;
        }
        if (charged) {
            return reallyPaid();
        }
        return false;
    }
    /**
     * Unlike isCharge, this ignores buyWay: any chapter with price <= 0 or charged true is
     * clickable, whatever way it was bought.
     */
    public boolean isClickable() {
        if (price <= 0) {
            return true;
        }
        if (charged) {
            return true;
        }
        return false;
    }


    /**
     * TextUtils.equals handles null, so a null isDownload returns false instead of throwing.
     */
    public boolean isContentEmptyDeleted(){
        return TextUtils.equals(isDownload,"3")||TextUtils.equals(isDownload,"4");
    }
    /**
     * All three conditions must hold: isDownload must be "0", filePath must be non-empty, and the
     * file at that path must exist with more than 10 bytes. A 10-byte file returns false, and a
     * missing file returns false without throwing. The disk check runs only when the first two
     * conditions pass, which avoids building a File from an empty path.
     */
    public boolean isFileCanUse() {
        boolean isFileCanUse =  TextUtils.equals(isDownload,"0")&&!TextUtils.isEmpty(filePath);
        if(isFileCanUse){
            File file=new File(filePath);
            return file.exists() && file.length() > 10;
        }
        return false;
    }
    /**
     * Needs both conditions: the chapter is free or charged, and cdn is non-empty. A charged
     * chapter with no cdn returns false.
     */
    public boolean isGSAvailable() {
        return ((price <= 0 || charged) && !TextUtils.isEmpty(cdn));
    }

    /**
     * When SpData.getVipStatus() returns true, this always returns false. Otherwise it returns
     * true only for a priced chapter (price > 0) that is not charged, the same case in which
     * isClickable returns false.
     */
    public boolean isNeedForBidNext() {
        boolean ifVip = SpData.getVipStatus();
        if (ifVip){
            return false;
        }
        if (price > 0 && !charged) {
            return true;
        }
        return false;
    }

    /**
     * Checks only subtitles2; a chapter with a subtitles value but an empty subtitles2 still
     * returns false.
     */
    public boolean isSupportSRT() {
        return !TextUtils.isEmpty(subtitles2);
    }


    /**
     * Returns false when buyWay equals any of the four listed strings and true for every other
     * value, including null. isCharge calls this only after it has already confirmed that charged
     * is true.
     */
    public boolean reallyPaid () {
        return !TextUtils.equals("限时次卡", buyWay)&&!TextUtils.equals("timeLimitCard", buyWay) &&!TextUtils.equals("限免",buyWay)&&!TextUtils.equals("会员", buyWay);
    }

    /**
     * Clears only the top and bottom item flags; isRewardVideoAD keeps its value.
     */
    public void resetRewardVideoADInfo(){
        isRewardVideoADTopItem=false;
        isRewardVideoADBottomItem=false;
    }

    public void setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBuyWay(String buyWay) {
        this.buyWay = buyWay;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setCdn2(String cdn2) {
        this.cdn2 = cdn2;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCharged(boolean charged) {
        this.charged = charged;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadSound(int downloadSound) {
        this.downloadSound = downloadSound;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsAddLibrary(boolean isAddLibrary) {
        this.isAddLibrary = isAddLibrary;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setIsPlayed(String isPlayed) {
        this.isPlayed = isPlayed;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setLastPlayTime(String lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setNeedResetContent(boolean needResetContent) {
        this.needResetContent = needResetContent;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNotePraiseCount(long notePraiseCount) {
        this.notePraiseCount = notePraiseCount;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPlayCountDisplay(String playCountDisplay) {
        this.playCountDisplay = playCountDisplay;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     * Passing a primitive long selects the other overload.
     */
    public void setPlayDuration(Long playDuration) {
        this.playDuration = playDuration;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setPrevChapterId(int prevChapterId) {
        this.prevChapterId = prevChapterId;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceTimeNode(int priceTimeNode) {
        this.priceTimeNode = priceTimeNode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPromptVoicePath(String promptVoicePath) {
        this.promptVoicePath = promptVoicePath;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setReaderModel(String readerModel) {
        this.readerModel = readerModel;
    }

    public void setReductionRatio(int reductionRatio) {
        this.reductionRatio = reductionRatio;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public void setSubtitles2(String subtitles2) {
        this.subtitles2 = subtitles2;
    }

    public void setTts(int tts) {
        this.tts = tts;
    }

    public void setTtsRecommendSourceType(int ttsRecommendSourceType) {
        this.ttsRecommendSourceType = ttsRecommendSourceType;
    }

    public void setTtsSelectedType(int ttsSelectedType) {
        this.ttsSelectedType = ttsSelectedType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    /**
     * This overload takes a primitive long and avoids the unboxing of the Long version.
     */
    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    /**
     * Copies each argument into its matching field with no checks, so nulls replace the declared
     * defaults. It does not touch isCurrent, shelfIsChecked, isPlaying, inLibrary, nextChapter or
     * the three reward-video flags, which therefore keep their declared initial values.
     */
    public Chapter(Long id, String bookId, String bookName, String cover, int index, String chapterName,
                   long playTime, String defaultId, long fileSize, boolean isAddLibrary,
                   long playDuration, int wordNum, String filePath, String previewContent, int price,
                   boolean charged, int prevChapterId, int nextChapterId, int status,
                   List<String> backupUrls, String cdn,String cdn2, String isDownload, int quality, int downloadSound,
                   float downloadProgress, String isPlayed, long readTime, String payWay, String buyWay,
                   int consumeType, String lastPlayTime, int tts, int ttsRecommendSourceType, int ttsSelectedType,
                   String subtitle, String subtitles, String subtitles2, String imgUrls,
                   String content, int priceTimeNode, String promptVoicePath, boolean clear,
                   String readerModel, boolean needResetContent, long playCount, String playCountDisplay,
                   int originalPrice, int reductionRatio, String isRead, int progress, long waitTime,
                   String note, boolean praise, long notePraiseCount, String type,
                   String formatType, String image, String fileName) {
        this.id = id;
        this.bookId = bookId;
        this.bookName = bookName;
        this.cover = cover;
        this.index = index;
        this.chapterName = chapterName;
        this.playTime = playTime;
        this.defaultId = defaultId;
        this.fileSize = fileSize;
        this.isAddLibrary = isAddLibrary;
        this.playDuration = playDuration;
        this.wordNum = wordNum;
        this.filePath = filePath;
        this.previewContent = previewContent;
        this.price = price;
        this.charged = charged;
        this.prevChapterId = prevChapterId;
        this.nextChapterId = nextChapterId;
        this.status = status;
        this.backupUrls = backupUrls;
        this.cdn = cdn;
        this.cdn2 = cdn2;
        this.isDownload = isDownload;
        this.quality = quality;
        this.downloadSound = downloadSound;
        this.downloadProgress = downloadProgress;
        this.isPlayed = isPlayed;
        this.readTime = readTime;
        this.payWay = payWay;
        this.buyWay = buyWay;
        this.consumeType = consumeType;
        this.lastPlayTime = lastPlayTime;
        this.tts = tts;
        this.ttsRecommendSourceType = ttsRecommendSourceType;
        this.ttsSelectedType = ttsSelectedType;
        this.subtitle = subtitle;
        this.subtitles = subtitles;
        this.subtitles2 = subtitles2;
        this.imgUrls = imgUrls;
        this.content = content;
        this.priceTimeNode = priceTimeNode;
        this.promptVoicePath = promptVoicePath;
        this.clear = clear;
        this.readerModel = readerModel;
        this.needResetContent = needResetContent;
        this.playCount = playCount;
        this.playCountDisplay = playCountDisplay;
        this.originalPrice = originalPrice;
        this.reductionRatio = reductionRatio;
        this.isRead = isRead;
        this.progress = progress;
        this.waitTime = waitTime;
        this.note = note;
        this.praise = praise;
        this.notePraiseCount = notePraiseCount;
        this.type = type;
        this.formatType = formatType;
        this.image = image;
        this.fileName = fileName;
    }
}
