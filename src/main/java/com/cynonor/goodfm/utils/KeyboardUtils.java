/*
 * Shows, hides and detects the soft keyboard through InputMethodManager and the window's visible
 * frame.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static boolean isKeyboardShown(View rootView) {
        // The keyboard counts as shown when the visible frame ends more than 100 dp above the root
        // view's bottom. At density 3 the threshold is 300 px, so an 800 px keyboard gives 800 >
        // 300, which is true.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    public static void showKeyboard(View view) {
        // view must be non-null. Focus is requested first so the soft input is shown for this
        // view.
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
