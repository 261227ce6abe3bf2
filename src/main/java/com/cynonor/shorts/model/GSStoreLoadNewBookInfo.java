/*
 * Read-only Serializable record of a channel's id, name and position (as text), a column position
 * and id (as ints), and an index held both as a string and as an int book index.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSStoreLoadNewBookInfo implements Serializable {
    private String channelId;
    private String channelName;
    private String channelPos;
    private int column_pos;
    private int column_id;
    private String index;
    private int bookIndex;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPos() {
        return channelPos;
    }

    public int getColumn_pos() {
        return column_pos;
    }

    public int getColumn_id() {
        return column_id;
    }

    public String getIndex() {
        return index;
    }

    public int getBookIndex() {
        return bookIndex;
    }
}
