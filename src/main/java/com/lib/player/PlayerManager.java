/*
 * Process-wide facade over the bound audio player service. It keeps the current book and chapter,
 * per-book tts and member flags and a list of queued media ids, and forwards playback commands
 * through serviceBinder. Until setServiceBinder gets a binder, every command does nothing and each
 * query returns its default of null, 0 or false. Methods that change the player's queue leave
 * queueIds as it is, and the id-list methods do not touch the player; clearPlaylist and reset are
 * the exceptions that change both.
 */
package com.lib.player;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.lib.player.bean.NotifyCationBean;
import com.lib.player.cache.ExoSourceManager;
import com.lib.player.service.AudioPlayerService;
import com.lib.player.utils.PlayerLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayerManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile PlayerManager instance = null;
    public File cacheDir;
    public File outputDir;
    // 当前媒体 ID
    public long currentId;
    // 当前媒体源
    public String currentSource;
    // 当前书的 tts
    public int tts;
    // 当前书的 ttsRecommendSourceType
    public int ttsRecommendSourceType;
    // 当前书的 ttsSelectedType
    public int ttsSelectedType;
    // 当前书的会员标记
    public int member;

    public ExoSourceManager sourceManager;
    public String currentUrl;
    public boolean isBusy;
    // 是否自动播放
    public boolean autoPlay = true;
    // 媒体队列
    public List<Long> queueIds;
    public AudioPlayerService.AudioPlayerBinder serviceBinder;
    /**
     * Created on first use and reused, so each update overwrites the same object.
     */
    public NotifyCationBean notificationBean;
    /**
     * Starts with the same values that reset restores.
     */
    public PlayerManager() {
        queueIds = new ArrayList<>();
        currentSource = "";
        currentId = -1;
        tts = 0;
        ttsRecommendSourceType = 0;
        ttsSelectedType = 0;
        member = 0;
        isBusy = false;
    }

    /**
     * Checks once without the lock and once inside it, so at most one instance is created even
     * when threads race.
     */
    public static PlayerManager getInstance() {
        if (null == instance) {
            synchronized (PlayerManager.class) {
                if (null == instance) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否自动播放
     */
    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * 获取当前媒体 ID
     */
    public long getCurrentId() {
        return this.currentId;
    }

    /**
     * 设置当前媒体 ID
     */
    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    /**
     * 获取当前媒体源
     */
    public String getCurrentSource() {
        return this.currentSource;
    }

    /**
     * 设置当前媒体源
     */
    public void setCurrentSource(String currentSource) {
        this.currentSource = currentSource;
    }

    /**
     * The book and chapter of the player: currentSource holds the book id and currentId the
     * chapter id.
     */
    public String getCurrentBookId() {
        return this.currentSource;
    }

    public String getPlayingBookId() {
        return this.currentSource;
    }

    public void setPlayingBookId(String bookId) {
        this.currentSource = bookId;
    }

    public long getCurrentChapterId() {
        return this.currentId;
    }

    public long getPlayingChapterId() {
        return this.currentId;
    }

    public void setPlayingChapterId(long chapterId) {
        this.currentId = chapterId;
    }

    /**
     * 获取当前书的 tts
     */
    public int getTts() {
        return this.tts;
    }

    /**
     * 设置当前书的 tts
     */
    public void setTts(int tts) {
        this.tts = tts;
    }

    /**
     * 获取当前书的 ttsRecommendSourceType
     */
    public int getTtsRecommendSourceType() {
        return this.ttsRecommendSourceType;
    }

    /**
     * 设置当前书的 ttsRecommendSourceType
     */
    public void setTtsRecommendSourceType(int ttsRecommendSourceType) {
        this.ttsRecommendSourceType = ttsRecommendSourceType;
    }

    /**
     * 获取当前书的 ttsSelectedType
     */
    public int getTtsSelectedType() {
        return this.ttsSelectedType;
    }

    /**
     * 设置当前书的 ttsSelectedType
     */
    public void setTtsSelectedType(int ttsSelectedType) {
        this.ttsSelectedType = ttsSelectedType;
    }

    /**
     * 获取当前书的会员标记
     */
    public int getMember() {
        return this.member;
    }

    /**
     * 设置当前书的会员标记
     */
    public void setMember(int member) {
        this.member = member;
    }

    /**
     * 获取服务绑定器
     *
     */
    public AudioPlayerService.AudioPlayerBinder getServiceBinder() {
        return this.serviceBinder;
    }

    /**
     * 获取队列媒体 ID
     *
     */
    public List<Long> getQueueIds() {
        // Never returns null, and it returns the live list, so a caller's changes to it change the
        // queue.
        if (this.queueIds == null) {
            this.queueIds = new ArrayList<>();
        }
        return this.queueIds;
    }

    /**
     * 设置队列媒体 ID
     *
     */
    public void setQueueIds(List<Long> queueIds) {
        // Stores the given list itself; a null list is replaced with an empty one on the next read
        // or add.
        this.queueIds = queueIds;
    }

    /**
     * 添加媒体源到队列
     * @param queueIds 要添加的媒体ID列表
     */
    public void appendToQueue(List<Long> queueIds) {
        if (this.queueIds == null) {
            this.queueIds = new ArrayList<>();
        }
        // A null argument throws from addAll.
        this.queueIds.addAll(queueIds);
    }

    /**
     * 将媒体 ID 添加到队列开头
     *
     */
    public void prependToQueue(List<Long> queueIds) {
        if (this.queueIds == null) {
            this.queueIds = new ArrayList<>();
        }
        // Inserts the whole list at the front in its own order. Example: queue [3, 4] and argument
        // [1, 2] give [1, 2, 3, 4].
        this.queueIds.addAll(0,queueIds);
    }

    /**
     * 设置服务绑定器
     *
     */
    public void setServiceBinder(AudioPlayerService.AudioPlayerBinder serviceBinder) {
        this.serviceBinder = serviceBinder;
    }

    /**
     * 设置媒体源
     *
     */
    public void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition) {
        if (serviceBinder != null) {
            // Only the player queue changes; queueIds must be updated separately.
            serviceBinder.getService().setQueue(mediaSources, resetPosition);
        }
    }

    /**
     * 添加媒体源
     *
     */
    public void addMediaSources(int index, List<MediaSource> mediaSources) {
        if (serviceBinder != null) {
            serviceBinder.getService().insertQueue(index, mediaSources);
        }
    }

    /**
     * Drops every queued item but the current one.
     */
    public void removeOtherMediaItems() {
        if (serviceBinder != null) {
            serviceBinder.getService().removeOtherMediaItems();
        }
    }

    /**
     * 移除队列中的媒体项
     *
     */
    public void removeMediaItemRange(int fromIndex, int toIndex) {
        if (serviceBinder != null) {
            serviceBinder.getService().removeMediaItemRange(fromIndex, toIndex);
        }
    }

    /**
     * 清空播放列表并播放指定 URI 的媒体
     *
     */
    public void clearPlaylist(String uri) {
        // With no binder or an empty uri nothing happens and queueIds is kept; otherwise the ids
        // are cleared after the service is told to play the uri.
        if (serviceBinder != null && !TextUtils.isEmpty(uri)) {
            serviceBinder.getService().playUri(uri);
            if (this.queueIds != null) {
                this.queueIds.clear();
            }
        }
    }

    /**
     * 添加播放器监听器
     *
     */
    public void setPlayerListener(PlayerListener playerListener) {
        // Adds rather than replaces; with no binder the listener is not recorded, so it has to be
        // added again once a binder is set.
        if (serviceBinder != null) {
            serviceBinder.addListener(playerListener);
        }
    }

    /**
     * Without a binder nothing is stored, not even the text, so an update sent before binding is
     * lost.
     */
    public void updateNotification(String title, String content, Bitmap bitmap) {
        if (serviceBinder != null) {
            if (notificationBean == null) {
                notificationBean = new NotifyCationBean();
            }
            notificationBean.setTitle(title);
            notificationBean.setContent(content);
            notificationBean.setBitmap(bitmap);
            serviceBinder.getService().updateNotifyInfo(notificationBean);
        }
    }

    /**
     * 移除播放器监听器
     *
     */
    public void removePlayerListener(PlayerListener playerListener) {
        if (serviceBinder != null) {
            serviceBinder.removeListener(playerListener);
        }
    }

    /**
     * 开始播放
     *
     */
    public void play() {
        if (serviceBinder != null) {
            serviceBinder.getService().startPlayback();
        }
    }

    /**
     * 暂停播放
     *
     */
    public void pause() {
        if (serviceBinder != null) {
            serviceBinder.getService().pausePlayback();
        }
    }
    /**
     * 设置播放速度
     *
     */
    public void setSpeed(float speed) {
        if (serviceBinder != null) {
            serviceBinder.getService().setPlaybackSpeed(speed);
        }
    }

    /**
     * 恢复播放
     *
     */
    public void resume() {
        if (serviceBinder != null) {
            serviceBinder.getService().resumePlayback();
        }
    }

    /**
     * 从当前位置向前或向后跳转
     *
     */
    public void seekRelative(int direction, long relativePosition) {
        if (serviceBinder != null) {
            serviceBinder.getService().seekRelative(direction, relativePosition);
        }
    }

    /**
     * 跳转到指定位置
     *
     */
    public void seekTo(long position) {
        if (serviceBinder != null) {
            serviceBinder.getService().seekTo(position);
        }
    }

    /**
     * 跳到指定位置
     *
     */
    public void seekItemTo(int index, long position) {
        if (serviceBinder != null) {
            serviceBinder.getService().seekToItem(index, position);
        }
    }

    /**
     * 释放资源
     *
     */
    public void release() {
        if (serviceBinder != null) {
            // Pauses first, then tears the service down.
            pause();
            serviceBinder.getService().tearDown();
        }
    }

    /**
     * 停止播放
     *
     */
    public void stop() {
        if (serviceBinder != null) {
            // Pauses first, then stops the service's foreground notification.
            pause();
            serviceBinder.getService().stopForegroundNotification();
        }
    }

    public void playPrevious() {
        skipToPrevious();
    }

    /**
     * The player's current item, or null while unbound or with an empty queue.
     */
    public MediaItem getCurrentItem() {
        if (serviceBinder != null && serviceBinder.getService().player != null) {
            return serviceBinder.getService().player.getCurrentMediaItem();
        }
        return null;
    }

    /**
     * 播放下一个媒体
     *
     */
    public void skipToNext() {
        if (serviceBinder != null) {
            serviceBinder.getService().skipToNext();
        }
    }

    /**
     * 播放上一个媒体
     *
     */
    public void skipToPrevious() {
        if (serviceBinder != null) {
            serviceBinder.getService().skipToPrevious();
        }
    }

    public DefaultTrackSelector getTrackSelector() {
        if (serviceBinder != null) {
            return serviceBinder.getService().getTrackSelector();
        }
        return null;
    }

    public void setTrackSelectorParameters(DefaultTrackSelector.Parameters.Builder parametersBuilder) {
        if (serviceBinder != null) {
            serviceBinder.getService().setTrackParameters(parametersBuilder);
        }
    }

    public String getErrorMessage() {
        if (serviceBinder != null) {
            return serviceBinder.getService().getErrorMessage();
        }
        return null;
    }

    public long getCurrentPosition() {
        if (serviceBinder != null) {
            return serviceBinder.getService().getCurrentPositionMs();
        }
        return 0;
    }

    public long getDuration() {
        if (serviceBinder != null) {
            return serviceBinder.getService().getDurationMs();
        }
        return 0;
    }
    public int getPlayState() {
        if (serviceBinder != null) {
            return serviceBinder.getService().getPlaybackState();
        }
        return 0;
    }

    public boolean isPrepared() {
        if (serviceBinder != null) {
            return serviceBinder.getService().isPrepared();
        }
        return false;
    }

    public boolean isPlaying() {
        if (serviceBinder != null) {
            return serviceBinder.getService().isPlaying();
        }
        return false;
    }

    /**
     * 更新服务状态
     *
     */
    public void notifyChildrenChanged(String parentId) {
        // Forwards only while the service reports content type 1; any other type ignores the call.
        if (serviceBinder != null && serviceBinder.getService() != null) {
            if (serviceBinder.getService().getContentType() == 1) {
                serviceBinder.getService().notifyChildrenChanged(parentId);
            }
        }
    }

    /**
     * 设置媒体会话的错误状态
     *
     */
    public void setErrorState(int errorCode, String errorMessage) {
        if (serviceBinder != null && serviceBinder.getService() != null) {
            serviceBinder.getService().onError(errorCode, errorMessage);
        }
    }
    /**
     * 设置睡眠定时器
     *
     */
    public void setSleepTimer(int minutes) {
        if (serviceBinder != null) {
            serviceBinder.getService().setSleepTimer(minutes);
        }
    }
    /**
     * 禁用通知栏的播放、上一个、下一个按钮
     *
     */
    public void setButtonsDisabled(boolean disabled) {
        if (serviceBinder != null && serviceBinder.getService() != null) {
            serviceBinder.getService().setButtonsDisabled(disabled);
        }
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 获取缓存目录
     *
     */
    public File getCacheDir() {
        return this.cacheDir;
    }

    /**
     * 获取输出目录
     *
     */
    public File getOutputDir() {
        return this.outputDir;
    }

    /**
     * 设置数据源管理器
     *
     */
    public void setSourceManager(ExoSourceManager sourceManager) {
        // The timeouts are set through static setters, so they apply to ExoSourceManager as a
        // whole and are set even when the argument is null.
        ExoSourceManager.setHttpConnectTimeout(3000);
        ExoSourceManager.setHttpReadTimeout(3000);
        this.sourceManager = sourceManager;
    }

    /**
     * 获取数据源管理器
     *
     */
    public ExoSourceManager getSourceManager() {
        return this.sourceManager;
    }

    /**
     * 停止播放器
     *
     */
    public void stopPlayer() {
        if (serviceBinder != null) {
            serviceBinder.getService().stopPlayer();
        }
    }

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    /**
     * 启用调试模式
     *
     */
    public void enableDebug(boolean isDebug) {
        PlayerLogUtils.setDebug(isDebug);
    }

    /**
     * Returns the first index holding mediaId, or -1 for an absent id or an empty or null list.
     * contains compares boxed Long values by equals, and the loop unboxes each element, so the
     * list must hold no nulls. Example: [5, 9, 9] with 9 gives 1.
     */
    public int indexOfId(long mediaId) {
        int index = -1;
        if (queueIds != null && queueIds.size() > 0) {
            if (queueIds.contains(mediaId)) {
                for (int i = 0; i < queueIds.size(); i++) {
                    Long id = queueIds.get(i);
                    if (id == mediaId) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }



    /**
     * 重置播放器
     *
     */
    public void reset() {
        this.currentId = -1;
        this.currentSource = "";
        this.tts = 0;
        this.ttsRecommendSourceType = 0;
        this.ttsSelectedType = 0;
        this.member = 0;
        if (queueIds != null && queueIds.size() > 0) {
            // Removes player items 0 up to queueIds.size(), so it relies on the player queue being
            // as long as the id list; with an empty or null list the player queue is left as it
            // is.
            removeMediaItemRange(0, queueIds.size());
            queueIds.clear();
        }
        // Runs even when the queue was empty, and it does nothing without a binder, though the
        // fields above are reset either way.
        pause();
    }

    /**
     * 获取当前播放是否处于忙碌状态
     *
     */
    public boolean isBusy() {
        return isBusy;
    }
}
