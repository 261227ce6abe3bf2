/*
 * Pairs a numeric error code and message with an Android string resource ID; all three are public
 * and mutable.
 */
package com.cynonor.shorts.model;

import androidx.annotation.StringRes;

public class GSErrorModel {
    public int code;
    public String msg;
    public @StringRes int resId;

    public GSErrorModel(int errorCode, String errorMsg, @StringRes int resId) {
        this.code = errorCode;
        this.msg = errorMsg;
        this.resId = resId;
    }
}
