/*
 * Static shortcuts that return each database manager's shared instance by calling its
 * getInstance().
 */
package com.cynonor.goodfm.db;

import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookMarkManager;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.db.manager.SearchManager;
import com.cynonor.shorts.db.manager.GSBookManager;
import com.cynonor.shorts.db.manager.GSChapterManager;

/**
 * Short access to the database managers' shared instances.
 */
public class DBUtils {

    /**
     * Nothing is cached here; each call asks BookManager.getInstance() again.
     */
    public static BookManager getBookInstance() {
        return BookManager.getInstance();
    }

    public static ChapterManager getChapterInstance() {
        return ChapterManager.getInstance();
    }

    public static BookMarkManager getBookMarkInstance() {
        return BookMarkManager.getInstance();
    }

    public static SearchManager getSearchInstance() {
        return SearchManager.getInstance();
    }

    /**
     * The GS managers come from the com.cynonor.shorts.db.manager package, unlike the four above,
     * which come from com.cynonor.goodfm.db.manager.
     */
    public static GSBookManager getGSBookInstance() {
        return GSBookManager.getInstance();
    }

    public static GSChapterManager getGSChapterInstance() {
        return GSChapterManager.getInstance();
    }
}
