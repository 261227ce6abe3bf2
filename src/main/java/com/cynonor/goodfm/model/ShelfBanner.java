/*
 * Read-only banner entry: channel, content and layer ids, type, names, an image URL string, an int
 * style and an int bookType. It is the element type of BasicUserInfo's public
 * personalCenterBanners list. Unlike SectionInfo, its style is an int and its layerId has no
 * setter.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class ShelfBanner implements Serializable {
    private String channelId;
    private String contentId;
    private String type;
    private int bookType;
    private String name;
    private String bookName;
    private int style;
    private String layerId;
    private String image;

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    public int getBookType() {
        return bookType;
    }

    public String getName() {
        return name;
    }

    public String getBookName() {
        return bookName;
    }

    public int getStyle() {
        return style;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getImage() {
        return image;
    }
}
