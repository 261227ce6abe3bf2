package com.lib.player.bean;

import android.graphics.Bitmap;

/**
 * What the media session and the player notification show for the current item: the title, the
 * artist line (the content, also set as subtitle), the duration, the cover URI and its bitmap.
 */
public class NotifyCationBean {
    private String title;
    private String content;
    private String description;
    private String cover;
    private Bitmap bitmap;
    private long currentPosition;
    private long duration;

    public NotifyCationBean() {
    }

    public NotifyCationBean(String title, String content, long currentPosition, long duration, String cover) {
        this.title = title;
        this.content = content;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The subtitle and the content are the same line of text. */
    public String getSubTitle() {
        return content;
    }

    public void setSubTitle(String subTitle) {
        this.content = subTitle;
    }

    public String getSubtitle() {
        return content;
    }

    public void setSubtitle(String subtitle) {
        this.content = subtitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getDuration() {
        return duration;
    }
}
