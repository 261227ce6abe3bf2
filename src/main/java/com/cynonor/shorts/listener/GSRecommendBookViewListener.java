/*
 * A click callback that receives an item's info and its position.
 */
package com.cynonor.shorts.listener;

import com.cynonor.shorts.model.GSPlayerBackItemInfo;

public interface GSRecommendBookViewListener {
    void onBookViewClick(GSPlayerBackItemInfo info, int pos);
}
