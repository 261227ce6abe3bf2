package com.cynonor.goodfm.view.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cynonor.goodfm.AppConst;
import com.cynonor.shorts.model.GSTipModel;

/**
 * One toast at a time: a new message cancels the toast still on screen. Callable from any thread;
 * the toast is shown on the main thread. Empty messages are not shown.
 */
public class ToastAlone {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Toast currentToast;

    public static void showShort(int resId) {
        show(getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        show(getString(resId), Toast.LENGTH_LONG);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    // the result toast of an action that succeeded
    public static void showSuccess(int resId) {
        show(getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showSuccess(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    // the result toast of an action that failed
    public static void showFailure(int resId) {
        show(getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showFailure(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a tip from a view model: its info text, or its string resource when info is empty.
     */
    public static void showToastInfo(Context context, GSTipModel tip) {
        if (tip == null) {
            return;
        }
        String msg = tip.info;
        if (TextUtils.isEmpty(msg) && tip.resId != 0) {
            Context ctx = context != null ? context : AppConst.getApp();
            msg = ctx == null ? null : ctx.getString(tip.resId);
        }
        show(msg, Toast.LENGTH_SHORT);
    }

    private static String getString(int resId) {
        Context context = AppConst.getApp();
        return context == null || resId == 0 ? null : context.getString(resId);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration);
        } else {
            mainHandler.post(() -> showNow(msg, duration));
        }
    }

    private static void showNow(String msg, int duration) {
        Context context = AppConst.getApp();
        if (context == null) {
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        currentToast.show();
    }
}
