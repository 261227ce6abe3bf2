/*
 * Bundles a book, its chapter list and a tip response with the two version numbers the chapter
 * data belongs to.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;

import java.io.Serializable;
import java.util.List;

public class QuickBookModel implements Serializable {

    private static final long serialVersionUID = -7809701696161741647L;
    public int chapterListVersion = 0;//目录版本号
    public int chapterContentVersion = 0; //该查询请求的基础章节内容最大版本号
    public List<Chapter> list;
    public Book book;
    public TipResponse tipResponse;
}
