/*
 * Process-wide facade over the white-noise audio service, holding only the binder and one
 * notification bean, with no queue or current-item state. Commands are forwarded through
 * serviceBinder and do nothing until setServiceBinder gets a binder; isPlaying then returns false.
 */
package com.lib.player;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lib.player.bean.NotifyCationBean;
import com.lib.player.service.WhiteNoiseAudioPlayerService;

public class WhiteNoisePlayerManager {
    public static volatile WhiteNoisePlayerManager instance = null;
    public WhiteNoiseAudioPlayerService.AudioPlayerBinder serviceBinder;
    public NotifyCationBean notificationBean;

    /**
     * Same double-checked locking as PlayerManager, with the volatile field publishing the new
     * instance to other threads.
     */
    public static WhiteNoisePlayerManager getInstance() {
        if (null == instance) {
            synchronized (WhiteNoisePlayerManager.class) {
                if (null == instance) {
                    instance = new WhiteNoisePlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取服务绑定器
     *
     */
    public WhiteNoiseAudioPlayerService.AudioPlayerBinder getServiceBinder() {
        return this.serviceBinder;
    }

    /**
     * 设置服务绑定器
     *
     */
    public void setServiceBinder(WhiteNoiseAudioPlayerService.AudioPlayerBinder serviceBinder) {
        this.serviceBinder = serviceBinder;
    }

    /**
     * 设置数据源
     *
     */
    public void setSource(String uri) {
        // An empty uri or a missing binder makes this do nothing.
        if (serviceBinder != null && !TextUtils.isEmpty(uri)) {
            serviceBinder.getService().playUri(uri);
        }
    }

    /**
     * 添加播放器监听器
     *
     */
    public void addPlayerListener(PlayerListener playerListener) {
        // With no binder the listener is not kept, so add it again after binding.
        if (serviceBinder != null) {
            serviceBinder.addListener(playerListener);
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
     * 暂停播放
     *
     */
    public void pause() {
        if (serviceBinder != null) {
            serviceBinder.getService().pausePlayback();
        }
    }

    /**
     * 开始播放
     *
     */
    public void startPlayback() {
        if (serviceBinder != null) {
            serviceBinder.getService().startPlayback();
        }
    }

    /**
     * 暂停并释放会话
     *
     */
    public void releaseSession() {
        if (serviceBinder != null) {
            // Pauses before releasing the session.
            pause();
            serviceBinder.getService().releaseSession();
        }
    }

    /**
     * 设置睡眠定时
     *
     */
    public void setSleepTimer(int minutes) {
        if (serviceBinder != null) {
            serviceBinder.getService().setSleepTimer(minutes);
        }
    }

    /**
     * 更新通知信息
     *
     */
    public void updateNotification(String title, String artist, Bitmap coverUri) {
        // One bean is reused, and artist goes into its content and the Bitmap into its bitmap. It
        // is passed to setNotifyInfo; without a binder nothing is stored.
        if (serviceBinder != null) {
            if (notificationBean == null) {
                notificationBean = new NotifyCationBean();
            }
            notificationBean.setTitle(title);
            notificationBean.setContent(artist);
            notificationBean.setBitmap(coverUri);
            serviceBinder.getService().setNotifyInfo(notificationBean);
        }
    }

    /**
     * 判断是否正在播放
     *
     */
    public boolean isPlaying() {
        if (serviceBinder != null) {
            return serviceBinder.getService().isPlaying();
        }
        return false;
    }

    /**
     * 启用或禁用通知栏的播放按钮
     *
     */
    public void setControlsEnabled(boolean enabled) {
        // Unlike the other commands here, it also checks that the binder returns a service.
        if (serviceBinder != null && serviceBinder.getService() != null) {
            serviceBinder.getService().setControlsEnabled(enabled);
        }
    }
}
