package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.cynonor.goodfm.web.JsCode;

public class WebUtils {

    // Calls the page's JavaScript function with the params as quoted strings, on the UI thread.
    public static void callWebByJs(Activity activity, WebView webView, String method, String... params) {
        if (activity == null || webView == null || method == null || method.length() == 0) {
            return;
        }
        final String js = JsCode.loadJs(method, params);
        activity.runOnUiThread(() -> webView.evaluateJavascript(js, null));
    }
}
