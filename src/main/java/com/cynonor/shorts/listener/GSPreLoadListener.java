/*
 * A callback that is handed a Chapter through onPreLoad.
 */
package com.cynonor.shorts.listener;

import com.cynonor.goodfm.db.entity.Chapter;

public interface GSPreLoadListener {
    void onPreLoad(Chapter chapter);
}
