/*
 * Builds an ImmersionBar setup for an activity's system bars and keyboard, with an optional tag.
 * The builder comes back unapplied, so the caller must call init() on it.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersiveUtils {


    public static ImmersionBar init(Activity activity, int statusBarColor, int navigationColor, boolean fitsSystemWindow, String tag,
                                    boolean keyboardEnable, boolean darkFont) {
        ImmersionBar temp = ImmersionBar.with(activity)
                .keyboardEnable(keyboardEnable)
                .statusBarDarkFont(darkFont, 0.2f)
                .navigationBarColor(navigationColor)
                .fitsSystemWindows(fitsSystemWindow)
                .statusBarColor(statusBarColor);
        // A null or empty tag is skipped, so no tagged copy of the settings is saved.
        if (!TextUtils.isEmpty(tag)) {
            temp.addTag(tag);
        }
        return temp;
    }
}
