/*
 * Exposes methods to JavaScript in a WebView so a payment page can signal the hosting Activity.
 * Completion, back-blocking and PayPal status calls are forwarded only when the host is a
 * WapPayActivity. The two close calls act only for other hosts, stepping back in the WebView
 * history or finishing the Activity.
 */
package com.lanbefen.pay;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lib.recharge.ui.WapPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class WapPayJsBridge {

    public Activity activity;

    public WebView webView;

    public WapPayJsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * 充值成功的回调
     */
    @JavascriptInterface
    public final void rechargeDone() {
        if (activity != null) {
            if (activity instanceof WapPayActivity) {
                ((WapPayActivity) activity).rechargeDone();
            }
        }
    }

    /**
     * 页面返回或关闭
     */
    @JavascriptInterface
    public final void closeOrBackPage() {
        if (activity != null) {
            if (!(activity instanceof WapPayActivity)) {
                // JavascriptInterface methods run on a background thread, so WebView navigation is
                // posted to the WebView's thread rather than called directly.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            activity.finish();
                        }
                    }
                });

            }
        }
    }

    //禁止用户返回
    @JavascriptInterface
    public final void forbidBack() {
        if (activity != null) {
            if (activity instanceof WapPayActivity) {
                ((WapPayActivity) activity).forbidBack();
            }
        }
    }

    /**
     * paypal状态回调
     */
    @JavascriptInterface
    public final void notifyPaypalStatus(String jsonStr){
        if (activity != null) {
            try {
                // Missing keys yield empty strings from optString; malformed JSON is caught and
                // printed, and the activity then gets no call.
                JSONObject jsonObject = new JSONObject(jsonStr);
                String ppId = jsonObject.optString("ppId");
                String ppToken = jsonObject.optString("ppToken");
                if(activity instanceof WapPayActivity){
                    ((WapPayActivity)activity).notifyPaypalStatus(ppId, ppToken);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 页面返回或关闭
     */
    @JavascriptInterface
    public final void directClosPage() {
        // Behaves the same as closeOrBackPage: it goes back while WebView history remains and
        // finishes the Activity only once none is left.
        if (activity != null) {
            if (!(activity instanceof WapPayActivity)) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            activity.finish();
                        }
                    }
                });

            }
        }
    }
}
