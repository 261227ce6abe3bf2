/*
 * Wraps a list of GenresListInfo kept in the field twoLevelList but reached through
 * getBookGenresList and setBookGenresList; the getter returns null until a list is set.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class BookGenresModel implements Serializable {
    private static final long serialVersionUID = 7043545360603578972L;
    private List<GenresListInfo> twoLevelList;

    public List<GenresListInfo> getBookGenresList() {
        return twoLevelList;
    }

    public void setBookGenresList(List<GenresListInfo> twoLevelList) {
        this.twoLevelList = twoLevelList;
    }
}
