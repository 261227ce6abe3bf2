/*
 * Serializable container of two book lists, one of WaitBookInfo and one of RecordsBean, plus a
 * tips string. It has plain accessors. Each list is stored and returned by reference and stays
 * null until set.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class WaitModel implements Serializable {
    private static final long serialVersionUID = 4011125606400625838L;
    private List<WaitBookInfo> list;
    private List<RecordsBean> popular;
    private String tips;

    public List<WaitBookInfo> getList() {
        return list;
    }

    public List<RecordsBean> getPopular() {
        return popular;
    }

    public String getTips() {
        return tips;
    }

    public void setList(List<WaitBookInfo> list) {
        this.list = list;
    }

    public void setPopular(List<RecordsBean> popular) {
        this.popular = popular;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
