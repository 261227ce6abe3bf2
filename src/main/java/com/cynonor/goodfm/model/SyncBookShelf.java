/*
 * Carries a synced shelf as a public list of Book entities and a bonus expiry tip; guidedMask is
 * readable only through getGuidedMask.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;

import java.io.Serializable;
import java.util.List;

public class SyncBookShelf implements Serializable {
    private static final long serialVersionUID = -8560999547346125892L;

    public List<Book> list;

    public String bonusExpireTips;

    private int guidedMask;

    public int getGuidedMask() {
        return guidedMask;
    }
}
