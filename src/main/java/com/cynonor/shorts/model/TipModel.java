/*
 * Same shape as GSTipModel: type with resId or info, whichever constructor ran; the unset one
 * stays 0 or null.
 */
package com.cynonor.shorts.model;

import androidx.annotation.StringRes;

public class TipModel {
    public int type;
    @StringRes
    public int resId;
    public String info;

    public TipModel(int type, @StringRes int resId) {
        this.type = type;
        this.resId = resId;
    }

    public TipModel(int type, String info) {
        this.type = type;
        this.info = info;
    }
}
