/*
 * Wraps a read-only list of Chapter entities; getList returns the stored reference, or null when
 * never filled.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class ChapterPlayCountModel implements Serializable {
    private List<Chapter> list;

    public List<Chapter> getList() {
        return list;
    }
}
