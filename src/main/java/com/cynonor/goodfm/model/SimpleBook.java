/*
 * Plain serializable record of one shelf book: its id, chapter, add type, read flag and last read
 * time, all as public fields.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class SimpleBook implements Serializable {
    private static final long serialVersionUID = 2853519295302152057L;
    public long chapterId;
    public int addShelfType;
    public String bookId;
    public boolean read;
    public String lastReadTime;
}
