/*
 * Read-only Serializable pair of strings: a title and a channel id.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSNavItemInfo implements Serializable {
    private String title;
    private String channelId;

    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }
}
