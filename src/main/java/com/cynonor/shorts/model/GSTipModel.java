/*
 * Tip data: a type plus either a string resource id or text; each constructor leaves the other at
 * 0 or null.
 */
package com.cynonor.shorts.model;

import androidx.annotation.StringRes;

public class GSTipModel {
    public int type;
    @StringRes
    public int resId;
    public String info;

    public GSTipModel(int type, @StringRes int resId) {
        this.type = type;
        this.resId = resId;
    }

    public GSTipModel(int type, String info) {
        this.type = type;
        this.info = info;
    }
}
