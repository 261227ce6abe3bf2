/*
 * Bundles an error code, message text and Android string resource id, all set through the
 * constructor.
 */
package com.cynonor.shorts.model;

import androidx.annotation.StringRes;

public class ErrorModel {
    public int code;
    public String msg;
    public @StringRes int resId;

    public ErrorModel(int code, String msg, @StringRes int resId) {
        this.code = code;
        this.msg = msg;
        this.resId = resId;
    }
}
