package com.cynonor.shorts.model;

import java.io.Serializable;

public class ContinueBook implements Serializable {
    private int chapterCount;
    private String bookName;
    private String cover;

    public int getChapterCount() {
        return chapterCount;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }
}
