/*
 * Single-method callback receiving a selected SelectFilterBean and its position.
 */
package com.cynonor.goodfm.listener;

import com.cynonor.goodfm.model.SelectFilterBean;

public interface CategorySelectListener {
    void onCategorySelected(SelectFilterBean categorySub, int position);
}
