/*
 * Wraps a list of GSPlayerBackItemInfo recommendations; the getter returns the stored list itself,
 * null until set.
 */
package com.cynonor.shorts.model;

import java.util.List;

public class GSPlayerBackRecommendInfo {
    private List<GSPlayerBackItemInfo> recommendBooks;

    public List<GSPlayerBackItemInfo> getRecommendBooks() {
        return recommendBooks;
    }

    public void setRecommendBooks(List<GSPlayerBackItemInfo> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }
}
