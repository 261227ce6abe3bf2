/*
 * Bundles four values: the book id as a string, an integer order type, a reader model string and a
 * SimpleChapterInfo. Each accessor reads or writes only its own field, and unset values stay null
 * or 0.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * 跳转到指定章节的订阅页
 *
 */
public class JumpOrderInfo implements Serializable {

    private static final long serialVersionUID = 6601348144943161213L;

    private String bookId;
    private int orderType;
    private String readerModel;
    private SimpleChapterInfo simpleChapterInfo;

    public String getBookId() {
        return bookId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getReaderModel() {
        return readerModel;
    }

    public SimpleChapterInfo getSimpleChapterInfo() {
        return simpleChapterInfo;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setReaderModel(String readerModel) {
        this.readerModel = readerModel;
    }

    public void setSimpleChapterInfo(SimpleChapterInfo simpleChapterInfo) {
        this.simpleChapterInfo = simpleChapterInfo;
    }

}
